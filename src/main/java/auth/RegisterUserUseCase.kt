package auth

import authinfo.ISetAuthInfoNumUseCase
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.Company
import biz.fenrerel.domain.requests.UserRequest
import local.IDeviceFingerprintUseCase
import local.ISwitchCompanyLocalStore
import repository.ICounterRepository

class RegisterUserUseCase(
    private val repository: ICounterRepository,
    private val getDeviceFingerPrintUseCase: IDeviceFingerprintUseCase,
    private val switchCompanyLocalStore: ISwitchCompanyLocalStore,
    private val setAuthInfoNumUseCase: ISetAuthInfoNumUseCase
) {
    suspend fun registerUser(request: UserRequest.Registration): UseCaseResult<AuthResult> {
        val result = repository.registerUser(request, getDeviceFingerPrintUseCase.createFingerprint())

        if (result.status != UseCaseResult.Status.SUCCESS) {
            return result
        }

        val data = result.data ?: return result

        switchCompanyLocalStore.loadCompany(Company(data.numCompany))

        setAuthInfoNumUseCase.saveAuthInfo(data)

        return result
    }
}
