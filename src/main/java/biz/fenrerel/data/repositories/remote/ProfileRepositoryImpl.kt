/*
 * Reads and updates the user's profile over the remote API. Both calls follow the same path of
 * ApiRequest, inherited get and createUseCase, and differ only in method name, payload and
 * expected result type.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.UserProfile
import biz.fenrerel.domain.requests.UserRequest
import com.google.gson.reflect.TypeToken
import u1.HttpNetConnectionFactory
import x1.ProfileRepository

class ProfileRepositoryImpl(
    val httpNetConnectionFactory: HttpNetConnectionFactory
) : BaseRepository(httpNetConnectionFactory),
    ProfileRepository {

    override suspend fun getProfile(payload: Any?): UseCaseResult<UserProfile> {
        val request = ApiRequest("get_profile", payload)
        // The anonymous TypeToken subclass keeps the full generic type ApiResponse<UserProfile> at
        // runtime, which Gson needs because type arguments are erased.
        val response = get<UserProfile>(request, object : TypeToken<ApiResponse<UserProfile>>() {}.type)
        return response.createUseCase()
    }

    override suspend fun setProfile(profile: UserRequest.Profile): UseCaseResult<Any?> {
        val request = ApiRequest("set_profile_name", profile)
        val response = get<Any?>(request, object : TypeToken<ApiResponse<Any?>>() {}.type)
        return response.createUseCase()
    }
}
