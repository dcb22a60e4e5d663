/*
 * Describes how a use case ended, where status decides which optional fields matter: data on
 * success, calledFunc for a payment, question dialog or logout, and a host on redirection. A
 * question dialog holds suspend callbacks, and each callback produces a further result to handle.
 */
package biz.fenrerel.domain.entity

import biz.fenrerel.domain.entity.system.SystemData

class UseCaseResult<T>(
    val data: T? = null,
    val calledFunc: CalledFunction? = null,
    val message: String? = null,
    val status: Status,
    val questionDialog: QuestionDialog? = null,
    val redirectionApiHost: String? = null,
    val systemData: SystemData? = null,
    val action: String = "",
    val error: Error? = null
) {
    /**
     * Structured error details with a name, an internal numeric code, a message and an action
     * string.
     */
    class Error(
        val name: String,
        val innerCode: Int,
        val message: String,
        val action: String,
    )

    /**
     * Each answer is a use case to run; its result is handled like any other (it may ask again).
     */
    class QuestionDialog(
        val message: String,
        val positiveResult: suspend () -> UseCaseResult<*>,
        val negativeResult: suspend () -> UseCaseResult<*>
    )

    enum class Status {
        SUCCESS,
        ERROR,
        REJECT,
        CALLED_FUNCTION,
        REDIRECTION_HOST
    }

    enum class CalledFunction {
        PAYMENT,
        QUESTION_DIALOG,
        LOGOUT,
    }
}
