/*
 * Builds the sign-in, token and session use cases from their data sources; the class holds no
 * state and every call returns a new instance. Several inputs come from other modules:
 * DeviceFingerprintProvider from MessagingModule, CompanyLookup from UserModule,
 * SaveAuthInfoUseCase and GetLastAuthInfoUseCase from LocalParamsModule, and
 * GetFirebaseTokenUseCase from BookingModule. Two methods here take the output of another method
 * in this class, so provideAuthInfoUseCase must run before provideAuthSessionUseCase, and
 * provideAuthSetTokenUseCase must run before provideLogoutUseCase.
 */
package app.di3

import android.content.Context
import biz.fenrerel.app.R
import app.auth.AuthTokenUseCase
import app.auth.ClearAuthUseCase
import app.auth.GetAuthTokenUseCase
import app.auth.GetLastAuthInfoUseCase
import app.auth.LoginUseCase
import app.auth.LogoutUseCase
import app.auth.RefreshAuthUseCase
import app.auth.RegisterDeviceUseCase
import app.auth.SaveAuthInfoUseCase
import app.auth.SetAuthTokenUseCase
import firebase.GetFirebaseTokenUseCase
import params.LocalParamsRepository
import app.remote.AuthSource
import device.fingerprint.CompanyLookup
import device.fingerprint.DeviceFingerprintProvider

class AuthModule {

    fun provideAuthUseCase(repository: AuthSource, getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
                           switchCompanyUseCase: CompanyLookup, setAuthInfoNumUseCase : SaveAuthInfoUseCase) : LoginUseCase {
        return LoginUseCase(repository, getDeviceFingerPrintUseCase, switchCompanyUseCase, setAuthInfoNumUseCase)
    }

    fun provideAuthTokenUseCase(repository: LocalParamsRepository) : AuthTokenUseCase {
        return AuthTokenUseCase(repository)
    }

    fun provideAuthInfoUseCase(repository: LocalParamsRepository) : GetAuthTokenUseCase {
        return GetAuthTokenUseCase(repository)
    }

    /**
     * RefreshAuthUseCase gets six collaborators, the widest set in this class: the remote
     * AuthSource plus the auth token, fingerprint, push token, last auth info and company lookup.
     */
    fun provideAuthSessionUseCase(authRepository: AuthSource, getAuthTokenUseCase : GetAuthTokenUseCase,
                                  getDeviceFingerPrintUseCase: DeviceFingerprintProvider, getFirebaseTokenUseCase: GetFirebaseTokenUseCase,
                                  getLastAuthInfoUseCase : GetLastAuthInfoUseCase, switchCompanyUseCase: CompanyLookup) : RefreshAuthUseCase {
        return RefreshAuthUseCase(authRepository, getAuthTokenUseCase, getDeviceFingerPrintUseCase, getFirebaseTokenUseCase, getLastAuthInfoUseCase, switchCompanyUseCase)
    }

    fun provideLogoutUseCase(setAuthTokenUseCase: SetAuthTokenUseCase, context: Context) : LogoutUseCase {
        // The prompt text is read from resources once, when this method runs, so the LogoutUseCase
        // keeps the text for the locale in effect at that moment.
        val logoutQuestion = context.getString(R.string.logout_question)
        return LogoutUseCase(setAuthTokenUseCase, logoutQuestion)
    }

    fun provideAuthRefreshUseCase(repository: AuthSource, getDeviceFingerPrintUseCase: DeviceFingerprintProvider) : RegisterDeviceUseCase {
        return RegisterDeviceUseCase(repository, getDeviceFingerPrintUseCase)
    }

    fun provideAuthClearUseCase(repository: LocalParamsRepository) : ClearAuthUseCase {
        return ClearAuthUseCase(repository)
    }

    fun provideAuthSetTokenUseCase(repository: LocalParamsRepository) : SetAuthTokenUseCase {
        return SetAuthTokenUseCase(repository)
    }
}
