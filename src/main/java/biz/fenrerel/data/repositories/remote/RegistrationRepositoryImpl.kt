/*
 * Sends the two sign-up calls to the server. Each method builds an ApiRequest from an action
 * string, the request body and the device fingerprint, and passes it with a Gson type token to the
 * inherited get. The parsed ApiResponse is then turned into a UseCaseResult by createUseCase. The
 * two methods differ only in the action string and the body type.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.requests.UserRequest
import biz.fenrerel.domain.requests.UserResponse
import com.google.gson.reflect.TypeToken
import connection.HttpNetConnectionFactory
import repository.RegistrationRepository

class RegistrationRepositoryImpl (val httpNetConnectionFactory: HttpNetConnectionFactory) :
    BaseRepository(httpNetConnectionFactory), RegistrationRepository {

    override suspend fun regAndJoinCompany(company: UserRequest.RegAndJoinCompany, print: DeviceFingerPrint): UseCaseResult<UserResponse.Auth> {
        val request = ApiRequest("reg_user_join_company", company, print)
        // The anonymous TypeToken subclass keeps the full generic type
        // ApiResponse<UserResponse.Auth> at runtime, which a plain class literal would lose to
        // erasure.
        val type = object : TypeToken<ApiResponse<UserResponse.Auth>>() {}.type
        val apiResponse = get(request, type)
        return createUseCase(apiResponse)
    }

    override suspend fun registration(registration: UserRequest.Registration, print: DeviceFingerPrint): UseCaseResult<UserResponse.Auth> {
        val request = ApiRequest("registration", registration, print)
        val type = object : TypeToken<ApiResponse<UserResponse.Auth>>() {}.type
        val apiResponse = get(request, type)
        return createUseCase(apiResponse)
    }
}
