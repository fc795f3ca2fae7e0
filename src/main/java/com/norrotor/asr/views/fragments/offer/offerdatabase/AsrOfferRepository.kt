/*
 * Passes ViewModel calls straight to the DAO. The read is a LiveData taken once at construction,
 * and each suspend write forwards exactly one DAO call.
 */
package com.norrotor.asr.views.fragments.offer.offerdatabase

import androidx.lifecycle.LiveData
import com.norrotor.asr.database.doa.AsrLoginDBDao

class AsrOfferRepository(private val arsLoginDBDao: AsrLoginDBDao) {

    val asrOfferDB : LiveData<OfferDB> = arsLoginDBDao.getAsrOfferList()

    suspend fun insertOfferList(offerDB: OfferDB) {
        arsLoginDBDao.insertAsrOffer(offerDB)
    }

    suspend fun updateOfferList(offerDB: OfferDB) {
        arsLoginDBDao.updateOffer(offerDB)
    }

    suspend fun deleteOffer() {
        arsLoginDBDao.deleteAll()
    }
}
