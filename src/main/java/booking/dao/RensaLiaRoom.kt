package booking.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row of a booking source (table RensaLia); the source id is kept as superId.
 */
@Entity(tableName = "RensaLia")
data class RensaLiaRoom(
    @PrimaryKey val superId: Int,
    val name: String,
) {
    val id: Long get() = superId.toLong()
}
