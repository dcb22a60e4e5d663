/*
 * Builds a day's CountersForDay from a DTO whose counters and values are comma-separated integer
 * lists, pairing them by position into CounterRecords that all share one date snapshot.
 */
package biz.fenrerel.data.network.dto

import app.dates.CalendarDate
import biz.fenrerel.data.dto.CounterDTO
import biz.fenrerel.domain.entity.meter.CounterRecord
import biz.fenrerel.domain.entity.meter.CountersForDay

fun CounterDTO.toEntity(): CountersForDay {
    // Each entry must parse as Int, or toInt throws NumberFormatException.
    val countersL = counters.split(",").map { it.toInt() }.toMutableList()
    val valuesL = values.split(",").map { it.toInt() }.toMutableList()
    val calendar = CalendarDate(date_recorded).toSnapshot()
    val list = mutableListOf<CounterRecord>()

    val iterCounter = countersL.iterator()
    val iterValue = valuesL.iterator()
    // Stops at the shorter list: counters "1,2,3" with values "10,20" give records (1,10) and
    // (2,20).
    while (iterCounter.hasNext() && iterValue.hasNext()) {
        val counter = iterCounter.next()
        val value = iterValue.next()
        list.add(
            CounterRecord(
                0,
                id_object,
                counter,
                0,
                calendar,
                value,
                "",
            )
        )
    }
    return CountersForDay(
        dataRecorded = date_recorded,
        idObject = id_object,
        counters = list,
    )
}
