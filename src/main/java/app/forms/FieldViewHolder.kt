/*
 * Shows one contact field as a caption, an editable value and up to three action buttons, and
 * keeps the bound ContactField in step with the edit box. bind fills the views, sets the input
 * type and the visible buttons by field type, and applies the read or write state, which the edit
 * button toggles. Typing, calling and messaging copy the text into currentField before any
 * callback, so callers see the latest value.
 */
package app.forms

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableIds
import app.res2.ViewIds

class FieldViewHolder(view: View, private val callback: FieldActionCallback): RecyclerView.ViewHolder(view) {

    private val captionView: TextView = view.findViewById(ViewIds.textFieldCaption)
    private val valueView: TextView = view.findViewById(ViewIds.editFieldValue)
    private val phoneButton: ImageButton = view.findViewById(ViewIds.butFieldPhoneCall)
    private val messageButton: ImageButton =view.findViewById(ViewIds.butFieldSendMessage)
    private val editButton: ImageButton = view.findViewById(ViewIds.butFieldEditFullname)

    /**
     * Copies the edit box text into the bound field; does nothing while currentField is null.
     */
    private fun saveText() {
        currentField?.value = valueView.text.toString()
    }
    /**
     * The field that the text watcher and the buttons act on; bind clears it first and sets it
     * last.
     */
    private var currentField: ContactField? = null

    init {
        phoneButton.setOnClickListener {
            saveText()
            currentField?.let {
                callback.onCallPhone(it)
            }
        }
        messageButton.setOnClickListener {
            saveText()
            currentField?.let {
                callback.onSendMessage(it)
            }
        }
        // Fires on every change, including changes made from code, so each keystroke updates the
        // field and then reports it.
        valueView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                saveText()
                currentField?.let {
                    callback.onFieldChanged(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Shows the keyboard only if the view actually took focus; SHOW_IMPLICIT marks the request as
     * implicit rather than forced by the user.
     */
    private fun requestInputFocus(view: View)
    {
        if(view.requestFocus()) {
            val imm = valueView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * READ locks the edit box; WRITE unlocks it, swaps the icon, and moves focus and the keyboard
     * to it.
     */
    private fun applyState(button: ImageButton, state: ContactField.FieldState)
    {
        when(state) {
            ContactField.FieldState.READ ->{
                valueView.isEnabled = false
                button.setImageResource(DrawableIds.readIcon)
            }
            ContactField.FieldState.WRITE -> {
                valueView.isEnabled = true
                editButton.setImageResource(DrawableIds.writeIcon)
                requestInputFocus(valueView)
            }
        }
    }
    @SuppressLint("SetTextI18n", "SwitchIntDef")
    fun bind(field: ContactField) {
        // Cleared before the text is replaced, so the onTextChanged fired by the assignment below
        // neither writes the new text into the previously bound field nor calls onFieldChanged.
        currentField = null
        captionView.text = field.caption
        valueView.text = field.value
        valueView.hint = field.hint

        // Replaced on each bind so that a click toggles the field now shown, not a field bound
        // earlier to this recycled holder.
        editButton.setOnClickListener(null)
        applyState(editButton, field.state)
        editButton.setOnClickListener {
            // READ becomes WRITE and anything else becomes READ; saveText runs after the state
            // change, so leaving edit mode keeps the typed value.
            field.state = if(field.state == ContactField.FieldState.WRITE) ContactField.FieldState.READ else ContactField.FieldState.WRITE
            applyState(editButton, field.state)
            saveText()
        }

        // Visibility and input type are set on every bind because a recycled holder keeps whatever
        // the previous field set.
        when (field.type) {
            ContactField.FieldType.FULL_NAME -> {
                messageButton.visibility = View.GONE
                phoneButton.visibility = View.GONE
                valueView.apply {
                    maxLines = 5
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
            ContactField.FieldType.PHONE -> {
                messageButton.visibility = View.VISIBLE
                phoneButton.visibility = View.VISIBLE
                valueView.apply {
                    inputType = InputType.TYPE_CLASS_PHONE
                    imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
            ContactField.FieldType.EMAIL -> {
                messageButton.visibility = View.VISIBLE
                phoneButton.visibility = View.GONE
                valueView.apply {
                    inputType =
                        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
            else -> {}
        }
        // Set last, after all view updates, so only edits made from now on reach this field and
        // the callback.
        currentField = field
    }

    /**
     * Implemented by the screen; each call receives the field with its value already saved from
     * the edit box.
     */
    interface FieldActionCallback {
        fun  onCallPhone(field: ContactField)
        fun  onSendMessage(field: ContactField)
        fun onFieldChanged(field: ContactField)
    }
}
