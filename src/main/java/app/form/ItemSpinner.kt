/*
 * Shows a list of Item entries in a Spinner and keeps one selected Item in sync in both directions
 * through ConsistMediator events keyed by dataId. An inbound event carries an id: the matching
 * item becomes selectedItem and the spinner moves to it. A user pick updates selectedItem and,
 * except for the very first pick, reports the item's itemId under dataId and calls activate().
 * bindView must run before any inbound event, because selectItemById writes to the spinner it
 * assigns.
 */
package app.form

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import app.element.ConsistMediator
import app.element.ViewElement
import app.forms.BaseSpinnerAdapter
import app.res2.LayoutIds
import app.res2.ViewIds

class ItemSpinner(context: Context, elementID: Enum<*>, caption: String, data: MutableList<Item>, private val dataId: Enum<*>) : ViewElement (caption, elementID, LayoutIds.element_spinner) {

    /**
     * Renders each row by writing the item's label, taken from toString, into item_text_view.
     */
    inner class ItemAdapter(context: Context, items: MutableList<Item>) : BaseSpinnerAdapter<Item>(context, LayoutIds.spinner_item, items) {
        override fun bindItemView(o: Item, view: View): View {
            return fillItemView(o, view)
        }

        protected fun fillItemView(item: Item, convertView: View): View {
            val textView = convertView.findViewById<TextView>(ViewIds.item_text_view)
            textView.text = item.toString()
            return convertView
        }
    }

    /**
     * Pairs the numeric id matched against inbound event ids with the label the spinner shows; as
     * a plain class its equality is by instance, so the comparison in onItemSelected compares
     * instances.
     */
    class Item(val itemId: Int, private val label: String) {
        override fun toString(): String {
            return label
        }
    }

    private lateinit var spinner: Spinner
    /**
     * Same list instance that the adapter is given, so the id lookup searches exactly the rows the
     * spinner shows.
     */
    private val items = data
    private val adapter = ItemAdapter(context, data)
    /**
     * Stays null until the first selection callback or matching inbound id; that null state is
     * what marks the first callback as unreported.
     */
    var selectedItem: Item? = null
        private set

    override val subscribers: List<ConsistMediator.EventSubscriber<out Int>>
        get() = bindings

    private val bindings:List<ConsistMediator.EventSubscriber<out Int>> = listOf(
        ConsistMediator.EventSubscriber(dataId) { id: Int -> selectItemById(id) }
    )

    /**
     * The first item with a matching id wins, so with items [id 1, id 2] an event with 2 selects
     * the second item and returns true; an unknown id such as 7 leaves the selection unchanged and
     * returns false.
     */
    private fun selectItemById(id: Int): Boolean {
        for (item in items) {
            if (item.itemId == id) {
                selectedItem = item
                spinner.setSelection(getSelectedPosition())
                return true
            }
        }
        return false
    }

    fun getSelectedPosition(): Int {
        return adapter.getPosition(selectedItem)
    }

    override fun bindView(view: View) {
        spinner = view.findViewById(ViewIds.spinner_consist)!!
        spinner.setAdapter(adapter)
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A row that is not an Item ends the callback without changing anything.
                val selected = parent.getItemAtPosition(position) as? Item ?: return
                val previous = selectedItem
                if (previous != selected) {
                    selectedItem = selected
                    // The first selection only sets the initial value and is not reported
                    if (previous != null) {
                        observable?.invoke(dataId, selected.itemId)
                        activate()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        })
        // Reapplies the current selectedItem, so a view bound again shows the earlier choice.
        spinner.setSelection(getSelectedPosition())
    }

}
