/*
 * An empty cell whose span defaults to zero; the grid returns one as filler.
 */
package calendar.cells

class BlankCell(start: Int = 0, end: Int = 0) : Cell(start, end)
