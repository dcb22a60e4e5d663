/*
 * Declares the server calls for one booking's changes. Each is a suspend function answering with a
 * UseCaseResult; createBooking carries a MainResponse.ResultId, the others Unit.
 */
package app.booking

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.requests.MainResponse

/**
 * Sends a booking's changes to the server.
 */
interface BookingRepository {
    suspend fun addBooking(booking: Booking): UseCaseResult<Unit>
    suspend fun createBooking(booking: Booking): UseCaseResult<MainResponse.ResultId>

    suspend fun updateBooking(booking: Booking): UseCaseResult<Unit>

    suspend fun deleteBooking(booking: Booking): UseCaseResult<Unit>
}
