/*
 * Stores and reads bookings in the Booking table of a Room database. Writes go through two
 * adapters built once in the constructor: an insert that skips conflicting rows, and an update
 * keyed on superId. insert and update each run them inside a transaction. Reads build a SQL query,
 * bind its placeholders in order, walk a cursor and map each row to a BookingDbo by column index.
 * The two date-range queries also join RentObject, which drops bookings of rooms with date_del
 * set, and they keep only status below 3. The same 19-column order is shared by both SQL
 * statements, both bind methods and every BookingDbo constructor call, so a new column has to be
 * added in all of them together.
 */
package booking.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import biz.fenrerel.data.data_managers.booking.database.BookingDbo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * All fields are final and set once in the constructor; every public method works against the same
 * __db.
 */
public final class BookingDaoImpl implements BookingDao {
  /**
   * Shared by all methods: its transaction calls bracket the writes, and the query path serves the
   * reads.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert; it holds the INSERT OR IGNORE text and the binder for its 19 placeholders.
   */
  private final EntityInsertionAdapter<BookingDbo> __insertionAdapterOfBookingDbo;

  /**
   * Reused by update; it binds 20 placeholders, the last of which is the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<BookingDbo> __updateAdapterOfBookingDbo;

  /**
   * Only builds the two adapters; nothing runs against the database here.
   */
  public BookingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter is tied to __db and supplies the SQL text and a binder; the statement
    // is prepared from createQuery and filled by bind before it executes.
    this.__insertionAdapterOfBookingDbo = new EntityInsertionAdapter<BookingDbo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a constraint, such as a duplicate key, is skipped
        // instead of raising an error, and insert then gets -1 as the row id. The column list
        // fixes which placeholder index each field in bind must use.
        return "INSERT OR IGNORE INTO `Booking` (`superId`,`idRoom`,`idAgent`,`dateBegin`,`dateEnd`,`status`,`dateDaysStart`,`dateDaysEnd`,`message`,`clientFullName`,`clientContacts`,`payment`,`prepayment`,`timeCheckIn`,`timeCheckOut`,`guestsCount`,`idRensaLia`,`color`,`nutrition`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BookingDbo entity) {
        // Indexes are 1-based and follow the column list in createQuery; moving a column there
        // without renumbering here would write values into the wrong columns.
        statement.bindLong(1, entity.getSuperId());
        statement.bindLong(2, entity.getIdRoom());
        statement.bindLong(3, entity.getIdAgent());
        statement.bindLong(4, entity.getDateBegin());
        statement.bindLong(5, entity.getDateEnd());
        statement.bindLong(6, entity.getStatus());
        statement.bindLong(7, entity.getDateDaysStart());
        statement.bindLong(8, entity.getDateDaysEnd());
        // message, clientFullName and clientContacts are the nullable text columns. Each gets an
        // explicit bindNull because bindString does not accept null.
        if (entity.getMessage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMessage());
        }
        if (entity.getClientFullName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getClientFullName());
        }
        if (entity.getClientContacts() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getClientContacts());
        }
        // Primitive getters can't return null, so these values bind directly with no check.
        statement.bindLong(12, entity.getPayment());
        statement.bindLong(13, entity.getPrepayment());
        statement.bindLong(14, entity.getTimeCheckIn());
        statement.bindLong(15, entity.getTimeCheckOut());
        statement.bindLong(16, entity.getGuestsCount());
        statement.bindLong(17, entity.getIdRensaLia());
        // color is a boxed Integer. The null check stores SQL NULL and also avoids the
        // NullPointerException that unboxing null for bindLong would throw.
        if (entity.getColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getColor());
        }
        // nutrition takes index 19, matching the last column and the last ? of the VALUES list.
        statement.bindLong(19, entity.getNutrition());
      }
    };
    // Built the same way as the insertion adapter, but with UPDATE text and a binder that appends
    // the key.
    this.__updateAdapterOfBookingDbo = new EntityDeletionOrUpdateAdapter<BookingDbo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation cancel the statement and throw, which
        // leaves update's transaction unmarked, so it rolls back. superId appears both in SET and
        // in WHERE: the row is found by the entity's own superId, and that value is rewritten
        // unchanged. A superId with no matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `Booking` SET `superId` = ?,`idRoom` = ?,`idAgent` = ?,`dateBegin` = ?,`dateEnd` = ?,`status` = ?,`dateDaysStart` = ?,`dateDaysEnd` = ?,`message` = ?,`clientFullName` = ?,`clientContacts` = ?,`payment` = ?,`prepayment` = ?,`timeCheckIn` = ?,`timeCheckOut` = ?,`guestsCount` = ?,`idRensaLia` = ?,`color` = ?,`nutrition` = ? WHERE `superId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BookingDbo entity) {
        // Positions 1 to 19 repeat the insert binding exactly, because the SET list uses the same
        // column order.
        statement.bindLong(1, entity.getSuperId());
        statement.bindLong(2, entity.getIdRoom());
        statement.bindLong(3, entity.getIdAgent());
        statement.bindLong(4, entity.getDateBegin());
        statement.bindLong(5, entity.getDateEnd());
        statement.bindLong(6, entity.getStatus());
        statement.bindLong(7, entity.getDateDaysStart());
        statement.bindLong(8, entity.getDateDaysEnd());
        // The null handling matches the insert binder; both binders must stay in step when a
        // nullable column is added.
        if (entity.getMessage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMessage());
        }
        if (entity.getClientFullName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getClientFullName());
        }
        if (entity.getClientContacts() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getClientContacts());
        }
        statement.bindLong(12, entity.getPayment());
        statement.bindLong(13, entity.getPrepayment());
        statement.bindLong(14, entity.getTimeCheckIn());
        statement.bindLong(15, entity.getTimeCheckOut());
        statement.bindLong(16, entity.getGuestsCount());
        statement.bindLong(17, entity.getIdRensaLia());
        if (entity.getColor() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getColor());
        }
        statement.bindLong(19, entity.getNutrition());
        // Placeholder 20 is the WHERE superId = ? key. It is bound after all SET values because
        // placeholders are numbered left to right through the statement.
        statement.bindLong(20, entity.getSuperId());
      }
    };
  }

  /**
   * Empty because every column maps to a long, int, Integer or String that SQLite binds directly,
   * so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns one room's bookings that touch the range from fromTimestamp to toTimestamp, compared
   * against dateDaysStart and dateDaysEnd with both ends inclusive. With from = 10 and to = 20: a
   * booking 18..30 matches by its start, 5..10 by its end, and 5..25 by spanning the range.
   * Bookings 5..9 and 21..30 are left out.
   */
  @Override
  public List<BookingDbo> getBookingsForRoomBetween(final int fromTimestamp,
      final int toTimestamp, final int roomID) {
    // The inner join keeps only bookings whose idRoom names a RentObject row with date_del NULL,
    // so bookings of a deleted or unknown room never appear. If dateDaysStart <= dateDaysEnd, the
    // three OR branches together catch every overlap: start inside, end inside, or the booking
    // covering the whole range.
    final String _sql = "SELECT B.* FROM Booking B JOIN RentObject R ON (R.superId = B.idRoom AND R.date_del IS NULL)WHERE (status < 3) AND R.superId = ? AND ((dateDaysStart BETWEEN ? AND ?) OR (dateDaysEnd BETWEEN ? AND ?) OR (dateDaysStart < ? AND dateDaysEnd > ?) )";
    // The 7 must equal the number of ? in _sql. The statement comes from a shared pool and must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    // roomID takes slot 1 because R.superId = ? comes before the date conditions in the SQL text;
    // the int arguments widen to long for binding.
    _statement.bindLong(_argIndex, roomID);
    _argIndex = 2;
    // Slots 2 to 7 repeat the pair (from, to) once per OR branch, since each ? is a separate
    // placeholder.
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, toTimestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, toTimestamp);
    _argIndex = 6;
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 7;
    _statement.bindLong(_argIndex, toTimestamp);
    // Throws if Room detects that this blocking read is being made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly without being copied first; null means there is no
    // cancellation signal, so the query can't be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop, and throw if a column is missing. A
      // renamed or dropped column therefore fails here instead of yielding wrong values. B.*
      // limits the result to Booking's columns, so these names are not confused with RentObject's.
      final int _cursorIndexOfSuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
      final int _cursorIndexOfIdAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "idAgent");
      final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dateBegin");
      final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEnd");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateDaysStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysStart");
      final int _cursorIndexOfDateDaysEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysEnd");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfClientFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientFullName");
      final int _cursorIndexOfClientContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "clientContacts");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPrepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayment");
      final int _cursorIndexOfTimeCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckIn");
      final int _cursorIndexOfTimeCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckOut");
      final int _cursorIndexOfGuestsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCount");
      final int _cursorIndexOfIdRensaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "idRensaLia");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
      // The capacity is preset to the row count; an empty result gives an empty list, never null.
      final List<BookingDbo> _result = new ArrayList<BookingDbo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and ends after
      // the last.
      while (_cursor.moveToNext()) {
        final BookingDbo _item;
        final int _tmpSuperId;
        // On Android, getInt returns 0 for a SQL NULL, so a NULL in a non-nullable column turns
        // into 0 here rather than failing.
        _tmpSuperId = _cursor.getInt(_cursorIndexOfSuperId);
        final int _tmpIdRoom;
        _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
        final int _tmpIdAgent;
        _tmpIdAgent = _cursor.getInt(_cursorIndexOfIdAgent);
        final long _tmpDateBegin;
        // The four date columns are read as long; the other numeric fields as int.
        _tmpDateBegin = _cursor.getLong(_cursorIndexOfDateBegin);
        final long _tmpDateEnd;
        _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpDateDaysStart;
        _tmpDateDaysStart = _cursor.getLong(_cursorIndexOfDateDaysStart);
        final long _tmpDateDaysEnd;
        _tmpDateDaysEnd = _cursor.getLong(_cursorIndexOfDateDaysEnd);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpClientFullName;
        if (_cursor.isNull(_cursorIndexOfClientFullName)) {
          _tmpClientFullName = null;
        } else {
          _tmpClientFullName = _cursor.getString(_cursorIndexOfClientFullName);
        }
        final String _tmpClientContacts;
        if (_cursor.isNull(_cursorIndexOfClientContacts)) {
          _tmpClientContacts = null;
        } else {
          _tmpClientContacts = _cursor.getString(_cursorIndexOfClientContacts);
        }
        final int _tmpPayment;
        _tmpPayment = _cursor.getInt(_cursorIndexOfPayment);
        final int _tmpPrepayment;
        _tmpPrepayment = _cursor.getInt(_cursorIndexOfPrepayment);
        final int _tmpTimeCheckIn;
        _tmpTimeCheckIn = _cursor.getInt(_cursorIndexOfTimeCheckIn);
        final int _tmpTimeCheckOut;
        _tmpTimeCheckOut = _cursor.getInt(_cursorIndexOfTimeCheckOut);
        final int _tmpGuestsCount;
        _tmpGuestsCount = _cursor.getInt(_cursorIndexOfGuestsCount);
        final int _tmpIdRensaLia;
        _tmpIdRensaLia = _cursor.getInt(_cursorIndexOfIdRensaLia);
        final Integer _tmpColor;
        // Without this check, getInt would turn a NULL color into 0. The isNull test is what keeps
        // "no color" apart from color 0.
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        final int _tmpNutrition;
        _tmpNutrition = _cursor.getInt(_cursorIndexOfNutrition);
        // Argument order must match BookingDbo's constructor, which follows the same 19-column
        // order the adapters use.
        _item = new BookingDbo(_tmpSuperId,_tmpIdRoom,_tmpIdAgent,_tmpDateBegin,_tmpDateEnd,_tmpStatus,_tmpDateDaysStart,_tmpDateDaysEnd,_tmpMessage,_tmpClientFullName,_tmpClientContacts,_tmpPayment,_tmpPrepayment,_tmpTimeCheckIn,_tmpTimeCheckOut,_tmpGuestsCount,_tmpIdRensaLia,_tmpColor,_tmpNutrition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike: the cursor is closed and the pooled statement
      // returned, so neither may be used after this method ends.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same overlap rule as getBookingsForRoomBetween, but over every room whose RentObject row has
   * date_del NULL.
   */
  @Override
  public List<BookingDbo> getBookingsBetween(final int fromTimestamp, final int toTimestamp) {
    // The same as the per-room query minus the R.superId condition; keep the two filters in step
    // when changing either one.
    final String _sql = "SELECT B.* FROM Booking B JOIN RentObject R ON (R.superId = B.idRoom AND R.date_del IS NULL)WHERE (status < 3) AND ((dateDaysStart BETWEEN ? AND ?) OR (dateDaysEnd BETWEEN ? AND ?) OR (dateDaysStart < ? AND dateDaysEnd > ?) )";
    // Six placeholders: three (from, to) pairs, one per overlap branch, and no room slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Odd slots take fromTimestamp and even slots take toTimestamp. This matches the BETWEEN ? AND
    // ? order and the dateDaysStart < ? AND dateDaysEnd > ? order.
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toTimestamp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, fromTimestamp);
    _argIndex = 6;
    _statement.bindLong(_argIndex, toTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The mapping below repeats the per-room reader column for column; a new Booking column has
      // to be added to all four readers.
      final int _cursorIndexOfSuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
      final int _cursorIndexOfIdAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "idAgent");
      final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dateBegin");
      final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEnd");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateDaysStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysStart");
      final int _cursorIndexOfDateDaysEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysEnd");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfClientFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientFullName");
      final int _cursorIndexOfClientContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "clientContacts");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPrepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayment");
      final int _cursorIndexOfTimeCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckIn");
      final int _cursorIndexOfTimeCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckOut");
      final int _cursorIndexOfGuestsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCount");
      final int _cursorIndexOfIdRensaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "idRensaLia");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
      final List<BookingDbo> _result = new ArrayList<BookingDbo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookingDbo _item;
        final int _tmpSuperId;
        _tmpSuperId = _cursor.getInt(_cursorIndexOfSuperId);
        final int _tmpIdRoom;
        _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
        final int _tmpIdAgent;
        _tmpIdAgent = _cursor.getInt(_cursorIndexOfIdAgent);
        final long _tmpDateBegin;
        _tmpDateBegin = _cursor.getLong(_cursorIndexOfDateBegin);
        final long _tmpDateEnd;
        _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpDateDaysStart;
        _tmpDateDaysStart = _cursor.getLong(_cursorIndexOfDateDaysStart);
        final long _tmpDateDaysEnd;
        _tmpDateDaysEnd = _cursor.getLong(_cursorIndexOfDateDaysEnd);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpClientFullName;
        if (_cursor.isNull(_cursorIndexOfClientFullName)) {
          _tmpClientFullName = null;
        } else {
          _tmpClientFullName = _cursor.getString(_cursorIndexOfClientFullName);
        }
        final String _tmpClientContacts;
        if (_cursor.isNull(_cursorIndexOfClientContacts)) {
          _tmpClientContacts = null;
        } else {
          _tmpClientContacts = _cursor.getString(_cursorIndexOfClientContacts);
        }
        final int _tmpPayment;
        _tmpPayment = _cursor.getInt(_cursorIndexOfPayment);
        final int _tmpPrepayment;
        _tmpPrepayment = _cursor.getInt(_cursorIndexOfPrepayment);
        final int _tmpTimeCheckIn;
        _tmpTimeCheckIn = _cursor.getInt(_cursorIndexOfTimeCheckIn);
        final int _tmpTimeCheckOut;
        _tmpTimeCheckOut = _cursor.getInt(_cursorIndexOfTimeCheckOut);
        final int _tmpGuestsCount;
        _tmpGuestsCount = _cursor.getInt(_cursorIndexOfGuestsCount);
        final int _tmpIdRensaLia;
        _tmpIdRensaLia = _cursor.getInt(_cursorIndexOfIdRensaLia);
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        final int _tmpNutrition;
        _tmpNutrition = _cursor.getInt(_cursorIndexOfNutrition);
        _item = new BookingDbo(_tmpSuperId,_tmpIdRoom,_tmpIdAgent,_tmpDateBegin,_tmpDateEnd,_tmpStatus,_tmpDateDaysStart,_tmpDateDaysEnd,_tmpMessage,_tmpClientFullName,_tmpClientContacts,_tmpPayment,_tmpPrepayment,_tmpTimeCheckIn,_tmpTimeCheckOut,_tmpGuestsCount,_tmpIdRensaLia,_tmpColor,_tmpNutrition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the new row id from insertAndReturnId, or -1 when INSERT OR IGNORE skipped the row
   * because of a conflict. Callers can test for -1 to see that nothing was written.
   */
  @Override
  public long insert(final BookingDbo bookingDbo) {
    // Checked before beginTransaction, so misuse from a suspending transaction is reported before
    // any transaction opens.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful runs. An exception from the insert
    // skips that call, and endTransaction in the finally block then rolls back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBookingDbo.insertAndReturnId(bookingDbo);
      // Must come before the return so the finally block finds the transaction marked and commits
      // it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose superId equals the entity's. The affected-row count from handle is
   * discarded, so callers cannot tell whether a row matched.
   */
  @Override
  public void update(final BookingDbo bookingDbo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and runs the UPDATE once.
      __updateAdapterOfBookingDbo.handle(bookingDbo);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whatever happened: it commits after a successful handle and rolls
      // back after a constraint abort or any other exception.
      __db.endTransaction();
    }
  }

  /**
   * Returns every Booking row with no filter. Unlike the range queries, it includes any status and
   * bookings whose room is deleted or missing. With no ORDER BY, row order is whatever SQLite
   * yields.
   */
  @Override
  public List<BookingDbo> getAll() {
    final String _sql = "SELECT * FROM Booking";
    // There are zero placeholders, so nothing is bound before querying.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
      final int _cursorIndexOfIdAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "idAgent");
      final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dateBegin");
      final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEnd");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateDaysStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysStart");
      final int _cursorIndexOfDateDaysEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysEnd");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfClientFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientFullName");
      final int _cursorIndexOfClientContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "clientContacts");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPrepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayment");
      final int _cursorIndexOfTimeCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckIn");
      final int _cursorIndexOfTimeCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckOut");
      final int _cursorIndexOfGuestsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCount");
      final int _cursorIndexOfIdRensaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "idRensaLia");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
      // An empty table yields an empty list.
      final List<BookingDbo> _result = new ArrayList<BookingDbo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookingDbo _item;
        final int _tmpSuperId;
        _tmpSuperId = _cursor.getInt(_cursorIndexOfSuperId);
        final int _tmpIdRoom;
        _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
        final int _tmpIdAgent;
        _tmpIdAgent = _cursor.getInt(_cursorIndexOfIdAgent);
        final long _tmpDateBegin;
        _tmpDateBegin = _cursor.getLong(_cursorIndexOfDateBegin);
        final long _tmpDateEnd;
        _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpDateDaysStart;
        _tmpDateDaysStart = _cursor.getLong(_cursorIndexOfDateDaysStart);
        final long _tmpDateDaysEnd;
        _tmpDateDaysEnd = _cursor.getLong(_cursorIndexOfDateDaysEnd);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpClientFullName;
        if (_cursor.isNull(_cursorIndexOfClientFullName)) {
          _tmpClientFullName = null;
        } else {
          _tmpClientFullName = _cursor.getString(_cursorIndexOfClientFullName);
        }
        final String _tmpClientContacts;
        if (_cursor.isNull(_cursorIndexOfClientContacts)) {
          _tmpClientContacts = null;
        } else {
          _tmpClientContacts = _cursor.getString(_cursorIndexOfClientContacts);
        }
        final int _tmpPayment;
        _tmpPayment = _cursor.getInt(_cursorIndexOfPayment);
        final int _tmpPrepayment;
        _tmpPrepayment = _cursor.getInt(_cursorIndexOfPrepayment);
        final int _tmpTimeCheckIn;
        _tmpTimeCheckIn = _cursor.getInt(_cursorIndexOfTimeCheckIn);
        final int _tmpTimeCheckOut;
        _tmpTimeCheckOut = _cursor.getInt(_cursorIndexOfTimeCheckOut);
        final int _tmpGuestsCount;
        _tmpGuestsCount = _cursor.getInt(_cursorIndexOfGuestsCount);
        final int _tmpIdRensaLia;
        _tmpIdRensaLia = _cursor.getInt(_cursorIndexOfIdRensaLia);
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        final int _tmpNutrition;
        _tmpNutrition = _cursor.getInt(_cursorIndexOfNutrition);
        _item = new BookingDbo(_tmpSuperId,_tmpIdRoom,_tmpIdAgent,_tmpDateBegin,_tmpDateEnd,_tmpStatus,_tmpDateDaysStart,_tmpDateDaysEnd,_tmpMessage,_tmpClientFullName,_tmpClientContacts,_tmpPayment,_tmpPrepayment,_tmpTimeCheckIn,_tmpTimeCheckOut,_tmpGuestsCount,_tmpIdRensaLia,_tmpColor,_tmpNutrition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by superId, the same key the update's WHERE clause uses. Returns a list that is
   * empty when no row has that id.
   */
  @Override
  public List<BookingDbo> getById(final int id) {
    final String _sql = "SELECT * FROM Booking WHERE superId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder, bound as a long from the int id.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOfIdRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "idRoom");
      final int _cursorIndexOfIdAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "idAgent");
      final int _cursorIndexOfDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "dateBegin");
      final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateEnd");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateDaysStart = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysStart");
      final int _cursorIndexOfDateDaysEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "dateDaysEnd");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfClientFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientFullName");
      final int _cursorIndexOfClientContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "clientContacts");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "payment");
      final int _cursorIndexOfPrepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "prepayment");
      final int _cursorIndexOfTimeCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckIn");
      final int _cursorIndexOfTimeCheckOut = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCheckOut");
      final int _cursorIndexOfGuestsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "guestsCount");
      final int _cursorIndexOfIdRensaLia = CursorUtil.getColumnIndexOrThrow(_cursor, "idRensaLia");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfNutrition = CursorUtil.getColumnIndexOrThrow(_cursor, "nutrition");
      final List<BookingDbo> _result = new ArrayList<BookingDbo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookingDbo _item;
        final int _tmpSuperId;
        _tmpSuperId = _cursor.getInt(_cursorIndexOfSuperId);
        final int _tmpIdRoom;
        _tmpIdRoom = _cursor.getInt(_cursorIndexOfIdRoom);
        final int _tmpIdAgent;
        _tmpIdAgent = _cursor.getInt(_cursorIndexOfIdAgent);
        final long _tmpDateBegin;
        _tmpDateBegin = _cursor.getLong(_cursorIndexOfDateBegin);
        final long _tmpDateEnd;
        _tmpDateEnd = _cursor.getLong(_cursorIndexOfDateEnd);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpDateDaysStart;
        _tmpDateDaysStart = _cursor.getLong(_cursorIndexOfDateDaysStart);
        final long _tmpDateDaysEnd;
        _tmpDateDaysEnd = _cursor.getLong(_cursorIndexOfDateDaysEnd);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpClientFullName;
        if (_cursor.isNull(_cursorIndexOfClientFullName)) {
          _tmpClientFullName = null;
        } else {
          _tmpClientFullName = _cursor.getString(_cursorIndexOfClientFullName);
        }
        final String _tmpClientContacts;
        if (_cursor.isNull(_cursorIndexOfClientContacts)) {
          _tmpClientContacts = null;
        } else {
          _tmpClientContacts = _cursor.getString(_cursorIndexOfClientContacts);
        }
        final int _tmpPayment;
        _tmpPayment = _cursor.getInt(_cursorIndexOfPayment);
        final int _tmpPrepayment;
        _tmpPrepayment = _cursor.getInt(_cursorIndexOfPrepayment);
        final int _tmpTimeCheckIn;
        _tmpTimeCheckIn = _cursor.getInt(_cursorIndexOfTimeCheckIn);
        final int _tmpTimeCheckOut;
        _tmpTimeCheckOut = _cursor.getInt(_cursorIndexOfTimeCheckOut);
        final int _tmpGuestsCount;
        _tmpGuestsCount = _cursor.getInt(_cursorIndexOfGuestsCount);
        final int _tmpIdRensaLia;
        _tmpIdRensaLia = _cursor.getInt(_cursorIndexOfIdRensaLia);
        final Integer _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        }
        final int _tmpNutrition;
        _tmpNutrition = _cursor.getInt(_cursorIndexOfNutrition);
        _item = new BookingDbo(_tmpSuperId,_tmpIdRoom,_tmpIdAgent,_tmpDateBegin,_tmpDateEnd,_tmpStatus,_tmpDateDaysStart,_tmpDateDaysEnd,_tmpMessage,_tmpClientFullName,_tmpClientContacts,_tmpPayment,_tmpPrepayment,_tmpTimeCheckIn,_tmpTimeCheckOut,_tmpGuestsCount,_tmpIdRensaLia,_tmpColor,_tmpNutrition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the interface's default insert-or-update logic inside one transaction.
  public long insertOrUpdateInTransaction(final BookingDbo bookingDbo) {
    // Opens the outer transaction first. Any DAO writes that the default logic makes through this
    // object nest inside it, since Android transactions on one thread nest, so they commit or roll
    // back as one unit.
    __db.beginTransaction();
    try {
      // this is passed so the default logic reaches this DAO's own queries and adapters; its
      // return value is handed back unchanged.
      final long _result = BookingDao.DefaultImpls.insertOrUpdate(this, bookingDbo);
      // Reached only if the default logic returned without throwing; otherwise the finally block
      // rolls back everything done inside.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overrides the interface default so callers get the transactional wrapper instead of running
   * the default steps outside a transaction.
   */
  @Override
  public long insertOrUpdate(final BookingDbo entity) {
    return insertOrUpdateInTransaction((BookingDbo) entity);
  }
}
