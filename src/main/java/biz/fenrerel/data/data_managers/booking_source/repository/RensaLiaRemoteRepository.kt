/*
 * Builds the RensaLia remote repository on BaseRemoteRepository from the request sender and an
 * inline mapper between entity and DTO.
 */
package biz.fenrerel.data.data_managers.booking_source.repository

import biz.fenrerel.data.dto.booking_source.RensaLiaDTO
import biz.fenrerel.data.mappers._base.DTOMapper
import biz.fenrerel.data.repositories.remote._base.BaseRemoteRepository
import biz.fenrerel.domain.entity.booking_source.RensaLia
import app.net.ServerRequestSender

class  RensaLiaRemoteRepository(httpNetConnectionFactory: ServerRequestSender)
    : BaseRemoteRepository<RensaLia, RensaLiaDTO>(
        httpNetConnectionFactory,
        object: DTOMapper<RensaLia, RensaLiaDTO>{
            /**
             * dataToEntity is left null, so this mapper converts in one direction only.
             */
            override var dataToEntity: ((RensaLiaDTO?) -> RensaLia?)? = null
            /**
             * Copies id and name into the DTO; a null entity gives null.
             */
            override val entityToData: ((RensaLia?) -> RensaLiaDTO?)? =
                {
                    if (it!= null) RensaLiaDTO(it.id, it.name) else null
                }
        }
)
