package usecase

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.UserProfile
import profile.InvoiceSource

/** The signed-in user's profile: login, name, company and tariff. */
class GetProfileUseCase(private val repository: InvoiceSource) {
    suspend fun execute(): UseCaseResult<UserProfile> = repository.getProfile()
}
