/*
 * Defines a reservation screen fragment that keeps the reservation list, the chosen reservation,
 * go-green statuses and property services as per-instance state. It also receives mobile-key,
 * reader-connection, message-dot and permission callbacks through the interfaces it implements.
 * Its companion holds a reader controller and a property list shared by every instance. Instances
 * come from newInstance, which passes no arguments.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.work.WorkManager
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PropertyInfoIndicatorAdapter
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.GetUnreadMessagesResponse
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.ReservationCheckoutResponse
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SaveGoGreenResponse
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.localNotifications.LocalNotificationUtils
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.ArrayList

import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi, MobileKeysCallback,
    ReaderConnectionListener, AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback {
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var reservationViewModel: CurrentReservationViewModel
    /**
     * The reference is fixed but the contents can change; it starts empty.
     */
    val reservationsList = ArrayList<Reservations>()
    /**
     * Lateinit as well: check isInitialized before reading it if no reservation may be chosen yet.
     */
    lateinit var selectedReservation: Reservations
    var goGreenClick = false
    lateinit var binding: FragmentCurrentReservationBinding
    /**
     * Starts empty.
     */
    private var listSavedGoGreenStatuses = ArrayList<SavedDatabaseGoGreenResponse>()
    /**
     * Null until a result is stored, so readers must handle null.
     */
    private var goGreenOutput: GetGoGreenOutput? = null
    private var list = ArrayList<PropertyServices>()

    companion object {
        // Lives in the companion, so one value is shared by all instances and outlasts any single
        // fragment; it is null until set.
        var controller: ReaderConnectionController? = null
        var listDatabase = ArrayList<PropertyDetails>()

        // @JvmStatic lets Java call this as a static method on the class, without going through
        // Companion.
        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            return CurrentReservationFragment()
        }
    }
}
