package app.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.res2.LayoutIds
import app.res2.ViewIds

/**
 * Items live in this class's own field rather than in ArrayAdapter's list, so getItem and getCount
 * are overridden. The adapter has zero rows until setItems is called.
 */
class PrintFormAdapter(context: Context) : ArrayAdapter<PrintFormItemUiState>(context, 0) {

    private var items : List<PrintFormItemUiState>? = null
    /** Row highlighted in the dropdown list. */
    private var selected : PrintFormItemUiState? = null

    /**
     * Binds a print form item row.
     *
     * @param position    list index in [itemsOrEmpty].
     * @param convertView recycled [View] hosting a print form item row.
     * @param parent      adapter parent passed to [LayoutInflater].
     * @param mini        `true` for the collapsed control, `false` for
     *                    the dropdown list.
     * @return            bound row [View] for [position].
     */
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup, mini: Boolean): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(LayoutIds.printFormItem, parent, false)
        // Position must be below getCount(); with no items set, any position throws.
        val itemLocal = this.itemsOrEmpty()[position]
        // Only rows of the dropdown list show the selection highlight.
        if (mini || itemLocal != this.selected) view.background = null
        else view.setBackgroundColor(Color.LightGray.toArgb())
        // Gravity is set on every bind so a recycled row always ends up centred.
        view.findViewById<TextView>(ViewIds.title).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            text = itemLocal.name
        }
        return view
    }

    /** The items, or an empty list when none have been set. */
    private fun itemsOrEmpty() : List<PrintFormItemUiState> {
        val itemsLocal = this.items ?: return emptyList()
        return itemsLocal
    }

    /**
     * Returns null when no items have been set.
     */
    override fun getItem(position : Int) : PrintFormItemUiState? {
        val itemsLocal = this.items ?: return null
        return itemsLocal[position]
    }

    /** Replaces the backing list without notifying the adapter's observers. */
    fun setItems(itemsParam : List<PrintFormItemUiState>?) {
        this.items = itemsParam
    }

    override fun getCount() : Int {
        val itemsLocal = this.items ?: return 0
        return itemsLocal.size
    }

    override fun getView(position : Int, convertView : View?, parent : ViewGroup) : View {
        return this.bindView(position, convertView, parent, true)
    }

    override fun getDropDownView(position : Int, convertView : View?, parent : ViewGroup) : View {
        return this.bindView(position, convertView, parent, false)
    }

}
