package com.norrotor.asr.views.fragments.reservation

import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations.MobileKeyScenarioType
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment :
    SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener,
    AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {
    // ViewBinding
    lateinit var binding: FragmentCurrentReservationBinding
    /**
     * This flag guards both starting and cancelling _timer.
     */
    private var isTimerRunning = false
    private var _timer: CountDownTimer? = null
    lateinit var selectedReservation: Reservations
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel

    private fun callAssabloyIssueKey(isShowIssueKeyAsFailure: Boolean = false) {
        activity?.run {
            if (isShowIssueKeyAsFailure) {
                println("inside callIssueMobileKeyApi modifyReservations")
                // The cached status is removed before the status check below, so a forced retry is
                // not short-circuited by the old entry.
                assabloyKeyViewModel.removeMobileKeyStatusFromCacheForAssaAbloy(selectedReservation.confirmationNumber)
            }
            val keyStatus = assabloyKeyViewModel.checkStatusForCurrentSelectedReservation()
            // With no stored status, a new key is requested. Otherwise the SDK endpoint is updated
            // when no key is on the device, and the lock opening starts when one is.
            if (keyStatus == null) {
                // perform issue key
                callAdobeTrackingServices("Request")
                ASRLoger.writeLine(Log.INFO, "*************************** 1 else ==", "callAssabloyIssueKey")
                // The observer is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed. Each call to this method adds another observer.
                assabloyKeyViewModel.callAssaAbloyIssueMobileKey().observe(viewLifecycleOwner) { response ->
                    ASRLoger.writeLine(Log.INFO, "*************************** 2 else ==", "callAssabloyIssueKey ${response?.responseMessage}")
                    if (response.isSuccess) {
                        ASRLoger.writeLine(Log.INFO, "*************************** 3 else ==", "callAssabloyIssueKey ${response?.responseMessage}")
                        // The status is written to the DB before the SDK endpoint update, and the
                        // lock is not opened in this branch.
                        assabloyKeyViewModel.updateMobileKeyStatusInDB(response)
                        // Null fields are replaced with "" so the event map holds no null values.
                        val epIfo = hashMapOf(
                            "MemberId" to (UserInfoSingleTon.info.profile.memberId?:""),
                            "ReservationId" to selectedReservation.confirmationNumber,
                            "IssueKeyResponse" to response.responseMessage.orEmpty(),
                            "KeyValue" to selectedReservation.mobileKeyRoomNumber.orEmpty(),
                            "Endpoint" to (assabloyKeyViewModel.assaAbloyEndpointCredentials ?: ""),
                            "Lock Message" to "Issue Key Success"
                        )
                        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy",
                            "IssueKeySuccess",
                            CommonUtility.eventDataCheck(epIfo)
                        )
                        assabloyKeyViewModel. callUpdateEndPointOnSdk()
                    } else{
                        ASRLoger.writeLine(Log.INFO, "*************************** 4  else ==", "callAssabloyIssueKey ${response?.responseMessage}")
                        // The error code is converted with a string template, so a null code
                        // becomes "null". That matches no case below and shows the generic error.
                        updateAssaabloyMobileKeyUi(
                            "${response?.errorCode}",
                            MobileKeyScenarioType.IssueKeyFail
                        )
                    }
                }
            } else {
                if (!assabloyKeyViewModel.checkKeyIsPresent()) {
                    assabloyKeyViewModel.callUpdateEndPointOnSdk()
                } else {
                    startOpeningTheLockAccordingToType()
                }
            }
        }
    }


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
                // Codes are compared as strings. "413" clears the saved endpoint info and then
                // simulates a tap on the tick image instead of showing text.
                when (descriptionTxt) {
                    "410" -> {
                        binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_max_keys_assigned)
                    }

                    "411" -> {
                        binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_invalid_email)
                    }

                    "413" -> {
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
        // getString needs an attached context, so nothing is updated once the fragment has no
        // activity.
        if (activity != null) {
            // The rest of the layout is still updated when the root is hidden.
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
        // With Bluetooth off, the countdown never starts; failure UI and the Bluetooth prompt are
        // shown instead.
        if (isBluetoothOn()) {
            if (!isTimerRunning) {
                // The start value is shown before the first tick so the display is never blank. A
                // null _timer leaves the countdown unstarted.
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
            // Cancel runs only while the flag is set. Any exception is printed and swallowed, so
            // callers never see it.
            if (isTimerRunning) {
                _timer?.cancel()
                isTimerRunning = false
            }
        } catch (e: Exception) {
            println("Timer Exception *************" + e.message)
        }
    }

}
