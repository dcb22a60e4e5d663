/*
 * Switches a user's enabled state on the server and reports the outcome without returning any
 * data.
 */
package biz.fenrerel.data.repositories.remote

import repository.BaseRepository
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.requests.UserRequest
import com.google.gson.reflect.TypeToken
import app.net.ServerRequestSender as HttpNetConnectionFactory
import kotlinx.coroutines.CoroutineDispatcher
import repository.UsersRepository

internal class UsersRepositoryImpl(
	val httpNetConnectionFactory: HttpNetConnectionFactory,
	override val dispatcher: CoroutineDispatcher
) : BaseRepository(httpNetConnectionFactory), UsersRepository {

	/**
	 * handleRequest sends the set_user_enabled action with the UserEnabled request as its payload.
	 * It parses against ApiResponse<Nothing>, so no data value is expected, and toResult wraps the
	 * outcome as a UseCaseResult<Unit>.
	 */
	override suspend fun setUserEnabled(enabled: UserRequest.UserEnabled): UseCaseResult<Unit> =
		toResult(
			handleRequest<Unit>(
				request = ApiRequest<Nothing>("set_user_enabled", enabled),
				type = object : TypeToken<ApiResponse<Nothing>>() {}.type
			)
		)

}
