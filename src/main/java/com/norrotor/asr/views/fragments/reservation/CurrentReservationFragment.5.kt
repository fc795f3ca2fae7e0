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

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    lateinit var reservationViewModel: CurrentReservationViewModel


   /**
    * Must be assigned before any feedback, checkout or payment step runs, or access throws
    * UninitializedPropertyAccessException.
    */
   lateinit var selectedReservation:Reservations


    private fun showEmergencyDialog(title: String, message: String){
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(title)
        // Not cancelable, so back and outside taps don't dismiss it; only the two buttons close
        // it.
        builder.setCancelable(false)
        builder.setMessage(message)

        // add a button
        builder.setPositiveButton(
                getString(R.string.Go_green_ok)
        ) { dialog, which -> moveToSystemDialerApp(title) }
        builder.setNegativeButton(getString(R.string.Email_popup_cancel)) { dialog, which -> dialog.cancel() }

        // create and show the alert dialog
        val dialog = builder.create()
        dialog.show()
    }
    private fun moveToSystemDialerApp(
        phone: String
    ) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call itself.
        val uri = Uri.parse("tel:$phone")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        // A refused dialer launch is logged instead of crashing the screen
        try {
            requireActivity().startActivity(intent)
        } catch (exception: SecurityException) {
            ASRLoger.writeError(exception.message.toString())
        }
    }




    private fun moveToFeedbackRwdPage() {
        var feedbackUrl: String = reservationViewModel.getFeedbackUrl(selectedReservation)
        // An empty feedback URL opens nothing; the tap is silently ignored.
        if (feedbackUrl.isNotEmpty()) {
            val webIntent = Intent(activity, RWDActivity::class.java)
            webIntent.putExtra("LoadUrl", feedbackUrl)
            webIntent.putExtra("title", getString(R.string.web_view_title_ascott_star_rewards))
            // If the fragment is detached, activity is null and no page opens.
            activity?.startActivity(webIntent)
        }
    }

    private fun showCheckoutSuccessAlert(isNonRpdProperty: Boolean, propertyDetails: PropertyDetails) {
        var successRegistrationFragment: SuccessRegistrationFragment =
                SuccessRegistrationFragment()
        var successBundle = Bundle()
        successBundle.putBoolean("isNonRpdProperty", isNonRpdProperty)
        successBundle.putBoolean("fromCurrentReservation", true)
        // The single reservation goes in as a one-item list, the form the next screen reads.
        successBundle.putSerializable("selectedReservations", arrayListOf(selectedReservation))
        // Fills the "##time##" placeholder, e.g. "Collect after ##time##" with "15:00" gives
        // "Collect after 15:00"; a null check-in time leaves it blank.
        successBundle.putString("collectKeyMessage", getString(R.string.Upcoming_reservation_list_collect_your_keys)
                .replace("##time##", propertyDetails.checkInTime ?: "", false))
        successRegistrationFragment.arguments = successBundle
        (activity as MainActivity).addFragment(successRegistrationFragment)
    }



    private fun navigateToPaymentScreen() {
        var paymentSummaryFragment: ReservationSummaryFragment =
                ReservationSummaryFragment()
        var paymentBundle = Bundle()
        // Same one-item list form as the checkout bundle, under a different key.
        paymentBundle.putSerializable("reservationDetails", arrayListOf(selectedReservation))
        paymentBundle.putBoolean("isComingFromCheckout", true)
        paymentSummaryFragment.arguments = paymentBundle
        (activity as MainActivity).addFragment(paymentSummaryFragment)
    }

    private fun removeMobileKeys(mobileKeyStatuses: List<MobileKeyStatus>) {
        mobileKeyStatuses.isEmpty()
    }

    private fun showFrontDeskAlert() {
        // Information only: the negative button is hidden, so OK is the one way to close it.
        DialogPositiveNegative(requireActivity()).setTitle(getString(R.string.Checkout_no_redot_title))
                .setMessage(getString(R.string.Checkout_no_redot_message)).setPositiveButtonText(getString(R.string.Go_green_ok))
                .setNegativeButtonVisibility(View.GONE).show()
    }

}
