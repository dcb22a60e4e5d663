package biz.fenrerel.data._base.api

import biz.fenrerel.data._base.sync_data.SyncInfo
import biz.fenrerel.domain.entity.UseCaseResult

/**
 * Only action, result_message and result_code are required. Every payload field may be absent.
 */
class ApiResponse<T>(
    val action            : String,
    val result_message    : String,
    val result_data       : T? = null,
    val result_code       : Int,
    val reject_function   : CalledFunction? = null, //Name of function what was rejected by result_code
    val redirection_api_host: RedirectionApiHost? = null, // Basic redirection
    val system_data: SystemData? = null,
    val sync_info: SyncInfo? = null,
    @Transient val exception: Exception? = null // set locally, never read from the reply
)
{
    data class CalledFunction(
        val action: String, val message: String
    )


    // Basic redirection to another API host
    data class RedirectionApiHost(
        val host: String,
        val message: String?
    )

    data class SystemData(
        val is_slave: Boolean,
        val to_main_host: Boolean = false
    )

    /**
     * With no exception or message, name and message become the text "null". result_message is
     * not carried.
     */
    fun toError(): UseCaseResult.Error {
        return UseCaseResult.Error(
            innerCode = result_code,
            action = action,
            message = exception?.message.toString(),
            name = exception?.javaClass?.simpleName.toString()
        )
    }

    /**
     * Leaves out sync_info and exception.
     */
    override fun toString(): String {
        return "ApiResponse(action='$action', result_message='$result_message', result_data=$result_data, result_code=$result_code, reject_function=$reject_function, redirection_api_host=$redirection_api_host, system_data=$system_data)"
    }
}
