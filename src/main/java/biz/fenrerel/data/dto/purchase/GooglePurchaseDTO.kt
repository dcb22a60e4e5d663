/*
 * Stores one store purchase record with its flags as Int; Purchases.kt writes autoRenewing and
 * acknowledged as 1 for true and 0 for false.
 */
package biz.fenrerel.data.dto.purchase

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

class GooglePurchaseDTO(
    val orderId: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val autoRenewing: Int,
    val acknowledged: Int
) : BaseDbo(), DomainEntity
