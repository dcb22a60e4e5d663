package app.booking.model

/**
 * The rent objects a booking form offers, with the chosen one in selection.
 */
class RentObjectsProvider(
    val rentObjects: List<RentedObject>,
    val selection: RoomItemCollector
)
