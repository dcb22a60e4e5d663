/*
 * Shows an on/off switch that maps its two states to the integers valueOn and valueOff, with
 * selectedValue holding the current integer. A user toggle updates that value and recolors the
 * status text. It then reports the new integer through onChange and through observable under
 * SWITCH_STATUS_BOOKING. Events on that same id set the value from outside.
 */
package app.form

import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.element.ConsistMediator
import app.element.ElementEvent
import app.element.ViewElement
import app.res2.ColorIds
import app.res2.LayoutIds
import app.res2.ViewIds

class SwitchElement(
    caption: String,
    elementID: Enum<*>,
    private val captionOn: String,
    private val valueOn: Int,
    private val captionOff: String,
    private val valueOff: Int,
    private var selectedValue: Int,
    private val onChange: ((Int) -> Unit)? = null
) : ViewElement(caption, elementID, LayoutIds.element_switch) {

    private lateinit var switchStatus: Switch
    private var clickListener: View.OnClickListener? = null

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        // Setting isChecked after updateValue runs the checked-change listener from bindView
        // whenever the state differs, so an outside value then also goes through onChange and
        // observable.
        return listOf(
            ConsistMediator.EventSubscriber(
                eventIndex = ElementEvent.SWITCH_STATUS_BOOKING,
                listener = {  value: Int ->
                    updateValue(value)
                    switchStatus.isChecked = isOn
                }
            ))
    }

    //region update data

    private fun updateValue(value: Int) {
        // Values matching neither mapped integer are dropped. With valueOn 1 and valueOff 0, an
        // event of 5 leaves selectedValue and the switch as they were.
        if (value == valueOn || value == valueOff) {
            selectedValue = value
        }
    }

    var isOn: Boolean
        get() = selectedValue == valueOn
        set(value) { selectedValue = if (value) valueOn else valueOff }

    //endregion

    override fun bindView(view: View) {

        switchStatus = view.findViewById(ViewIds.switch_status_booking)
        val statusText: TextView = view.findViewById(ViewIds.text_status)

        // init status

        val isOn = selectedValue == valueOn
        switchStatus.isChecked = isOn

        // Only the active color is set here. When the switch starts off, the text keeps the
        // layout's own color until the first toggle.
        if (isOn)
            statusText.setTextColor(view.context.resources.getColor(ColorIds.color_active))

        // update status
        switchStatus.setOnCheckedChangeListener { _, isChecked ->

            this.isOn = isChecked

            statusText.setTextColor(
                view.context.resources.getColor(
                    if (isChecked) ColorIds.color_active else ColorIds.color_inactive
                )
            )

            // checked state is reported as valueOn, unchecked as valueOff
            onChange?.invoke(if (isChecked) valueOn else valueOff)
            observable?.invoke(ElementEvent.SWITCH_STATUS_BOOKING, if (isChecked) valueOn else valueOff)
        }

        val arrowButton: View = view.findViewById(ViewIds.button_arrow)
        // clickListener is read only at bind time, so setClickListener must be called before
        // bindView for the listener to reach this button.
        arrowButton.setOnClickListener(clickListener)
    }

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

}
