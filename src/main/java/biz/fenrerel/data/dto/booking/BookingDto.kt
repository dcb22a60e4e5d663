/*
 * Holds one booking as a data class, so equality, hashing and copy come from its fields.
 */
package biz.fenrerel.data.dto.booking

import biz.fenrerel.data._base.database.BaseDbo

/**
 * Callers may omit the defaulted fields (zero day dates and payments, one guest, check-in 28,
 * check-out 24, nutrition 0); message, client fields and color are nullable.
 */
data class BookingDto(
    val id: Int,
    val idRoom: Int,
    val idAgent: Int,
    val dateBegin: Long,
    val dateEnd: Long,
    val status: Int,
    val dateDaysStart: Long = 0L,
    val dateDaysEnd: Long = 0L,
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
    val nutrition: Int = 0
) : BaseDbo()
