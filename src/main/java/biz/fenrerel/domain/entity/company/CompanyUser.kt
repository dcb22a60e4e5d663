/*
 * Company user record; id defaults to -1 when omitted, and appVersion may be null.
 */
package biz.fenrerel.domain.entity.company

import app.booking.DomainEntity

class CompanyUser(val id: Int = -1, val login: String, val name: String, val isOwner: Int, val status: Int, val appVersion: String?): DomainEntity
