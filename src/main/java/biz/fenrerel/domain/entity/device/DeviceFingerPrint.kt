/*
 * Collects device, country and language readings; each may be null except appVersion, which is
 * required.
 */
package biz.fenrerel.domain.entity.device

class DeviceFingerPrint(
    val countryBySIM: String?,
    val countryByNetwork: String?,
    val countryByLocale: String?,
    val phoneType: Int?,
    val languageByLocale: String?,
    val isNetworkRoaming: Boolean?,
    val appVersion: String
)
