/*
 * Lists ContactField entries with one FieldViewHolder per row, and every holder shares the same
 * callback. Binding hands each holder the list's own object, so edits land in fields itself.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds

class FieldListAdapter(
    private val fields: List<ContactField>,
    private val callback: FieldViewHolder.FieldActionCallback
) :
    RecyclerView.Adapter<FieldViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.itemField, parent, false)
        return FieldViewHolder(view, callback)
    }

    override fun getItemCount() = fields.count()

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        holder.bind(fields[position])
    }
}
