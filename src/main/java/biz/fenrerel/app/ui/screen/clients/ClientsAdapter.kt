/*
 * Holds a client's id, full name and contacts, each with id, type and value.
 */
package biz.fenrerel.app.ui.screen.clients

data class ClientsAdapter(
    val id: Int,
    val fullName: String,
    val contacts: List<Contact>
) {
    data class Contact(
        val id: Int,
        val type: Int,
        val value: String
    )
}
