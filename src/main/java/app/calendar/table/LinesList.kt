/*
 * Stores calendar lines in a map keyed by each line's span, iterated by key lookup; range bounds
 * are stored alongside.
 */
package app.calendar.table

class LinesList: Iterable<CalendarLine> {
    private val lines = HashMap<Int, CalendarLine>()

    var rangeStart = 0
        private set

    var rangeEnd = 0
        private set

    fun clear(){
        lines.clear()
    }

    /**
     * The key is the line's span, so adding a second line with an equal span throws.
     */
    fun addLine(lineCalendar: CalendarLine){
        if(lines.containsKey(lineCalendar.span))
            throw Exception("Key(position) is not unique in LinesList")
        lines[lineCalendar.span] = lineCalendar
    }

    override fun iterator(): Iterator<CalendarLine> {
        return LinesIterator()
    }

    fun setRange(start: Int, end: Int){
        rangeStart = start
        rangeEnd = end
    }

    private inner class LinesIterator(): Iterator<CalendarLine> {
        private var index = 0
        /**
         * Looks up keys 0, 1, 2… in turn, so keys must run from 0 to size - 1; a missing key makes
         * !! throw.
         */
        override fun next(): CalendarLine {
            return lines[index++]!!
        }

        override fun hasNext(): Boolean {
            return index < lines.size
        }

    }
}
