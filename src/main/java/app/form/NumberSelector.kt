/*
 * Shows an integer in a text view and lets the user change it in a NumberPicker dialog bounded by
 * min and max. A user pick updates the shown value and reports it under dataId; an inbound dataId
 * event only updates the shown value, so values from the mediator are not echoed back. bindView
 * must come before any setValue call, since setValue writes to valueText.
 */
package app.form

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.element.ConsistMediator
import app.element.ViewElement
import app.forms.NumberPicker
import app.res2.LayoutIds
import app.res2.ViewIds

class NumberSelector (caption: String, elementID: Enum<*>, private var value: Int, private val min: Int, private val max: Int, private val dataId: Enum<*>) : ViewElement (caption, elementID, LayoutIds.element_select_number) {

    private lateinit var valueText: TextView
    private lateinit var selectorLayout: ViewGroup

    private val picker = NumberPicker()

    /**
     * Builds a new subscriber list on each read.
     */
    override val subscribers: List<ConsistMediator.EventSubscriber<out Int>>
        get() = listOf(ConsistMediator.EventSubscriber<Int>(dataId) { i: Int -> setValue(i) } )

    override fun bindView(view: View) {
        valueText = view.findViewById(ViewIds.text_select_number_value)!!
        selectorLayout = view.findViewById(ViewIds.layout_select_number)!!
        selectorLayout.setOnClickListener { v -> openNumberPicker(view, v) }
        setValue(value)
    }

    private fun openNumberPicker(view: View, clicked: View) {
        // The picker starts at the currently held value.
        picker.show(view.context, value, min, max, object : NumberPicker.NumberPickerListener {
            override fun onValueSelected(value: Int) {
                setValue(value)
                notifyListener(value)
            }
        })
    }

    private fun setValue(value: Int) {
        this.value = value
        valueText.text = value.toString()
    }

    private fun notifyListener(value: Int) {
        observable?.invoke(dataId, value)
    }

}
