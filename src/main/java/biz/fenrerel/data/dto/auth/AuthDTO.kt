/*
 * Carries login credentials; firebase_token is nullable, unlike login and password.
 */
package biz.fenrerel.data.dto.auth

import biz.fenrerel.data._base.database.BaseDbo

class AuthDTO(
    val login: String,
    val password: String,
    val firebase_token: String?
) : BaseDbo()
