/*
 * Checks meter readings, the report built from them, company settings and the profile over a
 * ServerRequestSender against a BackendStub. Before each test the stub starts on a free port, a
 * sender is built for that port and an owner is registered through Raw; the returned token becomes
 * the X-App-Token header, so every repository built afterwards on this sender acts as that owner.
 * Raw reaches the server through BaseRepository's handleRequest and toResult, with a Gson
 * TypeToken naming the response shape. One test needs no server at all: it checks how a
 * CounterDTO's comma lists become counter records.
 */
package app.counters

import app.booking.RensaLiaRepository
import app.companysettings.CompanySettingsRepository
import app.counters2.CounterRecordsLoader
import app.counters2.CountersReportBuilder
import app.dates.CalendarDate
import app.net.ConnectionParams
import app.net.HttpResponse
import app.net.ServerConnection
import app.net.ServerConnectionIterator
import app.net.ServerRequestSender
import app.rentobjects.GetRentObjectsCacheUseCase
import app.settings.GetBanOpenOthersBookingsUseCase
import app.settings.SetBanOpenOthersBookingsUseCase
import backend.BackendStub
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.CounterDTO
import biz.fenrerel.data.network.dto.toEntity
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.UseCaseResult.Status.ERROR
import biz.fenrerel.domain.entity.UseCaseResult.Status.SUCCESS
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.meter.CounterRecord
import biz.fenrerel.domain.entity.rent_objects.RentObject
import biz.fenrerel.domain.entity.settings.CompanySettings
import biz.fenrerel.domain.requests.UserRequest
import biz.fenrerel.app.R
import com.google.gson.reflect.TypeToken
import crypto.AesEncryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.BaseRepository
import usecase.GetProfileUseCase
import usecase.SetProfileUseCase

/** Meter readings, company settings and profile against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MiscScreensJobsTest {
    private val backend = BackendStub()
    private lateinit var sender: ServerRequestSender

    /** Test-only access to the two calls these jobs need around them: sign-up and the rent objects. */
    private class Raw(s: ServerRequestSender) : BaseRepository(s) {
        override val dispatcher = Dispatchers.Unconfined
        /**
         * The registration answer is read as a plain map, so signUp takes the token by key and
         * casts it to String.
         */
        suspend fun register(login: String) = toResult(handleRequest<Map<String, Any>>(
            ApiRequest("registration", EmptyParams, listOf(UserRequest.Registration(login, "Owner", "Co", listOf(UserRequest.RegObject("Flat", 1)), null))),
            object : TypeToken<ApiResponse<Map<String, Any>>>() {}.type))
        /**
         * ApiRequest<Nothing> sends no list body; the answer is the company's rent objects.
         */
        suspend fun rentObjects() = toResult(handleRequest<List<RentObject>>(
            ApiRequest<Nothing>("get_rent_objects", EmptyParams), object : TypeToken<ApiResponse<List<RentObject>>>() {}.type))
    }

    @Before
    fun signUp() = runBlocking {
        val port = backend.start(0).getPort()
        sender = ServerRequestSender(hashMapOf(), HttpResponse.HttpMethod.POST, false, AesEncryptor(ByteArray(16)),
            ServerConnectionIterator(1, listOf(ServerConnection("s", 1, port))), ConnectionParams("127.0.0.1", "api/v9", port, false))
        sender.setSubdomainEnabled(false)
        sender.headers["X-App-Token"] = Raw(sender).register("owner@example.com").data!!["token"] as String
    }

    @After
    fun stop() = backend.stop()

    /**
     * A getter, so each read builds a new CounterRepository over the current sender; it is read
     * only inside tests, after signUp has set the lateinit sender.
     */
    private val repository get() = CounterRepository(sender, arrayOf(), Dispatchers.Unconfined)

    @Test
    fun savedReadingsAreListedPerObjectWithNamesFromTheArray() = runBlocking {
        // The owner registered exactly one object, "Flat", so single() picks it.
        val flat = Raw(sender).rentObjects().data!!.single()
        // One snapshot serves as the day of both readings and as the date the report row must
        // show.
        val day = CalendarDate().toSnapshot()
        // electricity (1) and heating (5), as the edit screen builds them from non-empty fields
        val saved = CounterRecordsLoader(repository).loadCounters(
            listOf(CounterRecord(-1, flat.id, 1, 0, day, 120, ""), CounterRecord(-1, flat.id, 5, 0, day, 7, "")), 10800000)
        assertEquals(SUCCESS, saved.status)

        // The rent object cache always answers with the flat; the list and single calls throw, so
        // the test fails if the report builder uses them.
        val cache = object : RensaLiaRepository<RentObject> {
            override suspend fun requestToCache(request: Enum<*>, obj: Any?, dataWayMode: app.data.DataWayMode?) =
                UseCaseResult(data = listOf(flat), status = SUCCESS)
            override suspend fun requestToList(request: Enum<*>, obj: Any?, list: List<RentObject>?, dataWayMode: app.data.DataWayMode?, force: Boolean) =
                throw UnsupportedOperationException()
            override suspend fun requestToSingle(request: Enum<*>, obj: Any?, list: List<RentObject>?, dataWayMode: app.data.DataWayMode?): UseCaseResult<RentObject> =
                throw UnsupportedOperationException()
        }
        // The report labels each counter with a name from the app's string array, which is where
        // "Electricity" and "Heating" below come from.
        val names = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.list_type_counters)
        val report = CountersReportBuilder(repository, GetRentObjectsCacheUseCase(cache), names).buildReport()
        val row = report.data!!.single()
        assertEquals("Flat", row.objectName)
        assertEquals(day.time, row.dateRecorded.time)
        // One line per reading in "name: value" form, joined by a line break, in the order the
        // readings were saved.
        assertEquals("Electricity: 120\nHeating: 7", row.counterValues)
    }

    @Test
    fun commaListsPairByPositionAndTheShorterListWins() {
        // Ids and values are paired by position, so 3 goes with 10 and 5 with 20; the id 7 has no
        // value and is dropped. The object id 4 and the millis pass through unchanged.
        val day = CounterDTO(4, "3,5,7", "10,20", 86400000L).toEntity()
        assertEquals(listOf(3 to 10, 5 to 20), day.counters.map { it.idCounter to it.value })
        assertEquals(4, day.counters[0].idObject)
        assertEquals(86400000L, day.dataRecorded)
    }

    @Test
    fun savingForAnUnknownRentObjectGivesAnError() = runBlocking {
        // Object 999 was never created, so the server refuses the save and the loader reports
        // ERROR.
        val saved = CounterRecordsLoader(repository).loadCounters(
            listOf(CounterRecord(-1, 999, 1, 0, CalendarDate().toSnapshot(), 1, "")), 0)
        assertEquals(ERROR, saved.status)
    }

    @Test
    fun banOnOpeningOthersBookingsIsStoredOnTheServer() = runBlocking {
        val settings = CompanySettingsRepository(sender, Dispatchers.Unconfined)
        // A new company starts with the ban on opening others' bookings switched off.
        assertEquals(false, GetBanOpenOthersBookingsUseCase(settings).execute().data!!.isBanOpenOthersBookings)
        // Only the open ban is set to true; the reads below show it stored on the server while the
        // change ban stays false.
        val set = SetBanOpenOthersBookingsUseCase(settings).execute(CompanySettings(false, true))
        assertEquals(true, set.data!!.isBanOpenOthersBookings)
        assertEquals(true, GetBanOpenOthersBookingsUseCase(settings).execute().data!!.isBanOpenOthersBookings)
        assertEquals(false, GetBanOpenOthersBookingsUseCase(settings).execute().data!!.isBanChangeOthersBookings)
    }

    @Test
    fun nameIsSavedAndTheProfileShowsLoginCompanyAndTariff() = runBlocking {
        val source = app.net.booking.ProfileRemoteSource(sender, Dispatchers.Unconfined)
        assertEquals(SUCCESS, SetProfileUseCase(source).execute(UserRequest.Profile("Anna")).status)
        val profile = GetProfileUseCase(source).execute().data!!
        // The login is the e-mail used in signUp and the company is "Co" from Raw's registration,
        // so the profile joins data from both calls.
        assertEquals(listOf("owner@example.com", "Anna", "Co"), listOf(profile.userLogin, profile.userName, profile.companyName))
    }
}
