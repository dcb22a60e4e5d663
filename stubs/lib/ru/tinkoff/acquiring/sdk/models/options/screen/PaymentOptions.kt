// Stand-in for the Tinkoff Acquiring SDK PaymentOptions: the order, customer and feature settings the app fills in.
package ru.tinkoff.acquiring.sdk.models.options.screen

import ru.tinkoff.acquiring.sdk.utils.Money

class PaymentOptions {
    val order = OrderOptions()
    val customer = CustomerOptions()
    val features = FeaturesOptions()

    fun setOptions(block: PaymentOptions.() -> Unit): PaymentOptions = apply(block)
    fun orderOptions(block: OrderOptions.() -> Unit) = order.block()
    fun customerOptions(block: CustomerOptions.() -> Unit) = customer.block()
    fun featuresOptions(block: FeaturesOptions.() -> Unit) = features.block()

    class OrderOptions {
        // Nothing checks these fields here, while the SDK's order options reject an empty order
        // id.
        var orderId: String = ""
        var amount: Money? = null
        var title: String? = null
        var description: String? = null
    }

    class CustomerOptions {
        var checkType: String? = null
        var email: String? = null
    }

    class FeaturesOptions {
        var useSecureKeyboard: Boolean = false
        var fpsEnabled: Boolean = false
    }
}
