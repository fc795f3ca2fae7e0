package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetApplyVoucherListRequest
import com.norrotor.asr.business.reservation.GetApplyVoucherListRequest.ReservationID
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.reservation.ApplyVoucherListFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {

    var addonListener: INativeBookingRoomAddonsFragment? = null
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    var roomListingListener: INativeBookingRoomsListingFragment? = null
    private var selectedProperty: BookingPropertyList? = null


    /**
     * Registers the result listeners for the "roomsUpdate" and "voucher" keys. Registering again
     * under the same key replaces the earlier listener.
     */
    private fun setVoucherAndAsrPointsResultListner() {
        // Watch for result
        setFragmentResultListener("roomsUpdate") { _, _ ->
            binding.SelectedRoomRatePlanLayout.removeAllViews()
            if (addonListener != null) {
                addonListener?.refreshAddOnsSelectionData()
            }
            roomListingListener?.RefreshOnDeleteSelectedRooms()
            // Add-ons and the room list are refreshed before the charges are recalculated for the
            // remaining rooms.
            updateChargesAfterRoomDelete(true)
        }

        setFragmentResultListener(
            "voucher"
        ) { _, bundle ->
            if (bundle.getString("points") != null) {
                nativebookingviewmodel.setSliderPointsReedemed(bundle.getString("points") ?: "0")
                nativebookingviewmodel.setSliderAmountredeemed(
                    bundle.getString("amount").toString()
                )
                nativebookingviewmodel.handleReedemButton()
                callPriceDistributionAPI(true)
            } else if (bundle.getString("remove") != null) {
                // Removal reuses the remove button's click handler rather than repeating its logic
                // here.
                binding.RemoveVoucherTV.performClick()
            } else {
                // This branch needs a RedeemVoucher stored under "selectedVoucher". The non-null
                // cast throws if the key is absent.
                nativebookingviewmodel.getVoucherInfoModel()?.selectedVoucher =
                    (bundle.getSerializable("selectedVoucher") as RedeemVoucher)

                activity?.let { AsrProgressIndicator.showProgressIndicator(it, false) }
                val data = nativebookingviewmodel.priceDistribution()
                // The observer is tied to the view lifecycle, so a result that arrives after the
                // view is destroyed is not delivered.
                data.observe(
                    viewLifecycleOwner,
                    VoucherPriceDistributionHandler(this)
                )
            }

        }
    }

    fun updateRedeemedPointsSection() {
        // An empty or zero value means no points have been redeemed yet
        if (nativebookingviewmodel.getReservationPointsReedemed()
                .isNullOrEmpty() || nativebookingviewmodel.getReservationPointsReedemed() == "0" || nativebookingviewmodel.getReservationPointsReedemed() == "0.0"
        ) {
            binding.EditPointsTV.text =
                getString(R.string.NB_Upcoming_multiple_reservation_summary_payment_redeem_points)
            binding.PointsRedeemedLayout.visibility = View.GONE

        } else {
            // The points section is shown here, but the branch above does not hide it.
            binding.PointsLayout.visibility = View.VISIBLE
            binding.PointsRedeemedLayout.visibility = View.VISIBLE
            binding.PointsRedeemedTV.text =
                java.lang.String.format(
                    getString(R.string.NB_Redeem_ASR_Points_Bottomsheet_points_redeemed),
                    nativebookingviewmodel.getFormattedPointsString(
                        nativebookingviewmodel.getReservationPointsReedemed()
                    ).trim()
                )
            // The amount is shown as a deduction, so a display value of 25.00 becomes "(-25.00)".
            binding.PointsRedeemedRateTV.text =
                "(-" + nativebookingviewmodel.getPaymentInfoViewModel()
                    .getAmountRedeemedDisplay() + ")"

            binding.EditPointsTV.text =
                getString(R.string.NB_Summary_Payment_edit_points)
        }
    }

    private fun openVoucherLayout() {

        // One ReservationID is built per selected room from that room's stay, tax and add-on
        // totals. The first two fields are left empty.
        var reservationlist: MutableList<ReservationID> = mutableListOf()

        nativebookingviewmodel.getApartmentInfoModel().getDisplaySelectedRoomsList()?.forEach {
            reservationlist.add(
                ReservationID(
                    "",
                    "",
                    it.second.getTotalStayRate(),
                    it.second.getTotalTax(),
                    it.second.getTotalAddOnsChargesRoomWisePropertyCurrency(),
                    it.second.getRatePlanTemplate(),
                    it.second.getRatePlanIdentifier()
                )
            )
        }

        // A new correlation key is generated each time the voucher list is opened.
        var asrCorrelationKey = Utility.createRandomString()
        var languagePreference = Utility.getUserPreferenceLanguage()
        var currency = nativebookingviewmodel.getPropertyCurrencyCode()
        var MemberId = UserInfoSingleTon.getInfo().getProfile().getMemberId().toString()
        var lcCode = selectedProperty?.getPropertyCode()
        var currencyCode = Utility.getUserPreferenceCurrency()
        var CheckinDate = nativebookingviewmodel.getCheckInDate().toString()
        var CheckOutDate = nativebookingviewmodel.getCheckoutDate().toString()
        var Rooms =
            nativebookingviewmodel.getApartmentInfoModel().getDisplaySelectedRoomsList()?.size
        var VoucherCode = nativebookingviewmodel.getSelectedPromotionCode() ?: ""

        var model = nativebookingviewmodel.getApartmentInfoModel()

        // Adults and Rooms both hold the number of selected rooms, so the two are interchangeable
        // in the request below.
        var Adults = model.getDisplaySelectedRoomsList()?.size
        var Total = nativebookingviewmodel.getPaymentInfoViewModel().getTotalPropertyCurrencyAmount().toDouble()

        var ASRPointsRate = nativebookingviewmodel.getPaymentInfoViewModel()
            .getTotalPointsRedeemableChargesPropertyCurrency().toDouble()

        var requestBody = GetApplyVoucherListRequest(
            AsrCorrelationKey = asrCorrelationKey,
            MemberId = MemberId,
            lcCode = lcCode,
            LanguagePreference = languagePreference,
            Currency = currency,
            ASRPointsRate = ASRPointsRate,
            Total = Total,
            Rooms = Adults,
            IsBoth = false,
            VoucherNumber = "",
            CurrencyCode = currencyCode,
            CheckinDate = CheckinDate,
            CheckoutDate = CheckOutDate,
            Source = "Booking",
            IsLogin = true,
            Adults = Rooms,
            Children = 1,
            PromoCode = VoucherCode,
            ReservationIDs = reservationlist
        )

        val applyVoucherListFragment =
            ApplyVoucherListFragment.newInstance(nativebookingviewmodel)
        val bundle = Bundle()
        bundle.putSerializable("bundle", requestBody)
        // The key is always set, with an empty string when no voucher is selected.
        if (nativebookingviewmodel.getVoucherInfoModel()?.selectedVoucher != null) {
            bundle.putString(
                "selectedVoucher",
                nativebookingviewmodel.getVoucherInfoModel()?.selectedVoucher!!.VoucherCode
            )
        } else {
            bundle.putString(
                "selectedVoucher",
                ""
            )
        }
        // Tells the voucher list that it was opened from the native booking flow.
        bundle.putBoolean("isNativeBookingJourney", true)

        applyVoucherListFragment.arguments = bundle
        (activity as MainActivity).addFragment(applyVoucherListFragment)
    }


}
