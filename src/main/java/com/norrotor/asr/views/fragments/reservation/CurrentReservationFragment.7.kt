/*
 * Declares a reservation fragment that implements the mobile-keys SDK callback, the BLE reader
 * connection listener, a permission callback and a message blue-dot update interface. It holds a
 * selected reservation, a room number and a reservation list per instance. The companion's reader
 * controller and property list are shared by every instance, so a change made through one instance
 * is seen by all. The touch listener below passes every event through unchanged.
 */
package com.norrotor.asr.views.fragments.reservation

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.ViewAddressActivity
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.reservation.ApartmentDetails
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi,
    MobileKeysCallback,
    ReaderConnectionListener,
    AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    companion object {
        /**
         * Creates a new instance of this fragment
         */
        @JvmStatic
        fun newInstance() = CurrentReservationFragment()

        /**
         * Shared by all instances and null until assigned, so callers must check it before use.
         */
        var controller: ReaderConnectionController? = null

        /**
         * One list for the whole process, so it outlives any single fragment instance.
         */
        var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

    lateinit var binding: FragmentCurrentReservationBinding
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var selectedReservation: Reservations
    private var roomNumber: String = ""

    val reservationsList = ArrayList<Reservations>()
    private val scrollListener = object : RecyclerView.OnItemTouchListener {
        // Returning false never claims the gesture, so normal scrolling and child clicks keep
        // working.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }
}
