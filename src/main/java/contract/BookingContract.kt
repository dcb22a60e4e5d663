package contract

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.requests.MainResponse

/**
 * The booking store on the server: a quick booking, a full one (answered with its id) and an
 * agent's update of a stored booking.
 */
interface BookingContract {
    interface Store {
        suspend fun addBooking(booking: Booking): UseCaseResult<Unit>

        suspend fun updateBookingAgent(booking: Booking): UseCaseResult<Unit>

        suspend fun addFullBooking(booking: Booking): UseCaseResult<MainResponse.ResultId>
    }
}
