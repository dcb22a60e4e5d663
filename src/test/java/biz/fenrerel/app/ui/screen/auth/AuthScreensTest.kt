/*
 * Starts the app through AppRun and drives the login and registration screens as a user would,
 * checking both the views and the server's records. The login tests cover the login button's
 * enabled state, the server's error dialog, credentials refilled on the next visit, the password
 * toggle, the password reminder and the hidden server choice. The registration tests step through
 * the ViewPager2 wizard with its next button. On each page they first check the toast for bad
 * input, then fill the page. They end on the chess screen, with the company, its rent objects and
 * the push token stored. Some tests register an account on the server before start so that login
 * can find it.
 */
package biz.fenrerel.app.ui.screen.auth

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen.registration.RegistrationViewModel
import biz.fenrerel.app.ui.screen.registration.pages.PageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Auth and Registration screens from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthScreensTest {
    /**
     * A new run for each test, closed after it.
     */
    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * The caller's type argument decides the cast of the found view.
     */
    private fun <T : View> view(id: Int): T = run.activity.findViewById(id)

    /**
     * The login goes into edit_text and the password into email_edit; idling runs what the text
     * changes posted.
     */
    private fun type(login: String, password: String) {
        view<EditText>(R.id.edit_text).setText(login)
        view<EditText>(R.id.email_edit).setText(password)
        run.idleUntil { true }
    }

    @Test
    fun emptyFieldsKeepLoginOffAndAWrongPasswordShowsTheServersMessage() {
        run.register("bob@example.com")
        run.start()
        run.waitFor(R.id.authFragment)
        // A password of only a space leaves the login button disabled.
        type("bob@example.com", " ")
        assertFalse(view<View>(R.id.add_button).isEnabled)
        type("bob@example.com", "wrong")
        view<View>(R.id.add_button).performClick()
        // The dialog shows the server's message as it is, and the app stays on the auth screen.
        assertTrue(run.idleUntil { run.dialogText() == "Wrong login or password" })
        assertEquals(R.id.authFragment, run.nav.currentDestination?.id)
    }

    @Test
    fun theSavedLoginAndPasswordComeBackOnTheNextVisit() {
        val password = run.register("cat@example.com")
        run.start()
        run.logIn("cat@example.com", password)
        // Removing the token sends the next start to the auth screen, where the stored login and
        // password must be filled back in.
        run.app.getSharedPreferences("settings_file", Context.MODE_PRIVATE).edit().remove("auth_token").commit()
        // Ends the activity fully before starting again.
        run.controller.pause().stop().destroy()
        run.start()
        run.waitFor(R.id.authFragment)
        assertTrue(run.idleUntil { view<EditText>(R.id.edit_text).text.toString() == "cat@example.com" })
        assertEquals(password, view<EditText>(R.id.email_edit).text.toString())
    }

    @Test
    fun thePasswordIsShownAndHidden() {
        run.start()
        run.waitFor(R.id.authFragment)
        // The input type expected while the password is visible.
        val visible = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // The eye image toggles: the first click shows the password, the second hides it.
        view<View>(R.id.avatar_image).performClick()
        assertEquals(visible, view<EditText>(R.id.email_edit).inputType)
        view<View>(R.id.avatar_image).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, view<EditText>(R.id.email_edit).inputType)
    }

    @Test
    fun theReminderIsConfirmedThenSent() {
        run.register("dan@example.com")
        run.start()
        run.waitFor(R.id.authFragment)
        type("dan@example.com", "")
        // The reminder link first asks for confirmation.
        view<View>(R.id.text).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The expected text, with the login filled into the string resource.
        val sent = run.activity.getString(R.string.password_sent_on_email, "dan@example.com")
        assertTrue(run.idleUntil { ShadowDialog.getShownDialogs().any { d ->
            d.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == sent } })
    }

    @Test
    fun theHiddenEuropeBoxAndTheServerListChooseTheServer() {
        val password = run.register("eve@example.com")
        run.start()
        run.waitFor(R.id.authFragment)
        // A long press on the title reveals the hidden checkbox.
        view<View>(R.id.form_title).performLongClick()
        val europe = view<CheckBox>(R.id.check)
        assertEquals(View.VISIBLE, europe.visibility)
        europe.isChecked = true
        // Checking the box writes a true value into the settings preferences.
        assertTrue(run.idleUntil { run.app.getSharedPreferences("settings_file", 0).all.containsValue(true) })
        // The list holds the server of the setting; choosing it points the app back at this machine.
        val servers = view<Spinner>(R.id.spinner)
        // Position 0 is reported straight to the spinner's listener; the login that follows
        // succeeds only if the app still reaches this run's server.
        servers.onItemSelectedListener!!.onItemSelected(servers, null, 0, 0)
        run.logIn("eve@example.com", password)
    }

    private fun next() {
        // The wizard's next button, then idling so the page change settles.
        view<View>(R.id.image).performClick()
        run.idleUntil { true }
    }

    /** The wizard's page at [position] (ViewPager2 adds each to the wizard as fragment "f" + position). */
    private fun page(position: Int): View = run.fragment.childFragmentManager.findFragmentByTag("f$position")!!.requireView()

    private fun fill(position: Int, id: Int, text: String) {
        page(position).findViewById<EditText>(id).setText(text)
        run.idleUntil { true }
    }

    private fun rows(position: Int): androidx.recyclerview.widget.RecyclerView {
        // Page 4 keeps its list as recycler_view, page 5 as recycler_view2.
        val list = page(position).findViewById<androidx.recyclerview.widget.RecyclerView>(
            if (position == 4) R.id.recycler_view else R.id.recycler_view2)
        run.idleUntil { list.childCount > 0 }
        return list
    }

    /**
     * Presses next and expects the toast raised by that page's check.
     */
    private fun toast(res: Int) {
        next()
        assertEquals(run.activity.getString(res), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registrationChecksEachPageAndOpensChessForTheNewCompany() {
        run.start()
        run.waitFor(R.id.authFragment)
        // The cancel button on the auth screen opens registration.
        view<View>(R.id.cancel_button).performClick()
        run.waitFor(R.id.registrationFragment)
        next() // welcome
        assertEquals(run.activity.getString(R.string.caption_registration),
            run.activity.findViewById<android.widget.TextView>(R.id.text_caption).text.toString())
        run.picture("registration")
        // Page 1 refuses text that is not an e-mail.
        fill(1, R.id.text_field, "not an e-mail")
        toast(R.string.error_enter_email)
        fill(1, R.id.text_field, "fay@example.com")
        next()
        toast(R.string.empty_name)
        fill(2, R.id.text_field2, "Fay")
        next()
        next() // create a new company
        val kinds = rows(4)
        // Five kinds of rent object to choose from.
        assertEquals(5, kinds.childCount)
        // Next with no kind ticked is refused.
        toast(R.string.empty_checked_object)
        // Ticks kinds 0 and 2.
        kinds.getChildAt(0).performClick()
        kinds.getChildAt(2).performClick()
        next()
        val amounts = rows(5)
        // One amount row for each ticked kind.
        assertEquals(2, amounts.childCount)
        ((amounts.getChildAt(0) as ViewGroup).getChildAt(1) as EditText).setText("2")
        ((amounts.getChildAt(1) as ViewGroup).getChildAt(1) as EditText).setText("3")
        next()
        toast(R.string.empty_name)
        fill(6, R.id.status_field, "Lake house")
        next()
        run.waitFor(R.id.chessFragment)
        // Amounts of 2 and 3 make 5 rent objects, so the calendar shows 5 cells.
        assertTrue(run.idleUntil { run.activity.findViewById<biz.fenrerel.fastcalendar.core.CellCalendarView>(R.id.cell_calendar)
            ?.calendarDriver?.cellsCount == 5 })
        val token = run.tokenOf("fay@example.com")
        assertEquals("Lake house", run.post("get_profile", emptyMap(), token).getAsJsonObject("result_data")["companyName"].asString)
        val objects = run.post("get_rent_objects", emptyMap(), token).getAsJsonArray("result_data")
        val (first, third) = listOf(0, 2).map { (kinds.getChildAt(it) as CheckBox).text }
        // Titles are the kind's label plus a count from 1 within each kind: two of the first kind,
        // then three of the third.
        assertEquals(listOf("$first 1", "$first 2", "$third 1", "$third 2", "$third 3"), objects.map { it.asJsonObject["title"].asString })
        // The device's push token reached the server for the new account.
        assertEquals(com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().result,
            run.server.state().pushTokenOf("fay@example.com"))
    }

    @Test
    fun anInvitedUserJoinsTheCompany() {
        run.register("gil@example.com")
        run.post("send_invite_to_user", mapOf("to_email" to "hal@example.com"), run.tokenOf("gil@example.com"))
        run.start()
        run.waitFor(R.id.authFragment)
        view<View>(R.id.cancel_button).performClick()
        run.waitFor(R.id.registrationFragment)
        // Fills fields through the view model rather than the pages' text boxes.
        val model = ViewModelProvider(run.activity)[RegistrationViewModel::class.java]
        next()
        model.login.value = "hal@example.com"
        next()
        model.userName.value = "Hal"
        next()
        // Choosing to join makes the app look up the invitation; the test waits until its id
        // arrives.
        view<View>(R.id.radioButton2).performClick()
        assertTrue(run.idleUntil { model.idInvitation.value != null })
        next()
        run.waitFor(R.id.chessFragment)
    }

    @Test
    fun leavingRegistrationLeavesNoPageRunning() {
        run.start()
        run.waitFor(R.id.authFragment)
        view<View>(R.id.cancel_button).performClick()
        run.waitFor(R.id.registrationFragment)
        next()
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.authFragment)
        // After going back, no wizard page fragment remains in the activity's fragment manager.
        assertTrue(run.activity.supportFragmentManager.fragments.none { it is PageFragment })
    }
}
