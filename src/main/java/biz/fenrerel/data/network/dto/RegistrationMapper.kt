/*
 * Turns a RegistrationObject into a UserRequest.RegObject, carrying count over as amount.
 */
package biz.fenrerel.data.network.dto

import biz.fenrerel.domain.entity.reg.RegistrationObject
import biz.fenrerel.domain.requests.UserRequest

fun RegistrationObject.toRequest(): UserRequest.RegObject = UserRequest.RegObject(
    name = name,
    amount = count,
)
