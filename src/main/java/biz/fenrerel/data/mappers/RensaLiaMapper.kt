/*
 * Builds a RensaLiaRoom from a RensaLia's id and name, in that order.
 */
package biz.fenrerel.data.mappers

import biz.fenrerel.domain.entity.booking_source.RensaLia
import booking.dao.RensaLiaRoom

fun RensaLia.toEntityRoom(): RensaLiaRoom =
    RensaLiaRoom(id, name)
