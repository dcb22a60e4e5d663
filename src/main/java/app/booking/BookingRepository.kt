package app.booking

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.Booking

/**
 * Sends a booking's changes to the server.
 */
interface BookingRepository {
    suspend fun addBooking(booking: Booking): UseCaseResult<Unit>

    suspend fun createBooking(booking: Booking): UseCaseResult<Unit>

    suspend fun updateBooking(booking: Booking): UseCaseResult<Unit>

    suspend fun deleteBooking(booking: Booking): UseCaseResult<Unit>
}
