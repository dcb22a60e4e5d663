package authstorage

import biz.fenrerel.domain.entity.auth.AuthFieldsCache
import params.LocalParamsRepository

/** Saves the login and password typed on the auth screen, read back by GetAuthFieldsUseCase. */
class SetAuthFieldsUseCase(private val repository: LocalParamsRepository) {
    fun execute(fields: AuthFieldsCache) {
        repository.writeString("auth_login", fields.login)
        repository.writeString("auth_password", fields.password)
    }
}
