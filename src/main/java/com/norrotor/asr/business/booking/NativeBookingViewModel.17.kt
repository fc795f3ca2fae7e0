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

    private var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)
    private var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()
    private var sliderPointsReedemed: String = "0"
    private var paymentChannel: String = ""
    private var gson = Gson()


    /**
     * The request is serialised to JSON and passed with the signed-in user's token to build the
     * ODX token, so the body that gets sent and the token both come from the same object.
     * UserInfoSingleTon.info must be set here or the !! throws.
     */
    fun initiateReservation(input: InitiateReservationRequest): MutableLiveData<NativeBookingInitiateReservationResponse?> {
        val jsonInString: String = gson.toJson(input)
        val bytes = jsonInString.toByteArray()
        val data = String(bytes, Charsets.UTF_8)
        val token: String? = JwtToken().getOdxToken(data, UserInfoSingleTon.info!!.token)
        return OdxRepository.initiateReservation(token, input)
    }

    fun manageInitiateReservation(input: ModifyReservationInputRequest): MutableLiveData<NativeBookingModifyReservationResponse?> {
        val jsonInString: String = gson.toJson(input)
        val bytes = jsonInString.toByteArray()
        val data = String(bytes, Charsets.UTF_8)
        val token: String? = JwtToken().getOdxToken(data, UserInfoSingleTon.info!!.token)
        return OdxRepository.manageInitiateReservation(token, input)
    }

    fun getRoomDeletionTexts(model: Pair<Apartments, RatePlan>, position: Int): Triple<String?, String?, String?> {
        // position is zero-based, so the first room is shown as 1.
        val roomTitle = ASRApplication.applicationContext().getString(R.string.NB_Booking_Cancellation_room_number_room_type_room_plan).format((position + 1), model.first.apartmentName, model.second.ratePlanName)

        // Room price is the stay rate plus total tax plus each itemised tax. A missing or
        // non-numeric part counts as 0. For example, "100.00" + "12.50" + taxes [3.0, 2.0] gives
        // "117.5".
        val roomPrice = getAmountStringWithPropertyCurrency(((model.second.totalStayRate?.toDoubleOrNull() ?: 0.0) + (model.second.totalTax?.toDoubleOrNull() ?: 0.0) + (model.second.taxes?.sumOf {
            it.calculatedTaxAmount?.toDouble() ?: 0.0
        } ?: 0.0)).toString())

        val roomCancellationPolicy = "${model.second.guaranteeDescription}" + "\n" + "${model.second.cancellationDescription}"
        return Triple(roomTitle, roomPrice, roomCancellationPolicy)
    }

    /**
     * The transaction id comes from the passed view model's initiate response, so
     * initiateReservation must have completed first.
     */
    private fun confirmReservationRequestFormation(redirectUrl: String, orderId: String, nativeBookingViewModel: NativeBookingViewModel): NativeBookingConfirmReservationRequest {
        if (paymentInfoViewModel.confirmReservationResponse == null) {
            paymentInfoViewModel.confirmReservationResponse = NativeBookingConfirmReservationResponse()
        }
        val request = NativeBookingConfirmReservationRequest()
        request.memberId = UserInfoSingleTon.info!!.profile!!.memberId
        request.messageId = Utility.createRandomString()
        request.language = Utility.getUserPreferenceLanguage()
        request.orderId = orderId
        request.transactionId = nativeBookingViewModel.paymentInfoViewModel.initiateReservationResponse?.transactionId
        request.paymentChannel = paymentChannel
        return request
    }

    fun confirmReservation(redirectUrl: String, orderId: String, nativeBookingViewModel: NativeBookingViewModel): MutableLiveData<NativeBookingConfirmReservationResponse?> {
        val confirmReservationRequest = confirmReservationRequestFormation(redirectUrl, orderId, nativeBookingViewModel)
        val jsonInString: String = gson.toJson(confirmReservationRequest)
        val bytes = jsonInString.toByteArray()
        val data = String(bytes, Charsets.UTF_8)
        val token: String? = JwtToken().getOdxToken(data, UserInfoSingleTon.info!!.token)
        return OdxRepository.confirmReservation(token, confirmReservationRequest)
    }

    fun parseConfirmReservationResponse(response: NativeBookingConfirmReservationResponse?, dashboardDBViewModel: DashboardDBViewModel): Boolean {

        var isConfirmationStatusSuccess = false
        if (response != null) {
            paymentInfoViewModel.confirmReservationResponse = response
            // Only the exact lowercase status "success" counts as confirmed.
            if (paymentInfoViewModel.confirmReservationResponse?.status == "success") {
                var totalEarnedPointsByUser = 0
                val count = apartmentInfoModel.displaySelectedRoomsList?.size ?: 0
                // Rooms and reservations are matched by index, so the response must list
                // reservations in cart order, with at least as many entries as rooms. Each
                // earnASRpoints value must be whole-number text, because toInt() throws on values
                // like "12.5".
                for (i in 0 until count) {
                    if ((apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second?.confirmationNumber = (paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.confirmationNumber
                    if ((apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second?.itineraryNumber = (paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.itineraryNumber
                    if (!((paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.earnASRpoints).isNullOrEmpty()) {
                        val earnPoint = ((paymentInfoViewModel.confirmReservationResponse?.reservations?.get(i))?.earnASRpoints?.toInt()) ?: 0
                        totalEarnedPointsByUser += earnPoint
                    }
                }
                paymentInfoViewModel.displayTotalEarnedPoints = getDisplayTotalEarnedPoints(totalEarnedPointsByUser)
                handleDataForConfirmedReservation(dashboardDBViewModel)
                isConfirmationStatusSuccess = true
            }
        }
        // A null response or any non-success status lands here. Only confirmation numbers are
        // copied from the initiate response. Itinerary numbers and earned points are left
        // unchanged, but the cart is still cleared.
        if (!isConfirmationStatusSuccess) {
            // Fall back to the confirmation numbers returned by the initiate call
            if (!apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty() && !paymentInfoViewModel.initiateReservationResponse?.reservations.isNullOrEmpty()) {
                val count = apartmentInfoModel.displaySelectedRoomsList?.size ?: 0
                for (i in 0 until count) {
                    if ((apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i))?.second?.confirmationNumber = (paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i))?.confirmationNumber
                }
            }
            updateCartAndUserData(dashboardDBViewModel)
        }
        return isConfirmationStatusSuccess
    }

    private fun getDisplayTotalEarnedPoints(totalEarnedPointsByUser: Int): String {
        // A total of zero yields an empty string, so no earned-points line is shown.
        return if (totalEarnedPointsByUser != 0) ASRApplication.applicationContext().getString(R.string.NB_Payment_summary_page_Earn_ASR_Points).format(formatPrice(totalEarnedPointsByUser.toDouble())) else ""
    }

    /**
     * This is the same index pairing as the confirm path, but it reads from the initiate response.
     * The same length and integer-text rules apply.
     */
    fun parseInitiateReservationResponse(dashboardDBViewModel: DashboardDBViewModel) {
        var totalEarnedPointsByUser = 0
        val count = apartmentInfoModel.displaySelectedRoomsList?.size ?: 0
        for (i in 0 until count) {
            if ((apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second) != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second)?.confirmationNumber = (paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i))?.confirmationNumber
            if ((apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second) != null) (apartmentInfoModel.displaySelectedRoomsList?.get(i) ?.second)?.itineraryNumber = (paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i))?.itineraryNumber
            if (!(paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i)?.earnASRpoints).isNullOrEmpty()) {
                val earnPoint = ((paymentInfoViewModel.initiateReservationResponse?.reservations?.get(i)?.earnASRpoints?.toInt())) ?: 0
                totalEarnedPointsByUser += earnPoint
            }
        }
        paymentInfoViewModel.displayTotalEarnedPoints = getDisplayTotalEarnedPoints(totalEarnedPointsByUser)
        handleDataForConfirmedReservation(dashboardDBViewModel)
    }

    private fun handleDataForConfirmedReservation(dashboardDBViewModel: DashboardDBViewModel) {
        paymentInfoViewModel.confirmationEmailMsg = getConfirmationEmailMsg()
        updateCartAndUserData(dashboardDBViewModel)
    }

    private fun updateCartAndUserData(dashboardDBViewModel: DashboardDBViewModel) {
        // The slider value may be decimal text such as "150.0", so it goes through Double before
        // Int. With the initial "0", the member dashboard is not refetched.
        val sliderPointsReedemed = sliderPointsReedemed.toDouble().toInt()
        if (sliderPointsReedemed > 0) fetchMemberDashboardInfoAndSaveToLocalDB(UserInfoSingleTon.info!!, dashboardDBViewModel)
        // The cart is deleted without waiting, and both callbacks ignore the result. The booking
        // outcome does not depend on whether the delete succeeds.
        nativeBookingCart(Configurations.NativeBookingCartAction.Delete, null, null, true, object : NativeBookingCartInterface {
            override fun onCartApiResponse(guestUniqueId: String?, response: NativeBookingCartViewResponse?) {}

            override fun onCartApiFailure(response: NativeBookingCartViewResponse?) {}
        })
    }

    private fun getConfirmationEmailMsg(): String {
        // A missing guest email formats as an empty string, not null.
        return ASRApplication.applicationContext().getString(R.string.NB_confirmation_Payment_summary_confirmation_msg_for_loggedin_user).format((paymentInfoViewModel.guestInformation?.email ?: ""))
    }
}
