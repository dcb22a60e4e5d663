/*
 * Lists rented objects delivered by SET_RENT_OBJECTS_LIST and tracks which one is selected. The
 * list event refills the adapter, restores the provider's current selection and only then attaches
 * the selection listener; a user pick updates the provider's selection, emits SET_RENTED_ROOM with
 * the object and calls activate(). SELECTED_RENT_OBJECT moves the spinner without emitting
 * anything. bindView must run before either event, since both handlers use the spinner and adapter
 * it creates.
 */
package app.form

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.element.ConsistMediator
import app.element.ViewElement
import app.booking.model.RentObjectsProvider
import app.booking.model.RentedObject
import app.events.EventType
import app.events.InboundAction
import app.forms.RentedObjectAdapter
import app.res2.LayoutIds
import app.res2.ViewIds

class RentedObjectSpinner(caption: String, elementID: Enum<*>)
    : ViewElement (caption, elementID, LayoutIds.element_spinner){

    lateinit var adapter: RentedObjectAdapter
    /**
     * Set by the list event; the listener that reads it is attached only after that event, so it
     * is initialized whenever the listener uses it.
     */
    private lateinit var selectedItems: RentObjectsProvider
    private lateinit var spinner: Spinner
    private var selectedRentObject: RentedObject? = null

    private val handlers: List<ConsistMediator.EventSubscriber<*>> = mutableListOf(
        ConsistMediator.EventSubscriber(InboundAction.SET_RENT_OBJECTS_LIST) { data: RentObjectsProvider ->
            selectedItems = data
            // Detached while the list is refilled, so the refill reports no selection
            spinner.onItemSelectedListener = null
            adapter.setItems(selectedItems.rentObjects)
            // Every element equal to the provider's current selection moves the spinner, so with
            // duplicates the last one wins; with no current selection the spinner position is left
            // as the adapter sets it.
            selectedItems.rentObjects.forEach {
                val current = selectedItems.selection.current
                if (current != null && current == it) {
                    selectedRentObject = it
                    spinner.setSelection(adapter.getPosition(it))
                }
            }
            attachSelectionListener()
        },
        ConsistMediator.EventSubscriber(InboundAction.SELECTED_RENT_OBJECT) { data: RentedObject ->
            selectedRentObject = data
            spinner.setSelection(adapter.getPosition(selectedRentObject))
        }
    )

    override val subscribers: List<ConsistMediator.EventSubscriber<*>>
        get() = handlers

    override fun bindView(view: View) {
        spinner = view.findViewById(ViewIds.spinner_consist)!!
        adapter = RentedObjectAdapter(view.context)
        spinner.setAdapter(adapter)
        // The disabled state is applied once, at bind time.
        if (!isEnabled) spinner.setEnabled(false)
    }

    private fun attachSelectionListener() {
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The cast is unchecked, so a row that is not a RentedObject throws
                // ClassCastException.
                val newItem = parent.getItemAtPosition(position) as RentedObject
                // Skips callbacks for the object already stored, such as one restored by the list
                // event.
                if (selectedRentObject != newItem) {
                    selectedRentObject = newItem
                    selectedItems.selection.select(newItem)
                    observable?.invoke(EventType.SET_RENTED_ROOM, newItem)
                    activate()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        })
    }

}
