/*
 * Books through BookingRepository and reads period totals through GetReportDaysUseCase, against a
 * BackendStub on a local port. Setup registers an owner with one rent object over raw HTTP, stores
 * that object's id in room, and builds a ServerRequestSender with the token. JUnit gives each test
 * a new instance and so a new stub.
 */
package usecase

import app.net.ConnectionParams
import app.net.HttpResponse
import app.net.ServerConnection
import app.net.ServerConnectionIterator
import app.net.ServerRequestSender
import backend.BackendStub
import biz.fenrerel.data.dto.DaysPeriodDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport
import booking.facade.GetReportDaysUseCase
import com.google.gson.JsonParser
import crypto.AesEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** Quick booking (add_booking) and the short report of a period, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingAndReportServerTest {
    private val backend = BackendStub()
    private lateinit var sender: ServerRequestSender
    private var room = 0

    /**
     * Unlike returning the full reply, this returns only its result_data element.
     */
    private fun post(json: String, token: String? = null) =
        (URL("http://127.0.0.1:${backend.port}/api/v9").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            token?.let { setRequestProperty("X-App-Token", it) }
            outputStream.use { it.write(json.toByteArray()) }
            JsonParser.parseString(inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject["result_data"]
        }

    @Before
    fun start() {
        backend.start(0)
        val token = post("""{"action":"registration","params":{"login":"o@b.c","nameCompany":"Co",
            "regObjects":[{"name":"Loft","amount":1}]}}""").asJsonObject["token"].asString
        // get_data_lists lists the active rent objects under room, so index 0 is the Loft
        // registered just above.
        room = post("""{"action":"get_data_lists","params":{}}""", token).asJsonObject["room"].asJsonArray[0]
            .asJsonObject["id"].asInt
        sender = ServerRequestSender(hashMapOf("X-App-Token" to token), HttpResponse.HttpMethod.POST, false,
            AesEncryptor("0123456789abcdef".toByteArray()),
            ServerConnectionIterator(1, listOf(ServerConnection("s", 1, backend.port))),
            ConnectionParams("127.0.0.1", "api/v9", backend.port, false)).apply { setSubdomainEnabled(false) }
    }

    @After
    fun stop() = backend.stop()

    private fun booking(start: Long, end: Long, payment: Int, prepayment: Int) = Booking(0, room, 0, 0, 0, 1, start, end,
        "note", "Ann", "+100", payment, prepayment, color = null, nutrition = 0)

    /**
     * A getter, so each use builds a new use case. The lambda maps the period to the DaysPeriodDTO
     * that the repository sends.
     */
    private val reports get() = GetReportDaysUseCase(ReportRepository(sender, Dispatchers.Unconfined) {
        (it as DaysPeriodForReport).let { p -> DaysPeriodDTO(p.startDay, p.endDay) }
    })

    @Test
    fun quickBookingIsSavedAndCountedInTheReportOfItsPeriodOnly() = runBlocking {
        val bookings = BookingRepository(sender, Dispatchers.Unconfined)
        assertEquals(UseCaseResult.Status.SUCCESS, bookings.addBooking(booking(100, 103, 0, 0)).status)
        assertEquals(UseCaseResult.Status.SUCCESS, bookings.createBooking(booking(102, 104, 500, 200)).status)

        // Days 101..102 overlap both bookings: 100..103 spans the period and 102..104 starts
        // inside it. So the count is 2, and the sums are those of the second booking only, 500 and
        // 200.
        val report = reports.loadReportDays(101, 102).data!!
        assertEquals(listOf(2, 500, 200), listOf(report.count, report.payment, report.prepayment))
        // Both bookings end before day 105, so none falls in 105..110.
        assertEquals(0, reports.loadReportDays(105, 110).data!!.count)
    }

    @Test
    fun quickBookingEndingBeforeItsStartIsRefused() = runBlocking {
        // The end day 100 lies before the start day 103, which the stub refuses with The booking
        // ends before it starts.
        val result = BookingRepository(sender, Dispatchers.Unconfined).addBooking(booking(103, 100, 0, 0))
        assertEquals(UseCaseResult.Status.ERROR, result.status)
        // The refused booking must not show up even in a wide period around its days.
        assertEquals(0, reports.loadReportDays(90, 110).data!!.count)
    }
}
