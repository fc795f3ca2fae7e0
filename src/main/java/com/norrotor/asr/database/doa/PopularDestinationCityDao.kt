package com.norrotor.asr.database.doa

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norrotor.asr.business.populardestination.PopularDestinationResponse

@Dao
interface PopularDestinationCityDao {

    /**
     * Each answer replaces the stored one with the same primary key (startDate, endDate).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(popularDestinations: PopularDestinationResponse)

    /**
     * Emits only the first row, or null when the table is empty.
     */
    @Query("select * from table_popular_destination_city")
    fun getAllPopularDestination(): LiveData<PopularDestinationResponse>
}
