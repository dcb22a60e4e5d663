/*
 * Bundles a token, a company number and a user type that defaults to 0.
 */
package biz.fenrerel.domain.entity.auth

import app.booking.DomainEntity

class AuthResult(
    val token: String,
    val userType: Int = 0,
    val numCompany: String
) : DomainEntity
