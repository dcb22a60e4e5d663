/*
 * Drives the app's booking screens end to end under Robolectric. Each test signs in through
 * AppRun, seeds the test server with run.post under the account's token, then works the live
 * activity: it clicks views, types into EditTexts, and answers dialogs, popup menus and started
 * intents through Robolectric shadows. Results are checked both on screen (texts, colours,
 * bitmaps) and by reading bookings back from the server with serverBookings. The UI answers
 * asynchronously, so every step idles the main looper or polls with run.idleUntil before
 * asserting.
 */
package biz.fenrerel.app.booking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.FileProvider
import app.ui.adapter.CountryAdapter
import biz.fenrerel.app.AppRun
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import biz.fenrerel.app.R
import com.google.gson.JsonObject
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarDate
import biz.fenrerel.app.ui.screen.main.ChessFragmentDirections
import biz.fenrerel.app.ui.screen.all
import biz.fenrerel.app.ui.screen.card
import biz.fenrerel.app.ui.screen.click
import biz.fenrerel.app.ui.screen.texts
import biz.fenrerel.app.ui.screen.tree
import biz.fenrerel.fastcalendar.core.CellCalendarView
import calendar.cells.EventDayPart
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Booking jobs (editors, list and export, report, documents, client contact, receipt), each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingJobsTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own AppRun and starts
     * from a fresh app.
     */
    private val run = AppRun()

    /**
     * Runs after every test, passed or failed, so no run outlives its test.
     */
    @After
    fun stop() = run.close()

    private fun token() = run.tokenOf("ann@example.com")

    /**
     * Reads the account's bookings straight from the server's get_list_full_booking answer, not
     * through the app, so asserts see what was really saved.
     */
    private fun serverBookings(): List<JsonObject> =
        run.post("get_list_full_booking", emptyMap(), token()).getAsJsonArray("result_data").map { it.asJsonObject }

    /**
     * performClick runs listeners at once, but navigation and posted work wait on the main looper;
     * idling lets those effects land before the next step.
     */
    private fun click(id: Int) { run.activity.findViewById<android.view.View>(id).performClick(); ShadowLooper.idleMainLooper() }
    /**
     * Idling after setText lets text watchers and posted updates run before the next action reads
     * the form.
     */
    private fun type(id: Int, text: String) { run.activity.findViewById<EditText>(id).setText(text); ShadowLooper.idleMainLooper() }

    @Test
    fun createBookingFromChess() {
        run.signedIn()
        // Chess's tap on a free day of "Room 1" (id 2).
        run.activity.showResMessage(20000, 2)
        // Navigation to the full editor has happened, but its view may still be inflating, hence
        // the next poll for the field.
        run.waitFor(R.id.bookingEditFragment)
        // Polls until edit_payment exists, so type does not hit a null from findViewById.
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment) != null }
        type(R.id.edit_payment, "300")
        type(R.id.edit_prepayment, "100")
        type(R.id.edit_message, "late arrival")
        // The bar takes the booking's colour (near black when none is chosen); the caption stays readable.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(run.activity.findViewById<TextView>(R.id.text_caption).currentTextColor, barColor()) > 4.5)
        // Saves. The write reaches the server asynchronously, so the next line polls the server
        // rather than asserting at once.
        click(R.id.button_top_right)
        run.idleUntil { serverBookings().isNotEmpty() }
        run.picture("booking-full")
        // single also proves that the save created exactly one booking.
        val b = serverBookings().single()
        // Room 2 and day 20000 come from the showResMessage call; 300, 100 and the message come
        // from the typed fields.
        assertEquals(listOf(2, 20000, 300, 100, "late arrival"), listOf(b["idRoom"].asInt, b["dateDaysStart"].asInt,
            b["payment"].asInt, b["prepayment"].asInt, b["message"].asString))
    }

    /**
     * The cast assumes the bar's background is a plain ColorDrawable; any other drawable fails
     * with a ClassCastException.
     */
    private fun barColor() = (run.activity.findViewById<View>(R.id.top_bar).background as android.graphics.drawable.ColorDrawable).color

    /**
     * Seeds a booking with defaults: room 2, days 20000 to 20002, payment 300, prepayment 100. Map
     * plus fields lets a given pair replace the default of the same key, e.g. addBooking("payment"
     * to 50) sends 50.
     */
    private fun addBooking(vararg fields: Pair<String, Any>) = run.post("add_booking", mapOf("idRoom" to 2,
        "dateDaysStart" to 20000, "dateDaysEnd" to 20002, "payment" to 300, "prepayment" to 100) + fields, token())

    /**
     * Presses the positive button (android.R.id.button1) of the most recent dialog, then idles so
     * its listener's work runs.
     */
    private fun confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.button1).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun openChangeAndSaveBooking() {
        run.signedIn()
        addBooking()
        // The seeded booking's server id opens it in the full editor.
        openBooking(serverBookings().single()["id"].asInt)
        type(R.id.edit_payment, "450")
        click(R.id.button_top_right)
        // idleUntil's Boolean result is asserted, so the test fails instead of moving on if the
        // payment never reaches 450.
        assertTrue(run.idleUntil { serverBookings().single()["payment"].asInt == 450 })
    }

    @Test
    fun aColourPickedFromTheRowIsSavedAndShownOnReopening() {
        run.signedIn()
        addBooking()
        val id = serverBookings().single()["id"].asInt
        openBooking(id)
        val colours = run.activity.findViewById<RecyclerView>(R.id.rec_horizontal)
        // The colour row holds six swatches; index 2 is the third.
        assertEquals(6, colours.childCount)
        colours.getChildAt(2).findViewById<View>(R.id.frame_single_color).performClick()
        click(R.id.button_top_right)
        // The colour is read only when it is a JSON primitive, so a missing or null color field
        // makes the condition false rather than throwing.
        assertTrue(run.idleUntil { serverBookings().single()["color"]?.takeIf { it.isJsonPrimitive }?.asInt == Color.rgb(255, 202, 58) })
        // Going back to Chess makes the next open load the booking anew instead of reusing the
        // open form.
        back()
        openBooking(id)
        val shown = run.activity.findViewById<RecyclerView>(R.id.rec_horizontal)
        // On reopening, only the third swatch carries the selection mark Color.argb(55, 22, 22,
        // 22); the other five have colour 0. Every swatch background must be a ColorDrawable for
        // the cast.
        assertEquals(listOf(0, 0, Color.argb(55, 22, 22, 22), 0, 0, 0),
            (0 until shown.childCount).map { (shown.getChildAt(it).background as android.graphics.drawable.ColorDrawable).color })
    }

    /**
     * Recomputed on every read from CalendarDate.now, so bookings placed relative to it sit at
     * fixed offsets from the current day.
     */
    private val today get() = CalendarDate.now(run.app).dayCount

    /**
     * The grid's driver. Its dayCount is the first shown day, so column = day - dayCount (dayCount
     * 20000 and day 20002 give column 2).
     */
    private fun chess() = run.activity.findViewById<CellCalendarView>(R.id.cell_calendar).calendarDriver

    /** The cell Chess draws for [day] in row [row]; null until the grid has its data. */
    private fun chessCell(row: Int, day: Int) = runCatching { chess().let { it.getCells(row)[day - it.dayCount] } }.getOrNull()

    /** A finger on Chess's day [day] of row [row] (the grid's own tap handler) once the booking there is drawn. */
    private fun tapChess(row: Int, day: Int) {
        // Waits for the Chess screen first, since the grid lookup below needs its view.
        run.waitFor(R.id.chessFragment)
        // Taps only once that cell is an EventDayPart, i.e. once the seeded booking is drawn
        // there; a free cell would open a new booking instead.
        run.idleUntil { chessCell(row, day) is EventDayPart }
        // The grid's handler takes the column first, then the row.
        chess().onCellChanged(day - chess().dayCount, row)
        run.waitFor(R.id.bookingEditFragment)
        // Waits until the view model has finished loading, so the editor's fields hold the
        // booking's values.
        run.idleUntil { !run.activity.bookingFullEditViewModel.isOpeningBooking }
    }

    /** The app started again: Chess shows the bookings added meanwhile. */
    private fun restart() {
        // Pause, stop and destroy take the old activity down in lifecycle order; run.start then
        // builds a new one that loads the server's current bookings.
        run.controller.pause().stop().destroy()
        run.start()
    }

    private fun back() {
        // Goes through the back dispatcher, the same path as the system back key.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.chessFragment)
    }

    /**
     * Finds the card captioned by that string resource and returns the single ComposeView inside
     * it. single throws if there are none or several.
     */
    private fun box(caption: Int) = run.activity.window.decorView.card(run.app.getString(caption)).all<ComposeView>().single()

    /**
     * The failure message joins idleUntil's result with the texts actually shown, so a failing run
     * reports what the box displayed.
     */
    private fun assertShows(text: String, caption: Int) =
        assertTrue(run.idleUntil { text in box(caption).texts() }.toString() + box(caption).texts(), text in box(caption).texts())

    @Test
    fun aSecondBookingShowsItsOwnValuesAndSourceAndItsFormulaAsks() {
        run.signedIn()
        // Gives id 3 ("Room 2") the cost 40 that the formula below reads as cost.
        run.post("upd_rent_object", mapOf("id" to 3, "title" to "Room 2", "cost" to 40), token())
        // With this formula, 2 days at cost 40 give 40 * 2 + 5 = 85.
        run.post("add_formula", mapOf("name" to "nights", "expression" to "cost * days + 5"), token())
        // Adds two booking sources and keeps each id from the first entry of its answer's
        // result_data.
        val (site, phone) = listOf("Site", "Phone").map {
            run.post("add_booking_source", mapOf("name" to it), token())["result_data"].asJsonArray[0].asJsonObject["id"].asInt }
        // First booking: default room 2, today + 1 to today + 4, source Site.
        addBooking("dateDaysStart" to today + 1, "dateDaysEnd" to today + 4, "idRensaLia" to site)
        // Second booking: room id 3, today + 2 to today + 4 (2 days), payment 500, source Phone.
        addBooking("idRoom" to 3, "dateDaysStart" to today + 2, "dateDaysEnd" to today + 4, "payment" to 500, "idRensaLia" to phone)
        restart()
        // Row 0, day today + 2 falls inside the first booking.
        tapChess(0, today + 2)
        assertShows("Site", R.string.rent_object_booking_source)
        back()
        // Row 1, day today + 3 falls inside the second booking, the one in room id 3.
        tapChess(1, today + 3)
        // A payment of 500 shows that the editor switched to the second booking's values.
        assertTrue(run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment).text.toString() == "500" })
        assertShows("Phone", R.string.rent_object_booking_source)
        // today + 4 - (today + 2) = 2 days.
        assertShows("2", R.string.days_count)
        // The first formula is chosen; the payment (500) differs from 40 * 2 + 5: the box asks before it replaces it.
        assertShows(run.app.getString(R.string.is_change_payment_value), R.string.spinner_sample_formula)
        // Asking does not replace the payment; it stays 500 until the user accepts.
        assertEquals("500", run.activity.findViewById<EditText>(R.id.edit_payment).text.toString())
        // Accepting writes the formula's result into the payment field.
        box(R.string.spinner_sample_formula).click("change payment")
        // 40 * 2 + 5 = 85.
        assertTrue(run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment).text.toString() == "85" })
        click(R.id.button_top_right)
        // Two bookings exist, so the check looks for any booking with 85, not a single one.
        assertTrue(run.idleUntil { serverBookings().any { it["payment"].asInt == 85 } })
    }

    @Test
    fun deleteBookingThroughStatusSwitch() {
        run.signedIn()
        addBooking("dateDaysStart" to today + 1, "dateDaysEnd" to today + 4)
        restart()
        tapChess(0, today + 2)
        // The arrow has been laid out with a nonzero size, so it is really on screen before it is
        // clicked.
        run.activity.findViewById<View>(R.id.button_arrow).let { assertTrue(it.width > 0 && it.height > 0) }
        // The status switch asks in a dialog; confirming it deletes the booking.
        click(R.id.button_arrow)
        confirmLatestDialog()
        assertTrue(run.idleUntil { serverBookings().isEmpty() })
        back()
        // The cell must be drawn again but no longer be an EventDayPart, i.e. the grid has
        // refreshed without the booking.
        assertTrue(run.idleUntil { chessCell(0, today + 2).let { it != null && it !is EventDayPart } })
        // Chess's bar is its own again, not the booking's colour.
        assertEquals(run.app.getColor(R.color.top_bar), barColor())
    }

    @Test
    fun fastBookingFromChess() {
        run.signedIn()
        // A tap on a row's title opens the fast editor for day 20010 in room id 3.
        run.activity.showResTitleDialog(20010, 3)
        run.waitFor(R.id.bookingFastEditFragment)
        // Waits until the fast editor's view exists before typing.
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_message) != null }
        type(R.id.edit_message, "call first")
        click(R.id.button_top_right)
        assertTrue(run.idleUntil { serverBookings().isNotEmpty() })
        val b = serverBookings().single()
        // Room and start day come from the showResTitleDialog call, the message from typing.
        assertEquals(listOf(3, 20010, "call first"), listOf(b["idRoom"].asInt, b["dateDaysStart"].asInt, b["message"].asString))
    }

    @Test
    fun bookingListExportsCsvAndOpensBooking() {
        run.signedIn()
        // The message holds a comma and a CRLF to test how the export treats them: in the row
        // below, the comma and the line break each became a single space.
        addBooking("clientFullName" to "Ann", "message" to "late, by\r\ncar")
        openList()
        val list = run.activity.findViewById<RecyclerView>(R.id.fab_recycler_view)
        // Waits until the list has loaded the one seeded booking.
        run.idleUntil { list.adapter!!.itemCount == 1 }
        // To the phone: a new file in MediaStore Documents (the stand-in resolver numbers it 1).
        val saved = java.io.ByteArrayOutputStream()
        shadowOf(run.activity.contentResolver).registerOutputStream(
            android.net.Uri.parse("${MediaStore.Files.getContentUri("external")}/1"), saved)
        // A tap on the screen's root opens the file popup menu.
        run.activity.getBinding()!!.root.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's listener directly with the "unload to phone" item, as a user's choice
        // would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.mnu_file_unload_to_phone))
        // The export made exactly one MediaStore insert; its values give the file's type and
        // folder.
        val values = shadowOf(run.activity.contentResolver).insertStatements.single().contentValues
        assertEquals(listOf("text/csv", "Documents"), listOf(values.getAsString(MediaStore.MediaColumns.MIME_TYPE),
            values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)))
        val csv = saved.toString("UTF-8").lines()
        // The first line starts with a UTF-8 byte order mark, then the column captions.
        assertEquals("\uFEFFGuest,Check-in,Check-out,Booking sum,Paid,Guests,Status,Nights,Rent object,Comment", csv[0])
        // Sum 300 and paid 100 are the defaults; 2 nights = 20002 - 20000; Room 1 is room id 2.
        assertEquals("Ann,04.10.2024 14:00,06.10.2024 12:00,300,100,1,Not confirmed,2,Room 1,late  by car,", csv[1])
        // A tap on the booking opens it in the full editor.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A tap on a list row opens the full editor.
        run.waitFor(R.id.bookingEditFragment)
        run.idleUntil { run.activity.findViewById<EditText>(R.id.edit_payment)?.text.toString() == "300" }
        assertEquals("300", run.activity.findViewById<EditText>(R.id.edit_payment).text.toString())
    }

    @Test
    fun bookingReportShowsTodaysTotals() {
        run.signedIn()
        // Today is computed from the clock through millisToDays, not through the today property.
        val today = CalendarDate.millisToDays(System.currentTimeMillis())
        // Starts today with the default 300 / 100.
        addBooking("dateDaysStart" to today, "dateDaysEnd" to today + 1)
        // Ends today with payment 50 and prepayment 20.
        addBooking("dateDaysStart" to today - 1, "dateDaysEnd" to today, "payment" to 50, "prepayment" to 20)
        run.nav.navigate(ChessFragmentDirections.actionChessFragmentToBookingReportFragment())
        run.waitFor(R.id.bookingReportFragment)
        val text = { id: Int -> run.activity.findViewById<TextView>(id).text.toString() }
        // subtitle counts both bookings: ": 2".
        assertTrue(run.idleUntil { text(R.id.subtitle) == ": 2" })
        // count shows the prepayments, 100 + 20 = 120; date shows the payments, 300 + 50 = 350.
        assertEquals(listOf(": 120", ": 350"), listOf(text(R.id.count), text(R.id.date)))
    }

    private fun openList() {
        // The action starts from Chess, so Chess must be the current destination.
        run.nav.navigate(ChessFragmentDirections.actionChessFragmentToBookingsFragment())
        run.waitFor(R.id.bookingsFragment)
    }

    private fun openBooking(id: Int) {
        // Opens the booking with that server id in the full editor.
        run.activity.showRes(id)
        run.waitFor(R.id.bookingEditFragment)
        // Loading must be finished and the payment must show "300", so this only suits bookings
        // seeded with the default payment.
        run.idleUntil { !run.activity.bookingFullEditViewModel.isOpeningBooking &&
            run.activity.findViewById<EditText>(R.id.edit_payment)?.text.toString() == "300" }
    }

    /** Every view with this id on screen (each contact row has its own buttons). */
    private fun views(match: (View) -> Boolean): List<View> = run.activity.window.decorView.tree().filter(match)


    /** The editor's documents section opens by its expand mark beside the caption. */
    private fun openDocuments() {
        (views { (it as? TextView)?.text == run.app.getString(R.string.documents) }.single().parent as ViewGroup)
            .let { it.getChildAt(it.childCount - 1) }.performClick()
        // Idles so the expanded section lays out its picture grid.
        ShadowLooper.idleMainLooper()
    }

    /**
     * A 4 x 4 PNG in one colour; the two colours keep the camera and gallery pictures apart.
     */
    private fun png(color: Int) = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        .apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /** Tap on a slot, the menu's choice; the camera or gallery answers the started intent. */
    private fun pickPhoto(slot: Int, menu: Int, answer: (Intent) -> Intent?) {
        // The slot's view holder must be laid out, or !! throws.
        run.activity.findViewById<RecyclerView>(R.id.picture_grid).findViewHolderForAdapterPosition(slot)!!
            .itemView.findViewById<View>(R.id.image).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Picks the menu item (camera or gallery) through the popup's listener.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(menu))
        ShadowLooper.idleMainLooper()
        // The started intent lets the answer see what was asked, e.g. the camera's EXTRA_OUTPUT
        // URI.
        val started = shadowOf(run.activity).nextStartedActivityForResult
        // Delivers RESULT_OK with the answer's data, which may be null, as the camera's is here.
        shadowOf(run.activity).receiveResult(started.intent, Activity.RESULT_OK, answer(started.intent))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun photoDocumentsFromCameraAndGallerySavedAndLoaded() {
        run.signedIn()
        addBooking()
        val id = serverBookings().single()["id"].asInt
        openBooking(id)
        // Grants camera and image access up front, so neither pick stops at a permission request.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        run.tmpdirIsCacheDir()
        // Opens the documents section so the picture grid exists.
        openDocuments()
        // The camera writes its picture behind the URI it was handed; the gallery answers with a picked URI.
        pickPhoto(0, R.id.menu_replace) { shadowOf(run.app.contentResolver).registerInputStream(
            it.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!, ByteArrayInputStream(png(Color.RED))); null }
        // A fixed gallery URI, registered with a blue PNG so reading it returns real image bytes.
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(run.app.contentResolver).registerInputStream(picked, ByteArrayInputStream(png(Color.BLUE)))
        pickPhoto(1, R.id.menu_gallery) { Intent().setData(picked) }
        click(R.id.button_top_right)
        // Reads photo document n of the booking from the server.
        val stored = { n: Int -> run.post("get_booking_photo_doc", mapOf("id" to id, "id_photo_doc" to n), token())["result_data"] }
        // Document 2 is polled because it follows the gallery pick; once it is stored, document 1
        // is checked at once.
        assertTrue(run.idleUntil { stored(2)?.isJsonPrimitive == true })
        assertTrue(stored(1)!!.isJsonPrimitive)
        // Opened again, the slots are cleared and filled from the server.
        run.nav.popBackStack()
        openBooking(id)
        openDocuments()
        val slot = { n: Int -> (run.activity.findViewById<RecyclerView>(R.id.picture_grid).findViewHolderForAdapterPosition(n)
            ?.itemView?.findViewById<ImageView>(R.id.image)?.drawable as? BitmapDrawable)?.bitmap }
        // Slots 0 and 1 get bitmaps back from the server.
        assertTrue(run.idleUntil { slot(0) != null && slot(1) != null })
        // Slot 2 was never filled and stays without a bitmap.
        assertEquals(null, slot(2))
    }

    @Test
    fun callAndWhatsAppTheClient() {
        run.signedIn()
        // The client's contact is stored as a phone number with spaces.
        addBooking("clientContacts" to "+1 555 0100")
        openBooking(serverBookings().single()["id"].asInt)
        val started = shadowOf(run.app)
        // Each contact row has its own call button, so every matching view is clicked.
        views { it.id == R.id.but_field_phone_call }.forEach { it.performClick() }
        // Waits until an activity start has been recorded before taking it.
        run.idleUntil { started.peekNextStartedActivity() != null }
        val call = started.nextStartedActivity
        // ACTION_DIAL carries the number as stored, spaces kept.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:+1 555 0100"), listOf(call.action, call.data.toString()))
        views { it.id == R.id.but_field_send_message }.forEach { it.performClick() }
        run.idleUntil { started.peekNextStartedActivity() != null }
        val chat = started.nextStartedActivity
        // The WhatsApp intent keeps only the digits of "+1 555 0100" (15550100) and adds the
        // template text.
        assertEquals(listOf("com.whatsapp", "15550100", run.app.getString(R.string.whatsapp_message_template)),
            listOf(chat.`package`, chat.data!!.getQueryParameter("phone"), chat.data!!.getQueryParameter("text")))
    }

    @Test
    @Config(shadows = [ShadowPdfDocument::class])
    fun receiptOfUnsavedBookingAsImageAndPdf() {
        run.signedIn()
        run.activity.showResMessage(20000, 2)
        run.waitFor(R.id.bookingEditFragment)
        // Waits until the print-form spinner has forms to offer.
        run.idleUntil { (run.activity.findViewById<Spinner>(R.id.spinner_print_form)?.adapter?.count ?: 0) > 0 }
        val lang = run.activity.findViewById<Spinner>(R.id.spinner_receipt_language)
        // Chooses French for the receipt.
        lang.setSelection((lang.adapter as CountryAdapter).positionOfLanguage("fr"))
        click(R.id.check_receipt_paid)
        click(R.id.button_show_print_form)
        // Not saved yet: asked to save first, then the receipt is shown.
        val ask = ShadowDialog.getLatestDialog()
        confirmLatestDialog()
        // The preview is the ImageView in the latest dialog's custom area; any missing step yields
        // null.
        val preview = { (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.custom)
            ?.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable }
        // Passes only once the booking is saved, a different dialog is up, and it shows a bitmap.
        assertTrue(run.idleUntil { serverBookings().isNotEmpty() && ShadowDialog.getLatestDialog() !== ask && preview() != null })
        val image = preview()!!.bitmap
        // PDF mode; the receipt is produced again.
        click(R.id.check_receipt_pdf)
        click(R.id.button_show_print_form)
        // A bitmap other than the image one must appear.
        assertTrue(run.idleUntil { preview()?.bitmap.let { it != null && it !== image } })
    }

    @Test
    fun receiptPrintsTheBookingsDatesItsStampAndTheChosenLanguage() {
        run.signedIn()
        // Epoch day of 2026-12-19, the unit dateDaysStart takes.
        val dec19 = java.time.LocalDate.of(2026, 12, 19).toEpochDay().toInt()
        addBooking("dateDaysStart" to dec19, "dateDaysEnd" to dec19 + 2)
        openBooking(serverBookings().single()["id"].asInt)
        run.idleUntil { (run.activity.findViewById<Spinner>(R.id.spinner_print_form)?.adapter?.count ?: 0) > 0 }
        var form: com.elmelin.printforms.entity.PrintForm? = null
        // Subscribes to SHOW_PRINT_FORM_NEW on the editor's mediator to capture the PrintForm the
        // receipt is built from.
        run.activity.bookingFullEditViewModel.mediator!!.subscribeEvent(
            app.calculation.mediator.EventBus.Subscriber(app.events.EventType.SHOW_PRINT_FORM_NEW) { form = it as com.elmelin.printforms.entity.PrintForm })
        val lang = run.activity.findViewById<Spinner>(R.id.spinner_receipt_language)
        // Chooses Spanish for the receipt.
        lang.setSelection((lang.adapter as CountryAdapter).positionOfLanguage("es"))
        var shown: Bitmap? = null
        fun receipt(): Map<String?, String> {
            click(R.id.button_show_print_form)
            // takeIf it !== shown makes each call wait for a picture it has not seen yet, then
            // records it.
            assertTrue(run.idleUntil { ((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.custom)
                ?.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable)?.bitmap?.takeIf { it !== shown }?.also { shown = it } != null })
            // Maps each text element's dataBinding to its printed text; form must have been
            // captured by then.
            return form!!.elements.filterIsInstance<com.elmelin.printforms.elements.TextElement>().associate { it.dataBinding to it.text }
        }
        val booked = receipt()
        val bookedPicture = shown!!
        // Dates and captions come out in Spanish; an unpaid booking is stamped RESERVADO.
        assertEquals(listOf("19 dic 2026", "21 dic 2026", "Llegada", "Huésped:", "RESERVADO"),
            listOf("dateCheckIn", "dateCheckOut", "captionArrival", "guests_", "stamp").map { booked[it] })
        // Marking the receipt paid changes the stamp.
        click(R.id.check_receipt_paid)
        assertEquals("PAGADO", receipt()["stamp"])
        // The stamp is on the page: the two pictures differ.
        assertFalse(bookedPicture.sameAs(shown))
    }

    @Test
    fun bookingListPeriodFromTopBarCalendar() {
        run.signedIn()
        addBooking()
        // Bob's booking, days 20010 to 20012, next to the default booking at 20000 to 20002.
        addBooking("dateDaysStart" to 20010, "dateDaysEnd" to 20012, "clientFullName" to "Bob")
        openList()
        val list = run.activity.findViewById<RecyclerView>(R.id.fab_recycler_view)
        // Both bookings are listed before the period is narrowed.
        run.idleUntil { list.adapter!!.itemCount == 2 }
        // Opens the period calendar dialog.
        click(R.id.text_date_begin)
        // Turns a day count into the dialog's Calendar. Fields 1, 2 and 5 are YEAR, MONTH and
        // DAY_OF_MONTH; MONTH counts from 0, hence the + 1.
        val day = { d: Int -> java.util.Calendar.getInstance().apply { timeInMillis = CalendarDate.daysToMillis(d) }
            .let { c -> Calendar().apply { year = c[1]; month = c[2] + 1; this.day = c[5] } } }
        // The range 20009 to 20013 covers Bob's booking but not the one at 20000 to 20002.
        ShadowDialog.getLatestDialog().findViewById<CalendarView>(R.id.calendar_view).setSelectCalendarRange(day(20009), day(20013))
        confirmLatestDialog()
        assertTrue(run.idleUntil { list.adapter!!.itemCount == 1 })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.waitFor(R.id.bookingEditFragment)
        // The opened booking is Bob's.
        assertTrue(run.idleUntil { run.activity.bookingFullEditViewModel.mediator?.bookingState?.value?.clientFullName == "Bob" })
    }

    @Test
    fun bookingListSharesCsv() {
        run.signedIn()
        addBooking("clientFullName" to "Ann")
        openList()
        run.idleUntil { run.activity.findViewById<RecyclerView>(R.id.fab_recycler_view).adapter!!.itemCount == 1 }
        // Called before the share writes its file.
        run.tmpdirIsCacheDir()
        // Registers an activity for ACTION_SEND with text/csv, so the share intent has a target.
        shadowOf(run.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/csv"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "x"; name = "X" } })
        run.activity.getBinding()!!.root.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.mnu_file_unload_to_share))
        // The share intent that was started; its EXTRA_STREAM points at the file.
        val sent = shadowOf(run.activity).nextStartedActivity
        val csv = run.app.contentResolver.openInputStream(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.reader().readText()
        assertEquals("Ann", csv.lines()[1].substringBefore(','))
    }
}
