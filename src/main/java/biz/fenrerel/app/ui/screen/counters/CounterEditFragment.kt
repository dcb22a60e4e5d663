/*
 * Shows a form of meter readings for one rented object and turns what the user typed into counter
 * records to save. onCreateView must run first: it builds the view model through ViewModelProvider
 * and gives it the fragment's event dispatcher. onViewCreated then fills the view model's
 * consistPack with a room spinner and five numeric fields, binds that pack to the ConsistView, and
 * only then calls init, which loads the rooms. The top bar's right button runs saveCounters, which
 * reads the fields back by ElementId, checks them and passes the non-empty readings with the
 * device's time-zone offset to the view model.
 */
package biz.fenrerel.app.ui.screen.counters

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ConsistScrollBinding
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.domain.entity.meter.CounterRecord
import app.dates.CalendarDate
import app.dates.DateSnapshot
import app.element.ElementId
import app.events.InboundAction
import form.EditTextMessage
import app.form.RentedObjectSpinner
import app.viewmodel.ViewModelFactory
import java.util.Calendar

class CounterEditFragment : BaseFragment(2132017170) {

    private lateinit var viewBinding: ConsistScrollBinding
    private lateinit var viewModel: CounterEditViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ConsistScrollBinding.inflate(layoutInflater)
        // ViewModelProvider returns the view model already kept for this fragment if one exists,
        // so the factory lambda runs only when none is stored yet.
        viewModel = ViewModelProvider(this, ViewModelFactory { CounterEditViewModel(requireActivity().application) }).get(CounterEditViewModel::class.java)
        viewModel.mainEventsDispatcher = mainEventsDispatcher
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarSelect.setupRightButton(false) { saveCounters() }
        topBarSelect.initCaption()

        val packCounters = viewModel.consistPack
        packCounters.add(RentedObjectSpinner(this.getString(R.string.counters_by_object), ElementId.RENTED_ROOM))
        // Each field starts with the text "0", and setCounterView limits it to number input before
        // appending it to the pack below the spinner.
        setCounterView(EditTextMessage(getString(R.string.electricity), ElementId.COUNTER_ELECTRICITY, "0", false, InboundAction.COUNTER_ELECTRICITY))
        setCounterView(EditTextMessage(getString(R.string.cold_water), ElementId.COUNTER_COLD_WATER, "0", false, InboundAction.COUNTER_COLD_WATER))
        setCounterView(EditTextMessage(getString(R.string.hot_water), ElementId.COUNTER_HOT_WATER, "0", false, InboundAction.COUNTER_HOT_WATER))
        setCounterView(EditTextMessage(getString(R.string.gas), ElementId.COUNTER_GAS, "0", false, InboundAction.COUNTER_GAS))
        setCounterView(EditTextMessage(getString(R.string.heating), ElementId.COUNTER_HEATING, "0", false, InboundAction.COUNTER_HEATING))

        val packCountersView: ConsistView = view.findViewById(R.id.consistView)
        packCountersView.setConsistPack(packCounters)

        // init runs after the pack is filled, so the mediator subscribes to a pack that already
        // holds the spinner and all five fields.
        viewModel.init()
    }

    private fun saveCounters() {
        // If no room has been selected yet, the records are built with room id -1.
        val roomId: Int = viewModel.room?.id ?: -1
        val currencyElectricity = viewModel.consistPack.get(ElementId.COUNTER_ELECTRICITY) as EditTextMessage
        val electricityValue = currencyElectricity.text
        val currencyGas = viewModel.consistPack.get(ElementId.COUNTER_GAS) as EditTextMessage
        val gasValue = currencyGas.text
        val currencyColdWater = viewModel.consistPack.get(ElementId.COUNTER_COLD_WATER) as EditTextMessage
        val coldWaterValue = currencyColdWater.text
        val currencyHotWater = viewModel.consistPack.get(ElementId.COUNTER_HOT_WATER) as EditTextMessage
        val hotWaterValue = currencyHotWater.text
        val currencyHeating = viewModel.consistPack.get(ElementId.COUNTER_HEATING) as EditTextMessage
        val heatingValue = currencyHeating.text
        val date = CalendarDate().toSnapshot()
        val enteredValues = listOf(electricityValue, gasValue, coldWaterValue, hotWaterValue, heatingValue)
        // Empty fields pass here and are skipped below, but any other text must parse as an Int.
        // For example, "12a" or "3000000000" gives null from toIntOrNull, so the save stops with a
        // toast and getCounter's parseInt never sees that text.
        if (enteredValues.any { !it.isNullOrEmpty() && it.toIntOrNull() == null }) {
            showToast(getString(R.string.fill_meter_reading))
            return
        }
        val counterRecordList = ArrayList<CounterRecord>()
        // Readings map to counter types 1 to 5 in the order electricity, gas, cold water, hot
        // water, heating, which differs from the order the fields appear on screen.
        if (electricityValue != null && electricityValue.isNotEmpty()) counterRecordList.add(getCounter(roomId, 1, date, electricityValue))
        if (gasValue != null && gasValue.isNotEmpty()) counterRecordList.add(getCounter(roomId, 2, date, gasValue))
        if (coldWaterValue != null && coldWaterValue.isNotEmpty()) counterRecordList.add(getCounter(roomId, 3, date, coldWaterValue))
        if (hotWaterValue != null && hotWaterValue.isNotEmpty()) counterRecordList.add(getCounter(roomId, 4, date, hotWaterValue))
        if (heatingValue != null && heatingValue.isNotEmpty()) counterRecordList.add(getCounter(roomId, 5, date, heatingValue))
        val currentTimeZone = Calendar.getInstance()
        // rawOffset is the zone's standard offset from UTC in milliseconds, without daylight
        // saving. If all five fields are empty, nothing is saved and the same toast is shown.
        if (counterRecordList.size > 0) viewModel.saveCounters(counterRecordList, currentTimeZone.timeZone.rawOffset)
        else showToast(getString(R.string.fill_meter_reading))

    }

    private fun testIdElement(consistPack: ConsistViewElement) {
        consistPack.id()
    }


    private fun getCounter(roomId: Int, typeCounter: Int, date: DateSnapshot, value: String): CounterRecord {
        // The value must be a decimal integer string that fits an Int, which saveCounters checks first.
        return CounterRecord(-1, roomId, typeCounter, 0, date, Integer.parseInt(value), "")
    }

    private fun setCounterView(currencyView: EditTextMessage) {
        currencyView.setInputType(InputType.TYPE_CLASS_NUMBER)
        viewModel.consistPack.add(currencyView)
    }
}
