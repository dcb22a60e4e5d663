/*
 * Gives one suspending call that returns the repository's company users unchanged.
 */
package app.usecase2

import contracts.RemoteUserRepository

class RemoteUserUseCase(
    private val remoteRepository: RemoteUserRepository
) {
    suspend fun fetchUser() = remoteRepository.getCompanyUsers()
}
