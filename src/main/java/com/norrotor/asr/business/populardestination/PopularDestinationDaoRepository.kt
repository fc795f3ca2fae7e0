/*
 * Thin wrapper that hands a PopularDestinationResponse to the DAO for storage and returns the
 * DAO's LiveData of stored destinations, with no logic of its own.
 */
package com.norrotor.asr.business.populardestination

import androidx.lifecycle.LiveData

import com.norrotor.asr.database.doa.PopularDestinationCityDao

class PopularDestinationDaoRepository(private val popularDestinationCityDao: PopularDestinationCityDao)
{
    suspend fun insertReservation(popularDestinations: PopularDestinationResponse){
        popularDestinationCityDao.insert(popularDestinations)
    }

    suspend fun getAllPopularDestination(): LiveData<PopularDestinationResponse>{
        return popularDestinationCityDao.getAllPopularDestination()
    }
}
