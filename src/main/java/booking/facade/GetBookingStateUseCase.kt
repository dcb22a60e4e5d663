/*
 * Builds the editing state for one booking. It reads the cached rent objects, loads the booking by
 * id, turns every rent object into a selectable item, and marks the item that the booking's room
 * id points to. It then converts the booking into a BookingState that carries that list and
 * selection. A failed cache read stops the work before the booking is requested.
 */
package booking.facade

import app.rentobjects.GetRentObjectsCacheUseCase
import app.booking.model.BookingState
import app.booking.model.RentedObject
import app.booking.model.RentObjectsProvider
import app.booking.model.RoomItemCollector
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.booking.toState
import biz.fenrerel.domain.entity.rent_objects.toRentedObjectItem

class GetBookingStateUseCase(
    private val getBookingByIdUseCase: GetBookingByIdUseCase,
    private val getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase,
) {

    suspend fun loadBookingState(bookingId: Int): UseCaseResult<BookingState?> {

        val rentObjectsResult = getRentObjectsCacheUseCase()

        if (rentObjectsResult.status != UseCaseResult.Status.SUCCESS) {
            return UseCaseResult(
                status = rentObjectsResult.status,
                message = rentObjectsResult.message
            )
        }

        val result = getBookingByIdUseCase.loadBookingById(bookingId)

        if (result.status == UseCaseResult.Status.SUCCESS) {
            val rentObjects = rentObjectsResult.data

            val data = result.data

            // Stays null when the booking request succeeds without data, so callers can get
            // SUCCESS with a null state.
            var resultState: BookingState? = null

            if (data != null) {
                val roomItemCollector = RoomItemCollector()

                // A null cache list gives an empty provider. Each rent object whose id equals
                // idRoom is passed to select, so duplicate ids select more than once.
                val rentedObjectsList: List<RentedObject> = rentObjects?.map { rentObject ->
                    val rentedObjectItem = rentObject.toRentedObjectItem()
                    // Mark the rent object the booking belongs to
                    if (rentObject.id == data.idRoom) {
                        roomItemCollector.select(rentedObjectItem)
                    }
                    rentedObjectItem
                } ?: emptyList()

                resultState = data.toState(RentObjectsProvider(rentedObjectsList, roomItemCollector))

            }
            return UseCaseResult(
                data = resultState,
                status = UseCaseResult.Status.SUCCESS
            )
        } else {
            return UseCaseResult(
                status = result.status,
                message = result.message
            )
        }

    }
}
