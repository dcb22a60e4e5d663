/*
 * Pairs an action name with a message for a rejected request.
 */
package biz.fenrerel.domain.entity

class RejectFunction(
    val action: String,
    val message: String,
)
