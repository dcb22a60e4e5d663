package mapper

/** The rent object as the edit form changes it; id and sortIdx stay as loaded. */
data class RentObjectState(
    val id: Int,
    var name: String,
    var description: String,
    var type: Int,
    var cost: Int,
    var numOfRooms: Int,
    var numOfFloor: Int,
    val sortIdx: Int,
)
