/*
 * Registers the device remotely under the given Firebase token, paired with a freshly created
 * fingerprint, and returns the source's result unchanged.
 */
package app.auth

import app.remote.AuthSource
import device.fingerprint.DeviceFingerprintProvider

class RegisterDeviceUseCase(
    private val remoteRepository: AuthSource,
    private val getDeviceFingerPrintUseCase: DeviceFingerprintProvider,
) {
    suspend fun registerDevice(firebaseToken: String) =
        remoteRepository.registerDevice(
            firebaseToken,
            getDeviceFingerPrintUseCase.createFingerprint()
        )
}
