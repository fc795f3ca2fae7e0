/*
 * Shows one booked stay for managing and lets the user cancel or modify it. newInstance hands over
 * the reservation, the property details and the ManageReservationOutput. onViewCreated takes the
 * activity-scoped ManageReservationViewModel and NativeBookingViewModel, then
 * callManageReservation folds the add-ons, stores the output in the view model and binds every
 * section. Cancelling runs a policy popup, optional voucher popups and the view model's cancel
 * call, then replaces this screen with a confirmation screen. Modifying loads the search list for
 * the reservation's property, copies dates, codes, guest counts and voucher values into
 * NativeBookingViewModel and opens the search list screen.
 */
package com.norrotor.asr.views.fragments.nativebooking.managereservation

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.nativebooking.NativeBookingManageReservationAddOnsAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationVoucherPopUpResponse
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.offer.ParticipatingProperty
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationOutput
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.NativeBookingManageReservationFragmentBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.customviews.NativeBookingCancelBookingPopUp
import com.norrotor.asr.views.customviews.OnDialogListener
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class NativeBookingManageReservationFragment : ASRBaseFragment(), INativeBookingManageReservation {

    /**
     * Inflated once in onCreateView and kept for the fragment's lifetime, so every later method
     * writes straight to the same views through it.
     */
    lateinit var binding: NativeBookingManageReservationFragmentBinding
    /**
     * Holds the first inflated root. While it is set, onCreateView hands back the existing binding
     * instead of inflating again, so a fragment returning from the back stack keeps its views and
     * their text.
     */
    private var mView: View? = null
    /**
     * Time of the last accepted modify tap, in SystemClock.elapsedRealtime milliseconds. It starts
     * at 0, so the first tap always passes the one-second guard in modifyReservationClick.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set by newInstance or read back in onCreate; callManageReservation checks that it is set
     * before any view is bound, and cancellation and modification read its confirmation number,
     * property code and dates.
     */
    lateinit var reservations: Reservations
    /**
     * Supplies the address and the emergency contact number shown at the top of the screen.
     */
    lateinit var propertyDetails: PropertyDetails
    /**
     * The output handed in by newInstance. callManageReservation adds display add-on rows to it
     * and then places it in the view model, and most later reads go through the view model instead
     * of this field.
     */
    private var manageReservationOutput: ManageReservationOutput? = null
    private var manageReservationViewModel: ManageReservationViewModel? = null
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    lateinit var creditCardList: List<CreditCard>
    var lstSupportedCreditCards: ArrayList<CardSupported> = arrayListOf()
    /**
     * True while the cancellation policy is cut to two lines; moreDetailsExpandCollapse flips it,
     * and the More/Less label and arrow follow it.
     */
    private var isTextCollapsed = false
    /**
     * Row of displayAddOnOutputList last opened for editing. It is saved in onSaveInstanceState,
     * so updateAirportTransferDetails still writes to the right row after the system rebuilds the
     * fragment.
     */
    private var airportAddonPosition: Int = 0
    private var adapterAddOns: NativeBookingManageReservationAddOnsAdapter? = null
    /**
     * Last search list response from handleSearchListNavigation, passed on to
     * initializeModifyReservationData.
     */
    private var bookingSearchListResponse: BookingSearchListResponse? = null
    /**
     * Set through isFromModifyConfirmReservation; onDestroy then shows the bottom navigation that
     * onResume hid.
     */
    private var isFromModifyConfirmReservationFragment = false

    /**
     * OnCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // screenName is assigned before super.onCreate, so it is already in place while the base
        // fragment's onCreate runs.
        screenName = NativeBookingManageReservationFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // A screen rebuilt by the system reads back what newInstance kept in the arguments.
        if (!this::reservations.isInitialized && arguments != null) {
            reservations = getSerializable(RESERVATION, Reservations::class.java)
            propertyDetails = getSerializable(PROPERTY_DETAILS, PropertyDetails::class.java)
            // The output may be absent, so a safe cast leaves the field null instead of throwing.
            manageReservationOutput = arguments?.getSerializable(MANAGE_RESERVATION) as? ManageReservationOutput
        }
        // With no saved state, as on first creation, the edited row index falls back to 0.
        airportAddonPosition = savedInstanceState?.getInt(AIRPORT_ADDON_POSITION) ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the row index needs saving here; the reservation data comes back from the
        // arguments.
        outState.putInt(AIRPORT_ADDON_POSITION, airportAddonPosition)
    }

    /**
     * On View Created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models come from the activity's ViewModelProvider, so this fragment shares the
        // same instances with any other fragment of the activity that asks for them, and values
        // written here stay after this screen closes.
        manageReservationViewModel =
            ViewModelProvider(requireActivity())[ManageReservationViewModel::class.java]
        nativeBookingViewModel =
            ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]

        // Runs each time a view is created. Binding and listeners are set up again after a return
        // from the back stack, while the add-on merge is skipped once displayAddOnOutputList
        // exists.
        callManageReservation()
    }

    /**
     * On Create View
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The first call inflates and remembers the root; a later call for the same instance
        // returns the same binding, so data set by initializeData is still there.
        if (mView == null) {
            binding =
                NativeBookingManageReservationFragmentBinding.inflate(
                    inflater, container, false
                )
            mView = binding.root
        }
        return binding.root
    }

    /**
     * Call Manage Reservation
     */
    private fun callManageReservation() {
        // Add-ons that share a serviceInventoryCode (compared ignoring case) are folded into one
        // display row. Each repeat adds one to that row's quantity, for example "1" becomes "2",
        // and rescales its before-tax and after-tax amounts by the new quantity. The merge writes
        // into displayAddOnOutputList, so it runs only while that list is still unset for this
        // output.
        if (manageReservationOutput?.addOns != null && manageReservationOutput?.displayAddOnOutputList == null) {
            // Walks the raw add-ons in their original order, so the first entry of each code
            // becomes that row's template.
            for (addOn in manageReservationOutput?.addOns!!) {
                if (manageReservationOutput?.displayAddOnOutputList == null) {
                    manageReservationOutput?.displayAddOnOutputList = mutableListOf()
                }

                // Looks for an existing display row with the same code, for example "AIRPORT"
                // matches "airport".
                val addonOutput =
                    manageReservationOutput?.displayAddOnOutputList?.firstOrNull {
                        it.serviceInventoryCode.equals(
                            addOn.serviceInventoryCode, ignoreCase = true
                        )
                    }

                if (addonOutput != null) {
                    addonOutput.quantity =
                        addonOutput.quantity?.let { it.toInt() + 1 }.toString()
                    addonOutput.addOnAmountAfterTax =
                        addOn.addOnAmountAfterTax?.times(
                            addonOutput.quantity!!.toInt()
                        )
                    addonOutput.addOnAmountBeforeTax =
                        addOn.addOnAmountBeforeTax?.times(
                            addonOutput.quantity!!.toInt()
                        )
                } else {
                    // A first-seen code is stored as the row returned by
                    // Utility.createCopyOfAddon, and later repeats of that code update this row;
                    // plus builds a new list that replaces the old one.
                    val copyaddon: ManageReservationAddonOutput = Utility.createCopyOfAddon(addOn)
                    manageReservationOutput?.displayAddOnOutputList = manageReservationOutput?.displayAddOnOutputList?.plus(copyaddon)
                }
            }

            // Every row gets its text from the view model's addOnDescription, then the rows are
            // ordered by serviceInventoryCode and made mutable again, so codes B, A, C show as A,
            // B, C.
            manageReservationOutput?.let {
                it.displayAddOnOutputList =
                    it.displayAddOnOutputList?.map { addonOutput ->
                        addonOutput.addOnDescription =
                            manageReservationViewModel?.addOnDescription(addonOutput)
                        addonOutput
                    }?.sortedBy { addonOutput -> addonOutput.serviceInventoryCode }?.toMutableList()
            }

            // The view model needs the output here because addOnDescription and later screens read
            // it through the view model.
            manageReservationViewModel?.manageReservationOutput = manageReservationOutput

            if (manageReservationOutput?.displayAddOnOutputList != null) {
                for (additionalServiceInfo in manageReservationOutput?.displayAddOnOutputList!!) {
                    // Rows with an arrival time keep only the second space-separated part: a value
                    // such as "day 10:30" splits into two parts and both time fields become
                    // "10:30", while a value with no space is kept whole.
                    if (!additionalServiceInfo.arrivalTime.isNullOrEmpty()) {
                        val date =
                            additionalServiceInfo.arrivalTime?.split(" ")
                        additionalServiceInfo.departureTime =
                            if ((date?.size ?: 0) > 1) date?.get(1) else date?.get(
                                0
                            )
                        additionalServiceInfo.arrivalTime =
                            if ((date?.size ?: 0) > 1) date?.get(1) else date?.get(
                                0
                            )
                    }
                }
            }
        }

        // Company representatives get both flags cleared, so initializeData hides the cancel and
        // modify labels for them whatever the server sent.
        if (UserInfoSingleTon.info.profile.isCompanyRepresentative) {
            manageReservationOutput?.isCancellable = false
            manageReservationOutput?.isModifiable = false
        }

        // Stored again outside the merge block, so the view model holds the output, with any
        // cleared flags, even when the merge was skipped on a later view creation.
        manageReservationViewModel?.manageReservationOutput = manageReservationOutput

        // reservations is assigned by newInstance, or read back from its arguments when the system
        // rebuilds this fragment. A fragment made any other way has the field unset, so the
        // screen shows an error and goes back instead of failing on first access.
        if (this::reservations.isInitialized) {
            // initializeView wires the click listeners and initializeData fills every section;
            // both rely on the binding made in onCreateView.
            initializeView()
            initializeData()
        } else {
            DialogGenericMessage(requireActivity()).setTitle(getString(R.string.Unexpected_error_popup_title))
                .setMessage(getString(R.string.Unexpected_error_popup_message))
                .setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback {
                    onBackClicked()
                }.show()
        }
    }

    /**
     * On Back Clicked
     */
    private fun onBackClicked() {
        // Acts only while the fragment is attached, since requireActivity would throw once it is
        // detached.
        if (activity != null) {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Initialize View
     */
    private fun initializeView() {
        // The back arrow in the top bar leaves through the activity's back dispatcher, the same
        // path as the system back key.
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            backClick()
        }
        binding.cancelreservationlabel.isClickable = true
        // Listeners are attached even if initializeData later hides these labels; a hidden label
        // simply cannot be tapped.
        binding.cancelreservationlabel.setOnClickListener {
            cancelReservationClick()
        }

        binding.modifyreservationlabel.isClickable = true
        binding.modifyreservationlabel.setOnClickListener { modifyReservationClick() }
    }

    private fun modifyReservationClick() {
        // Taps within 1000 ms of the last accepted one are dropped; a second tap 400 ms after the
        // first does nothing, and only an accepted tap moves mLastClickTime forward.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        // When a popup is needed, navigation waits for its OK button; otherwise only a
        // NativeBookingSearchListScreen answer navigates, so a response left at its defaults
        // leaves the screen as it is.
        val popUpResponse: ManageReservationVoucherPopUpResponse = showPopUpOnModifyReservationClick()
        if (popUpResponse.showPopup) {
            handlePopUpBeforeNavigation(popUpResponse)
        } else if (popUpResponse.navigationScreen == Configurations.NavigationScreen.NativeBookingSearchListScreen) {
            handleSearchListNavigation()
        }
    }

    private fun handlePopUpBeforeNavigation(popUpResponse: ManageReservationVoucherPopUpResponse) {
        // The OK button is the only way forward. It navigates only when the response also names
        // the search list screen, so a popup without a screen, such as the expired-voucher one,
        // just closes.
        DialogGenericMessage(requireActivity()).setTitle(
            popUpResponse.popupTitle.toString()
        ).setMessage(
            popUpResponse.popupMessage.toString()
        ).setButtonMessage(getString(R.string.NB_Booking_Cannot_Be_modified_popup_ok))
            .addPositiveCallback {
                if (popUpResponse.navigationScreen == Configurations.NavigationScreen.NativeBookingSearchListScreen) {
                    handleSearchListNavigation()
                }
            }.show()
    }

    internal fun handleSearchListNavigation() {
        // Progress is shown before the request and dismissed in the observer, whatever the
        // response.
        AsrProgressIndicator.showProgressIndicator(
            requireActivity(),
            false
        )
        // The offer carries one participating property built from the reservation's propertyCode
        // with its other fields empty, so the request names just that property.
        val offer = AsrOffer()
        val participatingProperty = arrayListOf<ParticipatingProperty>()
        val propertyCode =
            manageReservationViewModel?.manageReservationOutput?.propertyCode.toString()

        participatingProperty.add(
            ParticipatingProperty("", propertyCode, "", "", "")
        )
        offer.participatingProperties = participatingProperty


        // The observer is bound to viewLifecycleOwner, so a response that arrives after the view
        // is destroyed is not delivered to this screen.
        nativeBookingViewModel?.getBookingSearchList(
            offer
        )?.observe(viewLifecycleOwner) { response ->
            // Call back method for BookingSearchListApi response
            AsrProgressIndicator.dialogDismiss()
            // A null response only dismisses the progress indicator; nothing navigates and no
            // message is shown.
            if (response != null) {
                bookingSearchListResponse = response
                initializeModifyReservationData(
                    selectedReservation = reservations,
                    managereservation = manageReservationViewModel?.manageReservationOutput,
                    bookingSearchListResponses = bookingSearchListResponse
                )
                // Runs after initializeModifyReservationData, which may already have added the
                // search list screen when the reservation has no voucher code.
                nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(ASRApplication.applicationContext())
            }
        }
    }

    /**
     * Go to Native Booking Search List Screen
     */
    private fun goToNativeBookingSearchListScreen(
        nativeBookingViewModel: NativeBookingViewModel?,
        selectedProperty: BookingSearchPropertyList?,
    ) {
        // Children come from noOfChildren, with null or empty meaning 0; adults come from
        // maxOccupancy, with null or empty meaning 2; rooms are fixed at 1. A non-numeric text
        // makes toInt throw NumberFormatException.
        nativeBookingViewModel?.selectedNoOfChildrenDroid =
            manageReservationViewModel?.manageReservationOutput?.noOfChildren?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid =
            manageReservationViewModel?.manageReservationOutput?.maxOccupancy?.takeIf { it.isNotEmpty() }?.toInt() ?: 2
        (requireActivity() as MainActivity).addFragment(
            NativeBookingSearchListFragment.newInstance(true)
        )
    }

    /**
     * Cancel Reservation Click
     */
    private fun cancelReservationClick() {
        // An expired voucher only shows a yes/no dialog; the policy popup and the cancel request
        // are not reached on this path.
        if (manageReservationViewModel?.manageReservationOutput?.isVoucherExpired == true) {
            DialogPositiveNegative(requireContext()).setTitle(
                getString(R.string.NB_Cancel_Reservtaion_voucher_expired_popup_title)
            ).setMessage(
                getString(R.string.NB_Cancel_Reservtaion_voucher_expired_popup_description)
            ).setPositiveButtonText(getString(R.string.NB_Cancel_Reservtaion_voucher_expired_popup_yes))
                .setNegativeButtonText(getString(R.string.NB_Cancel_Reservtaion_voucher_expired_popup_no))
                .addCloseButtonCallback {
                    // do nothing
                }
                .addNegativeCallback {
                    // do nothing
                }
                .show()
        } else {
            // The popup is 90 percent of the screen width, for example 972 pixels on a screen 1080
            // pixels wide.
            val screenWidth: Int = resources.displayMetrics.widthPixels
            val dialogWidth: Int = (0.90 * screenWidth).toInt()
            // The popup shows the confirmation number and the policy text; its lambda runs
            // showVoucherPopup, which carries the cancellation forward.
            NativeBookingCancelBookingPopUp(
                activity!!,
                resources.getString(R.string.NB_Cancel_Reservtaion_popup_title),
                resources.getString(R.string.NB_Cancel_Reservtaion_popup_confirmation_no),
                reservations.confirmationNumber,
                resources.getString(R.string.NB_Cancel_Reservtaion_popup_cancellation_policy),
                manageReservationViewModel?.manageReservationOutput?.getDisplayCancellationPolicy().toString(),
                { showVoucherPopup() },
                dialogWidth
            ).showDialog()
        }
    }

    private fun showVoucherPopup() {
        // The view model decides from the reservation's voucher state whether another popup must
        // come before cancelling.
        var popUpResponse: ManageReservationVoucherPopUpResponse? =
            manageReservationViewModel?.showPopUpOnCancelReservationClick(
                requireContext()
            )
        // The list popup appears only when both answers from the view model are NextScreen; any
        // other answer, including null, goes straight to handleCancelReservation.
        if (popUpResponse?.navigationScreen == Configurations.NavigationScreen.NextScreen) {
            popUpResponse = manageReservationViewModel?.showPopUpOnCancelReservationClick(
                requireContext()
            )
            if (popUpResponse?.navigationScreen == Configurations.NavigationScreen.NextScreen) {
                // If user have multiple reservation tagged with voucher show popup with the list of reservation on pressing the cancel button
                val popUpMessageString = popUpResponse.popupMessage.toString()
                val reservationListString = popUpResponse.reservationListMessage.toString()
                val spanableNameList = createSpannableStringForCancellationResListPopup(
                    popUpMessageString, reservationListString
                )
                // DISPLAY
                DialogGenericMessage(requireContext()).setTitle(popUpResponse.popupTitle.toString())
                    .setMessage(popUpResponse.popupMessage.toString())
                    .setButtonMessage(getString(R.string.NB_Booking_Cannot_Be_modified_popup_ok))
                    .addPositiveCallback { cancelReservationDialogListener.sendInput("") }
                    .updatePopUpDescriptionWithSpannableText(spanableNameList).show()
            } else {
                handleCancelReservation()
            }
        } else {
            handleCancelReservation()
        }
    }

    private fun createSpannableStringForCancellationResListPopup(
        popMessage: String, reservationList: String
    ): SpannableStringBuilder {
        val popUpString = SpannableStringBuilder()

        // The message must hold a "{0}" marker. For "Cancel {0} now?" with list "R1, R2" the
        // result is "Cancel ", then bold black "R1, R2", then " now?"; without the marker the
        // split gives one part and reading stringParts[1] throws IndexOutOfBoundsException.
        val stringParts = popMessage.split("{0}")

        // First part of Popup Message -- Before Reservation List
        val descriptionString = SpannableString(stringParts[0])
        popUpString.append(descriptionString)

        val spantoapp = SpannableString("" + reservationList)
        spantoapp.setSpan(StyleSpan(Typeface.BOLD), 0, spantoapp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The bold style and the black color cover the whole list text, from 0 to its length.
        spantoapp.setSpan(ForegroundColorSpan(Color.BLACK), 0, spantoapp.length, 0)
        popUpString.append(spantoapp)

        val descriptionString1 = SpannableString(stringParts[1])
        popUpString.append(descriptionString1)

        // The closing question goes on a new line, after a line break and one space.
        val spantoapp1 = SpannableString(
            "\n " + resources.getString(R.string.NB_Manage_Reservation_cancel_all_reservations_tagged_with_voucher_do_you_want_to_continue)
        )
        popUpString.append(spantoapp1)
        return popUpString
    }

    /**
     * Ignores the text it receives and starts the cancellation; the list popup's OK button calls
     * it.
     */
    private var cancelReservationDialogListener: OnDialogListener = object : OnDialogListener {
        /**
         * Callback method for cancellation popup
         */
        override fun sendInput(s: String) {
            handleCancelReservation()
        }
    }

    private fun handleCancelReservation() {
        // Progress stays up until the cancel response arrives in the observer below.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        manageReservationViewModel?.handleCancelReservation(
            reservations
        )?.observe(viewLifecycleOwner) { response ->
            // Call back method for cancel reservation api response
            AsrProgressIndicator.dialogDismiss()
            // A null response or empty status gives the generic error. The status "failure" gives
            // the cancellation-failed popup with a contact value formatted into its description.
            // Any other non-empty status counts as success.
            if (response != null && response.status.isNotEmpty()) {
                if (response.status == "failure") {
                    showUnexpectedErrorMessages(
                        resources.getString(R.string.NB_Cancellation_Failed_popup_title),
                        resources.getString(R.string.NB_Cancellation_Failed_popup_description)
                            .format("feedback@hotelapp.example")
                    )
                } else {
                    // The local copy is marked Cancelled and written to the local database through
                    // the view model, so screens reading stored reservations see the new state.
                    reservations.reservationStatus = "Cancelled"
                    manageReservationViewModel?.insertReservationIntoLocalDB(mutableListOf(reservations))

                    // The confirmation number is sent under both "requestKey" and "requestKey1",
                    // so a listener registered on either key receives it.
                    val bundle = Bundle()
                    bundle.putString("confirmationNumber", reservations.confirmationNumber)
                    setFragmentResult("requestKey", bundle)
                    setFragmentResult("requestKey1", bundle)

                    // Navigation comes after the results are set, so listeners get the
                    // confirmation number before this screen is removed.
                    goToCancellationInfoScreen(response)
                }
            } else {
                showUnexpectedErrorMessages(
                    resources.getString(R.string.Unexpected_error_popup_title),
                    resources.getString(R.string.Unexpected_error_popup_message)
                )
            }
        }
    }

    /**
     * Back Click
     */
    private fun backClick() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Go To Cancellation Confirmed Screen
     */
    private fun goToCancellationInfoScreen(
        response: NativeBookingCancelReservationOutput,
    ) {
        // The manage, details and earlier confirmation screens are taken off first, so the new
        // confirmation screen is not stacked above them.
        removeFragment()
        (requireActivity() as MainActivity).addFragment(
            NativeBookingCancellationConfirmedFragment.newInstance(
                response,
                reservations
            )
        )
    }

    private fun removeFragment() {
        // Collects every instance of the three screen types that the activity's fragment manager
        // currently holds, in its own order.
        val fragments = activity?.supportFragmentManager?.fragments?.filter { it is NativeBookingManageReservationFragment || it is UpcomingReservationDetailsFragment || it is NativeBookingCancellationConfirmedFragment }
        // Each match gets its own transaction that removes it and commits, followed by one
        // popBackStack; with two matches there are two removals and two pops, all queued rather
        // than run at once.
        for (i in 0 until (fragments?.size ?: 0)) {
            val fragment = fragments?.get(i)
            val transaction: FragmentTransaction? =
                activity?.supportFragmentManager?.beginTransaction()
            if (fragment != null && transaction != null) {
                transaction.remove(fragment)
            }
            transaction?.commit()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Initialize Data
     */
    private fun initializeData() {
        // Static labels come from string resources, so they follow the app language.
        binding.topbar.titleText.text = resources.getString(R.string.NB_Manage_Reservtaion_title)
        binding.confirmationlabel.text =
            resources.getString(R.string.NB_Manage_Reservtaion_confirmation_no)
        binding.chekinlabel.text = resources.getString(R.string.NB_Manage_Reservtaion_check_in)
        binding.chekoutlabel.text = resources.getString(R.string.NB_Manage_Reservtaion_check_out)
        binding.guestnamelabel.text = resources.getString(R.string.NB_Manage_Reservtaion_guest_name)
        binding.totalguestslabel.text =
            resources.getString(R.string.NB_Manage_Reservtaion_total_guests)
        binding.addonslabeltext.text =
            resources.getString(R.string.NB_Manage_Reservtaion_add_ons_section_title)
        binding.cancellationpolicylabel.text =
            resources.getString(R.string.NB_Manage_Reservtaion_cancellation_policy)
        binding.cancelreservationlabel.text =
            resources.getString(R.string.NB_Manage_Reservtaion_cancel_reservation)
        binding.modifyreservationlabel.text =
            resources.getString(R.string.NB_Manage_Reservtaion_modify_reservation)
        binding.specialrequestlabeltext.text =
            resources.getString(R.string.NB_Manage_Reservtaion_special_request)
        binding.paymentinfolabeltext.text =
            resources.getString(R.string.NB_Manage_Reservtaion_payment_information)

        binding.propertynametext.text = reservations.propertyName
        binding.propertyaddresstext.text = propertyDetails.address
        // The contact line is shown only when emergencyHelp has text; otherwise it is removed from
        // the layout.
        if (propertyDetails.emergencyHelp.isNotEmpty()) {
            binding.propertycontactnumber.visibility = View.VISIBLE
            binding.propertycontactnumber.text = propertyDetails.emergencyHelp
        } else {
            binding.propertycontactnumber.visibility = View.GONE
        }

        binding.confirmationvalue.text = reservations.confirmationNumber

        // The date pattern is looked up by the user's language in reservationAdapterDates; a
        // language missing there falls back to accountActivityDateConversionFormat. Both dates are
        // read with DEFAULT_DATE_INPUT_FORMAT.
        var chekinChekOutDateFormat: String? = AsrConfig.reservationAdapterDates[Utility.getUserPreferenceLanguage()]
        if (chekinChekOutDateFormat == null) {
            chekinChekOutDateFormat = AsrConfig.accountActivityDateConversionFormat
        }
        binding.chekinvalue.text = Utility.getFormattedDate(
            reservations.checkinDate,
            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
            chekinChekOutDateFormat
        )
        binding.chekoutvalue.text = Utility.getFormattedDate(
            reservations.checkoutDate,
            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
            chekinChekOutDateFormat
        )


        // The time pattern uses the same language lookup with "hh:mm a" as fallback; the result is
        // lowercased with Locale.ROOT and wrapped in parentheses, so "10:30 PM" shows as "(10:30
        // pm)".
        var chekinChekOutTimeFormat: String? = AsrConfig.reservationAdapterTimesWithoutBraces[Utility.getUserPreferenceLanguage()]
        if (chekinChekOutTimeFormat == null) {
            chekinChekOutTimeFormat = "hh:mm a"
        }

        binding.chekintime.text = "(" + Utility.getFormattedDate(
            reservations.checkinDate,
            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
            chekinChekOutTimeFormat
        )?.lowercase(Locale.ROOT) + ")"

        binding.chekouttime.text = "(" + Utility.getFormattedDate(
            reservations.checkoutDate,
            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
            chekinChekOutTimeFormat
        )?.lowercase(Locale.ROOT) + ")"

        // An empty room number shows as room "1"; any other value is printed as given.
        var roomnumber = ""
        roomnumber = if (manageReservationViewModel?.manageReservationOutput?.roomNumber == "") {
            "1"
        } else {
            manageReservationViewModel?.manageReservationOutput?.roomNumber.toString()
        }

        binding.roomnolabel.text = String.format(
            resources.getString(R.string.NB_Manage_Reservtaion_room_no), roomnumber
        )
        binding.roomnamelabel.text = reservations.apartmentTypeParsed

        binding.roomtypelabel.text = manageReservationViewModel?.manageReservationOutput?.ratePlanName
        binding.guestnamevalue.text =
            manageReservationViewModel?.manageReservationOutput?.firstName + " " + manageReservationViewModel?.manageReservationOutput?.lastName
        // The guest count shows maxOccupancy followed by the adults word, for example "2" becomes
        // "2 adults".
        binding.totalguestsvalue.text =
            manageReservationViewModel?.manageReservationOutput?.maxOccupancy + " " + resources.getString(R.string.Reservation_detail_adults)

        // These flags may have been cleared for company representatives in callManageReservation.
        if (manageReservationViewModel?.manageReservationOutput?.isCancellable == true) {
            binding.cancelreservationlabel.visibility = View.VISIBLE
        } else {
            binding.cancelreservationlabel.visibility = View.GONE
        }

        if (manageReservationViewModel?.manageReservationOutput?.isModifiable == true) {
            binding.modifyreservationlabel.visibility = View.VISIBLE
        } else {
            binding.modifyreservationlabel.visibility = View.GONE
        }


        // The add-on heading and list appear only when the raw add-ons list has entries; otherwise
        // the whole addonsLL section is hidden.
        if (manageReservationViewModel?.manageReservationOutput?.addOns != null && manageReservationViewModel?.manageReservationOutput?.addOns!!.isNotEmpty()) {
            binding.addonslabeltext.visibility = View.VISIBLE
            binding.AirportAddonRecyclerView.visibility = View.VISIBLE
        } else {
            binding.addonsLL.visibility = View.GONE
        }

        binding.cancellationpolicytext.text =
            manageReservationViewModel?.manageReservationOutput?.getDisplayCancellationPolicy()


        binding.moredetails.setOnClickListener {
            moreDetailsExpandCollapse()
        }

        // The line count is known only after the text is laid out, so the check is posted. Text
        // longer than two lines is cut to two with a More label and down arrow; shorter text hides
        // the toggle.
        binding.cancellationpolicytext.post {
            if (binding.cancellationpolicytext.lineCount > 2) {
                binding.moredetails.visibility = View.VISIBLE
                isTextCollapsed = true
                binding.cancellationpolicytext.maxLines = 2
                binding.moredetails.text =
                    resources.getString(R.string.NB_Property_Details_more_details)
                binding.moredetails.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, AppCompatResources.getDrawable(
                        requireActivity(), R.drawable.buy_voucher_drop_down_arrow
                    ), null
                )
            } else {
                binding.moredetails.visibility = View.GONE
            }
        }

        // Both dates must be non-empty and not the literal text "null". They are parsed with
        // AsrConfig.dateConversion, and the nights are the days between them, so check-in on the
        // 3rd and check-out on the 7th gives 4 nights; the apartment count is always 1.
        if (!manageReservationViewModel?.manageReservationOutput?.checkInDate.isNullOrEmpty() && manageReservationViewModel?.manageReservationOutput?.checkInDate.toString() != "null" && !manageReservationViewModel?.manageReservationOutput?.checkOutDate.isNullOrEmpty() && manageReservationViewModel?.manageReservationOutput?.checkOutDate.toString() != "null") {
            val checkInDate =
                LocalDate.parse(
                    manageReservationViewModel?.manageReservationOutput?.checkInDate.toString(),
                    DateTimeFormatter.ofPattern(AsrConfig.dateConversion)
                )
            val checkOutDate =
                LocalDate.parse(
                    manageReservationViewModel?.manageReservationOutput?.checkOutDate.toString(),
                    DateTimeFormatter.ofPattern(AsrConfig.dateConversion)
                )
            val daysBetweenDates = ChronoUnit.DAYS.between(checkInDate, checkOutDate)
            binding.apartmentnamelabel.text = String.format(
                resources.getString(R.string.NB_Manage_Reservtaion_apartment_x_nights),
                1,
                daysBetweenDates
            )
        }


        // The stay rate is shown with the reservation's currency only when totalStayRate is
        // present.
        if (manageReservationViewModel?.manageReservationOutput?.totalStayRate != null) {
            binding.apartmentratelabel.text = CommonUtility.getAmountStringWithCurrency(
                manageReservationViewModel?.manageReservationOutput?.totalStayRate.toString(),
                manageReservationViewModel?.manageReservationOutput?.currency.toString()
            )
        }

        // The check compares the text form, so an amount of 0.0, which prints as "0.0", hides the
        // add-on amount row.
        if (manageReservationViewModel?.manageReservationOutput?.addOnAmount.toString() != "0.0") {
            binding.addonslabel.text = resources.getString(R.string.NB_Manage_Reservtaion_add_ons_amount_title)
            if (manageReservationViewModel?.manageReservationOutput?.addOnAmount != null) {
                binding.addonsvalue.text = CommonUtility.getAmountStringWithCurrency(
                    manageReservationViewModel?.manageReservationOutput?.addOnAmount.toString(), manageReservationViewModel?.manageReservationOutput?.currency.toString()
                )
            }
        } else {
            binding.addonslabelRL.visibility = View.GONE
        }

        // No voucher code hides the voucher row. A discount_rate voucher shows only its title;
        // other categories also show the redemption amount as a deduction.
        if (manageReservationViewModel?.manageReservationOutput?.voucherCode.isNullOrEmpty()) {
            binding.voucherredeemedRL.visibility = View.GONE
        } else {
            binding.voucherredeemedlabel.text = resources.getString(R.string.NB_Manage_Reservtaion_voucher_redeemed) + "\n" + manageReservationViewModel?.manageReservationOutput?.voucherTitle
            if (manageReservationViewModel?.manageReservationOutput?.voucherCategory == "discount_rate") {
                binding.voucherredeemedrate.visibility = View.GONE
                binding.voucherredeemedrate.text = ""
            } else {
                binding.voucherredeemedrate.text = "(-" + CommonUtility.getAmountStringWithCurrency(
                    manageReservationViewModel?.manageReservationOutput?.voucherRedemptionAmount.toString(),
                    manageReservationViewModel?.manageReservationOutput?.currency
                )
            }
        }

        // A null pointsRedeemed counts as 0 and hides the row; above 0 the formatted points and
        // their amount are shown as a deduction.
        if ((manageReservationViewModel?.manageReservationOutput?.pointsRedeemed ?: 0) > 0) {
            binding.pointsredeemedlabel.text = String.format(
                resources.getString(R.string.NB_Manage_Reservtaion_points_redeemed),
                CommonUtility.getFormattedPointsString("${manageReservationViewModel?.manageReservationOutput?.pointsRedeemed}")
            )
            binding.pointsredeemedrate.text = "(-" + CommonUtility.getAmountStringWithCurrency(
                manageReservationViewModel?.manageReservationOutput?.amountRedeemed.toString(),
                manageReservationViewModel?.manageReservationOutput?.currency
            )
        } else {
            binding.pointsredeemedRL.visibility = View.GONE
        }

        // Fees and taxes are hidden when totalTax is null or empty.
        if (manageReservationViewModel?.manageReservationOutput?.totalTax.isNullOrEmpty()) {
            binding.feestaxesRL.visibility = View.GONE
        } else {
            binding.feestaxesvalue.text = CommonUtility.getAmountStringWithCurrency(
                manageReservationViewModel?.manageReservationOutput?.totalTax.toString(),
                manageReservationViewModel?.manageReservationOutput?.currency
            )
            binding.feestaxeslabel.text = resources.getString(R.string.NB_Manage_Reservtaion_fees_and_taxes)
        }

        // For guaranteed reservations the payment section is hidden only when outstandingAmount
        // prints exactly as "0"; for other types the label reads amount paid and the payment
        // section is hidden.
        if (manageReservationViewModel?.manageReservationOutput?.reservationType == "guaranteed") {
            binding.amountpaidlabeltext.text =
                resources.getString(R.string.NB_Manage_Reservtaion_outstanding_amount_due_incl_tax)

            if (manageReservationViewModel?.manageReservationOutput?.outstandingAmount.toString() == "0") {
                binding.PaymentinfoParentLayout.visibility = View.GONE
            } else {
                binding.PaymentinfoParentLayout.visibility = View.VISIBLE
            }
        } else {
            binding.amountpaidlabeltext.text =
                resources.getString(R.string.NB_Manage_Reservtaion_amount_paid_incl_tax)
            binding.PaymentinfoParentLayout.visibility = View.GONE
        }

        // Under either label the shown value is outstandingAmount in the reservation's currency.
        if (manageReservationViewModel?.manageReservationOutput?.outstandingAmount != null) {
            binding.amountpaidvalue.text = CommonUtility.getAmountStringWithCurrency(
                manageReservationViewModel?.manageReservationOutput?.outstandingAmount.toString(),
                manageReservationViewModel?.manageReservationOutput?.currency
            )
        }

        // The alternative-currency rows appear only when the user's preferred currency differs
        // from the reservation's; then outstandingAmountPrefCurr is shown in the preferred
        // currency.
        if (Utility.getUserPreferenceCurrency() == manageReservationViewModel?.manageReservationOutput?.currency) {
            binding.PreferrencedCurrencyRL.visibility = View.GONE
            binding.alternatecurrlabeltext.visibility = View.GONE
        } else {
            binding.PreferrencedCurrencyRL.visibility = View.VISIBLE
            binding.alternatecurrlabeltext.visibility = View.VISIBLE
            binding.alternatecurrlabeltext.text =
                resources.getString(R.string.NB_Manage_Reservtaion_alternative_currency_message)
            binding.preffcurrlabeltext.text =
                resources.getString(R.string.NB_Manage_Reservtaion_preferred_currency)
            if (manageReservationViewModel?.manageReservationOutput?.outstandingAmountPrefCurr != null) {
                binding.prefcurrvalue.text = CommonUtility.getAmountStringWithCurrency(
                    manageReservationViewModel?.manageReservationOutput?.outstandingAmountPrefCurr.toString(),
                    Utility.getUserPreferenceCurrency()
                )
            }
        }


        if (manageReservationViewModel?.manageReservationOutput?.earnedPoints.isNullOrBlank() || manageReservationViewModel?.manageReservationOutput?.earnedPoints == "0") {
            binding.earninglabelbackgroundLL.visibility = View.GONE
        } else {
            binding.earninglabelbackgroundLL.visibility = View.VISIBLE
            binding.earninglabeltext.text =
                String.format(
                    resources.getString(
                        R.string.NB_Manage_Reservtaion_you_will_be_earning_points_text
                    ), String.format(
                        "%,-10.0f",
                        manageReservationViewModel?.manageReservationOutput?.earnedPoints?.toDouble()
                    ).trim()
                )

        }
        // An empty request shows the no-request text instead.
        if (!manageReservationViewModel?.manageReservationOutput?.specialRequest.isNullOrEmpty()) {
            binding.specialrequestvalue.text =
                manageReservationViewModel?.manageReservationOutput?.specialRequest
        } else {
            binding.specialrequestvalue.text =
                resources.getString(R.string.NB_Manage_Reservtaion_no_special_request)
            binding.moredetails.visibility = View.GONE
        }

        // The card block reads the fragment's own output field; the icon follows CardCode, and
        // holder name and last digits are set only when present.
        if (manageReservationOutput?.cardInformation != null) {
            setCardTypeImageView(manageReservationOutput?.cardInformation?.CardCode.toString())
            if (manageReservationOutput?.cardInformation?.CardHolderName != null) {
                binding.cardholdername.text =
                    manageReservationOutput?.cardInformation?.CardHolderName
            }
            if (manageReservationOutput?.cardInformation?.CardNumber != null) {
                binding.cardendinglabel.text = String.format(
                    resources.getString(R.string.NB_Manage_Reservtaion_card_ending_with),
                    manageReservationOutput?.cardInformation?.CardNumber
                )
            }
            binding.paymentinfodesctext.text =
                resources.getString(R.string.NB_Summary_Payment_cc_guarantee_payment_description)
        }
        // The adapter receives the display rows and this fragment as its
        // INativeBookingManageReservation callback, whose editDetailsPerItemClick opens the edit
        // screen.
        adapterAddOns = NativeBookingManageReservationAddOnsAdapter(
            activity!!, manageReservationOutput?.displayAddOnOutputList, this
        )

        binding.apply {
            AirportAddonRecyclerView.layoutManager =
                LinearLayoutManager(AirportAddonRecyclerView.context, LinearLayoutManager.VERTICAL, false)
            AirportAddonRecyclerView.adapter = adapterAddOns
        }


        // When bonusPointsRedeemed is null the row's visibility is left as laid out; otherwise the
        // row shows only when points are neither empty nor "0" and an amount is present.
        if (manageReservationViewModel?.manageReservationOutput?.bonusPointsRedeemed != null) {
            if (manageReservationViewModel?.manageReservationOutput?.bonusPointsRedeemed.isNullOrEmpty() || manageReservationViewModel?.manageReservationOutput?.bonusPointsRedeemed == "0" || manageReservationViewModel?.manageReservationOutput?.bonusAmountRedeemed.isNullOrEmpty()) {
                binding.pointsmatchpromotionRL.visibility = View.GONE
            } else {
                binding.pointsmatchpromotionRL.visibility = View.VISIBLE
                binding.pointsmatchpromotionlabel.text = String.format(
                    resources.getString(R.string.NB_Bonus_Points_title),
                    CommonUtility.getFormattedPointsString("${manageReservationViewModel?.manageReservationOutput?.bonusPointsRedeemed}")
                )
                binding.redeemedpointsvalue.text =
                    "(-" + CommonUtility.getAmountStringWithCurrency(
                        manageReservationViewModel?.manageReservationOutput?.bonusAmountRedeemed.toString(),
                        manageReservationViewModel?.manageReservationOutput?.currency
                    )
            }
        }
    }

    /**
     * Set Card Type Image View
     */
    private fun setCardTypeImageView(cardCode: String) {
        // Empty, "Others" and any unlisted code all get the generic card icon; American Express is
        // matched in two spellings.
        when (cardCode) {
            "" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_credit_card
                )
            )

            "American Express", "AmericanExpress" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_amex_card
                )
            )

            "Diners Club" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_dinnersclub_card
                )
            )

            "MasterCard" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_master_card
                )
            )

            "JCB" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_jcb_card
                )
            )

            "Visa" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_visa_card
                )
            )

            "Union Pay" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_unionpay_card
                )
            )

            "Others" -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_credit_card
                )
            )

            else -> binding.cardimage.setImageDrawable(
                AppCompatResources.getDrawable(
                    activity!!, R.drawable.icon_credit_card
                )
            )
        }
    }

    /**
     * More Details Expand Collapse
     */
    private fun moreDetailsExpandCollapse() {
        // Each tap flips between the full policy text with a Less label and up arrow, and two
        // lines with a More label and down arrow.
        if (isTextCollapsed) {
            isTextCollapsed = false
            binding.cancellationpolicytext.maxLines = Int.MAX_VALUE
            binding.moredetails.text = resources.getString(R.string.NB_Property_Details_less_details)
            binding.moredetails.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppCompatResources.getDrawable(
                    requireActivity(), R.drawable.buy_voucher_drop_up_arrow
                ), null
            )
        } else {
            isTextCollapsed = true
            binding.cancellationpolicytext.maxLines = 2
            binding.moredetails.text = resources.getString(R.string.NB_Property_Details_more_details)
            binding.moredetails.setCompoundDrawablesWithIntrinsicBounds(
                null, null, AppCompatResources.getDrawable(
                    requireActivity(), R.drawable.buy_voucher_drop_down_arrow
                ), null
            )
        }
    }

    override fun onResume() {
        // The bottom navigation is hidden each time this screen becomes visible; onDestroy
        // restores it only when the flag is set.
        super.onResume()
        // Hide Bottom Navigation
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Show Unexpected Error Messages
     */
    private fun showUnexpectedErrorMessages(
        title: String,
        description: String,
    ) {
        DialogGenericMessage(requireContext()).setTitle(
            title
        ).setMessage(
            description
        ).setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback {
            // do nothing
        }.show()
    }

    /**
     * Edit Details Per Item Click
     */
    override fun editDetailsPerItemClick(position: Int) {
        // The position is stored first, so updateAirportTransferDetails knows which row to change
        // when the edit screen reports back through this fragment.
        airportAddonPosition = position
        (requireActivity() as MainActivity).addFragment(
            NativeBookingEditAirportTransferFragment.newInstance(
                manageReservationViewModel?.manageReservationOutput?.displayAddOnOutputList?.get(
                    position
                ), reservations, this
            )
        )
    }

    /**
     * Update Airport Transfer Details
     */
    override fun updateAirportTransferDetails(flightNo: String?, arrivalTime: String?) {
        // Writes the new flight number and arrival time into the stored row, then redraws only
        // that item; a position outside the list makes get throw IndexOutOfBoundsException.
        manageReservationViewModel?.manageReservationOutput?.displayAddOnOutputList?.get(
            airportAddonPosition
        )?.flightNumber = flightNo
        manageReservationViewModel?.manageReservationOutput?.displayAddOnOutputList?.get(
            airportAddonPosition
        )?.arrivalTime = arrivalTime
        adapterAddOns?.notifyItemChanged(airportAddonPosition)
    }

    fun isFromModifyConfirmReservation() {
        // Called from outside this class; it only marks that onDestroy should show the bottom
        // navigation again.
        isFromModifyConfirmReservationFragment = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked after super.onDestroy; the activity may already be gone, so both the cast and
        // the call are null-safe.
        if (isFromModifyConfirmReservationFragment) {
            (activity as MainActivity?)?.showBottomNavigation()
        }
    }

    private fun showPopUpOnModifyReservationClick(): ManageReservationVoucherPopUpResponse {
        // The response starts with its defaults, and each branch below fills in only what that
        // case needs.
        val response = ManageReservationVoucherPopUpResponse()

        // check if voucher applied. If not go to SearchListScreen
        if (manageReservationViewModel?.isVoucherAppliedToReservation() == true) {
            // check if voucher expired. If yes show the "Booking cannot be modified" pop up
            if (manageReservationViewModel?.manageReservationOutput?.isVoucherExpired == true) {
                // An expired voucher sets only the popup; navigationScreen keeps its default, so
                // the OK button just closes the popup.
                response.showPopup = true
                response.popupTitle =
                    resources.getString(R.string.NB_Booking_Cannot_Be_modified_popup_title)
                response.popupMessage =
                    resources.getString(R.string.NB_Booking_Cannot_Be_modified_popup_description)
            } else {
                val voucherCategory =
                    manageReservationViewModel?.manageReservationOutput?.voucherCategory
                // A category outside this list gets no popup and no screen, so
                // modifyReservationClick does nothing.
                val allowedCategories = listOf(
                    "cash",
                    "discount",
                    "discount_rate",
                    "discount_room",
                    "discount_total",
                    "rate",
                    "birthday",
                    "free-stay",
                    "package",
                    "property"
                )

                // Other voucher categories get an empty response
                if (voucherCategory in allowedCategories) {
                    // A missing minimum spend counts as 0. Both branches choose the search list;
                    // only a cash voucher with no minimum spend adds a popup showing
                    // voucherRedemptionAmount in the preferred currency.
                    if ((manageReservationViewModel?.manageReservationOutput?.minSpendAmount
                            ?: 0.0) <= 0
                    ) {
                        response.navigationScreen =
                            Configurations.NavigationScreen.NativeBookingSearchListScreen
                        if (manageReservationViewModel?.manageReservationOutput?.voucherCategory == "cash") {
                            response.showPopup = true
                            response.popupTitle =
                                resources.getString(R.string.NB_Voucher_applied_popup_title)
                            response.popupMessage = String.format(
                                resources.getString(R.string.NB_Voucher_Applied_To_New_Booking_popup_description),
                                CommonUtility.getAmountStringWithCurrency(
                                    manageReservationViewModel?.manageReservationOutput?.voucherRedemptionAmount.toString(),
                                    Utility.getUserPreferenceCurrency()
                                )
                            )
                        }
                    } else {
                        response.navigationScreen =
                            Configurations.NavigationScreen.NativeBookingSearchListScreen
                    }
                }
            }
        } else {
            // Voucher not applied -> go to the search list screen without a pop up.
            response.navigationScreen =
                Configurations.NavigationScreen.NativeBookingSearchListScreen
        }
        return response
    }


    /**
     * Initialize Modify Reservation Data
     */
    fun initializeModifyReservationData(
        selectedReservation: Reservations?,
        managereservation: ManageReservationOutput?,
        bookingSearchListResponses: BookingSearchListResponse?,
    ): BookingSearchPropertyList? {
        // Returned to the caller: the search list entry whose property code matches the
        // reservation, or null.
        var selectedPropertyDetail: BookingSearchPropertyList? = null
        // modifyReservation is set first because applyReservationCodesAndGuestCounts later reads
        // its bookingJourney for the offer case.
        nativeBookingViewModel?.modifyReservation =
            managereservation
        if (bookingSearchListResponses != null) {
            nativeBookingViewModel?.bookingSearchListResponse =
                bookingSearchListResponses
        }
        // The reset must run before the values below, since it clears counts, codes and the
        // voucher code and may set default dates that the reservation's dates then replace.
        resetDataOnDestinationChange()

        // A missing or empty list shows the generic error. A non-empty list without the
        // reservation's property code does nothing more and returns null.
        if ((bookingSearchListResponses?.propertyList?.size ?: 0) > 0) {

            bookingSearchListResponses?.propertyList?.let { propertyList ->
                selectedPropertyDetail = propertyList.firstOrNull {
                    it.propertyCode == selectedReservation?.propertyCode
                }
            }


            selectedPropertyDetail?.let { selected ->
                nativeBookingViewModel?.NBJourneyType =
                    Configurations.NativeBookingJourneyType.BookingFromManageReservation

                nativeBookingViewModel?.selectedDestionationInput =
                    selected.propertyCode
                nativeBookingViewModel?.displayDestinationName =
                    selected.propertyName
                nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
                    Configurations.NativeBookingSearchDestination.PropertyDestination
                nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal =
                    selected.externalBooking == true

                // A fresh entry with only code and name filled is wrapped as a property
                // destination; the wrapper's entry and type are then set again explicitly.
                val searchProperty = BookingSearchPropertyList(
                    selected.propertyCode, selected.propertyName, "",
                    false, "", "", "", "", true, "", ""
                )

                val selectedProperty = BookingSearchDestination(
                    searchProperty,
                    Configurations.NativeBookingSearchDestination.PropertyDestination
                )

                selectedProperty.bookingSearchPropertyList = searchProperty
                selectedProperty.nativeBookingSearchDestinationType =
                    Configurations.NativeBookingSearchDestination.PropertyDestination
                nativeBookingViewModel?.selectedDestination = selectedProperty

                val dateTimeFormatter: DateTimeFormatter =
                    DateTimeFormatter.ofPattern(AsrConfig.DEFAULT_DATE_INPUT_FORMAT)
                // Dates come from the reservation in DEFAULT_DATE_INPUT_FORMAT; a null date
                // becomes the text "null" and parse throws DateTimeParseException.
                val checkInDsate: LocalDate = LocalDate.parse(
                    selectedReservation?.checkinDate.toString(), dateTimeFormatter
                )
                val checkOutDate: LocalDate = LocalDate.parse(
                    selectedReservation?.checkoutDate.toString(), dateTimeFormatter
                )

                nativeBookingViewModel?.checkInDate = checkInDsate
                nativeBookingViewModel?.checkoutDate = checkOutDate
                nativeBookingViewModel?.selectedVoucherCode =
                    managereservation?.voucherCode

                // Without a voucher code the codes and counts are applied and navigation happens
                // at once; with one, it waits for the voucher check, and a null result stops
                // there.
                if (nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty()) {
                    applyReservationCodesAndGuestCounts(managereservation)
                    goToNativeBookingSearchListScreen(
                        nativeBookingViewModel, selected
                    )
                } else {
                    nativeBookingViewModel?.voucherInfoModel?.validateRedeemableVoucherAsync(
                        nativeBookingViewModel,
                        nativeBookingViewModel?.selectedVoucherCode.toString()
                    )?.observe(viewLifecycleOwner) { voucher ->
                        voucher?.let {
                            nativeBookingViewModel?.voucherInfoModel?.selectedVoucher = 
                                it
                            // The validated voucher is tagged with the code taken from the
                            // reservation.
                            nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.voucherProgrammeCode =
                                nativeBookingViewModel?.selectedVoucherCode
                            // Cash and every category other than free-stay or package copy the
                            // reservation's amounts into the selected voucher; free-stay and
                            // package store the redemption amount as the total voucher amount in
                            // paymentInfoViewModel instead.
                            when {
                                it.category == "cash" -> {
                                    updateVoucherValues(managereservation)
                                }

                                it.category.equals("free-stay", true) || it.category.equals("package", true) -> {
                                    nativeBookingViewModel?.paymentInfoViewModel?.totalVoucherPropertyCurrencyAmount =
                                        managereservation?.voucherRedemptionAmount.toString()
                                }

                                else -> {
                                    updateVoucherValues(managereservation)
                                }
                            }
                            // Codes and counts are applied only after the voucher values, just
                            // before the search list screen is added.
                            applyReservationCodesAndGuestCounts(managereservation)
                            goToNativeBookingSearchListScreen(
                                nativeBookingViewModel, selected
                            )
                        }
                    }
                }
            }
        } else {
            showUnexpectedErrorMessages(
                resources.getString(R.string.Unexpected_error_popup_title),
                resources.getString(R.string.Unexpected_error_popup_message)
            )
        }
        return selectedPropertyDetail
    }

    private fun updateVoucherValues(managereservation: ManageReservationOutput?) {
        // The voucher gets the reservation's redemption amount as both discounted and voucher
        // amount, plus its minimum spend; a null redemption amount or minimum spend makes the !!
        // throw NullPointerException.
        nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.discountedAmount =
            managereservation?.voucherRedemptionAmount.toString()
        nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.voucherAmount =
            managereservation?.voucherRedemptionAmount!!
        nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.minSpent =
            managereservation?.minSpendAmount!!
    }

    /**
     * bookingJourney is compared in lowercase: "promo" fills the promotion code; "corp" and
     * "staff" both fill the corporate code; each needs a non-empty promoCode.
     */
    private fun applyReservationCodesAndGuestCounts(managereservation: ManageReservationOutput?) {
        // set journey code and code in local variable
        if (managereservation?.bookingJourney?.lowercase() == "promo") {
            if (managereservation.promoCode.isNullOrEmpty() == false) {
                nativeBookingViewModel?.selectedPromotionCode = managereservation.promoCode
            }
        }
        if (managereservation?.bookingJourney?.lowercase() == "corp") {
            if (managereservation.promoCode.isNullOrEmpty() == false) {
                nativeBookingViewModel?.selectedCorporateCode = managereservation.promoCode
            }
        }
        if (managereservation?.bookingJourney?.lowercase() == "staff") {
            if (managereservation.promoCode.isNullOrEmpty() == false) {
                nativeBookingViewModel?.selectedCorporateCode = managereservation.promoCode
            }
        }

        // The offer case reads bookingJourney from modifyReservation, which
        // initializeModifyReservationData set to this same argument first.
        if (nativeBookingViewModel?.modifyReservation?.bookingJourney?.lowercase() == "offer") {
            if (managereservation?.promoCode.isNullOrEmpty() == false) {
                nativeBookingViewModel?.selectedPromotionCode =
                    managereservation?.promoCode
            }
        }

        // Rooms are fixed at 1; adults and children come from the reservation with 2 and 0 as
        // fallbacks, so noOfAdults "3" and noOfChildren "" give 3 adults and 0 children.
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults =
            if (managereservation?.noOfAdults.isNullOrEmpty() == false && managereservation != null) managereservation.noOfAdults?.toInt()!! else 2
        nativeBookingViewModel?.selectedNoOfChildren =
            if (managereservation?.noOfChildren.isNullOrEmpty() == false && managereservation != null) managereservation.noOfChildren?.toInt()!! else 0
    }


    /**
     * Reset data on Destination change
     */
    private fun resetDataOnDestinationChange() {
        // Reset properties when changing destination
        nativeBookingViewModel?.IsProcessPropertyListForSelectedProperty = false

        // Flags, filters and counts for both the booking and apartment models go back to one room,
        // one adult and no children.
        nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty = false
        nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.clear()
        nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.clear()
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 1
        nativeBookingViewModel?.selectedNoOfChildren = 0

        nativeBookingViewModel?.apartmentInfoModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.apartmentInfoModel?.selectedNoOfAdults = 1
        nativeBookingViewModel?.apartmentInfoModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.apartmentInfoModel?.canShowAnnouncement = false

        // set default checkin/checkout dates as per bookingConfiguration
        if (nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration != null) {
            // Defaults count days from today using the first booking configuration: periods "1"
            // and "3" give tomorrow and three days from now, and a missing period means today; an
            // empty configuration list makes get(0) throw.
            val defaultCheckInDate = LocalDate.now().plusDays(
                (nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.checkInDatePeriod?.toInt()
                    ?: 0).toLong()
            )

            val defaultCheckOutDate = LocalDate.now().plusDays(
                (nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.checkOutDatePeriod?.toInt()
                    ?: 0).toLong()
            )
            nativeBookingViewModel?.checkInDate = defaultCheckInDate
            nativeBookingViewModel?.checkoutDate = defaultCheckOutDate
        }


        // Reset Property and Voucher Details
        nativeBookingViewModel?.selectedPropertyCode = ""
        // These clears act on the output held by the shared view model, so later screens read it
        // without the guest email, card information or special request.
        manageReservationViewModel?.manageReservationOutput?.guestMemberEmail = null
        manageReservationViewModel?.manageReservationOutput?.cardInformation = null
        manageReservationViewModel?.manageReservationOutput?.specialRequest = ""
        nativeBookingViewModel?.selectedCorporateCode = ""
        nativeBookingViewModel?.selectedPromotionCode = ""

        // reset global voucher values
        nativeBookingViewModel?.selectedVoucherCode = ""
        // A fresh RedeemVoucher replaces any earlier selection, so only a voucher validated in
        // this flow is carried forward.
        nativeBookingViewModel?.voucherInfoModel?.selectedVoucher = RedeemVoucher()
    }

    /**
     * The arguments are stored straight into fields, and in the arguments Bundle (all three are
     * Serializable), so a fragment rebuilt by the system has them too.
     */
    companion object {
        /**
         * Bundle keys for the three arguments and for the saved add-on row index.
         */
        private const val RESERVATION = "reservation"
        private const val PROPERTY_DETAILS = "property_details"
        private const val MANAGE_RESERVATION = "manage_reservation"
        private const val AIRPORT_ADDON_POSITION = "airport_addon_position"

        /**
         * JvmStatic lets Java code call newInstance as a static method on the class.
         */
        @JvmStatic
        fun newInstance(
            reservation: Reservations,
            propertyDetail: PropertyDetails,
            manageReservation: ManageReservationOutput?,
        ): NativeBookingManageReservationFragment {
            val fragment = NativeBookingManageReservationFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(RESERVATION, reservation)
                putSerializable(PROPERTY_DETAILS, propertyDetail)
                putSerializable(MANAGE_RESERVATION, manageReservation)
            }
            // With the fields set here, onCreate finds reservations already set and skips reading
            // the arguments for this instance.
            fragment.reservations = reservation
            fragment.propertyDetails = propertyDetail
            fragment.manageReservationOutput = manageReservation
            return fragment
        }
    }
}
