/*
 * Opens Room databases, caches one per DbName, and exposes the selected one as database. Each
 * database is built once with all three migrations, in a file named
 * baseName_numCompany_major.minor.db; for example, DbName("7", "app", 1, 2) gives app_7_1.2.db. A
 * null name at construction leaves database null until switchDatabase runs.
 */
package biz.fenrerel.data._base.database

import android.content.Context
import androidx.room.Room

class DatabaseProvider(
    dbName: DbName?,
    private val context: Context,
) {
    /**
     * Keyed by DbName, a data class, so two names with equal fields share one instance.
     */
    private val databases: MutableMap<DbName, AppDatabase> = mutableMapOf()

    var database: AppDatabase? = null
        private set

    private fun getOrCreateDatabase(dbName: DbName): AppDatabase {
        var db = databases[dbName]
        if (db == null) {
            db = Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "${dbName.baseName}_${dbName.numCompany}_${dbName.majorVersion}.${dbName.minorVersion}.db"
            )
                .addMigrations(DatabaseMigrations.migration1To2)
                .addMigrations(DatabaseMigrations.migration2To3)
                .addMigrations(DatabaseMigrations.migration3To4)
                .build()
            databases[dbName] = db
        }
        return db
    }

    fun switchDatabase(dbName: DbName) {
        database = getOrCreateDatabase(dbName)
    }

    init {
        database = dbName?.let { getOrCreateDatabase(it) }
    }
}
