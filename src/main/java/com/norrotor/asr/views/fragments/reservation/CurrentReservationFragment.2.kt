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

/**
 * Shows the guest's current reservations and drives the mobile-key flows, handling both Saflok and
 * ASSA ABLOY keys.
 */
class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {
    lateinit var reservationViewModel: CurrentReservationViewModel
    lateinit var binding: FragmentCurrentReservationBinding
    private lateinit var nativebookingviewmodel: NativeBookingViewModel
    lateinit var saflokKeyViewModel: SaflokKeyViewModel

    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel
    /**
     * Must be assigned before a fragment result or an ASSA ABLOY key state arrives, because both
     * handlers read it.
     */
    lateinit var selectedReservation: Reservations

    /**
     * An empty list is what makes the error observer show the pull-to-refresh hint.
     */
    val reservationsList = ArrayList<Reservations>()

    companion object {
        // Companion properties are shared by every instance of this fragment, not held per screen.
        var controller: ReaderConnectionController? = null
        var listDatabase: ArrayList<PropertyDetails> = ArrayList()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment =
            CurrentReservationFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, while the key and booking view models below are scoped to the
        // activity and shared with other fragments.
        reservationViewModel = ViewModelProvider(this).get(CurrentReservationViewModel::class.java)
        saflokKeyViewModel = ViewModelProvider(requireActivity()).get(SaflokKeyViewModel::class.java)
        nativebookingviewmodel =
            ViewModelProvider(requireActivity()).get(NativeBookingViewModel::class.java)
        // Clears any voucher chosen earlier each time this view is built, so the shared booking
        // state starts empty.
        nativebookingviewmodel.getVoucherInfoModel()?.setSelectedVoucher(null)
        reservationViewModel.getLifeLoginToken()
        setErrorObserver(reservationViewModel)
        reservationViewModel.getReservationFromLocalDB()

        val cmScope = kotlinx.coroutines.CoroutineScope(Dispatchers.Main)


        var listofresultres = listOf<Reservations>()

        reservationViewModel.getReservationVMResponse().observe(viewLifecycleOwner, Observer {
            // The progress dialog is dismissed on every emission, including a null one, which is
            // not parsed.
            AsrProgressIndicator.dialogDismiss()
            if (it != null) {
                parseResponse(it!!)
            }
        })

        reservationViewModel.getSwitch().observe(viewLifecycleOwner, Observer { it ->

            handelClicks(it)
        })
        cmScope.launch() {
            listofresultres = reservationsList.toList()
        }
        // The upcoming screen returns its guest list under this key, and it replaces the guests of
        // the selected reservation.
        setFragmentResultListener("requestKeyUpcoming") { _, bundle ->

            selectedReservation.setGuests((bundle.getSerializable("guests") as ArrayList<Guests>))
        }
        // A refresh only syncs when the network is up. Otherwise the spinner must be stopped by
        // hand, or it keeps spinning.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
                callSyncingApiForSaflok(isGetMemeberReservationCallRequired = true)
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
                DialogGenericMessage(requireContext())
                    .setTitle(getString(R.string.error_data_no_refresh))
                    .setMessage(getString(R.string.data_no_refresh_pls_try_again))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback { }
                    .show()
            }


        }
        // Every error ends the refresh. The hint appears only when no reservation has been loaded.
        reservationViewModel.getErrorLiveData.observe(viewLifecycleOwner) { error ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (reservationsList.isEmpty()) {
                binding.linearLayPullRefresh.visibility = View.VISIBLE
            } else {
                binding.linearLayPullRefresh.visibility = View.GONE
            }

        }
        observeUnReadMessageCount()

        //AssabloyKeys Observables
        // get the events of assaabloy notification
        assabloyKeyViewModel =
            ViewModelProvider(requireActivity()).get(AssaAbloyKeyViewModel::class.java)
        //assaabloy callback
        assabloyKeyViewModel.getKeyExistInSdk.observe(
            (requireActivity()),
            androidx.lifecycle.Observer { states ->
                try {
                    // Any exception in either branch, including an unset selectedReservation, is
                    // caught and ignored.
                    if (states is AssabloyStates.KeyExistInSdk) {
                        val asrSafflokNotificationOutputStatus =
                            AsrSaflokKeyStatus.AsrSaflokNotificationOutputStatus()
                        // The safe call skips the add when the success list is null. The failure
                        // list below is used without that check.
                        asrSafflokNotificationOutputStatus.getReservationsKeysSuccessList()
                            ?.add(selectedReservation.getMobileKeyRoomNumber())
                        AsrAndroidNotificationHelper.newInstance(requireContext())
                            .scheduleSafflokNotification(selectedReservation,
                                Configurations.NotificationType.SafflokKeyExistSdkSuccess,asrSafflokNotificationOutputStatus)
                        updateAssaabloyMobileKeyUi(Configurations.MobileKeyScenarioType.KeyExistInSDK.toString(),
                            Configurations.MobileKeyScenarioType.KeyExistInSDK)
                        // A null member id or room number is sent as "", and the map then goes
                        // through eventDataCheck before it is traced.
                        var mapAdditionalParameter = HashMap<String, String>()
                        mapAdditionalParameter.put(
                            "MemberId",
                            UserInfoSingleTon.getInfo().profile.memberId ?: ""
                        )
                        mapAdditionalParameter.put(
                            "ReservationId",
                            selectedReservation.getConfirmationNumber()
                        )
                        mapAdditionalParameter.put(
                            "KeyValue",
                            selectedReservation.getMobileKeyRoomNumber() ?: ""
                        )
                        mapAdditionalParameter.put(
                            "Endpoint",
                            assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                        )
                        mapAdditionalParameter.put(
                            "Lock Message",
                            "key synchronise success"
                        )
                        mapAdditionalParameter = CommonUtility.eventDataCheck(mapAdditionalParameter)
                        AsrNewRelicEvent.traceNewRelicEvent(
                            "MobileKeyAssaAbloy",
                            "SynchroniseSuccess ", mapAdditionalParameter
                        )
                        // The lock is opened only after the key is confirmed in the SDK. The
                        // failure branch notifies and traces but never opens.
                        startOpeningTheLockAccordingToType()
                    } else if (states is AssabloyStates.KeyExistFailureInSdk) {
                        val asrSafflokNotificationOutputStatus =
                            AsrSaflokKeyStatus.AsrSaflokNotificationOutputStatus()
                        // A failed sync is reported with the issue-key failure notification type.
                        asrSafflokNotificationOutputStatus.getReservationsKeysFailureList()
                            .add(selectedReservation.getMobileKeyRoomNumber())
                        AsrAndroidNotificationHelper.newInstance(requireContext())
                            .scheduleSafflokNotification(selectedReservation,
                                Configurations.NotificationType.SafflokIssueKeyFailure,asrSafflokNotificationOutputStatus)
                        updateAssaabloyMobileKeyUi(
                            Configurations.MobileKeyScenarioType.KeyNotExistInSdk.toString(),
                            Configurations.MobileKeyScenarioType.KeyNotExistInSdk)
                        var mapAdditionalParameter = HashMap<String, String>()
                        mapAdditionalParameter.put(
                            "MemberId",
                            UserInfoSingleTon.getInfo().profile.memberId ?: ""
                        )
                        mapAdditionalParameter.put(
                            "ReservationId",
                            selectedReservation.getConfirmationNumber()
                        )
                        mapAdditionalParameter.put(
                            "KeyValue",
                            selectedReservation.getMobileKeyRoomNumber() ?: ""
                        )
                        mapAdditionalParameter.put(
                            "Endpoint",
                            assabloyKeyViewModel.getAssaAbloyEndpointCredentials()
                        )
                        mapAdditionalParameter.put(
                            "Lock Message",
                            "key synchronise failure"
                        )
                        mapAdditionalParameter =
                            CommonUtility.eventDataCheck(mapAdditionalParameter)
                        AsrNewRelicEvent.traceNewRelicEvent(
                            "MobileKeyAssaAbloy",
                            "Synchronisefailure ", mapAdditionalParameter
                        )
                    }

                } catch (e: Exception) {

                }
            })


        // imageviewmoblekeyiten clicks ......
        setMobileKeyImageClickEvents(true)

        // The timer starts only after all observers and click handlers are in place.
        timerinitialization()

    }


}
