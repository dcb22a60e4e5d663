/*
 * Builds the booking list for a day period by pairing each booking from the calendar-days request
 * with its rent object from the cached rent-object list. The cache is read first and the bookings
 * are requested after it. Only the status of the bookings request decides success.
 */
package booking.facade

import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking.Booking
import app.booking.api.ApiAction
import app.rentobjects.GetRentObjectsCacheUseCase
import app.booking.model.BookingItem2
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.toBookingItem
import biz.fenrerel.domain.usecases.booking.params.BookingParams

class GetBookingDaysUseCase(private val dataManager: RensaLiaRepository<Booking>,private val getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase) {

    suspend fun loadBookingDays(periodStart: Int, periodEnd: Int): UseCaseResult<List<BookingItem2>?> {
        // The status of the cache result is not checked. If its data is null, every booking below
        // is converted with a null rent object.
        val resultTask = getRentObjectsCacheUseCase()
        val rentObjects = resultTask.data

        val result = dataManager.requestToList(
            ApiAction.GET_CALENDAR_BOOKING_DAYS_NEW,
            BookingParams.DaysPeriod(periodStart, periodEnd),
            null
        )

        if (result.status == UseCaseResult.Status.SUCCESS) {
            val data = result.data
            val resultList = data?.map { booking ->
                val rentObject = rentObjects?.firstOrNull { it.id == booking.idRoom }
                booking.toBookingItem(rentObject)
            }
            return UseCaseResult(
                data = resultList,
                status = UseCaseResult.Status.SUCCESS
            )
        } else {
            return UseCaseResult(
                status = result.status,
                message = result.message
            )
        }

    }
}
