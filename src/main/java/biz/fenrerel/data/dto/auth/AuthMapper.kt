/*
 * Maps two UserRequest variants to their DTOs by copying each field by name, with no checks or
 * changes.
 */
package biz.fenrerel.data.dto.auth

import biz.fenrerel.domain.requests.UserRequest

/**
 * firebase_token goes into a non-null field here, so the source property must be non-null for this
 * to compile.
 */
fun UserRequest.RegAndJoinCompany.toDTO(): RegAndJoinCompanyDTO {
    return RegAndJoinCompanyDTO(
        login = this.login,
        nameUser = this.nameUser,
        idInvitation = this.idInvitation,
        firebase_token = this.firebase_token
    )
}

/**
 * Unlike the join variant, RegistrationDTO accepts a null firebase_token.
 */
fun UserRequest.Registration.toDTO(): RegistrationDTO {
    return RegistrationDTO(
        login = this.login,
        nameUser = this.nameUser,
        nameCompany = this.nameCompany,
        regObjects = this.regObjects,
        firebase_token = this.firebase_token
    )
}
