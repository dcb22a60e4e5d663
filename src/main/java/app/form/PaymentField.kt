/*
 * Form element with two integer inputs, payment and prepayment, kept in step with the mediator in
 * both directions. After every text change, each edit's text is parsed and published under its own
 * event type. Incoming PAYMENT and PREPAYMENT events write the value back into the matching edit.
 * Zero is shown as empty text under a hint of 0, and touching the payment edit activates the
 * element.
 */
package app.form

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.element.ConsistMediator
import app.element.ViewElement
import app.events.EventType
import app.res2.LayoutIds
import app.res2.ViewIds

class PaymentField(caption: String, elementID: Enum<*>) : ViewElement(caption, elementID, LayoutIds.PAYMENT) {
    private lateinit var paymentEdit: EditText
    private lateinit var prePaymentEdit: EditText

    private fun applyValue(value: Int, paymentEdit: EditText) {
        setEditValue(value, paymentEdit)
    }

    private val elements = listOf (
        ConsistMediator.EventSubscriber(EventType.PAYMENT) { cash: Int ->
            applyValue(cash, paymentEdit)
        },
        ConsistMediator.EventSubscriber(EventType.PREPAYMENT) { prePayment: Int ->
            applyValue(prePayment, prePaymentEdit)
        }
    )

    private fun parseAmount(s : String) = parseInt(s)

    private fun onEditTouched(v: View, event: MotionEvent): Boolean {
        activate()
        // Returning false leaves the touch unconsumed, so the EditText still handles focus and the
        // cursor itself.
        return false
    }

    private fun setEditValue(value: Int, paymentEdit : EditText) {
        // Zero becomes empty text so the 0 hint shows; setText also fires the edit's TextWatcher,
        // which publishes the value again, and empty text parses back to 0.
        paymentEdit.setText(if (value != 0) value.toString() else "")
    }

    /**
     * Returns 0 for empty text and for anything toInt rejects, such as a lone "-" while typing or
     * a number beyond Int range, so a cleared or overflowing edit publishes 0.
     */
    private fun parseInt(s: String): Int {
        var value = 0
        if (s.isNotEmpty()) {
            try {
                value = s.toInt()
            } catch (e: NumberFormatException) {
                // discard
            }
        }
        return value
    }

    override fun bindView(view: View) {
        paymentEdit = view.findViewById(ViewIds.EDIT_PAYMENT)
        prePaymentEdit = view.findViewById(ViewIds.EDIT_PREPAYMENT)
        paymentEdit.hint = "0"
        prePaymentEdit.hint = "0"
        // Only the payment edit activates the element on touch; the prepayment edit has no touch
        // listener.
        paymentEdit.setOnTouchListener { v, event -> onEditTouched(v, event) }
        paymentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val value = parseAmount(s.toString())
                observable?.invoke(EventType.PAYMENT, value)
            }
        })
        prePaymentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val value = parseAmount(s.toString())
                observable?.invoke(EventType.PREPAYMENT, value)
            }
        })
    }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return elements
    }
}
