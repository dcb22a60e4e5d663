package consistcard

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.element.ConsistMediator
import app.element.ViewElement
import biz.fenrerel.app.R

/**
 * A one-line text box (a name, say). Typed text is sent under [event]; text arriving under [event]
 * fills it. [type] is the input type as written in layouts ("text", "numberDecimal").
 */
class EditBox(
    caption: String,
    elementId: Enum<*>,
    var text: String,
    private val isEnable: Boolean,
    private val event: Enum<*>,
    private val type: String
) : ViewElement(caption, elementId, R.layout.element_message) {

    private var edit: EditText? = null

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = listOf(
        ConsistMediator.EventSubscriber(event) { value: String ->
            text = value
            if (edit?.text?.toString() != value) edit?.setText(value)
        })

    override fun bindView(view: View) {
        val box = view.findViewById<EditText>(R.id.edit_message)
        box.inputType = if (type == "numberDecimal") InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else InputType.TYPE_CLASS_TEXT
        box.isEnabled = isEnable
        box.setText(text)
        box.doAfterTextChanged {
            val value = it?.toString() ?: ""
            if (value != text) {
                text = value
                observable?.invoke(event, value)
            }
        }
        edit = box
    }
}
