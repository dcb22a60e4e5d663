package params

/**
 * Small values kept on the device (token, saved login fields, push token, auth info): PreferenceStore
 * keeps them in SharedPreferences.
 */
interface LocalParamsRepository {
    fun readInt(key: String, default: Int): Int
    fun writeInt(key: String, value: Int)
    fun readString(key: String): String?
    fun writeString(key: String, value: String)
}
