/*
 * Defines the SQLite schema behind PropertyInfoDatabase and hands out its two DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates the
 * PropertyDetails and ReservationStatusCheck tables at schema version 3, then passes that callback
 * to the configured open-helper factory. Each SQL statement runs through
 * SQLiteInstrumentation.execSQL when the database object is a framework SQLiteDatabase, and
 * through the plain execSQL otherwise. The invalidation tracker watches the same two tables, and
 * clearAllTables empties them. loginDao and reservationDao each create their DAO lazily, once per
 * database object, and every caller shares it.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the schema, invalidation tracker, converter map and DAO instances behind the abstract
 * members of PropertyInfoDatabase. The table names and column definitions must agree in all four
 * places they appear: createAllTables, dropAllTables, onValidateSchema and
 * createInvalidationTracker.
 */
public final class PropertyInfoDatabase_Impl extends PropertyInfoDatabase {
  /**
   * Cached DAO, null until loginDao first runs. It is volatile so that a thread which sees it
   * non-null outside the lock also sees the fully built object.
   */
  private volatile DAOAccess _dAOAccess;

  /**
   * Cached DAO for reservationDao. It follows the same lazy, volatile rule as _dAOAccess.
   */
  private volatile ReservationStatusDao _reservationStatusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares version 3 with the version stored in the file to choose between
    // onCreate, a migration or validation only. The two strings after the delegate are the
    // identity hash and legacy hash that are checked against room_master_table on open. The first
    // must equal the value inserted in createAllTables, or the open is rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast goes through Object because SupportSQLiteDatabase is an interface not tied to
        // SQLiteDatabase. The instrumented call is taken only when the object really is the
        // framework class, and the same check wraps every statement in this file.
        if ((Object) _db instanceof SQLiteDatabase) {
          // This table has 51 columns with synxisCode as its only primary key. The NOT NULL
          // markers here must match the notNull flags in onValidateSchema, or validation fails on
          // a later open.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `PropertyDetails` (`propertyName` TEXT, `propertyName_zh` TEXT, `propertyName_ja` TEXT, `propertyName_ko` TEXT, `propertyName_fr` TEXT, `propertyName_ar` TEXT, `synxisCode` TEXT NOT NULL, `city` TEXT, `country` TEXT, `currency` TEXT, `address` TEXT, `address_zh` TEXT, `address_ja` TEXT, `localAddress` TEXT, `checkInTime` TEXT, `checkOutTime` TEXT, `localPhoneNumber` TEXT, `cardSupported` TEXT NOT NULL, `pmsName` TEXT, `PMSCode` TEXT, `PMSID` TEXT, `emergencyHelp` TEXT NOT NULL, `isMobileKeyEnabled` TEXT NOT NULL, `isCheckinEnabled` TEXT NOT NULL, `isEditGuestEnabled` TEXT NOT NULL, `isSpecialRequestEnabled` TEXT NOT NULL, `isServiceRequestEnabled` TEXT NOT NULL, `isReportDefectsEnabled` TEXT NOT NULL, `isSocailWallEnabled` TEXT NOT NULL, `isEventsEnabled` TEXT NOT NULL, `isChatEnabled` TEXT NOT NULL, `isEmergencyEnabled` TEXT NOT NULL, `isinHouseFeedbackEnabled` TEXT NOT NULL, `isCheckOutEnabled` TEXT NOT NULL, `isRedDotPaymentEnabled` TEXT NOT NULL, `goGreeenEnabled` TEXT NOT NULL, `isASREnabled` TEXT NOT NULL, `checkoutEnabledTime` TEXT NOT NULL, `housekeepingSystem` TEXT, `timezone` TEXT, `ExcessCollectionSundryID` TEXT, `ShortageCollectionSundryID` TEXT, `isSightingRequired` TEXT NOT NULL, `brandName` TEXT, `regionName` TEXT, `isQRCodeEnabled` TEXT NOT NULL, `isHealthDeclarationEnabled` TEXT NOT NULL, `cityName` TEXT NOT NULL, `tripStatus` INTEGER NOT NULL, `apartmentDetails` TEXT NOT NULL, `globalprearrivalCheckinTime` TEXT, PRIMARY KEY(`synxisCode`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `PropertyDetails` (`propertyName` TEXT, `propertyName_zh` TEXT, `propertyName_ja` TEXT, `propertyName_ko` TEXT, `propertyName_fr` TEXT, `propertyName_ar` TEXT, `synxisCode` TEXT NOT NULL, `city` TEXT, `country` TEXT, `currency` TEXT, `address` TEXT, `address_zh` TEXT, `address_ja` TEXT, `localAddress` TEXT, `checkInTime` TEXT, `checkOutTime` TEXT, `localPhoneNumber` TEXT, `cardSupported` TEXT NOT NULL, `pmsName` TEXT, `PMSCode` TEXT, `PMSID` TEXT, `emergencyHelp` TEXT NOT NULL, `isMobileKeyEnabled` TEXT NOT NULL, `isCheckinEnabled` TEXT NOT NULL, `isEditGuestEnabled` TEXT NOT NULL, `isSpecialRequestEnabled` TEXT NOT NULL, `isServiceRequestEnabled` TEXT NOT NULL, `isReportDefectsEnabled` TEXT NOT NULL, `isSocailWallEnabled` TEXT NOT NULL, `isEventsEnabled` TEXT NOT NULL, `isChatEnabled` TEXT NOT NULL, `isEmergencyEnabled` TEXT NOT NULL, `isinHouseFeedbackEnabled` TEXT NOT NULL, `isCheckOutEnabled` TEXT NOT NULL, `isRedDotPaymentEnabled` TEXT NOT NULL, `goGreeenEnabled` TEXT NOT NULL, `isASREnabled` TEXT NOT NULL, `checkoutEnabledTime` TEXT NOT NULL, `housekeepingSystem` TEXT, `timezone` TEXT, `ExcessCollectionSundryID` TEXT, `ShortageCollectionSundryID` TEXT, `isSightingRequired` TEXT NOT NULL, `brandName` TEXT, `regionName` TEXT, `isQRCodeEnabled` TEXT NOT NULL, `isHealthDeclarationEnabled` TEXT NOT NULL, `cityName` TEXT NOT NULL, `tripStatus` INTEGER NOT NULL, `apartmentDetails` TEXT NOT NULL, `globalprearrivalCheckinTime` TEXT, PRIMARY KEY(`synxisCode`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // confirmationNumber is the primary key, so at most one status row exists per
          // confirmation number. The three INTEGER columns cannot hold null.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `ReservationStatusCheck` (`registrationFormSubmitted` INTEGER NOT NULL, `paymentComplted` INTEGER NOT NULL, `readyForCheckIn` INTEGER NOT NULL, `confirmationNumber` TEXT NOT NULL, `pmsResID` TEXT, PRIMARY KEY(`confirmationNumber`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `ReservationStatusCheck` (`registrationFormSubmitted` INTEGER NOT NULL, `paymentComplted` INTEGER NOT NULL, `readyForCheckIn` INTEGER NOT NULL, `confirmationNumber` TEXT NOT NULL, `pmsResID` TEXT, PRIMARY KEY(`confirmationNumber`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // room_master_table stores the schema identity hash that RoomOpenHelper reads back on
          // each open. IF NOT EXISTS keeps this from failing when the table is already there.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE with a fixed id keeps a single row, so recreating the tables
          // overwrites the stored hash instead of adding a second row.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f09230ac47672f024f9fcb4e904f89a7')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f09230ac47672f024f9fcb4e904f89a7')");
        }
      }

      // Runs on a destructive migration. It drops both data tables but leaves room_master_table in
      // place, and only then notifies the callbacks, so they see the emptied schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `PropertyDetails`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `PropertyDetails`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `ReservationStatusCheck`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `ReservationStatusCheck`");
        }
        // mCallbacks may be null when no callbacks were registered, so it is checked before the
        // loop. The loop then visits the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once after createAllTables on a new database file. It forwards the event to each
      // registered callback in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before internalInitInvalidationTracker prepares change tracking on
      // this handle. The callbacks run last, so any queries they issue are tracked and can use
      // mDatabase.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the triggers that keep FTS tables in sync before migrations run, so migration SQL
      // does not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after a migration, so this hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. The first table that does not match returns false with an Expected/Found
      // message, and later tables are not checked. RoomOpenHelper treats a false result as a
      // failed creation or migration.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 51 matches the 51 columns put below. Each Column takes a name, a type
        // affinity, a notNull flag, a primary-key position (0 means not part of the key), a
        // default value and an origin. For example, synxisCode is TEXT with notNull true and
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsPropertyDetails = new HashMap<String, TableInfo.Column>(51);
        _columnsPropertyDetails.put("propertyName", new TableInfo.Column("propertyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("propertyName_zh", new TableInfo.Column("propertyName_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("propertyName_ja", new TableInfo.Column("propertyName_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("propertyName_ko", new TableInfo.Column("propertyName_ko", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("propertyName_fr", new TableInfo.Column("propertyName_fr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("propertyName_ar", new TableInfo.Column("propertyName_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks synxisCode as the first and only primary-key column, matching PRIMARY
        // KEY(`synxisCode`) in createAllTables.
        _columnsPropertyDetails.put("synxisCode", new TableInfo.Column("synxisCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("address_zh", new TableInfo.Column("address_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("address_ja", new TableInfo.Column("address_ja", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("localAddress", new TableInfo.Column("localAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("checkInTime", new TableInfo.Column("checkInTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("checkOutTime", new TableInfo.Column("checkOutTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("localPhoneNumber", new TableInfo.Column("localPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here pairs with cardSupported TEXT NOT NULL in the CREATE statement.
        // Changing one without the other makes validation fail.
        _columnsPropertyDetails.put("cardSupported", new TableInfo.Column("cardSupported", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("pmsName", new TableInfo.Column("pmsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("PMSCode", new TableInfo.Column("PMSCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("PMSID", new TableInfo.Column("PMSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("emergencyHelp", new TableInfo.Column("emergencyHelp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isMobileKeyEnabled", new TableInfo.Column("isMobileKeyEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isCheckinEnabled", new TableInfo.Column("isCheckinEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isEditGuestEnabled", new TableInfo.Column("isEditGuestEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isSpecialRequestEnabled", new TableInfo.Column("isSpecialRequestEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isServiceRequestEnabled", new TableInfo.Column("isServiceRequestEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isReportDefectsEnabled", new TableInfo.Column("isReportDefectsEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isSocailWallEnabled", new TableInfo.Column("isSocailWallEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isEventsEnabled", new TableInfo.Column("isEventsEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isChatEnabled", new TableInfo.Column("isChatEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isEmergencyEnabled", new TableInfo.Column("isEmergencyEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isinHouseFeedbackEnabled", new TableInfo.Column("isinHouseFeedbackEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isCheckOutEnabled", new TableInfo.Column("isCheckOutEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isRedDotPaymentEnabled", new TableInfo.Column("isRedDotPaymentEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("goGreeenEnabled", new TableInfo.Column("goGreeenEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isASREnabled", new TableInfo.Column("isASREnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("checkoutEnabledTime", new TableInfo.Column("checkoutEnabledTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("housekeepingSystem", new TableInfo.Column("housekeepingSystem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("ExcessCollectionSundryID", new TableInfo.Column("ExcessCollectionSundryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("ShortageCollectionSundryID", new TableInfo.Column("ShortageCollectionSundryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isSightingRequired", new TableInfo.Column("isSightingRequired", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isQRCodeEnabled", new TableInfo.Column("isQRCodeEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("isHealthDeclarationEnabled", new TableInfo.Column("isHealthDeclarationEnabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tripStatus is the only INTEGER column in this table; every other column uses TEXT
        // affinity.
        _columnsPropertyDetails.put("tripStatus", new TableInfo.Column("tripStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("apartmentDetails", new TableInfo.Column("apartmentDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPropertyDetails.put("globalprearrivalCheckinTime", new TableInfo.Column("globalprearrivalCheckinTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table declares no foreign keys or indices, so both sets start empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPropertyDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPropertyDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPropertyDetails = new TableInfo("PropertyDetails", _columnsPropertyDetails, _foreignKeysPropertyDetails, _indicesPropertyDetails);
        // TableInfo.read inspects the live file, so a column that was added, dropped, retyped or
        // had its nullability changed outside this schema shows up as a mismatch here.
        final TableInfo _existingPropertyDetails = TableInfo.read(_db, "PropertyDetails");
        if (!_infoPropertyDetails.equals(_existingPropertyDetails)) {
          // The message puts the expected and found descriptions side by side so a failing
          // migration can be diagnosed column by column.
          return new RoomOpenHelper.ValidationResult(false, "PropertyDetails(com.norrotor.asr.business.reservation.PropertyDetails).\n"
                  + " Expected:\n" + _infoPropertyDetails + "\n"
                  + " Found:\n" + _existingPropertyDetails);
        }
        // The capacity of 5 matches the five columns below.
        final HashMap<String, TableInfo.Column> _columnsReservationStatusCheck = new HashMap<String, TableInfo.Column>(5);
        _columnsReservationStatusCheck.put("registrationFormSubmitted", new TableInfo.Column("registrationFormSubmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationStatusCheck.put("paymentComplted", new TableInfo.Column("paymentComplted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationStatusCheck.put("readyForCheckIn", new TableInfo.Column("readyForCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // confirmationNumber at position 1 is the sole primary-key column, matching the CREATE
        // statement.
        _columnsReservationStatusCheck.put("confirmationNumber", new TableInfo.Column("confirmationNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationStatusCheck.put("pmsResID", new TableInfo.Column("pmsResID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservationStatusCheck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservationStatusCheck = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservationStatusCheck = new TableInfo("ReservationStatusCheck", _columnsReservationStatusCheck, _foreignKeysReservationStatusCheck, _indicesReservationStatusCheck);
        final TableInfo _existingReservationStatusCheck = TableInfo.read(_db, "ReservationStatusCheck");
        if (!_infoReservationStatusCheck.equals(_existingReservationStatusCheck)) {
          return new RoomOpenHelper.ValidationResult(false, "ReservationStatusCheck(com.norrotor.asr.business.reservation.ReservationStatusCheck).\n"
                  + " Expected:\n" + _infoReservationStatusCheck + "\n"
                  + " Found:\n" + _existingReservationStatusCheck);
        }
        // Both tables matched, so the open proceeds with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f09230ac47672f024f9fcb4e904f89a7", "b2350be49d00c81a8b27d319b45b9d96");
    // Combines the builder's context and database name with the RoomOpenHelper callback into a
    // configuration. The configured factory then builds the actual helper, so the choice of
    // factory decides which SQLite implementation sits underneath.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the two named
    // tables are watched. A table left out of this list would not notify observers when it
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PropertyDetails","ReservationStatusCheck");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the work back, so neither table ends up half cleared.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `PropertyDetails`");
      } else {
        _db.execSQL("DELETE FROM `PropertyDetails`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `ReservationStatusCheck`");
      } else {
        _db.execSQL("DELETE FROM `ReservationStatusCheck`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure. The FULL checkpoint moves write-ahead-log content into the main
      // file, and its cursor is closed at once because no rows are read.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one. In that case the rows are gone but the file is not compacted.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares as required.
    // Room uses this map when it sets up the converters supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DAOAccess.class, DAOAccess_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReservationStatusDao.class, ReservationStatusDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no auto-migrations, an upgrade from an older schema version depends on migrations given
    // to the builder or on destructive fallback. Without either, Room rejects the upgrade.
    return new ArrayList<Migration>();
  }

  /**
   * Uses double-checked lazy creation. The unlocked read serves the common case, and the second
   * null check under the lock stops two threads from each building a DAO, so all callers share one
   * DAOAccess_Impl bound to this database.
   */
  @Override
  public DAOAccess loginDao() {
    if (_dAOAccess != null) {
      return _dAOAccess;
    } else {
      synchronized(this) {
        if(_dAOAccess == null) {
          _dAOAccess = new DAOAccess_Impl(this);
        }
        return _dAOAccess;
      }
    }
  }

  /**
   * Uses the same double-checked pattern as loginDao and locks on the same object, so each DAO is
   * built at most once per database instance.
   */
  @Override
  public ReservationStatusDao reservationDao() {
    if (_reservationStatusDao != null) {
      return _reservationStatusDao;
    } else {
      synchronized(this) {
        if(_reservationStatusDao == null) {
          _reservationStatusDao = new ReservationStatusDao_Impl(this);
        }
        return _reservationStatusDao;
      }
    }
  }
}
