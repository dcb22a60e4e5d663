package app.counters2

import app.data.CounterDataSource

class CounterRecordsLoader(private val repository: CounterDataSource) {
    /**
     * Passes the rent object ids and year straight to the repository, without filtering.
     */
    suspend fun loadCounters(rentObjectIds: List<String>,
                             year: Int) = repository.fetchCounters(rentObjectIds, year)
}
