package mapper

import biz.fenrerel.domain.entity.rent_objects.RentObject

/** RentObject <-> the edit form's state: title is the name, address the description. */
object RentObjectMapper {
    fun toState(ro: RentObject) =
        RentObjectState(ro.id, ro.title, ro.address, ro.type, ro.cost, ro.numRooms, ro.floor, ro.sortIdx)

    fun toDomain(state: RentObjectState) =
        RentObject(state.id, state.name, state.description, state.cost, state.type, state.numOfRooms, state.numOfFloor, state.sortIdx)
}
