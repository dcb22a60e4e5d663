/*
 * Carries two flags: isSlave must be given, toMainHost defaults to false.
 */
package biz.fenrerel.domain.entity.system

class SystemData(
    val isSlave: Boolean,
    val toMainHost: Boolean = false
)
