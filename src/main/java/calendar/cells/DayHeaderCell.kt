/*
 * A header grid item holding weekday and day-of-month labels and drawing bounds.
 */
package calendar.cells

import android.graphics.RectF

class DayHeaderCell : GridItem {
    lateinit var dayOfWeek: String
    lateinit var dayOfMonth: String

    val bounds = RectF()
}
