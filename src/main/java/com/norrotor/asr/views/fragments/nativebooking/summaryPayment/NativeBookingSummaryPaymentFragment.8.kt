package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel

    // Indicates success or failure in reservation process
    var isSuccess = false

    // Tracks the source of error in reservation APIs
    private var errorBy: String = ""
    private var orderId: String = ""

    /**
     * When false, this opens the price breakdown screen. When true, it recalculates redemption
     * first and then refreshes the points, totals and payment sections in that order, since they
     * read the recalculated values.
     */
    private fun callPriceDistributionAPI(isFromRedeemPOints: Boolean){
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)
        nativebookingviewmodel.priceDistribution().observe(viewLifecycleOwner){
            // The indicator is dismissed on every emission, including a null one, before the
            // response is checked.
            AsrProgressIndicator.dialogDismiss()
            it?.let { it ->
                nativebookingviewmodel.parsePriceDistributionResponse(it, nativebookingviewmodel)
                if (!isFromRedeemPOints) {
                    (requireActivity() as MainActivity).addFragment(NativeBookingPriceBreakDownFragment())
                } else {
                    nativebookingviewmodel.redeemCalculations()
                    updateRedeemedPointsSection()
                    totalChargesSection()
                    updatePaymentMethodAfterPointsRedemption()

                }
            }
        }
    }

    private fun callInitiateReservationAPI(): Pair<Boolean, String> {
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)

        val request =
            nativebookingviewmodel.initiateReservationRequestFormation(nativebookingviewmodel)
        // The order id is taken from the request before the call so that the events and the
        // confirm call use the same id; it is empty when the request has none.
        orderId = request.orderId?:""
        nativebookingviewmodel.initiateReservation(request).observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()

            if (response != null && response.errorMessage.isNullOrEmpty()) {
                nativebookingviewmodel.paymentInfoViewModel.setInitiateReservationResponse(response)
                // An empty paymentURL means no payment step, so the booking is parsed and
                // confirmed here. A non-empty one marks success and leaves payment to follow. Only
                // that branch sets isSuccess.
                if(nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL.isNullOrEmpty()){
                    nativebookingviewmodel.parseInitiateReservationResponse(dashboardDBViewModel)
                    moveToconfirmationScreen()
                } else{
                    isSuccess = true
                }
                handleReservationResponse(isSuccess)

                val eventBody = HashMap<String, String>()
                eventBody["messageId"] = response.messageId.toString()
                eventBody["memberId"] = response.memberId.toString()
                eventBody["reservations"] = response.reservations.toString()
                eventBody["paymentURL"] = response.paymentURL.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["isSuccess"] = isSuccess.toString()
                eventBody["orderId"] = orderId
                eventBody["AttributedOrigin"] =getAttributedOriginData(nativebookingviewmodel.newRelicNBJourneyType)
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservation",
                    "InitiateReservation API gets Success",
                    eventData
                )


            } else {
                // The response is still stored here, and it may be null, so later reads of
                // initiateReservationResponse see the failed result.
                nativebookingviewmodel.paymentInfoViewModel.setInitiateReservationResponse(response)

                // errorBy records which API failed so the failure can be attributed to initiate
                // rather than modify.
                errorBy = nativebookingviewmodel.paymentInfoViewModel.INITIATE_RESERVATION
                isSuccess = false
                handleReservationResponse(isSuccess)

                val eventBody = HashMap<String, String>()
                // On a null response these values become the text "null" rather than being left
                // out.
                eventBody["messageId"] = response?.messageId.toString()
                eventBody["memberId"] = response?.memberId.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["errorMessage"] = response?.errorMessage.toString()
                eventBody["errorDetail"] = response?.errorDetail.toString()
                eventBody["errorCode"] = response?.errorCode.toString()
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "InitiateReservation",
                    "InitiateReservation API gets Failed",
                    eventData
                )

            }
        }

        // The pair holds isSuccess and errorBy as they stand when this method returns. The
        // observer above may run later and change both, so a caller can get values left over from
        // an earlier call.
        return Pair(isSuccess, errorBy)
    }

    private fun callManageInitiateReservationAPI(): Pair<Boolean, String> {
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)

        val request =
            nativebookingviewmodel.modifyReservationRequestFormation(nativebookingviewmodel)
        orderId = request.orderId?:""

        nativebookingviewmodel.manageInitiateReservation(request).observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            // The response is stored before it is checked, so a null or error response also
            // replaces any earlier modify response.
            nativebookingviewmodel.paymentInfoViewModel.setModifyReservationResponse(response)

            if (response != null && response.errorMessage.isNullOrEmpty()) {

                convertToInitiateReservationObject()
                if (!nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.paymentURL.isNullOrEmpty()) {
                    isSuccess = true
                } else {
                    // With no payment URL the modified reservation goes straight to confirmation,
                    // with an empty first argument and the order id taken from the request.
                    isSuccess = callConfirmReservationAPI("", orderId)
                }

                val eventBody = HashMap<String, String>()
                eventBody["messageId"] = response.messageId.toString()
                eventBody["memberId"] = response.memberId.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["reservations"] = response.reservation.toString()
                eventBody["paymentURL"] = response.paymentURL.toString()
                eventBody["isSuccess"] = isSuccess.toString()
                eventBody["orderId"] = orderId
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "manageInitiateReservation",
                    "Manage Initiate Reservation API gets success",
                    eventData
                )
                handleReservationResponse(isSuccess)
            } else {
                errorBy = nativebookingviewmodel.paymentInfoViewModel.MODIFY_RESERVATION
                isSuccess = false

                val eventBody = HashMap<String, String>()
                eventBody["messageId"] = response?.messageId.toString()
                eventBody["memberId"] = response?.memberId.toString()
                eventBody["propertyCode"] = request.propertyCode.toString()
                eventBody["errorMessage"] = response?.errorMessage.toString()
                eventBody["errorDetail"] = response?.errorDetail.toString()
                eventBody["errorCode"] = response?.errorCode.toString()
                val eventData = CommonUtility.eventDataCheck(eventBody)

                AsrNewRelicEvent.traceNewRelicEvent(
                    "manageInitiateReservation",
                    "Manage Initiate Reservation API gets Failed",
                    eventData
                )
                handleReservationResponse(isSuccess)
            }

        }
        // As with the initiate call, these are the field values at return time, not necessarily
        // the outcome of this request.
        return Pair(isSuccess,errorBy)
    }

}
