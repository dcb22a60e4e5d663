/*
 * Copies a RentObject's fields one to one into a RentedObject.
 */
package biz.fenrerel.domain.entity.rent_objects

import app.booking.model.RentedObject

/**
 * The del date is not passed on, so the result holds every other field.
 */
fun RentObject.toRentedObjectItem() : RentedObject {
    return RentedObject(
        id = this.id,
        title = this.title,
        address = this.address,
        cost = this.cost,
        type = this.type,
        numRooms = this.numRooms,
        floor = this.floor,
        sortIdx = this.sortIdx
    )
}
