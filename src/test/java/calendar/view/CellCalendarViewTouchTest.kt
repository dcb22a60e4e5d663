package calendar.view

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.calendar.CalendarDate
import biz.fenrerel.fastcalendar.core.CellCalendarView
import calendar.cells.GridItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Finger to column and day: taps and drags on the chess view (50 px columns, 48 px day header at mdpi). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CellCalendarViewTouchTest {
    private val taps = ArrayList<Pair<Int, Int>>()
    private lateinit var view: CellCalendarView
    private val start = 19783

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        CalendarDate.now(context)
        view = CellCalendarView(context, Robolectric.buildAttributeSet().build())
        view.cellWidthDp = 50
        view.setTextDirection(true) // as ChessFragment sets it from the settings
        view.measure(View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        val adapter = CalendarAdapter()
        adapter.listener = object : CalendarAdapter.CalendarListener {
            override fun onCellClick(cell: GridItem?, col: Int, row: Int) { taps += col to row }
            override fun onChangeDate(date: CalendarDate) {}
            override fun onChangedMonth(month: Int, label: String) {}
            override fun onChangedYear(year: Int) {}
        }
        view.setAdapter(adapter)
        adapter.addCell(7, "Loft")
        view.scrollToLastColumn()
        view.setStartDay(start)
        adapter.updateCells(app.calendar.table.ItemWindow(start - 45, start + 45, emptyList<app.booking.model.BookingItem>()))
    }

    private fun touch(action: Int, x: Float, y: Float = 60f) =
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))

    private fun tap(x: Float, y: Float = 60f) { touch(MotionEvent.ACTION_DOWN, x, y); touch(MotionEvent.ACTION_UP, x, y) }

    @Test
    fun aTapReportsTheDayUnderTheFingerAndTheRowsRentObject() {
        tap(60f)
        tap(349f)
        tap(60f, 20f) // on the day header: no booking row
        assertEquals(listOf(start + 1 to 7, start + 6 to 7), taps)
    }

    @Test
    fun aDragPastOneColumnShiftsADayAndAPartialDragMovesTheTapColumn() {
        touch(MotionEvent.ACTION_DOWN, 200f)
        touch(MotionEvent.ACTION_MOVE, 180f) // 20 px left: the columns slide, the first day stays
        assertEquals(start, view.calendarDriver.dayCount)
        touch(MotionEvent.ACTION_UP, 180f)
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(350, 600, android.graphics.Bitmap.Config.ARGB_8888)))
        tap(85f) // day 2 now spans 80..130 on screen
        assertEquals(start + 2, taps.single().first)
        touch(MotionEvent.ACTION_DOWN, 200f)
        touch(MotionEvent.ACTION_MOVE, 120f) // past a whole column: one day forward
        assertEquals(start + 1, view.calendarDriver.dayCount)
        touch(MotionEvent.ACTION_MOVE, 210f)
        touch(MotionEvent.ACTION_MOVE, 250f) // back a day, then less than a column: no more
        assertEquals(start, view.calendarDriver.dayCount)
    }
}
