package app.data

import android.content.Context
import android.content.SharedPreferences
import app.net.ConnectionParams
import biz.fenrerel.app.R

/**
 * The servers offered on the auth screen: one, at the host and port saved in the preferences
 * ("server_host", "server_port"), else at the server_host / server_port resources.
 */
class ServerAddressList(private val context: Context, private val prefs: SharedPreferences) : ListSupplier {
    override fun get(): List<ConnectionParams> = listOf(
        ConnectionParams(
            prefs.getString("server_host", null) ?: context.getString(R.string.server_host), "api/v9",
            prefs.getInt("server_port", context.resources.getInteger(R.integer.server_port)), false
        )
    )
}
