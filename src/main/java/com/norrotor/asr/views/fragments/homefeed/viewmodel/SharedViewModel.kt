package com.norrotor.asr.views.fragments.homefeed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norrotor.asr.business.reservation.Reservations

/**
 * Holds state shared between screens; callers read only the LiveData views, and writes go through
 * the setters.
 */
class SharedViewModel : ViewModel() {

    // LiveData to hold the main data
    private val _data = MutableLiveData<Boolean>()
    val data: LiveData<Boolean> get() = _data

    // LiveData to hold the selected reservation
    private val _selectedReservation = MutableLiveData<Reservations>()
    val selectedReservation: LiveData<Reservations> get() = _selectedReservation

    // Method to set data
    fun setData(newData: Boolean) {
        // LiveData.value must be set on the main thread.
        _data.value = newData
    }

    // Method to set selected reservation
    fun setSelectedReservation(reservations: Reservations) {
        _selectedReservation.value = reservations
    }

}
