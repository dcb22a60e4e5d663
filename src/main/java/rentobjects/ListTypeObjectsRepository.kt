/*
 * Besides listing registration kinds, the interface changes rent objects. Update, add and delete
 * return UseCaseResult<Nothing>, so they carry no value. sortRentObjects takes an
 * ObjectsSortingInfo, and deleteRentObjects takes a whole list in one call.
 */
package rentobjects

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.reg.RegistrationObject
import biz.fenrerel.domain.entity.rent_objects.ObjectsSortingInfo
import biz.fenrerel.domain.entity.rent_objects.RentObject

/** Rent object kinds offered at registration (RentObjectRemoteDataSource). */
interface ListTypeObjectsRepository {
    suspend fun getRegistrationObjects(): List<RegistrationObject>

    suspend fun updateRentObject(rentObject: RentObject): UseCaseResult<Nothing>

    suspend fun addRentObject(rentObject: RentObject): UseCaseResult<Nothing>

    suspend fun sortRentObjects(objectsSortingInfo: ObjectsSortingInfo): UseCaseResult<Nothing>

    suspend fun deleteRentObjects(objectsForDelete: List<RentObject>): UseCaseResult<Nothing>
}
