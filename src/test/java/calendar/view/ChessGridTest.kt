package calendar.view

import android.app.Application
import android.view.View
import app.booking.model.BookingItem
import app.calendar.CalendarDate
import app.calendar.table.ItemWindow
import biz.fenrerel.fastcalendar.core.CellCalendarView
import calendar.cells.EventDay
import calendar.cells.EventDayPart
import calendar.cells.GridItem
import calendar.cells.SpacerCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The chess grid as ChessFragment wires it: rent-object rows, day columns, bookings for the requested window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChessGridTest {
    private val requested = ArrayList<Pair<Int, Int>>()
    private val clicks = ArrayList<Triple<GridItem?, Int, Int>>()
    private val months = ArrayList<String>()
    private val adapter = CalendarAdapter()
    private lateinit var view: CellCalendarView

    // 2024-03-01 is epoch day 19783
    private val march1 = 19783

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        CalendarDate.now(context) // loads the month and weekday names
        view = CellCalendarView(context, Robolectric.buildAttributeSet().build())
        view.cellWidthDp = 50
        // 350 px at mdpi: 7 whole columns plus one for the partial scroll
        view.measure(View.MeasureSpec.makeMeasureSpec(350, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        adapter.listener = object : CalendarAdapter.CalendarListener {
            override fun onCellClick(cell: GridItem?, col: Int, row: Int) { clicks += Triple(cell, col, row) }
            override fun onChangeDate(date: CalendarDate) {}
            override fun onChangedMonth(month: Int, label: String) { months += label }
            override fun onChangedYear(year: Int) {}
        }
        adapter.calendarDriver = object : CalendarAdapter.DataUpdateListener {
            override fun updateDataForPeriod(startDay: Int, endDay: Int) { requested += startDay to endDay }
        }
        view.setAdapter(adapter)
        adapter.addCell(7, "Loft")
        adapter.addCell(9, "Cabin")
        view.scrollToLastColumn()
        view.setStartDay(march1)
    }

    private fun load(vararg items: BookingItem) {
        val (first, last) = requested.last()
        adapter.updateCells(ItemWindow(first, last, items.toList()))
    }

    @Test
    fun bookingsOfTheVisibleWindowLandOnTheirRowsAndDays() {
        assertEquals(listOf(march1 - 45 to march1 + 45), requested)
        load(BookingItem(5, 2, march1 + 1, march1 + 3, 28, 24, idRentObject = 9, title = "Ann Lee"),
            BookingItem(6, 1, march1 + 2, march1 + 2, 28, 24, idRentObject = 7, title = "Bob", color = null))
        assertEquals(listOf("March"), months)
        assertEquals(2, view.calendarDriver.cellsCount)
        assertEquals("Cabin", view.calendarDriver.getCellLabel(1))

        val cabin = view.calendarDriver.getCells(1)
        assertEquals(9, cabin.size) // the 8 columns and one more
        assertTrue(cabin[0] is SpacerCell)
        val stay = (cabin[2] as EventDayPart).eventDay
        assertEquals(5, stay.dayIndex) // the booking id, which a tap opens
        assertEquals(listOf(march1 + 1, march1 + 3, 28, 24), listOf(stay.start, stay.end, stay.lineOffset, stay.extraOffset))
        assertEquals("Ann Lee", stay.text)
        assertEquals(android.graphics.Color.argb(255, 229, 85, 0), stay.row)
        // status 1 is drawn translucent
        val loftDay = view.calendarDriver.getCells(0)[2]
        assertEquals(85, android.graphics.Color.alpha((loftDay as calendar.cells.Cell).row))

        // a tap on column 2 of the second row reports that day and the row's rent object
        view.calendarDriver.onCellChanged(2, 1)
        assertSame(cabin[2], clicks.single().first)
        assertEquals(march1 + 2 to 9, clicks.single().second to clicks.single().third)
        view.calendarDriver.onCellChanged(2, 5) // below the last row: nothing
        assertEquals(1, clicks.size)
    }

    @Test
    fun scrollingPastTheLoadedWindowAsksForTheNextDays() {
        load(BookingItem(5, 2, march1 + 1, march1 + 3, 28, 24, idRentObject = 9))
        repeat(36) { view.calendarDriver.shiftForward() }
        assertEquals(march1 + 36, view.calendarDriver.dayCount)
        view.calendarDriver.getCells(0) // the last visible column is still inside the window: no request
        assertEquals(1, requested.size)
        repeat(3) { view.calendarDriver.shiftForward() }
        view.calendarDriver.getCells(0)
        assertEquals(march1 + 39 - 45 to march1 + 39 + 45, requested.last())
        // a stale answer for the old window is ignored; the new one fills the columns
        adapter.updateCells(ItemWindow(march1 - 45, march1 + 45, emptyList<BookingItem>()))
        load(BookingItem(8, 2, march1 + 45, march1 + 47, 28, 24, idRentObject = 7))
        assertEquals(8, (view.calendarDriver.getCells(0)[7] as EventDayPart).eventDay.dayIndex)
        assertEquals(listOf("March", "April"), months)
    }
}
