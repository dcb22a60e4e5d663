package repository

import android.util.Log
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.DataTransferObject
import biz.fenrerel.data.mappers.Mapper
import biz.fenrerel.data.mappers.toEntity
import biz.fenrerel.domain.entity.UseCaseResult
import app.repository.ApiRequestHandler
import com.google.gson.GsonBuilder
import app.di.DataStringsComponent
import entity.SuperEntity
import mode.DataWayMode
import app.net.EmptyResponseException
import app.net.ServerRequestSender
import provider.AbstractInfoProvider
import app.res.StringRes
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseRepository(
  private val httpNetConnectionFactory: ServerRequestSender,
  private val apiRequestHandler: ApiRequestHandler? = null,
  private val dataWayMode: DataWayMode = DataWayMode.REMOTE,
  private val converter: ((SuperEntity) -> Any)? = null
) : AbstractInfoProvider() {

  private val gson = GsonBuilder().create()

  protected fun toDataTransferObject(c: SuperEntity): DataTransferObject {
    // This needs a converter passed to the constructor, or it throws NullPointerException. It
    // throws ClassCastException if the converter returns another type.
    return converter!!(c) as DataTransferObject
  }

  protected fun toSuperEntity(c: SuperEntity): SuperEntity {
    return converter!!(c) as SuperEntity
  }

  private fun <T> redirectionResult(host: ApiResponse.RedirectionApiHost?): UseCaseResult<T> {
    return if (host == null) throw Exception("redirection_api_host is null")
    else UseCaseResult(
      action_name = "rejected_to_host: ${host.host}",
      redirection_api_host = host.host,
      result_message = host.message,
      result_status = UseCaseResult.Status.REDIRECTION_HOST,
    )
  }

  private fun <T> rejectedResult(action_name: String?,
                                 function: ApiResponse.CalledFunction?): UseCaseResult<T> {
    return if (function == null) throw Exception("reject_function is null")
    else UseCaseResult(
      reject_function = calledFunctionOf(function),
      result_message = function.message,
      result_status = UseCaseResult.Status.REJECT,
      action_name = action_name,
    )
  }

  @Throws(Exception::class)
  private fun calledFunctionOf(function: ApiResponse.CalledFunction): UseCaseResult.CalledFunction {
    return when (function.action) {
      "payment" -> UseCaseResult.CalledFunction.PAYMENT
      else -> throw Exception("unknown called function")
    }
  }

  // Failed requests come back as a response with result code 600
  @Suppress("UNCHECKED_CAST")
  private suspend fun <T> requestRemote(request: ApiRequest, type: Type): ApiResponse<T> {
    val json = gson.toJson(request)
    return try {
      // The sender may call this block more than once; a flag of 1 opens an encrypted connection.
      // A null body is turned into EmptyResponseException.
      val response =  httpNetConnectionFactory.sendWithRetries { _, encryptionFlag ->
        httpNetConnectionFactory.createConnection(json.toByteArray(), encryptionFlag == 1)
          .also { Log.d("NetConnection Request", "(${it.statusCode}) $json") }
          .readBytes()
      } ?: throw EmptyResponseException()

      Log.d("NetConnection Response", response.toString(Charsets.UTF_8))
      // The cast is unchecked, so `type` must describe ApiResponse with the expected payload type;
      // a mismatch only fails later, where the data is read.
      gson.fromJson<Any>(response.toString(Charsets.UTF_8), type) as ApiResponse<T>
    }

    catch (e: IllegalStateException) {
      ApiResponse<T>(request.action, e.message.toString(), null, 600, null, error = e)
    }
    catch (e: UnknownHostException) {
      ApiResponse<T>(request.action, DataStringsComponent.instance.getString(StringRes.network_error),
        result_code = 600, error = e)
    }
    catch (e: ConnectException) {
      ApiResponse<T>(request.action, DataStringsComponent.instance.getString(StringRes.network_error),
        result_code = 600, error = e)
    }
    catch (e: SocketTimeoutException) {
      ApiResponse<T>(request.action, e.message.toString(), result_code = 600, error = e)
    }
    catch (e: EmptyResponseException) {
      // The exception message may be null; then the localized network error text is used instead.
      ApiResponse<T>(request.action, e.message ?: DataStringsComponent.instance.getString(StringRes.network_error),
        result_code = 600, error = e)
    }
    catch (e: Exception) {
      // This catch-all has to stay after the specific catches, or those would never be reached.
      ApiResponse<T>(request.action, e.message ?: DataStringsComponent.instance.getString(StringRes.network_error),
        result_code = 600, error = e)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T> requestCache(request: ApiRequest, handler: ApiRequestHandler): ApiResponse<T> {
    // The handler's return value is cast unchecked to the caller's payload type.
    return handler.handle(request) as ApiResponse<T>
  }

  protected fun <T> toResult(response: ApiResponse<T>): UseCaseResult<T> {
    return when (response.result_code) {
      200 -> {
        UseCaseResult(
          data = response.result_data,
          result_message = response.result_message,
          action_name = response.action,
          result_status = UseCaseResult.Status.SUCCESS,
          system_data = response.system_data.toEntity()
        )
      }
      // This throws instead of returning a result if reject_function is null or its action is not
      // "payment".
      402 -> rejectedResult(response.action, response.reject_function)
      // This throws if redirection_api_host is null.
      300 -> redirectionResult(response.redirection_api_host)
      else -> {
        // Only a 400 whose message is exactly "INVALID_TOKEN" forces logout. Every other code,
        // including the local 600, becomes ERROR.
        if (response.result_code == 400 && response.result_message == "INVALID_TOKEN") {
          UseCaseResult(
            reject_function = UseCaseResult.CalledFunction.LOGOUT,
            result_message = response.result_message,
            result_status = UseCaseResult.Status.CALLED_FUNCTION,
            action_name = response.action,
          )
        } else UseCaseResult(error = response.toError(), result_status = UseCaseResult.Status.ERROR,
          result_message = response.result_message, action_name = response.action)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  protected fun <T> toMappedResult(
    response: ApiResponse<*>,
    mapper: Mapper): UseCaseResult<T> {

    return when (response.result_code) {
      200 -> {
        // Unlike toResult, result_message is not copied on success.
        UseCaseResult(
          data = mapper.map(response.result_data) as T,
          action_name = response.action,
          result_status = UseCaseResult.Status.SUCCESS,
          system_data = response.system_data.toEntity()
        )
      }
      402 -> rejectedResult(response.action, response.reject_function)
      300 -> redirectionResult(response.redirection_api_host)
      else -> {
        if (response.result_code == 400 && response.result_message == "INVALID_TOKEN") {
          UseCaseResult(
            reject_function = UseCaseResult.CalledFunction.LOGOUT,
            result_message = response.result_message,
            result_status = UseCaseResult.Status.CALLED_FUNCTION,
            action_name = response.action,
          )

        } else UseCaseResult(error = response.toError(), result_message = response.result_message,
          result_status = UseCaseResult.Status.ERROR,action_name = response.action)
      }
    }
  }

  protected suspend fun <T> handleRequest(request: ApiRequest, type: Type): ApiResponse<T> {
    val response = when(dataWayMode) {
      DataWayMode.REMOTE -> requestRemote<T>(request, type)
      // COMBO currently takes the same remote path as REMOTE.
      DataWayMode.COMBO -> requestRemote<T>(request, type)
      // LOCAL mode needs apiRequestHandler to be set, or this throws NullPointerException.
      DataWayMode.LOCAL -> requestCache<T>(request, apiRequestHandler!!)
    }

    return response
  }
}
