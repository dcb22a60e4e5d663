package biz.fenrerel.data.data_managers.rent_object

import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.data_manager.BaseDataManager
import biz.fenrerel.data.repositories.remote._base.RemoteRepository
import biz.fenrerel.domain.entity.rent_objects.RentObject
import com.google.gson.reflect.TypeToken
import app.data.DataWayMode
import kotlinx.coroutines.CoroutineDispatcher
import entity.EntityType
import repository.LocalRepositoryBase

/**
 * This has the same wiring as the booking source manager, but takes any
 * RemoteRepository and is tagged EntityType.ROOM. Its TypeTokens keep the generic list
 * and single response types.
 */
class RentObjectDataManager(remoteRepository: RemoteRepository,
                            localRepository: LocalRepositoryBase<*, RentObject, *, *>,
                            dispatcher: CoroutineDispatcher)
    : BaseDataManager<RentObject>(
        remoteRepository,
        localRepository,
        DataWayMode.COMBO,
        object : TypeToken<ApiResponse<List<RentObject>>>() {}.type,
        object : TypeToken<ApiResponse<RentObject>>() {}.type,
        EntityType.ROOM,
        dispatcher
) {}
