/*
 * Builds account, company and user preference use cases over the remote auth, remote user, booking
 * database and users sources; the class holds no state and every call returns a new object. The
 * CompanyLookup made here is an input to login, session refresh, registration and company
 * switching in AuthModule, CompanyAuthModule and this module, so it must be built first.
 */
package app.di3

import app.auth.SaveAuthInfoUseCase
import app.invoice.UsersSource
import contracts.RemoteAuthRepository
import contracts.RemoteUserRepository
import contracts.BookingDbSource
import app.rentobjects.GetJoinedCompaniesUseCase
import app.usecase2.RemoteAuthUseCase
import app.usecase2.RemoteUserUseCase
import app.usecase2.SwitchCompanyUseCase
import app.users.GetUserPreferencesUseCase
import app.invite.InviteUserUseCase
import device.fingerprint.CompanyLookup

class UserModule {

    fun provideAccountUseCase(repository: RemoteAuthRepository) : RemoteAuthUseCase {
        return RemoteAuthUseCase(repository)
    }

    fun provideAccountStatusUseCase(repository: RemoteUserRepository) : RemoteUserUseCase {
        return RemoteUserUseCase(repository)
    }

    fun provideAccountSettingsUseCase(repository: BookingDbSource) : GetJoinedCompaniesUseCase {
        return GetJoinedCompaniesUseCase(repository)
    }

    fun provideAccountSummaryUseCase(repository: BookingDbSource) : InviteUserUseCase {
        return InviteUserUseCase(repository)
    }

    /**
     * Company switching needs the CompanyLookup from provideCompanyUseCase below and the
     * SaveAuthInfoUseCase from LocalParamsModule, so both must exist before this call.
     */
    fun provideCompanySwitchUseCase(repository: RemoteAuthRepository, switchCompanyUseCase: CompanyLookup, setAuthInfoNumUseCase : SaveAuthInfoUseCase) : SwitchCompanyUseCase {
        return SwitchCompanyUseCase(repository, switchCompanyUseCase, setAuthInfoNumUseCase)
    }

    /**
     * Takes UsersSource, the same source type SettingsModule gives GetUsersUseCase.
     */
    fun provideUserPreferencesUseCase(repository: UsersSource) : GetUserPreferencesUseCase {
        return GetUserPreferencesUseCase(repository)
    }

    fun provideCompanyUseCase(repository: BookingDbSource) : CompanyLookup {
        return CompanyLookup(repository)
    }

}
