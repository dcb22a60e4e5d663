package app.booking.model

/**
 * A rent object as offered for choice in a booking form.
 */
data class RentedObject(
    val id: Int,
    val title: String,
    val address: String,
    val cost: Int,
    val type: Int,
    val numRooms: Int,
    val floor: Int,
    val sortIdx: Int
)
