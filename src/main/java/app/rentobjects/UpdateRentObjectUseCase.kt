package app.rentobjects

import biz.fenrerel.domain.entity.rent_objects.RentObject
import rentobjects.ListTypeObjectsRepository

/** Saves the changes of an existing rent object. */
class UpdateRentObjectUseCase(private val repository: ListTypeObjectsRepository) {
    suspend operator fun invoke(rentObject: RentObject) = repository.updateRentObject(rentObject)
}
