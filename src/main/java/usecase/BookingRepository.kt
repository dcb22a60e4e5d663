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
import contract.BookingContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.net.ServerRequestSender
import repository.BaseRepository
import java.util.Calendar

class BookingRepository(
    httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher
) : BaseRepository(httpNetConnectionFactory), BookingContract.Store {

    /**
     * Raw offset in milliseconds, ignoring daylight saving, read once when the repository is
     * built; UTC+3 gives 10800000. A later change of device time zone is not picked up.
     */
    private val timeZoneOffset: Int = Calendar.getInstance().timeZone.getRawOffset()

    /**
     * Runs on the injected dispatcher so the network call leaves the caller's context.
     */
    override suspend fun addBooking(
        booking: Booking
    ): UseCaseResult<Unit> = withContext(dispatcher) {
        // Only the day-level start and end dates are sent here; a null message, client name or
        // contacts is sent as an empty string.
        val dto = FastBookingDTO(
            idRoom = booking.idRoom,
            idAgent = booking.idAgent,
            dateBookingStart = booking.dateDaysStart,
            dateBookingFinish = booking.dateDaysEnd,
            timeZoneOffset = timeZoneOffset,
            timeCheckIn = booking.timeCheckIn,
            timeCheckOut = booking.timeCheckOut,
            message = booking.message.orEmpty(),
            clientFullName = booking.clientFullName.orEmpty(),
            clientContacts = booking.clientContacts.orEmpty(),
            idRensaLia = booking.idRensaLia
        )

        // The booking goes in the body list as its only element, with no request parameters.
        val apiRequest = ApiRequest(
            "add_booking",
            EmptyParams,
            listOf(dto)
        )
        // With Unit as payload only the response outcome matters; no data is read back.
        val type = object : TypeToken<ApiResponse<Unit>>() {}.type

        handleRequest<Unit>(apiRequest, type)
            .toResult()
    }

    override suspend fun updateBookingAgent(
        booking: Booking
    ): UseCaseResult<Unit> = withContext(dispatcher) {
        // Sends the same full field set as addFullBooking, only under a different action name.
        val dto = FullBookingDTO(
            id = booking.id,
            idRoom = booking.idRoom,
            idAgent = booking.idAgent,
            dateBegin = booking.dateBegin,
            dateEnd = booking.dateEnd,
            timeZoneOffset = timeZoneOffset,
            dateDaysStart = booking.dateDaysStart,
            dateDaysEnd = booking.dateDaysEnd,
            timeCheckIn = booking.timeCheckIn,
            timeCheckOut = booking.timeCheckOut,
            message = booking.message.orEmpty(),
            clientFullName = booking.clientFullName.orEmpty(),
            clientContacts = booking.clientContacts.orEmpty(),
            status = booking.status,
            guestsCount = booking.guestsCount,
            payments = booking.payment,
            prepayment = booking.prepayment,
            idRensaLia = booking.idRensaLia,
            color = booking.color,
            nutrition = booking.nutrition
        )

        val apiRequest = ApiRequest(
            "upd_booking_agent",
            EmptyParams,
            listOf(dto)
        )
        val type = object : TypeToken<ApiResponse<Unit>>() {}.type

        handleRequest<Unit>(apiRequest, type)
            .toResult()
    }

    override suspend fun addFullBooking(
        booking: Booking
    ): UseCaseResult<MainResponse.ResultId> = withContext(dispatcher) {
        val dto = FullBookingDTO(
            id = booking.id,
            idRoom = booking.idRoom,
            idAgent = booking.idAgent,
            dateBegin = booking.dateBegin,
            dateEnd = booking.dateEnd,
            timeZoneOffset = timeZoneOffset,
            dateDaysStart = booking.dateDaysStart,
            dateDaysEnd = booking.dateDaysEnd,
            timeCheckIn = booking.timeCheckIn,
            timeCheckOut = booking.timeCheckOut,
            message = booking.message.orEmpty(),
            clientFullName = booking.clientFullName.orEmpty(),
            clientContacts = booking.clientContacts.orEmpty(),
            status = booking.status,
            guestsCount = booking.guestsCount,
            payments = booking.payment,
            prepayment = booking.prepayment,
            idRensaLia = booking.idRensaLia,
            color = booking.color,
            nutrition = booking.nutrition
        )

        val apiRequest = ApiRequest(
            "add_booking_full",
            EmptyParams,
            listOf(dto)
        )
        // Unlike the other calls, this response is parsed with a ResultId payload rather than
        // Unit.
        val type = object : TypeToken<ApiResponse<MainResponse.ResultId>>() {}.type

        handleRequest<MainResponse.ResultId>(apiRequest, type)
            .toResult()
    }

}
