/*
 * Expands a booking's start and end day counts into calendar-view days, one for each day from
 * start up to but not including end.
 */
package biz.fenrerel.app

import booking.BookingItem
import app.calendar.CalendarDate
import com.haibin.calendarview.Calendar

fun getCalendarDays(bookingItem: BookingItem): List<Calendar> {
    return createCalendarDays(bookingItem)
}

private fun createCalendarDays(bookingItem: BookingItem): List<Calendar> {
    val calendarDate = CalendarDate()
    calendarDate.setDayCount(bookingItem.start)
    // The range is half-open: start 10 and end 13 yield three days; an end not above start yields
    // an empty list.
    return (0..<(bookingItem.end - bookingItem.start)).map {
        val calenderDay = Calendar()
        calenderDay.S(calendarDate.year)
        calenderDay.K(calendarDate.month)
        calenderDay.D(calendarDate.day)
        // The shared cursor advances only after its fields are copied, so each element gets the
        // next consecutive date.
        calendarDate.addDays(1)
        calenderDay
    }
}
