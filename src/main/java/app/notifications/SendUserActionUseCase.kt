package app.notifications

import biz.fenrerel.domain.requests.MainRequest
import message.AppMessageSource

/** Tells the server what the user did with a service message. */
class SendUserActionUseCase(private val source: AppMessageSource) {
    suspend fun execute(action: MainRequest.UserActionByAppMessage) = source.sendUserActionByAppMessage(action)
}
