/*
 * Static facade over PropertyInfoDatabase. Each method first fetches the shared database through
 * getDataseClient and stores it in a companion field. Inserts then write on a fresh IO coroutine
 * and return before the write ends. Reads return the DAO's LiveData. The two LiveData fields are
 * overwritten on every read and serve only as return values.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import android.content.Context
import androidx.lifecycle.LiveData
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.ReservationStatusCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PropertyInfoRepository {
    companion object {
        /**
         * Every method reassigns this before using it, so no method relies on an earlier call
         * having run.
         */
        private var propertyInfoDatabase: PropertyInfoDatabase? = null
        private var propertyDetailsModel: LiveData<List<PropertyDetails>>? = null
        private var reservationStatuses: LiveData<List<ReservationStatusCheck>>? = null


        private fun initializeDB(context: Context): PropertyInfoDatabase {
            return PropertyInfoDatabase.getDataseClient(context)
        }

        fun insertData(context: Context, propertyDetails: List<PropertyDetails>) {
            // The field is set before launching, so the non-null assertion inside the coroutine
            // holds.
            propertyInfoDatabase = initializeDB(context)

            CoroutineScope(Dispatchers.IO).launch {
                propertyInfoDatabase!!.loginDao().insertData(propertyDetails)
            }
        }

        /**
         * The parameter shadows the companion field of the same name; only the list is passed to
         * the DAO.
         */
        fun insertReservationStatus(context: Context, reservationStatuses: List<ReservationStatusCheck>) {
            propertyInfoDatabase = initializeDB(context)

            CoroutineScope(Dispatchers.IO).launch {
                propertyInfoDatabase!!.reservationDao().insertReservationStatus(reservationStatuses)
            }
        }

        /**
         * Never returns null, and each call asks the DAO again.
         */
        fun getPropertyDetails(context: Context): LiveData<List<PropertyDetails>> {
            propertyInfoDatabase = initializeDB(context)
            // propertyDetails is read as a DAO property, not called as a function.
            propertyDetailsModel = propertyInfoDatabase!!.loginDao().propertyDetails

            return propertyDetailsModel!!
        }

        fun getReservationStatuses(context: Context): LiveData<List<ReservationStatusCheck>> {
            propertyInfoDatabase = initializeDB(context)
            // Same pattern as getPropertyDetails, against the reservation_check table.
            reservationStatuses = propertyInfoDatabase!!.reservationDao().getReservationStatuses()

            return reservationStatuses!!
        }
    }
}
