/*
 * Builds a display report of meter readings from the cached rent objects and the per-day counter
 * records. When both loads succeed, each day becomes a CounterData holding the object's title, the
 * recording date and a multi-line text of named readings. If either load fails, nothing is mapped
 * and the error result joins both messages.
 */
package app.counters2

import app.counters.CounterDataSource
import app.rentobjects.GetRentObjectsCacheUseCase
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.meter.CounterData
import biz.fenrerel.domain.entity.meter.CountersForDay
import java.util.Date

class CountersReportBuilder(
    private val repository: CounterDataSource,
    private val getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase,
    private val namesCounters: Array<String>
) {
    suspend fun buildReport(): UseCaseResult<ArrayList<CounterData>?> {
        val rentObjects = getRentObjectsCacheUseCase()
        val countersResult = repository.fetchCountersForDays()

        return if (rentObjects.status == UseCaseResult.Status.SUCCESS &&
            countersResult.status == UseCaseResult.Status.SUCCESS
        ) {
            val rentObjectsData = rentObjects.data
            // Titles are matched by comparing each rent object's id with idObject. A day whose
            // object is not found, or any day when the rent-object data is null, shows "--".
            val countersData = countersResult.data?.map { counters ->
                CounterData(
                    0,
                    objectName = rentObjectsData?.find { rentObject ->
                        rentObject.id == counters.idObject
                    }?.title ?: "--",
                    dateRecorded = Date(counters.dataRecorded),
                    counterValues = counters.formatCounters()
                )
            }
            UseCaseResult(
                data = countersData as ArrayList<CounterData>?,
                status = UseCaseResult.Status.SUCCESS
            )
        } else {
            UseCaseResult(
                message = "${rentObjects.message};\n${countersResult.message}",
                status = UseCaseResult.Status.ERROR
            )
        }
    }

    /**
     * idCounter is 1-based. With names ["Water", "Gas"] and readings (1, 10), (2, 5), the text is
     * "Water: 10", a newline, then "Gas: 5". An empty reading list gives "".
     */
    private fun CountersForDay.formatCounters(): String =
        this.counters.fold("") { counters, counterValue ->
            var result = counters
            if (result.isNotEmpty()) result += "\n"
            result + "${namesCounters[counterValue.idCounter - 1]}: ${counterValue.value}"
        }
}
