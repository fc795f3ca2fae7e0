/*
 * Lets the user pick a check-in and check-out range on a scrollable month calendar, then writes
 * that range into the activity-scoped NativeBookingViewModel. initViews sets things up in a fixed
 * order: it fills in default dates in the view model, sets up and scrolls the calendar, binds the
 * summary, header and day views, wires the confirm button, and finally posts clicks on the saved
 * check-in and check-out cells to restore the selection. The day binder paints each cell from the
 * shared selection field, while bindSummaryViews rebuilds the date labels and the confirm button.
 * Validation is picked by journey type, and each validator toggles the confirm button's enabled
 * flag. That flag then decides whether the screen navigates, pops back or sends a fragment result.
 */
package com.norrotor.asr.views.activities

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.sample.shared.ContinuousSelectionHelper
import com.kizitonwose.calendar.sample.shared.DateSelection
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.displayText
import com.norrotor.asr.databinding.BookingCalendarFragmentBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.CalendarMonthViewContainer
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Offer and voucher flows hand the chosen range back through the fragment result API, under
 * DATE_SELECTION_REQUEST_KEY, as a Pair of start and end dates stored under SELECTED_DATES. Other
 * flows either pop back or open the property search list.
 */
class BookingCalendarFragment : ASRBaseFragment() {
    companion object {
        private const val IS_COMING_FROM_DESTINATION_FRAG = "is_from_dest_frag"
        private const val IS_COMING_FROM_BOOKING_FRAG = "is_from_booking_frag"
        const val SELECTED_DATES = "selected_dates"
        const val DATE_SELECTION_REQUEST_KEY = "date_selection_request_key"

        /**
         * Builds the variant that only records the journey source. The string goes under "from",
         * and initViews and the confirm handler compare it with "BookingFromOffers" to choose the
         * offers flow.
         */
        @JvmStatic
        fun newInstance(journeyFrom: String): BookingCalendarFragment {
            val fragment = BookingCalendarFragment()
            var args = Bundle()
            // Add data you want to pass to the fragment
            args.putString(
                "from", journeyFrom
            )
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the variant that carries the navigation flags. isEditMode and listener are kept
         * in fields rather than in the arguments bundle, so an instance the framework re-creates
         * from saved state starts with false and null for them.
         */
        @JvmStatic
        fun newInstance(
            isComingFromDestinationFragment: Boolean,
            isComingFromBookingFragment: Boolean,
            listener: INativeBookingCalenderFragment?,
            editMode: Boolean = false
        ): BookingCalendarFragment {
            val fragment = BookingCalendarFragment()
            val args = Bundle()
            args.putBoolean(IS_COMING_FROM_DESTINATION_FRAG, isComingFromDestinationFragment)
            args.putBoolean(IS_COMING_FROM_BOOKING_FRAG, isComingFromBookingFragment)
            fragment.arguments = args
            fragment.isEditMode = editMode
            fragment.listener = listener
            return fragment
        }
    }

    internal lateinit var binding: BookingCalendarFragmentBinding
    private var isFrom: String? = null
    private var isComingFromDestinationFragment = false
    private var isComingFromBookingFragment = false
    /**
     * Caches the inflated root, so a later onCreateView on the same instance reuses the existing
     * binding instead of inflating again.
     */
    private var mView: View? = null
    private var isEditMode = false
    private var listener: INativeBookingCalenderFragment? = null
    /**
     * Captured when the instance is created. The greyed-out window in the day binder is measured
     * from this day even if the screen stays open past midnight.
     */
    internal val today: LocalDate = LocalDate.now()

    /**
     * The current range. A startDate with a null endDate means one day is picked. The day binder,
     * the summary views, the confirm handler and the fragment results all read this one object.
     */
    internal var selection = DateSelection()
    internal lateinit var calendarView: CalendarView
    internal var nativeBookingViewModel: NativeBookingViewModel? = null

    /**
     * yyyy-MM-dd strings of the view-model dates, refreshed in initViews and on confirm.
     * callMethodForDateValidation reads them whenever callFromInitializeView is false.
     */
    private var convertedCheckinDate: String? = null
    private var convertedCheckoutDate: String? = null
    private var navigateToNextScreen = false
    /**
     * Views of the cells that show the view-model check-in and check-out dates. The day binder
     * captures them and setInitialSelectionDates clicks each one once.
     */
    private var initialCheckInDateView: View? = null
    private var initialCheckOutDateView: View? = null
    /**
     * When true, the next callMethodForDateValidation formats the view-model dates itself instead
     * of using the cached strings, then resets this flag to false.
     */
    private var callFromInitializeView = false
    private var outputFormat: String? = null
    /**
     * Set by the confirm button and cleared as soon as a result is sent, so the toolbar back
     * button and onDestroy never both deliver the same result.
     */
    private var isConfirmButtonClicked = false

    /**
     * Seven days starting with Sunday. Index i labels the i-th child of each month header's
     * day-name row, so this must match the firstDayOfWeek passed to calendarView.setup.
     */
    val daysOfWeek = daysOfWeek(firstDayOfWeek = DayOfWeek.SUNDAY)
    /**
     * Starts true and becomes false only after the posted restore clicks in
     * setInitialSelectionDates have run.
     */
    internal var performingManualClick = true
    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = BookingCalendarFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            binding = BookingCalendarFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
            // Reads the navigation flags only on the first inflation, together with the binding.
            initEditModeValue()
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()
        initViews()
    }

    /**
     * A missing key reads as false through Bundle.getBoolean, so an instance built with the
     * string-only newInstance gets false for both flags.
     */
    private fun initEditModeValue() {
        if (arguments != null) {
            isComingFromDestinationFragment =
                requireArguments().getBoolean(IS_COMING_FROM_DESTINATION_FRAG)
            isComingFromBookingFragment =
                requireArguments().getBoolean(IS_COMING_FROM_BOOKING_FRAG)
        }

    }

    private fun initViews() {
        // Scoped to the activity, so the dates and search settings written here are shared with
        // other fragments that fetch the same ViewModel from this activity.
        nativeBookingViewModel = ViewModelProvider(requireActivity()).get(
            NativeBookingViewModel::class.java
        )
        arguments?.let {
            // Defaults to an empty string, so isFrom is non-null whenever arguments exist.
            isFrom = it.getString("from", "")
        }
        setDateFormatAsPerUserLanguage()
        // Missing dates default to a one-night stay starting tomorrow, so setupCalendar scrolls to
        // that month and the day binder has cells to capture for the restore clicks.
        if (nativeBookingViewModel?.checkInDate == null) nativeBookingViewModel?.checkInDate =
            LocalDate.now().plusDays(1)
        if (nativeBookingViewModel?.checkoutDate == null) nativeBookingViewModel?.checkoutDate =
            LocalDate.now().plusDays(2)
        setTopToolbar()
        // setupCalendar assigns calendarView, which the binders and setInitialSelectionDates use,
        // so it has to run before them.
        setupCalendar()
        bindSummaryViews()
        bindMonthHeaderView()
        bindDayView()
        bindButtonClick()
        // The restore clicks are only posted here. They run after initViews returns, so the label
        // and button text set below can be replaced afterwards.
        setInitialSelectionDates()
        val datesList = ArrayList<Date>()

        if (nativeBookingViewModel?.checkInDate != null && nativeBookingViewModel?.checkoutDate != null) {
            try {
                convertedCheckinDate = CommonUtility.GetFormattedDate(
                    (nativeBookingViewModel?.checkInDate).toString(), "yyyy-MM-dd"
                )
                convertedCheckoutDate = CommonUtility.GetFormattedDate(
                    (nativeBookingViewModel?.checkoutDate).toString(), "yyyy-MM-dd"
                )

                binding.calendarCheckInDateValue.text =
                    CommonUtility.getNativeBookingDateFormat(
                        (nativeBookingViewModel?.checkInDate).toString()
                    )
                binding.calendarCheckOutDateValue.text =
                    CommonUtility.getNativeBookingDateFormat(
                        (nativeBookingViewModel?.checkoutDate).toString()
                    )

                // The dates go through CommonUtility parsing and a yyyy-MM-dd SimpleDateFormat
                // round trip. This makes date1 and date2 Date values at local midnight, and their
                // millisecond gap gives the night count.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                val checkInDate =
                    CommonUtility.getDateTimeFromFormattedString(
                        convertedCheckinDate.toString(),
                        "yyyy-MM-dd"
                    )
                val checkOutDate =
                    CommonUtility.getDateTimeFromFormattedString(
                        convertedCheckoutDate.toString(),
                        "yyyy-MM-dd"
                    )

                val startDateString = outputFormat.format(checkInDate)
                val endDateString = outputFormat.format(checkOutDate)

                val date1: Date? = inputFormat.parse(startDateString)
                val date2: Date? = inputFormat.parse(endDateString)

                val difference = date2!!.time - date1!!.time
                // A day is 86,400,000 ms. With the defaults, check-out minus check-in is
                // 86,400,000 ms, which gives 1 and a button text built around "1" plus the
                // singular night text. Integer division drops any remainder shorter than a full
                // day.
                val daysBetween = difference / (1000 * 60 * 60 * 24) % 365
                binding.calendarBottomButton.text =
                    String.format(
                        resources.getString(R.string.NB_Calendar_confirm_for_n_night),
                        setTextFormConfirmButton(daysBetween)
                    )


                datesList.add(date1)
                datesList.add(date2)
            } catch (e: Exception) {
                // Dates that fail to convert leave the summary as it is
            }

        }

        // Runs after convertedCheckinDate and convertedCheckoutDate are set above, because the
        // validator's non-initial branches read those cached strings.
        callMethodForDateValidation()

    }

    private fun setDateFormatAsPerUserLanguage() {
        // Looks up the display pattern for the user's language in AsrConfig.nativeBookingDates,
        // falling back to "ddd, dd MMM" when that language has no entry.
        outputFormat =
            AsrConfig.nativeBookingDates[Utility.getUserPreferenceLanguage()] ?: "ddd, dd MMM"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Parses as (isFrom equals "BookingFromOffers") or (the journey is BookingFromVouchers).
        // In those flows, a confirmed and complete range still reaches the caller when the
        // fragment is destroyed some other way than through the toolbar back button.
        if (isFrom != null && isFrom == "BookingFromOffers" || nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers) {
            if (isConfirmButtonClicked
                && selection.startDate != null && selection.endDate != null
            ) {
                setFragmentResult(
                    DATE_SELECTION_REQUEST_KEY,
                    bundleOf(SELECTED_DATES to Pair(selection.startDate, selection.endDate))
                )
                isConfirmButtonClicked = false
            }
        }
    }

    private fun setTopToolbar() {
        binding.calendarHeader.titleText.text =
            requireContext().getString(R.string.NB_Calendar_choose_date)
        binding.calendarHeader.imageView1.isClickable = true
        binding.calendarHeader.imageView1.setOnClickListener {
            // Outside the offer and voucher flows the back icon only navigates back. Inside them
            // it first returns a confirmed range, using the same rule as onDestroy.
            if (!(isFrom != null && isFrom == "BookingFromOffers" || nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers)) {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
                return@setOnClickListener
            }
            if (isConfirmButtonClicked
                && selection.startDate != null && selection.endDate != null
            ) {
                setFragmentResult(
                    DATE_SELECTION_REQUEST_KEY,
                    bundleOf(SELECTED_DATES to Pair(selection.startDate, selection.endDate))
                )
                isConfirmButtonClicked = false
            }
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun bindButtonClick() {
        binding.calendarBottomButton.setOnClickListener {
            // Copies the selection into the view model first, so the breadcrumb, the converted
            // strings and every branch below see the confirmed dates.
            isConfirmButtonClicked = true
            nativeBookingViewModel?.checkInDate = selection.startDate
            nativeBookingViewModel?.checkoutDate = selection.endDate

            // Null values are logged as an empty member id or today's date. The view model itself
            // still keeps a null date.
            val eventParams = hashMapOf(
                "memberId" to (UserInfoSingleTon.getInfo().profile.memberId ?: "").toString(),
                "checkinDate" to (nativeBookingViewModel?.checkInDate ?: LocalDate.now()).toString(),
                "checkoutDate" to (nativeBookingViewModel?.checkoutDate ?: LocalDate.now()).toString()
            )
            AsrNewRelicEvent.traceBreadCrumb("Tapped on confirm button on BookingCalendarFragment", eventParams)


            // Refreshes the cached strings so the validator's non-initial branches check the dates
            // that were just confirmed.
            convertedCheckinDate = CommonUtility.GetFormattedDate(
                (nativeBookingViewModel?.checkInDate).toString(), "yyyy-MM-dd"
            )
            convertedCheckoutDate = CommonUtility.GetFormattedDate(
                (nativeBookingViewModel?.checkoutDate).toString(), "yyyy-MM-dd"
            )

            // Voucher journeys validate the dates and, if the button stays enabled, return the
            // range and pop back to the search list.
            if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers) {

                handleCalendarInLineErrorMessage()

            } else if (isComingFromDestinationFragment || isEditMode) {
                // In destination or edit mode the listener is notified first, then the dates are
                // validated. The screen pops back only if validation left the button enabled, and
                // the offers check does nothing unless the journey type is BookingFromOffers.
                listener?.updateCalenderCheckInChekoutDate()
                errorMessageHandlingForOffers()
                callMethodForDateValidation()
                if (canNavigateToNextScreen())
                    (requireActivity() as MainActivity).supportFragmentManager.popBackStackImmediate()
            } else {
                if (isFrom != null && isFrom == "BookingFromOffers") {

                    handleCalendarInLineErrorMessage()
                    // Makes the next validation format the view-model dates fresh instead of
                    // reading the cached strings.
                    callFromInitializeView = true

                } else {

                    Log.println(Log.INFO, "Selected Date", "Start Date" + selection.startDate)
                    Log.println(Log.INFO, "Selected Date", "End Date" + selection.endDate)
                    if (isComingFromBookingFragment) {
                        // A search started from the booking screen resets guests to 2 adults and 0
                        // children in 1 room, clears the corporate, promotion and voucher codes
                        // and the property-list filters, and restores the default sorting before
                        // validating.
                        nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.Normal
                        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
                        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
                        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2
                        nativeBookingViewModel?.selectedCorporateCode = ""
                        nativeBookingViewModel?.selectedPromotionCode = ""
                        nativeBookingViewModel?.selectedVoucherCode = ""
                        nativeBookingViewModel?.propertyInfoModel?.selectedFilters?.clear()
                        nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = arrayListOf()
                        nativeBookingViewModel?.propertyInfoModel?.selectedSortOption= null
                        nativeBookingViewModel?.propertyInfoModel?.selectedSortCodePosition= null
                        nativeBookingViewModel?.propertyInfoModel?.selectedStayCodePosition= 0
                        nativeBookingViewModel?.propertyInfoModel?.selectedStaySortOption= Configurations.PropertyListSortingOptions.TotalStay
                        callMethodForDateValidation()
                    }
                    // Opens the search list only when the button is enabled. If no validation
                    // branch applied, the enabled state left by bindSummaryViews or setupCalendar
                    // decides.
                    if (canNavigateToNextScreen())
                        (requireActivity() as MainActivity).addFragment(
                            NativeBookingSearchListFragment.newInstance(false)
                        )

                }
            }
        }
    }

    /**
     * Reads the enabled flag that the validators leave on the confirm button, so this must run
     * after validation. It also stores the value in navigateToNextScreen.
     */
    private fun canNavigateToNextScreen(): Boolean {
        navigateToNextScreen = binding.calendarBottomButton.isEnabled
        return navigateToNextScreen
    }

    private fun bindDayView() {

        val context = requireContext()
        val rangeSelectionStartBackground =
            AppCompatResources.getDrawable(requireActivity(), R.drawable.calendar_day_continuous_selected_bg_start)
        // Level 5000 is half of Drawable's 0..10000 level range. Only drawables that react to
        // their level draw differently because of it.
        rangeSelectionStartBackground?.level = 5000
        val rangeSelectionEndBackground =
            AppCompatResources.getDrawable(requireActivity(), R.drawable.calendar_day_continuous_selected_bg_end)
        rangeSelectionEndBackground?.level = 5000
        val rangeSelectionMiddleBackground =
            AppCompatResources.getDrawable(requireActivity(), R.drawable.calendar_day_continuous_selected_bg_middle)
        val singleSelectionBackground = AppCompatResources.getDrawable(
            context,
            R.drawable.calendar_day_single_selected_bg
        )

        // Each bind first clears the text and hides both backgrounds, because containers are
        // recycled across days and would otherwise keep a previous day's highlight.
        calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@BookingCalendarFragment, view)
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.day = data
                val textView = container.dayContainerBinding.calendarDayText
                if (data.position == DayPosition.MonthDate) textView.visibility =
                    View.VISIBLE else textView.visibility = View.INVISIBLE

                val roundBgView = container.dayContainerBinding.rangeSelectionRoundBackgroundView
                val continuousBgView =
                    container.dayContainerBinding.rangeSelectionContinuousBackgroundView

                textView.text = null
                roundBgView.visibility = View.INVISIBLE
                continuousBgView.visibility = View.INVISIBLE
                // Takes one snapshot of the field, so every branch of this bind compares against
                // the same start and end.
                val selection = selection
                val (startDate, endDate) = selection
                when (data.position) {
                    DayPosition.MonthDate -> {
                        textView.text = data.date.dayOfMonth.toString()
                        // Days outside the bookable window (today up to one year ahead) are greyed out
                        if (data.date.isBefore(today) || data.date.isAfter(today.plusYears(1).minusDays(1))) run {
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.button_deselction_color
                                )
                            )
                        } else {
                            // The checks run in order. A start with no end gets only the round
                            // marker. A start with an end gets the start band plus the marker.
                            // Days strictly between start and end get the middle band, and the end
                            // gets the end band plus the marker. For example, with start 10 and
                            // end 13, day 10 is the start, 11 and 12 are middle, and 13 is the
                            // end.
                            if (startDate == data.date && endDate == null) {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                if (singleSelectionBackground != null) {
                                    applyBackground(roundBgView, singleSelectionBackground)
                                }
                            } else if (data.date == startDate) {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                                if (rangeSelectionStartBackground != null) {
                                    applyBackground(continuousBgView, rangeSelectionStartBackground)
                                }
                                if (singleSelectionBackground != null) {
                                    applyBackground(roundBgView, singleSelectionBackground)
                                }
                            } else if (startDate != null && endDate != null && ((data.date > startDate) && (data.date < endDate))) {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.calendar_text_active
                                    )
                                )
                                if (rangeSelectionMiddleBackground != null) {
                                    applyBackground(continuousBgView, rangeSelectionMiddleBackground)
                                }
                            } else if (data.date == endDate) {
                                textView.setTextColor(requireContext().getColor(R.color.white))
                                if (rangeSelectionEndBackground != null) {
                                    applyBackground(continuousBgView, rangeSelectionEndBackground)
                                }
                                if (singleSelectionBackground != null) {
                                    applyBackground(roundBgView, singleSelectionBackground)
                                }
                            } else if (data.date == today) {
                                textView.setTextColor(requireContext().getColor(R.color.calendar_text_active))

                            } else {
                                textView.setTextColor(requireContext().getColor(R.color.calendar_text_active))
                            }
                        }
                        // Captured even for greyed-out days. The view is stored on every bind of a
                        // matching date, so the most recent bind wins.
                        if (data.date == nativeBookingViewModel?.checkInDate) {
                            initialCheckInDateView = container.view
                        }
                        if (data.date == nativeBookingViewModel?.checkoutDate) {
                            initialCheckOutDateView = container.view
                        }
                    }

                    // In-dates and out-dates show no number, but they get the middle band when
                    // ContinuousSelectionHelper places them inside the range, so the band
                    // continues across the month edge.
                    DayPosition.InDate -> {
                        if (startDate != null && endDate != null && ContinuousSelectionHelper.isInDateBetweenSelection(
                                data.date,
                                startDate,
                                endDate
                            )
                        ) {
                            if (rangeSelectionMiddleBackground != null) {
                                applyBackground(continuousBgView, rangeSelectionMiddleBackground)
                            }
                        }
                    }

                    DayPosition.OutDate -> {
                        if (startDate != null && endDate != null && ContinuousSelectionHelper.isOutDateBetweenSelection(
                                data.date,
                                startDate,
                                endDate
                            )
                        ) {
                            if (rangeSelectionMiddleBackground != null) {
                                applyBackground(continuousBgView, rangeSelectionMiddleBackground)
                            }
                        }
                    }
                }
            }

            private fun applyBackground(view: View, drawable: Drawable) {
                view.visibility = View.VISIBLE
                view.background = drawable
            }
        }
    }

    private fun bindMonthHeaderView() {
        calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<CalendarMonthViewContainer> {
                override fun create(view: View) = CalendarMonthViewContainer(view)
                override fun bind(container: CalendarMonthViewContainer, data: CalendarMonth) {
                    // The month title is formatted with the user's preferred language rather than
                    // the device locale.
                    container.textView.text =
                        data.yearMonth.displayText(
                            locale = Locale(Utility.getUserPreferenceLanguage())
                        )
                    val monthWeekDayView: View = container.weekdayLayout
                    (monthWeekDayView.findViewById<LinearLayout>(R.id.calendar_day_names_container))?.let { header ->
                        header.children.map { it as TextView }.forEachIndexed { index, tv ->
                            tv.text =
                                daysOfWeek[index].getDisplayName(
                                    TextStyle.SHORT,
                                    Locale(Utility.getUserPreferenceLanguage())
                                )
                        }
                    }
                }
            }
    }

    private fun setupCalendar() {
        calendarView = binding.calendarView
        // The calendar covers the current month through 12 months ahead, 13 months in all, which
        // contains the bookable window that runs from today up to a year ahead.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(0)
        val endMonth = currentMonth.plusMonths(12)
        val firstDayOfWeek = DayOfWeek.SUNDAY
        calendarView.setup(startMonth, endMonth, firstDayOfWeek)

        if (nativeBookingViewModel?.checkInDate == null) {
            calendarView.scrollToMonth(currentMonth)
        } else {
            // initViews has already set a default check-in, so the scroll normally targets the
            // month of the stored or default check-in.
            calendarView.scrollToMonth(nativeBookingViewModel?.checkInDate!!.yearMonth)
        }

        // For a property destination the dates are validated straight away. Any other destination
        // type starts with the confirm button enabled.
        if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
            if (isComingFromBookingFragment) {
                // Called with no arguments, so both date strings default to empty.
                errorMessageHandlingForNormalJourney()
            } else {
                callFromInitializeView = true
                callMethodForDateValidation()
            }
        } else {
            binding.calendarBottomButton.isEnabled = true
        }

    }

    private fun setInitialSelectionDates() {
        // Click the initially booked days once they are laid out so the selection is restored
        calendarView.post {
            // A cell whose date was never bound leaves its view null, and that click is skipped.
            initialCheckInDateView?.performClick()
            initialCheckOutDateView?.performClick()
            performingManualClick = false
        }
    }

    /**
     * Rebuilds the check-in and check-out labels and the confirm button only from selection. A
     * missing date shows grey placeholder text, and without both dates the button is disabled with
     * a grey background.
     */
    internal fun bindSummaryViews() {
        val outputFormat =
            AsrConfig.nativeBookingDates[Utility.getUserPreferenceLanguage()] ?: "ddd, dd MMM"
        with(binding.calendarCheckInDateValue) {
            if (selection != null && selection.startDate != null) {
                with(this) {
                    text = Utility.getFormattedDate(
                        selection.startDate.toString(),
                        "yyyy-MM-dd",
                        outputFormat
                    )
                    setTextColor(
                        requireContext().getColor(
                            R.color.calendar_text_active
                        )
                    )
                }
            } else {
                with(this) {
                    text = getString(R.string.NB_Calendar_start_date)
                    setTextColor(Color.GRAY)
                }
            }
        }
        with(binding.calendarCheckOutDateValue) {
            if (selection != null && selection.endDate != null) {
                text = Utility.getFormattedDate(
                    selection.endDate.toString(),
                    "yyyy-MM-dd",
                    outputFormat
                )
                setTextColor(
                    requireContext().getColor(
                        R.color.calendar_text_active
                    )
                )
            } else {
                with(this) {
                    text = getString(R.string.NB_Calendar_select_date)
                    setTextColor(Color.GRAY)
                }
            }
        }

        with(binding.calendarBottomButton) {
            if (selection != null && selection.startDate != null && selection.endDate != null) {
                // ChronoUnit counts whole days. Start 10 and end 13 give 3, which is followed by
                // the plural nights text; exactly 1 uses the singular text.
                val daysBetween =
                    ChronoUnit.DAYS.between(selection.startDate, selection.endDate)
                text = String.format(
                    getString(R.string.NB_Calendar_confirm_for_n_night),
                    daysBetween.toString()
                ) + " " + getString(
                    if (daysBetween == 1L) R.string.NB_Calendar_night_text else R.string.NB_Calendar_nights_text
                )
                isEnabled = true
                background = AppCompatResources.getDrawable(
                    requireActivity(),
                    R.drawable.dark_grey_button_sel
                )
            } else {
                text = getString(R.string.NB_Calendar_confirm)
                isEnabled = false
                background =
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.grey_button_desel
                    )
            }
        }
    }

    /**
     * Argument indexes put the count before the word. A count of 2 gives "2 " plus the plural
     * text, while 1 and 0 both take the singular text.
     */
    private fun setTextFormConfirmButton(daysBetween: Long): String {
        var night = ""
        if (daysBetween > 1)
            night = resources.getString(R.string.NB_Calendar_nights_text)
        else
            night = resources.getString(R.string.NB_Calendar_night_text)
        return String.format("%2\$d %1\$s", night, daysBetween)
    }

    /**
     * The last offers validation result. Its String is the message to show, and a null or empty
     * message counts as valid.
     */
    private var errorMsgTuple: Pair<Boolean, String>? = null
    /**
     * Runs the offers check and then the journey validation. Both may set the button's enabled
     * flag, so the later call wins. When the button ends up enabled, the range goes back to the
     * caller and the search list's qualified class name is passed to MainActivity.popBackStack.
     */
    private fun handleCalendarInLineErrorMessage() {
        errorMessageHandlingForOffers()
        callMethodForDateValidation()

        navigateToNextScreen = binding.calendarBottomButton.isEnabled
        if (navigateToNextScreen) {
            setFragmentResult(
                DATE_SELECTION_REQUEST_KEY,
                bundleOf(SELECTED_DATES to Pair(selection.startDate, selection.endDate))
            )
            (requireActivity() as MainActivity).popBackStack(NativeBookingSearchListFragment::class.qualifiedName.toString())
        }
    }

    private fun errorMessageHandlingForOffers() {
        // Only BookingFromOffers journeys are checked here. Any other journey leaves the error row
        // and the button untouched.
        if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromOffers) {
            errorMsgTuple = nativeBookingViewModel?.setCheckInOutDateFromOffers(
                selectedCheckInDate = selection.startDate.toString(),
                selectedCheckOutDate = selection.endDate.toString(),
                selectedPropCode = nativeBookingViewModel?.selectedPropertyCode.toString()
            )

            // An empty message hides the error row and enables the button, and any message shows
            // it and disables the button. Unlike the voucher and normal paths, this path does not
            // change the button background.
            if (errorMsgTuple?.second.isNullOrEmpty()) {
                binding.errorrellayout.visibility = View.GONE
                binding.errorvalue.text =
                    errorMsgTuple?.second
                binding.calendarBottomButton.isEnabled = true
            } else {
                binding.errorrellayout.visibility = View.VISIBLE
                binding.errorvalue.text =
                    errorMsgTuple?.second
                binding.calendarBottomButton.isEnabled = false

            }
        }
    }

    /**
     * Validates voucher and manage-reservation journeys through
     * voucherInfoModel.showErrorMessagesForVouchers. If either date string is null, no check runs
     * and the null result counts as valid.
     */
    private fun errorMessageHandlingForVouchers(
        selectedCheckInDateVoucher: String?,
        selectedCheckOutDateVoucher: String?
    ) {

        if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers ||
            nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation
        ) {
            if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                val destinationPropertyCode =
                    nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode
                // The stored property code is replaced only when the destination supplies a
                // non-empty one.
                if (!destinationPropertyCode.isNullOrEmpty())
                    nativeBookingViewModel?.selectedPropertyCode = destinationPropertyCode
            }
            val dateErrorMsg: Pair<Configurations.NativeBookingErrorScreen, String>? =
                selectedCheckInDateVoucher?.let { checkInDate ->
                    selectedCheckOutDateVoucher?.let { checkOutDate ->
                        nativeBookingViewModel?.voucherInfoModel?.showErrorMessagesForVouchers(
                            requireActivity(), nativeBookingViewModel,
                            nativeBookingViewModel?.voucherInfoModel?.selectedVoucher, checkInDate,
                            checkOutDate
                        )
                    }
                }
            if (dateErrorMsg?.second.isNullOrEmpty()) {
                binding.errorrellayout.visibility = View.GONE
                binding.errorvalue.text = dateErrorMsg?.second
                binding.calendarBottomButton.isEnabled = true
            } else {
                binding.errorrellayout.visibility = View.VISIBLE
                binding.errorvalue.text = dateErrorMsg?.second

                binding.calendarBottomButton.isEnabled = false

                val emptyButtonDrawable =
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.grey_button_desel
                    )
                binding.calendarBottomButton.background =
                    emptyButtonDrawable
            }
        }
    }

    /**
     * Picks a validator by journey type. Manage-reservation with a voucher code and voucher
     * journeys use the voucher check, Normal uses the normal-journey check, and every other case
     * changes nothing. With callFromInitializeView set, the view-model dates are formatted fresh
     * and the flag is reset; otherwise the cached strings are used.
     */
    private fun callMethodForDateValidation() {
        if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation &&
            !nativeBookingViewModel?.selectedVoucherCode.isNullOrEmpty()
        ) {
            if (callFromInitializeView) {
                val selectedCheckInDateVoucher = CommonUtility.GetFormattedDate(
                    (nativeBookingViewModel?.checkInDate).toString(), "yyyy-MM-dd"
                )
                val selectedCheckOutDateVoucher = CommonUtility.GetFormattedDate(
                    (nativeBookingViewModel?.checkoutDate).toString(), "yyyy-MM-dd"
                )
                errorMessageHandlingForVouchers(
                    selectedCheckInDateVoucher,
                    selectedCheckOutDateVoucher
                )
                callFromInitializeView = false
            } else {
                errorMessageHandlingForVouchers(convertedCheckinDate, convertedCheckoutDate)
            }


        } else if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromVouchers) {
            if (callFromInitializeView) {
                val selectedCheckInDateVoucher = CommonUtility.GetFormattedDate(
                    (nativeBookingViewModel?.checkInDate).toString(), "yyyy-MM-dd"
                )
                val selectedCheckOutDateVoucher = CommonUtility.GetFormattedDate(
                    (nativeBookingViewModel?.checkoutDate).toString(), "yyyy-MM-dd"
                )
                errorMessageHandlingForVouchers(
                    selectedCheckInDateVoucher,
                    selectedCheckOutDateVoucher
                )
                callFromInitializeView = false
            } else {
                errorMessageHandlingForVouchers(convertedCheckinDate, convertedCheckoutDate)
            }

        } else if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.Normal) {
            if (callFromInitializeView) {
                val selectedCheckInDate =
                    CommonUtility.GetFormattedDate(
                        nativeBookingViewModel?.checkInDate?.toString(),
                        "yyyy-MM-dd"
                    )
                // The normal path skips the check if either date formats to null, but it still
                // clears the flag below.
                if (selectedCheckInDate != null) {
                    val selectedCheckOutDate =
                        CommonUtility.GetFormattedDate(
                            nativeBookingViewModel?.checkoutDate?.toString(),
                            "yyyy-MM-dd"
                        )
                    if (selectedCheckOutDate != null) {
                        errorMessageHandlingForNormalJourney(
                            selectedCheckInDate,
                            selectedCheckOutDate
                        )
                    }
                }
                callFromInitializeView = false
            } else {
                if (convertedCheckinDate != null && convertedCheckoutDate != null) {
                    errorMessageHandlingForNormalJourney(
                        convertedCheckinDate as String,
                        convertedCheckoutDate as String
                    )
                }
            }
        }
    }

    /**
     * Validates Normal and manage-reservation journeys through selectedDatesErrorMsg. The Boolean
     * in the result marks a blocking error, which shows the message and disables the button. A
     * non-blocking message is shown but leaves the button enabled, and an empty message hides the
     * error row.
     */
    private fun errorMessageHandlingForNormalJourney(
        selectedCheckInDate: String = "",
        selectedCheckOutDate: String = ""
    ) {
        var dateErrorMsg: Pair<Boolean, String>? = null
        if (nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.Normal ||
            nativeBookingViewModel?.NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation
        ) {

            var date1 = selectedCheckInDate
            var date2 = selectedCheckOutDate
            // Until the view model reports that the default dates were changed, blank strings are
            // passed in place of the dates.
            if (!nativeBookingViewModel!!.isDefaultDatesChanged) {
                date1 = ""
                date2 = ""
            }

            if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                val destinationPropertyCode =
                    nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode
                // For a property destination, the destination's code overwrites the selected
                // property code before validation.
                nativeBookingViewModel?.selectedPropertyCode = destinationPropertyCode.toString()
            }
            dateErrorMsg = nativeBookingViewModel?.selectedDatesErrorMsg(
                selectedCheckInDate = date1,
                selectedCheckOutDate = date2,
                requireContext()
            )

            // A blocking error is shown only when displayDestinationName is non-empty. Without a
            // destination name, a blocking error falls to the final branch, where it is hidden and
            // the button stays enabled.
            if (!nativeBookingViewModel?.displayDestinationName.isNullOrEmpty() && dateErrorMsg != null && dateErrorMsg!!.first && dateErrorMsg.second.length > 0) {
                binding.errorrellayout.visibility = View.VISIBLE
                binding.errorvalue.text =
                    dateErrorMsg.second
                binding.calendarBottomButton.isEnabled = false

                val emptyButtonDrawable =
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.grey_button_desel
                    )
                binding.calendarBottomButton.background =
                    emptyButtonDrawable
            } else {
                if (!dateErrorMsg?.first!! && dateErrorMsg?.second!!.length > 0) {
                    binding.errorrellayout.visibility = View.VISIBLE
                    binding.errorvalue.text =
                        dateErrorMsg?.second
                    binding.calendarBottomButton.isEnabled = true

                } else {
                    binding.errorrellayout.visibility = View.GONE
                    binding.errorvalue.text =
                        dateErrorMsg?.second
                    binding.calendarBottomButton.isEnabled = true
                }
            }
        }
    }

    /**
     * Called on confirm in destination or edit mode, once the view model holds the new dates and
     * before validation and popping back.
     */
    interface INativeBookingCalenderFragment {
        fun updateCalenderCheckInChekoutDate()
    }
}
