/*
 * Sealed hierarchy of user responses, where Auth carries a token, a user type that defaults to 0,
 * and a numCompany string.
 */
package biz.fenrerel.domain.requests

sealed class UserResponse private constructor() {

    class Auth(
        val token: String,
        val userType: Int = 0,
        val numCompany: String
    ) : UserResponse()

}
