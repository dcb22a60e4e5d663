/*
 * Tests the chess calendar and the drawer shell by starting MainActivity as a user would. company
 * registers the owner and one booking directly on the server and writes local settings. chess then
 * starts the activity and logs in through the UI, and grid waits until the calendar driver shows
 * the expected number of room rows. company must run before chess or ok, because it sets the
 * lateinit password and token that those use.
 */
package biz.fenrerel.app.ui.screen.main

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import app.calendar.CalendarDate
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.MainActivity
import biz.fenrerel.app.R
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.fastcalendar.core.CellCalendarView
import calendar.cells.EventDayPart
import calendar.cells.MultiEventCell
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Chess and its shell, each job from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChessJobsTest {
    private val run = AppRun()
    private val email = "ann@example.com"
    /**
     * Bookings are placed relative to today's day count, so they fall inside the first screen of
     * days on any run date.
     */
    private val today = CalendarDate.now(run.app).dayCount
    private lateinit var password: String
    private lateinit var token: String

    @After
    fun stop() = run.close()

    /**
     * Posts an action and requires result_code 200, putting the whole response in the failure
     * message. A null token makes the call without a session, as the invitation steps do.
     */
    private fun ok(action: String, params: Map<String, Any?>, token: String? = this.token) =
        run.post(action, params, token).also { assertEquals(it.toString(), 200, it["result_code"].asInt) }

    /** Sea view with Room 1 and Room 2; Bob stays in Room 1 from tomorrow for two nights. */
    private fun company(vararg settings: Pair<String, Any>) {
        password = run.register(email)
        token = run.tokenOf(email)
        // The first rent object is Room 1, which matches the row labels asserted in the first
        // test.
        val room1 = ok("get_rent_objects", emptyMap())["result_data"].asJsonArray[0].asJsonObject["id"].asInt
        // Bob's stay runs from today+1 to today+3. With today = 100 that is days 101 to 103, so
        // column 1 is his check-in and column 2 lies inside the stay.
        ok("add_booking", mapOf("idRoom" to room1, "dateDaysStart" to today + 1, "dateDaysEnd" to today + 3, "clientFullName" to "Bob Ray", "status" to 2))
        run.app.getSharedPreferences("settings_file", Context.MODE_PRIVATE).edit().apply {
            // Only Int and Boolean settings are supported, and any other value fails the cast.
            // commit writes synchronously, so the activity started later reads the values.
            settings.forEach { (k, v) -> if (v is Int) putInt(k, v) else putBoolean(k, v as Boolean) }
        }.commit()
    }

    /** Screens other helpers bring in may still be out of this build: a bare fragment stands in. */
    private fun anyScreen() {
        (run.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any fragment class that fails to instantiate becomes a plain Fragment. Navigation to
            // it still completes, so waitFor can still see its destination.
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                runCatching { super.instantiate(loader, name) }.getOrElse { Fragment() }
        }
    }

    private fun chess(): CellCalendarView {
        // The factory can be set only once the activity and its nav host exist, and it must be set
        // before login navigates anywhere.
        run.start(); anyScreen()
        run.logIn(email, password)
        return grid()
    }

    private fun grid(rows: Int = 2): CellCalendarView {
        // The safe calls tolerate a calendar that is not inflated yet. If the wait runs out, the
        // assertion below reports the row count it actually found.
        run.idleUntil { run.activity.findViewById<CellCalendarView>(R.id.cell_calendar)?.calendarDriver?.cellsCount == rows }
        return run.activity.findViewById<CellCalendarView>(R.id.cell_calendar).also { assertEquals(rows, it.calendarDriver.cellsCount) }
    }

    private fun click(button: Int) {
        // Takes the topmost showing dialog and handles both AlertDialog classes, because
        // DatePickerDialog is a framework dialog.
        when (val d = ShadowDialog.getShownDialogs().last { it.isShowing }) {
            is AlertDialog -> d.getButton(button)
            else -> (d as android.app.AlertDialog).getButton(button)
        }.performClick()
        run.idleUntil { true }
    }

    /**
     * The cast fails if the top dialog is a framework dialog.
     */
    private fun dialog() = ShadowDialog.getShownDialogs().last { it.isShowing } as AlertDialog

    @Test
    fun chessShowsRoomsDaysBookingsAndAgents() {
        company("chess_cell_width_dp_in_portrait" to 40)
        val view = chess()
        run.picture("chess-booking")
        val driver = view.calendarDriver
        assertEquals(listOf("Room 1", "Room 2"), listOf(driver.getCellLabel(0), driver.getCellLabel(1)))
        assertEquals("Bob Ray", (driver.getCells(0)[2] as EventDayPart).eventDay.text)
        assertEquals(listOf("Ann"), DataLists.agents!!.map { it.name })
        // The width stored in settings by company is the width the view uses.
        assertEquals(40, view.cellWidthDp)
        // far days come from the server as the user scrolls to them
        val room2 = ok("get_rent_objects", emptyMap())["result_data"].asJsonArray[1].asJsonObject["id"].asInt
        ok("add_booking", mapOf("idRoom" to room2, "dateDaysStart" to today + 70, "dateDaysEnd" to today + 72, "clientFullName" to "Cy", "status" to 2))
        // Cy's stay (today+70 to today+72) is far beyond the first load. The check passes only
        // after these shifts, once the driver has fetched those days and shows Cy in Room 2's
        // column 2.
        repeat(69) { driver.shiftForward() }
        assertTrue(run.idleUntil { (driver.getCells(1)[2] as? EventDayPart)?.eventDay?.text == "Cy" })
        // the date button picks a day; a long press comes back to today
        val date = run.activity.findViewById<View>(R.id.date_button)
        date.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(2030, 0, 1)
        click(DialogInterface.BUTTON_POSITIVE)
        // Months are zero-based in GregorianCalendar and DatePickerDialog, so 0 is January; the
        // driver must jump to 1 January 2030.
        assertEquals(CalendarDate.fromMillis(java.util.GregorianCalendar(2030, 0, 1).timeInMillis).dayCount, driver.dayCount)
        date.performLongClick()
        assertEquals(today, driver.dayCount)
    }

    @Test
    fun cellTapsOpenTheBookingTheListOrANewBooking() {
        company()
        val driver = chess().calendarDriver
        driver.onCellChanged(2, 0) // inside Bob's stay
        run.waitFor(R.id.bookingEditFragment)
        // The editor is opened for the event's dayIndex value, which must equal the id_booking
        // argument.
        assertEquals(driver.getCells(0)[2].let { (it as EventDayPart).eventDay.dayIndex }, run.nav.currentBackStackEntry!!.arguments!!.getInt("id_booking"))
        run.nav.popBackStack()
        val view = grid()
        view.calendarDriver.onCellChanged(1, 0) // Bob's check-in day: a list of its bookings and "add"
        assertTrue(view.calendarDriver.getCells(0)[1] is MultiEventCell)
        // The check-in cell lists two entries, Bob's booking and "add". Clicking position 1 picks
        // "add", which opens the editor for that cell's day, today+1.
        dialog().listView.apply { assertEquals(2, adapter.count) }.performItemClick(null, 1, 1)
        run.waitFor(R.id.bookingEditFragment)
        assertEquals(today + 1, run.nav.currentBackStackEntry!!.arguments!!.getInt("day"))
        run.nav.popBackStack()
        // The arguments appear to be column, then row: column 0 of row 1 is today in Room 2, which
        // holds no booking.
        grid().calendarDriver.onCellChanged(0, 1) // an empty cell: full editor (fast one is a setting)
        run.waitFor(R.id.bookingEditFragment)
    }

    @Test
    fun emptyCellStartsAFastBookingWhenSet() {
        company("settings_short_order" to true)
        // The same empty cell, with settings_short_order on, opens the fast editor instead.
        chess().calendarDriver.onCellChanged(0, 1)
        run.waitFor(R.id.bookingFastEditFragment)
    }

    @Test
    fun drawerOpensEveryScreenOfChess() {
        company()
        chess()
        val menu = run.activity.findViewById<NavigationView>(R.id.navigation_view).menu
        // Each drawer item is paired with the screen it must reach. The list ends with chess, and
        // every step starts from the screen the previous step left.
        mapOf(R.id.drawer_report to R.id.bookingReportFragment, R.id.drawer_booking_sources to R.id.rensaLiaListFragment,
            R.id.drawer_bookings to R.id.bookingsFragment, R.id.drawer_client_new to R.id.clientEditFragment,
            R.id.drawer_clients to R.id.clientsListFragment, R.id.drawer_counters to R.id.counterListFragment,
            R.id.drawer_formulas to R.id.formulasListFragment, R.id.drawer_rent_objects to R.id.rentObjectListFragment,
            R.id.drawer_settings to R.id.settingsFragment, R.id.drawer_profile to R.id.userProfileFragment,
            R.id.drawer_users to R.id.usersListFragment, R.id.drawer_chess to R.id.chessFragment
        ).forEach { (item, screen) ->
            menu.performIdentifierAction(item, 0)
            run.waitFor(screen)
        }
    }

    @Test
    fun startWithBookingIdOpensThatBooking() {
        company()
        chess()
        val id = ok("get_list_full_booking", emptyMap())["result_data"].asJsonArray[0].asJsonObject["id"].asInt
        // The activity is replaced by one started with booking_id as a string extra, which must
        // arrive as the Int id_booking argument.
        run.controller.pause().stop().destroy()
        run.controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("booking_id", "$id")).setup()
        // The new activity has a new nav host, so the fallback factory is set again.
        anyScreen()
        run.waitFor(R.id.bookingEditFragment)
        assertEquals(id, run.nav.currentBackStackEntry!!.arguments!!.getInt("id_booking"))
    }

    @Test
    fun appMessageIsShownOnceAndTheAnswerSent() {
        company()
        // The message is posted before login so that it is waiting when chess loads.
        val id = run.server.state().postAppMessage(email, "Maintenance tonight", null)
        chess()
        assertTrue(run.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing } })
        assertEquals("Maintenance tonight", dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Pressing the negative button is the answer; afterwards the message must no longer be
        // listed for the user.
        click(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(run.idleUntil { ok("get_app_message", emptyMap())["result_data"].asJsonArray.none { it.asJsonObject["id"].asInt == id } })
    }

    @Test
    fun logoutAsksThenReturnsToAuth() {
        company()
        chess()
        run.activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.drawer_logout, 0)
        assertTrue(run.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing } })
        click(DialogInterface.BUTTON_POSITIVE)
        run.waitFor(R.id.authFragment)
        run.controller.pause().stop().destroy()
        // A fresh start still lands on auth, so logout also cleared the stored session.
        run.start()
        run.waitFor(R.id.authFragment)
    }

    @Test
    fun aRequestThatFailsIsReportedByTheHost() {
        company()
        chess()
        run.server.stop()
        // With the server stopped, the header tap's request fails, and the activity must show the
        // error in a dialog with a non-blank message.
        run.activity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).performClick()
        assertTrue(run.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing } })
        assertTrue(dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.isNotBlank())
    }

    @Test
    fun companySwitchShowsTheOtherCompanysRooms() {
        company()
        run.register("bob@example.com", "Hill", mapOf("Cabin" to 1))
        val bobToken = run.tokenOf("bob@example.com")
        ok("send_invite_to_user", mapOf("to_email" to email), bobToken)
        val invitation = ok("get_invitations", mapOf("user_email" to email), null)["result_data"].asJsonArray[0].asJsonObject["id"].asInt
        // Ann joins Bob's company Hill through his invitation; both calls go without a token.
        ok("reg_user_join_company", mapOf("idInvitation" to invitation, "login" to email), null)
        run.start(); anyScreen()
        // Login opens the company Ann joined last, so the grid shows Hill's single row.
        run.logIn(email, password) // the last company joined: Hill
        grid(1)
        run.activity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).performClick()
        assertTrue(run.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing } })
        // Rows read as company name followed by the owner's name in brackets; picking Sea view
        // must bring back its two rooms.
        dialog().listView.apply { assertEquals("Sea view(Ann)", adapter.getItem(0)) }.performItemClick(null, 0, 0)
        assertEquals(listOf("Room 1", "Room 2"), grid().let { listOf(it.calendarDriver.getCellLabel(0), it.calendarDriver.getCellLabel(1)) })
        // The token stored after the switch must belong to Sea view, so the switch also replaced
        // the saved session.
        val stored = run.app.getSharedPreferences("settings_file", Context.MODE_PRIVATE).getString("auth_token", null)
        assertEquals("Sea view", ok("get_profile", emptyMap(), stored)["result_data"].asJsonObject["companyName"].asString)
    }
}
