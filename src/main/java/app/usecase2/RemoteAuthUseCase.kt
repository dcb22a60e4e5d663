/*
 * Gives one suspending call that returns the repository's bind users unchanged.
 */
package app.usecase2

import contracts.RemoteAuthRepository

class RemoteAuthUseCase(
    private val remoteRepository: RemoteAuthRepository,
) {
    suspend fun fetchAuth() = remoteRepository.getBindUsers()
}
