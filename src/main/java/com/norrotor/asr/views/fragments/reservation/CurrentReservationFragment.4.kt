/*
 * Declares a reservation screen fragment whose companion object holds a reader controller and a
 * property list shared by every instance, alongside a no-argument factory.
 */
package com.norrotor.asr.views.fragments.reservation

import android.os.Bundle
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.MsgLyfGuardListFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedRootFragment
import com.norrotor.asr.views.fragments.homefeed.fragment.SocialWallFragment
import com.norrotor.asr.views.fragments.reportdefefect.ReportDefectRootFragment
import com.norrotor.asr.views.fragments.reservation.events.EventsListFragment
import com.norrotor.asr.views.fragments.reservation.requestService.RequestServiceRootFragment
import com.norrotor.asr.views.fragments.viewbill.ViewBillFragment
import unnamed.PermissionUtils

/**
 * Because it implements these callback interfaces, one fragment instance can be handed wherever
 * message-dot updates, mobile-keys callbacks, reader connection events or permission results are
 * expected.
 */
class CurrentReservationFragment : SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener
    , AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback
{

    // Reading either lateinit field before assignment throws UninitializedPropertyAccessException,
    // so assignment must come first.
    private lateinit var reservationViewModel: CurrentReservationViewModel
    private lateinit var selectedReservation: Reservations

    companion object{
        /**
         * Companion properties live beyond any single fragment instance, so this controller is
         * shared by all instances and stays null until something assigns it.
         */
        var controller: ReaderConnectionController? = null

        /**
         * One mutable ArrayList shared by every instance, so a change made through one fragment is
         * seen by all.
         */
        var listDatabase : ArrayList<PropertyDetails> = ArrayList()

        /**
         * Lets Java callers write CurrentReservationFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): CurrentReservationFragment
        {
            // Each call builds a fresh fragment with no arguments bundle attached.
            return CurrentReservationFragment()
        }
    }
}
