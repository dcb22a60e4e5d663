/*
 * Sends the three account requests to the server on the injected dispatcher. Each is an ApiRequest
 * carrying the action name, its parameters and the device fingerprint, and its typed ApiResponse
 * is turned into a UseCaseResult. refreshAuth also writes the session token into the shared
 * request sender's headers, which changes what every later request through that sender carries.
 */
package app.net.booking

import app.net.ServerRequestSender
import app.remote.AuthSource
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.auth.AuthByTokenDTO
import biz.fenrerel.data.dto.auth.AuthDTO
import biz.fenrerel.data.network.dto.RequestParams
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.requests.UserRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BaseRepository

/**
 * Login (auth_90), session restore (check_in_by_token) and password reminder (remind_pass_90).
 * Each request carries the device fingerprint.
 */
class AuthRemoteSource(
    private val httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher
) : BaseRepository(httpNetConnectionFactory), AuthSource {

    override suspend fun login(auth: UserRequest.Auth, fingerPrint: DeviceFingerPrint): UseCaseResult<AuthResult> =
        withContext(dispatcher) {
            // The anonymous TypeToken keeps the generic ApiResponse<AuthResult> type at runtime so
            // Gson can parse the payload.
            ApiRequest<Nothing>(
                action = "auth_90",
                params = AuthDTO(auth.login, auth.password, auth.firebaseToken),
                device_finger_print = fingerPrint
            )
                .sendRequest<AuthResult>(object : TypeToken<ApiResponse<AuthResult>>() {}.type)
                .toResult()
        }

    /**
     * The result type allows a null AuthResult, although the response is parsed as
     * ApiResponse<AuthResult>.
     */
    override suspend fun refreshAuth(token: String, firebaseToken: String?, fingerPrint: DeviceFingerPrint): UseCaseResult<AuthResult?> =
        withContext(dispatcher) {
            // The stored token goes out as the session header, for this and all later requests.
            httpNetConnectionFactory.headers["X-App-Token"] = token
            ApiRequest<Nothing>(
                action = "check_in_by_token",
                params = AuthByTokenDTO(firebaseToken),
                device_finger_print = fingerPrint
            )
                .sendRequest<AuthResult?>(object : TypeToken<ApiResponse<AuthResult>>() {}.type)
                .toResult()
        }

    /**
     * Sends remind_pass_90 with the login wrapped in RequestParams.RemindPassword; the response
     * declares no payload type.
     */
    override suspend fun registerDevice(login: String, fingerPrint: DeviceFingerPrint): UseCaseResult<Nothing> =
        withContext(dispatcher) {
            ApiRequest<Nothing>(
                action = "remind_pass_90",
                params = RequestParams.RemindPassword(login),
                device_finger_print = fingerPrint
            )
                .sendRequest<Nothing>(object : TypeToken<ApiResponse<Nothing>>() {}.type)
                .toResult()
        }
}
