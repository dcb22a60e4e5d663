/*
 * Builds the two registration use cases from identical dependency lists, so both get the same set
 * of collaborators; the class holds no state and each call returns a new object. The fingerprint
 * provider, CompanyLookup and SaveAuthInfoUseCase must be built first in their own modules.
 */
package app.di3

import auth.RegisterAndJoinCompanyUseCase
import auth.RegisterUserUseCase
import app.auth.SaveAuthInfoUseCase
import registration.RegistrationSource
import device.fingerprint.CompanyLookup
import device.fingerprint.DeviceFingerprintProvider

class CompanyAuthModule {
    /**
     * Both use cases take RegistrationSource, the fingerprint provider from MessagingModule,
     * CompanyLookup from UserModule and SaveAuthInfoUseCase from LocalParamsModule. LoginUseCase
     * in AuthModule takes AuthSource instead.
     */
    fun provideCompanyAuthUseCase(repository: RegistrationSource, getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
                                  switchCompanyUseCase: CompanyLookup, setAuthInfoNumUseCase : SaveAuthInfoUseCase) : RegisterUserUseCase {
        return RegisterUserUseCase(repository, getDeviceFingerPrintUseCase, switchCompanyUseCase, setAuthInfoNumUseCase)
    }

    fun provideCompanyAuthStatusUseCase(repository: RegistrationSource, getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
                                        switchCompanyUseCase: CompanyLookup, setAuthInfoNumUseCase : SaveAuthInfoUseCase) : RegisterAndJoinCompanyUseCase {
        return RegisterAndJoinCompanyUseCase(repository, getDeviceFingerPrintUseCase, switchCompanyUseCase, setAuthInfoNumUseCase)
    }
}
