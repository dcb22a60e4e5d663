/*
 * Sends two service-message calls through the inherited request machinery: posting a user's action
 * on a message and fetching the message list. Each runs on the injected dispatcher and builds an
 * ApiRequest from an action name and parameters. handleRequest then answers with a typed
 * ApiResponse, which toResult turns into a UseCaseResult.
 */
package app.net.booking

import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.messages.UserActionByAppMessageDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.notifications.AppMessage
import biz.fenrerel.domain.requests.MainRequest
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import message.AppMessageSource
import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import repository.BaseRepository

/**
 * Предоставляет доступ к сервисным сообщениям
 */
class AppMessageRemoteSource(
    httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher
) : BaseRepository(httpNetConnectionFactory), AppMessageSource {

    override suspend fun sendUserActionByAppMessage(message: MainRequest.UserActionByAppMessage): UseCaseResult<Nothing> {
        return withContext(dispatcher) {
            // Only the message id and the user's action travel as parameters, and the Nothing
            // argument means no payload is expected back.
            val request = ApiRequest<Nothing>(
                action = "user_action_by_app_message",
                params = UserActionByAppMessageDTO(message.id, message.user_action)
            )

            // An anonymous TypeToken subclass keeps the generic argument of ApiResponse at
            // runtime, which a plain class literal would lose to erasure.
            val type = object : TypeToken<ApiResponse<Nothing>>() {}.type

            handleRequest<Nothing>(request, type).let {
                // This unchecked cast must match the type token built above, so the two have to
                // change together.
                it as ApiResponse<Nothing>

                toResult(it)
            }
        }
    }

    override suspend fun getAppMessages(): UseCaseResult<List<AppMessage>> {
        return withContext(dispatcher) {
            // EmptyParamsHolder fills the params slot because this action takes no arguments.
            val request = ApiRequest<Nothing>(
                "get_app_message",
                EmptyParamsHolder
            )

            val type = object : TypeToken<ApiResponse<List<AppMessage>>>() {}.type

            handleRequest<List<AppMessage>>(request, type).let {
                it as ApiResponse<List<AppMessage>>

                toResult(it)
            }
        }
    }
}
