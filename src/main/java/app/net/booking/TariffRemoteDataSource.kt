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
import biz.fenrerel.domain.entity.tariff.FeatureInfo
import biz.fenrerel.domain.entity.tariff.FeatureValue
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.entity.tariff.TariffList
import biz.fenrerel.domain.entity.tariff.TariffType
import biz.fenrerel.domain.entity.tariff.TariffsInfo
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import params.EmptyParamsHolder
import repository.BaseRepository
import strings.MultiStrings
import tariffs.TariffDataSource

/**
 * Only tariff listing and purchase go to the server. The tariff comparison info is built locally.
 */
class TariffRemoteDataSource(
    httpNetConnectionFactory: ServerRequestSender,
    private val mapper: Mapper,
    private val multiStrings: MultiStrings,
    override val dispatcher: CoroutineDispatcher,
) : BaseRepository(httpNetConnectionFactory), TariffDataSource {

    /**
     * The caller's device fingerprint goes with the request, and nothing is added to the signed
     * parameters.
     */
    override suspend fun getTariffs(currentDeviceFingerPrint: DeviceFingerPrint) =
        withContext(dispatcher) {
            toResult(
                handleRequest<EmptyParamsHolder, TariffList>(
                    ApiRequest(
                        method = "get_my_tariffs_new",
                        deviceFingerPrint = currentDeviceFingerPrint,
                        msg = EmptyParamsHolder
                    ),
                    object : TypeToken<ApiResponse<TariffList>>() {}.type
                )
            )
        }

    // Feature names and the free tariff's values come from the multi-language strings by key
    override suspend fun getTariffsInfo(): UseCaseResult<TariffsInfo> = withContext(dispatcher) {
        // This always reports SUCCESS, because nothing here can fail except a string lookup. Both
        // features use string 3 for the free tariff, and PRO always shows the infinity sign. The
        // feature rows and the tariffTypes array list FREE before PRO.
        UseCaseResult(
            status = UseCaseResult.Status.SUCCESS,
            data = TariffsInfo(
                tariffTypes = arrayOf(TariffType.FREE, TariffType.PRO),
                featuresInfo = listOf(
                    FeatureInfo(
                        name = multiStrings[1],
                        values = listOf(
                            FeatureValue(
                                type = TariffType.FREE,
                                value = multiStrings[3]
                            ),
                            FeatureValue(
                                type = TariffType.PRO,
                                value = "\u221e"
                            ),
                        )
                    ),
                    FeatureInfo(
                        name = multiStrings[2],
                        values = listOf(
                            FeatureValue(
                                type = TariffType.FREE,
                                value = multiStrings[3]
                            ),
                            FeatureValue(
                                type = TariffType.PRO,
                                value = "\u221e"
                            ),
                        )
                    ),
                )
            )
        )
    }

    /**
     * isTesting is passed through unchanged, so null reaches the DTO as null rather than false.
     */
    override suspend fun setTariff(tariff: Tariff, isTesting: Boolean?): UseCaseResult<Boolean> =
        withContext(dispatcher) {
            // The purchase response DTO goes through the injected mapper, which is how a
            // BuyTariffDTO becomes the Boolean result.
            toMappedResult(
                handleRequest<EmptyParams, TariffResponse.BuyTariffDTO>(
                    ApiRequest(
                        method = "set_tariff",
                        msg = EmptyParams,
                        requestParamToSign = listOf(
                            SetTariffDTO(
                                tariffId = tariff.id,
                                tariffSkuId = tariff.idSku,
                                isTesting = isTesting
                            )
                        )
                    ),
                    object : TypeToken<ApiResponse<TariffResponse.BuyTariffDTO>>() {}.type
                ),
                mapper
            )
        }
}
