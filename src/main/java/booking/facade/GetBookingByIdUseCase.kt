package booking.facade

import app.booking.RensaLiaRepository
import app.booking.api.ApiAction
import biz.fenrerel.domain.usecases.booking.params.BookingParams

class GetBookingByIdUseCase(private val dataManager: RensaLiaRepository) {


    /**
     * The third argument is null, and the result is returned without mapping.
     */
    suspend fun loadBookingById(bookingId: Int) =
        dataManager.fetchItem(ApiAction.GET_BOOKING_BY_ID, BookingParams.BookingById(bookingId), null)


}
