/*
 * Carries one object's counters and values, both as strings, with a recorded timestamp.
 */
package biz.fenrerel.data.dto

class CounterDTO(
    val id_object: Int,
    val counters: String,
    val values: String,
    val date_recorded: Long,
)
