package message

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.notifications.AppMessage
import biz.fenrerel.domain.requests.MainRequest

/** Service messages shown to the user, and the user's reaction to them. */
interface AppMessageSource {
    suspend fun sendUserActionByAppMessage(message: MainRequest.UserActionByAppMessage): UseCaseResult<Nothing>
    suspend fun getAppMessages(): UseCaseResult<List<AppMessage>>
}
