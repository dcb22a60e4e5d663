/*
 * Holds only a profile name, usable both as a database object and a domain entity.
 */
package biz.fenrerel.data.dto.profile

import app.booking.DomainEntity
import biz.fenrerel.data._base.database.BaseDbo

class ProfileDTO(val name: String) : BaseDbo(), DomainEntity
