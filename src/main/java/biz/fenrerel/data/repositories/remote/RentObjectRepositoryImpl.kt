/*
 * Handles rent objects against the server. Listing, adding, updating, deleting and reordering each
 * send an ApiRequest through the inherited get, with a Gson type token for the expected
 * ApiResponse. Results come back in two forms: a createUseCase wrapper, or a check of result_code
 * against 200 that is mapped to a UseCaseResult status or a GetResponse. getObjectTypes makes no
 * request and builds its list only from the names given to the constructor.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.network.dto.RequestParams
import biz.fenrerel.data.network.dto.toDTO
import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.dto.DelRentObjectsDTO
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.GetResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.reg.RegistrationObject
import biz.fenrerel.domain.entity.rent_objects.ObjectsSortingInfo
import biz.fenrerel.domain.entity.rent_objects.RentObject
import com.google.gson.reflect.TypeToken
import connection.HttpNetConnectionFactory
import repository.RentObjectRepository

class RentObjectRepositoryImpl  (
    private val objectsNames: Array<String>,
    httpNetConnectionFactory: HttpNetConnectionFactory
    ) : BaseRepository(httpNetConnectionFactory), RentObjectRepository {

    override suspend fun delRentObjects(list: List<RentObject>): UseCaseResult<Unit> {
        // Ids go out as one comma-separated string, so ids 3, 7 and 12 become "3,7,12".
        val stringIds = list.joinToString(separator = ",") { it.id.toString() }
        val request = ApiRequest("del_room", DelRentObjectsDTO(stringIds))
        // Nothing is used as the payload type because only result_code is read afterwards.
        val type = object : TypeToken<ApiResponse<Nothing>>() {}.type
        val apiResponse =  get(request, type)

        // Every code other than 200 maps to ERROR, and no data or message is carried into the
        // result.
        return if (apiResponse.result_code == 200){
            UseCaseResult<Unit>(status = UseCaseResult.Status.SUCCESS)
        } else {
            UseCaseResult<Unit>(status = UseCaseResult.Status.ERROR)
        }
    }

    override suspend fun getObjectTypes(): List<RegistrationObject> {
        val registrationObjectList = mutableListOf<RegistrationObject>()
        // Each name becomes one entry with false as its second argument, in array order.
        objectsNames.forEach {
            registrationObjectList.add(RegistrationObject(it, false))
        }
        return registrationObjectList
    }

    override suspend fun getRentObjects(): UseCaseResult<List<RentObject>?> {
        // Any() is sent as the body and carries no fields.
        val request = ApiRequest("get_list_rooms", Any())
        val type = object : TypeToken<ApiResponse<List<RentObject>>>() {}.type
        val apiResponse =  get(request, type)
        return createUseCase(apiResponse)
    }

    override suspend fun insertRentObject(rentObject: RentObject): GetResponse {
        // The domain object is converted to its request DTO before sending, the same as in
        // updateRentObject.
        val dtoRentObject: RequestParams.RentObject = rentObject.toDTO()
        val request = ApiRequest("add_room", dtoRentObject)
        val type = object : TypeToken<ApiResponse<Nothing>>() {}.type
        val apiResponse = get(request, type)
        val statusCode = apiResponse.result_code
        // GetResponse only records whether result_code equaled 200, so every other code becomes
        // false.
        val response = GetResponse(statusCode == 200)
        return response
    }

    override suspend fun sortingRentObject(info: ObjectsSortingInfo): UseCaseResult<*> {
        val request = ApiRequest("rent_object_sorting", info)
        val type = object : TypeToken<ApiResponse<Nothing>>() {}.type
        val apiResponse = get(request, type)
        return createUseCase(apiResponse)
    }

    override suspend fun updateRentObject(rentObject: RentObject): GetResponse {
        val dtoRentObject: RequestParams.RentObject = rentObject.toDTO()
        val request = ApiRequest("upd_room", dtoRentObject)
        val type = object : TypeToken<ApiResponse<Nothing>>() {}.type
        val apiResponse = get(request, type)
        val statusCode = apiResponse.result_code
        val response = GetResponse(statusCode == 200)
        return response
    }
}
