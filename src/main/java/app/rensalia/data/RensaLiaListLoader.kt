/*
 * Loads the RensaLia list through the repository's GET_LIST_BOOKING_SOURCE request, passing empty
 * params and null as the last argument.
 */
package app.rensalia.data

import app.booking.RensaLiaRepository
import app.booking.RensaLiaType
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.booking_source.RensaLia

public class RensaLiaListLoader(private val dataManager: RensaLiaRepository<RensaLia>) {

    suspend  fun loadBookingSources() =
        dataManager.requestToList(RensaLiaType.GET_LIST_BOOKING_SOURCE, EmptyParams, null)
}
