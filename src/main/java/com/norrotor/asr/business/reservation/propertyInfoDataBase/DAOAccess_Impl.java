/*
 * Saves property records to a SQLite table named PropertyDetails through Room, and reads them back
 * as observable data. The constructor builds one insertion adapter. It binds the 51 values of a
 * PropertyDetails to the positional parameters of an INSERT OR REPLACE statement, and insertData
 * runs that adapter over a whole list inside one transaction on a coroutine. getPropertyDetails
 * returns LiveData that reruns SELECT * each time the PropertyDetails table is invalidated and
 * rebuilds every row into a PropertyDetails. The two converter fields are shared by the write and
 * read paths, so a list column is always written and read back through the same converter. Every
 * column except tripStatus is bound and read as nullable text; tripStatus is stored as the integer
 * 1 or 0.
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

import com.norrotor.asr.business.reservation.ApartmentDetails;
import com.norrotor.asr.business.reservation.CardSupported;
import com.norrotor.asr.business.reservation.PropertyDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class DAOAccess_Impl implements DAOAccess {
  /**
   * Database handle used for the insert transaction, the cursor query and the invalidation tracker
   * that drives the LiveData refresh.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every call to insertData, so the INSERT statement
   * text is compiled against this database rather than rebuilt per call.
   */
  private final EntityInsertionAdapter<PropertyDetails> __insertionAdapterOfPropertyDetails;

  /**
   * Turns the card list into the text stored in the cardSupported column (parameter 18) and turns
   * that text back into an ArrayList<CardSupported> when reading, so both directions use one
   * instance.
   */
  private final CardConverter cardConverter = new CardConverter();

  /**
   * Turns the apartment list into the text stored in the apartmentDetails column (parameter 50)
   * and parses it back when rows are read.
   */
  private final MyCustomTypeConverter myCustomTypeConverter = new MyCustomTypeConverter();

  /**
   * Takes the database that owns the PropertyDetails table and prepares the insert adapter; no
   * query runs here.
   */
  public DAOAccess_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyDetails = new EntityInsertionAdapter<PropertyDetails>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PropertyDetails value) {
        if (value.getPropertyName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPropertyName());
        }
        if (value.getPropertyNameZh() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPropertyNameZh());
        }
        if (value.getPropertyNameJa() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPropertyNameJa());
        }
        if (value.getPropertyNameKo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPropertyNameKo());
        }
        if (value.getPropertyNameFr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPropertyNameFr());
        }
        if (value.getPropertyNameAr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPropertyNameAr());
        }
        if (value.getSynxisCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSynxisCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        if (value.getAddressZh() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddressZh());
        }
        if (value.getAddressJa() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddressJa());
        }
        if (value.getLocalAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLocalAddress());
        }
        if (value.getCheckInTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCheckInTime());
        }
        if (value.getCheckOutTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCheckOutTime());
        }
        if (value.getLocalPhoneNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLocalPhoneNumber());
        }
        // The list goes through the converter first, and the converter's returned string, not the
        // list itself, decides whether parameter 18 is NULL or text.
        final String _tmp = DAOAccess_Impl.this.cardConverter.someObjectListToString(value.getCardSupported());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        if (value.getPmsName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPmsName());
        }
        if (value.getPmsCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPmsCode());
        }
        if (value.getPmsID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPmsID());
        }
        if (value.getEmergencyHelp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEmergencyHelp());
        }
        // The feature flags from here on are String values bound with bindString, so each one is
        // stored as text such as the value the server sent, not as a 0/1 integer, and the read
        // path must also fetch them with getString.
        if (value.isMobileKeyEnabled() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.isMobileKeyEnabled());
        }
        if (value.isCheckinEnabled() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.isCheckinEnabled());
        }
        if (value.isEditGuestEnabled() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.isEditGuestEnabled());
        }
        if (value.isSpecialRequestEnabled() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.isSpecialRequestEnabled());
        }
        if (value.isServiceRequestEnabled() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.isServiceRequestEnabled());
        }
        if (value.isReportDefectsEnabled() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.isReportDefectsEnabled());
        }
        if (value.isSocailWallEnabled() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.isSocailWallEnabled());
        }
        if (value.isEventsEnabled() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.isEventsEnabled());
        }
        if (value.isChatEnabled() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.isChatEnabled());
        }
        if (value.isEmergencyEnabled() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.isEmergencyEnabled());
        }
        // This getter and getGoGreeenEnabled keep the get prefix while the neighbouring flags use
        // is; both still bind a String to their own column index (33 and 36).
        if (value.getIsinHouseFeedbackEnabled() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getIsinHouseFeedbackEnabled());
        }
        // The getter is isCheckOutEnable, but the value goes into the column isCheckOutEnabled,
        // the 34th in the column list.
        if (value.isCheckOutEnable() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.isCheckOutEnable());
        }
        if (value.isRedDotPaymentEnabled() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.isRedDotPaymentEnabled());
        }
        if (value.getGoGreeenEnabled() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getGoGreeenEnabled());
        }
        if (value.isASREnabled() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.isASREnabled());
        }
        if (value.getCheckoutEnabledTime() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCheckoutEnabledTime());
        }
        if (value.getHousekeepingSystem() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getHousekeepingSystem());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTimezone());
        }
        if (value.getExcessCollectionSundryID() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getExcessCollectionSundryID());
        }
        if (value.getShortageCollectionSundryID() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getShortageCollectionSundryID());
        }
        if (value.isSightingRequired() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.isSightingRequired());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBrandName());
        }
        if (value.getRegionName() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getRegionName());
        }
        if (value.isQRCodeEnabled() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.isQRCodeEnabled());
        }
        if (value.isHealthDeclarationEnabled() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.isHealthDeclarationEnabled());
        }
        if (value.getCityName() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCityName());
        }
        // tripStatus is the only field stored as a number: true becomes 1 and false becomes 0, and
        // it has no null branch, so column 49 is never bound as NULL by this code.
        final int _tmp_1 = value.getTripStatus() ? 1 : 0;
        stmt.bindLong(49, _tmp_1);
        // Same pattern as the card list: the apartment list is serialized by the second converter
        // and only the resulting string is checked for null before it is bound to parameter 50.
        final String _tmp_2 = DAOAccess_Impl.this.myCustomTypeConverter.someObjectListToString(value.getApartmentDetails());
        if (_tmp_2 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, _tmp_2);
        }
        if (value.getGlobalprearrivalCheckinTime() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getGlobalprearrivalCheckinTime());
        }
      }

      // Supplies the statement the adapter compiles. The 51 placeholders follow the column order
      // that bind() uses. INSERT OR REPLACE means a row that collides with a stored row on a key
      // or unique constraint of the table replaces that row instead of making the insert fail.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PropertyDetails` (`propertyName`,`propertyName_zh`,`propertyName_ja`,`propertyName_ko`,`propertyName_fr`,`propertyName_ar`,`synxisCode`,`city`,`country`,`currency`,`address`,`address_zh`,`address_ja`,`localAddress`,`checkInTime`,`checkOutTime`,`localPhoneNumber`,`cardSupported`,`pmsName`,`PMSCode`,`PMSID`,`emergencyHelp`,`isMobileKeyEnabled`,`isCheckinEnabled`,`isEditGuestEnabled`,`isSpecialRequestEnabled`,`isServiceRequestEnabled`,`isReportDefectsEnabled`,`isSocailWallEnabled`,`isEventsEnabled`,`isChatEnabled`,`isEmergencyEnabled`,`isinHouseFeedbackEnabled`,`isCheckOutEnabled`,`isRedDotPaymentEnabled`,`goGreeenEnabled`,`isASREnabled`,`checkoutEnabledTime`,`housekeepingSystem`,`timezone`,`ExcessCollectionSundryID`,`ShortageCollectionSundryID`,`isSightingRequired`,`brandName`,`regionName`,`isQRCodeEnabled`,`isHealthDeclarationEnabled`,`cityName`,`tripStatus`,`apartmentDetails`,`globalprearrivalCheckinTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  /**
   * Suspending insert called from Kotlin. The Continuation parameter comes from the suspend
   * signature, and the returned Object is either Unit or the coroutine suspension marker handed
   * back by CoroutinesRoom.execute. Passing true asks Room to run the callable as a transaction,
   * off the calling thread.
   */
  @Override
  public Object insertData(final List<PropertyDetails> loginTableModel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opening a transaction around the adapter makes the whole list one atomic write: either
        // every row is stored or, if any bind or insert throws, none are.
        __db.beginTransaction();
        try {
          // Inserts each list element in order, reusing the one compiled statement; with an empty
          // list nothing is written and the transaction commits without changes.
          __insertionAdapterOfPropertyDetails.insert(loginTableModel);
          // Marked successful only after every row is inserted. If an exception skips this line,
          // endTransaction rolls the rows back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction is always closed; committing the
          // write also lets the invalidation tracker notify the LiveData from getPropertyDetails.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored PropertyDetails row as LiveData. The query runs when the LiveData becomes
   * active and again each time the PropertyDetails table is invalidated, for example after
   * insertData commits. There is no ORDER BY, so the list order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<PropertyDetails>> getPropertyDetails() {
    final String _sql = "SELECT * FROM PropertyDetails";
    // Acquired once with zero bind arguments and reused by every rerun of the callable below,
    // which is why it is released only in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table to watch. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PropertyDetails"}, false, new Callable<List<PropertyDetails>>() {
      @Override
      public List<PropertyDetails> call() throws Exception {
        // Runs the SELECT on the background thread the LiveData uses for the callable, with no
        // cancellation signal and without copying the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a named column is missing from the result, so a schema
          // that lacks any of these 51 columns fails here instead of reading wrong values.
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
          final int _cursorIndexOfPropertyNameZh = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName_zh");
          final int _cursorIndexOfPropertyNameJa = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName_ja");
          final int _cursorIndexOfPropertyNameKo = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName_ko");
          final int _cursorIndexOfPropertyNameFr = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName_fr");
          final int _cursorIndexOfPropertyNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName_ar");
          final int _cursorIndexOfSynxisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "synxisCode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAddressZh = CursorUtil.getColumnIndexOrThrow(_cursor, "address_zh");
          final int _cursorIndexOfAddressJa = CursorUtil.getColumnIndexOrThrow(_cursor, "address_ja");
          final int _cursorIndexOfLocalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "localAddress");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
          final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkOutTime");
          final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "localPhoneNumber");
          final int _cursorIndexOfCardSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSupported");
          final int _cursorIndexOfPmsName = CursorUtil.getColumnIndexOrThrow(_cursor, "pmsName");
          final int _cursorIndexOfPMSCode = CursorUtil.getColumnIndexOrThrow(_cursor, "PMSCode");
          final int _cursorIndexOfPMSID = CursorUtil.getColumnIndexOrThrow(_cursor, "PMSID");
          final int _cursorIndexOfEmergencyHelp = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyHelp");
          final int _cursorIndexOfIsMobileKeyEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileKeyEnabled");
          final int _cursorIndexOfIsCheckinEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckinEnabled");
          final int _cursorIndexOfIsEditGuestEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditGuestEnabled");
          final int _cursorIndexOfIsSpecialRequestEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialRequestEnabled");
          final int _cursorIndexOfIsServiceRequestEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isServiceRequestEnabled");
          final int _cursorIndexOfIsReportDefectsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isReportDefectsEnabled");
          final int _cursorIndexOfIsSocailWallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSocailWallEnabled");
          final int _cursorIndexOfIsEventsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEventsEnabled");
          final int _cursorIndexOfIsChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatEnabled");
          final int _cursorIndexOfIsEmergencyEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmergencyEnabled");
          final int _cursorIndexOfIsinHouseFeedbackEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isinHouseFeedbackEnabled");
          // This index reads the column isCheckOutEnabled, the one bind() writes from
          // isCheckOutEnable at position 34, so the two names must stay paired.
          final int _cursorIndexOfIsCheckOutEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheckOutEnabled");
          final int _cursorIndexOfIsRedDotPaymentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRedDotPaymentEnabled");
          final int _cursorIndexOfGoGreeenEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "goGreeenEnabled");
          final int _cursorIndexOfIsASREnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isASREnabled");
          final int _cursorIndexOfCheckoutEnabledTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutEnabledTime");
          final int _cursorIndexOfHousekeepingSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "housekeepingSystem");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfExcessCollectionSundryID = CursorUtil.getColumnIndexOrThrow(_cursor, "ExcessCollectionSundryID");
          final int _cursorIndexOfShortageCollectionSundryID = CursorUtil.getColumnIndexOrThrow(_cursor, "ShortageCollectionSundryID");
          final int _cursorIndexOfIsSightingRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isSightingRequired");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
          final int _cursorIndexOfIsQRCodeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isQRCodeEnabled");
          final int _cursorIndexOfIsHealthDeclarationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isHealthDeclarationEnabled");
          final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
          final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
          final int _cursorIndexOfApartmentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "apartmentDetails");
          final int _cursorIndexOfGlobalPreArrivalCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "globalprearrivalCheckinTime");
          // Sized to the cursor's row count up front. An empty table produces an empty list, never
          // null.
          final List<PropertyDetails> _result = new ArrayList<PropertyDetails>(_cursor.getCount());
          // One PropertyDetails is built per row; the cursor starts before the first row, so
          // moveToNext both advances and ends the loop after the last row.
          while(_cursor.moveToNext()) {
            final PropertyDetails _item;
            final String _tmpPropertyName;
            // Each text column is checked with isNull before getString, so a NULL stored by
            // bindNull comes back as Java null, mirroring the null checks in bind().
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            final String _tmpPropertyNameZh;
            if (_cursor.isNull(_cursorIndexOfPropertyNameZh)) {
              _tmpPropertyNameZh = null;
            } else {
              _tmpPropertyNameZh = _cursor.getString(_cursorIndexOfPropertyNameZh);
            }
            final String _tmpPropertyNameJa;
            if (_cursor.isNull(_cursorIndexOfPropertyNameJa)) {
              _tmpPropertyNameJa = null;
            } else {
              _tmpPropertyNameJa = _cursor.getString(_cursorIndexOfPropertyNameJa);
            }
            final String _tmpPropertyNameKo;
            if (_cursor.isNull(_cursorIndexOfPropertyNameKo)) {
              _tmpPropertyNameKo = null;
            } else {
              _tmpPropertyNameKo = _cursor.getString(_cursorIndexOfPropertyNameKo);
            }
            final String _tmpPropertyNameFr;
            if (_cursor.isNull(_cursorIndexOfPropertyNameFr)) {
              _tmpPropertyNameFr = null;
            } else {
              _tmpPropertyNameFr = _cursor.getString(_cursorIndexOfPropertyNameFr);
            }
            final String _tmpPropertyNameAr;
            if (_cursor.isNull(_cursorIndexOfPropertyNameAr)) {
              _tmpPropertyNameAr = null;
            } else {
              _tmpPropertyNameAr = _cursor.getString(_cursorIndexOfPropertyNameAr);
            }
            final String _tmpSynxisCode;
            if (_cursor.isNull(_cursorIndexOfSynxisCode)) {
              _tmpSynxisCode = null;
            } else {
              _tmpSynxisCode = _cursor.getString(_cursorIndexOfSynxisCode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpAddressZh;
            if (_cursor.isNull(_cursorIndexOfAddressZh)) {
              _tmpAddressZh = null;
            } else {
              _tmpAddressZh = _cursor.getString(_cursorIndexOfAddressZh);
            }
            final String _tmpAddressJa;
            if (_cursor.isNull(_cursorIndexOfAddressJa)) {
              _tmpAddressJa = null;
            } else {
              _tmpAddressJa = _cursor.getString(_cursorIndexOfAddressJa);
            }
            final String _tmpLocalAddress;
            if (_cursor.isNull(_cursorIndexOfLocalAddress)) {
              _tmpLocalAddress = null;
            } else {
              _tmpLocalAddress = _cursor.getString(_cursorIndexOfLocalAddress);
            }
            final String _tmpCheckInTime;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheckInTime = null;
            } else {
              _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            final String _tmpCheckOutTime;
            if (_cursor.isNull(_cursorIndexOfCheckOutTime)) {
              _tmpCheckOutTime = null;
            } else {
              _tmpCheckOutTime = _cursor.getString(_cursorIndexOfCheckOutTime);
            }
            final String _tmpLocalPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
              _tmpLocalPhoneNumber = null;
            } else {
              _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
            }
            // The card list is first read as raw text, which can be null for a NULL column, and
            // then handed to the same cardConverter that wrote it.
            final ArrayList<CardSupported> _tmpCardSupported;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCardSupported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCardSupported);
            }
            // The converter is called even when the text is null, so whatever it returns for null
            // becomes the card list of the rebuilt object.
            _tmpCardSupported = DAOAccess_Impl.this.cardConverter.stringToSomeObjectList(_tmp);
            final String _tmpPmsName;
            if (_cursor.isNull(_cursorIndexOfPmsName)) {
              _tmpPmsName = null;
            } else {
              _tmpPmsName = _cursor.getString(_cursorIndexOfPmsName);
            }
            final String _tmpPMSCode;
            if (_cursor.isNull(_cursorIndexOfPMSCode)) {
              _tmpPMSCode = null;
            } else {
              _tmpPMSCode = _cursor.getString(_cursorIndexOfPMSCode);
            }
            final String _tmpPMSID;
            if (_cursor.isNull(_cursorIndexOfPMSID)) {
              _tmpPMSID = null;
            } else {
              _tmpPMSID = _cursor.getString(_cursorIndexOfPMSID);
            }
            final String _tmpEmergencyHelp;
            if (_cursor.isNull(_cursorIndexOfEmergencyHelp)) {
              _tmpEmergencyHelp = null;
            } else {
              _tmpEmergencyHelp = _cursor.getString(_cursorIndexOfEmergencyHelp);
            }
            // The flag columns are read back with getString, matching the bindString calls on the
            // write side, so a stored text value returns unchanged.
            final String _tmpIsMobileKeyEnabled;
            if (_cursor.isNull(_cursorIndexOfIsMobileKeyEnabled)) {
              _tmpIsMobileKeyEnabled = null;
            } else {
              _tmpIsMobileKeyEnabled = _cursor.getString(_cursorIndexOfIsMobileKeyEnabled);
            }
            final String _tmpIsCheckinEnabled;
            if (_cursor.isNull(_cursorIndexOfIsCheckinEnabled)) {
              _tmpIsCheckinEnabled = null;
            } else {
              _tmpIsCheckinEnabled = _cursor.getString(_cursorIndexOfIsCheckinEnabled);
            }
            final String _tmpIsEditGuestEnabled;
            if (_cursor.isNull(_cursorIndexOfIsEditGuestEnabled)) {
              _tmpIsEditGuestEnabled = null;
            } else {
              _tmpIsEditGuestEnabled = _cursor.getString(_cursorIndexOfIsEditGuestEnabled);
            }
            final String _tmpIsSpecialRequestEnabled;
            if (_cursor.isNull(_cursorIndexOfIsSpecialRequestEnabled)) {
              _tmpIsSpecialRequestEnabled = null;
            } else {
              _tmpIsSpecialRequestEnabled = _cursor.getString(_cursorIndexOfIsSpecialRequestEnabled);
            }
            final String _tmpIsServiceRequestEnabled;
            if (_cursor.isNull(_cursorIndexOfIsServiceRequestEnabled)) {
              _tmpIsServiceRequestEnabled = null;
            } else {
              _tmpIsServiceRequestEnabled = _cursor.getString(_cursorIndexOfIsServiceRequestEnabled);
            }
            final String _tmpIsReportDefectsEnabled;
            if (_cursor.isNull(_cursorIndexOfIsReportDefectsEnabled)) {
              _tmpIsReportDefectsEnabled = null;
            } else {
              _tmpIsReportDefectsEnabled = _cursor.getString(_cursorIndexOfIsReportDefectsEnabled);
            }
            final String _tmpIsSocailWallEnabled;
            if (_cursor.isNull(_cursorIndexOfIsSocailWallEnabled)) {
              _tmpIsSocailWallEnabled = null;
            } else {
              _tmpIsSocailWallEnabled = _cursor.getString(_cursorIndexOfIsSocailWallEnabled);
            }
            final String _tmpIsEventsEnabled;
            if (_cursor.isNull(_cursorIndexOfIsEventsEnabled)) {
              _tmpIsEventsEnabled = null;
            } else {
              _tmpIsEventsEnabled = _cursor.getString(_cursorIndexOfIsEventsEnabled);
            }
            final String _tmpIsChatEnabled;
            if (_cursor.isNull(_cursorIndexOfIsChatEnabled)) {
              _tmpIsChatEnabled = null;
            } else {
              _tmpIsChatEnabled = _cursor.getString(_cursorIndexOfIsChatEnabled);
            }
            final String _tmpIsEmergencyEnabled;
            if (_cursor.isNull(_cursorIndexOfIsEmergencyEnabled)) {
              _tmpIsEmergencyEnabled = null;
            } else {
              _tmpIsEmergencyEnabled = _cursor.getString(_cursorIndexOfIsEmergencyEnabled);
            }
            final String _tmpIsinHouseFeedbackEnabled;
            if (_cursor.isNull(_cursorIndexOfIsinHouseFeedbackEnabled)) {
              _tmpIsinHouseFeedbackEnabled = null;
            } else {
              _tmpIsinHouseFeedbackEnabled = _cursor.getString(_cursorIndexOfIsinHouseFeedbackEnabled);
            }
            final String _tmpIsCheckOutEnable;
            if (_cursor.isNull(_cursorIndexOfIsCheckOutEnable)) {
              _tmpIsCheckOutEnable = null;
            } else {
              _tmpIsCheckOutEnable = _cursor.getString(_cursorIndexOfIsCheckOutEnable);
            }
            final String _tmpIsRedDotPaymentEnabled;
            if (_cursor.isNull(_cursorIndexOfIsRedDotPaymentEnabled)) {
              _tmpIsRedDotPaymentEnabled = null;
            } else {
              _tmpIsRedDotPaymentEnabled = _cursor.getString(_cursorIndexOfIsRedDotPaymentEnabled);
            }
            final String _tmpGoGreeenEnabled;
            if (_cursor.isNull(_cursorIndexOfGoGreeenEnabled)) {
              _tmpGoGreeenEnabled = null;
            } else {
              _tmpGoGreeenEnabled = _cursor.getString(_cursorIndexOfGoGreeenEnabled);
            }
            final String _tmpIsASREnabled;
            if (_cursor.isNull(_cursorIndexOfIsASREnabled)) {
              _tmpIsASREnabled = null;
            } else {
              _tmpIsASREnabled = _cursor.getString(_cursorIndexOfIsASREnabled);
            }
            final String _tmpCheckoutEnabledTime;
            if (_cursor.isNull(_cursorIndexOfCheckoutEnabledTime)) {
              _tmpCheckoutEnabledTime = null;
            } else {
              _tmpCheckoutEnabledTime = _cursor.getString(_cursorIndexOfCheckoutEnabledTime);
            }
            final String _tmpHousekeepingSystem;
            if (_cursor.isNull(_cursorIndexOfHousekeepingSystem)) {
              _tmpHousekeepingSystem = null;
            } else {
              _tmpHousekeepingSystem = _cursor.getString(_cursorIndexOfHousekeepingSystem);
            }
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            final String _tmpExcessCollectionSundryID;
            if (_cursor.isNull(_cursorIndexOfExcessCollectionSundryID)) {
              _tmpExcessCollectionSundryID = null;
            } else {
              _tmpExcessCollectionSundryID = _cursor.getString(_cursorIndexOfExcessCollectionSundryID);
            }
            final String _tmpShortageCollectionSundryID;
            if (_cursor.isNull(_cursorIndexOfShortageCollectionSundryID)) {
              _tmpShortageCollectionSundryID = null;
            } else {
              _tmpShortageCollectionSundryID = _cursor.getString(_cursorIndexOfShortageCollectionSundryID);
            }
            final String _tmpIsSightingRequired;
            if (_cursor.isNull(_cursorIndexOfIsSightingRequired)) {
              _tmpIsSightingRequired = null;
            } else {
              _tmpIsSightingRequired = _cursor.getString(_cursorIndexOfIsSightingRequired);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpRegionName;
            if (_cursor.isNull(_cursorIndexOfRegionName)) {
              _tmpRegionName = null;
            } else {
              _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
            }
            final String _tmpIsQRCodeEnabled;
            if (_cursor.isNull(_cursorIndexOfIsQRCodeEnabled)) {
              _tmpIsQRCodeEnabled = null;
            } else {
              _tmpIsQRCodeEnabled = _cursor.getString(_cursorIndexOfIsQRCodeEnabled);
            }
            final String _tmpIsHealthDeclarationEnabled;
            if (_cursor.isNull(_cursorIndexOfIsHealthDeclarationEnabled)) {
              _tmpIsHealthDeclarationEnabled = null;
            } else {
              _tmpIsHealthDeclarationEnabled = _cursor.getString(_cursorIndexOfIsHealthDeclarationEnabled);
            }
            final String _tmpCityName;
            if (_cursor.isNull(_cursorIndexOfCityName)) {
              _tmpCityName = null;
            } else {
              _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
            }
            // tripStatus is read as an int and any nonzero value becomes true. For example, a
            // stored 1 gives true and a stored 0 gives false, matching the 1/0 written in bind().
            final boolean _tmpTripStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTripStatus);
            _tmpTripStatus = _tmp_1 != 0;
            final ArrayList<ApartmentDetails> _tmpApartmentDetails;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfApartmentDetails)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfApartmentDetails);
            }
            // The apartment text, possibly null, is parsed by the same converter instance that
            // serialized it on insert.
            _tmpApartmentDetails = DAOAccess_Impl.this.myCustomTypeConverter.stringToSomeObjectList(_tmp_2);
            final String _tmpGlobalPreArrivalCheckInTime;
            if (_cursor.isNull(_cursorIndexOfGlobalPreArrivalCheckInTime)) {
              _tmpGlobalPreArrivalCheckInTime = null;
            } else {
              _tmpGlobalPreArrivalCheckInTime = _cursor.getString(_cursorIndexOfGlobalPreArrivalCheckInTime);
            }
            // Arguments are passed positionally in the same order as the column list, so a field
            // added to or moved in PropertyDetails needs the same change in the INSERT text, in
            // bind(), in the index lookups and here.
            _item = new PropertyDetails(_tmpPropertyName,_tmpPropertyNameZh,_tmpPropertyNameJa,_tmpPropertyNameKo,_tmpPropertyNameFr,_tmpPropertyNameAr,_tmpSynxisCode,_tmpCity,_tmpCountry,_tmpCurrency,_tmpAddress,_tmpAddressZh,_tmpAddressJa,_tmpLocalAddress,_tmpCheckInTime,_tmpCheckOutTime,_tmpLocalPhoneNumber,_tmpCardSupported,_tmpPmsName,_tmpPMSCode,_tmpPMSID,_tmpEmergencyHelp,_tmpIsMobileKeyEnabled,_tmpIsCheckinEnabled,_tmpIsEditGuestEnabled,_tmpIsSpecialRequestEnabled,_tmpIsServiceRequestEnabled,_tmpIsReportDefectsEnabled,_tmpIsSocailWallEnabled,_tmpIsEventsEnabled,_tmpIsChatEnabled,_tmpIsEmergencyEnabled,_tmpIsinHouseFeedbackEnabled,_tmpIsCheckOutEnable,_tmpIsRedDotPaymentEnabled,_tmpGoGreeenEnabled,_tmpIsASREnabled,_tmpCheckoutEnabledTime,_tmpHousekeepingSystem,_tmpTimezone,_tmpExcessCollectionSundryID,_tmpShortageCollectionSundryID,_tmpIsSightingRequired,_tmpBrandName,_tmpRegionName,_tmpIsQRCodeEnabled,_tmpIsHealthDeclarationEnabled,_tmpCityName,_tmpTripStatus,_tmpApartmentDetails,_tmpGlobalPreArrivalCheckInTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released whether the loop finishes or a read or
          // converter call throws.
          _cursor.close();
        }
      }

      // The pooled query object is shared by every rerun of this callable. It is handed back to
      // Room's pool only when the callable itself is garbage collected, because releasing it
      // sooner would leave later LiveData refreshes without a query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns no converter classes because both converters are created directly as fields of this
   * class, not supplied through the database builder.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
