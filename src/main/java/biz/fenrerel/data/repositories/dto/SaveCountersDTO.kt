/*
 * Groups integer id/value readings for one id_object with a timestamp and offset.
 */
package biz.fenrerel.data.repositories.dto

class SaveCountersDTO(
    val id_object: Int,
    val date_recorded: Long,
    val time_zone_offset: Int,
    val counters: List<CounterValue>
) {

    class CounterValue(
        val id: Int,
        val value: Int
    )
}
