/*
 * Stores CopyWrite records and streams them through a Flow. insert adds one row in a transaction,
 * and deleteCopyWrite clears the table with a shared DELETE statement. getAllCopyWriteData
 * re-queries whenever Room reports that the table changed, emitting only the first row, or null.
 * All three use the RoomDatabase given to the constructor.
 */
package com.norrotor.asr.database.doa;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrotor.asr.database.entity.CopyWrite;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CopyWriteDao_Impl implements CopyWriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CopyWrite> __insertionAdapterOfCopyWrite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCopyWrite;

  public CopyWriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCopyWrite = new EntityInsertionAdapter<CopyWrite>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. OR ABORT makes
        // a clashing non-zero id fail with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `CopyWrite` (`copyWriteData`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CopyWrite value) {
        if (value.getCopyWriteData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCopyWriteData());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    // One compiled DELETE is shared across calls. acquire and release hand it out so that two
    // callers never bind the same statement at once.
    this.__preparedStmtOfDeleteCopyWrite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CopyWrite";
      }
    };
  }

  @Override
  public Object insert(final CopyWrite reservations, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCopyWrite.insert(reservations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCopyWrite(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in the outer finally, so the statement returns to the pool even if the delete
        // or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCopyWrite.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCopyWrite.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<CopyWrite> getAllCopyWriteData() {
    final String _sql = "SELECT * FROM CopyWrite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow emits once on collection and again after each change to CopyWrite; false means no
    // transaction wraps the read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CopyWrite"}, new Callable<CopyWrite>() {
      @Override
      public CopyWrite call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCopyWriteData = CursorUtil.getColumnIndexOrThrow(_cursor, "copyWriteData");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final CopyWrite _result;
          // Only the first row is read, and with no ORDER BY, which row that is depends on SQLite.
          // An empty table emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpCopyWriteData;
            if (_cursor.isNull(_cursorIndexOfCopyWriteData)) {
              _tmpCopyWriteData = null;
            } else {
              _tmpCopyWriteData = _cursor.getString(_cursorIndexOfCopyWriteData);
            }
            _result = new CopyWrite(_tmpCopyWriteData);
            // The id is not a constructor parameter, so it is set after construction.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing only on finalize keeps the statement for as long as the Flow's callable lives.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
