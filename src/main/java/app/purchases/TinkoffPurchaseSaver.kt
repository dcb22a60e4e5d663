/*
 * Forwards a Tinkoff purchase to PurchasesRepository.purchaseByTinkoff and returns its result.
 */
package app.purchases

import purchases.PurchasesRepository
import biz.fenrerel.domain.entity.payments.TinkoffPurchase

class TinkoffPurchaseSaver(private val purchasesRepositoryRepository: PurchasesRepository) {

    suspend fun save(purchase: TinkoffPurchase) = purchasesRepositoryRepository.purchaseByTinkoff(purchase = purchase)
}
