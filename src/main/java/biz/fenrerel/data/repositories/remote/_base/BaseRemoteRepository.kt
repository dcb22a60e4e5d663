/*
 * Base for remote repositories. It sends an ApiRequest as JSON through ServerRequestSender with
 * retries, logs the request and the reply, and parses the reply into an ApiResponse using a Type
 * the caller supplies. Network, parsing and other exceptions become an ApiResponse that carries
 * the request's action, a message and the exception. createRedirection turns a response's
 * redirection host into a UseCaseResult with REDIRECTION_HOST status.
 */
package biz.fenrerel.data.repositories.remote._base

import android.util.Log
import app.booking.DomainEntity
import app.di.DataStringsComponent
import app.net.ServerRequestSender
import app.res.StringRes
import biz.fenrerel.data._base.api.ApiRequest
import biz.fenrerel.data._base.api.ApiResponse
import biz.fenrerel.data._base.database.BaseDbo
import biz.fenrerel.data.mappers._base.DTOMapper
import biz.fenrerel.domain.entity.UseCaseResult
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

abstract class BaseRemoteRepository<E : DomainEntity, D : BaseDbo>(
    private val httpNetConnectionFactory: ServerRequestSender,
    open val dtoMapper: DTOMapper<E, D>,
) : RemoteRepository {

    /**
     * One Gson both serializes requests and parses replies, so Date fields use the same format in
     * both directions.
     */
    private val builder: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /**
     * Every failure is returned as an ApiResponse with result_code 600, so callers never see the
     * exception thrown.
     */
    override suspend fun <ENTITY : DomainEntity, DTO : BaseDbo> handleRequestToRemote(
        request: ApiRequest<out DomainEntity>,
        type: Type
    ): ApiResponse<ENTITY> {
        // The body is serialized once and reused on every retry attempt.
        val body = builder.toJson(request)
        try {
            var response: String = ""

            // The lambda runs once per attempt, opening a fresh connection with the same body
            // bytes; the value it returns becomes bytes.
            val bytes = httpNetConnectionFactory.sendWithRetries { _, second ->
                val connection = httpNetConnectionFactory.createConnection(body.toByteArray(), second == 1)
                Log.d("NetConnection Request", "(${connection.url}) $body")
                connection.send()
            }

            // A null result fails here with NullPointerException, which falls to the generic
            // Exception branch below.
            response = String(bytes!!)
            Log.d("NetConnection Response", response)
            // type must describe the whole ApiResponse shape for this call, since Gson builds the
            // object from it.
            val responseObj = builder.fromJson<Any>(response, type) as ApiResponse<ENTITY>
            return responseObj
        } catch (e: IllegalStateException) {
            // When the exception has no message, toString yields the text "null".
            return ApiResponse(
                action = request.action,
                result_message = e.message.toString(),
                result_data = null,
                result_code = 600,
                null,
                exception = e,
            )
        } catch (e: UnknownHostException) {
            // Unresolved or unreachable hosts get the localized connection-error text instead of
            // the exception message.
            return ApiResponse(
                action = request.action,
                result_message = DataStringsComponent.instance.getString(StringRes.connection_error),
                exception = e,
                result_code = 600,
            )
        } catch (e: ConnectException) {
            return ApiResponse(
                action = request.action,
                result_message = DataStringsComponent.instance.getString(StringRes.connection_error),
                exception = e,
                result_code = 600,
            )
        } catch (e: JsonSyntaxException) {
            return ApiResponse(
                action = request.action,
                result_message = e.message.toString(),
                exception = e,
                result_code = 600,
            )
        } catch (e: SocketTimeoutException) {
            return ApiResponse(
                action = request.action,
                result_message = e.message.toString(),
                exception = e,
                result_code = 600,
            )
        } catch (e: Exception) {
            return ApiResponse(
                action = request.action,
                result_message = e.message.toString(),
                exception = e,
                result_code = 600,
            )
        }
    }

    override fun <T> createRedirection(apiHost: ApiResponse.RedirectionApiHost?): UseCaseResult<T> {
        // Unlike the request handler, this method throws instead of returning an error result.
        if (apiHost == null) throw Exception("redirection_api_host is null")

        return UseCaseResult(
            status = UseCaseResult.Status.REDIRECTION_HOST,
            message = apiHost.message,
            redirectionApiHost = apiHost.host,
        )
    }
}
