/*
 * Runs the booking, rent-object and booking-source DAOs on a Robolectric-backed database opened
 * through DatabaseProvider, checking the day-window queries, replace-on-insert and the sync
 * summary table. A second test opens a database file that is only marked version 1 and expects it
 * to be migrated to the current schema. Every DAO call goes through offMain, because the queries
 * must not run on the test's main thread.
 */
package biz.fenrerel.data._base.database

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import biz.fenrerel.data._base.sync_data.SyncInfo
import biz.fenrerel.data.data_managers.booking.database.BookingDaoProvider
import biz.fenrerel.data.data_managers.booking.database.BookingDbo
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDaoProvider
import biz.fenrerel.data.data_managers.rent_object.database.RentObjectDaoProvider
import biz.fenrerel.data.data_managers.rent_object.database.RentObjectDbo
import booking.dao.RensaLiaRoom
import entity.EntityType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread, and DatabaseProvider does not allow them.
    private fun <T> offMain(block: () -> T): T {
        // runCatching stores a thrown exception too, so getOrThrow rethrows the worker thread's
        // failure here and the test fails instead of hanging or passing silently.
        var result: Result<T>? = null
        val thread = Thread { result = runCatching(block) }
        thread.start()
        // join must come before result is read; otherwise result could still be null and the !!
        // would throw.
        thread.join()
        return result!!.getOrThrow()
    }

    /**
     * Positional BookingDbo built from the call: id, room, then status, start day, end day and
     * nutrition last; the other columns are fixed for every booking.
     */
    private fun booking(id: Int, room: Int, start: Long, end: Long, status: Int = 1, nutrition: Int = 0) =
        BookingDbo(id, room, 2, 0, 0, status, start, end, "m", "Client $id", "+1", 100, 10, 28, 24, 2, 5, null, nutrition)

    /**
     * RentObjectDbo with sortIdx in the eighth place and the deletion date last.
     */
    private fun room(id: Int, sortIdx: Int, dateDel: Long? = null) =
        RentObjectDbo(id, "Room $id", "Street", 50, 1, 2, 3, sortIdx, dateDel)

    @Test
    fun bookingsBetweenDaysAndBookingSourcesThroughTheDaos() {
        // The id "7" differs from the migration test's "8", so the two tests open different
        // database files.
        val provider = DatabaseProvider(DbName("7", "rm_comp", 1, 0), context)
        val bookings = BookingDaoProvider(provider)
        val rooms = RentObjectDaoProvider(provider)
        val sources = RensaLiaDaoProvider(provider)
        offMain {
            rooms.get().insertOrUpdate(room(1, 2))
            rooms.get().insertOrUpdate(room(2, 1))
            rooms.get().insertOrUpdate(room(3, 3, dateDel = 1000L))
            listOf(
                booking(10, 1, 5, 10),           // ends on the window's first day
                booking(11, 1, 20, 30),          // starts on its last day
                booking(12, 2, 5, 25),           // spans the whole window
                booking(13, 1, 21, 30),          // after the window
                booking(14, 2, 12, 14, status = 3), // deleted booking
                booking(15, 3, 12, 14),          // room deleted
            ).forEach { bookings.get().insertOrUpdate(it) }

            // Window 10..20 includes both edge days: 10 (ends on day 10), 11 (starts on day 20)
            // and 12 (covers it). It leaves out 13 (starts on day 21), 14 (status 3) and 15 (its
            // room has a deletion date).
            assertEquals(listOf(10, 11, 12), bookings.get().getBookingsBetween(10, 20).map { it.superId }.sorted())
            // Only room 1's bookings: 10 and 11 overlap, and 13 is after the window.
            assertEquals(listOf(10, 11), bookings.get().getBookingsForRoomBetween(10, 20, 1).map { it.superId }.sorted())

            // insertOrUpdate of a stored booking replaces its row and returns its id
            assertEquals(12L, bookings.get().insertOrUpdate(booking(12, 2, 5, 25, nutrition = 5)))
            // getAll still counts the status-3 booking and the booking in the deleted room, and
            // the replaced booking 12 added no row, so the count stays at six.
            assertEquals(6, bookings.get().getAll().size)
            assertEquals(5, bookings.get().getById(12).single().nutrition)

            // getById also returns a deleted room, with its deletion date kept.
            assertEquals(room(3, 3, 1000L), rooms.get().getById(3).single())
            sources.get().insertOrUpdate(RensaLiaRoom(4, "Agency"))
            assertEquals(4L, sources.get().insertOrUpdate(RensaLiaRoom(4, "Booking site")))
            // The second insert with id 4 replaced the name, so only one row is left.
            assertEquals(listOf(RensaLiaRoom(4, "Booking site")), sources.get().getAll())

            val summary = bookings.summaryDataInfoDao!!
            // Nothing has been stored for bookings yet, so the lookup gives null.
            assertNull(summary.get(EntityType.BOOKING))
            summary.insertOrReplace(SyncInfo(3, 99L, "booking").toDBO())
            // A SyncInfo written with "booking" as its third value is read back through
            // EntityType.BOOKING and maps back to an equal SyncInfo.
            assertEquals(SyncInfo(3, 99L, "booking"), summary.get(EntityType.BOOKING)!!.toSyncInfo())
        }
    }

    @Test
    fun aDatabaseFromVersion1IsMigratedToTheEntitySchema() {
        val file = context.getDatabasePath("rm_comp_8_1.0.db").apply { parentFile!!.mkdirs() }
        // The file has no tables, only user_version 1, so DatabaseProvider must run the migration
        // from version 1 on open.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply { version = 1; close() }

        val provider = DatabaseProvider(DbName("8", "rm_comp", 1, 0), context)
        offMain {
            // Opening validates every table against AppDatabase_Impl's schema.
            RentObjectDaoProvider(provider).get().insertOrUpdate(room(1, 4))
            BookingDaoProvider(provider).get().insertOrUpdate(booking(1, 1, 3, 4, nutrition = 2))
            RensaLiaDaoProvider(provider).get().insertOrUpdate(RensaLiaRoom(1, "Direct"))
            // Booking 1 covers days 3..4, so the one-day window 3..3 finds it, with its nutrition
            // value kept.
            assertEquals(2, BookingDaoProvider(provider).get().getBookingsForRoomBetween(3, 3, 1).single().nutrition)
            assertEquals(4, RentObjectDaoProvider(provider).get().getAll().single().sort_idx)
        }
    }
}
