/*
 * Loads and saves RensaLia records through injected use cases, each run inside runProcess. Loaded
 * lists go into a value source that starts empty, and the fragment sees it only as a
 * LiveDataWrapper.
 */
package biz.fenrerel.app.ui.screen.booking_source

import android.app.Application
import app.rensalia.data.RensaLiaAdder
import app.rensalia.data.RensaLiaListLoader
import app.rensalia.data.RensaLiaUpdater
import app.livedata.LiveDataWrapper
import app.livedata.MutableValueSource
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.booking_source.RensaLia
import javax.inject.Inject

class RensaLiaViewModel (app: Application): BaseFragmentViewModel(app) {

    @Inject
    lateinit var newRensaLia: RensaLiaAdder
    @Inject
    lateinit var updRensaLia: RensaLiaUpdater
    @Inject
    lateinit var getRensaLiaListUseCase: RensaLiaListLoader

    private val _rensaLiaListLiveData = MutableValueSource<List<RensaLia>>(emptyList())
    val rensaLiaListLiveData get() = _rensaLiaListLiveData as LiveDataWrapper<List<RensaLia>>

    /**
     * Injection runs while the object is constructed, so the lateinit use cases are set before any
     * method call.
     */
    init { domainComponent.inject(this) }

    fun getDataList() = runProcess(
        { getRensaLiaListUseCase.loadBookingSources() },
        { result: List<RensaLia>, _: String? -> _rensaLiaListLiveData.set(result) }
    )

    /**
     * The success callback ignores the result, so the list is not reloaded here.
     */
    fun saveRensaLia(rensaLia: RensaLia) =
        runProcess({
                // An id of -1 means not yet stored and is added; any other id updates.
                if (rensaLia.id == -1) {
                    newRensaLia.addRensaLia(rensaLia)
                } else {
                    updRensaLia.updateRensaLia(rensaLia)
                }
            }, { _ : RensaLia, _ : String? ->
                // Do nothing //
            })

}
