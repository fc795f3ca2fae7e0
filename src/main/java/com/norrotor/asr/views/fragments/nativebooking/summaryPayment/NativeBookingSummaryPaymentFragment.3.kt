/*
 * Holds the summary-and-payment step of native booking as a fragment that keeps three callback
 * references and several boolean flags, all starting null or false. The companion factory creates
 * the fragment and passes the add-ons flag and each callback through setters inside apply, so a
 * caller receives an instance already wired before it is shown.
 */
package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingDataProtectionBottomSheet
import com.norrotor.asr.business.signup.MarketingConsentResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.IBackButtonClicked
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

class NativeBookingSummaryPaymentFragment : ASRBaseFragment(), INativeBookingSummaryPaymentFragment {
    /**
     * These nullable callbacks start null, so a fragment built with the plain constructor instead
     * of newInstance begins with no callbacks at all.
     */
    private var listener: IBackButtonClicked? = null
    private var addonListener: INativeBookingRoomAddonsFragment? = null
    private var roomListingListener: INativeBookingRoomsListingFragment? = null
    private var isManageAddons = false
    private var isRoomError = false

    private var isMinimumSpendVoucherError = false

    private var isConfirmButtonClicked = false
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    private var isRateFullyRedeemed = false
    companion object {
        /**
         * Returns the same instance that apply configures; all four setter calls run on it before
         * newInstance returns.
         */
        fun newInstance(
            isAddonsAvailable: Boolean,
            listener1: IBackButtonClicked,
            addonListener1: INativeBookingRoomAddonsFragment,
            listenerForRoom: INativeBookingRoomsListingFragment
        ) =
            NativeBookingSummaryPaymentFragment().apply {
                setAddOnsAvailable(isAddonsAvailable)
                setListener(listener1)
                setAddonListener(addonListener1)
                setRoomListingListener(listenerForRoom)
            }
    }
}
