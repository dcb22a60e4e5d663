/*
 * Holds tariff info for a screen in Compose state, which stays null until getTariffsInfo passes
 * the fetch to runProcess and its finish callback stores the result.
 */
package biz.fenrerel.app.ui.screen.subscribes

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.tariffs.FetchTariffsUseCase
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.tariff.TariffsInfo
import javax.inject.Inject

class TariffInfoViewModel(application: Application) : BaseFragmentViewModel(application) {

    @Inject
    lateinit var getTariffsInfoUseCase: FetchTariffsUseCase

    /**
     * The private mutable state backs the read-only featuresState, so only this class changes what
     * the UI observes.
     */
    private val _featuresState = mutableStateOf<TariffsInfo?>(null)
    val featuresState: State<TariffsInfo?> = _featuresState

    init {
        domainComponent.inject(this)
    }

    fun getTariffsInfo() {
        runProcess(
            processStart = {getTariffsInfoUseCase.fetchTariffs()},
            processFinish = { message, _ -> _featuresState.value = message }
        )
    }
}
