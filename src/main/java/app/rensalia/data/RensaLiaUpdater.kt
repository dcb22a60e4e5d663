/*
 * Updates a RensaLia by sending it as a one-item list to the repository's UPD_BOOKING_SOURCE
 * request, with empty params and REMOTE data mode, and returns the requestToSingle result.
 */
package app.rensalia.data

import app.booking.RensaLiaRepository
import app.booking.RensaLiaType
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.booking_source.RensaLia
import app.data.DataWayMode

public class RensaLiaUpdater(private val dataManager: RensaLiaRepository<RensaLia>) {

    suspend fun updateRensaLia(entity: RensaLia) =
        dataManager.requestToSingle(RensaLiaType.UPD_BOOKING_SOURCE, EmptyParams, listOf(entity), DataWayMode.REMOTE)
}
