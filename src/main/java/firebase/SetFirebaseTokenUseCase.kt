package firebase

import params.LocalParamsRepository

/** Saves the push (FCM) token the start screen receives. */
class SetFirebaseTokenUseCase(private val repository: LocalParamsRepository) {
    operator fun invoke(token: String) = repository.writeString("firebase_token", token)
}
