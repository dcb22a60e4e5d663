/*
 * Holds a payment's order and payment ids, tariff, product and sum, copied field for field from
 * TinkoffPurchase.
 */
package biz.fenrerel.data.dto.purchase

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

class TinkoffPurchaseDTO(
    val idOrder: String,
    val idPayment: Long,
    val idTariff: Int,
    val idProduct: String,
    val sum: Int
) : BaseDbo(), DomainEntity
