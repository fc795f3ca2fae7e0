package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.views.fragments.ASRBaseFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment {

    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    private var voucherCondition: String = ""

    private fun callCardsApi() {
        nativebookingviewmodel.globalPropertyConfigurations.observe(viewLifecycleOwner) { data ->

            var isSuccess = true

            if (!data.isNullOrEmpty()) {

                // Only the first property's location drives the trip lookup below.
                nativebookingviewmodel.processGlobalProperties(data)
                // Fall back to the country when the first property has no city
                if (data.firstOrNull()?.propertyDetails?.city.isNullOrEmpty()) {
                    nativebookingviewmodel.getTripResponse(data.firstOrNull()?.propertyDetails?.country)
                } else {
                    nativebookingviewmodel.getTripResponse(data.firstOrNull()?.propertyDetails?.city)
                }

            } else {
                isSuccess = false
            }
            // Runs on every emission, with false for a null or empty list, so cards are requested
            // whether or not properties loaded.
            getPropertySupportedCreditcardsList(isSuccess)
        }
    }
    private fun checkVoucherCondition() {
        // Verification and apply run only when the voucher has a programme code.
        if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null && nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherProgrammeCode != null) {
            voucherCondition = nativebookingviewmodel.voucherInfoModel?.VerifyVoucher(
                nativebookingviewmodel.voucherInfoModel?.selectedVoucher!!,
                nativebookingviewmodel
            ).toString()

            nativebookingviewmodel.voucherInfoModel!!.HandleVoucherApply(
                nativebookingviewmodel.voucherInfoModel!!.selectedVoucher,
                voucherCondition,
                nativebookingviewmodel
            )

        } else {
            // Clears any earlier result so a removed voucher, or one lacking a programme code,
            // leaves no stale condition.
            voucherCondition = ""
        }
    }


}
