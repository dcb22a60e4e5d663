package app.rentobjects

import biz.fenrerel.domain.entity.rent_objects.RentObject
import rentobjects.ListTypeObjectsRepository

/** Deletes the given rent objects on the server. */
class DelRentObjectsUseCase(private val repository: ListTypeObjectsRepository) {
    suspend operator fun invoke(objectsForDelete: List<RentObject>) = repository.deleteRentObjects(objectsForDelete)
}
