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
 * Reservation screen for a current stay. It routes each action, identified by its string resource
 * id, to the matching screen or dialog.
 */
class CurrentReservationFragment : SafflockKeyBaseFragment(),
    IUpdateMsgBlueDotUi, MobileKeysCallback, ReaderConnectionListener
    , AsrMobileKeysCallBackInterface, PermissionUtils.PermissionCallback
{

    private lateinit var reservationViewModel: CurrentReservationViewModel
    // Must be set before any click is handled. Reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var selectedReservation: Reservations

    companion object{
        /**
         * Companion members are shared by every instance of this fragment, not held per fragment.
         */
        var controller: ReaderConnectionController? = null

        /**
         * Shared property list. Each branch finds the current property by matching synxisCode to
         * the reservation's propertyCode. If the list is empty or nothing matches, the property
         * detail is null.
         */
        var listDatabase : ArrayList<PropertyDetails> = ArrayList()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment
        {
            return CurrentReservationFragment()
        }
    }


    // Dispatches on a string resource id. Any other value, including null, does nothing. Every
    // branch except feedback reads selectedReservation, so it must already be set.
    private fun handelClicks(it: Any?) {
        when (it) {
            R.string.explore_activity -> {
                // If no property matches, propertyDetail is null and both country and city are
                // passed as the text "null".
                val propertyDetail = listDatabase.firstOrNull {
                    it.synxisCode == selectedReservation.propertyCode
                }
                (requireActivity() as MainActivity).exploreActivities(
                    propertyDetail?.country.toString(),
                    propertyDetail?.city.toString()
                )
            }
            R.string.Checkout_check_out -> {
                // The dialog's positive button is the "no" answer and does nothing; checkout runs
                // only from the negative ("yes") callback.
                DialogPositiveNegative(requireActivity())
                    .setTitle(getString(R.string.Checkout_popup_title))
                    .setMessage(getString(R.string.Checkout_popup_message))
                    .setPositiveButtonText(getString(R.string.Checkout_popup_no))
                    .setNegativeButtonText(getString(R.string.Checkout_popup_yes))
                    .addPositiveCallback {}
                    .addNegativeCallback {
                        // The progress indicator is shown before checkout starts. It is skipped if
                        // the fragment is no longer attached to an activity.
                        activity?.let { AsrProgressIndicator.showProgressIndicator(it,false) }
                        val propertyDetail= listDatabase.firstOrNull{
                            it.synxisCode == selectedReservation.propertyCode
                        }
                        reservationViewModel.callCheckout(selectedReservation,currency = propertyDetail?.currency)
                        GuestAnalyticsHelper.trackCTAReservations("Check out", 11,selectedReservation,propertyDetail)
                    }
                    .show()
            }

            R.string.Mlg_title -> {

                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                //This is for property details selection
                SharedSelectedReservation.setPropertyDetails(propertyDetail)
                (requireActivity() as MainActivity).addFragment(MsgLyfGuardListFragment("",this))
            }

            R.string.Notification_all_social_wall -> {
                // A null token response, profile or user name counts as empty and opens
                // SocialWallFragment. Only a non-empty user name opens the home feed.
                if(reservationViewModel.lyfLoginTokenResponse?.content?.profileDto?.userName.isNullOrEmpty())
                {
                    (requireActivity() as MainActivity).addFragment(SocialWallFragment())
                }
                else
                {
                    (requireActivity() as MainActivity).addFragment(
                        HomeFeedRootFragment.newInstance()
                    )
                }
            }
            R.string.Events_title -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                (requireActivity() as MainActivity).addFragment(EventsListFragment.newInstance(selectedReservation,propertyDetail))
            }
            // The health form is opened with a one-item list holding only the current reservation.
            R.string.Checkout_HealthForm -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                (requireActivity() as MainActivity).addFragment(
                    HealthDeclarationBaseFragment.newInstance(
                    false, arrayListOf(selectedReservation),propertyDetail
                ))
            }
            R.string.Request_service_title -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                (requireActivity() as MainActivity).addFragment(
                    RequestServiceRootFragment.newInstance(
                        selectedReservation,propertyDetail
                ))

            }
            R.string.Report_defect_status_report_defect -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }

                (requireActivity() as MainActivity).addFragment(
                    ReportDefectRootFragment.newInstance(
                        selectedReservation,propertyDetail
                    ))
            }

            R.string.Current_reservation_with_mobile_key_emergency_help -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations("View Bill", 11,selectedReservation,propertyDetail)
                // The emergency dialog opens only when a property matches and it has an
                // emergencyHelp number. Otherwise the tap shows nothing, though the tracking call
                // above has already run.
                listDatabase.firstOrNull {
                    it.synxisCode == selectedReservation.propertyCode
                }?.emergencyHelp?.let { phoneNumber ->
                    showEmergencyDialog(phoneNumber, getString(R.string.Current_reservation_emergency_help_alert_text))
                }
            }
            R.string.Checkout_feedback -> {
                moveToFeedbackRwdPage()
            }

            R.string.Current_reservation_with_mobile_key_view_bill -> {
                val propertyDetail = listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                GuestAnalyticsHelper.trackCTAReservations(
                    "View Bill", 11,
                    selectedReservation,
                    propertyDetail
                )
                (requireActivity() as MainActivity).apply {
                    addFragment(ViewBillFragment.newInstance(selectedReservation))
                }
            }

            R.string.Upcoming_reservation_details_edit_guest_details -> {
                val propertyDetail= listDatabase.firstOrNull{
                    it.synxisCode == selectedReservation.propertyCode
                }
                // The argument keys "reservation" and "propertyDetail" must stay in step with
                // whatever reads them. propertyDetail may be stored as null.
                EditGuestsFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("reservation", selectedReservation)
                        putSerializable("propertyDetail", propertyDetail)
                    }
                    (this@CurrentReservationFragment.activity as MainActivity).addFragment(this)
                }
            }
        }
    }
}
