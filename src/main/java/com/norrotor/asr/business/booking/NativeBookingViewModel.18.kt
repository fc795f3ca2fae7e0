/*
 * Holds the state of the native booking screen: it builds one child view model each for apartment,
 * property, payment and voucher data, and keeps the selected property code, a loading flag, a
 * reservation output and a promotion code beside them.
 */
package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.Configurations.NativeBookingMakePaymentErrorType
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.MemeberDashboardInput
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.payment.NativeBookingPromotionCodeCCBinRequest
import com.norrotor.asr.business.payment.NativeBookingPromotionCodeCCBinResponse
import com.norrotor.asr.business.vouchers.CcbinsupportedCard
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.services.odx.OdxRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NativeBookingViewModel : BaseViewModel() {

    /**
     * Receives this instance while it is still being built, so during its construction the fields
     * declared below are not yet set.
     */
    var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)
    var propertyInfoModel  = NativeBookingPropertyInfoViewModel()
    var paymentInfoViewModel = NativeBookingPaymentViewModel()
    /**
     * Nullable though set at once, so each use needs a null check.
     */
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    private var isNoRoomAvailableForSelectedProperty = false
    private var IsProcessPropertyListForSelectedProperty = false
    var selectedPropertyCode = ""
    /**
     * Holds no value until one is set, so observers get nothing at first.
     */
    var isLoading = MutableLiveData<Boolean>()
    private var modifyReservation: ManageReservationOutput? = null
    /**
     * Starts as an empty string, not null, so checks for "no code" must handle both.
     */
    private var selectedPromotionCode: String? = ""

    private var gson = Gson()
}
