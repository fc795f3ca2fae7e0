/*
 * A screen fragment that shows current reservation state and receives callbacks for mobile keys,
 * reader connections, message blue-dot updates and permission results. It keeps the selected
 * reservation, the loaded reservation and service lists, go-green output, and the Saflok retry and
 * progress state on the instance.
 */
package com.norrotor.asr.views.fragments.reservation

import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.legic.mobile.sdk.api.types.NeonFileState
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PropertyInfoIndicatorAdapter
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SaveGoGreenInput
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogSelectRoom
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    private var atleastOnSaflokEnabledProperty: Boolean = false

    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedReservation: Reservations
    private val reservationsList = ArrayList<Reservations>()
    private var roomNumber: String = ""
    private lateinit var binding: FragmentCurrentReservationBinding
    private lateinit var reservationViewModel: CurrentReservationViewModel
    private lateinit var saflokKeyViewModel: SaflokKeyViewModel

    companion object {
        /**
         * Held in the companion object, so one list is shared by every instance of this fragment
         * and outlives any single instance within the process.
         */
        private var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

    private lateinit var propertyInfoIndicatorAdapter: PropertyInfoIndicatorAdapter

    private var list = ArrayList<PropertyServices>()
    /**
     * Stays null until a go-green result is stored, so readers must handle the null case.
     */
    private var goGreenOutput: GetGoGreenOutput? = null
    /**
     * A val fixed at false, so it can never change at runtime.
     */
    private val dontShowMobileKeyInList = false


    /**
     * Starts at 0 for each new fragment instance.
     */
    private var saflokRetryCount = 0
    /**
     * Kept apart from the sync flag below, so registration and sync can each be marked as running
     * on their own.
     */
    private var isSafflokRegistrationRunning: Boolean = false
    private var isSafflokSyncRunning: Boolean = false

    /**
     * Stays null until a checkout date is assigned.
     */
    private var saflokSdkCheckoutDate: String? = null

}
