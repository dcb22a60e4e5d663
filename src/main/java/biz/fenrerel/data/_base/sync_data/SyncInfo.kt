/*
 * Carries one entity's sync state, its update count, last update and table name, and converts it
 * to a summary_data_info row.
 */
package biz.fenrerel.data._base.sync_data

import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDbo

data class SyncInfo(
    val count_update: Int,
    val date_update: Long,
    val table: String,
) {
    fun toDBO() = SummaryDataInfoDbo(
        entity_name = table,
        count_updates = count_update,
        last_updates = date_update,
    )
}
