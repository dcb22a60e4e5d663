/*
 * Answers AppRepository's phone and locale queries as suspend functions, each switching to the
 * injected dispatcher through withContext. Telephony values go through TelephonyAccess with
 * FEATURE_TELEPHONY, so they come back null on devices without that feature. Locale values read
 * the first entry of the current resources configuration's locale list.
 */
package app.telephony

import android.content.pm.PackageManager
import provider.AbstractInfoProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.config.AppRepository

class TelephonyInfoProvider(
    private val getSystemProperty: TelephonyAccess,
    private val getResourcesConfiguration: ConfigurationProvider,
    override val dispatcher: CoroutineDispatcher
) : AbstractInfoProvider(), AppRepository {

    override suspend fun getPhoneType() = withContext(dispatcher) {
        getSystemProperty.invokeIfFeature(PackageManager.FEATURE_TELEPHONY) { it.phoneType }
    }

    override suspend fun getLocaleCountry() = withContext(dispatcher) {
        // LocaleList is ordered by user preference, so index 0 is the primary locale; a null
        // configuration yields a null country.
        getResourcesConfiguration.getConfiguration()?.locales?.get(0)?.country
    }

    override suspend fun isNetworkRoaming() = withContext(dispatcher) {
        getSystemProperty.invokeIfFeature(PackageManager.FEATURE_TELEPHONY) { it.isNetworkRoaming }
    }

    override suspend fun getNetworkCountryIso() = withContext(dispatcher) {
        getSystemProperty.invokeIfFeature(PackageManager.FEATURE_TELEPHONY) { it.networkCountryIso }
    }

    override suspend fun getSimCountryIso() = withContext(dispatcher) {
        getSystemProperty.invokeIfFeature(PackageManager.FEATURE_TELEPHONY) { it.simCountryIso }
    }

    override suspend fun getLocaleLanguage() = withContext(dispatcher) {
        // Same primary-locale lookup as getLocaleCountry, returning the language code instead.
        getResourcesConfiguration.getConfiguration()?.locales?.get(0)?.language
    }
}
