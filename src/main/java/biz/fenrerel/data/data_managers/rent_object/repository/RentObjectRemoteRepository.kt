/*
 * Sets up the remote rent object source by handing the shared BaseRemoteRepository logic the
 * ServerRequestSender and a new RentObjectDtoMapper as its dtoMapper, typed over RentObject and
 * RentObjectDTO.
 */
package biz.fenrerel.data.data_managers.rent_object.repository

import biz.fenrerel.data.dto.rent_objects.RentObjectDTO
import biz.fenrerel.data.mappers.RentObjectDtoMapper
import biz.fenrerel.data.repositories.remote._base.BaseRemoteRepository
import biz.fenrerel.domain.entity.rent_objects.RentObject
import app.net.ServerRequestSender

class RentObjectRemoteRepository(
    httpNetConnectionFactory: ServerRequestSender,
): BaseRemoteRepository<RentObject, RentObjectDTO>(
    httpNetConnectionFactory = httpNetConnectionFactory,
    dtoMapper = RentObjectDtoMapper(),
)
