/*
 * Room database that holds nine entity tables and exposes five DAOs through a lazily built
 * singleton. getDatabase creates the instance on its first call under a class lock and returns
 * that same instance afterwards.
 */
package com.norrotor.asr.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.norrotor.asr.business.account.notification.AsrNotification;
import com.norrotor.asr.business.buyVoucher.Voucher;
import com.norrotor.asr.business.dashboard.DashboardDB;
import com.norrotor.asr.business.login.UserInfo;
import com.norrotor.asr.business.populardestination.PopularDestinationResponse;
import com.norrotor.asr.business.reservation.Reservations;
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse;
import com.norrotor.asr.database.doa.AsrLoginDBDao;
import com.norrotor.asr.database.doa.BuyVoucherDao;
import com.norrotor.asr.database.doa.CopyWriteDao;
import com.norrotor.asr.database.doa.PopularDestinationCityDao;
import com.norrotor.asr.database.doa.ReservationDao;
import com.norrotor.asr.database.entity.CopyWrite;
import com.norrotor.asr.views.fragments.offer.offerdatabase.OfferDB;

@Database(entities = {UserInfo.class, DashboardDB.class, OfferDB.class, Voucher.class, Reservations.class,
        SavedDatabaseGoGreenResponse.class, AsrNotification.class, PopularDestinationResponse.class, CopyWrite.class},
        version = 3)
public abstract class AsrDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "task_database.db";

    // volatile lets the unlocked read in getDatabase see a fully built instance published by
    // another thread.
    private static volatile AsrDatabase INSTANCE;

    public abstract AsrLoginDBDao getTaskDao();

    public abstract BuyVoucherDao buyVoucherDao();

    public abstract ReservationDao getReservationDao();

    public abstract PopularDestinationCityDao getPopularDestinationCityDao();

    public abstract CopyWriteDao getCopyWriteDao();

    public static AsrDatabase getDatabase(Context context) {
        // Reads the field once into a local, so the common path skips the lock and a second
        // volatile read.
        AsrDatabase instance = INSTANCE;
        if (instance != null) {
            return instance;
        }
        synchronized (AsrDatabase.class) {
            // Re-checked inside the lock because another thread may have built the database while
            // this one waited.
            if (INSTANCE == null) {
                // The application context keeps the singleton from holding on to a shorter-lived
                // context. fallbackToDestructiveMigration drops and recreates all tables when the
                // version changes with no migration, losing stored rows.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AsrDatabase.class, DATABASE_NAME)
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return INSTANCE;
        }
    }
}
