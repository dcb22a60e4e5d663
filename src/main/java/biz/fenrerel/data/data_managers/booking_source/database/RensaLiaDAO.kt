/*
 * Room DAO over the RensaLia table that reads all rows or rows by superId. It implements the
 * GenericDao upsert by trying an insert that ignores conflicts and updating when that insert is
 * skipped.
 */
package biz.fenrerel.data.data_managers.booking_source.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import biz.fenrerel.data._base.database.GenericDao
import booking.dao.RensaLiaRoom

@Dao
interface RensaLiaDAO : GenericDao<RensaLiaRoom> {
    @Query("SELECT * FROM RensaLia")
    override fun getAll(): List<RensaLiaRoom>

    /**
     * With IGNORE, Room returns -1 instead of a row id when the insert conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(rensaLiaDbo: RensaLiaRoom): Long

    /**
     * Filters on superId rather than id, so several rows can match.
     */
    @Query("SELECT * FROM RensaLia WHERE superId = (:id)")
    override fun getById(id: Int): List<RensaLiaRoom>?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(rensaLiaDbo: RensaLiaRoom)

    @Transaction
    override fun insertOrUpdate(rensaLiaDbo: RensaLiaRoom): Long {
        // The insert must run first, since its -1 result is the only signal that an update is
        // needed.
        val insertResultCode  =  insertOrIgnore(rensaLiaDbo)
        if (insertResultCode == -1L) {
            update(rensaLiaDbo)
            // No new row id exists after an update, so the object's own id is returned.
            return rensaLiaDbo.id
        }
        return insertResultCode
    }
}
