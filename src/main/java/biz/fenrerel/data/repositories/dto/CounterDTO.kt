/*
 * Bundles an id_object, counters and values strings, and a Long date_recorded.
 */
package biz.fenrerel.data.repositories.dto

class CounterDTO(
    val id_object: Int,
    val counters: String,
    val values: String,
    val date_recorded: Long
)
