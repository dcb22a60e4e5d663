package app.booking.model

/**
 * Holds the rent object chosen in a booking form.
 */
class RoomItemCollector {
    var current: RentedObject? = null
        private set

    fun select(item: RentedObject) {
        current = item
    }
}
