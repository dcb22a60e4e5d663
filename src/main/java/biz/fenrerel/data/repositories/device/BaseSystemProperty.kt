/*
 * Gives subclasses a guarded way to read TelephonyManager values: the lambda runs only when the
 * device reports the requested feature, otherwise the result is null.
 */
package biz.fenrerel.data.repositories.device

import android.content.Context
import android.telephony.TelephonyManager

abstract class BaseSystemProperty(private val context: Context) {
    protected fun <T> getSystemProperty(systemFeature: String, call: (TelephonyManager) -> T): T? {
        var result: T? = null

        if (context.packageManager.hasSystemFeature(systemFeature)) {
            val systemService =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            result = call(systemService)
        }

        return result
    }
}
