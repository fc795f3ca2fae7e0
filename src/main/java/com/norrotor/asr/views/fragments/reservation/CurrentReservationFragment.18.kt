/*
 * Keeps the current-reservation screen's state (binding, view model, selected reservation,
 * services list, Bluetooth popup flag) and receives mobile-key, reader-connection, blue-dot and
 * permission callbacks through its interfaces. Its companion holds a reader controller and a
 * property-details list shared by all instances.
 */
package com.norrotor.asr.views.fragments.reservation

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedRootFragment
import unnamed.PermissionUtils

class CurrentReservationFragment() : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
  MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
  PermissionUtils.PermissionCallback {
  /**
   * Lateinit: reading it before assignment throws UninitializedPropertyAccessException, and so do
   * the view model and selected reservation below.
   */
  lateinit var binding: FragmentCurrentReservationBinding

  private var isBluetoothCustomPopUpShowing = false

  lateinit var reservationViewModel: CurrentReservationViewModel

  lateinit var selectedReservation: Reservations

  /**
   * Starts empty for each new instance.
   */
  private var list = ArrayList<PropertyServices>()

  private val REQUEST_ENABLE_BT = 0

  /**
   * Companion members are shared by every instance, so a change made through one fragment is seen
   * by all.
   */
  companion object {
    /**
     * JvmStatic lets Java call newInstance statically; it builds a fragment with no arguments set.
     */
    @JvmStatic
    fun newInstance() = CurrentReservationFragment()


    //Mobile key assa abloy

    var controller: ReaderConnectionController? = null

    /**
     * Lateinit and shared, so any read before the first assignment throws.
     */
    lateinit var listDatabase: ArrayList<PropertyDetails>

  }

}
