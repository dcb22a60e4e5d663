/*
 * Carries ids as one string field, id_list, and is both a BaseDbo and a DomainEntity.
 */
package biz.fenrerel.data.dto

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

class DelRentObjectsDTO(
    val id_list: String
) : BaseDbo(), DomainEntity
