/*
 * Builds and checks the on-disk SQLite schema for the app's Room database, and hands out its
 * data-access objects. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create the
 * nine entity tables plus room_master_table, drop them on destructive migration, pass lifecycle
 * events to registered callbacks, and compare each table's live shape against the expected column
 * list. Each SQL statement goes through SQLiteInstrumentation when the handle is a framework
 * SQLiteDatabase, and through the support interface otherwise. clearAllTables empties the same
 * nine tables in one transaction, and createInvalidationTracker watches them. The five DAO getters
 * each build their DAO lazily once and then reuse it.
 */
package com.norrotor.asr.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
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
import com.norrotor.asr.database.doa.AsrLoginDBDao;
import com.norrotor.asr.database.doa.AsrLoginDBDao_Impl;
import com.norrotor.asr.database.doa.BuyVoucherDao;
import com.norrotor.asr.database.doa.BuyVoucherDao_Impl;
import com.norrotor.asr.database.doa.CopyWriteDao;
import com.norrotor.asr.database.doa.CopyWriteDao_Impl;
import com.norrotor.asr.database.doa.PopularDestinationCityDao;
import com.norrotor.asr.database.doa.PopularDestinationCityDao_Impl;
import com.norrotor.asr.database.doa.ReservationDao;
import com.norrotor.asr.database.doa.ReservationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies what its parent types declare: the open helper, the change
 * tracker, table clearing, the converter and migration lists, and the DAO accessors.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AsrDatabase_Impl extends AsrDatabase {
  // Cached login DAO, null until getTaskDao first runs. It is volatile so that a DAO built under
  // the lock on one thread is seen fully built by a later unlocked read on another thread.
  private volatile AsrLoginDBDao _asrLoginDBDao;

  // Cached voucher DAO, filled on the first buyVoucherDao call and reused after that.
  private volatile BuyVoucherDao _buyVoucherDao;

  // Cached reservation DAO, built lazily by getReservationDao.
  private volatile ReservationDao _reservationDao;

  // Cached popular-destination DAO, built lazily by getPopularDestinationCityDao.
  private volatile PopularDestinationCityDao _popularDestinationCityDao;

  // Cached CopyWrite DAO, built lazily by getCopyWriteDao.
  private volatile CopyWriteDao _copyWriteDao;

  // Builds the SupportSQLiteOpenHelper that opens the database file. It pairs this class's schema
  // callbacks with the context, name and helper factory taken from config, so whichever helper
  // factory the builder chose is the one used.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper reads and writes the identity hash kept in room_master_table and decides on
    // each open whether to create, migrate or validate; the delegate below supplies the
    // schema-specific work. The 3 is the schema version. The two strings are the current identity
    // hash and a legacy hash, which the helper also accepts when it checks an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs on a brand-new file. Every statement uses IF NOT EXISTS, so a table that already
      // exists is left alone with its rows instead of making the statement fail.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The cast through Object lets the compiler accept the instanceof test and the cast
        // between the support interface and the framework class. A framework SQLiteDatabase sends
        // the statement through SQLiteInstrumentation.execSQL; any other handle gets it directly
        // through the support interface. Every block below repeats this same split.
        if ((Object) _db instanceof SQLiteDatabase) {
          // emailAddress is the primary key, so a second row with the same address collides with
          // the first rather than adding a row. token, tokenExpiry, refreshToken and
          // isCompanyRepresentative are NOT NULL, while the profile fields may be null.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `login_table` (`tokenExpiry` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `emailAddress` TEXT NOT NULL, `lastName` TEXT, `displayName` TEXT, `mobileNumber` TEXT, `companyName` TEXT, `accountType` TEXT, `companyEmailAddress` TEXT, `euResident` TEXT, `countryOfResidence` TEXT, `companyEmailStatus` TEXT, `firstName` TEXT, `isCompanyRepresentative` INTEGER NOT NULL, `genderCode` TEXT, `joinDate` TEXT, `nationality` TEXT, `dob` TEXT, `contactNumber` TEXT, `salutation` TEXT, `email` TEXT, `memberId` TEXT, PRIMARY KEY(`emailAddress`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `login_table` (`tokenExpiry` TEXT NOT NULL, `token` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `emailAddress` TEXT NOT NULL, `lastName` TEXT, `displayName` TEXT, `mobileNumber` TEXT, `companyName` TEXT, `accountType` TEXT, `companyEmailAddress` TEXT, `euResident` TEXT, `countryOfResidence` TEXT, `companyEmailStatus` TEXT, `firstName` TEXT, `isCompanyRepresentative` INTEGER NOT NULL, `genderCode` TEXT, `joinDate` TEXT, `nationality` TEXT, `dob` TEXT, `contactNumber` TEXT, `salutation` TEXT, `email` TEXT, `memberId` TEXT, PRIMARY KEY(`emailAddress`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // One NOT NULL payload column plus an AUTOINCREMENT id. With AUTOINCREMENT, SQLite does
          // not reuse the ids of deleted rows.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `dashboard_table` (`dashboardInfo` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_table` (`dashboardInfo` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Same shape as dashboard_table: one NOT NULL text payload and an auto-assigned id.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `asroffer_table` (`asrOfferDB` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `asroffer_table` (`asrOfferDB` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Voucher rows are keyed only by the autoincrement id. uniqueId has no UNIQUE
          // constraint, so the same uniqueId can appear on several rows. The prices and totals are
          // REAL NOT NULL, while sequence and voucherCap are nullable INTEGER, so readers must
          // allow null for those two.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `vouchers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `voucherUrl` TEXT, `description` TEXT, `imageThumbnail` TEXT, `altThumbnail` TEXT, `urgencyTrigger` INTEGER NOT NULL, `expiryDate` TEXT, `voucherTitle` TEXT, `voucherEnTitle` TEXT, `category` TEXT, `propertyCode` TEXT NOT NULL, `country` TEXT NOT NULL, `userCountryCode` TEXT NOT NULL, `voucherProgrammeCode` TEXT, `featured` TEXT, `sequence` INTEGER, `inventory` INTEGER NOT NULL, `applicableLevel` TEXT, `basePrice` REAL NOT NULL, `preferredCurrencyBasePrice` REAL NOT NULL, `promoPrice` REAL NOT NULL, `preferredCurrencyPromoPrice` REAL NOT NULL, `voucherCap` INTEGER, `purchaseStartDate` TEXT, `purchaseEndDate` TEXT, `paymentChannel` TEXT, `paymentChannels` TEXT NOT NULL, `purchaseCode` TEXT, `complimentary` TEXT, `uniqueId` TEXT NOT NULL, `mySelfCount` INTEGER NOT NULL, `giftCount` INTEGER NOT NULL, `mySelfTotalAmount` REAL NOT NULL, `giftTotalAmount` REAL NOT NULL, `purchaseAs` TEXT NOT NULL, `recipientFirstname` TEXT NOT NULL, `recipientLastname` TEXT NOT NULL, `recipentEmail` TEXT NOT NULL, `personalisedMessage` TEXT NOT NULL, `errorCode` TEXT NOT NULL, `errorMessage` TEXT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `vouchers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `voucherUrl` TEXT, `description` TEXT, `imageThumbnail` TEXT, `altThumbnail` TEXT, `urgencyTrigger` INTEGER NOT NULL, `expiryDate` TEXT, `voucherTitle` TEXT, `voucherEnTitle` TEXT, `category` TEXT, `propertyCode` TEXT NOT NULL, `country` TEXT NOT NULL, `userCountryCode` TEXT NOT NULL, `voucherProgrammeCode` TEXT, `featured` TEXT, `sequence` INTEGER, `inventory` INTEGER NOT NULL, `applicableLevel` TEXT, `basePrice` REAL NOT NULL, `preferredCurrencyBasePrice` REAL NOT NULL, `promoPrice` REAL NOT NULL, `preferredCurrencyPromoPrice` REAL NOT NULL, `voucherCap` INTEGER, `purchaseStartDate` TEXT, `purchaseEndDate` TEXT, `paymentChannel` TEXT, `paymentChannels` TEXT NOT NULL, `purchaseCode` TEXT, `complimentary` TEXT, `uniqueId` TEXT NOT NULL, `mySelfCount` INTEGER NOT NULL, `giftCount` INTEGER NOT NULL, `mySelfTotalAmount` REAL NOT NULL, `giftTotalAmount` REAL NOT NULL, `purchaseAs` TEXT NOT NULL, `recipientFirstname` TEXT NOT NULL, `recipientLastname` TEXT NOT NULL, `recipentEmail` TEXT NOT NULL, `personalisedMessage` TEXT NOT NULL, `errorCode` TEXT NOT NULL, `errorMessage` TEXT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // confirmationNumber is the primary key, so there is one row per confirmation number.
          // Every column except roomNumber and bubbleType is NOT NULL, so an insert that leaves
          // any other column null fails the constraint.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `reservations_table` (`confirmationNumber` TEXT NOT NULL, `channelConnectNumber` TEXT NOT NULL, `thirdPartyConfirmationNumber` TEXT NOT NULL, `pmsResId` TEXT NOT NULL, `isRMS` INTEGER NOT NULL, `masterResId` TEXT NOT NULL, `propertyCode` TEXT NOT NULL, `propertyConfigVersion` REAL NOT NULL, `propertyName` TEXT NOT NULL, `apartmentType` TEXT NOT NULL, `apartmentName` TEXT NOT NULL, `apartmentMaxOccupants` TEXT NOT NULL, `checkinDate` TEXT NOT NULL, `checkoutDate` TEXT NOT NULL, `reservationStatus` TEXT NOT NULL, `canShowReadyToCheckInBubble` INTEGER NOT NULL, `registerationFormUploaded` INTEGER NOT NULL, `healthDeclarationFormUploaded` INTEGER NOT NULL, `roomTypeId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `roomNumber` TEXT, `parentBubbleFlag` INTEGER NOT NULL, `bubbleType` TEXT, `mobileKeyRoomNumber` TEXT NOT NULL, `mobileKeyVendor` TEXT NOT NULL, `voucherRedeemable` INTEGER NOT NULL, `goGreenEnabled` INTEGER NOT NULL, `goGreenParticipation` INTEGER NOT NULL, `pointsRedeemed` TEXT NOT NULL, `amountRedeemed` TEXT NOT NULL, `estimatedPoints` TEXT NOT NULL, `isLyf` INTEGER NOT NULL, `memberType` TEXT NOT NULL, `isRetrievedReservation` INTEGER NOT NULL, `pmsMemberID` TEXT NOT NULL, `reservationSync` INTEGER NOT NULL, `guests` TEXT NOT NULL, PRIMARY KEY(`confirmationNumber`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `reservations_table` (`confirmationNumber` TEXT NOT NULL, `channelConnectNumber` TEXT NOT NULL, `thirdPartyConfirmationNumber` TEXT NOT NULL, `pmsResId` TEXT NOT NULL, `isRMS` INTEGER NOT NULL, `masterResId` TEXT NOT NULL, `propertyCode` TEXT NOT NULL, `propertyConfigVersion` REAL NOT NULL, `propertyName` TEXT NOT NULL, `apartmentType` TEXT NOT NULL, `apartmentName` TEXT NOT NULL, `apartmentMaxOccupants` TEXT NOT NULL, `checkinDate` TEXT NOT NULL, `checkoutDate` TEXT NOT NULL, `reservationStatus` TEXT NOT NULL, `canShowReadyToCheckInBubble` INTEGER NOT NULL, `registerationFormUploaded` INTEGER NOT NULL, `healthDeclarationFormUploaded` INTEGER NOT NULL, `roomTypeId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `roomNumber` TEXT, `parentBubbleFlag` INTEGER NOT NULL, `bubbleType` TEXT, `mobileKeyRoomNumber` TEXT NOT NULL, `mobileKeyVendor` TEXT NOT NULL, `voucherRedeemable` INTEGER NOT NULL, `goGreenEnabled` INTEGER NOT NULL, `goGreenParticipation` INTEGER NOT NULL, `pointsRedeemed` TEXT NOT NULL, `amountRedeemed` TEXT NOT NULL, `estimatedPoints` TEXT NOT NULL, `isLyf` INTEGER NOT NULL, `memberType` TEXT NOT NULL, `isRetrievedReservation` INTEGER NOT NULL, `pmsMemberID` TEXT NOT NULL, `reservationSync` INTEGER NOT NULL, `guests` TEXT NOT NULL, PRIMARY KEY(`confirmationNumber`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Keyed by confirmationNumber like reservations_table, but no foreign key links the two
          // tables, so a row here can outlive its reservation row. status is the only nullable
          // column.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `SavedDatabaseGoGreenResponse` (`confirmationNumber` TEXT NOT NULL, `status` INTEGER, PRIMARY KEY(`confirmationNumber`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedDatabaseGoGreenResponse` (`confirmationNumber` TEXT NOT NULL, `status` INTEGER, PRIMARY KEY(`confirmationNumber`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // `from` must stay quoted because FROM is an SQL keyword, and the statement would not
          // parse without the backticks. notificationId, notificationDate and pmsId are NOT NULL;
          // the remaining text columns may be null.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `AsrNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `asrNotificationType` TEXT, `isExpired` INTEGER NOT NULL, `isTapable` INTEGER NOT NULL, `from` TEXT, `requestID` TEXT, `title` TEXT, `notificationDate` TEXT NOT NULL, `notificationId` TEXT NOT NULL, `description` TEXT, `pmsId` TEXT NOT NULL, `notificationTime` TEXT, `subject` TEXT, `url` TEXT, `notificationDateObject` TEXT, `commentId` TEXT, `csPmsResIds` TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `AsrNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `asrNotificationType` TEXT, `isExpired` INTEGER NOT NULL, `isTapable` INTEGER NOT NULL, `from` TEXT, `requestID` TEXT, `title` TEXT, `notificationDate` TEXT NOT NULL, `notificationId` TEXT NOT NULL, `description` TEXT, `pmsId` TEXT NOT NULL, `notificationTime` TEXT, `subject` TEXT, `url` TEXT, `notificationDateObject` TEXT, `commentId` TEXT, `csPmsResIds` TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // The composite key (startDate, endDate) allows one row per date pair. For example, rows
          // (1, 2) and (1, 3) can coexist, but a second (1, 2) collides. messageId is nullable;
          // cityList is not.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `popular_destination_table` (`messageId` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `cityList` TEXT NOT NULL, PRIMARY KEY(`startDate`, `endDate`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `popular_destination_table` (`messageId` TEXT, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `cityList` TEXT NOT NULL, PRIMARY KEY(`startDate`, `endDate`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Another single-payload table with an autoincrement id.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `CopyWrite` (`copyWriteData` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `CopyWrite` (`copyWriteData` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // room_master_table is not an entity table. It holds the identity hash that
          // RoomOpenHelper compares on later opens to tell whether the file matches this schema.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE on the fixed key 42 makes repeated runs overwrite the same row
          // instead of adding rows. The hash written here is the first hash passed to
          // RoomOpenHelper above.
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be3b1ed53b851beafd007d95eb8e4284')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be3b1ed53b851beafd007d95eb8e4284')");
        }
      }

      // Used when the helper falls back to destructive migration. It drops the nine entity tables
      // but keeps room_master_table, whose row is rewritten when the helper recreates the tables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Drops run in creation order. The validation below expects no foreign keys on any table,
        // so the order cannot trip a reference between tables.
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `login_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `login_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `dashboard_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `dashboard_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `asroffer_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `asroffer_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `vouchers`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `vouchers`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `reservations_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `reservations_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `SavedDatabaseGoGreenResponse`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `SavedDatabaseGoGreenResponse`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `AsrNotification`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `AsrNotification`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `popular_destination_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `popular_destination_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `CopyWrite`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `CopyWrite`");
        }
        // Registered callbacks are notified only after every drop has run. The null check covers a
        // database built without a callbacks list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards to the registered callbacks. The tables were already made in
      // createAllTables, which the helper runs before this call.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The handle is stored first and the
      // invalidation tracker is set up next, so callbacks that query or write through this
      // database find both in place.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops any FTS content-sync triggers found in the file before migration SQL runs. The
      // schema built above creates no FTS tables of its own.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the nine tables one by one. For each, it builds the expected TableInfo from the
      // entity's column list and compares it with what TableInfo.read finds in the file. It
      // returns false with an Expected/Found message at the first mismatch, and returns true only
      // when all nine match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // 23 matches the number of login_table columns in the CREATE statement and the puts below.
        final HashMap<String, TableInfo.Column> _columnsLoginTable = new HashMap<String, TableInfo.Column>(23);
        // The Column arguments are: name, SQL type, not-null flag, primary-key position (0 for
        // none, 1 for the first key column), default value (none here), and where the definition
        // came from. tokenExpiry is TEXT NOT NULL and not a key, hence true and 0.
        _columnsLoginTable.put("tokenExpiry", new TableInfo.Column("tokenExpiry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks emailAddress as the only primary-key column, matching PRIMARY
        // KEY(`emailAddress`) in createAllTables.
        _columnsLoginTable.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("companyEmailAddress", new TableInfo.Column("companyEmailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("euResident", new TableInfo.Column("euResident", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("countryOfResidence", new TableInfo.Column("countryOfResidence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("companyEmailStatus", new TableInfo.Column("companyEmailStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isCompanyRepresentative is the only INTEGER column in this table and, like the token
        // fields, it must be non-null.
        _columnsLoginTable.put("isCompanyRepresentative", new TableInfo.Column("isCompanyRepresentative", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("genderCode", new TableInfo.Column("genderCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("joinDate", new TableInfo.Column("joinDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("salutation", new TableInfo.Column("salutation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginTable.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginTable = new TableInfo("login_table", _columnsLoginTable, _foreignKeysLoginTable, _indicesLoginTable);
        final TableInfo _existingLoginTable = TableInfo.read(_db, "login_table");
        // A difference in any column's name, type affinity, nullability or primary-key position
        // makes the two TableInfo objects unequal. For example, a file whose login_table lacks
        // memberId fails here.
        if (!_infoLoginTable.equals(_existingLoginTable)) {
          // The message gives the table name with its mapped entity class in parentheses, followed
          // by both column descriptions, so a failure points at the entity to update.
          return new RoomOpenHelper.ValidationResult(false, "login_table(com.norrotor.asr.business.login.UserInfo).\n"
                  + " Expected:\n" + _infoLoginTable + "\n"
                  + " Found:\n" + _existingLoginTable);
        }
        // dashboard_table expects a NOT NULL payload plus id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsDashboardTable = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboardTable.put("dashboardInfo", new TableInfo.Column("dashboardInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardTable = new TableInfo("dashboard_table", _columnsDashboardTable, _foreignKeysDashboardTable, _indicesDashboardTable);
        final TableInfo _existingDashboardTable = TableInfo.read(_db, "dashboard_table");
        if (!_infoDashboardTable.equals(_existingDashboardTable)) {
          return new RoomOpenHelper.ValidationResult(false, "dashboard_table(com.norrotor.asr.business.dashboard.DashboardDB).\n"
                  + " Expected:\n" + _infoDashboardTable + "\n"
                  + " Found:\n" + _existingDashboardTable);
        }
        // The same two-column check for asroffer_table, with asrOfferDB as the payload.
        final HashMap<String, TableInfo.Column> _columnsAsroffer = new HashMap<String, TableInfo.Column>(2);
        _columnsAsroffer.put("asrOfferDB", new TableInfo.Column("asrOfferDB", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsroffer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsroffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAsroffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAsroffer = new TableInfo("asroffer_table", _columnsAsroffer, _foreignKeysAsroffer, _indicesAsroffer);
        final TableInfo _existingAsroffer = TableInfo.read(_db, "asroffer_table");
        if (!_infoAsroffer.equals(_existingAsroffer)) {
          return new RoomOpenHelper.ValidationResult(false, "asroffer_table(com.norrotor.asr.views.fragments.offer.offerdatabase.OfferDB).\n"
                  + " Expected:\n" + _infoAsroffer + "\n"
                  + " Found:\n" + _existingAsroffer);
        }
        // 42 columns, matching the vouchers CREATE statement one for one; only id has a key
        // position.
        final HashMap<String, TableInfo.Column> _columnsVouchers = new HashMap<String, TableInfo.Column>(42);
        _columnsVouchers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("voucherUrl", new TableInfo.Column("voucherUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("imageThumbnail", new TableInfo.Column("imageThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("altThumbnail", new TableInfo.Column("altThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("urgencyTrigger", new TableInfo.Column("urgencyTrigger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("voucherTitle", new TableInfo.Column("voucherTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("voucherEnTitle", new TableInfo.Column("voucherEnTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("propertyCode", new TableInfo.Column("propertyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("userCountryCode", new TableInfo.Column("userCountryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("voucherProgrammeCode", new TableInfo.Column("voucherProgrammeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("featured", new TableInfo.Column("featured", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sequence and voucherCap are the only INTEGER columns here whose not-null flag is false.
        _columnsVouchers.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("inventory", new TableInfo.Column("inventory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("applicableLevel", new TableInfo.Column("applicableLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four price columns here and the two total amounts further down are all REAL with
        // not-null set to true.
        _columnsVouchers.put("basePrice", new TableInfo.Column("basePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("preferredCurrencyBasePrice", new TableInfo.Column("preferredCurrencyBasePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("promoPrice", new TableInfo.Column("promoPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("preferredCurrencyPromoPrice", new TableInfo.Column("preferredCurrencyPromoPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("voucherCap", new TableInfo.Column("voucherCap", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("purchaseStartDate", new TableInfo.Column("purchaseStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("purchaseEndDate", new TableInfo.Column("purchaseEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("paymentChannel", new TableInfo.Column("paymentChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("paymentChannels", new TableInfo.Column("paymentChannels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("purchaseCode", new TableInfo.Column("purchaseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("complimentary", new TableInfo.Column("complimentary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("mySelfCount", new TableInfo.Column("mySelfCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("giftCount", new TableInfo.Column("giftCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("mySelfTotalAmount", new TableInfo.Column("mySelfTotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("giftTotalAmount", new TableInfo.Column("giftTotalAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("purchaseAs", new TableInfo.Column("purchaseAs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("recipientFirstname", new TableInfo.Column("recipientFirstname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("recipientLastname", new TableInfo.Column("recipientLastname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("recipentEmail", new TableInfo.Column("recipentEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("personalisedMessage", new TableInfo.Column("personalisedMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("errorCode", new TableInfo.Column("errorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVouchers.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVouchers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVouchers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVouchers = new TableInfo("vouchers", _columnsVouchers, _foreignKeysVouchers, _indicesVouchers);
        final TableInfo _existingVouchers = TableInfo.read(_db, "vouchers");
        if (!_infoVouchers.equals(_existingVouchers)) {
          // Each failing table returns at once, so later tables go unchecked. A file with
          // mismatches in both vouchers and reservations_table reports only vouchers.
          return new RoomOpenHelper.ValidationResult(false, "vouchers(com.norrotor.asr.business.buyVoucher.Voucher).\n"
                  + " Expected:\n" + _infoVouchers + "\n"
                  + " Found:\n" + _existingVouchers);
        }
        // 37 columns, with confirmationNumber alone at key position 1.
        final HashMap<String, TableInfo.Column> _columnsReservationsTable = new HashMap<String, TableInfo.Column>(37);
        _columnsReservationsTable.put("confirmationNumber", new TableInfo.Column("confirmationNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("channelConnectNumber", new TableInfo.Column("channelConnectNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("thirdPartyConfirmationNumber", new TableInfo.Column("thirdPartyConfirmationNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("pmsResId", new TableInfo.Column("pmsResId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("isRMS", new TableInfo.Column("isRMS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("masterResId", new TableInfo.Column("masterResId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("propertyCode", new TableInfo.Column("propertyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("propertyConfigVersion", new TableInfo.Column("propertyConfigVersion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("apartmentType", new TableInfo.Column("apartmentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("apartmentName", new TableInfo.Column("apartmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("apartmentMaxOccupants", new TableInfo.Column("apartmentMaxOccupants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("checkinDate", new TableInfo.Column("checkinDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("checkoutDate", new TableInfo.Column("checkoutDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("reservationStatus", new TableInfo.Column("reservationStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("canShowReadyToCheckInBubble", new TableInfo.Column("canShowReadyToCheckInBubble", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("registerationFormUploaded", new TableInfo.Column("registerationFormUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("healthDeclarationFormUploaded", new TableInfo.Column("healthDeclarationFormUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("roomTypeId", new TableInfo.Column("roomTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // roomNumber and bubbleType are the only columns in this table whose not-null flag is
        // false.
        _columnsReservationsTable.put("roomNumber", new TableInfo.Column("roomNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("parentBubbleFlag", new TableInfo.Column("parentBubbleFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("bubbleType", new TableInfo.Column("bubbleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("mobileKeyRoomNumber", new TableInfo.Column("mobileKeyRoomNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("mobileKeyVendor", new TableInfo.Column("mobileKeyVendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("voucherRedeemable", new TableInfo.Column("voucherRedeemable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("goGreenEnabled", new TableInfo.Column("goGreenEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("goGreenParticipation", new TableInfo.Column("goGreenParticipation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("pointsRedeemed", new TableInfo.Column("pointsRedeemed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("amountRedeemed", new TableInfo.Column("amountRedeemed", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("estimatedPoints", new TableInfo.Column("estimatedPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("isLyf", new TableInfo.Column("isLyf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("memberType", new TableInfo.Column("memberType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("isRetrievedReservation", new TableInfo.Column("isRetrievedReservation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("pmsMemberID", new TableInfo.Column("pmsMemberID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("reservationSync", new TableInfo.Column("reservationSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReservationsTable.put("guests", new TableInfo.Column("guests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReservationsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReservationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReservationsTable = new TableInfo("reservations_table", _columnsReservationsTable, _foreignKeysReservationsTable, _indicesReservationsTable);
        final TableInfo _existingReservationsTable = TableInfo.read(_db, "reservations_table");
        if (!_infoReservationsTable.equals(_existingReservationsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "reservations_table(com.norrotor.asr.business.reservation.Reservations).\n"
                  + " Expected:\n" + _infoReservationsTable + "\n"
                  + " Found:\n" + _existingReservationsTable);
        }
        // Two columns: confirmationNumber at key position 1, and a nullable INTEGER status.
        final HashMap<String, TableInfo.Column> _columnsSavedDatabaseGoGreenResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsSavedDatabaseGoGreenResponse.put("confirmationNumber", new TableInfo.Column("confirmationNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedDatabaseGoGreenResponse.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedDatabaseGoGreenResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedDatabaseGoGreenResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedDatabaseGoGreenResponse = new TableInfo("SavedDatabaseGoGreenResponse", _columnsSavedDatabaseGoGreenResponse, _foreignKeysSavedDatabaseGoGreenResponse, _indicesSavedDatabaseGoGreenResponse);
        final TableInfo _existingSavedDatabaseGoGreenResponse = TableInfo.read(_db, "SavedDatabaseGoGreenResponse");
        if (!_infoSavedDatabaseGoGreenResponse.equals(_existingSavedDatabaseGoGreenResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "SavedDatabaseGoGreenResponse(com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse).\n"
                  + " Expected:\n" + _infoSavedDatabaseGoGreenResponse + "\n"
                  + " Found:\n" + _existingSavedDatabaseGoGreenResponse);
        }
        // 17 columns, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsAsrNotification = new HashMap<String, TableInfo.Column>(17);
        _columnsAsrNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("asrNotificationType", new TableInfo.Column("asrNotificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("isTapable", new TableInfo.Column("isTapable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The bare name from is compared here. The backticks belong only to the SQL text, not to
        // the column name that is read back.
        _columnsAsrNotification.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("requestID", new TableInfo.Column("requestID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("notificationDate", new TableInfo.Column("notificationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("pmsId", new TableInfo.Column("pmsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("notificationTime", new TableInfo.Column("notificationTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("notificationDateObject", new TableInfo.Column("notificationDateObject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAsrNotification.put("csPmsResIds", new TableInfo.Column("csPmsResIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsrNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAsrNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAsrNotification = new TableInfo("AsrNotification", _columnsAsrNotification, _foreignKeysAsrNotification, _indicesAsrNotification);
        final TableInfo _existingAsrNotification = TableInfo.read(_db, "AsrNotification");
        if (!_infoAsrNotification.equals(_existingAsrNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "AsrNotification(com.norrotor.asr.business.account.notification.AsrNotification).\n"
                  + " Expected:\n" + _infoAsrNotification + "\n"
                  + " Found:\n" + _existingAsrNotification);
        }
        // Four columns. The composite key is described by position numbers rather than by a single
        // flag.
        final HashMap<String, TableInfo.Column> _columnsPopularDestinationTable = new HashMap<String, TableInfo.Column>(4);
        _columnsPopularDestinationTable.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // startDate takes key position 1 and endDate position 2, the order written in PRIMARY
        // KEY(`startDate`, `endDate`). Reversing that order in the CREATE statement would change
        // the positions read back and fail this check.
        _columnsPopularDestinationTable.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularDestinationTable.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPopularDestinationTable.put("cityList", new TableInfo.Column("cityList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularDestinationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularDestinationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularDestinationTable = new TableInfo("popular_destination_table", _columnsPopularDestinationTable, _foreignKeysPopularDestinationTable, _indicesPopularDestinationTable);
        final TableInfo _existingPopularDestinationTable = TableInfo.read(_db, "popular_destination_table");
        if (!_infoPopularDestinationTable.equals(_existingPopularDestinationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "popular_destination_table(com.norrotor.asr.business.populardestination.PopularDestinationResponse).\n"
                  + " Expected:\n" + _infoPopularDestinationTable + "\n"
                  + " Found:\n" + _existingPopularDestinationTable);
        }
        // Last table checked: CopyWrite, with payload copyWriteData and key id.
        final HashMap<String, TableInfo.Column> _columnsCopyWrite = new HashMap<String, TableInfo.Column>(2);
        _columnsCopyWrite.put("copyWriteData", new TableInfo.Column("copyWriteData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCopyWrite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCopyWrite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCopyWrite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCopyWrite = new TableInfo("CopyWrite", _columnsCopyWrite, _foreignKeysCopyWrite, _indicesCopyWrite);
        final TableInfo _existingCopyWrite = TableInfo.read(_db, "CopyWrite");
        if (!_infoCopyWrite.equals(_existingCopyWrite)) {
          return new RoomOpenHelper.ValidationResult(false, "CopyWrite(com.norrotor.asr.database.entity.CopyWrite).\n"
                  + " Expected:\n" + _infoCopyWrite + "\n"
                  + " Found:\n" + _existingCopyWrite);
        }
        // Reached only when all nine comparisons matched; the true result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty: no extra work after migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }
    }, "be3b1ed53b851beafd007d95eb8e4284", "209b824cfe475650c2bbb6348aed0004");
    // The configuration carries the context and file name from config and routes create, upgrade
    // and open events to the RoomOpenHelper callback built above. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper factory chosen on the builder turns this configuration into the helper returned
    // here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches the nine entity tables by name, so observers learn when writes touch them. Both maps
  // are empty because the schema has no FTS shadow tables and no views; room_master_table is not
  // watched.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login_table","dashboard_table","asroffer_table","vouchers","reservations_table","SavedDatabaseGoGreenResponse","AsrNotification","popular_destination_table","CopyWrite");
  }

  // Deletes every row from the nine entity tables but keeps the tables themselves and the identity
  // row in room_master_table, so the schema stays valid for later opens.
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    // The writable handle is fetched before the try, so if opening fails, the finally block does
    // not run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction: either every table is emptied or, if any delete
      // throws, none are.
      super.beginTransaction();
      // Same framework-or-support routing as in createAllTables.
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `login_table`");
      } else {
        _db.execSQL("DELETE FROM `login_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `dashboard_table`");
      } else {
        _db.execSQL("DELETE FROM `dashboard_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `asroffer_table`");
      } else {
        _db.execSQL("DELETE FROM `asroffer_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `vouchers`");
      } else {
        _db.execSQL("DELETE FROM `vouchers`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `reservations_table`");
      } else {
        _db.execSQL("DELETE FROM `reservations_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `SavedDatabaseGoGreenResponse`");
      } else {
        _db.execSQL("DELETE FROM `SavedDatabaseGoGreenResponse`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `AsrNotification`");
      } else {
        _db.execSQL("DELETE FROM `AsrNotification`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `popular_destination_table`");
      } else {
        _db.execSQL("DELETE FROM `popular_destination_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `CopyWrite`");
      } else {
        _db.execSQL("DELETE FROM `CopyWrite`");
      }
      // Marks the transaction for commit. If a delete above threw, this is skipped and
      // endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Being in finally, the transaction is ended whether the deletes succeeded or not.
      super.endTransaction();
      // Forces the write-ahead log into the main file, then closes the returned cursor at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer one. Otherwise it rebuilds the file to release the space freed by the deletes.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The five
  // entries match the five DAO getters below.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AsrLoginDBDao.class, AsrLoginDBDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BuyVoucherDao.class, BuyVoucherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReservationDao.class, ReservationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PopularDestinationCityDao.class, PopularDestinationCityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CopyWriteDao.class, CopyWriteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs: the returned set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list whatever specs map is passed, so no upgrade path comes from
  // auto-migrations.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO quickly once it is set.
  // Otherwise, the lock on this database makes two racing threads build only one
  // AsrLoginDBDao_Impl, and the volatile field publishes it.
  @Override
  public AsrLoginDBDao getTaskDao() {
    if (_asrLoginDBDao != null) {
      return _asrLoginDBDao;
    } else {
      // The field is checked again under the lock because another thread may have built the DAO
      // between the first check and taking the lock.
      synchronized(this) {
        if(_asrLoginDBDao == null) {
          _asrLoginDBDao = new AsrLoginDBDao_Impl(this);
        }
        return _asrLoginDBDao;
      }
    }
  }

  // Same double-checked pattern for the voucher DAO. It shares the lock on this with the other
  // getters, so building one DAO briefly holds up creation of the others.
  @Override
  public BuyVoucherDao buyVoucherDao() {
    if (_buyVoucherDao != null) {
      return _buyVoucherDao;
    } else {
      synchronized(this) {
        if(_buyVoucherDao == null) {
          _buyVoucherDao = new BuyVoucherDao_Impl(this);
        }
        return _buyVoucherDao;
      }
    }
  }

  // Same lazy, once-only creation for the reservation DAO.
  @Override
  public ReservationDao getReservationDao() {
    if (_reservationDao != null) {
      return _reservationDao;
    } else {
      synchronized(this) {
        if(_reservationDao == null) {
          _reservationDao = new ReservationDao_Impl(this);
        }
        return _reservationDao;
      }
    }
  }

  // Same lazy, once-only creation for the popular-destination DAO.
  @Override
  public PopularDestinationCityDao getPopularDestinationCityDao() {
    if (_popularDestinationCityDao != null) {
      return _popularDestinationCityDao;
    } else {
      synchronized(this) {
        if(_popularDestinationCityDao == null) {
          _popularDestinationCityDao = new PopularDestinationCityDao_Impl(this);
        }
        return _popularDestinationCityDao;
      }
    }
  }

  // Same lazy, once-only creation for the CopyWrite DAO. As with the other getters, the DAO is
  // handed this database instance.
  @Override
  public CopyWriteDao getCopyWriteDao() {
    if (_copyWriteDao != null) {
      return _copyWriteDao;
    } else {
      synchronized(this) {
        if(_copyWriteDao == null) {
          _copyWriteDao = new CopyWriteDao_Impl(this);
        }
        return _copyWriteDao;
      }
    }
  }
}
