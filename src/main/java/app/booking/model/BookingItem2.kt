package app.booking.model

/**
 * A booking as a row of the booking list: the booking with its rent object's title instead of
 * the room id.
 */
data class BookingItem2(
    val id: Int,
    val title: String,
    val idAgent: Int,
    val dateBegin: Long,
    val dateEnd: Long,
    val status: Int,
    val dateDaysStart: Long,
    val dateDaysEnd: Long,
    val message: String?,
    val clientFullName: String?,
    val clientContacts: String?,
    val payment: Int,
    val prepayment: Int,
    val timeCheckIn: Int,
    val timeCheckOut: Int,
    val guestsCount: Int,
    val idRensaLia: Int,
    val color: Int?,
    val nutrition: Int
)
