/*
 * Base for classes that each hand out one DAO over the provider's current database: db throws when
 * none is open, while summaryDataInfoDao returns null.
 */
package biz.fenrerel.data._base.database

import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDao

abstract class DatabaseAccessor<DAO : GenericDao<*>>(private val dbProvider: DatabaseProvider) {

    abstract fun get(): DAO
    
    protected val db: AppDatabase
        get() = dbProvider.database ?: throw Exception("Local DB is null")

    val summaryDataInfoDao: SummaryDataInfoDao?
        get() = dbProvider.database?.summaryDataInfoDao()
}
