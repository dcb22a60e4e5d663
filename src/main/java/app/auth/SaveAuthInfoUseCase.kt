package app.auth

import params.LocalParamsRepository
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult

class SaveAuthInfoUseCase(
    private val localParamsRepository: LocalParamsRepository
) {

    suspend fun saveAuthInfo(authInfo: AuthResult): UseCaseResult<Any?> {
        // The next start checks in with this token (a company switch hands out a new one).
        localParamsRepository.writeString("auth_token", authInfo.token)
        localParamsRepository.writeString(
            "temp_current_num_company",
            authInfo.numCompany
        )
        localParamsRepository.writeInt(
            "temp_current_user_type",
            authInfo.userType
        )
        return UseCaseResult(status = UseCaseResult.Status.SUCCESS)
    }
}
