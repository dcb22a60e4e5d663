package biz.fenrerel.data.repositories.remote

import biz.fenrerel.data.repositories._base.BaseRepository
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.requests.UserRequest
import com.google.gson.reflect.TypeToken
import http.HttpNetConnectionFactory
import repository.UsersRepository

internal class UsersRepositoryImpl(
	val httpNetConnectionFactory: HttpNetConnectionFactory
) : BaseRepository(httpNetConnectionFactory), UsersRepository {

	/**
	 * The response type argument is Nothing, so no payload value is read, and callers receive
	 * UseCaseResult<Unit> carrying no data from the reply.
	 */
	override suspend fun setUserEnabled(enabled: UserRequest.UserEnabled): UseCaseResult<Unit> =
		createUseCase(
			get(
				request = ApiRequest("set_user_enabled", enabled),
				type = object : TypeToken<ApiResponse<Nothing>>() {}.type
			)
		)

}
