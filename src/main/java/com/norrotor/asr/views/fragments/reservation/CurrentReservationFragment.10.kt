/*
 * Defines the current-reservation fragment, which extends SafflockKeyBaseFragment and implements
 * several key, reader and permission callback interfaces; it holds a view model, a reservation and
 * two registration flags per instance, plus companion state shared by all instances.
 */
package com.norrotor.asr.views.fragments.reservation

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(),
        IUpdateMsgBlueDotUi,
        MobileKeysCallback,
        ReaderConnectionListener,
        AsrMobileKeysCallBackInterface,
        PermissionUtils.PermissionCallback {


    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var saflokKeyViewModel: SaflokKeyViewModel
    /**
     * Public, unlike the private flag below, so other code can read or set it.
     */
    var isSafflokRegistrationStarted = false
    private var isSafflokRegistrationRunning = false


    /**
     * Must be assigned before any read, or access throws.
     */
    lateinit var selectedReservation: Reservations

    companion object {

        @JvmStatic
        fun newInstance() = CurrentReservationFragment()

        /**
         * Companion fields exist once, so every fragment instance shares this controller and the
         * list below.
         */
        var controller: ReaderConnectionController? = null
        var listDatabase = arrayListOf<PropertyDetails>()
    }

}
