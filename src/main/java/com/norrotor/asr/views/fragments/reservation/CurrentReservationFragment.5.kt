/*
 * Declares a reservation fragment that takes callbacks from the mobile keys library, BLE reader
 * connections, the message blue-dot updater and permission requests, and keeps its view model and
 * chosen reservation as late-initialized state.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.MobileKeyStatus
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

/**
 * Because it implements all these interfaces, one instance can be registered as the listener for
 * each.
 */
class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reservationViewModel: CurrentReservationViewModel


   /**
    * The same lateinit rule holds: reading it before a reservation is assigned throws.
    */
   lateinit var selectedReservation:Reservations

}
