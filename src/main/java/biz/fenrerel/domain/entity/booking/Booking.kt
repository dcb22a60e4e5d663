/*
 * Holds one booking's room, agent, dates, status, client details, payments, check-in and check-out
 * times, guest count and nutrition.
 */
package biz.fenrerel.domain.entity.booking

import app.booking.DomainEntity

/**
 * nutrition packs flags into bits 1, 2 and 4, which BookingMapper decodes and re-encodes.
 */
class Booking (
    val id: Int,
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
    val idRensaLia: Int = 0,
    val color: Int?,
    val nutrition: Int
) : DomainEntity
