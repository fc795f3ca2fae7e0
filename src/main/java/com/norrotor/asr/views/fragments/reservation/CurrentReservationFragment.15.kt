/*
 * Declares the current-reservation screen as a fragment that also implements the message blue-dot,
 * mobile keys, reader connection, ASR mobile keys and permission callback interfaces, so this one
 * object receives all of those events. Its state is the view binding, the selected reservation,
 * the key view model, a registration-running flag and a reader connection controller held in the
 * companion object.
 */
package com.norrotor.asr.views.fragments.reservation

import android.graphics.Color
import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.UnlockNotification
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment() ,
    IUpdateMsgBlueDotUi, MobileKeysCallback,
    ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    /**
     * Being lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCurrentReservationBinding
    /**
     * Starts false for every new fragment instance.
     */
    var isAssaAbloyRegistrationRunning : Boolean = false

    /*
    Assaabloy Specific
     */
    lateinit var selectedReservation: Reservations

    companion object{
        /**
         * Held in the companion object, so every instance of this fragment shares one controller,
         * and it outlives any single instance; it starts as null.
         */
        private var controller: ReaderConnectionController? = null
    }
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel

}
