package consistcard

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.element.ConsistMediator
import app.element.ViewElement
import biz.fenrerel.app.R

/** A one-line text field of a form card; the typed text is [text] and is sent to the mediator under [event]. */
class EditBox(
    caption: String,
    elementId: Enum<*>,
    var text: String,
    isEnable: Boolean = true,
    private val event: Enum<*>? = null,
    private val type: String = "text"
) : ViewElement(caption, elementId, R.layout.element_edit_box) {

    override val isEnabled: Boolean = isEnable
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = emptyList()

    override fun bindView(view: View) {
        (view.findViewById<EditText>(R.id.edit_box)).apply {
            inputType = if (type == "number") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
            setText(this@EditBox.text)
            isEnabled = this@EditBox.isEnabled
            doAfterTextChanged {
                this@EditBox.text = it.toString()
                event?.let { e -> observable?.invoke(e, this@EditBox.text) }
            }
        }
    }
}
