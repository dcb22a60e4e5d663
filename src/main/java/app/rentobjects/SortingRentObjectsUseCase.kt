package app.rentobjects

import biz.fenrerel.domain.entity.rent_objects.ObjectsSortingInfo
import rentobjects.ListTypeObjectsRepository

/** Sends the new order of the rent objects. */
class SortingRentObjectsUseCase(private val repository: ListTypeObjectsRepository) {
    suspend operator fun invoke(objectsSortingInfo: ObjectsSortingInfo) = repository.sortRentObjects(objectsSortingInfo)
}
