package app.booking.model

/**
 * Editable state of one booking in the booking forms; id -1 marks a booking not stored yet.
 * Days are epoch days.
 */
class BookingState(
    var id: Int,
    var idRoom: Int,
    var idAgent: Int,
    var status: Int,
    val rentObjectsProvider: RentObjectsProvider
) {
    var dateDaysStart: Int = 0
    var dateDaysEnd: Int = 0
    var timeCheckIn: Int = 28
    var timeCheckOut: Int = 24
    var message: String? = null
    var clientFullName: String? = null
    var clientContacts: String? = null
    var payment: Int = 0
    var prepayment: Int = 0
    var guestsCount: Int = 1
    var idRensaLia: Int = 0
    var color: Int? = null
    var nutritionState: CalendarOptions? = null
    // The price a formula gave; a saved booking keeps payment until the user accepts this.
    var totalCost: Int = 0
}
