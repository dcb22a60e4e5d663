/*
 * Checks the mappers between domain entities, Room rows, request DTOs and the booking edit state.
 * They cover round trips of Booking and RentObject through their Dbo mappers, and the nutrition
 * bit mask being split into meals and rebuilt. They also cover titles for list rows and the field
 * names that request objects carry.
 */
package biz.fenrerel.data.mappers

import app.booking.model.RentObjectsProvider
import app.booking.model.RoomItemCollector
import biz.fenrerel.data.data_managers.booking.database.BookingDbo
import biz.fenrerel.data.dto.company_settings.toDTO
import biz.fenrerel.data.network.dto.toDTO
import biz.fenrerel.data.network.dto.toRequest
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.entity.booking.toBookingItem
import biz.fenrerel.domain.entity.booking.toEntity
import biz.fenrerel.domain.entity.booking.toState
import biz.fenrerel.domain.entity.reg.RegistrationObject
import biz.fenrerel.domain.entity.rent_objects.RentObject
import biz.fenrerel.domain.entity.settings.CompanySettings
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MappersTest {

    /**
     * Positional Booking: the two day values are 19000 and 19003, nutrition is 5, idRensaLia is 4
     * and the color is 0xFF0000.
     */
    private val booking = Booking(7, 3, 2, 1_000L, 2_000L, 1, 19000L, 19003L, "note", "Ann", "+7", 500, 100, 30, 22, 2, 4, 0xFF0000, 5)

    @Test
    fun bookingRowsKeepEveryColumnAndTheIdAsSuperId() {
        val mapper = BookingDboMapper()
        // entityToData copies every value in the same order, so the row equals a BookingDbo built
        // from the same arguments.
        val dbo = mapper.entityToData(booking)!!
        assertEquals(BookingDbo(7, 3, 2, 1_000L, 2_000L, 1, 19000L, 19003L, "note", "Ann", "+7", 500, 100, 30, 22, 2, 4, 0xFF0000, 5), dbo)
        val back = mapper.dataToEntity(dbo)!!
        assertEquals(listOf(7, 3, 5, 4), listOf(back.id, back.idRoom, back.nutrition, back.idRensaLia))
        // A null row maps to null, not to an exception.
        assertNull(mapper.dataToEntity(null))
    }

    @Test
    fun rentObjectsStoreTheDeletionDateAsMillisAndSendTypeAsTypeHousing() {
        val ro = RentObject(9, "Loft", "Main st", 80, 2, 3, 4, 6, Date(1234L))
        val dbo = RentObjectDboMapper().entityToData(ro)!!
        assertEquals(listOf(2, 3, 6), listOf(dbo.type_housing, dbo.num_rooms, dbo.sort_idx))
        // The Date becomes its epoch milliseconds in date_del.
        assertEquals(1234L, dbo.date_del)
        assertEquals(6, RentObjectDboMapper().dataToEntity(dbo)!!.sortIdx)
        val dto = ro.toDTO()
        assertEquals(listOf(2, 3), listOf(dto.type_housing, dto.num_rooms))
    }

    @Test
    fun nutritionMaskBecomesMealsAndBack() {
        // No rent objects are given, so only the booking's own values reach the state.
        val state = booking.toState(RentObjectsProvider(emptyList(), RoomItemCollector()))
        // mask 5 = breakfast (1) + dinner (4)
        assertEquals(listOf(1, null, 1), state.nutritionState!!.let { listOf(it.breakfast, it.lunch, it.dinner) })
        assertEquals(listOf(19000, 19003, 4), listOf(state.dateDaysStart, state.dateDaysEnd, state.idRensaLia))
        // Setting lunch adds bit 2, so the mask becomes 1 + 2 + 4 = 7.
        state.nutritionState!!.lunch = 1
        val entity = state.toEntity()
        assertEquals(7, entity.nutrition)
        // The state keeps days only; the millisecond dates go out as 0.
        assertEquals(listOf(0L, 0L, 19000L), listOf(entity.dateBegin, entity.dateEnd, entity.dateDaysStart))
    }

    @Test
    fun listRowsTakeTheRentObjectTitle() {
        assertEquals("Loft", booking.toBookingItem(RentObject(3, "Loft", "", 0, 0, 0, 0, 0)).title)
        // Without a rent object, the row title falls back to "unknown".
        assertEquals("unknown", booking.toBookingItem(null).title)
    }

    @Test
    fun requestObjectsUseTheServerFieldNames() {
        // The third constructor value travels as the request's amount.
        assertEquals(4, RegistrationObject("Flat", true, 4).toRequest().amount)
        val dto = CompanySettings(isBanChangeOthersBookings = true, isBanOpenOthersBookings = false).toDTO()
        assertTrue(dto.isBanChangeOthersBookings && !dto.isBanOpenOthersBookings)
    }
}
