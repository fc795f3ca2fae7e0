package com.norrotor.asr.views.fragments.reservation.requestService

interface ISubCategoryRequestServiceFragment {

     /*
    * Call when sub category count changes
    * */
    fun onItemCountChanges()
}
