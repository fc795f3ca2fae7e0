/*
 * Receives either a chosen travel reason or typed other text, with the other argument null.
 */
package com.norrotor.asr.views.fragments.reservation

interface IHealthDeclarationTravelReasonSelection{
    fun onTravelSelectionReason(selectedReason:String?,selectedOtherText:String?)
}
