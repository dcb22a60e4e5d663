/*
 * Holds one CellRow of calendar cells per line for a window of columns, loaded from LinesList data
 * after a range request to the observer. Reads inside the window return stored cells. Reads
 * outside it return a blank filler, and when the column is also outside the requested range, they
 * request a range centred on it. applyLines fills rows for exactly that range, merging overlapping
 * events, then moves the window there. A request must come before any out-of-window read, because
 * that read uses cellsDataRange.
 */
package calendar.cells

import app.calendar.table.CellRow
import app.calendar.table.IntPair
import app.calendar.table.LinesList

class CalendarCellGrid(
    private val cellsPerRow: Int,
    private val dayCount: Int,
    private val defaultCell: Cell,
    private val dataObserver: DataRangeListener,
) {
    /**
     * The first column held in the row arrays, so column c maps to cells[c - windowStart].
     */
    private var windowStart = 0
    private lateinit var cellsDataRange: IntPair
    /**
     * This is true from a range request until the matching applyLines, so line lists that are
     * stale or repeated are dropped.
     */
    private var loaded = false
    /**
     * A requested range spans 2 * halfWindow columns; with cellsPerRow 14 and center 100 it is 93
     * until 107, filling all 14 row slots.
     */
    private val halfWindow = cellsPerRow / 2
    private val events = ArrayList<CellRow>()
    private val filler = BlankCell()

    private fun fillDefaults(row: CellRow) {
        for (i in 0 until cellsPerRow) {
            row.cells[i] = defaultCell
        }
    }

    // Combines the cell already at a position with the event covering it; positions after
    // the event's first one get an EventDayPart, and overlapping cells are grouped.
    private fun mergeCell(pos: Int, start: Int, end: Int, left: Cell, right: Cell): Cell {
        // start and end are the clipped bounds: for an event 5..7, position 5 keeps the event
        // itself, while 6 and 7 get parts with offsets 1 and 2.
        val curCell = left
        val part = if (start != pos) {
            val eventDay = right as EventDay
            EventDayPart(eventDay, pos - right.start, right.row)
        } else right

        // An existing group just grows. An empty edge position is wrapped as merged, and a clash
        // with an occupied cell makes an unmerged group. An empty inner position takes the part
        // alone. Emptiness is tested with Cell.equals, so by start only.
        return if (curCell is MultiEventCell) {
            (curCell.events as MutableList<Cell>).add(part)
            curCell
        } else if (curCell == defaultCell && (end == pos || start == pos)) {
            val newCell = MultiEventCell(mutableListOf(part), true)
            newCell.row = part.row
            newCell
        } else if (curCell != defaultCell) {
            val newCell = MultiEventCell(mutableListOf(curCell), false)
            newCell.row = part.row
            newCell.events.add(part)
            newCell
        } else part
    }

    private fun requestRange(range: IntPair) {
        cellsDataRange = range
        loaded = true
        dataObserver.onDataRangeChanged(range)
    }

    fun requestRangeAround(center: Int) {
        requestRange(IntPair(center - halfWindow, center + halfWindow))
    }

    val rowCount: Int
        get() = events.size

    fun getLabel(row: Int): String = events[row].caption

    fun getCell(row: Int, column: Int): GridItem {
        return if (column in windowStart until windowStart + cellsPerRow) {
            events[row].cells[column - windowStart]
        } else {
            // A column inside the requested but not yet loaded range only shows the filler, so a
            // pending request is not sent again.
            if (column !in cellsDataRange.first until cellsDataRange.second) {
                requestRangeAround(column)
            }
            filler
        }
    }

    fun getCells(row: Int, first: Int, last: Int): Array<Cell> {
        if (
            first in windowStart until windowStart + cellsPerRow &&
            last in windowStart until windowStart + cellsPerRow
        ) {
            events[row].fillVisibleCells(first - windowStart, last - windowStart)
        } else {
            if (first !in cellsDataRange.first until cellsDataRange.second || last !in cellsDataRange.first until cellsDataRange.second) {
                requestRangeAround(first)
            }
            events[row].visibleCells.fill(filler)
        }
        return events[row].visibleCells
    }

    fun getRowSize(row: Int): Int = events[row].index

    // Accepts only the lines for the range last requested; cells are clipped to that range.
    fun applyLines(linesList: LinesList) {
        if (!loaded || linesList.rangeStart != cellsDataRange.first || linesList.rangeEnd != cellsDataRange.second) return
        var rowNum = 0
        for (line in linesList) {
            // Rows are reused in order and reset to defaultCell, and new ones are appended; none
            // are removed, so rowCount never drops.
            if (rowNum >= events.size) {
                events += CellRow(
                    line.position,
                    line.caption,
                    Array(cellsPerRow) { defaultCell },
                    Array(dayCount) { defaultCell }
                )
            } else fillDefaults(events[rowNum])
            val row = events[rowNum]
            for (cell in line) {
                // Clipping keeps pos - cellsDataRange.first within the row array for every covered
                // position.
                val start = if (cell.start < cellsDataRange.first) cellsDataRange.first else cell.start
                val end = if (cell.end >= cellsDataRange.second) cellsDataRange.second - 1 else cell.end
                for (pos in start..end) {
                    row.cells[pos - cellsDataRange.first] = mergeCell(
                        pos,
                        start,
                        end,
                        row.cells[pos - cellsDataRange.first],
                        cell
                    )
                }
            }
            rowNum++
        }
        windowStart = linesList.rangeStart
        loaded = false
    }

}
