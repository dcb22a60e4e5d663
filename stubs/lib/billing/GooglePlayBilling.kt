// Stand-in for Google Play Billing (com.android.billingclient:billing: the purchase flow for a tariff's SKU), which this
// build does not have: no purchase is ever made; the flow answers null (unpaid), as when a user closes it.
// Only a test may set paidPurchaseToken: the flow then answers a purchase of the tariff's SKU with that token.
package billing

import android.app.Activity
import biz.fenrerel.domain.entity.payments.GooglePurchase
import biz.fenrerel.domain.entity.tariff.BuyTariff

object GooglePlayBilling {
    var paidPurchaseToken: String? = null

    fun launch(activity: Activity, tariff: BuyTariff, callback: (GooglePurchase?) -> Unit) {
        // Purchase state 1 is the billing library's PURCHASED.
        val purchase = paidPurchaseToken?.let {
            GooglePurchase("GPA.$it", tariff.sku, System.currentTimeMillis(), 1, it, 1, false, false)
        }
        // The answer comes later, on the main thread, as the billing flow's does.
        activity.window.decorView.post { callback(purchase) }
    }
}
