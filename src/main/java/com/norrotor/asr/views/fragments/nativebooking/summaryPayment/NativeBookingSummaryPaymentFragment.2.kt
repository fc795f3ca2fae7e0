package com.norrotor.asr.views.fragments.nativebooking.summaryPayment

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountPageDataViewModel
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.IBackButtonClicked
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.callback.INativeBookingRoomsListingFragment

// Sets up the fragment's data and wires up its click and change listeners.
// Members used here and declared elsewhere in the class:
//   val binding: NativeBookingSummaryPaymentFragmentBinding
//   private fun setMarketingConsentForGuest()
//   private fun openDataProtection()
//   private fun enablePaymentButton()
//   private fun setConsentLayoutVisibility()
//   private fun addRoomRateSection()
//   private fun guestDetailsSection()
//   private fun addOnsSection()
//   private fun onEditClick()
//   fun callPriceDistributionAPI(z: Boolean) with a default argument
//   private fun setBundleAndOpenRedeemLayout()
//   private fun setUpdateGuestListener()
//   private fun setVoucherAndAsrPointsResultListner()
//   private fun openVoucherLayout()
//   private fun removeVoucherWithConformation()
//   private fun onMakeButtonClick()
//   private fun goToPaymentMethodScreen()
//   fun totalChargesSection()
//   fun setAddOnsAvailable(isAddonsAvailable: Boolean)
//   fun setAddonListener(listener: INativeBookingRoomAddonsFragment?)
//   fun setListener(listener: IBackButtonClicked?)
//   fun setRoomListingListener(listener: INativeBookingRoomsListingFragment?)
class NativeBookingSummaryPaymentFragment : ASRBaseFragment(),
    INativeBookingSummaryPaymentFragment {

    private var selectedProperty: BookingPropertyList? = null

    private var currency: String? = null

    private var accountViewModel: AccountPageDataViewModel? = null

    private var dashboardDBViewModel: DashboardDBViewModel? = null

    lateinit var nativebookingviewmodel: NativeBookingViewModel

    var voucherCondition: String = ""

    private var isRoomError: Boolean = false
    private var isTextCollapsed = false
    private var isManageAddons = false
    private var isAddOnsAvailable = false
    private var roomListingListener: INativeBookingRoomsListingFragment? = null

    companion object {

        /**
         * This sets the add-ons flag and the three listeners on the new instance through setters
         * before returning it.
         */
        fun newInstance(
            isAddonsAvailable: Boolean,
            listener1: IBackButtonClicked?,
            addonListener1: INativeBookingRoomAddonsFragment?,
            listenerForRoom: INativeBookingRoomsListingFragment?
        ): NativeBookingSummaryPaymentFragment {
            val fragment = NativeBookingSummaryPaymentFragment()
            fragment.setAddOnsAvailable(isAddonsAvailable)
            fragment.setListener(listener1)
            fragment.setAddonListener(addonListener1)
            fragment.setRoomListingListener(listenerForRoom)
            return fragment
        }

    }


}
