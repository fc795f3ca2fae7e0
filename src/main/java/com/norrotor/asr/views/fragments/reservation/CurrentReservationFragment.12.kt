package com.norrotor.asr.views.fragments.reservation

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.Observer
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.legic.mobile.sdk.api.types.NeonFileState
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PropertyInfoIndicatorAdapter
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.ReservationNotificationData
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.localNotifications.LocalNotificationUtils
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import java.util.ArrayList
import java.util.Date
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener,
    AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {
    lateinit var reservationViewModel: CurrentReservationViewModel
    lateinit var saflokKeyViewModel: SaflokKeyViewModel
    val reservationsList: ArrayList<Reservations> = ArrayList()
    private var list: ArrayList<PropertyServices> = ArrayList()
    private var roomNumber: String = ""
    lateinit var selectedReservation: Reservations
    private var modifyReservationsApiCallBack: Boolean = false
    private var saflokMobileKeyStatus: Boolean = false
    private var saflockRetryCountForLog: Int = 0
    private var isSafflokSyncRunning: Boolean = false
    private var saflokRetryCount: Int = 0
    private var atleastOnSaflokEnabledProperty: Boolean = false
    private val maxSyncRetryCount: Int
    private var TAG: String
    private lateinit var propertyInfoIndicatorAdapter: PropertyInfoIndicatorAdapter
    private fun checkAllKeysAvailableInSaflokSdk() {
        ASRLoger.writeLine(
            Log.INFO,
            TAG,
            "checkAllKeysAvailableInSaflokSdk inside "
        )
        // The check uses <=, so synchronizeWithBackend runs up to maxSyncRetryCount + 1 times.
        // With a max of 3, counts 0, 1, 2 and 3 each trigger a sync, which makes four syncs. While
        // modifyReservationsApiCallBack is set, this branch syncs even if every key is already
        // present.
        if (modifyReservationsApiCallBack && saflokRetryCount <= maxSyncRetryCount) {
            saflokRetryCount += 1
            // This copy is not cleared in the else branch, so the sync log written during
            // sendSafflokKeyNotification still shows the last retry count.
            saflockRetryCountForLog = saflokRetryCount
            mManager.synchronizeWithBackend()
            ASRLoger.writeLine(
                Log.INFO,
                TAG,
                "checkAllKeysAvailableInSaflokSdk 1 "
            )
        } else if (!isAllCachedKeysExistInSdk() && saflokRetryCount <= maxSyncRetryCount) {
            saflokRetryCount += 1
            saflockRetryCountForLog = saflokRetryCount
            mManager.synchronizeWithBackend()
            ASRLoger.writeLine(
                Log.INFO,
                TAG,
                "checkAllKeysAvailableInSaflokSdk 2 "
            )
        } else {
            // This branch runs when retries are used up, or when no modify callback is pending and
            // every stored key is already in the SDK. The flags are cleared so the next sync cycle
            // starts again from zero.
            isSafflokSyncRunning = false
            saflokRetryCount = 0
            saflokMobileKeyStatus = false
            modifyReservationsApiCallBack = false
            sendSafflokKeyNotification()
            ASRLoger.writeLine(
                Log.INFO,
                TAG,
                "checkAllKeysAvailableInSaflokSdk 3 "
            )
            saflokKeyViewModel.logSaflockEvents("BackendSynchronizeDoneEvent")
            val descriptionTxt = "Unable to get keys in sdk  "
            updateSaflokMobileKeyUi(
                descriptionTxt,
                Configurations.MobileKeyScenarioType.KeyNotExistInSdk
            )
        }
    }

    /**
     * This function send notification for safflock key to user.
     */
    private fun sendSafflokKeyNotification() {
        // This rebuilds the key list, so the sync log event is written again.
        val safflokKeysStatus = AsrSaflokKeyStatus(requireActivity()).getKeysNotificationMessage(
            getSaflokKeysList()
        )
        // The notification is sent only when a status message exists and a key is already in the
        // SDK.
        if (safflokKeysStatus != null && isKeyExistSafflokInSdk()) {
            AsrAndroidNotificationHelper.newInstance(requireContext()).scheduleSafflokNotification(
                selectedReservation, Configurations.NotificationType.SafflokKeyExistSdkSuccess,
                safflokKeysStatus
            )
            saflokKeyViewModel.logSaflockEvents("SafflokKeyExistSdkSuccess Notification")
        }
    }

    /**
     * This function check, isAllCachedKeysExistInSdk.
     */
    private fun isAllCachedKeysExistInSdk(): Boolean {
        val cachedKeys = getSaflokKeysList()
        val database = saflokKeyViewModel.getAllMobileKeyStatuses()
        // With no stored statuses, every key counts as present. With statuses stored but no
        // deployed SDK keys, the result is false.
        if (database.isEmpty()) {
            return true
        } else if (cachedKeys.isEmpty()) {
            return false
        } else {
            database.forEach { dbElement ->
                var found = false
                cachedKeys.forEach { cacheElement ->
                    if (cacheElement == dbElement.pmsResId) {
                        found = true
                        // This skips only the rest of this lambda call. The inner loop keeps
                        // running, but found stays true.
                        return@forEach
                    }
                }
                if (!found) {
                    // This is a non-local return from the inline forEach, so it leaves the whole
                    // function.
                    return false
                }
            }
            return true
        }
    }

    /**
     * This function gets, getSaflokKeysList.
     */
    private fun getSaflokKeysList(): List<String> {
        val safflokKeyList = ArrayList<String>()
        val allNeonFiles = mManager.getAllNeonFiles()
        val reservationsListByCheckInDate = ArrayList<Reservations>()
        val logList = ArrayList<String>()
        reservationsList.forEach { reservation ->
            var property: PropertyDetails? = null
            listDatabase.forEach { propertyDetails ->
                // Only the first matching property is used
                if (property == null && propertyDetails.SynxisCode == reservation.PropertyCode) {
                    property = propertyDetails
                    return@forEach
                }
            }
            val services = ArrayList<PropertyServices>()
            var safflokMobileKeysEnabled = false
            property?.let {
                services.addAll(it.getServices(reservation, false))
                services.forEach { item ->
                    if (item.ServiceName == "IsMobileKeyEnabled" && item.isEnabled) {
                        safflokMobileKeysEnabled = true
                        return@forEach
                    }
                }
            }
            // Only reservations kept here are matched against files for the sync log.
            // atleastOnSaflokEnabledProperty is set here but never cleared in this method.
            if (safflokMobileKeysEnabled && selectedReservation.MobileKeyVendor == Configurations.MobileKeyVenderType.Saflok.toString()) {
                atleastOnSaflokEnabledProperty = true
                reservationsListByCheckInDate.add(reservation)
            }
        }
        // The sync log event is written only when the SDK returns at least one file.
        if ((allNeonFiles?.size ?: 0) > 0) {
            allNeonFiles?.forEach { file ->
                println("File state == ${file.fileState}")
                if (file.fileState == NeonFileState.DEPLOYED) {
                    file.metaData.keys.forEach { key ->
                        if (key == "ReservationNumber") {
                            var reservationData: Reservations? = null
                            // Every deployed file carrying ReservationNumber adds its value,
                            // whether or not it matches a reservation. A null value is added as
                            // "".
                            safflokKeyList.add(file.metaData[key]?.toString() ?: "")
                            reservationsListByCheckInDate.forEach { reservationData1 ->
                                // Only the first matching reservation is used
                                if (reservationData == null && reservationData1.PmsResId == file.metaData[key]?.stringValue) {
                                    reservationData = reservationData1
                                    return@forEach
                                }
                            }
                            if (reservationData != null) {
                                var found = false
                                // This keeps the log to one line per room number for each call.
                                logList.forEach { log ->
                                    if (log.contains("Room Number - ${reservationData?.RoomNumber}")) {
                                        found = true
                                        return@forEach
                                    }
                                }
                                if (!found) {
                                    val currentTime = Date().getTime()
                                    logList.add(
                                        "DateTime: " + currentTime +
                                                " Retry Count - ${saflockRetryCountForLog}, Room Number - ${reservationData?.RoomNumber}, KeyStringValue - ${
                                                    file.metaData[key]?.stringValue
                                                }"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            saflokKeyViewModel.logSaflockEvents("Saflock Sync Data $logList")
        }
        return safflokKeyList
    }

    /**
     * This function check, isBluetoothOn.
     */
    private fun isBluetoothOn(): Boolean {
        // This needs an attached activity, because a null result cannot be cast to the non-null
        // BluetoothManager.
        val bManager = activity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val mBluetoothAdapter = bManager.adapter
        // A device with no Bluetooth adapter reports off.
        return mBluetoothAdapter?.isEnabled ?: false
    }

    /**
     * This function gets the stored mobile key statuses from the activity preferences.
     */
    private fun getSafflokDeviceMobileKey(activity: Activity): String {
        val sharedPref: SharedPreferences? = activity.getPreferences(Context.MODE_PRIVATE)
        // A missing entry gives "", which the caller turns into an empty list.
        return sharedPref?.getString("deviceMobilekey", "") ?: ""
    }

    /**
     * This function gets, getAllMobileKeyStatuses.
     */
    private fun getAllMobileKeyStatuses(): List<MobileKeyStatus> {
        val keyStatusString = activity?.let { getSafflokDeviceMobileKey(it) }
        if (keyStatusString.isNullOrEmpty()) {
            return ArrayList()
        }
        // The stored value must be a JSON array of MobileKeyStatus. Malformed JSON makes Gson
        // throw.
        return Gson().fromJson<List<MobileKeyStatus>>(
            keyStatusString,
            object : TypeToken<List<MobileKeyStatus>>() {}.type
        )
    }

    /**
     * This function set, active reservation notification.
     */
    private fun setActiveReservationNotifications() {
        // Nothing is scheduled while the fragment is detached.
        activity?.let { activity ->
            reservationsList.forEach { reservation ->
                var property: PropertyDetails? = null
                listDatabase.forEach { propertyDetails ->
                    // Only the first matching property is used
                    if (property == null && propertyDetails.SynxisCode == reservation.PropertyCode) {
                        property = propertyDetails
                        return@forEach
                    }
                }
                val timeZone =
                    if (property?.Timezone.isNullOrEmpty()) "+08:00" else property?.Timezone
                val reservationNotificationData = ReservationNotificationData(
                    reservationId = reservation.PmsResId,
                    datePropertyZone = reservation.CheckoutDate,
                    checkOutDateTime = reservation.CheckoutDate,
                    checkOutDateTimeDescription = getString(
                        R.string.Notification_Heading_2_Check_Out
                    ),
                    checkOutDescription = getString(R.string.Notification_Description_2_Check_Out),
                    notificationTitle = getString(R.string.Notification_Heading_Check_out),
                    notificationBody = getString(R.string.Notification_Description_Check_Out),
                    reservationType = Configurations.ReservationType.Current,
                    timeZone = Utility.formatTimeZone(timeZone ?: "")
                )
                LocalNotificationUtils().scheduleNotificationForReservation(
                    reservationNotificationData,
                    requireContext()
                )
            }
        }
    }

    override fun updateBlueDot() {
        propertyInfoIndicatorAdapter.updateBlueDot(false, R.string.Mlg_title)
    }

    private fun observeUnReadMessageCount() {
        reservationViewModel.getUnReadMessageCount().observe(requireActivity(), Observer {
            // Only true turns the dot on. Clearing it is left to updateBlueDot.
            if (it == true) {
                propertyInfoIndicatorAdapter.updateBlueDot(it, R.string.Mlg_title)
            }
        })
    }

    companion object {
        /**
         * This lives in the companion object, so every instance of the fragment shares the same
         * property list.
         */
        private var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

}
