/*
 * Follows a free company from a refused booking to the tariffs screen and through a subscription
 * to PRO. refusedBooking fills the free monthly limit on the server, then taps an empty chess cell
 * and saves, expecting the refusal and the tariffs screen. subscribeToPro presses Subscribe in the
 * Compose table and picks the second tariff in the host's dialog. Static fields on
 * TinkoffAcquiring and GooglePlayBilling decide whether a payment counts as paid, and stop clears
 * them after every test.
 */
package biz.fenrerel.app.ui.screen.subscribes

import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import billing.GooglePlayBilling
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen.OWNER
import biz.fenrerel.app.ui.screen._dialogs.TariffsListDialog
import biz.fenrerel.app.ui.screen.all
import biz.fenrerel.app.ui.screen.ask
import biz.fenrerel.app.ui.screen.click
import biz.fenrerel.app.ui.screen.idleTicking
import biz.fenrerel.fastcalendar.core.CellCalendarView
import calendar.cells.SpacerCell
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring

@RunWith(RobolectricTestRunner::class)
class TariffsJobsTest {
    private val run = AppRun()

    @After
    fun stop() { TinkoffAcquiring.paidPaymentId = null; GooglePlayBilling.paidPurchaseToken = null; run.close() }

    private fun tariffName(i: Int) = run.ask("get_my_tariffs_new")!!.asJsonObject["tariffs"].asJsonArray[i].asJsonObject["name"].asString

    private fun serverBookings() = run.ask("get_list_full_booking")!!.asJsonArray.size()

    /**
     * A free company has made this month's bookings; the next one, from Chess's tap on a free day, is refused:
     * the server's message shows over the tariffs screen.
     */
    private fun refusedBooking() {
        run.signedIn()
        val limit = run.server.state().freeBookingsPerMonth
        // Booking i runs from 20000+3i to 20001+3i. For i = 0 that is days 20000 to 20001 and for
        // i = 1 days 20003 to 20004, so no two bookings overlap and each one counts toward the
        // limit.
        repeat(limit) { run.ask("add_booking", mapOf("idRoom" to 2, "dateDaysStart" to 20000 + 3 * it, "dateDaysEnd" to 20001 + 3 * it)) }
        val chess = run.activity.findViewById<CellCalendarView>(R.id.cell_calendar).calendarDriver
        // getCells can throw before the row loads, so runCatching treats a throw as not ready;
        // column 1 of row 0 must be a free SpacerCell.
        run.idleUntil { runCatching { chess.getCells(0)[1] is SpacerCell }.getOrDefault(false) }
        chess.onCellChanged(1, 0)
        run.waitFor(R.id.bookingEditFragment)
        // Waits until the editor has finished opening the new booking before saving with the
        // top-right button.
        run.idleUntil { !run.activity.bookingFullEditViewModel.isOpeningBooking }
        run.activity.findViewById<android.view.View>(R.id.button_top_right).performClick()
        run.waitFor(R.id.tariffsInfoFragment)
        assertEquals("The FREE tariff allows $limit new bookings a month. Choose a tariff to add more.", run.dialogText())
        // The server's count is still the limit, so the refused booking was not stored.
        assertEquals(limit, serverBookings())
        // Dismissed so that the later dialog lookups see only the payment results.
        ShadowDialog.getLatestDialog().dismiss()
    }

    /** On the tariffs screen: Subscribe, then the picker dialog that the host shows: picks the second (PRO) row. */
    private fun subscribeToPro(russianCard: Boolean) {
        val table = run.fragment.requireView().all<ComposeView>().single()
        // The table's rows (Free against PRO) come from this state.
        assertTrue(run.idleTicking { (run.fragment as TariffsInfoFragment).viewModel.featuresState.value?.features?.isNotEmpty() == true })
        table.click(run.activity.getString(R.string.tariffs_info_subscribe))
        assertTrue(run.idleTicking { run.activity.supportFragmentManager.findFragmentByTag("tariffs") != null })
        val dialog = run.activity.supportFragmentManager.findFragmentByTag("tariffs") as TariffsListDialog
        // Waits until the second tariff row has a holder; the next line fails with a null if it
        // never appears.
        run.idleTicking { dialog.view?.findViewById<RecyclerView>(R.id.recyclerTariffs)?.findViewHolderForAdapterPosition(1) != null }
        dialog.requireView().findViewById<RecyclerView>(R.id.recyclerTariffs).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.radTariffSelected).performClick()
        // As the tests pair them, a Russian card goes through TinkoffAcquiring and any other card
        // through GooglePlayBilling.
        dialog.requireView().findViewById<CheckBox>(R.id.chk_is_card_russian).isChecked = russianCard
        dialog.requireView().findViewById<android.view.View>(R.id.assignTariffButton).performClick()
    }

    private fun companyTariff() = run.ask("get_profile")!!.asJsonObject["tariffName"].asString

    /**
     * Polls until the latest dialog is a showing AlertDialog whose message is the unpaid text.
     */
    private fun unpaidShown() = run.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text == run.activity.getString(R.string.main_unpaid) }

    @Test
    fun aRefusedBookingLeadsToTheTariffsWhereUnpaidGoogleAndTinkoffPaymentsSaveNothing() {
        refusedBooking()
        subscribeToPro(russianCard = false)
        assertTrue(unpaidShown())
        ShadowDialog.getLatestDialog().dismiss()
        subscribeToPro(russianCard = true)
        assertTrue(unpaidShown())
        // After two unpaid attempts the company still has the first tariff.
        assertEquals(tariffName(0), companyTariff())
    }

    @Test
    fun paidGooglePurchaseIsSavedOnTheServer() {
        GooglePlayBilling.paidPurchaseToken = "token-1"
        refusedBooking()
        subscribeToPro(russianCard = false)
        // Tariff 1 is the PRO row picked in the dialog; the paid purchase must switch the company
        // to it.
        assertTrue(run.idleUntil { companyTariff() == tariffName(1) })
    }

    @Test
    fun paidTinkoffPaymentIsSavedOnTheServer() {
        TinkoffAcquiring.paidPaymentId = 77L
        refusedBooking()
        subscribeToPro(russianCard = true)
        assertTrue(run.idleUntil { companyTariff() == tariffName(1) })
    }

    @Test
    fun pushTokenGoesWithLogin() {
        run.signedIn()
        // The token FirebaseMessaging hands out must be stored on the server for the signed-in
        // owner.
        assertEquals(FirebaseMessaging.getInstance().getToken().result, run.server.state().pushTokenOf(OWNER))
    }
}
