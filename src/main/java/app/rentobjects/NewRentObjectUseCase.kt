package app.rentobjects

import biz.fenrerel.domain.entity.rent_objects.RentObject
import rentobjects.ListTypeObjectsRepository

/** Adds a new rent object on the server. */
class NewRentObjectUseCase(private val repository: ListTypeObjectsRepository) {
    suspend operator fun invoke(rentObject: RentObject) = repository.addRentObject(rentObject)
}
