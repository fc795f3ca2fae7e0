/*
 * Shows a two-tab screen for retrieving reservations, with one page that searches by name and one
 * that searches by reservation, both hosted in a ViewPager2 through ReservationViewPagerAdapter.
 * onCreate records the screen name, inflates the binding, sets the title and back action, and then
 * builds the pages. TabLayoutMediator labels each tab with the adapter's title for that position.
 * On every resume the window is made edge-to-edge, and the root view is inset by margins taken
 * from the system bars.
 */
package com.norrotor.asr.views.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayoutMediator
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationViewPagerAdapter
import com.norrotor.asr.databinding.RetrieveReservationActivityLayoutBinding
import com.norrotor.asr.views.fragments.reservation.RetrieveSearchByFragment
import com.norrotor.asr.views.fragments.reservation.RetrieveSearchByReservationFragment

class RetrieveReservationActivity : AsrBaseActivity() {

    private lateinit var binding: RetrieveReservationActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before super.onCreate so that it is already in place when the
        // base activity's onCreate runs.
        setScreenName(RetrieveReservationActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        binding = RetrieveReservationActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initializeData()
        initFragments()
    }

    private fun initializeData() {
        binding.titleText.setText(getString(R.string.Retrive_multiple_reservation_title))
        // Routing the back icon through the dispatcher lets any registered back callbacks handle
        // the press before the activity finishes.
        binding.imageView1.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        changeStatusBarColor()
    }


    private fun initFragments() {
        val adapter = ReservationViewPagerAdapter(this)
        adapter.addFragment(RetrieveSearchByFragment.newInstance(), getString(R.string.Retrive_reservation_name_search_by_name))
        adapter.addFragment(RetrieveSearchByReservationFragment.newInstance(), getString(R.string.Retrive_reservation_name_search_by_reservation))
        // Swiping is disabled, so pages change only when a tab is tapped.
        binding.viewpager.setUserInputEnabled(false)
        // The offscreen limit equals the item count, so every page stays created and keeps its
        // state when the user switches tabs.
        binding.viewpager.setOffscreenPageLimit(adapter.getItemCount())
        binding.viewpager.adapter = adapter
        // Use the TabLayout mediator to attach the tabs with the
        // view pager
        TabLayoutMediator(binding.tabs, binding.viewpager,
            { tab, position -> tab.text = adapter.getTabTitle(position) }).attach()

    }


    /**
     * Lays content behind a transparent status bar, then pushes the root view back inside the bars
     * with margins; for example, a 24px status bar and a 48px navigation bar give a top margin of
     * 24 and a bottom margin of 48.
     */
    private fun changeStatusBarColor() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.getRoot(),
            OnApplyWindowInsetsListener { _: View?, windowInset: WindowInsetsCompat ->
                val inset =
                    windowInset.getInsets(WindowInsetsCompat.Type.systemBars())
                val statusBarInset =
                    windowInset.getInsets(WindowInsetsCompat.Type.statusBars())

                val mlp: ViewGroup.MarginLayoutParams =
                    binding.getRoot().getLayoutParams() as ViewGroup.MarginLayoutParams
                mlp.leftMargin = inset.left
                mlp.bottomMargin = inset.bottom
                // The top margin comes from the status bars alone, while the other sides use the
                // combined system-bar insets.
                mlp.topMargin = statusBarInset.top
                mlp.rightMargin = inset.right
                binding.getRoot().setLayoutParams(mlp)
                // Returning CONSUMED stops child views from receiving the same insets again, which
                // would double the spacing.
                WindowInsetsCompat.CONSUMED
            })
        // On API 30 and above, clearing the APPEARANCE_LIGHT_STATUS_BARS bit (value 0 under that
        // mask) gives light status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController
                ?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
        }
    }


}
