/*
 * Handles company membership: invitations are fetched from and sent to the server, while removing
 * a company only switches the local database through the database provider. Each network call
 * builds an ApiRequest from an action name and a DTO. The inherited handleRequest sends it and
 * parses the reply against the reflected response type, and toResult converts the outcome.
 */
package app.company.api

import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.DatabaseProvider
import biz.fenrerel.data._base.database.DbName
import biz.fenrerel.data.dto.InviteUserDTO
import biz.fenrerel.data.dto.JoinCompaniesDTO
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.JoinCompany
import biz.fenrerel.domain.entity.company.Company
import biz.fenrerel.domain.requests.UserRequest
import com.google.gson.reflect.TypeToken
import contracts.BookingDbSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.net.ServerRequestSender
import repository.BaseRepository

class CompanyMembershipRepository(
    private val httpNetConnectionFactory: ServerRequestSender,
    private val dbProvider: DatabaseProvider,
    override val dispatcher: CoroutineDispatcher,
) : BaseRepository(httpNetConnectionFactory), BookingDbSource {

    /**
     * This makes no server call. It returns SUCCESS whenever switchDatabase returns without
     * throwing, so a failure there reaches the caller as an exception, not as an error status.
     */
    override suspend fun removeCompany(company: Company): UseCaseResult<Nothing> =
        withContext(dispatcher) {
            dbProvider.switchDatabase(
                DbName(company.numCompany, "rm_comp", 1, 0)
            )
            UseCaseResult(status = UseCaseResult.Status.SUCCESS)
        }

    /**
     * Only user_email from the JoinCompanies request goes into JoinCompaniesDTO, and the reply is
     * parsed as a list of JoinCompany.
     */
    override suspend fun getInvitations(companies: UserRequest.JoinCompanies): UseCaseResult<List<JoinCompany>> =
        withContext(dispatcher) {
            toResult(
                handleRequest(
                    ApiRequest<Nothing>(
                        action = "get_invitations",
                        params = JoinCompaniesDTO(companies.user_email)
                    ),
                    object : TypeToken<ApiResponse<List<JoinCompany>>>() {}.type
                )
            )
        }

    /**
     * This call is not wrapped in withContext, so the request runs on whatever dispatcher the
     * calling coroutine uses.
     */
    override suspend fun sendInvite(email: String): UseCaseResult<Nothing> =
        toResult(
            handleRequest(
                ApiRequest<Nothing>(
                    action = "send_invite_to_user",
                    params = InviteUserDTO(email)
                ),
                object : TypeToken<ApiResponse<Nothing>>() {}.type
            )
        )
}
