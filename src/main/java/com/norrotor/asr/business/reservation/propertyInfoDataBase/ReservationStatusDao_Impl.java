/*
 * Persists reservation status rows in the ReservationStatusCheck table and exposes them as
 * observable LiveData. insertReservationStatus writes a whole list inside one transaction on
 * Room's coroutine path, replacing rows whose key already exists. getReservationStatuses re-runs
 * its SELECT whenever Room's invalidation tracker reports that the table changed. The three status
 * flags are stored as 0 or 1 and read back as non-zero tests. Both paths share the RoomDatabase
 * passed to the constructor and the insertion adapter built there.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrotor.asr.business.reservation.ReservationStatusCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationStatusDao_Impl implements ReservationStatusDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it owns the INSERT text and the
  // per-row binding below.
  private final EntityInsertionAdapter<ReservationStatusCheck> __insertionAdapterOfReservationStatusCheck;

  public ReservationStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReservationStatusCheck = new EntityInsertionAdapter<ReservationStatusCheck>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes a row whose key collides and writes the new one. Re-inserting the
        // same reservation therefore updates it rather than failing.
        return "INSERT OR REPLACE INTO `ReservationStatusCheck` (`registrationFormSubmitted`,`paymentComplted`,`readyForCheckIn`,`confirmationNumber`,`pmsResID`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReservationStatusCheck value) {
        // Booleans are bound as 1 or 0 because SQLite has no boolean type. The query side turns
        // any non-zero value back into true.
        stmt.bindLong(1, value.getRegistrationFormSubmitted() ? 1 : 0);
        stmt.bindLong(2, value.getPaymentComplted() ? 1 : 0);
        stmt.bindLong(3, value.getReadyForCheckIn() ? 1 : 0);
        // A null confirmation number is bound with bindNull, so it is stored as SQL NULL rather
        // than as text.
        if (value.getConfirmationNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfirmationNumber());
        }
        if (value.getPmsResID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPmsResID());
        }
      }
    };
  }

  @Override
  public Object insertReservationStatus(final List<ReservationStatusCheck> loginTableModel,
      final Continuation<? super Unit> continuation) {
    // Runs the insert on Room's coroutine path, where the true flag marks the work as
    // transactional. The suspend call completes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list commits together. If any row throws, setTransactionSuccessful is skipped
        // and endTransaction rolls every row back. An empty list commits no rows.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReservationStatusCheck.insert(loginTableModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ReservationStatusCheck>> getReservationStatuses() {
    final String _sql = "SELECT * FROM ReservationStatusCheck";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the Callable each time ReservationStatusCheck is invalidated, so
    // observers get a fresh list after every insert. The false argument means the read is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ReservationStatusCheck"}, false, new Callable<List<ReservationStatusCheck>>() {
      @Override
      public List<ReservationStatusCheck> call() throws Exception {
        // The statement acquired above is reused on every re-run and released only in finalize
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRegistrationFormSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationFormSubmitted");
          final int _cursorIndexOfPaymentComplted = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentComplted");
          final int _cursorIndexOfReadyForCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "readyForCheckIn");
          final int _cursorIndexOfConfirmationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmationNumber");
          final int _cursorIndexOfPmsResID = CursorUtil.getColumnIndexOrThrow(_cursor, "pmsResID");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<ReservationStatusCheck> _result = new ArrayList<ReservationStatusCheck>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final boolean _tmpRegistrationFormSubmitted = _cursor.getInt(_cursorIndexOfRegistrationFormSubmitted) != 0;
            final boolean _tmpPaymentComplted = _cursor.getInt(_cursorIndexOfPaymentComplted) != 0;
            final boolean _tmpReadyForCheckIn = _cursor.getInt(_cursorIndexOfReadyForCheckIn) != 0;
            final String _tmpConfirmationNumber;
            if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
              // A NULL confirmationNumber reads back as an empty string, while a NULL pmsResID
              // below stays null. The two columns therefore do not round-trip null the same way.
              _tmpConfirmationNumber = "";
            } else {
              _tmpConfirmationNumber = _cursor.getString(_cursorIndexOfConfirmationNumber);
            }
            final String _tmpPmsResID;
            if (_cursor.isNull(_cursorIndexOfPmsResID)) {
              _tmpPmsResID = null;
            } else {
              _tmpPmsResID = _cursor.getString(_cursorIndexOfPmsResID);
            }
            _result.add(new ReservationStatusCheck(_tmpRegistrationFormSubmitted, _tmpPaymentComplted,
                _tmpReadyForCheckIn, _tmpConfirmationNumber, _tmpPmsResID));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here means the query statement is held for as long as the callable object
        // lives.
        _statement.release();
      }
    });
  }

  // The list is empty because every column is a boolean or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
