/*
 * Checks the settings screen. Local switches and the two cell widths must survive an activity
 * restart and be read by ChessFragment, while two company-wide switches are saved on the server.
 * Switches are addressed by their index in the fragment's view tree, so changing their order on
 * screen changes which setting each index reaches. restart waits for chess again, so run.fragment
 * is ChessFragment when chessSettings reads its private view model.
 */
package biz.fenrerel.app.ui.screen.settings

import android.content.Intent
import android.widget.Switch
import android.widget.TextView
import app.res2.ElementRegistry
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen.all
import biz.fenrerel.app.ui.screen.ask
import biz.fenrerel.app.ui.screen.main.ChessFragment
import biz.fenrerel.app.ui.screen.open
import biz.fenrerel.fastcalendar.core.CellCalendarView
import dalrelio.DalreLioBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val run = AppRun()

    @After
    fun stop() = run.close()

    private fun settings() = run.open(R.id.action_ChessFragment_to_SettingsFragment, R.id.settingsFragment) as SettingsFragment
    private fun switches() = run.fragment.requireView().all<Switch>()
    private fun restart() {
        run.controller.pause().stop().destroy()
        run.start()
        run.waitFor(R.id.chessFragment)
    }
    /**
     * Reads the private field by name through reflection, so renaming the field breaks this
     * helper.
     */
    private fun chessSettings() = ChessFragment::class.java.getDeclaredField("settingsViewModel")
        .apply { isAccessible = true }.get(run.fragment) as SettingsViewModel

    @Test
    fun localSettingsAndCellWidthsPersistAndChessFollowsThem() {
        run.signedIn()
        val screen = settings()
        switches()[0].isChecked = true   // fast booking on a calendar tap
        switches()[3].isChecked = false  // no labels on the calendar
        switches()[4].isChecked = true   // text on the right
        // The widths are the DalreLioBox elements of the private registry. As the assertions show,
        // the first is the portrait width and the second the landscape width.
        val pack = SettingsFragment::class.java.getDeclaredField("consistPack").apply { isAccessible = true }
            .get(screen) as ElementRegistry
        val widths = (0 until pack.count()).mapNotNull { pack.get(it) as? DalreLioBox }
        // Invokes each box's value-change callback directly, as the box does when the user changes
        // it.
        widths[0].getOnValueChange()(42)
        widths[1].getOnValueChange()(27)

        restart()
        // Switch 4, text on the right, reads back as isLeftTextDirection false.
        with(chessSettings()) { assertEquals(listOf(true, false, false), listOf(isShortBooking.value, isShowLabelOnCalendar.value, isLeftTextDirection.value)) }
        assertEquals(42, run.activity.findViewById<CellCalendarView>(R.id.cell_calendar).cellWidthDp)
        // The landscape qualifier applies to the next activity, so after the restart the second
        // width, 27, is used.
        RuntimeEnvironment.setQualifiers("+land")
        restart()
        assertEquals(27, run.activity.findViewById<CellCalendarView>(R.id.cell_calendar).cellWidthDp)
    }

    @Test
    fun companyBansAreStoredOnTheServerAndReadBackOnTheNextVisit() {
        run.signedIn()
        settings()
        switches()[1].isChecked = true
        switches()[2].isChecked = true
        // Both bans are read back from one server call; the test passes only when both are stored
        // as true.
        assertTrue(run.idleUntil { run.ask("is_ban_open_others_bookings")!!.asJsonObject.let {
            it["isBanOpenOthersBookings"].asBoolean && it["isBanChangeOthersBookings"].asBoolean } })
        run.nav.popBackStack()
        settings()
        assertTrue(run.idleUntil { switches().let { it[1].isChecked && it[2].isChecked } })
        // Switch 0 is local only, so the server round trip leaves it at its default, false.
        assertEquals(false, switches()[0].isChecked)
    }

    @Test
    fun privacyPolicyOpensTheLink() {
        run.signedIn()
        settings()
        run.fragment.requireView().all<TextView>().last { it.id == R.id.text_item }.performClick()
        val intent = shadowOf(run.app).nextStartedActivity
        // Compares the action and the address as one pair.
        assertEquals(Intent.ACTION_VIEW to "https://app.example/privacy_policy", intent.action to intent.dataString)
    }
}
