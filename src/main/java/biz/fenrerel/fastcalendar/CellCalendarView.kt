/*
 * Custom Android view that draws a horizontally scrolling calendar, with a header row of day cells
 * and, below it, week rows clipped to the area under the header. Touches update a shared
 * TouchState, whose horizontal and vertical offsets feed onDraw. Drags and flings go through
 * onDrag, which either shifts the CalendarDriver by whole columns or records a partial offset,
 * then invalidates. A GestureDetector sees each event first and turns fast horizontal flings into
 * a ValueAnimator that replays positions through onDrag. onMeasure must run before onDraw, since
 * it sizes the metrics and renderers and creates the events clip rect.
 */
package biz.fenrerel.fastcalendar

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import calendar.CalendarAdapter
import calendar.CalendarDriver
import calendar.CalendarMetrics
import calendar.Direction

import render.CalendarCell
import render.CellLabel
import render.CellRenderer
import render.DayHeaderRenderer
import render.RowRenderer

import kotlin.math.abs

class CellCalendarView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val grayPaint: Paint
    private val blackPaint: Paint
    private val accentPaint: Paint
    private val highlightPaint: Paint
    /**
     * Scratch rectangle that drawDays and drawWeekRow reuse for each cell or row, so drawing
     * allocates no rectangles.
     */
    private val cellRect: Rect
    private val calendarMetrics: CalendarMetrics
    /**
     * Holds the touch-down, press and current positions and the x and y scroll offsets; touch
     * handling and onDrag write it, and onDraw reads it.
     */
    private val touchState: TouchState
    /**
     * A single animator reused for every fling; runFlingAnimation configures it and onFling starts
     * it.
     */
    private val flingAnimator: ValueAnimator
    private val cellLabel: CellLabel
    /**
     * Copy of the horizontal offset taken at the start of each onDraw; touch hit-testing also uses
     * it to map x to a column.
     */
    private var scrollOffset: PointF
    /**
     * Area below the header to which week rows are clipped; it is created in onMeasure, so onDraw
     * depends on a prior measure pass.
     */
    private lateinit var rectCalendarEvents: Rect
    private var dayWidth: Int
    private val dayRenderer: DayHeaderRenderer
    private val headerRenderer: CellRenderer<CalendarCell>
    private val eventRenderer: RowRenderer
    var calendarDriver: CalendarDriver
    private var gestureDetector: GestureDetector

    /**
     * Animates x from the current touch position to that position plus the given distance, easing
     * out, and feeds each value to onDrag with y = 0 so only horizontal scrolling is applied; the
     * caller must start the animator.
     */
    private fun runFlingAnimation(duration: Long, velocity: Float) {
        Log.e("start animation", "x: ${touchState.currentX()}, touchDownX: ${touchState.touchDownX()}")
        flingAnimator.setValues(
            PropertyValuesHolder.ofFloat(
                "PROPERTY_FLING",
                touchState.currentX(),
                touchState.currentX() + velocity
            )
        )
        flingAnimator.interpolator = DecelerateInterpolator()
        flingAnimator.duration = duration
        // the animator is reused for every fling, so only one update listener may stay attached
        flingAnimator.removeAllUpdateListeners()
        flingAnimator.addUpdateListener {
            val position = it.getAnimatedValue("PROPERTY_FLING") as Float
            onDrag(position, 0f)
        }

    }

    /**
     * Draws the header cells, one column per day, pointing the driver's cursor at each day to read
     * its day of month and weekday. The range is inclusive and starts one column to the left when
     * the offset is positive: with 7 columns that is indices -1..8 (10 cells) after a rightward
     * drag, otherwise 0..7 (8 cells), so partly scrolled-in columns are drawn too.
     */
    private fun drawDays(canvas: Canvas, offset: PointF) {
        val leftOffset = if (offset.x > 0f) -1 else 0
        for (index in leftOffset..calendarMetrics.columnCount() - leftOffset) {
            val left = index * calendarMetrics.columnWidth()
            val right = left + calendarMetrics.columnWidth()
            cellRect.set(left, 0, right, calendarMetrics.headerHeight())
            calendarDriver.cursor().setDayIndex(calendarDriver.firstDayIndex() + index)
            cellLabel.setTitle(calendarDriver.cursor().dayOfMonth().toString())
            cellLabel.setSubtitle(
                calendarDriver.cursor().weekDay().toString()
            )
            dayRenderer.drawDay(canvas, cellRect, cellLabel, offset, 1)
        }
        // Restores the cursor so later readers see the first visible day rather than the last one
        // drawn.
        calendarDriver.cursor().setDayIndex(calendarDriver.firstDayIndex())
    }

    /**
     * Sets the shared rect to a full-width band one event row tall at the given top, then lets the
     * row renderer draw the title and cells.
     */
    private fun drawWeekRow(
        data: String,
        highlights: Array<CalendarCell?>,
        canvas: Canvas,
        left: Int,
        top: Int,
        offset: PointF,
        leftOffset: Int
    ) {
        val right = left + calendarMetrics.viewWidth()
        val bottom = top + eventRenderer.rowHeight()
        cellRect.set(left, top, right, bottom)
        eventRenderer.drawRow(canvas, cellRect, data, highlights, offset, leftOffset)
    }

    /**
     * Turns a pointer position into calendar movement relative to the stored touch-down point. For
     * example, with a 100 px column and touch-down at x 200, x 250 gives dragX 50, so dragRight is
     * called and the offset becomes 50. At x 330, dragX is 130, so the driver moves backward one
     * step, the offset is cleared and touch-down becomes 330, making the next drag start from
     * zero. The view redraws only when the pointer moved.
     */
    private fun onDrag(touchDownX: Float, touchDownY: Float) {
        val dragX = touchDownX - touchState.touchDownX()
        val dragY = touchDownY - touchState.touchDownY()
        val dayWidth = calendarMetrics.columnWidth()
        val up = Math.abs(dragX) > 0 || Math.abs(dragY) > 0
        if (up) {
            // a drag wider than one column shifts the calendar by a whole column
            val onRightSwipe = Math.abs(dragX) > dayWidth
            val onLeftSwipe = dragX < 0
            val onRightDrag = dragX > 0
            if (onRightSwipe) {
                when {
                    dragX > 0 -> calendarDriver.moveBackward()
                    dragX < 0 -> calendarDriver.moveForward()
                }
                touchState.setOffsetX(0f)
                touchState.setTouchDownX(touchDownX)
            } else {
                when {
                    onLeftSwipe -> calendarDriver.dragLeft()
                    onRightDrag -> calendarDriver.dragRight()
                }
                touchState.setOffsetX(dragX)
            }
            // A y of exactly 0, as the fling animation passes, skips vertical handling entirely.
            val onDisplayWeeksEqualsEventsSize = touchDownY == 0f
            if (!onDisplayWeeksEqualsEventsSize) {
                val eventsSize = eventRenderer.rowHeight() * calendarDriver.rowCount()
                // Vertical scrolling is allowed only while the content would still reach past the
                // bottom after moving by dragY. With 10 rows of 100 px, an 80 px header and an 800
                // px view, dragY -200 gives 880 > 800 and sets the offset, while dragY -300 gives
                // 780, so the previous offset is kept.
                val canScroll = (eventsSize + calendarMetrics.headerHeight() + dragY) > height
                if (canScroll) {
                    // Upward drags beyond 5 px scroll, and anything else snaps the rows back to
                    // the top.
                    if (dragY < -5) {
                        touchState.setOffsetY(dragY)
                    } else {
                        touchState.setOffsetY(0f)
                    }
                }
            }
        }
        if (up) invalidate()
    }

    /**
     * Delegates to the driver without invalidating the view.
     */
    fun resetCalendar() {
        calendarDriver.reset()
    }

    /**
     * Draws the header first, then clips the canvas to the events area, so rows moved up by the
     * vertical offset cannot paint over the header.
     */
    override fun onDraw(canvas: Canvas) {
        scrollOffset.x = touchState.offsetX()

        drawDays(canvas, scrollOffset)

        canvas.clipRect(rectCalendarEvents)
        val displayWeeksSize = calendarDriver.rowCount()

        for (index in 0 until displayWeeksSize) {
            // Each row top is its index times the row height below the header, later shifted by
            // the vertical scroll offset.
            val displayWeekTop = index * eventRenderer.rowHeight() + calendarMetrics.headerHeight()

            // The last argument is 0 when the driver reports rightward direction and -1 otherwise.
            drawWeekRow(
                calendarDriver.rowTitle(index),
                calendarDriver.rowCells(index),
                canvas, 0, displayWeekTop + touchState.offsetY().toInt(),
                scrollOffset, if (calendarDriver.direction() == Direction.RIGHT) 0 else -1
            )
        }
    }

    /**
     * Takes the spec sizes as the view size and derives square cells; a width of 1080 with 7
     * columns gives 154 px columns and cell height through integer division. The metrics are
     * pushed to all three renderers before the clip rect is rebuilt for the new size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        calendarMetrics.setViewWidth(MeasureSpec.getSize(widthMeasureSpec))
        calendarMetrics.setViewHeight(MeasureSpec.getSize(heightMeasureSpec))

        calendarMetrics.setColumnWidth(calendarMetrics.viewWidth() / calendarMetrics.columnCount())
        calendarMetrics.setCellHeight(calendarMetrics.viewWidth() / calendarMetrics.columnCount())
        dayRenderer.setMetrics(calendarMetrics)
        headerRenderer.setMetrics(calendarMetrics)
        eventRenderer.setMetrics(calendarMetrics)
        rectCalendarEvents = Rect(
            0,
            calendarMetrics.headerHeight(),
            calendarMetrics.viewWidth(),
            calendarMetrics.viewHeight()
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Records the current point, then lets the gesture detector handle the event first, and a
     * consumed fling ends handling there. Always returns true so the view keeps receiving the rest
     * of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val actionCode = ev.action
        touchState.setCurrentX(ev.x)
        touchState.setCurrentY(ev.y)
        if (gestureDetector.onTouchEvent(ev)) {
            return true
        }
        when (actionCode and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // A new press stops any fling so the animator and the finger do not both drive
                // onDrag.
                if (flingAnimator.isRunning) flingAnimator.cancel()
                // Storing touch-down minus the current offset makes the next drag resume from the
                // existing offset; an offset of 50 and a press at x 300 give 250, so dragX starts
                // at 50.
                touchState.setTouchDownX(touchState.currentX() - touchState.offsetX())
                touchState.setTouchDownY(touchState.currentY() - touchState.offsetY())
                touchState.setPressX(touchState.currentX())
                touchState.setPressY(touchState.currentY())
                // Adjusts x for the horizontal scroll before dividing by the column width. With
                // 100 px columns and a tap at x 250, an offset of 30 adds 70 to give column 3, and
                // an offset of -30 adds 30 to give column 2.
                val touchOffsetForCursorColumnSelect =
                    touchState.currentX().toInt() + (if (scrollOffset.x > 0f) {
                        calendarMetrics.columnWidth() - scrollOffset.x.toInt()
                    } else if (scrollOffset.x < 0f) -scrollOffset.x.toInt() else 0)
                val column = touchOffsetForCursorColumnSelect / calendarMetrics.columnWidth()
                if (touchState.currentY() > calendarMetrics.headerHeight()) {
                    // Rows are hit-tested in units of header height plus row height, measured
                    // below the header and corrected by the vertical offset, and a press counts
                    // only past the first rowHeight pixels of a unit. With header 80 and row 100,
                    // y 400 gives 320, remainder 140, row 1; y 300 gives remainder 40 and no
                    // press.
                    val row_unit = calendarMetrics.headerHeight() + calendarMetrics.rowHeight()
                    val row_prefix = touchState.currentY()
                        .toInt() - calendarMetrics.headerHeight() - touchState.offsetY().toInt()
                    if (row_prefix % row_unit > calendarMetrics.rowHeight()) {
                        val row = (row_prefix / row_unit)
                        calendarDriver.onCellPressed(column, row)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored while a fling animates, since the animator is then setting the
                // offsets.
                if (!flingAnimator.isRunning) {
                    onDrag(touchState.currentX(), touchState.currentY())
                }
            }
            MotionEvent.ACTION_UP -> {
                touchState.setMoveX(0f)
                touchState.setMoveY(0f)
                // The press coordinates become the distance moved since the press, and under 10 px
                // on both axes counts as a tap.
                touchState.setPressX(touchState.pressX() - touchState.currentX())
                touchState.setPressY(touchState.pressY() - touchState.currentY())
                if (abs(touchState.pressX()) < 10 && abs(
                        touchState.pressY()
                    ) < 10
                ) {
                    val selectedColumnTimeOffset =
                        touchState.currentX().toInt() + (if (scrollOffset.x > 0f) {
                            calendarMetrics.columnWidth() - scrollOffset.x.toInt()
                        } else if (scrollOffset.x < 0f) -scrollOffset.x.toInt() else 0)
                    val column = selectedColumnTimeOffset / calendarMetrics.columnWidth()
                    // Row stays -1 for a tap in the header and becomes -2 in the skipped part of a
                    // row unit; these values are only logged.
                    var row = -1
                    if (touchState.currentY() > calendarMetrics.headerHeight()) {
                        val rowSelectingHeight = calendarMetrics.headerHeight() + calendarMetrics.rowHeight()
                        val selectRowPadding =
                            touchState.currentY()
                                .toInt() - calendarMetrics.headerHeight() - touchState.offsetY().toInt()
                        if (selectRowPadding % rowSelectingHeight > calendarMetrics.rowHeight()) {
                            row = (selectRowPadding / rowSelectingHeight)
                            calendarDriver.onCellClicked(column, row)
                        } else {
                            row = -2
                        }
                    }
                    Log.e(
                        "ACTION_UP",
                        "x: ${touchState.currentX()}, column: $column, row: $row, offset: ${scrollOffset.x}"
                    )
                }
            }
        }
        return true
    }

    /**
     * Gives the adapter a reference to this view, then hands the adapter to the driver.
     */
    fun setAdapter(adapter: CalendarAdapter) {
        adapter.attachView(this)
        calendarDriver.attachAdapter(adapter)
    }

    /**
     * Builds the paints, the metrics from the XML attributes, the touch state, the renderers that
     * share those paints, the driver and the fling detector. The metrics must exist before the
     * driver, which is sized by their column count.
     */
    init {
        grayPaint = Paint()
        grayPaint.style = Paint.Style.FILL
        grayPaint.color = 0xFFDDDDDE.toInt()
        grayPaint.strokeWidth = 0f

        blackPaint = Paint()
        blackPaint.style = Paint.Style.FILL
        blackPaint.color = Color.rgb(0, 0, 0)
        blackPaint.strokeWidth = 0f

        accentPaint = Paint()
        accentPaint.style = Paint.Style.FILL
        accentPaint.color = 0xFF33B5E5.toInt()
        accentPaint.strokeWidth = 4f

        highlightPaint = Paint()
        highlightPaint.style = Paint.Style.FILL
        highlightPaint.color = 0xFF33B5E5.toInt()
        highlightPaint.strokeWidth = 4f

        cellRect = Rect()
        calendarMetrics = CalendarMetrics(context, attrs)
        dayWidth = 120
        scrollOffset = PointF(0f, 0f)
        touchState = TouchState()
        cellLabel = CellLabel()
        dayRenderer = DayHeaderRenderer(grayPaint, accentPaint)
        headerRenderer = CellRenderer(grayPaint, highlightPaint, grayPaint, blackPaint)
        eventRenderer = RowRenderer(headerRenderer, accentPaint)
        calendarDriver = CalendarDriver(calendarMetrics.columnCount(), 90, context)
        flingAnimator = ValueAnimator()
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                val horizontalDxChange = abs(e1.x - e2.x)
                // Flings shorter than 50 px or slower than 1000 px/s are left unhandled, so normal
                // touch handling continues.
                if (horizontalDxChange < 50 || abs(velocityX) < 1000) return false
                // Duration grows with speed and shrinks with distance: a velocity of 2000 over 100
                // px gives 1000 ms, and the animated shift is velocity / 4.5, about 444 px.
                val d = (50 * abs(velocityX)) / horizontalDxChange
                runFlingAnimation(d.toLong(), velocityX / 4.5f)
                flingAnimator.start()
                return true
            }
        })
    }
}
