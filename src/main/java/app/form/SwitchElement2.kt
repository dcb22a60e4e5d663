/*
 * Two-state switch that maps checked and unchecked to valueOn and valueOff, each with its own
 * caption. The mapped value lives in value, and isOn compares it with valueOn. A user toggle
 * updates value and the caption and then calls the optional listener; the element subscribes to no
 * mediator events. setOn and setValue change only the stored value, not an already bound switch.
 */
package app.form

import android.view.View
import android.widget.Switch
import app.element.ConsistMediator
import app.element.ViewElement
import app.res2.LayoutIds
import app.res2.ViewIds

open class SwitchElement2(
    caption: String,
    elementID: Enum<*>,
    private val captionOn: String,
    private val valueOn: Any?,
    private val captionOff: String,
    private val valueOff: Any?,
    private var value: Any?,
    private val listener: ValueChangeListener? = null,
    extraCaption: String? = null
) : ViewElement(caption, elementID, LayoutIds.element_switch, extraCaption) {

    interface ValueChangeListener {
        fun onChangeValue(value: Any?)
    }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>>
        get() = emptyList()

    /**
     * A value matching neither valueOn nor valueOff reads as off.
     */
    val isOn: Boolean
        get() = value == valueOn

    fun setOn(value: Boolean) {
        this.value = if (value) valueOn else valueOff
    }

    /**
     * Values other than valueOn and valueOff are ignored.
     */
    fun setValue(value: Any?) {
        if (value == valueOn || value == valueOff)
            this.value = value
    }

    override fun bindView(view: View) {
        val switch = view.findViewById<Switch>(ViewIds.switch_value)!!
        switch.isChecked = isOn
        switch.text = if (switch.isChecked) captionOn else captionOff
        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            setOn(isChecked)
            switch.text = if (isChecked) captionOn else captionOff
            // Passes the mapped value, valueOn or valueOff, not the Boolean.
            listener?.onChangeValue(value)
        }
    }
}
