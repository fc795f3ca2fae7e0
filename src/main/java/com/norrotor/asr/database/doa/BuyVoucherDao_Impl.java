/*
 * Stores Voucher objects in the `vouchers` SQLite table through Room and reads them back. The
 * constructor builds four statement helpers around the one RoomDatabase it receives: an insertion
 * adapter, a deletion adapter and an update adapter, each binding Voucher getters to numbered
 * placeholders, plus a shared statement that empties the table. Every read runs `SELECT * FROM
 * vouchers` (filtered for the single-voucher lookup) and copies each cursor row into a new Voucher
 * by column name. On every write and read, three list fields and the payment-channel field pass to
 * and from single string columns through the two converter instances the class owns. The blocking
 * methods wrap their work in a transaction on the caller's thread, deleteAllBuyVouchersFromCart
 * and getEntityByVoucherProgrammeCode run as Kotlin suspend calls, and getAllVouchers returns
 * LiveData that queries again whenever the table changes.
 */
package com.norrotor.asr.database.doa;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.norrotor.asr.business.buyVoucher.TYpeConverterForSupportedCard;
import com.norrotor.asr.business.buyVoucher.Voucher;
import com.norrotor.asr.database.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation warnings for the whole class; it changes nothing at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BuyVoucherDao_Impl implements BuyVoucherDao {
  // The database every method runs against; it also supplies the transactions, the invalidation
  // tracker behind getAllVouchers and the execution used by the two suspend methods.
  private final RoomDatabase __db;

  // Holds the INSERT for insert(); like the other statement helpers it keeps one compiled
  // statement and reuses it on later calls when no other caller holds it.
  private final EntityInsertionAdapter<Voucher> __insertionAdapterOfVoucher;

  // Turns the ArrayList fields propertyCode, country and userCountryCode into one string column
  // with fromArrayList on write, and back with fromString on read; one instance serves the insert,
  // the update and all three queries.
  private final Converters __converters = new Converters();

  // Deletes by primary key only: its bind step reads nothing but getId(), so every other field of
  // the passed Voucher is ignored.
  private final EntityDeletionOrUpdateAdapter<Voucher> __deletionAdapterOfVoucher;

  // Turns paymentChannels into a string with toString when binding and back with fromString when
  // reading; it is used for no other column.
  private final TYpeConverterForSupportedCard __tYpeConverterForSupportedCard = new TYpeConverterForSupportedCard();

  // Holds the UPDATE for update(): it rewrites every column of the row whose id equals the
  // Voucher's id.
  private final EntityDeletionOrUpdateAdapter<Voucher> __updateAdapterOfVoucher;

  // Statement that empties the whole table; deleteAllBuyVouchersFromCart acquires and releases it,
  // so the compiled form can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBuyVouchersFromCart;

  // Only stores the database and creates the helper objects; each helper compiles its SQL the
  // first time it is acquired, so building a DAO runs no query.
  public BuyVoucherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert path: createQuery supplies the SQL, and bind fills its 42 placeholders from one
    // Voucher, in the same order as the column list.
    this.__insertionAdapterOfVoucher = new EntityInsertionAdapter<Voucher>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint violation such as a repeated key, OR ABORT makes the statement throw,
        // and insert() then rolls back because it skips setTransactionSuccessful. nullif(?, 0)
        // sends SQL NULL whenever the bound id is 0: id 0 is stored as NULL and id 7 is stored as
        // 7. What the table does with a NULL id follows its own declaration.
        return "INSERT OR ABORT INTO `vouchers` (`id`,`language`,`voucherUrl`,`description`,`imageThumbnail`,`altThumbnail`,`urgencyTrigger`,`expiryDate`,`voucherTitle`,`voucherEnTitle`,`category`,`propertyCode`,`country`,`userCountryCode`,`voucherProgrammeCode`,`featured`,`sequence`,`inventory`,`applicableLevel`,`basePrice`,`preferredCurrencyBasePrice`,`promoPrice`,`preferredCurrencyPromoPrice`,`voucherCap`,`purchaseStartDate`,`purchaseEndDate`,`paymentChannel`,`paymentChannels`,`purchaseCode`,`complimentary`,`uniqueId`,`mySelfCount`,`giftCount`,`mySelfTotalAmount`,`giftTotalAmount`,`purchaseAs`,`recipientFirstname`,`recipientLastname`,`recipentEmail`,`personalisedMessage`,`errorCode`,`errorMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Voucher value) {
        // Placeholder 1 is the id, bound with no null branch; the nullif in the SQL is what turns
        // 0 into NULL.
        stmt.bindLong(1, value.getId());
        // Every nullable String field follows this pattern: a null getter result binds SQL NULL,
        // and any other value binds its text at the placeholder whose number matches the column's
        // position in the list (language is the 2nd column, so placeholder 2).
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
        if (value.getVoucherUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImageThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageThumbnail());
        }
        if (value.getAltThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAltThumbnail());
        }
        // urgencyTrigger has no null branch, and neither do inventory, the four prices, the two
        // counts or the two totals; only fields with a null branch can be stored as NULL.
        stmt.bindLong(7, value.getUrgencyTrigger());
        if (value.getExpiryDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpiryDate());
        }
        if (value.getVoucherTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVoucherTitle());
        }
        if (value.getVoucherEnTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVoucherEnTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory());
        }
        // A list has no SQLite column type, so propertyCode is flattened to one string first; a
        // null converter result binds NULL. country and userCountryCode below go through the same
        // converter under the same rule.
        final String _tmp = __converters.fromArrayList(value.getPropertyCode());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1 = __converters.fromArrayList(value.getCountry());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converters.fromArrayList(value.getUserCountryCode());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getVoucherProgrammeCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoucherProgrammeCode());
        }
        if (value.getFeatured() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFeatured());
        }
        // sequence is a nullable Integer: null binds NULL, and any other value is unboxed and
        // bound as a long. The read paths turn NULL back into null through isNull.
        if (value.getSequence() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSequence());
        }
        stmt.bindLong(18, value.getInventory());
        if (value.getApplicableLevel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getApplicableLevel());
        }
        // The four prices are bound as doubles, so SQLite stores REAL values; an amount such as
        // 19.99 comes back as the nearest double, not as an exact decimal.
        stmt.bindDouble(20, value.getBasePrice());
        stmt.bindDouble(21, value.getPreferredCurrencyBasePrice());
        stmt.bindDouble(22, value.getPromoPrice());
        stmt.bindDouble(23, value.getPreferredCurrencyPromoPrice());
        // voucherCap is handled like sequence: a nullable Integer that binds NULL or a long.
        if (value.getVoucherCap() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getVoucherCap());
        }
        if (value.getPurchaseStartDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPurchaseStartDate());
        }
        if (value.getPurchaseEndDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPurchaseEndDate());
        }
        if (value.getPaymentChannel() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPaymentChannel());
        }
        // paymentChannels is stored as whatever string the card converter's toString produces, and
        // the reads parse it with fromString; a stored row can only be read back if those two
        // methods agree on the format.
        final String _tmp_3 = __tYpeConverterForSupportedCard.toString(value.getPaymentChannels());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
        if (value.getPurchaseCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPurchaseCode());
        }
        if (value.getComplimentary() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComplimentary());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUniqueId());
        }
        // The self and gift counts and totals are copied as the getters return them; nothing here
        // computes, totals or checks them against each other.
        stmt.bindLong(32, value.getMySelfCount());
        stmt.bindLong(33, value.getGiftCount());
        stmt.bindDouble(34, value.getMySelfTotalAmount());
        stmt.bindDouble(35, value.getGiftTotalAmount());
        if (value.getPurchaseAs() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPurchaseAs());
        }
        if (value.getRecipientFirstname() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRecipientFirstname());
        }
        if (value.getRecipientLastname() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRecipientLastname());
        }
        // The column is spelled recipentEmail, matching getRecipentEmail. It is placeholder 39 and
        // the 39th name in the column list, and the reads look the column up by this exact
        // spelling.
        if (value.getRecipentEmail() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRecipentEmail());
        }
        if (value.getPersonalisedMessage() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPersonalisedMessage());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getErrorCode());
        }
        // Placeholder 42 is errorMessage, the last one. The VALUES list has 42 question marks,
        // which must equal the highest index bound here or the statement cannot be filled.
        if (value.getErrorMessage() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getErrorMessage());
        }
      }
    };
    // Delete path: one placeholder for the id.
    this.__deletionAdapterOfVoucher = new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone; a Voucher whose id is not in the table deletes nothing and raises
        // no error.
        return "DELETE FROM `vouchers` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Voucher value) {
        // Reads only getId(); bindLong widens it to a long.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update path: 43 placeholders, 42 for the SET list and one for the WHERE clause.
    this.__updateAdapterOfVoucher = new EntityDeletionOrUpdateAdapter<Voucher>(__db) {
      @Override
      protected String createQuery() {
        // On a constraint violation, OR ABORT throws and update() rolls back. The SET list writes
        // id too, from the same getter, so the key is set to the value it already has. A row
        // changes only when WHERE `id` = ? finds it; otherwise the statement changes nothing.
        return "UPDATE OR ABORT `vouchers` SET `id` = ?,`language` = ?,`voucherUrl` = ?,`description` = ?,`imageThumbnail` = ?,`altThumbnail` = ?,`urgencyTrigger` = ?,`expiryDate` = ?,`voucherTitle` = ?,`voucherEnTitle` = ?,`category` = ?,`propertyCode` = ?,`country` = ?,`userCountryCode` = ?,`voucherProgrammeCode` = ?,`featured` = ?,`sequence` = ?,`inventory` = ?,`applicableLevel` = ?,`basePrice` = ?,`preferredCurrencyBasePrice` = ?,`promoPrice` = ?,`preferredCurrencyPromoPrice` = ?,`voucherCap` = ?,`purchaseStartDate` = ?,`purchaseEndDate` = ?,`paymentChannel` = ?,`paymentChannels` = ?,`purchaseCode` = ?,`complimentary` = ?,`uniqueId` = ?,`mySelfCount` = ?,`giftCount` = ?,`mySelfTotalAmount` = ?,`giftTotalAmount` = ?,`purchaseAs` = ?,`recipientFirstname` = ?,`recipientLastname` = ?,`recipentEmail` = ?,`personalisedMessage` = ?,`errorCode` = ?,`errorMessage` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Voucher value) {
        // Placeholders 1 to 42 are bound exactly as in the insert adapter, but this SQL has no
        // nullif, so an id of 0 is bound as 0 and only matches a row stored with id 0.
        stmt.bindLong(1, value.getId());
        // Null handling matches the insert bind field by field, so a null that was stored as NULL
        // on insert is also written as NULL on update.
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
        if (value.getVoucherUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImageThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageThumbnail());
        }
        if (value.getAltThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAltThumbnail());
        }
        // Non-null ints such as urgencyTrigger are bound directly, as on insert.
        stmt.bindLong(7, value.getUrgencyTrigger());
        if (value.getExpiryDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpiryDate());
        }
        if (value.getVoucherTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVoucherTitle());
        }
        if (value.getVoucherEnTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVoucherEnTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory());
        }
        // The list fields go through the same converter calls as on insert, so an updated row
        // keeps the same string form as an inserted one.
        final String _tmp = __converters.fromArrayList(value.getPropertyCode());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1 = __converters.fromArrayList(value.getCountry());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converters.fromArrayList(value.getUserCountryCode());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getVoucherProgrammeCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVoucherProgrammeCode());
        }
        if (value.getFeatured() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFeatured());
        }
        // A null sequence here overwrites any stored value with NULL; an update always replaces
        // every column and never merges with what is stored.
        if (value.getSequence() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getSequence());
        }
        stmt.bindLong(18, value.getInventory());
        if (value.getApplicableLevel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getApplicableLevel());
        }
        // Prices are again bound as doubles, so an update writes the Voucher's current double
        // values over the stored ones.
        stmt.bindDouble(20, value.getBasePrice());
        stmt.bindDouble(21, value.getPreferredCurrencyBasePrice());
        stmt.bindDouble(22, value.getPromoPrice());
        stmt.bindDouble(23, value.getPreferredCurrencyPromoPrice());
        if (value.getVoucherCap() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getVoucherCap());
        }
        if (value.getPurchaseStartDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPurchaseStartDate());
        }
        if (value.getPurchaseEndDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPurchaseEndDate());
        }
        if (value.getPaymentChannel() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPaymentChannel());
        }
        // Same card converter as on insert, so the updated paymentChannels column stays readable
        // by fromString.
        final String _tmp_3 = __tYpeConverterForSupportedCard.toString(value.getPaymentChannels());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
        if (value.getPurchaseCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPurchaseCode());
        }
        if (value.getComplimentary() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComplimentary());
        }
        if (value.getUniqueId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUniqueId());
        }
        // Counts and totals are overwritten with the Voucher's current values; nothing is added to
        // what is stored.
        stmt.bindLong(32, value.getMySelfCount());
        stmt.bindLong(33, value.getGiftCount());
        stmt.bindDouble(34, value.getMySelfTotalAmount());
        stmt.bindDouble(35, value.getGiftTotalAmount());
        if (value.getPurchaseAs() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPurchaseAs());
        }
        if (value.getRecipientFirstname() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRecipientFirstname());
        }
        if (value.getRecipientLastname() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getRecipientLastname());
        }
        if (value.getRecipentEmail() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRecipentEmail());
        }
        if (value.getPersonalisedMessage() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getPersonalisedMessage());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getErrorCode());
        }
        // errorMessage is placeholder 42, the last value in the SET list, just before the WHERE
        // placeholder.
        if (value.getErrorMessage() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getErrorMessage());
        }
        // Placeholder 43 fills WHERE `id` = ?. It comes from the same getter as placeholder 1, so
        // an update never moves a row to a different key.
        stmt.bindLong(43, value.getId());
      }
    };
    // Shared statement that clears the table; it has no placeholders, so nothing is bound before
    // it runs.
    this.__preparedStmtOfDeleteAllBuyVouchersFromCart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in vouchers is removed, whatever its purchaseAs or programme
        // code.
        final String _query = "DELETE FROM vouchers";
        return _query;
      }
    };
  }

  // Blocking insert of one Voucher on the caller's thread.
  @Override
  public void insert(final Voucher voucher) {
    // Room's guard against running this blocking write inside a suspending transaction; it throws
    // rather than running the write in that case.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end: the insert is all or nothing. If the insert throws,
    // setTransactionSuccessful is skipped and the endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      // Binds the Voucher through the adapter's bind and runs the INSERT; nothing about the new
      // row is returned to the caller.
      __insertionAdapterOfVoucher.insert(voucher);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the connection never stays inside an open transaction after an exception.
      __db.endTransaction();
    }
  }

  // Removes the row that has this Voucher's id inside its own transaction; if no row has that id,
  // the call does nothing.
  @Override
  public void delete(final Voucher voucher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were removed; this void method drops that count.
      __deletionAdapterOfVoucher.handle(voucher);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs delete: all given vouchers are removed in one transaction, so either every delete
  // commits or, if one throws, none does.
  @Override
  public void delete(final Voucher... vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element, reusing one compiled statement.
      // An empty array runs no DELETE and commits an empty transaction.
      __deletionAdapterOfVoucher.handleMultiple(vouchers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the varargs delete but takes an ArrayList. An id that is already gone is skipped
  // silently; a duplicate just deletes the same id twice, and the second delete finds nothing.
  @Override
  public void deleteMultipleVouchers(final ArrayList<Voucher> vouchers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure partway through also undoes the
      // earlier deletes in the list.
      __deletionAdapterOfVoucher.handleMultiple(vouchers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the Voucher's id with all of the Voucher's current field
  // values, inside one transaction.
  @Override
  public void update(final Voucher voucher) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, 0 when no row has that id; the caller is not
      // told either way.
      __updateAdapterOfVoucher.handle(voucher);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A Kotlin suspend function seen from Java: the Continuation is the caller's coroutine, and the
  // returned Object is either the result or a marker that the coroutine has suspended.
  @Override
  public Object deleteAllBuyVouchersFromCart(final Continuation<? super Unit> continuation) {
    // true tells CoroutinesRoom the work runs in a transaction, so it is dispatched on the
    // database's transaction executor rather than the query executor; the caller's coroutine
    // resumes once the Callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the cached compiled DELETE if no one else holds it, or a new one
        // otherwise; every acquire must be paired with the release in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBuyVouchersFromCart.acquire();
        try {
          // The transaction opens after acquire and sits inside the release block, so a failure in
          // the delete or the commit still reaches release.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, 0 on an empty table; the
            // count is not passed on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Unit.INSTANCE is Kotlin's void value; the suspend caller gets no row count.
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Puts the statement back in the shared slot so later calls reuse it instead of
          // compiling it again.
          __preparedStmtOfDeleteAllBuyVouchersFromCart.release(_stmt);
        }
      }
    }, continuation);
  }

  // Observable read of the whole table: the query runs while the LiveData has active observers and
  // runs again after any write to vouchers through this database.
  @Override
  public LiveData<List<Voucher>> getAllVouchers() {
    // No ORDER BY, so the rows come in whatever order SQLite returns them and callers cannot rely
    // on it.
    final String _sql = "SELECT * FROM vouchers";
    // 0 is the number of bind arguments. The query object is acquired once here and reused on
    // every rerun, so it is released in finalize below rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the table the invalidation tracker watches, and false means each run is not
    // wrapped in a transaction. Writes through insert, update, either delete or the clear-all
    // method mark vouchers as changed and lead to a new call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"vouchers"}, false, new Callable<List<Voucher>>() {
      @Override
      public List<Voucher> call() throws Exception {
        // false skips copying the cursor, and null means this run cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so SELECT * may return the
          // columns in any order; a missing column throws IllegalArgumentException instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfVoucherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnail");
          final int _cursorIndexOfAltThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "altThumbnail");
          final int _cursorIndexOfUrgencyTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "urgencyTrigger");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfVoucherTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherTitle");
          final int _cursorIndexOfVoucherEnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherEnTitle");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPropertyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfUserCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCountryCode");
          final int _cursorIndexOfVoucherProgrammeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherProgrammeCode");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
          final int _cursorIndexOfApplicableLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "applicableLevel");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfPreferredCurrencyBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredCurrencyBasePrice");
          final int _cursorIndexOfPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promoPrice");
          final int _cursorIndexOfPreferredCurrencyPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredCurrencyPromoPrice");
          final int _cursorIndexOfVoucherCap = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCap");
          final int _cursorIndexOfPurchaseStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStartDate");
          final int _cursorIndexOfPurchaseEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseEndDate");
          final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
          final int _cursorIndexOfPaymentChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannels");
          final int _cursorIndexOfPurchaseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseCode");
          final int _cursorIndexOfComplimentary = CursorUtil.getColumnIndexOrThrow(_cursor, "complimentary");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfMySelfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mySelfCount");
          final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
          final int _cursorIndexOfMySelfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "mySelfTotalAmount");
          final int _cursorIndexOfGiftTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftTotalAmount");
          final int _cursorIndexOfPurchaseAs = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseAs");
          final int _cursorIndexOfRecipientFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientFirstname");
          final int _cursorIndexOfRecipientLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientLastname");
          // The lookup uses the same recipentEmail spelling the adapters write.
          final int _cursorIndexOfRecipentEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "recipentEmail");
          final int _cursorIndexOfPersonalisedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "personalisedMessage");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          // Sized to the row count so the list never grows: 3 rows give capacity 3. An empty table
          // yields an empty list, never null.
          final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final Voucher _item;
            // Each row fills a new Voucher through setters, so Voucher needs a no-argument
            // constructor and a setter for every column.
            _item = new Voucher();
            final int _tmpId;
            // id is read as an int. Columns bound without a null branch, such as this one, are
            // read without an isNull check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLanguage;
            // isNull is checked before getString so that a stored NULL becomes a Java null rather
            // than whatever the cursor would return for it.
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item.setLanguage(_tmpLanguage);
            final String _tmpVoucherUrl;
            if (_cursor.isNull(_cursorIndexOfVoucherUrl)) {
              _tmpVoucherUrl = null;
            } else {
              _tmpVoucherUrl = _cursor.getString(_cursorIndexOfVoucherUrl);
            }
            _item.setVoucherUrl(_tmpVoucherUrl);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpImageThumbnail;
            if (_cursor.isNull(_cursorIndexOfImageThumbnail)) {
              _tmpImageThumbnail = null;
            } else {
              _tmpImageThumbnail = _cursor.getString(_cursorIndexOfImageThumbnail);
            }
            _item.setImageThumbnail(_tmpImageThumbnail);
            final String _tmpAltThumbnail;
            if (_cursor.isNull(_cursorIndexOfAltThumbnail)) {
              _tmpAltThumbnail = null;
            } else {
              _tmpAltThumbnail = _cursor.getString(_cursorIndexOfAltThumbnail);
            }
            _item.setAltThumbnail(_tmpAltThumbnail);
            final int _tmpUrgencyTrigger;
            _tmpUrgencyTrigger = _cursor.getInt(_cursorIndexOfUrgencyTrigger);
            _item.setUrgencyTrigger(_tmpUrgencyTrigger);
            final String _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            _item.setExpiryDate(_tmpExpiryDate);
            final String _tmpVoucherTitle;
            if (_cursor.isNull(_cursorIndexOfVoucherTitle)) {
              _tmpVoucherTitle = null;
            } else {
              _tmpVoucherTitle = _cursor.getString(_cursorIndexOfVoucherTitle);
            }
            _item.setVoucherTitle(_tmpVoucherTitle);
            final String _tmpVoucherEnTitle;
            if (_cursor.isNull(_cursorIndexOfVoucherEnTitle)) {
              _tmpVoucherEnTitle = null;
            } else {
              _tmpVoucherEnTitle = _cursor.getString(_cursorIndexOfVoucherEnTitle);
            }
            _item.setVoucherEnTitle(_tmpVoucherEnTitle);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _item.setCategory(_tmpCategory);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPropertyCode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPropertyCode);
            }
            // fromString turns the stored string back into a list. A NULL column passes null to
            // the converter, and whatever it returns for null is set as is.
            _item.setPropertyCode(__converters.fromString(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(__converters.fromString(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUserCountryCode)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUserCountryCode);
            }
            _item.setUserCountryCode(__converters.fromString(_tmp_2));
            final String _tmpVoucherProgrammeCode;
            if (_cursor.isNull(_cursorIndexOfVoucherProgrammeCode)) {
              _tmpVoucherProgrammeCode = null;
            } else {
              _tmpVoucherProgrammeCode = _cursor.getString(_cursorIndexOfVoucherProgrammeCode);
            }
            _item.setVoucherProgrammeCode(_tmpVoucherProgrammeCode);
            final String _tmpFeatured;
            if (_cursor.isNull(_cursorIndexOfFeatured)) {
              _tmpFeatured = null;
            } else {
              _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
            }
            _item.setFeatured(_tmpFeatured);
            // sequence is boxed: NULL becomes a null Integer, and any other value is read with
            // getInt, mirroring how the adapters bind it.
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            _item.setSequence(_tmpSequence);
            final int _tmpInventory;
            _tmpInventory = _cursor.getInt(_cursorIndexOfInventory);
            _item.setInventory(_tmpInventory);
            final String _tmpApplicableLevel;
            if (_cursor.isNull(_cursorIndexOfApplicableLevel)) {
              _tmpApplicableLevel = null;
            } else {
              _tmpApplicableLevel = _cursor.getString(_cursorIndexOfApplicableLevel);
            }
            _item.setApplicableLevel(_tmpApplicableLevel);
            // Prices come back as doubles with no null check, matching how they were bound.
            final double _tmpBasePrice;
            _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
            _item.setBasePrice(_tmpBasePrice);
            final double _tmpPreferredCurrencyBasePrice;
            _tmpPreferredCurrencyBasePrice = _cursor.getDouble(_cursorIndexOfPreferredCurrencyBasePrice);
            _item.setPreferredCurrencyBasePrice(_tmpPreferredCurrencyBasePrice);
            final double _tmpPromoPrice;
            _tmpPromoPrice = _cursor.getDouble(_cursorIndexOfPromoPrice);
            _item.setPromoPrice(_tmpPromoPrice);
            final double _tmpPreferredCurrencyPromoPrice;
            _tmpPreferredCurrencyPromoPrice = _cursor.getDouble(_cursorIndexOfPreferredCurrencyPromoPrice);
            _item.setPreferredCurrencyPromoPrice(_tmpPreferredCurrencyPromoPrice);
            // voucherCap follows the same nullable Integer rule as sequence.
            final Integer _tmpVoucherCap;
            if (_cursor.isNull(_cursorIndexOfVoucherCap)) {
              _tmpVoucherCap = null;
            } else {
              _tmpVoucherCap = _cursor.getInt(_cursorIndexOfVoucherCap);
            }
            _item.setVoucherCap(_tmpVoucherCap);
            final String _tmpPurchaseStartDate;
            if (_cursor.isNull(_cursorIndexOfPurchaseStartDate)) {
              _tmpPurchaseStartDate = null;
            } else {
              _tmpPurchaseStartDate = _cursor.getString(_cursorIndexOfPurchaseStartDate);
            }
            _item.setPurchaseStartDate(_tmpPurchaseStartDate);
            final String _tmpPurchaseEndDate;
            if (_cursor.isNull(_cursorIndexOfPurchaseEndDate)) {
              _tmpPurchaseEndDate = null;
            } else {
              _tmpPurchaseEndDate = _cursor.getString(_cursorIndexOfPurchaseEndDate);
            }
            _item.setPurchaseEndDate(_tmpPurchaseEndDate);
            final String _tmpPaymentChannel;
            if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
              _tmpPaymentChannel = null;
            } else {
              _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
            }
            _item.setPaymentChannel(_tmpPaymentChannel);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPaymentChannels)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPaymentChannels);
            }
            // paymentChannels is rebuilt with the card converter's fromString, the reverse of the
            // toString used when binding.
            _item.setPaymentChannels(__tYpeConverterForSupportedCard.fromString(_tmp_3));
            final String _tmpPurchaseCode;
            if (_cursor.isNull(_cursorIndexOfPurchaseCode)) {
              _tmpPurchaseCode = null;
            } else {
              _tmpPurchaseCode = _cursor.getString(_cursorIndexOfPurchaseCode);
            }
            _item.setPurchaseCode(_tmpPurchaseCode);
            final String _tmpComplimentary;
            if (_cursor.isNull(_cursorIndexOfComplimentary)) {
              _tmpComplimentary = null;
            } else {
              _tmpComplimentary = _cursor.getString(_cursorIndexOfComplimentary);
            }
            _item.setComplimentary(_tmpComplimentary);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            _item.setUniqueId(_tmpUniqueId);
            // The counts are plain ints read straight from their columns.
            final int _tmpMySelfCount;
            _tmpMySelfCount = _cursor.getInt(_cursorIndexOfMySelfCount);
            _item.setMySelfCount(_tmpMySelfCount);
            final int _tmpGiftCount;
            _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
            _item.setGiftCount(_tmpGiftCount);
            final double _tmpMySelfTotalAmount;
            _tmpMySelfTotalAmount = _cursor.getDouble(_cursorIndexOfMySelfTotalAmount);
            _item.setMySelfTotalAmount(_tmpMySelfTotalAmount);
            final double _tmpGiftTotalAmount;
            _tmpGiftTotalAmount = _cursor.getDouble(_cursorIndexOfGiftTotalAmount);
            _item.setGiftTotalAmount(_tmpGiftTotalAmount);
            final String _tmpPurchaseAs;
            if (_cursor.isNull(_cursorIndexOfPurchaseAs)) {
              _tmpPurchaseAs = null;
            } else {
              _tmpPurchaseAs = _cursor.getString(_cursorIndexOfPurchaseAs);
            }
            // purchaseAs is one of the two columns getEntityByVoucherProgrammeCode filters on;
            // here it is only copied.
            _item.setPurchaseAs(_tmpPurchaseAs);
            final String _tmpRecipientFirstname;
            if (_cursor.isNull(_cursorIndexOfRecipientFirstname)) {
              _tmpRecipientFirstname = null;
            } else {
              _tmpRecipientFirstname = _cursor.getString(_cursorIndexOfRecipientFirstname);
            }
            _item.setRecipientFirstname(_tmpRecipientFirstname);
            final String _tmpRecipientLastname;
            if (_cursor.isNull(_cursorIndexOfRecipientLastname)) {
              _tmpRecipientLastname = null;
            } else {
              _tmpRecipientLastname = _cursor.getString(_cursorIndexOfRecipientLastname);
            }
            _item.setRecipientLastname(_tmpRecipientLastname);
            final String _tmpRecipentEmail;
            if (_cursor.isNull(_cursorIndexOfRecipentEmail)) {
              _tmpRecipentEmail = null;
            } else {
              _tmpRecipentEmail = _cursor.getString(_cursorIndexOfRecipentEmail);
            }
            _item.setRecipentEmail(_tmpRecipentEmail);
            final String _tmpPersonalisedMessage;
            if (_cursor.isNull(_cursorIndexOfPersonalisedMessage)) {
              _tmpPersonalisedMessage = null;
            } else {
              _tmpPersonalisedMessage = _cursor.getString(_cursorIndexOfPersonalisedMessage);
            }
            _item.setPersonalisedMessage(_tmpPersonalisedMessage);
            final String _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            _item.setErrorCode(_tmpErrorCode);
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _item.setErrorMessage(_tmpErrorMessage);
            // Each filled Voucher is appended, so the list follows cursor order.
            _result.add(_item);
          }
          // Handed back to the invalidation tracker, which delivers it to the LiveData's
          // observers.
          return _result;
        } finally {
          // The cursor is closed after every run; the query object stays open for the next one.
          _cursor.close();
        }
      }

      // Releases the shared query object only when this Callable is garbage-collected, because the
      // LiveData may rerun it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of all rows on the caller's thread; each call returns a new list, which is empty
  // when the table is empty.
  @Override
  public List<Voucher> getAllVouchesAsList() {
    final String _sql = "SELECT * FROM vouchers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same suspending-transaction guard as the blocking writes use.
    __db.assertNotSuspendingTransaction();
    // Runs at once on this thread; Room rejects it on the main thread unless the database was
    // built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name before the loop, as in getAllVouchers, and the row mapping
      // below matches that method field by field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfVoucherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnail");
      final int _cursorIndexOfAltThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "altThumbnail");
      final int _cursorIndexOfUrgencyTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "urgencyTrigger");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
      final int _cursorIndexOfVoucherTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherTitle");
      final int _cursorIndexOfVoucherEnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherEnTitle");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPropertyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfUserCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCountryCode");
      final int _cursorIndexOfVoucherProgrammeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherProgrammeCode");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
      final int _cursorIndexOfApplicableLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "applicableLevel");
      final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
      final int _cursorIndexOfPreferredCurrencyBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredCurrencyBasePrice");
      final int _cursorIndexOfPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promoPrice");
      final int _cursorIndexOfPreferredCurrencyPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredCurrencyPromoPrice");
      final int _cursorIndexOfVoucherCap = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCap");
      final int _cursorIndexOfPurchaseStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStartDate");
      final int _cursorIndexOfPurchaseEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseEndDate");
      final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
      final int _cursorIndexOfPaymentChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannels");
      final int _cursorIndexOfPurchaseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseCode");
      final int _cursorIndexOfComplimentary = CursorUtil.getColumnIndexOrThrow(_cursor, "complimentary");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfMySelfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mySelfCount");
      final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
      final int _cursorIndexOfMySelfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "mySelfTotalAmount");
      final int _cursorIndexOfGiftTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftTotalAmount");
      final int _cursorIndexOfPurchaseAs = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseAs");
      final int _cursorIndexOfRecipientFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientFirstname");
      final int _cursorIndexOfRecipientLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientLastname");
      final int _cursorIndexOfRecipentEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "recipentEmail");
      final int _cursorIndexOfPersonalisedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "personalisedMessage");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      // Capacity equals the row count; with no rows the method returns an empty list.
      final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Voucher _item;
        // One new Voucher per row, so the returned objects are not shared with any other call.
        _item = new Voucher();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLanguage;
        // A NULL language becomes null; the other nullable text columns below follow the same
        // rule.
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpVoucherUrl;
        if (_cursor.isNull(_cursorIndexOfVoucherUrl)) {
          _tmpVoucherUrl = null;
        } else {
          _tmpVoucherUrl = _cursor.getString(_cursorIndexOfVoucherUrl);
        }
        _item.setVoucherUrl(_tmpVoucherUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpImageThumbnail;
        if (_cursor.isNull(_cursorIndexOfImageThumbnail)) {
          _tmpImageThumbnail = null;
        } else {
          _tmpImageThumbnail = _cursor.getString(_cursorIndexOfImageThumbnail);
        }
        _item.setImageThumbnail(_tmpImageThumbnail);
        final String _tmpAltThumbnail;
        if (_cursor.isNull(_cursorIndexOfAltThumbnail)) {
          _tmpAltThumbnail = null;
        } else {
          _tmpAltThumbnail = _cursor.getString(_cursorIndexOfAltThumbnail);
        }
        _item.setAltThumbnail(_tmpAltThumbnail);
        final int _tmpUrgencyTrigger;
        _tmpUrgencyTrigger = _cursor.getInt(_cursorIndexOfUrgencyTrigger);
        _item.setUrgencyTrigger(_tmpUrgencyTrigger);
        final String _tmpExpiryDate;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmpExpiryDate = null;
        } else {
          _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _item.setExpiryDate(_tmpExpiryDate);
        final String _tmpVoucherTitle;
        if (_cursor.isNull(_cursorIndexOfVoucherTitle)) {
          _tmpVoucherTitle = null;
        } else {
          _tmpVoucherTitle = _cursor.getString(_cursorIndexOfVoucherTitle);
        }
        _item.setVoucherTitle(_tmpVoucherTitle);
        final String _tmpVoucherEnTitle;
        if (_cursor.isNull(_cursorIndexOfVoucherEnTitle)) {
          _tmpVoucherEnTitle = null;
        } else {
          _tmpVoucherEnTitle = _cursor.getString(_cursorIndexOfVoucherEnTitle);
        }
        _item.setVoucherEnTitle(_tmpVoucherEnTitle);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        // The three list columns are read as strings and converted back with fromString, as in the
        // LiveData query.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPropertyCode)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPropertyCode);
        }
        _item.setPropertyCode(__converters.fromString(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCountry);
        }
        _item.setCountry(__converters.fromString(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserCountryCode)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUserCountryCode);
        }
        _item.setUserCountryCode(__converters.fromString(_tmp_2));
        final String _tmpVoucherProgrammeCode;
        if (_cursor.isNull(_cursorIndexOfVoucherProgrammeCode)) {
          _tmpVoucherProgrammeCode = null;
        } else {
          _tmpVoucherProgrammeCode = _cursor.getString(_cursorIndexOfVoucherProgrammeCode);
        }
        _item.setVoucherProgrammeCode(_tmpVoucherProgrammeCode);
        final String _tmpFeatured;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmpFeatured = null;
        } else {
          _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
        }
        _item.setFeatured(_tmpFeatured);
        // NULL in sequence or voucherCap gives a null Integer rather than 0.
        final Integer _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        }
        _item.setSequence(_tmpSequence);
        final int _tmpInventory;
        _tmpInventory = _cursor.getInt(_cursorIndexOfInventory);
        _item.setInventory(_tmpInventory);
        final String _tmpApplicableLevel;
        if (_cursor.isNull(_cursorIndexOfApplicableLevel)) {
          _tmpApplicableLevel = null;
        } else {
          _tmpApplicableLevel = _cursor.getString(_cursorIndexOfApplicableLevel);
        }
        _item.setApplicableLevel(_tmpApplicableLevel);
        final double _tmpBasePrice;
        _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
        _item.setBasePrice(_tmpBasePrice);
        final double _tmpPreferredCurrencyBasePrice;
        _tmpPreferredCurrencyBasePrice = _cursor.getDouble(_cursorIndexOfPreferredCurrencyBasePrice);
        _item.setPreferredCurrencyBasePrice(_tmpPreferredCurrencyBasePrice);
        final double _tmpPromoPrice;
        _tmpPromoPrice = _cursor.getDouble(_cursorIndexOfPromoPrice);
        _item.setPromoPrice(_tmpPromoPrice);
        final double _tmpPreferredCurrencyPromoPrice;
        _tmpPreferredCurrencyPromoPrice = _cursor.getDouble(_cursorIndexOfPreferredCurrencyPromoPrice);
        _item.setPreferredCurrencyPromoPrice(_tmpPreferredCurrencyPromoPrice);
        final Integer _tmpVoucherCap;
        if (_cursor.isNull(_cursorIndexOfVoucherCap)) {
          _tmpVoucherCap = null;
        } else {
          _tmpVoucherCap = _cursor.getInt(_cursorIndexOfVoucherCap);
        }
        _item.setVoucherCap(_tmpVoucherCap);
        final String _tmpPurchaseStartDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseStartDate)) {
          _tmpPurchaseStartDate = null;
        } else {
          _tmpPurchaseStartDate = _cursor.getString(_cursorIndexOfPurchaseStartDate);
        }
        _item.setPurchaseStartDate(_tmpPurchaseStartDate);
        final String _tmpPurchaseEndDate;
        if (_cursor.isNull(_cursorIndexOfPurchaseEndDate)) {
          _tmpPurchaseEndDate = null;
        } else {
          _tmpPurchaseEndDate = _cursor.getString(_cursorIndexOfPurchaseEndDate);
        }
        _item.setPurchaseEndDate(_tmpPurchaseEndDate);
        final String _tmpPaymentChannel;
        if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
          _tmpPaymentChannel = null;
        } else {
          _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
        }
        _item.setPaymentChannel(_tmpPaymentChannel);
        // The paymentChannels text is parsed by the card converter.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentChannels)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentChannels);
        }
        _item.setPaymentChannels(__tYpeConverterForSupportedCard.fromString(_tmp_3));
        final String _tmpPurchaseCode;
        if (_cursor.isNull(_cursorIndexOfPurchaseCode)) {
          _tmpPurchaseCode = null;
        } else {
          _tmpPurchaseCode = _cursor.getString(_cursorIndexOfPurchaseCode);
        }
        _item.setPurchaseCode(_tmpPurchaseCode);
        final String _tmpComplimentary;
        if (_cursor.isNull(_cursorIndexOfComplimentary)) {
          _tmpComplimentary = null;
        } else {
          _tmpComplimentary = _cursor.getString(_cursorIndexOfComplimentary);
        }
        _item.setComplimentary(_tmpComplimentary);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        // Counts and totals are read as stored, with no isNull check.
        final int _tmpMySelfCount;
        _tmpMySelfCount = _cursor.getInt(_cursorIndexOfMySelfCount);
        _item.setMySelfCount(_tmpMySelfCount);
        final int _tmpGiftCount;
        _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
        _item.setGiftCount(_tmpGiftCount);
        final double _tmpMySelfTotalAmount;
        _tmpMySelfTotalAmount = _cursor.getDouble(_cursorIndexOfMySelfTotalAmount);
        _item.setMySelfTotalAmount(_tmpMySelfTotalAmount);
        final double _tmpGiftTotalAmount;
        _tmpGiftTotalAmount = _cursor.getDouble(_cursorIndexOfGiftTotalAmount);
        _item.setGiftTotalAmount(_tmpGiftTotalAmount);
        final String _tmpPurchaseAs;
        if (_cursor.isNull(_cursorIndexOfPurchaseAs)) {
          _tmpPurchaseAs = null;
        } else {
          _tmpPurchaseAs = _cursor.getString(_cursorIndexOfPurchaseAs);
        }
        _item.setPurchaseAs(_tmpPurchaseAs);
        final String _tmpRecipientFirstname;
        if (_cursor.isNull(_cursorIndexOfRecipientFirstname)) {
          _tmpRecipientFirstname = null;
        } else {
          _tmpRecipientFirstname = _cursor.getString(_cursorIndexOfRecipientFirstname);
        }
        _item.setRecipientFirstname(_tmpRecipientFirstname);
        final String _tmpRecipientLastname;
        if (_cursor.isNull(_cursorIndexOfRecipientLastname)) {
          _tmpRecipientLastname = null;
        } else {
          _tmpRecipientLastname = _cursor.getString(_cursorIndexOfRecipientLastname);
        }
        _item.setRecipientLastname(_tmpRecipientLastname);
        final String _tmpRecipentEmail;
        if (_cursor.isNull(_cursorIndexOfRecipentEmail)) {
          _tmpRecipentEmail = null;
        } else {
          _tmpRecipentEmail = _cursor.getString(_cursorIndexOfRecipentEmail);
        }
        _item.setRecipentEmail(_tmpRecipentEmail);
        final String _tmpPersonalisedMessage;
        if (_cursor.isNull(_cursorIndexOfPersonalisedMessage)) {
          _tmpPersonalisedMessage = null;
        } else {
          _tmpPersonalisedMessage = _cursor.getString(_cursorIndexOfPersonalisedMessage);
        }
        _item.setPersonalisedMessage(_tmpPersonalisedMessage);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _item.setErrorMessage(_tmpErrorMessage);
        // Rows are added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the query object are released here, because this query runs only once,
      // unlike the LiveData version.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend lookup of one voucher by programme code and purchaseAs; the coroutine receives null
  // when nothing matches.
  @Override
  public Object getEntityByVoucherProgrammeCode(final String code, final String purchaseAs,
      final Continuation<? super Voucher> continuation) {
    // Both conditions must hold. A null argument binds SQL NULL, and `= NULL` is never true in
    // SQL, so null for either argument gives no row and a null result.
    final String _sql = "SELECT * FROM vouchers WHERE voucherProgrammeCode = ? AND purchaseAs = ?";
    // 2 is the number of placeholders; their indices start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      // code fills the first ?, the voucherProgrammeCode condition.
      _statement.bindString(_argIndex, code);
    }
    // The second ? is purchaseAs, following the order in which the placeholders appear in the SQL.
    _argIndex = 2;
    if (purchaseAs == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, purchaseAs);
    }
    // The signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read, dispatched on the query executor and not wrapped in a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Voucher>() {
      @Override
      public Voucher call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfVoucherUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnail");
          final int _cursorIndexOfAltThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "altThumbnail");
          final int _cursorIndexOfUrgencyTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "urgencyTrigger");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfVoucherTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherTitle");
          final int _cursorIndexOfVoucherEnTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherEnTitle");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfPropertyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfUserCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCountryCode");
          // The filter column is read back like any other, so the returned Voucher carries the
          // programme code it matched.
          final int _cursorIndexOfVoucherProgrammeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherProgrammeCode");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfInventory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory");
          final int _cursorIndexOfApplicableLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "applicableLevel");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfPreferredCurrencyBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredCurrencyBasePrice");
          final int _cursorIndexOfPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "promoPrice");
          final int _cursorIndexOfPreferredCurrencyPromoPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredCurrencyPromoPrice");
          final int _cursorIndexOfVoucherCap = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCap");
          final int _cursorIndexOfPurchaseStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseStartDate");
          final int _cursorIndexOfPurchaseEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseEndDate");
          final int _cursorIndexOfPaymentChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannel");
          final int _cursorIndexOfPaymentChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentChannels");
          final int _cursorIndexOfPurchaseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseCode");
          final int _cursorIndexOfComplimentary = CursorUtil.getColumnIndexOrThrow(_cursor, "complimentary");
          final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
          final int _cursorIndexOfMySelfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mySelfCount");
          final int _cursorIndexOfGiftCount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCount");
          final int _cursorIndexOfMySelfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "mySelfTotalAmount");
          final int _cursorIndexOfGiftTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftTotalAmount");
          final int _cursorIndexOfPurchaseAs = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseAs");
          final int _cursorIndexOfRecipientFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientFirstname");
          final int _cursorIndexOfRecipientLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientLastname");
          final int _cursorIndexOfRecipentEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "recipentEmail");
          final int _cursorIndexOfPersonalisedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "personalisedMessage");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          // Declared final and assigned on both branches below: either a filled Voucher or null.
          final Voucher _result;
          // Only the first row is read. If several rows share the code and purchaseAs, the one
          // returned is whichever SQLite yields first, since there is no ORDER BY.
          if(_cursor.moveToFirst()) {
            // Fields are mapped exactly as in the list queries, one setter per column.
            _result = new Voucher();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmpLanguage);
            final String _tmpVoucherUrl;
            if (_cursor.isNull(_cursorIndexOfVoucherUrl)) {
              _tmpVoucherUrl = null;
            } else {
              _tmpVoucherUrl = _cursor.getString(_cursorIndexOfVoucherUrl);
            }
            _result.setVoucherUrl(_tmpVoucherUrl);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpImageThumbnail;
            if (_cursor.isNull(_cursorIndexOfImageThumbnail)) {
              _tmpImageThumbnail = null;
            } else {
              _tmpImageThumbnail = _cursor.getString(_cursorIndexOfImageThumbnail);
            }
            _result.setImageThumbnail(_tmpImageThumbnail);
            final String _tmpAltThumbnail;
            if (_cursor.isNull(_cursorIndexOfAltThumbnail)) {
              _tmpAltThumbnail = null;
            } else {
              _tmpAltThumbnail = _cursor.getString(_cursorIndexOfAltThumbnail);
            }
            _result.setAltThumbnail(_tmpAltThumbnail);
            final int _tmpUrgencyTrigger;
            _tmpUrgencyTrigger = _cursor.getInt(_cursorIndexOfUrgencyTrigger);
            _result.setUrgencyTrigger(_tmpUrgencyTrigger);
            final String _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            _result.setExpiryDate(_tmpExpiryDate);
            final String _tmpVoucherTitle;
            if (_cursor.isNull(_cursorIndexOfVoucherTitle)) {
              _tmpVoucherTitle = null;
            } else {
              _tmpVoucherTitle = _cursor.getString(_cursorIndexOfVoucherTitle);
            }
            _result.setVoucherTitle(_tmpVoucherTitle);
            final String _tmpVoucherEnTitle;
            if (_cursor.isNull(_cursorIndexOfVoucherEnTitle)) {
              _tmpVoucherEnTitle = null;
            } else {
              _tmpVoucherEnTitle = _cursor.getString(_cursorIndexOfVoucherEnTitle);
            }
            _result.setVoucherEnTitle(_tmpVoucherEnTitle);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            _result.setCategory(_tmpCategory);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPropertyCode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPropertyCode);
            }
            // List columns go through the same converter as everywhere else, so a row written by
            // insert or update reads back the same way here.
            _result.setPropertyCode(__converters.fromString(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCountry);
            }
            _result.setCountry(__converters.fromString(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUserCountryCode)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUserCountryCode);
            }
            _result.setUserCountryCode(__converters.fromString(_tmp_2));
            final String _tmpVoucherProgrammeCode;
            if (_cursor.isNull(_cursorIndexOfVoucherProgrammeCode)) {
              _tmpVoucherProgrammeCode = null;
            } else {
              _tmpVoucherProgrammeCode = _cursor.getString(_cursorIndexOfVoucherProgrammeCode);
            }
            _result.setVoucherProgrammeCode(_tmpVoucherProgrammeCode);
            final String _tmpFeatured;
            if (_cursor.isNull(_cursorIndexOfFeatured)) {
              _tmpFeatured = null;
            } else {
              _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
            }
            _result.setFeatured(_tmpFeatured);
            final Integer _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            }
            _result.setSequence(_tmpSequence);
            final int _tmpInventory;
            _tmpInventory = _cursor.getInt(_cursorIndexOfInventory);
            _result.setInventory(_tmpInventory);
            final String _tmpApplicableLevel;
            if (_cursor.isNull(_cursorIndexOfApplicableLevel)) {
              _tmpApplicableLevel = null;
            } else {
              _tmpApplicableLevel = _cursor.getString(_cursorIndexOfApplicableLevel);
            }
            _result.setApplicableLevel(_tmpApplicableLevel);
            final double _tmpBasePrice;
            _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
            _result.setBasePrice(_tmpBasePrice);
            final double _tmpPreferredCurrencyBasePrice;
            _tmpPreferredCurrencyBasePrice = _cursor.getDouble(_cursorIndexOfPreferredCurrencyBasePrice);
            _result.setPreferredCurrencyBasePrice(_tmpPreferredCurrencyBasePrice);
            final double _tmpPromoPrice;
            _tmpPromoPrice = _cursor.getDouble(_cursorIndexOfPromoPrice);
            _result.setPromoPrice(_tmpPromoPrice);
            final double _tmpPreferredCurrencyPromoPrice;
            _tmpPreferredCurrencyPromoPrice = _cursor.getDouble(_cursorIndexOfPreferredCurrencyPromoPrice);
            _result.setPreferredCurrencyPromoPrice(_tmpPreferredCurrencyPromoPrice);
            final Integer _tmpVoucherCap;
            if (_cursor.isNull(_cursorIndexOfVoucherCap)) {
              _tmpVoucherCap = null;
            } else {
              _tmpVoucherCap = _cursor.getInt(_cursorIndexOfVoucherCap);
            }
            _result.setVoucherCap(_tmpVoucherCap);
            final String _tmpPurchaseStartDate;
            if (_cursor.isNull(_cursorIndexOfPurchaseStartDate)) {
              _tmpPurchaseStartDate = null;
            } else {
              _tmpPurchaseStartDate = _cursor.getString(_cursorIndexOfPurchaseStartDate);
            }
            _result.setPurchaseStartDate(_tmpPurchaseStartDate);
            final String _tmpPurchaseEndDate;
            if (_cursor.isNull(_cursorIndexOfPurchaseEndDate)) {
              _tmpPurchaseEndDate = null;
            } else {
              _tmpPurchaseEndDate = _cursor.getString(_cursorIndexOfPurchaseEndDate);
            }
            _result.setPurchaseEndDate(_tmpPurchaseEndDate);
            final String _tmpPaymentChannel;
            if (_cursor.isNull(_cursorIndexOfPaymentChannel)) {
              _tmpPaymentChannel = null;
            } else {
              _tmpPaymentChannel = _cursor.getString(_cursorIndexOfPaymentChannel);
            }
            _result.setPaymentChannel(_tmpPaymentChannel);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPaymentChannels)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPaymentChannels);
            }
            // paymentChannels is parsed by the card converter, as in the list queries.
            _result.setPaymentChannels(__tYpeConverterForSupportedCard.fromString(_tmp_3));
            final String _tmpPurchaseCode;
            if (_cursor.isNull(_cursorIndexOfPurchaseCode)) {
              _tmpPurchaseCode = null;
            } else {
              _tmpPurchaseCode = _cursor.getString(_cursorIndexOfPurchaseCode);
            }
            _result.setPurchaseCode(_tmpPurchaseCode);
            final String _tmpComplimentary;
            if (_cursor.isNull(_cursorIndexOfComplimentary)) {
              _tmpComplimentary = null;
            } else {
              _tmpComplimentary = _cursor.getString(_cursorIndexOfComplimentary);
            }
            _result.setComplimentary(_tmpComplimentary);
            final String _tmpUniqueId;
            if (_cursor.isNull(_cursorIndexOfUniqueId)) {
              _tmpUniqueId = null;
            } else {
              _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
            }
            _result.setUniqueId(_tmpUniqueId);
            final int _tmpMySelfCount;
            _tmpMySelfCount = _cursor.getInt(_cursorIndexOfMySelfCount);
            _result.setMySelfCount(_tmpMySelfCount);
            final int _tmpGiftCount;
            _tmpGiftCount = _cursor.getInt(_cursorIndexOfGiftCount);
            _result.setGiftCount(_tmpGiftCount);
            final double _tmpMySelfTotalAmount;
            _tmpMySelfTotalAmount = _cursor.getDouble(_cursorIndexOfMySelfTotalAmount);
            _result.setMySelfTotalAmount(_tmpMySelfTotalAmount);
            final double _tmpGiftTotalAmount;
            _tmpGiftTotalAmount = _cursor.getDouble(_cursorIndexOfGiftTotalAmount);
            _result.setGiftTotalAmount(_tmpGiftTotalAmount);
            final String _tmpPurchaseAs;
            if (_cursor.isNull(_cursorIndexOfPurchaseAs)) {
              _tmpPurchaseAs = null;
            } else {
              _tmpPurchaseAs = _cursor.getString(_cursorIndexOfPurchaseAs);
            }
            // The returned voucher's purchaseAs equals the argument, since the WHERE clause
            // required it.
            _result.setPurchaseAs(_tmpPurchaseAs);
            final String _tmpRecipientFirstname;
            if (_cursor.isNull(_cursorIndexOfRecipientFirstname)) {
              _tmpRecipientFirstname = null;
            } else {
              _tmpRecipientFirstname = _cursor.getString(_cursorIndexOfRecipientFirstname);
            }
            _result.setRecipientFirstname(_tmpRecipientFirstname);
            final String _tmpRecipientLastname;
            if (_cursor.isNull(_cursorIndexOfRecipientLastname)) {
              _tmpRecipientLastname = null;
            } else {
              _tmpRecipientLastname = _cursor.getString(_cursorIndexOfRecipientLastname);
            }
            _result.setRecipientLastname(_tmpRecipientLastname);
            final String _tmpRecipentEmail;
            if (_cursor.isNull(_cursorIndexOfRecipentEmail)) {
              _tmpRecipentEmail = null;
            } else {
              _tmpRecipentEmail = _cursor.getString(_cursorIndexOfRecipentEmail);
            }
            _result.setRecipentEmail(_tmpRecipentEmail);
            final String _tmpPersonalisedMessage;
            if (_cursor.isNull(_cursorIndexOfPersonalisedMessage)) {
              _tmpPersonalisedMessage = null;
            } else {
              _tmpPersonalisedMessage = _cursor.getString(_cursorIndexOfPersonalisedMessage);
            }
            _result.setPersonalisedMessage(_tmpPersonalisedMessage);
            final String _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            _result.setErrorCode(_tmpErrorCode);
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _result.setErrorMessage(_tmpErrorMessage);
          } else {
            // No matching row: the coroutine resumes with null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after its single use because this query object is not reused.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room uses this list to see which converter instances the database builder must supply; it is
  // empty because both converters are created here as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
