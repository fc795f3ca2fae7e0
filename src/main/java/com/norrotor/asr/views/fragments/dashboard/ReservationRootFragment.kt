/*
 * Hosts the dashboard's reservation tabs and keeps them in step with stored and freshly fetched
 * reservations. On view creation it asks the ViewModel for stored reservations. The first visible
 * emission builds the tabs and sends the stored IDs to the API, whose response is written back to
 * the database and may rebuild the tabs. The fragment-result keys "RetrievedReservationRefresh"
 * and "CheckoutRefresh" also rebuild the tabs, the second after a fresh API load shown behind a
 * progress indicator. A Current tab is added only when some reservation is Arrived for a member
 * who is not a booker, and its presence shifts every other tab index by one.
 */
package com.norrotor.asr.views.fragments.dashboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.ReservationViewPagerAdapter
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reportdefect.InStayServiceManager
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.ReservationID
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.AsrProgressDialogBinding
import com.norrotor.asr.databinding.FragmentReservationRootBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.UpcomingReservationDetailsFragment
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.MsgLyfGuardListFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedPostDetailFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectStatusDetailFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectViewModel
import com.norrotor.asr.views.fragments.reservation.CancelledReservationFragment
import com.norrotor.asr.views.fragments.reservation.CurrentReservationFragment
import com.norrotor.asr.views.fragments.reservation.PastReservationFragment
import com.norrotor.asr.views.fragments.reservation.ReservationViewModel
import com.norrotor.asr.views.fragments.reservation.UpcomingReservationFragment
import com.norrotor.asr.views.fragments.reservation.requestService.RequestServiceStatusDetailFragment

class ReservationRootFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentReservationRootBinding
    private lateinit var adapter: ReservationViewPagerAdapter
    /**
     * Assigned in onViewCreated, so reading it from outside before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationViewModel: ReservationViewModel
    /**
     * IDs for loadReservationsFromAPI come from this list. It is filtered differently per path:
     * four statuses are excluded when it is seeded from the database, but only Departed is
     * excluded after an API response.
     */
    var databaseList: List<Reservations> = ArrayList()
    private var memberReservationResponse = MemberReservationResponse()
    /**
     * Set by showProgressIndicator. Each call replaces it, so dialogDismiss closes only the newest
     * dialog and throws if no dialog was ever shown.
     */
    private lateinit var dialog: Dialog

    companion object {
        const val REFRESHTOKEN = "RefreshToken"
        /**
         * Shared by all instances; it records whether the last initFragments call added the
         * Current tab.
         */
        var isCurrentTabActive = false
        var isRefreshTOkenRunning = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(ReservationRootFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReservationRootBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so it lives as long as the fragment and not the activity.
        reservationViewModel = ViewModelProvider(this)[ReservationViewModel::class.java]
        // Results arrive through reservationsLiveDataFromLocalDB, which is observed further down.
        reservationViewModel.getReservationFromLocalDB()

        // Rebuilds the tabs with the Current tab forced on. Posting to the main looper runs
        // initFragments after the result callback has returned.
        setFragmentResultListener("RetrievedReservationRefresh") { requestKey, bundle ->
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                initFragments(true)
            }

        }

        reservationViewModel.memberReservationVMResponse.observe(viewLifecycleOwner)
        { memberReservationResponse ->
            when (memberReservationResponse) {
                is MemberReservationResponse -> {
                    val apiResponse = memberReservationResponse
                    val nonDepartedReservations =
                        apiResponse.reservations.filter { it.reservationStatus != "Departed" }

                    val newNonDepartedReservations =
                        apiResponse.reservations.filter { it.reservationStatus != "Departed" }
                    // Property names are saved so they can be blanked for the comparison and then
                    // put back by index, leaving each reservation's name unchanged afterwards.
                    val nonDepartedNames = nonDepartedReservations.map { it.propertyName }
                    val newNonDepartedNames = newNonDepartedReservations.map { it.propertyName }
                    for (i in nonDepartedReservations) {
                        i.propertyName = ""
                    }
                    for (i in newNonDepartedReservations) {
                        i.propertyName = ""
                    }

// Compare
                    val isChanged = nonDepartedReservations != newNonDepartedReservations
                    nonDepartedReservations.forEachIndexed { index, res -> res.propertyName = nonDepartedNames[index] }
                    newNonDepartedReservations.forEachIndexed { index, res -> res.propertyName = newNonDepartedNames[index] }
                    if (isChanged) {
                        // Stores every reservation from the response, Departed ones included; only
                        // the in-memory list drops them.
                        reservationViewModel.insertReservationIntoLocalDB(apiResponse.reservations)
                        this.databaseList =
                            apiResponse.reservations.filter { it.reservationStatus != "Departed" }
                        // The controller is nullable. When present, scanning and card emulation
                        // are stopped before the tabs, and with them the Current fragment, are
                        // rebuilt.
                        CurrentReservationFragment.controller?.stopScanning()
                        CurrentReservationFragment.controller?.disableHce()

                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            // Example: one Arrived reservation with memberType "BOOKER" gives
                            // false and three tabs, because the match ignores case; an Arrived
                            // "guest" gives true and four tabs.
                            val isPropertyShow =
                                apiResponse.reservations.any { it.reservationStatus == "Arrived" && !it.memberType.equals("booker", true) }
                            initFragments(isPropertyShow)
                        }
                    }

                }
            }
        }

        // Checkout path: show the indicator, reload from the API, then persist the response and
        // rebuild the tabs when it arrives.
        setFragmentResultListener("CheckoutRefresh") { requestKey, bundle ->
            activity?.let { AsrProgressIndicator.showProgressIndicator(it, false) }
            reservationViewModel.responseMemberReservation.value = ""
            loadReservationsFromAPI()
            reservationViewModel.memberReservationVMResponse.observe(viewLifecycleOwner)
            { memberReservationResponse ->
                when (memberReservationResponse) {
                    is MemberReservationResponse -> {
                        // The indicator is dismissed before the list is processed, so it closes on
                        // any MemberReservationResponse.
                        AsrProgressIndicator.dialogDismiss()
                        val apiResponse = memberReservationResponse
                        reservationViewModel.insertReservationIntoLocalDB(apiResponse.reservations)

                        this.databaseList =
                            apiResponse.reservations.filter { it.reservationStatus != "Departed" }

                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            val isPropertyShow =
                                apiResponse.reservations.any { it.reservationStatus == "Arrived" && !it.memberType.equals("booker", true) }
                            initFragments(isPropertyShow)
                        }
                    }

                }
            }

        }
        // Acts only while the fragment is visible and before any adapter exists, so later database
        // emissions never rebuild the tabs from here.
        reservationViewModel.reservationsLiveDataFromLocalDB.observe(viewLifecycleOwner) { reservations ->
            if (isVisible) {
                if (!this::adapter.isInitialized) {
                    println("Fragments added")

                    // databaseList must be set before loadReservationsFromAPI, which builds its
                    // request from it. Past, cancelled, no-show and departed reservations are left
                    // out.
                    this.databaseList =
                        reservations.filter {
                            it.reservationStatus !in listOf(
                                "Departed",
                                "Past_reservation",
                                "Cancelled",
                                "NoShow"
                            )
                        }
                    val isPropertyShow =
                        reservations.any { it.reservationStatus == "Arrived" && !it.memberType.equals("booker", true) }
                    initFragments(isPropertyShow)

                    loadReservationsFromAPI()
                }
            }
        }
    }

    /**
     * Load fresh data from API and perform transactions of database
     */
    private fun loadReservationsFromAPI() {
        // Builds one ReservationID per databaseList entry; an empty list still calls the ViewModel
        // with an empty request. The answer comes back through memberReservationVMResponse.
        val resIds = ArrayList<ReservationID>()
        for (res in databaseList)
            resIds.add(
                ReservationID(
                    res.pmsResId,
                    res.propertyCode,
                    res.pmsMemberID,
                    res.isRetrievedReservation,
                    res.confirmationNumber
                )
            )
        reservationViewModel.loadMemberReservationAndInsertInDB(resIds)


    }

    /**
     * Rebuilds the pager from scratch with a new adapter and new tab fragments, in the order
     * Current (optional), Upcoming, Past, Cancelled.
     */
    fun initFragments(isCurrentTabEnabled: Boolean) {
        ASRLoger.writeError("upcomingexecuted root fragment")

        // Kept in the companion object, so other code can tell which tab layout is active.
        isCurrentTabActive = isCurrentTabEnabled
        adapter = ReservationViewPagerAdapter(
            activity,

            )


        if (isCurrentTabEnabled)
            adapter.addFragment(CurrentReservationFragment.newInstance(), getString(R.string.Checkout_current))
        adapter.addFragment(UpcomingReservationFragment.newInstance(), getString(R.string.Checkout_upcoming))
        adapter.addFragment(PastReservationFragment.newInstance(), getString(R.string.Checkout_past))
        adapter.addFragment(CancelledReservationFragment.newInstance(), getString(R.string.Checkout_cancelled))
        // Swiping is disabled, so pages change only through the tabs or by setting currentItem in
        // code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }.attach()
        // Both checks select the Upcoming tab: index 1 when Current occupies index 0, otherwise
        // index 0. Example: four tabs plus a pmsID extra gives currentItem 1; three tabs gives 0.
        if (activity?.intent?.getStringExtra("pmsID") != null) {
            if (isCurrentTabEnabled)
                binding.viewPager.currentItem = 1
            else
                binding.viewPager.currentItem = 0
        }
        // A non-null ASRApplication.resID has the same effect as the pmsID extra.
        if (ASRApplication.resID != null) {
            if (isCurrentTabEnabled)
                binding.viewPager.currentItem = 1
            else
                binding.viewPager.currentItem = 0
        }
    }


    /**
     * Builds a fresh untitled dialog with a transparent window background around the progress
     * layout. Back presses and outside taps do not close it, so dialogDismiss has to be called.
     */
    fun showProgressIndicator() {

        dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val progressBinding: AsrProgressDialogBinding =
            AsrProgressDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(progressBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
    }

    fun dialogDismiss() {
        dialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the status bar is white whenever this screen returns to
        // the front.
        requireActivity().getWindow().statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    /**
     * Routes a notification to its screen by the expected key. Nothing happens before the tabs
     * exist or when expected is null. Unknown keys and "CurrentReservation" also do nothing.
     */
    fun moveToNotificationsScreen(
        expected: String?,
        confirmationNumber: String?,
        requestIdKey: String?,
        commentId: String?,
        postCommentDeletedData: String?
    ) {
        if (this::adapter.isInitialized && expected != null) {
            when (expected) {
                "PersonalChat" -> {
                    moveToPersonalChatScreen(requestIdKey)

                }

                "CurrentReservation" -> {
                }

                "UpcomingDetails" -> {
                    val notification: AsrNotification = AsrNotification()
                    notification.asrNotificationType =
                        Configurations.NotificationType.CheckInAlert.toString()
                    if (confirmationNumber != null) {
                        notification.pmsId = confirmationNumber.toString()
                    }
                    // Four pages means the Current tab is present, so Upcoming sits at index 1.
                    // With three pages the current page is left as it is.
                    if (adapter.itemCount == 4) {
                        binding.viewPager.currentItem = 1
                    }
                    val list = UpcomingReservationFragment.newInstance().itemsList
                    var reservation: Reservations? = null
                    // Takes the first group that contains the confirmation number, and the first
                    // matching reservation within it. If nothing matches, reservation stays null
                    // and no screen opens.
                    for (item in list) {
                        if (item.any { it.confirmationNumber == confirmationNumber }) {
                            reservation = item.firstOrNull { it.confirmationNumber == confirmationNumber }
                            break
                        }
                    }
                    if (reservation != null) {


                        // Non-null asserted, so a null result from getPropertyDetailsDb throws
                        // here. The LiveData is observed for the view's lifetime.
                        val propertyDetailsLiveData =
                            reservationViewModel.getPropertyDetailsDb(requireActivity())!!
                        // The details screen opens once, on the first non-empty property list.
                        // propertyDetails stays null when no synxisCode matches the reservation's
                        // property code.
                        var isOpened = false
                        propertyDetailsLiveData.observe(viewLifecycleOwner) { data ->
                            if (!isOpened && data.isNotEmpty()) {
                                isOpened = true


                                var propertyDetails =
                                    data.firstOrNull { it.synxisCode == reservation.propertyCode }

                                var fragment = UpcomingReservationDetailsFragment()
                                var bundle = Bundle()
                                bundle.putSerializable("dbPropertyDetails", propertyDetails)
                                bundle.putSerializable("Reservation", reservation)
                                fragment.arguments = bundle


                                (requireActivity() as MainActivity).addFragment(fragment)
                            }
                        }
                    }

                }

                "SocialWall" -> {
                    (requireActivity() as MainActivity).addFragment(
                        HomeFeedPostDetailFragment(
                            requestIdKey,
                            commentId,
                            null,
                            null
                        )
                    )
                }

                "RequestService" -> {
                    // The confirmationNumber argument is matched against pmsResId. The observer
                    // stays attached, but opens the screen only once.
                    var isOpened = false
                    reservationViewModel.reservationsLiveDataFromLocalDB.observe(viewLifecycleOwner) { reservations ->

                        val reservation = reservations.firstOrNull { it.pmsResId == confirmationNumber }

                        if (!isOpened && reservation != null && requestIdKey != null) {
                            isOpened = true
                            moveToNotificationRequestFragment(requestIdKey, reservation)

                        }
                    }


                }

                "ReportDefect" -> {
                    var isOpened = false
                    // Same one-shot lookup as RequestService: it finds the reservation whose
                    // pmsResId equals confirmationNumber and acts only when requestIdKey is
                    // non-null.
                    reservationViewModel.reservationsLiveDataFromLocalDB.observe(viewLifecycleOwner) { reservations ->

                        val reservation = reservations.firstOrNull { it.pmsResId == confirmationNumber }

                        if (!isOpened && reservation != null && requestIdKey != null) {
                            isOpened = true
                            moveToNotificationReportDefectFragment(requestIdKey, reservation)

                        }
                    }

                }
            }
        }
    }

    /**
     * Does nothing when requestID is null or empty.
     */
    private fun moveToPersonalChatScreen(requestID: String?) {
        if (!requestID.isNullOrEmpty())
            (requireActivity() as MainActivity).addFragment(
                MsgLyfGuardListFragment(
                    requestID
                )
            )
    }

    /**
     * Fetches the member's defect requests for the reservation's room and pmsResId, picks the one
     * whose registeredRequestId equals requestID, and opens its status screen. With no match, no
     * screen opens. The ViewModel handed on is scoped to this fragment.
     */
    fun moveToNotificationReportDefectFragment(requestID: String, reservation: Reservations) {


        val reportDefectList =
            InStayServiceManager.getInstance().getMemberDefectRequests(
                UserInfoSingleTon.info.profile.memberId.toString(), reservation.roomNumber.toString(),
                reservation.pmsResId
            )

        val reportDefect =
            reportDefectList.firstOrNull { it.registeredRequestId == requestID }
        val reportDefectViewModel =
            ViewModelProvider(this)[ReportDefectViewModel::class.java]

        if (reportDefect != null) {


            val fragment =
                ReportDefectStatusDetailFragment.newInstance(reportDefectViewModel, reportDefect)
            (requireActivity() as MainActivity).addFragment(fragment)


        }

    }

    /**
     * Like the defect lookup, but service requests are fetched by member ID and room number only,
     * and matched on requestId. The detail screen also needs the property whose synxisCode equals
     * the reservation's propertyCode. It therefore opens only once a non-empty property list
     * contains that property.
     */
    fun moveToNotificationRequestFragment(requestID: String, reservation: Reservations) {


        val requestServicesList =
            InStayServiceManager.getInstance().getMemberServiceRequests(
                UserInfoSingleTon.info.profile.memberId.toString(), reservation.roomNumber.toString()
            )

        val requestService =
            requestServicesList.firstOrNull { it.requestId == requestID }
        val requestServiceViewModel =
            ViewModelProvider(this)[RequestServiceViewModel::class.java]

        if (requestService != null) {

            // Non-null asserted, so a null result from getPropertyDetailsDb throws before anything
            // is observed.
            val propertyDetailsDb = reservationViewModel.getPropertyDetailsDb(requireActivity())!!
            propertyDetailsDb.observe(viewLifecycleOwner) { propertyDetails ->
                if (propertyDetails.isNotEmpty()) {

                    val filterPropertyDetails =
                        propertyDetails.firstOrNull { it.synxisCode == reservation.propertyCode }

                    if (filterPropertyDetails != null) {


                        val fragment = RequestServiceStatusDetailFragment.newInstance(
                            requestServiceViewModel,
                            requestService,
                            filterPropertyDetails
                        )
                        (requireActivity() as MainActivity).addFragment(fragment)


                    }
                }
            }
        }

    }
}
