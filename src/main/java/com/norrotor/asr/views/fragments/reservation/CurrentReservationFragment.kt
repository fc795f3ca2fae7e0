/*
 * Runs the current-stay screen and both mobile-key flows on one shared widget. It reads arrived
 * reservations from the local store and gets each property's details from the database or the
 * property-info API, then fills the reservation card, service strip and go-green panel. Key work
 * splits on selectedReservation.mobileKeyVendor: a NeonFile path through the inherited mManager
 * (register, issue, synchronize, activate a file) and a MobileKeys path (endpoint setup, issue,
 * reader scanning). Each vendor reports a MobileKeyScenarioType through its own UI method, and SDK
 * callbacks read whichever reservation is selected when they arrive.
 */
package com.norrotor.asr.views.fragments.reservation

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileDefaultMode
import com.legic.mobile.sdk.api.types.NeonFileState
import com.legic.mobile.sdk.api.types.LcMessageMode
import com.legic.mobile.sdk.api.types.PushType
import com.legic.mobile.sdk.api.types.RfInterface
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.Configurations.MobileKeyScenarioType
import com.norrotor.asr.Configurations.MobileKeyVenderType
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.ViewAddressActivity
import com.norrotor.asr.adapters.PropertyInfoIndicatorAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.AsrEndPointOutput
import com.norrotor.asr.business.mobilekeys.KeyStatusOutput
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter.AssAbloyOpeningResponse
import com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter.ByteArrayHelper
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.mobilekeys.saflok.SafflokSettings
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.ApartmentDetails
import com.norrotor.asr.business.reservation.GetUnreadMessagesResponse
import com.norrotor.asr.business.reservation.Guests
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.ReservationCheckoutResponse
import com.norrotor.asr.business.reservation.ReservationNotificationData
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SaveGoGreenInput
import com.norrotor.asr.business.reservation.SaveGoGreenResponse
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.helpers.observeOnce
import com.norrotor.asr.localNotifications.LocalNotificationUtils
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.customviews.DialogSelectRoom
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.MsgLyfGuardListFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedRootFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.SocialWallFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectRootFragment
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.AssaAbloyKeySettingsFragment
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.AssabloyStates
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.UnlockNotification
import com.norrotor.asr.views.fragments.reservation.events.EventsListFragment
import com.norrotor.asr.views.fragments.reservation.requestService.RequestServiceRootFragment
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.SaffLockKeySettingsFragment
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.BLEDataHandler
import com.norrotor.asr.views.fragments.viewbill.ViewBillFragment
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PermissionUtils

/**
 * Shows the guest's current reservations and drives the mobile-key flows, handling both Saflok and
 * ASSA ABLOY keys.
 *
 * Reservation screen for a current stay. It routes each action, identified by its string resource
 * id, to the matching screen or dialog.
 *
 * This Class is responsible for showing current reservations
 *
 * The reader controller lives in the companion object, so it is shared by every instance of this
 * fragment. A reader session that one instance starts is stopped by whichever instance starts the
 * next unlock.
 *
 * Reader callbacks read selectedReservation and assabloyKeyViewModel, so both lateinit fields must
 * be set before a reader connects, or Kotlin throws UninitializedPropertyAccessException.
 */
class CurrentReservationFragment :SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener,
    AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {


    companion object {
        /**
         * Neutral description color used by firstTimeLoadingMobileKey. Other methods write the
         * same literal inline when they reset the description color.
         */
        const val COLORCODE: String = "#4D4D4D"
        const val MobileKeySaflok = "MobileKeySaflok"
        const val MobileKeyAssAbloy = "MobileKeyAssaAbloy"
        /**
         * Inside instance methods an unqualified TAG resolves to the private instance field set to
         * "CurrentReservation", not to this constant.
         */
        const val TAG: String = "***************"
        const val SDKINITIALIZATION = "Sdk initialization started "
        const val GETENDPOINTFAILED = "Get End point failed "
        const val CALLASSABLOYISSUEKEY = "callAssabloyIssueKey "
        /**
         * Set only by startOpeningTheAssaAbloyLock. updateUiForFailure calls stopScanning on it,
         * so every failure or loader state also stops any scan that is running.
         */
        var controller: ReaderConnectionController? = null
        /**
         * Filled from dataBaseCall and from the property-info branch of parseResponse and never
         * cleared here, so entries pile up across refreshes and across instances. Lookups use
         * first or firstOrNull by synxisCode, so the earliest entry added for a code is the one
         * used.
         */
        var listDatabase = ArrayList<PropertyDetails>()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            return CurrentReservationFragment()
        }
    }

    /**
     * Arrived reservations whose memberType is not Booker. DialogSelectRoom positions index into
     * this list, and after a refresh activeReservationList points at the same object.
     */
    val reservationsList = ArrayList<Reservations>()
    /**
     * Request code passed to startActivityForResult when the system is asked to turn Bluetooth on.
     */
    private val REQUEST_ENABLE_BT = 4005
    /**
     * Because this is true, the IsMobileKeyEnabled service is filtered out of the horizontal
     * service strip. The key has its own mobileKeyLayout widget.
     */
    private val dontShowMobileKeyInList = true
    lateinit var binding: FragmentCurrentReservationBinding
    /**
     * Many methods and SDK callbacks read this without an isInitialized check. It is reassigned by
     * the room picker and by a reservation refresh, so a callback that arrives late acts on the
     * reservation selected at that moment.
     */
    lateinit var selectedReservation: Reservations

    /**
     * Built once in timerinitialization. initializeAndStartTimer uses a null-safe start, so the
     * timer never runs if that setup was skipped.
     */
    private var _timer: CountDownTimer? = null
    /**
     * Snapshot of the reservation list shown before a refresh. When it is not initialized, the
     * reservation-list branch of parseResponse returns before comparing or redrawing anything.
     */
    lateinit var activeReservationList: ArrayList<Reservations>
    private lateinit var propertyInfoIndicatorAdapter: PropertyInfoIndicatorAdapter
    lateinit var reservationViewModel: CurrentReservationViewModel
    private lateinit var nativebookingviewmodel: NativeBookingViewModel


    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel
    lateinit var saflokKeyViewModel: SaflokKeyViewModel

    /**
     * Go-green data for the selected reservation. Null hides the whole go-green panel in
     * showGoGreenOutput.
     */
    private var goGreenOutput: GetGoGreenOutput? = null
    /**
     * Set true when initializeAssabloySdk starts and false in
     * handleMobileKeysTransactionCompleted. While true, callAssaAbloySdkInitialization neither
     * starts a new setup nor registers a reader callback.
     */
    internal var isAssaAbloyRegistrationRunning = false
    /**
     * Set true when NeonFile registration begins. Cleared when the endpoint fetch fails, when the
     * device is offline, or when the registration-finished event arrives.
     */
    private var isSafflokRegistrationStarted = false
    /**
     * Set when the key-status call reports that a key must be issued or synced. While true,
     * checkAllKeysAvailableInSaflokSdk keeps synchronizing up to the retry limit, even if all
     * cached keys look present.
     */
    private var modifyReservationsApiCallBack = false
    private var responseFromGetKeyStatusSyncRequired = false
    /**
     * Copy of saflokRetryCount that getSaflokKeysList writes into each sync log line.
     */
    private var saflockRetryCountForLog = 0
    /**
     * Set true when a key request or sync is needed and false once
     * checkAllKeysAvailableInSaflokSdk gives up or the key status needs nothing.
     */
    private var saflokMobileKeyStatus = false
    /**
     * Counts synchronizeWithBackend calls made by showSafflokKeyEnabled and
     * checkAllKeysAvailableInSaflokSdk. Only the final branch of checkAllKeysAvailableInSaflokSdk
     * resets it to 0.
     */
    private var saflokRetryCount = 0
    /**
     * Room number of the reservation shown in the card. initViews writes it, and the room picker
     * dialog receives it to mark the current choice.
     */
    private var roomNumber = ""
    private var TAG = "CurrentReservation"

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(CurrentReservationFragment::class.simpleName)
        super.onCreate(savedInstanceState)



    }

    /**
     * Filled by isKeyExistSafflokInSdk from the CheckoutDate metadata of the matching deployed
     * file, then sent with the key-status request. It stays empty until a file matches. A matching
     * file without that entry stores the text "null", because toString on a null value yields it.
     */
    private var saflokSdkCheckoutDate=""






    /**
     * Does nothing when every permission from PermissionUtils is already granted. Otherwise it
     * shows a two-button prompt, and dismissing, closing or declining all leave the key widget in
     * its "permission needed" state.
     */
    private fun checkPermissions() {
        if (!PermissionUtils.areAllPermissionsGranted(this)) {
            DialogPositiveNegative(requireActivity())
                .setTitle(getString(R.string.Mobile_key_bluetooth_permission_title))
                .setMessage(getString(R.string.Mobile_key_nearby_devices_message))
                .setPositiveButtonText(getString(R.string.Custom_Popup_OK))
                .setNegativeButtonText(getString(R.string.Custom_Popup_Dont_Allow))
                .addCloseButtonCallback {
                    loadingMobileKeyUiWithoutPermission()
                }
                .addPositiveCallback {
                    try {
                        // Only the first entry of PermissionUtils.getPermissions() is tested. When
                        // the system says a rationale should be shown, the app's settings page
                        // opens instead of a runtime request.
                        if (activity?.shouldShowRequestPermissionRationale(PermissionUtils.getPermissions()[0]) == true) {
                            try {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts(
                                    "package",
                                    activity?.packageName, null
                                )
                                intent.setData(uri)
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                ASRLoger.writeLine(Log.INFO, TAG, "Activity not found exception ")
                            }

                        } else {
                            // The result comes back to requestPermissionsLauncher, which starts
                            // both SDK setups once all permissions are granted.
                            PermissionUtils.checkAndRequestPermissions(
                                this,
                                this.requestPermissionsLauncher, this
                            )
                        }
                    } catch (e: Exception) {
                        // Any other failure in the positive branch is logged at Log.INFO and leaves
                        // the UI unchanged.
                        ASRLoger.writeLine(Log.INFO, TAG, "${e.message}")
                    }

                }
                .addNegativeCallback {
                    loadingMobileKeyUiWithoutPermission()
                }.show()
        }
    }






    /**
     * Shows the same dialog as checkPermissions. Nothing in it is specific to one vendor.
     */
    private fun updatedAssaAbloyCheckPermissions() {
        checkPermissions()
    }

    /**
     * Read after a successful go-green save: when false, the whole go-green panel hides; when
     * true, the thank-you text stays visible. It is internal so code outside this class can set
     * it.
     */
    internal var goGreenClick:Boolean = false

    /**
     * Called at the start of every ASSA ABLOY unlock attempt. The prompt appears when needed, but
     * the caller carries on either way.
     */
    private fun checkAssaabloyPermissions() {
        checkPermissions()
    }




    /**
     * Set true on every tick and false on finish or stop. initializeAndStartTimer refuses to
     * restart the countdown while it is true.
     */
    private var isTimerRunning : Boolean = false

    /**
     * Appended on each emission of the stored go-green statuses and never cleared. parseResponse
     * uses the first entry whose confirmationNumber matches.
     */
    private var listSavedGoGreenStatuses = ArrayList<SavedDatabaseGoGreenResponse>()


    /**
     * The Activity Result API requires registration before the fragment is created, which is why
     * this is a field initializer. The callback ignores the returned map and asks PermissionUtils
     * again. Both SDK setups read selectedReservation, so that field must already be set when the
     * user answers.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult<Array<String>, Map<String, Boolean>>(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted: Map<String, Boolean> ->

            if (PermissionUtils.areAllPermissionsGranted(this)) {
                callSaflokSdkInitialization()
                callAssaAbloySdkInitialization()
            } else {
                loadingMobileKeyUiWithoutPermission()
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and set only here. Every UI method in this class relies on this
        // view having been created.
        binding = FragmentCurrentReservationBinding.inflate(inflater, container, false)
        return binding.root
    }




    /**
     * Services of the selected reservation's property, refilled in setPropertyParameters. The
     * adapter gets a filtered copy of it, not this list.
     */
    var list = ArrayList<PropertyServices>()



    /**
     * Keeps showBluetoothPermissionPopup from stacking dialogs. Every dismiss path of that dialog
     * clears it.
     */
    private var isBluetoothCustomPopUpShowing = false

    // keeps the parent from stealing touches while the horizontal list is being dragged
    private var scrollListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            // Only a touch-down asks the parent to stop intercepting. Returning false keeps the
            // RecyclerView itself handling the gesture.
            if (e.action == MotionEvent.ACTION_DOWN) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN ->
                        binding.horizontalrecyclerview.parent?.requestDisallowInterceptTouchEvent(
                            true
                        )
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Created and registered in callAssaAbloySdkInitialization with this fragment as the listener,
     * so the reader open, close and fail events reach the overrides below.
     */
    private var readerConnectionCallback: ReaderConnectionCallback? = null


    /**
     * Latches true and is never reset here. Once any reservation with NeonFile keys enabled has
     * been selected, callSaflokSdkInitialization keeps running its setup even after the selection
     * moves to another vendor. getSaflokKeysList can also set it.
     */
    private var atleastOnSaflokEnabledProperty = false




    /**
     * Checked before synchronizeWithBackend is called and cleared when
     * checkAllKeysAvailableInSaflokSdk finishes.
     */
    private var isSafflokSyncRunning = false
    /**
     * Set just before initiateRegistrationWithBackend. It is cleared by a failed initialization
     * event or by the registration-finished event, and blocks repeat registration or setup from
     * the tick handler.
     */
    private var isSafflokRegistrationRunning : Boolean = false


    /**
     * The retry test in checkAllKeysAvailableInSaflokSdk is count <= 10 and runs before the
     * increment. Starting from 0, it therefore allows 11 more syncs (count 0 through 10) before it
     * gives up.
     */
    private val maxSyncRetryCount=10;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reservationViewModel is scoped to this fragment. The key and booking view models are
        // scoped to the activity, so settings fragments opened from here share the same instances.
        reservationViewModel = ViewModelProvider(this).get(CurrentReservationViewModel::class.java)
        saflokKeyViewModel = ViewModelProvider(requireActivity()).get(SaflokKeyViewModel::class.java)
        nativebookingviewmodel =
            ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        // Clears any voucher chosen in an earlier booking flow so it does not carry into actions
        // taken from this screen.
        nativebookingviewmodel.voucherInfoModel?.selectedVoucher = null
        reservationViewModel.getLifeLoginToken()
        setErrorObserver(reservationViewModel)
        reservationViewModel.getReservationFromLocalDB()

        val cmScope = kotlinx.coroutines.CoroutineScope(Dispatchers.Main)


        var loadedReservations = listOf<Reservations>()

        // Property info, go-green data, unread counts, go-green saves, reservation lists and
        // checkout results all arrive through this one LiveData. parseResponse dispatches on the
        // runtime type.
        reservationViewModel.reservationVMResponse.observe(viewLifecycleOwner, Observer {
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                parseResponse(it!!)
            }
        })

        // Service-strip taps arrive as string resource ids and are routed by handelClicks.
        reservationViewModel.switch.observe(viewLifecycleOwner, Observer { it ->

            handelClicks(it)
        })
        cmScope.launch() {
            loadArrivedReservations(awaitLocalReservations())
            loadedReservations = reservationsList.toList()
        }
        // Replaces the guests of the selected reservation with the list in the bundle. It needs
        // selectedReservation to be initialized when the result arrives.
        setFragmentResultListener("requestKeyUpcoming") { _, bundle ->

            selectedReservation.guests = (bundle.getSerializable("guests") as ArrayList<Guests>)
        }
        // Despite its name, callSyncingApiForSaflok handles both vendors. With true passed in,
        // every branch also requests the member reservation list, and that list returns to
        // parseResponse as a MemberReservationResponse.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
                callSyncingApiForSaflok(isGetMemeberReservationCallRequired = true)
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
        // Any error stops the refresh spinner. The pull-to-refresh hint shows only when there is
        // no reservation to display.
        reservationViewModel.getErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (reservationsList.isEmpty()) {
                binding.linearLayPullRefresh.visibility = View.VISIBLE
            } else {
                binding.linearLayPullRefresh.visibility = View.GONE
            }

        }
        observeUnReadMessageCount()

        //AssabloyKeys Observables
        // get the events of assaabloy notification
        assabloyKeyViewModel =
            ViewModelProvider(requireActivity()).get(AssaAbloyKeyViewModel::class.java)
        //assaabloy callback
        assabloyKeyViewModel.getKeyExistInSdk.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { states ->
                try {
                    if (states is AssabloyStates.KeyExistInSdk) {
                        val asrSafflokNotificationOutputStatus =
                            AsrSaflokKeyStatus.AsrSaflokNotificationOutputStatus()
                        asrSafflokNotificationOutputStatus.reservationsKeysSuccessList
                            ?.add(selectedReservation.mobileKeyRoomNumber)
                        AsrAndroidNotificationHelper.newInstance(requireContext())
                            .scheduleSafflokNotification(selectedReservation,
                                Configurations.NotificationType.SafflokKeyExistSdkSuccess,asrSafflokNotificationOutputStatus)
                        // updateAssaabloyMobileKeyUi has no branch for KeyExistInSDK, so this call
                        // changes nothing. The visible change comes from
                        // startOpeningTheLockAccordingToType at the end of this branch.
                        updateAssaabloyMobileKeyUi(Configurations.MobileKeyScenarioType.KeyExistInSDK.toString(),
                            Configurations.MobileKeyScenarioType.KeyExistInSDK)
                        var mapAdditionalParameter = HashMap<String, String>()
                        mapAdditionalParameter.put(
                            "MemberId",
                            UserInfoSingleTon.getInfo().profile.memberId ?: ""
                        )
                        mapAdditionalParameter.put(
                            "ReservationId",
                            selectedReservation.confirmationNumber
                        )
                        mapAdditionalParameter.put(
                            "KeyValue",
                            selectedReservation.mobileKeyRoomNumber ?: ""
                        )
                        mapAdditionalParameter.put(
                            "Endpoint",
                            assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                        )
                        mapAdditionalParameter.put(
                            "Lock Message",
                            "key synchronise success"
                        )
                        mapAdditionalParameter = CommonUtility.eventDataCheck(mapAdditionalParameter)
                        AsrNewRelicEvent.traceNewRelicEvent(
                            "MobileKeyAssaAbloy",
                            "SynchroniseSuccess ", mapAdditionalParameter
                        )
                        startOpeningTheLockAccordingToType()
                    } else if (states is AssabloyStates.KeyExistFailureInSdk) {
                        val asrSafflokNotificationOutputStatus =
                            AsrSaflokKeyStatus.AsrSaflokNotificationOutputStatus()
                        asrSafflokNotificationOutputStatus.reservationsKeysFailureList
                            .add(selectedReservation.mobileKeyRoomNumber)
                        AsrAndroidNotificationHelper.newInstance(requireContext())
                            .scheduleSafflokNotification(selectedReservation,
                                Configurations.NotificationType.SafflokIssueKeyFailure,asrSafflokNotificationOutputStatus)
                        // KeyNotExistInSdk also falls to the no-change branch of
                        // updateAssaabloyMobileKeyUi, so after a failed sync the widget keeps its
                        // last look.
                        updateAssaabloyMobileKeyUi(
                            Configurations.MobileKeyScenarioType.KeyNotExistInSdk.toString(),
                            Configurations.MobileKeyScenarioType.KeyNotExistInSdk)
                        var mapAdditionalParameter = HashMap<String, String>()
                        mapAdditionalParameter.put(
                            "MemberId",
                            UserInfoSingleTon.getInfo().profile.memberId ?: ""
                        )
                        mapAdditionalParameter.put(
                            "ReservationId",
                            selectedReservation.confirmationNumber
                        )
                        mapAdditionalParameter.put(
                            "KeyValue",
                            selectedReservation.mobileKeyRoomNumber ?: ""
                        )
                        mapAdditionalParameter.put(
                            "Endpoint",
                            assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                        )
                        mapAdditionalParameter.put(
                            "Lock Message",
                            "key synchronise failure"
                        )
                        mapAdditionalParameter =
                            CommonUtility.eventDataCheck(mapAdditionalParameter)
                        AsrNewRelicEvent.traceNewRelicEvent(
                            "MobileKeyAssaAbloy",
                            "Synchronisefailure ", mapAdditionalParameter
                        )
                    }

                } catch (e: Exception) {

                }
            })


        // imageviewmoblekeyiten clicks ......
        setMobileKeyImageClickEvents(true)

        // Must run before anything calls initializeAndStartTimer. Otherwise _timer is null and the
        // countdown never starts.
        timerinitialization()

    }

    /**
     * The listener is set again on every call, whatever enable is. This is how updateUiForFailure
     * replaces the permission listener that loadingMobileKeyUiWithoutPermission puts on the same
     * view. Reservations from any other vendor get a listener that does nothing.
     */
    internal fun setMobileKeyImageClickEvents(enable: Boolean) {
        binding.mobileKeyLayout.tickImage.isEnabled = enable
        binding.mobileKeyLayout.tickImage.isClickable = enable
        binding.mobileKeyLayout.tickImage.setOnClickListener {
            // ASSA ABLOY opens at once only when the SDK holds a key and a cached status exists.
            // Otherwise the widget shows the loader and setup starts again.
            if (selectedReservation.mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString()
                && assabloyKeyViewModel.checkKeyIsPresent() && assabloyKeyViewModel.checkStatusForCurrentSelectedReservation() != null
            ) {
                startOpeningTheLockAccordingToType()
            } else if (selectedReservation.mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString()) {
                updateAssaabloyMobileKeyUi(
                    "Tick Image Click",
                    MobileKeyScenarioType.ShowLoaderScenario
                )
                initializeAssabloySdk()
            } else if (selectedReservation.mobileKeyVendor == MobileKeyVenderType.Saflok.toString()) {
                // NeonFile keys open at once when a deployed file matches the reservation.
                // Otherwise setup restarts, unless a registration is already running.
                if (!isKeyExistSafflokInSdk()) {
                    updateSaflokMobileKeyUi(
                        "Tick Image Click",
                        MobileKeyScenarioType.ShowLoaderScenario
                    )
                    if (!isSafflokRegistrationRunning) initializeSafflokSDK()
                } else {
                    startOpeningTheLockAccordingToType()
                }
            }
        }
    }

    /**
     * Worked case: reservations at property codes A, A and B with only A stored gives distinct
     * codes A and B, and B is missing. The property-info API is then asked for all three codes,
     * and its reply arrives in the List branch of parseResponse.
     */
    internal fun dataBaseCall() {
        activity?.let {
            val propertyDetailsLiveData = reservationViewModel.getPropertyDetailsDb(it)
            // The stored property details are read once per call. observeOnce keeps later database
            // changes from re-running this block.
            propertyDetailsLiveData?.observeOnce { it ->
                if (it.isEmpty()) {
                    reservationViewModel.getPropertyInfo(reservationsList.map { it.propertyCode })
                } else if (reservationsList.map { it.propertyCode }.distinct()
                        .all { i -> it.map { dI -> dI.synxisCode }.contains(i) }
                ) {
                    //Add details to variables
                    listDatabase.addAll(it)
                    setPropertyParameters(it, selectedReservation)
                    //Notification Update
                    setActiveReservationNotifications()
                } else {
                    reservationViewModel.getPropertyInfo(reservationsList.map { it.propertyCode })

                }
            }

        }
        activity?.let {
            val goGreenStatusesLiveData = reservationViewModel.getGoGreenStatuses(it)
            // Each dataBaseCall adds another observer on the go-green statuses, and every emission
            // appends to listSavedGoGreenStatuses.
            goGreenStatusesLiveData.observe(viewLifecycleOwner) { goGreenList ->
                //Add details to variables
                if (!goGreenList.isNullOrEmpty()) {
                    listSavedGoGreenStatuses.addAll(goGreenList)
                }
            }
        }
    }

    private fun timerinitialization() {
        // Runs 16000 ms in total with a tick every 1000 ms. initializeAndStartTimer writes 15
        // before the first tick.
        _timer = object : CountDownTimer(16000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                isTimerRunning = true
                // Whole seconds left, modulo 60. For example, 15998 ms shows 15. Near the end,
                // under 1000 ms gives 0, which is not written, so the last digit shown stays 1.
                val progress = (millisUntilFinished / 1000 % 60).toInt()
                if (progress > 0) binding.mobileKeyLayout.timerVal.text = "" + progress
                // The unlocking look is applied again on every tick, so a failure or loader state
                // set between ticks is replaced within a second while the countdown runs.
                updateUiWithTimerAndRipple()
            }

            override fun onFinish() {
                isTimerRunning = false
                stopTimer()
                if (activity != null) {
                    // The timeout state is shown only while the fragment is attached, because
                    // updateUiForFailure reads resources.
                    updateUiForFailure(MobileKeyScenarioType.TimerCompletedNotOpenTheLock)
                }
            }
        }
    }


    /**
     * A missing property match leaves propertyDetail null, and it is passed on unchanged. For
     * explore, the null country and city become the text "null" through toString.
     */
    private fun handelClicks(item: Any?) {
        when (item) {
            R.string.explore_activity -> {
                val propertyDetail = listDatabase.firstOrNull {
                    it.synxisCode == selectedReservation.propertyCode
                }
                (requireActivity() as MainActivity).exploreActivities(
                    propertyDetail?.country.toString(),
                    propertyDetail?.city.toString()
                )
            }
            // The buttons are crossed: the positive button carries the "no" text and does nothing,
            // while the negative "yes" button starts checkout. The outcome arrives as a
            // ReservationCheckoutResponse in parseResponse.
            R.string.Checkout_check_out -> {
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Checkout_popup_title))
                    .setMessage(getString(R.string.Checkout_popup_message))
                    .setPositiveButtonText(getString(R.string.Checkout_popup_no))
                    .setNegativeButtonText(getString(R.string.Checkout_popup_yes))
                    .addPositiveCallback {}
                    .addNegativeCallback {
                        activity?.let { AsrProgressIndicator.showProgressIndicator(it,false) }
                        val propertyDetail= listDatabase.firstOrNull{
                            it.synxisCode == selectedReservation.propertyCode
                        }
                        reservationViewModel.callCheckout(selectedReservation,currency = propertyDetail?.currency)
                        GuestAnalyticsHelper.trackCTAReservations("Check out", 11,selectedReservation,propertyDetail)
                    }
                    .show()
            }

            // The property is published through SharedSelectedReservation before the message list
            // opens. This fragment is passed as its IUpdateMsgBlueDotUi, so updateBlueDot here
            // clears the unread dot.
            R.string.Mlg_title -> {

                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                //This is for property details selection
                SharedSelectedReservation.propertyDetails = propertyDetail
                (requireActivity() as MainActivity).addFragment(MsgLyfGuardListFragment("",this))
            }

            // With no user name on the cached login profile, the social wall opens. After a
            // nickname is saved there, onSuccessOfNickName stores it and switches to
            // HomeFeedRootFragment, so later taps take the second branch.
            R.string.Notification_all_social_wall -> {
                if(reservationViewModel.lyfLoginTokenResponse?.content?.profileDto?.userName.isNullOrEmpty())
                {
                    (requireActivity() as MainActivity).addFragment(SocialWallFragment())
                }
                else
                {
                    (requireActivity() as MainActivity).addFragment(
                        HomeFeedRootFragment.newInstance()
                    )
                }
            }
            R.string.Events_title -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                (requireActivity() as MainActivity).addFragment(EventsListFragment.newInstance(selectedReservation,propertyDetail))
            }
            R.string.Checkout_HealthForm -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                (requireActivity() as MainActivity).addFragment(
                    HealthDeclarationBaseFragment.newInstance(
                    false, arrayListOf(selectedReservation),propertyDetail
                ))
            }
            R.string.Request_service_title -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                (requireActivity() as MainActivity).addFragment(
                    RequestServiceRootFragment.newInstance(
                        selectedReservation,propertyDetail
                ))

            }
            R.string.Report_defect_status_report_defect -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                (requireActivity() as MainActivity).addFragment(
                    ReportDefectRootFragment.newInstance(
                        selectedReservation,propertyDetail
                    ))
            }

            // The dialog only appears when the property has an emergencyHelp value. That value
            // becomes both the dialog title and the number given to the dialer.
            R.string.Current_reservation_with_mobile_key_emergency_help -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations("View Bill", 11,selectedReservation,propertyDetail)
                listDatabase.firstOrNull {
                    it.synxisCode == selectedReservation.propertyCode
                }?.emergencyHelp?.let { phoneNumber ->
                    showEmergencyDialog(phoneNumber, getString(R.string.Current_reservation_emergency_help_alert_text))
                }
            }
            R.string.Checkout_feedback -> {
                moveToFeedbackRwdPage()
            }

            R.string.Current_reservation_with_mobile_key_view_bill -> {
                val propertyDetail = listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations(
                    "View Bill", 11,
                    selectedReservation,
                    propertyDetail
                )
                (requireActivity() as MainActivity).apply {
                    addFragment(ViewBillFragment.newInstance(selectedReservation))
                }
            }

            R.string.Upcoming_reservation_details_edit_guest_details -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                // The reservation and its property travel as serializable arguments, so the edit
                // screen works on deserialized copies, not on these objects.
                EditGuestsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("reservation", selectedReservation)
                        putSerializable("propertyDetail", propertyDetail)
                    }
                    (this@CurrentReservationFragment.activity as MainActivity).addFragment(this)
                }
            }
        }
    }


    /**
     * Not cancelable, so the user must pick OK, which opens the dialer, or Cancel.
     */
    private fun showEmergencyDialog(title: String, message: String){
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setMessage(message)

        // add a button
        builder.setPositiveButton(
                getString(R.string.Go_green_ok)
        ) { dialog, which -> moveToSystemDialerApp(title) }
        builder.setNegativeButton(getString(R.string.Email_popup_cancel)) { dialog, which -> dialog.cancel() }

        // create and show the alert dialog
        val dialog = builder.create()
        dialog.show()
    }

    private fun moveToSystemDialerApp(
        phone: String
    ) {
        val uri = Uri.parse("tel:$phone")
        // ACTION_DIAL only opens the dialer with the number filled in. It needs no call
        // permission.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        // A refused dialer launch is logged instead of crashing the screen
        try {
            requireActivity().startActivity(intent)
        } catch (exception: SecurityException) {
            ASRLoger.writeError(exception.message.toString())
        }
    }




    /**
     * The view model builds the URL. An empty result opens nothing.
     */
    private fun moveToFeedbackRwdPage() {
        var feedbackUrl: String = reservationViewModel.getFeedbackUrl(selectedReservation)
        if (feedbackUrl.isNotEmpty()) {
            val webIntent = Intent(activity, RWDActivity::class.java)
            webIntent.putExtra("LoadUrl", feedbackUrl)
            webIntent.putExtra("title", getString(R.string.web_view_title_ascott_star_rewards))
            activity?.startActivity(webIntent)
        }
    }

    private fun showCheckoutSuccessAlert(isNonRpdProperty: Boolean, propertyDetails: PropertyDetails) {
        var successRegistrationFragment: SuccessRegistrationFragment =
                SuccessRegistrationFragment()
        var successBundle = Bundle()
        successBundle.putBoolean("isNonRpdProperty", isNonRpdProperty)
        successBundle.putBoolean("fromCurrentReservation", true)
        successBundle.putSerializable("selectedReservations", arrayListOf(selectedReservation))
        // The ##time## placeholder is replaced with the property's check-in time, or removed when
        // that time is null.
        successBundle.putString("collectKeyMessage", getString(R.string.Upcoming_reservation_list_collect_your_keys)
                .replace("##time##", propertyDetails.checkInTime ?: "", false))
        successRegistrationFragment.arguments = successBundle
        (activity as MainActivity).addFragment(successRegistrationFragment)
    }



    private fun navigateToPaymentScreen() {
        var paymentSummaryFragment: ReservationSummaryFragment =
                ReservationSummaryFragment()
        var paymentBundle = Bundle()
        paymentBundle.putSerializable("reservationDetails", arrayListOf(selectedReservation))
        paymentBundle.putBoolean("isComingFromCheckout", true)
        paymentSummaryFragment.arguments = paymentBundle
        (activity as MainActivity).addFragment(paymentSummaryFragment)
    }

    private fun removeMobileKeys(mobileKeyStatuses: List<MobileKeyStatus>) {
        mobileKeyStatuses.isEmpty()
    }

    private fun showFrontDeskAlert() {
        // Shows one button only. It appears when the bill cannot be settled in the app.
        DialogPositiveNegative(requireActivity()).setTitle(getString(R.string.Checkout_no_redot_title))
                .setMessage(getString(R.string.Checkout_no_redot_message)).setPositiveButtonText(getString(R.string.Go_green_ok))
                .setNegativeButtonVisibility(View.GONE).show()
    }

    // Dispatches a loaded response to the matching UI / storage update
    private fun parseResponse(result: Any?) {
        // Every item is cast to PropertyInfoResponse without a check. The items are appended to
        // listDatabase, and the whole accumulated list is then persisted.
        if (result is List<*>) {
            list.clear()

            for (response in result as ArrayList<PropertyInfoResponse>) {
                listDatabase.add(response.propertyDetails)
            }
            //Persist in DB
            reservationViewModel.insertData(requireActivity(), listDatabase)

            // Property info can arrive before any reservation is selected. The card and
            // notifications are built only once one is.
            if (this::selectedReservation.isInitialized) {
                setPropertyParameters(listDatabase, selectedReservation)
                setActiveReservationNotifications()
            }
        } else if (result is GetGoGreenOutput && this::selectedReservation.isInitialized) {
            val currentDate = LocalDate.now()
            val checkinDate = selectedReservation.checkinDate
            val formatter = DateTimeFormatter.ofPattern(AsrConfig.DEFAULT_DATE_INPUT_FORMAT)
            val checkin = LocalDate.parse(checkinDate, formatter)
            // Period.days holds only the day part. With check-in on the 10th, today on the 10th
            // gives 0 and keeps the panel, while the 11th gives 1 and hides it.
            val period = Period.between(checkin, currentDate)
            goGreenOutput = result

            // A saved opt-out for this confirmation number hides the panel. A saved opt-in makes
            // it read-only, so the buttons are hidden and only the skip message shows.
            if (listSavedGoGreenStatuses.any { selectedReservation.confirmationNumber == it.confirmationNumber }) {
                val resp =
                    listSavedGoGreenStatuses.first { selectedReservation.confirmationNumber == it.confirmationNumber }
                if (resp.status == false) {
                    goGreenOutput = null
                } else {
                    goGreenOutput?.isReadOnly = true
                }
            }
            // The panel survives only when there are go-green points and the day part of the stay
            // is below 1. Every other case clears goGreenOutput before showGoGreenOutput runs.
            if (result.goGreenPoints.isNotEmpty() && period.days < 1) {

            } else {
                goGreenOutput = null
            }
            showGoGreenOutput()
        } else if (result is GetUnreadMessagesResponse) {
            propertyInfoIndicatorAdapter.notifyDataSetChanged()
        } else if (result is SaveGoGreenResponse) {
            // Undoes the progress state that saveGoGreen set before the request.
            binding.innergogreenlayout.visibility = View.VISIBLE
            binding.progreassbarbackground.visibility = View.GONE
            if (result.status == "Success") {
                binding.surethankslayout.visibility = View.GONE
                binding.gogreenmessage.text = StringBuilder().append(getString(R.string.Go_green_thank_you))
                    .append(
                        String.format(
                            getString(R.string.Go_green_skipping_housekeeping),
                            goGreenOutput?.totalNightsSkipped,
                            goGreenOutput?.goGreenPoints
                        )
                    ).toString()

                if (!goGreenClick)
                    binding.gogreenlayout.visibility = View.GONE
            }
        } else if (result is MemberReservationResponse) {

            // All returned reservations are stored, including Booker entries and reservations that
            // are not arrived, before the arrived filter below runs.
            reservationViewModel.insertReservationIntoLocalDB(result.reservations)

            // With no arrived reservation left, the parent gets a CheckoutRefresh result and
            // nothing else here runs.
            if (!result.reservations.any { it.reservationStatus == "Arrived" }) {
                setFragmentResult(
                    "CheckoutRefresh",
                    Bundle()
                )
                return
            }

            binding.swipeRefreshLayout.isRefreshing = false
            if (!this::activeReservationList.isInitialized) {
                return
            }
            // initViews writes apartmentTypeParsed into these objects. It is blanked before the
            // comparison with the server list below, and initViews sets it again when the card is
            // redrawn.
            activeReservationList.forEach { it.apartmentTypeParsed = "" }
            if (activeReservationList !=
                result.reservations.filter {
                    it.reservationStatus == "Arrived" && !it.memberType.equals(
                        "Booker",
                        true
                    )
                }
            ) {
                // From here on, activeReservationList and reservationsList are the same ArrayList,
                // so a later clear of one empties the other. The first reservation becomes
                // selected, and dataBaseCall reloads its property data.
                reservationsList.clear()
                reservationsList.addAll(result.reservations.filter {
                    it.reservationStatus == "Arrived" && !it.memberType.equals(
                        "Booker",
                        true
                    )
                })
                activeReservationList = reservationsList

                if (reservationsList.isNotEmpty()) {
                    selectedReservation = reservationsList[0]
                    dataBaseCall()
                }
            }
            // Runs after every member-list refresh, even when the list did not change, so the SDK
            // setups and the key widget are rebuilt each time.
            if (this::selectedReservation.isInitialized) {
                // Set up the lock SDKs once a reservation is selected
                callSaflokSdkInitialization()
                callAssaAbloySdkInitialization()
                updateUiWithLockConfiguration()
            }
        } else if (result is ReservationCheckoutResponse) {
            val mobileKeyStatuses = getAllMobileKeyStatuses()
            // first throws when the selected reservation's property is not in listDatabase, so
            // checkout needs property details loaded beforehand.
            val property = listDatabase.first { selectedReservation.propertyCode == it.synxisCode }
            // Worked cases: no charges and a status other than Success gives the error dialog.
            // paymentDue with charges goes to the payment branch. Success, or charges with any
            // other status, ends the stay.
            if (result.charges == null && result.status != "Success") {
                DialogPositiveNegative(requireActivity()).setTitle(getString(R.string.Checkout_no_redot_title))
                    .setMessage(getString(R.string.Checkout_api_error_message))
                    .setPositiveButtonText(getString(R.string.Go_green_ok))
                    .setNegativeButtonVisibility(View.GONE).show()
            } else if (result.status == "paymentDue" && result.charges != null) {
                // The front-desk alert appears only when the property has RedDot payment off and
                // the first charged reservation accepts neither points nor a voucher. Any other
                // case opens the payment screen.
                if (!property.isRedDotPaymentEnabled.getBooleanValue()
                    && !result.charges.reservations[0].isPointsRedeemable
                    && result.charges.reservations[0].voucherRedeemable == false
                ) {
                    showFrontDeskAlert()
                    removeMobileKeys(mobileKeyStatuses)
                } else {
                    navigateToPaymentScreen()
                }
            } else {
                // cancelAllWork runs once per entry in the task list. An empty list cancels
                // nothing, and any other size cancels every WorkManager job of the app, not only
                // this reservation's.
                for (i in 0 until LocalNotificationUtils.getWorkManagerTasksList().size) {
                    WorkManager.getInstance(ASRApplication.applicationContext()).cancelAllWork()
                }
                // The selected reservation is stored locally as Past_reservation before the
                // success screen opens.
                selectedReservation.reservationStatus = "Past_reservation"
                reservationViewModel.insertReservationIntoLocalDB(mutableListOf(selectedReservation))
                showCheckoutSuccessAlert(!property.isRedDotPaymentEnabled.getBooleanValue(), property)
                removeMobileKeys(mobileKeyStatuses)
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The parameter shadows the field. The explicit this@ references read the field, and the two
     * are the same object whenever the caller passes selectedReservation, as the callers in this
     * class do.
     */
    private fun initViews(selectedReservation: Reservations, propertyDetails: PropertyDetails) {
        binding.apply {

            // Each call adds scrollListener to the RecyclerView again.
            horizontalrecyclerview.addOnItemTouchListener(scrollListener)

            roomNumber = selectedReservation.roomNumber.toString()

            roomtextvalue?.text = selectedReservation.roomNumber

            namevalue?.text = "${getString(R.string.Book_title)} ${
                UserInfoSingleTon.info.profile.firstName
            }, "
            // A language with no entry in currentReservationDates falls back to "dd MMM yyyy
            // (hh:mma)".
            var dateTimeFormat = AsrConfig.currentReservationDates[Utility.userPreferenceLanguage]
            if (dateTimeFormat == null) dateTimeFormat =
                "dd MMM yyyy (hh:mma)"

            checkoutvalue?.text = Utility.getFormattedDate(
                selectedReservation.checkoutDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                dateTimeFormat
            )
            checkinvalue?.text = Utility.getFormattedDate(
                selectedReservation.checkinDate,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                dateTimeFormat
            )

            var apartmentfilterDetails: ApartmentDetails? = null

            // The first apartment whose type matches the reservation supplies the header image.
            // With no match both image URLs are null, and the placeholder and error drawable show.
            for (apartmentDetails: ApartmentDetails in propertyDetails.apartmentDetails) {
                if (apartmentDetails.apartmentType == this@CurrentReservationFragment.selectedReservation.apartmentType) {
                    apartmentfilterDetails = apartmentDetails
                    break
                }
            }

            // Prefer the low resolution image, fall back to the high resolution one
            val imageURL: String? = if (apartmentfilterDetails?.apartmentLowResImageURL.isNullOrEmpty()) {
                apartmentfilterDetails?.apartmentHighResImageURL
            } else {
                apartmentfilterDetails?.apartmentLowResImageURL
            }

            val imageLoader = Coil.imageLoader(topimageview.context)
            val request = ImageRequest.Builder(topimageview.context)
                .data(imageURL)
                .target(topimageview)

            request.placeholder(R.drawable.default_room)
            request.error(R.drawable.default_room)
            // The same User-Agent header goes with every header image request.
            request.setHeader("User-Agent", "ASR-Mobile-RWD")

            request.listener(object : ImageRequest.Listener{
                override fun onStart(request: ImageRequest) {
                }

                override fun onCancel(request: ImageRequest) {
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                }

                // Only a successful load restores full alpha. Errors and cancels leave the
                // placeholder with whatever alpha it already had.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    binding.topimageview.setAlpha(1f)

                }
            })
            imageLoader.enqueue(request.build())

            // With more than one reservation, the dropdown that opens the room picker in
            // setPropertyParameters becomes visible and a 0.6-alpha gradient is laid over the
            // image.
            if(reservationsList.size > 1){
                dropdownImage.visibility = View.VISIBLE
                alphaimagelayout.setImageResource(R.drawable.current_gradient_image_view)
                alphaimagelayout.setAlpha(0.6f)
            }else{
                dropdownImage.visibility = View.GONE
                alphaimagelayout.visibility = View.VISIBLE
                alphaimagelayout.setImageResource(R.drawable.current_single_list_bg)
            }

            propertyname?.text = propertyDetails.getPropertyNameWithLanguage(this@CurrentReservationFragment.selectedReservation.propertyName)
            addressvalue?.text = propertyDetails.getAddressWithLanguage()
            confirmvalue?.text = selectedReservation.confirmationNumber


            var apartmentFilterDetails: ApartmentDetails? = null

            for (apartmentDetails: ApartmentDetails in propertyDetails.apartmentDetails) {
                if (apartmentDetails.apartmentType == selectedReservation.apartmentType) {
                    apartmentFilterDetails = apartmentDetails
                    break
                }
            }


            var apartmentType = apartmentFilterDetails?.apartmentNameWithLanguage

            // With no localized apartment name, the reservation's own apartmentName is shown. The
            // value is also written back into the reservation as apartmentTypeParsed.
            if (apartmentType.isNullOrEmpty()){
                this@CurrentReservationFragment.selectedReservation.apartmentTypeParsed = selectedReservation.apartmentName
            }else{
                this@CurrentReservationFragment.selectedReservation.apartmentTypeParsed = apartmentType
            }

            roomtypevalue?.text = this@CurrentReservationFragment.selectedReservation.apartmentTypeParsed

            //Sure
            suretext.setOnClickListener {

                val propertyDetail = listDatabase.find {
                    it.synxisCode == this@CurrentReservationFragment.selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations(
                    "View Bill",
                    11,
                    this@CurrentReservationFragment.selectedReservation, propertyDetail
                )
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Go_Green_Confirmation_Dialog_Title))
                    .setMessage(getString(R.string.Go_Green_Confirmation_Dialog_Message))
                    .setPositiveButtonText(getString(R.string.Go_green_ok))
                    .setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                    .addPositiveCallback { saveGoGreen(true, selectedReservation) }
                    .addNegativeCallback { }
                    .show()
            }

            //NoThanks
            nothankstext.setOnClickListener {

                val propertyDetail = listDatabase.find {
                    it.synxisCode == this@CurrentReservationFragment.selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations(
                    "View Bill",
                    11,
                    this@CurrentReservationFragment.selectedReservation,
                    propertyDetail
                )

                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Account_details_deactivate_account_are_you_sure_message))
                    .setMessage(getString(R.string.Go_Green_you_would_like_to_opt_out))
                    .setPositiveButtonText(getString(R.string.agree))
                    .setNegativeButtonText(getString(R.string.View_bill_invoice_email_no))
                    .addPositiveCallback { saveGoGreen(false, selectedReservation) }
                    .addNegativeCallback { }
                    .show()
            }

            //View reservation
            viewrevervationvalue.setOnClickListener {

                val viewReservationDetailsFragment = ViewReservationDetailsFragment()
                val bundle =Bundle().apply {
                    putSerializable("Reservation", this@CurrentReservationFragment.selectedReservation)
                }
                viewReservationDetailsFragment.arguments = bundle
                val mainActivity = this@CurrentReservationFragment.activity as MainActivity
                mainActivity.addFragment(viewReservationDetailsFragment)

            }

            // The address screen gets the text already shown in the card, so it shows the
            // localized name and address.
            addressPropertyCard.setOnClickListener {
                val intent = Intent(activity, ViewAddressActivity::class.java).apply {
                    putExtra("name", binding.propertyname.text.toString())
                    putExtra("address", binding.addressvalue.text.toString())
                }
                startActivity(intent)
            }
        }
    }


    internal fun saveGoGreen(goGreenEnabled: Boolean, reservations: Reservations) {
        // Each request carries a fresh random string from Utility.createRandomString, the member
        // id, the property code, the choice and the PMS reservation id.
        val requestData = SaveGoGreenInput(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.memberId.toString(),
            reservations.propertyCode,
            goGreenEnabled,
            reservations.pmsResId
        )
        if (!goGreenEnabled) {
            binding.gogreenlayout.visibility = View.GONE
        }
        // The buttons are hidden and the progress background shown until a SaveGoGreenResponse
        // arrives in parseResponse.
        binding.innergogreenlayout.visibility = View.GONE
        binding.progreassbarbackground.visibility = View.VISIBLE
        reservationViewModel.saveGoGreen(requestData)
    }

    private fun showGoGreenOutput() {
        // Null hides the panel. Otherwise the panel shows the editable form when isReadOnly is
        // false, and the skipped-housekeeping message with only the night count otherwise.
        if (goGreenOutput == null) {
            binding.gogreenlayout.visibility = View.GONE
        } else {
            binding.gogreenlayout.visibility = View.VISIBLE
            binding.surethankslayout.visibility = View.GONE
            binding.gogreenlayout.visibility = View.VISIBLE
            binding.suretext.text =
                resources.getString(R.string.Current_reservation_with_mobile_key_sure)
            binding.nothankstext.text =
                resources.getString(R.string.Current_reservation_with_mobile_key_no_thanks)
            if (goGreenOutput?.isReadOnly == false) {
                binding.surethankslayout.visibility = View.VISIBLE
                binding.gogreenmessage.text = String.format(
                    getString(R.string.Current_reservation_with_mobile_key_skip_housekeeping),
                    goGreenOutput?.totalNightsSkipped,
                    goGreenOutput?.goGreenPoints
                )
            } else {
                binding.gogreenmessage.text = String.format(
                    getString(R.string.Go_green_skipping_housekeeping),
                    goGreenOutput?.totalNightsSkipped
                )
            }
        }
    }

    /**
     * Note that lyfLogin reads the field selectedReservation, while the property lookup uses the
     * selectedReservations parameter.
     */
    private fun setPropertyParameters(propertyDetailsList: List<PropertyDetails>, selectedReservations: Reservations) {
        reservationViewModel.lyfLogin(selectedReservation.propertyCode)
        val listProperty = propertyDetailsList.firstOrNull { it.synxisCode == selectedReservations.propertyCode }
        com.norrotor.asr.business.reservation.ReservationSingleton.getInstance().setPropertyDetails(listProperty)
        // Every reservation gets its localized property name. first throws if any reservation's
        // property is missing from propertyDetailsList, so the list must cover all of them.
        reservationsList.forEach { reservations ->
            reservations.propertyName = propertyDetailsList.first { it.synxisCode == reservations.propertyCode }
                .getPropertyNameWithLanguage(reservations.propertyName).toString()
        }

        binding.dropdownImage.setOnClickListener {
            val select = DialogSelectRoom(requireContext(), reservationsList, roomNumber)
            select.roomSelectionCallback { position ->
                val selectedReservations = reservationsList[position]
                // Only a pick at a different property changes the selection. For example, with two
                // rooms at one property, picking the other room only closes the dialog.
                if (selectedReservations.propertyCode != selectedReservation.propertyCode) {
                    if (gotInternetConnectivity()) {
                        selectedReservation = selectedReservations
                        callPropertiesAPI(selectedReservations.propertyCode, selectedReservations)
                    }
                    else {
                        // Set callback and show dialog
                        onInternetConnectivityChanged(selectedReservation.propertyCode)
                    }
                }
                select.dismiss()
            }.show()
        }
        // The service strip, the card and the go-green request are built only when the selected
        // reservation's property is in the list. The steps after this block run either way.
        listProperty?.let {
            list.clear()
            list.addAll(listProperty.getServices(selectedReservation, false))
            propertyInfoIndicatorAdapter = if (dontShowMobileKeyInList) {
                PropertyInfoIndicatorAdapter(
                    list.filterNot { it.serviceName == "IsMobileKeyEnabled" },
                    reservationViewModel
                )
            } else {
                PropertyInfoIndicatorAdapter(list, reservationViewModel)
            }
            binding.horizontalrecyclerview.adapter = propertyInfoIndicatorAdapter
            if (activity != null) {
                initViews(selectedReservations, listProperty)
            }
            // Request the go green status for the selected reservation
            if (this::selectedReservation.isInitialized) {
                reservationViewModel.getGoGreen(selectedReservations)
            }

        }
        AsrProgressIndicator.dialogDismiss()
        println("##### called from setproperty pramaetres")
        // Both SDK setups run and the key widget is rebuilt after every property load. Each of
        // them checks the selected vendor itself.
        callSaflokSdkInitialization()
        callAssaAbloySdkInitialization()
        updateUiWithLockConfiguration()
    }

    /**
     * Permission is checked before any SDK call. Without it, the permission UI and prompt appear
     * and no setup starts.
     */
    private  fun callSaflokSdkInitialization() {
        // once user get saflok sdk as mobile key property. initialize the sdk. as we can select 1 more reservation latr.
        if (selectedReservation.mobileKeyVendor == Configurations.MobileKeyVenderType.Saflok.toString() && isMobileKeyPropertyServicesEnabled()) {
            atleastOnSaflokEnabledProperty = true
        }

        if (atleastOnSaflokEnabledProperty) {
            println("##### inside saflok sdk ")

            // check permissions
            if (!PermissionUtils.areAllPermissionsGranted(this)) {
                println("##### inside saflok sdk intiailization sdk permission not granted")
                loadingMobileKeyUiWithoutPermission()
                checkPermissions()
                return
            }

            if (!isSafflokRegistrationRunning) {
                println("##### inside initializeSafflokSDK")
                initializeSafflokSDK()
            }

        }
    }

    /**
     * Looks up the selected reservation's property in listDatabase by synxisCode and returns its
     * isMobileKeyEnabled flag through getBooleanValue. The key widget's visibility follows this
     * result everywhere.
     */
    private fun isMobileKeyPropertyServicesEnabled(): Boolean {
         val propertyServicesList = listDatabase.firstOrNull { it.synxisCode == selectedReservation.propertyCode }

         return propertyServicesList?.isMobileKeyEnabled.getBooleanValue()
     }


    /** Starts a Saflok backend sync when the reservation is modified or its mobile key is missing
     * from the SDK, counting each attempt in saflokRetryCount. */
    internal  fun showSafflokKeyEnabled(isCurrentIssueMobikeKey: Boolean, modifyReservation: Boolean) {

        if (modifyReservation) {

            if (!isSafflokSyncRunning) {
                saflokRetryCount += 1
                mManager.synchronizeWithBackend()

            }
        } else {
            // Without a reservation change, a sync starts only when the requested key is not yet
            // deployed in the SDK.
            if (isCurrentIssueMobikeKey) {
                if (!isKeyExistSafflokInSdk()) {
                    if (!isSafflokSyncRunning) {
                        saflokRetryCount+=1
                        mManager.synchronizeWithBackend()
                    }

                }
            }

        }
    }

    /**
     * Scans deployed files only, in order. The first one whose ReservationNumber equals pmsResId
     * decides the result through the checkout-date check; the room number is not compared.
     * Example: two deployed files for the same reservation where the first carries an old checkout
     * date gives false, even if the second would match.
     */
    private  fun isKeyExistSafflokInSdk() : Boolean{

          val neonFiles = mManager.allNeonFiles
          if (neonFiles.isNotEmpty()) {
              neonFiles.forEach { file ->
                  println("File state == " + file.fileState.toString())
                  if (file.fileState == NeonFileState.DEPLOYED) {
                      file.metaData.keys.forEach { key ->
                          if (key == "ReservationNumber") {
                              if (file.metaData[key]?.stringValue.equals(selectedReservation.pmsResId)) {
                                  // Side effect used by callSyncingApiForSaflok, which sends this
                                  // date with the key-status request.
                                  saflokSdkCheckoutDate = file.metaData["CheckoutDate"]?.stringValue.toString()
                                  return  saflokKeyViewModel.isRoomNumberAndDateMatchingWithReservation(
                                      saflokSdkCheckoutDate,
                                      selectedReservation.checkoutDate
                                  )
                              }
                          }
                      }
                  }
              }
          }

        return false
      }



    /**
     * Registered device with a saved endpoint: open the lock if the key is deployed, otherwise
     * issue one. Unregistered device or no saved endpoint: register using the saved invitation
     * code and endpoint id when both exist, otherwise fetch an endpoint first. Offline, only the
     * started flag is cleared.
     */
    private fun initializeSafflokSDK() {
        if (PermissionUtils.areAllPermissionsGranted(this@CurrentReservationFragment))
        {
            val selectedProperty = listDatabase.find { it.synxisCode == selectedReservation.propertyCode };
            GuestAnalyticsHelper.trackInAppServices("Mobile Key", -1, selectedReservation, selectedProperty, "Request")
                saflokMobileKeyStatus = false
                val previousEndPointInfo = saflokKeyViewModel.previousEndpoint
                if (mManager.isRegisteredToBackend && previousEndPointInfo != null) {
                    // already registered
                    if (isKeyExistSafflokInSdk()) {
                        // user already have a mobile key so just need to open the lock
                       callSyncingApiForSaflok(false)

                        //opening the lock
                       startOpeningTheLockAccordingToType()
                    } else if (!isSafflokRegistrationRunning) {// not started yet
                        if (mManager.isRegisteredToBackend) {
                            callIssueMobileKeyApi()
                        }
                    }

                } else {

                    isSafflokRegistrationStarted = true
                    // not registered yet
                    val deviceId = saflokKeyViewModel.getSafflockDeviceId()
                    ASRLoger.writeLine(Log.INFO,"deviceId ==",deviceId)
                    if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
                        if ( previousEndPointInfo != null && !previousEndPointInfo.endpointId.isNullOrEmpty() && !previousEndPointInfo.invitationCode.isNullOrEmpty())
                        {
                            registerDeviceTokenFirstTime(previousEndPointInfo.invitationCode ?: "",previousEndPointInfo.endpointId ?: "")

                        }else {
                            // The fetched endpoint is saved as JSON before registration, because
                            // backendRegistrationInitializedEvent later reads the invitation code
                            // from previousEndpoint.
                            saflokKeyViewModel.getEndPoint(selectedReservation).observe(viewLifecycleOwner, Observer {
                                ASRLoger.writeLine(Log.INFO,TAG,"initializeSafflokSDK  == ")
                                var endPointInfo = AsrEndPointOutput()
                                if (it != null) {
                                    endPointInfo = Gson().fromJson(it, AsrEndPointOutput::class.java)
                                    saflokKeyViewModel.saveEndPointInfo(Gson().toJson(endPointInfo))
                                    val invitationCode = endPointInfo.credentialResponse?.invitationCode
                                    // An endpoint without an invitation code does nothing further,
                                    // so the widget keeps the loader state set by the tick
                                    // handler.
                                    if (!invitationCode.isNullOrEmpty()) {
                                        registerDeviceTokenFirstTime(
                                            endPointInfo.credentialResponse?.invitationCode?:"",
                                            endPointInfo.credentialResponse?.endpointId?:""
                                        )
                                    }
                                } else{
                                    isSafflokRegistrationStarted = false
                                    updateSaflokMobileKeyUi("Get End point failed ", Configurations.MobileKeyScenarioType.GetEndPointFailure)
                                }


                            })
                        }

                    }
                    else {
                        isSafflokRegistrationStarted = false
                    }
                }

        }else{
            // Same permission UI and prompt as the ASSA ABLOY path.
            loadingMobileKeyUiWithoutPermission()
            updatedAssaAbloyCheckPermissions()
        }



    }

    //check if new reservation arrived

    private fun isNewReservationArrived(): Boolean {
        // Different counts mean a new reservation, unless any reservation is in the issue-failure
        // list. Example: 2 cached statuses and 3 reservations with none failed gives true, and one
        // failed gives false. Equal counts always give false.
        return if (saflokKeyViewModel.allMobileKeyStatuses.size != reservationsList.size) {
            var isNewReservationAlloted = true
            for (reservation in reservationsList) {
                if (AsrSaflokKeyStatus(requireActivity()).isConfirmationNumberPresentInFailureList(
                        reservation
                    )
                ) {
                    isNewReservationAlloted = false
                    break
                }
            }
            isNewReservationAlloted
        } else false
    }

    private fun callIssueMobileKeyApi(modifyReservations: Boolean = false) {
        try {
            // The endpoint is read back from shared preferences under SAFLOK_END_POINT_KEY. Any
            // exception from the parse or the calls below is only logged.
            val info = SharedPreferencesHelper.getInstance(requireActivity()).getString(saflokKeyViewModel.SAFLOK_END_POINT_KEY,"")
            val endPoint = Gson().fromJson(info, AsrEndPointOutput::class.java)
            if (modifyReservations) {
                println("inside callIssueMobileKeyApi modifyReservations")
                // Dropping the cached status makes the lookup below return null, so a fresh key is
                // issued for a changed reservation.
                saflokKeyViewModel.removeMobileKeyStatusFromCacheForSaflok(selectedReservation.confirmationNumber)
            }
            println("inside callIssueMobileKeyApi 1")
            if (saflokKeyViewModel.getMobileKeyStatusByReservation(
                    selectedReservation.confirmationNumber
                ) == null
            ) {
                //if new reservation alloted
                println("inside callIssueMobileKeyApi 2")
                issueMobileKeyApi(endPoint)

            } else if (isNewReservationArrived()) {
                issueMobileKeyApi(endPoint)
            } else {
                // When a status is cached and no new reservation arrived, the only step left is a
                // sync, and only when the key is still missing from the SDK.
                if (!isKeyExistSafflokInSdk() && !isSafflokSyncRunning)
                    mManager.synchronizeWithBackend()

            }
        } catch (ex: Exception) {
           ASRLoger.writeLine(Log.INFO,"callIssueMobileKeyApi",ex.message.toString())
        }
    }

    private fun issueMobileKeyApi(endPointInfo: AsrEndPointOutput) {
        callAdobeTrackingServices("Request")
        saflokKeyViewModel.issueMobileKeyApi(selectedReservation, endPointInfo.credentialResponse?.endpointId?:"").observe(
            viewLifecycleOwner,
            Observer {
                // Successful results go to IssueMobileKeyResultHandler along with the endpoint and
                // this fragment.
                it.onSuccess { result -> IssueMobileKeyResultHandler(endPointInfo, this)(result) }
                it.onFailure { msg->
                    if (msg.isNoNetwork) {
                        // Failures only show a snackbar, and only while the fragment is visible. A
                        // missing network gets its own message; any other failure shows "Fail".
                        if (isVisible)
                        {
                            showSnackBar(getString(R.string.no_internet_connection))

                        }
                    } else {
                        if (isVisible)
                        {
                            showSnackBar("Fail")
                        }
                    }
                }
            }
        )
    }

    private fun registerDeviceTokenFirstTime(invitationCode:String,endpointId:String) {
        val rfInterfaces = ArrayList<RfInterface>()
        try {
            // Listeners are registered before start so that the registration and sync events reach
            // this fragment.
            registerListeners()
            if (!mManager.isStarted) {
                mManager.start(
                    SafflokSettings.mobileAppId,
                    SafflokSettings.mobileAppTechUs,
                    SafflokSettings.mobileAppTechPa,
                    SafflokSettings.serverUrl
                )
            }
            //  Configuration to use BLE reader with asymmetric keys (ProjectAdressingMode)
            mManager.setLcProjectAddressingModeActive(true)

            if (mManager.isRegisteredToBackend) {
                if (mManager.isRfInterfaceActive(RfInterface.BLE_PERIPHERAL) && !mManager.isRfInterfaceActive(
                        RfInterface.BLE_CENTRAL
                    )
                ) {
                    //  Configuration to use interact with the phone using BLE
                    mManager.setRfInterfaceActive(RfInterface.BLE_PERIPHERAL, true)
                    mManager.setRfInterfaceActive(RfInterface.BLE_PERIPHERAL, true)
                }
            }
            if (mManager.isRfInterfaceActive(RfInterface.BLE_PERIPHERAL)) {
                rfInterfaces.add(RfInterface.BLE_PERIPHERAL)
            }
            // The SDK identity is "custom#", the mobile app id, "-" and the endpoint id; app id A
            // with endpoint E gives custom#A-E. The result arrives in
            // backendRegistrationInitializedEvent.
            if (!mManager.isRegisteredToBackend && !isSafflokRegistrationRunning) {
                isSafflokRegistrationRunning = true
                mManager.initiateRegistrationWithBackend(
                    "custom#" + SafflokSettings.mobileAppId + "-" + endpointId,
                    SafflokSettings.lcConfirmationMethod,
                    invitationCode, PushType.GCM
                )

            }
        } catch (e: Exception) {
            // Any exception during start or registration shows the registration-failed state on
            // the key widget.
            updateSaflokMobileKeyUi("End point registration failed ", Configurations.MobileKeyScenarioType.SdkRegistrationFailed)
            log("Exception during registration: " + e.localizedMessage)
        }
    }

    override fun backendRegistrationInitializedEvent(status: SdkStatus?) {
        val previousEndPointInfo = saflokKeyViewModel.previousEndpoint
        try {
            if (status != null && status.isSuccess) {
                log("\n Registartion done")
                updateSdkInterfaces()
                // Step 1 success leads to step 2 with the invitation code saved during endpoint
                // setup. The result arrives in backendRegistrationFinishedEvent.
                mManager.registerWithBackend(previousEndPointInfo?.invitationCode) // Register credentials with MobileKeys backend
            } else {
                isSafflokRegistrationRunning = false
                // The saved endpoint is cleared on failure, so the next attempt fetches a new one.
                saflokKeyViewModel.resetEndPointInfo()
            }
        } catch (ex: Exception) {
           ASRLoger.writeError("********** error occured ")
        }
    }

    override fun backendRegistrationFinishedEvent(status: SdkStatus?) {
        isSafflokRegistrationRunning = false
        isSafflokRegistrationStarted = false
        if (status?.isSuccess == true) {
            log("Registration Step 2 done with status $status")
            // The issue call observes LiveData, which must happen on the main thread, and this SDK
            // event is not assumed to arrive there.
            requireActivity().runOnUiThread {
                callIssueMobileKeyApi()
            }
        } else {
            saflokKeyViewModel.resetEndPointInfo()
            // Only schedule the failure notification once
            if (!AsrSaflokKeyStatus(requireActivity()).getRegistrationFailureNotificationStatus()) {
                AsrAndroidNotificationHelper.newInstance(requireContext())
                        .scheduleSafflokNotification(selectedReservation, Configurations.NotificationType.SafflokRegistrationFailure)
                saflokKeyViewModel.logSaflockEvents("SafflokRegistrationFailure Notification")
            }
            saflokKeyViewModel.logSaflockEvents("BackendRegistrationStartDoneEvent")
            updateSaflokMobileKeyUi("End point registration failed ", Configurations.MobileKeyScenarioType.SdkRegistrationFailed)
        }
    }

    /**
     * Internal so the issue-key result handling can report a failure. The notification is
     * scheduled only when the stored failure list is not null.
     */
    internal fun onSafflokIssueMobileKeyFailure() {
        if (activity != null) {
            try {
                AsrSaflokKeyStatus(requireActivity()).getIssueMobileKeyFailureList()?.let {
                    AsrAndroidNotificationHelper.newInstance(requireContext())
                            .scheduleSafflokNotification(selectedReservation, Configurations.NotificationType.SafflokIssueKeyFailure, it)
                    saflokKeyViewModel.logSaflockEvents("SafflokIssueKeyFailure Notification")
                }
            } catch (ex: Exception) {
                ASRLoger.writeError("".plus(ex.message?.toString()))
            }
        }
    }

    /**
     * For the selected vendor, it asks the backend whether the key must be issued again or
     * re-synced, then optionally reloads the member reservations. With no cached key status, it
     * issues a key at once.
     */
    private fun callSyncingApiForSaflok(isGetMemeberReservationCallRequired:Boolean) {
        if (selectedReservation.mobileKeyVendor == Configurations.MobileKeyVenderType.AssaAbloy.toString()) {
            val endpoint=assabloyKeyViewModel.getPreviousEndpoint()
            val mobileKeyStatusByReservation = assabloyKeyViewModel.getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)
            if (mobileKeyStatusByReservation != null) {
                assabloyKeyViewModel.getKeyStatus(selectedReservation, endpoint?.endpointId ?: "", 0, selectedReservation.checkoutDate)
                    .observe(viewLifecycleOwner) {
                        it?.let { result ->
                            if (result.responseMessage.isNotEmpty()) {
                                ASRLoger.writeLine(Log.INFO, "TAG", result.responseMessage)
                                val responseData = Gson().fromJson(result.responseMessage, KeyStatusOutput::class.java)
                                responseData?.let { keyStatusOutput ->
                                    if (keyStatusOutput.issueKeyRequired) {
                                        visibilityNewUiImplementation()
                                        callAssabloyIssueKey(true)
                                    } else if (keyStatusOutput.syncRequired) {
                                        visibilityNewUiImplementation()
                                         // A required sync clears the cached keys and asks the SDK
                                         // for an endpoint update. Completion comes back through
                                         // handleMobileKeysTransactionCompleted, which issues the
                                         // key again.
                                         assabloyKeyViewModel.removeAllkeysFromAssaAbloyCache()
                                        try {
                                            assabloyKeyViewModel.mobileKeysApiFacade?.mobileKeys?.endpointUpdate(this)
                                        } catch (e: Exception) {
                                            ASRLoger.writeError(e.message.toString())
                                        }
                                    }
                                }
                            }
                        }


                        // The list reload runs inside the observer, so it waits for the key-status
                        // reply and runs again on each emission.
                        if (isGetMemeberReservationCallRequired){
                            reservationViewModel.getMemberReservationList()
                        }
                    }
            } else {
                saflokMobileKeyStatus = true
                if (isGetMemeberReservationCallRequired){
                    reservationViewModel.getMemberReservationList()
                }
                callAssabloyIssueKey()
            }
        } else if (selectedReservation.mobileKeyVendor == Configurations.MobileKeyVenderType.Saflok.toString()) {
            val endpoint=saflokKeyViewModel.getPreviousEndpoint()
            val mobileKeyStatusByReservation = saflokKeyViewModel.getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)
            if (mobileKeyStatusByReservation != null) {
                // The result is ignored. The call runs only to refresh saflokSdkCheckoutDate,
                // which the next line sends with the status request.
                isKeyExistSafflokInSdk()
                saflokKeyViewModel.getKeyStatus(selectedReservation, endpoint?.endpointId ?: "",saflokSdkCheckoutDate).observe(viewLifecycleOwner) {
                    it?.let { result ->
                        if (result.responseMessage.isNotEmpty()) {
                            ASRLoger.writeLine(Log.INFO, "TAG", result.responseMessage)
                            val responseData = Gson().fromJson(result.responseMessage, KeyStatusOutput::class.java)
                            responseData?.let { keyStatusOutput ->
                                if (keyStatusOutput.issueKeyRequired) {
                                    visibilityNewUiImplementation()
                                    modifyReservationsApiCallBack = true
                                    saflokMobileKeyStatus = true
                                    callIssueMobileKeyApi(true)
                                } else if (keyStatusOutput.syncRequired) {
                                    visibilityNewUiImplementation()
                                    // Cached keys are dropped and a sync starts. Its result comes
                                    // back to backendSynchronizeDoneEvent, which retries through
                                    // checkAllKeysAvailableInSaflokSdk until the key appears or
                                    // the retry limit is reached.
                                    responseFromGetKeyStatusSyncRequired = true
                                    modifyReservationsApiCallBack = true
                                    saflokKeyViewModel.removeAllkeysFromSaflokCache()
                                    saflokMobileKeyStatus = true
                                    mManager.synchronizeWithBackend()
                                } else {
                                    saflokMobileKeyStatus = false
                                    modifyReservationsApiCallBack = false
                                }
                            }
                        }
                    }
                    if (isGetMemeberReservationCallRequired){
                        reservationViewModel.getMemberReservationList()
                    }
                }
            } else {
                saflokMobileKeyStatus = true
                if (isGetMemeberReservationCallRequired){
                    reservationViewModel.getMemberReservationList()
                }
                callIssueMobileKeyApi()
            }
        }else{
            if (isGetMemeberReservationCallRequired){
                reservationViewModel.getMemberReservationList()
            }
        }
    }


    /**
     * Any successful sync that finds the selected key goes on to notify and open the lock,
     * whatever started that sync. A sync that does not find the key enters the retry logic.
     */
    override fun backendSynchronizeDoneEvent(status: SdkStatus?) {
        if (status != null && status.isSuccess) {
            log("Synchronize done with status $status")
            if(!isKeyExistSafflokInSdk()){
                checkAllKeysAvailableInSaflokSdk()
            }else{
                log("Key exist in sdk  $status")
                val map = HashMap<String, String>()
                map["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                map["ReservationId"] = selectedReservation.confirmationNumber
                val endpoint=saflokKeyViewModel.getPreviousEndpoint()
                map["Endpoint"] = endpoint?.endpointId?:""

                val mobileKeyStatusByReservation = saflokKeyViewModel.getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)

                map["KeyValue"] = mobileKeyStatusByReservation?.mobileKeyNo.toString()
                map["Lock Message"] = "Issue Key Success"
                val additionalParams = CommonUtility.eventDataCheck(map)
                AsrNewRelicEvent.traceNewRelicEvent(
                    "MobileKeySaflok",
                    "SynchroniseSuccess",
                    additionalParams
                )
                sendSafflokKeyNotification()
                startOpeningTheSaflokLock()
            }

        } else {
            val map = HashMap<String, String>()
            map["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
            map["ReservationId"] = selectedReservation.confirmationNumber
            val endpoint=saflokKeyViewModel.getPreviousEndpoint()
            map["Endpoint"] = endpoint?.endpointId?:""

            val mobileKeyStatusByReservation = saflokKeyViewModel.getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)

            map["KeyValue"] = mobileKeyStatusByReservation?.mobileKeyNo.toString()
            map["Lock Message"] = "Issue Key Failure"
            val additionalParams = CommonUtility.eventDataCheck(map)
            AsrNewRelicEvent.traceNewRelicEvent(
                "MobileKeySaflok",
                "SynchroniseFailure",
                additionalParams
            )

            // Failed syncs are handed to the inherited handleSdkErrors after the analytics event.
            handleSdkErrors(status)

        }
    }

    /**
     * Each branch that syncs again comes back here through backendSynchronizeDoneEvent while the
     * key is still missing. The limit is traced at maxSyncRetryCount.
     */
    private fun checkAllKeysAvailableInSaflokSdk() {
        ASRLoger.writeLine(
            Log.INFO,
            TAG,
            "checkAllKeysAvailableInSaflokSdk inside "
        )
        if (modifyReservationsApiCallBack && saflokRetryCount <= maxSyncRetryCount) {
            saflokRetryCount += 1
            saflockRetryCountForLog = saflokRetryCount
            mManager.synchronizeWithBackend()
            ASRLoger.writeLine(
                Log.INFO,
                TAG,
                "checkAllKeysAvailableInSaflokSdk 1 "
            )
        } else if (!isAllCachedKeysExistInSdk() && saflokRetryCount <= maxSyncRetryCount) {
            saflokRetryCount += 1
            saflockRetryCountForLog = saflokRetryCount
            mManager.synchronizeWithBackend()
            ASRLoger.writeLine(
                Log.INFO,
                TAG,
                "checkAllKeysAvailableInSaflokSdk 2 "
            )
        } else {
            // Giving up resets all sync state. The final KeyNotExistInSdk call matches no branch
            // in updateSaflokMobileKeyUi, so the widget keeps its last look.
            isSafflokSyncRunning = false
            saflokRetryCount = 0
            saflokMobileKeyStatus = false
            modifyReservationsApiCallBack = false
            sendSafflokKeyNotification()
            ASRLoger.writeLine(
                Log.INFO,
                TAG,
                "checkAllKeysAvailableInSaflokSdk 3 "
            )
            saflokKeyViewModel.logSaflockEvents("BackendSynchronizeDoneEvent")
            val descriptionTxt = "Unable to get keys in sdk  "
            updateSaflokMobileKeyUi(
                descriptionTxt,
                Configurations.MobileKeyScenarioType.KeyNotExistInSdk
            )
        }
    }

    /**
     * This function send notification for safflock key to user.
     */
    private fun sendSafflokKeyNotification() {
        // getSaflokKeysList also writes a sync log and may set atleastOnSaflokEnabledProperty. The
        // notification fires only when there is a status message and the selected key is deployed.
        val safflokKeysStatus = AsrSaflokKeyStatus(requireActivity()).getKeysNotificationMessage(
            getSaflokKeysList()
        )
        if (safflokKeysStatus != null && isKeyExistSafflokInSdk()) {
            AsrAndroidNotificationHelper.newInstance(requireContext()).scheduleSafflokNotification(
                selectedReservation, Configurations.NotificationType.SafflokKeyExistSdkSuccess,
                safflokKeysStatus
            )
            saflokKeyViewModel.logSaflockEvents("SafflokKeyExistSdkSuccess Notification")
        }
    }

    /**
     * This function check, isAllCachedKeysExistInSdk.
     */
    private fun isAllCachedKeysExistInSdk(): Boolean {
        // No stored statuses means there is nothing to wait for, so the result is true. Statuses
        // with no deployed files give false. Example: stored R1 and R2 with only R1 deployed gives
        // false, and checkAllKeysAvailableInSaflokSdk syncs again.
        val cachedKeys = getSaflokKeysList()
        val database = saflokKeyViewModel.getAllMobileKeyStatuses()
        if (database.isEmpty()) {
            return true
        } else if (cachedKeys.isEmpty()) {
            return false
        } else {
            database.forEach { dbElement ->
                var found = false
                cachedKeys.forEach { cacheElement ->
                    if (cacheElement == dbElement.pmsResId) {
                        found = true
                        // return@forEach only ends the current lambda call. The inner scan goes
                        // on, but found stays true.
                        return@forEach
                    }
                }
                if (!found) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * This function gets, getSaflokKeysList.
     */
    private fun getSaflokKeysList(): List<String> {
        // One entry is added per ReservationNumber found in a deployed file. Separately, a log
        // line with the room number is built for each matching reservation.
        val safflokKeyList = ArrayList<String>()
        val allNeonFiles = mManager.getAllNeonFiles()
        val reservationsListByCheckInDate = ArrayList<Reservations>()
        val logList = ArrayList<String>()
        reservationsList.forEach { reservation ->
            var property: PropertyDetails? = null
            listDatabase.forEach { propertyDetails ->
                // Only the first matching property is used
                if (property == null && propertyDetails.synxisCode == reservation.propertyCode) {
                    property = propertyDetails
                    return@forEach
                }
            }
            val services = ArrayList<PropertyServices>()
            var safflokMobileKeysEnabled = false
            property?.let {
                services.addAll(it.getServices(reservation, false))
                services.forEach { item ->
                    if (item.serviceName == "IsMobileKeyEnabled" && item.isEnabled) {
                        safflokMobileKeysEnabled = true
                        return@forEach
                    }
                }
            }
            // The vendor test reads selectedReservation, not the reservation in the loop. With a
            // NeonFile reservation selected, every reservation whose property has the service
            // enabled qualifies; otherwise none does.
            if (safflokMobileKeysEnabled && selectedReservation.mobileKeyVendor == Configurations.MobileKeyVenderType.Saflok.toString()) {
                atleastOnSaflokEnabledProperty = true
                reservationsListByCheckInDate.add(reservation)
            }
        }
        if ((allNeonFiles?.size ?: 0) > 0) {
            allNeonFiles?.forEach { file ->
                println("File state == ${file.fileState}")
                if (file.fileState == NeonFileState.DEPLOYED) {
                    file.metaData.keys.forEach { key ->
                        if (key == "ReservationNumber") {
                            var reservationData: Reservations? = null
                            safflokKeyList.add(file.metaData[key]?.toString() ?: "")
                            reservationsListByCheckInDate.forEach { reservation ->
                                // Only the first matching reservation is used
                                if (reservationData == null && reservation.pmsResId == file.metaData[key]?.stringValue) {
                                    reservationData = reservation
                                    return@forEach
                                }
                            }
                            if (reservationData != null) {
                                var found = false
                                logList.forEach { log ->
                                    if (log.contains("Room Number - ${reservationData?.roomNumber}")) {
                                        found = true
                                        return@forEach
                                    }
                                }
                                // Only the first file per room number adds a log line, so several
                                // files for one room produce a single entry.
                                if (!found) {
                                    val currentTime = Date().getTime()
                                    logList.add(
                                        "DateTime: " + currentTime +
                                                " Retry Count - ${saflockRetryCountForLog}, Room Number - ${reservationData?.roomNumber}, KeyStringValue - ${
                                                    file.metaData[key]?.stringValue
                                                }"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            saflokKeyViewModel.logSaflockEvents("Saflock Sync Data $logList")
        }
        return safflokKeyList
    }

    /**
     * This function check, isBluetoothOn.
     */
    private fun isBluetoothOn(): Boolean {
        // The cast needs an attached activity, because casting a null service to BluetoothManager
        // throws. A device without a Bluetooth adapter returns false.
        val bManager = activity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val mBluetoothAdapter = bManager.adapter
        return mBluetoothAdapter?.isEnabled ?: false
    }

    /**
     * This function gets the stored mobile key statuses from the activity preferences.
     */
    private fun getSafflokDeviceMobileKey(activity: Activity): String {
        // Activity.getPreferences is private to that activity's class, so this reads only what was
        // stored through the same activity.
        val sharedPref: SharedPreferences? = activity.getPreferences(Context.MODE_PRIVATE)
        return sharedPref?.getString("deviceMobilekey", "") ?: ""
    }

    /**
     * This function gets, getAllMobileKeyStatuses.
     */
    private fun getAllMobileKeyStatuses(): List<MobileKeyStatus> {
        val keyStatusString = activity?.let { getSafflokDeviceMobileKey(it) }
        // A detached fragment or no stored value gives an empty list, not a parse attempt.
        if (keyStatusString.isNullOrEmpty()) {
            return ArrayList()
        }
        return Gson().fromJson<List<MobileKeyStatus>>(
            keyStatusString,
            object : TypeToken<List<MobileKeyStatus>>() {}.type
        )
    }

    /**
     * This function set, active reservation notification.
     */
    private fun setActiveReservationNotifications() {
        activity?.let { activity ->
            reservationsList.forEach { reservation ->
                var property: PropertyDetails? = null
                listDatabase.forEach { propertyDetails ->
                    // Only the first matching property is used
                    if (property == null && propertyDetails.synxisCode == reservation.propertyCode) {
                        property = propertyDetails
                        return@forEach
                    }
                }
                // Properties without a timezone use +08:00 before Utility.formatTimeZone runs.
                val timeZone =
                    if (property?.timezone.isNullOrEmpty()) "+08:00" else property?.timezone
                val reservationNotificationData = ReservationNotificationData(
                    pmsReservationId = reservation.pmsResId,
                    checkOut2 = reservation.checkoutDate,
                    checkOutDate = reservation.checkoutDate,
                    checkOut2Title = getString(
                        R.string.Notification_Heading_2_Check_Out
                    ),
                    checkout2TitleDesc = getString(R.string.Notification_Description_2_Check_Out),
                    checkoutTitle = getString(R.string.Notification_Heading_Check_out),
                    checkoutDesc = getString(R.string.Notification_Description_Check_Out),
                    reservationType = Configurations.ReservationType.Current,
                    timezone = Utility.formatTimeZone(timeZone ?: "")
                )
                // Every reservation in the list gets its own checkout notifications, not only the
                // selected one.
                LocalNotificationUtils().scheduleNotificationForReservation(
                    reservationNotificationData,
                    requireContext()
                )
            }
        }
    }

    override fun updateBlueDot() {
        // Called by the message list opened from the Mlg_title tap. The adapter is lateinit, so it
        // must have been built in setPropertyParameters first.
        propertyInfoIndicatorAdapter.updateBlueDot(false, R.string.Mlg_title)
    }

    private fun observeUnReadMessageCount() {
        reservationViewModel.unReadMessageCount.observe(viewLifecycleOwner, Observer {
            // Only true turns the dot on. Clearing it is left to updateBlueDot.
            if (it == true) {
                propertyInfoIndicatorAdapter.updateBlueDot(it, R.string.Mlg_title)
            }
        })
    }

    private var tag: String? = null

     /********** Mobile key assaabloy sdk initilalization Methods    ****/

    private fun callAssaAbloySdkInitialization() {
        // Does nothing unless the selected reservation is ASSA ABLOY and its property has mobile
        // keys enabled. A setup already running is left alone.
        when (selectedReservation.mobileKeyVendor) {
            Configurations.MobileKeyVenderType.AssaAbloy.toString() -> {
                if (isMobileKeyPropertyServicesEnabled()) {
                    println("2. inside callAssaAbloySdkInitialization ")
                    if (PermissionUtils.areAllPermissionsGranted(this@CurrentReservationFragment)) {
                        
                        if (!isAssaAbloyRegistrationRunning) {
                            println("##### 3. inside isAssaAbloyRegistrationRunning ")
                            initializeAssabloySdk()
                            when (selectedReservation.mobileKeyVendor) {
                                Configurations.MobileKeyVenderType.AssaAbloy.toString() -> {
                                    // Runs right after initializeAssabloySdk, so this loader state
                                    // replaces any state that call set synchronously, such as
                                    // CreateEndPoint.
                                    updateAssaabloyMobileKeyUi(
                                        "Tick Image Click",
                                        Configurations.MobileKeyScenarioType.ShowLoaderScenario
                                    )
                                }
                                else -> {
                                    val result = reservationsList.filter {
                                        it.mobileKeyVendor == Configurations.MobileKeyVenderType.AssaAbloy.toString()
                                    }.toMutableList()
                                    if (result.isNotEmpty()) {
                                        assabloyKeyViewModel.updateTheSelectedReservations(result[0])
                                    }
                                }
                            }

                            readerConnectionCallback =
                                ReaderConnectionCallback(requireActivity())
                            // Each pass that starts a setup creates and registers a new callback.
                            readerConnectionCallback!!.registerReceiver(this@CurrentReservationFragment)
                        }
                    } else {
                        
                        loadingMobileKeyUiWithoutPermission()
                        updatedAssaAbloyCheckPermissions()
                    }
                }
            }
            else -> {
                
            }
        }
    }

     /************************* Intialization of the sdk    *********************************/

    private fun initializeAssabloySdk() {

        // Sets the running flag before branching. The flag is cleared only by
        // handleMobileKeysTransactionCompleted.
        if (PermissionUtils.areAllPermissionsGranted(this@CurrentReservationFragment)) {
            isAssaAbloyRegistrationRunning = true
            var credesponse = assabloyKeyViewModel.previousEndpoint
            // Setup is needed when the facade reports it incomplete or no endpoint is saved. A
            // null facade makes the comparison false, so with a saved endpoint the code goes
            // straight to issuing a key.
            if (assabloyKeyViewModel.mobileKeysApiFacade?.isEndpointSetUpComplete()==false || credesponse == null) {
                if (credesponse == null) {

                    if (AsrConnectivityHelper.isNetworkAvailable(requireActivity())) {
                        updateAssaabloyMobileKeyUi(
                            "Calling Cred Reponse ",
                            Configurations.MobileKeyScenarioType.CreateEndPoint
                        )
                        when (selectedReservation.mobileKeyVendor) {
                            Configurations.MobileKeyVenderType.AssaAbloy.toString() -> {
                                ASRLoger.writeLine(Log.INFO,tag ?: TAG,"found assa abloy ")
                                if (assabloyKeyViewModel.previousEndpoint == null || assabloyKeyViewModel.previousEndpoint?.endpointId.isNullOrEmpty()
                                ) {
                                    assabloyKeyViewModel.getEndPoint(selectedReservation)
                                        .observe(viewLifecycleOwner) {
                                            val eventMap = HashMap<String, String>()
                                            eventMap["MemberId"] =
                                                UserInfoSingleTon.info.profile.memberId ?: ""
                                            eventMap["ReservationId"] = selectedReservation.confirmationNumber
                                            val values = CommonUtility.eventDataCheck(eventMap)
                                            AsrNewRelicEvent.traceNewRelicEvent(
                                                "MobileKeyAssaAbloy",
                                                "Sdk initialization",
                                                values
                                            )
                                            // The fetched endpoint is stored before
                                            // previousEndpoint is read back. Setup then needs its
                                            // invitation code, and its result comes to
                                            // handleMobileKeysTransactionCompleted or
                                            // handleMobileKeysTransactionFailed.
                                            assabloyKeyViewModel.invokeGetEndPointSuccess(it)
                                            credesponse = assabloyKeyViewModel.previousEndpoint
                                            if (credesponse?.invitationCode.isNullOrEmpty().not()) {
                                                updateAssaabloyMobileKeyUi(
                                                    "Get End point success ",
                                                    Configurations.MobileKeyScenarioType.GetEndPointSuccess
                                                )
                                                updateAssaabloyMobileKeyUi(
                                                    "Sdk initialization started ",
                                                    Configurations.MobileKeyScenarioType.InitializationSdk
                                                )
                                                assabloyKeyViewModel.mobileKeysApiFacade?.mobileKeys?.endpointSetup(
                                                    this,
                                                    credesponse?.invitationCode,
                                                    EndpointSetupConfiguration.Builder().build()
                                                )
                                            } else {
                                                updateAssaabloyMobileKeyUi(
                                                    "Get End point failed ",
                                                    Configurations.MobileKeyScenarioType.GetEndPointFailure
                                                )
                                            }
                                        }
                                }
                            }
                            else -> {
                                val result = reservationsList.filter {
                                    it.mobileKeyVendor == Configurations.MobileKeyVenderType.AssaAbloy.toString()
                                }.toMutableList()
                                if (result.isNotEmpty()) {
                                    if (assabloyKeyViewModel.previousEndpoint == null || assabloyKeyViewModel.previousEndpoint?.endpointId.isNullOrEmpty()
                                    ) {
                                        assabloyKeyViewModel.getEndPoint(result[0])
                                            .observe(viewLifecycleOwner) {
                                                assabloyKeyViewModel.invokeGetEndPointSuccess(it)
                                                credesponse = assabloyKeyViewModel.previousEndpoint
                                                if (credesponse?.invitationCode.isNullOrEmpty()
                                                        .not()
                                                ) {
                                                    updateAssaabloyMobileKeyUi(
                                                        "Get End point success ",
                                                        Configurations.MobileKeyScenarioType.GetEndPointSuccess
                                                    )
                                                    updateAssaabloyMobileKeyUi(
                                                        "Sdk initialization started ",
                                                        Configurations.MobileKeyScenarioType.InitializationSdk
                                                    )
                                                    assabloyKeyViewModel.mobileKeysApiFacade?.mobileKeys?.endpointSetup(
                                                        this,
                                                        credesponse?.invitationCode,
                                                        EndpointSetupConfiguration.Builder().build()
                                                    )
                                                } else {
                                                    updateAssaabloyMobileKeyUi(
                                                        "Get End point failed ",
                                                        Configurations.MobileKeyScenarioType.GetEndPointFailure
                                                    )
                                                }
                                            }
                                    }
                                }
                            }
                        }
                    } else {
                        // Offline, the call only logs.
                        ASRLoger.writeLine(
                            Log.INFO,
                            "Currentreservation",
                            "inside else part of network connection "
                        )
                    }
                } else {
                    // The endpoint is saved but setup is not finished, so setup runs again with
                    // the saved invitation code. A finished or absent facade goes to issuing a
                    // key.
                    if (assabloyKeyViewModel?.mobileKeysApiFacade?.isEndpointSetUpComplete() == false) {
                        updateAssaabloyMobileKeyUi(
                            "Sdk initialization started ",
                            Configurations.MobileKeyScenarioType.InitializationSdk
                        )
                        // The invitation code is a provisioning secret, so only its presence is logged
                        ASRLoger.writeLine(
                            Log.INFO,
                            "TAG *************",
                            "invitation code ${if (credesponse?.invitationCode == null) null else "***"}" + "endpoint id ${credesponse?.endpointId}"
                        )
                        ASRLoger.writeLine(
                            Log.INFO,
                            "TAG *************   ",
                            "******************** registerAssaAbloyEndPoint  called "
                        )
                        assabloyKeyViewModel?.mobileKeysApiFacade?.mobileKeys?.endpointSetup(
                            this,
                            credesponse?.invitationCode,
                            EndpointSetupConfiguration.Builder().build()
                        )
                    } else {
                        callAssabloyIssueKey()
                    }
                }

            } else {
                // call Assa abloy issue key
                ASRLoger.writeLine(
                    Log.INFO,
                    "*************************** else ==",
                    "else part to endpoint call issue "
                )
                callAssabloyIssueKey()
            }

        } else {
            loadingMobileKeyUiWithoutPermission()
            updatedAssaAbloyCheckPermissions()
        }
    }

    private fun callAssabloyIssueKey(isShowIssueKeyAsFailure: Boolean = false) {
        // Nothing happens while detached, because the whole body runs inside activity?.run.
        activity?.run {
            if (isShowIssueKeyAsFailure) {
                println("inside callIssueMobileKeyApi modifyReservations")
                // Dropping the cached status forces the request path below even when a key was
                // issued before.
                assabloyKeyViewModel.removeMobileKeyStatusFromCacheForAssaAbloy(selectedReservation.confirmationNumber)
            }
            val keyStatus = assabloyKeyViewModel.checkStatusForCurrentSelectedReservation()
            if (keyStatus == null) {
                // perform issue key
                callAdobeTrackingServices("Request")
                ASRLoger.writeLine(Log.INFO, "*************************** 1 else ==", "callAssabloyIssueKey")
                assabloyKeyViewModel.callAssaAbloyIssueMobileKey().observe(viewLifecycleOwner) { response ->
                    ASRLoger.writeLine(Log.INFO, "*************************** 2 else ==", "callAssabloyIssueKey ${response?.responseMessage}")
                    if (response.isSuccess) {
                        ASRLoger.writeLine(Log.INFO, "*************************** 3 else ==", "callAssabloyIssueKey ${response?.responseMessage}")
                        // On success, the status is stored and the endpoint update is started so
                        // that the SDK receives the new key.
                        assabloyKeyViewModel.updateMobileKeyStatusInDB(response)
                        val eventParams = hashMapOf(
                            "MemberId" to (UserInfoSingleTon.info.profile.memberId?:""),
                            "ReservationId" to selectedReservation.confirmationNumber,
                            "IssueKeyResponse" to response.responseMessage.orEmpty(),
                            "KeyValue" to selectedReservation.mobileKeyRoomNumber.orEmpty(),
                            "Endpoint" to (assabloyKeyViewModel.getAssaAbloyEndpointCredentials() ?: ""),
                            "Lock Message" to "Issue Key Success"
                        )
                        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy",
                            "IssueKeySuccess",
                            CommonUtility.eventDataCheck(eventParams)
                        )
                        assabloyKeyViewModel. callUpdateEndPointOnSdk()
                    } else{
                        ASRLoger.writeLine(Log.INFO, "*************************** 4  else ==", "callAssabloyIssueKey ${response?.responseMessage}")
                        // The server error code is passed as the description, and
                        // updateAssaabloyMobileKeyUi maps 410, 411 and 413. A null code becomes
                        // "null" and shows the generic message.
                        updateAssaabloyMobileKeyUi(
                            "${response?.errorCode}",
                            MobileKeyScenarioType.IssueKeyFail
                        )
                    }
                }
            } else {
                // A cached status without a key in the SDK leads to another endpoint update. A key
                // that is present leads straight to unlocking.
                if (!assabloyKeyViewModel.checkKeyIsPresent()) {
                    assabloyKeyViewModel.callUpdateEndPointOnSdk()
                } else {
                    startOpeningTheLockAccordingToType()
                }
            }
        }
    }


    /**
     * Only the scenarios listed below change the widget. Any other value, such as KeyExistInSDK,
     * leaves it as it is.
     */
    private fun updateAssaabloyMobileKeyUi(
        descriptionTxt: String,
        mobileKeyScenarioType: MobileKeyScenarioType = MobileKeyScenarioType.IssueKeyRequest,
    ) {
        println("descriptionTxt  $mobileKeyScenarioType")
        when (mobileKeyScenarioType) {
            MobileKeyScenarioType.CreateEndPoint -> {
                firstTimeLoadingMobileKey()
            }

            MobileKeyScenarioType.GetEndPointSuccess -> {
                println("GetEndPointSuccess")
            }

            MobileKeyScenarioType.GetEndPointFailure -> {
                updateUiForFailure(mobileKeyScenarioType)
            }

            MobileKeyScenarioType.IssueKeyRequest -> {
                println("IssueKeyRequest")
                firstTimeLoadingMobileKey()
            }

            MobileKeyScenarioType.IssueKeySuccess -> {
                println("IssueKeySuccess")
            }

            MobileKeyScenarioType.IssueKeyFail -> {
                // shows failure
                updateUiForFailure(mobileKeyScenarioType)
                when (descriptionTxt) {
                    "410" -> {
                        binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_max_keys_assigned)
                    }

                    "411" -> {
                        binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_invalid_email)
                    }

                    "413" -> {
                       // Code 413 empties the saved endpoint info and triggers the tick again.
                       // updateUiForFailure has just re-enabled the tick, so its handler shows the
                       // loader and runs initializeAssabloySdk once more.
                       assabloyKeyViewModel. saveEndPointInfo("")
                        binding.mobileKeyLayout.tickImage.performClick()
                    }

                    else -> {
                        binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                    }
                }

            }

            MobileKeyScenarioType.SdkRegistrationFailed -> {
                // show failure to user
                updateUiForFailure(mobileKeyScenarioType)
            }

            MobileKeyScenarioType.ShowLoaderScenario -> {
                updateUiForFailure(mobileKeyScenarioType)
            }

            MobileKeyScenarioType.UnlockingStarted -> {
                initializeAndStartTimer()
            }

            MobileKeyScenarioType.LockOpenSuccess -> {
                updateUiAfterLockOpened()
            }

            else -> {
                // Other scenarios need no UI change here
            }
        }
    }

    /** While lock opening is in progress */
    private fun updateUiWithTimerAndRipple() {
        if (activity != null) {
            // Visibility is recomputed from the property flag on every tick.
            binding.mobileKeyLayout.root.visibility = if (isMobileKeyPropertyServicesEnabled()) View.VISIBLE else View.GONE
            binding.mobileKeyLayout.rippleBackground.visibility = View.VISIBLE
            binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_timer_unlocking)
            binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_timer_hold_phone_near_the_door)
            binding.mobileKeyLayout.timerVal.visibility = View.VISIBLE
            binding.mobileKeyLayout.tickImage.visibility = View.GONE
            binding.mobileKeyLayout.webviewprogressbar.visibility = View.GONE
            binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_circle_drawable)
            binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(Color.parseColor("#4D4D4D"))
        }
    }

    private fun initializeAndStartTimer() {
        // Bluetooth is checked first: when it is off, the failure state and the enable prompt
        // appear and no countdown starts. A countdown already running is not restarted.
        if (isBluetoothOn()) {
            if (!isTimerRunning) {
                binding.mobileKeyLayout.timerVal.text = "15"
                updateUiWithTimerAndRipple()
                _timer?.start()
            }
        } else {
            updateUiForFailure(MobileKeyScenarioType.LockOpenFailed)
            showBluetoothPermissionPopup()
        }
    }

    fun stopTimer() {
        try {
            // Cancels only when the flag says a countdown is running. The flag is cleared only
            // after the cancel succeeds.
            if (isTimerRunning) {
                _timer?.cancel()
                isTimerRunning = false
            }
        } catch (e: Exception) {
            println("Timer Exception *************" + e.message)
        }
    }

    /**
     * Despite its name, this also draws the loader and the "tap to unlock" state. It sets the
     * texts for the scenario, then applies the layout steps shared by every state.
     */
    private fun updateUiForFailure(scenarioType: Configurations.MobileKeyScenarioType) {
        if (activity != null) {
            when (scenarioType) {
                Configurations.MobileKeyScenarioType.GetEndPointFailure -> {
                    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_request_assistance)
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                }

                Configurations.MobileKeyScenarioType.SocketConnectionFailed -> {
                    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_request_assistance)
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                    binding.mobileKeyLayout.tickImage.visibility = View.VISIBLE
                    binding.mobileKeyLayout.tickImage.setImageResource(R.drawable.mobile_key_unlock_key_icon)
                }

                Configurations.MobileKeyScenarioType.GetSigningKeyFailure -> {
                    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_retry_error_try_again)
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                }

                Configurations.MobileKeyScenarioType.IssueKeyFailure -> {
                    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_retry_error_try_again)
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_retry_error_unable_to_unlock_door)
                }

                Configurations.MobileKeyScenarioType.LoaderPauseScenario,
                Configurations.MobileKeyScenarioType.AfterUnlockingSuccess -> {
                    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_tap_to_unlock_door)
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_15_sec_timer_start)
                }

                Configurations.MobileKeyScenarioType.ShowLoaderScenario -> {
                    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_request_loading_requesting)
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_loading_will_take_a_moment)
                }

                else -> {
                    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_request_error_try_again)
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                    binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_failure_circle_drawable)
                }
            }

            println("updateUiForFailure layout visibility")
            // Every call stops any ASSA ABLOY scan, including the loader state.
            controller?.stopScanning()
            binding.mobileKeyLayout.rippleBackground.visibility = View.GONE
            binding.mobileKeyLayout.root.visibility =
                if (isMobileKeyPropertyServicesEnabled()) View.VISIBLE else View.GONE
            binding.mobileKeyLayout.tickImage.visibility = View.VISIBLE


            // Only the loader hides the tick and shows the progress bar. Every other scenario
            // leaves the tick visible.
            if (scenarioType == Configurations.MobileKeyScenarioType.ShowLoaderScenario) {
                binding.mobileKeyLayout.tickImage.visibility = View.GONE
                binding.mobileKeyLayout.timerVal.visibility = View.GONE
                binding.mobileKeyLayout.webviewprogressbar.visibility = View.VISIBLE
            } else {
                binding.mobileKeyLayout.webviewprogressbar.visibility = View.GONE
            }

            if (scenarioType != Configurations.MobileKeyScenarioType.ShowLoaderScenario) {
                binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(
                    Color.parseColor("#C10327")
                )
            } else {
                binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(
                    Color.parseColor("#4D4D4D")
                )
            }

            // The after-unlock state resets the description color set just above to the neutral
            // one. The timeout state replaces the texts with the timed-out messages. Every other
            // scenario, including the loader, gets the failure circle.
            if (scenarioType == Configurations.MobileKeyScenarioType.AfterUnlockingSuccess) {
                binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_circle_drawable)
                binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(
                    Color.parseColor("#4D4D4D")
                )
            } else if (scenarioType == Configurations.MobileKeyScenarioType.TimerCompletedNotOpenTheLock) {
                binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_circle_drawable)
                binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(
                    Color.parseColor("#C10327")
                )
                binding.mobileKeyLayout.mobileKeyactionText.text =
                    getString(R.string.Mobile_key_retry_timed_out_try_again)
                binding.mobileKeyLayout.mobileKeyactionDesc.text =
                    getString(R.string.Mobile_key_retry_timed_out_timed_out)
            } else {
                binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_failure_circle_drawable)
            }

            binding.mobileKeyLayout.tickImage.setImageResource(R.drawable.mobile_key_unlock_key_icon)
            // Endpoint failure shows the assistance icon and turns tick clicks off. Every other
            // state turns them back on and restores the vendor routing in
            // setMobileKeyImageClickEvents.
            if (scenarioType == Configurations.MobileKeyScenarioType.GetEndPointFailure) {
                binding.mobileKeyLayout.tickImage.setImageResource(R.drawable.mobile_key_assistance_icon)
                binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_request_assistace_circle_drawable)
                setMobileKeyImageClickEvents(false)
            } else {
                setMobileKeyImageClickEvents(true)
            }
        }
    }

    /**
     * Called when endpointSetup or endpointUpdate completes. It clears the running flag, tells the
     * facade, and issues or opens the key once setup reports complete.
     */
    override fun handleMobileKeysTransactionCompleted() {

        isAssaAbloyRegistrationRunning = false
        assabloyKeyViewModel.mobileKeysApiFacade?.onEndpointSetUpComplete()

            if (assabloyKeyViewModel.mobileKeysApiFacade?.isEndpointSetUpComplete() == true) {
                val eventObj = hashMapOf<String, String>()
                eventObj["MemberId"] = UserInfoSingleTon.getInfo().profile.memberId ?:""
                eventObj["ReservationId"] = selectedReservation.confirmationNumber

                val eventData = CommonUtility.eventDataCheck(eventObj)
                AsrNewRelicEvent.traceNewRelicEvent(
                    "MobileKeyAssaAbloy",
                    "end point set up complete ",
                    eventData
                )
                AsrNewRelicEvent.traceNewRelicEvent(
                    "MobileKeyAssaAbloy",
                    "end point set up complete ",
                    eventObj
                )

                callAssabloyIssueKey()
            }

    }

    /**
     * Shows the registration-failure notification and UI only while attached.
     */
    override fun handleMobileKeysTransactionFailed(me: MobileKeysException?) {
        if(activity != null){
            ASRLoger.writeError("****************** MobileKeysException ===   " + me?.toString())
            val notificationHelper: AsrAndroidNotificationHelper =
                AsrAndroidNotificationHelper.newInstance(requireContext())
            notificationHelper.scheduleSafflokNotification(
                selectedReservation,
                Configurations.NotificationType.SafflokRegistrationFailure
            )

            updateAssaabloyMobileKeyUi(
                "Sdk registration fails ",
                Configurations.MobileKeyScenarioType.SdkRegistrationFailed
            )
        }

    }

    /**
     * Each attempt releases the shared controller from an earlier attempt. It then starts the
     * timer UI, enables card emulation and starts foreground scanning with a notification. The
     * result arrives through the reader connection callbacks.
     */
    private fun startOpeningTheAssaAbloyLock() {
        checkAssaabloyPermissions()
        println("startOpeningTheAssaAbloyLock  called ")
        if (isBluetoothOn()) {
            try {
                // Release any previous reader session before starting a new one
                if (controller != null) {
                    if (controller != null)
                        controller!!.stopScanning()
                    controller!!.disableHce()
                    controller = null
                }

                updateAssaabloyMobileKeyUi(
                    "Unlocking started",
                    Configurations.MobileKeyScenarioType.UnlockingStarted
                )

                controller = MobileKeysApi.getInstance().readerConnectionController

                controller?.enableHce()

                val notification = UnlockNotification.create(requireContext())
                controller?.startForegroundScanning(notification)

            } catch (e: Exception) {
                ASRLoger.writeError("" + e.message)
            }
        } else {
            updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
            showBluetoothPermissionPopup()
        }
    }

    /**
     * Only records analytics. The unlock result arrives in onReaderConnectionClosed.
     */
    override fun onReaderConnectionOpened(reader: Reader, openingType: OpeningType) {
        println("onReaderConnectionOpened")
        val data = hashMapOf<String, String>()

        data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        data["ReservationId"] = selectedReservation.confirmationNumber
        data["Key"] = assabloyKeyViewModel.getKeysListForPopUp()
        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","ReaderConnectionOpened", CommonUtility.eventDataCheck(data))
    }

    override fun onReaderConnectionClosed(reader: Reader?, openingResult: OpeningResult?) {
        println("onReaderConnectionClosed")
        val data = hashMapOf<String, String>()
        data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        data["ReservationId"] = selectedReservation.confirmationNumber
        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","ReaderConnectionClosed", CommonUtility.eventDataCheck(data))
        try {
            // The status payload decides the outcome. A missing payload counts as a failure.
            if (openingResult?.statusPayload != null) {
                var didUnlock = ByteArrayHelper.didUnlock(openingResult.statusPayload)
                if (didUnlock) { // we succeeded
                    var didUnlockResponse = AssAbloyOpeningResponse.parseDidUnlockResponse(openingResult.statusPayload) // simple response
                    var detailedResponse = AssAbloyOpeningResponse.parseDetailedDidUnlockResponse(openingResult.statusPayload) // verbose response

                    // The parsers return string resource ids that are resolved here. The
                    // LockOpenSuccess branch ignores the text passed as the description.
                    var statusMessage = getString(detailedResponse)

                    updateAssaabloyMobileKeyUi(statusMessage, Configurations.MobileKeyScenarioType.LockOpenSuccess)

                    val data = hashMapOf<String, String>()
                    data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                    data["ReservationId"] = selectedReservation.confirmationNumber
                    data["KeyValue"] = selectedReservation.mobileKeyRoomNumber ?: ""
                    data["Endpoint"] = assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                    data["Lock Message"] = "Lock open suceess"
                    // The simple reason is part of the event key and the detailed reason is its
                    // value, so each distinct reason creates a different attribute name.
                    data["Unlock reason: "+getString(didUnlockResponse)] = "detailed reason "+getString(detailedResponse)

                    AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","LockOpenSuccess" , data)
                } else {
                    var didNotUnlockResponse = AssAbloyOpeningResponse.parseDidNotUnlockResponse(openingResult.statusPayload) // simple response
                    var detailedDidNotUnlockResponse = AssAbloyOpeningResponse.parseDetailedDidNotUnlockResponse(openingResult.statusPayload) // verbose response
                    stopTimer()
                    updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
                    val data = hashMapOf<String, String>()
                    data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                    data["ReservationId"] = selectedReservation.confirmationNumber
                    data["KeyValue"] = selectedReservation.mobileKeyRoomNumber ?: ""
                    data["Endpoint"] = assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                    data["Lock Message"] = "Lock open failure"
                    data["Did not unlock reason: "+getString(didNotUnlockResponse)] = "detailed did not reason "+getString(detailedDidNotUnlockResponse)
                    AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","LockOpenFailure" , data)
                }
            } else {
                stopTimer()
                updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
            }
        } catch (e: java.lang.Exception) {
            ASRLoger.writeError(e.message ?: "")
        }
    }


    override fun onReaderConnectionFailed(reader: Reader?, openingType: OpeningType?, openingStatus: OpeningStatus?) {
        val data = hashMapOf<String, String>()
        data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        data["ReservationId"] = selectedReservation.confirmationNumber
        data["Key"] = assabloyKeyViewModel.getKeysListForPopUp()
        data["OpeningStatus"] = openingStatus?.toString() ?: ""
        data["OpeningType"] = openingType?.toString() ?: ""
        data["Reader"] = reader?.toString() ?: ""
        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","Lock not Opened onReaderConnectionFailed", CommonUtility.eventDataCheck(data))
        // The countdown stops at once, so the failure state is not replaced by the next tick.
        stopTimer()
        updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
    }

    fun updateSaflokMobileKeyUi(descriptionTxt: String, scenarioType: Configurations.MobileKeyScenarioType) {

        // Returns at once unless the selected reservation is NeonFile. SDK events arriving while
        // an ASSA ABLOY reservation is selected therefore leave the widget alone.
        if (selectedReservation.mobileKeyVendor != Configurations.MobileKeyVenderType.Saflok.toString()) {
            return
        }
        println("updateSaflokMobileKeyUi ===" + scenarioType)
        when (scenarioType) {
            MobileKeyScenarioType.CreateEndPoint -> firstTimeLoadingMobileKey()
            MobileKeyScenarioType.GetEndPointFailure -> updateUiForFailure(scenarioType)
            MobileKeyScenarioType.LockOpenFailed -> updateUiForFailure(scenarioType)
            MobileKeyScenarioType.TimerCompletedNotOpenTheLock -> updateUiForFailure(scenarioType)
            MobileKeyScenarioType.WithoutPermissionUI -> loadingMobileKeyUiWithoutPermission()
            MobileKeyScenarioType.IssueKeyFail -> {
                // Error codes 410 and 411 get their own messages. Any other code, an empty one
                // included, gets the generic message.
                if (descriptionTxt == "410") {
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_max_keys_assigned)
                } else if (descriptionTxt == "411") {
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_invalid_email)
                } else {
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                }
                updateUiForFailure(scenarioType)
            }
            MobileKeyScenarioType.SdkRegistrationFailed -> updateUiForFailure(scenarioType)
            MobileKeyScenarioType.ShowLoaderScenario -> updateUiForFailure(scenarioType)
            MobileKeyScenarioType.UnlockingStarted -> initializeAndStartTimer()
            MobileKeyScenarioType.LockOpenSuccess -> updateUiAfterLockOpened()
            else -> {
            }
        }

    }

    /**
     * Builds the key widget for the selected vendor and wires its settings button. A property
     * without either vendor enabled hides the widget.
     */
    private fun updateUiWithLockConfiguration() {
        this.binding.mobileKeyLayout.mobileKeysettings.isClickable = true
        if (this.selectedReservation.mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString() && isMobileKeyPropertyServicesEnabled()) {
            System.out.println("updateUiWithLockConfiguration layout visibility 1")
            this.binding.mobileKeyLayout.logodrb.setVisibility(View.VISIBLE)
            this.binding.mobileKeyLayout.mobileKeysettings.setOnClickListener {
                // Only reservations whose property has mobile keys enabled are offered in the settings
                val subList: ArrayList<Reservations> = ArrayList()
                for (reservationItem in this.reservationsList) {
                    val propertyDetails = listDatabase.firstOrNull {
                        it.synxisCode == reservationItem.propertyCode
                    }

                    val isMobileKeyEnabled: String?
                    if (propertyDetails != null) {
                        isMobileKeyEnabled = propertyDetails.isMobileKeyEnabled
                    } else {
                        isMobileKeyEnabled = null
                    }
                    if (getBooleanValue(isMobileKeyEnabled)) {
                        subList.add(reservationItem)
                    }
                }
                val mainActivity = requireActivity() as MainActivity
                mainActivity.addFragment(
                    AssaAbloyKeySettingsFragment.newInstance(
                        subList, this.assabloyKeyViewModel,
                        this
                    )
                )
            }
            this.assabloyKeyViewModel.updateTheSelectedReservations(this.selectedReservation)
            // A key already present in the SDK starts the countdown right away, alongside the
            // endpoint update.
            if (this.assabloyKeyViewModel.checkKeyIsPresent()) {
                this.assabloyKeyViewModel.callUpdateEndPointOnSdk()
                initializeAndStartTimer()
            }
        } else if (this.selectedReservation.mobileKeyVendor == MobileKeyVenderType.Saflok.toString() && isMobileKeyPropertyServicesEnabled()) {
            System.out.println("##### updateUiWithLockConfiguration layout visibility 2")
            visibilityNewUiImplementation()
            this.binding.mobileKeyLayout.mobileKeysettings.setOnClickListener {
                val mainActivity = requireActivity() as MainActivity
                mainActivity.addFragment(
                    SaffLockKeySettingsFragment.newInstance(
                        this.saflokKeyViewModel.initializeSettingsViewModel(),
                        this.saflokKeyViewModel
                    )
                )
            }
            // A key already deployed starts a sync. backendSynchronizeDoneEvent then opens the
            // lock when the key is found, while the widget shows the retry state in the meantime.
            if (this.saflokKeyViewModel.getTheMobileKeyStatusForSelectedReservation(
                    isKeyExistSafflokInSdk()
                ) == MobileKeyScenarioType.KeyExistInSDK
            ) {
                mManager.synchronizeWithBackend()
                updateUiForFailure(MobileKeyScenarioType.LockOpenFailed)
            } else if (PermissionUtils.areAllPermissionsGranted(this)) {
                updateSaflokMobileKeyUi(
                    "updateUiWithLockConfiguration", this.saflokKeyViewModel
                        .getTheMobileKeyStatusForSelectedReservation(isKeyExistSafflokInSdk())
                )
            }
        } else {
            loadPropertyWithoutMobileKEyConfigured()
        }
    }

    private fun updateUiAfterLockOpened() {
        // Runs on the UI thread because it is also reached from SDK callbacks. It stops the
        // countdown first, so later ticks cannot overwrite the success look.
        getActivity()?.runOnUiThread {
            stopTimer()
            System.out.println("updateUiWithLockConfiguration layout visibility 3")
            binding.mobileKeyLayout.root.setVisibility(if (isMobileKeyPropertyServicesEnabled()) View.VISIBLE else View.GONE)
            binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_keytickmark_circle_drawable)
            binding.mobileKeyLayout.tickImage.setVisibility(View.VISIBLE)
            binding.mobileKeyLayout.tickImage.setImageDrawable(getActivity()?.getDrawable(R.drawable.mobile_key_white_tickmark))
            binding.mobileKeyLayout.timerVal.setVisibility(View.GONE)
            binding.mobileKeyLayout.tickImage.setClickable(false)
            binding.mobileKeyLayout.mobileKeyactionText.setText(getString(R.string.Mobile_key_unlock_successful_door_unlocked))
            binding.mobileKeyLayout.mobileKeyactionDesc.setText(getString(R.string.Mobile_key_unlock_successful_have_a_pleasant_stay))
            (getContext()?.getSystemService("vibrator") as Vibrator?)?.vibrate(
                VibrationEffect.createOneShot(
                    300,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
            callAdobeTrackingServices("Unlock")
        }
        // After 3000 ms the widget returns to the "tap to unlock" state and the tick is
        // re-enabled. If the fragment has lost its activity by then, updateUiForFailure does
        // nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                updateUiForFailure(MobileKeyScenarioType.AfterUnlockingSuccess)
                setMobileKeyImageClickEvents(true)
            } catch (e: Exception) {
                ASRLoger.writeError("Update Ui After Lock Opened ${e.message}")
            }
        }, 3000L)
    }

    /**
     * Other vendors do nothing.
     */
    private fun startOpeningTheLockAccordingToType() {
        val mobileKeyVendor = this.selectedReservation.mobileKeyVendor
        if (mobileKeyVendor == MobileKeyVenderType.Saflok.toString()) {
            startOpeningTheSaflokLock()
        } else if (mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString()) {
            startOpeningTheAssaAbloyLock()
        }
    }

    /**
     * With Bluetooth on, the countdown starts and the matching file is activated. The reader's
     * answer then arrives in readerLcMessageEvent.
     */
    private fun startOpeningTheSaflokLock() {
        if (isBluetoothOn()) {
            getActivity()?.runOnUiThread {
                updateSaflokMobileKeyUi("", MobileKeyScenarioType.UnlockingStarted)
                activateFileForASR()
            }
        } else {
            updateUiForFailure(MobileKeyScenarioType.LockOpenFailed)
            showBluetoothPermissionPopup()
        }
    }

    // Finds the SDK file matching the selected reservation and room, then activates it for BLE unlocking
    private fun activateFileForASR() {
        val files = mManager.allNeonFiles
        if (files.isNotEmpty()) {
            var fileToActivate: NeonFile? = null
            var index = 1
            // Every file is logged, and the last one whose reservation number and room number both
            // match is the one activated. Example: two matching files means the second wins.
            for (file in files) {
                val indexText = "Index: " + index
                val stateText = indexText + "\nState: " + file.fileState
                var fileInfo = stateText + "\nFile Id: "
                for (key in file.metaData.keys) {
                    val keyText = "Key === " + key
                    println(keyText)
                    val value = file.metaData.get(key)
                    fileInfo = fileInfo + "\n" + key + ": " + value?.stringValue
                    if (key == "ReservationNumber") {
                        val reservationNumber = file.metaData.get(key)?.stringValue
                        if (reservationNumber == this.selectedReservation.pmsResId) {
                            val roomNumber = file.metaData.get("RoomNumber")?.stringValue
                            if (roomNumber.equals(this.selectedReservation.mobileKeyRoomNumber)) {
                                fileToActivate = file
                            }
                        }
                    }
                }
                log("\n sdk keys time " + Calendar.getInstance().getTime())
                log("\n " + fileInfo)
                index++
            }
            if (fileToActivate != null) {
                try {
                    // The addressing mode, both BLE interfaces and the default-file setting are
                    // set before the file is made active. An SdkException from any step shows the
                    // failure state.
                    mManager.setLcProjectAddressingModeActive(true)
                    mManager.setRfInterfaceActive(
                        RfInterface.BLE_PERIPHERAL, true
                    )
                    mManager.setRfInterfaceActive(RfInterface.BLE_CENTRAL, true)
                    mManager.setNeonFileDefaultActive(
                        fileToActivate,
                        NeonFileDefaultMode.LC_PROJECT_DEFAULT, true
                    )
                    mManager.setNeonFileActive(fileToActivate, true)
                } catch (e: SdkException) {
                    log("opening door exception   ${e.message}")
                    activateFilesFailureError()
                }
            } else {
                activateFilesFailureError()
            }
        } else {
            activateFilesFailureError()
        }
    }

    // The reader's answer to the activated file decides the opening; the timer stops either way.
    override fun readerLcMessageEvent(data: ByteArray, lcMessageMode: LcMessageMode, rfInterface: RfInterface) {
        // Access granted goes through LockOpenSuccess, which stops the countdown in
        // updateUiAfterLockOpened.
        if (BLEDataHandler(data).isAccessGranted()) {
            updateSaflokMobileKeyUi("", MobileKeyScenarioType.LockOpenSuccess)
        } else {
            stopTimer()
            updateSaflokMobileKeyUi("", MobileKeyScenarioType.LockOpenFailed)
        }
    }

    private fun activateFilesFailureError() {
        updateSaflokMobileKeyUi("", MobileKeyScenarioType.LockOpenFailed)
        log("\n File referenced by index does not exist")
    }

    /**
     * Shows the "requesting" state while a key is fetched or synced. The ASSA ABLOY logo appears
     * only for that vendor.
     */
    fun visibilityNewUiImplementation() {
      println("##### visibilityNewUiImplementation called")
      if (isMobileKeyPropertyServicesEnabled()) {
        binding.mobileKeyLayout.root.visibility = View.VISIBLE
      } else {
        binding.mobileKeyLayout.root.visibility = View.GONE
      }
      binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(Color.parseColor("#C10327"))
      binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_request_loading_requesting)
      binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_loading_will_take_a_moment)
      binding.mobileKeyLayout.tickImage.visibility = View.GONE
      binding.mobileKeyLayout.timerVal.visibility = View.GONE
      binding.mobileKeyLayout.webviewprogressbar.visibility = View.VISIBLE
      val mobileKeyVendorType = selectedReservation.mobileKeyVendor

      when (mobileKeyVendorType) {
        Configurations.MobileKeyVenderType.AssaAbloy.toString() -> binding.mobileKeyLayout.logodrb.visibility = View.VISIBLE
        else -> binding.mobileKeyLayout.logodrb.visibility = View.GONE
      }
    }

    private fun loadPropertyWithoutMobileKEyConfigured() {
      binding.mobileKeyLayout.root.visibility = View.GONE
    }

    /**
     * setFragmentResultListener keeps one listener per key, so calling it on every resume replaces
     * the earlier one. Its lifetime follows viewLifecycleOwner.
     */
    private fun onSuccessOfNickName(){
      parentFragmentManager.setFragmentResultListener("SOCIAL_WALL_NICK_NAME_SUCCESS", viewLifecycleOwner)
      { _, bundle: Bundle ->
        var isNickNameSuccess = bundle.getBoolean("isNickNameSuccess", false)
        var nickName =
          bundle.getString("NickName", "")

        if (isNickNameSuccess) {


          // The nickname is stored in the cached login response, so the next social wall tap opens
          // the home feed. The back press closes the current top screen before the home feed is
          // added.
          reservationViewModel.lyfLoginTokenResponse?.content?.profileDto?.userName=nickName
          (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
          (requireActivity() as MainActivity).addFragment(HomeFeedRootFragment.newInstance())

        }}
    }

    override fun onResume() {
      super.onResume()
      onSuccessOfNickName()
      if(::selectedReservation.isInitialized){
        // Publishes the selection for other screens each time this one resumes.
        SharedSelectedReservation.setSelectedReservation(selectedReservation)
      }
    }

    private fun showBluetoothPermissionPopup() {
      // Only one prompt shows at a time. Closing it, agreeing or refusing all clear the flag.
      if (isBluetoothCustomPopUpShowing) {
        return
      }
      isBluetoothCustomPopUpShowing = true
      DialogPositiveNegative(requireActivity())
        .setTitle(getString(R.string.Mobile_key_bluetooth_permission_title))
        .setMessage(getString(R.string.Mobile_key_bluetooth_turned_off_validation_message))
        .setPositiveButtonText(getString(R.string.Custom_Popup_OK))
        .setNegativeButtonText(getString(R.string.Custom_Popup_Dont_Allow))
        .addCloseButtonCallback {
          isBluetoothCustomPopUpShowing = false
        }.addPositiveCallback {
          isBluetoothCustomPopUpShowing = false
          try {
            val enableBT = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // Agreeing asks the system to turn Bluetooth on, and any failure to launch that
            // request is only logged.
            startActivityForResult(enableBT, REQUEST_ENABLE_BT)
          }catch (ex:Exception){
          ASRLoger.writeError(ex.message?:"")
          }
        }.addNegativeCallback {
          isBluetoothCustomPopUpShowing = false
          // Refusing shows the lock-open failure state.
          updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
        }.show()

    }

    /**
     * Sends a mobile-key analytics event; callers in this class pass "Request" or "Unlock". A
     * missing property goes out as null, and any exception is only logged.
     */
    private fun callAdobeTrackingServices(type: String){
      try {
        var currentPropertyDetails: PropertyDetails? = null
        for (propertyDetails in listDatabase) {
          if (propertyDetails.synxisCode == selectedReservation.propertyCode) {
            currentPropertyDetails = propertyDetails
            break
          }
        }

        GuestAnalyticsHelper.trackInAppServices(
          "Mobile Key",
          -1,
          selectedReservation,
          currentPropertyDetails,
          type
        )
      }catch (ex:Exception){
        ASRLoger.writeError("Error during adobe logging after opening lock")
      }
    }

    private fun updateSdkInterfaces() {}

    override fun onPermissionsGranted() {
    }

    override fun onPermissionsDenied(deniedPermissions: List<String>) {
    }

    private fun gotInternetConnectivity(): Boolean =
        AsrConnectivityHelper.isNetworkAvailable(requireContext())

    private fun callPropertiesAPI(propertyCode: String, reservation: Reservations) {
        // Properties already in listDatabase are shown at once. Otherwise the API reply reaches
        // the List branch of parseResponse, which builds the screen for the field
        // selectedReservation that the caller has already switched.
        if (listDatabase.any { it.synxisCode == propertyCode }) {
            setPropertyParameters(listDatabase, reservation)
        } else {
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
            reservationViewModel.getPropertyInfo(listOf(propertyCode))
        }
    }

    private fun onInternetConnectivityChanged(propertyCode: String) {
        DialogGenericMessage(requireContext())
            .setTitle(getString(R.string.error_data_no_refresh))
            .setMessage(getString(R.string.no_internet_connection))
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {
                // OK retries only if the network is back now. Otherwise the dialog just closes.
                if (gotInternetConnectivity()) callPropertiesAPI(propertyCode, selectedReservation)
            }
            .show()
    }

    private fun showSnackBar(message: String) {
        // The view check keeps a late result from touching a destroyed view.
        if (view != null) Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun firstTimeLoadingMobileKey() {
        // Does nothing while detached, because it reads string resources.
        if (activity == null) return
        binding.mobileKeyLayout.root.visibility =
            if (isMobileKeyPropertyServicesEnabled()) View.VISIBLE else View.GONE
        binding.mobileKeyLayout.rippleBackground.visibility = View.GONE
        binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_circle_drawable)
        binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_request_loading_requesting)
        binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_loading_will_take_a_moment)
        binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(Color.parseColor(COLORCODE))
        binding.mobileKeyLayout.tickImage.visibility = View.GONE
        binding.mobileKeyLayout.timerVal.visibility = View.GONE
        binding.mobileKeyLayout.webviewprogressbar.visibility = View.VISIBLE
    }

    /**
     * Besides the permission look, it points the tick at checkPermissions. The next
     * setMobileKeyImageClickEvents call, made by updateUiForFailure, restores the vendor routing.
     */
    private fun loadingMobileKeyUiWithoutPermission() {
        if (activity == null) return
        binding.mobileKeyLayout.root.visibility =
            if (isMobileKeyPropertyServicesEnabled()) View.VISIBLE else View.GONE
        binding.mobileKeyLayout.rippleBackground.visibility = View.GONE
        binding.mobileKeyLayout.webviewprogressbar.visibility = View.GONE
        binding.mobileKeyLayout.timerVal.visibility = View.GONE
        binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_key_failure_circle_drawable)
        binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_bluetooth_permission_title)
        binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_nearby_devices_message)
        binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(Color.parseColor("#C10327"))
        binding.mobileKeyLayout.tickImage.visibility = View.VISIBLE
        binding.mobileKeyLayout.tickImage.setImageResource(R.drawable.mobile_key_unlock_key_icon)
        binding.mobileKeyLayout.tickImage.isEnabled = true
        binding.mobileKeyLayout.tickImage.isClickable = true
        binding.mobileKeyLayout.tickImage.setOnClickListener { checkPermissions() }
    }

    override fun removeKeySuccessFromSettings(confirmationNumber: String) {
        // Only a removal for the selected reservation changes the screen. KeyNotExistInSdk falls
        // to the generic branch of updateUiForFailure, which shows the try-again texts with the
        // failure circle.
        if (::selectedReservation.isInitialized && selectedReservation.confirmationNumber == confirmationNumber) {
            stopTimer()
            updateUiForFailure(MobileKeyScenarioType.KeyNotExistInSdk)
        }
    }
}
