package com.norrotor.asr.database.doa

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norrotor.asr.business.populardestination.PopularDestinationResponse

@Dao
interface PopularDestinationCityDao {

    /**
     * A second insert with an existing primary key throws under the default ABORT strategy.
     */
    @Insert
    suspend fun insert(popularDestinations: PopularDestinationResponse)

    /**
     * Emits only the first row, or null when the table is empty.
     */
    @Query("select * from table_popular_destination_city")
    fun getAllPopularDestination(): LiveData<PopularDestinationResponse>
}
