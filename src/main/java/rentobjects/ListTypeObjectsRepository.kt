package rentobjects

import biz.fenrerel.domain.entity.reg.RegistrationObject

/** Rent object kinds offered at registration (RentObjectRemoteDataSource). */
interface ListTypeObjectsRepository {
    suspend fun getRegistrationObjects(): List<RegistrationObject>
}
