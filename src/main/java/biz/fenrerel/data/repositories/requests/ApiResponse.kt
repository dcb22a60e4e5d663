/*
 * Generic response envelope holding the action, a result message and code, optional typed data,
 * and an optional nested action and message pair.
 */
package biz.fenrerel.data.repositories.requests

class ApiResponse<T>(
    val action: String,
    val result_message: String,
    val result_data: T? = null,
    val result_code: Int,
    val reject_function: CalledFunction? = null
) {
    class CalledFunction(
        val action: String,
        val message: String
    )
}
