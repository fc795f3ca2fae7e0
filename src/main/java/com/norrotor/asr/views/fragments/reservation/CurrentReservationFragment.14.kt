/*
 * Declares a fragment for the current reservation that extends SafflockKeyBaseFragment and
 * implements the mobile keys, reader connection, message blue dot and permission callback
 * interfaces. Here it holds only state: a view binding, a countdown timer with a running flag, the
 * selected reservation and a key view model.
 */
package com.norrotor.asr.views.fragments.reservation

import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations.MobileKeyScenarioType
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment :
    SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener,
    AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {
    // ViewBinding
    lateinit var binding: FragmentCurrentReservationBinding
    /**
     * Starts false and is a separate field from _timer, so a non-null _timer alone does not show
     * whether it is counting.
     */
    private var isTimerRunning = false
    /**
     * Nullable and null at first, so any use needs a null check before calling start or cancel.
     */
    private var _timer: CountDownTimer? = null
    /**
     * Reading this lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedReservation: Reservations
    /**
     * This is also lateinit with no initializer, so it must be assigned before any access.
     */
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel

}
