/*
 * Stores Reservations objects as rows of reservations_table in a Room database and reads them
 * back, using a fixed order of 37 columns shared by the write path and the read path. Writes go
 * through an INSERT OR REPLACE adapter inside a transaction. A single DELETE statement removes
 * every row whose status is neither past nor cancelled. Reads come back as LiveData that reruns
 * the SELECT whenever Room reports a change to reservations_table. Booleans are stored as 1 or 0,
 * the bubble type as its constant name, and the guests value as text produced by a
 * TypeConverterGuests instance that both directions share.
 */
package com.norrotor.asr.database.doa;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrotor.asr.Configurations;
import com.norrotor.asr.business.reservation.Reservations;
import com.norrotor.asr.business.reservation.TypeConverterGuests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ReservationDao on top of one RoomDatabase. The write adapter, the pooled delete
 * statement and the guests converter are all built once, when the object is constructed, and then
 * reused by every call, so one instance can serve the whole database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationDao_Impl implements ReservationDao {
  // Database that every operation runs against; it supplies transactions, the invalidation tracker
  // used by getAllReservation, and the statements that the adapter and the delete statement
  // acquire.
  private final RoomDatabase __db;

  // Turns each Reservations object into one execution of the INSERT statement below; bind fills
  // the placeholders from the object's getters.
  private final EntityInsertionAdapter<Reservations> __insertionAdapterOfReservations;

  // One converter instance used in both directions: bind calls toString on the guests value, and
  // the read path calls fromString on the stored text, so the two must stay inverse for a row to
  // round-trip.
  private final TypeConverterGuests __typeConverterGuests = new TypeConverterGuests();

  // Pooled statement for the bulk delete; it is taken with acquire and must be handed back with
  // release after each use, which deleteReservationsNotPastOrCancelled does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReservationsNotPastOrCancelled;

  // Needs a non-null database, because both anonymous statement classes register themselves with
  // it right here in the constructor.
  public ReservationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReservations = new EntityInsertionAdapter<Reservations>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the bind indices are paired by position: column k takes placeholder
        // k, from confirmationNumber at 1 up to guests at 37. Adding, removing or reordering a
        // column means changing this list, the placeholder count and every index in bind together.
        // OR REPLACE makes a row that clashes on a key or unique constraint overwrite the stored
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `reservations_table` (`confirmationNumber`,`channelConnectNumber`,`thirdPartyConfirmationNumber`,`pmsResId`,`isRMS`,`masterResId`,`propertyCode`,`propertyConfigVersion`,`propertyName`,`apartmentType`,`apartmentName`,`apartmentMaxOccupants`,`checkinDate`,`checkoutDate`,`reservationStatus`,`canShowReadyToCheckInBubble`,`registerationFormUploaded`,`healthDeclarationFormUploaded`,`roomTypeId`,`roomId`,`roomNumber`,`parentBubbleFlag`,`bubbleType`,`mobileKeyRoomNumber`,`mobileKeyVendor`,`voucherRedeemable`,`goGreenEnabled`,`goGreenParticipation`,`pointsRedeemed`,`amountRedeemed`,`estimatedPoints`,`isLyf`,`memberType`,`isRetrievedReservation`,`pmsMemberID`,`reservationSync`,`guests`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Reservations value) {
        if (value.getConfirmationNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConfirmationNumber());
        }
        if (value.getChannelConnectNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelConnectNumber());
        }
        if (value.getThirdPartyConfirmationNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThirdPartyConfirmationNumber());
        }
        if (value.getPmsResId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPmsResId());
        }
        // Booleans are written as integers, so isRMS true is stored as 1 and false as 0; the read
        // path turns any non-zero value back into true.
        final int _tmp;
        _tmp = value.isRMS() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getMasterResId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMasterResId());
        }
        if (value.getPropertyCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPropertyCode());
        }
        // The getter returns a primitive double, so this column gets no null check and always
        // holds a number.
        stmt.bindDouble(8, value.getPropertyConfigVersion());
        if (value.getPropertyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPropertyName());
        }
        if (value.getApartmentType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getApartmentType());
        }
        if (value.getApartmentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getApartmentName());
        }
        if (value.getApartmentMaxOccupants() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getApartmentMaxOccupants());
        }
        if (value.getCheckinDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCheckinDate());
        }
        if (value.getCheckoutDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCheckoutDate());
        }
        if (value.getReservationStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReservationStatus());
        }
        final int _tmp_1;
        _tmp_1 = value.getCanShowReadyToCheckInBubble() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRegisterationFormUploaded() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHealthDeclarationFormUploaded() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        if (value.getRoomTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoomTypeId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRoomId());
        }
        if (value.getRoomNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRoomNumber());
        }
        final int _tmp_4;
        _tmp_4 = value.getParentBubbleFlag() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        // A null bubble type is stored as SQL NULL. Any other value is stored as its constant
        // name, for example CheckInBubble becomes the text CheckInBubble, and an enum constant
        // with no case in the helper makes the whole insert throw.
        if (value.getBubbleType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, __BubbleType_enumToString(value.getBubbleType()));
        }
        if (value.getMobileKeyRoomNumber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMobileKeyRoomNumber());
        }
        if (value.getMobileKeyVendor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMobileKeyVendor());
        }
        final int _tmp_5;
        _tmp_5 = value.getVoucherRedeemable() ? 1 : 0;
        stmt.bindLong(26, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getGoGreenEnabled() ? 1 : 0;
        stmt.bindLong(27, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getGoGreenParticipation() ? 1 : 0;
        stmt.bindLong(28, _tmp_7);
        if (value.getPointsRedeemed() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPointsRedeemed());
        }
        if (value.getAmountRedeemed() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getAmountRedeemed());
        }
        if (value.getEstimatedPoints() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEstimatedPoints());
        }
        final int _tmp_8;
        _tmp_8 = value.isLyf() ? 1 : 0;
        stmt.bindLong(32, _tmp_8);
        if (value.getMemberType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMemberType());
        }
        final int _tmp_9;
        _tmp_9 = value.isRetrievedReservation() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        if (value.getPmsMemberID() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPmsMemberID());
        }
        final int _tmp_10;
        _tmp_10 = value.getReservationSync() ? 1 : 0;
        stmt.bindLong(36, _tmp_10);
        // Guests are stored as the converter's text form. If the converter returns null, the
        // column is set to SQL NULL rather than to an empty string.
        final String _tmp_11 = __typeConverterGuests.toString(value.getGuests());
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_11);
        }
      }
    };
    // The delete takes no arguments, so one compiled statement can be shared and reused across
    // calls.
    this.__preparedStmtOfDeleteReservationsNotPastOrCancelled = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only rows whose status is exactly Past_reservation or Cancelled; every other
        // status, including a differently cased spelling, is deleted. A row whose
        // reservationStatus is NULL is kept, because in SQL the test NULL NOT IN (...) gives NULL,
        // which is not true.
        final String _query = "DELETE FROM reservations_table WHERE reservationStatus NOT IN ('Past_reservation', 'Cancelled')";
        return _query;
      }
    };
  }

  // Suspending insert of a whole list. CoroutinesRoom.execute with true runs the callable as a
  // transaction off the caller's thread and resumes the continuation with Unit, or with the
  // exception if one is thrown.
  @Override
  public Object insert(final List<Reservations> reservations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the list all or nothing. If any row throws while binding
        // or inserting, setTransactionSuccessful is skipped and endTransaction rolls back the rows
        // already written. An empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReservations.insert(reservations);
          // Must run before endTransaction; without it the finally block would roll back every row
          // even when no error occurred.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction is always closed; whether it
          // commits depends only on whether the line above was reached.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending bulk delete, run through CoroutinesRoom.execute as a transaction, with the same
  // resume-with-Unit-or-exception behaviour as insert.
  @Override
  public Object deleteReservationsNotPastOrCancelled(
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back to the pool even if beginning the transaction or running the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReservationsNotPastOrCancelled.acquire();
        try {
          __db.beginTransaction();
          try {
            // Returns the number of deleted rows, but the value is discarded, so callers cannot
            // tell whether anything was removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets the next call reuse it; leaving it out would keep the
          // shared statement checked out.
          __preparedStmtOfDeleteReservationsNotPastOrCancelled.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns LiveData over every row. The query does not run here; it runs when Room's invalidation
  // tracker evaluates the callable and again each time reservations_table is reported as changed.
  @Override
  public LiveData<List<Reservations>> getAllReservation() {
    final String _sql = "SELECT * FROM reservations_table";
    // The query takes zero arguments. The statement object is created once and kept for the whole
    // life of the LiveData, being released only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array decides which writes trigger a rerun. The false flag means each run is
    // not wrapped in a transaction of its own.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reservations_table"}, false, new Callable<List<Reservations>>() {
      @Override
      public List<Reservations> call() throws Exception {
        // The false flag asks for the cursor as is rather than a copy, and null means there is no
        // cancellation signal, so a run cannot be cancelled once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. A
          // missing column throws, so the table schema and these names must match.
          final int _cursorIndexOfConfirmationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmationNumber");
          final int _cursorIndexOfChannelConnectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "channelConnectNumber");
          final int _cursorIndexOfThirdPartyConfirmationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdPartyConfirmationNumber");
          final int _cursorIndexOfPmsResId = CursorUtil.getColumnIndexOrThrow(_cursor, "pmsResId");
          final int _cursorIndexOfIsRMS = CursorUtil.getColumnIndexOrThrow(_cursor, "isRMS");
          final int _cursorIndexOfMasterResId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterResId");
          final int _cursorIndexOfPropertyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyCode");
          final int _cursorIndexOfPropertyConfigVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyConfigVersion");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
          final int _cursorIndexOfApartmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentType");
          final int _cursorIndexOfApartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentName");
          final int _cursorIndexOfApartmentMaxOccupants = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentMaxOccupants");
          final int _cursorIndexOfCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinDate");
          final int _cursorIndexOfCheckoutDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutDate");
          final int _cursorIndexOfReservationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationStatus");
          final int _cursorIndexOfCanShowReadyToCheckInBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "canShowReadyToCheckInBubble");
          final int _cursorIndexOfRegisterationFormUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "registerationFormUploaded");
          final int _cursorIndexOfHealthDeclarationFormUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "healthDeclarationFormUploaded");
          final int _cursorIndexOfRoomTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTypeId");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "roomNumber");
          final int _cursorIndexOfParentBubbleFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "parentBubbleFlag");
          final int _cursorIndexOfBubbleType = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleType");
          final int _cursorIndexOfMobileKeyRoomNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileKeyRoomNumber");
          final int _cursorIndexOfMobileKeyVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileKeyVendor");
          final int _cursorIndexOfVoucherRedeemable = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherRedeemable");
          final int _cursorIndexOfGoGreenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "goGreenEnabled");
          final int _cursorIndexOfGoGreenParticipation = CursorUtil.getColumnIndexOrThrow(_cursor, "goGreenParticipation");
          final int _cursorIndexOfPointsRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsRedeemed");
          final int _cursorIndexOfAmountRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "amountRedeemed");
          final int _cursorIndexOfEstimatedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedPoints");
          final int _cursorIndexOfIsLyf = CursorUtil.getColumnIndexOrThrow(_cursor, "isLyf");
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfIsRetrievedReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetrievedReservation");
          final int _cursorIndexOfPmsMemberID = CursorUtil.getColumnIndexOrThrow(_cursor, "pmsMemberID");
          final int _cursorIndexOfReservationSync = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationSync");
          final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guests");
          // Presizes the list to the row count; with an empty table the loop never runs and an
          // empty list is emitted, never null.
          final List<Reservations> _result = new ArrayList<Reservations>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reservations _item;
            _item = new Reservations();
            final String _tmpConfirmationNumber;
            // Each nullable text column is checked with isNull first, so a SQL NULL becomes a null
            // field instead of whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
              _tmpConfirmationNumber = null;
            } else {
              _tmpConfirmationNumber = _cursor.getString(_cursorIndexOfConfirmationNumber);
            }
            _item.setConfirmationNumber(_tmpConfirmationNumber);
            final String _tmpChannelConnectNumber;
            if (_cursor.isNull(_cursorIndexOfChannelConnectNumber)) {
              _tmpChannelConnectNumber = null;
            } else {
              _tmpChannelConnectNumber = _cursor.getString(_cursorIndexOfChannelConnectNumber);
            }
            _item.setChannelConnectNumber(_tmpChannelConnectNumber);
            final String _tmpThirdPartyConfirmationNumber;
            if (_cursor.isNull(_cursorIndexOfThirdPartyConfirmationNumber)) {
              _tmpThirdPartyConfirmationNumber = null;
            } else {
              _tmpThirdPartyConfirmationNumber = _cursor.getString(_cursorIndexOfThirdPartyConfirmationNumber);
            }
            _item.setThirdPartyConfirmationNumber(_tmpThirdPartyConfirmationNumber);
            final String _tmpPmsResId;
            if (_cursor.isNull(_cursorIndexOfPmsResId)) {
              _tmpPmsResId = null;
            } else {
              _tmpPmsResId = _cursor.getString(_cursorIndexOfPmsResId);
            }
            _item.setPmsResId(_tmpPmsResId);
            final boolean _tmpIsRMS;
            final int _tmp;
            // Boolean columns are read as integers and compared with zero, so a stored 1 becomes
            // true and 0 becomes false, matching the 1 or 0 that bind writes.
            _tmp = _cursor.getInt(_cursorIndexOfIsRMS);
            _tmpIsRMS = _tmp != 0;
            _item.setRMS(_tmpIsRMS);
            final String _tmpMasterResId;
            if (_cursor.isNull(_cursorIndexOfMasterResId)) {
              _tmpMasterResId = null;
            } else {
              _tmpMasterResId = _cursor.getString(_cursorIndexOfMasterResId);
            }
            _item.setMasterResId(_tmpMasterResId);
            final String _tmpPropertyCode;
            if (_cursor.isNull(_cursorIndexOfPropertyCode)) {
              _tmpPropertyCode = null;
            } else {
              _tmpPropertyCode = _cursor.getString(_cursorIndexOfPropertyCode);
            }
            _item.setPropertyCode(_tmpPropertyCode);
            final double _tmpPropertyConfigVersion;
            // Read straight into a primitive double with no null check, matching the write side,
            // which always binds a number.
            _tmpPropertyConfigVersion = _cursor.getDouble(_cursorIndexOfPropertyConfigVersion);
            _item.setPropertyConfigVersion(_tmpPropertyConfigVersion);
            final String _tmpPropertyName;
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            _item.setPropertyName(_tmpPropertyName);
            final String _tmpApartmentType;
            if (_cursor.isNull(_cursorIndexOfApartmentType)) {
              _tmpApartmentType = null;
            } else {
              _tmpApartmentType = _cursor.getString(_cursorIndexOfApartmentType);
            }
            _item.setApartmentType(_tmpApartmentType);
            final String _tmpApartmentName;
            if (_cursor.isNull(_cursorIndexOfApartmentName)) {
              _tmpApartmentName = null;
            } else {
              _tmpApartmentName = _cursor.getString(_cursorIndexOfApartmentName);
            }
            _item.setApartmentName(_tmpApartmentName);
            final String _tmpApartmentMaxOccupants;
            if (_cursor.isNull(_cursorIndexOfApartmentMaxOccupants)) {
              _tmpApartmentMaxOccupants = null;
            } else {
              _tmpApartmentMaxOccupants = _cursor.getString(_cursorIndexOfApartmentMaxOccupants);
            }
            _item.setApartmentMaxOccupants(_tmpApartmentMaxOccupants);
            final String _tmpCheckinDate;
            if (_cursor.isNull(_cursorIndexOfCheckinDate)) {
              _tmpCheckinDate = null;
            } else {
              _tmpCheckinDate = _cursor.getString(_cursorIndexOfCheckinDate);
            }
            _item.setCheckinDate(_tmpCheckinDate);
            final String _tmpCheckoutDate;
            if (_cursor.isNull(_cursorIndexOfCheckoutDate)) {
              _tmpCheckoutDate = null;
            } else {
              _tmpCheckoutDate = _cursor.getString(_cursorIndexOfCheckoutDate);
            }
            _item.setCheckoutDate(_tmpCheckoutDate);
            final String _tmpReservationStatus;
            if (_cursor.isNull(_cursorIndexOfReservationStatus)) {
              _tmpReservationStatus = null;
            } else {
              _tmpReservationStatus = _cursor.getString(_cursorIndexOfReservationStatus);
            }
            _item.setReservationStatus(_tmpReservationStatus);
            final boolean _tmpCanShowReadyToCheckInBubble;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanShowReadyToCheckInBubble);
            _tmpCanShowReadyToCheckInBubble = _tmp_1 != 0;
            _item.setCanShowReadyToCheckInBubble(_tmpCanShowReadyToCheckInBubble);
            final boolean _tmpRegisterationFormUploaded;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRegisterationFormUploaded);
            _tmpRegisterationFormUploaded = _tmp_2 != 0;
            _item.setRegisterationFormUploaded(_tmpRegisterationFormUploaded);
            final boolean _tmpHealthDeclarationFormUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHealthDeclarationFormUploaded);
            _tmpHealthDeclarationFormUploaded = _tmp_3 != 0;
            _item.setHealthDeclarationFormUploaded(_tmpHealthDeclarationFormUploaded);
            final String _tmpRoomTypeId;
            if (_cursor.isNull(_cursorIndexOfRoomTypeId)) {
              _tmpRoomTypeId = null;
            } else {
              _tmpRoomTypeId = _cursor.getString(_cursorIndexOfRoomTypeId);
            }
            _item.setRoomTypeId(_tmpRoomTypeId);
            final String _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            _item.setRoomId(_tmpRoomId);
            final String _tmpRoomNumber;
            if (_cursor.isNull(_cursorIndexOfRoomNumber)) {
              _tmpRoomNumber = null;
            } else {
              _tmpRoomNumber = _cursor.getString(_cursorIndexOfRoomNumber);
            }
            _item.setRoomNumber(_tmpRoomNumber);
            final boolean _tmpParentBubbleFlag;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfParentBubbleFlag);
            _tmpParentBubbleFlag = _tmp_4 != 0;
            _item.setParentBubbleFlag(_tmpParentBubbleFlag);
            final Configurations.BubbleType _tmpBubbleType;
            if (_cursor.isNull(_cursorIndexOfBubbleType)) {
              _tmpBubbleType = null;
            } else {
              // The stored text must match a constant name exactly. An unknown or differently
              // cased value throws, which aborts the whole run rather than skipping the row.
              _tmpBubbleType = __BubbleType_stringToEnum(_cursor.getString(_cursorIndexOfBubbleType));
            }
            _item.setBubbleType(_tmpBubbleType);
            final String _tmpMobileKeyRoomNumber;
            if (_cursor.isNull(_cursorIndexOfMobileKeyRoomNumber)) {
              _tmpMobileKeyRoomNumber = null;
            } else {
              _tmpMobileKeyRoomNumber = _cursor.getString(_cursorIndexOfMobileKeyRoomNumber);
            }
            _item.setMobileKeyRoomNumber(_tmpMobileKeyRoomNumber);
            final String _tmpMobileKeyVendor;
            if (_cursor.isNull(_cursorIndexOfMobileKeyVendor)) {
              _tmpMobileKeyVendor = null;
            } else {
              _tmpMobileKeyVendor = _cursor.getString(_cursorIndexOfMobileKeyVendor);
            }
            _item.setMobileKeyVendor(_tmpMobileKeyVendor);
            final boolean _tmpVoucherRedeemable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfVoucherRedeemable);
            _tmpVoucherRedeemable = _tmp_5 != 0;
            _item.setVoucherRedeemable(_tmpVoucherRedeemable);
            final boolean _tmpGoGreenEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfGoGreenEnabled);
            _tmpGoGreenEnabled = _tmp_6 != 0;
            _item.setGoGreenEnabled(_tmpGoGreenEnabled);
            final boolean _tmpGoGreenParticipation;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfGoGreenParticipation);
            _tmpGoGreenParticipation = _tmp_7 != 0;
            _item.setGoGreenParticipation(_tmpGoGreenParticipation);
            final String _tmpPointsRedeemed;
            if (_cursor.isNull(_cursorIndexOfPointsRedeemed)) {
              _tmpPointsRedeemed = null;
            } else {
              _tmpPointsRedeemed = _cursor.getString(_cursorIndexOfPointsRedeemed);
            }
            _item.setPointsRedeemed(_tmpPointsRedeemed);
            final String _tmpAmountRedeemed;
            if (_cursor.isNull(_cursorIndexOfAmountRedeemed)) {
              _tmpAmountRedeemed = null;
            } else {
              _tmpAmountRedeemed = _cursor.getString(_cursorIndexOfAmountRedeemed);
            }
            _item.setAmountRedeemed(_tmpAmountRedeemed);
            final String _tmpEstimatedPoints;
            if (_cursor.isNull(_cursorIndexOfEstimatedPoints)) {
              _tmpEstimatedPoints = null;
            } else {
              _tmpEstimatedPoints = _cursor.getString(_cursorIndexOfEstimatedPoints);
            }
            _item.setEstimatedPoints(_tmpEstimatedPoints);
            final boolean _tmpIsLyf;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsLyf);
            _tmpIsLyf = _tmp_8 != 0;
            _item.setLyf(_tmpIsLyf);
            final String _tmpMemberType;
            if (_cursor.isNull(_cursorIndexOfMemberType)) {
              _tmpMemberType = null;
            } else {
              _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            }
            _item.setMemberType(_tmpMemberType);
            final boolean _tmpIsRetrievedReservation;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsRetrievedReservation);
            _tmpIsRetrievedReservation = _tmp_9 != 0;
            _item.setRetrievedReservation(_tmpIsRetrievedReservation);
            final String _tmpPmsMemberID;
            if (_cursor.isNull(_cursorIndexOfPmsMemberID)) {
              _tmpPmsMemberID = null;
            } else {
              _tmpPmsMemberID = _cursor.getString(_cursorIndexOfPmsMemberID);
            }
            _item.setPmsMemberID(_tmpPmsMemberID);
            final boolean _tmpReservationSync;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfReservationSync);
            _tmpReservationSync = _tmp_10 != 0;
            _item.setReservationSync(_tmpReservationSync);
            // The guests text is read like the other nullable strings before being converted.
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfGuests)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfGuests);
            }
            // fromString is called even when the column is NULL and gets null as input; what the
            // field then holds depends entirely on the converter.
            _item.setGuests(__typeConverterGuests.fromString(_tmp_11));
            // Rows are added in cursor order; the SELECT has no ORDER BY, so no particular order
            // is guaranteed.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, on success or failure, while the statement stays
          // alive for the next rerun.
          _cursor.close();
        }
      }

      // Releases the long-lived query statement when the callable is garbage-collected, since no
      // per-run step releases it; the timing depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps each of the five BubbleType constants to the text with the same name, for example
  // PaymentBubble becomes PaymentBubble. Switching on a null enum would throw a
  // NullPointerException, so callers check for null before calling. A new constant with no case
  // here reaches the default branch and throws.
  private String __BubbleType_enumToString(Configurations.BubbleType _value) {
    switch (_value) {
      case RegisterFormBubble: return "RegisterFormBubble";
      case PaymentBubble: return "PaymentBubble";
      case CheckInBubble: return "CheckInBubble";
      case QRCodeBubble: return "QRCodeBubble";
      case None: return "None";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above: exact, case-sensitive text becomes the constant, so QRCodeBubble
  // maps to QRCodeBubble, while qrcodebubble reaches the default branch and throws. A null
  // argument would throw a NullPointerException in the switch, which is why the read path tests
  // isNull before calling.
  private Configurations.BubbleType __BubbleType_stringToEnum(String _value) {
    switch (_value) {
      case "RegisterFormBubble": return Configurations.BubbleType.RegisterFormBubble;
      case "PaymentBubble": return Configurations.BubbleType.PaymentBubble;
      case "CheckInBubble": return Configurations.BubbleType.CheckInBubble;
      case "QRCodeBubble": return Configurations.BubbleType.QRCodeBubble;
      case "None": return Configurations.BubbleType.None;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list because the guests converter is created directly in a field of this
  // class, so the database does not have to supply any converter instances for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
