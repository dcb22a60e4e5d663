/*
 * Drives BookingRepositoryDelegate over a ServerRequestSender against a BackendStub on a free
 * port, covering create, change, the refused change and status-3 deletion, plus a booking's photo
 * documents. Each test registers a new owner, puts the returned token into the sender's headers
 * and builds a BookingState filled with fixed values; toEntity() turns that state into the request
 * for every create and update. The id returned by create is written back into the state, so later
 * updates change that booking instead of adding a new one.
 */
package app.booking

import app.booking.model.BookingState
import app.booking.model.CalendarOptions
import app.booking.model.RentObjectsProvider
import app.booking.model.RoomItemCollector
import app.files.GetBookingDocImageFileUseCase
import app.files.SaveBookingDocImageFileUseCase
import app.net.ConnectionParams
import app.net.HttpResponse
import app.net.ServerConnection
import app.net.ServerConnectionIterator
import app.net.ServerRequestSender
import app.net.booking.BookingPhotoRemoteSource
import app.net.booking.RegistrationRemoteSource
import backend.BackendStub
import biz.fenrerel.domain.entity.UseCaseResult.Status
import biz.fenrerel.domain.entity.booking.toEntity
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.requests.UserRequest
import booking.facade.BookingRepositoryDelegate
import crypto.AesEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The full booking editor's server side: create, change, delete (status 3) and photo documents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingFullSaveTest {
    private val backend = BackendStub().start(0)
    private val sender = ServerRequestSender(
        hashMapOf(), HttpResponse.HttpMethod.POST, false, AesEncryptor("0123456789abcdef".toByteArray()),
        ServerConnectionIterator(1, listOf(ServerConnection("s", 1, backend.port))),
        ConnectionParams("127.0.0.1", "api/v9", backend.port, false)
    ).apply { setSubdomainEnabled(false) }
    /**
     * The booking repository and the photo source built later share this sender, so both carry the
     * token set in newBookingState.
     */
    private val bookings = BookingRepositoryDelegate(usecase.BookingRepository(sender, Dispatchers.Unconfined))

    @After
    fun stop() = backend.stop()

    // A fresh backend numbers the owner 1 and the company's single rent object 2.
    private fun newBookingState() = runBlocking {
        val auth = RegistrationRemoteSource(sender, Dispatchers.Unconfined).register(
            UserRequest.Registration("o@x.io", "Owner", "Co", listOf(UserRequest.RegObject("Room", 1)), null),
            DeviceFingerPrint("RU", "RU", "RU", 1, "ru", false, "1.0"))
        sender.headers["X-App-Token"] = auth.data!!.token
        BookingState(-1, 2, 0, 1, RentObjectsProvider(emptyList(), RoomItemCollector())).apply {
            // The end day 20003 lies after the start day 20000, which the server requires; the
            // test below shows 19999 being refused.
            dateDaysStart = 20000; dateDaysEnd = 20003; timeCheckIn = 28; timeCheckOut = 24
            nutritionState = CalendarOptions(1, null, 1); guestsCount = 2; payment = 300; prepayment = 100
            // 0xFFFF595E is a Long literal in Kotlin; toInt keeps its 32 bits as an ARGB colour,
            // which comes out as a negative Int.
            idRensaLia = 0; color = 0xFFFF595E.toInt(); message = "late arrival"
            clientFullName = "Ann"; clientContacts = "+100"
        }
    }

    @Test
    fun createChangeAndDeleteByStatus3() = runBlocking {
        val state = newBookingState()
        // The server answers a create with the new booking's id in idBooking.
        val created = bookings.createBooking(state.toEntity())
        assertEquals(Status.SUCCESS, created.status)
        // Without this the state keeps its starting id, and updates would not refer to the booking
        // just created.
        state.id = created.data!!.idBooking
        assertTrue(state.id > 0)

        // A longer stay and a higher payment are sent for the same id and accepted.
        state.dateDaysEnd = 20005; state.payment = 500
        assertEquals(Status.SUCCESS, bookings.updateBooking(state.toEntity()).status)
        // The server refuses a period that ends before it starts.
        state.dateDaysEnd = 19999
        assertEquals(Status.ERROR, bookings.updateBooking(state.toEntity()).status)

        // The end day is set back to a valid value before status 3 is sent, so this step checks
        // only the status change and not the date rule.
        state.dateDaysEnd = 20005; state.status = 3
        assertEquals(Status.SUCCESS, bookings.updateBooking(state.toEntity()).status)
    }

    @Test
    fun photoDocumentsAreSavedPerSlotAndLoadedBack() = runBlocking {
        val state = newBookingState()
        val id = bookings.createBooking(state.toEntity()).data!!.idBooking
        val photos = BookingPhotoRemoteSource(sender, Dispatchers.Unconfined)
        // Stores three bytes in slot 2 of the new booking; loading back uses the same slot and id.
        SaveBookingDocImageFileUseCase(photos).execute(2, id, byteArrayOf(1, 2, 3))

        val loaded = GetBookingDocImageFileUseCase(photos).execute(2, id)!!
        // The loaded document keeps its slot number and the exact bytes.
        assertEquals(2, loaded.pos)
        assertArrayEquals(byteArrayOf(1, 2, 3), loaded.data)
        // isNewUpdate is false on a document that was loaded from the server.
        assertEquals(false, loaded.isNewUpdate)
    }
}
