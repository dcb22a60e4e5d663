/*
 * Serves RensaLia lists from the local database and stores fetched lists into it. Each method
 * turns the request or response action string into a RensaLiaType by upper-casing it. A list read
 * maps DAO rows to entities and wraps them in an ApiResponse with code 200. A saved list response
 * is mapped back to rows, which are upserted one by one before its sync info is written. Requests
 * themselves are not persisted.
 */
package biz.fenrerel.data.data_managers.booking_source.repository

import app.booking.RensaLiaType
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.DatabaseAccessor
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDAO
import biz.fenrerel.data.mappers._base.DBOMapper
import biz.fenrerel.domain.entity.booking_source.RensaLia
import booking.dao.RensaLiaRoom
import repository.LocalRepositoryBase

class RensaLiaLocalRepository (
    override val daoProvider: DatabaseAccessor<RensaLiaDAO>,
    val dboMapper: DBOMapper<RensaLia, RensaLiaRoom>
) : LocalRepositoryBase<RensaLiaType, RensaLia, RensaLiaRoom, RensaLiaDAO>(){
    /**
     * For example, "get_list_booking_source" becomes GET_LIST_BOOKING_SOURCE, and a name with no
     * matching constant gives null instead of throwing.
     */
    override fun getAction(action: String) : RensaLiaType? =  try {  RensaLiaType.valueOf(action.uppercase()) }  catch (_: IllegalArgumentException){ null }
    override fun requestListToCache(apiRequest: ApiRequest<*>): ApiResponse<List<RensaLia>>? {
        val action : RensaLiaType? = try {  RensaLiaType.valueOf(apiRequest.action.uppercase()) }  catch (_: IllegalArgumentException){ null }
        return when(action)  {
            // An unparsable action gives a 400 response with null data that echoes the raw action
            // string.
            null -> ApiResponse(apiRequest.action, "UNKNOWN action '${apiRequest.action}' in REQUEST ",null, 400)
            RensaLiaType.GET_LIST_BOOKING_SOURCE -> {
                val requestAction = apiRequest.action
                val listDbo = getDao().getAll()
                // mapNotNull drops any row the mapper turns into null, and drops all rows when the
                // mapper has no dataToEntity function.
                val listDto = listDbo.mapNotNull { dboMapper.dataToEntity?.invoke(it) }
                ApiResponse(requestAction,"", listDto, 200)
            }
            RensaLiaType.ADD_BOOKING_SOURCE, RensaLiaType.UPD_BOOKING_SOURCE -> TODO()
        }
    }

    override fun saveRequest(apiRequest: ApiRequest<*>) {
        // requests are not stored locally
        apiRequest.action
    }

    override fun saveResponseList(apiResponse: ApiResponse<List<RensaLia>>) {
        val action : RensaLiaType? = try { RensaLiaType.valueOf(apiResponse.action.uppercase()) } catch (_: java.lang.IllegalArgumentException) { null }
        when(action)   {
            null -> {  /* unknown actions are ignored */ }
            RensaLiaType.GET_LIST_BOOKING_SOURCE  -> {
                // A null result list skips both the row upserts and the sync info write.
                apiResponse.result_data?.let { listDto ->
                    listDto.forEach   {
                        // Entities that map to null are skipped; the rest go through
                        // insertOrUpdate, so a conflicting row is updated in place rather than
                        // duplicated.
                        dboMapper.entityToData?.invoke(it)?.let { dbo -> getDao().insertOrUpdate(dbo) }
                    }
                    // Sync info is stored only after the rows, and only when it is present and a
                    // summary DAO is available.
                    apiResponse.sync_info?.also{
                        daoProvider.summaryDataInfoDao?.insertOrReplace(it.toDBO())
                    }
                }
            }
            RensaLiaType.ADD_BOOKING_SOURCE, RensaLiaType.UPD_BOOKING_SOURCE -> TODO()
        }
    }

    override fun saveResponseSingle(apiResponse: ApiResponse<RensaLia>) {
        // getAction applies the same case-insensitive parsing as the other methods.
        val action = getAction(apiResponse.action)
        when(action)   {
            null -> {  /* unknown actions are ignored */ }
            RensaLiaType.GET_LIST_BOOKING_SOURCE, RensaLiaType.ADD_BOOKING_SOURCE, RensaLiaType.UPD_BOOKING_SOURCE -> TODO()
        }
    }
}
