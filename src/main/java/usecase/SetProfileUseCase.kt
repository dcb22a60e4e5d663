package usecase

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.requests.UserRequest
import profile.ProfileSource

/** Saves the user's name on the server. */
class SetProfileUseCase(private val repository: ProfileSource) {
    suspend fun execute(profile: UserRequest.Profile): UseCaseResult<Any?> = repository.setProfileName(profile)
}
