/*
 * Room migrations that take the schema from version 1 to version 4, each step running raw SQL on
 * the open database. DatabaseProvider registers all three, so Room can chain them: a version 1
 * file runs 1→2, then 2→3, then 3→4. Each step creates one table, and the last step also adds
 * columns to booking and RentObject and creates RensaLia.
 */
package biz.fenrerel.data._base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Creates summary_data_info with one row per entity_name, holding its update count and last
     * update value. IF NOT EXISTS makes this a no-op when the table is already there.
     */
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `summary_data_info` (
                    `entity_name` TEXT NOT NULL, 
                    `count_updates` INTEGER NOT NULL, 
                    `last_updates` INTEGER NOT NULL, 
                    PRIMARY KEY(`entity_name`)
                )
                """.trimIndent()
            )
        }
    }
    
    /**
     * Creates booking keyed by superId. Only message, clientFullName, clientContacts and color may
     * hold NULL, so every other column needs a value on insert.
     */
    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `booking` (
                    `superId` INTEGER NOT NULL,
                    `idRoom` INTEGER NOT NULL,
                    `idAgent` INTEGER NOT NULL,
                    `dateBegin` INTEGER NOT NULL,
                    `dateEnd` INTEGER NOT NULL,
                    `status` INTEGER NOT NULL,
                    `dateDaysStart` INTEGER NOT NULL,
                    `dateDaysEnd` INTEGER NOT NULL,
                    `message` TEXT,
                    `clientFullName` TEXT,
                    `clientContacts` TEXT,
                    `payment` INTEGER NOT NULL,
                    `prepayment` INTEGER NOT NULL,
                    `timeCheckIn` INTEGER NOT NULL,
                    `timeCheckOut` INTEGER NOT NULL,
                    `guestsCount` INTEGER NOT NULL,
                    `idRensaLia` INTEGER NOT NULL,
                    `color` INTEGER,
                    PRIMARY KEY(`superId`)
                )
                """.trimIndent()
            )
        }
    }
    
    /**
     * Creates RentObject keyed by superId, with date_del as its only nullable column, before the
     * schema additions that follow.
     */
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS `RentObject` (
                    `superId` INTEGER NOT NULL,
                    `title` TEXT NOT NULL,
                    `address` TEXT NOT NULL,
                    `cost` INTEGER NOT NULL,
                    `type_housing` INTEGER NOT NULL,
                    `num_rooms` INTEGER NOT NULL,
                    `floor` INTEGER NOT NULL,
                    `date_del` INTEGER,
                    PRIMARY KEY(`superId`)
                )
                """.trimIndent()
            )
            // The tables created above and in migration2To3 lack columns and a table that the
            // version 4 entities have (AppDatabase_Impl.createAllTables); add them so the schema
            // validates after the upgrade.
            database.execSQL("ALTER TABLE `RentObject` ADD COLUMN `sort_idx` INTEGER NOT NULL DEFAULT 0")
            // SQLite adds a NOT NULL column only when a non-null default is given, so every
            // booking row already stored gets nutrition = 0.
            database.execSQL("ALTER TABLE `booking` ADD COLUMN `nutrition` INTEGER NOT NULL DEFAULT 0")
            // IF NOT EXISTS leaves an existing RensaLia table untouched.
            database.execSQL("CREATE TABLE IF NOT EXISTS `RensaLia` (`superId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`superId`))")
        }
    }
}
