/*
 * Shows the stored notifications in a swipeable list and lets the user delete one, clear them all,
 * or open the screen a notification points to. Data flows from the view model's LiveData into the
 * shared notificationList, which setUpRecyclerView hands to a freshly built adapter. The adapter
 * also gets this fragment as its IRemoveNotification listener, through which deletes and taps come
 * back. Every change (pull-to-refresh, delete, clear all) writes to NotificationDataRepository and
 * then reloads through doDatabaseCall, so the list is refilled from the database rather than
 * edited in place. The host must be MainActivity, since several paths cast requireActivity() to
 * it.
 */
package com.norrotor.asr.views.fragments.account

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.NotificationListSwipeAdapter
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.business.account.notification.NotificationViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reportdefect.InStayServiceManager
import com.norrotor.asr.business.reportdefect.MemberDefect
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.propertyInfoDataBase.NotificationDataRepository
import com.norrotor.asr.business.reservation.requestService.MemberServiceRequest
import com.norrotor.asr.business.reservation.requestService.RequestServiceViewModel
import com.norrotor.asr.databinding.NotificationListSwipeFragmentBinding
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.CustomRecyclerScrollListener
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.MsgLyfGuardListFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedPostDetailFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectStatusDetailFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectViewModel
import com.norrotor.asr.views.fragments.reservation.requestService.RequestServiceStatusDetailFragment

/**
 * Implements IRemoveNotification so the adapter can call back into removeNotificationFromList and
 * notificationItemClickFromList.
 */
class NotificationSwipeListFragment : ASRBaseFragment(), IRemoveNotification {
    /**
     * Extra numeric notification type, held here instead of in Configurations.NotificationType.
     * notificationItemClickFromList routes it to handleNotificationClickNavigation together with
     * the Safflok types.
     */
    private var NotificationItemClickConst = 123
    /**
     * Owned by the fragment and passed by reference to each new adapter. doDatabaseCall clears and
     * refills it in place, so the adapter and this fragment see the same contents.
     */
    private val notificationList: MutableList<AsrNotification> = mutableListOf()
    /**
     * Assigned only when a non-empty list arrives; it stays uninitialised while the empty state is
     * shown.
     */
    private lateinit var notificationSwipeListAdapter: NotificationListSwipeAdapter
    private lateinit var mbinding: NotificationListSwipeFragmentBinding
    private lateinit var notificationViewModel: NotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(NotificationSwipeListFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mbinding = NotificationListSwipeFragmentBinding.inflate(inflater, container, false)
        return mbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built directly rather than through ViewModelProvider, so each new view gets its own
        // instance and its state does not survive view recreation.
        notificationViewModel = NotificationViewModel()

        mbinding.apply {
            topbar.apply {
                titleText.text = getString(R.string.Notification_all_notification)
                clearAllText.text = getString(R.string.Notification_clear_all)
            }
            val linearLayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addOnScrollListener(
                CustomRecyclerScrollListener(
                    mbinding.swipeRefreshsericeLayout
                )
            )
            // Pull-to-refresh reloads from the database; the spinner is turned off inside the
            // observer once data arrives.
            mbinding.swipeRefreshsericeLayout.setOnRefreshListener {
                doDatabaseCall()
            }
            topbar.imageView1.setOnClickListener {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }

            // Clearing goes through a confirmation dialog; only the positive button deletes
            // anything.
            topbar.clearAllText.setOnClickListener {
                showClearAllDialog()
            }
        }
        // Initial load, run after the binding is configured because the observer writes into the
        // refresh layout and the recycler.
        doDatabaseCall()
    }

    /**
     * Bottom navigation is hidden in onResume and restored here, so it stays hidden only while
     * this screen is showing.
     */
    override fun onStop() {
        (requireActivity() as MainActivity).showBottomNavigation()
        super.onStop()
    }

    /**
     * Observes with viewLifecycleOwner, so delivery stops when the view is destroyed. Each
     * emission stops the refresh spinner, replaces notificationList's contents and rebuilds the
     * adapter. This is called again after every refresh, delete and clear-all, and each call adds
     * an observer to whatever LiveData getNotificationsList returns.
     */
    private fun doDatabaseCall() {
        val list = notificationViewModel.getNotificationsList(requireActivity())
        list.observe(viewLifecycleOwner) {
            mbinding.swipeRefreshsericeLayout.isRefreshing = false
            notificationList.clear()
            notificationList.addAll(it)
            setUpRecyclerView()
        }
    }

    /**
     * Chooses between the list and the empty state. For example, 3 notifications show
     * recyclerLayout with a new adapter, while 0 hide it and show nodataLayout with the styled
     * message. A new adapter is built on each call rather than notifying the old one.
     */
    private fun setUpRecyclerView() {
        if (notificationList.isNotEmpty()) {
            mbinding.recyclerLayout.visibility = View.VISIBLE
            mbinding.nodataLayout.visibility = View.GONE

            notificationSwipeListAdapter = NotificationListSwipeAdapter(
                requireActivity(),
                notificationList,
                this@NotificationSwipeListFragment
            )

            mbinding.recyclerView.adapter = notificationSwipeListAdapter
        } else {
            mbinding.recyclerLayout.visibility = View.GONE
            mbinding.nodataLayout.visibility = View.VISIBLE
            setNodataTextView()
        }
    }

    /**
     * Builds a two-line message: a bold title, a newline, then the body in normal style. Each span
     * runs from 0 to its own string's length and is set before appending, so after appending the
     * bold span covers only the first line.
     */
    private fun setNodataTextView() {
        val spannableBuilder = SpannableStringBuilder()
        val titleLine = SpannableString(getString(R.string.Notifications_no_recent_notification))
        titleLine.setSpan(StyleSpan(Typeface.BOLD), 0, titleLine.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.append(titleLine)
        spannableBuilder.append("\n")
        val messageLine =
            SpannableString(getString(R.string.Notifications_your_updates_will_appear_hear))
        messageLine.setSpan(
            StyleSpan(Typeface.NORMAL), 0, messageLine.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append(messageLine)
        mbinding.noDataMessage.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
    }

    private fun showClearAllDialog() {
        DialogPositiveNegative(requireActivity()).setTitle(
            getString(
                R.string.Notifications_clear_all_notification
            )
        )
            .setMessage(getString(R.string.Notifications_are_you_sure_to_clear_all))
            .setPositiveButtonText(getString(R.string.Webview_popup_yes))
            .setNegativeButtonText(getString(R.string.Notification_clear_no)).addPositiveCallback {
                // Read once into a local so the check and the repository call see the same value.
                // If the fragment has been detached by the time the user confirms, nothing is
                // deleted.
                val activity = activity
                if (activity != null){
                    // Stored rows are removed first, then every notification the app has posted to
                    // the system tray is cancelled, then the list reloads and shows the empty
                    // state.
                    NotificationDataRepository.deleteAllNotifications(activity)
                    //cancel all android push notifications on clear all
                    val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                    notificationManager.cancelAll()
                    doDatabaseCall()
                }
            }.addNegativeCallback {
                //do nothing
            }.show()
    }

    /**
     * The argument is the notification item itself; only its own row is deleted.
     */
    override fun removeNotificationFromList(notification: AsrNotification?) {
        // A null argument, or a callback that arrives while detached, does nothing. Otherwise the
        // row is deleted and the list reloads from the database instead of the item being removed
        // from notificationList directly.
        notification?.let { removed ->
            activity?.let { hostActivity ->
                    NotificationDataRepository.deleteNotificationById(hostActivity, removed.id)
                    doDatabaseCall()
            }
        }
    }

    /**
     * Dispatches on the numeric notification type, with the branches checked in order; a null
     * item, a null type or a type matching no branch does nothing. Survey and pre-arrival open a
     * web view, check-in and check-out relaunch MainActivity, and request and defect wait for the
     * reservation. Chat, social wall and Safflok types navigate inside MainActivity.
     */
    override fun notificationItemClickFromList(notification: AsrNotification?) {
        if (notification == null || notification.asrNotificationType == null) return
        if (notification.asrNotificationType!!.toInt() == Configurations.NotificationType.GuestSatisfactionSurvey.value || notification.asrNotificationType!!.toInt() == Configurations.NotificationType.PreArrivalProcess.value) {
            val intent = Intent(activity, RWDActivity::class.java)
            intent.putExtra("LoadUrl", notification.url)
            intent.putExtra("actionBarLabel", getString(R.string.web_view_title_ascott_star_rewards))
            startActivity(intent)
        }else if (notification.asrNotificationType!!.toInt() == Configurations.NotificationType.CheckOutAlert.value) {
            // Check-out and check-in both finish the current activity and relaunch MainActivity
            // with the notification's pmsId, but under different extra keys: selectedReservationID
            // here and pmsID below.
            val i: Intent
            i = Intent(activity, MainActivity::class.java)
            i.putExtra("selectedReservationID", notification.pmsId)
            activity?.finish()
            activity?.startActivity(i)
        } else if (notification.asrNotificationType!!.toInt() == Configurations.NotificationType.CheckInAlert.value) {
            val i = Intent(activity, MainActivity::class.java)
            i.putExtra("pmsID", notification.pmsId)
            activity?.finish()
            activity?.startActivity(i)
        } else if (notification.asrNotificationType!!.toInt() == Configurations.NotificationType.RequestService.value) {
            // Earlier observers are removed first so repeated taps don't leave several pending
            // navigations. The new observer ignores emissions until a reservation whose pmsResId
            // equals the notification's pmsId appears, then detaches itself and opens the request.
            // If requestID is null, it returns from the observer after detaching, so nothing
            // opens.
            notificationViewModel.reservationsLiveDataFromLocalDB.removeObservers(viewLifecycleOwner)
            notificationViewModel.reservationsLiveDataFromLocalDB.observe(viewLifecycleOwner, Observer {
                val selectedReservation = it.firstOrNull { it.pmsResId == notification.pmsId }
                if (selectedReservation != null) {
                    notificationViewModel.reservationsLiveDataFromLocalDB.removeObservers(viewLifecycleOwner)
                    moveToNotificationRequestFragment(notification.requestID ?: return@Observer, selectedReservation)
                }
            })
        } else if (notification.asrNotificationType!!.toInt() == Configurations.NotificationType.ReportDefect.value) {
            // Same wait-for-reservation pattern as the request-service branch, but it leads to the
            // defect status screen.
            notificationViewModel.reservationsLiveDataFromLocalDB.removeObservers(viewLifecycleOwner)
            notificationViewModel.reservationsLiveDataFromLocalDB.observe(viewLifecycleOwner, Observer {
                val selectedReservation = it.firstOrNull { it.pmsResId == notification.pmsId }
                if (selectedReservation != null) {
                    notificationViewModel.reservationsLiveDataFromLocalDB.removeObservers(viewLifecycleOwner)
                    moveToNotificationReportDefectFragment(notification.requestID ?: return@Observer, selectedReservation)
                }
            })
        } else if (notification.asrNotificationType!!.toInt() == Configurations.NotificationType.PersonalChat.value) {
            // Chat opens only with a non-empty requestID, which is used as the ticket to select.
            if (!notification.requestID.isNullOrEmpty()) {
                (requireActivity() as MainActivity).addFragment(
                    MsgLyfGuardListFragment(selectedTicketId = notification.requestID!!)
                )
            }
        } else if (notification.asrNotificationType!!.toInt() == Configurations.NotificationType.SocialWall.value || notification.asrNotificationType!!.toInt() == Configurations.NotificationType.SocialWallDeletePost.value || notification.asrNotificationType!!.toInt() == Configurations.NotificationType.SocialWallDeleteComment.value) {
            (requireActivity() as MainActivity).addFragment(
                HomeFeedPostDetailFragment(
                    notificationPostId = notification.requestID,
                    notificationCommentId = notification.commentId,
                    postItem = null,
                    listener = null
                )
            )
        } else if (
                        notification.asrNotificationType!!.toInt() == Configurations.NotificationType.SafflokRegistrationFailure.value ||
                        notification.asrNotificationType!!.toInt() == (NotificationItemClickConst)||
                        notification.asrNotificationType!!.toInt() == Configurations.NotificationType.SafflokIssueKeyFailure.value ||
                        notification.asrNotificationType!!.toInt() == Configurations.NotificationType.SafflokKeyExistSdkSuccess.value
        ){
            (requireActivity() as MainActivity).handleNotificationClickNavigation()
        }
    }
    /**
     * Looks up the request among member service requests fetched by member id and room number
     * (both as strings), taking the first whose requestId equals the notification's. If one is
     * found, it observes stored property details and opens the status screen for the property
     * whose synxisCode matches the reservation's propertyCode. An unknown request, an empty
     * property list or no matching property opens nothing.
     */
    private fun moveToNotificationRequestFragment(
        requestId: String, selectedReservation: Reservations
    ) {
        val servicesList = InStayServiceManager.getInstance().getMemberServiceRequests(
            UserInfoSingleTon.info.profile.memberId.toString(),
            selectedReservation.roomNumber.toString()
        )

        var existingServiceRequestEntity: MemberServiceRequest? = null
        for (serviceRequest in servicesList) {
            if (requestId == serviceRequest.requestId) {
                existingServiceRequestEntity = serviceRequest
                break
            }
        }

        // Scoped to this fragment, so every call while the fragment lives gets the same instance.
        val viewModel = ViewModelProvider(this)[RequestServiceViewModel::class.java]
        if (existingServiceRequestEntity != null) {
            // The !! requires getPropertyDetailsDb to return a LiveData; a null here throws a
            // NullPointerException.
            notificationViewModel.getPropertyDetailsDb(requireActivity())!!.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()){
                    val propertyItem = it.firstOrNull { it.synxisCode ==  selectedReservation.propertyCode }
                    if (propertyItem != null){
                        (requireActivity() as MainActivity).addFragment(
                            RequestServiceStatusDetailFragment.newInstance(
                                viewModel, existingServiceRequestEntity, propertyItem
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Works like moveToNotificationRequestFragment but for defects. The lookup also passes the
     * reservation's pmsResId, matches on registeredRequestId, and opens the detail screen directly
     * without waiting on property data.
     */
    private fun moveToNotificationReportDefectFragment(
        requestId: String, selectedReservation: Reservations
    ) {
        val servicesList = InStayServiceManager.getInstance().getMemberDefectRequests(
                UserInfoSingleTon.info.profile.memberId.toString(),
                selectedReservation.roomNumber.toString(),selectedReservation.pmsResId)

        var existingServiceRequestEntity: MemberDefect? = null
        for (serviceRequest in servicesList) {
            if (requestId == serviceRequest.registeredRequestId) {
                existingServiceRequestEntity = serviceRequest
                break
            }
        }
        val viewModel = ViewModelProvider(this)[ReportDefectViewModel::class.java]
        if (existingServiceRequestEntity != null) {
            (requireActivity() as MainActivity).addFragment(
                ReportDefectStatusDetailFragment.newInstance(
                    viewModel,
                    existingServiceRequestEntity
                )
            )
        }
    }

    /**
     * Hides bottom navigation each time the screen resumes; onStop shows it again.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

}
