package app.usecase

import biz.fenrerel.domain.entity.tariff.Tariff
import tariffs.TariffDataSource

/** Chooses a tariff; the result tells how to pay for it. */
class SetTariffsUseCase(private val tariffDataSource: TariffDataSource) {
    suspend fun execute(tariff: Tariff, autoPayment: Boolean?) = tariffDataSource.setTariff(tariff, autoPayment)
}
