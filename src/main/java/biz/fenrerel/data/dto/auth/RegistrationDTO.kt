/*
 * Carries login, user and company names, a UserRequest.RegObject list and an optional
 * firebase_token, built by UserRequest.Registration.toDTO.
 */
package biz.fenrerel.data.dto.auth

import biz.fenrerel.data._base.database.BaseDbo
import biz.fenrerel.domain.requests.UserRequest

class RegistrationDTO(
    val login: String,
    val nameUser: String,
    val nameCompany: String,
    val regObjects: List<UserRequest.RegObject>,
    val firebase_token: String?
) : BaseDbo()
