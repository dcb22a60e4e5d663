/*
 * A day cell whose text is the comment; its words are split on single spaces once, at
 * construction.
 */
package calendar.cells

open class EventDay(
    dayIndex: Int,
    start: Int,
    end: Int,
    lineOffset: Int,
    extraOffset: Int,
    private val comment: String,
    row: Int
) : DayCell(dayIndex, start, end, row, lineOffset, extraOffset) {
    override val text: String get() = comment
    override val words: List<String> = text.split(" ")
}
