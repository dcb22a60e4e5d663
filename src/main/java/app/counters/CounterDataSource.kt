package app.counters

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.meter.CounterRecord
import biz.fenrerel.domain.entity.meter.CountersForDay

/** Meter readings on the server: the recorded days of all rent objects, and saving one day's readings. */
interface CounterDataSource {
    suspend fun fetchCountersForDays(): UseCaseResult<List<CountersForDay>?>
    suspend fun saveCounters(values: List<CounterRecord>, timezoneOffset: Int): UseCaseResult<Unit>
}
