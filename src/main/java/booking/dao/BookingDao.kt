/*
 * Room DAO for Booking rows. The two range queries join RentObject so they skip bookings whose
 * object has a date_del, and they keep only rows with status below 3. insertOrUpdate combines an
 * IGNORE insert and an update in one transaction.
 */
package booking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import biz.fenrerel.data._base.database.GenericDao
import biz.fenrerel.data.data_managers.booking.database.BookingDbo

@Dao
interface BookingDao : GenericDao<BookingDbo> {
    /**
     * A booking matches when its start or end day lies in the inclusive range, or when it spans
     * the whole range. For example, with range 10..20, a booking 5..25 matches through the third
     * clause, while 5..9 matches no clause.
     */
    @Query("SELECT B.* FROM Booking B JOIN RentObject R ON (R.superId = B.idRoom AND R.date_del IS NULL)WHERE (status < 3) AND ((dateDaysStart BETWEEN :fromTimestamp AND :toTimestamp) OR (dateDaysEnd BETWEEN :fromTimestamp AND :toTimestamp) OR (dateDaysStart < :fromTimestamp AND dateDaysEnd > :toTimestamp) )")
    fun getBookingsBetween(fromTimestamp: Int, toTimestamp: Int): List<BookingDbo>

    /**
     * Applies the same overlap and status filter, limited to the rent object whose superId equals
     * roomID.
     */
    @Query("SELECT B.* FROM Booking B JOIN RentObject R ON (R.superId = B.idRoom AND R.date_del IS NULL)WHERE (status < 3) AND R.superId = :roomID AND ((dateDaysStart BETWEEN :fromTimestamp AND :toTimestamp) OR (dateDaysEnd BETWEEN :fromTimestamp AND :toTimestamp) OR (dateDaysStart < :fromTimestamp AND dateDaysEnd > :toTimestamp) )")
    fun getBookingsForRoomBetween(fromTimestamp: Int, toTimestamp: Int, roomID: Int): List<BookingDbo>

    /**
     * With IGNORE, Room returns -1 instead of a row id when the booking is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(bookingDbo: BookingDbo): Long

    @Update
    fun update(bookingDbo: BookingDbo)

    @Query("SELECT * FROM Booking")
    override fun getAll(): List<BookingDbo>

    @Query("SELECT * FROM Booking WHERE superId = :id")
    override fun getById(id: Int): List<BookingDbo>

    /**
     * A stored booking is updated in place and its superId returned; a new one is inserted.
     */
    @Transaction
    override fun insertOrUpdate(bookingDbo: BookingDbo): Long {
        // The insert is tried first. A conflict makes it return -1 and leaves the stored row
        // unchanged.
        val insertResultCode = insert(bookingDbo)
        if (insertResultCode == -1L) {
            update(bookingDbo)
            // On a conflict, the booking's superId is returned instead of a row id.
            return bookingDbo.superId.toLong()
        }
        return insertResultCode
    }
}
