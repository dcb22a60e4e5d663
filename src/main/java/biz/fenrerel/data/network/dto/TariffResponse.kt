/*
 * Reply shapes for a tariff purchase, which BuyTariffMapper reads into BuyTariff.
 */
package biz.fenrerel.data.network.dto

class TariffResponse {
    /**
     * paymentWay is nullable, and the mapper turns missing or unknown values into null.
     */
    class BuyTariffDTO(
        val id: Int,
        val idSku: String,
        val paymentWay: String?,
        val paymentInfo: PaymentInfoDTO,
    )

    class PaymentInfoDTO(
        val idUserExt: Int,
        val idOrder: Int,
        val title: String,
        val desc: String,
        val sum: Double,
        val months: Int,
        val receiptToEmail: String,
    )
}
