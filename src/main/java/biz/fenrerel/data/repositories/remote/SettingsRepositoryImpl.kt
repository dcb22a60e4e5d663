/*
 * Reads and writes two company-wide booking restriction flags through the base repository's
 * request path. Each method builds an ApiRequest naming a server action and passes it to get,
 * together with the Gson type of the expected ApiResponse<CompanySettings>. createUseCase then
 * turns that outcome into a UseCaseResult. The methods share no state and can be called in any
 * order.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.settings.CompanySettings
import com.google.gson.reflect.TypeToken
import http.HttpNetConnectionFactory
import repository.SettingsRepository

internal class SettingsRepositoryImpl(
    httpNetConnectionFactory: HttpNetConnectionFactory
) : BaseRepository(httpNetConnectionFactory), SettingsRepository {

    /**
     * The read methods send an empty Any() payload, so the action name alone selects the flag. The
     * anonymous TypeToken subclass keeps the generic response type at runtime, which erasure would
     * otherwise drop.
     */
    override suspend fun getBanChangeOthersBookings(): UseCaseResult<CompanySettings> =
        createUseCase(
            get(
                request = ApiRequest("is_ban_change_others_bookings", Any()),
                type = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
            )
        )

    override suspend fun getBanOpenOthersBookings(): UseCaseResult<CompanySettings> =
        createUseCase(
            get(
                request = ApiRequest("is_ban_open_others_bookings", Any()),
                type = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
            )
        )


    /**
     * The setters send the caller's CompanySettings as the payload and parse the reply into the
     * same CompanySettings shape.
     */
    override suspend fun setBanChangeOthersBookings(settings: CompanySettings): UseCaseResult<CompanySettings> =
        createUseCase(
            get(
                request = ApiRequest("set_ban_change_others_bookings", settings),
                type = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
            )
        )

    override suspend fun setBanOpenOthersBookings(settings: CompanySettings): UseCaseResult<CompanySettings> =
        createUseCase(
            get(
                request = ApiRequest("set_ban_open_others_bookings", settings),
                type = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
            )
        )
}
