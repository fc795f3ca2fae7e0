/*
 * Builds the booking dashboard tab, with five parts: a member or guest greeting with tier and
 * points, an offers pager with page dots, three popular-destination cards, a combined flash sale
 * and staycation list, and entry points into the booking and buy-points flows. The first
 * onCreateView inflates the layout and calls initData, which registers observers on
 * database-backed LiveData for the dashboard, offers and user info, and requests fresh offers.
 * onViewCreated then requests popular destinations and flash sales and observes both. A tap on a
 * card or list item fills the activity-scoped NativeBookingViewModel with fixed occupancy,
 * destination and dates, then chains API calls before adding a result fragment. userProfile,
 * flashSaleData, isAppExclusivePresent and the companion flags are state shared across these
 * callbacks.
 */
package com.norrotor.asr.views.fragments.dashboard

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import coil.load
import coil.request.CachePolicy

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.MemeberVerticalPagerAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchPropertyList
import com.norrotor.asr.business.buypoints.BuyPointsViewModel
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.flashsales.DataItem
import com.norrotor.asr.business.flashsales.DataItemType
import com.norrotor.asr.business.flashsales.FlashSale
import com.norrotor.asr.business.flashsales.FlashSaleResponse
import com.norrotor.asr.business.flashsales.FlashSaleViewModel
import com.norrotor.asr.business.flashsales.Header
import com.norrotor.asr.business.flashsales.MainAdapter
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.offer.OfferViewModel
import com.norrotor.asr.business.populardestination.City
import com.norrotor.asr.business.populardestination.PopularDestinationResponse
import com.norrotor.asr.business.populardestination.PopularDestinationViewModel
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AssetsJsonReaderHelper
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.FragmentBookBinding
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.IShopBottomSheet
import com.norrotor.asr.views.customviews.ShopBottomSheetDialog
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.account.PersonalInformationEditFragment
import com.norrotor.asr.views.fragments.account.UpdateProfileData
import com.norrotor.asr.views.fragments.buypoints.BuyPointsBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingPropertyResultFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchDestinationFragment
import com.norrotor.asr.views.fragments.nativebooking.apartments.NativeBookingRoomsListingFragment
import com.norrotor.asr.views.fragments.offer.offerdatabase.AsrOfferDBViewModel
import com.norrotor.asr.views.fragments.offer.offerdatabase.OfferDB
import com.norrotor.asr.views.fragments.voucher.BrowseVoucherFragment

import java.time.LocalDate

/**
 * Implements the shop bottom sheet, profile-update, native booking search-list and MainAdapter
 * callback interfaces, so this fragment itself is passed as the listener to the sheet, the edit
 * screen, the rooms listing and the flash sale adapter.
 */
class BookFragment : ASRBaseFragment(), IShopBottomSheet, UpdateProfileData,
    INativeBookingSearchListFragment, MainAdapter.AdapterChildDataCallback,
    MainAdapter.AdapterCallback {

    /**
     * Activity-scoped through activityViewModels, so the flash sale LiveData and its last value
     * outlive this fragment's view and are shared with other fragments of the same activity.
     */
    private val flashViewModel: FlashSaleViewModel by activityViewModels()
    /**
     * Obtained from the activity's ViewModelProvider in initData; the dashboard observer fills
     * memberDashBoardOp and memberTierPoints on it, and bindUiData and updateUiForOffer read tier,
     * points and tier code back from it.
     */
    private lateinit var offerViewModel: OfferViewModel
    /**
     * This starts from the singleton and is replaced by the DB copy when userInfoDB emits.
     */
    private var userProfile: UserProfile = UserInfoSingleTon.info.profile
    /**
     * Fragment-scoped and created in onViewCreated, so observePopularDestinationList must only run
     * after that assignment.
     */
    private lateinit var viewModel: PopularDestinationViewModel
    /**
     * Activity-scoped and null until onViewCreated; every use goes through ?. so a call made
     * before then changes nothing.
     */
    private var nativeBookingViewModel: NativeBookingViewModel? = null

    /**
     * Assigned only in the success branch of the flash sale observer, which is also where the
     * adapter that delivers item taps is created, so onItemClicked always finds it set.
     */
    private lateinit var flashSaleData: FlashSaleResponse

    /**
     * Rebuilt as a new list on each successful emission, in the order flash sale header, flash
     * sale row, staycation header, staycation row, with each pair present only when its list is
     * non-empty.
     */
    private lateinit var mList: ArrayList<DataItem>

    companion object {

        // Compared case-insensitively with the member tier code in updateUiForOffer.
        const val SILVER = "silver"

        // Public flag set true in onViewCreated and again just before the property result fragment
        // is added; nothing in this fragment sets it back to false.
        var isComingFromBookFragment = false
        // Set true only in goToApartmentScreen, just before the rooms listing fragment is added.
        var isComingFromBookFragmentFlashSale = false
    }

    /**
     * Becomes true once a non-empty flash sale list arrives and is not reset by this fragment;
     * onItemClicked uses it to choose the journey type.
     */
    private var isAppExclusivePresent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val email = UserInfoSingleTon.info.profile.email

        // The screen name is chosen from the singleton's email before super.onCreate runs, so the
        // base class sees it from the start; a null or empty email gives the guest name.
        setScreenName(if (email.isNullOrEmpty()) "GuestBookFragment" else BookFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    /**
     * Caches the root view so that a second onCreateView on the same fragment instance reuses the
     * existing binding instead of inflating again.
     */
    private var mView: View? = null
    /**
     * Assigned once, on the first onCreateView, and kept for the lifetime of the fragment
     * instance.
     */
    lateinit var binding: FragmentBookBinding
    lateinit var gson: Gson

    private lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var buyPointViewModel: BuyPointsViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel
    private lateinit var offerDBViewModel: AsrOfferDBViewModel
    /**
     * Created only inside setPopularDestinationJsonData.
     */
    private var readerHelper: AssetsJsonReaderHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates and runs initData, so the fragment-owned observers and
        // listeners in initData are registered once per fragment instance.
        if (mView == null) {
            binding = FragmentBookBinding.inflate(inflater, container, false)
            mView = binding.root
            initData()
        }
        // On later calls this returns the same root object that was cached in mView.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs on every view creation, so each time it re-creates this lookup and
        // sends the popular destination and flash sale requests again.
        viewModel = ViewModelProvider(this).get(PopularDestinationViewModel::class.java)
        // Activity scope lets the booking state prepared here survive into the search, property
        // result and rooms fragments opened later.
        nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]
        binding.nestedscroll.isFillViewport = true
        // Marks that the booking journey started from this tab.
        isComingFromBookFragment = true
        binding.layoutPopularDestViewAll.setOnClickListener {
            (activity as? MainActivity)?.navigateToDiscoverFragmentToPopularDestinationTab()
        }

        // API popular destination
        viewModel.getPopularDestination()
        // The request is sent before the observer is attached; LiveData hands the latest value to
        // an observer once the owner is active, so a result posted in between still arrives.
        observePopularDestinationList()

        // Flash Sale & Staycation Combined
        flashViewModel.getFlashSalesStayCations()
        observeFlashSaleStaycation()

        // The layout manager is set here, while the adapter is only set when a successful flash
        // sale response reaches the observer.
        binding.mainRecyclerView.setHasFixedSize(true)
        binding.mainRecyclerView.layoutManager = LinearLayoutManager(requireContext())

    }

    /**
     * Turns each ApiState from the flash sale view model into progress visibility and, on success,
     * into a new MainAdapter for mainRecyclerView.
     */
    private fun observeFlashSaleStaycation() {

        // Reset before observing; the success branch sets it to true for any non-null response,
        // whether or not the staycation list has items.
        MainActivity.staycationIsPresent = false

        flashViewModel.flashSalesAndStayCations
            .observe(
                viewLifecycleOwner
            ) {
                // Loading shows the flash sale spinner, and Success and Error both hide it; an
                // Error leaves any adapter from an earlier success in place.
                when (it) {
                    is ApiState.Success -> {
                        binding.progressFlashSaleStaycation.visibility = View.GONE
                        if (it.data != null) {
                            // Stored so that item taps can take check-in and check-out offsets
                            // from this response.
                            flashSaleData = it.data!!
                            mList = ArrayList()

                            // flash sale
                            val itemsFlashSale: List<FlashSale> = it.data?.flashSale!!
                            // Example: 7 flash sales give a header plus a row of the first 5; 3
                            // give a header plus a row of 3; an empty list adds nothing to mList.
                            if (itemsFlashSale.isNotEmpty()) {
                                isAppExclusivePresent = true

                                //add header to recyclerview
                                val iconFlashSale = R.drawable.icon_flash_sale
                                val headerItem =
                                    Header(iconFlashSale, getString(R.string.flash_sales))
                                // Both headers use the FLASH_SALE_TITLE type, told apart only by
                                // icon and title text.
                                mList.add(DataItem(DataItemType.FLASH_SALE_TITLE, headerItem))

                                //add five  items to recyclerview
                                // 0 -> Header
                                // 1 -> List of Item
                                val listFiveItem = itemsFlashSale.subList(
                                    0,
                                    if (itemsFlashSale.size >= 5) 5 else itemsFlashSale.size
                                )
                                mList.add(DataItem(DataItemType.FLASH_SALE, listFiveItem))
                            }

                            // staycation scheme
                            val itemsStaycation: List<FlashSale> = it.data?.stayCation!!

                            // Set on every successful response, before the staycation list is
                            // checked.
                            MainActivity.staycationIsPresent = true

                            if (itemsStaycation.isNotEmpty()) {

                                // Only ever set to true here; an empty staycation list leaves the
                                // earlier value.
                                nativeBookingViewModel?.isStaycationDataAvailable = true

                                //add header to recyclerview
                                val staycationIcon = R.drawable.icon_staycation
                                val staycationHeaderItem = Header(
                                    staycationIcon,
                                    getString(R.string.staycations)
                                )
                                mList.add(DataItem(DataItemType.FLASH_SALE_TITLE, staycationHeaderItem))

                                //add five items to recyclerview
                                // 0 -> Header
                                // 1 -> List of Item
                                val listFiveCationItem = itemsStaycation.subList(
                                    0,
                                    if (itemsStaycation.size >= 5) 5 else itemsStaycation.size
                                )
                                mList.add(DataItem(DataItemType.FLASH_SALE, listFiveCationItem))
                            }

                            // This fragment is passed as both the child-item callback and the
                            // header callback; a new adapter replaces the old one on every
                            // success.
                            val mainAdapter =
                                MainAdapter(requireContext(), this, this, mList)
                            binding.mainRecyclerView.adapter = mainAdapter
                        }
                    }
                    is ApiState.Loading -> {
                        // Loading only toggles the spinner; the list keeps whatever adapter it
                        // had.
                        binding.progressFlashSaleStaycation.visibility = View.VISIBLE
                    }
                    is ApiState.Error -> {
                        binding.progressFlashSaleStaycation.visibility = View.GONE
                    }
                }

            }
    }

    /**
     * Fills the three popular destination cards from the network response, or, on error, from the
     * copy stored in the local database.
     */
    private fun observePopularDestinationList() {

        viewModel.popularDestination.observe(
            viewLifecycleOwner
        ) {
            // Stays null when the response has no city list, which leaves every card text null.
            var newListForPopularDestination: MutableList<City>? = null
            when (it) {
                is ApiState.Success -> {

                    binding.progressPopDestination.visibility = View.GONE

                    if (it.data != null) {
                        // Stores the response so that the Error branch below can fall back to it
                        // later.
                        viewModel.insertPopularDestinationsIntoLocalDB(it.data!!)
                    }

                    // show three items from the list
                    // first three city list
                    newListForPopularDestination =
                        it.data?.cityList?.let { cityList ->
                            if (cityList.isNotEmpty()) {
                                // Example: 5 cities become the first 3; 2 cities stay 2, and the
                                // third card then gets null values.
                                cityList.subList(0, if (cityList.size >= 3) 3 else cityList.size)
                            } else {
                                // An empty list is copied unchanged, so all three cards receive
                                // null values from getOrNull.
                                cityList.toMutableList()
                            }
                        }

                    // The whole response is passed along with the trimmed list because the card
                    // clicks read startDate and endDate from it.
                    setPopularDestinationThreeCardData(newListForPopularDestination, it.data)

                }
                is ApiState.Loading -> {
                    binding.progressPopDestination.visibility = View.VISIBLE
                }
                is ApiState.Error -> {

                    binding.progressPopDestination.visibility = View.GONE

                    // Asks the view model to load the stored copy written by an earlier success,
                    // then observes the LiveData that delivers it.
                    viewModel.getPopularDestinationsFromLocalDB()

                    viewModel.popularDestinationCityFromLocalDB
                        .observe(
                            viewLifecycleOwner
                        ) {
                            // The same trimming to at most three cities is applied to the stored
                            // copy.
                            var newListForPopularDestination: MutableList<City>? = null

                            // show three items from the list
                            // first three city list
                            newListForPopularDestination =
                                it?.cityList?.let { cityList ->
                                    if (cityList.isNotEmpty()) {
                                        cityList.subList(0, if (cityList.size >= 3) 3 else cityList.size)
                                    } else {
                                        cityList.toMutableList()
                                    }
                                }

                            // The stored response is passed so that card clicks still get its
                            // start and end day offsets.
                            setPopularDestinationThreeCardData(newListForPopularDestination, it)

                        }

                }
            }
        }
    }

    /**
     * Fills the cards from the bundled populardestination.json asset; it uses gson, so initData
     * must have run first.
     */
    fun setPopularDestinationJsonData() {

        readerHelper = AssetsJsonReaderHelper()

        // The asset is read with the fragment's context, so this needs the fragment to be
        // attached.
        val jsonStringPopularDestination = readerHelper!!.ReadJSONFromAssets(
            requireContext(),
            "populardestination.json"
        )

        // Parsing runs only when the asset text is non-null and non-empty.
        if (jsonStringPopularDestination != null && jsonStringPopularDestination.isNotEmpty()) {

            // Gson maps the asset JSON onto the same response type the API returns.
            val popularDestinationFromLocalJson: PopularDestinationResponse? =
                gson.fromJson(jsonStringPopularDestination, PopularDestinationResponse::class.java)

            // show three items from the list

            val newListForPopularDestinationFromLocalJson =
                popularDestinationFromLocalJson?.cityList as List<City>

            // The whole city list is passed untrimmed; setPopularDestinationThreeCardData only
            // ever reads indices 0 to 2.
            setPopularDestinationThreeCardData(
                newListForPopularDestinationFromLocalJson,
                popularDestinationFromLocalJson
            )

        }
    }

    // for api , local db fetch , local json fetch , (three value setup in popular destination)
    fun setPopularDestinationThreeCardData(
        newListForPopularDestination: List<City>?,
        popularDestination: PopularDestinationResponse?
    ) {
        // ======================================================================================
        binding.tvCountryNameOne.text = newListForPopularDestination?.getOrNull(0)?.countryName
        // Each card reads its city with getOrNull, so a list shorter than three gives null for the
        // missing cards, and TextView shows null text as empty; the shadow uses radius 10 and
        // offset (5, 5) in black.
        binding.tvCountryNameOne.setShadowLayer(10f, 5f, 5f, Color.BLACK)
        binding.tvCityNameOne.text = newListForPopularDestination?.getOrNull(0)?.cityName
        binding.tvCityNameOne.setShadowLayer(10f, 5f, 5f, Color.BLACK)
        // Coil loads the city image with the same default drawable as placeholder and error image,
        // all three cache layers enabled, and a fixed User-Agent header on the request.
        binding.topImagePopularDestinationOne.load(newListForPopularDestination?.getOrNull(0)?.cityImage) {
            placeholder(R.drawable.native_booking_default_image)
            error(R.drawable.native_booking_default_image)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
            setHeader("User-Agent", "ASR-Mobile-RWD")
        }

        // The listener captures this list and response; a missing city passes null, and
        // callFilterApiForCity then uses empty strings for the city name and input.
        binding.popDestCardOne.setOnClickListener {
            callFilterApiForCity(newListForPopularDestination?.getOrNull(0), popularDestination)
        }

        // ======================================================================================
        binding.tvCountryNameTwo.text = newListForPopularDestination?.getOrNull(1)?.countryName
        // The second card repeats the first card's setup using index 1.
        binding.tvCountryNameTwo.setShadowLayer(10f, 5f, 5f, Color.BLACK)
        binding.tvCityNameTwo.text = newListForPopularDestination?.getOrNull(1)?.cityName
        binding.tvCityNameTwo.setShadowLayer(10f, 5f, 5f, Color.BLACK)
        binding.topImagePopularDestinationTwo.load(newListForPopularDestination?.getOrNull(1)?.cityImage) {
            placeholder(R.drawable.native_booking_default_image)
            error(R.drawable.native_booking_default_image)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
            setHeader("User-Agent", "ASR-Mobile-RWD")
        }
        binding.popDestCardTwo.setOnClickListener {
            callFilterApiForCity(newListForPopularDestination?.getOrNull(1), popularDestination)
        }

        // ======================================================================================
        binding.tvCountryNameThree.text = newListForPopularDestination?.getOrNull(2)?.countryName
        // The third card repeats the same setup using index 2.
        binding.tvCountryNameThree.setShadowLayer(10f, 5f, 5f, Color.BLACK)
        binding.tvCityNameThree.text = newListForPopularDestination?.getOrNull(2)?.cityName
        binding.tvCityNameThree.setShadowLayer(10f, 5f, 5f, Color.BLACK)
        binding.topImagePopularDestinationThree.load(newListForPopularDestination?.getOrNull(2)?.cityImage) {
            placeholder(R.drawable.native_booking_default_image)
            error(R.drawable.native_booking_default_image)
            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)
            networkCachePolicy(CachePolicy.ENABLED)
            setHeader("User-Agent", "ASR-Mobile-RWD")
        }
        binding.popDestCardThree.setOnClickListener {
            callFilterApiForCity(newListForPopularDestination?.getOrNull(2), popularDestination)
        }

    }

    /**
     * Runs once from the first onCreateView; it creates gson and the view models and registers the
     * observers that drive the header, greeting and offers pager.
     */
    private fun initData() {
        // Every later gson use in this fragment depends on this assignment.
        gson = Gson()

        // The login and dashboard database view models are scoped to this fragment, while the
        // offer and buy-points view models are shared with the activity.
        loginDBViewModel = ViewModelProvider(this).get(LoginDBViewModel::class.java)
        offerViewModel = ViewModelProvider(requireActivity())[OfferViewModel::class.java]
        buyPointViewModel = ViewModelProvider(requireActivity())[BuyPointsViewModel::class.java]

        dashboardDBViewModel = ViewModelProvider(this).get(DashboardDBViewModel::class.java)
        // The offer database view model is built through the AndroidViewModelFactory from the
        // activity's Application.
        offerDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                (requireActivity().application)
            )
        )[AsrOfferDBViewModel::class.java]
        // The dashboard spinner stays visible until the first database emission, and any emission
        // hides it, including a null one.
        binding.progressBarDashboardData.visibility = View.VISIBLE
        // The fragment is the lifecycle owner here, so this observer keeps firing for as long as
        // the fragment lives, not just while this view exists. The same applies to the asrOfferDB
        // and userInfoDB observers below.
        dashboardDBViewModel.dashboardInfoDB.observe(
            this
        ) {
            binding.progressBarDashboardData.visibility = View.GONE
            // A row whose stored JSON is empty is ignored, so the header keeps its previous
            // values.
            if (it != null && it.dashboardInfo.isNotEmpty()) {
                val dashBoardResult = gson.fromJson(it.dashboardInfo, DashBoardResult::class.java)
                // offerViewModel must be filled before bindUiData runs, because bindUiData reads
                // tier text, points and tier colour from it.
                offerViewModel.memberDashBoardOp = dashBoardResult
                offerViewModel.memberTierPoints =
                    Utility.getMemberPOints(
                        dashBoardResult.memberDashboard.memberPointsandTier
                    )
                // The same parsed result is also kept in the process-wide singleton.
                DashBoardResultSingleton.getInstance().saveResult(dashBoardResult)
                bindUiData()
            }
        }
        offerDBViewModel.asrOfferDB.observe(
            this
        ) {
            // The row holds the offer list as one JSON string; TypeToken keeps the List<AsrOffer>
            // element type that generic erasure would otherwise lose.
            if (it != null) {
                // Convert the JSON string back to a list of ASR Offer
                val listType = object : TypeToken<List<AsrOffer>>() {}.type
                val asrOfferList: List<AsrOffer>? =
                    gson.fromJson(it.asrOfferDB, listType)

                // When no offers are stored, one offer is built from the CurrentOfferModel.json
                // asset using its base name and subTitle keys; if the asset is empty the pager
                // receives an empty list, plus the guest offer for guests.
                if (asrOfferList.isNullOrEmpty()) {
                    val asrOffers = ArrayList<AsrOffer>();
                    val asrOffer = AsrOffer();
                    val jsonString = AssetsJsonReaderHelper().ReadJSONFromAssets(
                        ASRApplication.applicationContext(),
                        "CurrentOfferModel.json"
                    )
                    // Unlike getGuestDefaultOffer, this path takes only the base keys and ignores
                    // the language suffixes.
                    if (jsonString.isNotEmpty()) {
                        val currentOfferModel = gson.fromJson(
                            jsonString,
                            JsonObject::class.java
                        )
                        asrOffer.title = currentOfferModel.get("name")?.asString ?: ""
                        asrOffer.subTitle = currentOfferModel.get("subTitle")?.asString ?: ""
                        asrOffer.wholeScreenImage = ""
                        asrOffers.add(asrOffer)
                    }
                    // The dots are sized from the list passed in here, and the current pager index
                    // is used as the selected dot.
                    updateUiForOffer(asrOffers)
                    binding.indicatorContainer
                        .setDots(
                            asrOffers.size,
                            binding.container.currentItem
                        )

                } else {
                    updateUiForOffer(asrOfferList)
                    binding.indicatorContainer
                        .setDots(
                            asrOfferList.size,
                            binding.container.currentItem
                        )
                }
            }
        }
        // Network offers are observed with the view lifecycle; each result is written with
        // gson.toJson in the same JSON form that the asrOfferDB observer parses back with the
        // TypeToken.
        offerViewModel.getOffersData(
            UserInfoSingleTon.info
        ).observe(
            viewLifecycleOwner
        ) {
            val json = gson.toJson(it)
            ASRLoger.writeLine(Log.INFO, "SUCCESS-Offer-Result--", json)
            // Previous stored offers are cleared before the new JSON is inserted.
            offerDBViewModel.deleteOfferInfo()
            offerDBViewModel.insertOffer(OfferDB(json))
            // The pager is rebuilt straight from the network list without waiting for the database
            // round trip.
            updateUiForOffer(offers = it)
        }

        // The shop area opens the bottom sheet whose callbacks come back to openBuyPointsFragment
        // and openBuyVoucherFragment.
        binding.shoprellayout.isClickable = true
        binding.shoprellayout.setOnClickListener {
            shopButtonClick()
        }
        binding.textClick.setOnClickListener {
            openSearchBookingFragment()
        }
        // The indicator is captured once in a local value for the page listener below.
        val indicatorContainer = binding.indicatorContainer
        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(
                state: Int
            ) {
            }

            // Only page selection updates the dots; scroll-state and scroll-offset callbacks are
            // left empty.
            override fun onPageSelected(position: Int) {
                ASRLoger.writeLine(Log.INFO, "", "position ==$position")
                val adapter = binding.container.adapter
                // The dot count comes from the current adapter, or 0 when no adapter has been set
                // yet.
                indicatorContainer.setDots(adapter?.count ?: 0, position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        // decryptFields runs before the profile is read, so userProfile holds the decrypted
        // fields; each non-null emission replaces userProfile and rebinds the header.
        loginDBViewModel.userInfoDB.observe(
            this
        ) {
            if (it != null) {
                it.decryptFields()
                userProfile = it.profile
                bindUiData()
            }
        }
    }

    /**
     * Chooses the guest or member header from userProfile's email and fills name, tier and points;
     * any exception thrown while binding is caught, leaving the views as far as they were set.
     */
    private fun bindUiData() {
        try {
            val email = userProfile.email
            // guest user or member
            if (email.isNullOrEmpty()) {

                handleNameForGuest()
            } else {
                // A member hides the guest layout and shows the logged-in layout.
                binding.guestlayout.visibility = View.GONE
                binding.loggeduserlayout.visibility = View.VISIBLE

                // With no first name the edit icon appears and helloUser keeps its previous text.
                if (!userProfile.firstName.isNullOrEmpty()) {
                    binding.Editicon.visibility = View.GONE
                    binding.helloUser.text =
                        getString(R.string.Book_title) + " " + userProfile.firstName
                } else {
                    binding.Editicon.visibility = View.VISIBLE
                }
                // Tier text and points come from offerViewModel, which the dashboard observer
                // fills; before that they show whatever the view model returns by default.
                binding.tierTv.text = offerViewModel.getTierText(requireContext())
                binding.tierllayout.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.dashboard_tier_background
                    )
                // Points are shown as the number followed by a localized suffix separated by a
                // space.
                binding.asrPoints.text =
                    offerViewModel.getAsrPoints().toString() + " " + getString(R.string.Book_points)
                // This has to come after the tierTv assignment above so that the company representative
                // text replaces the normal tier text.
                if (Utility.isCompanyRepresentative()) {
                    binding.tierTv.text = offerViewModel.getCompanyRepresentativeTierText()
                }
                // The edit screen gets this fragment as its UpdateProfileData, so saving there
                // comes back through onUserDataUpdated.
                binding.Editicon.setOnClickListener {
                    (requireActivity() as MainActivity).replaceFragment(
                        PersonalInformationEditFragment.newInstance(this)
                    )
                }
                // This replaces the untinted background set a few lines above with a tinted one.
                bindTierTextBackground()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Tints the tier background: a company representative gets the representative colour, and
     * everyone else gets the tier colour; MULTIPLY keeps the drawable's shape and shading while
     * colouring it.
     */
    private fun bindTierTextBackground() {
        try {
            // updating the color
            val drawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.dashboard_tier_background
                )
            // The same representative check decides both the tier text in bindUiData and the
            // colour here.
            val isCompanyRepresentative = Utility.isCompanyRepresentative()
            if (isCompanyRepresentative) {
                drawable!!.colorFilter = PorterDuffColorFilter(
                    offerViewModel.getCompanyRepresentativeTierColorCode(
                        requireActivity()
                    ), PorterDuff.Mode.MULTIPLY
                )
            } else {
                drawable!!.colorFilter = PorterDuffColorFilter(
                    offerViewModel.getTierColorCode(
                        requireActivity()
                    ), PorterDuff.Mode.MULTIPLY
                )
            }
            // Any exception, including a missing drawable, is caught and leaves the previous
            // background.
            binding.tierllayout.background = drawable
        } catch (e: Exception) {
        }
    }

    /**
     * The sheet receives this fragment as its IShopBottomSheet listener.
     */
    private fun shopButtonClick() {
        val shopBottomSheetDialog =
            ShopBottomSheetDialog(requireContext(), this)
        shopBottomSheetDialog.showDialog()
    }

    /**
     * Builds the offers pager list; example: a guest with offers [A, B] gets [guest default, A,
     * B]; then for any tier code other than silver, offers whose wholeScreenImage contains the
     * fixed marker string are dropped.
     */
    private fun updateUiForOffer(offers: List<AsrOffer>) {
        // This method is reached from observers owned by the fragment rather than its view.
        // childFragmentManager and getString need an attached fragment.
        if (!isAdded) return
        val asrOffers: MutableList<AsrOffer> = offers.toMutableList()
        // The guest default offer is always placed first.
        if (userProfile.email.isNullOrEmpty()) {
            //add default offer
            asrOffers.add(0, getGuestDefaultOffer())
        }
        var asrOffersList: List<AsrOffer> = asrOffers
        // A null memberTierPoints turns into the string "null" through toString(), which does not
        // match SILVER, so the filtering step runs.
        if (!offerViewModel.memberTierPoints?.tierCode.toString().equals(SILVER, true)) {
            val list: MutableList<AsrOffer> = mutableListOf()
            for (offer in asrOffers) {
                if (!offer.wholeScreenImage.contains("ascott40_silvertierupgrade", true)) {
                    list.add(offer)
                }
            }
            asrOffersList = list
        }
        //setting the dashboard offer count
        offerViewModel.offersCount = asrOffers.size
        // A new pager adapter on childFragmentManager replaces the old one on each call.
        binding.container.adapter =
            MemeberVerticalPagerAdapter(
                childFragmentManager,
                asrOffersList
            )
    }

    /**
     * Picks the localized title key: the language code is uppercased, so "ja" reads name_ja; EN
     * and any unlisted language use name, and a missing key gives null.
     */
    private fun getDefaultOfferTitle(defaultOffer: JsonObject?): String? {
        return when (Utility.getUserPreferenceLanguage().uppercase()) {
            "EN".uppercase() -> {
                defaultOffer?.get("name")?.asString
            }

            "ZH".uppercase() -> {
                defaultOffer?.get("name_zh")?.asString
            }

            "JA".uppercase() -> {
                defaultOffer?.get("name_ja")?.asString
            }

            "KO".uppercase() -> {
                defaultOffer?.get("name_ko")?.asString
            }

            "FR".uppercase() -> {
                defaultOffer?.get("name_fr")?.asString
            }

            else -> {
                defaultOffer?.get("name")?.asString
            }
        }
    }

    /**
     * Same mapping for the subtitle: subTitle, subTitle_zh, subTitle_ja, subTitle_ko or
     * subTitle_fr, with subTitle for EN and any other language.
     */
    private fun getDefaultOfferSubTitle(defaultOffer: JsonObject?): String? {
        return when (Utility.getUserPreferenceLanguage().uppercase()) {
            "EN".uppercase() -> {
                defaultOffer?.get("subTitle")?.asString
            }

            "ZH".uppercase() -> {
                defaultOffer?.get("subTitle_zh")?.asString
            }

            "JA".uppercase() -> {
                defaultOffer?.get("subTitle_ja")?.asString
            }

            "KO".uppercase() -> {
                defaultOffer?.get("subTitle_ko")?.asString
            }

            "FR".uppercase() -> {
                defaultOffer?.get("subTitle_fr")?.asString
            }

            else -> {
                defaultOffer?.get("subTitle")?.asString
            }
        }
    }

    /**
     * Builds the guest offer from the CurrentOfferModel.json asset with localized title and
     * subtitle; when the asset is empty it returns an AsrOffer with only its default values.
     */
    private fun getGuestDefaultOffer(): AsrOffer {
        val asrOffer = AsrOffer();
        val jsonString = AssetsJsonReaderHelper().ReadJSONFromAssets(
            ASRApplication.applicationContext(),
            "CurrentOfferModel.json"
        )
        if (jsonString.isNotEmpty()) {
            val currentOfferModel = gson.fromJson(
                jsonString,
                JsonObject::class.java
            )
            asrOffer.title = getDefaultOfferTitle(currentOfferModel).toString()
            asrOffer.subTitle = getDefaultOfferSubTitle(currentOfferModel).toString()
            asrOffer.wholeScreenImage = ""
            // The GuestLogin user type marks this offer as the guest entry.
            asrOffer.userType = Configurations.LoginType.GuestLogin
        }
        return asrOffer
    }

    /**
     * The transparent status bar and visible bottom navigation are applied on every resume, and
     * onPause restores the non-transparent bar.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).setStatusBarTransparent()
        (requireActivity() as MainActivity).showBottomNavigation()
        // Guest versus member comes from userProfile, but the member greeting here reads the first
        // name from UserInfoSingleTon.
        if (userProfile.email.isNullOrEmpty()) {
            handleNameForGuest()
        } else {
            if (!UserInfoSingleTon.info.profile.firstName.isNullOrEmpty()) {
                binding.Editicon.visibility = View.GONE
                binding.helloUser.text =
                    getString(R.string.Book_title) + " " + UserInfoSingleTon.info.profile.firstName
            } else {
                binding.Editicon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the guest header and hides both the member layout and the tier pill; the back button
     * finishes MainActivity.
     */
    private fun handleNameForGuest() {
        binding.guestlayout.visibility = View.VISIBLE
        binding.loggeduserlayout.visibility = View.GONE
        binding.tierllayout.visibility = View.GONE
        binding.hellothereTV.text = getString(R.string.Book_title)
        binding.backbutton.setOnClickListener { (requireActivity() as MainActivity).finish() }

    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).setStatusBarNonTransparent()
    }

    /**
     * Called by the profile edit screen; the stored user row is deleted and replaced with a gson
     * round-trip copy, which is a separate object holding the same serialized fields.
     */
    override fun onUserDataUpdated(userInfo: UserInfo) {
        ASRLoger.writeLine(Log.INFO, "profile", "userdataupdated")
        loginDBViewModel.deleteUserInfo()
        val userInfoJson = gson.toJson(userInfo)
        val userInfoUpdated = gson.fromJson(userInfoJson, UserInfo::class.java)
        loginDBViewModel.insertUserInfo(userInfoUpdated)
        // This rebinds with the current userProfile right away; the new profile reaches the header
        // when the userInfoDB observer emits.
        bindUiData()
    }


    /**
     * Shows a progress dialog, checks whether points may be bought, and dismisses it on the first
     * result; success with canGoToForm opens the form, errorCode 326 shows the max-points message,
     * and anything else shows the generic error.
     */
    override fun openBuyPointsFragment() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        offerViewModel.getVerifiedPurchasePoints().observe(
            viewLifecycleOwner
        ) { result ->
            AsrProgressIndicator.dialogDismiss()
            if (result != null && result.isSuccess) {
                val response =
                    offerViewModel.getVerifyPointPurchaseResponse(result.responseMessage)
                // selectedPoints is cleared before the form opens, so the form does not start from
                // an earlier choice.
                if (response.canGoToForm()) {
                    //Move to Buy Points Form to input points
                    buyPointViewModel.selectedPoints = null
                    (requireActivity() as MainActivity).replaceFragment(
                        BuyPointsBaseFragment.newInstance("")
                    )
                } else {
                    //SHOW ERROR
                    showBuyPointsErrorDialog(
                        getString(R.string.Unexpected_error_popup_title),
                        getString(R.string.Unexpected_error_popup_message)
                    )
                }
            } else if (result != null && result.errorCode == 326) {
                //SHOW ERROR
                showBuyPointsErrorDialog(
                    getString(R.string.Buy_points_title),
                    getString(R.string.Buy_points_reached_max_points)
                )
            } else {
                showBuyPointsErrorDialog(
                    getString(R.string.Unexpected_error_popup_title),
                    getString(R.string.Unexpected_error_popup_message)
                )
            }
        }
    }

    /**
     * The positive callback is empty, so the dialog's button triggers no further action from here.
     */
    private fun showBuyPointsErrorDialog(title: String, message: String) {
        DialogGenericMessage(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
            }.show()
    }

    /**
     * Opens the voucher browser in place of this fragment.
     */
    override fun openBuyVoucherFragment() {
        (requireActivity() as MainActivity).replaceFragment(
            BrowseVoucherFragment.newInstance("")
        )
    }

    /**
     * Checks run in order: a company representative always gets the restriction dialog, even when
     * the web booking flow is enabled; only then does a config value of exactly true open
     * RWDActivity, and null or false opens the native search.
     */
    private fun openSearchBookingFragment() {
        // Check for company representative booking restriction
        if (UserInfoSingleTon.info.profile.isCompanyRepresentative) {
            DialogGenericMessage(requireActivity())
                .setTitle(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_title))
                .setMessage(getString(R.string.NB_Company_Representative_Booking_Restriction_popup_desc))
                .setButtonMessage(getString(R.string.Go_green_ok))
                .addPositiveCallback {
                    // Do nothing
                }
                .show()
        } else if(AppConfigSingleton.getInstance().config.isRWDEnabled == true){
            moveToRwdPage()
        } else {

            // The journey type is recorded before the search fragment is opened.
            nativeBookingViewModel?.newRelicNBJourneyType = Configurations.NBJourney.BookSearch // nb journeyType: Book Search

            (requireActivity() as MainActivity).replaceFragment(
                NativeBookingSearchDestinationFragment.newInstance(true, false)
            )
        }
    }

    /**
     * Starts RWDActivity with the actionBarLabel extra set to this fragment's name.
     */
    private fun moveToRwdPage() {
        val intent = Intent(activity, RWDActivity::class.java)
        intent.putExtra("actionBarLabel", "BookFragment")
        startActivity(intent)
    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun reloadPropertiesUI() {
        super<INativeBookingSearchListFragment>.reloadPropertiesUI()
    }

    /**
     * The search-list callbacks from here down to updateDestinationAndFilterData have empty bodies
     * in this fragment.
     */
    override fun updateDestinationSelection(
        nativebookingpref: Configurations.NativeBookingSearchDestination,
        selectedDestination: Configurations.NativeBookingSearchDestination,
        displaySelectedDestination: String,
        bookingSearchPropertyLis: BookingSearchPropertyList
    ) {
    }

    override fun updateFilterChangeUi() {
    }

    override fun updateAppliedCodeValues(
        userSelectedCodeType: Configurations.NativeBookingCodeType,
        enteredCodeValue: String?,
        redeemVoucher: RedeemVoucher?,
        errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
    }

    override fun handleNavigationToLinkVoucher(
        codeString: String,
        selectedCode: Configurations.NativeBookingCodeType,
        enteredcodevalue: String?,
        selectedRedeemVoucher: RedeemVoucher?,
        dismissActionSheetAction: () -> Unit,
        errortuple: Pair<Configurations.NativeBookingErrorScreen?, String?>?
    ) {
    }

    override fun updateDestinationAndFilterData(
        nativebookingpref: Configurations.NativeBookingSearchDestination?,
        selectedDestination: String,
        selectedDestinationCode: String
    ) {
    }

    // for city destination list api call
    // not a property, `CITY DESTINATION`
    private fun callFilterApiForCity(
        item: FlashSaleResponse?
    ) {
        // Prepares a city search from a flash sale response: reset, then 1 room, 2 adults and 0
        // children in both the Droid and plain fields, then CityDestination; the city name used
        // later is whatever propertyInfoModel already holds.
        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = true

        // room/adult/children - values should be static
        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2

        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2

        // explicitly setting city destination
        nativeBookingViewModel?.propertyInfoModel?.destinationType =
            Configurations.NativeBookingSearchDestination.CityDestination
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
            Configurations.NativeBookingSearchDestination.CityDestination

        // Dates are day offsets from today; example: startDate 1 and endDate 3 give check-in today
        // + 1 and check-out today + 3.
        nativeBookingViewModel?.checkInDate = LocalDate.now().plusDays(item?.startDate!!.toLong())
        nativeBookingViewModel?.checkoutDate = LocalDate.now().plusDays(item!!.endDate.toLong())

        // The booking search observer is attached before the filter request, so that search
        // response is stored on the view model when it arrives.
        callBookingSearchAPI()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // The progress dialog is dismissed on any emission, and only a non-null filter response
        // goes on to filter processing and the property list request.
        nativeBookingViewModel?.getFilterListResponse(
            nativeBookingViewModel?.propertyInfoModel?.destinationType,
            nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
        )?.observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                nativeBookingViewModel?.processDestinationFilters(it)
                callBookingPropertyListForCity(
                    nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
                )
            }
        }
    }

    /**
     * Sets the flash sale flag and adds the rooms listing on top with this fragment as its
     * callback; addFragment is used, unlike the replaceFragment calls elsewhere.
     */
    private fun goToApartmentScreen() {
        isComingFromBookFragmentFlashSale = true
        (requireActivity() as MainActivity).addFragment(
            NativeBookingRoomsListingFragment.newInstance(
                this,
                true
            )
        )
    }

    // bookingSearchApi call for active property - checkin date and checkout date
    private fun callBookingSearchAPI() {

        // Stores each non-null booking search response and recomputes the maximum number of
        // apartments from it; the observer stays until the view is destroyed.
        nativeBookingViewModel?.bookingSearchList
            ?.observe(viewLifecycleOwner) {
                if (it != null) {
                    nativeBookingViewModel?.bookingSearchListResponse = it
                    nativeBookingViewModel?.apartmentInfoModel?.setMaxNoOfApartment(
                        context = requireActivity(),
                    )
                }
            }
    }

    // for city destination property list api call
    // not a property, `CITY DESTINATION`
    private fun callBookingPropertyListForCity(
        citycode: String = ""
    ) {

        // Requests properties for a city code and, on each emission, stores the response, picks
        // grouped or normal list mode from the destination type, applies filters and adds the
        // property result fragment.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.getBookingPropertyList(
            cityCode = citycode
        )
            ?.observe(
                viewLifecycleOwner
            ) {
                if (it != null) {
                    // Country destinations get a grouped list built by processPropertyList(false);
                    // every other type shows the full property list as the initial filtered list.
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = it

                    // setting up list type in property info
                    if (nativeBookingViewModel?.propertyInfoModel?.destinationType == Configurations.NativeBookingSearchDestination.CountryDestaination) {

                        // setting up list type
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            Configurations.PropertyListType.Grouped

                        // processing grouped list - grouped propertyList (the list will be set inside `groupedPropertyList`)
                        nativeBookingViewModel?.propertyInfoModel?.processPropertyList(false)

                        // grouped list
                        val groupedList =
                            nativeBookingViewModel?.propertyInfoModel?.groupedPropertyList

                        Log.i("Grouped list", groupedList.toString())
                    } else {
                        // setting up list type
                        nativeBookingViewModel?.propertyInfoModel?.displayPropertyListType =
                            Configurations.PropertyListType.Normal

                        // setting propertyList as filteredPropertyList - initially not filtered
                        nativeBookingViewModel?.propertyInfoModel?.apply {
                            filteredPropertyList =
                                nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse?.propertyList!!
                        }
                    }
                } else {
                    // A null response clears the stored property list, and the result fragment is
                    // still opened below.
                    nativeBookingViewModel?.propertyInfoModel?.bookingPropertyListResponse = null
                }

                AsrProgressIndicator.dialogDismiss()

                // Filtering always runs, using the current destination type and the
                // no-room-available flag from the view model.
                nativeBookingViewModel?.let {
                    it.propertyInfoModel?.filterBookingPropertyList(
                        destinationType = it.propertyInfoModel?.destinationType!!,
                        isNoRoomAvailableForSelectedProperty = it.isNoRoomAvailableForSelectedProperty,
                        context = requireActivity()
                    )
                }

                // The flag is set right before the result fragment is added.
                isComingFromBookFragment = true

                // open the fragment
                (requireActivity() as MainActivity).addFragment(
                    NativeBookingPropertyResultFragment.newInstance(
                        false,
                        null,
                        true
                    )
                )
            }
    }

    // for popdestination click
    // not a property `CITY DESTINATION`
    private fun callFilterApiForCity(
        item: City?,
        popularDestination: PopularDestinationResponse?
    ) {
        // Prepares a popular-destination city search: records the journey type, resets, sets
        // occupancy 1 room, 2 adults and 0 children, and marks the search as a city destination.
        nativeBookingViewModel?.newRelicNBJourneyType = Configurations.NBJourney.BookPopularDestinations // nb journeyType: Popular Destinations

        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = true

        // room/adult/children - values should be static
        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2

        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2

        // explicitly setting city destination
        nativeBookingViewModel?.propertyInfoModel?.destinationType =
            Configurations.NativeBookingSearchDestination.CityDestination
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
            Configurations.NativeBookingSearchDestination.CityDestination

        // city name set in propInfo
        nativeBookingViewModel?.propertyInfoModel?.cityName = item?.cityName ?: ""
        nativeBookingViewModel?.selectedDestionationInput =
            item?.cityNameEn ?: ""
        nativeBookingViewModel?.displayDestinationName = item?.cityName ?: ""

        // setting up the item selected details
        val selectedDestination = BookingSearchPropertyList()
        selectedDestination.apply {
            propertyCode = item?.cityNameEn
            propertyName = item?.cityName
        }

        nativeBookingViewModel?.selectedDestination =
            BookingSearchDestination(
                selectedDestination,
                Configurations.NativeBookingSearchDestination.CityDestination
            )

        // storing the checkin and checkout date
        nativeBookingViewModel?.checkInDate = LocalDate.now().plusDays((popularDestination?.startDate ?: 0).toLong())
        nativeBookingViewModel?.checkoutDate = LocalDate.now().plusDays((popularDestination?.endDate ?: 0).toLong())

        // The chain is the same as the flash sale city overload: search observer, progress dialog,
        // filter request, then callBookingPropertyListForCity.
        callBookingSearchAPI()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.getFilterListResponse(
            nativeBookingViewModel?.propertyInfoModel?.destinationType,
            nativeBookingViewModel?.propertyInfoModel?.cityName ?: ""
        )?.observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                nativeBookingViewModel?.processDestinationFilters(it)
                callBookingPropertyListForCity(nativeBookingViewModel?.propertyInfoModel?.cityName ?: "")
            }
        }

    }

    /**
     * position is a header's index in mList: with both lists present, 0 is the flash sale header
     * and 2 is the staycation header; with only staycations, their header sits at 0 and opens tab
     * 0.
     */
    override fun onItemClicked(position: Int) {

        when (position) {
            0 -> {
                MainActivity.selectedTabNumber = 0
                (activity as? MainActivity)?.navigateToDiscoverFragment()
            }
            // Position 2 selects the second Discover tab.
            2 -> {
                MainActivity.selectedTabNumber = 1
                (activity as? MainActivity)?.navigateToDiscoverFragment()
            }
        }

        // Runs for every position; positions other than 0 and 2 copy whatever tab number was
        // already selected.
        nativeBookingViewModel?.setDiscoverFragment = MainActivity.selectedTabNumber
        nativeBookingViewModel?.isFromBookTabCtaClick = true
    }

    /**
     * Starts the property journey first and sets the journey type afterwards; the type is App
     * Exclusive only when flash sales have appeared and position equals 1, where the flash sale
     * row sits in mList.
     */
    override fun onItemClicked(flashSale: FlashSale, position: Int) {

        navigateToNativeBookingJourney(flashSale, flashSaleData)

        // set NewRelicNBJourneyType
        if (isAppExclusivePresent && position == 1) {
            nativeBookingViewModel?.newRelicNBJourneyType = Configurations.NBJourney.BookAppExclusive // nb journeyType: App Exclusive
        }else {
            nativeBookingViewModel?.newRelicNBJourneyType = Configurations.NBJourney.BookStaycation // nb journeyType: Staycation
        }

    }

    // for flashsale,staycation user click comes here
    private fun navigateToNativeBookingJourney(
        selectedItem: FlashSale,
        flashSaleData: FlashSaleResponse
    ) {
        // Prepares a single-property search for the tapped item, with fixed occupancy, cleared
        // filters and sorting reset to TotalStay, then starts the apartment request.
        nativeBookingViewModel?.resetDataOnDestinationChange()
        nativeBookingViewModel?.isDefaultDatesChanged = true

        // room/adult/children - values should be static
        nativeBookingViewModel?.selectedNoOfChildrenDroid = 0
        nativeBookingViewModel?.selectedNoOfRoomsDroid = 1
        nativeBookingViewModel?.selectedNoOfAdultsDroid = 2

        nativeBookingViewModel?.selectedNoOfChildren = 0
        nativeBookingViewModel?.selectedNoOfRooms = 1
        nativeBookingViewModel?.selectedNoOfAdults = 2

        // explicitly setting property destination
        nativeBookingViewModel?.propertyInfoModel?.destinationType =
            Configurations.NativeBookingSearchDestination.PropertyDestination
        nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType =
            Configurations.NativeBookingSearchDestination.PropertyDestination

        // The tapped property's name becomes the displayed destination.
        nativeBookingViewModel?.displayDestinationName = selectedItem.propertyName

        // clearing up the filter object
        nativeBookingViewModel?.apartmentInfoModel?.selectedBeforeApplyFilters?.clear()
        // clearing up the filter object
        nativeBookingViewModel?.apartmentInfoModel?.selectedFilters?.clear()
        // property-filter
        if (nativeBookingViewModel?.propertyInfoModel != null && nativeBookingViewModel?.propertyInfoModel!!.selectedFilters != null && nativeBookingViewModel?.propertyInfoModel!!.selectedFilters!!.isEmpty()) {
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = ArrayList()
        }

        // room-filter
        if (nativeBookingViewModel?.apartmentInfoModel != null && nativeBookingViewModel?.apartmentInfoModel!!.selectedFilters != null && nativeBookingViewModel?.apartmentInfoModel!!.selectedFilters!!.isEmpty()) {
            // The apartment filters were cleared just above, so whenever the apartment model and
            // its filter list exist this condition holds and the filtered property list is
            // emptied.
            nativeBookingViewModel?.propertyInfoModel?.filteredPropertyList = ArrayList()
        }

        // property-sort
        nativeBookingViewModel?.propertyInfoModel?.selectedSortOption = null
        nativeBookingViewModel?.propertyInfoModel?.selectedSortCodePosition = null
        nativeBookingViewModel?.propertyInfoModel?.selectedStayCodePosition = 0
        nativeBookingViewModel?.propertyInfoModel?.selectedStaySortOption =
            Configurations.PropertyListSortingOptions.TotalStay

        // apartment-sort
        nativeBookingViewModel?.apartmentInfoModel?.selectedSortOptionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedSortCodePositionForRooms = null
        nativeBookingViewModel?.apartmentInfoModel?.selectedStayCodePositionForRooms = 0
        nativeBookingViewModel?.apartmentInfoModel?.selectedStaySortOptionForRooms =
            Configurations.PropertyListSortingOptions.TotalStay

        // setting up the item selected details
        val selectedDestination = BookingSearchPropertyList()
        // minLengthOfStay is copied from the item along with its code and name.
        selectedDestination.apply {
            propertyCode = selectedItem.propertyCode
            propertyName = selectedItem.propertyName
            minLengthOfStay = selectedItem.minLengthOfStay
        }

        nativeBookingViewModel?.selectedDestination =
            BookingSearchDestination(
                selectedDestination,
                Configurations.NativeBookingSearchDestination.PropertyDestination
            )

        // storing the checkin and checkout date
        nativeBookingViewModel?.checkInDate = LocalDate.now().plusDays(flashSaleData.startDate.toLong())
        nativeBookingViewModel?.checkoutDate = LocalDate.now().plusDays(flashSaleData.endDate.toLong())

        callBookingSearchAPI()
        // The apartment request reads the property code from the selectedDestination set above, so
        // that assignment must come first.
        callApartmentApi(flashSaleData)
    }

    /**
     * At a time for only One Property APARTMENT api will be called
     **/
    private fun callApartmentApi(
        item: FlashSaleResponse
    ) {
        // Fetches apartments for the selected property code; the progress dialog is dismissed on
        // any emission, and only a non-null result for a property destination is processed.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        nativeBookingViewModel?.getApartmentList(
            context = requireContext(),
            propertyCode = nativeBookingViewModel?.selectedDestination?.bookingSearchPropertyList?.propertyCode.toString()
        )?.observe(viewLifecycleOwner) {

            AsrProgressIndicator.dialogDismiss()

            // apartmentlist result arrived
            if (it != null) {
                // handling property destination list api
                if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType == Configurations.NativeBookingSearchDestination.PropertyDestination) {
                    // saving response in apartment info
                    nativeBookingViewModel?.apartmentInfoModel?.bookingSearchResultResponse = it

                    // getting error message, if any
                    val errorMessage = nativeBookingViewModel?.processPropertyList(context = requireContext())

                    if (errorMessage.isNullOrEmpty()) {
                        if (nativeBookingViewModel?.propertyInfoModel?.selectedDestinationType ==
                            Configurations.NativeBookingSearchDestination.PropertyDestination
                        ) {
                            // filter condition
                            if (!nativeBookingViewModel?.apartmentInfoModel?.selectedFilters.isNullOrEmpty()) {
                                nativeBookingViewModel?.apartmentInfoModel?.filterApartmentList()
                            }
                            goToApartmentScreen()
                        } else {
                            // This branch passes the response along for the city search path.
                            callFilterApiForCity(
                                item
                            )
                        }
                    }
                }
            }
        }
    }

}
