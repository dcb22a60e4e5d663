/*
 * Wraps one email string, to_email, in a BaseDbo subclass that is not a DomainEntity.
 */
package biz.fenrerel.data.dto

import biz.fenrerel.data._base.database.BaseDbo

class InviteUserDTO(
    val to_email: String
): BaseDbo()
