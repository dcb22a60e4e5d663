/*
 * Wraps three authentication endpoints in calls to the inherited get, each naming an endpoint
 * string and sending its parameters with the device fingerprint. Each reply is parsed by Gson into
 * an ApiResponse wrapper through a TypeToken, then turned into a UseCaseResult. A result_code of
 * 200 gives SUCCESS with result_data, and any other code gives ERROR with no data. authByToken
 * first adds an X-App-Token header through the factory passed to BaseRepository.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.network.HttpNetConnectionFactory
import biz.fenrerel.data.network.dto.RequestParams
import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.repositories.AuthRepository
import biz.fenrerel.domain.requests.UserRequest
import biz.fenrerel.domain.requests.UserResponse
import com.google.gson.reflect.TypeToken
import java.net.ConnectException

class AuthRepositoryImpl(
    val httpNetConnectionFactory: HttpNetConnectionFactory
) : BaseRepository(httpNetConnectionFactory), AuthRepository {


    override suspend fun auth(auth: UserRequest.Auth, fingerPrint: DeviceFingerPrint): UseCaseResult<UserResponse.Auth> {
        return try {
            val request = ApiRequest("auth_90", auth, fingerPrint)
            // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
            // build result_data as UserResponse.Auth despite type erasure.
            val itemType = object : TypeToken<ApiResponse<UserResponse.Auth>>() {}.type
            // get gives no static type, so the result is cast unchecked to the wrapper type parsed
            // above.
            val response = get(request, itemType) as ApiResponse<UserResponse.Auth>
            if (response.result_code == 200) {
                UseCaseResult(data = response.result_data, status = UseCaseResult.Status.SUCCESS)
            } else {
                UseCaseResult(data = null, error = response.result_message, status = UseCaseResult.Status.ERROR)
            }
        } catch (e: Exception) {
            // If the exception has no message, toString on the null gives the text "null".
            UseCaseResult(data = null, error = e.message.toString(), status = UseCaseResult.Status.ERROR)
        }
    }

    override suspend fun authByToken(appToken: String, token: String, fingerPrint: DeviceFingerPrint): UseCaseResult<UserResponse.Auth> {
        // This runs before the try, so an exception from adding the header is not turned into an
        // ERROR result.
        httpNetConnectionFactory.headers().put("X-App-Token", appToken)
        val request = ApiRequest("check_in_by_token", UserRequest.AuthByToken(token), fingerPrint)
        return try {
            val itemType = object : TypeToken<ApiResponse<UserResponse.Auth>>() {}.type
            val response = get(request, itemType) as ApiResponse<UserResponse.Auth>
            if (response.result_code == 200) {
                UseCaseResult(data = response.result_data, status = UseCaseResult.Status.SUCCESS)
            } else {
                // Unlike auth, the server's result_message is dropped here.
                UseCaseResult(data = null, status = UseCaseResult.Status.ERROR)
            }
        } catch (err: ConnectException) {
            // Connection failures are caught separately but give the same plain ERROR result as
            // any other exception.
            UseCaseResult(data = null, status = UseCaseResult.Status.ERROR)
        } catch (e: Exception) {
            UseCaseResult(data = null, status = UseCaseResult.Status.ERROR)
        }

    }

    override suspend fun remindPassword(login: String, fingerPrint: DeviceFingerPrint): UseCaseResult<Unit> {
        val request = ApiRequest("remind_pass_90", RequestParams.RemindPassword(login), fingerPrint)
        // With Nothing as the type argument, result_data can only be null.
        val itemType = object : TypeToken<ApiResponse<Nothing>>() {}.type
        // There is no try here, so exceptions from get propagate to the caller.
        val response = get(request, itemType) as ApiResponse<Nothing>
        return if (response.result_code == 200) {
            UseCaseResult(data = response.result_data, status = UseCaseResult.Status.SUCCESS)
        } else {
            UseCaseResult(data = null, status = UseCaseResult.Status.ERROR)
        }
    }

}
