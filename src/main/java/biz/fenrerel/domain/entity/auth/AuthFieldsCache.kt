/*
 * Holds a login and password pair as two read-only strings.
 */
package biz.fenrerel.domain.entity.auth

class AuthFieldsCache(
    val login: String,
    val password: String,
)
