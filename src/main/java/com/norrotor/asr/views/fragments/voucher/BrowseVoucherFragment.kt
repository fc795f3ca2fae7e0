/*
 * Shows a browsable, paged list of vouchers. The list is filtered by category tags, a sort choice
 * and either a city/country selection or a free-text "see all" query. BrowseVoucherViewModel first
 * supplies metadata (categories, countries, cities, properties); that builds the tag chips, and
 * then the first page of results is requested. Scrolling to the end requests the next window of
 * PAGE_SIZE items and appends it. Every filter change (tag tap, sort dialog, search result, reset)
 * goes through loadVouchersByFilters, which starts again from page one. listOfSortingFilters must
 * be filled by getFilterSortingData before any search runs, because getSortBySelection reads it.
 */
package com.norrotor.asr.views.fragments.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.BrowseVoucherAdapter
import com.norrotor.asr.adapters.VoucherFilterTagAdapter
import com.norrotor.asr.business.buyVoucher.BrowseVoucherViewModel
import com.norrotor.asr.business.buyVoucher.Countries
import com.norrotor.asr.business.buyVoucher.FilterCategory
import com.norrotor.asr.business.buyVoucher.Properties
import com.norrotor.asr.business.buyVoucher.SearchItem
import com.norrotor.asr.business.buyVoucher.TagCategory
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.databinding.FragmentBrowseVouchersBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogBuyVoucherSorting
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Also serves as the row click listener for BrowseVoucherAdapter, opening the detail screen for
 * the tapped voucher.
 */
class BrowseVoucherFragment : ASRBaseFragment(), BrowseVoucherAdapter.OnItemClickListener {
    private lateinit var binding: FragmentBrowseVouchersBinding
    /**
     * Caches the root view so a return from the back stack reuses the same binding, and initViews
     * (listeners, observers, first load) runs only once per fragment instance.
     */
    private var mView: View? = null
    /**
     * Index 0 is always the default tag with an empty key, added first by both
     * createListOfTagCategories and createDefaultTagCategory.
     */
    private var listOfTagCategory = ArrayList<TagCategory>()
    private lateinit var adapter: VoucherFilterTagAdapter
    private var isFromAccountScreen = false
    private lateinit var listOfSortingFilters: List<FilterCategory>
    private lateinit var viewModel: BrowseVoucherViewModel
    private lateinit var voucherAdapter: BrowseVoucherAdapter
    private var listOfCountries: ArrayList<Countries> = ArrayList()
    private var listOfProperties: ArrayList<Properties> = ArrayList()
    private var listOfCities: ArrayList<String> = ArrayList()
    /**
     * Total reported by the server; pagination stops once endNumber reaches it.
     */
    private var totalNumberOfVouchers = 0
    /**
     * startNumber and endNumber form an inclusive window: 1..10 first, then 11..20, and so on.
     */
    private var startNumber: Int = 1
    private var endNumber: Int = PAGE_SIZE
    /**
     * Holds the free-text query. It is mutually exclusive with selectedSearchSelection: the result
     * listener and resetSelectionFilters always clear one when setting the other.
     */
    private var seeAllResultText: String = ""
    private var selectedSearchSelection: SearchItem? = null
    private var similarCategory: String = ""
    /**
     * Stops the scroll listener from requesting the same next page again while a request is still
     * in flight.
     */
    private var isVouchersLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = BrowseVoucherFragment::class.java.simpleName
        super.onCreate(savedInstanceState)
        // Reads the values written by newInstance.
        arguments?.let { args ->
            if (args.containsKey(SIMILAR_CATEGORY)) {
                similarCategory = args.getString(SIMILAR_CATEGORY).toString()
            }
            if (args.containsKey(IS_FROM_ACCOUNT)) {
                isFromAccountScreen = args.getBoolean(IS_FROM_ACCOUNT)
            }
        }
        // Set the results listener to recieve result
        setFragmentResultListener(VoucherSearchSelectionFragment.SELECTION_REQUEST_KEY) { _, bundle ->

            // There are two cases here Either user is selecting Go To Results option or city/country
            if (bundle.containsKey(VoucherSearchSelectionFragment.SEE_ALL_RESULT)) //Go to all results
            {
                // Clearing the city/country choice makes the search use only the typed text.
                seeAllResultText = bundle.getString(VoucherSearchSelectionFragment.SEE_ALL_RESULT).toString()
                selectedSearchSelection = null
            } else if (bundle.containsKey(VoucherSearchSelectionFragment.SELECTED_CITY_COUNTRY)) //City or Country
            {
                selectedSearchSelection =
                    bundle.getSerializable(VoucherSearchSelectionFragment.SELECTED_CITY_COUNTRY) as SearchItem
                seeAllResultText = ""
            }

            // Runs whenever the search screen posts a result, and reloads from page one with the
            // new selection.
            loadVouchersByFilters()

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // On a second onCreateView call, the existing binding is returned without being inflated
        // again.
        if (mView == null) {
            binding = FragmentBrowseVouchersBinding.inflate(inflater, container, false)
            mView = binding.root

            initViews()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done on every view creation, so the cart badge observer is tied to the current view
        // lifecycle.
        setToolbarDetails()

    }

    private fun initViews() {

        binding.toolbarTopBar.imageView1.setOnClickListener { (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed() }
        // initialize the view model
        viewModel = ViewModelProvider(this)[BrowseVoucherViewModel::class.java]

        //setup recyclerView adapter
        voucherAdapter = BrowseVoucherAdapter(this)
        binding.recyclerView.adapter = voucherAdapter

        //load data
        loadVoucherMetadata()
        // The scroll listener depends on the pagination fields above and on totalNumberOfVouchers,
        // which is set by each load.
        initializePagination()

        binding.refreshicon.setOnClickListener {
            // Asks for confirmation first; only the positive button calls resetSelectionFilters.
            DialogPositiveNegative(requireActivity())
                .setTitle(getString(R.string.Buy_vouchers_clear_filter))
                .setMessage(getString(R.string.Buy_vouchers_clear_filter_desc))
                .setPositiveButtonText(getString(R.string.Buy_vouchers_yes))
                .setNegativeButtonText(getString(R.string.Buy_vouchers_cancel))
                .addPositiveCallback { resetSelectionFilters() }
                .addNegativeCallback { }
                .show()
        }
        // Must run before any search: LiveData observers fire only once the view is started, which
        // comes after this call.
        getFilterSortingData()
        binding.filtericon.setOnClickListener {
            // The dialog gets the same FilterCategory objects, so selection changes made by
            // updateSelectedFilterList are reflected the next time it opens.
            DialogBuyVoucherSorting(requireActivity(), listOfSortingFilters)
                .filterSelectionCallback {
                    updateBadgeIconOfFilter(it)
                    updateSelectedFilterList(it)
                    loadVouchersByFilters()
                }
                .show()
        }
        // The country, property and city lists stay empty until metadata arrives. The current
        // selection and text are passed so the search screen can prefill them.
        binding.searchText.setOnClickListener {

            (requireActivity() as MainActivity).replaceFragment(
                VoucherSearchSelectionFragment.newInstance(
                    listOfCountries,
                    listOfProperties,
                    listOfCities,
                    selectedSearchSelection,
                    seeAllResultText
                )
            )
        }

        binding.toolbarTopBar.cartIconRellayout.setOnClickListener {
            (requireActivity() as MainActivity).replaceFragment(
                BuyVoucherSummaryFragment.newInstance()
            )
        }
    }

    /**
     * The badge marks any sort other than the first (featured). A category not in the list gives
     * index -1 and also shows the badge.
     */
    private fun updateBadgeIconOfFilter(category: FilterCategory) {
        val index = listOfSortingFilters.indexOf(category)

        if (index == 0)
            binding.imageViewNotify.visibility = View.GONE
        else
            binding.imageViewNotify.visibility = View.VISIBLE

    }

    private fun setToolbarDetails() {

        binding.toolbarTopBar.titleText.text = getString(R.string.Buy_vouchers_browse_vouchers)
        // Example: three cart vouchers show the count "3" and make the cart icon clickable.
        viewModel.getVoucherFromCartDB(requireActivity())
            .observe(viewLifecycleOwner) { list: List<Voucher> ->
                if (list.isEmpty()) {
                    binding.toolbarTopBar.cartcount.visibility = View.GONE
                } else {
                    binding.toolbarTopBar.cartIconRellayout.isClickable = true
                    binding.toolbarTopBar.cartIconRellayout.isFocusable = true
                    binding.toolbarTopBar.cartcount.visibility = View.VISIBLE
                    binding.toolbarTopBar.cartcount.text = list.size.toString()
                }
            }
    }

    /**
     * Requests the next page when the last item is fully visible. Example: with 25 total, windows
     * go 1..10, 11..20, 21..30. After that, 30 < 25 fails and loading stops.
     */
    private fun initializePagination() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                val total = binding.recyclerView.adapter?.itemCount ?: 0
                // itemCount - 1 is the index of the last loaded row; reaching it means the user
                // has scrolled to the bottom.
                if (lastVisibleItemPosition >= total - 1) {
                    if (endNumber < totalNumberOfVouchers && !isVouchersLoading) {
                        startNumber = endNumber + 1
                        endNumber += PAGE_SIZE
                        loadMoreVouchersByFilters()
                    }
                }
            }
        })
    }

    private fun resetPagination() {
        startNumber = 1
        endNumber = PAGE_SIZE
        // Empties the list so the new first page replaces old results instead of being appended.
        voucherAdapter.resetData()
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as MainActivity).hideBottomNavigation()

        // Restores the search label when the cached view comes back from the search screen.
        if (selectedSearchSelection != null) {
            binding.searchText.text = selectedSearchSelection?.displayItemName ?: ""
        } else if (seeAllResultText.isNotEmpty()) {//corner cases seeAllResultText
            binding.searchText.text = seeAllResultText
        }
    }

    /**
     * Called from the metadata observer, because the tags exist only after metadata (or its
     * absence) has been handled.
     */
    private fun setTagRecyclerView() {
        // Don't do the recyclerView binding until voucher metadata is fetched

        // preselect the tag passed in as similar category
        if (similarCategory.isEmpty()) {
            loadVouchersByFilters()
        } else {
            // Only the tag whose key matches similarCategory stays selected. If no key matches,
            // every tag, including the default, ends up unselected.
            listOfTagCategory.forEach { category ->
                category.isSelected = category.tagKey == similarCategory
            }
            loadVouchersByFilters()
        }

        // The callback swaps in the adapter's updated list. If the user deselects every tag, the
        // default first tag is selected again before reloading.
        adapter = VoucherFilterTagAdapter(listOfTagCategory) { tagsCategoryList ->
            listOfTagCategory = tagsCategoryList
            val filteredList = listOfTagCategory.filter { category -> category.isSelected }
            if (filteredList.isEmpty()) {
                listOfTagCategory[0].isSelected = true // default to the first tag
                adapter.updateDataSet(listOfTagCategory)
            }
            loadVouchersByFilters()
        }
        binding.tagsRecyclerView.adapter = adapter
    }

    /**
     * Keeps only the four known category keys, sorted, after the default tag. Example:
     * ["rate","cash","other"] sorts to ["cash","other","rate"] and yields the tags "", cash and
     * rate.
     */
    private fun createListOfTagCategories(listOfCategories: ArrayList<String>) {
        // sort list in alphabetical order
        listOfCategories.sort()

        listOfTagCategory.add(TagCategory("", true))
        for (category in listOfCategories) {
            when (category) {
                "package" -> {
                    listOfTagCategory.add(TagCategory(category, false))
                }

                "free-stay" -> {
                    listOfTagCategory.add(TagCategory(category, false))
                }

                "cash" -> {
                    listOfTagCategory.add(TagCategory(category, false))
                }

                "rate" -> {
                    listOfTagCategory.add(TagCategory(category, false))
                }
            }
        }
    }

    /**
     * Used when metadata is null, so the tag list still has its default entry at index 0.
     */
    private fun createDefaultTagCategory() {
        listOfTagCategory.add(TagCategory("", true))
    }

    private fun loadVoucherMetadata() {
        // The indicator is dismissed on both branches of the observer below.
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)
        // The country, city and property lists are assigned only when non-null metadata arrives.
        // Until then the search click passes them empty.
        viewModel.getVoucherMetaData().observe(viewLifecycleOwner) { metaData ->
            metaData?.let {
                AsrProgressIndicator.dialogDismiss()
                createListOfTagCategories(it.categories)
                listOfCountries = it.countries
                listOfCities = it.cities
                listOfProperties = it.properties

            } ?: run {
                AsrProgressIndicator.dialogDismiss()
                createDefaultTagCategory()
            }
            // Runs on both branches, so vouchers load even when metadata is missing.
            setTagRecyclerView()
        }
    }


    /**
     * Starts a fresh search at window 1..PAGE_SIZE, using the current tags, sort code and search
     * state.
     */
    private fun loadVouchersByFilters() {
        resetPagination()
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)
        isVouchersLoading = true
        viewModel.searchVoucherWithFilters(
            listOfTagCategory,
            getSortBySelection(),
            selectedSearchSelection,
            startNumber,
            endNumber,
            seeAllResultText
        ).observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            isVouchersLoading = false
            response?.let {
                // The total is refreshed on every response, and the scroll listener compares
                // against it.
                totalNumberOfVouchers = it.totalNumber!!
                setVoucherRecyclerView(it.voucher)
            }
        }
    }

    /**
     * Uses the window already advanced by the scroll listener and appends results without touching
     * the empty-state layout.
     */
    private fun loadMoreVouchersByFilters() {
        AsrProgressIndicator.showProgressIndicator(requireContext(),false)
        isVouchersLoading = true
        viewModel.searchVoucherWithFilters(
            listOfTagCategory,
            getSortBySelection(),
            selectedSearchSelection,
            startNumber,
            endNumber,
            seeAllResultText
        ).observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            isVouchersLoading = false
            response?.let {
                totalNumberOfVouchers = it.totalNumber!!
                if (it.voucher.isNotEmpty()) {
                    voucherAdapter.addMoreData(it.voucher)
                }
            }
        }
    }

    /**
     * An empty first page shows the "no match" layout; otherwise results replace the adapter
     * contents.
     */
    private fun setVoucherRecyclerView(listOfVoucher: ArrayList<Voucher>) {
        if (listOfVoucher.isEmpty()) {
            binding.nodataLayout.visibility = View.VISIBLE
            binding.noDataTitle.text =
                getString(R.string.Buy_vouchers_no_vouchers_match_your_search)
            binding.noDataMessage.text =
                getString(R.string.Buy_vouchers_search_again_using_other_keyword)
        } else {
            binding.nodataLayout.visibility = View.GONE
            voucherAdapter.setData(listOfVoucher)
        }
    }

    /**
     * The second argument of each FilterCategory is the sort code sent with searches. Featured, at
     * index 0, starts selected.
     */
    private fun getFilterSortingData(): List<FilterCategory> {
        val featured = requireActivity().resources.getString(R.string.Buy_vouchers_featured)
        val latest = requireActivity().resources.getString(R.string.Buy_vouchers_latest)
        val expiringsoon =
            requireActivity().resources.getString(R.string.Buy_vouchers_expiring_soon)
        val priceLowToHigh =
            requireActivity().resources.getString(R.string.Buy_vouchers_price_low_to_high)
        val priceHighToLow =
            requireActivity().resources.getString(R.string.Buy_vouchers_price_high_to_low)
        val nameAtoZ = requireActivity().resources.getString(R.string.Buy_vouchers_name_a_to_z)
        val nameZtoA = requireActivity().resources.getString(R.string.Buy_vouchers_name_z_to_a)

        listOfSortingFilters = mutableListOf(
            FilterCategory(featured, "featured", true),
            FilterCategory(latest, "latest", false),
            FilterCategory(expiringsoon, "expiring", false),
            FilterCategory(priceLowToHigh, "pricelowtohigh", false),
            FilterCategory(priceHighToLow, "pricehightolow", false),
            FilterCategory(nameAtoZ, "nameasc", false),
            FilterCategory(nameZtoA, "namedesc", false)
        )
        return listOfSortingFilters
    }

    /**
     * Matches by code, so exactly one entry stays selected even if the dialog passes a different
     * instance.
     */
    private fun updateSelectedFilterList(filterCategory: FilterCategory) {

        // Update all the options to be unselected first
        for (item in listOfSortingFilters) {
            item.isSelected = false
        }

        // Select the item
        listOfSortingFilters.firstOrNull { it.code == filterCategory.code }?.isSelected =
            true

    }

    private fun getSortBySelection(): String {
        // Relies on exactly one entry being selected, which updateSelectedFilterList and
        // resetSelectionFilters both maintain.
        return listOfSortingFilters.firstOrNull { filterCategory -> filterCategory.isSelected }!!.code
    }

    /**
     * Restores the defaults (empty-key tag, featured sort, no search) and reloads from page one.
     */
    private fun resetSelectionFilters() {

        //disable current selected tag
        for (category in listOfTagCategory) {
            category.isSelected = category.tagKey == ""
        }

        // clear filter selection
        listOfSortingFilters.forEachIndexed { index, filterCategory ->
            filterCategory.isSelected = index == 0
        }

        // Passes the featured entry (index 0), which hides the badge.
        updateBadgeIconOfFilter(listOfSortingFilters[0])

        // update adapter data set
        if (::adapter.isInitialized) {
            adapter.updateDataSet(listOfTagCategory)
        }

        // Clear search
        selectedSearchSelection = null
        seeAllResultText = ""
        binding.searchText.text = getString(R.string.Buy_vouchers_input_keyword)

        // reload vouchers
        loadVouchersByFilters()
    }

    // On item Click of browse vouchers
    override fun onItemClick(voucher: Voucher, position: Int) {
        (requireActivity() as MainActivity).replaceFragment(
            BuyVoucherDetailFragment.newInstance(voucher)
        )
    }

    companion object {
        const val SIMILAR_CATEGORY = "similar_category"
        const val IS_FROM_ACCOUNT = "is_from_account"
        /**
         * Number of vouchers per request; it is also the size of each pagination step.
         */
        const val PAGE_SIZE: Int = 10

        /**
         * similarCategory preselects a tag key. isFromAccountPage is stored as
         * isFromAccountScreen.
         */
        @JvmStatic
        fun newInstance(similarCategory: String, isFromAccountPage: Boolean = false) =
            BrowseVoucherFragment().apply {
                arguments = Bundle().apply {
                    putString(SIMILAR_CATEGORY, similarCategory)
                    putBoolean(IS_FROM_ACCOUNT, isFromAccountPage)
                }
            }
    }
}
