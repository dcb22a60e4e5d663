package biz.fenrerel.data.repositories.remote._base

import app.booking.DomainEntity
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.BaseDbo
import biz.fenrerel.domain.entity.UseCaseResult
import java.lang.reflect.Type

/**
 * Remote side of a data manager: sends a request and parses the answer as the given type.
 */
interface RemoteRepository {
    suspend fun <ENTITY : DomainEntity, DTO : BaseDbo> handleRequestToRemote(
        request: ApiRequest<out DomainEntity>,
        type: Type
    ): ApiResponse<ENTITY>

    fun <T> createRedirection(apiHost: ApiResponse.RedirectionApiHost?): UseCaseResult<T>
}
