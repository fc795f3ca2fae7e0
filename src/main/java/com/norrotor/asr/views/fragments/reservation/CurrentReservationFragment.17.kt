/*
 * Makes this reservation fragment the single receiver for AssaAbloy mobile-key callbacks,
 * reader-connection events, permission results and message-dot updates. Each instance holds both
 * vendor key view models, the view binding and the chosen reservation. The companion object keeps
 * a reader controller and a property list that every instance shares.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileDefaultMode
import com.legic.mobile.sdk.api.types.RfInterface
import com.norrotor.asr.Configurations.MobileKeyScenarioType
import com.norrotor.asr.Configurations.MobileKeyVenderType
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.AssaAbloyKeySettingsFragment
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.SaffLockKeySettingsFragment
import java.util.Calendar
import unnamed.PermissionUtils

// Lock-opening flow: UI updates after a lock is configured or opened, starting the Saflok or
// AssaAbloy lock, and activating the matching SDK file.
class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    /**
     * Companion fields are static, so they outlive any one fragment and every instance sees the
     * same values.
     */
    companion object {
        /**
         * Stays null until a controller is stored, so callers must handle null.
         */
        var controller: ReaderConnectionController? = null
        var listDatabase: ArrayList<PropertyDetails> = ArrayList()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            return CurrentReservationFragment()
        }
    }

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel
    lateinit var selectedReservation: Reservations
    /**
     * The val fixes only the reference; entries can still be added or cleared.
     */
    val reservationsList: ArrayList<Reservations> = ArrayList()

    lateinit var saflokKeyViewModel: SaflokKeyViewModel
    lateinit var binding: FragmentCurrentReservationBinding
    private var list: ArrayList<PropertyServices> = ArrayList()
}
