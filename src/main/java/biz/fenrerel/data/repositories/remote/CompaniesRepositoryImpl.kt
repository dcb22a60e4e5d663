/*
 * Maps each company call onto a named backend action: each method wraps its parameters in an
 * ApiRequest and captures the generic response type in a Gson TypeToken. It sends the request
 * through the inherited get and turns the response into a UseCaseResult with createUseCase. No
 * state is kept between calls.
 */
package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.network.dto.RequestParams
import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.dto.InviteUserDTO
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthResult
import biz.fenrerel.domain.entity.auth.JoinCompany
import biz.fenrerel.domain.entity.company.CommonCompany
import biz.fenrerel.domain.entity.company.CompanyUser
import biz.fenrerel.domain.requests.UserRequest
import com.google.gson.reflect.TypeToken
import httpnet.HttpNetConnectionFactory
import repositories.CompaniesRepository

class CompaniesRepositoryImpl(val httpNetConnectionFactory: HttpNetConnectionFactory) :
    BaseRepository(httpNetConnectionFactory), CompaniesRepository {

    override suspend fun chooseCompany(company: CommonCompany): UseCaseResult<AuthResult> {
        val requestData = ApiRequest(
            "choose_booking_plan",
            RequestParams.ChooseCommonCompany(company.id)
        )
        // The anonymous TypeToken subclass keeps the nested generic type ApiResponse<AuthResult>
        // at runtime, which erasure would otherwise lose, so the payload can be deserialized as
        // AuthResult.
        val type = object : TypeToken<ApiResponse<AuthResult>>() {}.type
        return createUseCase(get(requestData, type))
    }

    override suspend fun getCommonCompanies(): UseCaseResult<List<CommonCompany>> {
        // This action takes no parameters, so an empty Object() fills the params part of the
        // request.
        val requestData = ApiRequest("get_bind_users", Object())
        val type = object : TypeToken<ApiResponse<List<CommonCompany>>>() {}.type
        return createUseCase(get(requestData, type))
    }

    override suspend fun getCompanyUsers(): UseCaseResult<List<CompanyUser>> {
        val requestData = ApiRequest("get_company_users", Object())
        val type = object : TypeToken<ApiResponse<List<CompanyUser>>>() {}.type
        return createUseCase(get(requestData, type))
    }

    override suspend fun getJoinCompanies(companies: UserRequest.JoinCompanies): UseCaseResult<List<JoinCompany>> {
        // The caller's JoinCompanies object is passed unchanged as the params of get_invitations.
        val requestData = ApiRequest("get_invitations", companies)
        val type = object : TypeToken<ApiResponse<List<JoinCompany>>>() {}.type
        return createUseCase(get(requestData, type))
    }

    override suspend fun sendInviteUser(email: String): UseCaseResult<*> {
        val requestData = ApiRequest("send_invite_to_user", InviteUserDTO(email))
        // ApiResponse<Nothing> expects no payload back, so the returned UseCaseResult carries no
        // typed value.
        val type = object : TypeToken<ApiResponse<Nothing>>() {}.type
        return createUseCase(get(requestData, type))
    }
}
