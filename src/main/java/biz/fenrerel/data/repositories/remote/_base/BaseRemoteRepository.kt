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
import o6.e_2
import o6.f_2
import o6.r_2

abstract class BaseRemoteRepository(
    private val httpNetConnectionFactory: ServerRequestSender,
    open val dtoMapper: DTOMapper<DomainEntity, BaseDbo>,
) : RemoteRepository {

    private val builder: e_2 = f_2().e("yyyy-mmm-dd HH:mm:ss").b()

    /**
     * Every failure is returned as an ApiResponse with http_code 600, so callers never see the
     * exception thrown.
     */
    override suspend fun <ENTITY : DomainEntity, DTO : BaseDbo> handleRequestToRemote(
        request: ApiRequest<out DomainEntity>,
        type: Type
    ): ApiResponse<ENTITY> {
        val body = builder.u(request)
        try {
            var response: String = ""

            val bytes = httpNetConnectionFactory.sendWithRetries { _, second ->
                val connection = httpNetConnectionFactory.createConnection(body.toByteArray(), second == 1)
                Log.d("NetConnection Request", "(${connection.statusCode}) $body")
                connection.readBytes()
            }

            // A null result throws NullPointerException here. The final Exception handler then
            // turns it into a 600 response.
            response = String(bytes!!)
            Log.d("NetConnection Response", response)
            // The cast is unchecked, so a mismatch between type and ENTITY only shows up later,
            // where the data is used.
            val responseObj = builder.i<Any>(response, type) as ApiResponse<ENTITY>
            return responseObj
        } catch (e: IllegalStateException) {
            return ApiResponse(
                action = request.action,
                message = e.message.toString(),
                data = null,
                http_code = 600,
                null,
                exception = e,
            )
        } catch (e: UnknownHostException) {
            // An unknown host and a refused connection both show the localized connection_error
            // text, not the raw exception message.
            return ApiResponse(
                action = request.action,
                message = DataStringsComponent.instance.getString(StringRes.connection_error),
                exception = e,
                http_code = 600,
            )
        } catch (e: ConnectException) {
            return ApiResponse(
                action = request.action,
                message = DataStringsComponent.instance.getString(StringRes.connection_error),
                exception = e,
                http_code = 600,
            )
        } catch (e: r_2) {
            return ApiResponse(
                action = request.action,
                message = e.message.toString(),
                exception = e,
                http_code = 600,
            )
        } catch (e: SocketTimeoutException) {
            return ApiResponse(
                action = request.action,
                message = e.message.toString(),
                exception = e,
                http_code = 600,
            )
        } catch (e: Exception) {
            return ApiResponse(
                action = request.action,
                message = e.message.toString(),
                exception = e,
                http_code = 600,
            )
        }
    }

    override fun <T> createRedirection(apiHost: ApiResponse.RedirectionApiHost?): UseCaseResult<T> {
        // A missing redirection host is treated as an error and thrown, not returned as a result.
        if (apiHost == null) throw Exception("redirection_api_host is null")

        return UseCaseResult(
            status = UseCaseResult.Status.REDIRECTION_HOST,
            message = apiHost.message,
            host = apiHost.host,
        )
    }
}
