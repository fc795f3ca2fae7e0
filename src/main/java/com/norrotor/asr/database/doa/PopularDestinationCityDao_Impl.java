/*
 * Caches the popular destination response in popular_destination_table and exposes it as LiveData.
 * insert writes one response in a transaction, replacing any row with the same key, and turns the
 * city list into text through TypeConverterCities. getAllPopularDestination reads the first row
 * back, decodes the list with the same converter instance, and re-runs whenever the table changes.
 */
package com.norrotor.asr.database.doa;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrotor.asr.business.populardestination.City;
import com.norrotor.asr.business.populardestination.PopularDestinationResponse;
import com.norrotor.asr.business.populardestination.TypeConverterCities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PopularDestinationCityDao_Impl implements PopularDestinationCityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopularDestinationResponse> __insertionAdapterOfPopularDestinationResponse;

  // One converter instance serves both binding and reading, so the stored text is whatever its
  // toString writes and its fromString reads.
  private final TypeConverterCities __typeConverterCities = new TypeConverterCities();

  public PopularDestinationCityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPopularDestinationResponse = new EntityInsertionAdapter<PopularDestinationResponse>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE lets a newer response with the same key overwrite the cached one instead of
        // failing.
        return "INSERT OR REPLACE INTO `popular_destination_table` (`messageId`,`startDate`,`endDate`,`cityList`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PopularDestinationResponse value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        // The dates are bound as plain integers with no conversion.
        stmt.bindLong(2, value.getStartDate());
        stmt.bindLong(3, value.getEndDate());
        // A null converter result is bound as SQL NULL.
        final String _tmp = __typeConverterCities.toString(value.getCityList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
  }

  @Override
  public Object insert(final PopularDestinationResponse popularDestinations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPopularDestinationResponse.insert(popularDestinations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<PopularDestinationResponse> getAllPopularDestination() {
    final String _sql = "SELECT * FROM popular_destination_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers are notified again after each insert into popular_destination_table; false means
    // no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"popular_destination_table"}, false, new Callable<PopularDestinationResponse>() {
      @Override
      public PopularDestinationResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfCityList = CursorUtil.getColumnIndexOrThrow(_cursor, "cityList");
          final PopularDestinationResponse _result;
          // Only the first row is read, and with no ORDER BY its choice depends on SQLite. An
          // empty table posts null.
          if (_cursor.moveToFirst()) {
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final int _tmpStartDate = _cursor.getInt(_cursorIndexOfStartDate);
            final int _tmpEndDate = _cursor.getInt(_cursorIndexOfEndDate);
            final ArrayList<City> _tmpCityList;
            // A NULL cityList column reads back as an empty list rather than null.
            if (_cursor.isNull(_cursorIndexOfCityList)) {
              _tmpCityList = new ArrayList<City>();
            } else {
              _tmpCityList = __typeConverterCities.fromString(_cursor.getString(_cursorIndexOfCityList));
            }
            _result = new PopularDestinationResponse(_tmpMessageId, _tmpStartDate, _tmpEndDate, _tmpCityList);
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
        // The query statement is held until the callable object is finalized.
        _statement.release();
      }
    });
  }

  // Returns an empty list because the city converter is created directly as a field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
