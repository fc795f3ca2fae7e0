/*
 * Keeps Saflok mobile-key state for a guest's reservations and talks to the key backend through
 * OdxRepository. Each request object (endpoint creation, key issuance, key status) is serialized
 * to JSON, signed with JwtToken using the user's token, and passed on with the object, and the
 * repository's LiveData is returned. Local state is split across two stores: the activity's
 * private preferences hold the generated registration device ID and a JSON list of
 * MobileKeyStatus, while SharedPreferencesHelper holds the saved endpoint JSON.
 * initActivityContext must run before almost any other method, because they read its lateinit
 * fields. The settings methods combine the cached key list with the reservations and with files
 * the LEGIC SDK reports as DEPLOYED to decide which keys to show.
 */
package com.norrotor.asr.business.mobilekeys.saflok

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileState
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.ASRDeviceInformation
import com.norrotor.asr.business.mobilekeys.AsrEndPointOutput
import com.norrotor.asr.business.mobilekeys.CredentialResponse
import com.norrotor.asr.business.mobilekeys.Door
import com.norrotor.asr.business.mobilekeys.GetEndPointInput
import com.norrotor.asr.business.mobilekeys.IssueMobileKeyInput
import com.norrotor.asr.business.mobilekeys.KeyStatusInput
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.DeviceMobileKeyInfo
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.MobileKeyInfo
import java.util.UUID

class SaflokKeyViewModel() : BaseViewModel() {

    /**
     * These four lateinit fields are set only by initActivityContext, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var deviceInformation: ASRDeviceInformation
    private lateinit var reservationsList: ArrayList<Reservations>
    private lateinit var selectedReservation: Reservations
    private val gson = Gson()
    /**
     * This is the key under which SharedPreferencesHelper stores the endpoint response JSON that
     * getPreviousEndpoint parses.
     */
    val SAFLOK_END_POINT_KEY = "saflokdeviceendpointkey"
    /**
     * This is the preference key, in activity.getPreferences and not in SharedPreferencesHelper,
     * that holds the whole cached MobileKeyStatus list as one JSON string.
     */
    private val mobileKey = "deviceMobilekey"

    /**
     * isKeyExistSafflokInSdk overwrites this with the CheckoutDate metadata of the matched SDK
     * file, and it stays "" until a match is found.
     */
    private var saflokSdkCheckoutDate: String = ""

    fun initActivityContext(
        inputActivity: Activity,
        reservationsArr: ArrayList<Reservations>,
        currentReservation: Reservations
    ) {
        // activity must be assigned before the next line, because getSafflockDeviceId reads
        // preferences through it.
        activity = inputActivity
        deviceInformation = ASRDeviceInformation("Android", Build.MODEL, getSafflockDeviceId())
        reservationsList = reservationsArr
        selectedReservation = currentReservation
    }

    /**
     * The ID is generated once, stored, and reused on every later call. The value returned is read
     * back from preferences rather than taken from registrationDeviceId.
     */
    fun getSafflockDeviceId(): String {
        var registrationDeviceId = getSafflokRegistrationDeviceId(activity)
        if (registrationDeviceId.isEmpty()) {
            registrationDeviceId = UUID.randomUUID().toString()
            // apply() updates the in-memory preferences at once, so the re-read on the next line
            // already sees the new ID even before it reaches disk.
            saveSafflokRegistrationDeviceId(activity, registrationDeviceId)
        }
        val deviceId = getSafflokRegistrationDeviceId(activity)
        ASRLoger.writeLine(Log.INFO, "getSafflockDeviceId = ", "temp  ==== " + deviceId)
        return deviceId

    }

    fun getEndPoint(reservations: Reservations): MutableLiveData<JsonObject> {
        val ep = GetEndPointInput()
        ep.messageId = Utility.createRandomString()
        // The device fields come from deviceInformation, so the endpoint is registered under the
        // persisted registration ID and not a fresh one.
        ep.deviceId = deviceInformation.deviceId
        ep.deviceType = deviceInformation.deviceType
        ep.deviceName = deviceInformation.deviceName
        ep.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        ep.pmsMemberId = reservations.pmsMemberID
        ep.propertyCode = reservations.propertyCode
        val jsonResult = gson.toJson(ep)
        // Encoding to UTF-8 and decoding again gives back an equal string for well-formed text, so
        // the token is signed over the JSON of ep.
        val jsonInString = String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val getEndPointToken =
            JwtToken().getOdxToken(jsonInString, UserInfoSingleTon.info.token)

        return OdxRepository.createSaflokEndPoint(getEndPointToken, ep)
    }

    fun issueMobileKeyApi(
        reservations: Reservations,
        endPointId: String
    ): MutableLiveData<AsrResult> {
        // The endpoint ID comes from the caller, typically the endpointId of a previously created
        // endpoint.
        val im = IssueMobileKeyInput()
        im.messageId = Utility.createRandomString()
        im.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        im.propertyCode = reservations.propertyCode
        im.doors = prepareDoorsForSaflok(reservations)
        im.endpointId = endPointId

        val jsonResult: String = gson.toJson(im)

        println("##### issuekey api request $jsonResult")
        val jsonInString = String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val getIssueMobileKeyToken =
            JwtToken().getOdxToken(jsonInString, UserInfoSingleTon.info.token)
        return OdxRepository.callIssueMobileKey(getIssueMobileKeyToken, im)
    }

    /**
     * The result always holds exactly one Door, pairing the reservation's mobile-key room number
     * with its PMS reservation ID.
     */
    private fun prepareDoorsForSaflok(reservation: Reservations): List<Door> {
        val listOfDoors = ArrayList<Door>()
        val doorInfo =
            Door(reservation.mobileKeyRoomNumber, reservation.pmsResId)
        listOfDoors.add(doorInfo)
        return listOfDoors
    }

    /**
     * A missing cache yields an empty list, and any parse failure is caught and also yields an
     * empty list, so corrupt cached JSON behaves as if no keys were stored.
     */
    fun getAllMobileKeyStatuses(): List<MobileKeyStatus> {
        return try {
            val keyList = getSafflokDeviceMobileKey(activity)
            if (keyList.isEmpty()) {
                arrayListOf()
            } else {
                val gson = Gson()
                val token = object : TypeToken<List<MobileKeyStatus>>() {

                }.type
                gson.fromJson<List<MobileKeyStatus>>(keyList, token)
            }
        } catch (ex: Exception) {
            arrayListOf()
        }
    }

    val previousEndpoint: CredentialResponse? @JvmName("previousEndpoint") get() = getPreviousEndpoint()
    val allMobileKeyStatuses: List<MobileKeyStatus> @JvmName("allMobileKeyStatuses") get() = getAllMobileKeyStatuses()

    fun getPreviousEndpoint(): CredentialResponse? {
        val savedEndpointJson =
            SharedPreferencesHelper.getInstance(activity).getString(SAFLOK_END_POINT_KEY, "")
        // After resetEndPointInfo the saved string is empty, so a default AsrEndPointOutput is
        // used and its credentialResponse is returned as is.
        val result = if (savedEndpointJson.isNotEmpty()) {
            val gson = Gson()
            gson.fromJson(savedEndpointJson, AsrEndPointOutput::class.java)
        } else {
            AsrEndPointOutput()
        }
        return result.credentialResponse
    }

    /**
     * The status is matched on confirmation number alone, with no member check, and the first
     * match wins. The result is null when the cache is empty or nothing matches.
     */
    fun getMobileKeyStatusByReservation(confirmationNumber: String): MobileKeyStatus? {
        val allKeys = getAllMobileKeyStatuses()
        println("********getMobileKeyStatusByReservation" + allKeys.size)
        var status: MobileKeyStatus? = null
        if (allKeys.isNotEmpty()) {
            status = allKeys.firstOrNull { m ->
                m.confirmationNumber == confirmationNumber
            }
            println("*************getMobileKeyStatusByReservation" + status)
        }
        return status
    }

    /**
     * The input is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd'T'HH:mm:ss", which swaps
     * the space for a T. An empty input, or one that fails to convert, is returned unchanged, and
     * the error is logged.
     */
    private fun getDateFromString(date: String): String {
        var dateTime = date
        try {
            if (dateTime.isNotEmpty()) {
                dateTime = DateConversionUtil.getFormattedDateFromFormattedString(
                    date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss"
                )
            }
        } catch (ex: Exception) {
            ASRLoger.writeError(ex.message + " getDateFromString")
        }
        return dateTime
    }

    fun logSaflockEvents(data: String) {
        AsrConnectivityHelper.isNetworkAvailable(activity)
    }

    fun getKeyStatus(
        reservation: Reservations,
        endPoint: String?,
        sdkCheckOutDateTime: String
    ): MutableLiveData<AsrResult> {
        // The SDK checkout time is converted into the T-separated form before it is sent as
        // keyExpiryTime.
        val checkOutdate = getDateFromString(sdkCheckOutDateTime)
        // The cached credential is looked up by selectedReservation's confirmation number, while
        // the door, PMS ID and property come from the reservation argument.
        val keyStatus = getMobileKeyStatusByReservation(selectedReservation.confirmationNumber)

        val kr = KeyStatusInput()
        kr.messageId = Utility.createRandomString()
        kr.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        kr.door = reservation.mobileKeyRoomNumber
        kr.pmsId = reservation.pmsResId
        kr.propertyCode = reservation.propertyCode
        // Only the first credential ID is sent. It is null when there is no cached status for the
        // selected reservation or its ID list is null.
        kr.mobileKeyCredentialId = keyStatus?.mobileKeyCredentialId?.get(0)
        kr.keyExpiryTime = checkOutdate
        kr.endpointId = endPoint

        val jsonResult: String = gson.toJson(kr)
        println("dana" + jsonResult)

        val jsonInString = String(jsonResult.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val getKeyStatusToken =
            JwtToken().getOdxToken(jsonInString, UserInfoSingleTon.info.token)
        return OdxRepository.getKeyStatus(getKeyStatusToken, kr)
    }

    /**
     * When the number is absent, or the cache is empty, nothing is written.
     */
    fun removeMobileKeyStatusFromCacheForSaflok(confirmationNumber: String) {
        val allMobileKeys = getAllMobileKeyStatuses()
        if (allMobileKeys.isNotEmpty()) {

            var index =
                allMobileKeys.indexOfFirst { k -> k.confirmationNumber == confirmationNumber }
            if (index != -1) {
                // filter drops every entry with this confirmation number, not just the one
                // indexOfFirst found, so duplicates added under other member IDs go too.
                val updatedMobileKeyList =
                    allMobileKeys.filter { k -> k.confirmationNumber != confirmationNumber }
                println("removeMobileKeyStatusFromCacheForSaflok ${updatedMobileKeyList.size}")

                saveMobileKeys(updatedMobileKeyList)
            }
        } else {
            return
        }
    }

    fun removeAllkeysFromSaflokCache() {
        val mobileKeyList = arrayListOf<MobileKeyStatus>()
        // Saving an empty list stores "[]", which getAllMobileKeyStatuses reads back as no keys.
        saveMobileKeys(mobileKeyList)

    }

    /**
     * Every change is a read-modify-write of the entire list: callers load it, alter it, and this
     * serializes and overwrites the single stored string.
     */
    private fun saveMobileKeys(mobileKeys: List<MobileKeyStatus>) {
        val prefs = activity.getPreferences(Context.MODE_PRIVATE) ?: return
        val listToStr = Gson().toJson(mobileKeys)
        with(prefs.edit()) {
            putString(mobileKey, listToStr)
            apply()
        }
    }

    /**
     * The string is stored raw and must parse as AsrEndPointOutput, or getPreviousEndpoint will
     * fail when it reads it back.
     */
    fun saveEndPointInfo(credResponse: String) {
        SharedPreferencesHelper.getInstance(activity).saveString(SAFLOK_END_POINT_KEY, credResponse)
    }

    fun resetEndPointInfo() {
        SharedPreferencesHelper.getInstance(activity).saveString(SAFLOK_END_POINT_KEY, "")
    }

    /**
     * This is an upsert. An entry counts as the same only when both confirmation number and member
     * ID match the current user. For example, a cached entry with the same confirmation number but
     * another memberId causes a second entry to be appended, and getMobileKeyStatusByReservation
     * then returns whichever comes first.
     */
    fun saveOrUpdateMobileKeyStatus(mobileKeyStatus: MobileKeyStatus) {
        var allMobileKeys: MutableList<MobileKeyStatus> = getAllMobileKeyStatuses().toMutableList()
        if (allMobileKeys.isNotEmpty()) {

            // toMutableList copies the list but not its elements, so the fields changed below on
            // currentStatus change the object that is saved.
            val currentStatus = allMobileKeys.firstOrNull { k ->
                (k.confirmationNumber == mobileKeyStatus.confirmationNumber && k.memberId == UserInfoSingleTon.info.profile.memberId)
            }
            if (currentStatus == null) {
                //Add to list
                allMobileKeys.add(mobileKeyStatus)
            } else {
                //Refresh the values of the existing Key
                currentStatus.endPoint = mobileKeyStatus.endPoint
                currentStatus.invitationCode = mobileKeyStatus.invitationCode
                currentStatus.isEndPointSetup = mobileKeyStatus.isEndPointSetup
                currentStatus.isMobileKeyIssued = mobileKeyStatus.isMobileKeyIssued
                currentStatus.mobileKeyNo = mobileKeyStatus.mobileKeyNo
                currentStatus.currentKeyStatus = mobileKeyStatus.currentKeyStatus
                currentStatus.mobileKeyCredentialId = mobileKeyStatus.mobileKeyCredentialId
            }
        } else {
            //Add the mobile key status to the list
            allMobileKeys = arrayListOf()
            allMobileKeys.add(mobileKeyStatus)
        }
        saveMobileKeys(allMobileKeys)
    }

    private fun saveSafflokRegistrationDeviceId(activity: Activity, deviceId: String) {
        val prefs = activity.getPreferences(Context.MODE_PRIVATE) ?: return
        with(prefs.edit()) {
            putString("SafflokRegistrationDeviceId", deviceId)
            apply()
        }
    }

    /**
     * An ID that was never stored reads as "", which makes getSafflockDeviceId generate and store
     * one.
     */
    private fun getSafflokRegistrationDeviceId(activity: Activity): String {
        val prefs = activity.getPreferences(Context.MODE_PRIVATE) ?: return ""
        return prefs.getString("SafflokRegistrationDeviceId", "") ?: ""
    }

    private fun getSafflokDeviceMobileKey(activity: Activity): String {
        val prefs = activity.getPreferences(Context.MODE_PRIVATE) ?: return ""
        return prefs.getString(mobileKey, "") ?: ""
    }

    //region Settings

    fun initializeSettingsViewModel(): DeviceMobileKeyInfo {
        val info = DeviceMobileKeyInfo()
        info.deviceName = Build.MODEL
        // Without a saved endpoint, or without an endpointId in it, the endpoint shows as "".
        info.endPoint = getPreviousEndpoint()?.endpointId ?: ""
        // This is true when the SDK reports any file in any state. An SdkException while listing
        // files gives no labels and therefore false.
        info.activeKeyConnection = getKeyLabels().isNotEmpty()
        info.lstMobileKeys = processKeyCodes()
        return info
    }

    /**
     * A cached status is shown only if its confirmation number matches a reservation passed to
     * initActivityContext and the SDK holds a DEPLOYED file for that reservation's PMS ID. The SDK
     * and the saved endpoint are queried again for each key.
     */
    private fun processKeyCodes(): List<MobileKeyInfo> {
        val list = arrayListOf<MobileKeyInfo>()
        val allMobileKeys = getAllMobileKeyStatuses()
        if (allMobileKeys.isNotEmpty()) {
            allMobileKeys.forEach { k ->
                val confirmationNumber = k.confirmationNumber ?: ""
                val matchingReservation = getReservation(confirmationNumber)

                if (matchingReservation != null) {
                    val isKeyExist = isKeyExistSafflokInSdk(matchingReservation)
                    if (isKeyExist) {
                        val mobileKeyInfo = MobileKeyInfo(
                            matchingReservation,
                            getPreviousEndpoint()?.endpointId,
                            k.mobileKeyNo
                        )
                        list.add(mobileKeyInfo)
                    }
                }
            }
        }
        return list
    }

    /**
     * Files not in DEPLOYED state are skipped. A file matches when its "ReservationNumber"
     * metadata string equals the reservation's pmsResId. A null or empty file list gives false.
     */
    private fun isKeyExistSafflokInSdk(currentReservation: Reservations): Boolean {
        val sdkManager = SafflokKeyUtils.getSdkManager(activity.applicationContext)
        val allNeonFiles = sdkManager.getAllNeonFiles()
        if (allNeonFiles.isNullOrEmpty()) {
            return false
        } else {
            allNeonFiles.forEach { file: NeonFile ->
                println("File state == " + file.getFileState())
                if (file.getFileState() == NeonFileState.DEPLOYED) {
                    for (prop in file.getMetaData().keys) {
                        if (prop == "ReservationNumber") {
                            val propValue = file.getMetaData().get(prop)?.getStringValue()
                            if (propValue == currentReservation.pmsResId) {
                                val value =
                                    file.getMetaData()
                                        .get("CheckoutDate")?.toString() ?: ""
                                saflokSdkCheckoutDate = value
                                // forEach is inline, so this return leaves isKeyExistSafflokInSdk
                                // itself on the first match and records only that file's checkout
                                // date.
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * The result is null when the confirmation number is not among the reservations given to
     * initActivityContext.
     */
    private fun getReservation(confirmationNumber: String): Reservations? {
        return reservationsList.firstOrNull { r -> r.confirmationNumber == confirmationNumber }
    }

    //endregion

    private fun getKeyLabels(): List<String> {
        val keysList = arrayListOf<String>()
        var neonFiles: List<NeonFile>? = null
        val sdkManager = SafflokKeyUtils.getSdkManager(activity.applicationContext)
        try {
            neonFiles = sdkManager.getAllNeonFiles()
            println("files count === " + neonFiles?.size)
            neonFiles?.let { files ->
                for (fi in files) {
                    println("file State === ${fi.getFileState()}")
                    // Each label holds the file ID as a byte string followed by one line per
                    // metadata key and its string value.
                    var content = "Index: \nFile Id: ${
                        SafflokKeyUtils.dataToByteString(fi.getFileId())
                    }"
                    for (key in fi.getMetaData().keys) {
                        content += "\n$key: ${fi.getMetaData().get(key)?.getStringValue()}"
                    }
                    keysList.add(content)
                }
            }
        } catch (e: SdkException) {
            // Labels collected before the exception are kept and returned.
            ASRLoger.writeError("\n Error getting files from sdk: " + e.localizedMessage)
        }
        return keysList
    }

    fun getTheMobileKeyStatusForSelectedReservation(isSafflokKeyExistInSdk: Boolean): Configurations.MobileKeyScenarioType {
        return if (isSafflokKeyExistInSdk) {
            Configurations.MobileKeyScenarioType.KeyExistInSDK
        } else {
            Configurations.MobileKeyScenarioType.KeyNotExistInSdk
        }
    }

    /**
     * A null argument leaves the current selection unchanged.
     */
    fun updateTheSelectedReservations(currentReservation: Reservations?) {
        currentReservation?.let {
            selectedReservation = it
        }
    }

    fun isRoomNumberAndDateMatchingWithReservation(
        sdkCheckoutDate: String,
        selectedreservationDate: String
    ): Boolean {
        // Despite the name, only the converted SDK checkout date is compared, as an exact string.
        // selectedreservationDate must therefore already use the T-separated format to match.
        val checkOutdate = getDateFromString(sdkCheckoutDate)
        return checkOutdate == selectedreservationDate
    }
}
