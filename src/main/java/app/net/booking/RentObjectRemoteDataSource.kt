/*
 * Sends add, update, sort and delete calls for rent objects to the server, and builds the list of
 * registration objects locally from the names array. Each network call runs on the injected
 * dispatcher through withContext. It builds an ApiRequest with an action name and passes it to the
 * inherited handleRequest, together with a Gson TypeToken for ApiResponse<Nothing>. Add, update
 * and sort return the response through toResult, while delete reads result_code itself.
 */
package app.net.booking

import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import app.booking.DomainEntity
import biz.fenrerel.data.dto.DelRentObjectsDTO
import biz.fenrerel.data.network.dto.toDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.reg.RegistrationObject
import biz.fenrerel.domain.entity.rent_objects.ObjectsSortingInfo
import biz.fenrerel.domain.entity.rent_objects.RentObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import rentobjects.ListTypeObjectsRepository
import repository.BaseRepository

/**
 * The mapper passed to the base class turns a RentObject into its DTO. The add and update calls
 * below use it through toSuperEntity.
 */
class RentObjectRemoteDataSource(
    private val objectsNames: Array<String>,
    httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher,
) :
    BaseRepository(
        httpNetConnectionFactory,
        converter = { rentObject -> (rentObject as RentObject).toDTO() },
    ), ListTypeObjectsRepository {

    // Update and add differ only in their action name. Both send the single object as a
    // one-element data list, with a bare Any() as params.
    override suspend fun updateRentObject(rentObject: RentObject) = withContext(dispatcher) {
        // The anonymous TypeToken subclass keeps the full generic type ApiResponse<Nothing> at
        // runtime, so Gson can parse the response into it.
        toResult(
            handleRequest<Nothing>(
                ApiRequest<DomainEntity>(
                    action = "upd_rent_object",
                    params = Any(),
                    data = listOf(toSuperEntity(rentObject)),
                ),
                object : TypeToken<ApiResponse<Nothing>>() {}.type
            )
        )
    }

    // The sorting info goes straight into data as it stands, without passing through the
    // converter.
    override suspend fun sortRentObjects(objectsSortingInfo: ObjectsSortingInfo) = withContext(dispatcher) {
        toResult(
            handleRequest<Nothing>(
                ApiRequest<DomainEntity>(
                    action = "rent_object_sorting",
                    params = Any(),
                    data = objectsSortingInfo.sortingInfo
                ),
                object : TypeToken<ApiResponse<Nothing>>() {}.type
            )
        )
    }

    override suspend fun addRentObject(rentObject: RentObject) = withContext(dispatcher) {
        toResult(
            handleRequest<Nothing>(
                ApiRequest<DomainEntity>(
                    action = "add_rent_object",
                    params = Any(),
                    data = listOf(toSuperEntity(rentObject)),
                ),
                object : TypeToken<ApiResponse<Nothing>>() {}.type
            )
        )
    }

    // No request is made here. Each name in objectsNames becomes one unchecked RegistrationObject,
    // in array order.
    override suspend fun getRegistrationObjects() = withContext(dispatcher) {
        objectsNames.map { objectName ->
            RegistrationObject(name = objectName, isChecked = false)
        }
    }

    // All ids go into one DTO as a single comma-joined string, so ids 4, 7 and 9 are sent as
    // "4,7,9".
    override suspend fun deleteRentObjects(objectsForDelete: List<RentObject>) = withContext(dispatcher) {
        // A result_code of 200 gives SUCCESS, and any other code gives ERROR. Neither result
        // carries data.
        if (handleRequest<Nothing>(
                ApiRequest<DomainEntity>(
                    action = "del_room",
                    params = EmptyParamsHolder,
                    data = listOf(
                        DelRentObjectsDTO(objectsForDelete.joinToString(",") { it.id.toString() })
                    )
                ),
                object : TypeToken<ApiResponse<Nothing>>() {}.type
            ).result_code == 200
        ) UseCaseResult<Nothing>(status = UseCaseResult.Status.SUCCESS)
        else UseCaseResult<Nothing>(status = UseCaseResult.Status.ERROR)
    }
}
