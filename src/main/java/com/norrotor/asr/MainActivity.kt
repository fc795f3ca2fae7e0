/*
 * Runs the home screen for members and guests: a pager that cannot be swiped, with four tab pages
 * driven by a bottom TabLayout, and a fragment container laid over the pager for every screen
 * pushed on top. onCreate builds that container before the tabs and wires back handling. Only on
 * first creation does it register the push token after a fresh login, route notification extras
 * and route a stored deep link. Selecting or reselecting any tab clears the whole back stack, and
 * the bottom bar comes back whenever the stack empties. Stays-tab notifications wait in
 * pendingNotification until a reservation tab has a view. A network callback kept between onStart
 * and onStop drives the no-internet banner.
 */
package com.norrotor.asr

import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.norrotor.asr.business.helper.Constants
import com.norrotor.asr.business.login.DashBoardViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.app.viewmodel.AppLunchConfigViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.business.mobilekeys.assaabloy.MobileKeysApiFacade
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.ActivityDashboardBinding
import com.norrotor.asr.databinding.CustomTabBinding
import com.norrotor.asr.helpers.LanguageManager
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.activities.AsrBaseActivity
import com.norrotor.asr.views.activities.PlannedMessageObserver
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.fragments.account.AccountFragment
import com.norrotor.asr.views.fragments.account.AccountJoinNowFragment
import com.norrotor.asr.views.fragments.account.NotificationSwipeListFragment
import com.norrotor.asr.views.fragments.dashboard.BookFragment
import com.norrotor.asr.views.fragments.dashboard.ReservationRootFragment
import com.norrotor.asr.views.fragments.discover.DiscoverFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSearchListFragment
import com.norrotor.asr.views.fragments.reservation.CancelledReservationFragment
import com.norrotor.asr.views.fragments.reservation.CurrentReservationFragment
import com.norrotor.asr.views.fragments.reservation.PastReservationFragment
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import org.json.JSONObject

/**
 * The app's main screen after sign-in or "continue as guest": bottom tabs Book, Discover, Stays
 * and Account over a pager, with every other screen stacked in fragment_container above it.
 */
class MainActivity : AsrBaseActivity(), MobileKeysApiFacade {

    private lateinit var binding: ActivityDashboardBinding
    private lateinit var tabsAdapter: TabsAdapter
    private lateinit var reservationViewModel: ReservationViewModel
    private lateinit var dashBoardViewModel: DashBoardViewModel
    /**
     * Set by loadPlannedMessages, so a later call on the same instance does nothing, even while
     * the first is still waiting for reservations.
     */
    private var plannedMessagesRequested = false
    /**
     * Holds a Stays-tab notification until sendPendingNotification can hand it to
     * ReservationRootFragment. It is nulled once delivered.
     */
    private var pendingNotification: PendingNotification? = null
    /**
     * Non-null only between a successful registration in onStart and onStop, so onStop unregisters
     * exactly what was registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** True while the Book tab is the selected tab. */
    @get:JvmName("isBookTabSelected")
    val selectedTab: Boolean
        get() = this::binding.isInitialized && binding.viewpager.currentItem == BOOK_TAB

    /**
     * The getter of selectedTab is renamed isBookTabSelected for the JVM, so this function can use
     * the getSelectedTab name without a clash. Both return the same Book-tab check.
     */
    fun getSelectedTab(): Boolean = selectedTab

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(MainActivity::class.simpleName)
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after inflation, because its bottom constraint uses binding.tabs. It must also
        // run before setUpTabs and the navigation calls below, since they add fragments to
        // R.id.fragment_container.
        createFragmentContainer()
        reservationViewModel = ViewModelProvider(this)[ReservationViewModel::class.java]
        dashBoardViewModel = ViewModelProvider(this)[DashBoardViewModel::class.java]
        setUpTabs()
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Tab pages never go on the back stack, so an empty stack means a tab page is showing
        // again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) showBottomNavigation()
        }
        // If the session comes back from the database later, this path calls loadPlannedMessages
        // itself, which observePlannedMessages below skipped while the user still looked like a
        // guest.
        restoreSessionIfNeeded()
        refreshCopyWrites()
        observePlannedMessages()
        // After recreation these were handled already and the fragment manager restores the
        // fragments, so they run only when there is no saved state.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra(FRESH_LOGIN, false)) registerPushToken()
            handleNavigationExtras(intent)
            handleBranchDeepLink()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent() return this intent, the one handleNavigationExtras then edits by
        // removing the click flag.
        setIntent(intent)
        handleNavigationExtras(intent)
    }

    override fun onStart() {
        super.onStart()
        // The banner shows the current state at once, before the callback reports anything.
        updateNoInternetBanner(AsrConnectivityHelper.isNetworkAvailable(this))
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Network callbacks run off the main thread, so the view change goes through
                // runOnUiThread.
                runOnUiThread { updateNoInternetBanner(true) }
            }

            override fun onLost(network: Network) {
                // On loss the state is read again instead of assumed offline, since another
                // network may still be up.
                runOnUiThread { updateNoInternetBanner(AsrConnectivityHelper.isNetworkAvailable(this@MainActivity)) }
            }
        }
        // A failed registration is only logged, and networkCallback stays null, so onStop has
        // nothing to unregister.
        try {
            manager.registerDefaultNetworkCallback(callback)
            networkCallback = callback
        } catch (e: Exception) {
            ASRLoger.writeError(e.toString())
        }
    }

    override fun onStop() {
        networkCallback?.let {
            try {
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
            } catch (e: Exception) {
                ASRLoger.writeError(e.toString())
            }
        }
        // Nulled even when unregistering failed, so the next onStart starts from a fresh callback.
        networkCallback = null
        super.onStop()
    }

    // ---- fragment navigation ----

    fun addFragment(fragment: Fragment) = addFragment(fragment, false)

    /** Adds [fragment] above the current screen; [slideIn] animates it like a bottom dialog. */
    fun addFragment(fragment: Fragment, slideIn: Boolean) {
        // The qualified class name is both the fragment tag and the back-stack entry name, which
        // popBackStack(tag) later matches.
        val tag = fragment::class.qualifiedName
        val transaction = supportFragmentManager.beginTransaction()
        if (slideIn) {
            // Slides in on add and out on back. The two zeros leave the exit and pop-enter moves
            // unanimated.
            transaction.setCustomAnimations(R.anim.dialog_slide_in, 0, 0, R.anim.dialog_slide_out)
        }
        // add keeps the screen below alive under the new one. commitAllowingStateLoss lets this
        // run even after state is saved, though the transaction is then not kept in the saved
        // state.
        transaction.add(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * Unlike addFragment, this removes what the container holds before adding. Popping the entry
     * brings the old screens back.
     */
    fun replaceFragment(fragment: Fragment) {
        val tag = fragment::class.qualifiedName
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Returns to the screen added under [tag]. A tab screen is never on the back stack, so for
     * one of those everything is popped and its tab is selected.
     */
    fun popBackStack(tag: String?) {
        val fm = supportFragmentManager
        // Entry names are the qualified class names set by addFragment and replaceFragment.
        // Example: BookFragment's name is never found here, so the stack is cleared and the Book
        // tab selected.
        val onStack = (0 until fm.backStackEntryCount).any { fm.getBackStackEntryAt(it).name == tag }
        if (onStack) {
            // Flag 0 pops down to the named entry and leaves it showing.
            fm.popBackStack(tag, 0)
            return
        }
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // A tag that is neither on the stack nor a tab screen still clears the stack, but leaves
        // the current tab as it is.
        when (tag) {
            BookFragment::class.qualifiedName -> selectTab(BOOK_TAB)
            DiscoverFragment::class.qualifiedName -> selectTab(DISCOVER_TAB)
            ReservationRootFragment::class.qualifiedName -> selectTab(STAYS_TAB)
            AccountFragment::class.qualifiedName, AccountJoinNowFragment::class.qualifiedName -> selectTab(ACCOUNT_TAB)
        }
    }

    /**
     * The border goes with the tabs, so no separator stays behind when they are hidden.
     */
    fun hideBottomNavigation() {
        binding.tabs.visibility = View.GONE
        binding.border.visibility = View.GONE
    }

    fun showBottomNavigation() {
        binding.tabs.visibility = View.VISIBLE
        binding.border.visibility = View.VISIBLE
    }

    fun gotoBookTab() {
        // The stack is cleared first, because selectTab alone would leave a pushed screen covering
        // the pager.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        selectTab(BOOK_TAB)
        showBottomNavigation()
    }

    fun navigateToDiscoverFragment() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        selectTab(DISCOVER_TAB)
        (tabsAdapter.pages[DISCOVER_TAB] as? DiscoverFragment)?.let { discover ->
            // A Discover screen still loading picks the page from selectedTabNumber itself.
            if (discover.view?.findViewById<ViewPager2>(R.id.discoverViewPager)?.adapter != null) {
                // When the Discover pager already has an adapter, the page is switched here: 0 for
                // flash sales, 1 for staycations, any other value for popular destinations.
                when (selectedTabNumber) {
                    0 -> discover.switchToFlashSale()
                    1 -> discover.switchToStaycation()
                    else -> discover.switchToPopularDestination()
                }
            }
        }
    }

    fun navigateToDiscoverFragmentToPopularDestinationTab() {
        // Set before navigating, so both the direct switch and a Discover screen still loading see
        // page 2.
        selectedTabNumber = POPULAR_DESTINATION_PAGE
        navigateToDiscoverFragment()
    }

    /** Opens the things-to-do page of the property's city in the in-app browser. */
    fun exploreActivities(country: String, city: String) {
        // Builds base domain/<preferred language, lowercased>/explore?country=…&city=…. A country
        // or city that is the literal text "null" is sent as an empty value.
        val url = Uri.parse(AsrConfigurationUrls.getBaseLiveDomain()).buildUpon()
            .appendPath(Utility.getUserPreferenceLanguage().lowercase())
            .appendPath("explore")
            .appendQueryParameter("country", country.takeIf { it != "null" }.orEmpty())
            .appendQueryParameter("city", city.takeIf { it != "null" }.orEmpty())
            .build().toString()
        val intent = Intent(this, RWDActivity::class.java)
        intent.putExtra("LoadUrl", url)
        intent.putExtra("actionBarLabel", getString(R.string.explore_activity))
        startActivity(intent)
    }

    /** Stays-tab notifications (key status and other in-stay alerts) open the Stays tab. */
    fun handleNotificationClickNavigation() {
        // Clears pushed screens so the Stays page is visible, and brings the bar back in case a
        // pushed screen hid it.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        selectTab(STAYS_TAB)
        showBottomNavigation()
    }

    /** Called when a guest signed in inside the booking flow: the Account tab becomes the member's. */
    fun UpdateUiAfterSignInPageDone() {
        if (isFinishing || isDestroyed) return
        // getItemPosition now reports the guest Account page as stale, so the pager drops it and
        // builds AccountFragment under its own item id.
        tabsAdapter.notifyDataSetChanged()
        registerPushToken()
    }

    fun setAppLocale(languageCode: String) {
        LanguageManager.setLanguage(this, languageCode)
        (application as? ASRApplication)?.setAppLocale(languageCode)
        // Labels are read from resources again to follow the new language. The Discover label is a
        // fixed string and stays as it is.
        refreshTabLabels()
    }

    /**
     * The launch config the splash stored names the copy texts' version: they are fetched again when it is not the
     * stored one (the splash closes too soon for its own fetch to finish).
     */
    private fun refreshCopyWrites() {
        // Example: a stored version "3" and a config version "4" fetch with 4.0 and 3.0. A stored
        // value that is not a number is passed as 0.0, a missing config version as null, and equal
        // versions fetch nothing.
        val lastVersion = SharedPreferencesHelper.getInstance(this).getString(SharedPreferencesHelper.LAST_COPY_WRITES_VERSION)
        val version = AppConfigSingleton.getInstance().config.copyWriteVersion
        if (version != lastVersion) {
            ViewModelProvider(this)[AppLunchConfigViewModel::class.java].copyWriteDataApi(version?.toDoubleOrNull(), lastVersion.toDoubleOrNull() ?: 0.0)
        }
    }

    fun getLatestAppConfigAsync() {
        // Every config this LiveData emits overwrites the singleton's copy. The observer is tied
        // to this activity's lifecycle.
        ViewModelProvider(this)[AppLunchConfigViewModel::class.java].getAppConfig().observe(this) {
            AppConfigSingleton.getInstance().saveConfig(it)
        }
    }

    // ---- status bar ----

    fun setStatusBarTransparent() = applyStatusBar(drawBehindStatusBar = true)

    fun setStatusBarNonTransparent() = applyStatusBar(drawBehindStatusBar = false)

    fun changeStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    private fun applyStatusBar(drawBehindStatusBar: Boolean) {
        // The window must draw the system bar backgrounds for the status bar color set next to
        // show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        // Lays content out edge to edge. The insets listener then puts back the margins that the
        // bars need.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val status = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = bars.left
            params.rightMargin = bars.right
            params.bottomMargin = bars.bottom
            // In transparent mode the top margin stays 0, so content runs under the status bar.
            // Otherwise the margin equals the status bar's height.
            params.topMargin = if (drawBehindStatusBar) 0 else status.top
            view.layoutParams = params
            // Consuming the insets keeps child views from applying them a second time.
            WindowInsetsCompat.CONSUMED
        }
        // Asks for a new insets pass, so the margins change now instead of at the next layout
        // change.
        ViewCompat.requestApplyInsets(binding.root)
    }

    // ---- tabs ----

    private fun setUpTabs() {
        tabsAdapter = TabsAdapter()
        // With swiping off, pages change only through the tabs or selectTab.
        binding.viewpager.setPagingEnabled(false)
        // A limit of 1 keeps the neighbouring pages' fragments; the adapter's behavior resumes
        // only the current one.
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = tabsAdapter
        binding.tabs.removeAllTabs()
        for (position in 0 until TAB_COUNT) {
            val tabBinding = CustomTabBinding.inflate(layoutInflater)
            tabBinding.imageView.setImageResource(TAB_ICONS[position])
            tabTextColors()?.let { tabBinding.tab.setTextColor(it) }
            // No selection listener is attached yet, so selecting Book here neither clears the
            // back stack nor moves the pager.
            binding.tabs.addTab(binding.tabs.newTab().setCustomView(tabBinding.root), position == BOOK_TAB)
        }
        refreshTabLabels()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // false switches pages without the slide animation.
                binding.viewpager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position check keeps the tab and pager listeners from firing each other
                // again and again.
                if (binding.tabs.selectedTabPosition != position) binding.tabs.getTabAt(position)?.select()
            }
        })
    }

    private fun tabTextColors(): ColorStateList? = ContextCompat.getColorStateList(this, R.color.tab_text_selector)

    private fun refreshTabLabels() {
        // The order must match BOOK_TAB through ACCOUNT_TAB, since each label is read by tab
        // position.
        val labels = listOf(
            getString(R.string.Upcoming_multiple_reservation_book),
            DISCOVER_TAB_LABEL,
            getString(R.string.reservations),
            getString(R.string.Upcoming_multiple_reservation_account)
        )
        for (position in 0 until binding.tabs.tabCount) {
            // The text goes into the custom view built in setUpTabs, not into the tab's own text.
            binding.tabs.getTabAt(position)?.customView?.let { CustomTabBinding.bind(it).tab.text = labels[position] }
        }
    }

    private fun selectTab(position: Int) {
        // Each side is set only when it differs. Selecting a tab that is not yet selected also
        // fires onTabSelected, which clears the back stack.
        if (binding.viewpager.currentItem != position) binding.viewpager.setCurrentItem(position, false)
        binding.tabs.getTabAt(position)?.let { if (!it.isSelected) it.select() }
    }

    /**
     * A user counts as a member only when the stored profile email is non-empty.
     */
    private fun isGuest(): Boolean = UserInfoSingleTon.info.profile.email.isNullOrEmpty()

    /**
     * Screens shown above the tabs go into fragment_container, placed over the pager and ending
     * at the bottom tabs. It takes touches only while it holds a screen.
     */
    private fun createFragmentContainer(): FrameLayout {
        // Zero width and height under these four constraints stretch the container from the top of
        // the parent down to the top of the tabs.
        val params = ConstraintLayout.LayoutParams(0, 0)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToTop = binding.tabs.id
        // A container already in the layout is reused. Otherwise a new one goes right after the
        // pager among mainContent's children, so it draws over it.
        val container = findViewById<FrameLayout>(R.id.fragment_container)
            ?: FrameLayout(this).also {
                it.id = R.id.fragment_container
                binding.mainContent.addView(it, binding.mainContent.indexOfChild(binding.viewpager) + 1)
            }
        container.layoutParams = params
        container.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // While a screen is shown, the clickable container stops touches from falling
                // through to the pager underneath.
                container.isClickable = true
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                // The count is read after the current removal finishes, so clicks pass through
                // again only when no screen remains.
                container.post { container.isClickable = container.childCount > 0 }
            }
        })
        return container
    }

    /**
     * Back first pops pushed screens, then returns any other tab to Book, and closes the activity
     * only on Book with an empty stack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
                binding.viewpager.currentItem != BOOK_TAB -> selectTab(BOOK_TAB)
                else -> finish()
            }
        }
    }

    private fun updateNoInternetBanner(connected: Boolean) {
        // The message is set each time the banner shows, so it follows the current language.
        binding.NoInternetLayout.visibility = if (connected) View.GONE else View.VISIBLE
        if (!connected) binding.nointernettext.text = getString(R.string.no_internet_desc)
    }

    // ---- session, push and planned messages ----

    /** After process restart the session holder is empty; the stored user is read back. */
    private fun restoreSessionIfNeeded() {
        // A non-empty token means the session is live in memory, so nothing is read.
        if (UserInfoSingleTon.info.token.isNotEmpty()) return
        val loginDBViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[LoginDBViewModel::class.java]
        // The token is checked again inside, because the database may emit after something else
        // has filled the session.
        loginDBViewModel.userInfoDB.observe(this) { stored ->
            if (stored != null && stored.token.isNotEmpty() && UserInfoSingleTon.info.token.isEmpty()) {
                stored.decryptFields()
                UserInfoSingleTon.saveInfo(stored)
                // Rebuilds the Account page for the restored member, then starts the
                // planned-message request that was skipped while the user looked like a guest.
                tabsAdapter.notifyDataSetChanged()
                loadPlannedMessages()
            }
        }
    }

    /** Registers this device's push token for the signed-in member (FCM, or JPush on China builds). */
    private fun registerPushToken() {
        if (isGuest()) return
        val preferences = SharedPreferencesHelper.getInstance(this)
        val identifier = preferences.getString(Constants.NOTIFICATION_IDENTIFIER, "")
        val token = preferences.getString("DeviceToken", "")
        // A cached token is sent again at once with the stored identifier, without asking for a
        // new one.
        if (token.isNotEmpty()) {
            dashBoardViewModel.sendPushNotificationTokenToServer(token, true, identifier)
            return
        }
        // Builds with ChinaBuildSetting get no new token here and rely only on a cached one.
        if (BuildConfig.ChinaBuildSetting) return
        try {
            // The token arrives later. It is cached under DeviceToken before it is sent, so later
            // calls take the cached path above.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmToken ->
                if (!fcmToken.isNullOrEmpty()) {
                    preferences.saveString("DeviceToken", fcmToken)
                    dashBoardViewModel.sendPushNotificationTokenToServer(fcmToken, true, identifier)
                }
            }
        } catch (e: Exception) {
            ASRLoger.writeError(e.toString())
        }
    }

    private fun observePlannedMessages() {
        val observer = PlannedMessageObserver(this)
        // Responses go to PlannedMessageObserver for as long as this activity lives, and the first
        // request follows.
        reservationViewModel.getPlannedMessagesResponse().observe(this) { observer.onChanged(it) }
        loadPlannedMessages()
    }

    /** Asks once per session for planned messages about the member's active reservations. */
    private fun loadPlannedMessages() {
        // Skipped for guests. A session restored from the database calls back in here once the
        // member is known.
        if (apiPlannedCalled || plannedMessagesRequested || isGuest()) return
        plannedMessagesRequested = true
        reservationViewModel.getReservationFromLocalDB()
        val local = reservationViewModel.reservationsLiveDataFromLocalDB
        local.observe(this, object : Observer<List<Reservations>> {
            override fun onChanged(value: List<Reservations>) {
                // Sign-in stores the member's reservations while this screen starts: wait for them.
                val active = value.filter { it.reservationStatus !in FINISHED_STATUSES }
                // Example: with one Departed and one otherwise-statused reservation, only the
                // second is asked about. A list of only finished ones keeps the observer waiting
                // for more data.
                if (active.isEmpty()) return
                // The observer is removed before the request, so later database changes do not ask
                // again.
                local.removeObserver(this)
                reservationViewModel.getPlannedMessages(active)
            }
        })
    }

    // ---- notifications and deep links ----

    private fun handleNavigationExtras(intent: Intent) {
        val extras = intent.extras ?: return
        // Either id alone opens the Stays tab, whether or not a local-notification screen follows.
        if (!extras.getString("pmsID").isNullOrEmpty() || !extras.getString("selectedReservationID").isNullOrEmpty()) {
            handleNotificationClickNavigation()
        }
        val screen = extras.getString(LOCAL_NOTIFICATION_NAVIGATION) ?: return
        // A screen name without the click flag is ignored, as when the flag was removed on an
        // earlier pass.
        if (!extras.getBoolean(LOCAL_NOTIFICATION_ITEM_CLICK_FLAG, false)) return
        // Handled once: a recreated activity must not open the screen again.
        intent.removeExtra(LOCAL_NOTIFICATION_ITEM_CLICK_FLAG)
        // A value that is not a String becomes null here.
        val deleted = extras.get(LOCAL_NOTIFICATION_DELETE) as? String
        when (screen) {
            "GuestSatisfaction", "PreArrivalProcess" -> {
                val rwd = Intent(this, RWDActivity::class.java)
                rwd.putExtra("LoadUrl", extras.getString(LOCAL_NOTIFICATION_RWD_URL))
                rwd.putExtra("actionBarLabel", getString(R.string.web_view_title_ascott_star_rewards))
                startActivity(rwd)
            }

            "NotificationScreen" -> {
                if (!isGuest()) {
                    // Clearing the stack first puts the notification list directly on top of the
                    // tabs.
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    addFragment(NotificationSwipeListFragment())
                }
            }

            else -> {
                handleNotificationClickNavigation()
                // Any other screen name counts as a Stays-tab screen and goes to
                // ReservationRootFragment with its ids.
                pendingNotification = PendingNotification(
                    screen,
                    extras.getString(LOCAL_NOTIFICATION_PMS_RES_ID),
                    extras.getString(LOCAL_NOTIFICATION_REQUEST_ID),
                    extras.getString(LOCAL_NOTIFICATION_COMMENT_ID),
                    deleted
                )
                deliverPendingNotification()
            }
        }
    }

    /**
     * ReservationRootFragment acts on a notification only once its reservation tabs exist, so
     * delivery waits until one of those tab screens has a view.
     */
    private fun deliverPendingNotification() {
        // If a reservation tab already has a view, the notification goes out now. Otherwise a
        // one-time lifecycle callback waits for the first such tab to create its view.
        if (reservationTabsReady()) {
            sendPendingNotification()
            return
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (isReservationTab(f)) {
                    // Unregistered first, so it acts only once.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    // Posted, so the tab's own view setup finishes before ReservationRootFragment
                    // is asked to move.
                    binding.viewpager.post { sendPendingNotification() }
                }
            }
        }, false)
    }

    private fun sendPendingNotification() {
        // Without a pending notification, or while the Stays page is missing or not added, nothing
        // happens and the notification stays pending.
        val notification = pendingNotification ?: return
        val root = tabsAdapter.pages[STAYS_TAB] as? ReservationRootFragment ?: return
        if (!root.isAdded) return
        // Nulled before delivery, so it is sent at most once.
        pendingNotification = null
        root.moveToNotificationsScreen(
            notification.screen,
            notification.confirmationNumber,
            notification.requestId,
            notification.commentId,
            notification.deletedData
        )
    }

    private fun reservationTabsReady(): Boolean =
        supportFragmentManager.fragments.any { isReservationTab(it) && it.view != null }

    private fun isReservationTab(fragment: Fragment): Boolean =
        fragment is CurrentReservationFragment || fragment is UpcomingReservationFragment ||
                fragment is PastReservationFragment || fragment is CancelledReservationFragment

    /** Routes the Branch link the splash screen stored ("$deeplink_path"). */
    private fun handleBranchDeepLink() {
        // The stored link is read once and cleared, so a later MainActivity does not route it
        // again.
        val branchObject: JSONObject = ASRApplication.branchSdkObject ?: return
        ASRApplication.branchSdkObject = null
        // Matching ignores case because the path is lowercased. Example: "Discover/Staycation"
        // gives Discover page 1, and "discover" alone gives page 2.
        val path = branchObject.optString("\$deeplink_path").lowercase()
        when {
            path.startsWith("discover") -> {
                isDiscoverTabFromDeepLink = true
                discoverTabFromDeepLink = when {
                    path.contains("flash") -> 0
                    path.contains("staycation") -> 1
                    else -> POPULAR_DESTINATION_PAGE
                }
                selectedTabNumber = discoverTabFromDeepLink
                selectTab(DISCOVER_TAB)
            }

            path.startsWith("directsearch") || path.startsWith("search") -> {
                selectTab(BOOK_TAB)
                addFragment(NativeBookingSearchListFragment.newInstance(false))
            }

            path.startsWith("prearrival") -> {
                // Looks in order at resId, then reservationId, then a resid query parameter. For
                // the last, the path is parsed as a URI by giving it a scheme and host.
                val resId = branchObject.optString("resId").ifEmpty { branchObject.optString("reservationId") }
                    .ifEmpty { Uri.parse("asr://open/$path").getQueryParameter("resid").orEmpty() }
                // Only a non-empty id overwrites ASRApplication.resID.
                if (resId.isNotEmpty()) ASRApplication.resID = resId
                selectTab(STAYS_TAB)
            }

            else -> selectTab(BOOK_TAB)
        }
    }

    /**
     * The notification's extras, held until the reservation screens can take them.
     */
    private class PendingNotification(
        val screen: String,
        val confirmationNumber: String?,
        val requestId: String?,
        val commentId: String?,
        val deletedData: String?
    )

    /** The four tab screens; the Account page follows the signed-in state. */
    @Suppress("DEPRECATION")
    private inner class TabsAdapter :
        FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Filled by instantiateItem with the fragment the pager actually uses, even one the
         * fragment manager restored. An entry stays null until its page is created.
         */
        val pages = arrayOfNulls<Fragment>(TAB_COUNT)

        override fun getCount(): Int = TAB_COUNT

        /**
         * Called only when no fragment exists yet for the item id. The sign-in state at that
         * moment picks the Account page.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            BOOK_TAB -> BookFragment()
            DISCOVER_TAB -> DiscoverFragment()
            STAYS_TAB -> ReservationRootFragment()
            else -> if (isGuest()) AccountJoinNowFragment.newInstance(ACCOUNT_TAB) else AccountFragment()
        }

        /**
         * The member Account page gets id 7 (4 + 3) and the guest page 3, so after sign-in the
         * pager does not reuse the guest fragment.
         */
        override fun getItemId(position: Int): Long =
            if (position == ACCOUNT_TAB && !isGuest()) (TAB_COUNT + ACCOUNT_TAB).toLong() else position.toLong()

        override fun getItemPosition(item: Any): Int {
            // POSITION_NONE for an Account page that no longer fits the sign-in state makes
            // notifyDataSetChanged destroy it. Other pages stay.
            val stale = (item is AccountJoinNowFragment && !isGuest()) || (item is AccountFragment && isGuest())
            return if (stale) PagerAdapter.POSITION_NONE else PagerAdapter.POSITION_UNCHANGED
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            // Recorded here, since getItem is skipped for restored fragments.
            pages[position] = fragment as Fragment
            return fragment
        }
    }

    /**
     * The mobile-key objects belong to the application; this activity only passes them on.
     */
    override val mobileKeys get() = (application as ASRApplication).mobileKeys
    override val readerConnectionController get() = (application as ASRApplication).readerConnectionController
    override val scanConfiguration get() = (application as ASRApplication).scanConfiguration
    override fun isEndpointSetUpComplete() = mobileKeys.isEndpointSetupComplete()
    /**
     * The three status callbacks only log.
     */
    override fun onStartUpComplete() = ASRLoger.writeLine(Log.INFO, "MainActivity", "Mobile keys start-up complete")
    override fun onEndpointSetUpComplete() = ASRLoger.writeLine(Log.INFO, "MainActivity", "Mobile keys endpoint set up")
    override fun endpointNotPersonalized() = ASRLoger.writeLine(Log.INFO, "MainActivity", "Mobile keys endpoint not personalized")

    companion object {
        // Pager positions. TAB_ICONS and the label list in refreshTabLabels follow this order.
        const val BOOK_TAB = 0
        const val DISCOVER_TAB = 1
        const val STAYS_TAB = 2
        const val ACCOUNT_TAB = 3
        private const val TAB_COUNT = 4
        private const val POPULAR_DESTINATION_PAGE = 2
        private const val DISCOVER_TAB_LABEL = "Discover"
        // Intent extra. When true on first creation, the push token is registered.
        const val FRESH_LOGIN = "FRESH_LOGIN"
        const val LOCAL_NOTIFICATION_NAVIGATION = "LocalNotificationNavigation"
        const val LOCAL_NOTIFICATION_REQUEST_ID = "LocalNotificationRequestId"
        const val LOCAL_NOTIFICATION_RWD_URL = "LocalNotificationRWDUrl"
        const val LOCAL_NOTIFICATION_COMMENT_ID = "LocalNotificationCommentId"
        const val LOCAL_NOTIFICATION_DELETE = "LocalNotificationDelete"
        const val LOCAL_NOTIFICATION_PMS_RES_ID = "LocalNotificationPmsResId"
        const val LOCAL_NOTIFICATION_ITEM_CLICK_FLAG = "LocalNotificationItemClickFlag"
        // Reservations with these statuses are left out of planned-message requests.
        private val FINISHED_STATUSES = listOf("Departed", "Past_reservation", "Cancelled", "NoShow")
        private val TAB_ICONS = intArrayOf(
            R.drawable.custom_tab_book_background,
            R.drawable.icon_flash_sale,
            R.drawable.custom_tab_reservation_background,
            R.drawable.custom_tab_account_background
        )

        /** Discover page to open: 0 flash sales, 1 staycations, otherwise popular destinations. */
        @set:JvmName("assignSelectedTabNumber")
        var selectedTabNumber: Int = 0

        // The property's own setter is renamed assignSelectedTabNumber for the JVM, so this
        // function can keep the setSelectedTabNumber name without a clash.
        fun setSelectedTabNumber(tab: Int) {
            selectedTabNumber = tab
        }

        // Companion values are shared by all instances and outlive a single activity, but not the
        // process.
        var staycationIsPresent: Boolean = false
        var isComingFromBookFragment: Boolean = false
        // Set together with discoverTabFromDeepLink when a deep link opens Discover.
        var isDiscoverTabFromDeepLink: Boolean = false
        var discoverTabFromDeepLink: Int = 0
    }
}
