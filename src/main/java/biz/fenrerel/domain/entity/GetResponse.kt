/*
 * Generic response with a success flag, plus an optional result payload or message.
 */
package biz.fenrerel.domain.entity

class GetResponse<T>(
    val success: Boolean,
    val result: T? = null,
    val message: String? = null
)
