/*
 * Holds a captioned, positioned line of calendar cells, kept in insertion order and iterated
 * directly.
 */
package app.calendar.table

import calendar.cells.Cell

class CalendarLine(val position : Int, val caption: String, span : Int = 0) : Iterable<Cell> {
    var span = span
        internal set

    private val cells = ArrayList<Cell>()

    fun clear(){
        cells.clear()
    }

    fun addCell(cell: Cell){
        cells.add(cell)
    }

    override fun iterator(): Iterator<Cell> {
        return cells.iterator()
    }
}
