/*
 * Gets bookings from the server through the shared remote repository base, passing it the request
 * sender and a BookingDtoMapper to convert between BookingDto and Booking.
 */
package biz.fenrerel.data.data_managers.booking.repository

import app.net.ServerRequestSender
import biz.fenrerel.data.dto.booking.BookingDto
import biz.fenrerel.data.mappers.BookingDtoMapper
import biz.fenrerel.data.repositories.remote._base.BaseRemoteRepository
import biz.fenrerel.domain.entity.booking.Booking

class BookingRemoteRepository(httpNetConnectionFactory: ServerRequestSender) : BaseRemoteRepository<Booking, BookingDto>(httpNetConnectionFactory, dtoMapper = BookingDtoMapper()){
}
