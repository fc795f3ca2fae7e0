/*
 * Declares a reservation fragment that implements several mobile-key, reader-connection,
 * permission and message-badge callback interfaces, and holds per-instance state for reservations,
 * saved Go Green statuses, property services, a countdown timer and the view binding. A companion
 * object keeps a reader connection controller and a list of database property details that every
 * instance shares.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.CountDownTimer
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations.MobileKeyScenarioType
import com.norrotor.asr.Configurations.MobileKeyVenderType
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.observeOnce
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import kotlin.jvm.JvmStatic
import unnamed.PermissionUtils

/**
 * The lateinit properties below must be assigned before they are first read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    /**
     * These companion fields are shared by every instance and outlive any single fragment, so
     * values set by one instance are still there for the next.
     */
    companion object {

        /* Assaabloy reader connection controller */
        var controller: ReaderConnectionController? = null

        /* Property details loaded from the database */
        var listDatabase: ArrayList<PropertyDetails> = ArrayList()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            // Builds a new fragment with no arguments set on it.
            return CurrentReservationFragment()
        }
    }

    /* Safflock Implementation Variables */
    private var isTimerRunning = false
    /**
     * Unlike the companion state, these private flags belong to each instance and start false in
     * every fragment that newInstance creates.
     */
    private var isSafflokRegistrationRunning = false

    /* Assaabloy key view Model */
    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel

    /* Property Valuable */
    lateinit var reservationViewModel: CurrentReservationViewModel

    /* All Reservations */
    val reservationsList = ArrayList<Reservations>()

    /* Saved Go Green statuses */
    private var listSavedGoGreenStatuses = ArrayList<SavedDatabaseGoGreenResponse>()

    /* List of Property Services */
    private var list: ArrayList<PropertyServices> = ArrayList()

    /* MobileKeys Countdown Timer Variables */
    private var _timer: CountDownTimer? = null

    /* Current Selected Reservation */
    lateinit var selectedReservation: Reservations

    /* Binding */
    lateinit var binding: FragmentCurrentReservationBinding

}
