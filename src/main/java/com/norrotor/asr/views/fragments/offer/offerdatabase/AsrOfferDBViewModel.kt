/*
 * Gives the UI a LiveData of the stored offer and runs writes off the main thread. The init block
 * wires a repository over the shared database's task DAO and keeps its LiveData. Each write
 * launches on the IO dispatcher in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package com.norrotor.asr.views.fragments.offer.offerdatabase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.norrotor.asr.database.AsrDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AsrOfferDBViewModel(application: Application) : AndroidViewModel(application) {
    private val repository : AsrOfferRepository
    val asrOfferDB : LiveData<OfferDB>

    init {
        val taskDao = AsrDatabase.getDatabase(application).taskDao
        repository = AsrOfferRepository(taskDao)
        asrOfferDB = repository.asrOfferDB
    }

    /**
     * Returns the Job so a caller can join or cancel this write.
     */
    fun insertOffer(offerDB: OfferDB) : Job = viewModelScope.launch(Dispatchers.IO) {
        repository.insertOfferList(offerDB)
    }

    fun updateDashboardInfo(offerDB: OfferDB) : Job = viewModelScope.launch(Dispatchers.IO) {
        repository.updateOfferList(offerDB)
    }

    fun deleteOfferInfo() : Job = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteOffer()
    }
}
