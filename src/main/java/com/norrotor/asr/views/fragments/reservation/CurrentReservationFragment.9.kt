package com.norrotor.asr.views.fragments.reservation

import android.util.Log
import androidx.lifecycle.Observer
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.google.gson.Gson
import com.legic.mobile.sdk.api.types.PushType
import com.legic.mobile.sdk.api.types.RfInterface
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.AsrEndPointOutput
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.mobilekeys.saflok.SafflokSettings
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    companion object {
        private var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

    private var TAG = CurrentReservationFragment::class.java.simpleName

    private var isSafflokSyncRunning = false
    private var isSafflokRegistrationStarted = false // whether Saflok device registration has started

    private var isSafflokRegistrationRunning = false

    lateinit var saflokKeyViewModel: SaflokKeyViewModel

    lateinit var selectedReservation: Reservations
    private var saflokMobileKeyStatus = false

    val reservationsList = ArrayList<Reservations>()



    /**
     * Requires all permissions. If the SDK is registered and an endpoint is saved, it opens the
     * lock or issues a key. Otherwise it starts device registration with a saved or freshly
     * fetched endpoint.
     */
    private fun initializeSafflokSDK() {
        if (PermissionUtils.areAllPermissionsGranted(this@CurrentReservationFragment))
        {
            val selectedProperty = listDatabase.find { it.synxisCode == selectedReservation.propertyCode };
            GuestAnalyticsHelper.trackInAppServices("Mobile Key", -1, selectedReservation, selectedProperty, "Request")
                saflokMobileKeyStatus = false
                val previousEndPointInfo = saflokKeyViewModel.previousEndpoint
                // Both backend registration and a saved endpoint are needed; if either is missing,
                // the registration path runs instead.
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

                    // Set before the network check and cleared again when there is no network or
                    // fetching the endpoint fails, so a later call can start over.
                    isSafflokRegistrationStarted = true
                    // not registered yet
                    val deviceId = saflokKeyViewModel.safflockDeviceId
                    ASRLoger.writeLine(Log.INFO,"deviceId ==",deviceId)
                    if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
                        // The saved endpoint is reused only when both its endpoint id and
                        // invitation code are non-empty; otherwise a new one is fetched.
                        if ( previousEndPointInfo != null && !previousEndPointInfo.endpointId.isNullOrEmpty() && !previousEndPointInfo.invitationCode.isNullOrEmpty())
                        {
                            registerDeviceTokenFirstTime(previousEndPointInfo.invitationCode ?: "",previousEndPointInfo.endpointId ?: "")

                        }else {
                            saflokKeyViewModel.getEndPoint(selectedReservation).observe(viewLifecycleOwner, Observer {
                                ASRLoger.writeLine(Log.INFO,TAG,"initializeSafflokSDK  == ")
                                var endPointInfo = AsrEndPointOutput()
                                // A null response means fetching the endpoint failed.
                                if (it != null) {
                                    endPointInfo = Gson().fromJson(it, AsrEndPointOutput::class.java)
                                    saflokKeyViewModel.saveEndPointInfo(Gson().toJson(endPointInfo))
                                    val invitationCode = endPointInfo.credentialResponse?.invitationCode
                                    // With a missing or empty invitation code, nothing further
                                    // happens here and the started flag stays set.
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
            // Without permissions, the mobile key UI is loaded first and permissions are requested
            // after.
            loadingMobileKeyUiWithoutPermission()
            updatedAssaAbloyCheckPermissions()
        }



    }

    //check if new reservation arrived

    private fun isNewReservationArrived(): Boolean {
        // A new reservation is assumed only when the count of cached key statuses differs from the
        // reservation count and no reservation is in the failure list. For example, 3 reservations
        // and 2 statuses give true unless one of the 3 is listed as failed; equal counts always
        // give false.
        return if (saflokKeyViewModel.allMobileKeyStatuses.size != reservationsList.size) {
            var isNewReservationAlloted = true
            for (i in reservationsList) {
                if (AsrSaflokKeyStatus(requireActivity()).isConfirmationNumberPresentInFailureList(
                        i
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
            val info = SharedPreferencesHelper.getInstance(requireActivity()).getString(saflokKeyViewModel.SAFLOK_END_POINT_KEY,"")
            val endPoint = Gson().fromJson(info, AsrEndPointOutput::class.java)
            if (modifyReservations) {
                println("inside callIssueMobileKeyApi modifyReservations")
                // Runs before the status lookup below, so this reservation's cached status is gone
                // when that lookup runs.
                saflokKeyViewModel.removeMobileKeyStatusFromCacheForSaflok(selectedReservation.confirmationNumber)
            }
            println("inside callIssueMobileKeyApi 1")
            // A key is issued when this reservation has no cached status or a new reservation has
            // arrived. Otherwise the SDK is only synchronised, and only when it holds no key and
            // no sync is running.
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
                if (!isKeyExistSafflokInSdk() && !isSafflokSyncRunning)
                    mManager.synchronizeWithBackend()

            }
        } catch (ex: Exception) {
           // Any failure here is only logged; the UI is not updated.
           ASRLoger.writeLine(Log.INFO,"callIssueMobileKeyApi",ex.message.toString())
        }
    }
    private fun issueMobileKeyApi(endPointInfo: AsrEndPointOutput) {
        callAdobeTrackingServices("Request")
        saflokKeyViewModel.issueMobileKeyApi(selectedReservation, endPointInfo.credentialResponse?.endpointId?:"").observe(
            viewLifecycleOwner,
            Observer {
                it.onSuccess {

                }
                it.onFailure { msg->
                    if (msg.isNoNetwork) {
                        // The snackbar is shown only while the fragment is visible.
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
            // Listeners are registered before start and registration so their events reach this
            // fragment.
            registerListeners()
            // start is called only once; a started manager keeps its current settings.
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
            // The running flag allows only one registration request at a time. It is cleared in
            // backendRegistrationInitializedEvent when registration fails.
            if (!mManager.isRegisteredToBackend && !isSafflokRegistrationRunning) {
                isSafflokRegistrationRunning = true
                // The id is "custom#", the app id, "-" and the endpoint id; endpoint id "42" gives
                // "custom#<app id>-42".
                mManager.initiateRegistrationWithBackend(
                    "custom#" + SafflokSettings.mobileAppId + "-" + endpointId,
                    SafflokSettings.lcConfirmationMethod,
                    invitationCode, PushType.GCM
                )

            }
        } catch (e: Exception) {
            // Any exception during start or registration is reported to the UI as an SDK
            // registration failure.
            updateSaflokMobileKeyUi("End point registration failed ", Configurations.MobileKeyScenarioType.SdkRegistrationFailed)
            log("Exception during registration: " + e.localizedMessage)
        }
    }

    /**
     * Callback for initiateRegistrationWithBackend. A null or unsuccessful status clears the
     * running flag and the stored endpoint info.
     */
    override fun backendRegistrationInitializedEvent(status: SdkStatus?) {
        val previousEndPointInfo = saflokKeyViewModel.previousEndpoint
        try {
            if (status != null && status.isSuccess) {
                log("\n Registartion done")
                updateSdkInterfaces()
                // Uses the invitation code of the endpoint read above, before the try block.
                mManager.registerWithBackend(previousEndPointInfo?.invitationCode) // Register credentials with MobileKeys backend
            } else {
                isSafflokRegistrationRunning = false
                saflokKeyViewModel.resetEndPointInfo()
            }
        } catch (ex: Exception) {
           ASRLoger.writeError("********** error occured ")
        }
    }





}
