/*
 * Loads the full booking list and pairs each booking with its cached rent object. It follows the
 * same steps as GetBookingDaysUseCase, but uses the GET_LIST_FULL_BOOKING action with no
 * parameters.
 */
package booking.facade

import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking.Booking
import app.booking.api.ApiAction
import app.rentobjects.GetRentObjectsCacheUseCase
import app.booking.model.BookingItem2
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.booking.toBookingItem

class GetFullBookingListUseCase(
    private val dataManager: RensaLiaRepository<Booking>,
    private val getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase,
) {

    suspend fun loadFullBookings(): UseCaseResult<List<BookingItem2>?> {

        // The cache status is ignored. When its data is null, each booking is converted with a
        // null rent object.
        val rentObjectsResult = getRentObjectsCacheUseCase()

        val rentObjects = rentObjectsResult.data

        val result = dataManager.requestToList(ApiAction.GET_LIST_FULL_BOOKING, EmptyParams, null)

        if (result.status == UseCaseResult.Status.SUCCESS) {
            val data = result.data
            val resultList = data?.map { booking ->
                val rentObject = rentObjects?.firstOrNull { it.id == booking.idRoom }
                booking.toBookingItem(rentObject)
            }
            return UseCaseResult(
                data = resultList,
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
