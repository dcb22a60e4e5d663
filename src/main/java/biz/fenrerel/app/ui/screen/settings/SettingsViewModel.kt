/*
 * Backs a settings screen with five observable boolean flags. Three of them (short booking,
 * calendar label, text direction) are read from and written to a local boolean preference store by
 * key. The two company booking bans are loaded and saved through use cases passed to runProcess.
 * Init injects dependencies first, then seeds the local flags and starts both ban loads. The local
 * setters write only the store, while the ban setters also refresh their flag from the use case
 * result.
 */
package biz.fenrerel.app.ui.screen.settings

import android.app.Application
import android.view.View
import app.payment.BooleanPreferenceStore
import sync.DataSyncSetting
import app.livedata.MutableValueSource
import app.settings.GetBanChangeOthersBookingsUseCase
import app.settings.GetBanOpenOthersBookingsUseCase
import app.settings.GetChessCellWidthDpInLandscapeUseCase
import app.settings.GetChessCellWidthDpInPortraitUseCase
import app.settings.SetBanChangeOthersBookingsUseCase
import app.settings.SetBanOpenOthersBookingsUseCase
import app.settings.SetChessCellWidthDpInLandscapeUseCase
import app.settings.SetChessCellWidthDpInPortraitUseCase
import biz.fenrerel.app.App
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.settings.CompanySettings
import javax.inject.Inject

class SettingsViewModel(application: Application) : BaseFragmentViewModel(application) {
    @Inject
    lateinit var settings: BooleanPreferenceStore

    @Inject
    lateinit var ssDataSyncSetting: DataSyncSetting

    @Inject
    lateinit var getChessCellWidthDpInPortraitUseCase: GetChessCellWidthDpInPortraitUseCase

    @Inject
    lateinit var getChessCellWidthDpInLandscapeUseCase: GetChessCellWidthDpInLandscapeUseCase

    @Inject
    lateinit var setChessCellWidthDpInLandscapeUseCase: SetChessCellWidthDpInLandscapeUseCase

    @Inject
    lateinit var setChessCellWidthDpInPortraitUseCase: SetChessCellWidthDpInPortraitUseCase

    @Inject
    lateinit var setBanOpenOthersBookingsUseCase: SetBanOpenOthersBookingsUseCase

    @Inject
    lateinit var setBanChangeOthersBookingsUseCase: SetBanChangeOthersBookingsUseCase

    @Inject
    lateinit var getBanOpenOthersBookingsUseCase: GetBanOpenOthersBookingsUseCase

    @Inject
    lateinit var getBanChangeOthersBookingsUseCase: GetBanChangeOthersBookingsUseCase

    /**
     * Every flag starts false. Init replaces the local ones at once, but the two ban flags stay
     * false until their load callbacks assign a result.
     */
    val isShortBooking = MutableValueSource<Boolean>(false)
    val isShowLabelOnCalendar = MutableValueSource<Boolean>(false)
    val isLeftTextDirection = MutableValueSource<Boolean>(false)
    val isBanOpenOthersBookings = MutableValueSource<Boolean>(false)
    val isBanChangeOthersBookings = MutableValueSource<Boolean>(false)

    init {
        // Must run before the reads below, because they use lateinit properties that would throw
        // UninitializedPropertyAccessException if still unset.
        this.domainComponent.inject(this)
        this.isShortBooking.value = this.isShortBookingStored()
        this.isShowLabelOnCalendar.value = this.isShowLabelOnCalendarStored()
        this.isLeftTextDirection.value = this.isLeftTextDirectionStored()
        this.loadBanOpenOthersBookings()
        this.loadBanChangeOthersBookings()
    }

    private fun loadBanChangeOthersBookings() {
        this.runProcess(
            {
                this.getBanChangeOthersBookingsUseCase.execute()
            },
            { result, _ -> this.isBanChangeOthersBookings.value = result.isBanChangeOthersBookings }
        )
    }

    private fun loadBanOpenOthersBookings() {
        this.runProcess(
            {
                this.getBanOpenOthersBookingsUseCase.execute()
            },
            { result, _ ->
                this.isBanOpenOthersBookings.value = result.isBanOpenOthersBookings
            }
        )
    }

    fun isLeftTextDirectionStored(): Boolean {
        val configuration = (this.getApplication<App>().resources).configuration
        // Defaults to left-to-right unless the system layout is right-to-left
        val systemValue = configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL
        // A stored value always wins. Only a missing key falls back to the layout default, so a
        // right-to-left device with nothing stored returns false.
        return this.settings.getBoolean("is_left_text_direction", systemValue)
    }

    fun isShortBookingStored(): Boolean {
        return this.settings.getBoolean("settings_short_order")
    }

    fun isShowLabelOnCalendarStored(): Boolean {
        // A missing key reads as true here, unlike the other two local flags.
        return this.settings.getBoolean("settings_show_label_on_calendar", true)
    }

    fun setBanChangeOthersBookings(value: Boolean) {
        this.runProcess(
            {
                // The new value goes in the first CompanySettings argument with the second fixed
                // at false. setBanOpenOthersBookings uses the opposite order.
                this.setBanChangeOthersBookingsUseCase.execute(CompanySettings(value, false))
            },
            { result, e ->
                if (e != null) {
                    this.showInfoMessage(e)
                }
                // Runs whether or not e was set, so after an error message the flag still takes
                // whatever the use case result holds.
                this.isBanChangeOthersBookings.value = result.isBanChangeOthersBookings
            }
        )
    }

    fun setBanOpenOthersBookings(value: Boolean) {
        this.runProcess(
            {
                this.setBanOpenOthersBookingsUseCase.execute(CompanySettings(false, value))
            },
            { result, e ->
                if (e != null) {
                    this.showInfoMessage(e)
                }
                // As with the change ban, the flag follows the returned result rather than the
                // requested value.
                this.isBanOpenOthersBookings.value = result.isBanOpenOthersBookings
            }
        )
    }

    fun setLeftTextDirection(value: Boolean) {
        // Only the store changes. isLeftTextDirection keeps its current value, because nothing
        // here writes it.
        this.settings.putBoolean("is_left_text_direction", value)
    }

    fun setShortBooking(value: Boolean) {
        this.settings.putBoolean("settings_short_order", value)
    }

    fun setShowLabelOnCalendar(value: Boolean) {
        this.settings.putBoolean("settings_show_label_on_calendar", value)
    }
}
