package biz.fenrerel.data.data_managers.booking

import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.data_manager.BaseDataManager
import biz.fenrerel.data.repositories.remote._base.RemoteRepository
import biz.fenrerel.domain.entity.booking.Booking
import com.google.gson.reflect.TypeToken
import entity.EntityType
import kotlinx.coroutines.CoroutineDispatcher
import model.DataWayMode
import app.repository.BaseRepository

class BookingDataManager(
    remoteRepository: RemoteRepository,
    localRepository: BaseRepository,
    dispatcher: CoroutineDispatcher,
) : BaseDataManager(
    remoteRepository = remoteRepository,
    localRepository = localRepository,
    dataWayMode = DataWayMode.COMBO,
    typeToken = object : TypeToken<ApiResponse<List<Booking>>>() {}.type,
    typeToken1 = object : TypeToken<ApiResponse<Booking>>() {}.type,
    entityType = EntityType.BOOKING,
    dispatcher = dispatcher,
)
