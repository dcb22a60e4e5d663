/*
 * Request payloads for authentication, registration, profile edits, joining companies and enabling
 * users, most of them subclasses of the sealed UserRequest.
 */
package biz.fenrerel.domain.requests

import app.booking.DomainEntity

sealed class UserRequest {
    class AuthByToken(val firebase_token: String): UserRequest()

    /**
     * Implements DomainEntity instead of extending UserRequest, so a when over UserRequest will
     * not match it.
     */
    class Registration(
            val login: String,
            val nameUser: String,
            val nameCompany: String,
            val regObjects: List<RegObject>,
            val firebase_token: String?): DomainEntity
    class Profile(val name: String): UserRequest()
    class RegObject(val name: String, val amount: Int): UserRequest()

    class JoinCompanies(val user_email: String): UserRequest()
    class RegAndJoinCompany(
        val login: String,
        val nameUser: String,
        val idInvitation: Int,
        val firebase_token: String
    ): UserRequest()

    class UserEnabled(val id: Int, val enabled: Boolean): UserRequest()

    /**
     * firebaseToken is nullable here, as in Registration, while AuthByToken and RegAndJoinCompany
     * require a token.
     */
    class Auth(val login: String, val password: String, val firebaseToken: String?): UserRequest()
}
