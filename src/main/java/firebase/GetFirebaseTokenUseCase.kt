package firebase

import biz.fenrerel.domain.entity.UseCaseResult
import params.LocalParamsRepository

/** The push (FCM) token saved by SetFirebaseTokenUseCase; empty when none was received. */
class GetFirebaseTokenUseCase(private val repository: LocalParamsRepository) {
    fun getFirebaseToken() = UseCaseResult(repository.readString("firebase_token") ?: "", status = UseCaseResult.Status.SUCCESS)
}
