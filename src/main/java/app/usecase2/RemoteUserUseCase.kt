package app.usecase2

import app.remote.RemoteUserRepository

class RemoteUserUseCase(
    private val remoteRepository: RemoteUserRepository
) {
    /**
     * Passes the repository result through unchanged, with no caching, retry or mapping.
     */
    suspend fun fetchUser() = remoteRepository.fetchUser()
}
