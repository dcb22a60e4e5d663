package app.auth

import params.LocalParamsRepository

/** Built by AuthModule over the local params; nothing calls it yet. */
class AuthTokenUseCase(private val repository: LocalParamsRepository)
