/*
 * Defines the Room row stored in the BOOKING table, keyed by superId; fields with defaults may be
 * left out when building a row, and nullable fields may hold no value.
 */
package biz.fenrerel.data.data_managers.booking.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BOOKING")
data class BookingDbo(
    @field:PrimaryKey val superId: Int,
    val idRoom: Int,
    val idAgent: Int,
    val dateBegin: Long,
    val dateEnd: Long,
    val status: Int,
    val dateDaysStart: Long = 0,
    val dateDaysEnd: Long = 0,
    val message: String?,
    val clientFullName: String?,
    val clientContacts: String?,
    val payment: Int = 0,
    val prepayment: Int = 0,
    val timeCheckIn: Int = 28,
    val timeCheckOut: Int = 24,
    val guestsCount: Int = 1,
    val idRensaLia: Int,
    val color: Int?,
    val nutrition: Int
) {

}
