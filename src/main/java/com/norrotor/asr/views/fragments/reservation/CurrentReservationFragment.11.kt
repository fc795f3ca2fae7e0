package com.norrotor.asr.views.fragments.reservation

import android.util.Log
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.google.gson.Gson
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.KeyStatusOutput
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {

    private var saflokMobileKeyStatus = false
    lateinit var selectedReservation: Reservations
    lateinit var saflokKeyViewModel: SaflokKeyViewModel
    private var saflokSdkCheckoutDate: String?=null
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel
    lateinit var reservationViewModel: CurrentReservationViewModel
    private var modifyReservationsApiCallBack = false
    private var responseFromGetKeyStatusSyncRequired=false

    /**
     * Chooses the key flow by the reservation's vendor string. When the flag is set, every branch
     * refreshes the member reservation list. The branches that observe a key status request
     * refresh it inside the observer, so it runs after each emission, not before the response.
     */
    private fun callSyncingApiForSaflok(isGetMemeberReservationCallRequired:Boolean) {
        if (selectedReservation.mobileKeyVendor == Configurations.MobileKeyVenderType.AssaAbloy.toString()) {
            val endpoint=assabloyKeyViewModel.getPreviousEndpoint()
            val mobileKeyStatusByReservation = assabloyKeyViewModel.getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)
            if (mobileKeyStatusByReservation != null) {
                // An empty endpoint id is sent when no previous endpoint is stored.
                assabloyKeyViewModel.getKeyStatus(selectedReservation, endpoint?.endpointId ?: "", 0, selectedReservation.checkoutDate)
                    .observe(viewLifecycleOwner) {
                        it?.let { result ->
                            if (result.responseMessage.isNotEmpty()) {
                                ASRLoger.writeLine(Log.INFO, "TAG", result.responseMessage)
                                // responseMessage is known to be non-empty here, but fromJson can
                                // still return null, so the result is only used through a null
                                // check.
                                val responseData = Gson().fromJson(result.responseMessage, KeyStatusOutput::class.java)
                                responseData?.let { keyStatusOutput ->
                                    if (keyStatusOutput.issueKeyRequired) {
                                        visibilityNewUiImplementation()
                                        callAssabloyIssueKey(true)
                                    } else if (keyStatusOutput.syncRequired) {
                                        visibilityNewUiImplementation()
                                         // The cached AssaAbloy keys are cleared before the SDK
                                         // endpoint update. This fragment is passed as the
                                         // MobileKeysCallback for that update.
                                         assabloyKeyViewModel.removeAllkeysFromAssaAbloyCache()
                                        // A failing endpoint update is only logged. The observer
                                        // then continues to the reservation refresh.
                                        try {
                                            assabloyKeyViewModel.getMobileKeysApiFacade()?.mobileKeys?.endpointUpdate(this)
                                        } catch (e: Exception) {
                                            ASRLoger.writeError(e.message.toString())
                                        }
                                    }
                                }
                            }
                        }


                        // This runs on every emission, even a null result or an empty message.
                        if (isGetMemeberReservationCallRequired){
                            reservationViewModel.getMemberReservationList()
                        }
                    }
            } else {
                // With no stored status for this reservation, a key is issued straight away
                // without asking for key status. The flag is set on this AssaAbloy path too.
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
                                    // These flags are set before synchronizeWithBackend, whose
                                    // result arrives later in backendSynchronizeDoneEvent.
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
                // With no stored status for this reservation, the key issue call is made directly.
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
     * Handles the result of mManager.synchronizeWithBackend. A null status counts as failure, and
     * handleSdkErrors receives it as is.
     */
    override fun backendSynchronizeDoneEvent(status: SdkStatus?) {
        if (status != null && status.isSuccess) {
            log("Synchronize done with status $status")
            // A successful sync does not guarantee the key is in the SDK. If it is missing, all
            // keys are checked instead of opening the lock.
            if(!isKeyExistSafflokInSdk()){
                checkAllKeysAvailableInSaflokSdk()
            }else{
                log("Key exist in sdk  $status")
                val map = HashMap<String, String>()
                // A null memberId is sent as an empty string.
                map["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                map["ReservationId"] = selectedReservation.confirmationNumber
                val endpoint=saflokKeyViewModel.getPreviousEndpoint()
                map["Endpoint"] = endpoint?.endpointId?:""

                val mobileKeyStatusByReservation = saflokKeyViewModel.getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)

                // A missing status or key number becomes the text "null" through toString().
                map["KeyValue"] = mobileKeyStatusByReservation?.mobileKeyNo.toString()
                map["Lock Message"] = "Issue Key Success"
                val map3 = CommonUtility.eventDataCheck(map)
                AsrNewRelicEvent.traceNewRelicEvent(
                    "MobileKeySaflok",
                    "SynchroniseSuccess",
                    map3
                )
                // The key notification is sent before lock opening starts.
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

            // A missing status or key number becomes the text "null" here as well.
            map["KeyValue"] = mobileKeyStatusByReservation?.mobileKeyNo.toString()
            map["Lock Message"] = "Issue Key Failure"
            val map3 = CommonUtility.eventDataCheck(map)
            AsrNewRelicEvent.traceNewRelicEvent(
                "MobileKeySaflok",
                "SynchroniseFailure",
                map3
            )

            handleSdkErrors(status)

        }
    }

}
