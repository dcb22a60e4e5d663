/*
 * Carries a booking's room, agent, dates, time zone offset, check-in and check-out times, tenant
 * details and source id, all non-null.
 */
package biz.fenrerel.data.dto.booking

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

class FastBookingDTO(
    val id_room: Int,
    val id_agent: Int,
    val date_start: Long,
    val date_end: Long,
    val time_zone_offset: Int,
    val time_check_in: Int,
    val time_check_out: Int,
    val message: String,
    val tenant_fullname: String,
    val tenant_contacts: String,
    val id_booking_source: Int
) : BaseDbo(), DomainEntity
