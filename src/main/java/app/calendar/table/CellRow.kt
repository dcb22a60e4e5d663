/*
 * Models one table row whose visible array is refilled from a slice of its cells.
 */
package app.calendar.table

import calendar.cells.Cell

class CellRow (val index : Int, val caption : String, val cells: Array<Cell>, val visibleCells: Array<Cell>) {

    /**
     * Both bounds are inclusive and copying starts at visibleCells[0], so visibleCells needs end -
     * start + 1 slots.
     */
    fun fillVisibleCells(start: Int, end: Int){
        var i = 0
        for (e in start .. end){
            visibleCells[i++] = cells[e]
        }
    }

}
