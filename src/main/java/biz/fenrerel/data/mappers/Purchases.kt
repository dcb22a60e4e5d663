/*
 * Turns the two domain purchase types into their storage DTOs; TinkoffPurchase is copied straight
 * across, while GooglePurchase has its two Boolean flags encoded as Int.
 */
package biz.fenrerel.data.mappers

import biz.fenrerel.data.dto.purchase.GooglePurchaseDTO
import biz.fenrerel.data.dto.purchase.TinkoffPurchaseDTO
import biz.fenrerel.domain.entity.payments.GooglePurchase
import biz.fenrerel.domain.entity.payments.TinkoffPurchase

fun GooglePurchase.toDTO(): GooglePurchaseDTO {
    // Booleans become Int flags: for example, autoRenewing true and acknowledged false are stored
    // as 1 and 0.
    return GooglePurchaseDTO(
        this.orderId,
        this.productId,
        this.purchaseTime,
        this.purchaseState,
        this.purchaseToken,
        this.quantity,
        if (this.autoRenewing) 1 else 0,
        if (this.acknowledged) 1 else 0
    )
}

fun TinkoffPurchase.toDTO(): TinkoffPurchaseDTO {
    return TinkoffPurchaseDTO(
        this.idOrder,
        this.idPayment,
        this.idTariff,
        this.idProduct,
        this.sum
    )
}
