package app.usecase

import device.fingerprint.DeviceFingerprintProvider
import tariffs.TariffDataSource

/** The tariffs the user may buy; the server picks them by the device's fingerprint. */
class GetTariffsUseCase(
    private val tariffDataSource: TariffDataSource,
    private val deviceFingerprintProvider: DeviceFingerprintProvider,
) {
    suspend fun execute() = tariffDataSource.getTariffs(deviceFingerprintProvider.createFingerprint())
}
