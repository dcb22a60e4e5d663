/*
 * Carries a complete booking, adding an id, status, guest count, payments, color, nutrition and a
 * date_period_with and date_period_to pair to FastBookingDTO's fields.
 */
package biz.fenrerel.data.dto.booking

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

/**
 * Only color and nutrition are nullable, and unlike BookingDto no field has a default, so every
 * value must be passed.
 */
class FullBookingDTO(
    val id: Int,
    val id_room: Int,
    val id_agent: Int,
    val date_period_with: Long,
    val date_period_to: Long,
    val time_zone_offset: Int,
    val date_start: Long,
    val date_end: Long,
    val time_check_in: Int,
    val time_check_out: Int,
    val message: String,
    val tenant_fullname: String,
    val tenant_contacts: String,
    val status: Int,
    val guests_count: Int,
    val payment: Int,
    val prepayment: Int,
    val id_booking_source: Int,
    val color: Int?,
    val nutrition: Int?
) : BaseDbo(), DomainEntity
