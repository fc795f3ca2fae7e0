/*
 * Holds the state of a reservation fragment that also acts as listener for mobile key, reader
 * connection, message blue dot and permission callbacks, so all of those callbacks share these
 * fields. The two view models and the selected reservation are lateinit and must be assigned
 * before their first read, or Kotlin throws UninitializedPropertyAccessException. The property
 * detail list in the companion object is shared by every instance of the fragment.
 */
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
    /**
     * The reference is final, so the reservations change only by adding, removing or clearing
     * items in place, never by assigning a new list.
     */
    val reservationsList: ArrayList<Reservations> = ArrayList()
    private var list: ArrayList<PropertyServices> = ArrayList()
    private var roomNumber: String = ""
    lateinit var selectedReservation: Reservations
    private var modifyReservationsApiCallBack: Boolean = false
    private var saflokMobileKeyStatus: Boolean = false
    /**
     * Kept separate from saflokRetryCount; both counters start at zero for each new fragment
     * instance.
     */
    private var saflockRetryCountForLog: Int = 0
    private var isSafflokSyncRunning: Boolean = false
    private var saflokRetryCount: Int = 0
    private var atleastOnSaflokEnabledProperty: Boolean = false
    private val maxSyncRetryCount: Int = 10
    /**
     * Resolves to the simple class name, CurrentReservationFragment, for use as a log tag.
     */
    private var TAG: String = CurrentReservationFragment::class.java.simpleName
    private lateinit var propertyInfoIndicatorAdapter: PropertyInfoIndicatorAdapter

    companion object {
        /**
         * Because it sits in the companion, there is one list per process, and it stays across
         * fragment recreation while being private to this class.
         */
        private var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

}
