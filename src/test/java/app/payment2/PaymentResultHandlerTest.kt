/*
 * Drives the result handler of PaymentLauncher directly with activity results and records what
 * reaches the purchase callback.
 */
package app.payment2

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.payment.PurchaseCallbackHolder
import biz.fenrerel.domain.entity.payments.TinkoffPurchase
import biz.fenrerel.domain.entity.tariff.BuyTariff
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentResultHandlerTest {
    private val purchases = mutableListOf<TinkoffPurchase>()
    private val errors = mutableListOf<Throwable>()
    /**
     * The callback collects purchases and errors into lists so each test can count them.
     */
    private val handler = PaymentLauncher(object : PurchaseCallbackHolder.PurchaseCallback {
        override fun onPurchase(tinkoffPurchase: TinkoffPurchase) { purchases += tinkoffPurchase }
        override fun onError(th: Throwable) { errors += th }
    }, false).resultHandler

    @Test
    fun paidResultReportsThePendingOrderOnce() {
        handler.pendingPaymentInfo = BuyTariff.PaymentInfo("u", "order-1", 3, "pro_12", "", "", 1990.0, 12, "a@b.c")
        val paid = Intent().putExtra("extra_payment_id", 77L)
        handler.onActivityResult(Activity.RESULT_OK, paid)
        // The same paid result arrives a second time, and it must not add another purchase for the
        // pending order.
        handler.onActivityResult(Activity.RESULT_OK, paid)
        assertEquals(1, purchases.size)
        // sum is compared with the Int 1990 rather than 1990.0, because listOf<Any> compares with
        // equals and an Int never equals a Double.
        with(purchases[0]) { assertEquals(listOf<Any>("order-1", 77L, 3, "pro_12", 1990), listOf(idOrder, idPayment, idTariff, idProduct, sum)) }
    }

    @Test
    fun failureGoesToOnErrorAndCancelReportsNothing() {
        handler.pendingPaymentInfo = BuyTariff.PaymentInfo("u", "order-2", 3, "pro_1", "", "", 199.0, 1, "")
        // A cancelled result reports neither a purchase nor an error.
        handler.onActivityResult(Activity.RESULT_CANCELED, Intent())
        val failure = IllegalStateException("declined")
        // Result code 500 with a Throwable under extra_error reaches onError with that same
        // exception.
        handler.onActivityResult(500, Intent().putExtra("extra_error", failure))
        assertEquals(listOf<Any>(), purchases)
        assertEquals("declined", errors.single().message)
    }
}
