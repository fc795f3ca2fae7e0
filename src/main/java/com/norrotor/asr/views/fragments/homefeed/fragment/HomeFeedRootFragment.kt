/*
 * Hosts the social wall home screen: a two-page pager of all posts and my activity, with custom
 * tabs, a top bar with back and profile actions, and the bottom navigation hidden while the screen
 * is resumed. onCreateView only inflates the binding. onActivityCreated then gets the view model,
 * initializes ImageService with the activity and builds the pages, so the binding must already
 * exist at that point. This fragment is passed to the my-activity page as its ITabUpdateListener,
 * and onBlueDotUpdate shows or hides a dot icon on that page's tab.
 */
package com.norrotor.asr.views.fragments.homefeed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayoutMediator
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationViewPagerAdapter
import com.norrotor.asr.databinding.HomeFeedRootFragmentBinding
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.utils.ImageService
import com.norrotor.asr.views.fragments.homefeed.viewmodel.HomeFeedRootViewModel

class HomeFeedRootFragment : ASRBaseFragment(), ITabUpdateListener {
    private var viewModel: HomeFeedRootViewModel? = null
    private var binding: HomeFeedRootFragmentBinding? = null
    /**
     * Built in initFragments before the pager is configured, because the offscreen limit and the
     * tab titles both read from it.
     */
    private lateinit var adapter: ReservationViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = HomeFeedRootFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeFeedRootViewModel::class.java)
        ImageService.initialize(requireActivity())
        initFragments()


    }

    private fun initFragments() {
        adapter = ReservationViewPagerAdapter(activity)
        adapter.addFragment(HomeFeedAllPostsFragment.newInstance(ALLFEED), getString(R.string.Social_wall_all_posts))
        // Page order fixes the tab positions: 0 is all posts and 1 is my activity, which
        // listenerUpdateTabIcon looks up by index.
        adapter.addFragment(MyActivityFragment.newInstance(this), getString(R.string.Social_wall_my_activity))


        binding?.apply {
            // Swiping is off, so only tab taps change the page. The offscreen limit equals the
            // page count (2 here), which keeps both page fragments alive across switches.
            viewpager.isUserInputEnabled = false
            viewpager.offscreenPageLimit = adapter.itemCount
            viewpager.adapter = adapter

            val tabLayoutMediator = TabLayoutMediator(tabs, viewpager) { tab, position ->
                val inflater = LayoutInflater.from(requireActivity())
                // Each tab gets the custom layout. Its title comes from the adapter, and
                // listenerUpdateTabIcon later toggles its dot image.
                val customTab = inflater.inflate(R.layout.home_feed_custom_tab, null)
                val tabTextView = customTab.findViewById<TextView>(R.id.tab)
                tabTextView?.text = adapter.getTabTitle(position)
                tab.customView = customTab
            }
            tabLayoutMediator.attach()

            topbar.titleText.text = getString(R.string.Social_wall_home_title)

            topbar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }

            topbar.profileImage.setOnClickListener {
                (requireActivity() as MainActivity).addFragment(SocialUserProfileFragment())
            }
        }

    }

    private fun listenerUpdateTabIcon(isBlueDotOnMyActivity: Boolean) {
        try {
            // If the mediator has not attached yet, the tab or its custom view is null and the
            // call does nothing. Any exception is swallowed.
            val tabAt = binding?.tabs?.getTabAt(1)
            if (tabAt != null && tabAt.customView != null) {
                tabAt.customView?.findViewById<ImageView>(R.id.imageView)?.apply {
                    visibility = if (isBlueDotOnMyActivity) View.VISIBLE else View.GONE
                }
            }
        } catch (e: Exception) {
            //ignore
        }
    }

    /**
     * Restores the bottom navigation when leaving this screen
     * */
    override fun onStop() {
        // Undoes the hide done in onResume, so other screens get the bottom navigation back.
        showBottomNavigation()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        hideBottomNavigation()
    }

    private fun hideBottomNavigation() {
        if (requireActivity() is MainActivity)
            (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun showBottomNavigation() {
        if (requireActivity() is MainActivity)
            (requireActivity() as MainActivity).showBottomNavigation()
    }

    override fun onBlueDotUpdate(isBlueDot: Boolean) {
        listenerUpdateTabIcon(isBlueDot)
    }

    companion object {
        private const val YOURACTIVITY = "You"
        private const val ALLFEED = "All"

        fun newInstance() = HomeFeedRootFragment()
    }


}
