/*
 * Holds Google Play purchase fields and stores the autoRenewing and acknowledged flags as Int.
 */
package biz.fenrerel.data.repositories.dto

class GooglePurchaseDTO(
    val orderId: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val autoRenewing: Int,
    val acknowledged: Int
)
