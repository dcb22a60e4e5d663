/*
 * Supplies tariff data: the tariff list and the tariff purchase come from the server, while the
 * feature comparison table is built locally from multiStrings. getTariffs sends the device
 * fingerprint with empty params and returns the TariffList response through toResult. setTariff
 * sends one SetTariffDTO and converts the response through toMappedResult with the injected
 * mapper. Every method runs its work on the injected dispatcher, and no state is kept between
 * calls, so they can be made in any order.
 */
package app.net.booking

import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.SetTariffDTO
import biz.fenrerel.data.mappers.Mapper
import biz.fenrerel.data.network.dto.TariffResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.entity.tariff.BuyTariff
import biz.fenrerel.domain.entity.tariff.FeatureInfo
import biz.fenrerel.domain.entity.tariff.FeatureValue
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.entity.tariff.TariffList
import biz.fenrerel.domain.entity.tariff.TariffType
import biz.fenrerel.domain.entity.tariff.TariffsInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import repository.BaseRepository
import strings.MultiStrings
import tariffs.TariffDataSource

/**
 * Only the request sender goes to BaseRepository, with no converter, because no method in this
 * class calls toSuperEntity.
 */
class TariffRemoteDataSource(
    httpNetConnectionFactory: ServerRequestSender,
    private val mapper: Mapper<TariffResponse.BuyTariffDTO, BuyTariff>,
    private val multiStrings: MultiStrings,
    override val dispatcher: CoroutineDispatcher,
) : BaseRepository(httpNetConnectionFactory), TariffDataSource {

    /**
     * The fingerprint travels in the request's device_finger_print field rather than in data.
     * Since no data list is sent, the ApiRequest type argument is Nothing.
     */
    override suspend fun getTariffs(currentDeviceFingerPrint: DeviceFingerPrint) =
        withContext(dispatcher) {
            // The ApiResponse<TariffList> parsed through the TypeToken goes to toResult, and the
            // UseCaseResult that toResult returns is what callers receive.
            toResult(
                handleRequest<TariffList>(
                    ApiRequest<Nothing>(
                        action = "get_my_tariffs_new",
                        device_finger_print = currentDeviceFingerPrint,
                        params = EmptyParamsHolder
                    ),
                    object : TypeToken<ApiResponse<TariffList>>() {}.type
                )
            )
        }

    // Feature names and the free tariff's values come from the multi-language strings by key
    override suspend fun getTariffsInfo(): UseCaseResult<TariffsInfo> = withContext(dispatcher) {
        // This always reports SUCCESS, because nothing here can fail except a string lookup. Both
        // features use string 3 for the free tariff, and PRO always shows the infinity sign. The
        // feature rows and the tariffs array list FREE before PRO.
        UseCaseResult(
            status = UseCaseResult.Status.SUCCESS,
            data = TariffsInfo(
                tariffs = arrayOf(TariffType.FREE, TariffType.PRO),
                features = listOf(
                    FeatureInfo(
                        name = multiStrings[1],
                        featuresValues = listOf(
                            FeatureValue(
                                tariffType = TariffType.FREE,
                                valueFeature = multiStrings[3]
                            ),
                            FeatureValue(
                                tariffType = TariffType.PRO,
                                valueFeature = "\u221e"
                            ),
                        )
                    ),
                    FeatureInfo(
                        name = multiStrings[2],
                        featuresValues = listOf(
                            FeatureValue(
                                tariffType = TariffType.FREE,
                                valueFeature = multiStrings[3]
                            ),
                            FeatureValue(
                                tariffType = TariffType.PRO,
                                valueFeature = "\u221e"
                            ),
                        )
                    ),
                )
            )
        )
    }

    /**
     * The tariff's id and idSku fill id_tariff and sku. The nullable isTesting is put unchanged
     * into is_russian_pay.
     */
    override suspend fun setTariff(tariff: Tariff, isTesting: Boolean?): UseCaseResult<BuyTariff> =
        withContext(dispatcher) {
            // The purchase response DTO goes through the injected mapper, which is how a
            // BuyTariffDTO becomes the BuyTariff result.
            toMappedResult(
                handleRequest<TariffResponse.BuyTariffDTO>(
                    ApiRequest(
                        action = "set_tariff",
                        params = EmptyParams,
                        data = listOf(
                            SetTariffDTO(
                                id_tariff = tariff.id,
                                sku = tariff.idSku,
                                is_russian_pay = isTesting
                            )
                        )
                    ),
                    object : TypeToken<ApiResponse<TariffResponse.BuyTariffDTO>>() {}.type
                ),
                mapper as Mapper<Any?, *>
            )
        }
}
