package app.remote

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.requests.UserRequest

/**
 * Account calls of the current layer: login, session restore by token, and the password reminder
 * (registerDevice takes the user's login).
 */
interface AuthSource {
    suspend fun login(auth: UserRequest.Auth, fingerPrint: DeviceFingerPrint): UseCaseResult<AuthResult>
    suspend fun refreshAuth(token: String, firebaseToken: String?, fingerPrint: DeviceFingerPrint): UseCaseResult<AuthResult?>
    suspend fun registerDevice(login: String, fingerPrint: DeviceFingerPrint): UseCaseResult<Nothing>
}
