/*
 * Implements the Room database over four tables: Booking, RensaLia, RentObject and
 * summary_data_info. When the database opens, RoomOpenHelper drives the delegate built in
 * createOpenHelper. The delegate creates tables in a fresh file, compares the stored identity hash
 * and, when needed, checks each table's columns against the expected shape. onOpen then stores the
 * database handle and starts invalidation tracking. Each DAO accessor lazily creates one
 * implementation, shared across threads through volatile fields and double-checked locking.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package biz.fenrerel.data._base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDao;
import biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDao_Impl;
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDAO;
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDAO_Impl;
import booking.dao.BookingDao;
import booking.dao.BookingDaoImpl;
import booking.dao.RentObjectDao;
import booking.dao.RentObjectDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set at most once by its accessor; volatile lets the unlocked
   * first check see a fully built instance.
   */
  private volatile BookingDao _bookingDao;

  private volatile RensaLiaDAO _rensaLiaDAO;

  private volatile RentObjectDao _rentObjectDao;

  private volatile SummaryDataInfoDao _summaryDataInfoDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. The tracker watches the four listed
    // names, which must match the table names used in the CREATE statements for change
    // notifications to fire.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Booking","RensaLia","RentObject","summary_data_info");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Delegate(4) declares schema version 4. The two strings after the delegate are the identity
    // hash and the legacy hash, which RoomOpenHelper compares with the value stored in
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Builds every table on a fresh file, and again after dropAllTables during a destructive
      // migration; IF NOT EXISTS makes a rerun harmless.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Booking is keyed on superId. message, clientFullName, clientContacts and color are its
        // only nullable columns, and onValidateSchema must declare the same nullability or
        // validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Booking` (`superId` INTEGER NOT NULL, `idRoom` INTEGER NOT NULL, `idAgent` INTEGER NOT NULL, `dateBegin` INTEGER NOT NULL, `dateEnd` INTEGER NOT NULL, `status` INTEGER NOT NULL, `dateDaysStart` INTEGER NOT NULL, `dateDaysEnd` INTEGER NOT NULL, `message` TEXT, `clientFullName` TEXT, `clientContacts` TEXT, `payment` INTEGER NOT NULL, `prepayment` INTEGER NOT NULL, `timeCheckIn` INTEGER NOT NULL, `timeCheckOut` INTEGER NOT NULL, `guestsCount` INTEGER NOT NULL, `idRensaLia` INTEGER NOT NULL, `color` INTEGER, `nutrition` INTEGER NOT NULL, PRIMARY KEY(`superId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RensaLia` (`superId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`superId`))");
        // date_del is the only nullable RentObject column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RentObject` (`superId` INTEGER NOT NULL, `title` TEXT NOT NULL, `address` TEXT NOT NULL, `cost` INTEGER NOT NULL, `type_housing` INTEGER NOT NULL, `num_rooms` INTEGER NOT NULL, `floor` INTEGER NOT NULL, `sort_idx` INTEGER NOT NULL, `date_del` INTEGER, PRIMARY KEY(`superId`))");
        // summary_data_info is keyed by the text column entity_name rather than an integer id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `summary_data_info` (`entity_name` TEXT NOT NULL, `count_updates` INTEGER NOT NULL, `last_updates` INTEGER NOT NULL, PRIMARY KEY(`entity_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single hash row on each run, so repeated creation never
        // leaves more than one row. The stored value must equal the identity hash passed to
        // RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1534338d442b445be4c5107ad0fd37c6')");
      }

      // Drops only the four entity tables, leaving room_master_table for createAllTables to
      // overwrite. It then tells each registered callback about the destructive migration; the
      // null check covers a missing callback list.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Booking`");
        db.execSQL("DROP TABLE IF EXISTS `RensaLia`");
        db.execSQL("DROP TABLE IF EXISTS `RentObject`");
        db.execSQL("DROP TABLE IF EXISTS `summary_data_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards creation to each registered callback; the tables themselves are made in
      // createAllTables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle is stored first so that tracker setup and the callbacks that follow run
        // against an initialized database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Clears full-text-search sync triggers before any migration step runs. None of the four
      // tables created here is an FTS table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file, in the
      // order Booking, RensaLia, RentObject, summary_data_info. It returns at the first mismatch
      // with both shapes in the message, and returns a valid result only when all four match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity 19 equals Booking's column count. Each Column takes a name, SQL type,
        // not-null flag, primary-key position and default. superId gets position 1 as the sole key
        // column, and every other column gets 0.
        final HashMap<String, TableInfo.Column> _columnsBooking = new HashMap<String, TableInfo.Column>(19);
        _columnsBooking.put("superId", new TableInfo.Column("superId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("idRoom", new TableInfo.Column("idRoom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("idAgent", new TableInfo.Column("idAgent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("dateBegin", new TableInfo.Column("dateBegin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("dateEnd", new TableInfo.Column("dateEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("dateDaysStart", new TableInfo.Column("dateDaysStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("dateDaysEnd", new TableInfo.Column("dateDaysEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the absent NOT NULL on message in the CREATE statement; changing only one
        // of the two makes validation fail.
        _columnsBooking.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("clientFullName", new TableInfo.Column("clientFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("clientContacts", new TableInfo.Column("clientContacts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("payment", new TableInfo.Column("payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("prepayment", new TableInfo.Column("prepayment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("timeCheckIn", new TableInfo.Column("timeCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("timeCheckOut", new TableInfo.Column("timeCheckOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("guestsCount", new TableInfo.Column("guestsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("idRensaLia", new TableInfo.Column("idRensaLia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("nutrition", new TableInfo.Column("nutrition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must also have no foreign keys and no indices to compare
        // equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooking = new TableInfo("Booking", _columnsBooking, _foreignKeysBooking, _indicesBooking);
        final TableInfo _existingBooking = TableInfo.read(db, "Booking");
        // TableInfo.equals compares columns, foreign keys and indices, so a column that is extra,
        // missing or retyped in the file makes this false.
        if (!_infoBooking.equals(_existingBooking)) {
          // The message names the table and its row class, then prints the expected shape followed
          // by the shape found on disk.
          return new RoomOpenHelper.ValidationResult(false, "Booking(biz.fenrerel.data.data_managers.booking.database.BookingDbo).\n"
                  + " Expected:\n" + _infoBooking + "\n"
                  + " Found:\n" + _existingBooking);
        }
        // RensaLia has two columns: superId as its key and a required name.
        final HashMap<String, TableInfo.Column> _columnsRensaLia = new HashMap<String, TableInfo.Column>(2);
        _columnsRensaLia.put("superId", new TableInfo.Column("superId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRensaLia.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRensaLia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRensaLia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRensaLia = new TableInfo("RensaLia", _columnsRensaLia, _foreignKeysRensaLia, _indicesRensaLia);
        final TableInfo _existingRensaLia = TableInfo.read(db, "RensaLia");
        if (!_infoRensaLia.equals(_existingRensaLia)) {
          return new RoomOpenHelper.ValidationResult(false, "RensaLia(biz.fenrerel.data.dbo.RensaLiaDbo).\n"
                  + " Expected:\n" + _infoRensaLia + "\n"
                  + " Found:\n" + _existingRensaLia);
        }
        // Nine RentObject columns; date_del alone is nullable, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRentObject = new HashMap<String, TableInfo.Column>(9);
        _columnsRentObject.put("superId", new TableInfo.Column("superId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("cost", new TableInfo.Column("cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("type_housing", new TableInfo.Column("type_housing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("num_rooms", new TableInfo.Column("num_rooms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("floor", new TableInfo.Column("floor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("sort_idx", new TableInfo.Column("sort_idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRentObject.put("date_del", new TableInfo.Column("date_del", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRentObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRentObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRentObject = new TableInfo("RentObject", _columnsRentObject, _foreignKeysRentObject, _indicesRentObject);
        final TableInfo _existingRentObject = TableInfo.read(db, "RentObject");
        if (!_infoRentObject.equals(_existingRentObject)) {
          return new RoomOpenHelper.ValidationResult(false, "RentObject(biz.fenrerel.data.data_managers.rent_object.database.RentObjectDbo).\n"
                  + " Expected:\n" + _infoRentObject + "\n"
                  + " Found:\n" + _existingRentObject);
        }
        final HashMap<String, TableInfo.Column> _columnsSummaryDataInfo = new HashMap<String, TableInfo.Column>(3);
        // entity_name is TEXT and is also the primary key, so its Column gets position 1.
        _columnsSummaryDataInfo.put("entity_name", new TableInfo.Column("entity_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryDataInfo.put("count_updates", new TableInfo.Column("count_updates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummaryDataInfo.put("last_updates", new TableInfo.Column("last_updates", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummaryDataInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummaryDataInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummaryDataInfo = new TableInfo("summary_data_info", _columnsSummaryDataInfo, _foreignKeysSummaryDataInfo, _indicesSummaryDataInfo);
        final TableInfo _existingSummaryDataInfo = TableInfo.read(db, "summary_data_info");
        if (!_infoSummaryDataInfo.equals(_existingSummaryDataInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "summary_data_info(biz.fenrerel.data._base.sync_data.summary_data_info.SummaryDataInfoDbo).\n"
                  + " Expected:\n" + _infoSummaryDataInfo + "\n"
                  + " Found:\n" + _existingSummaryDataInfo);
        }
        // Reached only when all four tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1534338d442b445be4c5107ad0fd37c6", "ca12402d207ae8281c57283824b1af49");
    // Builds the helper configuration from the database context and name. It installs
    // _openCallback so that every create, open and migrate event goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory carried in the configuration decides which SQLite helper backs Room; this class
    // only supplies the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed, since the deletes,
    // checkpoint and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. If any delete throws, setTransactionSuccessful is
      // never reached and the earlier deletes roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Booking`");
      _db.execSQL("DELETE FROM `RensaLia`");
      _db.execSQL("DELETE FROM `RentObject`");
      _db.execSQL("DELETE FROM `summary_data_info`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failed delete, so this method never leaves its own
      // transaction open.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file. The cursor is opened
      // only for that effect and is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had an outer transaction
      // open, the nested endTransaction above leaves it open, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so an empty list is returned whatever the specs map holds.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room checks this
    // map against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookingDao.class, BookingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RensaLiaDAO.class, RensaLiaDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RentObjectDao.class, RentObjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SummaryDataInfoDao.class, SummaryDataInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the fast path returns the volatile field without a lock. The
   * synchronized recheck makes two threads arriving together create only one BookingDaoImpl.
   */
  @Override
  public BookingDao bookingDao() {
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new BookingDaoImpl(this);
        }
        return _bookingDao;
      }
    }
  }

  /**
   * Same pattern as bookingDao, so at most one RensaLiaDAO_Impl exists per database instance.
   */
  @Override
  public RensaLiaDAO rensaLiaDao() {
    if (_rensaLiaDAO != null) {
      return _rensaLiaDAO;
    } else {
      synchronized(this) {
        if(_rensaLiaDAO == null) {
          _rensaLiaDAO = new RensaLiaDAO_Impl(this);
        }
        return _rensaLiaDAO;
      }
    }
  }

  /**
   * Same pattern as bookingDao, so at most one RentObjectDao_Impl exists per database instance.
   */
  @Override
  public RentObjectDao rentObjectDao() {
    if (_rentObjectDao != null) {
      return _rentObjectDao;
    } else {
      synchronized(this) {
        if(_rentObjectDao == null) {
          _rentObjectDao = new RentObjectDao_Impl(this);
        }
        return _rentObjectDao;
      }
    }
  }

  /**
   * Same pattern as bookingDao, so at most one SummaryDataInfoDao_Impl exists per database
   * instance.
   */
  @Override
  public SummaryDataInfoDao summaryDataInfoDao() {
    if (_summaryDataInfoDao != null) {
      return _summaryDataInfoDao;
    } else {
      synchronized(this) {
        if(_summaryDataInfoDao == null) {
          _summaryDataInfoDao = new SummaryDataInfoDao_Impl(this);
        }
        return _summaryDataInfoDao;
      }
    }
  }
}
