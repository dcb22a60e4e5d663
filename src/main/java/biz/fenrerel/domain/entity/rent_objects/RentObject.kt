/*
 * A DomainEntity whose id and del are fixed while other fields can change; del defaults to null.
 */
package biz.fenrerel.domain.entity.rent_objects

import app.booking.DomainEntity
import java.util.Date

class RentObject (
    val id : Int,
    var title : String,
    var address : String,
    var cost : Int,
    var type : Int,
    var numRooms : Int,
    var floor : Int,
    var sortIdx : Int,
    val del: Date? = null,
) : DomainEntity
