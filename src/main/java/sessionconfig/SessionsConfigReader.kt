/*
 * Reads session setting overrides from the app's manifest meta-data once, when the object is
 * built. Any key that is not set comes back as null, so that setting counts as unspecified.
 */
package sessionconfig

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// Reads session setting overrides from the application's manifest meta-data
internal class SessionsConfigReader(context: Context) :
    SettingsSource {
    private companion object
    /**
     * A missing meta-data block becomes an empty Bundle, so every getter below returns null
     * instead of failing.
     */
    private val metaData: Bundle =
        context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData ?: Bundle.EMPTY

    /**
     * Each read is guarded by containsKey because Bundle getters return a default such as false,
     * 0.0 or 0 for absent keys, which could not be told apart from a real setting.
     */
    override fun sessionsEnabled(): Boolean? =
        if (metaData.containsKey("firebase_sessions_enabled"))
            metaData.getBoolean("firebase_sessions_enabled")
        else
            null

    override fun samplingRate(): Double? =
        if (metaData.containsKey("firebase_sessions_sampling_rate"))
            metaData.getDouble("firebase_sessions_sampling_rate")
        else
            null

    override fun sessionRestartTimeout(): Duration? =
        if (metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored value is whole seconds, so 1800 becomes a 30-minute Duration.
            metaData.getInt("firebase_sessions_sessions_restart_timeout").seconds
        } else {
            null
        }
}
