/*
 * Shows a paged, pull-to-refresh list of reservations whose status is "Cancelled", merging rows
 * already stored locally with pages fetched through CancelledReservationViewModel. Each
 * reservation batch, whether local or from the reservationVMResponse observer, goes through
 * parseCancelledReservationResponse. That method adds the batch to mainList, rebuilds the grouped
 * itemsList that backs the adapter, and then fills in property and apartment names. Names come
 * either from the dataBasePropertyInfo cache or from a property info request, whose reply reaches
 * parsePropertyInfoResponse. The flags isLoading and paginationCompleted and the startPage/endPage
 * window gate scroll-triggered page requests. initViews must run before any parse call, because
 * parsing notifies the adapter that initViews creates.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PastReservationAdapter
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.ReservationDetailsFragment
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.databinding.FragmentCancelledReservationBinding
import com.norrotor.asr.helpers.observeOnce
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CancelledReservationFragment : ASRBaseFragment() {
    internal lateinit var cancelledReservationViewModel: CancelledReservationViewModel

    /**
     * In-memory cache of property details, matched to reservations by synxisCode; filled from the
     * database observer and appended to whenever property info is fetched.
     */
    private val dataBasePropertyInfo = ArrayList<PropertyDetails>()
    /**
     * Groups of reservations shown by the adapter; this same instance is handed to
     * PastReservationAdapter, so clearing or adding here changes what the list displays.
     */
    private var itemsList: ArrayList<List<Reservations>> = ArrayList()
    /**
     * Every reservation received so far, from local storage and from each fetched page; it only
     * grows until a refresh or fragment result clears it.
     */
    private var mainList: ArrayList<Reservations> = ArrayList()

    private lateinit var cancelledReservationAdapter: PastReservationAdapter
    private lateinit var reservationViewModel: CurrentReservationViewModel
    internal lateinit var binding: FragmentCancelledReservationBinding
    /**
     * True while a page request is pending, so scrolling cannot start a second request; reset
     * after a parse, a null response, an error, or once names are applied.
     */
    private var isLoading = false

    /**
     * Request window sent to getCancelledReservations; each scroll-triggered load shifts both ends
     * by 10, e.g. 1..10 becomes 11..20.
     */
    internal var startPage = 1;
    internal var endPage = 10;

    /**
     * Set once a fetched batch comes back empty, which stops further scroll loading until a
     * refresh resets it.
     */
    private var paginationCompleted = false

    companion object {


        fun newInstance(): CancelledReservationFragment {
            return CancelledReservationFragment()
        }



    }

    /**
     * On create function
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(this::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    /**
     * On Create View Function
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentCancelledReservationBinding.inflate(inflater, container, false)
        cancelledReservationViewModel =
            ViewModelProvider(this).get(CancelledReservationViewModel::class.java)
        initViews()
        setErrorObserver(cancelledReservationViewModel)

        val coroutineScope = CoroutineScope(Dispatchers.Main)

        // Starts the local load before the coroutine waits for its first emission.
        cancelledReservationViewModel.getReservationFromLocalDB()

        coroutineScope.launch {
            // Takes only the first emission of the local reservations and keeps the cancelled
            // ones. With 14 stored, the window below becomes 14..24; with exactly 10 stored, it
            // stays 1..10.
            val cancelledReservations =
                async { cancelledReservationViewModel.reservationsLiveDataFromLocalDB.observeOnce() }.await()
                    .filter {
                        it.reservationStatus == "Cancelled"
                    }
            // Continue paging after the reservations already stored locally
            if (cancelledReservations.size > 10) {
                startPage = cancelledReservations.size
                endPage = cancelledReservations.size + 10
            }
            parseCancelledReservationResponse(cancelledReservations)
        }
        // A result under this key resets the list and the window, then reloads from the first
        // page.
        setFragmentResultListener("requestKey1") { _, _ ->
            mainList.clear()
            startPage = 1;
            endPage = 10;
            paginationCompleted = false
            cancelledReservationViewModel.getCancelledReservations(
                startPage,
                endPage,
            )
        }

        this.cancelledReservationViewModel.propertyInfoVMResponse.observe(
            viewLifecycleOwner,
        ) { listOfPropertyInfo ->
            if (listOfPropertyInfo != null) {
                parsePropertyInfoResponse(listOfPropertyInfo)
            }
        }

        // Any reply clears the refresh spinner and the loaders; a reply without reservations only
        // releases isLoading and leaves the current rows as they are.
        this.cancelledReservationViewModel.reservationVMResponse.observe(
            viewLifecycleOwner,
        ) { listOfReservationInfo ->

            binding.linearLayPullRefresh.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            binding.pastReservationLoader.visibility = View.GONE
            if (listOfReservationInfo?.reservations != null) {
                parseCancelledReservationResponse(listOfReservationInfo.reservations)
            } else {
                isLoading = false


            }
        }

        // First network page uses the window as it stands at this point.
        cancelledReservationViewModel.getCancelledReservations(
            startPage,
            endPage,
        )
        // Loads cached property details so names can be applied without a network call.
        doDatabaseCall()

        // Row clicks reported by the adapter arrive through this live data.
        this.cancelledReservationViewModel.switch.observe(
            viewLifecycleOwner,
        ) { item -> handelClicks(item) }

        // Refresh only runs with a network connection; otherwise the spinner is stopped and a
        // message dialog is shown.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
                mainList.clear()
                startPage = 1;
                endPage = 10;
                paginationCompleted = false
                cancelledReservationViewModel.getCancelledReservations(
                    startPage,
                    endPage,
                )
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                DialogGenericMessage(requireContext())
                    .setTitle(getString(R.string.error_data_no_refresh))
                    .setMessage(getString(R.string.data_no_refresh_pls_try_again))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback { }
                    .show()
            }
        }
        // On error, an empty list shows the pull-to-refresh prompt instead of the no-reservation
        // layout, so an empty screen reads as a failed load rather than as having no
        // cancellations.
        cancelledReservationViewModel.getErrorLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            binding.pastReservationLoader.visibility = View.GONE
            if (mainList.isEmpty()) {
                binding.linearLayPullRefresh.visibility = View.VISIBLE
                binding.noReservationLayout.visibility = ViewGroup.GONE
            } else {
                binding.linearLayPullRefresh.visibility = View.GONE
            }
        }

        return binding.root
    }

    /**
     * Handle clicks to open different screen
     * @param - Any Type Item
     */
    private fun handelClicks(item: Any?) {
        // Only the "ChildItemClicked" signal opens details, using the reservation held in the view
        // model's data value.
        if (item == "ChildItemClicked") {
            // The screen name is switched before sending analytics, so the event is reported under
            // the details screen name.
            setScreenName("CancelledReservationDetailsFragment")
            super.sendDataToAnalyticsScreen()
            val reservationDetailsFragment = ReservationDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                "Reservation",
                cancelledReservationViewModel.data.value as Reservations,
            )
            bundle.putBoolean("showBottomNavOnStop", true)
            bundle.putString("ReservationType" ,Configurations.ReservationType.Cancelled.toString())

            reservationDetailsFragment.arguments = bundle
            (requireActivity() as MainActivity).addFragment(reservationDetailsFragment)
        }
    }

    //Parse cancelled reservation api response
    //and arrange items in list position wise
    fun parseCancelledReservationResponse(listOfReservation: List<Reservations>) {

        // itemsList is rebuilt from scratch on every call, while mainList keeps accumulating, so
        // each call redisplays every reservation received so far.
        itemsList.clear()

        mainList.addAll(listOfReservation)
        // Keeps the first reservation for each confirmation number, so one that appears both
        // locally and in a fetched page shows only once.
        val mainListNew = mainList.distinctBy { it.confirmationNumber }


        if (mainListNew.isNotEmpty()) {
            val itemsToSort: ArrayList<Reservations> = arrayListOf()
            // Add items to sort to the list
            itemsToSort.addAll(mainListNew)


            // getSortedList returns groups of reservations; the group order is reversed before
            // display.
            itemsList.addAll(
                cancelledReservationViewModel.getSortedList(itemsToSort).reversed()
            )

            //Add room number suffix for multiple apartments
            if (activity != null) {

                // In a group of three, rows get the room label followed by 1, 2 and 3; a group of
                // one gets an empty label. The activity check guards getString, which needs an
                // attached context.
                itemsList.forEach { list ->
                    list.forEachIndexed { index, res ->
                        if (list.size > 1) {
                            res.roomNumber =
                                String.format(
                                    "${getString(R.string.NB_Property_Result_TopBar_Room)} ${index + 1}"
                                )
                        } else {
                            res.roomNumber = ""
                        }
                    }
                }
            }

            // Only the latest batch decides this, so an empty page ends pagination even when rows
            // are already shown.
            paginationCompleted = listOfReservation.isEmpty()

            var propertyCodes = mainListNew.map { it -> it.propertyCode }.distinct()
            val dbPropertyCodes = dataBasePropertyInfo.map { it.synxisCode }
            // True when any property code in the list is missing from the cache.
            val flag = !propertyCodes.all { code ->
                dbPropertyCodes.contains(code)
            }
            if (flag) {

                //get apartment names from api through property info api
                cancelledReservationAdapter.notifyDataSetChanged()
                // Rows are drawn first without names; the fetched info later comes back through
                // propertyInfoVMResponse. Empty codes are dropped from the request.
                cancelledReservationViewModel.getPropertyInfo(propertyCodes.filter { code ->
                    code.isNotEmpty()
                })


            } else {
                setApartmentNamesFromDB()
            }

        }

        // Empty state is chosen from the rebuilt groups, so it also shows when every batch so far
        // was empty.
        binding.noReservationLayout.visibility =
            if (itemsList.isEmpty()) View.VISIBLE else View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        isLoading = false
    }

    //Parse Property info api response
    //to setApartment Names in list
    fun parsePropertyInfoResponse(listOfPropertyInfo: List<PropertyInfoResponse>) {


        // Only the propertyDetails part of each response is kept.
        val listPropertyDetails = arrayListOf<PropertyDetails>()
        listOfPropertyInfo.forEach {
            listPropertyDetails.add(it.propertyDetails)
        }

        cancelledReservationViewModel.insertData(
            requireActivity(),
            listPropertyDetails
        )
        // update the list with new records
        dataBasePropertyInfo.addAll(listPropertyDetails)

        setApartmentNamesFromDB()
    }

    /**
     * Init all the views in fragment
     */
    private fun initViews() {

        // A second view model, used only to choose the empty-state wording from all stored
        // reservations.
        reservationViewModel = ViewModelProvider(this)[CurrentReservationViewModel::class.java]
        reservationViewModel.getReservationFromLocalDB()


        reservationViewModel.reservationsLiveDataFromLocalDB.observe(viewLifecycleOwner) { listOfReservation ->
            val upcoming = listOfReservation.any { res ->
                res.reservationStatus != "Arrived"
            }

           // When no reservations are stored, or every stored one is "Arrived", the "no cancelled
           // reservation" text is used; otherwise the "look forward to seeing you again" text.
           if (!upcoming){
               binding.includeNoReservation.nopasstext.text = resources.getString(R.string.Upcoming_and_past_reservation_empty_reservation_cancelled_empty_no_cancelled_reservation)

           }else{
               binding.includeNoReservation.nopasstext.text = resources.getString(R.string.Upcoming_and_past_reservation_empty_reservation_cancelled_we_look_forward_to_see_again)
           }
        }

        binding.includeNoReservation.bookyourtext.text =
            resources.getString(R.string.Upcoming_and_pats_reservation_empty_reservation_past_empty_book_stay_with_us)
        binding.includeNoReservation.bookstaybutton.text =
            resources.getString(R.string.Upcoming_and_past_reservation_empty_reservation_cancelled_empty_book_a_stay)
        binding.includeNoReservation.bookstaybutton.setOnClickListener {
             // A null flag counts as disabled and leads to native booking search.
             if(
            AppConfigSingleton.getInstance().config.isRWDEnabled == true
        ){
                 moveToRwdPage()
            } else{
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSearchDestinationFragment.newInstance(
                        true,
                        false,
                        true
                    )
                )
            }
        }
        cancelledReservationAdapter = PastReservationAdapter(itemsList, cancelledReservationViewModel ,"Cancelled")
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // When the last item is visible, no request is pending and pagination is not finished, the
        // window moves forward by 10 and the loader is shown.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val totalItemCount = linearLayoutManager.itemCount
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            if
            (
                !isLoading && lastVisibleItemPosition == totalItemCount - 1 && !paginationCompleted
            ) {
                isLoading = true

                startPage += 10
                endPage += 10
                binding.pastReservationLoader.visibility = View.VISIBLE
                cancelledReservationViewModel.getCancelledReservations(
                    startPage,
                    endPage,
                )
            }
        }

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = cancelledReservationAdapter

    }

    //open rwd activity as separate activity
    private fun moveToRwdPage() {
        val i = Intent(activity, RWDActivity::class.java)
        // The booking page is opened in its own activity with this label extra.
        i.putExtra("actionBarLabel", "BookFragment")
        startActivity(i)
    }

    private fun doDatabaseCall() {
        // The non-null assertion throws if no live data is returned. Each non-null emission
        // replaces the whole cache.
        cancelledReservationViewModel.getPropertyDetailsFromDB(requireActivity())!!.observe(
            viewLifecycleOwner,
        ) {
            if (it != null) {
                dataBasePropertyInfo.clear()
                dataBasePropertyInfo.addAll(it)
            }
        }
    }

    /**
     * set apartment name from property info db data
     */
    private fun setApartmentNamesFromDB() {

            // A reservation is updated only when both its property (by synxisCode) and an
            // apartment with the same apartmentType are found; the image, apartment name and
            // property name are then overwritten.
            itemsList.forEach { list ->
                list.forEach { res ->
                    val apartmentDetails =
                        dataBasePropertyInfo.firstOrNull { it.synxisCode == res.propertyCode }?.apartmentDetails
                    apartmentDetails?.find { it.apartmentType == res.apartmentType }?.apply {
                        res.propertyImages = "$apartmentLowResImageURL"
                        res.apartmentTypeParsed = "$apartmentNameWithLanguage"
                        // The current property name is passed to getPropertyNameWithLanguage when
                        // building the displayed name.
                        res.propertyName =
                            "${
                                dataBasePropertyInfo.firstOrNull { it.synxisCode == res.propertyCode }
                                    ?.getPropertyNameWithLanguage(res.propertyName)
                            }"
                    }


                }

            }
        // Clears the pending flag here too, since this is the last step after a page's names are
        // resolved.
        isLoading = false
        // Rows are redrawn again once names have been applied from the cache or from fetched
        // property info.
        cancelledReservationAdapter.notifyDataSetChanged()
        binding.pastReservationLoader.visibility = View.GONE
    }






}
