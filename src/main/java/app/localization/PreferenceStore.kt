/*
 * Stores and reads int and string values in SharedPreferences by key. A missing int returns the
 * caller's default, and a missing string returns null.
 */
package app.localization

import android.content.SharedPreferences
import params.LocalParamsRepository

class PreferenceStore(private val sharedPreferences: SharedPreferences) : LocalParamsRepository {

    override fun readInt(key: String, default: Int): Int {
        return sharedPreferences.getInt(key, default)
    }

    override fun writeInt(key: String, value: Int) {
        // apply writes asynchronously, so the call returns before the value reaches disk.
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun writeString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    override fun readString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }
}
