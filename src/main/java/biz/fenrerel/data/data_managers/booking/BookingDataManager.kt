/*
 * Sets up BaseDataManager for Booking with fixed settings: COMBO data way mode, the BOOKING entity
 * type, and Gson types for an ApiResponse wrapping either a list of bookings or one booking.
 */
package biz.fenrerel.data.data_managers.booking

import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.data_manager.BaseDataManager
import biz.fenrerel.data.repositories.remote._base.RemoteRepository
import biz.fenrerel.domain.entity.booking.Booking
import com.google.gson.reflect.TypeToken
import entity.EntityType
import kotlinx.coroutines.CoroutineDispatcher
import app.data.DataWayMode
import repository.LocalRepositoryBase

/**
 * The anonymous TypeToken subclasses keep their generic arguments at runtime, which a plain class
 * literal would lose, so Gson can read the nested response types.
 */
class BookingDataManager(
    remoteRepository: RemoteRepository,
    localRepository: LocalRepositoryBase<*, Booking, *, *>,
    dispatcher: CoroutineDispatcher,
) : BaseDataManager<Booking>(
    remoteRepository = remoteRepository,
    localRepository = localRepository,
    generalDataWayMode = DataWayMode.COMBO,
    resultListType = object : TypeToken<ApiResponse<List<Booking>>>() {}.type,
    resultSingleType = object : TypeToken<ApiResponse<Booking>>() {}.type,
    entityName = EntityType.BOOKING,
    dispatcher = dispatcher,
)
