/*
 * A list item carrying a name, a description and an expression string, marked as a domain entity.
 */
package biz.fenrerel.domain.entity.calculations

import app.booking.DomainEntity
import biz.fenrerel.domain.entity.ListItem

class Formula (
        id: Int,
        val name: String,
        val description: String,
        val expression: String
) : ListItem(id), DomainEntity
