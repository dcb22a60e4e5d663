/*
 * Fetches in-app messages from the remote API and reports a user's action on one. Each call builds
 * an ApiRequest named after its API method, passes it to the inherited get with the Gson type of
 * the expected ApiResponse, and turns the response into a UseCaseResult through createUseCase.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.notifications.AppMessage
import biz.fenrerel.domain.requests.MainRequest
import com.google.gson.reflect.TypeToken
import u1.HttpNetConnectionFactory
import x1.NotificationsRepository

class NotificationsRepositoryImpl(
    httpNetConnectionFactory: HttpNetConnectionFactory
) : BaseRepository(httpNetConnectionFactory),
    NotificationsRepository {

    override suspend fun getAppMessage(): UseCaseResult<List<AppMessage>> {
        // The call takes no arguments of its own, so a plain Any() instance is sent as the
        // payload.
        val request = ApiRequest("get_app_message", Any())
        val response = get<List<AppMessage>>(request, object : TypeToken<ApiResponse<List<AppMessage>>>() {}.type)
        return response.createUseCase()
    }

    override suspend fun sendUserActionByAppMessage(message: MainRequest.UserActionByAppMessage)
            : UseCaseResult<Nothing> {
        val request = ApiRequest("user_action_by_app_message", message)
        val response = get<Nothing>(request, object : TypeToken<ApiResponse<Nothing>>() {}.type)
        return response.createUseCase()
    }
}
