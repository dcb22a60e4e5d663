/*
 * Binds a client row from the item_client layout. HandlerVH caches the name, contacts and switch
 * views in bindViews, and setDataElement casts the item to ClientEntity and writes its full name.
 */
package biz.fenrerel.app.ui.screen._adapters

import android.view.View
import android.widget.Switch
import android.widget.TextView
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.domain.entity.clients.ClientEntity

class ClientHVH : ListItemAdapter() {
    override fun getItemResLayout() = R.layout.item_client

    override fun getHandlerVH() = HandlerVH()

    class HandlerVH : ViewHolder() {
        private lateinit var textFullName : TextView
        private lateinit var textAgentContacts : TextView
        private lateinit var switchAgentEnabled : Switch

        override fun bindViews(itemView: View) {
            textFullName = itemView.findViewById(R.id.text_full_name)
            textAgentContacts = itemView.findViewById(R.id.text_agent_contacts)
            switchAgentEnabled = itemView.findViewById(R.id.switch_agent_enabled)
        }

        // The cast throws ClassCastException if the list holds anything other than ClientEntity.
        override fun setDataElement(data: Any) = setDataElement(data as ClientEntity)
        fun setDataElement(client: ClientEntity) {
            textFullName.text = client.fullName
        }
    }

}
