package auth

import authinfo.ISetAuthInfoNumUseCase
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.Company
import biz.fenrerel.domain.requests.UserRequest
import local.IDeviceFingerprintUseCase
import local.ISwitchCompanyLocalStore
import repository.ICounterRepository

class RegisterAndJoinCompanyUseCase(
    private val repository: ICounterRepository,
    private val getDeviceFingerPrintUseCase: IDeviceFingerprintUseCase,
    private val switchCompanyLocalStore: ISwitchCompanyLocalStore,
    private val setAuthInfoNumUseCase: ISetAuthInfoNumUseCase
) {
    suspend fun registerAndJoinCompany(request: UserRequest.RegAndJoinCompany): UseCaseResult<AuthResult> {
        val result = repository.registerAndJoinCompany(
            request,
            getDeviceFingerPrintUseCase.createFingerprint()
        )

        if (result.status != UseCaseResult.Status.SUCCESS) {
            return result
        }

        val data = result.data ?: return result

        switchCompanyLocalStore.loadCompany(Company(data.numCompany))

        setAuthInfoNumUseCase.saveAuthInfo(data)

        return result
    }
}
