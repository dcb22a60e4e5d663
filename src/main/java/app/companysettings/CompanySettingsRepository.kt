/*
 * Reads and writes two company-level booking restrictions, one on changing and one on opening
 * other people's bookings, over the server request API. Each public method switches to the
 * injected dispatcher and builds an ApiRequest named by an action string. It sends the request
 * through the inherited handleRequest with a Gson type token and turns the ApiResponse into a
 * UseCaseResult via toResult. Save calls carry the settings as a single converted item, while load
 * calls send only empty params.
 */
package app.companysettings

import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.BaseDbo
import biz.fenrerel.data.dto.company_settings.toDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.settings.CompanySettings
import app.booking.DomainEntity as SuperEntity
import com.google.gson.reflect.TypeToken
import datasource.CompanySettingsRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import repository.BaseRepository

/**
 * The converter handed to the base class casts its input to CompanySettings and asserts the mapper
 * result with !!, so a null input, a value of another type or a null DTO throws instead of
 * yielding null.
 */
class CompanySettingsRepository(
    httpNetConnectionFactory: ServerRequestSender,
    private val internalDispatcher: CoroutineDispatcher,
) : BaseRepository(
    httpNetConnectionFactory,
    converter = { CompanySettingsDtoMapper(it as CompanySettings)!! }
), CompanySettingsRemoteDataSource {

    // Maps a settings entity to its DTO via toDTO, and a null entity gives null.
    private object CompanySettingsDtoMapper : (CompanySettings?) -> BaseDbo? {
        override fun invoke(param: CompanySettings?): BaseDbo? = param?.toDTO()
    }

    // Returns the same dispatcher that every public method here passes to withContext.
    override val dispatcher: CoroutineDispatcher
        get() = internalDispatcher

    // Thin wrapper over the inherited handleRequest, where typeRef supplies the full generic
    // response type because T alone is erased at runtime.
    private suspend fun <P, E, T, R> executeRequest(request: ApiRequest<*>, typeRef: Type): ApiResponse<T> = handleRequest(request, typeRef)

    // Delegates to the inherited toResult to wrap the server response as a UseCaseResult.
    private fun <T> convertResponse(response: ApiResponse<T>): UseCaseResult<T> = toResult(response)

    // Sends the setting under the set_ban_change_others_bookings action and returns the parsed
    // CompanySettings response.
    override suspend fun saveBanChangeOthersBookings(companySettings: CompanySettings): UseCaseResult<CompanySettings> =
        withContext(
            internalDispatcher
        ) {
            // The setting travels as the single item of the request, with empty params. The cast
            // throws ClassCastException if the converter returns something that is not a
            // SuperEntity.
            val request = ApiRequest<SuperEntity>(
                action = "set_ban_change_others_bookings",
                params = EmptyParams,
                data = listOf(toDataTransferObject(companySettings) as SuperEntity)
            )
            // The anonymous TypeToken subclass keeps ApiResponse<CompanySettings> with its type
            // argument at runtime, which a plain class literal would lose to erasure.
            return@withContext convertResponse<CompanySettings>(
                executeRequest<EmptyParams, SuperEntity, CompanySettings, ApiResponse<CompanySettings>>(
                    request = request,
                    typeRef = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
                )
            )
        }

    override suspend fun loadBanChangeOthersBookings(): UseCaseResult<CompanySettings> =
        withContext(
            internalDispatcher
        ) {
            // Load requests carry no data list, only the action and empty params, and
            // EmptyParamsHolder is just an import alias of EmptyParams.
            val request = ApiRequest<SuperEntity>(
                action = "is_ban_change_others_bookings",
                params = EmptyParamsHolder
            )

            return@withContext convertResponse<CompanySettings>(
                executeRequest<EmptyParamsHolder, SuperEntity, CompanySettings, ApiResponse<CompanySettings>>(
                    request = request,
                    typeRef = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
                )
            )
        }

    // Same flow as loadBanChangeOthersBookings, but with the is_ban_open_others_bookings action.
    override suspend fun loadBanOpenOthersBookings(): UseCaseResult<CompanySettings> =
        withContext(
            internalDispatcher
        ) {
            val request = ApiRequest<SuperEntity>(
                action = "is_ban_open_others_bookings",
                params = EmptyParamsHolder
            )

            return@withContext convertResponse<CompanySettings>(
                executeRequest<EmptyParamsHolder, SuperEntity, CompanySettings, ApiResponse<CompanySettings>>(
                    request = request,
                    typeRef = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
                )
            )
        }

    // Uses a block body rather than an expression body, yet follows the same steps as
    // saveBanChangeOthersBookings: one converted item, empty params and the
    // set_ban_open_others_bookings action.
    override suspend fun saveBanOpenOthersBookings(companySettings: CompanySettings): UseCaseResult<CompanySettings> {
        return withContext(
            internalDispatcher
        ) {
            val request = ApiRequest<SuperEntity>(
                action = "set_ban_open_others_bookings",
                params = EmptyParams,
                data = listOf(toDataTransferObject(companySettings) as SuperEntity)
            )

            return@withContext convertResponse<CompanySettings>(
                executeRequest<EmptyParams, SuperEntity, CompanySettings, ApiResponse<CompanySettings>>(
                    request = request,
                    typeRef = object : TypeToken<ApiResponse<CompanySettings>>() {}.type
                )
            )
        }
    }
}
