package biz.fenrerel.domain.entity.rent_objects

import app.booking.DomainEntity

/**
 * New 1-based position (sortIdx) of the rent object with this id in the user's order.
 */
class ObjectSortIndex(
    val id: Int,
    val sortIdx: Int
) : DomainEntity
