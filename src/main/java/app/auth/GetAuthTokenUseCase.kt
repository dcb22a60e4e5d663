package app.auth

import params.LocalParamsRepository

/** The saved session token; empty when none was saved (GetLastAuthInfoUseCase reads the same key). */
class GetAuthTokenUseCase(private val repository: LocalParamsRepository) {
    fun getAuthToken(): String = repository.readString("auth_token") ?: ""
}
