package app.purchases

import app.repository.PurchasesRepository
import biz.fenrerel.domain.entity.payments.TinkoffPurchase

/**
 * Passes each Tinkoff purchase straight to the repository, unchanged.
 */
internal class TinkoffPurchaseSaver(private val purchasesRepositoryRepository: PurchasesRepository) {

    suspend fun save(purchase: TinkoffPurchase) = purchasesRepositoryRepository.saveTinkoffPurchase(purchase = purchase)
}
