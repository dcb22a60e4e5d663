/*
 * Wraps a Context so callers can read its current resources Configuration.
 */
package app.telephony

import android.content.Context
import android.content.res.Configuration

class ConfigurationProvider(private val context: Context) {
    fun getConfiguration(): Configuration? {
        return context.resources.configuration
    }
}
