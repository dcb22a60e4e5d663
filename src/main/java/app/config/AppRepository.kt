package app.config

/**
 * Device facts for the request fingerprint; null means the value is unavailable.
 */
interface AppRepository {
    suspend fun getPhoneType(): Int?
    suspend fun getLocaleCountry(): String?
    suspend fun isNetworkRoaming(): Boolean?
    suspend fun getNetworkCountryIso(): String?
    suspend fun getSimCountryIso(): String?
    suspend fun getLocaleLanguage(): String?
}
