/*
 * Holds the state for a fragment that shows the current reservation and acts as the callback and
 * listener for mobile keys, lock reader connections, message indicators and permission results.
 */
package com.norrotor.asr.views.fragments.reservation

import android.util.Log
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.google.gson.Gson
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.KeyStatusOutput
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {

    private var saflokMobileKeyStatus = false
    /**
     * Being lateinit, reading this or the other lateinit view models before they are assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedReservation: Reservations
    lateinit var saflokKeyViewModel: SaflokKeyViewModel
    /**
     * Null until a checkout date string is stored, so readers must handle null.
     */
    private var saflokSdkCheckoutDate: String?=null
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel
    lateinit var reservationViewModel: CurrentReservationViewModel
    /**
     * Both flags start false and stay so until the fragment sets them.
     */
    private var modifyReservationsApiCallBack = false
    private var responseFromGetKeyStatusSyncRequired=false

}
