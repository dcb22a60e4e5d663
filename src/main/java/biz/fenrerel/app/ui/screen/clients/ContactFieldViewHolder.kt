/*
 * Shows one ContactField as an editable row and keeps its text box and field object in step.
 * onBind stores the field, fills the views, applies its READ or WRITE mode and sets the input type
 * and buttons for its Type. Typing, calling or messaging copies the text back into the stored
 * field.
 */
package biz.fenrerel.app.ui.screen.clients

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
import biz.fenrerel.app.ui.screen.clients.fields.ContactField
import biz.fenrerel.app.ui.screen.clients.fields.ContactField.EditMode
import biz.fenrerel.app.ui.screen.clients.fields.ContactField.Type
import sibnik.com.kostyarooms.R

internal class ContactFieldViewHolder(view: View, private val callback: Callback) : RecyclerView.ViewHolder(view) {
    
    private val textFieldCaption: TextView = view.findViewById(R.id.text_field_caption)
    private val editFieldValue: TextView = view.findViewById(R.id.edit_field_value)
    private val butFieldPhoneCall: ImageButton = view.findViewById(R.id.but_field_phone_call)
    private val butFieldSendMessage: ImageButton = view.findViewById(R.id.but_field_send_message)
    private val butFieldEditAction: ImageButton = view.findViewById(R.id.but_field_edit_action)
    
    /* Save changed value */
    private fun saveField() {
        // Before the first onBind, field is null and nothing is written.
        field?.value = editFieldValue.text.toString()
    }
    
    init {
        // Each button saves first, so the callback gets the field with the value now shown.
        butFieldPhoneCall.setOnClickListener {
            saveField()
            field?.let { callback.onPhoneCall(it) }
        }
        butFieldSendMessage.setOnClickListener {
            saveField()
            field?.let { callback.onSendMessage(it) }
        }
        editFieldValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
            }
            
            // This also fires when onBind calls setText, so field must be assigned before the text
            // is set.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                saveField()
            }
            
            override fun afterTextChanged(s: Editable?) {
            
            }
        })
    }
    
    /**
     * The keyboard is requested only if the view actually took focus.
     */
    private fun setFocus(view: View) {
        if (view.requestFocus()) {
            val imm = editFieldValue.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
    
    /**
     * WRITE enables the box, shows the done icon and focuses it; READ disables the box and shows
     * the edit icon.
     */
    private fun setMode(button: ImageButton, mode: EditMode) {
        when (mode) {
            EditMode.WRITE -> {
                editFieldValue.isEnabled = true
                butFieldEditAction.setImageResource(R.drawable.ic_menu_done_black_24dp)
                setFocus(editFieldValue)
            }
            EditMode.READ -> {
                editFieldValue.isEnabled = false
                button.setImageResource(R.drawable.ic_edit__black_24dp)
            }
            else -> {
            }
        }
    }
    
    private var field: ContactField? = null
    
    fun onBind(field: ContactField) = with(field) {
        textFieldCaption.setText(field.caption)
        // Assigned before setText: the watcher saves into field, so with the old field still
        // stored, the new row's text would overwrite the recycled item's value.
        this@ContactFieldViewHolder.field = field
        editFieldValue.setText(value)
        editFieldValue.hint = field.hint
        butFieldEditAction.setOnClickListener(null)
        setMode(butFieldEditAction, field.state)
        // Captures this bind's field: a READ field becomes WRITE, enabled and focused; the next
        // tap returns it to READ and saves the text.
        butFieldEditAction.setOnClickListener {
            field.state = if (field.state == EditMode.WRITE) EditMode.READ else EditMode.WRITE
            setMode(butFieldEditAction, field.state)
            saveField()
        }
        // FULL_NAME hides both buttons and allows five lines, PHONE shows call and message, EMAIL
        // shows only message.
        when (type) {
            Type.FULL_NAME -> {
                butFieldSendMessage.visibility = View.GONE
                butFieldPhoneCall.visibility = View.GONE
                editFieldValue.maxLines = 5
                editFieldValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editFieldValue.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            Type.PHONE -> {
                butFieldSendMessage.visibility = View.VISIBLE
                butFieldPhoneCall.visibility = View.VISIBLE
                editFieldValue.inputType = InputType.TYPE_CLASS_PHONE
                editFieldValue.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            Type.EMAIL -> {
                butFieldSendMessage.visibility = View.VISIBLE
                butFieldPhoneCall.visibility = View.GONE
                editFieldValue.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                editFieldValue.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            else -> {
            }
        }
    }
    
    /**
     * One instance, given to the adapter, is shared by every holder it creates.
     */
    internal interface Callback {
        fun onPhoneCall(contactField: ContactField)
        fun onSendMessage(contactField: ContactField)
        fun showMessage(msg: String)
    }
    
}
