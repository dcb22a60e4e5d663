/*
 * The continuation of an EventDay that starts offset columns later and shares its end, text and
 * words.
 */
package calendar.cells

class EventDayPart(
    val eventDay: EventDay,
    offset: Int,
    row: Int
) : DayCell(eventDay.dayIndex, eventDay.start + offset, eventDay.end, row) {
    override val text: String get() = eventDay.text
    override val words: List<String> get() = eventDay.words
}
