/*
 * Covers the users list, invitations and the profile screen against the server run by AppRun.
 * Server state is arranged and read back directly with run.ask and run.post, while changes are
 * made through the UI by tapping views or flipping switches. Because the screens answer
 * asynchronously, each test polls the server with idleUntil until the change appears. The helpers
 * read the server as the signed-in owner, so each test calls signedIn first.
 */
package biz.fenrerel.app.ui.screen.employees

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.app.ui.screen.OWNER
import biz.fenrerel.app.ui.screen.all
import biz.fenrerel.app.ui.screen.ask
import biz.fenrerel.app.ui.screen.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmployeesAndProfileJobsTest {
    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * Collects the text of every TextView in the current fragment, list rows included, so names
     * and logins can be found wherever they are shown.
     */
    private fun texts() = run.fragment.requireView().all<TextView>().map { it.text.toString() }
    /**
     * Each user comes back as a JSON object; statusOf picks one by login, and single throws if
     * that login is missing or appears twice.
     */
    private fun users() = run.ask("get_company_users")!!.asJsonArray.map { it.asJsonObject }

    /** A user joins Ann's company through an invitation, before Ann opens the list. */
    private fun userJoins(email: String, name: String) {
        run.ask("send_invite_to_user", mapOf("to_email" to email))
        // Takes the first invitation listed for the address, so each joining e-mail is expected to
        // have exactly one invitation.
        val id = run.post("get_invitations", mapOf("user_email" to email))
            .getAsJsonArray("result_data")[0].asJsonObject["id"].asInt
        run.post("reg_user_join_company", mapOf("idInvitation" to id, "login" to email, "nameUser" to name))
    }

    /**
     * As the tests use it, an unchecked switch or a disabled user reads as status 0 and an enabled
     * user as 1.
     */
    private fun statusOf(email: String) = users().single { it["login"].asString == email }["status"].asInt

    private fun invite(email: String) {
        run.fragment.requireView().findViewById<android.view.View>(R.id.fab).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The invite dialog must hold exactly one EditText, or single throws.
        dialog.window!!.decorView.all<EditText>().single().setText(email)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the main looper lets the toast or the invite request happen before the caller
        // checks the result.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun listsUsersAndDisablesOneWithItsSwitch() {
        run.signedIn()
        userJoins("bob@example.com", "Bob")
        run.open(R.id.action_ChessFragment_to_users_list_fragment, R.id.usersListFragment)
        assertTrue(run.idleUntil { texts().containsAll(listOf("Ann", OWNER, "Bob", "bob@example.com")) })
        // Exactly one visible switch must be among the rows, and it belongs to Bob; unchecking it
        // must reach the server as status 0.
        run.fragment.requireView().all<SwitchCompat>().single { it.isShown }.isChecked = false
        assertTrue(run.idleUntil { statusOf("bob@example.com") == 0 })
    }

    @Test
    fun aRowShownForAnotherUserLeavesTheFormerUsersSwitchAlone() {
        run.signedIn()
        userJoins("bob@example.com", "Bob")
        userJoins("carl@example.com", "Carl")
        run.ask("set_user_enabled", mapOf("id" to users().single { it["login"].asString == "carl@example.com" }["id"].asInt, "enabled" to false))
        run.open(R.id.action_ChessFragment_to_users_list_fragment, R.id.usersListFragment)
        assertTrue(run.idleUntil { texts().containsAll(listOf("Bob", "Carl")) })
        val list = run.fragment.requireView().all<RecyclerView>().single()
        val adapter = list.adapter as ScreenListAdapter
        // One row shows every user in turn, as scrolling reuses it.
        val row = adapter.onCreateViewHolder(list, 0)
        // Binding Bob's row and then Carl's into one holder must not toggle either user. Bob must
        // stay enabled (1) and Carl disabled (0), even though the row's switch moves between their
        // states.
        repeat(adapter.itemCount) { adapter.onBindViewHolder(row, it) }
        // No condition can be polled for something that must not change, so the test idles about
        // one second (20 × 50 ms) before reading the statuses.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(listOf(1, 0), listOf(statusOf("bob@example.com"), statusOf("carl@example.com")))
    }

    @Test
    fun invitesByEmailFromTheButtonsDialogAndRejectsABadAddress() {
        run.signedIn()
        run.open(R.id.action_ChessFragment_to_users_list_fragment, R.id.usersListFragment)
        invite("bob@")
        // The address "bob@" is refused before any request is sent; the last assertion confirms
        // that the server holds no invitation for it.
        assertEquals("Invalid e-mail format", ShadowToast.getTextOfLatestToast())
        invite("carl@example.com")
        assertTrue(run.idleUntil {
            run.post("get_invitations", mapOf("user_email" to "carl@example.com")).getAsJsonArray("result_data").size() == 1 })
        assertEquals(0, run.post("get_invitations", mapOf("user_email" to "bob@")).getAsJsonArray("result_data").size())
    }

    @Test
    fun profileShowsLoginCompanyAndTariffAndSavesTheName() {
        run.signedIn()
        run.open(R.id.action_ChessFragment_to_UserProfileFragment, R.id.userProfileFragment)
        assertTrue(run.idleUntil { texts().containsAll(listOf(OWNER, "Sea view")) })
        // The free tariff runs month by month on the server.
        assertTrue(texts().toString(), run.activity.getString(R.string.profile_tariff_valid_until, "FREE",
            java.time.YearMonth.now().atEndOfMonth().toString()) in texts())
        // The profile has a single editable field, the name. It is saved with the activity's
        // top-right button, not with a button inside the fragment.
        run.fragment.requireView().all<EditText>().single().setText("Anna")
        run.activity.findViewById<android.view.View>(R.id.button_top_right).performClick()
        assertTrue(run.idleUntil { run.ask("get_profile")!!.asJsonObject["userName"].asString == "Anna" })
    }
}
