/*
 * Process-wide holder for agent and booking source lists, searched by id; both stay null until
 * assigned.
 */
package biz.fenrerel.domain.entity

import biz.fenrerel.domain.entity.booking_source.RensaLia
import biz.fenrerel.domain.entity.user.User

object DataLists {

    var agents: List<User>? = null
    var bookingSources: List<RensaLia>? = null

    fun getAgentById(id: Int) = agents?.find { it.id == id }
    /**
     * Throws if bookingSources is still null, whereas getAgentById returns null in that case.
     */
    fun getRensaLiaById(id: Int) = bookingSources!!.find { it.id == id }

}
