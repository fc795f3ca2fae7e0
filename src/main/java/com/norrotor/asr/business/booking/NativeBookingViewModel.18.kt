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

    var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)
    var propertyInfoModel  = NativeBookingPropertyInfoViewModel()
    var paymentInfoViewModel = NativeBookingPaymentViewModel()
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    private var isNoRoomAvailableForSelectedProperty = false
    private var IsProcessPropertyListForSelectedProperty = false
    var selectedPropertyCode = ""
    var isLoading = MutableLiveData<Boolean>()
    private var modifyReservation: ManageReservationOutput? = null
    private var selectedPromotionCode: String? = ""

    /**
     * Unmatched codes return None. Only 371 and 374 also trigger room error handling, which
     * receives the passed view model.
     */
    fun reservationError(nativeBookingViewModel: NativeBookingViewModel, errCode: String): NativeBookingMakePaymentErrorType {
        var selectedError = NativeBookingMakePaymentErrorType.None
        when (errCode) {
            "331"
            , "336"
            , "337"
            , "360"
            , "361"
            , "362"
            , "363"
            , "365"
            , "366"
            , "367"
            , "369"
            , "370"-> selectedError = NativeBookingMakePaymentErrorType.VoucherError

            "378"
            , "379"
            , "383"-> selectedError = NativeBookingMakePaymentErrorType.ReservationFailed

            "381"
            , "382"-> { selectedError =
                NativeBookingMakePaymentErrorType.ModifiedFailed
            }
            "384"-> selectedError = NativeBookingMakePaymentErrorType.PrepaidModifiedFailed

            "242"-> selectedError = NativeBookingMakePaymentErrorType.CardError

            "371"
            , "374"-> { selectedError =
                NativeBookingMakePaymentErrorType.RoomError
                paymentInfoViewModel.roomErrorHandling(nativeBookingViewModel, errCode)
            }
            "375" -> selectedError = NativeBookingMakePaymentErrorType.ReservePointFailed
            "385"-> selectedError = NativeBookingMakePaymentErrorType.RDPPaymentFailed
            "900"
            , "901"
            , "902"
            , "903" -> selectedError = NativeBookingMakePaymentErrorType.ODXError
        }
        return selectedError
    }

    private var gson = Gson()
    private fun fetchMemberDashboardInfoAndSaveToLocalDB(userInfo: UserInfo?, dashboardDBViewModel: DashboardDBViewModel) {

        var dashboardInput = MemeberDashboardInput()
        dashboardInput.messageId = Utility.createRandomString()
        // Without user info or a profile, the member id becomes the text "null".
        dashboardInput.memberId = userInfo?.profile?.memberId.toString()
        dashboardInput.currency = Utility.userPreferenceCurrency
        dashboardInput.language = Utility.userPreferenceLanguage

        // This runs off the main thread, so isLoading uses postValue. The finally block clears it
        // even when the call or parse fails, and those failures are otherwise dropped.
        GlobalScope.launch {
            try {
                isLoading.postValue(true)
                val response = odxInterface.fetchMemberDashBoardInfo(getTokenResponseByByteHex(dashboardInput), CONTENT_TYPE, dashboardInput) as JsonObject
                val responseString = response.toString()
                val datadashboardappointments = Gson().fromJson(responseString, DashBoardResult::class.java)

                // Parsing happens first, so a response that can't be parsed is neither stored
                // locally nor cached in the singleton.
                dashboardDBViewModel.insertDashboardInfo(DashboardDB(responseString))
                DashBoardResultSingleton.getInstance().saveResult(datadashboardappointments)
            } catch (ex: Exception) {
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    fun promoCodeAppliedAndCCbinSupported(): List<CcbinsupportedCard>? {
        var cCbinSupportedList: List<CcbinsupportedCard>? = null
        if (voucherInfoModel?.selectedVoucher != null && voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard != null) {
            // Count only the cards that carry a card type
            var  cCbinSupportedListCount =  voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard?.count { !it.cardType.isNullOrEmpty() }
            // Both the voucher and its card list were checked above, so the count is non-null
            // here. A list whose cards all lack a type falls through to the promotion code path.
            if (cCbinSupportedListCount!! > 0) {
                cCbinSupportedList =  voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard
                return cCbinSupportedList
            }
        }
        if (isPromoCodeApplied())
            // Only the first property's card list in the search result is used. The result stays
            // null when there is no search result or no promotion code.
            cCbinSupportedList =  apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.multiCCBinSupportedCard
        return cCbinSupportedList
    }

    // Returns the first eight digits of the card number, or "0" if it can't be read
    private fun processCreditCardLastDigit(ccNumberinput: String): String {
        return try {
            // Spaces are removed and the digits parsed as a Long. Any other character, a value
            // beyond Long range, or fewer than eight digits all give "0". Leading zeros are lost
            // before the cut, so "4111 1111 1111 1111" gives "41111111", but "0123 4567 89" gives
            // "12345678".
            ccNumberinput.replace(" ", "").toLong().toString().substring(0, 8)
        } catch (ex: Exception) { "0" }
    }

    private fun getSelctdPromoCode():String {
        // Uses the same test as promoCodeAppliedAndCCbinSupported. The voucher's code is sent when
        // its card list has at least one typed card, then the applied promotion code, and ""
        // otherwise.
        if (voucherInfoModel?.selectedVoucher != null && voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard != null) {
            var cCbinSupportedListCount =  voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard?.count { !it.cardType.isNullOrEmpty() }
            if (cCbinSupportedListCount!! > 0)
                return voucherInfoModel?.selectedVoucher?.promoCode.toString()
        }
        if (isPromoCodeApplied())
            return selectedPromotionCode.toString()
        return ""
    }

    fun isPromotionCodeValidForCCBin( ccbinNumber: String, cardType: String ): MutableLiveData<NativeBookingPromotionCodeCCBinResponse> {
        var promotionCodeRequest = NativeBookingPromotionCodeCCBinRequest()
        promotionCodeRequest.messageId = Utility.createRandomString()
        promotionCodeRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        promotionCodeRequest.promotionCode = getSelctdPromoCode()
        promotionCodeRequest.cardType = cardType
        promotionCodeRequest.cardBin = processCreditCardLastDigit(ccbinNumber)
        val requestToken = String(gson.toJson(promotionCodeRequest).toByteArray(),Charsets.UTF_8)
        // The request JSON is signed with the user's token, and the same request object is also
        // sent as the body.
        val token = JwtToken().getOdxToken(requestToken, UserInfoSingleTon.info.token)
        return OdxRepository.validatePromotionCodeForCCbin(token,promotionCodeRequest)
    }

    fun clearSelectedData() {
        IsProcessPropertyListForSelectedProperty = false
        isNoRoomAvailableForSelectedProperty = false
        apartmentInfoModel.selectedFilters.clear()
        propertyInfoModel.selectedFilters.clear()
        selectedPropertyCode = ""
        paymentInfoViewModel.guestInformation = null
        paymentInfoViewModel.cardInformation = null
        paymentInfoViewModel.specialRequestComments = ""
    }

    private fun isVoucherAppliedToReservationInModifyReservation(): Boolean {
        // Returns false when no reservation is being modified or its voucher code is null or
        // empty.
        return !modifyReservation?.voucherCode.isNullOrEmpty()
    }
}
