/*
 * Checks that CalendarCellGrid places the lines of a loaded day range into cells by row and day.
 * Check-in and check-out days become MultiEventCell, inner days become EventDayPart and other days
 * in the range become the spacer. Lines whose range differs from the requested range are dropped.
 * Reading a day outside the range gives BlankCell and makes one new request to the
 * DataRangeListener.
 */
package calendar.cells

import android.app.Application
import app.calendar.table.CalendarLine
import app.calendar.table.IntPair
import app.calendar.table.LinesList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the manifest's App is not in the build yet
class CalendarCellGridTest {
    /**
     * Each range the grid asks the listener for, in order.
     */
    private val requested = ArrayList<Pair<Int, Int>>()
    private val spacer = SpacerCell()
    private lateinit var grid: CalendarCellGrid

    private fun event(start: Int, end: Int, text: String = "guest") = EventDay(start, start, end, 0, 0, text, 0)

    /**
     * Rows get ids 100 + i and labels "room i", and the list carries its first and last day.
     */
    private fun lines(first: Int, last: Int, vararg rows: List<Cell>) = LinesList().apply {
        rows.forEachIndexed { i, cells ->
            addLine(CalendarLine(100 + i, "room $i", i).apply { cells.forEach { addCell(it) } })
        }
        setRange(first, last)
    }

    @Before
    fun setUp() {
        grid = CalendarCellGrid(7, 3, spacer, object : DataRangeListener {
            override fun onDataRangeChanged(cellsDataRange: IntPair) {
                requested += cellsDataRange.first to cellsDataRange.second
            }
        })
        // Around day 10 the first request is 7 to 13, three days either side.
        grid.requestRangeAround(10)
    }

    @Test
    fun columnsMapToDaysOfTheLoadedRange() {
        val stay = event(9, 11)
        grid.applyLines(lines(7, 13, listOf(stay), listOf()))
        assertEquals(2, grid.rowCount)
        assertEquals("room 1", grid.getLabel(1))
        // Row 1 reports 101, the id that lines gave it.
        assertEquals(101, grid.getRowSize(1))
        // Day 8 is in the range but outside any booking, so it gets the shared spacer.
        assertSame(spacer, grid.getCell(0, 8))
        // check-in and check-out days stay open for a second booking
        assertEquals(listOf(stay), (grid.getCell(0, 9) as MultiEventCell).events)
        assertSame(stay, (grid.getCell(0, 10) as EventDayPart).eventDay)
        assertTrue(grid.getCell(0, 11) is MultiEventCell)
        // getCells returns days 9..11 in order, the same objects that getCell returns.
        val visible = grid.getCells(0, 9, 11)
        assertSame(grid.getCell(0, 10), visible[1])
    }

    @Test
    fun eventsSharingADayAreGrouped() {
        val leaving = event(8, 10, "a")
        val arriving = event(10, 12, "b")
        grid.applyLines(lines(7, 13, listOf(leaving, arriving)))
        val shared = grid.getCell(0, 10) as MultiEventCell
        assertEquals(2, shared.events.size)
        // On day 10 one booking leaves and the other arrives; both share one cell, and the
        // arriving one comes second.
        assertSame(arriving, shared.events[1])
    }

    @Test
    fun eventsAreClippedToTheRange() {
        val long = event(2, 9)
        grid.applyLines(lines(7, 13, listOf(long)))
        // The stay starts on day 2, before the range, so its part on day 7, the range's first day,
        // is a MultiEventCell holding it.
        assertSame(long, (grid.getCell(0, 7) as MultiEventCell).events[0])
        assertSame(long, (grid.getCell(0, 8) as EventDayPart).eventDay)
    }

    @Test
    fun staleLinesAreDropped() {
        grid.applyLines(lines(0, 6, listOf(event(8, 9))))
        // Lines for 0..6 do not match the requested 7..13, so no row is added.
        assertEquals(0, grid.rowCount)
    }

    @Test
    fun leavingTheRangeRequestsDataOnce() {
        grid.applyLines(lines(7, 13, listOf()))
        assertTrue(grid.getCell(0, 30) is BlankCell)
        grid.getCell(0, 31)
        // Day 30 made one request, 27..33; day 31 is inside that range, so it requested nothing
        // more.
        assertEquals(listOf(7 to 13, 27 to 33), requested)
        assertTrue(grid.getCells(0, 40, 42).all { it is BlankCell })
        // A day range read outside the range requests around its first day, 40, so 37 to 43.
        assertEquals(37 to 43, requested.last())
    }
}
