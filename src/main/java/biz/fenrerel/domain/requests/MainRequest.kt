/*
 * Holds request payloads: one carrying an id, and one carrying an id with user_action.
 */
package biz.fenrerel.domain.requests

sealed class MainRequest {
    class GetById(val id: Int)
    class UserActionByAppMessage(val id: Int, val user_action: Int)
}
