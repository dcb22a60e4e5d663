package app.di3

import android.content.Context
import biz.fenrerel.data._base.database.DatabaseProvider
import biz.fenrerel.data.data_managers.booking.database.BookingDaoProvider
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDaoProvider
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaLocalRepository
import biz.fenrerel.data.mappers._base.DBOMapper
import biz.fenrerel.domain.entity.booking_source.RensaLia
import booking.dao.RensaLiaRoom

class DatabaseModule {

    /**
     * Both DAO providers below take this DatabaseProvider.
     */
    fun provideDatabase(context: Context): DatabaseProvider {
        return DatabaseProvider(null, context)
    }

    fun provideRensaLiaDao(
        dbProvider: DatabaseProvider
    ): RensaLiaDaoProvider {
        return RensaLiaDaoProvider(dbProvider)
    }

    fun provideBookingDao(
        dbProvider: DatabaseProvider
    ): BookingDaoProvider {
        return BookingDaoProvider(dbProvider)
    }

    fun provideRensaLiaRepository(
        daoProvider: RensaLiaDaoProvider,
    ): RensaLiaLocalRepository {
        // daoProvider comes from provideRensaLiaDao. A field added to RensaLia or
        // RensaLiaRoom is lost on every save and load unless both lambdas copy it.
        return RensaLiaLocalRepository(
            daoProvider,
            // Maps booking sources between the stored row and the domain entity
            object : DBOMapper<RensaLia, RensaLiaRoom> {
                // Null maps to null both ways. RensaLia(3, "Direct") becomes
                // RensaLiaRoom(3, "Direct") and back.
                override val entityToData: (RensaLia?) -> RensaLiaRoom? =
                    { source -> source?.let { RensaLiaRoom(it.id, it.name) } }

                override val dataToEntity: (RensaLiaRoom?) -> RensaLia? =
                    { room -> room?.let { RensaLia(it.superId, it.name) } }
            }
        )
    }
}
