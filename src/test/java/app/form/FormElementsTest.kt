/*
 * Builds a ConsistView with a guests NumberSelector and a status SwitchElement, wires them to a
 * ConsistMediator and checks traffic in both directions. The mediator's observable appends every
 * event an element sends to sent, and the switch's callback appends each value it reports to
 * changes, so a test can tell what the model pushed from what the elements reported back.
 */
package app.form

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.element.ConsistMediator
import app.element.ElementEvent
import app.element.ElementUpdate
import app.element.FieldType
import app.events.EventType
import app.res2.ViewIds
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen._base.ConsistView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormElementsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Application)
    private val sent = mutableListOf<Pair<Enum<*>, Any>>()
    private val mediator = object : ConsistMediator() {
        override val observable: (Enum<*>, Any) -> Unit = { id, data -> sent += id to data }
    }
    /**
     * Starts at 2 with bounds 1 to 10; the picker test below shows a larger value being held at
     * 10.
     */
    private val guests = NumberSelector("Guests", FieldType.GUESTS_COUNT, 2, 1, 10, EventType.GUESTS_COUNT)
    private val changes = mutableListOf<Int>()
    /**
     * On is 2 and Off is 1, starting at 1; the lambda records every value the switch reports.
     */
    private val status = SwitchElement("Status", FieldType.SWITCH_STATUS_BOOKING, "On", 2, "Off", 1, 1, { changes += it })
    private val form = ConsistView(context)

    init {
        val pack = AndroidConsistPack().apply { add(guests); add(status) }
        // The view binds each element to its card first; the mediator then wires events to them.
        form.setConsistPack(pack)
        mediator.subscribe(pack)
    }

    /**
     * Reads the number currently shown on the guests card.
     */
    private fun guestsText() = guests.view!!.findViewById<TextView>(ViewIds.text_select_number_value).text.toString()

    @Test
    fun modelDataReachesOnlyItsElements() {
        assertEquals(2, form.childCount)
        assertEquals("2", guestsText())
        // Only the guests element takes GUESTS_COUNT; PAYMENT has no element, and a null value is
        // ignored, so 5 stays shown. None of these model updates is echoed into sent.
        mediator.updateData(EventType.GUESTS_COUNT, 5)
        mediator.updateData(EventType.PAYMENT, 7)
        mediator.updateData(EventType.GUESTS_COUNT, null)
        assertEquals("5", guestsText())
        // A status pushed by the model moves the switch, and the switch reports it back as 2.
        mediator.updateData(ElementEvent.SWITCH_STATUS_BOOKING, 2)
        assertEquals(true, status.view!!.findViewById<Switch>(ViewIds.switch_status_booking).isChecked)
        assertEquals(listOf(2), changes)
        assertEquals(listOf<Pair<Enum<*>, Any>>(ElementEvent.SWITCH_STATUS_BOOKING to 2), sent)
    }

    @Test
    fun pickedNumberIsShownAndSentWithinBounds() {
        // 40 is above the selector's maximum of 10.
        mediator.updateData(EventType.GUESTS_COUNT, 40)
        guests.view!!.findViewById<View>(ViewIds.layout_select_number).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val picker = shadowOf(dialog).view as android.widget.NumberPicker
        // The picker opens inside min..max even when the model sent a larger value.
        assertEquals(10, picker.value)
        picker.value = 3
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs pending main-thread work so the dialog's result has reached the element before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3", guestsText())
        // Only the user's pick is sent; the model's 40 never was.
        assertEquals(listOf<Pair<Enum<*>, Any>>(EventType.GUESTS_COUNT to 3), sent)
    }

    @Test
    fun errorShowsOnTheElementsCardUntilRemoved() {
        // Finds the error text among the first card's children by its content, so the check does
        // not rely on a view id.
        fun hint() = (0 until (form.getChildAt(0) as android.view.ViewGroup).childCount)
            .map { (form.getChildAt(0) as android.view.ViewGroup).getChildAt(it) }
            .filterIsInstance<TextView>().first { it.text == "Too many" }
        mediator.setProperties(FieldType.GUESTS_COUNT, ElementUpdate.ErrorValue("Too many"))
        assertEquals(View.VISIBLE, hint().visibility)
        // Removing by class deletes the error; the hint stays in the card but is hidden.
        mediator.delProperties(FieldType.GUESTS_COUNT, ElementUpdate.ErrorValue::class.java)
        assertEquals(View.GONE, hint().visibility)
    }
}
