/*
 * Shows each registration object as a check box in a RecyclerView. Ticking a box writes the state
 * straight back into the shared item list.
 */
package app.forms

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.domain.entity.reg.RegistrationObject

/** One check box per rent object kind; ticking it sets the object's isChecked. */
class ObjectTypeAdapter(private val items: List<RegistrationObject>) : RecyclerView.Adapter<ObjectTypeAdapter.Holder>() {
    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckBox(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        /**
         * The listener is cleared before isChecked is set, so a recycled holder's old listener
         * does not write this row's state into the previous row's item.
         */
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.name
        holder.checkBox.isChecked = item.isChecked
        holder.checkBox.setOnCheckedChangeListener { _, checked -> item.isChecked = checked }
    }

    override fun getItemCount() = items.size
}
