package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.IBackButtonClicked
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment {


    companion object {
        /**
         * Builds the fragment and sets the add-ons flag and all three listeners before returning
         * it, so the caller receives an instance that is already wired.
         */
        fun newInstance(
            isAddonsAvailable: Boolean, listener1: IBackButtonClicked,
            addonListener1: INativeBookingRoomAddonsFragment,
            listenerForRoom: INativeBookingRoomsListingFragment
        ): NativeBookingSummaryPaymentFragment {

            val fragment = NativeBookingSummaryPaymentFragment()
            fragment.setAddOnsAvailable(isAddonsAvailable)
            fragment.setListener(listener = listener1)
            fragment.setAddonListener(addonListener1)
            fragment.setRoomListingListener(listenerForRoom)
            return fragment
        }
    }

    /**
     * Maps a journey to a colon-separated origin tag, e.g. BookSearch gives "asr-app:book:search".
     * A null journey, or any journey not listed, falls to the else branch.
     */
    private fun getAttributedOriginData(journeyType: Configurations.NBJourney?): String {
        return when (journeyType) {
            Configurations.NBJourney.BookSearch -> "asr-app:book:search"
            Configurations.NBJourney.BookOfferDetails -> "asr-app:book:offer-details"
            Configurations.NBJourney.Vouchers -> "asr-app:vouchers"
            Configurations.NBJourney.DiscoverPopularDestinations -> "asr-app:discover:popular-destinations"
            Configurations.NBJourney.BookPopularDestinations -> "asr-app:book:popular-destinations"
            Configurations.NBJourney.DiscoverStaycation -> "asr-app:discover:staycations"
            Configurations.NBJourney.BookStaycation -> "asr-app:book:staycations"
            Configurations.NBJourney.DiscoverAppExclusive -> "asr-app:discover:app-exclusive"
            Configurations.NBJourney.BookAppExclusive -> "asr-app:book:app-exclusive"
            else -> {
                // Logs the unmapped case and returns an empty string instead of throwing, so
                // callers always get a non-null String.
                ASRLoger.writeError("No such journey type")
                ""
            }
        }
    }

    override fun removeVoucherClick(voucher: RedeemVoucher?) {}

    override fun showVoucherExceedPopup(title: String?, message: String?, buttonTitle: String?) {}

    override fun updateAfterVoucherSelection(voucher: RedeemVoucher?) {}

    override fun updateChargesAfterRoomDelete(isAnyRoomDeteled: Boolean?) {}

    override fun updateGuestDetails() {}

    override fun updateRedeemSummary() {}

    override fun updateSelectedRoomsDetails() {}


}
