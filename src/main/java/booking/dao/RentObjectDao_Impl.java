/*
 * Backs RentObjectDao with SQL over the RentObject table. Two statement adapters bind a
 * RentObjectDbo's nine columns, one for insert and one for update, and the read methods map cursor
 * rows back into RentObjectDbo objects. insertOrIgnore and update each run in their own
 * transaction on the shared RoomDatabase. insertOrUpdate opens an outer transaction around the
 * interface's default body, so its insert and update calls nest inside it and commit together.
 * Reads open no transaction and build a fresh list on each call, empty when no row matches.
 */
package booking.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import biz.fenrerel.data.data_managers.rent_object.database.RentObjectDbo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes RentObject rows keyed by superId, in the form Room generates for RentObjectDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RentObjectDao_Impl implements RentObjectDao {
  // The one database behind both adapters and every method. A transaction begun here nests inside
  // any transaction the caller already holds on the same database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RentObjectDbo> __insertionAdapterOfRentObjectDbo;

  private final EntityDeletionOrUpdateAdapter<RentObjectDbo> __updateAdapterOfRentObjectDbo;

  public RentObjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRentObjectDbo = new EntityInsertionAdapter<RentObjectDbo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that clashes with a stored one instead of failing.
        // insertAndReturnId then yields -1, the value RentObjectDao.insertOrUpdate checks before
        // falling back to update.
        return "INSERT OR IGNORE INTO `RentObject` (`superId`,`title`,`address`,`cost`,`type_housing`,`num_rooms`,`floor`,`sort_idx`,`date_del`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RentObjectDbo value) {
        // Placeholders are numbered from 1 in the order of the INSERT column list. Only title,
        // address and date_del can get bindNull; the other columns are bound as longs from int
        // getters.
        stmt.bindLong(1, value.getSuperId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        stmt.bindLong(4, value.getCost());
        stmt.bindLong(5, value.getType_housing());
        stmt.bindLong(6, value.getNum_rooms());
        stmt.bindLong(7, value.getFloor());
        stmt.bindLong(8, value.getSort_idx());
        // date_del is a boxed Long: null stays SQL NULL, and any other value is unboxed for
        // bindLong.
        if (value.getDate_del() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDate_del());
        }
      }
    };
    this.__updateAdapterOfRentObjectDbo = new EntityDeletionOrUpdateAdapter<RentObjectDbo>(__db) {
      @Override
      public String createQuery() {
        // superId is bound twice, as the new value (placeholder 1) and in the WHERE clause
        // (placeholder 10), so the row changed is the one whose superId equals the object's own.
        // An object with no stored row changes nothing. OR ABORT undoes just this statement on a
        // constraint clash and throws.
        return "UPDATE OR ABORT `RentObject` SET `superId` = ?,`title` = ?,`address` = ?,`cost` = ?,`type_housing` = ?,`num_rooms` = ?,`floor` = ?,`sort_idx` = ?,`date_del` = ? WHERE `superId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RentObjectDbo value) {
        stmt.bindLong(1, value.getSuperId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        stmt.bindLong(4, value.getCost());
        stmt.bindLong(5, value.getType_housing());
        stmt.bindLong(6, value.getNum_rooms());
        stmt.bindLong(7, value.getFloor());
        stmt.bindLong(8, value.getSort_idx());
        if (value.getDate_del() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDate_del());
        }
        stmt.bindLong(10, value.getSuperId());
      }
    };
  }

  @Override
  public long insertOrIgnore(final RentObjectDbo rentObjectDbo) {
    // Rejects calls made inside a suspending Room transaction, then wraps the single insert in its
    // own transaction. Inside insertOrUpdate this transaction nests and commits only with the
    // outer one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: inserting superId 7 into an empty table returns the new row id. Inserting superId
      // 7 a second time returns -1 and leaves the stored row as it was.
      long _result = __insertionAdapterOfRentObjectDbo.insertAndReturnId(rentObjectDbo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RentObjectDbo rentObjectDbo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object and drops the count of changed rows, so
      // updating a row that is not stored passes silently.
      __updateAdapterOfRentObjectDbo.handle(rentObjectDbo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final RentObjectDbo rentObjectDbo) {
    // The outer transaction makes the insert and the fallback update commit or roll back as one
    // unit.
    __db.beginTransaction();
    try {
      // Runs RentObjectDao's default insertOrUpdate body with this DAO as receiver, so its
      // insertOrIgnore and update calls come back to the methods above.
      long _result = RentObjectDao.DefaultImpls.insertOrUpdate(this, rentObjectDbo);
      // Reached only when the body returns normally; an exception skips it, and endTransaction
      // then rolls back both steps.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RentObjectDbo> getAll() {
    final String _sql = "SELECT * FROM RentObject";
    // The query is taken from Room's statement pool with 0 bound arguments. It is handed back in
    // finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException here, before any row is read.
      final int _cursorIndexOfsuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOftitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfcost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOftype_housing = CursorUtil.getColumnIndexOrThrow(_cursor, "type_housing");
      final int _cursorIndexOfnum_rooms = CursorUtil.getColumnIndexOrThrow(_cursor, "num_rooms");
      final int _cursorIndexOffloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfsort_idx = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_idx");
      final int _cursorIndexOfdate_del = CursorUtil.getColumnIndexOrThrow(_cursor, "date_del");
      // Sized to the cursor's row count, so the list never has to grow.
      final List<RentObjectDbo> _result = new ArrayList<RentObjectDbo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpsuperId = _cursor.getInt(_cursorIndexOfsuperId);
        final String _tmptitle;
        // Only title, address and date_del are checked for NULL and can become null fields; the
        // int columns are read straight with getInt.
        if (_cursor.isNull(_cursorIndexOftitle)) {
          _tmptitle = null;
        } else {
          _tmptitle = _cursor.getString(_cursorIndexOftitle);
        }
        final String _tmpaddress;
        if (_cursor.isNull(_cursorIndexOfaddress)) {
          _tmpaddress = null;
        } else {
          _tmpaddress = _cursor.getString(_cursorIndexOfaddress);
        }
        final int _tmpcost = _cursor.getInt(_cursorIndexOfcost);
        final int _tmptype_housing = _cursor.getInt(_cursorIndexOftype_housing);
        final int _tmpnum_rooms = _cursor.getInt(_cursorIndexOfnum_rooms);
        final int _tmpfloor = _cursor.getInt(_cursorIndexOffloor);
        final int _tmpsort_idx = _cursor.getInt(_cursorIndexOfsort_idx);
        final Long _tmpdate_del;
        if (_cursor.isNull(_cursorIndexOfdate_del)) {
          _tmpdate_del = null;
        } else {
          _tmpdate_del = _cursor.getLong(_cursorIndexOfdate_del);
        }
        _result.add(new RentObjectDbo(_tmpsuperId,_tmptitle,_tmpaddress,_tmpcost,_tmptype_housing,_tmpnum_rooms,_tmpfloor,_tmpsort_idx,_tmpdate_del));
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RentObjectDbo> getById(final int id) {
    final String _sql = "SELECT * FROM RentObject WHERE superId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The one argument is bound from id. The list holds every row whose superId equals id and is
    // empty when none does.
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfsuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOftitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfcost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOftype_housing = CursorUtil.getColumnIndexOrThrow(_cursor, "type_housing");
      final int _cursorIndexOfnum_rooms = CursorUtil.getColumnIndexOrThrow(_cursor, "num_rooms");
      final int _cursorIndexOffloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfsort_idx = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_idx");
      final int _cursorIndexOfdate_del = CursorUtil.getColumnIndexOrThrow(_cursor, "date_del");
      final List<RentObjectDbo> _result = new ArrayList<RentObjectDbo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpsuperId = _cursor.getInt(_cursorIndexOfsuperId);
        final String _tmptitle;
        if (_cursor.isNull(_cursorIndexOftitle)) {
          _tmptitle = null;
        } else {
          _tmptitle = _cursor.getString(_cursorIndexOftitle);
        }
        final String _tmpaddress;
        if (_cursor.isNull(_cursorIndexOfaddress)) {
          _tmpaddress = null;
        } else {
          _tmpaddress = _cursor.getString(_cursorIndexOfaddress);
        }
        final int _tmpcost = _cursor.getInt(_cursorIndexOfcost);
        final int _tmptype_housing = _cursor.getInt(_cursorIndexOftype_housing);
        final int _tmpnum_rooms = _cursor.getInt(_cursorIndexOfnum_rooms);
        final int _tmpfloor = _cursor.getInt(_cursorIndexOffloor);
        final int _tmpsort_idx = _cursor.getInt(_cursorIndexOfsort_idx);
        final Long _tmpdate_del;
        if (_cursor.isNull(_cursorIndexOfdate_del)) {
          _tmpdate_del = null;
        } else {
          _tmpdate_del = _cursor.getLong(_cursorIndexOfdate_del);
        }
        _result.add(new RentObjectDbo(_tmpsuperId,_tmptitle,_tmpaddress,_tmpcost,_tmptype_housing,_tmpnum_rooms,_tmpfloor,_tmpsort_idx,_tmpdate_del));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: each column maps directly to an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
