/*
 * Loads the counter list for the counter screen. The report builder injected in init runs on the
 * IO dispatcher, and a successful result is posted to countersListLiveData.
 */
package biz.fenrerel.app.ui.screen.counters

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.counters2.CountersReportBuilder
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.meter.CounterData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CounterListViewModel(application: Application) : BaseFragmentViewModel(application) {
    @Inject
    lateinit var getCountersListUseCase: CountersReportBuilder
    val countersListLiveData = MutableLiveData<List<CounterData>>()

    init {
        // Injection runs in init so getCountersListUseCase is set before getCountersList can be
        // called.
        domainComponent.inject(this)
    }

    fun getCountersList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = getCountersListUseCase.buildReport()
            // Other statuses post nothing, so observers keep the last list.
            if (result.status == UseCaseResult.Status.SUCCESS) {
                // postValue is used because this runs off the main thread.
                countersListLiveData.postValue(result.data)
            }
        }
    }

}
