// Stand-in for the Tinkoff Acquiring SDK (ru.tinkoff.acquiring:ui) payment screen: no payment is ever made; the
// screen's result comes back to the activity's onActivityResult as RESULT_CANCELED (unpaid), as when a user closes it.
// Only a test may set paidPaymentId: the screen then answers RESULT_OK with that payment id.
package ru.tinkoff.acquiring.sdk

import android.app.Activity
import android.content.Intent
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class TinkoffAcquiring(val terminalKey: String, val publicKey: String) {

    fun openPaymentScreen(activity: Activity, options: PaymentOptions, requestCode: Int) {
        val paid = paidPaymentId?.let { Intent().putExtra("extra_payment_id", it) }
        // The answer comes later, on the main thread, as a payment screen's result does.
        activity.window.decorView.post {
            Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, if (paid != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, paid)
        }
    }

    companion object {
        var paidPaymentId: Long? = null
    }
}
