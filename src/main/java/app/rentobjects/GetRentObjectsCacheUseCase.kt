package app.rentobjects

import actions.RentObjectAction
import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity._base.EmptyParams
import biz.fenrerel.domain.entity.rent_objects.RentObject

/**
 * The rent objects from the data manager's cache, loaded on first use.
 */
class GetRentObjectsCacheUseCase(private val dataManager: RensaLiaRepository<RentObject>) {

    suspend operator fun invoke(): UseCaseResult<List<RentObject>> =
        dataManager.requestToCache(RentObjectAction.GET_RENT_OBJECTS, EmptyParams)
}
