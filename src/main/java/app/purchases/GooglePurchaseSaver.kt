/*
 * Forwards a Google purchase to PurchasesRepository.purchaseByGoogle and returns its result.
 */
package app.purchases

import purchases.PurchasesRepository
import biz.fenrerel.domain.entity.payments.GooglePurchase

class GooglePurchaseSaver(private val purchasesRepositoryRepository: PurchasesRepository) {

    suspend fun save(purchase: GooglePurchase) = purchasesRepositoryRepository.purchaseByGoogle(purchase = purchase)
}
