/*
 * Gathers country, phone-type, language and roaming values from AppRepository, plus the app
 * version from AppBuildConfig, into one DeviceFingerPrint.
 */
package device.fingerprint

import app.config.AppBuildConfig
import app.config.AppRepository
import biz.fenrerel.domain.entity.device.DeviceFingerPrint

class DeviceFingerprintProvider(
    private val repository: AppRepository,
    private val appBuildConfig: AppBuildConfig,
) {

    /**
     * The arguments are positional, so their order must match DeviceFingerPrint's constructor
     * parameters.
     */
    suspend fun createFingerprint() = DeviceFingerPrint(
        repository.getSimCountryIso(),
        repository.getNetworkCountryIso(),
        repository.getLocaleCountry(),
        repository.getPhoneType(),
        repository.getLocaleLanguage(),
        repository.isNetworkRoaming(),
        appBuildConfig.getAppVersion(),
    )

}
