/*
 * A cell with only a column span, both ends defaulting to zero.
 */
package calendar.cells

class SpacerCell(start: Int = 0, end: Int = 0) : Cell(start, end)
