/*
 * Persists and looks up summary_data_info rows, each holding an entity name, an int count of
 * updates and a long last-updates value. The constructor builds a single reusable insertion
 * adapter, which insertOrReplace runs inside a transaction. getByEntityName reads a row back into
 * a SummaryDataInfoDbo. get(EntityType) hands this DAO to the interface's DefaultImpls helper, so
 * any lookup that helper performs goes through this instance's own methods.
 */
package biz.fenrerel.data._base.sync_data.summary_data_info;

import androidx.sqlite.db.SupportSQLiteStatement;

import entity.EntityType;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SummaryDataInfoDao_Impl implements SummaryDataInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SummaryDataInfoDbo> __insertionAdapterOfSummaryDataInfoDbo;

  @Override
  public SummaryDataInfoDbo get(final EntityType entityType) {
    // Passing this lets the default implementation call back into this generated DAO, not some
    // other instance.
    return SummaryDataInfoDao.DefaultImpls.get(this, entityType);
  }

  public SummaryDataInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder positions 1 to 3 in the SQL must match the bind calls below in order: name,
    // count, last updates.
    this.__insertionAdapterOfSummaryDataInfoDbo = new EntityInsertionAdapter<SummaryDataInfoDbo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `summary_data_info` (`entity_name`,`count_updates`,`last_updates`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryDataInfoDbo value) {
        // A null name is sent through bindNull, never through bindString.
        if (value.getEntity_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEntity_name());
        }
        stmt.bindLong(2, value.getCount_updates());
        stmt.bindLong(3, value.getLast_updates());
      }
    };
  }

  @Override
  public void insertOrReplace(final SummaryDataInfoDbo item) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after the insert returns, so if the insert throws,
    // endTransaction in the finally block rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSummaryDataInfoDbo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SummaryDataInfoDbo getByEntityName(final String entityName) {
    final String _sql = "SELECT * FROM summary_data_info WHERE entity_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument the query becomes entity_name = NULL, which in SQL matches no row, so
    // the method returns null.
    if (entityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntityName = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_name");
      final int _cursorIndexOfCountUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "count_updates");
      final int _cursorIndexOfLastUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updates");
      final SummaryDataInfoDbo _result;
      // Only the first matching row is read; when the cursor is empty the result is null rather
      // than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpEntity_name;
        if (_cursor.isNull(_cursorIndexOfEntityName)) {
          _tmpEntity_name = null;
        } else {
          _tmpEntity_name = _cursor.getString(_cursorIndexOfEntityName);
        }
        final int _tmpCount_updates;
        _tmpCount_updates = _cursor.getInt(_cursorIndexOfCountUpdates);
        final long _tmpLast_updates;
        _tmpLast_updates = _cursor.getLong(_cursorIndexOfLastUpdates);
        _result = new SummaryDataInfoDbo(_tmpEntity_name,_tmpCount_updates,_tmpLast_updates);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a String, int or long.
    return Collections.emptyList();
  }
}
