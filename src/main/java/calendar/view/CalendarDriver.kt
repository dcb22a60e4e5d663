/*
 * Maps the scroll position, held as an absolute day count, onto a CalendarCellGrid and relays
 * events between that grid, the view and CalendarAdapter. adapter must be set, and setCalendarDays
 * or resetBuffer called, before any grid access, since both are lateinit. Each shift moves the day
 * count by one, records the direction that getCells and onCellChanged use as an offset, and
 * reports the new date through the adapter.
 */
package calendar.view

import android.content.Context
import app.calendar.CalendarDate
import app.calendar.table.IntPair
import app.calendar.table.LinesList
import calendar.cells.Cell
import calendar.cells.CalendarCellGrid
import calendar.cells.DataRangeListener
import calendar.cells.SpacerCell

class CalendarDriver(cellCount:Int, context: Context):DataRangeListener  {

    lateinit var adapter: CalendarAdapter



    /**
     * Forwards the grid's requested day range to the adapter's DataUpdateListener, if one is set.
     */
    override  fun onDataRangeChanged(cellsDataRange:IntPair) {
        adapter.calendarDriver?.updateDataForPeriod(cellsDataRange.first,cellsDataRange.second)

    }

    fun getCellLabel(row:Int): String {
        return cellsBuffer.getLabel(row)
    }
    fun getCells(row: Int): Array<Cell> {
        // Scrolling left shifts the visible window back by one day
        val offset =if (direction== ScrollDirection.RIGHT) 0 else - 1
        // E.g. dayCount 100 and visibleDays 7 give 100 to 107 when scrolling right, and 99 to 106
        // when scrolling left.
        return cellsBuffer.getCells(row, dayCount+offset, dayCount + visibleDays+offset )

    }

    val cellsCount: Int
        get() = cellsBuffer.rowCount


    private lateinit var cellsBuffer: CalendarCellGrid

    val date: CalendarDate =CalendarDate.now(context)

    var dayCount  : Int = date.getDayCount()
        private set
    private var halfCellCount: Int  = cellCount/2
    var direction = ScrollDirection.RIGHT
        private set

    fun setCalendarDays(days:Int){
        date.dayCount = days
        dayCount  = date.getDayCount()
        // The grid is rebuilt before the range request, so the request goes to the new grid.
        resetBuffer(visibleDays)
        cellsBuffer.requestRangeAround(date.getDayCount())
    }
    fun resetBuffer(days: Int){
        visibleDays = days
        cellsBuffer = CalendarCellGrid(90, days+1, SpacerCell(),this)
    }


    private var visibleDays: Int = 0
    fun setDirectionLeft() {
        direction=ScrollDirection.LEFT
    }
    fun setDirectionRight() {
        direction=ScrollDirection.RIGHT
    }
    fun shiftForward() {
        halfCellCount +=1 //moveForward
        dayCount +=1 //moveForward
        setDirectionRight()
           date.dayCount = dayCount
        adapter.updateDate(date)


    }

    fun onRangeNoop(start: Int, end: Int) {

    }

    fun onCellChanged(col:Int, row:Int) {
        if(row>=0 && row < cellsCount  && col<=visibleDays) {
            val offset = if (direction == ScrollDirection.RIGHT) 0 else -1
            // E.g. dayCount 100, col 3 and scrolling left give day 102.
            val column = dayCount + col + offset
            val cell = cellsBuffer.getCell(row, column)
            adapter.dispatchCellClick(cell, column, cellsBuffer.getRowSize(row))
        }
    }
    fun shiftBackward() {
        halfCellCount -=1 //moveBack
        dayCount-=1
        setDirectionLeft()

        date.dayCount = dayCount
        adapter.updateDate(date)

    }
    fun onLinesUpdated(linesList: LinesList){
        cellsBuffer.applyLines(linesList)
        adapter.updateDate(date)
    }
}
