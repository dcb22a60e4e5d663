/*
 * Logs out in two steps. A non-forced call returns a question dialog whose confirm action repeats
 * the call with force and whose reject action yields REJECT.
 */
package app.auth

import app.auth.SetAuthTokenUseCase
import biz.fenrerel.domain.entity.UseCaseResult

class LogoutUseCase(
    private val setAuthTokenUseCase: SetAuthTokenUseCase,
    private val dialogMessage: String
) {
    fun logout(forceLogout: Boolean): UseCaseResult<Boolean> {
        return if (!forceLogout) UseCaseResult(
            false,
            UseCaseResult.CalledFunction.QUESTION_DIALOG,
            status = UseCaseResult.Status.CALLED_FUNCTION,
            questionDialog = UseCaseResult.QuestionDialog(
                dialogMessage,
                { logout(true) },
                {
                    UseCaseResult(false, status = UseCaseResult.Status.REJECT)
                }
            )
        ) else {
            // The forced path clears the token by setting it to empty. It then asks the caller,
            // through CALLED_FUNCTION, to carry out LOGOUT.
            setAuthTokenUseCase.setAuthToken("")
            UseCaseResult(true, UseCaseResult.CalledFunction.LOGOUT, status = UseCaseResult.Status.CALLED_FUNCTION)
        }

    }
}
