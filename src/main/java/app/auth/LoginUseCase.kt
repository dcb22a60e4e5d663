/*
 * Logs in remotely using the device fingerprint. On success it loads the returned company and
 * saves the auth info locally, so a later start can restore it.
 */
package app.auth

import app.remote.AuthSource
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.Company
import biz.fenrerel.domain.requests.UserRequest
import device.fingerprint.CompanyLookup
import device.fingerprint.DeviceFingerprintProvider

class LoginUseCase(
    private val remoteRepository: AuthSource,
    private val getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
    private val switchCompanyUseCase: CompanyLookup,
    private val setAuthInfoNumUseCase: SaveAuthInfoUseCase
) {
    suspend fun login(auth: UserRequest.Auth): UseCaseResult<AuthResult> {
        val fingerPrint = getDeviceFingerPrintUseCase.createFingerprint()
        val result = remoteRepository.login(auth, fingerPrint)
        // Any non-success result is returned unchanged, with no company load and no local save.
        if (result.status != UseCaseResult.Status.SUCCESS) return result
        // The company is loaded before the save. A success without data skips both steps and is
        // still returned.
        result.data?.let { authInfo ->
            switchCompanyUseCase.loadCompany(Company(authInfo.numCompany))
            setAuthInfoNumUseCase.saveAuthInfo(authInfo)
        }
        return result
    }
}
