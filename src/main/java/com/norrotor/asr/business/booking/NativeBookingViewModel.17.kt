/*
 * Keeps booking state in a BaseViewModel subclass, which builds its own apartment-info and payment
 * view models and holds a Gson instance for JSON conversion.
 */
package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.booking.summaryPayment.InitiateReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.ModifyReservationInputRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingInitiateReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingModifyReservationResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.services.odx.OdxRepository

class NativeBookingViewModel : BaseViewModel() {

    /**
     * Gets this view model while it is still being constructed, so the fields declared below it
     * are not yet assigned when the NativeBookingApartmentInfoViewModel constructor runs.
     */
    private var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    /**
     * Each booking view model creates its own payment view model.
     */
    private var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()
    /**
     * The redeemed points are kept as text, starting from "0".
     */
    private var sliderPointsReedemed: String = "0"
    private var paymentChannel: String = ""
    /**
     * A single Gson is built per view model and reused for later conversions.
     */
    private var gson = Gson()
}
