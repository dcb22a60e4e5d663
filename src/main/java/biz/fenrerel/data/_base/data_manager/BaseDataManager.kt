/*
 * Turns an action and its params into an API request, sends it to the remote repository, the local
 * repository or both according to a data way mode, and maps the response code to a UseCaseResult.
 * requestToList and requestToSingle both run sendRequest on the injected dispatcher, then map the
 * reply with createUseCase or toUseCaseResult. requestToCache answers from the in-memory list that
 * requestToList kept on an earlier call with saveToCache set. In COMBO mode the summary info DAO
 * supplies sync info, the remote reply is stored locally, and the local store then answers the
 * request.
 */
package biz.fenrerel.data._base.data_manager

import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.BaseDbo
import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDao
import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDbo
import biz.fenrerel.data.mappers.SystemDataMapperKt
import biz.fenrerel.data.repositories.remote._base.RemoteRepository
import biz.fenrerel.domain.entity.UseCaseResult
import app.booking.RensaLiaRepository
import app.booking.DomainEntity
import entity.EntityType
import app.data.DataWayMode
import biz.fenrerel.domain.entity._base.EmptyParams
import repository.LocalRepositoryBase
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class BaseDataManager<ENTITY : DomainEntity>(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepositoryBase<*, ENTITY, *, *>,
    private val generalDataWayMode: DataWayMode,
    private val resultListType: Type,
    private val resultSingleType: Type,
    private val entityName: EntityType,
    private val dispatcher: CoroutineDispatcher,
) : RensaLiaRepository<ENTITY> {

    /**
     * Set only by requestToList when saveToCache is true. A response with null result_data sets it
     * back to null, so the next requestToCache sends a request again.
     */
    private var cache: List<ENTITY>? = null

    /**
     * Only the "payment" action is mapped; any other action string throws, so each new called
     * function needs its own branch here.
     */
    private fun resolveCalledFunction(calledFunction: ApiResponse.CalledFunction)
    : UseCaseResult.CalledFunction = when (calledFunction.action) {
        "payment" -> UseCaseResult.CalledFunction.PAYMENT
        else -> throw Exception("unknown called function")
    }

    /**
     * A null reject_function throws instead of building a result. The message is read from
     * reject_function, which the elvis above has already shown to be non-null.
     */
    private fun <T> createRejectResult(actionName: String, reject_function: ApiResponse.CalledFunction?)
    : UseCaseResult<T> = UseCaseResult(
        calledFunc = reject_function?.let(::resolveCalledFunction)
            ?: throw Exception("reject_function is null"),
        message = reject_function.message,
        status = UseCaseResult.Status.REJECT,
        action = actionName
    )

    private suspend fun sendRequest(action: Enum<*>, params: Any?, domainEntity: List<ENTITY>?,
                                    dataWayMode: DataWayMode?)
    : ApiResponse<List<ENTITY>> = withContext(dispatcher) {
        // The DAO is fetched only in COMBO mode, and its presence later decides whether sync info
        // is sent and whether the local store answers.
        val dataInfoDao: SummaryDataInfoDao? =
            if (dataWayMode == DataWayMode.COMBO) localRepository.getSummaryInfoDao() else null
        // With no DAO, or no stored row, a default with the lowercased entity name and zeroed
        // counters is used. That default is attached to the request only when the DAO exists.
        val dataInfoDbo = dataInfoDao?.get(entityName) ?: SummaryDataInfoDbo(entityName.name.lowercase(), 0, 0L)
        // The action is the lowercased enum name, so a constant GET_LIST becomes "get_list". Null
        // params are replaced by EmptyParams.
        val request: ApiRequest<ENTITY> = ApiRequest(action.name.lowercase(), params ?: EmptyParams, domainEntity,
            sync_info = dataInfoDao?.let { dataInfoDbo.toSyncInfo() })
        // Both callers already fall back to the general mode, so this elvis does not change their
        // choice.
        return@withContext when (dataWayMode ?: generalDataWayMode) {
            DataWayMode.REMOTE -> {
                remoteRepository.run { handleRequestToRemote<DomainEntity, BaseDbo>(request, resultListType) } as ApiResponse<List<ENTITY>>
            }
            // The !! throws if the local repository returns null for the request.
            DataWayMode.LOCAL -> queryCache(request)!!
            DataWayMode.COMBO -> {
                // With sync info available, the remote answer is stored locally and the local data answers the request
                val apiResponse = remoteRepository.run { handleRequestToRemote<DomainEntity, BaseDbo>(request, resultListType) }
                // A result_code of 600 skips saving the reply, but the local store still answers
                // when the DAO exists.
                if (apiResponse.result_code != 600 && dataInfoDao != null)
                    saveToCache(apiResponse as ApiResponse<List<ENTITY>>)
                // Without a DAO, the remote reply is returned unchanged.
                if (dataInfoDao != null) queryCache(request)!! else apiResponse as ApiResponse<List<ENTITY>>
            }
        }
    }

    /**
     * Works like createUseCase, but on 200 returns only the first element of result_data; a null
     * list gives null data.
     */
    private fun toUseCaseResult(apiResponse: ApiResponse<List<ENTITY>>)
    : UseCaseResult<ENTITY> = when (apiResponse.result_code) {
        200 -> UseCaseResult(
            data = apiResponse.result_data?.get(0),
            message = apiResponse.result_message,
            status = UseCaseResult.Status.SUCCESS,
            systemData = SystemDataMapperKt.toEntity(apiResponse.system_data),
        )
        402 -> createRejectResult(apiResponse.action, apiResponse.reject_function)
        // A 400 whose message is exactly "INVALID_TOKEN" becomes a LOGOUT called function; any
        // other 400 becomes an error.
        400 -> if (apiResponse.result_message == "INVALID_TOKEN") UseCaseResult(
            calledFunc = UseCaseResult.CalledFunction.LOGOUT,
            status = UseCaseResult.Status.CALLED_FUNCTION,
            message = apiResponse.result_message
        ) else UseCaseResult(
            status = UseCaseResult.Status.ERROR,
            message = apiResponse.result_message,
            error = apiResponse.toError()
        )
        // For 300, the remote repository builds the result from the redirection host.
        300 -> remoteRepository.createRedirection(apiResponse.redirection_api_host)
        else -> UseCaseResult(
            status = UseCaseResult.Status.ERROR,
            message = apiResponse.result_message,
            error = apiResponse.toError()
        )
    }

    private fun queryCache(request: ApiRequest<*>): ApiResponse<List<ENTITY>>?
            = localRepository.requestListToCache(request)

    private fun saveToCache(response: ApiResponse<List<ENTITY>>) {
        localRepository.saveResponseList(response)
    }

    /**
     * When a list is held in memory it is returned as SUCCESS without any request; otherwise
     * requestToList runs without domain entities.
     */
    override suspend fun requestToCache(action: Enum<*>, params: Any?, dataWayMode: DataWayMode?)
    : UseCaseResult<List<ENTITY>> =  withContext(dispatcher) {
        val cache = this@BaseDataManager.cache
        return@withContext if (cache != null)
            UseCaseResult(
                status = UseCaseResult.Status.SUCCESS,
                data = cache
            )
        else requestToList(action, params, null, dataWayMode)
    }

    override suspend fun requestToList(action: Enum<*>, params: Any?, domainEntity: List<ENTITY>?,
                                       dataWayMode: DataWayMode?, saveToCache: Boolean)
            : UseCaseResult<List<ENTITY>> = withContext(dispatcher) {
        val apiResponse = sendRequest(action, params, domainEntity, dataWayMode ?: generalDataWayMode)

        // The list is stored whatever the result code is, before the response is mapped.
        if (saveToCache) cache = apiResponse.result_data

        return@withContext createUseCase(apiResponse)
    }

    override suspend fun requestToSingle(action: Enum<*>, params: Any?, domainEntity: List<ENTITY>?,
                                         dataWayMode: DataWayMode?): UseCaseResult<ENTITY>
            = withContext(dispatcher) {
        return@withContext toUseCaseResult(sendRequest(action, params,
            domainEntity, dataWayMode ?: generalDataWayMode))
    }

    /**
     * Protected so that subclasses can map their own list responses with the same code rules as
     * requestToList.
     */
    protected fun createUseCase(apiResponse: ApiResponse<List<ENTITY>>)
    : UseCaseResult<List<ENTITY>> = when (apiResponse.result_code) {
        200 -> UseCaseResult(
            data = apiResponse.result_data,
            message = apiResponse.result_message,
            status = UseCaseResult.Status.SUCCESS,
            systemData = SystemDataMapperKt.toEntity(apiResponse.system_data),
        )
        402 -> createRejectResult(apiResponse.action, apiResponse.reject_function)
        400 -> if (apiResponse.result_message == "INVALID_TOKEN") UseCaseResult(
                calledFunc = UseCaseResult.CalledFunction.LOGOUT,
                status = UseCaseResult.Status.CALLED_FUNCTION,
                message = apiResponse.result_message
            ) else UseCaseResult(
                status = UseCaseResult.Status.ERROR,
                message = apiResponse.result_message,
                error = apiResponse.toError()
            )
        300 -> remoteRepository.createRedirection(apiResponse.redirection_api_host)
        else -> UseCaseResult(
            status = UseCaseResult.Status.ERROR,
            message = apiResponse.result_message,
            error = apiResponse.toError()
        )
    }
}
