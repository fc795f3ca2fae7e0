package com.norrotor.asr.views.fragments.reservation

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(),
        IUpdateMsgBlueDotUi,
        MobileKeysCallback,
        ReaderConnectionListener,
        AsrMobileKeysCallBackInterface,
        PermissionUtils.PermissionCallback {


    private lateinit var saflokKeyViewModel: SaflokKeyViewModel
    var isSafflokRegistrationStarted = false
    private var isSafflokRegistrationRunning = false

    override fun backendRegistrationFinishedEvent(status: SdkStatus?) {
        // Both flags are cleared whatever the outcome, so a new registration can start after a
        // success or a failure.
        isSafflokRegistrationRunning = false
        isSafflokRegistrationStarted = false
        // A null status counts as a failure.
        if (status?.isSuccess == true) {
            log("Registration Step 2 done with status $status")
            // The key request is posted to the UI thread, since this callback can arrive on
            // another thread.
            requireActivity().runOnUiThread {
                callIssueMobileKeyApi()
            }
        } else {
            saflokKeyViewModel.resetEndPointInfo()
            // Only schedule the failure notification once
            if (!AsrSaflokKeyStatus(requireActivity()).registrationFailureNotificationStatus) {
                AsrAndroidNotificationHelper.newInstance(requireContext())
                        .scheduleSafflokNotification(selectedReservation, Configurations.NotificationType.SafflokRegistrationFailure)
                saflokKeyViewModel.logSaflockEvents("SafflokRegistrationFailure Notification")
            }
            saflokKeyViewModel.logSaflockEvents("BackendRegistrationStartDoneEvent")
            updateSaflokMobileKeyUi("End point registration failed ", Configurations.MobileKeyScenarioType.SdkRegistrationFailed)
        }
    }

    internal fun onSafflokIssueMobileKeyFailure() {
        // This checks that the fragment is attached first, because requireActivity() and
        // requireContext() throw when it is detached.
        if (activity != null) {
            try {
                AsrSaflokKeyStatus(requireActivity()).getIssueMobileKeyFailureList()?.let {
                    AsrAndroidNotificationHelper.newInstance(requireContext())
                            .scheduleSafflokNotification(selectedReservation, Configurations.NotificationType.SafflokIssueKeyFailure, it)
                    saflokKeyViewModel.logSaflockEvents("SafflokIssueKeyFailure Notification")
                }
            } catch (ex: Exception) {
                // A null message is logged as the text "null".
                ASRLoger.writeError("".plus(ex.message?.toString()))
            }
        }
    }


    /**
     * This must be set before a failure path runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedReservation: Reservations

    companion object {

        @JvmStatic
        fun newInstance() = CurrentReservationFragment()

        /**
         * These are shared by every instance of the fragment.
         */
        var controller: ReaderConnectionController? = null
        var listDatabase = arrayListOf<PropertyDetails>()
    }

}
