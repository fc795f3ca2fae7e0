/*
 * Declares the state of a reservation fragment that takes Mobile Keys SDK callbacks, reader
 * connection events and permission results through the interfaces it implements.
 */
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

    /**
     * Being lateinit, any read before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel

    /**
     * Nullable and null at start, so every use needs a null check.
     */
    private var readerConnectionCallback: ReaderConnectionCallback? = null

    /**
     * Starts empty and, being a var, can be swapped for a new list.
     */
    private var list: ArrayList<PropertyServices> = ArrayList()

    /**
     * Reading it before assignment throws, like the view model above.
     */
    private lateinit var selectedReservation: Reservations

    /**
     * A val, so the list object stays the same and only its contents change.
     */
    private val reservationsList = ArrayList<Reservations>()

    /**
     * Starts false when the fragment is created.
     */
    private var isAssaAbloyRegistrationRunning = false

}
