/*
 * Shows the booking confirmation by reading data that earlier booking screens stored in an
 * activity-scoped NativeBookingViewModel. onCreateView gets that shared view model, takes the
 * first property from the search result and may start the in-app review prompt. It then calls
 * initializeView to wire the click handlers and initializeData to fill the labels and pick one of
 * four payment layouts. The buttons add the stay to a calendar app, expand or collapse the
 * special-request text, or go back to the booking tab, and logging breadcrumbs go out on the way.
 * onDestroy resets the shared booking state and removes the flow's earlier fragments, but only if
 * the view model was set in onCreateView.
 */
package com.norrotor.asr.views.fragments.nativebooking.confirmation

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingSummaryChargesAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingConfirmationScreenBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.InAppRatingReviewDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingRoomAddonsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingManageReservationFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingSummaryPaymentFragment
import com.norrotor.asr.views.fragments.offer.LearnMoreFragment
import com.norrotor.asr.views.fragments.voucher.VoucherDetailFragment
import com.norrotor.asr.views.fragments.voucher.VoucherFragment
import java.util.Calendar

/**
 * Fragment for the last step of the booking flow; all of its content comes from the shared view
 * model, not from arguments.
 */
class NativeBookingConfirmationScreen : ASRBaseFragment() {
    lateinit var binding: NativeBookingConfirmationScreenBinding
    /**
     * Checked in onCreateView before it inflates and binds the layout.
     */
    private var mView : View? = null
    /**
     * Activity-scoped, so it holds what earlier booking fragments stored; it is assigned only in
     * onCreateView, which is why onDestroy checks isInitialized before using it.
     */
    private lateinit var nativeBookingViewModel: NativeBookingViewModel
    /**
     * First entry of the search result's property list; it stays null when any link in that chain
     * is null, and then the hotel labels and calendar title are set from null.
     */
    var selectedProperty: BookingPropertyList? = null
    /**
     * True while the special-request text is clipped to two lines. It starts false and is set to
     * true only once the post in initializeData finds more than two lines.
     */
    private var isTextCollapsed: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate runs.
        setScreenName(NativeBookingConfirmationScreen::class.simpleName)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (mView == null) {
            // Inflate the layout for this fragment
            binding = NativeBookingConfirmationScreenBinding.inflate(inflater, container, false)
            // ViewModelProvider with the activity as owner returns the same instance the earlier
            // booking fragments used, so the values read below are theirs.
            nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
            // Expects at least one property when the list exists, because get(0) on an empty list
            // throws.
            selectedProperty = nativeBookingViewModel.apartmentInfoModel?.bookingSearchResultResponse?.propertyList?.get(0)

            //---trigger app review for non edited the initial booking---
            val confirmationNo = nativeBookingViewModel.modifyReservation?.confirmationNo
            // An empty or missing confirmation number on modifyReservation marks a new booking
            // rather than an edited one, and only that case may show the review prompt.
            when (confirmationNo.isNullOrEmpty()){
                true -> {
                    // Falls back to "0" when the app review config is missing. The value must be
                    // numeric, since toInt throws on anything else.
                    val bookingFeedback = AppConfigSingleton.getInstance().config.appReview?.bookingFeedback ?: "0"
                    if (InAppRatingReviewDialog.isDisplayFeedbackDialog(bookingFeedback.toInt(), requireActivity())) {
                        // Uses the confirmation number of the first selected room only. No dialog
                        // appears if that number is null, and first() needs a non-empty list.
                        nativeBookingViewModel.apartmentInfoModel?.displaySelectedRoomsList?.first()?.second?.let {
                            it.confirmationNumber?.let { confirmationNumber ->
                                InAppRatingReviewDialog.inAppRatingDialog(
                                    requireActivity(), confirmationNumber
                                )
                            }
                        }
                    }
                }
                false -> {}
            }
            // Set before the views are wired, so the view model records that this screen was
            // reached.
            nativeBookingViewModel.isuserReachedToConfirmationNativeBooking = true
            // initializeView runs before initializeData, because initializeData may hide
            // MoreDetailsTV, which already has its listener.
            initializeView()
            initializeData()
        }

        // Returns the root of the binding created above.
        return binding.root
    }

    /**
     * Attaches the click handlers and configures the static parts of the layout. It reads
     * selectedProperty, so it must run after that field is set.
     */
    private fun initializeView(){
        binding.okbutton.setOnClickListener { backToHomeButtonClick() }
        // Nested scrolling is turned off so the charges list scrolls with the page rather than on
        // its own.
        binding.summarychargesRecyclerView.setNestedScrollingEnabled(false)
        binding.summarychargesRecyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

        binding.addtocalenderrel.setClickable(true)
        binding.addtocalenderrel.setOnClickListener {
            addToCalenderLayoutClick()
        }
        binding.MoreDetailsTV.setOnClickListener { moreDetailsExpandCollapse() }

        // The explore link appears only when tripStatus is true. A null city becomes the text
        // "null" in the title and in the string passed to exploreActivities.
        if (nativeBookingViewModel.tripStatus) {
            binding.textExploreActivity.text=String.format(resources.getString(R.string.explore_title),selectedProperty?.city)
            binding.textExploreActivity.setOnClickListener {
                (requireActivity() as MainActivity).exploreActivities(selectedProperty?.countryName.toString(),selectedProperty?.city.toString())
            }
        } else {
            binding.textExploreActivity.visibility = View.GONE
        }

    }

    /**
     * Copies the booking, guest and payment values into the layout, then picks the amount rows and
     * payment section from the apartment flags.
     */
    private fun initializeData() {
        binding.confirmationemailtext.setText(nativeBookingViewModel.paymentInfoViewModel.confirmationEmailMsg)
        binding.hotelnametext.setText(selectedProperty?.propertyName)
        binding.hoteladdresstext.setText(selectedProperty?.address)
        binding.hotelphonetext.setText(selectedProperty?.phone)

        binding.chekinvalue.setText(nativeBookingViewModel.paymentInfoViewModel.displayCheckInDate)
        binding.chekoutvalue.setText(nativeBookingViewModel.paymentInfoViewModel.displayCheckOutDate)
        // Given name and surname are joined with a space; a missing part shows as the word null.
        binding.guestnamevalue.setText(nativeBookingViewModel.paymentInfoViewModel.guestInformation?.givenName + " " + nativeBookingViewModel.paymentInfoViewModel.guestInformation?.surname)

        // All four amount fields are cleared first. A field that the chosen payment branch below
        // does not set stays empty.
        binding.totalchargesvalue.setText("")
        binding.amountpaidvalue.setText("")
        binding.outstandingvalue.setText("")
        binding.preffcurrvalue.setText("")

        // An empty special request shows a placeholder and hides the toggle. A non-empty one keeps
        // the toggle until the post below checks the line count.
        val count = nativeBookingViewModel.paymentInfoViewModel.specialRequestComments.length
        if (count > 0) {
            binding.specialrequestvalue.setText(nativeBookingViewModel.paymentInfoViewModel.specialRequestComments)
        } else {
            binding.specialrequestvalue.setText(getString(R.string.NB_Confirmation_no_special_request))
            binding.MoreDetailsTV.visibility = View.GONE
        }
        // Posted so it runs after layout, when lineCount reflects the real wrapping. Example: four
        // wrapped lines are clipped to two and show the toggle, while one line hides it.
        binding.specialrequestvalue.post {
            if (binding.specialrequestvalue.lineCount > 2) {
                binding.MoreDetailsTV.visibility = View.VISIBLE
                isTextCollapsed = true
                binding.specialrequestvalue.maxLines = 2

                binding.MoreDetailsTV.setText(getString(R.string.NB_Property_Details_guest_reviews_more_details))
                val dropDown = AppCompatResources.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow)
                binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, dropDown, null)
            } else {
                binding.MoreDetailsTV.visibility = View.GONE
            }
        }

        binding.paymentinfolabeltext.setText(getString(R.string.NB_Confirmation_payment_information))
        // Nothing below runs when there is no card information, so the card labels and image keep
        // their layout defaults.
        nativeBookingViewModel.paymentInfoViewModel.cardInformation?.let {
            // An alternative payment option with no card number hides the holder name and shows
            // the card code in place of the masked number.
            if (it.otherPaymentOption && it.cardNumber.isEmpty()) {
                binding.personlabel.visibility = View.GONE
                binding.cardendinglabel.text = it.cardCode
            } else {
                binding.personlabel.text = it.cardHolderName
                binding.cardendinglabel.text = String.format(getString(R.string.NB_Confirmation_card_ending_with),it.creditCardDisplayName)
            }
            setCardTypeImageView(it.cardCode)
        }
        binding.okbutton.text = getString(R.string.NB_Confirmation_back_to_home)

        val currentLanguage = Utility.getUserPreferenceLanguage()
        // The preferred-currency rows are hidden only when the user's preferred language string
        // equals the property currency code; otherwise they are shown.
        if (currentLanguage == nativeBookingViewModel.propertyCurrencyCode) {
            binding.PreferrencedCurrencyLayout.visibility = View.GONE
            binding.alternatecurrlabeltext.visibility = View.GONE
        } else {
            binding.PreferrencedCurrencyLayout.visibility = View.VISIBLE
            binding.alternatecurrlabeltext.visibility = View.VISIBLE
        }


        val paymentInfoViewModel = nativeBookingViewModel.paymentInfoViewModel
        val apartmentInfoModel = nativeBookingViewModel.apartmentInfoModel

        // The four payment branches are checked in order and the first match wins, so a
        // CC-optional booking never reaches the prepaid checks. If no branch matches, the amounts
        // stay empty and the payment layouts keep their layout defaults.
        if ( apartmentInfoModel.isCCOptionalPayment == true) {
            binding.totalchargesrel.visibility = View.GONE
            binding.outstandingvalue.setText(nativeBookingViewModel.getAmountStringWithPropertyCurrency(paymentInfoViewModel.outstandingAmountPropertyCurrency))
            binding.preffcurrvalue.setText(nativeBookingViewModel.getAmountStringWithUserCurrency(paymentInfoViewModel.outstandingAmountPrefCurrency))
            // This is an exact string comparison, so only "0" hides the payment section; "0.00"
            // would keep it visible.
            if ( paymentInfoViewModel.outstandingAmountPropertyCurrency == "0") {
                binding.PaymentinfoParentLayout.visibility = View.GONE
            } else {
                binding.PaymentinfoParentLayout.visibility = View.VISIBLE
                // The card block shows only when card details were entered.
                if(paymentInfoViewModel.cardInformation != null) {
                    binding.CardInfoRelLayout.visibility = View.VISIBLE
                } else {
                    binding.CardInfoRelLayout.visibility = View.GONE
                }
            }
            binding.paymentinfodesctext.setText(apartmentInfoModel.displayCcOptionalReservationMessage)
        } else if  (apartmentInfoModel.isRatePlanPaymentTypePrepaid && apartmentInfoModel.isCCGuaranteeRateExists == true) {
            binding.totalchargesrel.visibility = View.VISIBLE
            binding.TCAmountPaidLayout.visibility = View.VISIBLE
            binding.totalchargesvalue.setText(nativeBookingViewModel.getAmountStringWithPropertyCurrency(paymentInfoViewModel.totalPropertyCurrencyAmount))
            binding.amountpaidvalue.setText(nativeBookingViewModel.getAmountStringWithPropertyCurrency(paymentInfoViewModel.totalPayableAmountPropertyCurrency))
            binding.outstandingvalue.setText(nativeBookingViewModel.getAmountStringWithPropertyCurrency(paymentInfoViewModel.outstandingAmountPropertyCurrency))
            binding.preffcurrvalue.setText(nativeBookingViewModel.getAmountStringWithUserCurrency(paymentInfoViewModel.outstandingAmountPrefCurrency))
            binding.PaymentinfoParentLayout.visibility = View.GONE
        } else if  (apartmentInfoModel.isRatePlanPaymentTypePrepaid) {
            binding.totalchargesrel.visibility = View.VISIBLE
            binding.TCAmountPaidLayout.visibility = View.GONE
            binding.totalchargesvalue.setText(nativeBookingViewModel.getAmountStringWithPropertyCurrency(paymentInfoViewModel.totalPropertyCurrencyAmount))
            binding.outstandinglabeltext.setText(getString(R.string.NB_Confirmation_amount_paid_incl_tax))
            binding.outstandingvalue.setText(nativeBookingViewModel.getAmountStringWithPropertyCurrency(paymentInfoViewModel.totalPayableAmountPropertyCurrency))
            binding.preffcurrvalue.setText(nativeBookingViewModel.getAmountStringWithUserCurrency(paymentInfoViewModel.totalPayablePrefCurrencyAmount))
            binding.PaymentinfoParentLayout.visibility = View.GONE
            binding.paymentinfodesctext.setText(getString(R.string.NB_Confirmation_pre_paid_CC_guarantee_payment_description))
        } else if   (apartmentInfoModel.isCCGuaranteeRateExists == true) {
            binding.totalchargesrel.visibility = View.GONE
            binding.outstandingvalue.setText(nativeBookingViewModel.getAmountStringWithPropertyCurrency(paymentInfoViewModel.outstandingAmountPropertyCurrency))
            binding.preffcurrvalue.setText(nativeBookingViewModel.getAmountStringWithUserCurrency(paymentInfoViewModel.outstandingAmountPrefCurrency))
            if (paymentInfoViewModel.outstandingAmountPropertyCurrency == "0") {
                binding.PaymentinfoParentLayout.visibility = View.GONE
            }
            binding.paymentinfodesctext.setText(getString(R.string.NB_Confirmation_CC_guarantee_payment_description))
        }
        val earnedPointsLength = nativeBookingViewModel.paymentInfoViewModel.displayTotalEarnedPoints?.length
        // displayTotalEarnedPoints must not be null here, because the !! throws; an empty string
        // hides the earnings banner.
        if (earnedPointsLength!! > 0) {
            binding.earninglabelbackground.visibility = View.VISIBLE
            binding.earninglabeltext.setText(nativeBookingViewModel.paymentInfoViewModel.displayTotalEarnedPoints)
        } else {
            binding.earninglabelbackground.visibility = View.GONE
        }

        val displayRooms = nativeBookingViewModel.apartmentInfoModel?.displaySelectedRoomsList

        displayRooms?.let {
            // The adapter gets the selected rooms and the view model, and the summary list shows
            // nothing when the room list is null.
            val adapter = NativeBookingSummaryChargesAdapter(requireContext(), it, nativeBookingViewModel)
            binding.summarychargesRecyclerView.setAdapter(adapter)
        }
    }

    /**
     * Opens the device calendar's insert screen prefilled with the stay, and logs a breadcrumb
     * first.
     */
    private fun addToCalenderLayoutClick() {
        val startTime = Calendar.getInstance()
        // The check-in and check-out Date values come from paymentInfoViewModel and are copied
        // into Calendar objects so the times in milliseconds can be read.
        val beginTime = nativeBookingViewModel.paymentInfoViewModel.getCheckInDate(nativeBookingViewModel)
        startTime.time = beginTime

        val endTime = Calendar.getInstance()
        val endingTime = nativeBookingViewModel.paymentInfoViewModel.getCheckOutDate(nativeBookingViewModel)
        endTime.time = endingTime

        val breadcrumbsParam = hashMapOf(
                "memberId" to UserInfoSingleTon.info.profile.memberId.toString(),
                "startDate" to beginTime.toString(),
                "endDate" to endingTime.toString()
        )
        AsrNewRelicEvent.traceBreadCrumb("Tapped on Add Event to Calender button on NativeBookingConfirmationScreen", breadcrumbsParam)

        // A timed event, not an all-day one, running from check-in to check-out and titled with
        // the property name.
        val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.timeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis)
                .putExtra(CalendarContract.Events.TITLE, selectedProperty?.propertyName)

        // resolveActivity returns null when no installed app handles the insert. A toast is shown
        // then instead of calling startActivity, which would throw ActivityNotFoundException.
        val calendarActivity: ComponentName? = activity?.packageManager?.let { intent.resolveActivity(it) }
        if (calendarActivity != null) {
            startActivity(intent)
        } else {
            Toast.makeText(activity, "No calendar app available", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Switches the special-request text between two lines and unlimited lines. The label and arrow
     * are swapped to match, and isTextCollapsed is flipped.
     */
    private fun moreDetailsExpandCollapse() {
        if(isTextCollapsed == true) {
            isTextCollapsed = false
            binding.specialrequestvalue.maxLines = Int.MAX_VALUE
            binding.MoreDetailsTV.setText(getString(R.string.NB_Property_Details_less_details))
            val dropUp = AppCompatResources.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_up_arrow)
            binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, dropUp, null)
        } else {
            isTextCollapsed = true
            binding.specialrequestvalue.maxLines = 2
            binding.MoreDetailsTV.setText(getString(R.string.NB_Property_Details_guest_reviews_more_details))
            val dropDown = AppCompatResources.getDrawable(requireActivity(), R.drawable.buy_voucher_drop_down_arrow)
            binding.MoreDetailsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, dropDown, null)
        }

    }

    /**
     * Maps the card code to a brand icon after lowercasing it. Example: "American Express" and
     * "AmericanExpress" both give the Amex icon, while an unknown code such as "Discover" gives
     * the generic card icon.
     */
    private fun setCardTypeImageView(ccType: String) {
        val cardType = ccType.lowercase()

        val drawable = when (cardType) {
            "visa" -> R.drawable.icon_visa_card
            "mastercard" -> R.drawable.icon_master_card
            "american express", "americanexpress" -> R.drawable.icon_amex_card
            "union pay" -> R.drawable.icon_unionpay_card
            "diners club" -> R.drawable.icon_dinnersclub_card
            "jcb" -> R.drawable.icon_jcb_card
            "others" -> R.drawable.icon_credit_card
            else -> R.drawable.icon_credit_card
        }

        binding.cardimage.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), drawable))
    }

    /**
     * Logs one breadcrumb per selected room and then leaves the flow.
     */
    private fun backToHomeButtonClick() {
        val displayRooms = nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList
        if (!displayRooms.isNullOrEmpty()){
            displayRooms.forEach { selectedRoom ->
                val totalCharges = nativeBookingViewModel.getAmountStringWithPropertyCurrency(nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount)
                val breadcrumbsParam = hashMapOf(
                        "memberId"             to (UserInfoSingleTon.info.profile.memberId ?: ""),
                        "propertyName"         to (selectedProperty?.propertyName ?: ""),
                        "propertyAddress"      to (selectedProperty?.address ?: ""),
                        "contactNumber"        to (selectedProperty?.phone ?: ""),
                        "checkInDate"          to nativeBookingViewModel.paymentInfoViewModel.displayCheckInDate,
                        "checkOutDate"         to nativeBookingViewModel.paymentInfoViewModel.displayCheckOutDate,
                        "guestName"            to (binding.guestnamevalue.text ?: "").toString(),
                        "confirmationNumber"   to (selectedRoom.second.confirmationNumber ?: ""),
                        "roomType"             to (selectedRoom.second.ratePlanName ?: ""),
                        "totalCharges"         to  totalCharges
                )
                AsrNewRelicEvent.traceBreadCrumb("Tapped on Back To Home button of NativeBookingConfirmationScreen", breadcrumbsParam)
            }
        }

        // When selectedTab is true a fresh BookFragment replaces the current one; otherwise the
        // activity switches to the book tab.
        if ((requireActivity() as MainActivity).selectedTab) {
            (requireActivity() as MainActivity).replaceFragment(BookFragment())
        } else {
            (requireActivity() as MainActivity).gotoBookTab()
        }

    }

    /**
     * Clears the booking state shared through the activity-scoped view model, so the next booking
     * starts empty.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Skipped when onCreateView never ran, because the lateinit view model would throw if
        // read.
        if (::nativeBookingViewModel.isInitialized) {
            nativeBookingViewModel.apartmentInfoModel.resetApartmentInfo()
            // A voucher applied during this booking is discarded along with the apartment data.
            nativeBookingViewModel.voucherInfoModel?.let {
                it.handleVoucherDiscarded(nativeBookingViewModel)
            }
            nativeBookingViewModel.isDefaultDatesChanged = false
            // Earlier screens of the flow are removed here so they are not on the back stack.
            removeFragmentFromStack()

            // A sign-in made during the booking is passed to the activity so it can update its UI.
            if (nativeBookingViewModel.isSignInDoneAtNativeBooking) {
                val activity: MainActivity = requireActivity() as MainActivity
                activity.UpdateUiAfterSignInPageDone()
            }
        }
    }

    /**
     * Chooses which earlier fragments to remove, based on whether the booking came from managing
     * an existing reservation.
     */
    private fun removeFragmentFromStack() {
        if (nativeBookingViewModel.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
            // Remove the reservation screens from the back stack
            activity?.supportFragmentManager?.fragments?.filter {
                // In the manage-reservation journey only the reservation screens are removed.
                it is NativeBookingManageReservationFragment
                        || it is UpcomingReservationDetailsFragment
            }?.forEachIndexed { _, fragment ->
                when(fragment) {
                    is NativeBookingManageReservationFragment -> {
                        val transaction = activity?.supportFragmentManager?.beginTransaction()
                        // The manage-reservation fragment is told about the confirmed modification
                        // before it is removed.
                        fragment.isFromModifyConfirmReservation()
                        transaction?.apply {
                            remove(fragment)
                            commit()
                        }
                        // Each removal is followed by one back stack pop, so the pops match the
                        // number of fragments removed.
                        activity?.supportFragmentManager?.popBackStack()
                    }

                    else -> {
                        activity?.supportFragmentManager?.beginTransaction()?.apply {
                            remove(fragment)
                            commit()
                        }
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }
        } else {
            removeFragmentFromStackNormalFlow()
        }
    }

    /**
     * Removes every fragment from the normal search and booking path that is still attached, with
     * one remove and one back stack pop for each.
     */
    private fun removeFragmentFromStackNormalFlow() {
        activity?.supportFragmentManager?.fragments?.filter {
            it is NativeBookingRoomsListingFragment
                    || it is BookingCalendarFragment
                    || it is NativeBookingSummaryPaymentFragment
                    || it is NativeBookingSearchDestinationFragment
                    || it is NativeBookingRoomAddonsFragment
                    || it is NativeBookingPropertyResultFragment
                    || it is VoucherDetailFragment
                    || it is VoucherFragment
                    || it is NativeBookingSearchListFragment
                    || it is LearnMoreFragment
        }?.forEachIndexed { _, fragment ->
            when(fragment) {
                else -> {
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        remove(fragment)
                        commit()
                    }
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }
    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }
}
