/*
 * Requests the bookings for a day period with the same calendar-days action as
 * GetBookingDaysUseCase, but returns the raw result without attaching rent objects.
 */
package booking.facade

import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking.Booking
import app.booking.api.ApiAction
import biz.fenrerel.domain.usecases.booking.params.BookingParams

class GetCalendarBookingDaysUseCase(private val dataManager: RensaLiaRepository<Booking>) {

    suspend fun loadCalendarBookingDays(daysStart: Int, daysEnd: Int) = dataManager.requestToList(
        ApiAction.GET_CALENDAR_BOOKING_DAYS_NEW,
        BookingParams.DaysPeriod(daysStart, daysEnd),
        null
    )

}
