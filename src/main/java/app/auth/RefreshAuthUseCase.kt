/*
 * Renews the session with the stored auth token, the Firebase token and a fresh device
 * fingerprint. When the server answers ERROR, it falls back to the locally saved auth info. Any
 * success then loads the company from the resulting auth info. With no stored token, it returns
 * ERROR without a remote call.
 */
package app.auth

import firebase.GetFirebaseTokenUseCase
import app.remote.AuthSource
import app.auth.GetAuthTokenUseCase
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.Company
import device.fingerprint.CompanyLookup
import device.fingerprint.DeviceFingerprintProvider

class RefreshAuthUseCase(
    private val remoteRepository: AuthSource,
    private val getAuthTokenUseCase: GetAuthTokenUseCase,
    private val getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
    private val getFirebaseTokenUseCase: GetFirebaseTokenUseCase,
    private val getLastAuthInfoUseCase: GetLastAuthInfoUseCase,
    private val switchCompanyUseCase: CompanyLookup,
) {
    suspend fun refreshAuth(): UseCaseResult<AuthResult?> {
        val authToken = getAuthTokenUseCase.getAuthToken()
        // The status of the Firebase lookup is ignored, and only its data is passed on.
        val firebaseToken = getFirebaseTokenUseCase.getFirebaseToken().data
        if (authToken.isNotEmpty()) {
            val fingerPrint = getDeviceFingerPrintUseCase.createFingerprint()
            val result =
                remoteRepository.refreshAuth(authToken, firebaseToken, fingerPrint).let { result ->
                    // On a failed refresh fall back to the locally stored auth info
                    if (result.status == UseCaseResult.Status.ERROR) {
                        // If nothing is stored locally, the original ERROR result is kept. Other
                        // non-success statuses never reach this fallback.
                        getLastAuthInfoUseCase.execute().data?.let { authInfo ->
                            UseCaseResult<AuthResult?>(authInfo, status = UseCaseResult.Status.SUCCESS)
                        } ?: result
                    } else result
                }
            if (result.status != UseCaseResult.Status.SUCCESS) return result
            // A success from the fallback also loads its company, the same as a success from the
            // server.
            result.data?.let { authInfo ->
                switchCompanyUseCase.loadCompany(Company(authInfo.numCompany))
            }
            return result
        } else return UseCaseResult(status = UseCaseResult.Status.ERROR)
    }
}
