/*
 * A cell that groups several cells placed at one grid position.
 */
package calendar.cells

class MultiEventCell(
    val events: MutableList<Cell>,
    private val merged: Boolean = false
) : Cell()
