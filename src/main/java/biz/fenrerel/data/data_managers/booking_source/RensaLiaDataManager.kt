package biz.fenrerel.data.data_managers.booking_source

import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.data_manager.BaseDataManager
import biz.fenrerel.data.dto.booking_source.RensaLiaDTO
import biz.fenrerel.data.repositories.remote._base.BaseRemoteRepository
import biz.fenrerel.domain.entity.booking_source.RensaLia
import com.google.gson.reflect.TypeToken
import datamode.DataWayMode
import dispatchers.AppDispatcher
import entitytype.EntityType
import app.repository.BaseRepository

class RensaLiaDataManager(rensaLiaRemoteRepository: BaseRemoteRepository<RensaLia, RensaLiaDTO>,
                               rensaLiaLocalRepository: BaseRepository,
                               dispatcher: AppDispatcher)
    : BaseDataManager<RensaLia>(
        rensaLiaRemoteRepository,
        rensaLiaLocalRepository,
        DataWayMode.COMBO,
        object : TypeToken<ApiResponse<List<RensaLia>>>() {}.type,
        object : TypeToken<ApiResponse<RensaLia>>() {}.type,
        EntityType.LIST_BOOKING_SOURCE,
        dispatcher
    ) {}
