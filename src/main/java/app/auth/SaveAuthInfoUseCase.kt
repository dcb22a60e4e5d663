package app.auth

import params.LocalParamsRepository
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult

class SaveAuthInfoUseCase(
    private val localParamsRepository: LocalParamsRepository
) {

    suspend fun saveAuthInfo(authInfo: AuthResult): UseCaseResult<Any?> {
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
