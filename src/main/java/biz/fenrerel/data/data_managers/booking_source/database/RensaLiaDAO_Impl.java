/*
 * Maps RensaLiaRoom objects to the RensaLia table's superId and name columns. The constructor
 * builds two reusable adapters, one issuing INSERT OR IGNORE and one issuing UPDATE OR ABORT
 * matched on superId. insertOrIgnore and update each run one adapter call in a transaction.
 * insertOrUpdate instead wraps the interface's DefaultImpls helper in a single transaction, so the
 * calls it makes on this DAO share that transaction. Both reads turn every cursor row into a new
 * RensaLiaRoom, and the caller gets back an empty list when nothing matches.
 */
package biz.fenrerel.data.data_managers.booking_source.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import booking.dao.RensaLiaRoom;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads and writes RensaLia rows keyed by superId. Each write runs inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RensaLiaDAO_Impl implements RensaLiaDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RensaLiaRoom> __insertionAdapterOfRensaLiaDbo;

  private final EntityDeletionOrUpdateAdapter<RensaLiaRoom> __updateAdapterOfRensaLiaDbo;

  public RensaLiaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRensaLiaDbo = new EntityInsertionAdapter<RensaLiaRoom>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE a row that breaks a table constraint is skipped and the existing row
        // stays unchanged; insertAndReturnId then yields -1 instead of a row id.
        return "INSERT OR IGNORE INTO `RensaLia` (`superId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RensaLiaRoom value) {
        stmt.bindLong(1, value.getSuperId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__updateAdapterOfRensaLiaDbo = new EntityDeletionOrUpdateAdapter<RensaLiaRoom>(__db) {
      @Override
      public String createQuery() {
        // superId is set to the same value it is matched on, so only name actually changes; if no
        // row has that superId, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `RensaLia` SET `superId` = ?,`name` = ? WHERE `superId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RensaLiaRoom value) {
        stmt.bindLong(1, value.getSuperId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The third placeholder is the WHERE key, so it takes the same superId as the first.
        stmt.bindLong(3, value.getSuperId());
      }
    };
  }

  @Override
  public long insertOrIgnore(final RensaLiaRoom rensaLiaDTO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRensaLiaDbo.insertAndReturnId(rensaLiaDTO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrUpdate(final RensaLiaRoom rensaLiaDTO) {
    __db.beginTransaction();
    try {
      // Nested beginTransaction calls made by the helper through this DAO join this outer
      // transaction, so an exception anywhere in the helper rolls back all of its writes together.
      long _result = RensaLiaDAO.DefaultImpls.insertOrUpdate(this, rensaLiaDTO);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RensaLiaRoom rensaLiaDTO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and this method discards it, so callers cannot
      // tell a missed update from a successful one.
      __updateAdapterOfRensaLiaDbo.handle(rensaLiaDTO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RensaLiaRoom> getAll() {
    final String _sql = "SELECT * FROM RensaLia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list capacity is taken from the row count; an empty table yields an empty list, never
      // null.
      final List<RensaLiaRoom> _result = new ArrayList<RensaLiaRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RensaLiaRoom _item;
        final int _tmpSuperId;
        // superId is read back as an int even though the adapters bind it with bindLong.
        _tmpSuperId = _cursor.getInt(_cursorIndexOfSuperId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new RensaLiaRoom(_tmpSuperId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RensaLiaRoom> getById(final int id) {
    final String _sql = "SELECT * FROM RensaLia WHERE superId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSuperId = CursorUtil.getColumnIndexOrThrow(_cursor, "superId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<RensaLiaRoom> _result = new ArrayList<RensaLiaRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RensaLiaRoom _item;
        final int _tmpSuperId;
        _tmpSuperId = _cursor.getInt(_cursorIndexOfSuperId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new RensaLiaRoom(_tmpSuperId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because both columns map to an int and a String.
    return Collections.emptyList();
  }
}
