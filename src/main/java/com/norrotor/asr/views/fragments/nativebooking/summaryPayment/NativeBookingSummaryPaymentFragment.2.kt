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

    private fun initData() {
        // The dashboard model is scoped to this fragment, while the booking model is scoped to the
        // activity so other booking screens share it.
        dashboardDBViewModel = ViewModelProvider(this).get(DashboardDBViewModel::class.java)
        nativebookingviewmodel =
            ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        // The booking view model is shared across the activity, so guest and card details are
        // reset here. Otherwise values from an earlier pass through this screen would carry into
        // this one.
        nativebookingviewmodel.paymentInfoViewModel.guestInformation = GuestInformation()
        nativebookingviewmodel.paymentInfoViewModel.cardInformation = null

        accountViewModel = AccountPageDataViewModel()
        setVoucherAndAsrPointsResultListner()
        setUpdateGuestListener()

        // Only the first property of the search result is used. This is null if the response or
        // list is null, and get(0) throws on an empty list.
        selectedProperty = nativebookingviewmodel.apartmentInfoModel.bookingSearchResultResponse
            ?.propertyList?.get(0)

        binding.topbar.titleText.text =
            getString(R.string.NB_Summary_Payment_title)

        // Going through the dispatcher lets any registered back callbacks run, as the system back
        // button does.
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.EditimageView.setOnClickListener {
            onEditClick()
        }

        binding.MakePaymentBtn.setOnClickListener {
            onMakeButtonClick()
        }
        binding.ManageAddsOnTV.setOnClickListener {

            // This marks that the add-ons screen was opened from this summary; initData clears it.
            isManageAddons = true
            (requireActivity() as MainActivity).addFragment(
                NativeBookingRoomAddonsFragment.newInstance(
                    true,
                    this,
                    roomListingListener
                )
            )
        }
        binding.GuestDetailsRelLayout.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingGuestDetailsFragment()
            )
        }
        binding.roomRatePlanNextBtn.setOnClickListener {
            val fragment = NativeBookingEditRoomFragment.newInstance(nativebookingviewmodel)
            (activity as MainActivity).addFragment(fragment)
        }
        binding.SpecialReqRelLayout.setOnClickListener {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingSpecialRequestFragment.newInstance(this)
            )
        }

        binding.ViewBreakdownTV.setOnClickListener {
           // This uses the default argument of callPriceDistributionAPI.
           callPriceDistributionAPI()
        }

        binding.EditPointsTV.setOnClickListener {
            // The order matters. An exceeded voucher is checked before a minimum-spend error, and
            // only when neither applies does the redeem layout open.
            val (title, message) = when {
                voucherCondition == nativebookingviewmodel.voucherInfoModel?.voucherExceed ->
                    getString(R.string.NB_Voucher_Amount_Exceeded_popup_title) to getString(R.string.NB_Voucher_Amount_Exceeded_popup_desc)

                nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null &&
                        nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.isVocherError == true ->
                    getString(R.string.NB_Minimum_Spend_error_popup_title) to getString(R.string.NB_Minimum_Spend_error_popup_desc)

                else -> {
                    setBundleAndOpenRedeemLayout()
                    "" to ""  // No dialog to show
                }
            }

            // An empty title means the else branch already opened the redeem layout, so no dialog
            // is shown.
            if (title.isNotEmpty()) {
                DialogPositiveNegative(requireActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButtonText(getString(R.string.Go_green_ok))
                    .setNegativeButtonVisibility(View.GONE)
                    .addPositiveCallback {}
                    .addNegativeCallback {}
                    .show()
            }
        }
        binding.RemoveVoucherTV.setOnClickListener {
            // Removing needs a selected voucher that carries a programme code. Otherwise the tap
            // opens the voucher picker instead.
            if (nativebookingviewmodel.voucherInfoModel?.selectedVoucher != null &&
                nativebookingviewmodel.voucherInfoModel?.selectedVoucher?.voucherProgrammeCode != null)
                removeVoucherWithConformation() else openVoucherLayout()

        }
        binding.SelectedPropertyNameTV.text = selectedProperty?.propertyName
        binding.SelectionDataNightvalue.text = nativebookingviewmodel.paymentSummaryDateFormat

        currency = Utility.getUserPreferenceCurrency()

        addRoomRateSection()
        guestDetailsSection()
        if (isRoomError)
            binding.TopBubbleMessage.visibility = View.VISIBLE
        else
            binding.TopBubbleMessage.visibility = View.GONE

        if (isAddOnsAvailable) {
            binding.AddOnsLayout.visibility = View.VISIBLE
            addOnsSection()
        } else
            binding.AddOnsLayout.visibility = View.GONE

        // The points text is trimmed before formatting and the formatted result is trimmed again
        // before it fills the placeholder.
        binding.ASRPointsTV.text = ASRApplication.applicationContext()
            .getString(R.string.NB_Payment_summary_page_Redeemable_ASR_Points).format(
                nativebookingviewmodel.getFormattedPointsString(
                    nativebookingviewmodel.paymentInfoViewModel.totalMemberDashboardPoints.trim()
                ).trim()
            )

        // The preferred-currency block shows only when the user's currency differs from the
        // property's currency.
        if (Utility.getUserPreferenceCurrency() == nativebookingviewmodel.propertyCurrencyCode) {
            binding.PreferredCurrencyLayout.visibility = View.GONE
            binding.alternativetext.visibility = View.GONE
        } else {
            binding.PreferredCurrencyLayout.visibility = View.VISIBLE
            binding.alternativetext.visibility = View.VISIBLE
        }

        totalChargesSection()

        // Guests never see vouchers or points and get the guest marketing consent. Members go
        // through setConsentLayoutVisibility instead.
        if (nativebookingviewmodel.loginType == Configurations.LoginType.GuestLogin) {
            binding.VoucherLayout.visibility = View.GONE
            binding.VoucherParentLinearLayout.visibility = View.GONE
            binding.PointsParentLinearLayout.visibility = View.GONE
            binding.PointTopDividerLine.visibility = View.GONE
            binding.voucherLayouttopDividerLine.visibility = View.GONE
            setMarketingConsentForGuest()
        } else {

            // When every selected rate is NPNB, vouchers and points are hidden even for logged-in
            // members.
            if (nativebookingviewmodel.apartmentInfoModel.isAllSelectedRatesNPNB) {
                binding.VoucherLayout.visibility = View.GONE
                binding.VoucherParentLinearLayout.visibility = View.GONE
                binding.PointsParentLinearLayout.visibility = View.GONE
                binding.PointTopDividerLine.visibility = View.GONE
            } else {
                binding.VoucherLayout.visibility = View.VISIBLE
                binding.VoucherParentLinearLayout.visibility = View.VISIBLE
                binding.PointsParentLinearLayout.visibility = View.VISIBLE
                binding.PointTopDividerLine.visibility = View.VISIBLE
            }

            // This runs after the voucher, points and add-ons visibilities are settled, because it
            // reads them. It overrides the PointTopDividerLine value set just above.
            if ((binding.AddOnsLayout.visibility == View.VISIBLE || binding.VoucherParentLinearLayout.visibility == View.VISIBLE)
                && binding.PointsParentLinearLayout.visibility == View.VISIBLE
            ) {
                binding.PointTopDividerLine.visibility = View.VISIBLE
            } else {
                binding.PointTopDividerLine.visibility = View.GONE
            }


            // Show the voucherLayouttopDividerLine if Addons and Voucher are both visible
            if (binding.AddOnsLayout.visibility == View.VISIBLE && binding.VoucherLayout.visibility == View.VISIBLE) {
                binding.voucherLayouttopDividerLine.visibility = View.VISIBLE
            } else {
                binding.voucherLayouttopDividerLine.visibility = View.GONE
            }


            setConsentLayoutVisibility()
        }

        binding.termscheckbox.isClickable = true
        binding.termscheckbox.isEnabled = true
        binding.termscheckbox.setOnCheckedChangeListener { _, _ ->
            enablePaymentButton()
        }

        val readAndAgree = getString(R.string.NB_Summary_Payment_PDPA_read_and_agree)
        val highlightedText = getString(R.string.NB_Summary_Payment_PDPA_highlight_text)

        val builder = SpannableStringBuilder()

        val fullText = SpannableString(readAndAgree)
        val firstTextColor = Color.parseColor("#C10327")
        // Only the first character of the read-and-agree text takes the first colour. The rest
        // keeps the view's default colour.
        fullText.setSpan(ForegroundColorSpan(firstTextColor), 0, 1, 0)
        builder.append(fullText)

        builder.append(" ")

        val highlightSpannable = SpannableString(highlightedText)
        val highlightColor = Color.parseColor("#87674F")
        highlightSpannable.setSpan(
            ForegroundColorSpan(highlightColor),
            0, highlightSpannable.length, 0
        )

        builder.append(highlightSpannable)

        // SPANNABLE keeps the colour spans from the builder on the view.
        binding.agreementconsenttv.setText(builder, TextView.BufferType.SPANNABLE)
        binding.agreementconsenttv.setOnClickListener {
            openDataProtection()
        }
        binding.MoreDetailsTV.setOnClickListener {
            // isTextCollapsed true means the text is clipped to three lines, so a tap expands it
            // to unlimited lines and shows the up arrow.
            if (isTextCollapsed) {
                isTextCollapsed = false
                binding.ascottMailingtermstext.setMaxLines(Integer.MAX_VALUE)
                binding.MoreDetailsTV.text =
                    getString(R.string.NB_Property_Details_less_details)
                binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.buy_voucher_drop_up_arrow
                    ),
                    null
                )
            } else {
                isTextCollapsed = true
                binding.ascottMailingtermstext.setMaxLines(3)
                binding.MoreDetailsTV.text =
                    getString(R.string.NB_Property_Details_more_details)
                binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.buy_voucher_drop_down_arrow
                    ),
                    null
                )
            }

        }
        // The view model stores the checkbox's current checked state on every change.
        binding.Mailingagreecheckbox.setOnCheckedChangeListener { compoundButton, b ->
            nativebookingviewmodel.setILikeToJoinMailTnC(binding.Mailingagreecheckbox.isChecked)
        }
        // This reads MailingTNCLayout visibility only after the guest or member consent setup
        // above has run. Moving it earlier would test a stale visibility.
        if (binding.MailingTNCLayout.visibility == View.VISIBLE) {
            // Posting defers the line count until after layout. Before the text is laid out,
            // lineCount is 0, so the three-line check would never show the toggle.
            binding.ascottMailingtermstext.post {
                // 3 line mail read more and less
                if (binding.ascottMailingtermstext.lineCount > 3) {
                    binding.MoreDetailsTV.visibility = View.VISIBLE
                    isTextCollapsed = true
                    binding.ascottMailingtermstext.setMaxLines(3)
                    binding.ascottMailingtermstext.setEllipsize(TextUtils.TruncateAt.END)
                    binding.MoreDetailsTV.text =
                        getString(R.string.NB_Property_Details_more_details)
                    binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        AppCompatResources.getDrawable(
                            requireActivity(),
                            R.drawable.buy_voucher_drop_down_arrow
                        ),
                        null
                    )
                } else {
                    binding.MoreDetailsTV.visibility = View.GONE
                }
            }
        }

        // This clears the flag that the Manage Add-ons tap sets before opening the add-ons screen.
        isManageAddons = false
        // This is called once the checkbox and visibility state is set, and again on every terms
        // checkbox change.
        enablePaymentButton()
        binding.PaymentMethodRelLayout.setOnClickListener {
            goToPaymentMethodScreen()
        }

    }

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
