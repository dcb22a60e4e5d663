/*
 * Two suspending calls, one per payment channel. Each sends a purchase record and returns a
 * UseCaseResult of Unit, so nothing is returned beyond the result itself.
 */
package purchases

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.payments.GooglePurchase
import biz.fenrerel.domain.entity.payments.TinkoffPurchase

/** Reports completed purchases to the server. */
interface PurchasesRepository {
    suspend fun purchaseByTinkoff(purchase: TinkoffPurchase): UseCaseResult<Unit>
    suspend fun purchaseByGoogle(purchase: GooglePurchase): UseCaseResult<Unit>
}
