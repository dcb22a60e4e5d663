/*
 * Wraps one email string, user_email, in a BaseDbo subclass that is not a DomainEntity.
 */
package biz.fenrerel.data.dto

import biz.fenrerel.data._base.database.BaseDbo

class JoinCompaniesDTO(
    val user_email: String
): BaseDbo()
