/*
 * Room database declaring one accessor per DAO. AppDatabase_Impl supplies the concrete accessors,
 * creating each DAO on the first call and returning that same instance on later calls.
 */
package biz.fenrerel.data._base.database;

import androidx.room.RoomDatabase;

import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDao;
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDAO;
import booking.dao.BookingDao;
import booking.dao.RentObjectDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BookingDao bookingDao();

    public abstract RensaLiaDAO rensaLiaDao();

    public abstract RentObjectDao rentObjectDao();

    public abstract SummaryDataInfoDao summaryDataInfoDao();
}
