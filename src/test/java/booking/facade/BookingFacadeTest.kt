/*
 * Runs the booking use cases against FakeRepository instances that answer every request with one
 * fixed result. The tests check which ApiAction, parameters and DataWayMode each use case sends,
 * and how rent-object titles and selection are joined onto bookings. They also check that a failed
 * rent-object load stops the booking-state load before the booking is requested.
 */
package booking.facade

import app.booking.DomainEntity
import app.booking.RensaLiaRepository
import app.booking.api.ApiAction
import app.booking.model.BookingItem
import app.data.DataWayMode
import app.rentobjects.GetRentObjectsCacheUseCase
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.entity.rent_objects.RentObject
import biz.fenrerel.domain.usecases.booking.params.BookingParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class BookingFacadeTest {

    /** Answers every request with the given result and records the calls. */
    private class FakeRepository<E : DomainEntity>(private val list: UseCaseResult<List<E>>) : RensaLiaRepository<E> {
        /**
         * Each call adds one entry: the request, its parameter object and the DataWayMode, in that
         * order.
         */
        val calls = mutableListOf<List<Any?>>()
        override suspend fun requestToCache(request: Enum<*>, obj: Any?, dataWayMode: DataWayMode?) =
            list.also { calls += listOf(request, obj, dataWayMode) }
        override suspend fun requestToList(request: Enum<*>, obj: Any?, list: List<E>?, dataWayMode: DataWayMode?, force: Boolean) =
            this.list.also { calls += listOf(request, obj, dataWayMode) }
        /**
         * requestToSingle answers with the first item of the fixed list and copies its status and
         * message.
         */
        override suspend fun requestToSingle(request: Enum<*>, obj: Any?, list: List<E>?, dataWayMode: DataWayMode?) =
            UseCaseResult(data = this.list.data?.firstOrNull(), status = this.list.status, message = this.list.message)
                .also { calls += listOf(request, obj, dataWayMode) }
    }

    private fun booking(id: Int, room: Int) =
        Booking(id, room, 1, 0, 0, 1, 100L, 103L, null, "C$id", null, color = null, nutrition = 0)

    private val rooms = FakeRepository(UseCaseResult(data = listOf(RentObject(1, "Loft", "", 0, 0, 0, 0, 0)), status = UseCaseResult.Status.SUCCESS))
    /**
     * Booking 6 refers to room 9, which the rooms repository does not hold, so it exercises the
     * missing-room case.
     */
    private val bookings = FakeRepository(UseCaseResult(data = listOf(booking(5, 1), booking(6, 9)), status = UseCaseResult.Status.SUCCESS))

    @Test
    fun calendarDaysAreAskedForThePeriodAndGetTheirRoomTitles() = runBlocking {
        val result = GetBookingDaysUseCase(bookings, GetRentObjectsCacheUseCase(rooms)).loadBookingDays(100, 130)
        // Booking 6 has no matching rent object, so it gets "unknown".
        assertEquals(listOf("Loft", "unknown"), result.data!!.map { it.title })
        val (action, params, mode) = bookings.calls.single()
        assertEquals(ApiAction.GET_CALENDAR_BOOKING_DAYS_NEW, action)
        assertEquals(listOf(100, 130), (params as BookingParams.DaysPeriod).let { listOf(it.start_day, it.end_day) })
        // The calendar days request passes no DataWayMode.
        assertNull(mode)
    }

    @Test
    fun daysOfOneRentObjectComeFromTheLocalStore() = runBlocking {
        val result = GetDaysByRentObjectUseCase(bookings).loadDaysByRentObject(1, 100, 130)
        assertEquals(BookingItem(5, 1, 100, 103, 28, 24), result.data!!.first())
        // The third recorded value is the DataWayMode, which is LOCAL here.
        assertEquals(DataWayMode.LOCAL, bookings.calls.single()[2])
    }

    @Test
    fun bookingStateSelectsItsRoomAndStopsWhenRoomsFail() = runBlocking {
        val state = GetBookingStateUseCase(GetBookingByIdUseCase(bookings), GetRentObjectsCacheUseCase(rooms)).loadBookingState(5)
        // Booking 5 is in room 1, so the state selects rent object 1.
        assertEquals(1, state.data!!.rentObjectsProvider.selection.current!!.id)
        assertEquals(ApiAction.GET_BOOKING_BY_ID, bookings.calls.single()[0])

        val failing = FakeRepository<RentObject>(UseCaseResult(status = UseCaseResult.Status.ERROR, message = "offline"))
        val failed = GetBookingStateUseCase(GetBookingByIdUseCase(bookings), GetRentObjectsCacheUseCase(failing)).loadBookingState(5)
        assertSame(UseCaseResult.Status.ERROR, failed.status)
        assertEquals("offline", failed.message)
        // Still one call from the first load, so the failed load never asked for the booking after
        // the rooms failed.
        assertEquals(1, bookings.calls.size)
    }
}
