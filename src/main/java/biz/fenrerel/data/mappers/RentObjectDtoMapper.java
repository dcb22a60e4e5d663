/*
 * Implements DTOMapper between the domain RentObject and RentObjectDTO, exposing each direction as
 * a Kotlin Function1 obtained through a getter. Callers fetch the function first and then apply it
 * to a value.
 */
package biz.fenrerel.data.mappers;

import kotlin.NotImplementedError;

import biz.fenrerel.data.dto.rent_objects.RentObjectDTO;
import biz.fenrerel.data.mappers._base.DTOMapper;
import biz.fenrerel.domain.entity.rent_objects.RentObject;

import kotlin.jvm.functions.Function1;

public final class RentObjectDtoMapper implements DTOMapper<RentObject, RentObjectDTO> {
    @Override
    public Function1<RentObjectDTO, RentObject> getDataToEntity() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public Function1<RentObject, RentObjectDTO> getEntityToData() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
