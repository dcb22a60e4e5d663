/*
 * Opens the SMS app with the text for the number, then returns a success result.
 */
package app.messaging

import biz.fenrerel.domain.entity.UseCaseResult

class SendMessageUseCase(private val service: SendingMessageService) {
    fun execute(phoneNumber: String, message: String): UseCaseResult<Unit> {
        service.sendMessage(phoneNumber, message)
        return UseCaseResult(Unit, status = UseCaseResult.Status.SUCCESS)
    }
}
