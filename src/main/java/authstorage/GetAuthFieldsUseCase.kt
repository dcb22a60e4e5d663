package authstorage

import biz.fenrerel.domain.entity.auth.AuthFieldsCache
import params.LocalParamsRepository

/** The login and password last typed on the auth screen, empty when none were saved. */
class GetAuthFieldsUseCase(private val repository: LocalParamsRepository) {
    fun execute() = AuthFieldsCache(repository.readString("auth_login") ?: "", repository.readString("auth_password") ?: "")
}
