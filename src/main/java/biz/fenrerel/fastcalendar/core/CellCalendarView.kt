/*
 * Custom View that draws a scrollable calendar grid. The top header row holds day columns, and
 * below it there is one row per driver cell, clipped to the area under the header. onMeasure runs
 * calculateGeometry, which derives the column width, the visible column count and the clip rect,
 * then resets the driver; onDraw needs this step to have run first. Touches go through two fling
 * detectors into ValueAnimators, whose frames, like drags, feed absolute positions into
 * handleScroll. handleScroll updates the offsets shared in touchTracker, shifts the driver by
 * whole columns and invalidates. Short taps are mapped to a column and row and passed to the
 * driver.
 */
package biz.fenrerel.fastcalendar.core

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import calendar.view.CalendarAdapter
import calendar.view.CalendarDriver
import calendar.view.CellStyle
import calendar.view.DimensionUtils
import calendar.view.ScrollDirection
import calendar.cells.Cell
import calendar.cells.DayHeaderCell
import app.grid.draw.CaptionRowDrawer
import app.grid.draw.DayHeaderDrawer
import app.grid.draw.EventCellDrawer
import kotlin.math.abs

class CellCalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : View(context, attrs) {

    private val titlePaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(0, 0, 0)
        textSize = DimensionUtils.dpToPx(14, context).toFloat()
        strokeWidth = 0f
    }

    private val dividerPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(224, 224, 224)
        strokeWidth = 0f
    }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(238, 238, 238)
    }

    /**
     * Label style.
     */
    private val labelPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(160, 160, 160)
        isAntiAlias = true
        textSize = DimensionUtils.dpToPx(12, context).toFloat()
    }

    private val headerPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(224, 224, 224)
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        isAntiAlias = true
    }

    private val eventPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(51, 181, 228)
        strokeWidth = 4f
    }

    private val selectionPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(51, 181, 228)
        strokeWidth = 4f
    }

    private val gridPaint = Paint().apply {
        style = Paint.Style.FILL
        color = android.graphics.Color.rgb(0, 0, 0)
        strokeWidth = 0f
    }

    /**
     * Shared geometry holder. calculateGeometry writes headerTextSize (view width), monthTextSize
     * (view height), firstDayOfWeek (visible column count), and cellWidth and monthTitleHeight
     * (both the column width in px), then hands it to all three drawers.
     */
    private val calendarConfig = CellStyle(context, attrs)
    /**
     * onDraw copies touchTracker.offsetX into x before drawing, and both tap handlers read x to
     * turn a touch x into a column index.
     */
    private val scrollOffset = PointF(0f, 0f)
    /**
     * Shared touch state: the raw position, the lastX/lastY anchors set on ACTION_DOWN, the
     * current scroll offsets, and the down position used for tap detection.
     */
    private val touchTracker = ScrollTracker()

    /**
     * Reused for every header column; drawColumns overwrites both labels before each draw call.
     */
    private val cellLabels = DayHeaderCell()
    private val cellPainter = DayHeaderDrawer(
            labelPaint,
            headerPaint,
            backgroundPaint
    )

    private val headerPainter = EventCellDrawer(
            dividerPaint,
            selectionPaint,
            titlePaint,
            gridPaint
    )
    private val eventRowPainter = CaptionRowDrawer(
            headerPainter,
            eventPaint
    )

    /**
     * Scratch rectangle, reset with set() for each column and row, so no Rect is allocated per
     * draw.
     */
    private val cellRect = Rect()
    var calendarDriver = CalendarDriver(90, context)

    /**
     * Both animators are reconfigured before each start, cancelled by ACTION_DOWN, and their
     * running state gates moves, taps and horizontal scrolling.
     */
    private val horizontalFlingAnimator = ValueAnimator()
    private val verticalFlingAnimator = ValueAnimator()

    /**
     * Read in calculateGeometry, so a change takes effect on the next measure pass.
     */
    var cellWidthDp: Int = 50

    /**
     * Links both ways: the adapter gets a reference back to this view and the driver gets the
     * adapter.
     */
    fun setAdapter(adapter: CalendarAdapter) {
        adapter.calendarView = this
        calendarDriver.adapter = adapter
    }

    /**
     * Resets the driver with the current visible column count; calculateGeometry calls it on every
     * measure.
     */
    fun scrollToLastColumn() {
        calendarDriver .resetBuffer(calendarConfig.firstDayOfWeek)
    }

    fun setStartDay(d: Int) {
        calendarDriver.setCalendarDays(d)
    }

    /**
     * When the offset is positive, the loop starts at column -1, left of the origin. The end index
     * is firstDayOfWeek - start, so with 4 visible columns it draws 0..4 (five columns) at offset
     * ≤ 0 and -1..5 (seven columns) at offset > 0.
     */
    private fun drawColumns(canvas: Canvas, shiftX: PointF) {

        val start = if (shiftX.x > 0) {
            -1
        } else {
            0
        }

        for (i in start..calendarConfig.firstDayOfWeek - start) {

            // monthTitleHeight serves as the column width w here: with w = 100, column -1 spans
            // -100..0 and column 2 spans 200..300.
            val left = i * calendarConfig.monthTitleHeight
            val right = left + calendarConfig.monthTitleHeight

            cellRect.set(left, 0, right, calendarConfig.cellHeight)
            // Moves the driver's date to i days past its base so that the day and weekday can be
            // read; the reset after the loop restores the base.
            calendarDriver.date.dayCount = calendarDriver.dayCount + i
            cellLabels.dayOfMonth = calendarDriver.date.day.toString()
            cellLabels.dayOfWeek = calendarDriver.date.weekdayName.toString()
            cellPainter.drawCellHeader(canvas, cellRect, cellLabels, shiftX, 1)
        }
        //reset day of month
        calendarDriver.date.dayCount = calendarDriver.dayCount
    }

    /**
     * The row spans the full view width (headerTextSize holds the width) and one rowHeight; onDraw
     * passes startingDirection as 0 when the driver direction is RIGHT, else -1.
     */
    private fun drawEventRow(label: String, row: Array<Cell>, canvas: Canvas, x: Int, y: Int, shiftX: PointF, startingDirection: Int) {
        cellRect.set(
                x,
                y,
                x + calendarConfig.headerTextSize,
                y + eventRowPainter.rowHeight
        )
        eventRowPainter.drawCaption(canvas, cellRect, label, row, shiftX, startingDirection)
    }

    /**
     * Takes absolute positions, not deltas, and subtracts the ACTION_DOWN anchors to get the drag
     * distance. Once the horizontal drag exceeds one column width, the driver shifts one column
     * and the anchor moves to the current x. Example: width 100, lastX 300, x 180 gives velocityX
     * -120, so shiftForward runs and lastX becomes 180. Smaller drags only set offsetX and the
     * driver's direction.
     */
    private fun handleScroll(dx: Float, dy: Float) {

        var velocityX = 0f
        var velocityY = dy

        // Horizontal movement is ignored while the vertical fling runs
        if (!verticalFlingAnimator.isRunning) {
            velocityX =  dx - touchTracker.lastX
        }

        velocityY -= touchTracker.lastY
        val cellWidth = calendarConfig.monthTitleHeight
        if (abs(velocityX) > 0 || abs(velocityY) > 0) {

            if (abs(velocityX) > cellWidth) {
                if (velocityX > 0) {
                    calendarDriver.shiftBackward()
                } else if (velocityX < 0) {
                    calendarDriver.shiftForward()
                }
                touchTracker.offsetX = 0f
                touchTracker.lastX = dx
            } else {
                if (velocityX < 0) {
                    calendarDriver.setDirectionRight()
                } else if (velocityX > 0) {
                    calendarDriver.setDirectionLeft()
                }
                touchTracker.offsetX = velocityX
            }

            // Skipped when dy is 0, so horizontal fling frames leave offsetY alone. The content
            // height (rows × rowHeight plus header cellHeight) plus the proposed offset must still
            // exceed the view height. offsetY then takes the drag only if it is below -5, else it
            // snaps to 0, so the offset is never positive.
            if (dy != 0f && (eventRowPainter.rowHeight * calendarDriver.cellsCount) +  calendarConfig.cellHeight + velocityY > this.height) {
                if (velocityY < -5) {
                    touchTracker.offsetY = velocityY
                } else {
                    touchTracker.offsetY = 0f
                }
            }
            invalidate()
        }
    }

    /**
     * Builds the animation from the current touch x to x + velocityX with deceleration; each frame
     * goes to handleScroll as if it were a finger position. Listeners are cleared first so
     * repeated flings don't stack handlers. The caller starts the animator.
     */
    private fun animateHorizontalFling(duration: Long, velocityX: Float){
        horizontalFlingAnimator.setValues(
                PropertyValuesHolder.ofFloat(
                        PROPERTY_FLING,
                        touchTracker.touchX,
                        touchTracker.touchX + velocityX
                )
        )
        horizontalFlingAnimator.interpolator = DecelerateInterpolator()
        horizontalFlingAnimator.duration = duration
        horizontalFlingAnimator.removeAllUpdateListeners()
        horizontalFlingAnimator.addUpdateListener { animation -> onHorizontalFlingUpdate(animation) }
    }

    /**
     * Vertical counterpart; the velocityX parameter here receives velocityY / 4.5f from the
     * vertical detector.
     */
    private fun animateVerticalFling(duration: Long, velocityX: Float){
        verticalFlingAnimator.setValues(
                PropertyValuesHolder.ofFloat(
                        PROPERTY_FLING,
                        touchTracker.touchY,
                        touchTracker.touchY + velocityX
                )
        )
        verticalFlingAnimator.interpolator = DecelerateInterpolator()
        verticalFlingAnimator.duration = duration
        verticalFlingAnimator.removeAllUpdateListeners()
        verticalFlingAnimator.addUpdateListener { animation -> onVerticalFlingUpdate(animation) }
    }


    /**
     * A fling needs at least 50 px of travel and 1000 px/s. Duration = 50 × |velocity| /
     * |distance| ms: 2000 px/s over 100 px gives 1000 ms, and the animated travel is 2000 / 4.5 ≈
     * 444 px.
     */
    private val horizontalGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var shouldContinueFling = false
            // With no start event, nothing is animated and false is returned.
            if (e1 != null) {

                val dx = e1.x - e2.x
                if (abs(dx) < 50 || abs(velocityX) < 1000) {
                    // Not enough velocity or distance traveled
                    return false
                }

                val flingMS = (50 * abs(velocityX) / abs(dx)).toLong()
                animateHorizontalFling(flingMS, velocityX / 4.5f)
                horizontalFlingAnimator.start()
                shouldContinueFling = true
            }
            return shouldContinueFling
        }
    })

    /**
     * Same thresholds and formulas as the horizontal detector, applied to the y axis.
     */
    private val verticalGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var shouldContinueFling = false
            if (e1 != null) {

                val dy = e1.y - e2.y
                if (abs(dy) < 50 || abs(velocityY) < 1000) {
                    // Not enough velocity or distance traveled
                    return false
                }

                val flingMS = (50 * abs(velocityY) / abs(dy)).toLong()
                animateVerticalFling(flingMS, velocityY / 4.5f)
                verticalFlingAnimator.start()
                shouldContinueFling = true
            }
            return shouldContinueFling
        }
    })

    /**
     * Requires a prior onMeasure, which initializes the lateinit rectCalendarEvents.
     */
    override fun onDraw(canvas: Canvas) {
        scrollOffset.x = touchTracker.offsetX
        drawColumns(canvas, scrollOffset)

        // Don't allow views to be drawn outside the event area
        canvas.clipRect(rectCalendarEvents)

        val count = calendarDriver.cellsCount
        for (j in 0 until count) {
            // Example: rowHeight 60, cellHeight 80, offsetY -30 puts row 2 at 120 + 80 - 30 = 170.
            val top = (eventRowPainter.rowHeight * j) + calendarConfig.cellHeight + touchTracker.offsetY.toInt()
            drawEventRow(calendarDriver.getCellLabel(j), calendarDriver.getCells(j), canvas,  0, top, scrollOffset, if (calendarDriver.direction == ScrollDirection.RIGHT) {
                0
            } else {
                -1
            })
        }
    }

    /**
     * The column count is width / cellWidth + 1: with width 1080 and a 100 px cell, 1080 / 100 + 1
     * = 11.
     */
    private fun calculateGeometry(context: Context,width: Int,height: Int ){
        calendarConfig.headerTextSize = width

        calendarConfig.monthTextSize = height
        val m = calendarConfig.headerTextSize
        val cellWidth = DimensionUtils.dpToPx(cellWidthDp, context)
        val startDay: Int = ( m / cellWidth) + 1

        calendarConfig.firstDayOfWeek = startDay
        calendarConfig.cellWidth = cellWidth
        calendarConfig.monthTitleHeight = cellWidth


        // Pushed to the drawers only after the fields above are written, so they see the new
        // sizes.
        cellPainter.applyAttributes(calendarConfig)
        headerPainter.applyAttributes(calendarConfig)
        eventRowPainter.applyAttributes(calendarConfig)

        // Covers everything from below the header row to the bottom of the view.
        rectCalendarEvents = Rect(
                0,
                calendarConfig.cellHeight,
                calendarConfig.headerTextSize,
                calendarConfig.monthTextSize
        )

        scrollToLastColumn()

    }

    /**
     * Uses the spec sizes whatever the mode; super then records the measured dimensions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        val h =  View.MeasureSpec.getSize(heightMeasureSpec)
        calculateGeometry(context, w, h)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The position is stored first so the fling setup reads the current touch. If either detector
     * handles the event, processing stops there; every path returns true, so the view keeps
     * receiving the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action

        touchTracker.touchX = event.x
        touchTracker.touchY = event.y

        if (horizontalGestureDetector.onTouchEvent(event)) {
            return true
        }
        if (verticalGestureDetector.onTouchEvent(event)) {
            return true
        }

        // Masking removes the pointer index, so pointer variants match the base action codes.
        when (action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {

                if (horizontalFlingAnimator.isRunning) {
                    horizontalFlingAnimator.cancel()
                }

                if (verticalFlingAnimator.isRunning) {
                    verticalFlingAnimator.cancel()
                }

                // The anchor is the touch minus the current offset, so a new drag continues from
                // the existing offset: with offset -40 and a down at 300, lastX = 340, and staying
                // at 300 yields -40 again.
                touchTracker.lastX = touchTracker.touchX - touchTracker.offsetX
                touchTracker.lastY = touchTracker.touchY - touchTracker.offsetY

                // Holds the down position; ACTION_UP turns it into the total movement.
                touchTracker.deltaX = touchTracker.touchX
                touchTracker.deltaY = touchTracker.touchY

                val xTouchPosition = touchTracker.touchX.toInt()

                // With column width 100 and touch x 250: offset 30 gives shift 70, so (250 + 70) /
                // 100 = 3; offset -30 gives shift 30, so (250 + 30) / 100 = 2.
                var shiftX = 0
                if (scrollOffset.x > 0) {
                    shiftX = calendarConfig.monthTitleHeight - scrollOffset.x.toInt()
                } else if (scrollOffset.x < 0) {
                    shiftX = -scrollOffset.x.toInt()
                }
                val columnX = (xTouchPosition + shiftX) / calendarConfig.monthTitleHeight

                if (touchTracker.touchY > calendarConfig.cellHeight) {

                    // The row pitch here is cellHeight + headerHeight, and the first headerHeight
                    // px of each pitch are skipped. With cellHeight 80, headerHeight 20, touchY
                    // 230 and offsetY 0: rowY = 150, and 150 % 100 = 50 > 20, so row 1. ACTION_UP
                    // divides by rowHeight instead.
                    val cellLength = calendarConfig.cellHeight + calendarConfig.headerHeight
                    val rowY = touchTracker.touchY.toInt() - calendarConfig.cellHeight - touchTracker.offsetY.toInt()

                    val spaceY = rowY % cellLength
                    if (spaceY > calendarConfig.headerHeight) {
                        val row = rowY / cellLength
                        calendarDriver.onRangeNoop(columnX, row  )
                    }
                }

                return true
            }

            MotionEvent.ACTION_MOVE -> {

                // Moves are ignored only while both flings are running
                if (!horizontalFlingAnimator.isRunning || !verticalFlingAnimator.isRunning) {
                    // Passes absolute touch positions; handleScroll turns them into distances from
                    // the anchors.
                    handleScroll(touchTracker.touchX, touchTracker.touchY)
                }

                return true
            }

            MotionEvent.ACTION_UP -> {

                // Don't allow taps while the calendar is on a fling
                if (horizontalFlingAnimator.isRunning ||  verticalFlingAnimator.isRunning) {
                    return true
                }

                touchTracker.velocityX = 0F
                touchTracker.velocityY = 0F

                // Becomes down minus up position; movement under 10 px on both axes counts as a
                // tap.
                touchTracker.deltaX = touchTracker.deltaX - touchTracker.touchX
                touchTracker.deltaY = touchTracker.deltaY - touchTracker.touchY
                if (abs(touchTracker.deltaX) < 10 && abs(touchTracker.deltaY) < 10) {

                    val xTouchPosition = touchTracker.touchX.toInt()

                    var shift = 0
                    if (scrollOffset.x > 0) {
                        shift = calendarConfig.monthTitleHeight - scrollOffset.x.toInt()
                    } else if (scrollOffset.x < 0) {
                        shift = -scrollOffset.x.toInt()
                    }
                    val columnX = (xTouchPosition + shift) / calendarConfig.monthTitleHeight

                    // Position date on the last clicked Y position
                    var cellClicked = -1
                    // Header taps keep cellClicked at -1 and still reach the driver. Otherwise,
                    // with cellHeight 80, rowHeight 60, offsetY -30 and y 200: (200 - 80 + 30) /
                    // 60 = 2.
                    if (touchTracker.touchY > calendarConfig.cellHeight) {
                        val yTouchPosition = touchTracker.touchY.toInt()
                        cellClicked = ((yTouchPosition - calendarConfig.cellHeight - touchTracker.offsetY) / eventRowPainter.rowHeight).toInt()
                    }
                    calendarDriver.onCellChanged(columnX, cellClicked)
                }

                return true
            }

            else -> {
            }
        }

        return true
    }


    /**
     * Set by calculateGeometry on every measure and used by onDraw as the event clip.
     */
    private lateinit var rectCalendarEvents: Rect

    /**
     * dy is 0, so handleScroll leaves the vertical offset unchanged.
     */
    private fun onHorizontalFlingUpdate(animation: ValueAnimator) {
        val value = animation.getAnimatedValue(PROPERTY_FLING) as Float
        handleScroll(value, 0f)
    }

    /**
     * dx is 0, and handleScroll ignores horizontal movement while this vertical animator runs.
     */
    private fun onVerticalFlingUpdate(animation: ValueAnimator) {
        val value = animation.getAnimatedValue(PROPERTY_FLING) as Float
        handleScroll(0f, value)
    }

    companion object {

        /**
         * Shared key for both animators' PropertyValuesHolder and their update handlers.
         */
        private const val PROPERTY_FLING = "PROPERTY_FLING"

    }

    /**
     * Forwarded to the EventCellDrawer that CaptionRowDrawer also draws with.
     */
    fun setShowLabel(bool: Boolean) {
        headerPainter.setLabelsEnabled(bool)
    }
    fun setTextDirection(bool: Boolean){
        eventRowPainter.configureTextPositioner(bool)
    }


}
