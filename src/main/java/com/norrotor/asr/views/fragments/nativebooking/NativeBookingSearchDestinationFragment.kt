/*
 * Runs the destination picker of the native booking flow: it loads the bookable countries, cities
 * and properties, merges them into one list, filters that list as the user types and routes the
 * chosen row onward. The activity-scoped NativeBookingViewModel is the shared state. The picked
 * destination, dates, voucher and cart data are written into it for the later booking screens to
 * read. Loading starts from initViews during onCreateView, and its observers fill the list and the
 * adapter. The text watcher is registered afterwards in onViewCreated. A tap then goes back to the
 * caller with a fragment result, rebuilds the search list screen, or opens the calendar, depending
 * on how the fragment was created. For signed-in users who start from the booking entry point, a
 * saved cart can lead to a dialog that resumes or deletes an earlier room selection.
 */
package com.norrotor.asr.views.fragments.nativebooking

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.NativeBookingSearchDestinationCombineAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchListViewModel
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.databinding.NativeBookingSearchDestinationFragBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.activities.BookingCalendarFragment
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.AsrTwoHandlersPopUpDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import java.time.LocalDate
import java.util.ArrayList
import java.util.Locale

/**
 * Fragment screen for choosing a booking destination. Its behaviour is chosen by the arguments and
 * fields set through the companion factories.
 */
class NativeBookingSearchDestinationFragment : ASRBaseFragment() {

    /**
     * Created once per fragment instance in onCreateView and reused afterwards, so every view
     * reference in this class points at that single inflation.
     */
    lateinit var binding: NativeBookingSearchDestinationFragBinding
    /**
     * Scoped to the activity, so values written here stay visible to the other native booking
     * fragments after this one is gone.
     */
    internal var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Set only when the FROM argument equals BookingFromVouchers. Later it selects the voucher
     * variant of the search list factory.
     */
    private var isFromVoucher = false
    private var voucherModal: VoucherModal? = null
    /**
     * Assigned only on the offers path. It is read only when isFrom equals BookingFromOffers, so
     * the other paths never touch the uninitialized property.
     */
    private lateinit var asrOffer: AsrOffer
    /**
     * Scoped to this fragment, unlike nativeBookingViewModel. It is used only for the default
     * (non-offer, non-voucher) list load.
     */
    private var bookingSearchListViewModel: BookingSearchListViewModel? = null
    /**
     * Guards onCreateView so that inflation and initViews run only the first time the fragment
     * creates its view.
     */
    private var mView: View? = null
    /**
     * Rows the user can tap at the moment. Click positions index into this list, so it must stay
     * in the same order as the data shown by the adapter.
     */
    private var listOfFilteredDestinations : ArrayList<BookingSearchDestination>? = ArrayList()
    /**
     * Full merged list in a fixed order: countries first, then cities, then properties. Filtering
     * reads from this list and never changes it.
     */
    private var allDestinations : MutableList<BookingSearchDestination>? = ArrayList()
    /**
     * Set only by the listener factories and kept only in this field, not in the arguments bundle.
     * When it is null, updateDestinationInSearchListScreen does nothing.
     */
    private var listener: INativeBookingSearchListFragment? = null
    /**
     * The default true applies only when there is no arguments bundle. Bundle.getBoolean returns
     * false for a missing key, so the offer factory, which never writes this key, leaves it false.
     */
    private var isComeFromBookFragment = true
    private var isComeFromPropertyScreen = false
    private var nativeBookingSearchDestinationCombineAdapter : NativeBookingSearchDestinationCombineAdapter? = null
    /**
     * Empty unless a FROM argument was passed. Compared against BookingFromOffers and
     * BookingFromVouchers to choose the load path and the tap handling.
     */
    private var isFrom: String = ""
    /**
     * Kept so that the cart callbacks can hide the dialog after the user picks an option.
     */
    private var previousSelectionPopUpDialog: AsrTwoHandlersPopUpDialog? = null
    /**
     * Set only by the three-argument factory that takes the reservation flag. It controls whether
     * onStop shows the bottom navigation again.
     */
    private var fromReservation = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the base fragment already has the screen name while it
        // runs its own onCreate.
        screenName = NativeBookingSearchDestinationFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On later calls the cached root is returned and initViews does not run again, so the
        // observers are registered only on the first view creation.
        if (mView == null) {
            binding = NativeBookingSearchDestinationFragBinding.inflate(inflater, container, false)
            mView = binding.root

            initViews()
        }

        return binding.root
    }

    /**
     * The bottom navigation is hidden while this screen is visible. onStop shows it again only in
     * the reservation flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).hideBottomNavigation()

        // The watcher is attached after initViews, and this call replaces
        // listOfFilteredDestinations with a new empty list. The list-load observers fire only once
        // the view lifecycle is started, so combineListAndSetAdapter fills that new list.
        searchOnTextChange()
    }

    /**
     * Restores the bottom navigation only when the fragment was created through the reservation
     * factory.
     */
    override fun onStop() {
        super.onStop()
        if(fromReservation){
            (requireActivity() as MainActivity).showBottomNavigation()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When sign-in happened inside native booking but the user never reached confirmation, the
        // activity is asked to refresh its UI for the signed-in state before this screen is
        // finally destroyed.
        if (nativeBookingViewModel?.isSignInDoneAtNativeBooking == true && nativeBookingViewModel?.isuserReachedToConfirmationNativeBooking == false) {
            (requireActivity() as MainActivity).UpdateUiAfterSignInPageDone()
        }
    }

    /**
     * Reads the launch arguments, chooses one of three ways to load the destination list, and
     * wires the observers that build the list, the cart check and the initial text.
     */
    private fun initViews() {
        arguments?.let {
            // Missing keys read as false, so fragments built by the string-based factories run
            // with both flags false.
            isComeFromBookFragment = it.getBoolean(IS_FROM_BOOKING_FRAGMENT)
            isComeFromPropertyScreen = it.getBoolean(IS_FROM_PROPERTY_SCREEN)
        }

        // Fetched before the FROM handling, because the voucher branch writes the voucher and its
        // code straight into the shared model.
        nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
        arguments?.let {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // untyped call with a cast. The two branches otherwise do the same work.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (it.containsKey("FROM")) {
                    isFrom = it.getString("FROM", "")
                    if(isFrom == "BookingFromOffers") asrOffer = it.getSerializable("ASR_OFFER", AsrOffer::class.java)!!
                    if(isFrom == "BookingFromVouchers") {
                        isFromVoucher = true
                        // If the voucher entry is missing, an empty VoucherModal is used on this
                        // branch, so voucherModal and selectedVoucherCode are still set from a
                        // non-null object.
                        nativeBookingViewModel?.voucherModal = it.getSerializable("VOUCHER", VoucherModal::class.java) ?: VoucherModal()
                        voucherModal = nativeBookingViewModel?.voucherModal
                        nativeBookingViewModel?.selectedVoucherCode = voucherModal?.voucherCode
                    }
                }
            } else {
                if (it.containsKey("FROM")) {
                    isFrom = it.getString("FROM", "")
                    if(isFrom == "BookingFromOffers") asrOffer = it.getSerializable("ASR_OFFER") as AsrOffer
                    if(isFrom == "BookingFromVouchers") {
                        isFromVoucher = true
                        nativeBookingViewModel?.voucherModal = it.getSerializable("VOUCHER") as VoucherModal
                        voucherModal = nativeBookingViewModel?.voucherModal
                        nativeBookingViewModel?.selectedVoucherCode = voucherModal?.voucherCode
                    }
                }
            }
        }

        binding.cancelText.setOnClickListener{
            goBack()
        }

        // Needed only by the default load path further down.
        bookingSearchListViewModel = ViewModelProvider(this)[BookingSearchListViewModel::class.java]
        // Starting from the booking entry point begins a fresh journey. Previously displayed rooms
        // are cleared and the journey type is reset to Normal before any list is loaded.
        if (isComeFromBookFragment){
            nativeBookingViewModel?.apartmentInfoModel?.displaySelectedRoomsList?.clear()
            nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.Normal
        }
        // The offer path asks the shared model for the list for that specific offer. The progress
        // indicator is dismissed as soon as any response arrives, even a null one.
        if (isFrom == "BookingFromOffers") {
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            nativeBookingViewModel?.getBookingSearchList(asrOffer)?.observe(viewLifecycleOwner) { getBookingSearchListResponse ->
                AsrProgressIndicator.dialogDismiss()
                if (getBookingSearchListResponse != null) {
                    nativeBookingViewModel?.bookingSearchListResponse = getBookingSearchListResponse
                    nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    combineListAndSetAdapter()
                }
            }
        } else if (isFrom == "BookingFromVouchers") {
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            // The voucher path loads through the shared model without an offer. Just like the
            // offer path, a null response only dismisses the progress indicator.
            nativeBookingViewModel?.getBookingSearchList()?.observe(viewLifecycleOwner) { getBookingSearchListResponse ->
                AsrProgressIndicator.dialogDismiss()
                if (getBookingSearchListResponse != null) {
                    nativeBookingViewModel?.bookingSearchListResponse = getBookingSearchListResponse
                    nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    combineListAndSetAdapter()
                }
            }
        } else {
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            // Default path. Here the progress indicator is dismissed either in the cart callback
            // or in the else branches, so it stays up while the cart request is running.
            bookingSearchListViewModel?.getBookingSearchList()?.observe(viewLifecycleOwner) { getBookingSearchListResponse ->
                if (getBookingSearchListResponse != null) {
                    nativeBookingViewModel?.bookingSearchListResponse = getBookingSearchListResponse
                    // The saved-cart lookup runs only for signed-in (non-guest) users who come
                    // from the booking entry point and not from a property screen. A successful
                    // Get then offers to resume the previous selection.
                    if (isComeFromBookFragment && !isComeFromPropertyScreen && nativeBookingViewModel?.loginType != Configurations.LoginType.GuestLogin) {
                        nativeBookingViewModel?.nativeBookingCart(
                            Configurations.NativeBookingCartAction.Get,
                            null,
                            null,
                            false,
                            object : NativeBookingCartInterface {
                                override fun isNativeBookingAPISucceeded(isAPISucceeded: Boolean) {
                                    AsrProgressIndicator.dialogDismiss()
                                    if (isAPISucceeded) {
                                        showViewPreviousSelectionDialog()
                                    }
                                }
                            })
                    }else{
                        AsrProgressIndicator.dialogDismiss()
                    }
                    // Only this path sorts the cities and properties before the rows are built.
                    // The offer and voucher paths keep the order in which the response arrived.
                    nativeBookingViewModel?.bookingSearchListResponse?.sortCityAndProperties()
                    nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                    combineListAndSetAdapter()
                    // Runs after the adapter exists. Setting the text fires the watcher, which
                    // filters the list down to the earlier choice.
                    setInitialSelectionOfDestination()
                } else {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
        }
    }

    /**
     * Pre-fills the search box with the destination chosen earlier. This happens only when the
     * screen was opened from the search list, meaning both flags are false, and a destination is
     * already set in the shared model.
     */
    private fun setInitialSelectionOfDestination() {
        if (!isComeFromBookFragment && !isComeFromPropertyScreen) {
            if (nativeBookingViewModel?.selectedDestination != null){
                binding.searchEditText.setText(nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyName.toString())
            }
        }
    }

    /**
     * Turns the response into one list of BookingSearchDestination rows. Countries and cities are
     * wrapped as BookingSearchPropertyList entries so that all three kinds share one row type. For
     * example, 2 countries, 3 cities and 10 properties give 15 rows: positions 0–1 are countries,
     * 2–4 are cities and 5–14 are properties.
     */
    private fun combineListAndSetAdapter() {
        allDestinations = ArrayList()
        var destinationItem: BookingSearchDestination
        nativeBookingViewModel?.bookingSearchListResponse?.countryList?.forEach{
            var bookingSearchPropertyList = BookingSearchPropertyList()
            // For a country, the country code serves as the destination code.
            bookingSearchPropertyList.propertyCode = it.countryCode
            bookingSearchPropertyList.propertyName = it.countryName
            bookingSearchPropertyList.propertyNameEn = it.countryNameEn
            bookingSearchPropertyList.childAge = it.childAge
            destinationItem =
                BookingSearchDestination(bookingSearchPropertyList, Configurations.NativeBookingSearchDestination.CountryDestaination)
            allDestinations?.add(destinationItem)
        }

        nativeBookingViewModel?.bookingSearchListResponse?.cityList?.forEach{
            var bookingSearchPropertyList = BookingSearchPropertyList()
            // Cities have no separate code here, so the English city name serves as both the code
            // and the English name.
            bookingSearchPropertyList.propertyCode = it.cityNameEn
            bookingSearchPropertyList.propertyName = it.cityName
            bookingSearchPropertyList.propertyNameEn = it.cityNameEn
            bookingSearchPropertyList.childAge = it.childAge

            destinationItem =
                BookingSearchDestination(bookingSearchPropertyList, Configurations.NativeBookingSearchDestination.CityDestination)
            allDestinations?.add(destinationItem)
        }

        // Property entries are already of type BookingSearchPropertyList and are wrapped without
        // being copied field by field.
        nativeBookingViewModel?.bookingSearchListResponse?.propertyList?.forEach{
            destinationItem =
                BookingSearchDestination(it, Configurations.NativeBookingSearchDestination.PropertyDestination)
            allDestinations?.add(destinationItem)
        }
        // With no query typed yet, the tappable list equals allDestinations position for position,
        // so a click on row n selects allDestinations[n].
        listOfFilteredDestinations?.addAll(allDestinations!!)
        setDataToRecyclerView()
    }

    /**
     * Attaches the adapter over the full list and a touch listener whose taps read
     * listOfFilteredDestinations by position.
     */
    private fun setDataToRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.tempcombinedrecyclerview.layoutManager = linearLayoutManager

        nativeBookingSearchDestinationCombineAdapter =
            NativeBookingSearchDestinationCombineAdapter(requireContext(), allDestinations!!)
        binding.tempcombinedrecyclerview.adapter = nativeBookingSearchDestinationCombineAdapter
        binding.tempcombinedrecyclerview.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                binding.tempcombinedrecyclerview,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // Stores the tapped row in the shared model, then continues in one of three
                    // ways: a fragment result for the offers flow, a rebuilt search list screen
                    // when opened from that screen, or otherwise default dates and the calendar.
                    override fun onItemClick(view: View?, position: Int) {
                        binding.tempcombinedrecyclerview.hideKeyboard()
                        AsrNewRelicEvent.traceBreadCrumb("Tapped on city/country/property of NativeBookingSearchDestinationFragment",
                            hashMapOf("memberId" to (UserInfoSingleTon.info.profile.memberId ?: "").toString(),
                                "DestinationName" to (listOfFilteredDestinations!![position].bookingSearchPropertyList?.propertyName ?: "").toString()))
                        // The destination type, display name and input code are copied from the
                        // same row so that later screens can read them without going through
                        // selectedDestination.
                        nativeBookingViewModel?.selectedDestination = listOfFilteredDestinations?.get(position)

                        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = listOfFilteredDestinations!![position].nativeBookingSearchDestinationType
                        nativeBookingViewModel?.propertyInfoModel?.destinationType = listOfFilteredDestinations!![position].nativeBookingSearchDestinationType
                        nativeBookingViewModel?.displayDestinationName = listOfFilteredDestinations!![position].bookingSearchPropertyList?.propertyName
                        nativeBookingViewModel?.selectedDestionationInput = listOfFilteredDestinations!![position].bookingSearchPropertyList?.propertyCode

                        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationIsExternal =
                            listOfFilteredDestinations!![position].bookingSearchPropertyList?.externalBooking == true
                        // clearing shared view model object for new search..
                        nativeBookingViewModel?.clearSelectedData()

                        // Only property rows carry a property code that later screens can search
                        // rooms with. Country and city taps leave selectedPropertyCode as
                        // clearSelectedData left it.
                        if (listOfFilteredDestinations!![position].nativeBookingSearchDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                            nativeBookingViewModel?.selectedPropertyCode =
                                listOfFilteredDestinations!![position].bookingSearchPropertyList?.propertyCode.toString()
                        }
                        // In the offers flow, the row goes back to whoever listens for
                        // DESTINATION_SELECTION_REQUEST_KEY, and the back stack is popped to the
                        // search list. No dates are set and no calendar is opened.
                        if (isFrom == "BookingFromOffers") {
                            setFragmentResult(DESTINATION_SELECTION_REQUEST_KEY, bundleOf(SELECTED_DESTINATION to listOfFilteredDestinations!![position]))
                            (requireActivity() as MainActivity).popBackStack(NativeBookingSearchListFragment::class.qualifiedName.toString())
                            return
                        }
                        // Opened from the search list screen (both flags false): that screen is
                        // told about the new destination and then recreated, instead of moving
                        // forward to the calendar.
                        if (!isComeFromBookFragment && !isComeFromPropertyScreen) {
                            updateDestinationInSearchListScreen()
                            popFragmentsAndReturnToSearchList()
                        } else {
                            // Default dates are offset from today by the first booking
                            // configuration entry. Without those periods, check-in is tomorrow and
                            // check-out is the day after.
                            val today = LocalDate.now()
                            nativeBookingViewModel?.checkInDate = today.plusDays(nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.checkInDatePeriod?.toLong() ?: 1)
                            nativeBookingViewModel?.checkoutDate = today.plusDays(nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.checkOutDatePeriod?.toLong() ?: 2)
                            // Example: checkInDatePeriod 2 with no checkOutDatePeriod gives
                            // check-in today+2 and check-out today+2 from the default. daysToAdd
                            // then stays 1, so check-out becomes today+3.
                            if (nativeBookingViewModel?.checkInDate == nativeBookingViewModel?.checkoutDate) {
                                var daysToAdd = 1
                                nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.checkOutDatePeriod?.let {
                                    daysToAdd = it.toInt() -
                                            (nativeBookingViewModel?.bookingSearchListResponse?.bookingConfiguration?.get(0)?.checkInDatePeriod?.toInt())!!
                                }
                                // Check-out is moved relative to check-in by the difference
                                // between the two configured periods, or by 1 day when the
                                // check-out period is missing.
                                nativeBookingViewModel?.checkoutDate = nativeBookingViewModel?.checkInDate?.plusDays(daysToAdd.toLong())
                            }
                            (requireActivity() as MainActivity).addFragment(BookingCalendarFragment.newInstance(false, true, null))
                        }
                    }

                    override fun onLongItemClick(view: View?, position: Int) {
                        // Nothing to be done here
                    }
                })
        )
    }

    /**
     * Sends the stored destination to the listener. The destination type is passed as both of the
     * first two arguments, and nothing is sent when the property entry is null.
     */
    private fun updateDestinationInSearchListScreen() {
        nativeBookingViewModel?.selectedDestination!!.bookingSearchPropertyList?.let {
            listener?.updateDestinationSelection(nativeBookingViewModel?.selectedDestination!!.nativeBookingSearchDestinationType, nativeBookingViewModel?.selectedDestination!!.nativeBookingSearchDestinationType, nativeBookingViewModel?.selectedDestination!!.bookingSearchPropertyList?.propertyName.toString(), it)
        }
    }

    /**
     * Takes this screen off the stack and replaces any result, search list and rooms fragments
     * with a new search list, so that the search restarts from the new destination.
     */
    private fun popFragmentsAndReturnToSearchList() {
        val activity = requireActivity() as MainActivity
        // Runs at once, so the fragments list read next no longer holds this screen's back stack
        // entry.
        activity.supportFragmentManager.popBackStackImmediate()
        val fragments = activity.supportFragmentManager.fragments
        // The two branches remove the same fragments. They differ only in that the
        // previous-selection flow can rebuild the search list with the voucher factory.
        if (nativeBookingViewModel?.isFromViewPreviousSelectionFlow == false) {
            val fragmentsToPop = fragments.filter { fragment ->
                fragment is NativeBookingPropertyResultFragment || fragment is NativeBookingSearchListFragment || fragment is NativeBookingRoomsListingFragment
            }.toList()

            // Each removal is committed immediately, so the new search list added below is never
            // placed next to a stale one.
            for (fragmentToRemove in fragmentsToPop){
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.remove(fragmentToRemove)
                transaction.commitNow()
            }
            // Outside the previous-selection flow the plain factory is always used, even if this
            // screen was opened from a voucher.
            val transaction = activity.supportFragmentManager.beginTransaction()
            val searchListFragment = NativeBookingSearchListFragment.newInstance(false)
            transaction.add(R.id.fragment_container, searchListFragment)
            transaction.commitNow()
        } else {
            val fragmentsToPop = fragments.filter { fragment ->
                fragment is NativeBookingPropertyResultFragment || fragment is NativeBookingSearchListFragment || fragment is NativeBookingRoomsListingFragment
            }.toList()

            for (fragmentToRemove in fragmentsToPop){
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.remove(fragmentToRemove)
                transaction.commitNow()
            }
            val transaction = activity.supportFragmentManager.beginTransaction()
            // The voucher variant passes the stored voucherModal back, so that the new search list
            // keeps the voucher journey.
            if (isFromVoucher) {
                val searchListFragment = NativeBookingSearchListFragment.newInstanceVouchers("BookingFromVouchers", voucherModal,false)
                transaction.add(R.id.fragment_container, searchListFragment)
                transaction.commitNow()
            } else {
                val searchListFragment = NativeBookingSearchListFragment.newInstance(false)
                transaction.add(R.id.fragment_container, searchListFragment)
                transaction.commitNow()
            }
        }
    }

    /**
     * Links typing and the clear icon to filtering. It is called from onViewCreated, after the
     * adapter setup has been queued in initViews.
     */
    private fun searchOnTextChange() {
        // A new list replaces the one created at field declaration. The first list load fills it
        // through combineListAndSetAdapter.
        listOfFilteredDestinations = ArrayList()
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Filtering runs on every change, including text set in code and the clear icon
            // emptying the box.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchValue = s.toString().trim()
                if (searchValue.isNotEmpty()) {
                    binding.crossimagevew.visibility = View.VISIBLE
                } else {
                    binding.crossimagevew.visibility = View.GONE
                }
                // The query is trimmed here, so leading or trailing spaces never change the match.
                prepareFilteredSearchOptionsAndUpdateAdapter(searchValue)

            }
        })

        // Clearing the text fires onTextChanged with an empty query, which restores the full list.
        binding.crossimagevew.setOnClickListener {
            binding.searchEditText.setText("")
        }
    }

    /**
     * Rebuilds listOfFilteredDestinations in place from allDestinations and pushes it to the
     * adapter, so tap positions keep matching the shown rows.
     */
    private fun prepareFilteredSearchOptionsAndUpdateAdapter(searchedValue: String) {
        var matchingCount = 0
        listOfFilteredDestinations?.clear()

        allDestinations?.forEach {
            // Case-insensitive substring match on name, English name, city or country, lowercased
            // with Locale.ROOT so that the result does not depend on the device language. For
            // example, the query "par" matches a property named "Paris".
            if (it.bookingSearchPropertyList?.propertyName.toString()
                    .lowercase(Locale.ROOT).contains(searchedValue.trim().lowercase(
                    Locale.ROOT)) || it.bookingSearchPropertyList?.propertyNameEn.toString().lowercase(
                    Locale.ROOT).contains(searchedValue.trim().lowercase(Locale.ROOT)) ||
                it.bookingSearchPropertyList?.city.toString()
                    .lowercase(Locale.ROOT).contains(searchedValue.trim().lowercase(
                    Locale.ROOT)) || it.bookingSearchPropertyList?.country.toString().lowercase(
                    Locale.ROOT).contains(searchedValue.trim().lowercase(Locale.ROOT))
            ) {
                matchingCount++
                listOfFilteredDestinations?.add(it)
            }
        }
        // matchingCount equals the size of the filtered list. When it is zero, the list is hidden
        // and the no-match message is shown.
        if (matchingCount == 0) {
            binding.tempcombinedrecyclerview.visibility = View.GONE
            binding.NomatchingMsgLayout.visibility = View.VISIBLE
        } else {
            binding.tempcombinedrecyclerview.visibility = View.VISIBLE
            binding.NomatchingMsgLayout.visibility = View.GONE
        }
        // The query is passed along with the rows, so the adapter receives the search text as well
        // as the filtered data.
        nativeBookingSearchDestinationCombineAdapter?.updateData(
            listOfFilteredDestinations!!,
            searchedValue
        )

        // An empty query matches every row, but if allDestinations itself is empty this keeps the list
        // shown instead of the no-match message.
        if (searchedValue.isEmpty()){
            binding.tempcombinedrecyclerview.visibility = View.VISIBLE
            binding.NomatchingMsgLayout.visibility = View.GONE
                  }
    }

    /**
     * Member extension, so it can be called only from code inside this fragment, as the click
     * handler does on the RecyclerView.
     */
    fun View.hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * When the last fragment in this fragment's child manager is also of this type, the activity
     * pops back to the search list. Otherwise a normal back press is dispatched.
     */
    private fun goBack() {
        val fragments = childFragmentManager.fragments
        if (fragments.isNotEmpty() && fragments.last() is NativeBookingSearchDestinationFragment) {
            (requireActivity() as MainActivity).popBackStack(NativeBookingSearchListFragment::class.qualifiedName.toString())
        }
        else{(requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()}
    }

    /**
     * Shown only after a successful cart Get. It does nothing if the fragment is already detached
     * from its activity.
     */
    internal fun showViewPreviousSelectionDialog() {
        activity?.let {
            previousSelectionPopUpDialog = AsrTwoHandlersPopUpDialog(
                requireActivity(), getString(R.string.NB_Shopping_Cart_popup_would_you_like_to_review_your_previous_room_selections),
                getString(R.string.NB_Shopping_Cart_popup_message),
                { onClickViewPreviousSelection() },
                { deletePreviousSelection() },
                getString(R.string.NB_Shopping_Cart_popup_view_previous_selections),
                getString(R.string.NB_Shopping_Cart_popup_start_a_new_search)
            )
            // The dialog is sized to 80% of the screen width. For example, a 1080-pixel-wide
            // display gives 864 pixels.
            val desiredWidth = (resources.displayMetrics.widthPixels * 0.8).toInt()
            previousSelectionPopUpDialog!!.popUpdialog?.window?.setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            previousSelectionPopUpDialog!!.showDialog()
        }
    }

    /**
     * With no voucher code, the saved selection is reopened directly. Otherwise the voucher is
     * checked first, with the progress indicator shown around that check.
     */
    private fun onClickViewPreviousSelection(){
        if (nativeBookingViewModel?.selectedVoucherCode.isNullOrBlank()){
            viewPreviousSelectionJourney()
        }else{
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            handlePreviousSelectionWithVoucherApplied()
            AsrProgressIndicator.dialogDismiss()
        }
    }

    /**
     * Reads the result of the voucher validation. An invalid voucher, or any error text from the
     * voucher checks, clears the voucher code, marks the error as coming from the cart and sends
     * the user to the search list. Only when the checks pass is the voucher applied and the saved
     * selection reopened.
     */
    private fun handlePreviousSelectionWithVoucherApplied() {
        val voucherValidation = nativeBookingViewModel?.selectedVoucherCode?.let { nativeBookingViewModel?.voucherInfoModel?.let { voucherInfoModel ->
            voucherInfoModel.validateRedeemableVoucherAsync(nativeBookingViewModel, it)} }
        // When there is no voucher code or no voucherInfoModel, voucherValidation is null and the
        // method ends without any navigation.
        val redeemVoucher = voucherValidation?.value
        if (redeemVoucher != null){
            // An invalid voucher error goes straight to the search list, without the date-based
            // checks below.
            if (nativeBookingViewModel?.voucherInfoModel?.invalidVoucherError(redeemVoucher) == true){
                nativeBookingViewModel?.isVoucherErrorFromCart = true
                nativeBookingViewModel?.selectedVoucherCode = ""
                moveToSearchListScreenFromCartPopUp()
            }else{
                // The check-in and check-out dates go in as strings. The second item of the
                // returned pair holds the error text, and blank means no error.
                val errorMsg = nativeBookingViewModel?.voucherInfoModel?.let {
                    it.showErrorMessagesForVouchers(requireActivity(), nativeBookingViewModel,
                        redeemVoucher, nativeBookingViewModel?.checkInDate.toString(), nativeBookingViewModel?.checkoutDate.toString())
                }
                if (errorMsg?.second.isNullOrBlank()) {
                    val apartmentList = nativeBookingViewModel?.getApartmentList(false, true, false, false, 0, requireActivity(),
                        nativeBookingViewModel?.selectedPropertyCode ?: "")
                    // When this check passes, the voucher is applied to the shared model, the
                    // journey type switches to BookingFromVouchers, and the apartment limit is
                    // recalculated before the saved rooms are opened.
                    if (apartmentList.toString().isBlank() && errorMsg?.second.isNullOrBlank()) {
                        //apply voucher
                        nativeBookingViewModel?.voucherInfoModel?.selectedVoucher = redeemVoucher
                        nativeBookingViewModel?.NBJourneyType = Configurations.NativeBookingJourneyType.BookingFromVouchers
                        nativeBookingViewModel?.voucherInfoModel?.isCashDiscountVoucherCodeApplied = nativeBookingViewModel?.voucherInfoModel?.isCashOrDiscountVoucher(redeemVoucher.category ?: "") ?: false
                        nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                        viewPreviousSelectionJourney()
                        return
                    }
                    // Reached when the apartment check fails. The voucher is dropped in the same
                    // way as in the error branches.
                    nativeBookingViewModel?.selectedVoucherCode = ""
                    nativeBookingViewModel?.isVoucherErrorFromCart = true
                    moveToSearchListScreenFromCartPopUp()
                }
                else{
                    nativeBookingViewModel?.selectedVoucherCode = ""
                    nativeBookingViewModel?.isVoucherErrorFromCart = true
                    moveToSearchListScreenFromCartPopUp()
                }
            }
        }
    }

    /**
     * Asks for the saved cart to be deleted. The dialog is hidden and the previous-selection flag
     * is cleared whatever the outcome, but the destination and apartment data are reset only on
     * success.
     */
    private fun deletePreviousSelection() {
        nativeBookingViewModel?.nativeBookingCart(Configurations.NativeBookingCartAction.Delete, null, null,true, object :
            NativeBookingCartInterface {
            override fun isNativeBookingAPISucceeded(isAPISucceeded: Boolean) {
                previousSelectionPopUpDialog!!.hideDialog()
                nativeBookingViewModel?.isFromViewPreviousSelectionFlow = false
                if (isAPISucceeded){
                    nativeBookingViewModel?.resetDataOnDestinationChange()
                    nativeBookingViewModel?.apartmentInfoModel?.resetApartmentInfo()
                }
            }
        })
    }
    /**
     * Leaves this screen and opens a new search list, first restoring the room and guest counts
     * from the saved cart so that the user can search again without the voucher.
     */
    private fun moveToSearchListScreenFromCartPopUp() {
        activity?.supportFragmentManager?.popBackStack()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // When a property code is set, the destination type is forced to property, so that the
        // search list treats the saved stay as a property search.
        if (nativeBookingViewModel?.selectedPropertyCode.isNullOrBlank().not()){
            nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType = Configurations.NativeBookingSearchDestination.PropertyDestination
            nativeBookingViewModel?.propertyInfoModel?.destinationType = Configurations.NativeBookingSearchDestination.PropertyDestination
        }
        // Without cart data, the defaults are 1 room, 1 adult and 0 children.
        nativeBookingViewModel?.selectedNoOfRooms = nativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.numberOfApartment ?: 1
        nativeBookingViewModel?.selectedNoOfAdults = nativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.noOfAdults?.toInt() ?: 1
        nativeBookingViewModel?.selectedNoOfChildren = nativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.noOfChildren?.toInt() ?: 0
        if (isFromVoucher){
            (requireActivity() as MainActivity).addFragment(NativeBookingSearchListFragment.newInstanceVouchers("BookingFromVouchers", voucherModal,false))
        }else{
            (requireActivity() as MainActivity).addFragment(NativeBookingSearchListFragment.newInstance(false))
        }
        AsrProgressIndicator.dialogDismiss()
    }
    /**
     * Loads room results for the property in the saved cart and opens the rooms listing. The cart
     * response must already hold a property code.
     */
    private fun viewPreviousSelectionJourney() {
        // navigate to NativeBookingRoomsListingFragment
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // call search property call to get room list result
        val searchPropertyAPIData = nativeBookingViewModel?.getApartmentList(context = requireContext(),
            propertyCode = nativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.propertyCode!!)
        // A null result only hides the progress indicator and the dialog, and the user stays on
        // this screen.
        searchPropertyAPIData?.observe(viewLifecycleOwner){
            AsrProgressIndicator.dialogDismiss()
            previousSelectionPopUpDialog!!.hideDialog()
            if (it != null) {
                // The Droid copies default to 1 room, 2 adults and 0 children when the selected
                // counts are null.
                nativeBookingViewModel?.selectedNoOfRoomsDroid = nativeBookingViewModel?.selectedNoOfRooms ?: 1
                nativeBookingViewModel?.selectedNoOfAdultsDroid = nativeBookingViewModel?.selectedNoOfAdults ?: 2
                nativeBookingViewModel?.selectedNoOfChildrenDroid = nativeBookingViewModel?.selectedNoOfChildren ?: 0
                nativeBookingViewModel?.apartmentInfoModel?.bookingSearchResultResponse = it

                nativeBookingViewModel?.processPropertyList(requireContext(), false, true)
                // The destination is found again by matching the cart's property code against the
                // tappable rows. If no row matches, selectedDestination becomes null.
                nativeBookingViewModel?.selectedDestination = listOfFilteredDestinations?.find { bookingSearchDestination -> bookingSearchDestination.bookingSearchPropertyList?.propertyCode!! == nativeBookingViewModel?.apartmentInfoModel?.bookingCartResponse?.propertyCode.toString() }
                nativeBookingViewModel?.isFromViewPreviousSelectionFlow = true
                // Runs before the rooms listing is added, so going back from the rooms screen does
                // not return to this picker.
                removeSearchDestinationScreenFromStack()
                (requireActivity() as MainActivity).addFragment(NativeBookingRoomsListingFragment.newInstance(null))
                AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    /**
     * Removes every instance of this fragment from the activity's manager. Each one is removed,
     * applied at once, and then followed by a back stack pop.
     */
    private fun removeSearchDestinationScreenFromStack() {
        val fragmentsToRemove = activity?.supportFragmentManager?.fragments?.filterIsInstance<NativeBookingSearchDestinationFragment>() ?: emptyList()
        for (fragmentToRemove in fragmentsToRemove) {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.remove(fragmentToRemove)
            transaction?.commit()
            // Applies the removal before popBackStack, which is itself only queued.
            activity?.supportFragmentManager?.executePendingTransactions() // Ensure the changes are applied immediately
            activity?.supportFragmentManager?.popBackStack()
        }
    }



    /**
     * Result keys and factory methods. A factory that sets the listener or the reservation flag
     * stores it on the instance, not in the arguments bundle.
     */
    companion object {
        /**
         * Result key for the offers flow. The bundle holds the picked row under
         * SELECTED_DESTINATION.
         */
        const val DESTINATION_SELECTION_REQUEST_KEY = "destination_selection_request"
        const val SELECTED_DESTINATION = "selected_destination"

        /**
         * Bundle keys read in initViews.
         */
        private const val IS_FROM_BOOKING_FRAGMENT = "is_from_booking_fragment"
        private const val IS_FROM_PROPERTY_SCREEN = "is_from_property_screen"

        /**
         * Two-flag factory. No listener, offer or voucher is set, so a tap falls through to the
         * calendar or the search list path.
         */
        @JvmStatic
        fun newInstance(isFromBookingFragment : Boolean, isFromPropertyScreen : Boolean) = NativeBookingSearchDestinationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_FROM_BOOKING_FRAGMENT, isFromBookingFragment)
                putBoolean(IS_FROM_PROPERTY_SCREEN, isFromPropertyScreen)
            }
        }

        /**
         * The reservation flag makes onStop show the bottom navigation again when this screen
         * stops.
         */
        @JvmStatic
        fun newInstance(isFromBookingFragment : Boolean, isFromPropertyScreen : Boolean, isfromReservationFlag:Boolean = false) = NativeBookingSearchDestinationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_FROM_BOOKING_FRAGMENT, isFromBookingFragment)
                putBoolean(IS_FROM_PROPERTY_SCREEN, isFromPropertyScreen)
            }
            fromReservation = isfromReservationFlag
        }

        /**
         * Supplies the listener that receives the picked destination when the search list screen
         * opens this picker with both flags false.
         */
        fun newInstance(
            isFromBookingFragment: Boolean,
            isFromPropertyScreen: Boolean,
            iListener: INativeBookingSearchListFragment
        ) = NativeBookingSearchDestinationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_FROM_BOOKING_FRAGMENT, isFromBookingFragment)
                putBoolean(IS_FROM_PROPERTY_SCREEN, isFromPropertyScreen)
            }
            listener = iListener
        }

        /**
         * Offers entry. isFrom is set to journeyFrom, and the offer is loaded in initViews only
         * when journeyFrom equals BookingFromOffers. Both boolean flags read false.
         */
        @JvmStatic
        fun newInstance(journeyFrom:String, asrOffer: AsrOffer) = NativeBookingSearchDestinationFragment().apply {
            arguments = Bundle().apply {
                putString("FROM", journeyFrom)
                putSerializable("ASR_OFFER", asrOffer)
            }
        }

        /**
         * Voucher entry with a listener. initViews takes the voucher branch only when journeyFrom
         * equals BookingFromVouchers.
         */
        @JvmStatic
        fun newInstance(journeyFrom:String, voucherModal: VoucherModal, iListener: INativeBookingSearchListFragment) = NativeBookingSearchDestinationFragment().apply {
            arguments = Bundle().apply {
                putString("FROM", journeyFrom)
                putSerializable("VOUCHER", voucherModal)
            }
            listener = iListener
        }
    }
}
