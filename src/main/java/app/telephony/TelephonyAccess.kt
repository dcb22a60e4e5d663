/*
 * Checks a package-manager feature before exposing TelephonyManager, then hands the service to a
 * caller-supplied lambda.
 */
package app.telephony

import android.content.Context
import android.telephony.TelephonyManager

class TelephonyAccess(private val context: Context) {
    // Returns null when the device lacks the given system feature.
    fun <T> invokeIfFeature(systemFeature: String, call: (TelephonyManager) -> T?): T? {
        if (context.packageManager.hasSystemFeature(systemFeature)) {
            // The lambda's result, null included, is returned unchanged.
            return context.getSystemService(Context.TELEPHONY_SERVICE)
                .let { telephonyService -> call(telephonyService as TelephonyManager) }
        }
        return null
    }
}
