package app.notifications

import message.AppMessageSource

/** The service messages waiting for the user; the caller shows the first one. */
class GetAppNotificationsUseCase(private val source: AppMessageSource) {
    suspend fun execute() = source.getAppMessages()
}
