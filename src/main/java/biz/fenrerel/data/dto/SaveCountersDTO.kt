/*
 * Bundles one object's counter id and value pairs with a recorded time and time zone offset, kept
 * in a mutable list.
 */
package biz.fenrerel.data.dto

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

class SaveCountersDTO(
    val id_object: Int,
    val date_recorded: Long,
    val time_zone_offset: Int,
    val counters: MutableList<CounterValue>
) : BaseDbo(), DomainEntity {

    class CounterValue(
        val id: Int,
        val value: Int
    )
}
