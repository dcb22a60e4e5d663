/*
 * Bundles a list of users and a list of rent objects into one value.
 */
package biz.fenrerel.domain.entity

import biz.fenrerel.domain.entity.rent_objects.RentObject
import biz.fenrerel.domain.entity.user.User

class DataAggregator(
    val user: List<User>,
    val room: List<RentObject>
)
