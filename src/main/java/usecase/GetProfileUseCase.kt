package usecase

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.UserProfile
import profile.ProfileSource

/** The signed-in user's profile: login, name, company and tariff. */
class GetProfileUseCase(private val repository: ProfileSource) {
    suspend fun execute(): UseCaseResult<UserProfile> = repository.getProfile()
}
