/*
 * Holds the counter form's state: the pack of form elements, the selected room and the injected
 * use cases. The mediator callback set up in the constructor stores the room whenever a
 * SET_RENTED_ROOM event arrives. init subscribes the mediator to the pack, loads the cached rent
 * objects, selects the first one and hands the list with its selection back through the mediator.
 * saveCounters passes the records and offset to the save use case.
 */
package biz.fenrerel.app.ui.screen.counters

import android.app.Application
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.domain.entity.meter.CounterRecord
import biz.fenrerel.domain.entity.rent_objects.toRentedObjectItem
import app.counters2.CounterRecordsLoader
import app.events.EventType
import javax.inject.Inject
import app.booking.model.RentObjectsProvider
import app.booking.model.RentedObject
import app.booking.model.RoomItemCollector
import app.rentobjects.GetRentObjectsCacheUseCase

class CounterEditViewModel(application: Application) : BaseFragmentViewModel(application) {
    val consistPack: AndroidConsistPack = AndroidConsistPack()
    private val counterMediator: CounterMediator
    var room: RentedObject? = null

    @Inject
    lateinit var getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase

    @Inject
    lateinit var saveCountersUseCase: CounterRecordsLoader

    init {
        counterMediator = CounterMediator { eventType, data ->
            if (eventType == EventType.SET_RENTED_ROOM) room = data as RentedObject
        }
        // Injection runs in the constructor, so both lateinit use cases are set before init or
        // saveCounters can touch them.
        domainComponent.inject(this)
    }

    fun init() {
        counterMediator.subscribe(consistPack)
        runProcess({ getRentObjectsCacheUseCase() }, { rentObjects, _ ->
            val collector = RoomItemCollector()
            val roomItems = rentObjects.map { it.toRentedObjectItem() }
            // With an empty list nothing is selected and room keeps its earlier value.
            roomItems.firstOrNull()?.let { collector.select(it); room = it }
            counterMediator.updateRentObjects(RentObjectsProvider(roomItems, collector))
        })
    }

    fun saveCounters(counters: List<CounterRecord>, timeZoneOffset: Int) {
        runProcess({ saveCountersUseCase.loadCounters(counters, timeZoneOffset) })
    }
}
