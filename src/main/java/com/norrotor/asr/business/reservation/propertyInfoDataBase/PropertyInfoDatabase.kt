/*
 * Room database holding the PropertyDetails and ReservationStatusCheck tables, with one DAO for
 * each. A single shared instance is built lazily and reused on later calls.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.ReservationStatusCheck

/**
 * Raising this version without a Migration relies on the destructive fallback below, which wipes
 * stored rows.
 */
@Database(entities = [PropertyDetails::class, ReservationStatusCheck::class], version = 2)
abstract class PropertyInfoDatabase : RoomDatabase() {
    abstract fun loginDao(): DAOAccess

    abstract fun reservationDao(): ReservationStatusDao

    companion object {
        @Volatile
        private var INSTANCE: PropertyInfoDatabase? = null

        fun getDataseClient(context: Context): PropertyInfoDatabase {
            if (INSTANCE != null) return INSTANCE!!

            synchronized(this) {
                INSTANCE = Room.databaseBuilder(
                    context, PropertyInfoDatabase::class.java, "PropertyDetails"
                ).fallbackToDestructiveMigration().build()
                return INSTANCE!!
            }
        }
    }
}
