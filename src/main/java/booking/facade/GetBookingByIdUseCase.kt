/*
 * Loads one booking by id through the booking data repository with the single-result
 * GET_BOOKING_BY_ID request, and returns that result unchanged.
 */
package booking.facade

import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking.Booking
import app.booking.api.ApiAction
import biz.fenrerel.domain.usecases.booking.params.BookingParams

class GetBookingByIdUseCase(private val dataManager: RensaLiaRepository<Booking>) {


    suspend fun loadBookingById(bookingId: Int) =
        dataManager.requestToSingle(ApiAction.GET_BOOKING_BY_ID, BookingParams.BookingById(bookingId), null)


}
