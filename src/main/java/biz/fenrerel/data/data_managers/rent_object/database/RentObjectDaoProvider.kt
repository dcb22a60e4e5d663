/*
 * Hands out the RentObjectDao by calling rentObjectDao() on the db of the DatabaseAccessor base,
 * which is given the DatabaseProvider.
 */
package biz.fenrerel.data.data_managers.rent_object.database

import biz.fenrerel.data._base.database.DatabaseAccessor
import biz.fenrerel.data._base.database.DatabaseProvider
import booking.dao.RentObjectDao

class RentObjectDaoProvider(
    dbProvider: DatabaseProvider,
) : DatabaseAccessor<RentObjectDao>(dbProvider) {
    override fun get(): RentObjectDao = db.rentObjectDao()
}
