package app.auth

import params.LocalParamsRepository

/** Built by AuthModule over the local params; nothing calls it yet. */
class ClearAuthUseCase(private val repository: LocalParamsRepository)
