/*
 * A cell carrying a day index, offsets, flag and highlight state, and text with its words;
 * toString gives the text.
 */
package calendar.cells

abstract class DayCell(
    val dayIndex: Int,
    start: Int,
    end: Int,
    row: Int,
    val lineOffset: Int = 0,
    val extraOffset: Int = 0
) : Cell(start, end, row) {
    var isFlagged = false
    var isHighlighted = false

    abstract val text: String
    abstract val words: List<String>

    override fun toString(): String = text
}
