/*
 * Declares the screen for a guest's current reservation. It plugs mobile-key, reader-connection,
 * permission and message-indicator callbacks into one fragment built on the key base fragment.
 * Each instance holds its own view binding and reservation list. Reader-controller and property
 * state sit in the companion, so all instances share them.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.Guests
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.AsrAndroidNotificationHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.AssabloyStates
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {
    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCurrentReservationBinding

    /**
     * The reference is fixed and the list starts empty, so entries are added or cleared in place
     * rather than by replacing the list.
     */
    val reservationsList = ArrayList<Reservations>()

    /**
     * Companion fields outlive any one fragment, so their values persist when the fragment is
     * destroyed and recreated.
     */
    companion object {
        // Starts as null, so every reader must handle the case where no controller is present.
        var controller: ReaderConnectionController? = null
        // Starts empty and, being a var, can be swapped for a whole new list.
        var listDatabase: ArrayList<PropertyDetails> = ArrayList()

        // Builds the fragment without an arguments bundle; @JvmStatic lets Java call it without
        // naming Companion.
        @JvmStatic
        fun newInstance(): CurrentReservationFragment =
            CurrentReservationFragment()
    }


}
