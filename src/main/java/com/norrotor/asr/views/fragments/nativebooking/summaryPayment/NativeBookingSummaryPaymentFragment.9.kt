package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {

    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel

    private var errorBy = ""

    // Convert Modify Reservation object to Initiate Reservation response object
    private fun convertToInitiateReservationObject() {
        if (nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse != null) {
            // Replaces any existing list, so afterwards the modify response's single reservation
            // is the only entry; nothing changes when initiateReservationResponse is null.
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.reservations =
                ArrayList()
            nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.reservation?.let { reservation ->
                nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.reservations?.add(
                    reservation
                )
            }
            // orderId, transactionId and paymentURL are copied even when null, overwriting earlier
            // values.
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.orderId =
                nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.orderId
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.transactionId =
                nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.transactionId
            nativebookingviewmodel.paymentInfoViewModel.initiateReservationResponse?.paymentURL =
                nativebookingviewmodel.paymentInfoViewModel.modifyReservationResponse?.paymentURL
        }
    }

    /**
     * Calls the Confirm Reservation API, traces its response and hands the result
     * to handleReservationResponse.
     */
    private fun callConfirmReservationAPI(
        url: String,
        orderId: String,
        isfromRwd: Boolean = false
    ): Boolean {
        var isSuccess = false
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        nativebookingviewmodel.confirmReservation(
            url,
            orderId,
            nativebookingviewmodel
        ).observe(viewLifecycleOwner) {
            // The indicator is dismissed before parsing, so it closes on every emission, whether
            // it succeeds or fails.
            AsrProgressIndicator.dialogDismiss()
            nativebookingviewmodel.paymentInfoViewModel.confirmReservationResponse = it
            isSuccess = nativebookingviewmodel.parseConfirmReservationResponse(it, dashboardDBViewModel)
            // errorBy is only set on failure and never cleared here, so a success after an earlier
            // failure still reports the old errorBy in the trace.
            if (!isSuccess) errorBy = nativebookingviewmodel.paymentInfoViewModel.CONFIRM_RESERVATION
            val map = HashMap<String, String>().apply {
                // A null response or field is recorded as the text "null", so every key is always
                // present in the map.
                put("response", it?.responseMessage.toString())
                put("messageId", it?.messageId.toString())
                put("memberId", it?.memberId.toString())
                put("reservations", it?.reservations.toString())
                put("status", it?.status.toString())
                put("orderId", it?.orderId.toString())
                put("isSuccess", isSuccess.toString())
                put("errorBy", errorBy)
            }
            AsrNewRelicEvent.traceNewRelicEvent(
                "confirmReservation",
                "Confirm Reservation API gets Success",
                CommonUtility.eventDataCheck(map)
            )
            // Runs on each emission of the observed LiveData while the view lifecycle is active.
            handleReservationResponse(isSuccess, isfromRwd)
        }
        return isSuccess
    }

}
