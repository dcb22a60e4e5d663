/*
 * Sends company-binding requests to the server and returns the results as UseCaseResult values,
 * under the RemoteAuthRepository contract. Each method switches to the injected dispatcher and
 * builds an ApiRequest from an action name and its params. The inherited handleRequest sends it
 * and parses the reply against the reflected response type it is given, and toResult maps that
 * reply for the domain layer.
 */
package app.company.api

import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.network.dto.RequestParams
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.company.CommonCompany
import com.google.gson.reflect.TypeToken
import contracts.RemoteAuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.net.ServerRequestSender
import repository.BaseRepository
import biz.fenrerel.domain.entity._base.EmptyParams

class CompanyBindingRepository(
    private val httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher,
) : BaseRepository(httpNetConnectionFactory), RemoteAuthRepository {

    /**
     * Only the company id is sent. toResult turns the server's ApiResponse<AuthResult> into a
     * UseCaseResult.
     */
    override suspend fun chooseBookingPlan(company: CommonCompany): UseCaseResult<AuthResult> =
        withContext(dispatcher) {
            // The action name selects the server-side operation, and the reply is parsed as
            // ApiResponse<AuthResult>.
            toResult(
                handleRequest(
                    ApiRequest<Nothing>(
                        action = "choose_booking_plan",
                        params = RequestParams.ChooseCommonCompany(company.id)
                    ),
                    object : TypeToken<ApiResponse<AuthResult>>() {}.type
                )
            )
        }

    /**
     * EmptyParams means the request carries no arguments. The anonymous TypeToken subclass keeps
     * the full generic type, so the parser yields CommonCompany elements rather than untyped maps.
     */
    override suspend fun getBindUsers(): UseCaseResult<List<CommonCompany>> = withContext(dispatcher) {
        toResult(
            handleRequest(
                ApiRequest<Nothing>(action = "get_bind_users", params = EmptyParams),
                object : TypeToken<ApiResponse<List<CommonCompany>>>() {}.type
            )
        )
    }
}
