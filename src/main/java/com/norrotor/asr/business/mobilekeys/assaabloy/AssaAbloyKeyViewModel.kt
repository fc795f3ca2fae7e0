/*
 * Runs the ASSA ABLOY mobile-key flow for reservations. It registers a device endpoint, issues and
 * revokes keys through OdxRepository with JWT-signed JSON payloads, and checks whether the SDK
 * holds a key for the selected room. initActivityContext must run first, because it sets the
 * activity, device details, reservation list and facade that most other methods read. The endpoint
 * response is stored as JSON through SharedPreferencesHelper. Per-reservation MobileKeyStatus
 * records are kept as a JSON list in the activity's own preferences, keyed by confirmation number.
 * As the SDK callback, it matches key labels against the room number when a transaction completes,
 * requests endpoint updates and posts to getKeyExistInSdk until the key is found or the retries
 * run out.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.Configurations
import com.norrotor.asr.Configurations.MobileKeyScenarioType
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.ASRDeviceInformation
import com.norrotor.asr.business.mobilekeys.AsrEndPointOutput
import com.norrotor.asr.business.mobilekeys.AsrMobileKeyOutput
import com.norrotor.asr.business.mobilekeys.CredentialResponse
import com.norrotor.asr.business.mobilekeys.Door
import com.norrotor.asr.business.mobilekeys.GetEndPointInput
import com.norrotor.asr.business.mobilekeys.IssueMobileKeyInput
import com.norrotor.asr.business.mobilekeys.KeyStatusInput
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.mobilekeys.MobileKeyStatusType
import com.norrotor.asr.business.mobilekeys.RevokeKeyInput
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.reservation.CurrentReservationFragment
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.AssabloyStates
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.MobileKeyInfo
import java.util.UUID

/**
 * Acts as the MobileKeysCallback: callUpdateEndPointOnSdk passes this instance to endpointUpdate,
 * so the outcome of each update comes back through the two handle overrides below.
 */
class AssaAbloyKeyViewModel : BaseViewModel(), MobileKeysCallback {

    /**
     * Counts the endpoint updates requested since the last final result. It is reset to zero when
     * the exist state is posted or when a transaction fails.
     */
    private var currentRetryCount: Int = 0

    /**
     * These lateinit fields, together with reservationsList and selectedReservation, are set only
     * by initActivityContext; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var deviceInformation: ASRDeviceInformation
    /**
     * In this code the flag is only written, and only to false, when the endpoint response arrives
     * as null.
     */
    var isAssaAbloyRegistrationStarted = false
    /**
     * Filled by casting the activity in initActivityContext. Every SDK call goes through safe
     * calls, so while it is null those calls do nothing.
     */
    var mobileKeysApiFacade: MobileKeysApiFacade? = null
    private lateinit var reservationsList: ArrayList<Reservations>
    private lateinit var selectedReservation: Reservations
    private val gson = Gson()
    private val TAG = "AssaAbloyKeyViewModel"
    /**
     * Preference key under which the whole endpoint response is kept as JSON; saveEndPointInfo
     * writes it and the three endpoint readers parse it.
     */
    val ASSAABLOY_END_POINT_CONSTANT = "assabloydeviceendpointkey"
    val VISION_LINE_CREDENTIALS = "visionlinecredentials"
    /**
     * Key for the JSON list of MobileKeyStatus records, which lives in the activity's preferences
     * and not in SharedPreferencesHelper.
     */
    private val mobileKey = "assaabloydeviceMobilekey"
    /**
     * Once currentRetryCount reaches this value, handleMobileKeysTransactionCompleted posts the
     * exist state without requesting another update.
     */
    private var maxRetryCount = 4

    /**
     * Only the two SDK callback overrides write this. Observers receive either KeyExistInSdk or
     * KeyExistFailureInSdk, each wrapping a MobileKeyScenarioType.
     */
    private val _getKeyExistInSdk = MutableLiveData<AssabloyStates<Configurations.MobileKeyScenarioType>>()
    val getKeyExistInSdk: LiveData<AssabloyStates<Configurations.MobileKeyScenarioType>>
        get() = _getKeyExistInSdk


    /**
     * Must be called before any other method, because it fills the lateinit state and the facade
     * that nearly everything else reads.
     */
    fun initActivityContext(
        inputActivity: Activity,
        reservationsArr: ArrayList<Reservations>,
        currentReservation: Reservations
    ) {
        // The activity is assigned before the device id is read, because getAssaAbloyDeviceId
        // reaches system services and preferences through it.
        activity = inputActivity
        val deviceType = Build.MODEL
        // Stays the same across calls: the id is generated once and afterwards read back from the
        // activity's preferences.
        val deviceID = getAssaAbloyDeviceId()
        deviceInformation = ASRDeviceInformation("Android", deviceType, deviceID)
        reservationsList = reservationsArr
        selectedReservation = currentReservation
        // Throws ClassCastException when the activity does not implement MobileKeysApiFacade.
        mobileKeysApiFacade = activity as MobileKeysApiFacade
    }

    /**
     * A null argument is ignored, so the earlier selection stays in place.
     */
    fun updateTheSelectedReservations(currentReservation: Reservations?) {
        if (currentReservation != null) {
            selectedReservation = currentReservation
        }
    }

    /**
     * Handles an endpoint response. A non-null response is parsed, saved, and its vision line
     * credential id is stored separately. A null response clears the registration flag. Any
     * exception is logged and swallowed.
     */
    fun invokeGetEndPointSuccess(responseObject: JsonObject?) {
        try {
            ASRLoger.writeLine(Log.INFO, "***************", "initializeassaabloy SDK  == ")
            if(responseObject!=null) {
                ASRLoger.writeLine(
                    Log.INFO,
                    "***************",
                    "responseObject SDK  == $responseObject"
                )
                // The response is parsed into AsrEndPointOutput and then re-serialized, so the
                // saved JSON holds only the fields that class declares; Gson drops unknown ones.
                val mInputPayload = Gson().fromJson(responseObject, AsrEndPointOutput::class.java)
                saveEndPointInfo(Gson().toJson(mInputPayload))
                // A missing credential id is stored as an empty string.
                val visionLineCredentials = mInputPayload?.visionlineCredentialId ?: ""
                saveVisionLineCredential(visionLineCredentials)
                val length = mInputPayload?.credentialResponse?.invitationCode?.length ?: 0
            }else{
                isAssaAbloyRegistrationStarted=false
            }
        } catch (exception: Exception) {
            ASRLoger.writeError("${exception.message}")
        }
    }


    /**
     * Overwrites any earlier endpoint. There is one saved endpoint per preference store, not one
     * per reservation.
     */
    fun saveEndPointInfo(credResponse: String) {
        SharedPreferencesHelper.getInstance(activity)
            .saveString(ASSAABLOY_END_POINT_CONSTANT, credResponse)
    }

    private fun saveVisionLineCredential(visionlineecredentials: String) {
        SharedPreferencesHelper.getInstance(activity)
            .saveString(VISION_LINE_CREDENTIALS, visionlineecredentials)
    }

    /**
     * Fills the request from the device details, the member profile and the reservation's member
     * and property codes. It signs the serialized JSON with the user token and returns the
     * repository's LiveData for the caller to observe.
     */
    fun getEndPoint(reservations: Reservations): MutableLiveData<JsonObject> {
        ASRLoger.writeLine(
            Log.INFO, TAG,
            "******************** getEndPoint api called "
        )
        val payload = GetEndPointInput()
        payload.messageId = Utility.createRandomString()
        payload.deviceId = deviceInformation.deviceId
        payload.deviceType = deviceInformation.deviceType
        payload.deviceName = deviceInformation.deviceName
        payload.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        payload.pmsMemberId = reservations.pmsMemberID
        payload.propertyCode = reservations.propertyCode

        val jsonResult = gson.toJson(payload)
        val jwtToken = JwtToken().getOdxToken(String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8), UserInfoSingleTon.info.token)
        return OdxRepository.createSaflokEndPoint(jwtToken, payload)
    }

    /**
     * Builds a revoke request for the reservation's single door. The credential id comes from the
     * cached MobileKeyStatus, not from the server.
     */
    fun revokeEndPoint(mobileKeyInfo: MobileKeyInfo):MutableLiveData<AsrResult> {
        ASRLoger.writeLine(
            Log.INFO, TAG,
            "******************** revokeEndPoint "
        )
        val payload =RevokeKeyInput()
        payload.messageId = Utility.createRandomString()
        payload.memberId= UserInfoSingleTon.info.profile.memberId.toString()
        payload.doors = ArrayList<String>().apply {
            // With no current reservation or room number, the list holds one empty string instead
            // of being empty.
            add(mobileKeyInfo.currentReservation?.mobileKeyRoomNumber?:"")
        }
        payload.pmsId = mobileKeyInfo.currentReservation?.pmsResId
        payload.propertyCode = mobileKeyInfo.currentReservation?.propertyCode
        payload.removeReason = "Remove_key"
        // Looked up in the cache by confirmation number; it is an empty string when there is no
        // cached record or the record has no mobileKeyNo.
        payload.visionlineCredentialId = getSelectedReservationKeyStatus(mobileKeyInfo.currentReservation)?.mobileKeyNo?:""
        val jsonResult = gson.toJson(payload)
        println("revokeEndPoint  ${jsonResult}")
        val jwtToken = JwtToken().getOdxToken(String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8), UserInfoSingleTon.info.token)
       return OdxRepository.getRevokeKeyInput(jwtToken, payload)
    }

    /**
     * Writes back only when a matching record exists. The filter drops every record with that
     * confirmation number, so removing A from [A, B, A] leaves [B].
     */
    fun removeMobileKeyStatusFromCacheForAssaAbloy(confirmationNumber: String) {
        val statusList = getAllMobileKeyStatuses()
        if (statusList.isNotEmpty()) {
            val index = statusList.indexOfFirst {
                it.confirmationNumber == confirmationNumber
            }
            if(index!=-1) {
                val newStatusList = statusList.filter { it.confirmationNumber != confirmationNumber }
                println("removekeys from assa abloy size ${newStatusList.size}")
                saveMobileKeys(newStatusList)
            }
        }
    }

    /**
     * Returns the stored id, generating and saving one first if none is stored yet.
     */
    private fun getAssaAbloyDeviceId(): String {
        var deviceUuid = getAssaAbloyRegistrationDeviceId()
        // Only taken when no id is stored yet, for example on first use or after the activity's
        // preferences are cleared.
        if (deviceUuid.isEmpty()) {
            val macAddress: String = try {
                val wMan =
                    activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // When reading the MAC address throws, an empty string is used and still hashed
                // below.
                wMan.connectionInfo.macAddress
            } catch (exception: Exception) {
                ""
            }

            val androidId = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The first half of the UUID comes from the Android ID's hash code and the second half
            // from the MAC string's hash code. The same inputs therefore always give the same id.
            deviceUuid =
                UUID(androidId.hashCode().toLong(), 0L or (macAddress.hashCode() shl 32).toLong())
                    .toString()

            saveAssaAbloyRegistrationDeviceId(deviceUuid)
        }
        // Read back from preferences rather than returned directly. SharedPreferences apply
        // updates the in-memory values at once, so the new id is already visible here.
        val deviceId = getAssaAbloyRegistrationDeviceId()
        ASRLoger.writeLine(Log.INFO, "getAssaAbloy DeviceId = ", "temp  ==== $deviceId")
        return deviceId
    }

    private fun saveAssaAbloyRegistrationDeviceId(deviceId: String) {
        // If no preferences object is available, nothing is stored and a new id is derived on the
        // next call.
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE) ?: return
        with(sharedPref.edit()) {
            putString("AssaAbloyRegistrationDeviceId", deviceId)
            apply()
        }
    }

    private fun getAssaAbloyRegistrationDeviceId(): String {
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE)
        return sharedPref?.getString("AssaAbloyRegistrationDeviceId", "") ?: ""
    }

    val previousEndpoint: CredentialResponse? @JvmName("previousEndpoint") get() = getPreviousEndpoint()
    val allMobileKeyStatuses: List<MobileKeyStatus> @JvmName("allMobileKeyStatuses") get() = getAllMobileKeyStatuses()

    /**
     * Returns the stored credentialResponse. When nothing is saved, it returns the
     * credentialResponse of a default AsrEndPointOutput;
     * getTheMobileKeyStatusForSelectedReservation treats null as no endpoint.
     */
    fun getPreviousEndpoint(): CredentialResponse? {
        val savedEndpoint = SharedPreferencesHelper.getInstance(activity)
            .getString(ASSAABLOY_END_POINT_CONSTANT, "")
        println("marta  getPreviousEndpoint === $savedEndpoint")
        var endpoint = AsrEndPointOutput()
        if (savedEndpoint.isNotEmpty()) {
            endpoint = Gson().fromJson(savedEndpoint, AsrEndPointOutput::class.java)
        }
        return endpoint.credentialResponse
    }

    /**
     * Inserts or updates one record, keyed by confirmation number, by loading the whole list,
     * changing it and saving the whole list again.
     */
    private fun saveOrUpdateMobileKeyStatus(mobileKeyStatus: MobileKeyStatus) {
        var mobileKeysList: MutableList<MobileKeyStatus> = getAllMobileKeyStatuses().toMutableList()
        if(mobileKeysList.isNotEmpty()) {
            val mobileKeyFound =
                mobileKeysList.firstOrNull { it.confirmationNumber == mobileKeyStatus.confirmationNumber }
            if (mobileKeyFound == null) {
                mobileKeysList.add(mobileKeyStatus)
            } else {
                // Only key-related fields are copied; confirmationNumber, propertyCode, pmsResId,
                // roomNo and memberId keep their stored values. Changing the found object is
                // enough because it is the same instance held in mobileKeysList, which is saved
                // below.
                val keyFound = mobileKeyFound
                keyFound.endPoint = mobileKeyStatus.endPoint
                keyFound.invitationCode = mobileKeyStatus.invitationCode
                keyFound.isEndPointSetup = mobileKeyStatus.isEndPointSetup
                keyFound.isMobileKeyIssued = mobileKeyStatus.isMobileKeyIssued
                keyFound.mobileKeyNo = mobileKeyStatus.mobileKeyNo
                keyFound.currentKeyStatus = mobileKeyStatus.currentKeyStatus
                keyFound.mobileKeyCredentialId = mobileKeyStatus.mobileKeyCredentialId
            }
        }else{
            // An empty cache starts a new list holding just this record.
            mobileKeysList = ArrayList()
            mobileKeysList.add(mobileKeyStatus)
        }
        saveMobileKeys(mobileKeysList)
    }

    /**
     * Returns the whole stored endpoint object, or a default AsrEndPointOutput when nothing is
     * saved.
     */
    private fun getAssaAbloyEndpointInfo(): AsrEndPointOutput {
        val savedEndpoint = SharedPreferencesHelper.getInstance(activity)
            .getString(ASSAABLOY_END_POINT_CONSTANT, "")
        var endpoint = AsrEndPointOutput()
        if (savedEndpoint.isNotEmpty()) {
            endpoint = Gson().fromJson(savedEndpoint, AsrEndPointOutput::class.java)
        }
        return endpoint
    }

    /**
     * Gives the endpoint id sent as endpointId when issuing keys, or an empty string when no
     * endpoint or id is stored.
     */
    fun getAssaAbloyEndpointCredentials(): String {
        val savedEndpoint = SharedPreferencesHelper.getInstance(activity)
            .getString(ASSAABLOY_END_POINT_CONSTANT, "")
        var endpoint = AsrEndPointOutput()
        if (savedEndpoint.isNotEmpty()) {
            endpoint = Gson().fromJson(savedEndpoint, AsrEndPointOutput::class.java)
        }
        return endpoint.credentialResponse?.endpointId ?: ""
    }

    /**
     * apply writes to disk asynchronously but updates the in-memory values at once, so a
     * getAllMobileKeyStatuses call right after sees the new list.
     */
    private fun saveMobileKeys(mobileKeyStatuses: List<MobileKeyStatus>) {
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE) ?: return
        val mobileKeys = Gson().toJson(mobileKeyStatuses)
        with(sharedPref.edit()) {
            putString(mobileKey, mobileKeys)
            apply()
        }
    }

    /**
     * Both an empty value and a parse failure give an empty list, so an unreadable cache behaves
     * like having no keys instead of throwing.
     */
    fun getAllMobileKeyStatuses(): List<MobileKeyStatus> {
        try {
            val savedKeysStatus = getAssabloykDeviceMobileKey(activity)
            return if (savedKeysStatus.isEmpty()) {
                ArrayList()
            } else {
                Gson().fromJson(
                    savedKeysStatus,
                    object : TypeToken<List<MobileKeyStatus>>() {}.type
                )
            }
        } catch (exception: Exception) {
            return ArrayList()
        }
    }

    private fun getAssabloykDeviceMobileKey(activity: Activity): String {
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE)
        return sharedPref?.getString(mobileKey, "") ?: ""
    }

    /**
     * Asks the server to issue keys for the doors that prepareDoorsForAssaabloy collects, tied to
     * the stored endpoint id.
     */
    private fun issueMobileKeyApi(reservations: Reservations): MutableLiveData<AsrResult> {
        val payload = IssueMobileKeyInput()
        payload.messageId = Utility.createRandomString()
        payload.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        payload.propertyCode = reservations.propertyCode
        payload.doors = prepareDoorsForAssaabloy(reservations)
        payload.endpointId = getAssaAbloyEndpointCredentials()
        val jsonResult = gson.toJson(payload)
        ASRLoger.writeLine(
            Log.INFO,
            TAG,
            "************* issue mobile key jsonResult == $jsonResult"
        )
        val jwtToken = JwtToken().getOdxToken(String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8), UserInfoSingleTon.info.token)
        return OdxRepository.callIssueMobileKey(jwtToken, payload)
    }


    /**
     * Example: with reservations A (pms 1, room 101), B (pms 1, room 102) and C (pms 2, room 201)
     * in one property, the result is [101 for pms 1, 201 for pms 2].
     */
    private fun prepareDoorsForAssaabloy(selectedReservation: Reservations): List<Door> {
        val doors = ArrayList<Door>()
        // The property is looked up once, from the selected reservation's property code, and its
        // mobile-key flag then applies to every reservation in the loop.
        val property =
            CurrentReservationFragment.listDatabase.firstOrNull { it.synxisCode == selectedReservation.propertyCode }
        for (reservation in reservationsList) {
            if (reservation.mobileKeyVendor == Configurations.MobileKeyVenderType.AssaAbloy.toString() &&
                property?.isMobileKeyEnabled.getBooleanValue()
            ) {
                var roomNo = reservation.mobileKeyRoomNumber
                // Falls back to roomNumber when mobileKeyRoomNumber is empty, and to an empty
                // string when roomNumber is null.
                if (reservation.mobileKeyRoomNumber.isEmpty()) {
                    roomNo = reservation.roomNumber ?: ""
                }
                // Only reservations in the same property as the selected one contribute a door.
                if (selectedReservation.propertyCode == reservation.propertyCode) {
                    doors.add(Door(roomNo, reservation.pmsResId))
                }
            }
        }

        // Group the doors by pms id to remove duplicates
        val doorMap = doors.groupBy { it.pmsId }
            // Select only the first door in each group
            .mapValues { it.value.first() }
        // groupBy keeps keys in the order it first meets them, so the doors come out in
        // reservation-list order, one per pmsId.
        return ArrayList(doorMap.values)
    }

    /**
     * Called by the SDK when an endpoint transaction succeeds. It either reports the key as
     * present or posts a failure and asks for another update.
     */
    override fun handleMobileKeysTransactionCompleted() {
        ASRLoger.writeLine(
            Log.INFO,
            TAG,
            "Check Is end point set up complete ${mobileKeysApiFacade?.isEndpointSetUpComplete()}"
        )
        try {
            // checkKeyIsPresent runs first on every callback. With maxRetryCount 4, if the key
            // never shows up, four updates are requested, and on the fifth callback the count is
            // 4, so KeyExistInSdk is posted anyway and the count resets.
            if (checkKeyIsPresent()||currentRetryCount>=maxRetryCount) {
                currentRetryCount = 0
                _getKeyExistInSdk.value = AssabloyStates.KeyExistInSdk(MobileKeyScenarioType.KeyExistInSDK)
            } else {
                _getKeyExistInSdk.value = AssabloyStates.KeyExistFailureInSdk(
                    MobileKeyScenarioType.KeyNotExistInSdk.toString(),
                    MobileKeyScenarioType.KeyNotExistInSdk
                )
                // Starts another SDK transaction, whose completion calls this method again.
                callUpdateEndPointOnSdk()
            }
        } catch (exception: Exception) {
            ASRLoger.writeLine(Log.INFO, "handleMobileKeysTransactionCompleted", "${exception.message}")
        }
    }
    /**
     * The counter goes up before the request. If the facade or its mobileKeys is null, no request
     * is made, no callback follows, and the failure state posted last stays in place.
     */
    fun callUpdateEndPointOnSdk(){
        currentRetryCount++
        mobileKeysApiFacade?.mobileKeys?.endpointUpdate(this)
    }

    /**
     * Returns true when the first colon-separated part of any SDK key label contains the selected
     * reservation's room number.
     */
    fun checkKeyIsPresent(): Boolean {
        val selectedReservation = selectedReservation
        var roomNo = selectedReservation.mobileKeyRoomNumber
        if (selectedReservation.mobileKeyRoomNumber.isEmpty()) {
            roomNo = selectedReservation.roomNumber ?: ""
        }
        // This event data is sent only when checking the room number throws.
        val evenData = HashMap<String, String>()
        evenData["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
        evenData["RoomNumber"] = roomNo
        try {
            if (mobileKeysApiFacade?.mobileKeys != null) {
                val mobileKeys = mobileKeysApiFacade?.mobileKeys?.listMobileKeys()?.toMutableList()
                if (!mobileKeys.isNullOrEmpty()) {
                    ASRLoger.writeLine(
                        Log.INFO,
                        TAG,
                        "checkKeyIsPresent size of list ${mobileKeys.size}"
                    )
                    // The first ':'-separated part of a key label is matched against the room number
                    for (key in mobileKeys) {
                        // One analytics event is sent for each SDK key before its label is
                        // compared.
                        val trackAssaAbloy = HashMap<String, String>()
                        trackAssaAbloy["MemberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                        trackAssaAbloy["Keys"] = key?.toString() ?: ""
                        val checkedEventData = CommonUtility.eventDataCheck(trackAssaAbloy)
                        AsrNewRelicEvent.traceNewRelicEvent(
                            "MobileKeyAssaAbloy",
                            "Assa abloy sdk initialized Keys received ",
                            checkedEventData
                        )
                        ASRLoger.writeLine(Log.INFO, TAG, "mobileKey == $key")
                        // A key with a null label gives null here and never matches.
                        val mobileKeyStr = key.label?.split(":")
                        // Converting through Int removes leading zeros, so "0105" becomes "105". A
                        // non-numeric room such as "10A" throws NumberFormatException, which the
                        // generic catch below turns into false.
                        roomNo = roomNo.toInt().toString().trimStart('0')
                        // This is a substring test on the first label part, so a label "105:..."
                        // matches room "105".
                        if (mobileKeyStr?.get(0)?.contains(roomNo) == true) {
                            return true
                        }
                    }
                }
            }
        } catch (ex: MobileKeysException) {
            ASRLoger.writeError("exception occured ")
        } catch (ex: Exception) {
            val checkedEventData = CommonUtility.eventDataCheck(evenData)
            AsrNewRelicEvent.traceNewRelicEvent(
                "MobileKeyAssaAbloy",
                "Mobile Key Failed Room number should be in proper integer format : ${ex.message}",
                checkedEventData
            )
            ASRLoger.writeError("Room number should be in proper integer format $roomNo")
            return false
        }
        return false
    }

    /**
     * Builds newline-separated text of the SDK keys for display. Exceptions are swallowed, and
     * whatever text was built so far is returned.
     */
    fun getKeysListForPopUp(): String {
        var keysList = ""
        try {
            if (mobileKeysApiFacade?.isEndpointSetUpComplete() == false) {
                keysList = "\n please set up end point"
            }
            if (mobileKeysApiFacade?.mobileKeys != null) {
                val mobileKeys = mobileKeysApiFacade?.mobileKeys?.listMobileKeys()
                    ?: return keysList
                for (key in mobileKeys.toMutableList()) {
                    keysList = "$keysList\n${key?.toString()}"
                }
            } else {
                // Replaces any endpoint warning set above instead of appending to it.
                keysList = "not able to get mobile keys"
            }
        } catch (ex: Exception) {
            println("Exception in getting pop up ")
        }
        return keysList
    }

    /**
     * Issues keys for the reservation last set through initActivityContext or
     * updateTheSelectedReservations.
     */
    fun callAssaAbloyIssueMobileKey(): MutableLiveData<AsrResult> {
        return issueMobileKeyApi(selectedReservation)
    }

    /**
     * Stores the outcome of an issue call. It acts only when the call succeeded and returned a
     * body, and inserts or updates the record for selectedReservation.
     */
    fun updateMobileKeyStatusInDB(it: AsrResult) {
        ASRLoger.writeLine(Log.INFO,TAG, "*************************** updateMobileKeyStatusInDB")
        if (it.isSuccess) {
            if (it.responseMessage.isNotEmpty()) {
                val mobileKeyOutput =
                    Gson().fromJson(it.responseMessage, AsrMobileKeyOutput::class.java)
                val mobileKeyStatus = MobileKeyStatus()
                // Each of these two lines parses the stored endpoint JSON again.
                mobileKeyStatus.endPoint = getAssaAbloyEndpointInfo().credentialResponse?.endpointId?: ""
                mobileKeyStatus.invitationCode = getAssaAbloyEndpointInfo().credentialResponse?.invitationCode?: ""
                mobileKeyStatus.confirmationNumber = selectedReservation.confirmationNumber
                mobileKeyStatus.propertyCode = selectedReservation.propertyCode
                // A new record always starts as RequestForKey, and the update overwrites the
                // status of an existing record with this value.
                mobileKeyStatus.currentKeyStatus = MobileKeyStatusType.RequestForKey
                mobileKeyStatus.mobileKeyNo = mobileKeyOutput?.visionlineCredentialId
                mobileKeyStatus.pmsResId = selectedReservation.pmsResId
                mobileKeyStatus.roomNo = selectedReservation.mobileKeyRoomNumber
                mobileKeyStatus.memberId = UserInfoSingleTon.info.profile.memberId.toString()
                mobileKeyStatus.mobileKeyCredentialId = mobileKeyOutput.mobileKeyCredentialId
                saveOrUpdateMobileKeyStatus(mobileKeyStatus)
            }
        }
    }

    /**
     * Returns the first cached record with this confirmation number, or null.
     */
    fun getMobileKeyStatusByReservation(confirmationNumber: String): MobileKeyStatus? {
        val statusList = getAllMobileKeyStatuses()
       return statusList.firstOrNull { it.confirmationNumber == confirmationNumber }
    }

    /**
     * Same lookup as the method above, keyed by selectedReservation's confirmation number.
     */
    fun checkStatusForCurrentSelectedReservation(): MobileKeyStatus? {
        val statusList = getAllMobileKeyStatuses()
        return statusList.firstOrNull{ it.confirmationNumber == selectedReservation.confirmationNumber}
    }

    /**
     * A null reservation compares each record against null, so it matches only records whose
     * confirmationNumber is null.
     */
    private fun getSelectedReservationKeyStatus(currentReservation: Reservations?):MobileKeyStatus? {
       val statusList = getAllMobileKeyStatuses()
       if(statusList.isEmpty()) return null
       val statusForSelectedReservation = statusList.firstOrNull{ it.confirmationNumber == currentReservation?.confirmationNumber}
        println("key status == $statusForSelectedReservation")
        return statusForSelectedReservation
    }

    /**
     * Called by the SDK when a transaction fails. It resets the retry count and posts the failure
     * state without requesting another update.
     */
    override fun handleMobileKeysTransactionFailed(exception: MobileKeysException?) {
        currentRetryCount = 0
        _getKeyExistInSdk.value= AssabloyStates.KeyExistFailureInSdk(MobileKeyScenarioType.KeyNotExistInSdk.toString(), MobileKeyScenarioType.KeyNotExistInSdk)
        ASRLoger.writeError("****************** MobileKeysException ===   ${exception?.stackTrace}")
    }

    /**
     * No stored endpoint gives GetEndPointFailure. A cached record plus an SDK key for the room
     * gives KeyExistInSDK. Anything else, including an exception, gives KeyNotExistInSdk.
     */
    fun getTheMobileKeyStatusForSelectedReservation(): MobileKeyScenarioType {
        try {
            val endPoint = getPreviousEndpoint()
            if (endPoint == null) {
                return MobileKeyScenarioType.GetEndPointFailure
            } else {
                val mobileKey =
                    getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)
                return if (mobileKey != null && checkKeyIsPresent()) {
                    MobileKeyScenarioType.KeyExistInSDK
                } else {
                  MobileKeyScenarioType.KeyNotExistInSdk
                }
            }
        } catch (ex: Exception) {
            return MobileKeyScenarioType.KeyNotExistInSdk
        }
    }

    /**
     * Builds a key-status request for the given reservation's door, PMS id and property, with the
     * given endpoint and expiry time.
     */
    fun getKeyStatus(
        reservation: Reservations,
        endPoint: String,
        mobileKeyNo: Int,
        sdkCheckOutDateTime: String
    ): MutableLiveData<AsrResult> {
        // The credential comes from the cached record for selectedReservation, not from the
        // reservation argument.
        val selectedReservationStatus = getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)
        val inputObj = KeyStatusInput()
        inputObj.messageId = Utility.createRandomString()
        inputObj.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        inputObj.door = reservation.mobileKeyRoomNumber
        inputObj.pmsId = reservation.pmsResId
        inputObj.propertyCode = reservation.propertyCode
        // Only the first stored credential id is sent, and it is null when there is no cached
        // record.
        inputObj.mobileKeyCredentialId = selectedReservationStatus?.mobileKeyCredentialId?.get(0)
        inputObj.keyExpiryTime = sdkCheckOutDateTime
        inputObj.endpointId = endPoint
        val jsonResult = gson.toJson(inputObj)
        println("marta$jsonResult")
        val jwtToken = JwtToken().getOdxToken(String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8), UserInfoSingleTon.info.token)
        return OdxRepository.getKeyStatus(jwtToken, inputObj)
    }


    /**
     * Saves an empty list over the key records. The stored endpoint and device id are kept.
     */
    fun removeAllkeysFromAssaAbloyCache() {
        saveMobileKeys(ArrayList())
    }

    /**
     * Reservations are compared by confirmation number only.
     */
    fun isReservationMatchesWithCurrent(currentReservation: Reservations): Boolean {
        return currentReservation.confirmationNumber == selectedReservation.confirmationNumber
    }


    companion object {
        const val MOBILEKEY = "mobileKey == "
        const val CHECKKEYPRESENT = "checkKeyIsPresent size of list "

    }

}
