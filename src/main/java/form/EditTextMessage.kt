/*
 * A form text field whose value lives in text. bindView sets the EditText's input type and shows
 * the current text, then after each edit stores the new string and reports it under event. It
 * subscribes to nothing, so only typing changes the field.
 */
package form

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.element.ConsistMediator
import app.element.ViewElement
import biz.fenrerel.app.R

/** A text field of a form card; [text] is what is typed, [event] carries each edit to the mediator. */
class EditTextMessage(
    caption: String,
    elementId: Enum<*>,
    var text: String?,
    private val multiLine: Boolean,
    private val event: Enum<*>
) : ViewElement(caption, elementId, R.layout.element_edit_box) {

    private var inputType = InputType.TYPE_CLASS_TEXT

    fun setInputType(type: Int) { inputType = type }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = emptyList()

    override fun bindView(view: View) {
        view.findViewById<EditText>(R.id.edit_box).apply {
            // With multiLine, the multi-line flag is ORed into the type that setInputType stored,
            // so setInputType must be called before bindView to take effect.
            inputType = if (multiLine) this@EditTextMessage.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE else this@EditTextMessage.inputType
            // The text is set before the listener is attached, so showing the initial value is not
            // reported.
            setText(this@EditTextMessage.text)
            doAfterTextChanged {
                this@EditTextMessage.text = it.toString()
                observable?.invoke(event, it.toString())
            }
        }
    }
}
