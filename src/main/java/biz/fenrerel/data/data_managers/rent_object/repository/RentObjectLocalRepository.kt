/*
 * Serves rent object requests from the local Room cache and writes server responses back into it.
 * Every entry point first turns the request or response action string into a RentObjectAction
 * through getAction, so that text picks the branch, and unknown text gives null.
 * requestListToCache reads rows through getDao() and maps them to domain entities with dboMapper.
 * saveResponseList maps entities back to rows, upserts them and stores any sync info.
 */
package biz.fenrerel.data.data_managers.rent_object.repository

import actions.RentObjectAction
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.DatabaseAccessor
import biz.fenrerel.data.data_managers.rent_object.database.RentObjectDbo
import biz.fenrerel.data.mappers._base.DBOMapper
import biz.fenrerel.domain.entity.rent_objects.RentObject
import booking.dao.RentObjectDao
import params.RentObjectParams
import repository.LocalRepositoryBase

/*------------------------------------------------------------------*\
        Коллекция Apartment Objects
\*------------------------------------------------------------------*/

class RentObjectLocalRepository(
    override val daoProvider: DatabaseAccessor<RentObjectDao>,
    val dboMapper: DBOMapper<RentObject, RentObjectDbo>,
): LocalRepositoryBase<RentObjectAction, RentObject, RentObjectDbo, RentObjectDao>(
){
    /**
     * Upper-cases the text before the enum lookup, so "get_rent_objects" and "GET_RENT_OBJECTS"
     * both match. valueOf throws IllegalArgumentException for any other name, and that becomes
     * null here.
     */
    override fun getAction(action: String): RentObjectAction?  =
        try {
            action
                .uppercase()
                .let { RentObjectAction.valueOf(it) }
        }
        catch (e: IllegalArgumentException) {
            null
        }

    override fun requestListToCache(apiRequest: ApiRequest<*>): ApiResponse<List<RentObject>> = when (getAction(apiRequest.action)) {
        // Deleted rows (date_del set) are left out; the rest are sorted by sort_idx before mapping;
        // rows the mapper returns null for are dropped, and all are dropped if dataToEntity is null.
        RentObjectAction.GET_RENT_OBJECTS -> ApiResponse(
            action = apiRequest.action,
            result_message = "",
            result_data = getDao().getAll().filter { it.date_del == null }.sortedBy { it.sort_idx }.mapNotNull { dboMapper.dataToEntity?.invoke(it) },
            result_code = 200,
        )
        // Casts params to RentObjectParams.RentObjectById, so a request carrying other params
        // makes the cast throw. The getById result is mapped item by item, and rows the mapper
        // cannot convert are dropped.
        RentObjectAction.GET_RENT_OBJECT_BY_ID -> ApiResponse(
            action = apiRequest.action,
            result_message = "",
            result_data = getDao().getById((apiRequest.params as RentObjectParams.RentObjectById).id).mapNotNull { dboMapper.dataToEntity?.invoke(it) },
            result_code = 200,
        )
        RentObjectAction.ADD_RENT_OBJECT -> TODO()
        RentObjectAction.UPD_RENT_OBJECT -> TODO()
        // An action name that matches no RentObjectAction is answered with code 400 and no data
        // instead of throwing.
        null -> ApiResponse(
            action = apiRequest.action,
            result_message = "UNKNOWN action '${apiRequest.action}' in REQUEST ",
            result_data = null,
            result_code = 400,
        )
    }

    override fun saveRequest(apiRequest: ApiRequest<*>): Unit = TODO()

    /**
     * Stores list results only for the two read actions. A null result_data skips both the rows
     * and the sync info.
     */
    override fun saveResponseList(apiResponse: ApiResponse<List<RentObject>>) {
        when (getAction(apiResponse.action)) {
            RentObjectAction.GET_RENT_OBJECTS, RentObjectAction.GET_RENT_OBJECT_BY_ID -> apiResponse.result_data?.let { resultData ->
                resultData.forEach {
                    // Entities the mapper cannot convert, or all of them when entityToData is
                    // null, are skipped one at a time without ending the loop.
                    getDao().insertOrUpdate(dboMapper.entityToData?.invoke(it) ?: return@forEach)
                }
                // sync info is stored only together with received data
                apiResponse.sync_info?.let { syncInfo ->
                    daoProvider.summaryDataInfoDao?.insertOrReplace(syncInfo.toDBO())
                }
            }
            RentObjectAction.ADD_RENT_OBJECT -> TODO()
            RentObjectAction.UPD_RENT_OBJECT -> TODO()
            // Unknown action names are ignored here without any error, unlike requestListToCache,
            // which reports them with a 400 response.
            null -> Unit
        }
    }

    override fun saveResponseSingle(apiResponse: ApiResponse<RentObject>): Unit = when (getAction(apiResponse.action)) {
        RentObjectAction.GET_RENT_OBJECTS -> TODO()
        RentObjectAction.GET_RENT_OBJECT_BY_ID -> TODO()
        RentObjectAction.ADD_RENT_OBJECT -> TODO()
        RentObjectAction.UPD_RENT_OBJECT -> TODO()
        null -> Unit
    }

}
