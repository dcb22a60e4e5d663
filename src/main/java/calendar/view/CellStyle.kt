/*
 * Reads a calendar view's layout sizes from its XML attributes once, at construction, and converts
 * a dp default to pixels for each attribute that is absent. Standard padding comes from one
 * TypedArray and the view's own attributes from another. Both arrays are recycled in a finally
 * block, even if a read throws. Colours and the first weekday are fixed, while cellWidth and the
 * text sizes stay 0 until something else sets them.
 */
package calendar.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import biz.fenrerel.fastcalendar.R
import java.util.Calendar

class CellStyle(private val context: Context, attrs: AttributeSet) {

    private val paddingLeft: Int
    private val paddingTop: Int
    private val paddingBottom: Int
    private val paddingRight: Int
    private val cellMargin : Int
    private val eventMarginEnd : Int
    /**
     * A fixed colour: no attribute overrides it, nor textColor, which is opaque black.
     */
    val backgroundColor = Color.rgb(33, 19, 13)
    val headerHeight: Int
    /**
     * These four start at 0 and are not read from attributes.
     */
    var headerTextSize = 0
    var monthTitleHeight = 0
    var monthTextSize = 0

    val cellHeight: Int

    var cellWidth = 0
    val cellCount: Int
    val weekdayTextSize: Int
    /**
     * Starts at Saturday and is not read from attributes; being a var, callers may change it.
     */
    var firstDayOfWeek = Calendar.SATURDAY
    val textColor = Color.argb(255, 0, 0, 0)

    val dotSize: Int
    val dotMarginLeft: Int
    val dotMarginTop: Int
    val dotMarginRight: Int
    val dotMarginBottom: Int


    val eventMarginTop: Int
    val eventMarginBottom: Int

    private val showWeekNumber: Boolean

    /**
     * Scales dp by the display density and truncates toward zero, e.g. 8dp at density 2.625 is
     * 21px and 2dp at 1.5 is 3px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    init {
        // The indices 0 to 3 read below follow this array's order, so they map to
        // left, top, right, bottom.
        val a: TypedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.paddingLeft,
                android.R.attr.paddingTop,
                android.R.attr.paddingRight,
                android.R.attr.paddingBottom
            )
        )
        // Indices into this array come from the generated CellCalendarView styleable, so each read
        // names its attribute.
        val b: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CellCalendarView
        )
        // Kotlin accepts assigning the vals inside try because a throw aborts construction, so no
        // half-set object escapes.
        try {
            paddingLeft = a.getDimensionPixelOffset(0, dpToPx(8, context))
            paddingTop = a.getDimensionPixelOffset(1, dpToPx(8, context))
            paddingBottom = a.getDimensionPixelOffset(3, dpToPx(8, context))
            paddingRight = a.getDimensionPixelOffset(2, dpToPx(8, context))
            // Each default applies only when the attribute is missing, e.g. cellHeight falls back
            // to 48dp, which is 126px at density 2.625.
            cellHeight =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_cellHeight, dpToPx(48, context))
            cellMargin =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_cellMargin, dpToPx(4, context))
            headerHeight =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_headerHeight, dpToPx(16, context))
            dotSize = b.getDimensionPixelOffset(R.styleable.CellCalendarView_dotSize, dpToPx(2, context))
            dotMarginLeft =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_dotMarginLeft, dpToPx(2, context))
            dotMarginTop = b.getDimensionPixelOffset(R.styleable.CellCalendarView_dotMarginTop, dpToPx(2, context))
            dotMarginRight =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_dotMarginRight, dpToPx(2, context))

            // This count is read as a dimension, but its default of 42 is a plain count and does
            // not scale with screen density.
            cellCount =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_cellCount, 42)

            weekdayTextSize =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_weekdayTextSize, dpToPx(16, context))
            dotMarginBottom =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_dotMarginBottom, dpToPx(2, context))
            eventMarginTop =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_eventMarginTop, dpToPx(2, context))
            eventMarginEnd =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_eventMarginEnd, dpToPx(2, context))
            eventMarginBottom =
                b.getDimensionPixelOffset(R.styleable.CellCalendarView_eventMarginBottom,dpToPx(2, context))
            // Defaults to true when the attribute is absent.
            showWeekNumber = b.getBoolean(R.styleable.CellCalendarView_showWeekNumber, true)
        } finally {
            a.recycle()
            b.recycle()
        }
    }
}
