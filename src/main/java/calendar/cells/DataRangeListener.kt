package calendar.cells

import app.calendar.table.IntPair

/**
 * Told which day range (first..second) the grid wants data for.
 */
interface DataRangeListener {
    fun onDataRangeChanged(cellsDataRange: IntPair)
}
