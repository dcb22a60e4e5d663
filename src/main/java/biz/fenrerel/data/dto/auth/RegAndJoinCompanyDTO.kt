/*
 * Carries login, user name, invitation id and firebase_token, all non-null, and is built by
 * UserRequest.RegAndJoinCompany.toDTO.
 */
package biz.fenrerel.data.dto.auth

import biz.fenrerel.data._base.database.BaseDbo

class RegAndJoinCompanyDTO(
    val login: String,
    val nameUser: String,
    val idInvitation: Int,
    val firebase_token: String
) : BaseDbo()
