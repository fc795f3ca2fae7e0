package com.norrotor.asr.views.fragments.reservation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PropertyInfoIndicatorAdapter
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment :SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener,
    AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {


    companion object {
        const val COLORCODE: String = "#4D4D4D"
        const val MobileKeySaflok = "MobileKeySaflok"
        const val MobileKeyAssAbloy = "MobileKeyAssaAbloy"
        const val TAG: String = "***************"
        const val SDKINITIALIZATION = "Sdk initialization started "
        const val GETENDPOINTFAILED = "Get End point failed "
        const val CALLASSABLOYISSUEKEY = "callAssabloyIssueKey "
        /**
         * Companion state is shared by every instance and outlives view and fragment recreation.
         */
        var controller: ReaderConnectionController? = null
        var listDatabase = ArrayList<PropertyDetails>()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            return CurrentReservationFragment()
        }
    }

    val reservationsList = ArrayList<Reservations>()
    private val REQUEST_ENABLE_BT = 4005
    private val dontShowMobileKeyInList = true
    lateinit var binding: FragmentCurrentReservationBinding
    internal  var selectedReservation: Reservations? = null

    private var _timer: CountDownTimer? = null
    internal var activeReservationList: java.util.ArrayList<Reservations>? = null
    private var propertyInfoIndicatorAdapter: PropertyInfoIndicatorAdapter? = null
    internal var reservationViewModel: CurrentReservationViewModel? = null
    private var nativebookingviewmodel: NativeBookingViewModel? = null


    internal var assabloyKeyViewModel: AssaAbloyKeyViewModel? = null
    internal var saflokKeyViewModel: SaflokKeyViewModel? = null

    private var goGreenOutput: GetGoGreenOutput? = null
    internal var isAssaAbloyRegistrationRunning = false
    private var isSafflokRegistrationStarted = false
    private var modifyReservationsApiCallBack = false
    private var responseFromGetKeyStatusSyncRequired = false
    private var saflockRetryCountForLog = 0
    private var saflokMobileKeyStatus = false
    private var saflokRetryCount = 0
    private var roomNumber = ""
    /**
     * Shadows the companion TAG inside this class, so log lines written here use this value.
     */
    private var TAG = "CurrentReservation"

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(CurrentReservationFragment::class.simpleName)
        super.onCreate(savedInstanceState)



    }

    private var saflokSdkCheckoutDate=""






    private fun checkPermissions() {
        // Nothing is shown or started when every permission is already granted.
        if (!PermissionUtils.areAllPermissionsGranted(this)) {
            DialogPositiveNegative(requireActivity())
                .setTitle(getString(R.string.Mobile_key_bluetooth_permission_title))
                .setMessage(getString(R.string.Mobile_key_nearby_devices_message))
                .setPositiveButtonText(getString(R.string.Custom_Popup_OK))
                .setNegativeButtonText(getString(R.string.Custom_Popup_Dont_Allow))
                .addCloseButtonCallback {
                    // Closing the dialog falls back to the same no-permission key UI as the
                    // negative button.
                    loadingMobileKeyUiWithoutPermission()
                }
                .addPositiveCallback {
                    try {
                        // When the platform reports a rationale for the first permission only, the
                        // user is sent to this app's settings page instead of the system prompt;
                        // the other permissions are not checked here.
                        if (activity?.shouldShowRequestPermissionRationale(PermissionUtils.permissions[0]) == true) {
                            try {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts(
                                    "package",
                                    activity?.packageName, null
                                )
                                intent.setData(uri)
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // If no activity handles the settings screen, this only logs and
                                // no fallback UI is loaded.
                                ASRLoger.writeLine(4, TAG, "Activity not found exception ")
                            }

                        } else {
                            PermissionUtils.checkAndRequestPermissions(
                                this,
                                this.requestPermissionsLauncher, this
                            )
                        }
                    } catch (e: Exception) {
                        // Any other failure in the positive branch is logged at level 4 and leaves
                        // the UI unchanged.
                        ASRLoger.writeLine(4, TAG, "${e.message}")
                    }

                }
                .addNegativeCallback {
                    loadingMobileKeyUiWithoutPermission()
                }.show()
        }
    }






    /**
     * Same check as the Saflok path; both flows use one permission set.
     */
    private fun updatedAssaAbloyCheckPermissions() {
        checkPermissions()
    }

    internal var goGreenClick:Boolean = false

    /**
     * Delegates to the same shared permission check.
     */
    private fun checkAssaabloyPermissions() {
        checkPermissions()
    }




    private var isTimerRunning : Boolean = false

    private var listSavedGoGreenStatuses = ArrayList<SavedDatabaseGoGreenResponse>()


    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; registering later throws.
     */
    private val requestPermissionsLauncher =
        registerForActivityResult<Array<String>, Map<String, Boolean>>(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted: Map<String, Boolean> ->

            if (PermissionUtils.areAllPermissionsGranted(this)) {
                // Saflok is initialized before ASSA ABLOY; each call runs whether or not the other
                // succeeds.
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
        // Not attached to the container here; the framework attaches the returned root.
        binding = FragmentCurrentReservationBinding.inflate(inflater, container, false)
        return binding.root
    }




    var list = ArrayList<PropertyServices>()



    private var isBluetoothCustomPopUpShowing = false

    // keeps the parent from stealing touches while the horizontal list is being dragged
    private var scrollListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            // Only ACTION_DOWN asks the parent to stop intercepting; the request lasts until that
            // gesture ends.
            if (e.action == MotionEvent.ACTION_DOWN) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN ->
                        binding.horizontalrecyclerview.parent?.requestDisallowInterceptTouchEvent(
                            true
                        )
                }
            }
            // Returning false leaves scrolling to the RecyclerView itself rather than consuming
            // the event here.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    private var readerConnectionCallback: ReaderConnectionCallback? = null


    private var atleastOnSaflokEnabledProperty = false




    private var isSafflokSyncRunning = false
    private var isSafflokRegistrationRunning : Boolean = false


    private val maxSyncRetryCount=10;


}
