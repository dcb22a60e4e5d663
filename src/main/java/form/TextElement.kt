/*
 * A form text field kept in step with the mediator both ways. Values arriving under get overwrite
 * text and, once bound, the EditText. Edits in the EditText update text and are sent back under
 * the same id. Both sides compare strings first, so a pushed value does not echo back as an edit.
 */
package form

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.element.ConsistMediator
import app.element.ViewElement
import biz.fenrerel.app.R

/**
 * A text field of a form card. Values sent under [get] fill it; each edit goes back to the mediator
 * under the same id. inputType "number"/"numberSigned" restricts it to (signed) digits.
 */
open class TextElement(
    title: String,
    elementType: Enum<*>,
    defValue: String,
    val isRequired: Boolean,
    private val get: Enum<*>,
    private val inputType: String = "text"
) : ViewElement(title, elementType, R.layout.element_edit_box) {

    var text: String = defValue
        private set
    private var editText: EditText? = null

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = listOf(
        ConsistMediator.EventSubscriber(get) { value: Any ->
            text = value.toString()
            // setText fires doAfterTextChanged, which then finds the field equal to text and sends
            // nothing. Before bindView, only text is updated.
            editText?.let { if (it.text.toString() != text) it.setText(text) }
        })

    override fun bindView(view: View) {
        editText = view.findViewById<EditText>(R.id.edit_box).apply {
            inputType = when (this@TextElement.inputType) {
                "number" -> InputType.TYPE_CLASS_NUMBER
                "numberSigned" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                else -> InputType.TYPE_CLASS_TEXT
            }
            // The text is shown before the listener is attached, so displaying the stored value is
            // not reported as an edit.
            setText(this@TextElement.text)
            doAfterTextChanged {
                if (it.toString() != this@TextElement.text) {
                    this@TextElement.text = it.toString()
                    observable?.invoke(get, this@TextElement.text)
                }
            }
        }
    }
}
