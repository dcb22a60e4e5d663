/*
 * Fetches a single rent object by id through the data manager, passing null as the last argument.
 */
package app.rentobjects

import actions.RentObjectAction
import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.rent_objects.RentObject
import params.RentObjectParams

class GetRentObjectByIdUseCase(private val dataManager: RensaLiaRepository<RentObject>) {

    suspend operator fun invoke(id: Int): UseCaseResult<RentObject> =
        dataManager.requestToSingle(RentObjectAction.GET_RENT_OBJECT_BY_ID, RentObjectParams.RentObjectById(id), null)
}
