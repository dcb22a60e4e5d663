package app.usecase2

import app.remote.RemoteAuthRepository

class RemoteAuthUseCase(
    private val remoteRepository: RemoteAuthRepository,
) {
    /**
     * Passes the repository result through unchanged, with no caching, retry or mapping.
     */
    suspend fun fetchAuth() = remoteRepository.fetchAuth()
}
