/*
 * Groups one object's counter records under a Long recording time.
 */
package biz.fenrerel.domain.entity.meter

class CountersForDay(val dataRecorded: Long, val idObject: Int, val counters: List<CounterRecord>)
