/*
 * Converts bookings between the domain Booking and BookingDto in both directions. Each direction
 * is a getter that returns a null-safe lambda copying nineteen fields positionally, with no type
 * conversion. Unlike BookingDboMapper, the id is read from the DTO's own id field rather than
 * superId. Ids therefore survive a round trip as long as both constructors keep the same field
 * order.
 */
package biz.fenrerel.data.mappers

import biz.fenrerel.data.dto.booking.BookingDto
import biz.fenrerel.data.mappers._base.DTOMapper
import biz.fenrerel.domain.entity.booking.Booking

class BookingDtoMapper() : DTOMapper<Booking, BookingDto> {

    /**
     * A null DTO gives null; otherwise every field, idRensaLia and color included, is passed
     * through as is.
     */
    override val dataToEntity: (BookingDto?) -> Booking?
        get() = { dbo ->
            dbo?.let {
                // nutrition is read from the DTO, as entityToData
                // writes the entity's nutrition out.
                Booking(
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

    override val entityToData: (Booking?) -> BookingDto?
        get() = { dto ->
            dto?.let {
                // The order here mirrors the Booking call above, so adding a field means placing
                // it at the same position in both constructors and in BookingDboMapper as well.
                BookingDto(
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
