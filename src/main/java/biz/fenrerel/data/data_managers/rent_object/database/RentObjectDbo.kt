/*
 * Defines the Room row of the RentObject table, keyed by superId. The local repository hides rows
 * that have date_del set and orders the rest by sort_idx.
 */
package biz.fenrerel.data.data_managers.rent_object.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RentObject")
data class RentObjectDbo(
    @field:PrimaryKey val superId: Int,
    var title: String,
    val address: String,
    val cost: Int,
    val type_housing: Int,
    val num_rooms: Int,
    val floor: Int,
    val sort_idx: Int,
    val date_del: Long? = null
)
