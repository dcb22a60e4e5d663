package tariffs

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.entity.tariff.BuyTariff
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.entity.tariff.TariffList
import biz.fenrerel.domain.entity.tariff.TariffsInfo

/** Tariffs of the user's company: the list to choose from, the Free-vs-PRO comparison, and choosing one. */
interface TariffDataSource {
    suspend fun getTariffs(currentDeviceFingerPrint: DeviceFingerPrint): UseCaseResult<TariffList>
    suspend fun getTariffsInfo(): UseCaseResult<TariffsInfo>
    suspend fun setTariff(tariff: Tariff, isTesting: Boolean?): UseCaseResult<BuyTariff>
}
