/*
 * Room entity for one summary_data_info row, keyed by entity_name. toSyncInfo maps it field for
 * field back to SyncInfo, the reverse of SyncInfo.toDBO.
 */
package biz.fenrerel.data._base.sync_data.summary_data_info

import androidx.room.Entity
import androidx.room.PrimaryKey
import biz.fenrerel.data._base.sync_data.SyncInfo

@Entity(tableName = "summary_data_info")
data class SummaryDataInfoDbo(
    @PrimaryKey
    val entity_name: String,
    val count_updates: Int,
    val last_updates: Long,
) {
    fun toSyncInfo() = SyncInfo(
        count_update = count_updates,
        date_update = last_updates,
        table = entity_name
    )
}
