/*
 * Shows the settings screen as a scrolling list of form elements and writes each user change
 * straight to the view model. The fragment creates the binding and view model in onCreateView, and
 * builds the elements in onViewCreated through initConsistPack. Each change on a switch, width box
 * or action runs a callback into the view model. Observers on the view model's switch values push
 * stored values back into the switches and redraw the list.
 */
package biz.fenrerel.app.ui.screen.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.R
import app.element.ElementType
import app.form.ActionTextField
import app.form.SwitchElement2
import app.ui.binding.ConsistScrollBinding
import app.viewmodel.ViewModelFactory
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen._base.BaseFragment
import dalrelio.DalreLioBox

/**
 * Passes the settings title string resource to BaseFragment.
 */
class SettingsFragment : BaseFragment(R.string.settings_item_text) {
    /**
     * Created once per fragment instance and reused each time the view is rebuilt.
     */
    private val consistPack = AndroidConsistPack()

    /**
     * Both lateinit fields are assigned in onCreateView, so initConsistPack may only run after it.
     */
    private lateinit var viewModel: SettingsViewModel
    private lateinit var binding: ConsistScrollBinding

    private fun initConsistPack() {
        // Clears elements left from an earlier view of this fragment, so a rebuilt view does not
        // show each element twice.
        consistPack.removeAll()
        val conRentalCard = binding.consistView

        // The switch's listener casts the new value to Boolean, so it assumes the element only
        // reports Boolean values.
        val switchBox = SwitchElement2(getString(R.string.caption_setting_calendar_click),
            ElementType.SWITCH, getString(R.string.caption_setting_fast_booking_on), true, getString(R.string.caption_setting_fast_booking_off),false, false, object: SwitchElement2.ValueChangeListener {
                override fun onChangeValue(value: Any?) {
                    viewModel.setShortBooking(value as Boolean)
                }
            })
        consistPack.add(switchBox)

        val switchBoxOpenOtherBookings = SwitchElement2(getString(R.string.users_ban_open_other_peoples_bookings),
            ElementType.SWITCH_OPEN_OTHER_BOOKINGS, getString(R.string.caption_setting_fast_booking_on), true, getString(R.string.caption_setting_fast_booking_off),false, false, object: SwitchElement2.ValueChangeListener {
                override fun onChangeValue(value: Any?) {
                    viewModel.setBanOpenOthersBookings(value as Boolean)
                }
            })
        consistPack.add(switchBoxOpenOtherBookings)

        val switchBoxChangeOtherBookings = SwitchElement2(getString(R.string.users_ban_change_other_peoples_bookings),
            ElementType.SWITCH_CHANGE_OTHER_BOOKINGS, getString(R.string.caption_setting_fast_booking_on), true, getString(R.string.caption_setting_fast_booking_off),false, false, object: SwitchElement2.ValueChangeListener {
                override fun onChangeValue(value: Any?) {
                    viewModel.setBanChangeOthersBookings(value as Boolean)
                }
            })
        consistPack.add(switchBoxChangeOtherBookings)

        val switchBoxShowLabelOnCalendar = SwitchElement2(getString(R.string.show_label_on_calendar),
            ElementType.SWITCH_SHOW_LABEL_ON_CALENDAR, getString(R.string.caption_setting_fast_booking_on), true, getString(R.string.caption_setting_fast_booking_off),false, false, listener = object: SwitchElement2.ValueChangeListener {
                override fun onChangeValue(value: Any?) {
                    viewModel.setShowLabelOnCalendar(value as Boolean)
                }
            },extraCaption =  getString(R.string.read_more))
        consistPack.add(switchBoxShowLabelOnCalendar)

        // Here the right-hand label goes with false and the left-hand label with true, which
        // matches setLeftTextDirection taking true for left.
        val switchBoxLeftTextDirection = SwitchElement2(getString(R.string.side_text_direction_on_calendar),
            ElementType.SWITCH_SIDE_TEXT_DIRECTION, getString(R.string.on_right), false, getString(R.string.on_left),true, false, listener = object: SwitchElement2.ValueChangeListener {
                override fun onChangeValue(value: Any?) {
                    viewModel.setLeftTextDirection(value as Boolean)
                }
            },extraCaption =  getString(R.string.read_more))
        consistPack.add(switchBoxLeftTextDirection)

        // Both width boxes share ElementType.CHESS_CELL_WIDTH and differ only by caption. Edits go
        // through the set use case.
        val chessCellWidthInPortrait = DalreLioBox("Portrait", ElementType.CHESS_CELL_WIDTH, 20, 50,
            changeValueCallback = {
                viewModel.setChessCellWidthDpInPortraitUseCase.execute(it)
            })
        // Loads the stored width once with the get use case; unlike the switches, this value has
        // no observer.
        chessCellWidthInPortrait.link(viewModel.getChessCellWidthDpInPortraitUseCase.execute())
        consistPack.add(chessCellWidthInPortrait)

        val chessCellWidthInLandscape = DalreLioBox("Landscape", ElementType.CHESS_CELL_WIDTH, 20, 50,
            changeValueCallback = {
                viewModel.setChessCellWidthDpInLandscapeUseCase.execute(it)
            })
        chessCellWidthInLandscape.link(viewModel.getChessCellWidthDpInLandscapeUseCase.execute())
        consistPack.add(chessCellWidthInLandscape)

        // The click starts an external ACTION_VIEW activity for the privacy policy page.
        val privacyPoliceAction = ActionTextField(getString(R.string.other), ElementType.PRIVACY_POLICY, ElementType.PRIVACY_POLICY,
            onClick = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy_policy")))
            }
        )
        consistPack.add(privacyPoliceAction)

        // Hands the list to the view only after every element has been added.
        conRentalCard.setConsistPack(consistPack)

        // Keep the switches in sync with the stored settings
        viewModel.isShortBooking.observe {
            // Each emission updates the element and then redraws the whole list, because setValue
            // alone does not redraw it.
            switchBox.setValue(it)
            conRentalCard.refresh()
        }

        viewModel.isShowLabelOnCalendar.observe {
            switchBoxShowLabelOnCalendar.setValue(it)
            conRentalCard.refresh()
        }

        viewModel.isLeftTextDirection.observe {
            switchBoxLeftTextDirection.setValue(it)
            conRentalCard.refresh()
        }

        viewModel.isBanOpenOthersBookings.observe {
            switchBoxOpenOtherBookings.setValue(it)
            conRentalCard.refresh()
        }

        viewModel.isBanChangeOthersBookings.observe {
            switchBoxChangeOtherBookings.setValue(it)
            conRentalCard.refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without a parent, and binding.root is returned as the fragment's view.
        binding = ConsistScrollBinding.inflate(layoutInflater)

        // Scoped to this fragment, so the factory lambda runs only when no stored
        // SettingsViewModel exists yet.
        viewModel = ViewModelProvider(this, ViewModelFactory {
            SettingsViewModel(requireActivity().application)
        } )[SettingsViewModel::class.java]

        // Assigned on every view creation, so a kept view model always gets the dispatcher from
        // the current fragment's base class.
        viewModel.mainEventsDispatcher = mainEventsDispatcher

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBarSelect.setupRightButton(true)
        topBarSelect.initCaption()

        // Runs after the top bar setup, once the view model and binding from onCreateView are in
        // place.
        initConsistPack()
    }
}
