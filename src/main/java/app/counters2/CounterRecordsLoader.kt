package app.counters2

import app.counters.CounterDataSource
import biz.fenrerel.domain.entity.meter.CounterRecord

class CounterRecordsLoader(private val repository: CounterDataSource) {
    /**
     * Passes the readings and the time-zone offset straight to the repository, which saves them.
     */
    suspend fun loadCounters(counters: List<CounterRecord>,
                             timeZoneOffset: Int) = repository.saveCounters(counters, timeZoneOffset)
}
