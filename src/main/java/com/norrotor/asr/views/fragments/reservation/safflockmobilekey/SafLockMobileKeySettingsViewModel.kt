/*
 * Gathers what the mobile key settings screen shows: the device model, the endpoint id kept as
 * JSON in shared preferences, and a text label for each Neon file that the LEGIC SDK holds.
 * Everything reads through the stored Activity, so initActivityContext must run before any other
 * method. That call fills deviceMobileKeyInfo once, and the labels it builds decide
 * activeKeyConnection. Key statuses come from a separate store, the Activity's own preferences,
 * where they are kept as a JSON list.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import android.app.Activity
import android.content.Context
import android.os.Build
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.legic.mobile.sdk.api.LegicMobileSdkManager
import com.legic.mobile.sdk.api.exception.SdkException
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.mobilekeys.AsrEndPointOutput
import com.norrotor.asr.business.mobilekeys.CredentialResponse
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.mobilekeys.saflok.SafflokKeyUtils
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.helpers.SharedPreferencesHelper

class SafLockMobileKeySettingsViewModel: BaseViewModel()  {
    private val SAFLOK_END_POINT_KEY = "saflokdeviceendpointkey"
    private val mobileKey = "deviceMobilekey"
    var mobileKeyInteraction: ISafLockMobileKeyInteraction? = null
    var keyCodes: List<String> = ArrayList()
    /**
     * Left unset until initActivityContext; reading preferences or the SDK before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    var lstKeyCodes: List<String>? = null
    val deviceMobileKeyInfo: DeviceMobileKeyInfo = DeviceMobileKeyInfo()
    var deviceName = deviceMobileKeyInfo.deviceName.toString()

    fun getSAFLOK_END_POINT_KEY() = SAFLOK_END_POINT_KEY

    fun getMobileKey() = mobileKey

    fun getLstLabels() = mobileKeyInteraction?.getKeyLabels()

    fun initActivityContext(inputActivity: Activity) {
        // The Activity must be stored first, because the initialization below reads preferences
        // and the SDK through it.
        activity = inputActivity
        initializeSettingsViewModel()
    }

    private fun initializeSettingsViewModel() {
        deviceMobileKeyInfo.deviceName = Build.MODEL
        // Falls back to an empty string when nothing was saved or when the stored output has no
        // credential response.
        deviceMobileKeyInfo.endPoint = getPreviousEndpoint()?.endpointId ?: ""
        lstKeyCodes = getKeyLabels()
        // True only if at least one label was built; an SdkException leaves the list empty, so
        // this becomes false.
        deviceMobileKeyInfo.activeKeyConnection = lstKeyCodes!!.size > 0
    }

    fun getPreviousEndpoint(): CredentialResponse? {
        // Reads from the SharedPreferencesHelper store, not from the Activity preferences that
        // getSafflokDeviceMobileKey uses.
        val jsonAsrEndPoint = SharedPreferencesHelper.getInstance(activity).getString(SAFLOK_END_POINT_KEY, "")
        var asrEndPoint: AsrEndPointOutput = AsrEndPointOutput()
        if (jsonAsrEndPoint.isNotEmpty()) {
            val gson = Gson()
            // Malformed JSON makes Gson throw here; an empty string skips parsing and the default
            // object's credentialResponse is returned.
            asrEndPoint = gson.fromJson(jsonAsrEndPoint, AsrEndPointOutput::class.java)
        }
        return asrEndPoint.credentialResponse
    }

    /**
     * Builds one label per Neon file: a header with the file id's byte string, then one "key:
     * value" line per metadata entry. If the SDK throws, the error is logged and the labels built
     * so far are returned.
     */
    private fun getKeyLabels(): List<String> {
        val lstLabels: MutableList<String> = ArrayList()
        val sdkManager: LegicMobileSdkManager = SafflokKeyUtils.getSdkManager(activity.applicationContext)
        try {
            // get all available files
            val localFiles = sdkManager.allNeonFiles
            println("files count === " + localFiles?.size.toString())

            localFiles?.forEach {
                println("file State === " + it.fileState)

                val fileId = it.fileId
                var labelId = "Index: \nFile Id: " + SafflokKeyUtils.dataToByteString(fileId)

                for (meta in it.metaData) {
                    // The entry is looked up again by its key; a null stringValue is written into
                    // the label as the text "null".
                    labelId += "\n" + meta.key + ": " + it.metaData[meta.key]?.stringValue
                }
                lstLabels.add(labelId)
            }
        } catch (exception: SdkException) {
            ASRLoger.writeError("\n Error getting files from sdk: " + exception.localizedMessage)
        }

        return lstLabels
    }

    fun getAllMobileKeyStatuses(): List<MobileKeyStatus> {
        val keyStatusString: String = getSafflokDeviceMobileKey(activity)
        // No stored statuses gives an empty list, which callers read as "no key connection".
        if (keyStatusString.isEmpty()) {
            return ArrayList()
        }
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List element type, which erasure would
        // otherwise drop, so Gson builds MobileKeyStatus objects rather than generic maps.
        val type = object : TypeToken<List<MobileKeyStatus>>() {}.type
        return gson.fromJson<List<MobileKeyStatus>>(keyStatusString, type)
    }

    private fun getSafflokDeviceMobileKey(activity: Activity): String {
        val sharedPreference = activity.getPreferences(Context.MODE_PRIVATE)
        // Both the null preferences case and a null stored value become an empty string, so
        // callers never receive null.
        return (if (sharedPreference != null) sharedPreference!!.getString(mobileKey, "") else "") ?: ""
    }
}
