package biz.fenrerel.app.booking

import biz.fenrerel.app.AppRun
import biz.fenrerel.app.R
import com.google.gson.JsonObject
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarDate
import app.calculation.mediator.EventBus
import app.events.EventType
import biz.fenrerel.app.ui.screen.main.ChessFragmentDirections
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Issue 7 and 8 jobs from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingJobsTest {
    private val run = AppRun()

    @After
    fun stop() = run.close()

    private fun token() = run.post("auth_90", mapOf("login" to "ann@example.com",
        "password" to run.server.state().passwordOf("ann@example.com"))).get("result_data")
        .let { if (it.isJsonArray) it.asJsonArray[0] else it }.asJsonObject.get("token").asString

    private fun serverBookings(): List<JsonObject> =
        run.post("get_list_full_booking", emptyMap(), token()).getAsJsonArray("result_data").map { it.asJsonObject }

    private fun click(id: Int) { run.activity.findViewById<android.view.View>(id).performClick(); ShadowLooper.idleMainLooper() }
    private fun type(id: Int, text: String) { run.activity.findViewById<EditText>(id).setText(text); ShadowLooper.idleMainLooper() }

    @Test
    fun createBookingFromChess() {
        run.signedIn()
        // Chess's tap on a free day of "Room 1" (id 2).
        run.activity.showResMessage(20000, 2)
        run.waitFor(R.id.bookingEditFragment)
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment) != null }
        type(R.id.edit_payment, "300")
        type(R.id.edit_prepayment, "100")
        type(R.id.edit_message, "late arrival")
        click(R.id.button_top_right)
        run.idleUntil { serverBookings().isNotEmpty() }
        run.picture("booking-full")
        val b = serverBookings().single()
        assertEquals(listOf(2, 20000, 300, 100, "late arrival"), listOf(b["idRoom"].asInt, b["dateDaysStart"].asInt,
            b["payment"].asInt, b["prepayment"].asInt, b["message"].asString))
    }

    private fun addBooking(vararg fields: Pair<String, Any>) = run.post("add_booking", mapOf("idRoom" to 2,
        "dateDaysStart" to 20000, "dateDaysEnd" to 20002, "payment" to 300, "prepayment" to 100) + fields, token())

    private fun confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.button1).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun openChangeAndSaveBooking() {
        run.signedIn()
        addBooking()
        val id = serverBookings().single()["id"].asInt
        run.activity.showRes(id)
        run.waitFor(R.id.bookingEditFragment)
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment)?.text.toString() == "300" }
        type(R.id.edit_payment, "450")
        click(R.id.button_top_right)
        assertTrue(run.idleUntil { serverBookings().single()["payment"].asInt == 450 })
    }

    @Test
    fun deleteBookingThroughStatusSwitch() {
        run.signedIn()
        addBooking()
        run.activity.showRes(serverBookings().single()["id"].asInt)
        run.waitFor(R.id.bookingEditFragment)
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment)?.text.toString() == "300" }
        click(R.id.button_arrow)
        confirmLatestDialog()
        assertTrue(run.idleUntil { serverBookings().isEmpty() })
    }

    @Test
    fun fastBookingFromChess() {
        run.signedIn()
        run.activity.showResTitleDialog(20010, 3)
        run.waitFor(R.id.bookingFastEditFragment)
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_message) != null }
        type(R.id.edit_message, "call first")
        click(R.id.button_top_right)
        assertTrue(run.idleUntil { serverBookings().isNotEmpty() })
        val b = serverBookings().single()
        assertEquals(listOf(3, 20010, "call first"), listOf(b["idRoom"].asInt, b["dateDaysStart"].asInt, b["message"].asString))
    }

    @Test
    fun bookingListExportsCsvAndOpensBooking() {
        run.signedIn()
        addBooking("clientFullName" to "Ann", "message" to "late, by car")
        run.nav.navigate(ChessFragmentDirections.actionChessFragmentToBookingsFragment())
        run.waitFor(R.id.bookingsFragment)
        val list = run.activity.findViewById<RecyclerView>(R.id.fab_recycler_view)
        run.idleUntil { list.adapter!!.itemCount == 1 }
        // To the phone: a new file in MediaStore Documents (the stand-in resolver numbers it 1).
        val saved = java.io.ByteArrayOutputStream()
        shadowOf(run.activity.contentResolver).registerOutputStream(
            android.net.Uri.parse("${MediaStore.Files.getContentUri("external")}/1"), saved)
        run.activity.getBinding()!!.root.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.mnu_file_unload_to_phone))
        val values = shadowOf(run.activity.contentResolver).insertStatements.single().contentValues
        assertEquals(listOf("text/csv", "Documents"), listOf(values.getAsString(MediaStore.MediaColumns.MIME_TYPE),
            values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)))
        val csv = saved.toString("UTF-8").lines()
        assertEquals("\uFEFFGuest,Check-in,Check-out,Booking sum,Paid,Guests,Status,Nights,Rent object,Comment", csv[0])
        assertEquals("Ann,04.10.2024 14:00,06.10.2024 12:00,300,100,1,Not confirmed,2,Room 1,late  by car,", csv[1])
        // A tap on the booking opens it in the full editor.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.waitFor(R.id.bookingEditFragment)
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment)?.text.toString() == "300" }
        assertEquals("300", run.activity.findViewById<EditText>(R.id.edit_payment).text.toString())
    }

    @Test
    fun bookingReportShowsTodaysTotals() {
        run.signedIn()
        val today = CalendarDate.millisToDays(System.currentTimeMillis())
        addBooking("dateDaysStart" to today, "dateDaysEnd" to today + 1)
        addBooking("dateDaysStart" to today - 1, "dateDaysEnd" to today, "payment" to 50, "prepayment" to 20)
        run.nav.navigate(ChessFragmentDirections.actionChessFragmentToBookingReportFragment())
        run.waitFor(R.id.bookingReportFragment)
        val text = { id: Int -> run.activity.findViewById<TextView>(id).text.toString() }
        assertTrue(run.idleUntil { text(R.id.subtitle) == ": 2" })
        assertEquals(listOf(": 120", ": 350"), listOf(text(R.id.count), text(R.id.date)))
    }

    @Test
    fun priceFormulaReplacesPaymentAfterConfirm() {
        run.signedIn()
        run.post("upd_rent_object", mapOf("id" to 2, "title" to "Room 1", "cost" to 40), token())
        run.post("add_formula", mapOf("name" to "nights", "expression" to "cost * days + 5"), token())
        addBooking()
        run.activity.showRes(serverBookings().single()["id"].asInt)
        run.waitFor(R.id.bookingEditFragment)
        val mediator = run.activity.bookingFullEditViewModel.mediator!!
        run.idleUntil { mediator.formulasSpinnerState.items.value?.isNotEmpty() == true &&
            run.activity.findViewById<EditText>(R.id.edit_payment)?.text.toString() == "300" }
        // The formula spinner's choice; the saved booking's payment (300) differs from 40 * 2 + 5: asked first.
        mediator.toModel(EventBus.Event(EventType.ON_SELECTED_FORMULA, mediator.formulasSpinnerState.items.value!![0]))
        assertTrue(mediator.formulaSelectBoxState.isChangePaymentValue.value)
        mediator.toModel(EventBus.Event(EventType.ON_CHANGE_PAYMENT_VALUE, {}))
        click(R.id.button_top_right)
        assertTrue(run.idleUntil { serverBookings().single()["payment"].asInt == 85 })
    }
}
