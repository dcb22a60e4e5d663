// Stand-in for the Tinkoff Acquiring SDK (ru.tinkoff.acquiring:ui) payment screen: no payment is ever made; the
// screen's result comes back to the activity's onActivityResult as RESULT_CANCELED (unpaid), as when a user closes it.
package ru.tinkoff.acquiring.sdk

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

class TinkoffAcquiring(val terminalKey: String, val publicKey: String) {

    fun openPaymentScreen(activity: Activity, options: PaymentOptions, requestCode: Int) {
        activity.createPendingResult(requestCode, Intent(), PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            .send(activity, Activity.RESULT_CANCELED, null)
    }
}
