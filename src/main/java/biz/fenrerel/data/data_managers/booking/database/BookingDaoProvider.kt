/*
 * Supplies the booking DAO by asking the database held by the base accessor for it on each get
 * call.
 */
package biz.fenrerel.data.data_managers.booking.database

import booking.dao.BookingDao
import biz.fenrerel.data._base.database.DatabaseAccessor
import biz.fenrerel.data._base.database.DatabaseProvider

class BookingDaoProvider(dbProvider: DatabaseProvider) : DatabaseAccessor<BookingDao>(dbProvider) {
    override fun get(): BookingDao {
        return db.bookingDao()
    }
}
