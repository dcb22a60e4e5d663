package app.auth

import params.LocalParamsRepository

/** Saves the session token; logout saves "". */
class SetAuthTokenUseCase(private val repository: LocalParamsRepository) {
    fun setAuthToken(token: String) = repository.writeString("auth_token", token)
}
