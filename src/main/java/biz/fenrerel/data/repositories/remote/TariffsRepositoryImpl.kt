/*
 * Fetches the tariffs for a device and records a chosen tariff on the server. Both calls go
 * through the base get and createUseCase. The tariff list deserializes straight into the domain
 * TariffList. The purchase reply arrives as a transport DTO and is converted by the injected
 * mapper.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.network.dto.TariffResponse
import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.dto.SetTariffDTO
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.device.DeviceFingerPrint
import biz.fenrerel.domain.entity.tariff.BuyTariff
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.entity.tariff.TariffList
import com.google.gson.reflect.TypeToken
import mapper.Mapper
import http.HttpNetConnectionFactory
import repository.TariffsRepository

internal class TariffsRepositoryImpl(
	httpNetConnectionFactory: HttpNetConnectionFactory,
	private val mapper: Mapper<TariffResponse.BuyTariffDTO, BuyTariff>
) : BaseRepository(httpNetConnectionFactory), TariffsRepository {

    /**
     * The device fingerprint is passed as a third ApiRequest argument, alongside the empty
     * payload.
     */
    override suspend fun getTariffs(print: DeviceFingerPrint): UseCaseResult<TariffList> =
		createUseCase(
			get(
				request = ApiRequest("get_my_tariffs_new", Any(), print),
				type    = object : TypeToken<ApiResponse<TariffList>>() {}.type
			)
		)

	/**
	 * Only the tariff's id and idSku are sent, plus saturdays, which may be null and is placed in
	 * SetTariffDTO unchanged.
	 */
	override suspend fun setTariff(tariff: Tariff, saturdays: Boolean?): UseCaseResult<BuyTariff> =
		createUseCase(
			get(
				request = ApiRequest("set_tariff", SetTariffDTO(tariff.id, tariff.idSku, saturdays)),
				type    = object : TypeToken<ApiResponse<TariffResponse.BuyTariffDTO>>() {}.type
			),
			mapper
		)

}
