package app.booking

import app.data.DataWayMode
import biz.fenrerel.domain.entity.UseCaseResult

interface RensaLiaRepository<ENTITY : DomainEntity> {
    /**
     * All three methods are suspend functions; the list ones answer with the whole entity list.
     */
    suspend fun requestToCache(request: Enum<*>, obj: Any?, dataWayMode: DataWayMode? = null): UseCaseResult<List<ENTITY>>

    // Default arguments: dataWayMode defaults to null, force defaults to false
    suspend fun requestToList(request: Enum<*>, obj: Any?, list: List<ENTITY>?, dataWayMode: DataWayMode? = null, force: Boolean = false): UseCaseResult<List<ENTITY>>

    // requestToSingle has no force flag, so only dataWayMode has a default.
    suspend fun requestToSingle(request: Enum<*>, obj: Any?, list: List<ENTITY>?, dataWayMode: DataWayMode? = null): UseCaseResult<ENTITY>
}
