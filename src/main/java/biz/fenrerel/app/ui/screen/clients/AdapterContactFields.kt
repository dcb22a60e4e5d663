/*
 * Shows a list of ContactField items as rows inflated from item_contact_field. Every holder gets
 * the same callback. Holders write edits back into the listed objects, so the list keeps the typed
 * values.
 */
package biz.fenrerel.app.ui.screen.clients

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.ui.screen.clients.fields.ContactField
import sibnik.com.kostyarooms.R

internal class AdapterContactFields(private val fields: List<ContactField>, private val callback: ContactFieldViewHolder.Callback) : RecyclerView.Adapter<ContactFieldViewHolder>() {
    
    override fun getItemCount() = fields.size
    
    override fun onBindViewHolder(holder: ContactFieldViewHolder, position: Int) {
        holder.onBind(fields[position])
    }
    
    /**
     * The second parameter is the view type; all rows share one layout, so it is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ContactFieldViewHolder {
        return ContactFieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_field, parent, false), callback)
    }
    
}
