/*
 * Maps a tariff purchase DTO to the BuyTariff domain entity, returning null for null input and
 * putting the tariff id and SKU both on BuyTariff and inside its PaymentInfo.
 */
package biz.fenrerel.data.mappers.tariffs

import biz.fenrerel.data.mappers.Mapper
import biz.fenrerel.data.network.dto.TariffResponse
import biz.fenrerel.domain.entity.tariff.BuyTariff

class BuyTariffMapper : Mapper<TariffResponse.BuyTariffDTO, BuyTariff> {
    override fun map(obj: TariffResponse.BuyTariffDTO?): BuyTariff? =
        obj?.let {
            // PaymentInfo receives the DTO's integer user and order ids converted to strings.
            BuyTariff(
                id = it.id,
                sku = it.idSku,
                paymentWay = it.paymentWay.let{
                    // Only the two known strings map to a PaymentWay; any other value, including
                    // null, yields null.
                    when(it) {
                        "tinkoff" -> BuyTariff.PaymentWay.TINKOFF
                        "google" -> BuyTariff.PaymentWay.GOOGLE
                        else -> null
                    }
                },
                paymentInfo = BuyTariff.PaymentInfo(
                    idUserExt = it.paymentInfo.idUserExt.toString(),
                    idOrder = it.paymentInfo.idOrder.toString(),
                    idTariff = it.id,
                    idProduct = it.idSku,
                    title = it.paymentInfo.title,
                    desc = it.paymentInfo.desc,
                    sum = it.paymentInfo.sum,
                    months = it.paymentInfo.months,
                    receiptToEmail = it.paymentInfo.receiptToEmail
                )
            )
        }
}
