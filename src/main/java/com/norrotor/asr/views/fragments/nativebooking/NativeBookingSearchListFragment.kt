/*
 * Runs the native booking search form: destination, stay dates, room, adult and child counters, an
 * optional corporate, promotion or voucher code, and a filter row. Its state lives mostly in the
 * activity-scoped NativeBookingViewModel, which the picker, filter, result and rooms screens also
 * read and write. onCreateView fetches that view model first, then initializeView reads the launch
 * arguments into it, initializeData fills the form from it and callFilterApi loads the destination
 * filters. Pickers report back through fragment results and the listener interfaces this class
 * implements; each report recomputes the inline error labels, and validateInput then decides
 * whether Show results is enabled. Show results opens an external booking URL, loads the
 * apartments of one property or loads a property list, then pushes the next screen onto
 * MainActivity.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.databinding.NativeBookingSearchListBinding
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import android.os.Build
import com.norrotor.asr.R
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import android.util.Log
import com.norrotor.asr.Configurations.NativeBookingCodeType
import com.norrotor.asr.Configurations.NativeBookingSearchDestination
import com.norrotor.asr.Configurations.PropertyListType
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.nativebooking.bottomsheets.NativeBookingBottomSheetCodeEditText
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.NativeBookingSummaryPaymentFragment
import android.content.Intent
import android.net.Uri
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.chatwithus.utils.Utils
import com.norrotor.asr.Configurations.NativeBookingErrorScreen
import com.norrotor.asr.Configurations.NativeBookingJourneyType
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.configs.utils.ASRLoger
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.norrotor.asr.business.vouchers.LinkVoucherRequest
import kotlin.math.roundToInt
import android.widget.TextView
import kotlin.jvm.JvmStatic

/**
 * The four listener interfaces let the screens opened from here call back into this same instance.
 * The code bottom sheet, the calendar, the destination picker, the guest sign-in screen and the
 * rooms listing are all handed `this` as their callback target.
 */
class NativeBookingSearchListFragment : ASRBaseFragment(),
    INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment,
    ICheckCodePrefix,
    INativeBookingGuestFlowInterface {
    /**
     * Inflated only once, on the first onCreateView. The fragment result listeners registered in
     * onCreate write to it. Fragment results are delivered only once the fragment is at least
     * STARTED, which is after the view exists.
     */
    lateinit var binding: NativeBookingSearchListBinding
    /**
     * Caches the root view. When the fragment returns to the screen, onCreateView reuses the
     * existing view, so the arguments, counters and filters are not set up a second time.
     */
    private var mView: View? = null
    /**
     * Shared with the other booking screens because it comes from
     * ViewModelProvider(requireActivity()). It is null until onCreateView runs, which is why every
     * access goes through ?.
     */
    var nativeBookingViewModel: NativeBookingViewModel?=null
    /**
     * Property code of the destination, copied from the view model in onCreateView only when that
     * code is non-empty. handleInlineErrorMessage writes it into selectedPropertyCode before it
     * runs the date checks. The destination result listener declares a local value of the same
     * name, so that listener does not update this field.
     */
    private var selectedDestination:String?=null
    /**
     * Snapshot of the view model's check-in date, taken outside edit mode by
     * handleDatesSelectionForModelParameter. showResultsButtonClick copies it back so that the
     * search uses the last dates shown in the form.
     */
    private var userConfirmedCheckInDate: LocalDate?=null
    private var userConfirmedCheckOutDate: LocalDate?=null
    /**
     * Upper bound of the room counter. initializeData reads it from the first booking
     * configuration and forces it to 1 for vouchers that are neither cash nor discount, and for
     * the manage reservation journey. Example: a configuration value of 3 lets the plus button go
     * 1→2→3, and the button is disabled on reaching 3.
     */
    private var roomMaxCountValue:Int =1
    /**
     * Adults allowed per room. The adult limit is rooms × this value. Example: 2 rooms with a
     * value of 3 give maxAdultsAllowed 6.
     */
    private var adultMaxCountValue:Int =1
    /**
     * Launch journey read from the "from" argument. It stays uninitialised when no arguments
     * bundle exists, so every reader checks isInitialized first. getUserEnteredCodeValue resets it
     * to "Normal" when a voucher journey loses its code.
     */
    private lateinit var isFrom: String
    /**
     * Kind of code currently applied. It is handed to the code bottom sheet so the sheet opens on
     * that kind. getUserEnteredCodeValue recomputes it from whichever code string the view model
     * holds.
     */
    private var selectedCodeType: Configurations.NativeBookingCodeType=Configurations.NativeBookingCodeType.None
    private lateinit var asrTwoHandlersPopUpDialog: AsrTwoHandlersPopUpDialog
    /**
     * These four fields hold the bottom-sheet choice while a guest signs in.
     * handleNavigationToLinkVoucher fills them on the guest path, and guestSuccessFullSignIn
     * replays them into the link-voucher popup.
     */
    private var bootomsheetcodeString: String?=null
    private var bootomsheetEnteredcodevalue: String?=null
    private var bootomsheetSelectedCode: Configurations.NativeBookingCodeType?=null
    private var bootomsheetSelectedRedeemVoucher: RedeemVoucher?=null

    /**
     * True when the fragment was launched with "BookingFromVouchers". While true, initializeData
     * caps the room count for voucher categories that are neither cash nor discount.
     * getUserEnteredCodeValue clears it once no code remains.
     */
    private var isFromVoucher=false
    private var selectedVoucherModal: VoucherModal?=null

    //is Back From No Room Available
    private var isBackFromNoRoomAvailable:Boolean=false
    /**
     * Forwarded to NativeBookingPropertyResultFragment when a property list is shown.
     */
    private var isFromDiscover: Boolean=false

    /**
     * Set only by the two-Boolean newInstance. It switches the journey to
     * BookingFromManageReservation and forces a property destination in initializeView. It also
     * makes handleGotoApartmentScreen skip the new-search confirmation.
     */
    private var isFromModifyReservation: Boolean=false

    /**
     * Raised by updateDestinationSelection. The next setMenuVisibility(true) consumes it: it
     * refreshes the filter count, reloads the filters once, then clears it.
     */
    private var isDestinationUpdated: Boolean = false
    /**
     * Kept as a field because the dialog's own cancel callback has to reach the instance in order
     * to hide it.
     */
    private lateinit var newSearchTowHandlersPopupDialog: AsrTwoHandlersPopUpDialog

    var filter:String=""

    /**
     * Read from the "is_edit_mode" argument, and false when that argument is absent. In edit mode
     * the dates are not snapshotted, callFilterApi keeps the existing selections and the calendar
     * is opened with editMode set.
     */
    private var isEditMode = false

    companion object {
        /**
         * The factories below write literal keys whose text matches these constants, and
         * initializeView reads back the same literals.
         */
        const val FROM = "from"
        const val BOOKING_AS_NORMAL = "Normal"
        const val ASR_OFFER = "asr_offer"
        private const val IS_EDIT_MODE = "is_edit_mode"
        const val VOUCHER_MODAL = "voucher_model"

        /**
         * The same hex values appear again as string literals in updateCodeDataSection and
         * checkJourneyAndHandleScenarios. #B2B2B2 is the one paired there with the disabled arrow
         * icons.
         */
        const val COLORCODE="#696969"
        const val COLORCODEG="#B2B2B2"
        const val COLORCODEW="#000000"

        @JvmStatic
        fun newInstance(journeyFrom: String) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putString("from", journeyFrom)
            }
        }


        @JvmStatic
        fun newInstance(journeyFrom: String,asrOffer: AsrOffer) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putString("from", journeyFrom)
                putSerializable("asr_offer", asrOffer)
            }
        }
        @JvmStatic
        fun newInstanceVouchers(journeyFrom: String,voucherModal:VoucherModal?,isEditMode: Boolean=false) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putString("from", journeyFrom)
                putSerializable("voucher_model", voucherModal)
                putBoolean(IS_EDIT_MODE, isEditMode)
            }
        }

        @JvmStatic
        fun newInstance(isEditMode: Boolean) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_edit_mode", isEditMode)
            }
        }

        @JvmStatic
        fun newInstance(isEditMode: Boolean,isDiscover:String) = NativeBookingSearchListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_edit_mode", isEditMode)
            }
            isFromDiscover=(isDiscover=="Discover")
        }



        @JvmStatic
        fun newInstance(isFromManageReservation: Boolean,isChanged: Boolean=false) = NativeBookingSearchListFragment().apply {
                this.isFromModifyReservation=isFromManageReservation
        }
    }

    /**
     * Display name of the chosen destination. The empty string means no destination:
     * checkJourneyAndHandleScenarios then greys the filter row and hides the destination value,
     * and updateCodeDataSection shows the plain bold code heading.
     */
    private var DisplaySelectedDestination: String=""
    /**
     * ISO yyyy-MM-dd strings handed to the date validators in handleInlineErrorMessage. On the
     * voucher path they are blanked when the user has not chosen dates.
     */
    private var checkInDateSelected: String=""
    private var checkOutDateSelected: String=""
    /**
     * Recomputed as rooms × per-room limit on every counter click and in initializeData. It is
     * compared with the counter text to decide when a plus button is disabled.
     */
    private var maxAdultsAllowed: Int=0
    private var maxChildrenAllowed: Int=0
    /**
     * Children allowed per room, read from maxNoOfChild. It is 0 when the value is missing or not
     * a number, which keeps the children plus button disabled.
     */
    private var childrenMaxCountValue: Int = 0

    /**
     * Set to true just before a result screen is pushed, and passed to
     * NativeBookingPropertyResultFragment as its first argument.
     */
    private var isSortFilterApplied = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // screenName is set before the base onCreate runs.
        this.screenName = NativeBookingSearchListFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // Destination picked on the destination selection screen
        setFragmentResultListener("destination_selection_request") { _, bundle ->
            if (bundle.containsKey("selected_destination")) {
                // This local value shadows the selectedDestination field. The destination object
                // is stored in the view model and its code, name and type are copied into the
                // fields that later calls read.
                val selectedDestination = bundle.getSerializable("selected_destination") as BookingSearchDestination
                nativeBookingViewModel?.selectedDestination = selectedDestination
                nativeBookingViewModel?.selectedPropertyCode = selectedDestination.bookingSearchPropertyList?.propertyCode.toString()
                nativeBookingViewModel?.selectedDestionationInput = selectedDestination.bookingSearchPropertyList?.propertyCode
                nativeBookingViewModel?.displayDestinationNameOn = selectedDestination.bookingSearchPropertyList?.propertyName

                // orEmpty turns a missing property name into "", so displayDestinationName is
                // never null after this listener runs.
                nativeBookingViewModel?.propertyInfoModel?.displayDestinationName = nativeBookingViewModel?.displayDestinationNameOn.orEmpty()
                nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = selectedDestination.nativeBookingSearchDestinationType
                nativeBookingViewModel?.propertyInfoModel?.destinationType=selectedDestination.nativeBookingSearchDestinationType
                // Only an explicit true in externalBooking marks the destination as external. That
                // flag later sends Show results to the external booking URL instead of the
                // apartment API.
                nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal=selectedDestination.bookingSearchPropertyList?.externalBooking==true
                binding.destinationValueTV.visibility=View.VISIBLE
                binding.destinationValueTV.text=selectedDestination.bookingSearchPropertyList?.propertyName

                // Re-checks the current dates against the newly chosen destination and refreshes
                // the Show results button.
                handleInlineErrorMessage()
            }
        }
        // Check-in and check-out dates picked on the calendar
        setFragmentResultListener("date_selection_request_key") { _, bundle ->
            if (bundle.containsKey("selected_dates")) {
                // Pair is Serializable, so the calendar can send both dates in one bundle entry:
                // the first is check-in and the second is check-out.
                val selectedDates = bundle.getSerializable("selected_dates") as Pair<LocalDate, LocalDate>
                nativeBookingViewModel?.checkInDate=selectedDates.first
                nativeBookingViewModel?.checkoutDate=selectedDates.second
                // LocalDate.toString gives the ISO yyyy-MM-dd form that the date validators in
                // handleInlineErrorMessage are called with.
                checkInDateSelected=selectedDates.first.toString()
                checkOutDateSelected=selectedDates.second.toString()
                // Re-runs the inline error checks, rewrites the dates label and, outside edit
                // mode, refreshes the confirmed-date snapshot.
                setDateValues()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Whole setup runs only on the first call. Later calls return the cached binding root
        // unchanged.
        if (mView == null) {
            binding = NativeBookingSearchListBinding.inflate(inflater, container, false)
            mView = binding.getRoot()
            // The view model has to exist before initializeView, because initializeView writes the
            // offer, voucher and journey type into it.
            nativeBookingViewModel= ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
            initializeView()

            // Copies the property code only when it is non-empty, so a destination with no code
            // leaves the field null.
            if (!nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.isNullOrEmpty()) {
                selectedDestination = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.toString()
            }
            // Offers journey: fills the form, loads the filters and returns before any voucher
            // handling.
            if (this::isFrom.isInitialized && isFrom=="BookingFromOffers"){
                initializeData()
                callFilterApi()
                return binding.root
            }

            // Voucher journey: the launch VoucherModal is converted to a RedeemVoucher and stored
            // as the selected voucher and voucher code. initializeData runs first because it ends
            // by setting the button from validateInput; handleVoucherApplyButtonAction then
            // overrides that state with the voucher checks.
            if (isFromVoucher) {
                val redeemVoucher = selectedVoucherModal?.let {
                    nativeBookingViewModel?.voucherInfoModel?.getRedeemVoucherObj(it)
                }
                nativeBookingViewModel?.voucherInfoModel?.selectedVoucher=redeemVoucher
                nativeBookingViewModel?.selectedVoucherCode=redeemVoucher?.voucherCode
                initializeData()
                handleVoucherApplyButtonAction(redeemVoucher,null)
                callFilterApi()
            }else {
                initializeData()
                callFilterApi()
            }

        }

        return binding.root
    }
    /**
     * Suspends until the LiveData's next onChanged call and returns that value. observeForever
     * needs no lifecycle owner. If a value is already set, observeForever delivers it straight
     * away, so await returns the current value.
     */
    suspend fun <T> LiveData<T>.await(): T = suspendCoroutine { continuation ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                // The observer removes itself right after resuming, so later emissions do not
                // reach the already resumed continuation.
                continuation.resume(value)//this is resuming the coroutine
                this@await.removeObserver(this) // Remove observer after resuming
            }
        }
        this@await.observeForever(observer) // Use observeForever as we manage its removal

        // Handle cancellation
        continuation.context[Job]?.invokeOnCompletion {
            // invokeOnCompletion runs when the Job completes normally or is cancelled. Removing an
            // observer that has already been removed does nothing.
            this@await.removeObserver(observer)
        }
    }

    // Waits on the main thread for the next value of this LiveData
    suspend fun <T> LiveData<T>.observeOnce(): T = withContext(Dispatchers.Main) {
        this@observeOnce.await()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the host is MainActivity; the cast fails under any other activity.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Used as the hook for this fragment becoming visible again. When menuVisible is true, the
     * destination, dates and filter count are re-read from the shared view model.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {

            // The destination label is refreshed only when a destination exists. Otherwise it
            // keeps whatever it showed before.
            if (nativeBookingViewModel?.selectedDestination != null) {
                binding.destinationValueTV.visibility = View.VISIBLE
                binding.destinationValueTV.text =
                    nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyName
            }

            // The dates label is redrawn only when both dates are set. Languages missing from
            // AsrConfig.nativeBookingDates fall back to "ddd, dd MMM".
            if ((nativeBookingViewModel?.checkInDate != null) && (nativeBookingViewModel?.checkoutDate != null)) {
                val dateFormat: String =
                    AsrConfig.nativeBookingDates[Utility.userPreferenceLanguage] ?: "ddd, dd MMM"
                val formattedCheckInDate = Utility.getFormattedDate(
                    nativeBookingViewModel?.checkInDate.toString(),
                    "yyyy-MM-dd",
                    dateFormat
                )
                val formattedCheckOutDate = Utility.getFormattedDate(
                    nativeBookingViewModel?.checkoutDate.toString(),
                    "yyyy-MM-dd",
                    dateFormat
                )
                binding.datesValueTV.text = "$formattedCheckInDate - $formattedCheckOutDate"
                // Outside edit mode, the shown dates become the confirmed ones that
                // showResultsButtonClick restores.
                if (!isEditMode) {
                    handleDatesSelectionForModelParameter()
                }
            }

            // Runs once per destination change. Property destinations count apartment filters and
            // other destination types count property filters; then the filters are reloaded and
            // the flag is reset.
            if (isDestinationUpdated) {
                when (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType) {
                    Configurations.NativeBookingSearchDestination.PropertyDestination -> {
                        binding.NfilterappliedTV.text =
                            nativeBookingViewModel?.apartmentInfoModel?.getSelectedFilterCount(
                                requireActivity()
                            )
                    }

                    else -> {
                        binding.NfilterappliedTV.text =
                            nativeBookingViewModel?.propertyInfoModel?.getSelectedFilterCount(
                                requireActivity()
                            )
                    }
                }
                callFilterApi()
                isDestinationUpdated = false
            }
        }
    }

    private fun handleDatesSelectionForModelParameter() {
        // Both dates are copied together, so the snapshot is either the pair in the view model or
        // stays as it was.
        userConfirmedCheckInDate = nativeBookingViewModel?.checkInDate
        userConfirmedCheckOutDate = nativeBookingViewModel?.checkoutDate
    }

    private fun initializeView() {
        // With no arguments bundle, nothing below is read from arguments and isFrom stays
        // uninitialised.
        if (arguments != null) {
            // The typed getSerializable(String, Class) overload is only available from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // getString with a default returns that default for a missing key, so the !!
                // cannot fail here once arguments exist.
                isFrom = arguments?.getString("from", "")!!
                if (isFrom == "BookingFromOffers") {
                    // A missing offer is replaced by an empty AsrOffer so that later checks find a
                    // non-null offer.
                    nativeBookingViewModel?.asrOffer =
                        arguments?.getSerializable("asr_offer", AsrOffer::class.java) ?: AsrOffer()
                }
                if (isFrom == "BookingFromVouchers") {
                    // The voucher is stored twice: in the view model for the other screens, and in
                    // selectedVoucherModal for this fragment's own checks.
                    isFromVoucher = true
                    nativeBookingViewModel?.voucherModal =
                        arguments?.getSerializable("voucher_model", VoucherModal::class.java) ?: VoucherModal()
                    selectedVoucherModal = nativeBookingViewModel?.voucherModal
                }
            } else {
                isFrom = arguments?.getString("from", "")!!
                if (isFrom == "BookingFromOffers") {
                    nativeBookingViewModel?.asrOffer =
                        (arguments?.getSerializable("asr_offer") as AsrOffer)

                }
                if (isFrom == "BookingFromVouchers") {
                    isFromVoucher = true
                    nativeBookingViewModel?.voucherModal =
                        (arguments?.getSerializable("voucher_model") as VoucherModal)
                    selectedVoucherModal = nativeBookingViewModel?.voucherModal
                }
            }
        }
        // The offers journey is marked in the view model. Every other journey takes the
        // destination display name from the view model, or "" when there is none.
        if (::isFrom.isInitialized && isFrom == "BookingFromOffers") {
            nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.BookingFromOffers
        } else {
            DisplaySelectedDestination =
                nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyName
                    ?: ""
        }
        // Runs after the offers branch, so a manage reservation launch always ends with the
        // BookingFromManageReservation journey and a property destination type.
        if (isFromModifyReservation) {
            nativeBookingViewModel?.NBJourneyType =
                Configurations.NativeBookingJourneyType.BookingFromManageReservation
            nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
                Configurations.NativeBookingSearchDestination.PropertyDestination
        }
        // getBoolean returns false for a missing key, so factories that do not write
        // "is_edit_mode" leave edit mode off.
        arguments?.let {
            isEditMode = it.getBoolean("is_edit_mode")
        }
        // Back goes through the activity's dispatcher, so any registered back callbacks run as
        // well.
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.topbar.titleText.text = getString(R.string.NB_Search_Confirmation_title)
        binding.designationLayout.isClickable = true
        binding.designationLayout.setOnClickListener {
            destinationNextButtonClick()
        }
        binding.datesLayout.isClickable = true
        binding.datesLayout.setOnClickListener {
            datesNextButtonClick()
        }
        binding.roomsplusbutton.isClickable = true
        binding.roomsplusbutton.setOnClickListener {
            roomsPlusButtonClick()
        }
        // The plus buttons start disabled. initializeData enables each one only when its count is
        // below its limit.
        binding.roomsplusbutton.isEnabled = false
        binding.roomsminusbutton.isClickable = true
        binding.roomsminusbutton.setOnClickListener {
            roomMinusButtonClick()
        }
        binding.adultsplusbutton.isClickable = true
        binding.adultsplusbutton.setOnClickListener {
            adultsPlusButtonClick()
        }
        binding.adultsplusbutton.isEnabled = false
        binding.adultsminusbutton.isClickable = true
        binding.adultsminusbutton.setOnClickListener {
            adultsMinusButtonClick()
        }
        binding.childrentitle.isClickable = true
        binding.childrentitle.setOnClickListener {
            childrenTitleClick()
        }
        binding.childrenplusbutton.isEnabled = false
        binding.childrenplusbutton.isClickable = true
        binding.childrenplusbutton.setOnClickListener {
            childrenPlusButtonClick()
        }
        binding.childrenminusbutton.isClickable = true
        binding.childrenminusbutton.setOnClickListener {
            childrenMinusButtonClick()
        }
        // The same listener is set again in initializeData; both call showResultsButtonClick.
        binding.showresultsBtn.setOnClickListener {
            showResultsButtonClick()
        }
        binding.doyouhaveacodeLayout.isClickable = true
        binding.doyouhaveacodeLayout.setOnClickListener {
            openCodeBottomSheetDialog()
        }
    }

    private fun childrenMinusButtonClick() {
        // The counter text is the source of the count: it is parsed, decremented and written back,
        // then copied into selectedNoOfChildrenDroid. Nothing stops the count below 0 except the
        // minus button being disabled once the count reaches 0.
        val childrencurrentcount = binding.childrencountText.text.toString().toInt() - 1
        binding.childrencountText.setText(childrencurrentcount.toString())
        nativeBookingViewModel?.selectedNoOfChildrenDroid =
            binding.childrencountText.text.toString().toInt()
        // Example: a count of 1 becomes 0, so minus is disabled and plus stays enabled.
        if (childrencurrentcount == 0) {
            binding.childrenminusbutton.isEnabled = false
            binding.childrenminusbutton.isClickable = false
            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        } else {
            binding.childrenminusbutton.isEnabled = true
            binding.childrenminusbutton.isClickable = true
            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        }
        // Re-checks the voucher guest rule against the new count.
        handleChildrenRoomsGuestError(childrencurrentcount)
    }

    private fun handleChildrenRoomsGuestError(childrencurrentcount: Int) {
        //update button click based on package card rule
        if(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher != null){
            // A missing category is passed as "", and any result other than true counts as not a
            // package voucher.
            val isPackageOrSimilarVoucher =
                nativeBookingViewModel?.voucherInfoModel?.isPackageOrSimilarVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == true
            if (isPackageOrSimilarVoucher) {
                if (binding.RoomsErrorTV.visibility == View.VISIBLE) {
                    if (childrencurrentcount == 0) {
                        binding.RoomsErrorTV.visibility = View.GONE
                        enableApplyButton(true)
                    } else {
                        enableApplyButton(false)
                    }
                } else {
                    enableApplyButton(validateInput())
                }
            }
        }
    }

    private fun adultsRoomsGuestErrorHandling(adultsCurrentCount: Int) {
        //update button click based on package card rule
        if(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher != null){
            val isPackageOrSimilarVoucher =
                nativeBookingViewModel?.voucherInfoModel?.isPackageOrSimilarVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == true
            if (isPackageOrSimilarVoucher) {
                if (binding.RoomsErrorTV.visibility == View.VISIBLE) {
                    val isPaxCountMatched =
                        (nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.noOfPax == adultsCurrentCount)
                    if (isPaxCountMatched) {
                        binding.RoomsErrorTV.visibility = View.GONE
                        enableApplyButton(true)
                    } else {
                        enableApplyButton(false)
                    }
                } else {
                    enableApplyButton(validateInput())
                }
            }
        }
    }

    private fun openCodeBottomSheetDialog() {
        // Opens the code sheet on the currently applied code type and on the code text currently
        // shown. The fragment itself is passed twice as the callback target.
        NativeBookingBottomSheetCodeEditText(
            requireActivity(),
            nativeBookingViewModel,
            selectedCodeType,
            binding.doyouhaveacodeValue.text.toString(),
            this,
            this
        ).showDialog()
    }

    override fun onDestroy() {
        // Dismisses a progress indicator left by a request that had not answered yet, so it does
        // not remain on top after this screen is destroyed.
        super.onDestroy()
        AsrProgressIndicator.dialogDismiss()
    }

    private fun callBookingPropertyList(cityCode: String = "") {
        // Shows a loader and observes the property list for cityCode. On each emission it stores
        // the response: country destinations are processed into a grouped list, and other types
        // copy the full list into filteredPropertyList. It then dismisses the loader, applies the
        // selected filters if any exist, and pushes the property result screen.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), showTimerFlag = false)
        nativeBookingViewModel?.apply {
            getBookingPropertyList(cityCode = cityCode)?.observe(
                viewLifecycleOwner
            ) {
                if (it != null) {
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = it
                    // The destination type is taken from selectedDestination here.
                    // callBookingPropertyListForCity reads propertyInfoModel.destinationType
                    // instead.
                    if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == NativeBookingSearchDestination.CountryDestaination) {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Grouped
                        nativeBookingViewModel?.propertyInfoModel?.processPropertyList(false)
                        Log.i("Grouped list",
                            nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList.toString())
                    } else {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Normal
                        nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList =
                            nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse?.propertyList!!
                    }
                } else {
                    // A null response clears the stored list. The result screen is still pushed
                    // afterwards.
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
                }

                AsrProgressIndicator.dialogDismiss()

                // Filtering runs only when at least one property filter is selected.
                if (nativeBookingViewModel?.propertyInfoModel?.selectedFilters != null &&
                    nativeBookingViewModel?.propertyInfoModel!!.selectedFilters?.isNotEmpty()!!
                ) {
                    nativeBookingViewModel?.propertyInfoModel?.filterBookingPropertyList(
                        nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType!!,
                        nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty ?: false,
                        requireActivity()
                    )
                }
                isSortFilterApplied = true
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPropertyResultFragment.newInstance(
                        isSortFilterApplied,
                        listener = this@NativeBookingSearchListFragment,
                        isFromDiscover = isFromDiscover
                    )
                )
            }
        }
    }

    private fun callBookingPropertyListForCity(cityCode: String = "") {
        // City variant reached through callFilterApiForCity. It reads the destination type from
        // propertyInfoModel and always runs filterBookingPropertyList, even when no filters are
        // selected.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), showTimerFlag = false)
        nativeBookingViewModel?.apply {
            getBookingPropertyList(cityCode = cityCode)?.observe(viewLifecycleOwner) {
                if (it != null) {
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = it
                    if (nativeBookingViewModel?.propertyInfoModel?.destinationType == NativeBookingSearchDestination.CountryDestaination) {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Grouped
                        nativeBookingViewModel?.propertyInfoModel?.processPropertyList(false)
                        Log.i("Grouped list",
                            nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList.toString())
                    } else {
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            PropertyListType.Normal
                        nativeBookingViewModel?.propertyInfoModel?.apply {
                            filteredPropertyList =
                                bookingPropertyListResponse?.propertyList!!
                        }
                    }
                } else {
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
                }

                AsrProgressIndicator.dialogDismiss()

                nativeBookingViewModel?.propertyInfoModel?.filterBookingPropertyList(
                    nativeBookingViewModel?.propertyInfoModel?.destinationType!!,
                    nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty ?: false,
                    requireActivity()
                )
                isSortFilterApplied = true
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPropertyResultFragment.newInstance(
                        isSortFilterApplied,
                        this@NativeBookingSearchListFragment,
                        isFromDiscover
                    )
                )
            }
        }
    }

    fun callFilterApiForCity() {
        // Runs only when propertyInfoModel has a property code. Order: load the filters for
        // cityName, process them, then load the property list for the same city. The first loader
        // is dismissed before callBookingPropertyListForCity shows its own.
        if (!nativeBookingViewModel?.propertyInfoModel?.propertyCode.isNullOrEmpty()) {
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            nativeBookingViewModel?.getFilterListResponse(
                nativeBookingViewModel?.propertyInfoModel?.destinationType,
                nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
            )?.observe(
                viewLifecycleOwner
            ) { response ->
                AsrProgressIndicator.dialogDismiss()
                // A null filter response ends the chain, so no property list is requested and no
                // screen is pushed.
                if (response != null) {
                    nativeBookingViewModel?.processDestinationFilters(response)
                    callBookingPropertyListForCity(
                        nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
                    )
                }
            }
        }
    }

    private fun showResultsButtonClick() {
        // Holds the result of each voucher check as (screen, message). A null or empty message
        // means the check passed.
        var errorCase: Pair<Configurations.NativeBookingErrorScreen, String>?

        if (!isEditMode) {
            // Brings back the last dates confirmed in the form before the search reads them from
            // the view model.
            if (userConfirmedCheckInDate != null && userConfirmedCheckOutDate != null) {
                //remember the last setting values
                nativeBookingViewModel?.checkInDate = userConfirmedCheckInDate
                nativeBookingViewModel?.checkoutDate = userConfirmedCheckOutDate
            }
        }

        // When either the property or the apartment model has no selected filters, the filtered
        // property list starts empty for the new search.
        if (nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }

        if (nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.isEmpty() == true) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
        }

        // Every new search starts with no sort code and the TotalStay stay sort, both for the
        // property list and for the rooms list.
        nativeBookingViewModel?.propertyInfoModel?.selectedSortOption = null
        nativeBookingViewModel?.propertyInfoModel?.selectedSortCodePosition = null
        nativeBookingViewModel?.propertyInfoModel?.selectedStayCodePosition = 0
        nativeBookingViewModel?.propertyInfoModel?.selectedStaySortOption =
            Configurations.PropertyListSortingOptions.TotalStay

        nativeBookingViewModel?.apartmentInfoModel?.selectedSortOptionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedSortCodePositionForRooms =
            null
        nativeBookingViewModel?.apartmentInfoModel?.selectedStayCodePositionForRooms =
            0
        nativeBookingViewModel?.apartmentInfoModel?.selectedStaySortOptionForRooms =
            Configurations.PropertyListSortingOptions.TotalStay

        // Voucher searches are checked in two stages: first the dates, then the room, adult and
        // child counts. The first message found is shown inline and Show results is disabled
        // instead of navigating.
        if (!nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty()) {
            errorCase = nativeBookingViewModel?.voucherInfoModel?.showErrorMessagesForVouchers(
                requireContext(),
                nativeBookingViewModel,
                nativeBookingViewModel?.voucherInfoModel?.selectedVoucher,
                CommonUtility.GetFormattedDate(
                    nativeBookingViewModel?.checkInDate.toString(),
                    "yyyy-MM-dd"
                ).toString(),
                CommonUtility.GetFormattedDate(
                    nativeBookingViewModel?.checkoutDate.toString(),
                    "yyyy-MM-dd"
                ).toString()
            )

            // A date or other voucher error is shown in the label chosen by its screen type.
            if (!errorCase?.second.isNullOrEmpty()) {
                handleUIForErrorHandlings(errorCase?.first, errorCase)
                binding.showresultsBtn.isEnabled = false
            } else {
                // The counts are read from the counter text, not from the view model fields.
                errorCase = nativeBookingViewModel?.voucherInfoModel?.showRoomsAdultsSelectionErrorMessages(
                    requireContext(),
                    nativeBookingViewModel?.voucherInfoModel?.selectedVoucher,
                    binding.roomscountText.text.toString(),
                    binding.adultscountText.text.toString(),
                    binding.childrencountText.text.toString()
                )
                if (errorCase?.second.isNullOrEmpty()) {
                    handleGotoApartmentScreen()
                } else {
                    handleUIForErrorHandlings(
                      Configurations.NativeBookingErrorScreen.GuestAndRoomsError, errorCase
                    )
                    binding.showresultsBtn.isEnabled = false
                }
            }
        } else {
            handleGotoApartmentScreen()
        }
        // Logged on every tap with the values visible in the form, whether or not the search went
        // ahead.
        AsrNewRelicEvent.traceBreadCrumb(
            "Tapped on Show results button of NativeBookingSearchListFragment",
            hashMapOf("memberId" to (UserInfoSingleTon.info.profile.memberId ?: "").toString(),
                "destination" to (binding.destinationValueTV.text ?: "").toString(),
                "dates" to (binding.datesValueTV.text ?: "").toString(),
                "selectedNoOfRooms" to (binding.roomscountText.text ?: "").toString(),
                "selectedNoOfAdults" to (binding.adultscountText.text ?: "").toString(),
                "selectedNoOfChildren" to (binding.childrencountText.text ?: "").toString(),
                "code" to (binding.doyouhaveacodeValue.text ?: "").toString(),
                "filter" to (binding.NfilterappliedTV.text ?: "").toString(),
            )
        )
    }

    private fun callApartmentDetailsFromScreen() {
        callApartmentApi()
    }

    private fun callApartmentApi() {
        // Shows a loader and requests the apartment list for the selected property code. A
        // non-null response for a property destination is stored and processed. With no processing
        // error, any selected apartment filters are applied and the rooms listing opens. A null
        // response opens the rooms listing directly.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)

        val destinationCode :String? =  nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode
        val code = destinationCode.toString()

        nativeBookingViewModel?.let { viewModel ->

            viewModel.getApartmentList(
                context = requireContext(),
                propertyCode = code
            )
                ?.observe(
                    this@NativeBookingSearchListFragment.viewLifecycleOwner
                )
                { apartmentListResponse ->
                    AsrProgressIndicator.dialogDismiss()
                    if (apartmentListResponse != null) {
                        if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                            nativeBookingViewModel?.apartmentInfoModel?.bookingSearchResultResponse =
                                apartmentListResponse
                            // processPropertyList returns an error message, or null or empty when
                            // the response can be used.
                            val error = nativeBookingViewModel?.processPropertyList(
                                requireContext()
                            )
                            if (error.isNullOrEmpty()) {
                                if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                                    if (!(nativeBookingViewModel?.apartmentInfoModel?.selectedFilters.isNullOrEmpty())) {
                                        nativeBookingViewModel?.apartmentInfoModel?.filterApartmentList()
                                    }
                                    isSortFilterApplied = true
                                    goToAprtmentScreen()
                                } else {
                                    callFilterApiForCity()
                                }
                            } else {
                                // A RATE_UNAVAILABLE result asks the user through a two-button
                                // popup with RateUnavailableDialogAction. Any other error goes
                                // into the invalid-code label, which makes validateInput false.
                                if (error == nativeBookingViewModel?.paymentInfoViewModel?.RATE_UNAVAILABLE) {
                                    val asrTwoHandlersPopUpDialog =
                                        AsrTwoHandlersPopUpDialog(
                                            requireActivity(),
                                            getString(R.string.NB_Rates_Not_Available_popup_title),
                                            getString(R.string.NB_Rates_Not_Available_popup_desc),
                                            RateUnavailableDialogAction(
                                                this,
                                                code
                                            ),
                                            null,
                                            getString(R.string.NB_Redeem_voucher_rateSpecific_Voucher_no_longer_available_popup_ok),
                                            getString(R.string.NB_Edit_booking_cancel)
                                        )

                                    // Popup width is 80 % of the screen. Example: 1080 px gives
                                    // (1080 × 0.8).toInt() = 864 px.
                                    asrTwoHandlersPopUpDialog.popUpdialog?.window?.setLayout(
                                        (resources.displayMetrics.widthPixels * 0.8).toInt(),
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                    asrTwoHandlersPopUpDialog.showDialog()
                                } else {
                                    binding.invalidCodeErrorTV.isVisible = true
                                    binding.invalidCodeErrorTV.text = error
                                    enableApplyButton(validateInput())
                                }
                            }
                        }
                    } else {
                        goToAprtmentScreen()
                    }
                }
        }
    }

    /**
     * Pushes the rooms listing with this fragment as its listener.
     */
    internal fun goToAprtmentScreen(){
        (requireActivity() as MainActivity).addFragment(
            NativeBookingRoomsListingFragment.newInstance(this)
        )
    }

    private fun handleGotoApartmentScreen() {
        // Manage reservation skips the new-search confirmation. The booking screens are removed
        // from the stack first, then the search starts.
        if (isFromModifyReservation) {
            removeFragmentsFromStack()
            onClickShowResultsButton()
        } else {
            // Rooms already in the selection trigger a confirmation before they are discarded.
            // With none selected, the stack is cleared and the search starts right away.
            if (nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList != null && (nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList?.size
                    ?: 0) > 0
            ) {

                newSearchTowHandlersPopupDialog = AsrTwoHandlersPopUpDialog(
                    requireActivity(),
                    getString(R.string.NB_New_search_popup_title),
                    getString(R.string.NB_New_search_popup_message),
                    {
                        // Registered users have their cart deleted on the server, and
                        // GotoApartmentCartListener receives the result. Other users are reset
                        // locally: the previous-selection flag is cleared and the apartment info
                        // is reset, then the search starts and the stack is cleared.
                        when (nativeBookingViewModel?.loginType) {
                            Configurations.LoginType.RegisteredUser -> {
                                nativeBookingViewModel?.nativeBookingCart(
                                    Configurations.NativeBookingCartAction.Delete,
                                    null,
                                    null,
                                    false,
                                    GotoApartmentCartListener(this)
                                )
                            }

                            else -> {
                                nativeBookingViewModel?.isFromViewPreviousSelectionFlow = false
                                nativeBookingViewModel?.apartmentInfoModel?.resetApartmentInfo()
                                this@NativeBookingSearchListFragment.onClickShowResultsButton()
                                removeFragmentsFromStack()
                            }
                        }

                    },
                    {
                        // Cancel only hides the dialog, so the current selection and the stack
                        // stay unchanged.
                        newSearchTowHandlersPopupDialog.hideDialog()
                    },
                    getString(R.string.NB_Booking_Cancellation_remove_all_room_continue),
                    getString(R.string.NB_Booking_Cancellation_remove_all_room_cancel)
                )
                newSearchTowHandlersPopupDialog.popUpdialog?.window?.setLayout(
                    (activity?.resources?.displayMetrics?.widthPixels!! * 0.8).toInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                newSearchTowHandlersPopupDialog.showDialog()
            } else {
                removeFragmentsFromStack()
                onClickShowResultsButton()
            }
        }
    }

    internal fun removeFragmentsFromStack() {

        // FragmentManager's list holds the fragments currently added to the activity. Each removal
        // is committed in its own transaction.
        val existingFragments = activity?.supportFragmentManager?.fragments

        val searchListFragments = existingFragments?.filterIsInstance<NativeBookingSearchListFragment>()
        val nativeBookingFragmentList = existingFragments?.filter { fragment ->
            fragment is BookingCalendarFragment ||
                    fragment is NativeBookingPropertyResultFragment ||
                    fragment is NativeBookingRoomsListingFragment ||
                    fragment is NativeBookingRoomAddonsFragment ||
                    fragment is NativeBookingSummaryPaymentFragment
        }

        // Keeps the last search list fragment, removes the earlier ones
        for (index in 0 until (searchListFragments?.size ?: 0)-1) {
            // Example: three search list instances give the range 0 until 2, so indices 0 and 1
            // are removed. Zero instances give 0 until -1, an empty range.
            val fragment: NativeBookingSearchListFragment? = searchListFragments?.get(index)
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                fragment?.let {
                    this.remove(it)
                }
            }?.commit()
        }

        // Removes every calendar, property result, rooms listing, add-ons and summary payment
        // screen currently added.
        for (index in 0 until (nativeBookingFragmentList?.size ?: 0)) {
            val fragment: Fragment? = nativeBookingFragmentList?.get(index)
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                fragment?.let {
                    this.remove(it)
                }
            }?.commit()
        }
    }

    internal fun onClickShowResultsButton() {
        // The counters are copied from their texts into the view model. 1, 2 and 0 are passed as
        // the fallback values for rooms, adults and children.
        nativeBookingViewModel?.selectedNoOfRooms =
            Utils.convertStringToInt(binding.roomscountText.text.toString(), 1)
        nativeBookingViewModel?.selectedNoOfAdults =
            Utils.convertStringToInt(binding.adultscountText.text.toString(), 2)
        nativeBookingViewModel?.selectedNoOfChildren =
            Utils.convertStringToInt(binding.childrencountText.text.toString(), 0)
        // Only property destinations can be external. An external one opens its URL in a browser
        // and does nothing if no URL is set; an internal one loads the apartment list. Other
        // destination types load a property list.
        if (this.nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
            if (nativeBookingViewModel?.propertyInfoModel != null && nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal == true) {
                if (!this.nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.externalBookingURL.isNullOrEmpty()) {
                    val url_asset =
                        Uri.parse(this.nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.externalBookingURL)
                    startActivity(Intent(Intent.ACTION_VIEW, url_asset))
                }
            } else {
                callApartmentDetailsFromScreen()
            }
        } else {
            callBookingPropertyList()
        }
    }

    private fun childrenPlusButtonClick() {
        // The limit scales with rooms. Example: 2 rooms × 2 per room = 4, so the plus button is
        // disabled once the count reaches 4.
        maxChildrenAllowed = binding.roomscountText.text.toString().toInt() * childrenMaxCountValue
        var i = binding.childrencountText.text.toString().toInt()
        binding.childrencountText.setText((++i).toString())
        nativeBookingViewModel?.selectedNoOfChildrenDroid =
            binding.childrencountText.text.toString().toInt()
        if (maxChildrenAllowed == binding.childrencountText.text.toString().toInt()) {

            binding.childrenminusbutton.isEnabled = true
            binding.childrenminusbutton.isClickable = true

            binding.childrenplusbutton.isEnabled = false
            binding.childrenplusbutton.isClickable = false
        } else if (binding.childrencountText.text.toString().toInt() == 0) {

            binding.childrenminusbutton.isEnabled = false
            binding.childrenminusbutton.isClickable = false

            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        } else {
            binding.childrenminusbutton.isEnabled = true
            binding.childrenminusbutton.isClickable = true

            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        }
        handleChildrenRoomsGuestError(childrencurrentcount = i)
    }

    private fun childrenTitleClick() {
        // Shows the children policy with an empty button label, the OK button hidden and an empty
        // positive callback.
        DialogGenericMessage(
            requireActivity()
        ).setTitle(getString(R.string.NB_Search_Confirmation_Children_Policies_title))
            .setMessage(getString(R.string.NB_Search_Confirmation_Children_Policy))
            .setButtonMessage("").showOkButton(false)
            .addPositiveCallback { }.show()
    }

    private fun adultsMinusButtonClick() {
        // A count that cannot be parsed is treated as 2 before being decremented. One adult is the
        // floor: at 1 the minus button is disabled.
        var i = Utils.convertStringToInt(binding.adultscountText.text.toString(), 2)
        binding.adultscountText.setText((--i).toString())
        nativeBookingViewModel?.selectedNoOfAdultsDroid =
            Utils.convertStringToInt(binding.adultscountText.text.toString(), 2)
        if (i == 1) {
            binding.adultsminusbutton.isEnabled = false
            binding.adultsminusbutton.isClickable = false
            binding.adultsplusbutton.isEnabled = true
            binding.adultsplusbutton.isClickable = true
        } else {
            binding.adultsminusbutton.isEnabled = true
            binding.adultsminusbutton.isClickable = true
            binding.adultsplusbutton.isEnabled = true
            binding.adultsplusbutton.isClickable = true
        }
        adultsRoomsGuestErrorHandling(adultsCurrentCount = i)
    }

    private fun adultsPlusButtonClick() {
        // Example: 1 room × 3 adults per room = 3, so going from 2 to 3 disables plus and keeps
        // minus enabled.
        maxAdultsAllowed = binding.roomscountText.text.toString().toInt() * adultMaxCountValue
        var i = binding.adultscountText.text.toString().toInt()
        binding.adultscountText.setText((++i).toString())
        nativeBookingViewModel?.selectedNoOfAdultsDroid =
            binding.adultscountText.text.toString().toInt()
        if (maxAdultsAllowed == binding.adultscountText.text.toString().toInt()) {

            binding.adultsminusbutton.isEnabled = true
            binding.adultsminusbutton.isClickable = true

            binding.adultsplusbutton.isEnabled = false
            binding.adultsplusbutton.isClickable = false
        } else if (i == 1) {

            binding.adultsminusbutton.isEnabled = false
            binding.adultsminusbutton.isClickable = false

            binding.adultsplusbutton.isEnabled = true
            binding.adultsplusbutton.isClickable = true
        } else {
            binding.adultsminusbutton.isEnabled = true
            binding.adultsminusbutton.isClickable = true

            binding.adultsplusbutton.isEnabled = true
            binding.adultsplusbutton.isClickable = true
        }
        adultsRoomsGuestErrorHandling(adultsCurrentCount = i)
    }

    private fun roomMinusButtonClick() {
        // Decrements the rooms and keeps at least one. The adult and child counts are then clamped
        // to the smaller limits.
        var i = binding.roomscountText.text.toString().toInt()
        binding.roomscountText.setText((--i).toString())
        nativeBookingViewModel?.selectedNoOfRoomsDroid =
            binding.roomscountText.text.toString().toInt()
        if (i == 1) {

            binding.roomsminusbutton.isEnabled = false
            binding.roomsminusbutton.isClickable = false

            binding.roomsplusbutton.isEnabled = true
            binding.roomsplusbutton.isClickable = true
        } else {
            binding.roomsminusbutton.isEnabled = true
            binding.roomsminusbutton.isClickable = true

            binding.roomsplusbutton.isEnabled = true
            binding.roomsplusbutton.isClickable = true
        }

        // Example: going from 3 rooms to 2 with 2 adults per room gives maxAdultsAllowed 4. Five
        // adults are clamped to 4 in the view model and in the text, and adults plus is disabled.
        // A count already equal to the new limit also disables plus.
        maxAdultsAllowed = i * adultMaxCountValue
        val allowedAdultToSet = minOf(binding.adultscountText.text.toString().toInt(), maxAdultsAllowed)
        nativeBookingViewModel?.selectedNoOfAdultsDroid = allowedAdultToSet
        if (binding.adultscountText.text.toString().toInt() >= maxAdultsAllowed) {
            binding.adultscountText.setText(maxAdultsAllowed.toString())

            binding.adultsplusbutton.isEnabled = false
            binding.adultsplusbutton.isClickable = false
        }

        // Same clamp for children. With childrenMaxCountValue 0 the limit is 0, so children drop
        // to 0 and their plus button is disabled.
        maxChildrenAllowed = i * childrenMaxCountValue
        val allowedChildrenToSet = minOf(binding.childrencountText.text.toString().toInt(), maxChildrenAllowed)
        nativeBookingViewModel?.selectedNoOfChildrenDroid = allowedChildrenToSet
        if (binding.childrencountText.text.toString().toInt() >= maxChildrenAllowed) {
            binding.childrencountText.setText(maxChildrenAllowed.toString())

            binding.childrenplusbutton.isEnabled = false
            binding.childrenplusbutton.isClickable = false
        }

        // Re-checks the single-room rule of package-like vouchers.
        handleRoomsGuestError(roomCurrentCount = i)
    }

    private fun roomsPlusButtonClick() {
        // Increments the rooms and disables plus on reaching roomMaxCountValue. A larger room
        // count can raise the adult and child limits, so their plus buttons are re-enabled when
        // the counts are below the new limits.
        var i = binding.roomscountText.text.toString().toInt()
        binding.roomscountText.setText((++i).toString())
        nativeBookingViewModel?.selectedNoOfRoomsDroid =
            binding.roomscountText.text.toString().toInt()
        // Example: with roomMaxCountValue 3, going from 2 to 3 disables plus. With a limit of 1
        // set for vouchers, plus is already disabled and this branch is not reached.
        if (roomMaxCountValue == i) {

            binding.roomsminusbutton.isEnabled = true
            binding.roomsminusbutton.isClickable = true

            binding.roomsplusbutton.isEnabled = false
            binding.roomsplusbutton.isClickable = false
        } else if (i == 1) {

            binding.roomsminusbutton.isEnabled = false
            binding.roomsminusbutton.isClickable = false

            binding.roomsplusbutton.isEnabled = true
            binding.roomsplusbutton.isClickable = true
        } else {
            binding.roomsminusbutton.isEnabled = true
            binding.roomsminusbutton.isClickable = true

            binding.roomsplusbutton.isEnabled = true
            binding.roomsplusbutton.isClickable = true
        }

        maxAdultsAllowed = i * adultMaxCountValue
        if (binding.adultscountText.text.toString()
                .toInt() < maxAdultsAllowed
        ) {
            binding.adultsplusbutton.isEnabled = true
            binding.adultsplusbutton.isClickable = true
        }
        maxChildrenAllowed = i * childrenMaxCountValue
        if (binding.childrencountText.text.toString()
                .toInt() < maxChildrenAllowed
        ) {

            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        }
        handleRoomsGuestError(roomCurrentCount = i)
    }

    // With a package-like voucher only a single room is allowed.
    private fun handleRoomsGuestError(roomCurrentCount: Int) {
        // With a visible rooms error, only a count of 1 clears it and enables the button; any
        // other count disables the button. Without a visible error, the button follows
        // validateInput. Nothing happens unless a package-like voucher is selected.
        if (nativeBookingViewModel?.voucherInfoModel?.selectedVoucher != null && nativeBookingViewModel?.voucherInfoModel?.isPackageOrSimilarVoucher(
                nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: ""
            ) == true
        ) {
            if (binding.RoomsErrorTV.visibility == View.VISIBLE) {
                if (roomCurrentCount == 1) {
                    binding.RoomsErrorTV.visibility = View.GONE
                    enableApplyButton(true)
                } else enableApplyButton(false)
            } else enableApplyButton(validateInput())
        }
    }

    /**
     * isComingFromDestinationFragment is always the inverse of isEditMode. The offers path passes
     * only a string and no listener.
     */
    private fun datesNextButtonClick() {
        // The voucher journey passes no editMode value to the calendar. The offers journey passes
        // only the journey string and no listener. The normal journey passes isEditMode.
        if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers) {
            if (this.isEditMode) {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        isComingFromDestinationFragment = false,
                        isComingFromBookingFragment = false,
                        this
                    )
                )
            } else {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        isComingFromDestinationFragment = true,
                        isComingFromBookingFragment = false,
                        this
                    )
                )
            }
        } else if (this::isFrom.isInitialized && this.isFrom == "BookingFromOffers") {
            (requireActivity() as MainActivity).addFragment(BookingCalendarFragment.newInstance("BookingFromOffers"))
        } else {
            if (this.isEditMode) {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        isComingFromDestinationFragment = false,
                        isComingFromBookingFragment = false,
                        this,
                        this.isEditMode
                    )
                )
            } else {
                (requireActivity() as MainActivity).addFragment(
                    BookingCalendarFragment.newInstance(
                        isComingFromDestinationFragment = true,
                        isComingFromBookingFragment = false,
                        this,
                        editMode = false
                    )
                )
            }
        }
    }

    private fun destinationNextButtonClick() {
        // Offers and voucher launches reopen the picker restricted to that offer or voucher, and
        // the tap does nothing when the offer or voucher is missing. Every other journey opens the
        // unrestricted picker with this fragment as listener.
        if (this::isFrom.isInitialized && this.isFrom == "BookingFromOffers") {
            if (nativeBookingViewModel?.asrOffer != null) {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSearchDestinationFragment.newInstance(
                        "BookingFromOffers",
                        nativeBookingViewModel?.asrOffer!!
                    )
                )
            }
        } else if (this::isFrom.isInitialized && this.isFrom == "BookingFromVouchers") {
            if (selectedVoucherModal != null) {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSearchDestinationFragment.newInstance(
                        "BookingFromVouchers",
                        selectedVoucherModal!!, this
                    )
                )
            }
        } else {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingSearchDestinationFragment.newInstance(
                    isFromBookingFragment = false,
                    isFromPropertyScreen = false,
                    this
                )
            )
        }
    }

    private fun initializeData() {
        // Returns when the fragment is not attached, because the steps below need requireActivity.
        if (!isAdded) return

        // Outside the offers journey, the dates and destination labels come from the view model.
        // Outside edit mode the dates also become the confirmed snapshot.
        if (!this::isFrom.isInitialized || isFrom != "BookingFromOffers") {
            var dateFormat = AsrConfig.nativeBookingDates[Utility.getUserPreferenceLanguage()] ?: "ddd, dd MMM"
            var checkinDate = Utility.getFormattedDate(nativeBookingViewModel?.checkInDate.toString(), "yyyy-MM-dd", dateFormat)
            var checkoutDate = Utility.getFormattedDate(nativeBookingViewModel?.checkoutDate.toString(), "yyyy-MM-dd", dateFormat)
            binding.datesValueTV.text = "$checkinDate - $checkoutDate"
            if (!isEditMode) {
                handleDatesSelectionForModelParameter()
            }
            binding.destinationValueTV.text =
                nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyName
        }

        binding.showresultsBtn.setOnClickListener {
            showResultsButtonClick()
        }

        // Only the first booking configuration entry is read. A missing or non-numeric limit
        // becomes 0. Example: a room limit of 0 means roomMaxCountValue > count is false, so rooms
        // plus stays disabled.
        var maxBookingConfiguration =
            nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)
        maxBookingConfiguration?.let {
            childrenMaxCountValue = it.maxNoOfChild?.toIntOrNull() ?: 0
            roomMaxCountValue = it.maxNoOfApartment?.toIntOrNull() ?: 0
            adultMaxCountValue = it.maxNoOfAdult?.toIntOrNull() ?: 0

            // Vouchers other than cash or discount ones, and bookings from a managed reservation, allow a single room
            if (nativeBookingViewModel != null && (selectedVoucherModal != null && isFromVoucher == true) && (nativeBookingViewModel?.voucherInfoModel?.isCashOrDiscountVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == false)) {
                roomMaxCountValue = 1
            } else if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                roomMaxCountValue = 1
            }

        }

        // The counters start from the view model's *Droid fields. One room disables rooms minus;
        // two adults enables adults minus and one adult disables it; zero children disables
        // children minus.
        if (nativeBookingViewModel?.selectedNoOfRoomsDroid == 1) {
            binding.roomscountText.setText("1")
            binding.roomsminusbutton.isEnabled = false
        } else {
            binding.roomscountText.setText(nativeBookingViewModel?.selectedNoOfRoomsDroid.toString())
        }

        if (nativeBookingViewModel?.selectedNoOfAdultsDroid == 2) {
            binding.adultscountText.setText("2")
            binding.adultsminusbutton.isEnabled = true
        } else {
            binding.adultscountText.setText(nativeBookingViewModel?.selectedNoOfAdultsDroid.toString())
            if (nativeBookingViewModel?.selectedNoOfAdultsDroid == 1) binding.adultsminusbutton.isEnabled = false
        }

        if (nativeBookingViewModel?.selectedNoOfChildrenDroid == 0) {
            binding.childrencountText.setText("0")
            binding.childrenminusbutton.isEnabled = false
        } else {
            binding.childrencountText.setText(nativeBookingViewModel?.selectedNoOfChildrenDroid.toString())
        }

        // A voucher launch showing one room locks rooms plus for vouchers that are neither cash
        // nor discount. For other launches, rooms plus is enabled only while the count is below
        // roomMaxCountValue.
        if ((selectedVoucherModal != null && isFromVoucher == true) && (binding.roomscountText.text.toString().toInt() == 1)) {
            if (nativeBookingViewModel?.voucherInfoModel?.isCashOrDiscountVoucher(nativeBookingViewModel?.voucherInfoModel?.selectedVoucher?.category ?: "") == false) {
                binding.roomsplusbutton.isEnabled = false
                binding.roomsplusbutton.isClickable = false
            } else if (roomMaxCountValue > binding.roomscountText.text.toString().toInt()) {
                binding.roomsplusbutton.isEnabled = true
                binding.roomsplusbutton.isClickable = true
            }
        } else if (roomMaxCountValue > binding.roomscountText.text.toString().toInt()) {
            binding.roomsplusbutton.isEnabled = true
            binding.roomsplusbutton.isClickable = true
        }

        // Example: 2 rooms × 3 adults per room = 6, so with 2 adults shown, adults plus is
        // enabled.
        maxAdultsAllowed =
            binding.roomscountText.text.toString().toInt() * adultMaxCountValue

        if (maxAdultsAllowed > (binding.adultscountText.text.toString()
                .toInt())
        ) {
            binding.adultsplusbutton.isEnabled = true
            binding.adultsplusbutton.isClickable = true
        }

        maxChildrenAllowed =
            binding.roomscountText.text.toString().toInt() * childrenMaxCountValue

        if (maxChildrenAllowed > (binding.childrencountText.text.toString()
                .toInt())
        ) {
            binding.childrenplusbutton.isEnabled = true
            binding.childrenplusbutton.isClickable = true
        }
        // Property destinations show the apartment filter count; other destination types show the
        // property filter count.
        if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
            binding.NfilterappliedTV.text =  nativeBookingViewModel?.apartmentInfoModel?.getSelectedFilterCount(requireActivity())
        } else {
            binding.NfilterappliedTV.text =   nativeBookingViewModel?.propertyInfoModel?.getSelectedFilterCount(requireActivity())
        }

        // Offers launches fix the form to 1 room and 2 adults, lock the filter row and redraw the
        // dates.
        if (this::isFrom.isInitialized && isFrom == "BookingFromOffers") {
            launchLearnMoreJourney()
        }
        // Order matters: the rows are enabled or greyed for the journey, the button is checked,
        // the filter row is made clickable and given its listener, and the code section is drawn
        // last. That last step re-checks the button once more.
        checkJourneyAndHandleScenarios()
        enableApplyButton(validateInput()) // To check Apply button is Enable or Not
        binding.filterLayout.isClickable = true
        binding.filterLayout.setOnClickListener {
            goToFilterScreen()
        }

        updateCodeDataSection()
    }

    private fun callFilterApi() {
        // Nothing is requested without a destination. Unless the form is in edit mode or returning
        // from a no-rooms screen, the previous selections are cleared first. The filters are then
        // loaded for the destination type and property code, with "" when there is no code.
        nativeBookingViewModel?.selectedDestination?.let {
            if (!isEditMode && !isBackFromNoRoomAvailable) {
                nativeBookingViewModel?.clearSelectedData()
            }
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            val destinationType = nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType
            val propertyId = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode ?: ""

            nativeBookingViewModel?.getFilterListResponse(destinationType, propertyId)?.observe(viewLifecycleOwner) { response ->
                AsrProgressIndicator.dialogDismiss()
                // A null filter response dismisses the loader and changes nothing else.
                response?.let { filterListResponse -> nativeBookingViewModel?.processDestinationFilters(filterListResponse) }
            }
        }
    }

    private fun goToFilterScreen() {
        // Both pending filter lists are emptied before the filter screen opens. Property
        // destinations then get the apartment filters (flag true), and other destination types get
        // the property filters (flag false).
        nativeBookingViewModel?.propertyInfoModel?.selectedBeforeApplyFilters = ArrayList()
        nativeBookingViewModel?.apartmentInfoModel?.selectedBeforeApplyFilters = ArrayList()

        if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == NativeBookingSearchDestination.PropertyDestination) {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingFilterFragment.newInstance(
                    this,
                    nativeBookingViewModel?.apartmentInfoModel?.destinationFilteredList, true
                )
            )
        } else {
            (requireActivity() as MainActivity).addFragment(
                NativeBookingFilterFragment.newInstance(
                    this,
                    nativeBookingViewModel?.propertyInfoModel?.destinationFilteredList, false
                )
            )
        }
    }

    override fun updateDestinationSelection(
        nativebookingpref: NativeBookingSearchDestination,
        selectedDestination: NativeBookingSearchDestination,
        displaySelectedDestination: String,
        bookingSearchPropertyLis: BookingSearchPropertyList
    ) {
        // Writes into the existing selectedDestination object, so nothing changes when the view
        // model holds none. After both assignments, the destination type holds
        // selectedDestination.
        nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType =
            nativebookingpref
        nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType =
            selectedDestination
        DisplaySelectedDestination = displaySelectedDestination
        // A new destination discards the filters chosen for the previous one, for both properties
        // and apartments.
        nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.clear()
        nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.clear()
        nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList =
            bookingSearchPropertyLis
        isDestinationUpdated = true
        // Without a voucher the button is enabled straight away. With a voucher the rows are
        // re-evaluated and the button follows validateInput.
        if (!isFromVoucher)
            enableApplyButton(true)
        if (isFromVoucher) {
            checkJourneyAndHandleScenarios()
        }

    }

    override fun reloadPropertiesUI() {
        // Redraws only the filter count. Any exception is printed and logged, not rethrown.
        try {
            if (nativeBookingViewModel?.selectedDestination?.nativeBookingSearchDestinationType == NativeBookingSearchDestination.PropertyDestination) {
                binding.NfilterappliedTV.text =
                    nativeBookingViewModel?.apartmentInfoModel?.getSelectedFilterCount(
                        requireActivity()
                    )
            } else {
                binding.NfilterappliedTV.text =
                    nativeBookingViewModel?.propertyInfoModel?.getSelectedFilterCount(
                        requireActivity()
                    )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ASRLoger.writeError(Unit.toString())
        }

    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen refreshes the filter count, so filter changes made on the
        // filter screen show here.
        reloadPropertiesUI()
        (activity as MainActivity).setStatusBarNonTransparent()
        (activity as MainActivity).hideBottomNavigation()
    }

    override fun updateDestinationAndFilterData(
        nativebookingpref: NativeBookingSearchDestination?,
        selectedDestination: String,
        selectedDestinationCode: String
    ) {
        // Called when returning from a screen with no available rooms. The flag makes the next
        // callFilterApi keep the current selections.
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = nativebookingpref
        DisplaySelectedDestination = selectedDestination
        isBackFromNoRoomAvailable = true
    }

    override fun updateAppliedCodeValues(
        userSelectedCodeType: NativeBookingCodeType,
        enteredCodeValue: String?,
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<NativeBookingErrorScreen?, String?>?
    ) {
        // Shows the entered code and remembers its type. Each code type keeps only its own string
        // among the corporate, promotion and voucher codes, and setMaxNoOfApartment runs for each.
        // The code section is then redrawn from those strings.
        binding.doyouhaveacodeValue.visibility = View.VISIBLE
        binding.doyouhaveacodeValue.text = enteredCodeValue
        selectedCodeType = userSelectedCodeType
        when (userSelectedCodeType) {
            // A corporate code discards any selected voucher and clears the voucher and promotion
            // codes.
            NativeBookingCodeType.Corporate -> {

                nativeBookingViewModel?.apply {
                    voucherInfoModel?.handleVoucherDiscarded(this)
                    selectedCorporateCode = enteredCodeValue
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    selectedVoucherCode = ""
                    selectedPromotionCode = ""
                }


            }

            NativeBookingCodeType.Voucher -> {

                // A voucher code switches the whole booking to the voucher journey, and both the
                // voucher and its programme code are stored.
                nativeBookingViewModel?.NBJourneyType =
                    NativeBookingJourneyType.BookingFromVouchers
                

                nativeBookingViewModel?.apply {

                    selectedVoucherCode = enteredCodeValue
                    selectedPromotionCode = ""
                    selectedCorporateCode = ""
                    voucherInfoModel?.selectedVoucher = redeemVoucher

                    selectedVoucherProgrammeCode = redeemVoucher?.voucherProgrammeCode
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                }

                // Re-checks the dates and counts against the new voucher and sets Show results
                // from the result.
                handleVoucherApplyButtonAction(redeemVoucher, errortuple)

            }

            NativeBookingCodeType.Promotion -> {

                nativeBookingViewModel?.apply {
                    voucherInfoModel?.handleVoucherDiscarded(this)
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    selectedPromotionCode = enteredCodeValue
                    selectedCorporateCode = ""
                    selectedVoucherCode = ""
                }
            }

            // With no code, all three strings are cleared. updateCodeDataSection then finds none,
            // and getUserEnteredCodeValue reverts a voucher journey to Normal.
            NativeBookingCodeType.None -> {

                nativeBookingViewModel?.apply {
                    voucherInfoModel?.handleVoucherDiscarded(this)
                    apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    selectedPromotionCode = ""
                    selectedCorporateCode = ""
                    selectedVoucherCode = ""
                }

            }

            else -> {}
        }

        updateCodeDataSection()

    }

    private fun handleVoucherApplyButtonAction(
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<NativeBookingErrorScreen?, String?>?
    ) {
        // Validate the input
        var errorTuple = errortuple
        // With both dates set, the dates are checked against the voucher again and that result
        // replaces errortuple. Otherwise the error passed in by the caller is used.
        if(nativeBookingViewModel?.checkInDate != null && nativeBookingViewModel?.checkoutDate != null){
            errorTuple = nativeBookingViewModel?.voucherInfoModel?.showErrorMessagesForVouchers(requireActivity(), nativeBookingViewModel,redeemVoucher, CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkInDate ?: "").toString(), "yyyy-MM-dd") ?: "", CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkoutDate ?: "").toString(), "yyyy-MM-dd") ?:"")!!
        }

        // A calendar error is shown alone: the rooms and destination errors are hidden, Show
        // results is disabled and the count check is skipped. Error types other than the calendar
        // one are not displayed here.
        if (errorTuple?.first == NativeBookingErrorScreen.SearchCriteriaCalendarError && !errorTuple?.second.isNullOrEmpty()) {
            binding.DatesErrorTV.visibility = View.VISIBLE
            binding.DatesErrorTV.text = errorTuple?.second
            binding.RoomsErrorTV.visibility = View.GONE
            binding.DestinationErrorTV.visibility = View.GONE
            binding.showresultsBtn.isEnabled = false
            return
        }
        // Apply the voucher
        val rooms_Adults_Seletion_Errortuple = nativeBookingViewModel?.voucherInfoModel?.showRoomsAdultsSelectionErrorMessages(
            requireActivity(),redeemVoucher,  nativeBookingViewModel?.selectedNoOfRoomsDroid.toString(), nativeBookingViewModel?.selectedNoOfAdultsDroid.toString(),nativeBookingViewModel?.selectedNoOfChildrenDroid.toString()
        )
        // Enabled only when the rooms, adults and children check returns no message and a
        // destination exists. The counts come from the view model's *Droid fields.
        binding.showresultsBtn.isEnabled = rooms_Adults_Seletion_Errortuple?.second.isNullOrEmpty() && nativeBookingViewModel?.selectedDestination != null

    }

    private fun updateCodeDataSection() {
        // Computing the value also resets selectedCodeType. When no code remains, it unwinds the
        // voucher state as well.
        binding.doyouhaveacodeValue.text = getUserEnteredCodeValue()
        binding.invalidCodeErrorTV.visibility = View.GONE
        // Outside the manage reservation journey, an entered code is shown under the label
        if(nativeBookingViewModel?.NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation && (!nativeBookingViewModel?.selectedPromotionCode.isNullOrEmpty() || !nativeBookingViewModel?.selectedCorporateCode.isNullOrEmpty() || !nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty())) {
            binding.doyouhaveacodeValue.visibility = View.VISIBLE
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            headingBuilder.setSpan(StyleSpan(Typeface.NORMAL), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#696969")),
                0, headingBuilder.length, 0
            )
            headingBuilder.setSpan(
                AbsoluteSizeSpan(20, true),
                0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
            enableApplyButton(validateInput())
            return
        }
        // Branches for the code section without an applied code: with no destination the heading
        // is bold and the value hidden; in the manage reservation journey the row is greyed and
        // locked; for an external destination the heading is bold in #B2B2B2; otherwise the
        // heading is bold and the destination error is hidden.
        if (DisplaySelectedDestination.isEmpty()) {
            binding.doyouhaveacodeValue.visibility = View.GONE
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            headingBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                0, headingBuilder.length, 0
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
        }
        else if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation && DisplaySelectedDestination.isNotEmpty()){
            binding.doyouhaveacodeTV.isEnabled = false
            binding.doyouhaveacodeLayout.isClickable = false
            binding.doyouhaveacodeTV.setTextColor(Color.parseColor("#B2B2B2"))
            //Set journey type has BookingFromManageReservation
            nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.BookingFromManageReservation
            // In manage reservation, the value line is hidden when empty, and otherwise shown in
            // the greyed colour.
            if (binding.doyouhaveacodeValue.text.isNullOrEmpty()) {
                binding.doyouhaveacodeValue.visibility = View.GONE
                enableApplyButton(validateInput())
                return
            } else {
                binding.doyouhaveacodeValue.visibility = View.VISIBLE
                binding.doyouhaveacodeValue.setTextColor(Color.parseColor("#B2B2B2"))
            }
        } else if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal == true) {
            binding.doyouhaveacodeValue.visibility = View.GONE
            // Builds the label of the code section
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            headingBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#B2B2B2")),
                0, headingBuilder.length, 0
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
        }
        else {
            binding.doyouhaveacodeValue.visibility = View.GONE
            // Builds the label of the code section
            val codeLable = SpannableStringBuilder()
            val headingBuilder = SpannableString(binding.doyouhaveacodeTV.text)
            headingBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, headingBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            headingBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                0, headingBuilder.length, 0
            )
            codeLable.append(headingBuilder)
            binding.doyouhaveacodeTV.text = codeLable
            binding.DestinationErrorTV.visibility = View.GONE
        }
        enableApplyButton(validateInput())
    }

    internal fun enableApplyButton(enabled: Boolean?) {
        // A null argument leaves the button as it is.
        if (enabled != null)
        binding.showresultsBtn.isEnabled = enabled
    }

    internal fun validateInput(): Boolean {
        // Show results may be enabled only when none of the four error labels is VISIBLE and both
        // the dates and destination labels contain text. INVISIBLE and GONE both count as hidden.
        return binding.DestinationErrorTV.visibility != View.VISIBLE && binding.DatesErrorTV.visibility != View.VISIBLE && binding.RoomsErrorTV.visibility != View.VISIBLE && binding.invalidCodeErrorTV.visibility != View.VISIBLE &&
                binding.datesValueTV.text.toString().isNotEmpty() && binding.destinationValueTV.text.toString().isNotEmpty()
    }

    private fun getUserEnteredCodeValue(): String {
        // Priority is corporate, then promotion, then voucher. The first non-empty code is
        // returned and sets selectedCodeType, so if the view model held two codes only the first
        // would be shown.
        if(!nativeBookingViewModel?.selectedCorporateCode.isNullOrEmpty()){
            selectedCodeType = Configurations.NativeBookingCodeType.Corporate
            return nativeBookingViewModel?.selectedCorporateCode.toString()
        } else if(!nativeBookingViewModel?.selectedPromotionCode.isNullOrEmpty()){
            selectedCodeType = Configurations.NativeBookingCodeType.Promotion
            return nativeBookingViewModel?.selectedPromotionCode.toString()
        } else if(!nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty()){
            selectedCodeType = Configurations.NativeBookingCodeType.Voucher
            return nativeBookingViewModel?.selectedVoucherCode.toString()
        }
        else{
            selectedCodeType = Configurations.NativeBookingCodeType.None
            // With no code left, a voucher launch is undone: the room limit is read back from the
            // configuration, rooms plus is re-enabled, and the voucher fields here and in the view
            // model are cleared.
            if(isFromVoucher){
                roomMaxCountValue = nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.maxNoOfApartment?.let { Integer.parseInt(it) } ?: 0
                binding.roomsplusbutton.isEnabled = true
                binding.roomsplusbutton.isClickable = true
                isFromVoucher = false
                selectedVoucherModal = null
                nativeBookingViewModel?.voucherModal = null
                nativeBookingViewModel?.selectedVoucherCode = null
                nativeBookingViewModel?.voucherInfoModel?.selectedVoucher = null
            }

            // A voucher journey without a voucher code returns to Normal. The dates are re-checked
            // and the apartment limit is reset before "" is returned.
            if(nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers){
                nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.Normal
                isFrom = "Normal"
                handleInlineErrorMessage()
                nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
            }
            return ""
        }
    }

    override fun handleNavigationToLinkVoucher(codeString: String,selectedCode: Configurations.NativeBookingCodeType ,enteredcodevalue: String?,selectedRedeemVoucher: RedeemVoucher? ,dismissActionSheetAction: (() -> Unit), errortuple: Pair<NativeBookingErrorScreen?,String?>?){
        // Show voucher flow if user has already logged in
        if(nativeBookingViewModel?.loginType == Configurations.LoginType.RegisteredUser){
            // Registered users see any error at once and go on to the link-voucher popup. Guests
            // first close the sheet, their choice is stored in the bootomsheet fields, and they
            // are sent to sign in; guestSuccessFullSignIn picks the choice up afterwards.
            if(errortuple != null) {
                handleUIForErrorHandlings(errortuple.first, errortuple)
            }
            showLinkVoucherPopUp(selectedCode, enteredcodevalue,selectedRedeemVoucher,dismissActionSheetAction, errortuple)
        } else {
            dismissActionSheetAction.invoke()
            bootomsheetcodeString = codeString
            bootomsheetSelectedCode = selectedCode
            bootomsheetEnteredcodevalue = enteredcodevalue
            bootomsheetSelectedRedeemVoucher = selectedRedeemVoucher
            navigateToSignInPage()
        }

    }

    /**
     * Loads the guest sign-in screen
     */
    private fun navigateToSignInPage() {
        (requireActivity() as MainActivity).addFragment(
            NativeBookingGuestSignInFragment.newInstance(
                nativeBookingViewModel,
                this)
        )
    }

    private fun launchLearnMoreJourney() {
        // Offers open with 1 room and 2 adults. Only the counter texts change here; the view model
        // counts follow when onClickShowResultsButton reads the texts.
        binding.roomscountText.setText("1")
        binding.roomsminusbutton.setEnabled(false)
        binding.adultscountText.setText("2")
        binding.filterLayout.setEnabled(false)
        binding.NfilterappliedTV.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.button_deselction_color
            )
        )
        binding.FilterTV.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.button_deselction_color
            )
        )
        binding.filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
        setDateValues()
    }

    private fun setDateValues() {
        // Inline errors are recomputed before the label is written. The label joins both formatted
        // dates with " - ".
        handleInlineErrorMessage()
        val dateFormat = AsrConfig.nativeBookingDates.get(Utility.getUserPreferenceLanguage())
            ?: "ddd, dd MMM"
        binding.datesValueTV.setText(
            Utility.getFormattedDate(
                nativeBookingViewModel?.checkInDate.toString(),
                "yyyy-MM-dd",
                dateFormat
            ) + " - " + Utility.getFormattedDate(
                nativeBookingViewModel?.checkoutDate.toString(),
                "yyyy-MM-dd",
                dateFormat
            )
        )
        // Outside edit mode, the redrawn dates also become the confirmed snapshot.
        if (!isEditMode) {
            handleDatesSelectionForModelParameter()
        }
    }

    override fun updateCalenderCheckInChekoutDate() {
        // Calendar callback that redraws the dates and errors from the view model.
        setDateValues()
    }

    private fun showLinkVoucherPopUp(
        selectedCode: Configurations.NativeBookingCodeType,
        enteredCodeValue: String?,
        selectedRedeemVoucher: RedeemVoucher?,
        dismissActionSheetAction: () -> Unit,
        errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
        // A voucher whose memberId differs from the signed-in member must be linked to the account
        // first. Yes sends a link request and applies the code once the response LiveData emits.
        // No applies the code type with no code value and no voucher. A matching member applies
        // the code directly.
        if (UserInfoSingleTon.info.profile.memberId != selectedRedeemVoucher?.memberId) {
            asrTwoHandlersPopUpDialog = AsrTwoHandlersPopUpDialog(
                requireActivity(),
                getString(R.string.NB_Link_Voucher_to_Account_title),
                getString(R.string.NB_Link_Voucher_to_Account_desc), {
                    AsrProgressIndicator.showProgressIndicator(requireContext(), false)
                    val linkVoucherRequest = LinkVoucherRequest()
                    linkVoucherRequest.memberId =
                        UserInfoSingleTon.info.profile.memberId.toString()
                    linkVoucherRequest.voucherCode = selectedRedeemVoucher?.voucherCode.toString()
                    linkVoucherRequest.redeemJourney = false
                    linkVoucherRequest.token = UserInfoSingleTon.info.token
                    // Each link request gets a fresh random message id and the user's preferred
                    // language.
                    linkVoucherRequest.messageId = Utility.createRandomString()
                    linkVoucherRequest.language = Utility.getUserPreferenceLanguage()
                    nativeBookingViewModel?.voucherInfoModel?.addVoucher(linkVoucherRequest)
                        ?.observe(getViewLifecycleOwner()) {
                            // The emitted value is not inspected, so any response applies the code
                            // and closes the sheet.
                            updateAppliedCodeValues(
                                selectedCode,
                                enteredCodeValue,
                                selectedRedeemVoucher,
                                errortuple
                            )
                            dismissActionSheetAction()
                        }

                }, {
                    dismissActionSheetAction()
                    updateAppliedCodeValues(selectedCode, null, null, errortuple)
                },
                "Yes",
                "No"
            )
            val screenWidth = resources.displayMetrics.widthPixels
            val desiredWidthPercentage = 0.8 // 80% of the screen width
            // roundToInt rounds to the nearest pixel. Example: 1081 px × 0.8 = 864.8, which gives
            // 865, whereas the toInt used by the other popups would give 864.
            val desiredWidth = (screenWidth * desiredWidthPercentage).roundToInt()
            asrTwoHandlersPopUpDialog.popUpdialog?.window
                ?.setLayout(desiredWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            asrTwoHandlersPopUpDialog.showDialog()
        } else {
            updateAppliedCodeValues(selectedCode, enteredCodeValue, selectedRedeemVoucher, errortuple)
            dismissActionSheetAction()
        }
    }

    private fun handleUIForErrorHandlings(
        nativeBookingErrorScreen: Configurations.NativeBookingErrorScreen?,
        error: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
        // All four labels are hidden first, so at most one error is visible afterwards.
        binding.DestinationErrorTV.setVisibility(View.GONE)
        binding.DatesErrorTV.setVisibility(View.GONE)
        binding.RoomsErrorTV.setVisibility(View.GONE)
        binding.invalidCodeErrorTV.setVisibility(View.GONE)

        when (nativeBookingErrorScreen) {
            Configurations.NativeBookingErrorScreen.SearchCriteriaCalendarError -> {
                binding.DatesErrorTV.setVisibility(View.VISIBLE)
                binding.DatesErrorTV.setText(error?.second)
            }
            Configurations.NativeBookingErrorScreen.RoomError -> {
                binding.RoomsErrorTV.setVisibility(View.VISIBLE)
                binding.RoomsErrorTV.setText(error?.second)
            }
            // Guest errors share the rooms label with room errors. A null type or any type not
            // listed leaves every label hidden.
            Configurations.NativeBookingErrorScreen.GuestError, Configurations.NativeBookingErrorScreen.GuestAndRoomsError -> {
                binding.RoomsErrorTV.setVisibility(View.VISIBLE)
                binding.RoomsErrorTV.setText(error?.second)
            }
            Configurations.NativeBookingErrorScreen.DestinationError -> {
                binding.DestinationErrorTV.setVisibility(View.VISIBLE)
                binding.DestinationErrorTV.setText(error?.second)
            }
            Configurations.NativeBookingErrorScreen.CodeSectionError -> {
                binding.invalidCodeErrorTV.setVisibility(View.VISIBLE)
                binding.invalidCodeErrorTV.setText(error?.second)
            }
            else -> {

            }
        }
    }

    override fun guestSuccessFullSignIn() {
        // After successful sign in we need to launch link voucher flow so again pass values to link or nra method

        if (bootomsheetcodeString != null && bootomsheetSelectedCode != null && bootomsheetEnteredcodevalue != null) {
            // Replays the stored choice after sign-in. The sheet was already dismissed, so an
            // empty dismiss action and no error are passed. The voucher itself may be null.
            showLinkVoucherPopUp(
                bootomsheetSelectedCode!!,
                bootomsheetEnteredcodevalue!!,
                bootomsheetSelectedRedeemVoucher,
                {},
                null
            )
        }
    }

    override fun callCheckCodePrefix(
        codeType: Configurations.NativeBookingCodeType,
        codeValue: String
    ): MutableLiveData<Boolean> {
        // Returns a fresh LiveData at once. CheckCodePrefixCallback fills it when the prefix check
        // answers, so the caller has to observe the returned object.
        val response = MutableLiveData<Boolean>()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.checkCodePrefix(codeType, codeValue)
            ?.observe(viewLifecycleOwner) { prefixResponse ->
                CheckCodePrefixCallback(response).invoke(prefixResponse)
            }

        return response
    }

    override fun callValidateVoucher(
        codeType: Configurations.NativeBookingCodeType,
        codeValue: String
    ): MutableLiveData<RedeemVoucher> {
        // Each voucher returned by the validation call is forwarded into the returned LiveData.
        // The loader is shown only while the fragment is attached.
        val response = MutableLiveData<RedeemVoucher>()
        if (isAdded) AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.voucherInfoModel?.validateRedeemableVoucherAsync(
            nativeBookingViewModel,
            codeValue
        )
            ?.observe(getViewLifecycleOwner()) { redeemVoucher ->
                response.value = redeemVoucher
            }

        return response
    }

    private fun handleInlineErrorMessage(){

        // The date strings are refreshed from the view model when the user has changed the default
        // dates or the journey is manage reservation. Otherwise they keep their last values.
        val bothPickedDates = nativeBookingViewModel?.isDefaultDatesChanged == true

        if(bothPickedDates || nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation)
        {
            this.checkInDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkInDate).toString(), "yyyy-MM-dd").toString()
            this.checkOutDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkoutDate).toString(), "yyyy-MM-dd").toString()
        }

        // Offers journey: the property code is sent only for property destinations, and ""
        // otherwise. setCheckInOutDateFromOffers returns (flag, message). A true flag with a
        // message puts the message on the destination row and locks the dates row. A false flag
        // with a message shows a dates error and unlocks the dates row. No message hides both
        // labels.
        if(nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromOffers){

            val propertyInfoModel = nativeBookingViewModel?.propertyInfoModel
            val destinationType = if (nativeBookingViewModel != null && propertyInfoModel != null) {
                propertyInfoModel.selectedDestinationType
            } else {
                null
            }
            if(destinationType == Configurations.NativeBookingSearchDestination.PropertyDestination){
                nativeBookingViewModel?.selectedPropertyCode = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.toString()
            }else{
                nativeBookingViewModel?.selectedPropertyCode = ""
            }
            val datesError = nativeBookingViewModel?.setCheckInOutDateFromOffers(this.checkInDateSelected, this.checkOutDateSelected,nativeBookingViewModel?.selectedPropertyCode.orEmpty() )
            if(datesError!=null){
                // DestinationErrorTV is visible only when DatesErrorTV is not visible
                if(datesError.first && datesError.second.isNotEmpty()){
                    binding.DatesErrorTV.visibility = View.GONE
                    binding.DestinationErrorTV.visibility = View.VISIBLE
                    binding.DestinationErrorTV.text =  datesError.second
                    binding.datesLayout.isClickable = false
                    binding.datesLayout.isEnabled = false
                    binding.datesTitleTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.button_deselction_color))
                    binding.datesValueTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.button_deselction_color))
                    binding.datesNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                }else if(!datesError.first && datesError.second.isNotEmpty()){
                    binding.DestinationErrorTV.visibility = View.GONE
                    binding.DatesErrorTV.visibility = View.VISIBLE
                    binding.DatesErrorTV.text =  datesError.second
                    binding.datesLayout.isClickable = true
                    binding.datesLayout.isEnabled = true
                    binding.datesTitleTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.createscreentextcolor))
                    binding.datesValueTV.setTextColor(ContextCompat.getColor(requireActivity(),R.color.asr_black))
                    binding.datesNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)
                }
                else{
                    binding.DestinationErrorTV.visibility = View.GONE
                    binding.DatesErrorTV.visibility = View.GONE
                    binding.datesLayout.isClickable = true
                    binding.datesLayout.isEnabled = true
                }
            }
        }
        else if(nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.Normal ||
            (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation && nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty())){

            // Normal journey, or manage reservation with no voucher: the dates error is shown only
            // when a destination name exists and the validator returns a true flag with text. In
            // every other case the dates error is hidden.
            nativeBookingViewModel?.selectedPropertyCode = selectedDestination ?: ""
            val propertyDatesErrors = nativeBookingViewModel?.selectedDatesErrorMsg(checkInDateSelected,checkOutDateSelected, requireContext())
            if(!nativeBookingViewModel?.displayDestinationName.isNullOrEmpty() &&
                propertyDatesErrors!=null && propertyDatesErrors.first && propertyDatesErrors.second.isNotEmpty()){
                binding.DatesErrorTV.visibility = View.VISIBLE
                binding.DatesErrorTV.text =  propertyDatesErrors.second
            }else{
                binding.DatesErrorTV.visibility = View.GONE
            }

        }
        else if((nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers || nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation) && !nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty()){
            // Without a launch voucher, the view model dates are used unless they are
            // LocalDate.MIN, which stands for no date. With a launch voucher, they are used only
            // when the user changed the defaults. Any other case passes empty strings.
            if(this.selectedVoucherModal == null && nativeBookingViewModel?.checkInDate != LocalDate.MIN && nativeBookingViewModel?.checkoutDate != LocalDate.MIN){
                this.checkInDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkInDate).toString(), "yyyy-MM-dd").toString()
                this.checkOutDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkoutDate).toString(), "yyyy-MM-dd").toString()
            }
            else if(this.selectedVoucherModal != null){
                if(nativeBookingViewModel?.isDefaultDatesChanged == true){
                    this.checkInDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkInDate).toString(), "yyyy-MM-dd").toString()
                    this.checkOutDateSelected = CommonUtility.GetFormattedDate((nativeBookingViewModel?.checkoutDate).toString(), "yyyy-MM-dd").toString()
                }else{
                    checkInDateSelected =""
                    checkOutDateSelected = ""
                }
            }
            else{
                checkInDateSelected =""
                checkOutDateSelected = ""
            }

            nativeBookingViewModel?.selectedPropertyCode = selectedDestination ?: ""

            // A missing voucherInfoModel gives a null tuple, which counts as no error.
            val errorTuple = nativeBookingViewModel?.voucherInfoModel
                ?.let { voucherInfoModel ->
                    voucherInfoModel.showErrorMessagesForVouchers(
                        requireActivity(), nativeBookingViewModel,
                        nativeBookingViewModel?.voucherInfoModel?.selectedVoucher,
                        this.checkInDateSelected, this.checkOutDateSelected
                    )
                }
            // If errorTuple is null it also lands here, so the else branch always has a non-null errorTuple.
            if(errorTuple?.second.isNullOrEmpty()){
                binding.DatesErrorTV.visibility = View.GONE
                binding.invalidCodeErrorTV.visibility = View.GONE
                enableApplyButton(validateInput())
                return
            }else{
                // The label is chosen by the error's screen type. Any type that
                // handleUIForErrorHandlings does not list leaves every label hidden.
                var errorFragmentType: Configurations.NativeBookingErrorScreen? = null
                if (errorTuple != null) {
                    errorFragmentType = errorTuple.first
                }
                handleUIForErrorHandlings(errorFragmentType,errorTuple)

            }
            enableApplyButton(validateInput())
            return

        }
        else{
            // DestinationErrorTV is visible only when DatesErrorTV is not visible
            binding.DestinationErrorTV.visibility = View.GONE
            // Other journeys show no date or destination error and keep the dates row usable.
            binding.DatesErrorTV.visibility = View.GONE
            binding.datesLayout.isClickable = true
            binding.datesLayout.isEnabled = true
        }
        enableApplyButton(validateInput())
    }

    // Enables or greys out the search form rows depending on the selected destination and journey type.
    private fun checkJourneyAndHandleScenarios() {
        // External destinations disable the points label and switch, the code row and the filter
        // row. The destination title is restyled to normal weight, #696969 and 18 dp, and the
        // display name is shown.
        val selectedExternalDestination= nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal == true
         if(selectedExternalDestination){
            binding.apply {
                BookWithASRPointsTV.setTextColor(Color.parseColor("#B2B2B2"))
                doyouhaveacodeLayout.isClickable=false
                filterLayout.isClickable=false
                FilterTV.setTextColor(Color.parseColor("#B2B2B2"))
                pointsswitch.isClickable=false
                NfilterappliedTV.setTextColor(Color.parseColor("#B2B2B2"))
                doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                val ssBuilder = SpannableStringBuilder()
                val readyText = SpannableString(destinationTitleTV.text)
                readyText.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    readyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                readyText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#696969")),
                    0,
                    readyText.length,
                    0
                )
                readyText.setSpan(
                    AbsoluteSizeSpan(18, true),
                    0,
                    readyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssBuilder.append(readyText)

                destinationTitleTV.setText(ssBuilder, TextView.BufferType.SPANNABLE)
                destinationValueTV.setText(DisplaySelectedDestination)
             }
        }
        else {
             // With no destination, the filter row is disabled and greyed, the code row stays
             // clickable and the destination value is hidden. The code value is refreshed, which
             // can also unwind a voucher journey.
             if (DisplaySelectedDestination.isEmpty()) {
                 binding.apply {
                     filterLayout.isClickable = false
                     filterLayout.setEnabled(false)
                     FilterTV.setTextColor(Color.parseColor("#B2B2B2"))
                     NfilterappliedTV.setTextColor(Color.parseColor("#B2B2B2"))
                     filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)

                     doyouhaveacodeLayout.isClickable = true
                     doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)
                     destinationValueTV.visibility = View.GONE
                     doyouhaveacodeValue.setText(getUserEnteredCodeValue())

                     val ssBuilder = SpannableStringBuilder()
                     val readyText = SpannableString(destinationTitleTV.text)

                     readyText.setSpan(
                         StyleSpan(Typeface.NORMAL),
                         0,
                         readyText.length,
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                     )
                     readyText.setSpan(
                         ForegroundColorSpan(Color.parseColor("#696969")),
                         0,
                         readyText.length,
                         0
                     )
                     readyText.setSpan(
                         AbsoluteSizeSpan(18, true),
                         0,
                         readyText.length,
                         Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                     )
                     ssBuilder.append(readyText)

                     destinationTitleTV.setText(ssBuilder, TextView.BufferType.SPANNABLE)
                 }
            }
            else {
                 binding.apply {
                     // Manage reservation locks the destination, code and filter rows in the
                     // #B2B2B2 colour, and shows one room in the counter text only.
                     if(nativeBookingViewModel?.NBJourneyType==Configurations.NativeBookingJourneyType.BookingFromManageReservation && DisplaySelectedDestination.isNotEmpty()){
                      destinationValueTV.setText(DisplaySelectedDestination)
                      designationLayout.isClickable = false
                      designationLayout.setEnabled(false)
                      destinationTitleTV.setTextColor(Color.parseColor("#B2B2B2"))
                      destinationValueTV.setTextColor(Color.parseColor("#B2B2B2"))
                      destinationNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)

                      doyouhaveacodeLayout.isClickable = false
                      doyouhaveacodeLayout.isEnabled = false
                      doyouhaveacodeTV.setTextColor(Color.parseColor("#B2B2B2"))
                      doyouhaveacodeValue.setTextColor(Color.parseColor("#B2B2B2"))
                      doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)
                      roomscountText.setText("1")
                      filterLayout.isClickable = false
                      filterLayout.isEnabled = false
                      FilterTV.setTextColor(Color.parseColor("#B2B2B2"))
                      NfilterappliedTV.setTextColor(Color.parseColor("#B2B2B2"))
                         filterNextbuttonView.setImageResource(R.drawable.icon_right_arrow_disabled)

                     }
                     else if(DisplaySelectedDestination.isNotEmpty()){

                         filterLayout.isClickable = true
                         filterLayout.isEnabled = true
                         FilterTV.setTextColor(Color.parseColor("#000000"))
                         NfilterappliedTV.setTextColor(Color.parseColor("#696969"))
                         filterNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)
                         doYouHaveCodeNextbuttonView.setImageResource(R.drawable.icon_arrow_right_small)

                         val ssBuilder = SpannableStringBuilder()
                         val readyText = SpannableString(destinationTitleTV.text)

                         readyText.setSpan(
                             StyleSpan(Typeface.NORMAL),
                             0,
                             readyText.length,
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                         )
                         readyText.setSpan(
                             ForegroundColorSpan(Color.parseColor("#696969")),
                             0,
                             readyText.length,
                             0
                         )
                         readyText.setSpan(
                             AbsoluteSizeSpan(18, true),
                             0,
                             readyText.length,
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                         )
                         ssBuilder.append(readyText)

                         destinationTitleTV.setText(ssBuilder, TextView.BufferType.SPANNABLE)
                         destinationValueTV.visibility = View.VISIBLE
                         destinationValueTV.setText(DisplaySelectedDestination)
                     }
                 }
            }

        }
        // The button is re-evaluated after the rows change, whichever branch ran.
        enableApplyButton(validateInput())
    }

    override fun updateFilterChangeUi() {
    }
}
