package app.auth

import app.params.LocalParamsRepository
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult

class GetLastAuthInfoUseCase(
    private val localParamsRepository: LocalParamsRepository
) {

    suspend fun execute(): UseCaseResult<AuthResult?> {
        val token =
            localParamsRepository.getString("auth_token") ?: ""
        val userType =
            localParamsRepository.getInt("temp_current_user_type")
        val companyNum =
            localParamsRepository.getString("temp_current_num_company")
        return if (companyNum != null && userType != 0) {
            UseCaseResult(AuthResult(token, userType, companyNum), status = UseCaseResult.Status.SUCCESS)
        } else UseCaseResult(status = UseCaseResult.Status.ERROR)
    }
}
