/*
 * Describes a tariff purchase: the tariff's id and SKU, an optional payment channel, and the order
 * details carried alongside it.
 */
package biz.fenrerel.domain.entity.tariff

class BuyTariff(
    val id: Int,
    val sku: String,
    val paymentWay: PaymentWay?,
    val paymentInfo: PaymentInfo
) {
    class PaymentInfo(
        val idUserExt: String,
        val idOrder: String,
        val idTariff: Int,
        val idProduct: String,
        val title: String,
        val desc: String,
        val sum: Double,
        val months: Int,
        val receiptToEmail: String
    )

    /**
     * BuyTariff.paymentWay is nullable, so a purchase may carry neither of these channels.
     */
    enum class PaymentWay {
        GOOGLE,
        TINKOFF
    }
}
