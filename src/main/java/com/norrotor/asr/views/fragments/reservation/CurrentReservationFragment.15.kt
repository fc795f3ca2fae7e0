package com.norrotor.asr.views.fragments.reservation

import android.graphics.Color
import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.UnlockNotification
import unnamed.PermissionUtils

/**
 * The reader controller lives in the companion object, so it is shared by every instance of this
 * fragment. A reader session that one instance starts is stopped by whichever instance starts the
 * next unlock.
 */
class CurrentReservationFragment : SafflockKeyBaseFragment() ,
    IUpdateMsgBlueDotUi, MobileKeysCallback,
    ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    lateinit var binding: FragmentCurrentReservationBinding
    var isAssaAbloyRegistrationRunning : Boolean = false

    /*
    Assaabloy Specific
     */
    lateinit var selectedReservation: Reservations

    companion object{
        private var controller: ReaderConnectionController? = null
    }
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel

    /**
     * Applies the UI for a mobile-key scenario. It does nothing when the fragment is detached,
     * because getString needs an attached context. The when block only sets the default texts. The
     * later blocks override icons, colours and, for TimerCompletedNotOpenTheLock, the texts, so
     * keep them after it.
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

                Configurations.MobileKeyScenarioType.LoaderPauseScenario -> {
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
            // Every scenario shown here stops any running reader scan and hides the ripple
            // animation.
            controller?.stopScanning()
            binding.mobileKeyLayout.rippleBackground.visibility = View.GONE
            // The whole key layout is shown only while mobile-key property services are enabled.
            binding.mobileKeyLayout.root.visibility =
                if (isMobileKeyPropertyServicesEnabled()) View.VISIBLE else View.GONE
            binding.mobileKeyLayout.tickImage.visibility = View.VISIBLE


            // Only the loader scenario shows the progress bar. It also hides the tick icon and the
            // timer.
            if (scenarioType == Configurations.MobileKeyScenarioType.ShowLoaderScenario) {
                binding.mobileKeyLayout.tickImage.visibility = View.GONE
                binding.mobileKeyLayout.timerVal.visibility = View.GONE
                binding.mobileKeyLayout.webviewprogressbar.visibility = View.VISIBLE
            } else {
                binding.mobileKeyLayout.webviewprogressbar.visibility = View.GONE
            }

            // The loader scenario uses the #4D4D4D colour. Every other scenario uses #C10327,
            // unless the block below changes it.
            if (scenarioType != Configurations.MobileKeyScenarioType.ShowLoaderScenario) {
                binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(
                    Color.parseColor("#C10327")
                )
            } else {
                binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(
                    Color.parseColor("#4D4D4D")
                )
            }

            // Success and timeout use the normal circle, and timeout replaces the texts set above.
            // All other scenarios get the failure circle, even the else branch of the when.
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
            // Only GetEndPointFailure shows the assistance icon and turns off the image click
            // events. Every other scenario turns them back on.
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
     * The endpoint is marked complete and then checked. A key is issued only if the facade
     * confirms the setup, and nothing happens when the facade is null. selectedReservation must be
     * set before this callback arrives.
     */
    override fun handleMobileKeysTransactionCompleted() {

        isAssaAbloyRegistrationRunning = false
        assabloyKeyViewModel.getMobileKeysApiFacade()?.onEndpointSetUpComplete()

            if (assabloyKeyViewModel.getMobileKeysApiFacade()?.isEndpointSetUpComplete() == true) {
                val eventObj = hashMapOf<String, String>()
                // A null member id is sent as an empty string.
                eventObj["MemberId"] = UserInfoSingleTon.getInfo().getProfile().getMemberId() ?:""
                eventObj["ReservationId"] = selectedReservation.getConfirmationNumber()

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
     * Registration failure schedules a notification for the selected reservation and then shows
     * the SdkRegistrationFailed state. Both steps need an attached activity.
     */
    override fun handleMobileKeysTransactionFailed(me: MobileKeysException?) {
        if(activity != null){
            ASRLoger.writeError("****************** MobileKeysException ===   " + me?.toString())
            val notificationMgr1: AsrAndroidNotificationHelper =
                AsrAndroidNotificationHelper.newInstance(requireContext())
            notificationMgr1.scheduleSafflokNotification(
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
     * Permissions are checked first. With Bluetooth off, the failure state and the Bluetooth
     * prompt are shown and no reader session starts.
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

                // HCE is enabled before foreground scanning starts. The scan runs with the
                // notification built here.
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

}
