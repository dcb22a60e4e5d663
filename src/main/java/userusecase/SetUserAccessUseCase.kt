package userusecase

import biz.fenrerel.domain.requests.UserRequest
import repository.UsersRepository

/** Enables or disables a company user (set_user_enabled); only the owner may do it. */
class SetUserAccessUseCase(private val repository: UsersRepository) {
    suspend fun setAccess(userEnabled: UserRequest.UserEnabled) = repository.setUserEnabled(userEnabled)
}
