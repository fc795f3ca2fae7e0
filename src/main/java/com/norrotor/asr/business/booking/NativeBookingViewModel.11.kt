/*
 * Holds the state of a booking view model: an apartment-info model linked back to this instance, a
 * payment model, optional data-protection content, a selected property code, a property list,
 * supported and saved card lists, and one Gson instance.
 */
package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.summaryPayment.CardInformation
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionResponse
import com.norrotor.asr.business.booking.summaryPayment.PersonalDataProtectionContent
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardInput
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardOutput
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository

class NativeBookingViewModel : BaseViewModel() {
    /**
     * The child gets this instance while it is still being built; initializers run top to bottom,
     * so every field declared below is still unset if the child's constructor reads it.
     */
    var apartmentInfoModel: NativeBookingApartmentInfoViewModel =
        NativeBookingApartmentInfoViewModel(this)
    private var paymentInfoViewModel = NativeBookingPaymentViewModel()

    /**
     * Starts as null, so any reader must handle the absent case.
     */
    private var dataProtectionContent: PersonalDataProtectionContent? = null
    private var selectedPropertyCode = ""
    private var globalProperties: MutableList<PropertyInfoResponse> = mutableListOf()

    /**
     * Both card lists start empty and are vars, so a list can be replaced as well as mutated.
     */
    private var lstSupportedCreditCards: ArrayList<CardSupported> = ArrayList()
    private var lstCreditCards: ArrayList<CreditCard> = ArrayList()
    private var gson = Gson()

}
