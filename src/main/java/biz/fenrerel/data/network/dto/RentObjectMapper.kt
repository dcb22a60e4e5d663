/*
 * Converts a domain RentObject into RentObjectDTO field by field, with type becoming type_housing.
 */
package biz.fenrerel.data.network.dto

import biz.fenrerel.data.dto.rent_objects.RentObjectDTO
import biz.fenrerel.domain.entity.rent_objects.RentObject

fun RentObject.toDTO(): RentObjectDTO = RentObjectDTO(
    id = id,
    type_housing = type,
    title = title,
    address = address,
    cost = cost,
    num_rooms = numRooms,
    floor = floor,
)
