/*
 * Loads daily counter lists and sends counter readings through the request helpers inherited from
 * BaseRepository, running each call on the injected dispatcher. Each method builds an ApiRequest
 * with a method name and a Gson TypeToken for the expected ApiResponse payload, passes both to
 * handleRequest, and turns the response into a UseCaseResult.
 */
package app.counters

import app.net.ServerRequestSender
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data.dto.CounterDTO
import biz.fenrerel.data.dto.SaveCountersDTO
import biz.fenrerel.data.network.dto.toEntity
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity._base.EmptyParams as EmptyParamsHolder
import biz.fenrerel.domain.entity.meter.CountersForDay
import biz.fenrerel.domain.entity.meter.CounterRecord
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.BaseRepository

class CounterRepository(
    httpNetConnectionFactory: ServerRequestSender,
    private val countersTypes: Array<String>,
    override val dispatcher: CoroutineDispatcher
) : BaseRepository(
    httpNetConnectionFactory,
    // counters are never cached in the database
    converter = null
), CounterDataSource {

    /**
     * The status is SUCCESS only when result_code is 200. The DTOs are mapped to entities whatever
     * the code, and the data stays null when result_data is null.
     */
    override suspend fun fetchCountersForDays(): UseCaseResult<List<CountersForDay>?> = withContext(dispatcher) {
        val request = ApiRequest<Nothing>("get_list_object_counters", EmptyParamsHolder)
        // The anonymous TypeToken subclass keeps the generic List<CounterDTO> argument at runtime,
        // which a plain class literal would lose.
        val responseType = object : TypeToken<ApiResponse<List<CounterDTO>>>() {}.type

        val response = handleRequest<List<CounterDTO>>(request, responseType)

        val counters = response.result_data?.map {
            it.toEntity()
        }

        val status =
            if (response.result_code == 200)
                UseCaseResult.Status.SUCCESS
            else
                UseCaseResult.Status.ERROR

        return@withContext UseCaseResult(data = counters, status = status)
    }

    override suspend fun saveCounters(values: List<CounterRecord>, timezoneOffset: Int):
        UseCaseResult<Unit> = withContext(dispatcher) {

        // Expects a non-empty list: the object id and recording time come from the first record
        // only and are sent once for the whole batch, while every record adds its own counter id
        // and value.
        val objId = values[0].idObject
        val date = values[0].dataRecorded.getTime()
        val counterValues = values.map {
            SaveCountersDTO.CounterValue(it.idCounter, it.value)
        }
        val requestBody = SaveCountersDTO(objId, date, timezoneOffset, counterValues.toMutableList())

        val request = ApiRequest("send_object_counters", EmptyParams, listOf(requestBody))
        val responseType = object : TypeToken<ApiResponse<Unit>>() {}.type

        return@withContext handleRequest<Unit>(request, responseType).toResult()
    }
}
