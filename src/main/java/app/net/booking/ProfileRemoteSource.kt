/*
 * Fetches and renames the profile through the server request sender. Each method builds an
 * ApiRequest with an action name, sends it with a captured response type and converts the reply
 * into a UseCaseResult, all on the injected dispatcher.
 */
package app.net.booking

import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.profile.ProfileDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.UserProfile
import biz.fenrerel.domain.requests.UserRequest
import profile.ProfileSource
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import repository.BaseRepository
import com.google.gson.reflect.TypeToken

internal class ProfileRemoteSource(
    private val httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher,
): ProfileSource, BaseRepository(httpNetConnectionFactory) {

    /**
     * withContext runs the request on the injected dispatcher and suspends the caller until the
     * converted result is ready.
     */
    override suspend fun getProfile(): UseCaseResult<UserProfile> = withContext(dispatcher) {
        // No data list is passed, so the request's type argument is given explicitly as Nothing.
        ApiRequest<Nothing>(
            action = "get_profile",
            params = EmptyParamsHolder,
        )
            .sendRequest<UserProfile>(object : TypeToken<ApiResponse<UserProfile>>(){}.type)
            .toResult()
    }

    override suspend fun setProfileName(profile: UserRequest.Profile) = withContext(dispatcher) {
        // The name is sent as a one-element data list, not in params. The Any? response type
        // accepts whatever payload comes back.
        ApiRequest(
            action = "set_profile_name",
            params = EmptyParamsHolder,
            data = listOf(ProfileDTO(profile.name))
        )
            .sendRequest<Any?>(object : TypeToken<ApiResponse<Any?>>(){}.type)
            .toResult()
    }
}
