/*
 * Registers users through the server. Both methods attach the device fingerprint to an ApiRequest,
 * send it with an ApiResponse<AuthResult> type token and convert the reply to a UseCaseResult on
 * the injected dispatcher. They differ in where the user input goes: plain registration sends it
 * in data, while joining a company sends it as params.
 */
package app.net.booking

import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.auth.toDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.requests.UserRequest
import registration.RegistrationSource
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import repository.BaseRepository
import com.google.gson.reflect.TypeToken

internal class RegistrationRemoteSource(
    private val httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher
): RegistrationSource, BaseRepository(httpNetConnectionFactory) {

    override suspend fun register(
        registration: UserRequest.Registration,
        print: DeviceFingerPrint,
    ): UseCaseResult<AuthResult> = withContext(dispatcher) {
        // The registration object goes into the data list as is, with no DTO conversion.
        ApiRequest(
            action = "registration",
            params = EmptyParams,
            data = listOf(registration),
            device_finger_print = print,
        )
            .sendRequest<AuthResult>(object : TypeToken<ApiResponse<AuthResult>>(){}.type)
            .toResult()
    }

    override suspend fun registerAndJoinCompany(
        company: UserRequest.RegAndJoinCompany,
        print: DeviceFingerPrint
    ): UseCaseResult<AuthResult> = withContext(dispatcher) {
        // The company request is converted with toDTO and placed in params, leaving data unset, so
        // the type argument is fixed as Nothing.
        ApiRequest<Nothing>(
            action = "reg_user_join_company",
            params = company.toDTO(),
            device_finger_print = print
        )
            .sendRequest<AuthResult>(object : TypeToken<ApiResponse<AuthResult>>(){}.type)
            .toResult()
    }
}
