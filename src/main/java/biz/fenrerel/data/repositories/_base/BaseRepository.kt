/*
 * Turns requests into JSON, sends them through a connection from the injected factory and parses
 * replies with one shared Gson instance, then converts the parsed ApiResponse into a
 * UseCaseResult. Subclasses call get with a Gson Type for the expected ApiResponse shape, then
 * pass the result to one of the createUseCase overloads. Transport and parse failures never escape
 * get: they come back as responses with result code 600, which createUseCase then reports as
 * ERROR.
 */
package biz.fenrerel.data.repositories._base

import android.util.Log

import biz.fenrerel.data.repositories.requests.ApiRequest
import biz.fenrerel.data.repositories.requests.ApiResponse
import biz.fenrerel.domain.entity.UseCaseResult

import com.google.gson.GsonBuilder

import localization.StringResolver

import mappers.Mapper

import network.HttpNetConnectionFactory

import strings.StringKey

import java.lang.reflect.Type
import java.net.ConnectException
import java.net.UnknownHostException

abstract class BaseRepository(
    private val httpNetConnectionFactory: HttpNetConnectionFactory
) {

    private val builder = GsonBuilder().create()

    /**
     * Builds a REJECT result for a 402 reply. A missing reject function throws instead, so a 402
     * without one makes createUseCase throw rather than return a result.
     */
    private fun <T> createReject(
        function: ApiResponse.CalledFunction?
    ) : UseCaseResult<T> {

        if (function == null){
            throw Exception("reject_function is null")
        }

        return UseCaseResult(
            messages_list = function.message,
            status = UseCaseResult.Status.REJECT,
            called_function = getCalledFunction(function)
        )
    }

    @Throws(Exception::class)
    private fun getCalledFunction(function: ApiResponse.CalledFunction): UseCaseResult.CalledFunction{
        // Only the action "payment" is recognised. Any other action throws, and that exception
        // also propagates out of createUseCase.
        return when(function.action){
            "payment" -> { UseCaseResult.CalledFunction.PAYMENT }
            else -> {
                throw Exception("unknown called function")
            }
        }
    }

    protected fun <T : Any> createUseCase(
        response: ApiResponse<T>
    ) : UseCaseResult<T> {

        // Code 200 gives SUCCESS, 402 a reject, and 400 with the message INVALID_TOKEN a LOGOUT
        // call. Anything else, including the 600 produced by get, gives an ERROR carrying the
        // server message.
        return when (response.result_code){

            200 ->{
                UseCaseResult(
                    data_response = response.result_data,
                    messages_list = response.result_message,
                    status = UseCaseResult.Status.SUCCESS
                )
            }

            402 -> {
                createReject(response.reject_function)
            }

            else -> {
                when {
                    // A 400 with any other message falls through to ERROR.
                    response.result_code == 400 && response.result_message == "INVALID_TOKEN" -> {

                        UseCaseResult(
                            called_function = UseCaseResult.CalledFunction.LOGOUT,
                            messages_list = response.result_message,
                            status = UseCaseResult.Status.CALLED_FUNCTION
                        )
                    }
                    else -> {
                        UseCaseResult(
                            messages_list = response.result_message,
                            status = UseCaseResult.Status.ERROR
                        )
                    }
                }

            }
        }
    }


    /**
     * Branches the same way as the overload above, but on success the data passes through the
     * mapper and the server message is not copied into the result.
     */
    protected fun <T : Any, O: Any?> createUseCase(
        response: ApiResponse<T>,
        mapper: Mapper<T, O?>
    ) : UseCaseResult<O?> {

        return when (response.result_code){

            200 ->{
                UseCaseResult(
                    data_response = mapper.map(response.result_data),
                    status = UseCaseResult.Status.SUCCESS
                )
            }

            402 -> {
                createReject(response.reject_function)
            }

            else -> {
                when {
                    response.result_code == 400 && response.result_message == "INVALID_TOKEN" -> {

                        UseCaseResult(
                            called_function = UseCaseResult.CalledFunction.LOGOUT,
                            messages_list = response.result_message,
                            status = UseCaseResult.Status.CALLED_FUNCTION
                        )
                    }
                    else -> {
                        UseCaseResult(
                            messages_list = response.result_message,
                            status = UseCaseResult.Status.ERROR
                        )
                    }
                }

            }
        }
    }



    // Failures while sending or parsing are reported as result code 600
    protected suspend fun <T : Any> get(
        request: ApiRequest<*>,
        type: Type
    ): ApiResponse<T> {

        // The request's JSON is encoded as UTF-8 bytes before the connection is created, because
        // the factory takes the body up front.
        val byteArray = builder.toJson(request).toByteArray(Charsets.UTF_8)
        val connection = httpNetConnectionFactory.create(byteArray)

        return try {
            val response = connection.send()

            val responseJson = String(response, Charsets.UTF_8)
            Log.d("NetConnection", responseJson)
            // The Type argument gives Gson the full generic shape, such as
            // ApiResponse<List<CounterDTO>>, which it cannot recover from the erased T.
            builder.fromJson(responseJson, type)

        } catch (e: ConnectException) {
            // An unreachable server and an unresolved host both map to the localized server error
            // text. These specific catches sit before the general Exception catch so that they are
            // matched first.
            ApiResponse(
                action = request.action,
                result_code = 600,
                result_message = StringResolver.getString(StringKey.SERVER_ERROR)
            )

        } catch (e: UnknownHostException) {

            ApiResponse(
                action = request.action,
                result_code = 600,
                result_message = StringResolver.getString(StringKey.SERVER_ERROR)
            )

        } catch (e: IllegalStateException) {

            // Here and in the last branch the message comes from the exception, and a null message
            // becomes the text "null" through toString.
            ApiResponse(
                action = request.action,
                result_code = 600,
                result_message = e.message.toString(),
                result_data = null,
                reject_function = null
            )

        } catch (e: Exception) {
            ApiResponse(
                action = request.action,
                result_code = 600,
                result_message = e.message.toString()
            )
        }
    }
}
