/*
 * Builds a BookingState for showing one rent object's calendar over a day period, without loading
 * any booking. Only the cached rent objects are read. They become selectable items with the
 * requested one selected, and the state is filled with fixed constructor values, the period and
 * empty calendar options.
 */
package booking.facade

import app.rentobjects.GetRentObjectsCacheUseCase
import app.booking.model.BookingState
import app.booking.model.CalendarOptions
import app.booking.model.RentedObject
import app.booking.model.RentObjectsProvider
import app.booking.model.RoomItemCollector
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.rent_objects.toRentedObjectItem

class GetRentObjectCalendarUseCase(private val getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase) {

    suspend fun loadRentObjectCalendar(
        periodStart: Int,
        periodEnd: Int,
        rentObjectId: Int
    ): UseCaseResult<BookingState?> {

        val result = getRentObjectsCacheUseCase()

        if (result.status != UseCaseResult.Status.SUCCESS) {
            return UseCaseResult(
                status = result.status,
                message = result.message
            )
        } else {

            val rentObjects = result.data

            val roomItemCollector = RoomItemCollector()

            // A null cache list gives an empty provider. An id that matches no rent object leaves
            // nothing selected, but a state is still returned.
            val rentedObjectsList: List<RentedObject> = rentObjects?.map { rentObject ->
                val rentedObjectItem = rentObject.toRentedObjectItem()
                // Mark the requested rent object
                if (rentObject.id == rentObjectId) {
                    roomItemCollector.select(rentedObjectItem)
                }
                rentedObjectItem
            } ?: emptyList()

            // The first, third and fourth arguments are fixed constants. Only the rent object id
            // and the provider come from the inputs.
            val resultState = BookingState(
                -1,
                rentObjectId,
                0,
                1,
                RentObjectsProvider(rentedObjectsList, roomItemCollector)
            ).apply {
                this.dateDaysStart = periodStart
                this.dateDaysEnd = periodEnd
                nutritionState = CalendarOptions(null, null, null)
            }
            return UseCaseResult(
                data = resultState,
                status = UseCaseResult.Status.SUCCESS
            )
        }
    }
}
