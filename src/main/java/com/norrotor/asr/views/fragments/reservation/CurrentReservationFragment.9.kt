/*
 * Holds the state of a reservation screen fragment: a class-level property-details list, flags for
 * a sync and a registration run, a Saflok key status, the selected reservation and a reservations
 * list. It builds on SafflockKeyBaseFragment and implements several key, reader, message and
 * permission callback interfaces itself.
 */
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
        /**
         * Living in the companion object, this list is shared by every instance of the fragment
         * and outlives any single instance.
         */
        private var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

    /**
     * Evaluates to "CurrentReservationFragment", the class's simple name.
     */
    private var TAG = CurrentReservationFragment::class.java.simpleName

    private var isSafflokSyncRunning = false
    private var isSafflokRegistrationStarted = false // whether Saflok device registration has started

    private var isSafflokRegistrationRunning = false

    /**
     * Reading this or selectedReservation before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var saflokKeyViewModel: SaflokKeyViewModel

    lateinit var selectedReservation: Reservations
    private var saflokMobileKeyStatus = false

    /**
     * The val fixes only the reference; the list's contents can still change.
     */
    val reservationsList = ArrayList<Reservations>()





}
