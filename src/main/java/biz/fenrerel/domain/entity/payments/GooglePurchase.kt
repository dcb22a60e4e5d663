/*
 * Holds one purchase record's fields; as a data class, instances compare field by field.
 */
package biz.fenrerel.domain.entity.payments

data class GooglePurchase(
    val orderId: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val autoRenewing: Boolean,
    val acknowledged: Boolean
)
