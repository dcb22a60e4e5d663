/*
 * Opens a WhatsApp chat through the service, then returns a success result without checking that
 * it opened.
 */
package app.messaging

import biz.fenrerel.domain.entity.UseCaseResult

class OpenWhatsAppDialogUseCase(private val service: SendingMessageService) {
    fun execute(phoneNumber: String, message: String): UseCaseResult<Unit> {
        service.openWhatsAppDialog(phoneNumber, message)
        return UseCaseResult(Unit, status = UseCaseResult.Status.SUCCESS)
    }
}
