package com.norrotor.asr.views.fragments.reservation

import android.util.Log
import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi, MobileKeysCallback,
    ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    private lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel

    private var tag: String? = null

    private var readerConnectionCallback: ReaderConnectionCallback? = null

    private var list: ArrayList<PropertyServices> = ArrayList()

    private lateinit var selectedReservation: Reservations

    private val reservationsList = ArrayList<Reservations>()

    private var isAssaAbloyRegistrationRunning = false

     /********** Mobile key assaabloy sdk initilalization Methods    ****/

    private fun callAssaAbloySdkInitialization() {
        // Only AssaAbloy reservations start this flow; other vendors do nothing.
        when (selectedReservation.mobileKeyVendor) {
            Configurations.MobileKeyVenderType.AssaAbloy.toString() -> {
                if (isMobileKeyPropertyServicesEnabled()) {
                    println("2. inside callAssaAbloySdkInitialization ")
                    if (PermissionUtils.areAllPermissionsGranted(this@CurrentReservationFragment)) {
                        
                        // initializeAssabloySdk sets this flag before any endpoint work, so repeat
                        // calls skip both initialization and a second receiver registration.
                        if (!isAssaAbloyRegistrationRunning) {
                            println("##### 3. inside isAssaAbloyRegistrationRunning ")
                            initializeAssabloySdk()
                            when (selectedReservation.mobileKeyVendor) {
                                Configurations.MobileKeyVenderType.AssaAbloy.toString() -> {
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

                            // Registered only after initialization has started. The instance is
                            // kept in a field so the same receiver can be referenced later.
                            readerConnectionCallback =
                                ReaderConnectionCallback(requireActivity())
                            readerConnectionCallback!!.registerReceiver(this@CurrentReservationFragment)
                        }
                    } else {
                        
                        // The no-permission UI is shown before the permission request, so the
                        // screen is not left in the loading state while the user decides.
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

        // Permissions are checked again here rather than relying on the caller. Without them it
        // falls back to the same permission flow the caller uses.
        if (PermissionUtils.areAllPermissionsGranted(this@CurrentReservationFragment)) {
            // Set before the asynchronous endpoint fetch, so calls made while the fetch is pending
            // are ignored by callAssaAbloySdkInitialization.
            isAssaAbloyRegistrationRunning = true
            var credesponse = assabloyKeyViewModel.previousEndpoint
            // Three paths: no stored endpoint fetches one from the server; a stored endpoint with
            // setup unfinished reruns endpointSetup with the stored invitation code; otherwise a
            // key is issued. A null facade makes the "== false" test fail, so it counts as
            // finished setup.
            if (assabloyKeyViewModel.mobileKeysApiFacade?.isEndpointSetUpComplete()==false || credesponse == null) {
                if (credesponse == null) {

                    // When offline, this path only logs. The loader shown earlier by the caller is
                    // not replaced here.
                    if (AsrConnectivityHelper.isNetworkAvailable(requireActivity())) {
                        updateAssaabloyMobileKeyUi(
                            "Calling Cred Reponse ",
                            Configurations.MobileKeyScenarioType.CreateEndPoint
                        )
                        when (selectedReservation.mobileKeyVendor) {
                            Configurations.MobileKeyVenderType.AssaAbloy.toString() -> {
                                ASRLoger.writeLine(Log.INFO,tag,"found assa abloy ")
                                // A stored endpoint with a null or empty endpointId is treated the
                                // same as no endpoint.
                                if (assabloyKeyViewModel.previousEndpoint == null || assabloyKeyViewModel.previousEndpoint?.endpointId.isNullOrEmpty()
                                ) {
                                    assabloyKeyViewModel.getEndPoint(selectedReservation)
                                        .observe(viewLifecycleOwner) {
                                            val eventMap = HashMap<String, String>()
                                            // A missing member id is sent as an empty string
                                            // rather than omitted.
                                            eventMap["MemberId"] =
                                                UserInfoSingleTon.info.profile.memberId ?: ""
                                            eventMap["ReservationId"] = selectedReservation.confirmationNumber
                                            val values = CommonUtility.eventDataCheck(eventMap)
                                            AsrNewRelicEvent.traceNewRelicEvent(
                                                "MobileKeyAssaAbloy",
                                                "Sdk initialization",
                                                values
                                            )
                                            // The view model stores the response first.
                                            // credesponse is then re-read from previousEndpoint
                                            // rather than taken from the raw emission.
                                            assabloyKeyViewModel.invokeGetEndPointSuccess(it)
                                            credesponse = assabloyKeyViewModel.previousEndpoint
                                            // endpointSetup needs an invitation code, so a null or
                                            // empty code shows the failure state instead.
                                            if (credesponse?.invitationCode.isNullOrEmpty().not()) {
                                                updateAssaabloyMobileKeyUi(
                                                    "Get End point success ",
                                                    Configurations.MobileKeyScenarioType.GetEndPointSuccess
                                                )
                                                updateAssaabloyMobileKeyUi(
                                                    "Sdk initialization started ",
                                                    Configurations.MobileKeyScenarioType.InitializationSdk
                                                )
                                                // This fragment is the MobileKeysCallback, so the
                                                // setup result arrives through its callback methods.
                                                // If the facade or mobileKeys is null, the call is
                                                // skipped silently.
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
                                // If the selected reservation is not AssaAbloy, the first
                                // AssaAbloy reservation in the list supplies the endpoint. With
                                // none in the list, nothing is fetched and no UI state changes.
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
                        ASRLoger.writeLine(
                            Log.INFO,
                            "Currentreservation",
                            "inside else part of network connection "
                        )
                    }
                } else {
                    // An endpoint is already stored, so no network check or server fetch happens
                    // here. Only device-side setup is repeated.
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
                        // The endpoint is stored and setup is complete, so the key can be
                        // requested directly.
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

}
