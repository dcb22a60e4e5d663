package app.rentobjects

import actions.RentObjectAction
import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.rent_objects.RentObject

/**
 * Loads the rent objects afresh; the answer also replaces the data manager's cache.
 */
class GetRentObjectsUseCase(private val dataManager: RensaLiaRepository<RentObject>) {

    suspend operator fun invoke(): UseCaseResult<List<RentObject>> =
        dataManager.requestToList(RentObjectAction.GET_RENT_OBJECTS, EmptyParams, null, force = true)
}
