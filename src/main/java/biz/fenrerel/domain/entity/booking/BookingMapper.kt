/*
 * Converts a Booking into a BookingItem2 or a BookingState, and converts a BookingState back into
 * a Booking. In Booking, nutrition is an int bit mask, and in CalendarOptions it is three nullable
 * flags: getNutritionState decodes the mask and toEntity rebuilds it. toState never reads
 * dateBegin or dateEnd, so a Booking passed through toState and then toEntity comes back with both
 * set to 0.
 */
package biz.fenrerel.domain.entity.booking

import app.booking.model.BookingItem2
import app.booking.model.BookingState
import app.booking.model.CalendarOptions
import app.booking.model.RentObjectsProvider
import biz.fenrerel.domain.entity.rent_objects.RentObject

// Each set bit of the nutrition mask becomes a non-null flag.
fun getNutritionState(nutrition: Int): CalendarOptions = CalendarOptions(
    if (nutrition and (1) == 1)  1 else null,
    if (nutrition and (1 shl 1) == (1 shl 1)) 1 else null,
    if (nutrition and (1 shl 2) == (1 shl 2)) 1 else null,
)

/**
 * Copies every field except idRoom, and uses the title unknown when rentObject or its title is
 * null.
 */
fun Booking.toBookingItem(rentObject: RentObject?) = BookingItem2(
    id = id,
    title = rentObject?.title ?: "unknown",
    idAgent = idAgent,
    dateBegin = dateBegin,
    dateEnd = dateEnd,
    status = status,
    dateDaysStart = dateDaysStart,
    dateDaysEnd = dateDaysEnd,
    message = message,
    clientFullName = clientFullName,
    clientContacts = clientContacts,
    payment = payment,
    prepayment = prepayment,
    timeCheckIn = timeCheckIn,
    timeCheckOut = timeCheckOut,
    guestsCount = guestsCount,
    idRensaLia = idRensaLia,
    color = color,
    nutrition = nutrition
)


/**
 * id, idRoom, idAgent, status and the provider go through the constructor, while the remaining
 * fields are assigned inside apply, so BookingState must expose those fields as writable
 * properties.
 */
fun Booking.toState(rentedObjectItems: RentObjectsProvider): BookingState {
    // Names the receiver because inside apply, this refers to the new BookingState, which would
    // shadow the Booking's fields.
    val booking = this
    return BookingState(
        id = booking.id,
        idRoom = booking.idRoom,
        idAgent = booking.idAgent,
        status = booking.status,
        rentObjectsProvider = rentedObjectItems
    ).apply {
        // toInt keeps only the low 32 bits of each Long day value, and toEntity widens them back
        // with toLong.
        dateDaysStart = booking.dateDaysStart.toInt()
        dateDaysEnd = booking.dateDaysEnd.toInt()
        timeCheckIn = booking.timeCheckIn
        timeCheckOut = booking.timeCheckOut
        message = booking.message
        clientFullName = booking.clientFullName
        clientContacts = booking.clientContacts
        payment = booking.payment
        prepayment = booking.prepayment
        guestsCount = booking.guestsCount
        idRensaLia = booking.idRensaLia
        color = booking.color
        // Bits above the third are ignored, so a mask of 8 gives three null flags and toEntity
        // then writes 0.
        nutritionState = getNutritionState(booking.nutrition)
    }
}


/**
 * dateBegin and dateEnd are always written as 0. A null nutritionState gives a mask of 0, and
 * breakfast plus dinner give 1 + 4 = 5.
 */
fun BookingState.toEntity(): Booking =
    Booking(
        id = id,
        idRoom = idRoom,
        idAgent = idAgent,
        status = status,
        dateDaysStart = dateDaysStart.toLong(),
        dateDaysEnd = dateDaysEnd.toLong(),
        dateBegin = 0,
        dateEnd = 0,
        message = message,
        clientFullName = clientFullName,
        clientContacts = clientContacts,
        payment = payment,
        prepayment = prepayment,
        timeCheckIn = timeCheckIn,
        timeCheckOut = timeCheckOut,
        guestsCount = guestsCount,
        idRensaLia = idRensaLia,
        color = color,
        // Packs the nutrition flags back into a bit mask.
        nutrition = this.nutritionState?.let {
            (if (it.breakfast != null) 1 else 0) +
                    (if (it.lunch != null) 2 else 0) +
                    (if (it.dinner != null) 4 else 0)
        } ?: 0
    )
