/*
 * Company entry with a mutable isChecked flag that starts false.
 */
package biz.fenrerel.domain.entity.company

import app.booking.DomainEntity

class CommonCompany(val id: Int, val nameCompany: String, val owner: String, val invitedEmail: String) : DomainEntity {
    var isChecked = false

    override fun toString(): String {
        // A name X with owner Y prints as X(Y).
        return "$nameCompany($owner)"
    }
}
