/*
 * Sends booking changes to a server as named actions and returns each outcome as a UseCaseResult.
 * Every method builds a transfer object from a Booking and makes it the single item of an
 * ApiRequest with EmptyParams. It passes that request, together with a Gson type token, to the
 * inherited handleRequest and converts the response with toResult. All of this runs inside
 * withContext on the injected dispatcher. Every request carries the same time zone offset, which
 * is read once when the repository is built.
 */
package usecase

import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.booking.FastBookingDTO
import biz.fenrerel.data.dto.booking.FullBookingDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.requests.MainResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.net.ServerRequestSender
import repository.BaseRepository
import java.util.Calendar

class BookingRepository(
    httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher
) : BaseRepository(httpNetConnectionFactory), app.booking.BookingRepository {

    /**
     * getRawOffset gives the default zone's standard offset in milliseconds, with daylight saving
     * left out. For example, UTC+3 gives 10800000. It is read once per instance, so a later change
     * of the device zone is not picked up.
     */
    private val timeZoneOffset: Int = Calendar.getInstance().timeZone.getRawOffset()

    override suspend fun addBooking(
        booking: Booking
    ): UseCaseResult<Unit> = withContext(dispatcher) {
        // This short form has no id, status, guest count, payment, colour or nutrition fields,
        // unlike the FullBookingDTO that createBooking and updateBooking send. A null message or
        // null tenant field is sent as an empty string instead of null.
        val dto = FastBookingDTO(
            id_room = booking.idRoom,
            id_agent = booking.idAgent,
            date_start = booking.dateDaysStart,
            date_end = booking.dateDaysEnd,
            time_zone_offset = timeZoneOffset,
            time_check_in = booking.timeCheckIn,
            time_check_out = booking.timeCheckOut,
            message = booking.message.orEmpty(),
            tenant_fullname = booking.clientFullName.orEmpty(),
            tenant_contacts = booking.clientContacts.orEmpty(),
            id_booking_source = booking.idRensaLia
        )

        // The action name selects the server operation. The booking goes in the list payload, not
        // in the parameters.
        val apiRequest = ApiRequest(
            "add_booking",
            EmptyParams,
            listOf(dto)
        )
        // An anonymous TypeToken subclass keeps the generic argument ApiResponse<Unit> at runtime,
        // which Gson needs to parse the response. A plain class literal would lose that argument
        // to erasure.
        val type = object : TypeToken<ApiResponse<Unit>>() {}.type

        handleRequest<Unit>(apiRequest, type)
            .toResult()
    }

    override suspend fun updateBooking(
        booking: Booking
    ): UseCaseResult<Unit> = withContext(dispatcher) {
        // Sends the same full field set as createBooking, only under a different action name.
        val dto = FullBookingDTO(
            id = booking.id,
            id_room = booking.idRoom,
            id_agent = booking.idAgent,
            date_period_with = booking.dateBegin,
            date_period_to = booking.dateEnd,
            time_zone_offset = timeZoneOffset,
            date_start = booking.dateDaysStart,
            date_end = booking.dateDaysEnd,
            time_check_in = booking.timeCheckIn,
            time_check_out = booking.timeCheckOut,
            message = booking.message.orEmpty(),
            tenant_fullname = booking.clientFullName.orEmpty(),
            tenant_contacts = booking.clientContacts.orEmpty(),
            status = booking.status,
            guests_count = booking.guestsCount,
            payment = booking.payment,
            prepayment = booking.prepayment,
            id_booking_source = booking.idRensaLia,
            color = booking.color,
            nutrition = booking.nutrition
        )

        // deleteBooking also reaches the server through this action, because it delegates to this
        // method.
        val apiRequest = ApiRequest(
            "upd_booking_agent",
            EmptyParams,
            listOf(dto)
        )
        val type = object : TypeToken<ApiResponse<Unit>>() {}.type

        handleRequest<Unit>(apiRequest, type)
            .toResult()
    }

    override suspend fun createBooking(
        booking: Booking
    ): UseCaseResult<MainResponse.ResultId> = withContext(dispatcher) {
        // The existing id is sent here as well. Only the action name and the expected result type
        // differ from updateBooking.
        val dto = FullBookingDTO(
            id = booking.id,
            id_room = booking.idRoom,
            id_agent = booking.idAgent,
            date_period_with = booking.dateBegin,
            date_period_to = booking.dateEnd,
            time_zone_offset = timeZoneOffset,
            date_start = booking.dateDaysStart,
            date_end = booking.dateDaysEnd,
            time_check_in = booking.timeCheckIn,
            time_check_out = booking.timeCheckOut,
            message = booking.message.orEmpty(),
            tenant_fullname = booking.clientFullName.orEmpty(),
            tenant_contacts = booking.clientContacts.orEmpty(),
            status = booking.status,
            guests_count = booking.guestsCount,
            payment = booking.payment,
            prepayment = booking.prepayment,
            id_booking_source = booking.idRensaLia,
            color = booking.color,
            nutrition = booking.nutrition
        )

        val apiRequest = ApiRequest(
            "add_booking_full",
            EmptyParams,
            listOf(dto)
        )
        // Unlike the other calls, this one expects a body holding a MainResponse.ResultId, and
        // toResult passes that value back to the caller.
        val type = object : TypeToken<ApiResponse<MainResponse.ResultId>>() {}.type

        handleRequest<MainResponse.ResultId>(apiRequest, type)
            .toResult()
    }

    // A deletion is an update of a booking whose status the caller has set to 3.
    override suspend fun deleteBooking(booking: Booking): UseCaseResult<Unit> = updateBooking(booking)
}
