/*
 * Loads, deletes and sorts rent objects through use cases that are injected when the view model is
 * built, running each job through the base class's runProcess. Loading and deleting both end with
 * a fresh load whose list replaces the value of rentObjectListLiveData.
 */
package biz.fenrerel.app.ui.screen.rent_objects

import app.rentobjects.DelRentObjectsUseCase
import app.rentobjects.GetRentObjectsUseCase
import app.rentobjects.SortingRentObjectsUseCase
import android.app.Application
import androidx.lifecycle.MutableLiveData
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.rent_objects.ObjectsSortingInfo
import biz.fenrerel.domain.entity.rent_objects.RentObject
import javax.inject.Inject

class RentObjectListViewModel(application: Application)
    : BaseFragmentViewModel(application) {

    @Inject lateinit var getRentObjectsUseCase: GetRentObjectsUseCase
    @Inject lateinit var delRentObjectsUseCase: DelRentObjectsUseCase
    @Inject lateinit var sortingRentObjectsUseCase: SortingRentObjectsUseCase

    val rentObjectListLiveData = MutableLiveData<List<RentObject>>()

    init {
        // The lateinit use cases are set here, so injection must finish in init before any method
        // below reads them.
        domainComponent.inject(this)
    }


    fun getRentObjects() =
        runProcess( {
            getRentObjectsUseCase.invoke()
        }, { result, _ ->
            rentObjectListLiveData.value = result
        })


    // Deletes the given objects, then reloads the list
    fun delRentObjects(checkedItems: List<RentObject>) =
        runProcess(
            {
                delRentObjectsUseCase.invoke(checkedItems)
                // The block's last expression is its result, so the handler receives the reloaded
                // list rather than the delete outcome.
                getRentObjectsUseCase.invoke()
            },
            { result, _ ->
                rentObjectListLiveData.value = result
            }
        )



    /**
     * Only the work block is passed, so nothing is written to rentObjectListLiveData here.
     */
    fun sortingRentObjects(sortingInfo: ObjectsSortingInfo) =
        runProcess(
            { sortingRentObjectsUseCase.invoke(sortingInfo) },
        )

}
