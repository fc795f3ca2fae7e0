package com.norrotor.asr.views.fragments.reservation

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter.AssAbloyOpeningResponse
import com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter.ByteArrayHelper
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

/**
 * Reader callbacks read selectedReservation and assabloyKeyViewModel, so both lateinit fields must
 * be set before a reader connects, or Kotlin throws UninitializedPropertyAccessException.
 */
class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {

    lateinit var binding: FragmentCurrentReservationBinding
    private lateinit var selectedReservation: Reservations
    lateinit var assabloyKeyViewModel : AssaAbloyKeyViewModel

    /**
     * Opening a connection only records an analytics event; the UI changes once the connection
     * closes or fails.
     */
    override fun onReaderConnectionOpened(reader: Reader, openingType: OpeningType) {
        println("onReaderConnectionOpened")
        val data = hashMapOf<String , Any?>()

        data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        data["ReservationId"] = selectedReservation.confirmationNumber
        data["Key"] = assabloyKeyViewModel.getKeysListForPopUp()
        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","ReaderConnectionOpened", CommonUtility.eventDataCheck(data))
    }

    /**
     * The close event is always recorded first; the unlock outcome is then read from the status
     * payload.
     */
    override fun onReaderConnectionClosed(reader: Reader?, openingResult: OpeningResult?) {
        println("onReaderConnectionClosed")
        val data = hashMapOf<String , Any?>()
        data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        data["ReservationId"] = selectedReservation.confirmationNumber
        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","ReaderConnectionClosed", CommonUtility.eventDataCheck(data))
        // An exception while parsing the payload or looking up its strings is only logged, so the
        // UI keeps its current state.
        try {
            if (openingResult?.statusPayload != null) {
                // The payload bytes alone decide success or failure; both branches parse the same
                // payload for a simple and a detailed reason.
                var didUnlock = ByteArrayHelper.didUnlock(openingResult.statusPayload)
                if (didUnlock) { // we succeeded
                    var didUnlockResponse = AssAbloyOpeningResponse.parseDidUnlockResponse(openingResult.statusPayload) // simple response
                    var detailedResponse = AssAbloyOpeningResponse.parseDetailedDidUnlockResponse(openingResult.statusPayload) // verbose response

                    // The parse results are string resource ids, which is why they go through
                    // getString.
                    var statusMessage = getString(detailedResponse)

                    updateAssaabloyMobileKeyUi(statusMessage, Configurations.MobileKeyScenarioType.LockOpenSuccess)

                    val data = hashMapOf<String, Any?>()
                    data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                    data["ReservationId"] = selectedReservation.confirmationNumber
                    data["KeyValue"] = selectedReservation.mobileKeyRoomNumber ?: ""
                    data["Endpoint"] = assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                    data["Lock Message"] = "Lock open suceess"
                    // The simple reason is part of the key, so each distinct reason is recorded
                    // under its own attribute name.
                    data["Unlock reason: "+getString(didUnlockResponse)] = "detailed reason "+getString(detailedResponse)

                    AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","LockOpenSuccess" , data)
                } else {
                    var didNotUnlockResponse = AssAbloyOpeningResponse.parseDidNotUnlockResponse(openingResult.statusPayload) // simple response
                    var detailedDidNotUnlockResponse = AssAbloyOpeningResponse.parseDetailedDidNotUnlockResponse(openingResult.statusPayload) // verbose response
                    // The timer is stopped before the failure UI is shown.
                    stopTimer()
                    updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
                    val data = hashMapOf<String, Any?>()
                    data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                    data["ReservationId"] = selectedReservation.confirmationNumber
                    data["KeyValue"] = selectedReservation.mobileKeyRoomNumber ?: ""
                    data["Endpoint"] = assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                    data["Lock Message"] = "Lock open failure"
                    data["Did not unlock reason: "+getString(didNotUnlockResponse)] = "detailed did not reason "+getString(detailedDidNotUnlockResponse)
                    AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","LockOpenFailure" , data)
                }
            } else {
                // A missing status payload counts as a failed opening.
                stopTimer()
                updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
            }
        } catch (e: java.lang.Exception) {
            ASRLoger.writeError(e.message ?: "")
        }
    }


    override fun onReaderConnectionFailed(reader: Reader?, openingType: OpeningType?, openingStatus: OpeningStatus?) {
        val data = hashMapOf<String, Any?>()
        data["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        data["ReservationId"] = selectedReservation.confirmationNumber
        data["Key"] = assabloyKeyViewModel.getKeysListForPopUp()
        // Null callback arguments are recorded as empty strings rather than left out.
        data["OpeningStatus"] = openingStatus?.toString() ?: ""
        data["OpeningType"] = openingType?.toString() ?: ""
        data["Reader"] = reader?.toString() ?: ""
        AsrNewRelicEvent.traceNewRelicEvent("MobileKeyAssaAbloy","Lock not Opened onReaderConnectionFailed", CommonUtility.eventDataCheck(data))
        stopTimer()
        updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
    }

    fun updateSaflokMobileKeyUi(descriptionTxt: String, scenarioType: Configurations.MobileKeyScenarioType) {

        // Only Saflok reservations are handled here; any other vendor returns with no UI change.
        if (selectedReservation.mobileKeyVendor != Configurations.MobileKeyVenderType.Saflok.toString()) {
            return
        }
        println("updateSaflokMobileKeyUi ===" + scenarioType)
        // Dispatches on the scenario's position in MobileKeyScenarioType
        when (scenarioType.ordinal) {
            1 -> firstTimeLoadingMobileKey()
            3 -> updateUiForFailure(scenarioType)
            14 -> updateUiForFailure(scenarioType)
            17 -> updateUiForFailure(scenarioType)
            19 -> loadingMobileKeyUiWithoutPermission()
            9 -> {
                // Here descriptionTxt carries a status code as text: "410" and "411" get their own
                // messages, and any other value gets the general assignment error.
                if (descriptionTxt == "410") {
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_max_keys_assigned)
                } else if (descriptionTxt == "411") {
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_invalid_email)
                } else {
                    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                }
                updateUiForFailure(scenarioType)
            }
            6 -> updateUiForFailure(scenarioType)
            16 -> updateUiForFailure(scenarioType)
            13 -> initializeAndStartTimer()
            15 -> updateUiAfterLockOpened()
            else -> {
            }
        }

    }

}
