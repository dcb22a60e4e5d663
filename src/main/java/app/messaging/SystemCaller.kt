package app.messaging

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the phone dialer with a number filled in; the user still presses call (no CALL_PHONE
 * permission needed).
 */
class SystemCaller(private val context: Context) {
    fun call(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        // The context may be the application, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
