/*
 * Fetches tariff information by delegating to the injected tariff data source.
 */
package app.tariffs

import tariffs.TariffDataSource

class FetchTariffsUseCase (
    private val tariffsRepository: TariffDataSource
) {
    suspend fun fetchTariffs() = tariffsRepository.getTariffsInfo()
}
