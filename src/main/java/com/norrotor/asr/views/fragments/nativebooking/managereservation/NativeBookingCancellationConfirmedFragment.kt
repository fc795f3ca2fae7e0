/*
 * Shows a confirmation screen in one of three modes: a confirmed reservation cancellation, a
 * reserve-points error reached from summary payment, or the other summary-payment outcome that
 * lists booking references. A factory sets the mode flags or the cancellation data on a new
 * instance. onCreateView then inflates the layout once, wires both back controls and fills every
 * text from string resources, the activity-scoped view model and the passed-in objects.
 * onViewCreated asks the view model to load copy from the database and stores the booking journey
 * copy from a successful result. Back navigation and the bottom navigation bar's visibility follow
 * the mode and the lifecycle.
 */
package com.norrotor.asr.views.fragments.nativebooking.managereservation

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.FacilityGroup
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationOutput
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.databinding.NativeBookingCancellationConfirmedBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.model.BookingJourney

/**
 * Needs the hosting activity to be MainActivity, because every navigation and bottom-bar call
 * casts requireActivity() to it.
 */
class NativeBookingCancellationConfirmedFragment : ASRBaseFragment() {

    private var selectedProperty: BookingPropertyList? = null
    private var viewMoreFacilityList: List<FacilityGroup>? = null
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    lateinit var binding: NativeBookingCancellationConfirmedBinding
    /**
     * Set only by the cancellation factory, and read only in the non-summary branch to list
     * cancellation numbers.
     */
    private var nativeBookingCancelReservationOutput: NativeBookingCancelReservationOutput? = null
    /**
     * Supplies the apartment type and property name for the cancellation message.
     */
    private var reservation: Reservations? = null
    private var mView: View? = null
    /**
     * Chooses between the cancellation layout (false) and the summary-payment layouts (true), and
     * also decides where the back controls lead.
     */
    private var isFromSummaryPayment = false
    /**
     * Only read when isFromSummaryPayment is true, where it picks the reserve-points error texts
     * over the booking-reference texts.
     */
    private var isReservePointsError = false
    /**
     * Holds copy from the view model's database load, and is null until a Success result arrives.
     */
    private var bookingJourney: BookingJourney? = null

    companion object {
        @JvmStatic
        fun newInstance(
            nativeBookingCancelReservationOutputs: NativeBookingCancelReservationOutput,
            reservations: Reservations
        ) = NativeBookingCancellationConfirmedFragment().apply {
            // Used for the cancellation flow, and leaves isFromSummaryPayment false so
            // initializeData takes the cancellation branch.
            this.nativeBookingCancelReservationOutput = nativeBookingCancelReservationOutputs
            this.reservation = reservations
        }

        @JvmStatic
        fun newInstance(
            isFromSummaryPaymentScreen: Boolean,
            isReservePointsErrorFlow : Boolean
        ) = NativeBookingCancellationConfirmedFragment().apply {
            // Used for the summary-payment flows, and leaves the cancellation output and
            // reservation null.
            this.isFromSummaryPayment = isFromSummaryPaymentScreen
            this.isReservePointsError = isReservePointsErrorFlow
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in mNView and reused, so when the fragment returns from the
        // back stack it keeps its binding and texts instead of being inflated and filled again.
        if (mView == null) {
            binding =
                NativeBookingCancellationConfirmedBinding.inflate(inflater, container, false)
            mView = binding.root
            // Taking the provider from the activity gives every fragment in that activity the same
            // view model instance, so booking and payment data chosen on earlier screens can be
            // read here.
            nativeBookingViewModel =
                ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
            viewMoreFacilityList = selectedProperty?.facilities?.displayFacilityGroup
            initializeView()
            initializeData()
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load, and the observer registered next receives its states.
        nativeBookingViewModel?.getCopyWriteDataFromDb()

        getCopyWrites()
    }
    private fun getCopyWrites() {
        // Observed with the view lifecycle as owner, so this observer is removed when this view is
        // destroyed.
        nativeBookingViewModel?.getCopyWriteDataFromDB?.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Loading -> {}
                is ApiState.Success -> {
                    // Only a Success result updates the copy; Loading and Error leave the previous
                    // value.
                    bookingJourney = it.data?.bookingJourney
                }
                is ApiState.Error -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
        (requireActivity() as MainActivity).setStatusBarNonTransparent()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    private fun initializeView() {
        with(binding) {
            // Both the top-bar arrow and the bottom button lead to the same backButtonClick logic.
            topbar.imageView1.isClickable = true
            topbar.imageView1.setOnClickListener {
                backButtonClick()
            }
            BackToMyReservationBtn.setOnClickListener {
                backButtonClick()
            }
        }
    }

    private fun initializeData() {
        if (!isFromSummaryPayment) {
            binding.topbar.imageView1.visibility = View.VISIBLE
            binding.topbar.titleText.text =
                resources.getString(R.string.NB_Cancellation_Confirmed_screen_title)
            binding.BackToMyReservationBtn.text =
                resources.getString(R.string.NB_Cancellation_Confirmed_back_to_my_reservation)
            binding.hotelnametext.text =
                resources.getString(R.string.NB_Cancellation_Confirmed_title)
            binding.cancellationtextlabel.text = getCancellationConfirmedMsg()

            //cancellation details
            var cancellationNumberValue: String? = ""
            nativeBookingCancelReservationOutput?.cancellationNumber?.let { list ->
                list.forEachIndexed { index, confirmationNumber ->
                    cancellationNumberValue += if (index == list.size - 1) {
                        confirmationNumber //last element so no comma
                    } else {
                        "$confirmationNumber,"
                    }

                }
            }
            val cancellationNumberText =
                resources.getString(R.string.NB_Cancellation_Confirmed_your_description_no_is)
            // Fills the label's placeholder with an empty string; the bold number is appended
            // after it instead of being formatted in.
            val cancellationNumberTxt =
                String.format(cancellationNumberText, "")
            val cancellation = SpannableStringBuilder()
            cancellation.append(SpannableString(cancellationNumberTxt))
            val txtSpannable = SpannableString(cancellationNumberValue)
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Bolds the whole value; EXCLUSIVE_EXCLUSIVE keeps text added at either end of the
            // span unbolded.
            txtSpannable.setSpan(
                boldSpan,
                0,
                txtSpannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            cancellation.append(txtSpannable)
            binding.cancellationvalue.text = cancellation
        } else {
            if (isReservePointsError) {
                binding.topbar.imageView1.visibility = View.GONE
                // takeIf treats an empty copy string like a missing one, so the screen falls back
                // to the bundled resource.
                binding.topbar.titleText.text =
                    bookingJourney?.NB_Sabre_Fail_confirmation_title?.takeIf { it.isNotEmpty() }
                        ?: resources.getString(R.string.NB_Sabre_Fail_confirmation_title)
                binding.BackToMyReservationBtn.text =
                    resources.getString(R.string.NB_Sabre_Fail_back_to_home)
                binding.hotelnametext.text =
                    bookingJourney?.NB_Sabre_Fail_we_are_processing_your_booking?.takeIf { it.isNotEmpty() }
                        ?: resources.getString(R.string.NB_Sabre_Fail_we_are_processing_your_booking)

                binding.cancellationtextlabel.text = getReservePointsConfirmationMsg()
                // This mode has no reference numbers, so the value line is hidden.
                binding.cancellationvalue.visibility = View.GONE
            } else {
                binding.topbar.imageView1.visibility = View.GONE
                binding.topbar.titleText.text =
                    resources.getString(R.string.NB_Sabre_Fail_confirmation_title)
                binding.BackToMyReservationBtn.text =
                    resources.getString(R.string.NB_Sabre_Fail_back_to_home)
                binding.hotelnametext.text =
                    resources.getString(R.string.NB_Sabre_Fail_we_are_processing_your_booking)
                binding.cancellationtextlabel.text = getConfirmationMsg()
                binding.cancellationvalue.visibility = View.VISIBLE

                //booking reference details
                var bookingReservNoValue: String? = ""
                // Each entry is a pair whose second part carries the room's confirmation number;
                // for two rooms with numbers X and Y the value becomes "X,Y".
                nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList?.let { list ->
                    list.forEachIndexed { index, bookingRoom ->
                        bookingReservNoValue += if (index == list.size - 1) {
                            bookingRoom.second?.confirmationNumber //last element so no comma
                        } else {
                            "${bookingRoom.second?.confirmationNumber},"
                        }
                    }
                }
                val bookingReferenceText =
                    resources.getString(R.string.NB_Sabre_Fail_your_booking_reference_no)
                val bookingReferenceTxt =
                    String.format(bookingReferenceText, "")
                val bookingReference = SpannableStringBuilder()
                bookingReference.append(SpannableString(bookingReferenceTxt))
                val txtSpannable = SpannableString(bookingReservNoValue)
                val boldSpan = StyleSpan(Typeface.BOLD)
                txtSpannable.setSpan(
                    boldSpan,
                    0,
                    txtSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                bookingReference.append(txtSpannable)
                binding.cancellationvalue.text = bookingReference
            }
        }
    }


    /**
     * Summary-payment screens never go back into the payment flow. If getSelectedTab() is true, a
     * fresh BookFragment replaces the current fragment; otherwise gotoBookTab() is called. The
     * cancellation screen simply pops through the back-pressed dispatcher.
     */
    private fun backButtonClick() {
        if(isFromSummaryPayment){
            if ((requireActivity() as MainActivity).getSelectedTab()){
                (requireActivity() as MainActivity).replaceFragment(
                    BookFragment()
                )
            }else{
                (requireActivity() as MainActivity).gotoBookTab()
            }

        }else{
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The lint suppression covers the format arguments, which fill the description's placeholders
     * with the reservation's parsed apartment type and property name, in that order.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getCancellationConfirmedMsg(): String {
        return String.format(
            resources.getString(R.string.NB_Cancellation_Confirmed_description),
            reservation?.apartmentTypeParsed, reservation?.propertyName
        )
    }

    @SuppressLint("StringFormatInvalid")
    private fun getConfirmationMsg(): String {
        // Reads only bundled resources, never bookingJourney copy.
        val confirmationFormat = resources.getString(R.string.NB_Sabre_Fail_please_do_not_attempt_to_rebook_description)
        val emailPlaceholder = resources.getString(R.string.NB_Sabre_Fail_confirmation_email_sent_message)
        val emailAddress = nativeBookingViewModel?.paymentInfoViewModel?.guestInformation?.email
        // Two arguments fill the email message's placeholders in order: the guest's email from
        // payment info, then a fixed contact address. The formatted message follows the rebook
        // description after a newline.
        val formattedEmail = String.format(emailPlaceholder, emailAddress, "feedback@hotel-app.example")
        return "$confirmationFormat\n$formattedEmail"
    }

    private fun getRebookDescriptionMsg(): String? {
        // Prefers non-empty server copy, otherwise uses the bundled string, so the result is never
        // null even though the return type allows it.
        return bookingJourney?.NB_Sabre_Fail_please_do_not_attempt_to_rebook_description?.takeIf { it.isNotEmpty() }
            ?: resources.getString(R.string.NB_Sabre_Fail_please_do_not_attempt_to_rebook_description)
    }

    private fun getConfirmationMailSentText(): String? {
        // Same copy-first fallback as getRebookDescriptionMsg, applied to the email-sent message.
        return bookingJourney?.NB_Sabre_Fail_confirmation_email_sent_message?.takeIf { it.isNotEmpty() }
            ?: resources.getString(R.string.NB_Sabre_Fail_confirmation_email_sent_message)
    }

    private fun getReservePointsConfirmationMsg(): String {
        val rebookDescription = getRebookDescriptionMsg()
        val confirmationMessage = getConfirmationMailSentText()

        // Formats exactly like getConfirmationMsg, but starts from copy-first text, and formats
        // only when the message is non-null.
        val formattedEmail = confirmationMessage?.let {
            String.format(it, nativeBookingViewModel?.paymentInfoViewModel?.guestInformation?.email, "feedback@hotel-app.example")
        }

        return "$rebookDescription\n$formattedEmail"
    }




}
