/*
 * Shows the user's past reservations in a paged list, first from the local database and then from
 * the server. Both sources feed parsePastReservationResponse, which adds them to mainList, removes
 * duplicate confirmation numbers, lets the view model sort and group them, and refills itemsList,
 * the same list the adapter draws from. Property and apartment names and images come from the
 * shared dataBasePropertyInfo cache; codes missing from it are fetched, stored and then applied.
 * Scrolling to the end asks for the next window of ten, pull to refresh starts again from 1..10,
 * and the isLoading and paginationCompleted flags stop overlapping or useless requests.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import com.norrotor.asr.databinding.FragmentPastReservationBinding
import com.norrotor.asr.helpers.observeOnce
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PastReservationFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentPastReservationBinding
    private lateinit var pastReservationAdapter: PastReservationAdapter
    lateinit var pastReservationViewModel: PastReservationViewModel
    /**
     * The adapter is built with this exact instance, so it must only be changed in place with
     * clear and addAll, never reassigned.
     */
    private val itemsList = ArrayList<List<Reservations>>()
    /**
     * Holds every reservation received since the last pull to refresh, across all pages and both
     * sources; only the refresh listener clears it.
     */
    private val mainList = ArrayList<Reservations>()
    private var isLoading = false
    private var paginationCompleted = false
    /**
     * Request window sent to getPastReservation; both ends move together by 10 per page, so 1..10
     * becomes 11..20.
     */
    var startPage = 1
    var endPage = 10

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this fragment and
         * keeps growing for the life of the process; nothing here removes entries.
         */
        val dataBasePropertyInfo = ArrayList<PropertyDetails>()

        fun newInstance(): PastReservationFragment {
            return PastReservationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(PastReservationFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPastReservationBinding.inflate(inflater, container, false)
        pastReservationViewModel = ViewModelProvider(this)[PastReservationViewModel::class.java]
        setErrorObserver(pastReservationViewModel)
        initViews()
        val scope = CoroutineScope(Dispatchers.Main)
        var listOfReservations = emptyList<Reservations>()
        //Now we will get Reservation from Local db and will show it to UI and then call to server
        pastReservationViewModel.getReservationFromLocalDB()
        // The local list is awaited on the main thread and shown before any server answer, so the
        // screen has content while the network call runs.
        scope.launch {
            //get response as database
            listOfReservations =
                async { pastReservationViewModel.reservationsLiveDataFromLocalDB.observeOnce() }.await()
            listOfReservations = listOfReservations.filter { it.reservationStatus == "Past_reservation" }
            // With more than 10 stored past reservations the server window starts after them, e.g.
            // 25 stored gives startPage 25 and endPage 35; with 10 or fewer it stays at 1..10.
            if (listOfReservations.size > 10) {
                startPage = listOfReservations.size
                endPage = listOfReservations.size + 10
            }
            parsePastReservationResponse(listOfReservations)
        }

        pastReservationViewModel.propertyInfoVMResponse.observe(viewLifecycleOwner) {
            parsePropertyInfoResponse(it as List<PropertyInfoResponse>)
        }

        // Each server answer hides the loaders and ends the refresh spinner; when the reservations
        // list is null only isLoading is cleared, so scrolling can try again.
        pastReservationViewModel.reservationVMResponse.observe(viewLifecycleOwner) {
            binding.linearLayPullRefresh.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            binding.pastReservationLoader.visibility = View.GONE
            val listOfReservations = it?.reservations
            if (listOfReservations != null) {
                parsePastReservationResponse(listOfReservations)

            } else {
                isLoading = false
            }
        }

        pastReservationViewModel.switch.observe(viewLifecycleOwner) {
            handelClicks(it)
        }


        // Pull to refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            val isNetworkAvailable = AsrConnectivityHelper.isNetworkAvailable(requireContext())
            if (isNetworkAvailable) {
                startPage = 1
                endPage = 10
                mainList.clear()
                paginationCompleted = false
                pastReservationViewModel.getPastReservation(startPage, endPage)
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

        // The cache observer is registered before the first server request so stored property
        // details can be in dataBasePropertyInfo when reservations are parsed; isLoading blocks
        // the scroll listener until this first page returns.
        doDatabaseCall()
        isLoading = true
        pastReservationViewModel.getPastReservation(startPage, endPage)

        //interacting with  error message
        pastReservationViewModel.getErrorLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            binding.pastReservationLoader.visibility = View.GONE
            if (mainList.isEmpty()) {
                binding.linearLayPullRefresh.visibility = View.VISIBLE
                binding.noReservationLayout.visibility = View.GONE
            } else {
                binding.linearLayPullRefresh.visibility = View.GONE
            }
        }

        return binding.root
    }

    /**
     * Only the value "ChildItemClicked" opens the details screen, passing the reservation held in
     * the view model's data; any other value is ignored.
     */
    private fun handelClicks(item: Any?) {
        run {
            if (item == "ChildItemClicked") {
                setScreenName("PastReservationDetailsFragment")
                super.sendDataToAnalyticsScreen()
                val reservationDetailsFragment = ReservationDetailsFragment()
                val bundle = Bundle()
                bundle.putSerializable(
                    "Reservation", pastReservationViewModel.data.value as Reservations
                )
                //show bottom nav
                bundle.putBoolean("showBottomNavOnStop", true)
                bundle.putString(
                    "ReservationType",
                    Configurations.ReservationType.Past.toString()
                )
                reservationDetailsFragment.arguments = bundle
                (requireActivity() as MainActivity).addFragment(reservationDetailsFragment)
            }
        }

    }

    /**
     * Rebuilds the whole displayed list from mainList on every call, so a new page or the local
     * list adds to what is shown instead of replacing it.
     */
    fun parsePastReservationResponse(listOfReservation: List<Reservations>) {
        itemsList.clear()
        mainList.addAll(listOfReservation)

        // Keeps the first reservation for each confirmation number, so a reservation returned by
        // both the database and the server is shown once.
        val uniqueList = mainList.distinctBy { it.confirmationNumber }

        if (uniqueList.isNotEmpty()) {
            itemsList.addAll(
                pastReservationViewModel.getSortedList(
                    uniqueList as ArrayList<Reservations>
                ).reversed()
            )
            activity?.let {
                // Groups with more than one reservation get numbered room labels, the room string
                // plus a space and 1, 2 and so on; a group of one gets an empty label.
                itemsList.forEach {
                    if (it.size > 1) {
                        it.forEachIndexed { index, reservations ->
                            reservations.roomNumber =
                                String.format(this.getString(R.string.NB_Property_Result_TopBar_Room) + " " + (index + 1))
                        }
                    } else {
                        it.forEachIndexed { index, reservations ->
                            reservations.roomNumber = ""
                        }
                    }
                }
            }
            // Only an empty batch marks the end, so one more request past the last page is needed
            // before scrolling stops asking.
            paginationCompleted = listOfReservation.isEmpty()
            // Request property info only when a property code is missing from the local database.
            val isMissPropertyCode =
                uniqueList.map { it.propertyCode }.toHashSet().any { code ->
                    dataBasePropertyInfo.map { it.synxisCode }.none { it == code }
                }
            if (isMissPropertyCode) {
                val propertyCodeList =
                    uniqueList.map { it.propertyCode }.distinct().filter { it.isNotEmpty() }
                // The list is redrawn right away, before names are known;
                // parsePropertyInfoResponse fills them in when the answer arrives.
                pastReservationAdapter.notifyDataSetChanged()
                pastReservationViewModel.getPropertyInfo(propertyCodeList)
            } else {
                setApartmentNamesFromDB()
            }
        }
        binding.noReservationLayout.isVisible = itemsList.isEmpty()
        binding.swipeRefreshLayout.isRefreshing = false
        isLoading = false
    }

    /**
     * Saves the fetched property details to the database and the shared cache, then applies names
     * and images to the rows shown.
     */
    fun parsePropertyInfoResponse(listOfPropertyInfo: List<PropertyInfoResponse>) {
        val listProperties = mutableListOf<PropertyDetails>()
        listOfPropertyInfo.forEach {
            listProperties.add(it.propertyDetails)
        }
        pastReservationViewModel.insertData(requireActivity(), listProperties)
        dataBasePropertyInfo.addAll(listProperties)
        setApartmentNamesFromDB()
    }

    private fun doDatabaseCall() {
        // The !! throws if the view model returns no LiveData; every emission is appended to the
        // cache, so entries can appear more than once.
        pastReservationViewModel.getPropertyDetailsFromDB(requireActivity())!!
            .observe(viewLifecycleOwner) {
                it?.let {
                    dataBasePropertyInfo.addAll(it)
                }
            }
    }

    /**
     * For each row it finds the cached property by synxisCode and then the apartment by
     * apartmentType; only when both match are the apartment name, image and property name
     * replaced, otherwise the row keeps its server values.
     */
    private fun setApartmentNamesFromDB() {
        for (item in itemsList) {
            item.forEach { reservation ->
                val dataBasePropertyInfoElement =
                    dataBasePropertyInfo.firstOrNull { reservation.propertyCode == it.synxisCode }
                val apartmentDetails =
                    dataBasePropertyInfoElement?.apartmentDetails?.firstOrNull {
                        reservation.apartmentType == it.apartmentType
                    }
                apartmentDetails?.let {
                    reservation.apartmentTypeParsed = it.apartmentNameWithLanguage.toString()
                    reservation.propertyImages = it.apartmentLowResImageURL.toString()
                    val propDetails =
                        dataBasePropertyInfo.firstOrNull {
                            reservation.propertyCode == it.synxisCode
                        }
                    reservation.propertyName =
                        propDetails?.getPropertyNameWithLanguage(reservation.propertyName)
                            .toString()
                }
            }
        }

        pastReservationAdapter.notifyDataSetChanged()
        isLoading = false
        binding.pastReservationLoader.visibility = View.GONE
    }

    private fun initViews() {
        //no reservation layout
        binding.includeNoReservation.nopasstext.text =
            this.resources.getString(R.string.Upcoming_and_pats_reservation_empty_reservation_past_empty_no_past_reservation)
        binding.includeNoReservation.bookyourtext.text =
            this.resources.getString(R.string.Upcoming_and_pats_reservation_empty_reservation_past_empty_book_stay_with_us)
        binding.includeNoReservation.bookstaybutton.text =
            this.resources.getString(R.string.Upcoming_and_past_reservation_empty_reservation_cancelled_empty_book_a_stay)

        binding.includeNoReservation.bookstaybutton.setOnClickListener {
            // The web booking flow opens only when isRWDEnabled is exactly true; false or null
            // opens the native destination search.
            if (AppConfigSingleton.getInstance().getConfig().isRWDEnabled == true) {
                moveToRwdPage()
            } else {
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingSearchDestinationFragment.newInstance(true, false, true)
                )
            }
        }
        // Recycler View Initialization
        pastReservationAdapter =
            PastReservationAdapter(itemsList, pastReservationViewModel, "Past_reservation")
        // The scroll listener reads positions from this manager, so this same instance has to be
        // set on the RecyclerView below.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val totalItemCount: Int = linearLayoutManager.itemCount
            val lastVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
            val visibleChildCount: Int = linearLayoutManager.childCount
            // The next page loads only when the last row is visible, the list is longer than the
            // rows on screen, no request is running and the end has not been reached.
            if (!isLoading && lastVisibleItemPosition == totalItemCount - 1 && totalItemCount > visibleChildCount && !paginationCompleted) {
                isLoading = true
                startPage += 10
                endPage += 10
                binding.pastReservationLoader.visibility = View.VISIBLE
                pastReservationViewModel.getPastReservation(startPage, endPage)
            }
        }
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = pastReservationAdapter
    }

    private fun moveToRwdPage() {
        val intent = Intent(activity, RWDActivity::class.java)
        intent.putExtra("actionBarLabel", "BookFragment")
        startActivity(intent)
    }
}
