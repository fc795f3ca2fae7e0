/*
 * Room access interface for the propertyDetails table. The suspend insert overwrites any row whose
 * primary key already exists. The LiveData property re-runs its query and notifies observers
 * whenever that table changes.
 */
package com.norrotor.asr.business.reservation.propertyInfoDataBase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norrotor.asr.business.reservation.PropertyDetails

@Dao
interface DAOAccess {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertData(loginTableModel: List<PropertyDetails>)
    @get:Query("SELECT * FROM propertyDetails")
    val propertyDetails: LiveData<List<PropertyDetails>>
}
