/*
 * Describes a rental object with cost, housing type, room count and floor; title is the only
 * mutable field, and del is a nullable Date that defaults to null when not given.
 */
package biz.fenrerel.data.dto.rent_objects

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo
import java.util.Date

class RentObjectDTO(
    val id: Int,
    var title: String,
    val address: String,
    val cost: Int,
    val type_housing: Int,
    val num_rooms: Int,
    val floor: Int,
    val del: Date? = null
) : BaseDbo(), DomainEntity
