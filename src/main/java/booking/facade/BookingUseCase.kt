package booking.facade

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.requests.MainResponse

/**
 * Saving side of the booking editors: a new booking is created, a stored one updated; a deleted
 * booking is an update with status 3.
 */
interface BookingUseCase {
    /** A quick booking from the fast form (server action add_booking). */
    suspend fun addBooking(booking: Booking): UseCaseResult<Unit>
    suspend fun createBooking(booking: Booking): UseCaseResult<MainResponse.ResultId>

    suspend fun updateBooking(booking: Booking): UseCaseResult<Unit>

    suspend fun deleteBooking(booking: Booking): UseCaseResult<Unit>
}
