/*
 * Sets up the RensaLia data manager with no behavior of its own. It hands BaseDataManager a remote
 * and a local repository, COMBO data-way mode, Gson types for list and single responses, the
 * LIST_BOOKING_SOURCE entity tag and a coroutine dispatcher.
 */
package biz.fenrerel.data.data_managers.booking_source

import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.data_manager.BaseDataManager
import biz.fenrerel.data.dto.booking_source.RensaLiaDTO
import biz.fenrerel.data.repositories.remote._base.RemoteRepository
import biz.fenrerel.domain.entity.booking_source.RensaLia
import com.google.gson.reflect.TypeToken
import app.data.DataWayMode
import kotlinx.coroutines.CoroutineDispatcher
import entity.EntityType
import repository.LocalRepositoryBase

/**
 * The anonymous TypeToken subclasses keep the full generic types ApiResponse<List<RensaLia>> and
 * ApiResponse<RensaLia>, which erasure would otherwise drop before Gson sees them.
 */
class RensaLiaDataManager(rensaLiaRemoteRepository: RemoteRepository,
                               rensaLiaLocalRepository: LocalRepositoryBase<*, RensaLia, *, *>,
                               dispatcher: CoroutineDispatcher)
    : BaseDataManager<RensaLia>(
        rensaLiaRemoteRepository,
        rensaLiaLocalRepository,
        DataWayMode.COMBO,
        object : TypeToken<ApiResponse<List<RensaLia>>>() {}.type,
        object : TypeToken<ApiResponse<RensaLia>>() {}.type,
        EntityType.LIST_BOOKING_SOURCE,
        dispatcher
    ) {}
