package app.purchases

import app.repository.PurchasesRepository
import biz.fenrerel.domain.entity.payments.GooglePurchase

/**
 * Passes each Google purchase straight to the repository, unchanged.
 */
internal class GooglePurchaseSaver(private val purchasesRepositoryRepository: PurchasesRepository) {

    suspend fun save(purchase: GooglePurchase) = purchasesRepositoryRepository.saveGooglePurchase(purchase = purchase)
}
