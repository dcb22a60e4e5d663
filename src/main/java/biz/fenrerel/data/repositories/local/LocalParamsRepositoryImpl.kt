/*
 * Stores and reads string parameters in SharedPreferences by key.
 */
package biz.fenrerel.data.repositories.local

import android.content.SharedPreferences
import localparams.LocalParamsRepository

class LocalParamsRepositoryImpl(private val sharedPreferences: SharedPreferences) :
    LocalParamsRepository {
    override suspend fun putStrParam(key: String, value: String) {
        // apply() persists asynchronously, but reads in this process see the new value at once.
        sharedPreferences
            .edit()
            .putString(key, value)
            .apply()
    }

    override suspend fun getStrParam(key: String): String {
        // A missing key reads as an empty string.
        return sharedPreferences.getString(key, null) ?: ""
    }
}
