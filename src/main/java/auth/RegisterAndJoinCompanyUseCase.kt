/*
 * Registers a user and joins them to a company through the registration source, sending a freshly
 * created device fingerprint with the request. On success with data, it loads the returned company
 * locally and then saves the auth info. In every case it returns the source's result unchanged.
 */
package auth

import app.auth.SaveAuthInfoUseCase
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.Company
import biz.fenrerel.domain.requests.UserRequest
import device.fingerprint.DeviceFingerprintProvider
import device.fingerprint.CompanyLookup
import registration.RegistrationSource

class RegisterAndJoinCompanyUseCase(
    private val repository: RegistrationSource,
    private val getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
    private val switchCompanyLocalStore: CompanyLookup,
    private val setAuthInfoNumUseCase: SaveAuthInfoUseCase
) {
    suspend fun registerAndJoinCompany(request: UserRequest.RegAndJoinCompany): UseCaseResult<AuthResult> {
        val result = repository.registerAndJoinCompany(
            request,
            getDeviceFingerPrintUseCase.createFingerprint()
        )

        if (result.status != UseCaseResult.Status.SUCCESS) {
            return result
        }

        // A success with null data skips both local steps.
        val data = result.data ?: return result

        switchCompanyLocalStore.loadCompany(Company(data.numCompany))

        setAuthInfoNumUseCase.saveAuthInfo(data)

        return result
    }
}
