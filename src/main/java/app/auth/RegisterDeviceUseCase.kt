package app.auth

import app.remote.CounterSource
import device.fingerprint.DeviceFingerprintProvider

class RegisterDeviceUseCase(
    private val remoteRepository: CounterSource,
    private val getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
) {
    suspend fun registerDevice(firebaseToken: String) =
        remoteRepository.registerDevice(
            firebaseToken,
            getDeviceFingerPrintUseCase.createFingerprint()
        )
}
