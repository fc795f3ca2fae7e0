package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.view.View
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Summary and payment step of the native booking flow, with voucher removal and the rules for
 * which payments may start a reservation.
 */
class NativeBookingSummaryPaymentFragment:ASRBaseFragment(), INativeBookingSummaryPaymentFragment {

    internal lateinit var nativebookingviewmodel :NativeBookingViewModel

    private var isConfirmButtonClicked = false



    /**
     * The negative callback is empty, so cancelling leaves the selected voucher in place.
     */
    private fun removeVoucherWithConformation() {
        DialogPositiveNegative(requireActivity())
            .setTitle(getString(R.string.Redeem_vouchers_remove_voucher))
            .setMessage(getString(R.string.Buy_vouchers_you_want_to_remove_this_voucher))
            .setPositiveButtonText(getString(R.string.Checkout_payment_unsuccessful_ok))
            .setNegativeButtonText(getString(R.string.buy_vouchers_clear_filter_cancel_button))
            .addNegativeCallback {
            }.addPositiveCallback {
                //remove voucher
                removeVoucher()
            }
            .setCloseButtonVisibility(View.VISIBLE)
            .show()
    }

    private fun removeVoucher(){
        nativebookingviewmodel.apply {
            // The voucher is cleared first so the price distribution is recomputed without it.
            voucherInfoModel?.selectedVoucher = null
            activity?.let { AsrProgressIndicator.showProgressIndicator(it, false,) }
            // The progress indicator is hidden on every emission, but the voucher details are
            // refreshed only when a result arrives.
            priceDistribution().observe(viewLifecycleOwner){
                activity?.let { AsrProgressIndicator.hideProgressIndicator() }
                if (it != null){
                    setupVoucherDetail()
                }
            }
        }
    }


    private fun onMakeButtonClick() {
        nativebookingviewmodel.apartmentInfoModel.displaySelectedRoomsList?.let { list->
            if (list.isNotEmpty()){
                // One breadcrumb is sent per selected room. Only roomDetail differs; the other
                // fields repeat the same summary texts, and null texts are sent as empty strings.
                list.forEach {room->
                    val attrib = hashMapOf<String,String>(
                        "memberId" to (UserInfoSingleTon.info.profile.memberId ?: "").toString(),
                        "propertyName" to binding.SelectedPropertyNameTV.text.toString(),
                        "dates" to (binding.SelectionDataNightvalue.text ?: "").toString(),
                        "roomDetail" to (room.second.ratePlanName  ?: "").toString(),
                        "voucherName" to (binding.VoucherTypeTV.text ?: "").toString(),
                        "voucherPrice" to (binding.VoucherRedeemRateTV.text ?: "").toString(),
                        "pointsRedeemed" to (binding.PointsRedeemedRateTV.text ?: "").toString(),
                        "promotionPoints" to (binding.PointsPromotionRateTV.text ?: "").toString(),
                        "totalCharges" to (binding.TotalchargevalueTV.text ?: "").toString(),
                        "totalPayableNow" to (binding.TotalPayableNowRateTV.text ?: "").toString(),
                        "preferredCurrency" to (binding.PreferredCurrencyRateTV.text ?: "").toString(),
                        "guestFullName" to (binding.GuestNameTV.text ?: "").toString(),
                        "guestEmailAddress" to (binding.GuestEmailTV.text ?: "").toString(),
                        "guestMobileNumber" to (binding.GuestPhoneNumberTV.text ?: "").toString(),
                        "paymentMethod" to (binding.CardEndingWithTV.text ?: "").toString(),
                    )
                    AsrNewRelicEvent.traceBreadCrumb("Tapped on Make Payment Of NativeBookingSummaryPaymentFragment",attrib)
                }

            }
        }
        // Company representatives are blocked from booking here, but the breadcrumbs above have
        // already been sent.
        if (UserInfoSingleTon.info.profile.isCompanyRepresentative){
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_title))
                .setMessage(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_desc))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                }.show()
        }else{
            // This is set before the amount is parsed, so it stays true even when no reservation
            // call follows.
            isConfirmButtonClicked = true
            try {
                // A non-numeric amount throws here. The catch below only prints the message, so
                // the tap then does nothing visible.
                val paymentAmmount = nativebookingviewmodel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble()
                // A credit-card guarantee rate with a positive amount always needs a card with a
                // non-empty cardCode. A missing card and an empty code both lead to the same
                // dialog.
                if (nativebookingviewmodel.apartmentInfoModel.isCCGuaranteeRateExists && paymentAmmount > 0){
                    nativebookingviewmodel.paymentInfoViewModel.cardInformation?.let {
                        if (it.cardCode.isNotEmpty()){
                            initiateReservationCall()
                        }
                        else{
                            DialogGenericMessage(requireActivity())
                                .setTitle(
                                    getString(R.string.NB_Payment_invalid_popup_title))
                                .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                .addPositiveCallback {
                                    goToPaymentMethodScreen()
                                }
                                .show()
                        }
                    }
                        ?:kotlin.run {
                            DialogGenericMessage(requireActivity())
                                .setTitle(
                                    getString(R.string.NB_Payment_invalid_popup_title))
                                .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                .addPositiveCallback {
                                    goToPaymentMethodScreen()
                                }
                                .show()
                        }
                }else{
                    // A prepaid rate with something payable, or a fully redeemed reservation,
                    // proceeds without checking the card. The comparison is on text, so only the
                    // exact string "0" counts as nothing payable.
                    if ((nativebookingviewmodel.apartmentInfoModel.isRatePlanPaymentTypePrepaid && nativebookingviewmodel.paymentInfoViewModel.totalPayableAmountPropertyCurrency !="0") || nativebookingviewmodel.paymentInfoViewModel.isResrvationFullyRedeemed){
                        initiateReservationCall()
                    } else{
                        // toInt truncates, so an amount such as 0.75 becomes 0 and also skips the
                        // card check.
                        if (paymentAmmount.toInt() == 0){
                            initiateReservationCall()
                        } else{
                            nativebookingviewmodel.paymentInfoViewModel.cardInformation?.let {
                                if (it.cardCode.isNotEmpty()){
                                    initiateReservationCall()
                                }
                                else{
                                    DialogGenericMessage(requireActivity())
                                        .setTitle(
                                            getString(R.string.NB_Payment_invalid_popup_title))
                                        .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                        .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                        .addPositiveCallback {
                                            goToPaymentMethodScreen()
                                        }
                                        .show()
                                }
                            }
                                ?:kotlin.run {
                                    DialogGenericMessage(requireActivity())
                                        .setTitle(
                                            getString(R.string.NB_Payment_invalid_popup_title))
                                        .setMessage(getString(R.string.NB_Payment_invalid_popup_descripation))
                                        .setButtonMessage(getString(R.string.NB_Max_Room_Selection_ok))
                                        .addPositiveCallback {
                                            goToPaymentMethodScreen()
                                        }
                                        .show()
                                }
                        }
                    }
                }

            }catch (e:Exception){
                // Errors are only printed; no dialog is shown and no reservation is started.
                println(e.message)
            }


        }
    }

    // A confirmation number means an existing reservation is being modified
    private fun initiateReservationCall(){
        // A null reservation or a null or empty confirmation number starts a new reservation
        // instead.
        if (nativebookingviewmodel.modifyReservation?.confirmationNo?.isNotEmpty()==true){
            callManageInitiateReservationAPI()
        }else{
            callInitiateReservationAPI()
        }

    }
}
