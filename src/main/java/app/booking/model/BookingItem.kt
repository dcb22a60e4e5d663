package app.booking.model

/**
 * A booking as a span of epoch days on a rent object's calendar.
 */
data class BookingItem(
    val id: Int,
    val status: Int,
    val startDay: Int,
    val endDay: Int,
    val timeCheckIn: Int,
    val timeCheckOut: Int,
    val idRentObject: Int = 0,
    val title: String = "",
    val color: Int? = null
)
