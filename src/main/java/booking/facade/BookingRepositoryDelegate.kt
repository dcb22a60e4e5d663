/*
 * Implements BookingUseCase by forwarding add, create, update and delete unchanged to the wrapped
 * BookingRepository, so callers reach the repository through the use-case interface.
 */
package booking.facade

import app.booking.BookingRepository
import biz.fenrerel.domain.entity.booking.Booking

class BookingRepositoryDelegate(private val repository: BookingRepository) : BookingUseCase {

    override suspend fun addBooking(booking: Booking) = repository.addBooking(booking)

    override suspend fun createBooking(booking: Booking) = repository.createBooking(booking)

    override suspend fun updateBooking(booking: Booking) = repository.updateBooking(booking)

    override suspend fun deleteBooking(booking: Booking) = repository.deleteBooking(booking)

}
