/*
 * Shows a list of popular destination cities and, when one is tapped, loads that city into the
 * activity-scoped booking view model and opens the property results screen. The list comes from
 * the popularDestination LiveData. If that request fails, the list falls back to the local
 * database, and if that is empty, to a JSON file bundled in the assets. A tap starts a chain of
 * steps. Search defaults are set first, the booking search list is requested, then the city's
 * filters are fetched, then its properties. Only after the property list arrives is the results
 * fragment added. Each later step runs inside the previous step's LiveData observer.
 */
package com.norrotor.asr.views.fragments.discover.populardestinations

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.populardestination.City
import com.norrotor.asr.business.populardestination.PopularDestinationAdapter
import com.norrotor.asr.business.populardestination.PopularDestinationResponse
import com.norrotor.asr.business.populardestination.PopularDestinationViewModel
import com.norrotor.asr.configs.utils.AssetsJsonReaderHelper
import com.norrotor.asr.databinding.FragmentPopularDestinationBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import java.time.LocalDate

class PopularDestinationsFragment : ASRBaseFragment() {
    companion object {
        fun newInstance(): PopularDestinationsFragment {
            return PopularDestinationsFragment()
        }
    }

    /**
     * Replaced with a new instance every time setPopularDestinationData runs, so this field always
     * holds the adapter currently on screen.
     */
    private lateinit var adapter: PopularDestinationAdapter
    private lateinit var binding: FragmentPopularDestinationBinding
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    private lateinit var viewModel: PopularDestinationViewModel
    private lateinit var readerHelper: AssetsJsonReaderHelper
    lateinit var gson: Gson
    /**
     * Remembers the touch listener added last, so the next data delivery can remove it before
     * adding its own. Without this, listeners would pile up and one tap would start several
     * searches.
     */
    private var itemClickListener: RecyclerItemClickListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPopularDestinationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        // Scoped to this fragment, so the destination list state is dropped with it.
        viewModel = ViewModelProvider(this).get(PopularDestinationViewModel::class.java)
        // Scoped to the activity, so the search state written on a tap outlives this fragment.
        nativeBookingViewModel =
            ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)

        adapter = PopularDestinationAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // This starts a new fetch on the already observed LiveData, and the refresh
        // spinner is cleared at once, not when data arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPopularDestination()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // The fetch is requested here, and its results, including those from later pull-to-refresh
        // fetches, arrive through the single observer registered next.
        viewModel.getPopularDestination()
        observePopularDestinationList()
    }

    private fun observePopularDestinationList() {
        // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed.
        viewModel.popularDestination.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiState.Loading -> {
                }

                is ApiState.Success -> {
                    // A success with null data leaves the current list unchanged. Loading shows
                    // nothing extra.
                    state.data?.let { response ->
                        setPopularDestinationData(response.cityList, response)
                    }
                }

                is ApiState.Error -> {
                    // On any error, cached destinations are requested from the local database
                    // instead.
                    viewModel.getPopularDestinationsFromLocalDB()
                    // Clears observers from earlier errors first. Otherwise each failed refresh
                    // would add another observer, and one cache emission would rebuild the list
                    // several times.
                    viewModel.popularDestinationCityFromLocalDB.removeObservers(viewLifecycleOwner)
                    viewModel.popularDestinationCityFromLocalDB.observe(viewLifecycleOwner) { response ->
                        if (response != null && response.cityList.isNotEmpty()) {
                            setPopularDestinationData(response.cityList, response)
                        } else {
                            // No cached data: fall back to the bundled asset list
                            readerHelper = AssetsJsonReaderHelper()
                            val jsonFileString = readerHelper.ReadJSONFromAssets(
                                requireContext(),
                                "populardestination.json"
                            )
                            // A zero-length read skips parsing, leaving the list as it was.
                            if (jsonFileString.length > 0) {
                                val bundledResponse = gson.fromJson(
                                    jsonFileString,
                                    PopularDestinationResponse::class.java
                                )
                                // The bundled response is passed on as well, because its startDate
                                // and endDate later set the stay dates.
                                setPopularDestinationData(bundledResponse.cityList, bundledResponse)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the cities to a fresh adapter and click listener. The response is kept only for its
     * date offsets, which callFilterApiForCity reads when a city is tapped.
     */
    private fun setPopularDestinationData(
        cityList: ArrayList<City>?,
        response: PopularDestinationResponse,
    ) {
        adapter = PopularDestinationAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        adapter.submitList(cityList)

        // Drops the listener added by the previous call before adding the new one.
        itemClickListener?.let { binding.recyclerView.removeOnItemTouchListener(it) }
        binding.recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                binding.recyclerView,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        // The position indexes the cityList captured by this call. A null list
                        // makes taps do nothing.
                        cityList?.get(position)?.let {city ->
                            callFilterApiForCity(city, response)
                        }
                    }

                    override fun onLongItemClick(view: View?, position: Int) {}
                }).also { itemClickListener = it }
        )
    }

    /**
     * Stores the booking search list in the shared view model whenever it arrives. The caller does
     * not wait for it.
     */
    private fun callBookingSearchAPI() {
        nativeBookingViewModel?.getBookingSearchList()?.observe(viewLifecycleOwner) {
            it?.let { response ->
                nativeBookingViewModel?.bookingSearchListResponse = response
            }
        }
    }

    private fun callFilterApiForCity(
        item: City,
        response: PopularDestinationResponse
    ) {
        // Clears data left from an earlier destination, then sets both sets of guest fields to 2
        // adults, 1 room and no children.
        nativeBookingViewModel?.newRelicNBJourneyType = Configurations.NBJourney.DiscoverPopularDestinations
        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = true
        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2
        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2
        nativeBookingViewModel?.propertyInfoModel?.destinationType =
            Configurations.NativeBookingSearchDestination.CityDestination
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
            Configurations.NativeBookingSearchDestination.CityDestination
        nativeBookingViewModel?.propertyInfoModel?.cityName = item.cityName

        // The English city name becomes the search input and the property code. The localized name
        // is used for display.
        nativeBookingViewModel?.selectedDestionationInput = item.cityNameEn
        nativeBookingViewModel?.displayDestinationName = item.cityName
        val propertyList = BookingSearchPropertyList().apply {
            propertyCode = item.cityNameEn
            propertyName = item.cityName
        }
        nativeBookingViewModel?.selectedDestination =
            BookingSearchDestination(
                propertyList,
                Configurations.NativeBookingSearchDestination.CityDestination
            )


        // startDate and endDate are day offsets from today. For example, startDate 1 and endDate 4
        // give check-in tomorrow and checkout four days from now.
        nativeBookingViewModel?.checkInDate =
            LocalDate.now().plusDays(response.startDate.toLong())
        nativeBookingViewModel?.checkoutDate =
            LocalDate.now().plusDays(response.endDate.toLong())


        // Runs alongside the filter request rather than before it.
        callBookingSearchAPI()
        // Shown before the filter request and dismissed when its LiveData first emits.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.getFilterListResponse(
            nativeBookingViewModel?.propertyInfoModel?.destinationType,
            (nativeBookingViewModel?.propertyInfoModel?.cityName) ?: ""
        )?.observe(viewLifecycleOwner) {
            // The dialog is dismissed even on a null result. In that case nothing further happens
            // and the user stays on this list.
            AsrProgressIndicator.dialogDismiss()
            it?.let { filterResponse ->
                nativeBookingViewModel?.processDestinationFilters(filterResponse)
                // Passes the city name set above as the city code. Property loading starts only
                // after the filters are processed.
                callBookingPropertyListForCity(
                    (nativeBookingViewModel?.propertyInfoModel?.cityName ?: "").toString()
                )
            }
        }
    }

    /**
     * With the default empty code, the request is made with no city.
     */
    private fun callBookingPropertyListForCity(cityCode: String = "") {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // Each emission stores the result, shapes the list, filters it and then adds the results
        // fragment.
        nativeBookingViewModel?.getBookingPropertyList(cityCode = cityCode)?.observe(viewLifecycleOwner) {
            if (it != null) {
                nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = it
                // Sets the maximum number of apartments for the activity.
                nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(requireActivity())
                // Country destinations get a grouped list. Any other type gets a flat list copied
                // straight from the response.
                if (nativeBookingViewModel?.propertyInfoModel?.destinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {
                    nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                        Configurations.PropertyListType.Grouped
                    nativeBookingViewModel?.propertyInfoModel?.processPropertyList(false)
                    val groupedList =
                        nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList
                    Log.i("Grouped list", groupedList.toString())
                } else {
                    nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                        Configurations.PropertyListType.Normal
                    // The response must contain a propertyList, or the !! throws.
                    nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList =
                        (nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse?.propertyList)!!
                }
            } else {
                // A null result clears the stored response, so the previous destination's
                // properties are not carried over.
                nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
            }
            AsrProgressIndicator.dialogDismiss()
            // Filtering runs in both branches, and destinationType must be set by this point, or
            // the !! throws.
            nativeBookingViewModel?.propertyInfoModel?.filterBookingPropertyList(
                nativeBookingViewModel?.propertyInfoModel?.destinationType!!,
                nativeBookingViewModel?.isNoRoomAvailableForSelectedProperty ?: false,
                requireActivity()
            )
            (requireActivity() as MainActivity).addFragment(
                NativeBookingPropertyResultFragment.newInstance(false, null,true)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks the first tab as selected each time this screen resumes.
        MainActivity.setSelectedTabNumber(0)
        // The list can take focus only while it is visible. When hidden, it cannot be focused by
        // key or touch navigation.
        if (binding.recyclerView.visibility == View.VISIBLE) {
            binding.recyclerView.isFocusable = true
            binding.recyclerView.isFocusableInTouchMode = true
        } else {
            binding.recyclerView.isFocusable = false
            binding.recyclerView.isFocusableInTouchMode = false
        }
    }
}
