/*
 * Shows TariffsListDialog in a bare FragmentActivity with a TariffList built from two flags and
 * some tariffs, and records what its listener receives. The flags decide whether the card checkbox
 * is shown and checked and whether its answer is reported. The selection lives in each Tariff's
 * selected field, which the adapter updates when a row's radio button is tapped. The assign button
 * reports the selected tariff together with the checkbox answer and does nothing when no tariff is
 * selected. Cancel calls onCancel.
 */
package biz.fenrerel.app.ui.screen._dialogs

import android.app.Application
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.R
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.entity.tariff.TariffList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TariffsListDialogTest {
    /**
     * Every onSelectedTariff call, as the tariff and its card answer.
     */
    private val calls = mutableListOf<Pair<Tariff?, Boolean?>>()
    private var cancels = 0
    private val listener = object : TariffsListDialog.OnTariffsActionsListener {
        override fun onSelectedTariff(tariff: Tariff?, IsCardRussian: Boolean?) { calls += tariff to IsCardRussian }
        override fun onCancel() { cancels++ }
    }

    private fun show(isRussianPay: Boolean?, isNearRussianUser: Boolean?, vararg tariffs: Tariff): TariffsListDialog {
        // A new activity for each dialog; setup() takes it up to resumed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TariffsListDialog("Tariffs", listener, TariffList(isRussianPay, isNearRussianUser, tariffs.toList()))
        dialog.show(activity.supportFragmentManager, "tariffs")
        // Runs the show transaction at once, so requireView works right after.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    private fun TariffsListDialog.click(id: Int) = requireView().findViewById<View>(id).performClick()
    private fun TariffsListDialog.card() = requireView().findViewById<CheckBox>(R.id.chk_is_card_russian)

    @Test
    fun choosesOneTariffAndReportsTheCardCheckbox() {
        val month = Tariff(1, "m", "Month", "30 days", 1)
        val year = Tariff(2, "y", "Year", "365 days", 0)
        val dialog = show(true, true, month, year)
        assertEquals("Tariffs", dialog.requireView().findViewById<TextView>(R.id.txtDialogTitle).text)
        assertTrue(dialog.card().isChecked)

        // Tapping the second row's radio button moves the single selection to it.
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerTariffs)
        // Binds a fresh holder to position 1 directly instead of looking for a laid-out row.
        val holder = dialog.tariffsListAdapter.onCreateViewHolder(recycler, 0)
        dialog.tariffsListAdapter.onBindViewHolder(holder, 1)
        holder.itemView.findViewById<RadioButton>(R.id.radTariffSelected).performClick()
        // selected is 1 for the chosen tariff and 0 for the others: month drops from 1 to 0.
        assertEquals(listOf(0, 1), listOf(month.selected, year.selected))

        dialog.card().isChecked = false
        dialog.click(R.id.assignTariffButton)
        // The unchecked box is reported as false along with the year tariff.
        assertEquals(listOf(year to false), calls)
    }

    @Test
    fun cardCheckboxFollowsTheListFlags() {
        // Away from Russia the box is hidden and unchecked, even when Russian pay is on.
        val far = show(true, false, Tariff(1, "m", "Month", "", 1))
        assertEquals(View.GONE, far.card().visibility)
        assertFalse(far.card().isChecked)
        far.click(R.id.assignTariffButton)
        // No isRussianPay flag: no checkbox answer; a missing isNearRussianUser shows the box.
        val unknown = show(null, null, Tariff(1, "m", "Month", "", 1))
        assertEquals(View.VISIBLE, unknown.card().visibility)
        unknown.card().isChecked = true
        unknown.click(R.id.assignTariffButton)
        // The first dialog reports false though its box was hidden; the second reports null though
        // its box was checked.
        assertEquals(listOf(false, null), calls.map { it.second })
    }

    @Test
    fun noSelectionKeepsTheDialogOpenAndCancelReportsIt() {
        val dialog = show(true, true, Tariff(1, "m", "Month", "", 0))
        dialog.click(R.id.assignTariffButton)
        assertTrue(calls.isEmpty())
        // With nothing selected, assign neither reports nor dismisses the dialog.
        assertTrue(dialog.isAdded)
        dialog.click(R.id.cancelTariffButton)
        assertEquals(1, cancels)
        assertNull(calls.firstOrNull())
    }

    @Test
    fun aDialogOpenWhenTheActivityIsRecreatedClosesInsteadOfCrashing() {
        // Kept as the controller so the activity can be recreated.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        TariffsListDialog("Tariffs", listener, TariffList(true, true, listOf(Tariff(1, "m", "Month", "", 0))))
            .show(activity.get().supportFragmentManager, "tariffs")
        activity.get().supportFragmentManager.executePendingTransactions()
        activity.recreate()
        activity.get().supportFragmentManager.executePendingTransactions()
        // After recreation no fragment with this tag remains.
        assertNull(activity.get().supportFragmentManager.findFragmentByTag("tariffs"))
    }
}
