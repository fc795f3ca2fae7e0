/*
 * Builds the device's mobile key summary for a settings screen from two stored sources: a saved
 * endpoint JSON in SharedPreferencesHelper, and a JSON list of key statuses in the activity's
 * private preferences. initActivityContext must be called first, because it sets the lateinit
 * activity and reservation list that every later lookup reads. Each key status is paired with the
 * reservation that has the same confirmation number, and statuses with no matching reservation are
 * dropped. After a key is removed, afterSuccessRemovalOfKeyUpdateTheData reads the stored list
 * again.
 */
package com.norrotor.asr.views.fragments.reservation.assaabloymobilekey

import android.app.Activity
import android.content.Context
import android.os.Build
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.mobilekeys.AsrEndPointOutput
import com.norrotor.asr.business.mobilekeys.CredentialResponse
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.mobilekeys.assaabloy.MobileKeysApiFacade
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.DeviceMobileKeyInfo
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.MobileKeyInfo

class AssaAbloyMobileKeySettingsViewModel : BaseViewModel() {
    private lateinit var activity: Activity
    val deviceMobileKeyInfo = DeviceMobileKeyInfo()
    private val mobileKey = "assaabloydeviceMobilekey"
    private lateinit var mobileKeyInfos: MutableList<MobileKeyInfo>
    private lateinit var currentReservationsList: ArrayList<Reservations>
    val ASSAABLOY_END_POINT_KEY = "assabloydeviceendpointkey"
    var mobileKeysApiFacade: MobileKeysApiFacade? = null
    fun initActivityContext(
        activity: Activity,
        reservationsList: ArrayList<Reservations>
    ) {
        this.activity = activity
        this.currentReservationsList = reservationsList
        // This cast throws ClassCastException if the activity does not implement
        // MobileKeysApiFacade.
        mobileKeysApiFacade = activity as MobileKeysApiFacade
        initializeSettingsViewModel()
    }

    private fun initializeSettingsViewModel() {
        deviceMobileKeyInfo.deviceName = Build.MODEL
        // The endpoint must be set before processKeyCodes runs, because each MobileKeyInfo copies
        // it; when nothing is saved it falls back to a blank string.
        deviceMobileKeyInfo.endPoint = getPreviousEndpoint()?.endpointId ?: ""
        processKeyCodes()
        deviceMobileKeyInfo.lstMobileKeys = mobileKeyInfos
        // This is true only when at least one stored key status matched a current reservation.
        deviceMobileKeyInfo.activeKeyConnection = mobileKeyInfos.isNotEmpty()

    }

    private fun getPreviousEndpoint(): CredentialResponse? {
        val savedEndpoint =
            SharedPreferencesHelper.getInstance(activity)
                .getString(ASSAABLOY_END_POINT_KEY, "")
        // An empty saved string gives a default AsrEndPointOutput, so the credential response
        // returned may be null.
        val endPointResponse: AsrEndPointOutput = if (savedEndpoint.isNotEmpty()) Gson().fromJson(savedEndpoint, AsrEndPointOutput::class.java)
            else AsrEndPointOutput()

        return endPointResponse.credentialResponse
    }

    private fun processKeyCodes() {
        // A new list replaces the old one rather than clearing it, so deviceMobileKeyInfo keeps
        // the previous list until a caller assigns this one again.
        mobileKeyInfos = ArrayList()
        val mobileKeyStatuses: List<MobileKeyStatus> = getAllMobileKeyStatuses()
        if (mobileKeyStatuses.isEmpty())
            return
        else {
            mobileKeyStatuses.forEach { mobileKeyStatus ->
                val currentReservation =
                    getReservation(mobileKeyStatus.confirmationNumber ?: "")
                if (currentReservation != null) {
                    val mobileKeyInfo = MobileKeyInfo(
                        currentReservation,
                        deviceMobileKeyInfo.endPoint,
                        mobileKeyStatus.mobileKeyNo
                    )
                    mobileKeyInfos.add(mobileKeyInfo)
                }
            }
        }
    }

    private fun getReservation(confirmationNumber: String): Reservations? {
        // find returns the first reservation with an equal confirmation number, and any later
        // duplicates are ignored.
        return currentReservationsList.find {
            it.confirmationNumber == confirmationNumber
        }
    }

    fun getAllMobileKeyStatuses(): List<MobileKeyStatus> {
        val mobileKeyString = getAssaAbloykDeviceMobileKey(activity)
        if (mobileKeyString.isEmpty())
            return ArrayList()
        // The anonymous TypeToken subclass keeps the generic element type, so Gson can build
        // MobileKeyStatus objects instead of untyped maps.
        val listType = object : TypeToken<List<MobileKeyStatus>>() {}.type
        return Gson().fromJson(mobileKeyString, listType)
    }

    private fun getAssaAbloykDeviceMobileKey(activity: Activity): String {
        // Activity.getPreferences reads a file tied to this activity's class, so it is separate
        // from the SharedPreferencesHelper store used for the endpoint.
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE) ?: return ""
        return sharedPref.getString(mobileKey, "") ?: ""
    }

    /**
     * Only the key list is rebuilt here; endPoint and activeKeyConnection keep the values from
     * initialization.
     */
    fun afterSuccessRemovalOfKeyUpdateTheData() {
        processKeyCodes()
        deviceMobileKeyInfo.lstMobileKeys = mobileKeyInfos
    }


}
