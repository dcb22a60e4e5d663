/*
 * Loads the bookings of one rent object within a day period. It reduces each booking to a
 * BookingItem holding its id, status, start and end days, and check-in and check-out times.
 */
package booking.facade

import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking.Booking
import app.booking.api.ApiAction
import app.booking.model.BookingItem
import app.data.DataWayMode
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.usecases.booking.params.BookingParams

class GetDaysByRentObjectUseCase(private val dataManager: RensaLiaRepository<Booking>) {

    suspend fun loadDaysByRentObject(rentObjectId: Int, daysStart: Int, daysEnd: Int): UseCaseResult<List<BookingItem>?> {

        // Unlike the other booking requests here, this one passes DataWayMode.LOCAL as the fourth
        // argument.
        val result = dataManager.requestToList(
            ApiAction.GET_CALENDAR_BOOKING_DAYS_BY_RENT_OBJECT,
            BookingParams.DaysPeriodWithRentObject(rentObjectId, daysStart, daysEnd),
            null,
            DataWayMode.LOCAL
        )

        if (result.status == UseCaseResult.Status.SUCCESS) {
            val data = result.data
            val resultList = data?.map { booking ->
                BookingItem(booking.id, booking.status, booking.dateDaysStart.toInt(), booking.dateDaysEnd.toInt(), booking.timeCheckIn, booking.timeCheckOut)
            }
            return UseCaseResult(
                data = resultList,
                status = UseCaseResult.Status.SUCCESS
            )
        } else {
            // On failure, the status and message are passed through and no data is returned.
            return UseCaseResult(
                status = result.status,
                message = result.message
            )
        }

    }
}
