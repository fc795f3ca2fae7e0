/*
 * Shows a pager of Discover tabs (flash sales, staycations, popular destinations) whose set of
 * pages depends on a flash-sale and staycation response loaded through an activity-scoped view
 * model. onViewCreated starts the load and observes it; a Success that arrives before any tab has
 * been set, or any Error, runs initFragments, which builds the adapter, links the tabs to the
 * pager and picks the starting tab from static state on MainActivity. switchToTab posts the page
 * change and marks the pages as set, so later Success emissions do not rebuild them.
 */
package com.norrotor.asr.views.fragments.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationViewPagerAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.flashsales.FlashSaleResponse
import com.norrotor.asr.business.flashsales.FlashSaleViewModel
import com.norrotor.asr.databinding.FragmentDiscoverBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.discover.flashsales.FlashSalesFragment
import com.norrotor.asr.views.fragments.discover.populardestinations.PopularDestinationsFragment
import com.norrotor.asr.views.fragments.discover.staycations.StaycationsFragment

class DiscoverFragment : ASRBaseFragment() {
    private lateinit var adapter: ReservationViewPagerAdapter
    /**
     * Scoped to the activity, so the same instance and its loaded state are shared with other
     * fragments of that activity.
     */
    private val viewModel: FlashSaleViewModel by activityViewModels()
    private var nativeBookingViewModel: NativeBookingViewModel? = null
    /**
     * Reset in onViewCreated and set to true only inside the callback posted by switchToTab.
     */
    private var isFragmentSet: Boolean = false
    private lateinit var binding: FragmentDiscoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base onCreate runs.
        this.screenName = DiscoverFragment::class.simpleName
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nativeBookingViewModel = ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        isFragmentSet = false

        viewModel.getFlashSalesStayCations()
        // Both branches attach the observer; only the else branch also sets the flag to true.
        if (MainActivity.isComingFromBookFragment) observeFlashSaleStaycation() else {
            MainActivity.isComingFromBookFragment = true
            observeFlashSaleStaycation()
        }

    }

    private fun observeFlashSaleStaycation() {
        viewModel.flashSalesAndStayCations.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ApiState.Loading -> binding.progressBarDiscover.visibility = View.VISIBLE
                is ApiState.Success -> {
                    binding.progressBarDiscover.visibility = View.GONE
                    // A Success that arrives after a tab switch has run is ignored, so the pages
                    // are not built twice for the same view.
                    if (!isFragmentSet) {
                        initFragments(viewState.data)
                    }
                }
                is ApiState.Error -> {
                    binding.progressBarDiscover.visibility = View.GONE
                    // Error builds the tabs without checking the flag; with null data only the
                    // popular destinations tab is added.
                    initFragments(viewState.data)
                }

            }

        }
    }


    private fun initFragments(flashSaleStaycationData: FlashSaleResponse?) {
        // A new adapter is made on each call and replaces the pager's previous one.
        adapter = ReservationViewPagerAdapter(this@DiscoverFragment.activity)

        // Flash sale is dependent on API response
        flashSaleStaycationData?.let {
            if (!it.flashSale.isNullOrEmpty())
                adapter.addFragment(FlashSalesFragment.newInstance(), getString(R.string.flash_sales))
        }

        // StayCation is dependent on API response
        flashSaleStaycationData?.let {
            if (!it.stayCation.isNullOrEmpty())
                adapter.addFragment(StaycationsFragment.newInstance(), getString(R.string.staycations))
        }

        // Popular destinations are always added
        adapter.addFragment(PopularDestinationsFragment.newInstance(), getString(R.string.popular_destinations))

        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        binding.discoverViewPager?.isUserInputEnabled = false
        // Keeps every page (one to three of them) alive offscreen.
        binding.discoverViewPager?.offscreenPageLimit = adapter.itemCount
        binding.discoverViewPager?.adapter = adapter
        TabLayoutMediator(binding.discoverTabLayout, binding.discoverViewPager) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }.attach()

        // A deep link is checked after this, so it overrides a tab chosen from the book-tab click.
        if (nativeBookingViewModel?.isFromBookTabCtaClick == true) {
            MainActivity.selectedTabNumber = nativeBookingViewModel?.setDiscoverFragment ?: 0
        }

        // Handling Discover deep link
        if (MainActivity.isDiscoverTabFromDeepLink) {
            MainActivity.selectedTabNumber = MainActivity.discoverTabFromDeepLink
        }

        // 0, 1 and other values select flash sales, staycations and popular destinations; the
        // page is looked up among the tabs that were added.
        if (MainActivity.selectedTabNumber == 0) {
            switchToTab(getString(R.string.flash_sales))
        } else if (MainActivity.selectedTabNumber == 1) {
            switchToTab(getString(R.string.staycations))
        } else {
            switchToTab(getString(R.string.popular_destinations))
        }

    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
    }

    private fun switchToTab(title: String) {
        // Looks the page up by title and falls back to 0. For example, selectedTabNumber 1 with no
        // staycations gives tabs [flash sales, popular destinations], finds no match and shows
        // position 0.
        val position = (0 until adapter.itemCount).firstOrNull { adapter.getTabTitle(it) == title } ?: 0
        // Runs later from the view's message queue, after the adapter and mediator are attached;
        // if there is no view, nothing runs and isFragmentSet stays false.
        view?.post {
            isFragmentSet = true
            binding.discoverViewPager?.setCurrentItem(position)
        }
    }

    /**
     * Lets other code pick a tab by title; if that tab was not added, the first page is shown.
     */
    fun switchToFlashSale() = switchToTab(getString(R.string.flash_sales))

    fun switchToStaycation() = switchToTab(getString(R.string.staycations))

    fun switchToPopularDestination() = switchToTab(getString(R.string.popular_destinations))

}
