package app.form

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.element.ConsistMediator
import app.element.ViewElement
import biz.fenrerel.app.R

/**
 * A free text (the booking comment). Typed text is sent under eventId; text arriving under eventId
 * fills the field.
 */
class MessageElement(
    caption: String,
    elementID: Enum<*>,
    private val hint: String,
    private val isMultiLine: Boolean,
    private val eventId: Enum<*>
) : ViewElement(caption, elementID, R.layout.element_message) {

    private var editMessage: EditText? = null
    private var text = ""

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = listOf(
        ConsistMediator.EventSubscriber(eventId) { value: String ->
            text = value
            // Skipped when equal, so the cursor stays where the user is typing.
            if (editMessage?.text?.toString() != value) editMessage?.setText(value)
        })

    override fun bindView(view: View) {
        val edit = view.findViewById<EditText>(R.id.edit_message)
        edit.hint = hint
        if (isMultiLine) edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        edit.setText(text)
        edit.doAfterTextChanged {
            val value = it?.toString() ?: ""
            if (value != text) {
                text = value
                observable?.invoke(eventId, value)
            }
        }
        editMessage = edit
    }
}
