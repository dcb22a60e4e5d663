/*
 * Exercises the clients list and the client card through the running app under Robolectric. Each
 * test signs in with the shared AppRun and navigates from the chess screen with a navigation
 * action. It then waits until the fragment's views show the expected data, taps views, and checks
 * either the navigation destination or the intent that the tap started. The AppRun is created with
 * the test instance and closed after every test.
 */
package biz.fenrerel.app.ui.screen.clients

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.AppRun
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen.all
import biz.fenrerel.app.ui.screen.idleTicking
import biz.fenrerel.app.ui.screen.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClientsJobsTest {
    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * Both screens are checked against the same clients caption, read from the activity's caption
     * view rather than from the fragment.
     */
    private fun caption() = run.activity.findViewById<TextView>(R.id.text_caption).text.toString()

    @Test
    fun listShowsTheViewModelsClientsAndATapOpensTheCard() {
        run.signedIn()
        run.open(R.id.action_ChessFragment_to_clients_list, R.id.clientsListFragment)
        val list = run.fragment.requireView().findViewById<RecyclerView>(R.id.fab_recycler_view)
        // The rows fill asynchronously, so the test idles until the row texts include both names;
        // containsAll ignores order and any extra rows.
        assertTrue(run.idleUntil { list.all<TextView>().map { it.text.toString() }.containsAll(listOf("Boris", "Vera")) })
        assertEquals(run.activity.getString(R.string.caption_clients), caption())
        run.picture("clients")
        // Adapter position 1 is the second row. findViewHolderForAdapterPosition returns null for
        // rows that are not laid out, so this relies on the wait above having shown the list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(run.idleTicking { run.nav.currentDestination?.id == R.id.clientEditFragment })
    }

    @Test
    fun theCardCallsTheClientAndSendsAMessage() {
        run.signedIn()
        run.open(R.id.action_ChessFragment_to_clientEditFragment, R.id.clientEditFragment)
        val card = run.fragment.requireView()
        // The card is ready once it holds two EditText fields; the last of them is the phone field
        // filled below.
        assertTrue(run.idleUntil { card.all<EditText>().size == 2 })
        assertEquals(run.activity.getString(R.string.caption_clients), caption())
        run.picture("client-card")
        card.all<EditText>().last().setText("+70000000002")
        card.all<android.view.View>().last { it.id == R.id.but_field_phone_call }.performClick()
        run.idleUntil { true }
        // Robolectric's nextStartedActivity removes the intent it returns, so the read after the
        // message button gets the SMS intent and not the call again.
        val call = shadowOf(run.app).nextStartedActivity
        assertEquals("tel:+70000000002", call.dataString)
        card.all<android.view.View>().last { it.id == R.id.but_field_send_message }.performClick()
        run.idleUntil { true }
        val message = shadowOf(run.app).nextStartedActivity
        // Comparing one list gives a single failure that shows the action, the address and the
        // body together.
        assertEquals(listOf(Intent.ACTION_SENDTO, "smsto:+70000000002", "Hello!!!"),
            listOf(message.action, message.dataString, message.getStringExtra("sms_body")))
    }
}
