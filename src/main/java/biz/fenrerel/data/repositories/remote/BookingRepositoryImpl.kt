/*
 * Sends booking commands to a remote API and turns the replies into domain types. Each method
 * builds an ApiRequest from a command string and a params object, and creates a Gson TypeToken for
 * the expected ApiResponse shape. It passes both to the inherited get, then either wraps the
 * response with createUseCase or returns its result_data directly. The only shared state is the
 * time-zone offset read when the repository is built, which is sent with add and update requests.
 * Methods do not depend on each other, so no call order is required.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.network.dto.RequestParams
import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.DataAggregator
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.entity.booking.ListBookings
import biz.fenrerel.domain.entity.user.Agent
import biz.fenrerel.domain.requests.MainRequest
import biz.fenrerel.domain.requests.MainResponse
import com.google.gson.reflect.TypeToken
import network.HttpNetConnectionFactory
import repository.BookingRepository
import java.util.Calendar

class BookingRepositoryImpl(
    httpNetConnectionFactory: HttpNetConnectionFactory,
) : BaseRepository(httpNetConnectionFactory),
    BookingRepository {

    /**
     * TimeZone.rawOffset is the zone's standard offset in milliseconds and ignores daylight
     * saving; a zone at UTC+3 gives 10800000. It is read once here, so a later device zone change
     * is not picked up until a new instance is created.
     */
    private val timeZone = Calendar.getInstance().timeZone.rawOffset

    override suspend fun getCalendarBookingDays(year: Int, month: Int): UseCaseResult<ListBookings> {
        val apiRequest = ApiRequest(
            command = "get_calendar_booking_days",
            data = RequestParams.BookingDays(year, month),
        )
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson knows
        // to build ListBookings inside ApiResponse; a plain class reference would lose the type
        // argument to erasure.
        val containerType = object : TypeToken<ApiResponse<ListBookings>>() {}.type
        // The cast is unchecked because of erasure, and it relies on get having deserialized with
        // containerType.
        val result = get(apiRequest, containerType) as ApiResponse<ListBookings>
        return result.createUseCase()
    }

    override suspend fun getCompanyUsers(): List<Agent> {
        val apiRequest = ApiRequest(
            command = "get_list_users",
            data = Any(),
        )
        val containerType = object : TypeToken<ApiResponse<List<Agent>>>() {}.type
        val result = get(apiRequest, containerType)
        // Unlike the UseCaseResult methods, this signals failure by throwing: a null result_data
        // raises an Exception carrying the server's result_message, so callers must catch it.
        return result.result_data as List<Agent>? ?: throw Exception(result.result_message)
    }

    override suspend fun getRoomsAndUsers(): UseCaseResult<DataAggregator> {
        val apiRequest = ApiRequest(
            command = "get_data_lists",
            data = Any(),
        )
        val containerType = object : TypeToken<ApiResponse<DataAggregator>>() {}.type
        val result = get(apiRequest, containerType) as ApiResponse<DataAggregator>
        return result.createUseCase()
    }

    override suspend fun getBookingList(): List<Booking> {
        val apiRequest = ApiRequest(
            command = "get_list_full_booking",
            data = Any(),
        )
        val containerType = object : TypeToken<ApiResponse<List<Booking>>>() {}.type
        val result = get(apiRequest, containerType)
        // Same throw-on-null contract as getCompanyUsers: a missing list becomes an Exception with
        // result_message, not an empty list.
        return result.result_data as List<Booking>? ?: throw Exception(result.result_message)
    }

    override suspend fun getBookingById(id: Int): UseCaseResult<Booking> {
        val apiRequest = ApiRequest(
            command = "get_booking_by_id",
            data = MainRequest.BookingById(id),
        )
        val containerType = object : TypeToken<ApiResponse<Booking>>() {}.type
        val result = get(apiRequest, containerType) as ApiResponse<Booking>
        return result.createUseCase()
    }

    override suspend fun addFastBooking(booking: Booking): UseCaseResult<Unit> {
        // A fast booking sends only room, agent, calendar days, check-in/out times and the local
        // offset; a null message or clientContacts is sent as an empty string.
        val params = MainRequest.FastBooking(
            idRoom = booking.idRoom,
            idAgent = booking.idAgent,
            dateStartCal = booking.dateDaysStart,
            dateEndCal = booking.dateDaysEnd,
            tzOffset = timeZone,
            timeStart = booking.timeCheckIn,
            timeEnd = booking.timeCheckOut,
            note = booking.message.orEmpty(),
            receivedBy = booking.clientContacts.orEmpty(),
        )
        val apiRequest = ApiRequest(
            command = "add_booking",
            data = params,
        )
        val containerType = object : TypeToken<ApiResponse<Unit>>() {}.type
        val result = get(apiRequest, containerType) as ApiResponse<Unit>
        return result.createUseCase()
    }

    override suspend fun addFullBooking(booking: Booking): UseCaseResult<MainResponse.AddBooking> {
        // The full form adds begin/end timestamps, client name, status, guest count and payment
        // fields to the fast-booking data, with the same null-to-empty rule for the text fields.
        val params = MainRequest.FullBooking(
            id = booking.id,
            idRoom = booking.idRoom,
            idAgent = booking.idAgent,
            dateBeginTS = booking.dateBegin,
            dateEndTS = booking.dateEnd,
            tzOffset = timeZone,
            dateStartCal = booking.dateDaysStart,
            dateEndCal = booking.dateDaysEnd,
            timeStart = booking.timeCheckIn,
            timeEnd = booking.timeCheckOut,
            note = booking.message.orEmpty(),
            client = booking.clientFullName.orEmpty(),
            receivedBy = booking.clientContacts.orEmpty(),
            idStatus = booking.status,
            guests = booking.guestsCount,
            payment = booking.payment,
            prepayment = booking.prepayment,
        )
        val apiRequest = ApiRequest(
            command = "add_booking_full",
            data = params,
        )
        // Unlike the other writes, the reply here carries an AddBooking payload.
        val containerType = object : TypeToken<ApiResponse<MainResponse.AddBooking>>() {}.type
        val result = get(apiRequest, containerType) as ApiResponse<MainResponse.AddBooking>
        return result.createUseCase()
    }

    override suspend fun updateBooking(booking: Booking): UseCaseResult<Unit> {
        // The params are built exactly as in addFullBooking, including id. Only the command and
        // the Unit result differ, so a field change must be made in both places.
        val params = MainRequest.FullBooking(
            id = booking.id,
            idRoom = booking.idRoom,
            idAgent = booking.idAgent,
            dateBeginTS = booking.dateBegin,
            dateEndTS = booking.dateEnd,
            tzOffset = timeZone,
            dateStartCal = booking.dateDaysStart,
            dateEndCal = booking.dateDaysEnd,
            timeStart = booking.timeCheckIn,
            timeEnd = booking.timeCheckOut,
            note = booking.message.orEmpty(),
            client = booking.clientFullName.orEmpty(),
            receivedBy = booking.clientContacts.orEmpty(),
            idStatus = booking.status,
            guests = booking.guestsCount,
            payment = booking.payment,
            prepayment = booking.prepayment,
        )
        val apiRequest = ApiRequest(
            command = "upd_booking_agent",
            data = params,
        )
        val containerType = object : TypeToken<ApiResponse<Unit>>() {}.type
        val result = get(apiRequest, containerType) as ApiResponse<Unit>
        return result.createUseCase()
    }
}
