/*
 * Handles the outcome of a Saflok mobile key issue request for the fragment's selected
 * reservation. On success with a non-empty response body, it parses the body as AsrMobileKeyOutput
 * and builds a MobileKeyStatus from the endpoint info, the reservation and the parsed credential
 * ids. It then traces a New Relic success event, saves the status, refreshes the Saflok lists and
 * asks the manager to synchronize. A null or unsuccessful result instead refreshes the lists with
 * false, runs the failure hook and shows the error code.
 */
package com.norrotor.asr.views.fragments.reservation

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.AsrEndPointOutput
import com.norrotor.asr.business.mobilekeys.AsrMobileKeyOutput
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.mobilekeys.MobileKeyStatusType
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.services.analytics.AsrNewRelicEvent

internal class IssueMobileKeyResultHandler(
    private val endPointInfo: AsrEndPointOutput,
    private val fragment: CurrentReservationFragment
) : (AsrResult?) -> Unit {
    override fun invoke(result: AsrResult?) {
        with(fragment) {
            // A null result takes the failure branch, so that branch reads the error code through
            // a safe call.
            if (result != null && result.isSuccess) {
                val gson = Gson()
                // An empty body skips the status save, the event and the sync, yet still reaches
                // showSafflokKeyEnabled below.
                if (result.responseMessage.isNotEmpty()) {
                    val saflokMobileRequestResponse = GsonInstrumentation.fromJson(
                        gson,
                        result.responseMessage,
                        AsrMobileKeyOutput::class.java
                    )
                    val mobileKeyStatus = MobileKeyStatus()
                    // With no credential response, the endpoint and invitation code become empty
                    // strings instead of null.
                    mobileKeyStatus.endPoint = endPointInfo.credentialResponse?.endpointId ?: ""
                    mobileKeyStatus.invitationCode = endPointInfo.credentialResponse?.invitationCode ?: ""
                    mobileKeyStatus.confirmationNumber = selectedReservation.confirmationNumber
                    mobileKeyStatus.propertyCode = selectedReservation.propertyCode
                    mobileKeyStatus.currentKeyStatus = MobileKeyStatusType.RequestForKey
                    mobileKeyStatus.mobileKeyNo = saflokMobileRequestResponse?.visionlineCredentialId
                    mobileKeyStatus.pmsResId = selectedReservation.pmsResId
                    mobileKeyStatus.roomNo = selectedReservation.mobileKeyRoomNumber
                    mobileKeyStatus.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
                    mobileKeyStatus.mobileKeyCredentialId = saflokMobileRequestResponse.mobileKeyCredentialId

                    val params = HashMap<String, String>()
                    val memberId : String? = UserInfoSingleTon.getInfo().profile.memberId
                    params["MemberId"] = memberId?: ""
                    params["ReservationId"] = selectedReservation.confirmationNumber
                    // The event's endpoint comes from the view model's previous endpoint, not from
                    // endPointInfo, and falls back to an empty string.
                    params["Endpoint"] = saflokKeyViewModel.getPreviousEndpoint()?.endpointId ?: ""
                    // If the credential id is null, toString yields the text "null" rather than an
                    // empty value.
                    params["KeyValue"] = saflokMobileRequestResponse?.visionlineCredentialId.toString()
                    params["Lock Message"] = "Issue Key Success"
                    val additionalParams = CommonUtility.eventDataCheck(params)
                    AsrNewRelicEvent.traceNewRelicEvent("MobileKeySaflok", "IssueKeySuccess", additionalParams)

                    saflokKeyViewModel.saveOrUpdateMobileKeyStatus(mobileKeyStatus)
                    AsrSaflokKeyStatus(requireActivity()).updateAllSaflokLists(
                        selectedReservation, true
                    )
                    mManager.synchronizeWithBackend()
                }
                showSafflokKeyEnabled(true, false)
            } else {
                AsrSaflokKeyStatus(requireActivity()).updateAllSaflokLists(
                    selectedReservation, false
                )
                onSafflokIssueMobileKeyFailure()
                // With a null result, the concatenation passes the text "null" as the error code.
                updateSaflokMobileKeyUi(
                    "" + result?.errorCode.toString(),
                    Configurations.MobileKeyScenarioType.IssueKeyFail
                )
            }
        }
    }
}
