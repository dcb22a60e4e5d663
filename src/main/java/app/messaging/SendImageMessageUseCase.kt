/*
 * Shares the bitmap and text to the number's WhatsApp chat through the service, then returns a
 * success result.
 */
package app.messaging

import android.graphics.Bitmap
import biz.fenrerel.domain.entity.UseCaseResult

class SendImageMessageUseCase(private val service: SendingMessageService) {
    fun execute(phoneNumber: String, message: String, bitmap: Bitmap): UseCaseResult<Unit> {
        service.sendImageMessage(phoneNumber, message, bitmap)
        return UseCaseResult(Unit, status = UseCaseResult.Status.SUCCESS)
    }
}
