/*
 * Maps rental objects between the domain RentObject and the database RentObjectDbo. On read, the
 * record's superId becomes the id. The record's snake_case columns such as type_housing and
 * num_rooms correspond to the entity's type and numRooms.
 */
package biz.fenrerel.data.mappers

import biz.fenrerel.data.data_managers.rent_object.database.RentObjectDbo
import biz.fenrerel.data.mappers._base.DBOMapper
import biz.fenrerel.domain.entity.rent_objects.RentObject

class RentObjectDboMapper : DBOMapper<RentObject, RentObjectDbo> {

    override val dataToEntity: (RentObjectDbo?) -> RentObject?
        get() = { dbo ->
            dbo?.let {
                RentObject(
                    it.superId,
                    it.title,
                    it.address,
                    it.cost,
                    it.type_housing,
                    it.num_rooms,
                    it.floor,
                    it.sort_idx
                )
            }
        }

    /**
     * A null entity gives null; the sort index goes to the same position it is read from in
     * dataToEntity.
     */
    override val entityToData: (RentObject?) -> RentObjectDbo?
        get() = { dto ->
            dto?.let {
                // For del, a null value stays null and otherwise its time value is stored in the
                // record.
                RentObjectDbo(
                    it.id,
                    it.title,
                    it.address,
                    it.cost,
                    it.type,
                    it.numRooms,
                    it.floor,
                    it.sortIdx,
                    it.del?.time
                )
            }
        }
}
