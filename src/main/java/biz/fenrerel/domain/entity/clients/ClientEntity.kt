/*
 * Immutable record of a client's id, full name and contacts.
 */
package biz.fenrerel.domain.entity.clients

data class ClientEntity(val id: Int, val fullName: String, val contacts: List<ContactEntity>)
