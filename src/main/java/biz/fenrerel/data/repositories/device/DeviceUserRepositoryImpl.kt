/*
 * Answers device and user queries from two sources. Roaming, phone type and network or SIM country
 * go through the feature-guarded telephony helper, so each returns null on devices without
 * FEATURE_TELEPHONY. Locale country and language come from the resource configuration and have
 * non-null return types.
 */
package biz.fenrerel.data.repositories.device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import deviceuser.DeviceUserRepository

class DeviceUserRepositoryImpl(private val context: Context) :
    BaseSystemProperty(context),
    DeviceUserRepository {

    override suspend fun isNetworkRoaming(): Boolean? {
        return getSystemProperty(PackageManager.FEATURE_TELEPHONY) { telephonyManager -> telephonyManager.isNetworkRoaming }
    }

    override suspend fun getPhoneType(): Int? {
        return getSystemProperty(PackageManager.FEATURE_TELEPHONY) { telephonyManager -> telephonyManager.phoneType }
    }

    override suspend fun detectCountryByOperatorNetwork(): String? {
        return getSystemProperty(PackageManager.FEATURE_TELEPHONY) { telephonyManager -> telephonyManager.networkCountryIso }
    }

    override suspend fun detectCountryBySIM(): String? {
        return getSystemProperty(PackageManager.FEATURE_TELEPHONY) { telephonyManager -> telephonyManager.simCountryIso }
    }

    override suspend fun detectCountryByLocale(): String {
        // From API 24 the configuration holds a locale list, and index 0 is the primary locale.
        // Older releases expose only the single locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        // The result is an empty string when the locale carries no region.
        return locale.country
    }

    override suspend fun detectLanguageByLocale(): String {
        // This uses the same version split as detectCountryByLocale, but reads the language
        // instead of the country.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        return locale.language
    }
}
