/*
 * Starts a card payment through the acquiring SDK and forwards its outcome to a purchase callback.
 * The constructor picks the terminal key, turning on SDK debug mode and appending a suffix when
 * useDebugTerminalKey is true, and creates the PaymentResultHandler that holds the callback.
 * startPayment builds order, customer and feature options from a BuyTariff.PaymentInfo, stores
 * that info on the handler, then opens the payment screen with the handler's request code. When
 * the result arrives, the handler either combines the stored info with the returned payment id
 * into a TinkoffPurchase, or passes an error to the callback, so startPayment must run first for a
 * purchase to be reported.
 */
package app.payment2

import android.app.Activity
import android.content.Intent
import app.payment.PurchaseCallbackHolder
import biz.fenrerel.app.R
import biz.fenrerel.domain.entity.payments.TinkoffPurchase
import biz.fenrerel.domain.entity.tariff.BuyTariff
import ru.tinkoff.acquiring.sdk.AcquiringSdk
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.utils.Money

class PaymentLauncher(
        purchaseCallback: PurchaseCallbackHolder.PurchaseCallback,
        useDebugTerminalKey: Boolean,
) {

    private val publicKey = "TINKOFF_PUBLIC_KEY_PLACEHOLDER"
    private val terminalKey: String

    val resultHandler: PaymentResultHandler

    init {

        // Demo mode sets the static AcquiringSdk.isDebug flag, which affects every SDK user in the
        // process and is not reset here.
        val debugPostfix = if (useDebugTerminalKey) {enableDemoMode(); "DEMO"} else ""
        terminalKey = "TINKOFF_TERMINAL_KEY_PLACEHOLDER" + debugPostfix

        // The handler keeps the callback, so results reach the caller only through resultHandler.
        resultHandler = PaymentResultHandler().apply {
            callback = purchaseCallback
        }
    }

    private fun enableDemoMode() {
        AcquiringSdk.isDebug = true
    }

    fun startPayment(activity: Activity, paymentInfo: BuyTariff.PaymentInfo) {
        val months = paymentInfo.months
        // months fills a format argument in both string resources.
        val paymentTitle = activity.getString(R.string.tinkoff_payment_title, months)
        val paymentDescription = activity.getString(R.string.tinkoff_payment_description, months)

        val paymentOptions = PaymentOptions()
            .setOptions {
                orderOptions {
                    orderId = paymentInfo.idOrder
                    // sum is passed as rubles, and the purchase later stores it converted with
                    // toInt.
                    amount = Money.ofRubles(paymentInfo.sum)
                    title = paymentTitle
                    description = paymentDescription
                }

                customerOptions {
                    checkType = CheckType.NO.toString()
                    email = paymentInfo.receiptToEmail
                }

                featuresOptions {
                    useSecureKeyboard = true
                    fpsEnabled = false
                }
            }

        // Stored before the screen opens so the handler can build the purchase. A second
        // startPayment before a result overwrites it.
        resultHandler.pendingPaymentInfo = paymentInfo

        // The request code ties the result to PaymentResultHandler, whose superclass is
        // constructed with the same constant.
        TinkoffAcquiring(terminalKey, publicKey)
            .openPaymentScreen(activity, paymentOptions, PaymentResultHandler.PAYMENT_REQUEST_CODE)
    }

    class PaymentResultHandler: PurchaseCallbackHolder(PAYMENT_REQUEST_CODE) {
        companion object {
            const val PAYMENT_REQUEST_CODE = 100_000
        }

        var pendingPaymentInfo: BuyTariff.PaymentInfo? = null

        override fun onActivityResult(requestCode: Int, data: Intent) {
            when (requestCode) {
                Activity.RESULT_OK -> {
                    // -1 is the value used when the payment id extra is absent.
                    val paymentId = data.getLongExtra("extra_payment_id", -1L)
                    val pendingPayment = pendingPaymentInfo
                    // With no stored info, for example a result not preceded by startPayment,
                    // nothing is reported.
                    if (pendingPayment != null) {
                        val purchase = TinkoffPurchase(
                                pendingPayment.idOrder,
                                paymentId,
                                pendingPayment.idTariff,
                                pendingPayment.idProduct,
                                pendingPayment.sum.toInt()
                        )

                        callback?.onPurchase(purchase)
                        // Cleared so a repeated result cannot report the same order twice.
                        pendingPaymentInfo = null
                    }
                }
                // Payment screen reports a failure with this result code
                500 -> {
                    // The error arrives as a serializable extra and is passed on unchanged.
                    val error = data.getSerializableExtra("extra_error") as Throwable
                    callback?.onError(error)
                }
            }
        }

    }
}
