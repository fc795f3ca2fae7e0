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
    private var listener: IBackButtonClicked? = null
    private var addonListener: INativeBookingRoomAddonsFragment? = null
    private var roomListingListener: INativeBookingRoomsListingFragment? = null
    private var isManageAddons = false
    private var isRoomError = false

    private var isMinimumSpendVoucherError = false

    /**
     * Once set, onDestroy skips resetting the addon flag and refreshing addon selection.
     */
    private var isConfirmButtonClicked = false
    lateinit var nativebookingviewmodel: NativeBookingViewModel
    /**
     * When true, the payment button can be enabled without a card code.
     */
    private var isRateFullyRedeemed = false

    private fun setMarketingConsentForGuest()
    {
        // The consent text is fetched only when nothing is cached for the guest case; the reply
        // fills both cached consent keys.
        if(SharedPreferencesHelper.getInstance(this.requireActivity()).getString("MarketingConsentForBookAsGuestCase").isEmpty()) {
            getMarketingConsent("0")
        }
        binding.MailingTNCLayout.visibility = View.VISIBLE
        binding.MoreDetailsTV.visibility = View.VISIBLE
        // The HTML is flattened to plain text, so links and styling are not kept.
        binding.ascottMailingtermstext.setText(Html.fromHtml(SharedPreferencesHelper.getInstance(this.requireActivity()).getString("MarketingConsentForBookAsGuestCase"), Html.FROM_HTML_MODE_COMPACT).toString(), TextView.BufferType.NORMAL)
        binding.ascottMailingtermstext.setTextColor( AppCompatResources.getColorStateList(
            requireActivity(),
            R.color.asr_black
        )
        )
    }

    private fun getMarketingConsent(memberId: String)
    {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // The observer is bound to the activity's lifecycle, not this fragment's view.
        nativebookingviewmodel.fetchMarketConsent(memberId).observe(requireActivity()) { response ->
            if (response?.data != null) {
                when (response) {
                    is NetworkResult.Success -> {
                        AsrProgressIndicator.dialogDismiss()
                        val gson = Gson()
                        // The payload is re-parsed from its string form into the typed consent
                        // response.
                        val marketingResponse: MarketingConsentResponse =
                            gson.fromJson(
                                response.data!!.toString(),
                                MarketingConsentResponse::class.java
                            )
                        val json = gson.toJson(marketingResponse)
                        ASRLoger.writeLine(Log.INFO, "InterestPreference ---", json)
                        SharedPreferencesHelper.getInstance(
                            requireContext()
                        ).saveString(
                            "MarketingConsentForLoginOrJoinAndBookCase",
                            marketingResponse.content.marketingConsentForLoginOrJoinAndBookCase
                        )
                        SharedPreferencesHelper.getInstance(
                            requireContext()
                        ).saveString(
                            "MarketingConsentForBookAsGuestCase",
                            marketingResponse.content.marketingConsentForBookAsGuestCase
                        )
                    }
                    is NetworkResult.Error -> {
                        ASRLoger.writeError(response.message.toString())
                    }
                    is NetworkResult.Loading -> {
                        ASRLoger.writeLine(Log.INFO, "Loading", "")
                    }
                    else -> {}
                }
            }
            else
            {
                AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    private fun openDataProtection() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // Every emission dismisses the indicator and opens the sheet; a null reply leaves the
        // earlier protection content in place.
        nativebookingviewmodel.personalDataProtection.observe(requireActivity()) { response ->
            AsrProgressIndicator.dialogDismiss()
            response?.let {
                nativebookingviewmodel.dataProtectionContent = response.content
            }
            (requireActivity() as MainActivity).addFragment(
                NativeBookingDataProtectionBottomSheet.newInstance(
                    this
                )
            )
        }
    }
    /**
     * Without optional card payment, the button needs a given name and surname, a non-blank card
     * code (unless the rate is fully redeemed), the terms box ticked, no voucher or room error,
     * and no visible payment error.
     */
    private fun enablePaymentButton() {
        if(!nativebookingviewmodel.getApartmentInfoModel().isCCOptionalPayment) {
            val guestInfo = nativebookingviewmodel.paymentInfoViewModel.guestInformation
            if (guestInfo != null && !guestInfo.givenName.isNullOrEmpty() && !guestInfo.surname.isNullOrEmpty()) {
                val cardInfo = nativebookingviewmodel.paymentInfoViewModel.cardInformation
                // Trimming makes a whitespace-only card code count as empty.
                val cardCode = cardInfo?.cardCode?.trim()
                if (!cardCode.isNullOrEmpty() || isRateFullyRedeemed) {
                    if (binding.termscheckbox.isChecked && !isMinimumSpendVoucherError && !isRoomError && binding.CheckPaymentErrorTV.visibility != View.VISIBLE) //view for error
                    {

                        binding.MakePaymentBtn.isEnabled = true
                        // The early return keeps the final assignment below from overriding this,
                        // since that expression is false whenever card payment is not optional.
                        return
                    }
                }
            }
        }
        // With optional card payment, the card code is not checked; every other condition still
        // applies. For any path not returning above, this yields false when card payment is
        // required.
        binding.MakePaymentBtn.isEnabled = nativebookingviewmodel.getApartmentInfoModel().isCCOptionalPayment && (nativebookingviewmodel.paymentInfoViewModel.guestInformation != null  && !nativebookingviewmodel.paymentInfoViewModel.guestInformation!!.givenName.isNullOrEmpty() && !nativebookingviewmodel.paymentInfoViewModel.guestInformation!!.surname.isNullOrEmpty())&& binding.termscheckbox.isChecked && !isMinimumSpendVoucherError && !isRoomError && binding.CheckPaymentErrorTV.visibility != View.VISIBLE
    }
    private fun setConsentLayoutVisibility() {
        // The mailing consent block is hidden when the member offers preference is set; otherwise
        // the cached consent text is shown.
        if (Utility.getMemberOffersPreferences()) {
            binding.MailingTNCLayout.visibility = View.GONE
            binding.MoreDetailsTV.visibility = View.GONE
        } else {
            binding.MailingTNCLayout.visibility = View.VISIBLE
            binding.MoreDetailsTV.visibility = View.VISIBLE
            binding.ascottMailingtermstext.setText(
                Html.fromHtml(
                    SharedPreferencesHelper.getInstance(this.requireActivity()).getString(
                        "Market_consent"
                    ),
                    Html.FROM_HTML_MODE_COMPACT
                )
                    .toString(),
                TextView.BufferType.NORMAL
            )
            binding.ascottMailingtermstext.setTextColor(
                AppCompatResources.getColorStateList(
                    requireActivity(),
                    R.color.asr_black
                )
            )
        }
    }
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Leaving without confirming rolls back the addon state. The apartment list is reloaded only
     * when sign-in happened during this booking, whether or not it was confirmed.
     */
    override fun onDestroy() {
        super.onDestroy()
        isManageAddons=false
        if(listener!=null && !isConfirmButtonClicked)
        {
            listener!!.updateAddonFlag(false)
        }
        if(addonListener!=null && !isConfirmButtonClicked)
        {
            addonListener!!.refreshAddOnsSelectionData()
        }
        if(roomListingListener!=null)
        {
            if(nativebookingviewmodel.isSignInDoneAtNativeBooking) {
                roomListingListener!!.CallApartmentApi()
            }
        }
        (requireActivity() as MainActivity).hideBottomNavigation()
    }
    companion object {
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
