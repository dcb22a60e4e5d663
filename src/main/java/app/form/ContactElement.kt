/*
 * Shows a client name and a phone number as two rows and keeps them in step with booking data.
 * Edits in either row go out through observable under eventId. Incoming BookingState events on
 * that same eventId overwrite both field values and redraw the list. Call and message taps reach
 * clientContactCallback only for phone-type fields.
 */
package app.form

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.booking.model.BookingState
import app.element.ConsistMediator
import app.element.ViewElement
import app.forms.ContactField
import app.forms.FieldListAdapter
import app.forms.FieldViewHolder
import app.res2.LayoutIds
import app.res2.ViewIds

class ContactElement(
    caption: String,
    elementID: Enum<*>,
    private val nameField: ContactField,
    private val phoneNumberField: ContactField,
    private val clientContactCallback: ContactCallback?,
    private val eventId: Enum<*>
) : ViewElement(caption, elementID, LayoutIds.element_contact) {

    interface ContactCallback {
        fun call(phone: String)
        fun sendMessage(phone: String)
    }

    private lateinit var recyclerView: RecyclerView

    /**
     * Must run before any eventId event arrives, because onNameChanged and onPhoneChanged use
     * recyclerView, and reading an unset lateinit property throws.
     */
    override fun bindView(view: View) {

        recyclerView = view.findViewById(ViewIds.recycler_view)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = FieldListAdapter(
            mutableListOf(
                nameField,
                phoneNumberField
            ),
            object : FieldViewHolder.FieldActionCallback {

                override fun onFieldChanged(contactField: ContactField) {
                    observable?.invoke(eventId, contactField)
                }

                // Taps on a field of any other type are ignored, and when clientContactCallback is
                // null, phone taps do nothing either.
                override fun onCallPhone(contactField: ContactField) {
                    if (contactField.type == ContactField.FieldType.PHONE) {
                        clientContactCallback?.call(contactField.value)
                    }
                }

                override fun onSendMessage(contactField: ContactField) {
                    if (contactField.type == ContactField.FieldType.PHONE) {
                        clientContactCallback?.sendMessage(contactField.value)
                    }
                }
            })
    }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return listOf(
            ConsistMediator.EventSubscriber(
                eventIndex = eventId,
                listener = { booking: BookingState ->

                    onNameChanged(booking.clientFullName ?: "")
                    onPhoneChanged(booking.clientContacts ?: "")
                }))
    }

    private fun onPhoneChanged(phone: String) {
        phoneNumberField.value = phone
        // notifyDataSetChanged redraws the whole list, so one booking event redraws it twice, once
        // for the name and once for the phone.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun onNameChanged(name: String) {
        nameField.value = name
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
