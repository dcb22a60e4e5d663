/*
 * Builds a tariff fetch use case over TariffDataSource and two purchase savers over
 * PurchasesRepository; the class holds no state and every call returns a new object.
 */
package app.di3

import purchases.PurchasesRepository
import tariffs.TariffDataSource
import app.purchases.GooglePurchaseSaver
import app.purchases.TinkoffPurchaseSaver
import app.tariffs.FetchTariffsUseCase

class ProfileModule {
    fun provideProfileUseCase(repository: TariffDataSource): FetchTariffsUseCase {
        return FetchTariffsUseCase(repository)
    }

    fun provideProfileSettingsUseCase(repository: PurchasesRepository): GooglePurchaseSaver {
        return GooglePurchaseSaver(repository)
    }

    fun provideProfileStatusUseCase(repository: PurchasesRepository): TinkoffPurchaseSaver {
        return TinkoffPurchaseSaver(repository)
    }

}
