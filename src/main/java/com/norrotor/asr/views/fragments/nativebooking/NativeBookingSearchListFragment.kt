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

class NativeBookingSearchListFragment : ASRBaseFragment(),
    INativeBookingSearchListFragment,
    BookingCalendarFragment.INativeBookingCalenderFragment,
    ICheckCodePrefix,
    INativeBookingGuestFlowInterface {
    lateinit var binding: NativeBookingSearchListBinding
    private var mView: View? = null
    private var nativeBookingViewModel: NativeBookingViewModel?=null
    private var selectedDestination:String?=null
    private var userConfirmedCheckInDate: LocalDate?=null
    private var userConfirmedCheckOutDate: LocalDate?=null
    private var roomMaxCountValue:Int =1
    private var adultMaxCountValue:Int =1
    private lateinit var isFrom: String
    /**
     * No booking code is selected until the user picks one.
     */
    private var selectedCodeType: Configurations.NativeBookingCodeType=Configurations.NativeBookingCodeType.None
    private var asrTwoHandlersPopUpDialog: AsrTwoHandlersPopUpDialog?=null
    private var bootomsheetcodeString: String?=null
    private var bootomsheetEnteredcodevalue: String?=null
    private var bootomsheetSelectedCode: Configurations.NativeBookingCodeType?=null
    private var bootomsheetSelectedRedeemVoucher: RedeemVoucher?=null

    private var isFromVoucher=false
    private var selectedVoucherModal: VoucherModal?=null

    //is Back From No Room Available
    private var isBackFromNoRoomAvailable:Boolean=false
    private var isFromDiscover: Boolean=false

    private var isFromModifyReservation: Boolean=false

    private var isDestinationUpdated: Boolean = false
    private var newSearchTowHandlersPopupDialog: AsrTwoHandlersPopUpDialog?=null

    var filter:String=""

    private var isEditMode = false

    companion object {
        const val FROM = "from"
        const val BOOKING_AS_NORMAL = "Normal"
        const val ASR_OFFER = "asr_offer"
        private const val IS_EDIT_MODE = "is_edit_mode"
        const val VOUCHER_MODAL = "voucher_model"

        const val COLORCODE="#696969"
        const val COLORCODEG="#B2B2B2"
        const val COLORCODEW="#000000"
    }

    private var DisplaySelectedDestination: String=""
    private var checkInDateSelected: String=""
    private var checkOutDateSelected: String=""
    private var maxAdultsAllowed: Int=0
    private var maxChildrenAllowed: Int=0
    private var childrenMaxCountValue: Int = 0

    private var isSortFilterApplied = false
    override fun onCreate(savedInstanceState: Bundle?) {
        this.screenName = NativeBookingSearchListFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // Destination picked on the destination selection screen
        setFragmentResultListener("destination_selection_request") { _, bundle ->
            if (bundle.containsKey("selected_destination")) {
                // The bundle must carry a BookingSearchDestination under this key, or the cast
                // throws.
                val selectedDestination = bundle.getSerializable("selected_destination") as BookingSearchDestination
                nativeBookingViewModel?.selectedDestination = selectedDestination
                nativeBookingViewModel?.selectedPropertyCode = selectedDestination.bookingSearchPropertyList?.propertyCode.toString()
                nativeBookingViewModel?.selectedDestionationInput = selectedDestination.bookingSearchPropertyList?.propertyCode
                nativeBookingViewModel?.displayDestinationNameOn = selectedDestination.bookingSearchPropertyList?.propertyName

                // The display name falls back to empty when the property has no name.
                nativeBookingViewModel?.propertyInfoModel?.displayDestinationName = nativeBookingViewModel?.displayDestinationNameOn.orEmpty()
                nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = selectedDestination.nativeBookingSearchDestinationType
                nativeBookingViewModel?.propertyInfoModel?.destinationType=selectedDestination.nativeBookingSearchDestinationType
                nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal=selectedDestination.bookingSearchPropertyList?.externalBooking==true
                // Results are delivered once the fragment is started, which happens after
                // onCreateView has set binding.
                binding.destinationValueTV.visibility=View.VISIBLE
                binding.destinationValueTV.text=selectedDestination.bookingSearchPropertyList?.propertyName

                handleInlineErrorMessage()
            }
        }
        // Check-in and check-out dates picked on the calendar
        setFragmentResultListener("date_selection_request_key") { _, bundle ->
            if (bundle.containsKey("selected_dates")) {
                // first is the check-in date and second is the check-out date. The cast is not
                // checked against the element types.
                val selectedDates = bundle.getSerializable("selected_dates") as Pair<LocalDate, LocalDate>
                nativeBookingViewModel?.checkInDate=selectedDates.first
                nativeBookingViewModel?.checkoutDate=selectedDates.second
                checkInDateSelected=selectedDates.first.toString()
                checkOutDateSelected=selectedDates.second.toString()
                setDateValues()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated only once and then reused, so coming back from the back stack keeps
        // the entered search and does not repeat the setup or the filter call.
        if (mView == null) {
            binding = NativeBookingSearchListBinding.inflate(inflater, container, false)
            mView = binding.getRoot()
            // The ViewModel is scoped to the activity, so destination, dates and voucher state are
            // shared with the other booking screens and outlive this fragment's view.
            nativeBookingViewModel= ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
            initializeView()

            if (!nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.isNullOrEmpty()) {
                selectedDestination = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.toString()
            }
            // isFrom is lateinit and may never be set, so it is checked before it is read. The
            // offers flow returns early and skips voucher handling.
            if (this::isFrom.isInitialized && isFrom=="BookingFromOffers"){
                initializeData()
                callFilterApi()
                return binding.root
            }

            if (isFromVoucher) {
                // This is null when no voucher modal was passed, and the null is still written to
                // the ViewModel below.
                val redeemVoucher = selectedVoucherModal?.let {
                    nativeBookingViewModel?.voucherInfoModel?.getRedeemVoucherObj(it)
                }
                // The voucher is stored on the ViewModel before initializeData and before it is
                // applied.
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
    suspend fun <T> LiveData<T>.await(): T = suspendCoroutine { continuation ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                continuation.resume(value)//this is resuming the coroutine
                // Removing the observer right after resuming stops a later emission from resuming
                // the same continuation a second time, which would throw.
                this@await.removeObserver(this) // Remove observer after resuming
            }
        }
        // observeForever delivers the current value at once if one is set. Otherwise it waits for
        // the next emission.
        this@await.observeForever(observer) // Use observeForever as we manage its removal

        // Handle cancellation
        continuation.context[Job]?.invokeOnCompletion {
            this@await.removeObserver(observer)
        }
    }

    // Waits on the main thread for the next value of this LiveData
    suspend fun <T> LiveData<T>.observeOnce(): T = withContext(Dispatchers.Main) {
        // LiveData only allows adding and removing observers on the main thread, so the switch is
        // needed when this is called from a background dispatcher.
        this@observeOnce.await()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
    }
}
