/*
 * Builds the booking summary-and-payment fragment through a factory that passes it an addons flag
 * and three listeners before handing it back. It answers the room-deletion callback by doing
 * nothing.
 */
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
        fun newInstance(
            isAddonsAvailable: Boolean, listener1: IBackButtonClicked,
            addonListener1: INativeBookingRoomAddonsFragment,
            listenerForRoom: INativeBookingRoomsListingFragment
        ): NativeBookingSummaryPaymentFragment {

            // Each setter is called on the new instance before it is returned, so the caller never
            // gets a fragment lacking these values.
            val fragment = NativeBookingSummaryPaymentFragment()
            fragment.setAddOnsAvailable(isAddonsAvailable)
            fragment.setListener(listener = listener1)
            fragment.setAddonListener(addonListener1)
            fragment.setRoomListingListener(listenerForRoom)
            return fragment
        }
    }

    /**
     * Does nothing whether the flag is true, false or null, so no charges change when a room is
     * removed.
     */
    override fun updateChargesAfterRoomDelete(isAnyRoomDeteled: Boolean?) {}


}
