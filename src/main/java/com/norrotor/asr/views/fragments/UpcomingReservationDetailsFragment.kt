/*
 * Shows the details of one upcoming reservation and handles the guest's actions on it: check-in,
 * editing guests, special requests, managing the booking and opting in or out of go-green
 * housekeeping. The reservation and the property details arrive as serialized arguments. Cached
 * property records and saved go-green choices are read from the database through
 * ReservationDetailsViewModel. Every network answer comes back through the single
 * reservationDetailsVMResponse LiveData and is routed by type in parseApiResponse. The view
 * model's switch LiveData carries string resource IDs from the service tiles, and the fragment
 * turns each one into a navigation step. Most screen state sits in the mutable reservation field,
 * which the fragment-result listeners can replace or update before the next bubble tap reads it.
 */
package com.norrotor.asr.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.ViewAddressActivity
import com.norrotor.asr.adapters.PropertyInfoIndicatorAdapter
import com.norrotor.asr.adapters.UpcomingReservationViewPagerAdapter
import com.norrotor.asr.business.booking.reservation.ManageReservationAddonOutput
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetReservationChargesRequest
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.Guests
import com.norrotor.asr.business.reservation.PreArrivalCheckInFormFragment
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.ReservationDetailsFragment
import com.norrotor.asr.business.reservation.ReservationDetailsViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SaveGoGreenInput
import com.norrotor.asr.business.reservation.SaveGoGreenResponse
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.business.reservation.UpComingReservationViewPagerData
import com.norrotor.asr.business.reservation.booleanValue
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.EncryptionUtils
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentUpcomingReservationDetailsBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.nativebooking.managereservation.NativeBookingManageReservationFragment
import com.norrotor.asr.views.fragments.reservation.EditGuestsFragment
import com.norrotor.asr.views.fragments.reservation.GenerateQrCodeFragment
import com.norrotor.asr.views.fragments.reservation.GetGoGreenOutput
import com.norrotor.asr.views.fragments.reservation.ReservationSummaryFragment
import com.norrotor.asr.views.fragments.reservation.ViewReservationDetailsFragment
import java.util.ArrayList

/**
 * onResume hides the activity's bottom navigation and onStop shows it again, so the bar stays
 * hidden only while this screen is in the foreground.
 */
class UpcomingReservationDetailsFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentUpcomingReservationDetailsBinding
    private lateinit var reservationViewModel: ReservationDetailsViewModel
    lateinit var reservation: Reservations
    /**
     * In-memory copy of the property records loaded from the database. parseApiResponse looks up
     * the reservation's property here when a charges response arrives.
     */
    private val dataBasePropertyInfo: ArrayList<PropertyDetails> = ArrayList()
    /**
     * Latest go-green state for this reservation. It is set to null when the go-green card should
     * stay hidden, and its isReadOnly is forced to true when a positive choice was already saved.
     */
    private var goGreenOutput: GetGoGreenOutput? = null
    /**
     * Remembers which go-green answer the guest confirmed (true for opt-in, false for opt-out). It
     * must be set before saveGoGreen so that the success branch of parseApiResponse stores the
     * right choice and knows whether to keep the card visible.
     */
    var goGreenClick: Boolean = false
    /**
     * Optional manage-booking data from the "manageReservation" argument. It is null when that
     * argument is missing or has another type, and then both the native manage screen and the
     * modify-booking gating in handleManageReservationService are skipped.
     */
    private var manageReservationOutput: ManageReservationOutput? = null

    /**
     * Go-green choices saved in earlier sessions, keyed by confirmation number. Entries are
     * appended on each non-empty database emission, and the lookup in parseApiResponse uses the
     * first match.
     */
    private var listSavedGoGreenStatuses: ArrayList<SavedDatabaseGoGreenResponse> = ArrayList()

    /**
     * Guard so doDatabaseCall registers its two database observers only once for this fragment
     * instance.
     */
    private var called = false
    private var listAllServices: List<PropertyServices>? = null
    /**
     * Assigned from the "dbPropertyDetails" argument in onViewCreated and read by bindData, the
     * switch observer and the service-tile logic, so it must be set before bindData runs.
     */
    private lateinit var propertyDetails: PropertyDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = UpcomingReservationDetailsFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentUpcomingReservationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): ReservationDetailsFragment {
            return ReservationDetailsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model has to exist before doDatabaseCall and the observers below use it.
        reservationViewModel =
            ViewModelProvider(this).get(ReservationDetailsViewModel::class.java)

        setErrorObserver(reservationViewModel)
        // Every API result from the view model arrives here as Any and is dispatched by its
        // runtime type.
        reservationViewModel.reservationDetailsVMResponse.observe(viewLifecycleOwner) {
            parseApiResponse(it)
        }
        // Runs before the reservation argument is read, because the database queries do not depend
        // on it.
        doDatabaseCall()
        reservation = getSerializable(
            "Reservation",
            Reservations::class.java
        )

        // The manage-reservation argument is optional. It is only adopted when it is present and
        // has the expected type.
        arguments?.also {
            if(it.getSerializable("manageReservation") != null) {
                if(it.getSerializable("manageReservation") is ManageReservationOutput) {
                    manageReservationOutput =
                        getSerializable(
                            "manageReservation",
                            ManageReservationOutput::class.java
                        )
                }
            }
        }

        // The service tiles post string resource IDs to switch, and each ID is treated here as an
        // action key.
        reservationViewModel.switch.observe(viewLifecycleOwner) {
            if (it == R.string.Upcoming_reservation_details_edit_guest_details) {
                val fragment = EditGuestsFragment()
                val b = Bundle()
                b.putSerializable("reservation", reservation)
                b.putSerializable("propertyDetail", propertyDetails)
                fragment.arguments = b
                (activity as MainActivity).addFragment(fragment)
            }
            else if(it == R.string.Edit_special_request_special_request){
                // The special-request web page is only opened when the reservation has a PMS
                // reservation ID.
                if(reservation.pmsResId.isNotEmpty()) {
                    val intent = Intent(activity, RWDActivity::class.java)
                    val language = Utility.getUserPreferenceLanguage().lowercase()
                    // The web page gets "jp" for the "ja" user language; every other language is
                    // passed through lowercased.
                    val languageVal = if (language == "ja") "jp" else Utility.getUserPreferenceLanguage().lowercase()
                    // The reservation number and the language are each space-padded and encoded by
                    // getEncryptedData before they go into the query string.
                    val encryptedReservationNo = getEncryptedData(reservation.pmsResId)
                    val encryptedLanguage = getEncryptedData(languageVal)
                    val url = String.format("https://prearrival.example/?reservationno=%s&language=%s&xs_app=prearrival", encryptedReservationNo, encryptedLanguage)
                    intent.putExtra("LoadUrl", url)
                    intent.putExtra("actionBarLabel", getString(R.string.web_view_title_ascott_star_rewards))
                    activity?.startActivity(intent)
                }
            }
            else if (it == R.string.NB_Manage_Reservtaion_manage_booking_button_text) {
                // When the remote config enables the RWD flow, the web manage page is used even if
                // a native ManageReservationOutput is available.
                if (AppConfigSingleton.getInstance().getConfig().isRWDEnabled == true) {
                    moveToRwdPage()
                } else {
                    val manageReservationOutput = this.manageReservationOutput
                    // The native manage screen needs manage-booking data marked as an app
                    // reservation; otherwise the flow falls back to moveToRwdPage.
                    if (manageReservationOutput != null && manageReservationOutput.isAppReservation) {
                        (requireActivity() as MainActivity).addFragment(
                            NativeBookingManageReservationFragment.newInstance(
                                reservation, propertyDetails, manageReservationOutput
                            )
                        )
                    } else {
                        moveToRwdPage()
                    }
                }
            }
        }

        // EditGuestsFragment sends back the updated guest list under "requestKeyUpcoming", which
        // replaces the reservation's guests in place.
        setFragmentResultListener("requestKeyUpcoming") { _, bundle ->
            val result = bundle.getSerializable("guests")
            reservation.guests = result as ArrayList<Guests>
        }

        // After the pre-arrival form is submitted, the returned reservation (if any) replaces the
        // field. The form is then flagged as submitted either way, so the next bubble tap moves on
        // to the payment step.
        setFragmentResultListener("requestKeyRegistrationSubmitted") { _, bundle ->
            val result = bundle.getSerializable("reservation")
            if (result != null) {
                (result as Reservations).let { reservation = it }
            }
            // This flag is what the check-in bubble click handler checks first.
            reservation.reservationStatusCheck.registrationFormSubmitted = true
        }
        // The go-green request needs the reservation read above. Its GetGoGreenOutput answer is
        // handled in parseApiResponse, which relies on listSavedGoGreenStatuses having been filled
        // by then.
        reservationViewModel.getGoGreen(reservation)
        // Must be assigned before bindData, which reads propertyDetails for member type, address
        // and services.
        propertyDetails =
            getSerializable(
                "dbPropertyDetails",
                PropertyDetails::class.java
            )


        binding.dropdownImage.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Binding runs last, after the reservation, the manage-booking data and the property
        // details are all in place.
        bindData(reservation)
    }

    /**
     * Lyf reservations get a dialog that opens an external page. Other reservations open
     * RWDActivity with the confirmation number for modification.
     */
    private fun moveToRwdPage() {

        if (reservation.isLyf) {
           showModifyBookingDialog()
        } else {
            val intent = Intent(activity, RWDActivity::class.java)
            intent.putExtra("actionBarLabel", "ModifyBooking")
            intent.putExtra("ReservationNo", reservation.confirmationNumber)
            startActivity(intent)
        }
    }

    private fun showModifyBookingDialog() {
        DialogGenericMessage(requireActivity())
            .setTitle(getString(R.string.Reservation_details_modify_booking))
            .setMessage(getString(R.string.Reservation_details_modify_booking_message))
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback { onOkButtonClick() }.show()
    }

    private fun onOkButtonClick() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand.example/")))
    }

    /**
     * Pads the value with spaces and then encodes it with EncryptionUtils. For example, "jp" is 2
     * bytes, so paddingLength = 16 - 2 = 14 and the value is padded to 16 characters. A value of
     * exactly 16 bytes gets a full extra block of 16 spaces, because 16 - 0 = 16.
     */
    private fun getEncryptedData(value: String?): String {
        value?.let {
            // Pad with spaces up to a multiple of 16 bytes before encoding
            val paddingLength = 16 - it.toByteArray(charset("UTF-8")).size % 16
            // padEnd counts characters while the target length is computed from the UTF-8 byte
            // size.
            val paddedValue = it.padEnd(it.toByteArray(charset("UTF-8")).size + paddingLength, ' ')
            return EncryptionUtils().encode(paddedValue)
        }
        // A null input yields an empty string, which is still placed into the URL.
        return ""
    }

    /**
     * Two observers start here. One caches the property records for the charges flow, and the
     * other collects the saved go-green choices that parseApiResponse uses to hide the card or
     * make it read-only.
     */
    private fun doDatabaseCall() {
        if (!called) {
            called = true
            reservationViewModel.getPropertyDetailsFromDB(requireActivity())!!
                .observe(viewLifecycleOwner) {
                    it?.let {
                        if (it.isNotEmpty()) {
                            // The cache is replaced only by a non-empty emission. An empty or null
                            // emission keeps the previous records.
                            dataBasePropertyInfo.clear()
                            dataBasePropertyInfo.addAll(it)
                        }
                    }
                }
            reservationViewModel.getGoGreenStatuses(requireActivity())
                .observe(viewLifecycleOwner) { savedGoGreenResponses ->
                    savedGoGreenResponses?.let {
                        if (it.isNotEmpty()) {
                            listSavedGoGreenStatuses.addAll(it)
                        }
                    }
                }
        }
    }


    /**
     * Renders the go-green card from goGreenOutput, and does nothing when it is null. An editable
     * output shows the sure/no-thanks buttons with the nights and points. A read-only output hides
     * the buttons and shows only the skipped nights.
     */
    private fun showGoGreenOutput() {
        if (goGreenOutput != null) {
            binding.includedLayout.gogreenlayout.visibility = View.VISIBLE
            binding.includedLayout.surethankslayout.visibility = View.GONE
            binding.includedLayout.gogreenlayout.visibility = View.VISIBLE
            binding.includedLayout.suretext.text =
                resources.getString(R.string.Current_reservation_with_mobile_key_sure)
            binding.includedLayout.nothankstext.text =
                resources.getString(R.string.Current_reservation_with_mobile_key_no_thanks)
            // isReadOnly == false is false both for true and for a null output, so only an
            // explicit false shows the buttons.
            if (goGreenOutput?.isReadOnly == false) {
                binding.includedLayout.surethankslayout.visibility = View.VISIBLE

                binding.includedLayout.gogreenmessage.text = String.format(
                    getString(R.string.Current_reservation_with_mobile_key_skip_housekeeping),
                    goGreenOutput?.totalNightsSkipped,
                    goGreenOutput?.goGreenPoints
                )
            } else {


                binding.includedLayout.gogreenmessage.text = String.format(
                    getString(R.string.Go_green_skipping_housekeeping),
                    goGreenOutput?.totalNightsSkipped
                )


            }
        }
    }

    /**
     * Handles three response types. SaveGoGreenResponse ends the go-green save, GetGoGreenOutput
     * decides whether and how the card is shown, and GetReservationChargesResponse decides the
     * next step after the check-in bubble is tapped when payment is not yet marked complete.
     */
    private fun parseApiResponse(response: Any) {
        // The progress overlay that saveGoGreen showed is removed for any save response,
        // successful or not.
        if (response is SaveGoGreenResponse) {
            binding.includedLayout.innergogreenlayout.visibility = View.VISIBLE
            binding.includedLayout.progreassbarbackground.visibility = View.GONE
            // Only an exact "Success" status stores the choice locally and changes the card. On
            // any other status the card goes back to its previous content.
            if (response.status == "Success") {
                // The stored record pairs the confirmation number with goGreenClick, so on the
                // next load the card is hidden after an opt-out and read-only after an opt-in.
                activity?.let { it1 ->
                    reservationViewModel.insertGoGreenResponses(
                        SavedDatabaseGoGreenResponse(
                            reservation.confirmationNumber,
                            goGreenClick
                        ),
                        it1
                    )
                }
                binding.includedLayout.surethankslayout.visibility = View.GONE
                binding.includedLayout.gogreenmessage.text = StringBuilder(
                    getString(R.string.Go_green_thank_you)
                ).append(
                    String.format(
                        getString(R.string.Go_green_skipping_housekeeping),
                        goGreenOutput?.totalNightsSkipped,
                        goGreenOutput?.goGreenPoints
                    )
                ).toString()
                // After an opt-out the card was already hidden in saveGoGreen, and it stays hidden
                // here.
                if (!goGreenClick) {
                    binding.includedLayout.gogreenlayout.visibility = View.GONE
                }
            }
        } else if (response is GetGoGreenOutput) {
            // The response is kept first and then overridden by any saved local choice for the
            // same confirmation number.
            goGreenOutput = response
            // A saved false hides the card and a saved true makes it read-only. With no saved
            // entry the server's isReadOnly value stands.
            if (listSavedGoGreenStatuses.any { element -> reservation.confirmationNumber == element.confirmationNumber }) {
                listSavedGoGreenStatuses.first { element -> reservation.confirmationNumber == element.confirmationNumber }
                    .let { s ->
                        if (s.status == false) {
                            goGreenOutput = null
                        } else {
                            goGreenOutput?.isReadOnly = true
                        }
                    }
            }
            // Empty points hide the card no matter what was saved locally.
            if (response.goGreenPoints.isEmpty()) {
                goGreenOutput = null
            }
            showGoGreenOutput()
        } else if (response is GetReservationChargesResponse) {

            // Closes the progress dialog that the bubble click opened before requesting charges.
            AsrProgressIndicator.dialogDismiss()

            // Requires a cached property whose synxisCode equals the reservation's propertyCode;
            // first has no fallback if there is none.
            val propertyInfo =
                dataBasePropertyInfo.first { propDetails -> propDetails.synxisCode == reservation.propertyCode }

            // Null, empty, "0" and "0.00" count as fully paid. For example, "0.00" marks payment
            // complete and refreshes the bubble, while "12.50" goes to the branches below.
            if (response.amountDue.isNullOrEmpty() || response.amountDue == "0" || response.amountDue == "0.00") {
                reservation.reservationStatusCheck.paymentComplted = true
                activity?.let { it1 ->
                    reservationViewModel.insertPaymentData(
                        it1,
                        listOf(reservation.reservationStatusCheck)
                    )
                }
                binding.includedLayout.upcmoingbubble.text =
                    reservationViewModel.getBubbleMessage(reservation).first
                binding.includedLayout.upcmoingbubble.isClickable =
                    reservationViewModel.getBubbleMessage(reservation).second
            } else {

                // When the property has no red-dot payment and the first reservation allows
                // neither vouchers nor points, no payment screen is offered and the guest goes
                // straight to the QR code.
                if (!(propertyInfo.isRedDotPaymentEnabled.booleanValue) && !response.reservations.get(
                        0
                    )
                        .voucherRedeemable!! && !response.reservations.get(0).isPointsRedeemable
                ) {
                    navigateToQrCode()
                    return
                }

                // A completed non-RDP web check-in without red-dot payment marks the reservation
                // as paid and ready for check-in. The status is persisted and the bubble switches
                // to the check-in bubble.
                if (response.reservations.first().webCheckinNonRdpStatus == true && !(propertyInfo.isRedDotPaymentEnabled.booleanValue)) {
                    reservation.reservationStatusCheck.confirmationNumber =
                        reservation.confirmationNumber
                    reservation.reservationStatusCheck.paymentComplted = true
                    reservation.reservationStatusCheck.readyForCheckIn = true
                    reservation.bubbleType = Configurations.BubbleType.CheckInBubble

                    activity?.let {
                        reservationViewModel.insertPaymentData(
                            it,
                            listOf(reservation.reservationStatusCheck)
                        )
                    }

                    binding.includedLayout.upcmoingbubble.text =
                        reservationViewModel.getBubbleMessage(reservation).first
                    binding.includedLayout.upcmoingbubble.isClickable =
                        reservationViewModel.getBubbleMessage(reservation).second
                    binding.includedLayout.upcmoingbubble.isEnabled =
                        reservationViewModel.getBubbleMessage(reservation).second
                    binding.includedLayout.upcmoingbubble.isFocusable =
                        reservationViewModel.getBubbleMessage(reservation).second
                    if (!reservationViewModel.getBubbleMessage(reservation).second) {
                        binding.includedLayout.upcmoingbubble.setCompoundDrawables(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                    // An empty result on "requestKey" signals the listening screen that the
                    // reservation status changed.
                    setFragmentResult("requestKey", Bundle())


                }
                else {
                    // All other unpaid cases open the reservation summary screen with this
                    // reservation as a one-item list.
                    val b = Bundle()
                    val fragment = ReservationSummaryFragment()

                    b.putSerializable("reservationDetails", arrayListOf(reservation))
                    fragment.arguments = b
                    (activity as MainActivity).addFragment(fragment)
                }
            }

        }
    }

    /**
     * Builds the QR payload strings from the reservation through the view model and pushes
     * GenerateQrCodeFragment with them and the PMS reservation ID.
     */
    private fun navigateToQrCode() {
        val listQrValue = reservationViewModel.getQRCodeStrings(reservation)
        val fragment = GenerateQrCodeFragment.newInstance(
            reservationViewModel, reservation, listQrValue,
            getString(R.string.QR_Code_title_message),
            getString(R.string.QR_Code_subtitle_message), reservation.pmsResId
        )
        (requireActivity() as MainActivity).addFragment(fragment)
    }

    /**
     * Fills the header, dates, property text, the check-in bubble, the service tiles and the
     * carousel. It reads both the reservationDetails parameter and the reservation field, which
     * onViewCreated sets to the same object.
     */
    private fun bindData(reservationDetails: Reservations) {
        binding.includedLayout.namevalue.setText(
            getString(R.string.Book_title) + " " + UserInfoSingleTon.getInfo().profile
                .firstName + ", "
        )
        val imageUrl = reservationDetails.propertyImages

        val imageview = binding.topimageview

        // Coil loads the property image asynchronously, using the default room drawable both while
        // loading and when loading fails.
        val loader: ImageLoader = Coil.imageLoader(imageview.context)
        val loadingRequest = ImageRequest.Builder(imageview.context)
            .data(imageUrl)
            .target(imageview)
            .apply {
                placeholder(R.drawable.default_room)
                error(R.drawable.default_room)
                setHeader("User-Agent", "ASR-Mobile-RWD")
            }
            .build()
        loader.enqueue(loadingRequest)

        // The output date pattern is looked up by user language, and "dd MMM yyyy (hh:mma)" is
        // used when that language has no entry.
        val dateFormat = AsrConfig.getCurrentReservationDates().get(
            Utility.getUserPreferenceLanguage()
        ) ?: "dd MMM yyyy (hh:mma)"

        binding.includedLayout.checkoutvalue.text = Utility.getFormattedDate(
            reservationDetails.checkoutDate,
            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
            dateFormat
        )

        binding.includedLayout.checkinvalue.text = Utility.getFormattedDate(
            reservationDetails.checkinDate,
            AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
            dateFormat
        )

        binding.includedLayout.propertyname.text = reservationDetails.propertyName
        binding.includedLayout.confirmvalue.text = reservationDetails.confirmationNumber
        binding.includedLayout.roomtypevalue.text = reservationDetails.apartmentTypeParsed



        // The bubble is only shown when the reservation allows the ready-to-check-in bubble. Its
        // enabled state is still set below, even when it is hidden.
        if (reservation.canShowReadyToCheckInBubble) {

            binding.includedLayout.upcmoingbubble.visibility = View.VISIBLE

            binding.includedLayout.upcmoingbubble.text =
                reservationViewModel.getBubbleMessage(reservation).first
        } else {
            binding.includedLayout.upcmoingbubble.visibility = View.GONE
        }

        // getBubbleMessage returns a pair: first is the bubble text, second whether the bubble is
        // interactive. The same second value drives clickable, enabled and focusable.
        binding.includedLayout.upcmoingbubble.isClickable =
            reservationViewModel.getBubbleMessage(reservation).second
        binding.includedLayout.upcmoingbubble.isEnabled =
            reservationViewModel.getBubbleMessage(reservation).second
        binding.includedLayout.upcmoingbubble.isFocusable =
            reservationViewModel.getBubbleMessage(reservation).second
        // A non-interactive bubble also loses its compound drawables, so it does not look
        // tappable.
        if (!reservationViewModel.getBubbleMessage(reservation).second) {
            binding.includedLayout.upcmoingbubble.setCompoundDrawables(null, null, null, null)
        }
        // Registration form first, then payment check, then the QR code
        binding.includedLayout.upcmoingbubble.setOnClickListener {

            // The registration check reads the field, which the registration result listener may
            // have replaced. The payment check reads the same field.
            if (!reservation.reservationStatusCheck.registrationFormSubmitted) {

                val preArrivalFragment = PreArrivalCheckInFormFragment()
                val bundle = Bundle()
                bundle.putSerializable("reservationDetails", arrayListOf(reservation))
                preArrivalFragment.arguments = bundle
                (activity as MainActivity).addFragment(preArrivalFragment)

            } else if (reservation.reservationStatusCheck.paymentComplted) {
                navigateToQrCode()
            } else {
                // The progress dialog is closed in parseApiResponse when the charges response
                // arrives.
                activity?.let { it1 ->
                    AsrProgressIndicator.showProgressIndicator(
                        it1, false
                    )
                }
                // The charges request carries a single ID pair of PMS reservation ID and
                // confirmation number.
                val reservationIdsToGetReservationCharges =
                    ArrayList<GetReservationChargesRequest.ReservationID>()
                reservationIdsToGetReservationCharges.add(
                    GetReservationChargesRequest.ReservationID(
                        reservation.pmsResId,
                        reservation.confirmationNumber
                    )
                )


                reservationViewModel.getReservationCharges(
                    reservationIdsToGetReservationCharges,
                    reservation.propertyCode
                )
            }
        }

        // Bookers get the upcoming-reservation message, and every other member type gets the
        // get-ready message.
        if (propertyDetails.getMemberType(reservation) == Configurations.MemberType.Booker) {
            binding.includedLayout.helpvalue.text = getString(R.string.You_have_an_upcoming_reservation)
        } else {
            binding.includedLayout.helpvalue.text = getString(R.string.Upcoming_multiple_reservation_details_get_ready)
        }
        val addressWithLanguage = propertyDetails.getAddressWithLanguage()
        binding.includedLayout.addressvalue.text = addressWithLanguage
        binding.includedLayout.addressvalue.isEnabled = true

        if(reservationDetails.reservationSync){
            binding.includedLayout.viewrevervationvalue.visibility = View.VISIBLE
        }
        else{
            binding.includedLayout.viewrevervationvalue.visibility = View.GONE
        }
        val array = ArrayList<UpComingReservationViewPagerData>()
        array.add(UpComingReservationViewPagerData(getString(R.string.Upcoming_detail_carousal_msg_1_title), getString(R.string.Upcoming_detail_carousal_msg_1_sub_title), getString(R.string.Upcoming_detail_carousal_msg_1_body)))
        array.add(UpComingReservationViewPagerData(getString(R.string.Upcoming_detail_carousal_msg_2_title), getString(R.string.Upcoming_detail_carousal_msg_2_sub_title), getString(R.string.Upcoming_detail_carousal_msg_2_body)))
        array.add(UpComingReservationViewPagerData(getString(R.string.Upcoming_detail_carousal_msg_3_title), getString(R.string.Upcoming_detail_carousal_msg_3_sub_title), getString(R.string.Upcoming_detail_carousal_msg_3_body)))

        binding.viewpager.adapter = activity?.let { UpcomingReservationViewPagerAdapter(it, array) }
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        // The carousel is shown only for RMS properties when the reservation's memberType string
        // is not "Booker". bindDataRest runs in both branches.
        if(propertyDetails.pmsName == "RMS" && reservation.memberType != "Booker"){
            binding.viewpagerlayout.visibility = View.VISIBLE
            bindDataRest()
        }
        else{
            binding.viewpagerlayout.visibility = View.GONE
            bindDataRest()
        }


    }

    /**
     * Builds the service tiles and wires the go-green, view-reservation and address click
     * handlers.
     */
    private fun bindDataRest() {
        // The services come from the property details filtered for this reservation, and
        // getPropertyServices then sets their enabled flags.
        listAllServices = propertyDetails.getServices(reservation, true)

        val propertyServices = getPropertyServices(listAllServices!!)

        binding.includedLayout.horizontalrecyclerview.adapter =
            PropertyInfoIndicatorAdapter(propertyServices, reservationViewModel)




        // The modify-booking bubble gets its text and its restriction-popup listener, but it is
        // hidden just below.
        binding.includedLayout.modifybookingbubble.setText(getString(R.string.NB_Manage_Reservtaion_manage_booking_not_allowed))
        binding.includedLayout.modifybookingbubble.setOnClickListener {
            showModifyBookingDisabledPopup()
        }

        binding.includedLayout.modifybookingbubble.visibility = View.GONE

        // Opting in is logged to analytics, then needs confirmation in a dialog before
        // onSureConfirmed saves it.
        binding.includedLayout.suretext.setOnClickListener {
            GuestAnalyticsHelper.trackCTAReservations(
                "Go Green with Example Stays - Sure!",
                11,
                reservation,
                propertyDetails
            )
            DialogPositiveNegative(requireActivity())
                .setTitle(getString(R.string.Go_Green_Confirmation_Dialog_Title))
                .setMessage(getString(R.string.Go_Green_Confirmation_Dialog_Message))
                .setPositiveButtonText(getString(R.string.Checkout_payment_unsuccessful_ok))
                .setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                .addPositiveCallback { onSureConfirmed() }
                .addNegativeCallback {  }
                .show()
        }
        // Opting out is logged the same way and also needs confirmation before onOptOutConfirmed
        // saves it.
        binding.includedLayout.nothankstext.setOnClickListener {
            GuestAnalyticsHelper.trackCTAReservations(
                "Go Green with Example Stays - No, thanks",
                11,
                reservation,
                propertyDetails
            )

            DialogPositiveNegative(requireActivity())
                .setTitle(getString(R.string.Account_details_deactivate_account_are_you_sure_message))
                .setMessage(getString(R.string.Go_Green_you_would_like_to_opt_out))
                .setPositiveButtonText(getString(R.string.agree))
                .setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                .addPositiveCallback { onOptOutConfirmed() }
                .addNegativeCallback {  }
                .show()
        }
        // Opens the full reservation view and makes the status bar non-transparent before pushing
        // it.
        binding.includedLayout.viewrevervationvalue.setOnClickListener {
            val fragment = ViewReservationDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("Reservation", reservation)
            fragment.arguments = bundle
            (requireActivity() as MainActivity).setStatusBarNonTransparent()
            (activity as MainActivity).addFragment(fragment)
        }

        // Passes the property name and address exactly as currently displayed to
        // ViewAddressActivity.
        binding.includedLayout.addressPropertyCard.setOnClickListener {

            val intent = Intent(activity, ViewAddressActivity::class.java)
            intent.putExtra(
                "name",
                binding.includedLayout.propertyname.text.toString()
            )
            intent.putExtra(
                "address",
                binding.includedLayout.addressvalue.text.toString()
            )
            startActivity(intent)

        }
    }

    /**
     * Sets goGreenClick before saving, because the save response handler reads it.
     */
    private fun onSureConfirmed() {
          goGreenClick = true
          saveGoGreen(true, reservation)
    }

    private fun onOptOutConfirmed() {
            goGreenClick = false
            saveGoGreen(false, reservation)
    }

    /**
     * Sends the go-green choice for the reservation's property and PMS reservation ID. It swaps
     * the card content for a progress overlay until parseApiResponse receives SaveGoGreenResponse.
     */
    fun saveGoGreen(isGoVerify: Boolean, reservations: Reservations) {
        // Each request gets a fresh random string from Utility together with the signed-in
        // member's ID.
        val saveGoGreenInput = SaveGoGreenInput(
            Utility.createRandomString(),
            UserInfoSingleTon.getInfo().profile.memberId.toString(),
            reservations.propertyCode,
            isGoVerify,
            reservations.pmsResId
        )
        // An opt-out hides the whole card immediately, and an opt-in keeps it visible behind the
        // progress overlay.
        if (!isGoVerify) {
            binding.includedLayout.gogreenlayout.visibility = View.GONE
        }
        binding.includedLayout.innergogreenlayout.visibility = View.GONE
        binding.includedLayout.progreassbarbackground.visibility = View.VISIBLE
        reservationViewModel.saveGoGreen(saveGoGreenInput)
    }

    /**
     * Returns true or false from the view model's date check for RMS properties with check-in
     * enabled. It returns null when the timezone or check-in time is missing, and false for
     * non-RMS properties or when check-in is disabled. Callers compare the result with == true, so
     * null counts as false.
     */
    private fun canDoCheckIn(): Boolean? {
        if (propertyDetails.pmsName == "RMS") {
            return if (propertyDetails.isCheckinEnabled.booleanValue) {
                reservationViewModel.canCheckInByDate(
                    reservation.checkinDate,
                    propertyDetails.timezone ?: return null,
                    propertyDetails.checkInTime ?: return null,
                    propertyDetails.globalprearrivalCheckinTime
                )
            } else {
                false
            }
        }
        return false
    }

    /**
     * Sets each service's enabled flag from the member type and then chooses the visible tiles.
     * Each of the five service names must be present, because first has no fallback.
     */
    private fun getPropertyServices(propertyServices: List<PropertyServices>): List<PropertyServices> {
        val checkIn = propertyServices.first { it.serviceName == "IsCheckinEnabled" }
        val editGuests = propertyServices.first { it.serviceName == "IsEditGuestEnabled" }
        val modifyBooking =
            propertyServices.first { it.serviceName == "IsModifyBookingEnabled" }
        val serviceRequest =
            propertyServices.first { it.serviceName == "IsServiceRequestEnabled" }
        val editSpecialRequest =
            propertyServices.first { it.serviceName == "IsPriArrivalRequestEnabled" }
        val memberType = propertyDetails.getMemberType(reservation)


        // All and Primary may edit guests on synced RMS reservations and check in by date. All and
        // Booker may modify bookings that are not retrieved and not yet "Arrived". Secondary may
        // only check in. Only Booker disables the special request here. Other member types keep
        // the flags they came with.
        when (memberType) {
            Configurations.MemberType.All -> {
                editGuests.isEnabled = propertyDetails.pmsName == "RMS" && reservation.reservationSync
                checkIn.isEnabled = this.canDoCheckIn() == true
                modifyBooking.isEnabled =
                    !reservation.isRetrievedReservation && reservation.reservationStatus != "Arrived"
                serviceRequest.isEnabled = false
            }
            Configurations.MemberType.Primary -> {
                editGuests.isEnabled = propertyDetails.pmsName == "RMS" && reservation.reservationSync
                checkIn.isEnabled = this.canDoCheckIn() == true
                modifyBooking.isEnabled = false
                serviceRequest.isEnabled = false
            }
            Configurations.MemberType.Booker ->  {
                editGuests.isEnabled = false
                checkIn.isEnabled = false
                modifyBooking.isEnabled =
                    !reservation.isRetrievedReservation && reservation.reservationStatus != "Arrived"
                serviceRequest.isEnabled = false
                editSpecialRequest.isEnabled = false
            }
            Configurations.MemberType.Secondary -> {
                editGuests.isEnabled = false
                checkIn.isEnabled = this.canDoCheckIn() == true
                modifyBooking.isEnabled = false
                serviceRequest.isEnabled = false
            }
            else -> {}
        }

        // The special request also needs an email on the first primary guest. When there is no
        // primary guest or no email, the empty string disables it below.
        val email =
            reservation.guests.firstOrNull { it.isPrimary == true }?.email.orEmpty()



        // For example, an RMS property with a primary guest email on a synced reservation keeps
        // the flag set above. A non-RMS property always disables it.
        if (!(propertyDetails.pmsName == "RMS" && email.isNotEmpty())) {
            editSpecialRequest.isEnabled = false
        }

        if (propertyDetails.pmsName == "RMS" && !reservation.reservationSync) {
            editSpecialRequest.isEnabled = false
        }


        // Tile order: edit guests (RMS only), then special request when enabled, then modify
        // booking, which is always added last.
        val list = ArrayList<PropertyServices>()
        if (propertyDetails.pmsName == "RMS") {
            list.add(editGuests)
        }

        if (editSpecialRequest.isEnabled) {
            list.add(editSpecialRequest)
        }

        // modifyBooking was already set by the member-type rules above, and
        // handleManageReservationService narrows that same object further.
        list.add(handleManageReservationService(propertyServices))

        return list
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Looks up the same modify-booking object that getPropertyServices configured. Without
     * manage-booking data its flag is left as it was.
     */
    private fun handleManageReservationService(propertyServices: List<PropertyServices>): PropertyServices {
        val modifyBooking =
            propertyServices.find { it.serviceName == "IsModifyBookingEnabled" }

        if (modifyBooking != null && this.manageReservationOutput != null) {
            // An add-on qualifies when its serviceInventoryCode, lowercased, contains "1w" or
            // "2w". For example, "STAY-1W" qualifies, and a null code does not.
            val addOn: ManageReservationAddonOutput? =  manageReservationOutput?.addOns?.firstOrNull { output ->  (output.serviceInventoryCode?.lowercase()?.contains("1w") ?: false || output.serviceInventoryCode?.lowercase()?.contains("2w") ?: false ) }
            // The flag stays enabled only if it was already enabled and isManage is true. A
            // company representative also needs a qualifying add-on, while a non-representative
            // does not.
            if (modifyBooking.isEnabled && this.manageReservationOutput?.isManage == true && (UserInfoSingleTon.getInfo().profile.isCompanyRepresentative && addOn != null)) {
                modifyBooking.isEnabled = true
            } else if (modifyBooking.isEnabled
                && this.manageReservationOutput?.isManage == true
                && UserInfoSingleTon.getInfo().profile.isCompanyRepresentative == false
            ) {
                modifyBooking.isEnabled = true
            } else {
                // Any other combination disables modify booking, including isManage being false or
                // null.
                modifyBooking.isEnabled = false
            }
        }

       // The caller always finds "IsModifyBookingEnabled" with first before this point, so this
       // lookup returns that same object.
       return modifyBooking!!
    }

    /**
     * Explains the modify-booking restriction. The OK callback opens the full reservation view,
     * the same way the view-reservation link does.
     */
    private fun showModifyBookingDisabledPopup() {
        DialogGenericMessage(requireContext())
            .setTitle(getString(R.string.NB_Manage_Reservtaion_manage_booking_restriction_popup_title))
            .setMessage(getString(R.string.NB_Manage_Reservtaion_manage_booking_restriction_popup_description))
            .setButtonMessage(getString(R.string.NB_Manage_Reservtaion_manage_booking_restriction_popup_ok))
            .addPositiveCallback {
                val fragment = ViewReservationDetailsFragment()
                val bundle = Bundle()
                bundle.putSerializable("Reservation", reservation)
                fragment.arguments = bundle
                (requireActivity() as MainActivity).setStatusBarNonTransparent()
                (activity as MainActivity).addFragment(fragment)
            }.show()
    }

}
