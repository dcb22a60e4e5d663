/*
 * Checks GetFullBookingListUseCase: it asks the booking repository once with GET_LIST_FULL_BOOKING
 * and gives each booking the title of its rent object from GetRentObjectsCacheUseCase. A failed
 * booking answer passes its status and message through with no data.
 */
package booking.facade

import app.booking.RensaLiaRepository
import app.booking.api.ApiAction
import app.data.DataWayMode
import app.rentobjects.GetRentObjectsCacheUseCase
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.UseCaseResult.Status
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.entity.rent_objects.RentObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The bookings list: every booking, with its rent object's title. */
class FullBookingListTest {
    /**
     * Records only the actions sent to requestToList; requestToSingle returns the status alone,
     * with no data.
     */
    private class Repo<E : app.booking.DomainEntity>(val answer: UseCaseResult<List<E>>) : RensaLiaRepository<E> {
        val actions = mutableListOf<Enum<*>>()
        override suspend fun requestToCache(request: Enum<*>, obj: Any?, dataWayMode: DataWayMode?) = answer
        override suspend fun requestToList(request: Enum<*>, obj: Any?, list: List<E>?, dataWayMode: DataWayMode?, force: Boolean) =
            answer.also { actions += request }
        override suspend fun requestToSingle(request: Enum<*>, obj: Any?, list: List<E>?, dataWayMode: DataWayMode?) =
            UseCaseResult<E>(status = answer.status)
    }

    /**
     * Only rent object 1 is known, so any other room id has no title.
     */
    private val rooms = GetRentObjectsCacheUseCase(Repo(UseCaseResult(data = listOf(RentObject(1, "Loft", "", 0, 0, 0, 0, 0)), status = Status.SUCCESS)))
    private fun booking(id: Int, room: Int) = Booking(id, room, 1, 0, 0, 1, 100L, 103L, null, "C$id", null, color = null, nutrition = 0)

    @Test
    fun allBookingsAreListedWithRoomTitlesAndAFailureKeepsItsMessage() = runBlocking {
        val repo = Repo(UseCaseResult(data = listOf(booking(5, 1), booking(6, 9)), status = Status.SUCCESS))
        val list = GetFullBookingListUseCase(repo, rooms).loadFullBookings()
        // Booking 6 is in room 9, so its title falls back to "unknown".
        assertEquals(listOf(5 to "Loft", 6 to "unknown"), list.data!!.map { it.id to it.title })
        assertEquals(ApiAction.GET_LIST_FULL_BOOKING, repo.actions.single())

        val failed = GetFullBookingListUseCase(Repo<Booking>(UseCaseResult(status = Status.ERROR, message = "offline")), rooms).loadFullBookings()
        assertEquals(Status.ERROR to "offline", failed.status to failed.message)
        // The failure result carries no list, not even an empty one.
        assertNull(failed.data)
    }
}
