/*
 * Declares a reservation fragment that, through its interfaces, receives mobile keys callbacks,
 * BLE reader connection events, chat blue-dot UI updates and permission results, and holds a view
 * binding, a selected reservation and a key view model.
 */
package com.norrotor.asr.views.fragments.reservation

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter.AssAbloyOpeningResponse
import com.norrotor.asr.business.mobilekeys.assaabloy.lockinterpreter.ByteArrayHelper
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {

    /**
     * Being lateinit, it must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCurrentReservationBinding
    /**
     * Private, so only this class can set it, and the same lateinit rule applies.
     */
    private lateinit var selectedReservation: Reservations
    /**
     * Public and lateinit, so code outside the fragment may assign it too.
     */
    lateinit var assabloyKeyViewModel : AssaAbloyKeyViewModel

}
