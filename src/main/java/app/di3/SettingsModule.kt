package app.di3

import app.invoice.InvoiceRemoteSourceB
import app.users.GetUsersUseCase

class SettingsModule {

    /**
     * Uses InvoiceRemoteSourceB, as GetUserPreferencesUseCase does in UserModule.
     */
    fun provideSettingsUseCase(repository: InvoiceRemoteSourceB) : GetUsersUseCase {
        return GetUsersUseCase(repository)
    }

}
