/*
 * Implements AsrLoginDBDao on a Room database over five tables: the login record, dashboard
 * snapshots, offers, go-green responses and notifications. The constructor builds the insert,
 * update and shared delete statements once, and every write runs one of them inside a transaction
 * on the shared __db. Methods taking a Continuation run as suspend calls, while the others block
 * the calling thread. Reads return LiveData that re-runs its query whenever its table changes and
 * maps cursor rows back into entity objects. The column order in each SQL string has to match both
 * the bind indices and the cursor column names used in this class.
 */
package com.norrotor.asr.database.doa;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrotor.asr.business.account.notification.AsrNotification;
import com.norrotor.asr.business.dashboard.DashboardDB;
import com.norrotor.asr.business.login.UserInfo;
import com.norrotor.asr.business.login.UserProfile;
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse;
import com.norrotor.asr.views.fragments.offer.offerdatabase.OfferDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one adapter or shared statement per write operation, all tied to the same database. They
 * are created once per instance and reused on every call, so the statements they cache are shared
 * across callers.
 */
public final class AsrLoginDBDao_Impl implements AsrLoginDBDao {
  /**
   * Database that every adapter, statement and query here runs against. It also supplies the
   * transactions and the invalidation tracker behind the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Insert for the login row uses INSERT OR IGNORE. A row that clashes with an existing key is
   * skipped without error, and the stored row keeps its old values.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Dashboard insert uses INSERT OR REPLACE, so a row with a clashing key is deleted and the new
   * row is written in its place.
   */
  private final EntityInsertionAdapter<DashboardDB> __insertionAdapterOfDashboardDB;

  /**
   * Offer insert uses INSERT OR IGNORE, unlike the dashboard's replace, so a clashing offer row
   * keeps its old content.
   */
  private final EntityInsertionAdapter<OfferDB> __insertionAdapterOfOfferDB;

  /**
   * Go-green insert uses OR REPLACE, so a row clashing on any constraint the table declares is
   * overwritten.
   */
  private final EntityInsertionAdapter<SavedDatabaseGoGreenResponse> __insertionAdapterOfSavedDatabaseGoGreenResponse;

  /**
   * Notification insert also uses OR REPLACE. Reinserting an object whose id already exists
   * rewrites that row.
   */
  private final EntityInsertionAdapter<AsrNotification> __insertionAdapterOfAsrNotification;

  /**
   * Login update used by the suspend update(). With OR ABORT, a constraint clash makes the
   * statement throw, and the exception rolls back the enclosing transaction.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Second login update, used by the blocking updateData(). It binds the same way as the first but
   * uses OR REPLACE, so a clash deletes the conflicting row instead of failing.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo_1;

  /**
   * Dashboard update uses OR REPLACE and matches the row on id.
   */
  private final EntityDeletionOrUpdateAdapter<DashboardDB> __updateAdapterOfDashboardDB;

  /**
   * Offer update uses OR ABORT and matches the row on id.
   */
  private final EntityDeletionOrUpdateAdapter<OfferDB> __updateAdapterOfOfferDB;

  /**
   * Each shared delete statement compiles its SQL once and hands out the same statement between
   * acquire and release. Every use must therefore release it in a finally block, or later callers
   * get a fresh statement each time instead of the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDashBoardData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Takes one argument, bound to pmsId on each call before execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPmsId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationById;

  /**
   * Builds every write adapter and shared statement up front. Nothing is sent to the database
   * here, because each statement is compiled only when it is first acquired.
   */
  public AsrLoginDBDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Has 23 placeholders in column order, four from UserInfo itself and nineteen from its
        // profile. The bind method below must fill indices 1 to 23 in exactly this order.
        return "INSERT OR IGNORE INTO `login_table` (`tokenExpiry`,`token`,`refreshToken`,`emailAddress`,`lastName`,`displayName`,`mobileNumber`,`companyName`,`accountType`,`companyEmailAddress`,`euResident`,`countryOfResidence`,`companyEmailStatus`,`firstName`,`isCompanyRepresentative`,`genderCode`,`joinDate`,`nationality`,`dob`,`contactNumber`,`salutation`,`email`,`memberId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Each nullable string is bound either as SQL NULL or as text. The explicit branch is
        // needed because bindString rejects a null value.
        if (value.getTokenExpiry() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTokenExpiry());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailAddress());
        }
        // The profile is flattened into the same row. Its getters are called without a null check,
        // so a UserInfo with no profile throws a NullPointerException here before anything is
        // written.
        final UserProfile _userprofile = value.getProfile();
        if (_userprofile.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _userprofile.getLastName());
        }
        if (_userprofile.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _userprofile.getDisplayName());
        }
        if (_userprofile.getMobileNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _userprofile.getMobileNumber());
        }
        if (_userprofile.getCompanyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _userprofile.getCompanyName());
        }
        if (_userprofile.getAccountType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _userprofile.getAccountType());
        }
        if (_userprofile.getCompanyEmailAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _userprofile.getCompanyEmailAddress());
        }
        if (_userprofile.getEuResident() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _userprofile.getEuResident());
        }
        if (_userprofile.getCountryOfResidence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _userprofile.getCountryOfResidence());
        }
        if (_userprofile.getCompanyEmailStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _userprofile.getCompanyEmailStatus());
        }
        if (_userprofile.getFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _userprofile.getFirstName());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false. getAllUserInfo reads
        // any nonzero value back as true.
        final int _tmp = _userprofile.isCompanyRepresentative() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (_userprofile.getGenderCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _userprofile.getGenderCode());
        }
        if (_userprofile.getJoinDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _userprofile.getJoinDate());
        }
        if (_userprofile.getNationality() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _userprofile.getNationality());
        }
        if (_userprofile.getDob() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _userprofile.getDob());
        }
        if (_userprofile.getContactNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _userprofile.getContactNumber());
        }
        if (_userprofile.getSalutation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _userprofile.getSalutation());
        }
        if (_userprofile.getEmail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _userprofile.getEmail());
        }
        if (_userprofile.getMemberId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _userprofile.getMemberId());
        }
      }
    };
    this.__insertionAdapterOfDashboardDB = new EntityInsertionAdapter<DashboardDB>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, and SQLite then assigns a new id for an integer
        // primary key. A nonzero id is written as given, and if that id already exists, OR REPLACE
        // overwrites that row.
        return "INSERT OR REPLACE INTO `dashboard_table` (`dashboardInfo`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardDB value) {
        if (value.getDashboardInfo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDashboardInfo());
        }
        // The id is a primitive, so it is bound without a null branch. A value of 0 reaches the
        // nullif in the query.
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfOfferDB = new EntityInsertionAdapter<OfferDB>(__db) {
      @Override
      public String createQuery() {
        // Follows the same nullif rule as the dashboard insert, but a clashing row is ignored
        // rather than replaced.
        return "INSERT OR IGNORE INTO `asroffer_table` (`asrOfferDB`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferDB value) {
        if (value.getAsrOfferDB() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAsrOfferDB());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfSavedDatabaseGoGreenResponse = new EntityInsertionAdapter<SavedDatabaseGoGreenResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SavedDatabaseGoGreenResponse` (`confirmationNumber`,`status`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedDatabaseGoGreenResponse value) {
        if (value.getConfirmationNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConfirmationNumber());
        }
        // status is a nullable Boolean stored in three states: null as NULL, true as 1 and false
        // as 0. getAllGoGreenResponses reverses this, so a missing status survives a round trip.
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAsrNotification = new EntityInsertionAdapter<AsrNotification>(__db) {
      @Override
      public String createQuery() {
        // Lists seventeen columns with id first. Every name is quoted, which `from` needs because
        // FROM is an SQL keyword. The id goes through nullif, so an id of 0 asks SQLite for a new
        // one.
        return "INSERT OR REPLACE INTO `AsrNotification` (`id`,`asrNotificationType`,`isExpired`,`isTapable`,`from`,`requestID`,`title`,`notificationDate`,`notificationId`,`description`,`pmsId`,`notificationTime`,`subject`,`url`,`notificationDateObject`,`commentId`,`csPmsResIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AsrNotification value) {
        // Bound with no null check. An id of 0 becomes NULL through the nullif in the query.
        stmt.bindLong(1, value.getId());
        if (value.getAsrNotificationType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAsrNotificationType());
        }
        // Both flags are stored as 1 or 0 and read back as nonzero equals true.
        final int _tmp = value.isExpired() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1 = value.isTapable() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getFrom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrom());
        }
        if (value.getRequestID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRequestID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getNotificationDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotificationDate());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNotificationId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescription());
        }
        if (value.getPmsId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPmsId());
        }
        if (value.getNotificationTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNotificationTime());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubject());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
        if (value.getNotificationDateObject() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotificationDateObject());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCommentId());
        }
        if (value.getCsPmsResIds() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCsPmsResIds());
        }
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Has 23 SET placeholders plus a 24th for the WHERE clause. The row updated is the one
        // whose emailAddress equals the object's own, because index 24 gets the same value as
        // index 4.
        return "UPDATE OR ABORT `login_table` SET `tokenExpiry` = ?,`token` = ?,`refreshToken` = ?,`emailAddress` = ?,`lastName` = ?,`displayName` = ?,`mobileNumber` = ?,`companyName` = ?,`accountType` = ?,`companyEmailAddress` = ?,`euResident` = ?,`countryOfResidence` = ?,`companyEmailStatus` = ?,`firstName` = ?,`isCompanyRepresentative` = ?,`genderCode` = ?,`joinDate` = ?,`nationality` = ?,`dob` = ?,`contactNumber` = ?,`salutation` = ?,`email` = ?,`memberId` = ? WHERE `emailAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Indices 1 to 23 repeat the insert binder's order. All three UserInfo binders and the
        // reader in getAllUserInfo must list the same columns in step.
        if (value.getTokenExpiry() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTokenExpiry());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailAddress());
        }
        // Same flattening as in the insert: the profile must not be null.
        final UserProfile _userprofile = value.getProfile();
        if (_userprofile.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _userprofile.getLastName());
        }
        if (_userprofile.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _userprofile.getDisplayName());
        }
        if (_userprofile.getMobileNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _userprofile.getMobileNumber());
        }
        if (_userprofile.getCompanyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _userprofile.getCompanyName());
        }
        if (_userprofile.getAccountType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _userprofile.getAccountType());
        }
        if (_userprofile.getCompanyEmailAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _userprofile.getCompanyEmailAddress());
        }
        if (_userprofile.getEuResident() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _userprofile.getEuResident());
        }
        if (_userprofile.getCountryOfResidence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _userprofile.getCountryOfResidence());
        }
        if (_userprofile.getCompanyEmailStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _userprofile.getCompanyEmailStatus());
        }
        if (_userprofile.getFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _userprofile.getFirstName());
        }
        final int _tmp = _userprofile.isCompanyRepresentative() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (_userprofile.getGenderCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _userprofile.getGenderCode());
        }
        if (_userprofile.getJoinDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _userprofile.getJoinDate());
        }
        if (_userprofile.getNationality() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _userprofile.getNationality());
        }
        if (_userprofile.getDob() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _userprofile.getDob());
        }
        if (_userprofile.getContactNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _userprofile.getContactNumber());
        }
        if (_userprofile.getSalutation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _userprofile.getSalutation());
        }
        if (_userprofile.getEmail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _userprofile.getEmail());
        }
        if (_userprofile.getMemberId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _userprofile.getMemberId());
        }
        // The WHERE value equals the SET value at index 4, so this update never changes a row's
        // email address. A null address binds NULL, which matches no row under SQL equality, so
        // nothing is updated.
        if (value.getEmailAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEmailAddress());
        }
      }
    };
    this.__updateAdapterOfUserInfo_1 = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Same statement as the other login update except for OR REPLACE: a uniqueness clash
        // removes the other row rather than aborting.
        return "UPDATE OR REPLACE `login_table` SET `tokenExpiry` = ?,`token` = ?,`refreshToken` = ?,`emailAddress` = ?,`lastName` = ?,`displayName` = ?,`mobileNumber` = ?,`companyName` = ?,`accountType` = ?,`companyEmailAddress` = ?,`euResident` = ?,`countryOfResidence` = ?,`companyEmailStatus` = ?,`firstName` = ?,`isCompanyRepresentative` = ?,`genderCode` = ?,`joinDate` = ?,`nationality` = ?,`dob` = ?,`contactNumber` = ?,`salutation` = ?,`email` = ?,`memberId` = ? WHERE `emailAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        if (value.getTokenExpiry() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTokenExpiry());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailAddress());
        }
        // The profile is dereferenced directly here as well, so a missing profile throws before
        // any binding completes.
        final UserProfile _userprofile = value.getProfile();
        if (_userprofile.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _userprofile.getLastName());
        }
        if (_userprofile.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _userprofile.getDisplayName());
        }
        if (_userprofile.getMobileNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _userprofile.getMobileNumber());
        }
        if (_userprofile.getCompanyName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _userprofile.getCompanyName());
        }
        if (_userprofile.getAccountType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _userprofile.getAccountType());
        }
        if (_userprofile.getCompanyEmailAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _userprofile.getCompanyEmailAddress());
        }
        if (_userprofile.getEuResident() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _userprofile.getEuResident());
        }
        if (_userprofile.getCountryOfResidence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _userprofile.getCountryOfResidence());
        }
        if (_userprofile.getCompanyEmailStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _userprofile.getCompanyEmailStatus());
        }
        if (_userprofile.getFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _userprofile.getFirstName());
        }
        final int _tmp = _userprofile.isCompanyRepresentative() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (_userprofile.getGenderCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _userprofile.getGenderCode());
        }
        if (_userprofile.getJoinDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _userprofile.getJoinDate());
        }
        if (_userprofile.getNationality() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _userprofile.getNationality());
        }
        if (_userprofile.getDob() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _userprofile.getDob());
        }
        if (_userprofile.getContactNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _userprofile.getContactNumber());
        }
        if (_userprofile.getSalutation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _userprofile.getSalutation());
        }
        if (_userprofile.getEmail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _userprofile.getEmail());
        }
        if (_userprofile.getMemberId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _userprofile.getMemberId());
        }
        // Same WHERE rule: the row is found by its current email address, and a null address
        // updates nothing.
        if (value.getEmailAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEmailAddress());
        }
      }
    };
    this.__updateAdapterOfDashboardDB = new EntityDeletionOrUpdateAdapter<DashboardDB>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and as the key, so the row keeps its id. An id
        // with no matching row updates nothing and inserts nothing.
        return "UPDATE OR REPLACE `dashboard_table` SET `dashboardInfo` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardDB value) {
        if (value.getDashboardInfo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDashboardInfo());
        }
        // Indices 2 and 3 both take the id: SET id to itself, and WHERE id matches it.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__updateAdapterOfOfferDB = new EntityDeletionOrUpdateAdapter<OfferDB>(__db) {
      @Override
      public String createQuery() {
        // Works like the dashboard update, but OR ABORT makes a clash throw instead of replacing.
        return "UPDATE OR ABORT `asroffer_table` SET `asrOfferDB` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfferDB value) {
        if (value.getAsrOfferDB() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAsrOfferDB());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllDashBoardData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every dashboard row. Used by deleteAllDashBoardData.
        final String _query = "DELETE FROM dashboard_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every login row. Used by deleteAllUserData.
        final String _query = "DELETE FROM login_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row of the offer table. Used by deleteAll.
        final String _query = "DELETE FROM asroffer_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPmsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a NULL argument, pmsId = ? is never true in SQL, so a null id deletes nothing.
        final String _query = "DELETE FROM AsrNotification WHERE pmsId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole notification table.
        final String _query = "DELETE FROM AsrNotification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotificationById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the one notification with this numeric id, if present.
        final String _query = "DELETE FROM AsrNotification WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Suspend insert. CoroutinesRoom.execute with true runs the callable within Room's transaction
   * handling. The begin, setTransactionSuccessful and end calls commit only if the insert returns
   * normally; an exception skips setTransactionSuccessful, so endTransaction rolls back.
   */
  @Override
  public Object insert(final UserInfo userInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row skipped by OR IGNORE is not an error. The transaction still commits, and the
          // caller sees success even when nothing was written.
          __insertionAdapterOfUserInfo.insert(userInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend insert of a dashboard row. An id of 0 gets a new id, and a clashing id replaces the
   * stored row.
   */
  @Override
  public Object insertDashboard(final DashboardDB dashboard, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDashboardDB.insert(dashboard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend insert of an offer row. A clash keeps the existing row, and the call still completes
   * normally.
   */
  @Override
  public Object insertAsrOffer(final OfferDB listOfOffer, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfferDB.insert(listOfOffer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend insert of a go-green response with replace-on-clash. The parameter holds a go-green
   * object despite its name.
   */
  @Override
  public Object insertGoGreen(final SavedDatabaseGoGreenResponse dashboard,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedDatabaseGoGreenResponse.insert(dashboard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend insert of one notification. It replaces any row with the same id, and an id of 0 is
   * given a new one.
   */
  @Override
  public Object insertNotificationData(final AsrNotification dashboard,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAsrNotification.insert(dashboard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend update through the OR ABORT adapter. handle returns the number of rows changed, but
   * that count is dropped, so a missing row is not reported to the caller.
   */
  @Override
  public Object update(final UserInfo userInfo, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUserInfo.handle(userInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking counterpart of update() that uses the OR REPLACE adapter on the caller's thread.
   * assertNotSuspendingTransaction throws if the thread carries a suspending transaction's context
   * without holding that transaction, rather than waiting on the connection that transaction owns.
   */
  @Override
  public void updateData(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfo_1.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspend dashboard update matched on id. Rows changed are not counted back to the caller.
   */
  @Override
  public Object updateDashboard(final DashboardDB dashboard, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDashboardDB.handle(dashboard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend offer update matched on id. A constraint clash throws and rolls back.
   */
  @Override
  public Object updateOffer(final OfferDB listOfOffer, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOfferDB.handle(listOfOffer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Acquires the statement before the transaction and releases it in the outer finally. The shared
   * statement returns to the pool whether the delete commits, rolls back or throws.
   */
  @Override
  public Object deleteAllDashBoardData(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDashBoardData.acquire();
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
          __preparedStmtOfDeleteAllDashBoardData.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same acquire, transaction and release pattern, applied to the login table.
   */
  @Override
  public Object deleteAllUserData(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserData.acquire();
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
          __preparedStmtOfDeleteAllUserData.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking delete of every offer row, guarded the same way as updateData against use inside a
   * suspending transaction.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * userId is bound to the pmsId column before the transaction starts, so the statement is fully
   * set up when it runs. A null argument binds NULL and removes nothing.
   */
  @Override
  public void deleteByPmsId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPmsId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPmsId.release(_stmt);
    }
  }

  /**
   * Blocking delete of every notification, using the same acquire and release pattern.
   */
  @Override
  public void deleteAllNotifications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllNotifications.release(_stmt);
    }
  }

  /**
   * The int id is bound as a long. An id that does not exist leaves the table unchanged and raises
   * no error.
   */
  @Override
  public void deleteNotificationById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationById.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotificationById.release(_stmt);
    }
  }

  /**
   * LiveData of the newest dashboard row. ORDER BY id DESC LIMIT 1 picks the highest id, so with
   * ids 1, 2 and 5 it emits row 5, and an empty table emits null.
   */
  @Override
  public LiveData<DashboardDB> getDashBoardInfo() {
    final String _sql = "SELECT * FROM dashboard_table ORDER BY id DESC LIMIT 1";
    // Pooled query with zero arguments. It is held for the LiveData's lifetime and only returned
    // to the pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches dashboard_table: any write to that table while the LiveData is active re-runs call()
    // and emits the new result. The false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"dashboard_table"}, false, new Callable<DashboardDB>() {
      @Override
      public DashboardDB call() throws Exception {
        // The cursor is closed in finally on every run, but the statement is kept for the next
        // re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is absent. A renamed column therefore fails
          // here instead of silently reading the wrong field.
          final int _cursorIndexOfDashboardInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final DashboardDB _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDashboardInfo;
            if (_cursor.isNull(_cursorIndexOfDashboardInfo)) {
              _tmpDashboardInfo = null;
            } else {
              _tmpDashboardInfo = _cursor.getString(_cursorIndexOfDashboardInfo);
            }
            // The constructor takes only the info column, so the id is set afterwards through the
            // setter.
            _result = new DashboardDB(_tmpDashboardInfo);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage collected, which can only happen
      // after the LiveData holding it is dropped.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UserInfo> getAllUserInfo() {
    // There is no ORDER BY and only the first row is read, so when the table holds more than one
    // login row, which one is emitted is up to SQLite.
    final String _sql = "SELECT * FROM login_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"login_table"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The indices for all 23 columns are looked up once per run, before any row is read.
          final int _cursorIndexOfTokenExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenExpiry");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfCompanyEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmailAddress");
          final int _cursorIndexOfEuResident = CursorUtil.getColumnIndexOrThrow(_cursor, "euResident");
          final int _cursorIndexOfCountryOfResidence = CursorUtil.getColumnIndexOrThrow(_cursor, "countryOfResidence");
          final int _cursorIndexOfCompanyEmailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmailStatus");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsCompanyRepresentative = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanyRepresentative");
          final int _cursorIndexOfGenderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "genderCode");
          final int _cursorIndexOfJoinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "joinDate");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactNumber");
          final int _cursorIndexOfSalutation = CursorUtil.getColumnIndexOrThrow(_cursor, "salutation");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final UserInfo _result;
          // Only the first row is mapped, and an empty table gives null.
          if(_cursor.moveToFirst()) {
            // The profile is rebuilt first from its nineteen columns and then wrapped with the
            // four top-level columns, mirroring the flattening done by the binders.
            final UserProfile _tmpProfile;
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            final String _tmpCompanyEmailAddress;
            if (_cursor.isNull(_cursorIndexOfCompanyEmailAddress)) {
              _tmpCompanyEmailAddress = null;
            } else {
              _tmpCompanyEmailAddress = _cursor.getString(_cursorIndexOfCompanyEmailAddress);
            }
            final String _tmpEuResident;
            if (_cursor.isNull(_cursorIndexOfEuResident)) {
              _tmpEuResident = null;
            } else {
              _tmpEuResident = _cursor.getString(_cursorIndexOfEuResident);
            }
            final String _tmpCountryOfResidence;
            if (_cursor.isNull(_cursorIndexOfCountryOfResidence)) {
              _tmpCountryOfResidence = null;
            } else {
              _tmpCountryOfResidence = _cursor.getString(_cursorIndexOfCountryOfResidence);
            }
            final String _tmpCompanyEmailStatus;
            if (_cursor.isNull(_cursorIndexOfCompanyEmailStatus)) {
              _tmpCompanyEmailStatus = null;
            } else {
              _tmpCompanyEmailStatus = _cursor.getString(_cursorIndexOfCompanyEmailStatus);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final boolean _tmpIsCompanyRepresentative;
            final int _tmp;
            // getInt on a NULL column yields 0 on Android cursors, so a missing value reads as
            // false. Any nonzero value reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsCompanyRepresentative);
            _tmpIsCompanyRepresentative = _tmp != 0;
            final String _tmpGenderCode;
            if (_cursor.isNull(_cursorIndexOfGenderCode)) {
              _tmpGenderCode = null;
            } else {
              _tmpGenderCode = _cursor.getString(_cursorIndexOfGenderCode);
            }
            final String _tmpJoinDate;
            if (_cursor.isNull(_cursorIndexOfJoinDate)) {
              _tmpJoinDate = null;
            } else {
              _tmpJoinDate = _cursor.getString(_cursorIndexOfJoinDate);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpContactNumber;
            if (_cursor.isNull(_cursorIndexOfContactNumber)) {
              _tmpContactNumber = null;
            } else {
              _tmpContactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            }
            final String _tmpSalutation;
            if (_cursor.isNull(_cursorIndexOfSalutation)) {
              _tmpSalutation = null;
            } else {
              _tmpSalutation = _cursor.getString(_cursorIndexOfSalutation);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            // Arguments are positional, so their order must match UserProfile's constructor rather
            // than the column order in the table.
            _tmpProfile = new UserProfile(_tmpLastName,_tmpDisplayName,_tmpMobileNumber,_tmpCompanyName,_tmpAccountType,_tmpCompanyEmailAddress,_tmpEuResident,_tmpCountryOfResidence,_tmpCompanyEmailStatus,_tmpFirstName,_tmpIsCompanyRepresentative,_tmpGenderCode,_tmpJoinDate,_tmpNationality,_tmpDob,_tmpContactNumber,_tmpSalutation,_tmpEmail,_tmpMemberId);
            final String _tmpTokenExpiry;
            if (_cursor.isNull(_cursorIndexOfTokenExpiry)) {
              _tmpTokenExpiry = null;
            } else {
              _tmpTokenExpiry = _cursor.getString(_cursorIndexOfTokenExpiry);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            // UserInfo takes the profile first, then token expiry, token, refresh token and email
            // address.
            _result = new UserInfo(_tmpProfile,_tmpTokenExpiry,_tmpToken,_tmpRefreshToken,_tmpEmailAddress);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<OfferDB> getAsrOfferList() {
    // Sorts ascending and reads only the first row, so the offer with the smallest id is emitted.
    // With ids 3 and 7 it emits 3, and an empty table emits null.
    final String _sql = "SELECT * FROM asroffer_table ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on every write to asroffer_table, including the inserts, updates and deleteAll
    // above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"asroffer_table"}, false, new Callable<OfferDB>() {
      @Override
      public OfferDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAsrOfferDB = CursorUtil.getColumnIndexOrThrow(_cursor, "asrOfferDB");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final OfferDB _result;
          if(_cursor.moveToFirst()) {
            final String _tmpAsrOfferDB;
            if (_cursor.isNull(_cursorIndexOfAsrOfferDB)) {
              _tmpAsrOfferDB = null;
            } else {
              _tmpAsrOfferDB = _cursor.getString(_cursorIndexOfAsrOfferDB);
            }
            // The id is set after construction, as with the dashboard row.
            _result = new OfferDB(_tmpAsrOfferDB);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SavedDatabaseGoGreenResponse>> getAllGoGreenResponses() {
    // Reads the whole table in no particular order and maps it to a list.
    final String _sql = "SELECT * FROM SavedDatabaseGoGreenResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SavedDatabaseGoGreenResponse"}, false, new Callable<List<SavedDatabaseGoGreenResponse>>() {
      @Override
      public List<SavedDatabaseGoGreenResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConfirmationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmationNumber");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // The list is sized from the row count. moveToNext starts before the first row, so every
          // row is visited, and an empty table yields an empty list rather than null.
          final List<SavedDatabaseGoGreenResponse> _result = new ArrayList<SavedDatabaseGoGreenResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedDatabaseGoGreenResponse _item;
            final String _tmpConfirmationNumber;
            if (_cursor.isNull(_cursorIndexOfConfirmationNumber)) {
              _tmpConfirmationNumber = null;
            } else {
              _tmpConfirmationNumber = _cursor.getString(_cursorIndexOfConfirmationNumber);
            }
            final Boolean _tmpStatus;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            // Three-way decode: NULL stays null, 0 becomes false and any other integer becomes
            // true, matching the insert binder.
            _tmpStatus = _tmp == null ? null : _tmp != 0;
            _item = new SavedDatabaseGoGreenResponse(_tmpConfirmationNumber,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AsrNotification>> getNotificationData() {
    // Reads every notification in no particular order. The list is rebuilt on each change to the
    // table, including the deletes by id and pmsId.
    final String _sql = "SELECT * FROM AsrNotification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AsrNotification"}, false, new Callable<List<AsrNotification>>() {
      @Override
      public List<AsrNotification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAsrNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "asrNotificationType");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
          final int _cursorIndexOfIsTapable = CursorUtil.getColumnIndexOrThrow(_cursor, "isTapable");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfRequestID = CursorUtil.getColumnIndexOrThrow(_cursor, "requestID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNotificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDate");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPmsId = CursorUtil.getColumnIndexOrThrow(_cursor, "pmsId");
          final int _cursorIndexOfNotificationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTime");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfNotificationDateObject = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationDateObject");
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfCsPmsResIds = CursorUtil.getColumnIndexOrThrow(_cursor, "csPmsResIds");
          // Sized from the row count, and an empty table gives an empty list.
          final List<AsrNotification> _result = new ArrayList<AsrNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AsrNotification _item;
            final String _tmpAsrNotificationType;
            if (_cursor.isNull(_cursorIndexOfAsrNotificationType)) {
              _tmpAsrNotificationType = null;
            } else {
              _tmpAsrNotificationType = _cursor.getString(_cursorIndexOfAsrNotificationType);
            }
            final boolean _tmpIsExpired;
            final int _tmp;
            // The flags are read with getInt and no null check, so a NULL reads as 0, which is
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsExpired);
            _tmpIsExpired = _tmp != 0;
            final boolean _tmpIsTapable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTapable);
            _tmpIsTapable = _tmp_1 != 0;
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpRequestID;
            if (_cursor.isNull(_cursorIndexOfRequestID)) {
              _tmpRequestID = null;
            } else {
              _tmpRequestID = _cursor.getString(_cursorIndexOfRequestID);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpNotificationDate;
            if (_cursor.isNull(_cursorIndexOfNotificationDate)) {
              _tmpNotificationDate = null;
            } else {
              _tmpNotificationDate = _cursor.getString(_cursorIndexOfNotificationDate);
            }
            final String _tmpNotificationId;
            if (_cursor.isNull(_cursorIndexOfNotificationId)) {
              _tmpNotificationId = null;
            } else {
              _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpPmsId;
            if (_cursor.isNull(_cursorIndexOfPmsId)) {
              _tmpPmsId = null;
            } else {
              _tmpPmsId = _cursor.getString(_cursorIndexOfPmsId);
            }
            final String _tmpNotificationTime;
            if (_cursor.isNull(_cursorIndexOfNotificationTime)) {
              _tmpNotificationTime = null;
            } else {
              _tmpNotificationTime = _cursor.getString(_cursorIndexOfNotificationTime);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpNotificationDateObject;
            if (_cursor.isNull(_cursorIndexOfNotificationDateObject)) {
              _tmpNotificationDateObject = null;
            } else {
              _tmpNotificationDateObject = _cursor.getString(_cursorIndexOfNotificationDateObject);
            }
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final String _tmpCsPmsResIds;
            if (_cursor.isNull(_cursorIndexOfCsPmsResIds)) {
              _tmpCsPmsResIds = null;
            } else {
              _tmpCsPmsResIds = _cursor.getString(_cursorIndexOfCsPmsResIds);
            }
            // AsrNotification is created empty and filled through setters, whereas the other
            // entities here take constructor arguments.
            _item = new AsrNotification();
            final int _tmpId;
            // Holds the id SQLite assigned when the row was inserted with id 0, so it can be
            // passed to deleteNotificationById.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.setAsrNotificationType(_tmpAsrNotificationType);
            _item.setExpired(_tmpIsExpired);
            _item.setTapable(_tmpIsTapable);
            _item.setFrom(_tmpFrom);
            _item.setRequestID(_tmpRequestID);
            _item.setTitle(_tmpTitle);
            _item.setNotificationDate(_tmpNotificationDate);
            _item.setNotificationId(_tmpNotificationId);
            _item.setDescription(_tmpDescription);
            _item.setPmsId(_tmpPmsId);
            _item.setNotificationTime(_tmpNotificationTime);
            _item.setSubject(_tmpSubject);
            _item.setUrl(_tmpUrl);
            _item.setNotificationDateObject(_tmpNotificationDateObject);
            _item.setCommentId(_tmpCommentId);
            _item.setCsPmsResIds(_tmpCsPmsResIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here maps directly to a string, an integer or a
   * boolean stored as an integer, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
