/*
 * Shows a tariff choice dialog with a title, a list of tariffs, a card checkbox and two buttons.
 * The adapter reads the dialog's own data list, which setTariffs fills from the TariffList once
 * the views exist. A row click marks that Tariff as selected on the object itself, and these are
 * the same objects the TariffList holds. Confirm dismisses the dialog and passes the selected
 * tariff and the checkbox state to the caller's listener. Cancel dismisses it and calls onCancel.
 */
package biz.fenrerel.app.ui.screen._dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.R
import biz.fenrerel.domain.entity.tariff.Tariff
import biz.fenrerel.domain.entity.tariff.TariffList

class TariffsListDialog(val message: String, private val onTariffsActionsListener: OnTariffsActionsListener,
                        private val tariffs: TariffList
) : DialogFragment() {
    /**
     * Android makes a dialog again by this constructor after the activity is recreated; the
     * listener and the list are not kept, so that copy closes at once.
     */
    constructor() : this("", object : OnTariffsActionsListener {
        // A no-op listener, so the recreated copy can build and then dismiss without a null check.
        override fun onSelectedTariff(tariff: Tariff?, IsCardRussian: Boolean?) = Unit
        override fun onCancel() = Unit
    }, TariffList(null, null, emptyList()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The adapter holds this same list object, so any change made here appears after a notify
     * call.
     */
    val data: MutableList<Tariff> = ArrayList()
    val tariffsListAdapter = TariffsListAdapter(data)
    /**
     * Set in onViewCreated; setTariffs reads it, so setTariffs must run after the lookup at 116.
     */
    private lateinit var chkIsCardRussian: CheckBox

    interface OnTariffsActionsListener {
        /**
         * IsCardRussian is null when the TariffList has no isRussianPay value; otherwise it is the
         * checkbox state.
         */
        fun onSelectedTariff(tariff: Tariff?, IsCardRussian: Boolean?)
        fun onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_tariff_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogTitle = view.findViewById<TextView>(R.id.txtDialogTitle)
        dialogTitle.text = message
        tariffsListAdapter.onActionsListener = object : TariffsListAdapter.OnActionsListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSelectedTariff(tariff: Tariff) {
                // Keeps at most one tariff with selected set to 1. The full notify is needed
                // because rows other than the clicked one must uncheck their radio buttons.
                for (currTariff in data) {
                    if (currTariff != tariff) {
                        currTariff.selected = 0
                    }
                }
                tariff.selected = 1
                tariffsListAdapter.notifyDataSetChanged()
            }
        }
        chkIsCardRussian = view.findViewById(R.id.chk_is_card_russian)
        val recycler = view.findViewById<RecyclerView>(R.id.recyclerTariffs)
        recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recycler.adapter = tariffsListAdapter
        val cancelButton = view.findViewById<TextView>(R.id.cancelTariffButton)
        // The dialog is dismissed before the caller is told, in both buttons.
        cancelButton.setOnClickListener {
            dismiss()
            onTariffsActionsListener.onCancel()
        }
        val assignButton = view.findViewById<TextView>(R.id.assignTariffButton)
        assignButton.setOnClickListener {
            val tariff = getSelectedTariff()
            // With nothing selected, the dialog stays open and a centered short toast is shown.
            if (tariff != null) {
                dismiss()
                val IsRussianPay: Boolean? =
                    if (tariffs.isRussianPay != null) chkIsCardRussian.isChecked() else null
                onTariffsActionsListener.onSelectedTariff(tariff, IsRussianPay)
            } else {
                val duration = Toast.LENGTH_SHORT
                val toast = Toast.makeText(context, R.string.not_selected_tariff, duration)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        setTariffs()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setTariffs() {
        // A missing isNearRussianUser counts as true, so the checkbox is shown.
        val IsNearRussianUser: Boolean = if (tariffs.isNearRussianUser != null) tariffs.isNearRussianUser!! else true
        chkIsCardRussian.visibility = if (IsNearRussianUser) View.VISIBLE else View.GONE
        // The initial check is isRussianPay only when the box is visible and the value exists. If
        // the box is hidden it is always unchecked, so it cannot send a stale true.
        val IsRussianPay: Boolean = if (chkIsCardRussian.visibility == View.VISIBLE && tariffs.isRussianPay != null) tariffs.isRussianPay!! else false
        chkIsCardRussian.isChecked = IsRussianPay
        // Replaces the contents rather than appending. Tariffs that already have selected set to 1
        // appear checked.
        data.clear()
        data.addAll(tariffs.tariffs)
        tariffsListAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the first tariff with selected set to 1, in list order, or null when none is
     * selected or the list is empty.
     */
    private fun getSelectedTariff(): Tariff? {
        for (tariff in data) {
            if (tariff.selected == 1) {
                return tariff
            }
        }
        return null
    }
}
