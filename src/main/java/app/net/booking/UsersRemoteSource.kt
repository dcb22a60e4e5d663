/*
 * Fetches the company's user list with the get_list_users action on the injected dispatcher and
 * returns it as a UseCaseResult.
 */
package app.net.booking

import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import app.invoice.UsersSource
import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.user.User
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BaseRepository

/**
 * The company's users (the calendar's agents) from the server.
 */
internal class UsersRemoteSource(
    private val httpNetConnectionFactory: ServerRequestSender,
    override val dispatcher: CoroutineDispatcher,
) : UsersSource, BaseRepository(httpNetConnectionFactory) {

    override suspend fun getUsers(): UseCaseResult<List<User>> = withContext(dispatcher) {
        // EmptyParams is passed as a value under an import alias. The TypeToken keeps the
        // List<User> element type for Gson at runtime.
        ApiRequest<Nothing>(
            action = "get_list_users",
            params = EmptyParamsHolder,
        )
            .sendRequest<List<User>>(object : TypeToken<ApiResponse<List<User>>>(){}.type)
            .toResult()
    }
}
