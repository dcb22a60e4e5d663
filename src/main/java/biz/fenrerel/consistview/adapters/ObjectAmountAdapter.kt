package biz.fenrerel.consistview.adapters

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.domain.entity.reg.RegistrationObject

/**
 * The ticked rent object kinds with their amount. The ticked set is read on every bind, so a
 * notifyDataSetChanged after the previous page changed it shows the new set.
 */
class ObjectAmountAdapter(private val context: Context, private val objects: List<RegistrationObject>) :
    RecyclerView.Adapter<ObjectAmountAdapter.Holder>() {
    class Holder(val row: LinearLayout, val name: TextView, val amount: EditText) : RecyclerView.ViewHolder(row)

    private val items get() = objects.filter { it.isChecked }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val name = TextView(context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val amount = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER; minEms = 3 }
        val row = LinearLayout(context).apply { addView(name); addView(amount) }
        amount.doAfterTextChanged { text ->
            // An empty or unreadable amount keeps the last one.
            (amount.tag as? RegistrationObject)?.let { item -> text.toString().toIntOrNull()?.let { item.count = it } }
        }
        return Holder(row, name, amount)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.amount.tag = null
        holder.name.text = item.name
        holder.amount.setText(item.count.toString())
        holder.amount.tag = item
    }

    override fun getItemCount() = items.size
}
