package repository

import app.booking.DomainEntity
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.DatabaseAccessor
import biz.fenrerel.data._base.database.GenericDao
import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDao

/**
 * Local side of a data manager: answers requests from the DAO and stores the server's answers.
 * Both DAO getters go through daoProvider on every call.
 */
abstract class LocalRepositoryBase<ACTION : Enum<*>, ENTITY : DomainEntity, DBO, DAO : GenericDao<DBO>> {

    abstract val daoProvider: DatabaseAccessor<DAO>

    abstract fun getAction(action: String): ACTION?

    abstract fun requestListToCache(apiRequest: ApiRequest<*>): ApiResponse<List<ENTITY>>?

    abstract fun saveRequest(apiRequest: ApiRequest<*>)

    abstract fun saveResponseList(apiResponse: ApiResponse<List<ENTITY>>)

    abstract fun saveResponseSingle(apiResponse: ApiResponse<ENTITY>)

    fun getDao(): DAO = daoProvider.get()

    fun getSummaryInfoDao(): SummaryDataInfoDao? = daoProvider.summaryDataInfoDao
}
