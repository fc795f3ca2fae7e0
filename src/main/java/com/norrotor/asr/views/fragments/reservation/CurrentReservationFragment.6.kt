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
    lateinit var reservationViewModel: CurrentReservationViewModel
    val reservationsList = ArrayList<Reservations>()
    lateinit var activeReservationList: ArrayList<Reservations>
    lateinit var selectedReservation: Reservations
    var goGreenClick = false
    lateinit var binding: FragmentCurrentReservationBinding
    private var listSavedGoGreenStatuses = ArrayList<SavedDatabaseGoGreenResponse>()
    private var goGreenOutput: GetGoGreenOutput? = null
    private var list = ArrayList<PropertyServices>()

    private lateinit var propertyInfoIndicatorAdapter: PropertyInfoIndicatorAdapter

    companion object {
        var controller: ReaderConnectionController? = null
        var listDatabase = ArrayList<PropertyDetails>()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            return CurrentReservationFragment()
        }
    }

    // Dispatches a loaded response to the matching UI / storage update
    private fun parseResponse(result: Any?) {
        // The list is read as property info responses, and each response contributes its property
        // details to the cache.
        if (result is List<*>) {
            list.clear()

            for (response in result as ArrayList<PropertyInfoResponse>) {
                // listDatabase lives in the companion object, so every instance shares it and it
                // outlives this fragment. Entries are appended here, never replaced; the clear
                // above empties only list.
                listDatabase.add(response.propertyDetails)
            }
            //Persist in DB
            reservationViewModel.insertData(requireActivity(), listDatabase)

            // Property parameters and notifications need a selected reservation; until one exists,
            // the details are only cached and persisted.
            if (this::selectedReservation.isInitialized) {
                setPropertyParameters(listDatabase, selectedReservation)
                setActiveReservationNotifications()
            }
        } else if (result is GetGoGreenOutput && this::selectedReservation.isInitialized) {
            val currentDate = LocalDate.now()
            val checkinDate = selectedReservation.checkinDate
            val formatter = DateTimeFormatter.ofPattern(AsrConfig.DEFAULT_DATE_INPUT_FORMAT)
            val checkin = LocalDate.parse(checkinDate, formatter)
            // Period.days is only the day component. A check-in on the 5th with today being the
            // 5th of the next month gives P1M, so days is 0.
            val period = Period.between(checkin, currentDate)
            goGreenOutput = result

            // A saved "no" choice hides Go Green, and a saved "yes" shows it read-only. With no
            // saved entry it stays editable.
            if (listSavedGoGreenStatuses.any { selectedReservation.confirmationNumber == it.confirmationNumber }) {
                val resp =
                    listSavedGoGreenStatuses.first { selectedReservation.confirmationNumber == it.confirmationNumber }
                if (resp.status == false) {
                    goGreenOutput = null
                } else {
                    goGreenOutput?.readOnly = true
                }
            }
            // Go Green is kept only when points exist and the day component is below 1, which
            // includes a check-in later than today.
            if (result.goGreenPoints.isNotEmpty() && period.days < 1) {

            } else {
                goGreenOutput = null
            }
            showGoGreenOutput()
        } else if (result is GetUnreadMessagesResponse) {
            propertyInfoIndicatorAdapter.notifyDataSetChanged()
        } else if (result is SaveGoGreenResponse) {
            binding.innergogreenlayout.visibility = View.VISIBLE
            binding.progreassbarbackground.visibility = View.GONE
            if (result.status == "Success") {
                binding.surethankslayout.visibility = View.GONE
                binding.gogreenmessage.text = StringBuilder().append(getString(R.string.Go_green_thank_you))
                    .append(
                        String.format(
                            getString(R.string.Go_green_skipping_housekeeping),
                            goGreenOutput?.totalNightsSkipped,
                            goGreenOutput?.goGreenPoints
                        )
                    ).toString()

                // Unless the user tapped Go Green, a successful save hides the whole section.
                if (!goGreenClick)
                    binding.gogreenlayout.visibility = View.GONE
            }
        } else if (result is MemberReservationResponse) {

            // Every reservation is stored locally before any filtering.
            reservationViewModel.insertReservationIntoLocalDB(result.reservations)

            // With no arrived stay, the parent is told to refresh and the swipe indicator is left
            // unchanged on this path.
            if (!result.reservations.any { it.reservationStatus == "Arrived" }) {
                setFragmentResult(
                    "CheckoutRefresh",
                    Bundle()
                )
                return
            }

            binding.swipeRefreshLayout.isRefreshing = false
            // Nothing below runs until an active list has been set elsewhere.
            if (!this::activeReservationList.isInitialized) {
                return
            }
            activeReservationList.forEach { it.apartmentTypeParsed = "" }
            // Active means arrived and not a "Booker" member, compared ignoring case. The list is
            // rebuilt only when it differs from this filtered result.
            if (activeReservationList !=
                result.reservations.filter {
                    it.reservationStatus == "Arrived" && !it.memberType.equals(
                        "Booker",
                        true
                    )
                }
            ) {
                reservationsList.clear()
                reservationsList.addAll(result.reservations.filter {
                    it.reservationStatus == "Arrived" && !it.memberType.equals(
                        "Booker",
                        true
                    )
                })
                // Both properties now point to the same list object, so later changes to one show
                // in the other.
                activeReservationList = reservationsList

                // The first active reservation becomes selected. An empty result keeps any earlier
                // selection.
                if (reservationsList.isNotEmpty()) {
                    selectedReservation = reservationsList[0]
                    dataBaseCall()
                }
            }
            // This runs on every reservations response while a selection exists, even when the
            // list did not change.
            if (this::selectedReservation.isInitialized) {
                // Set up the lock SDKs once a reservation is selected
                callSaflokSdkInitialization()
                callAssaAbloySdkInitialization()
                updateUiWithLockConfiguration()
            }
        } else if (result is ReservationCheckoutResponse) {
            val mobileKeyStatuses = getAllMobileKeyStatuses()
            // The cache must already hold a property whose synxisCode matches the reservation;
            // first throws otherwise.
            val property = listDatabase.first { selectedReservation.propertyCode == it.synxisCode }
            if (result.charges == null && result.status != "Success") {
                DialogPositiveNegative(requireActivity()).setTitle(getString(R.string.Checkout_no_redot_title))
                    .setMessage(getString(R.string.Checkout_api_error_message))
                    .setPositiveButtonText(getString(R.string.Go_green_ok))
                    .setNegativeButtonVisibility(View.GONE).show()
            } else if (result.status == "paymentDue" && result.charges != null) {
                // Only the first charged reservation is checked. A null voucherRedeemable leads to
                // the payment screen.
                if (!property.isRedDotPaymentEnabled.getBooleanValue()
                    && !(result.charges.reservations[0] as GetReservationChargesResponse.Reservation).isPointsRedeemable
                    && (result.charges.reservations[0] as GetReservationChargesResponse.Reservation).voucherRedeemable == false
                ) {
                    showFrontDeskAlert()
                    removeMobileKeys(mobileKeyStatuses)
                } else {
                    navigateToPaymentScreen()
                }
            } else {
                // cancelAllWork runs once per listed task, so with an empty task list no work is
                // cancelled.
                for (i in 0 until LocalNotificationUtils.getWorkManagerTasksList().size) {
                    WorkManager.getInstance(ASRApplication.applicationContext()).cancelAllWork()
                }
                // The stay is persisted as past before the alert is shown and the keys are
                // removed.
                selectedReservation.reservationStatus = "Past_reservation"
                reservationViewModel.insertReservationIntoLocalDB(listOf(selectedReservation))
                showCheckoutSuccessAlert(!property.isRedDotPaymentEnabled.getBooleanValue(), property)
                removeMobileKeys(mobileKeyStatuses)
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
}
