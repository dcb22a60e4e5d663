/*
 * Opens the dialer with the number through SystemCaller, then returns a success result.
 */
package app.messaging

import biz.fenrerel.domain.entity.UseCaseResult

class PhoneCallUseCase(private val service: SystemCaller) {
    fun execute(phoneNumber: String): UseCaseResult<Unit> {
        service.call(phoneNumber)
        return UseCaseResult(Unit, status = UseCaseResult.Status.SUCCESS)
    }
}
