package app.di3

import app.invoice.UsersSource
import app.users.GetUsersUseCase

class SettingsModule {

    /**
     * Uses UsersSource, as GetUserPreferencesUseCase does in UserModule.
     */
    fun provideSettingsUseCase(repository: UsersSource) : GetUsersUseCase {
        return GetUsersUseCase(repository)
    }

}
