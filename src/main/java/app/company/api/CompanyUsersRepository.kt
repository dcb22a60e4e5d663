/*
 * Fetches the company's user list from the server under the RemoteUserRepository contract. Its one
 * method switches to the injected dispatcher and sends the get_company_users action through the
 * inherited handleRequest. It then passes the parsed response to toResult, which returns it as a
 * UseCaseResult.
 */
package app.company.api

import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.company.CompanyUser
import com.google.gson.reflect.TypeToken
import contracts.RemoteUserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.net.ServerRequestSender
import repository.BaseRepository
import biz.fenrerel.domain.entity._base.EmptyParams

/**
 * dispatcher overrides a member declared by a supertype and decides where the request runs.
 */
class CompanyUsersRepository(
    private val httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher,
) : BaseRepository(httpNetConnectionFactory), RemoteUserRepository {

    /**
     * EmptyParams goes out as params. The TypeToken subclass keeps the List<CompanyUser>
     * element type that erasure would otherwise drop.
     */
    override suspend fun getCompanyUsers(): UseCaseResult<List<CompanyUser>> = withContext(dispatcher) {
        toResult(
            handleRequest(
                ApiRequest<Nothing>(
                    action = "get_company_users",
                    params = EmptyParams
                ),
                object : TypeToken<ApiResponse<List<CompanyUser>>>() {}.type
            )
        )
    }
}
