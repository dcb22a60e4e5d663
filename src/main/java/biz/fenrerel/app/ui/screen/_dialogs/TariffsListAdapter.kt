/*
 * Shows tariffs as rows in a list: a radio button holds each tariff's name and a text view holds
 * its description, and the button is checked when the tariff's selected field is 1. The adapter
 * does not change any selection itself. A click on a row is passed to the OnActionsListener, which
 * must be assigned before RecyclerView binds the first row.
 */
package biz.fenrerel.app.ui.screen._dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.R
import biz.fenrerel.domain.entity.tariff.Tariff

class TariffsListAdapter(val data: List<Tariff>) : RecyclerView.Adapter<TariffsListAdapter.ViewHolder>() {
    /**
     * Is read in every onBindViewHolder, so it must be set before the adapter is attached; an
     * unset value throws UninitializedPropertyAccessException.
     */
    lateinit var onActionsListener: OnActionsListener

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtTariffDesc: TextView = itemView.findViewById(R.id.txtTariffDesc)
        private val radTariffSelected: RadioButton = itemView.findViewById(R.id.radTariffSelected)

        fun bind(tariff: Tariff, onActionsListener: OnActionsListener) {
            this.radTariffSelected.text = tariff.name
            this.txtTariffDesc.text = tariff.description
            // the listener is removed while the checked state is restored
            this.radTariffSelected.setOnClickListener(null)
            // Only the value 1 checks the button; 0 or any other value leaves it unchecked.
            this.radTariffSelected.isChecked = tariff.selected == 1
            // The tariff is captured at each bind, so a recycled holder reports the item it was
            // last bound to, not an earlier one.
            this.radTariffSelected.setOnClickListener { v: View? ->
                onActionsListener.onSelectedTariff(
                    tariff
                )
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_tariff, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Indexes straight into data, so the list must not shrink without a notify call first.
        viewHolder.bind(data[position], onActionsListener)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    interface OnActionsListener {
        fun onSelectedTariff(tariff: Tariff)
    }
}
