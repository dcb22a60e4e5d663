/*
 * Rebuilds the last saved auth result from the local parameters that saveAuthInfo writes.
 */
package app.auth

import params.LocalParamsRepository
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult

class GetLastAuthInfoUseCase(
    private val localParamsRepository: LocalParamsRepository
) {

    suspend fun execute(): UseCaseResult<AuthResult?> {
        // A missing token becomes an empty string, and the token plays no part in deciding
        // success.
        val token =
            localParamsRepository.readString("auth_token") ?: ""
        val userType =
            localParamsRepository.readInt("temp_current_user_type", 0)
        val companyNum =
            localParamsRepository.readString("temp_current_num_company")
        // Zero is the read default, so it means no stored user type; the ERROR result carries no
        // data.
        return if (companyNum != null && userType != 0) {
            UseCaseResult(AuthResult(token, userType, companyNum), status = UseCaseResult.Status.SUCCESS)
        } else UseCaseResult(status = UseCaseResult.Status.ERROR)
    }
}
