/*
 * A named list item with an id, also marked as a domain entity.
 */
package biz.fenrerel.domain.entity.booking_source

import app.booking.DomainEntity
import biz.fenrerel.domain.entity.ListItem

class RensaLia (
        id: Int,
        val name: String
) : ListItem(id), DomainEntity
