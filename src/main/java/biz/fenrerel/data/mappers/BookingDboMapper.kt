/*
 * Converts bookings between the domain Booking and the database BookingDbo in both directions.
 * Each direction is a getter that returns a null-safe lambda copying nineteen fields positionally.
 * On read, the record's superId becomes the booking id; on write, the booking's id is passed as
 * the record's first constructor argument.
 */
package biz.fenrerel.data.mappers

import biz.fenrerel.data.data_managers.booking.database.BookingDbo
import biz.fenrerel.data.mappers._base.DBOMapper
import biz.fenrerel.domain.entity.booking.Booking

class BookingDboMapper : DBOMapper<Booking, BookingDbo> {

    /**
     * A null record gives null; the getter builds a new lambda on each access, so no state is kept
     * between calls.
     */
    override val dataToEntity: (BookingDbo?) -> Booking?
        get() = { data ->
            data?.let {
                // Arguments are positional, so their order must match the Booking constructor;
                // swapping two fields of the same type, such as the two date pairs or the check-in
                // and check-out times, would still compile and would store the values in the wrong
                // fields.
                Booking(
                    it.superId,
                    it.idRoom,
                    it.idAgent,
                    it.dateBegin,
                    it.dateEnd,
                    it.status,
                    it.dateDaysStart,
                    it.dateDaysEnd,
                    it.message,
                    it.clientFullName,
                    it.clientContacts,
                    it.payment,
                    it.prepayment,
                    it.timeCheckIn,
                    it.timeCheckOut,
                    it.guestsCount,
                    it.idRensaLia,
                    it.color,
                    it.nutrition
                )
            }
        }

    override val entityToData: (Booking?) -> BookingDbo?
        get() = { entity ->
            entity?.let {
                // Fields go across unchanged in the same order as on read, so a new field has to
                // be added at the same position in both lambdas.
                BookingDbo(
                    it.id,
                    it.idRoom,
                    it.idAgent,
                    it.dateBegin,
                    it.dateEnd,
                    it.status,
                    it.dateDaysStart,
                    it.dateDaysEnd,
                    it.message,
                    it.clientFullName,
                    it.clientContacts,
                    it.payment,
                    it.prepayment,
                    it.timeCheckIn,
                    it.timeCheckOut,
                    it.guestsCount,
                    it.idRensaLia,
                    it.color,
                    it.nutrition
                )
            }
        }
}
