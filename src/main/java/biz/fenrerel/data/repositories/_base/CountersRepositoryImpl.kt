/*
 * Loads and saves meter counters through the shared BaseRepository request path, with each call
 * naming a server action and a Gson Type for the reply.
 */
package biz.fenrerel.data.repositories._base

import biz.fenrerel.data.network.dto.toEntity
import biz.fenrerel.data.repositories.dto.CounterDTO
import biz.fenrerel.data.repositories.dto.SaveCountersDTO
import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.GetResponse
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.meter.CounterData
import biz.fenrerel.domain.entity.meter.CounterRecord

import java.lang.reflect.Type

import com.google.gson.reflect.TypeToken

import network.HttpNetConnectionFactory

import repository.CountersRepository

class CountersRepositoryImpl(
    httpNetConnectionFactory: HttpNetConnectionFactory
) : BaseRepository(httpNetConnectionFactory), CountersRepository {

    override suspend fun getCountersList(): GetResponse<List<CounterData>> {

        val request = ApiRequest(
            action = "get_list_object_counters",
            data = Any()
        )

        val type: Type = object : TypeToken<ApiResponse<List<CounterDTO>>>() {}.type
        val dtoList = get<List<CounterDTO>>(request, type)
        // Entries whose toEntity gives null are dropped, and content stays null when the reply
        // carries no data.
        val modelList = dtoList.result_data?.mapNotNull { dto ->
            dto.toEntity()
        }

        // Only code 200 counts as success here, so 402 and 400 replies are not interpreted the way
        // createUseCase does.
        return GetResponse(
            status = dtoList.result_code == 200,
            content = modelList
        )
    }

    override suspend fun saveCounters(
        listOfCounters: List<CounterRecord>,
        idObject: Int
    ): UseCaseResult<Unit> {

        // Object id and timestamp come from the first record only, so the list must be non-empty
        // (an empty list throws IndexOutOfBoundsException). The idObject parameter is sent as the
        // period.
        val mDataDTO = SaveCountersDTO(
            id_object = listOfCounters[0].idObject,
            timestamp = listOfCounters[0].dataRecorded.time,
            period = idObject,
            list = listOfCounters.map {
                SaveCountersDTO.CounterValue(
                    id_counter = it.idCounter,
                    value = it.value
                )
            }
        )

        val request = ApiRequest<SaveCountersDTO>(
            action = "send_object_counters",
            data = mDataDTO
        )

        val type: Type = object : TypeToken<ApiResponse<Unit>>() {}.type
        val responseDTO = get<Unit>(
            request = request,
            type = type
        )
        return createUseCase(responseDTO)
    }
}
