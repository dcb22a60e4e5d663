/*
 * Reads and writes summary_data_info rows; inserting an existing entity_name replaces that row.
 */
package biz.fenrerel.data._base.sync_data.summary_data_info

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.EntityType

@Dao
interface SummaryDataInfoDao {

    /**
     * Looks up by the enum constant's name in lowercase, so BOOKING searches for booking; returns
     * null when no row matches.
     */
    fun get(entityName: EntityType) = getByEntityName(entityName.name.lowercase())

    @Query("SELECT * FROM summary_data_info WHERE entity_name = :table")
    fun getByEntityName(table: String): SummaryDataInfoDbo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(server: SummaryDataInfoDbo)
}
