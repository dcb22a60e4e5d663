/*
 * Supplies RensaLiaDAO by reading it from the database that the DatabaseAccessor base holds.
 */
package biz.fenrerel.data.data_managers.booking_source.database

import biz.fenrerel.data._base.database.DatabaseAccessor
import biz.fenrerel.data._base.database.DatabaseProvider

class RensaLiaDaoProvider(dbProvider: DatabaseProvider) :
    DatabaseAccessor<RensaLiaDAO>(dbProvider) {
    override fun get(): RensaLiaDAO = db.rensaLiaDao()
}
