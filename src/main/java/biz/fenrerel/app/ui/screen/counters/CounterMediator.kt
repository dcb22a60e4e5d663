/*
 * Forwards rent object selections into the mediator base through updateData with
 * SET_RENT_OBJECTS_LIST, and exposes the constructor callback as its observable.
 */
package biz.fenrerel.app.ui.screen.counters

import app.booking.model.RentObjectsProvider
import app.element.ConsistMediator
import app.element.ElementName as NameElement
import app.element.ViewElement
import app.events.InboundAction

class CounterMediator(private val callback: (Any?, Any?) -> Unit): ConsistMediator(){
    /**
     * Every read returns the callback given to the constructor.
     */
    override val observable: (Enum<*>, Any) -> Unit
        get() = callback

    override fun initElement(nameElement: NameElement, element: ViewElement) {
        TODO("Not yet implemented")
    }

    fun updateRentObjects(selectedItemsList: RentObjectsProvider){
        updateData(InboundAction.SET_RENT_OBJECTS_LIST, selectedItemsList)
    }
}
