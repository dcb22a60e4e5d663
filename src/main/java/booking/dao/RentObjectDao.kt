package booking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import biz.fenrerel.data._base.database.GenericDao
import biz.fenrerel.data.data_managers.rent_object.database.RentObjectDbo

@Dao
interface RentObjectDao : GenericDao<RentObjectDbo> {
    @Query("SELECT * FROM RentObject")
    override fun getAll(): List<RentObjectDbo>

    @Query("SELECT * FROM RentObject WHERE superId = :id")
    override fun getById(id: Int): List<RentObjectDbo>

    /**
     * With IGNORE, Room returns -1 instead of a row id when the rent object is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(rentObjectDbo: RentObjectDbo): Long

    @Update
    fun update(rentObjectDbo: RentObjectDbo)

    /**
     * A stored rent object is updated in place and its superId returned; a new one is inserted.
     */
    @Transaction
    override fun insertOrUpdate(rentObjectDbo: RentObjectDbo): Long {
        val insertResultCode = insertOrIgnore(rentObjectDbo)
        if (insertResultCode == -1L) {
            update(rentObjectDbo)
            return rentObjectDbo.superId.toLong()
        }
        return insertResultCode
    }
}
