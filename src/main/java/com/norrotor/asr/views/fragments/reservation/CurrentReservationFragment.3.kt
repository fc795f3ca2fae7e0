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

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    companion object {

        /* Assaabloy reader connection controller */
        var controller: ReaderConnectionController? = null

        /* Property details loaded from the database */
        var listDatabase: ArrayList<PropertyDetails> = ArrayList()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            return CurrentReservationFragment()
        }
    }

    /* Safflock Implementation Variables */
    private var isTimerRunning = false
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

    /**
     * selectedReservation and binding must be initialized before the image is tapped.
     */
    internal fun setMobileKeyImageClickEvents(enable: Boolean) {
        binding.mobileKeyLayout.tickImage.isEnabled = enable
        binding.mobileKeyLayout.tickImage.isClickable = enable
        binding.mobileKeyLayout.tickImage.setOnClickListener {
            // An AssaAbloy lock opens only when a key exists and the selected reservation has a
            // status; otherwise the loader is shown and the SDK is initialized.
            if (selectedReservation.mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString()
                && assabloyKeyViewModel.checkKeyIsPresent() && assabloyKeyViewModel.checkStatusForCurrentSelectedReservation() != null
            ) {
                startOpeningTheLockAccordingToType()
            } else if (selectedReservation.mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString()) {
                updateAssaabloyMobileKeyUi(
                    "Tick Image Click",
                    MobileKeyScenarioType.ShowLoaderScenario
                )
                initializeAssabloySdk()
            } else if (selectedReservation.mobileKeyVendor == MobileKeyVenderType.Saflok.toString()) {
                if (!isKeyExistSafflokInSdk()) {
                    updateSaflokMobileKeyUi(
                        "Tick Image Click",
                        MobileKeyScenarioType.ShowLoaderScenario
                    )
                    // Keeps a second Saflok registration from starting while one is still in
                    // progress.
                    if (!isSafflokRegistrationRunning) initializeSafflokSDK()
                } else {
                    startOpeningTheLockAccordingToType()
                }
            }
        }
    }

    internal fun dataBaseCall() {
        activity?.let {
            val list = reservationViewModel.getPropertyDetailsDb(it)
            // The stored property details are read only once; they are used only if every distinct
            // reservation property code matches a stored synxisCode, otherwise all codes are
            // fetched again.
            list?.observeOnce { it ->
                if (it.isEmpty()) {
                    reservationViewModel.getPropertyInfo(reservationsList.map { it.propertyCode })
                } else if (reservationsList.map { it.propertyCode }.distinct()
                        .all { i -> it.map { dI -> dI.synxisCode }.contains(i) }
                ) {
                    //Add details to variables
                    listDatabase.addAll(it)
                    setPropertyParameters(it, selectedReservation)
                    //Notification Update
                    setActiveReservationNotifications()
                } else {
                    reservationViewModel.getPropertyInfo(reservationsList.map { it.propertyCode })

                }
            }

        }
        activity?.let {
            val list = reservationViewModel.getGoGreenStatuses(it)
            // Unlike the property details, this observer stays registered for the view's lifetime,
            // and each non-empty emission is appended.
            list.observe(viewLifecycleOwner) { goGreenList ->
                //Add details to variables
                if (!goGreenList.isNullOrEmpty()) {
                    listSavedGoGreenStatuses.addAll(goGreenList)
                }
            }
        }
    }

    private fun timerinitialization() {
        // Counts down 16 s, ticking once per second.
        _timer = object : CountDownTimer(16000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                isTimerRunning = true
                // Whole seconds left, e.g. 15999 ms gives 15; the modulo changes nothing for this
                // 16 s timer, and the final 0 is never written to the label.
                val progress = (millisUntilFinished / 1000 % 60).toInt()
                if (progress > 0) binding.mobileKeyLayout.timerVal.text = "" + progress
                updateUiWithTimerAndRipple()
            }

            override fun onFinish() {
                isTimerRunning = false
                stopTimer()
                // The timer can finish after the fragment is detached, so the failure UI is
                // updated only while an activity is attached.
                if (activity != null) {
                    updateUiForFailure(MobileKeyScenarioType.TimerCompletedNotOpenTheLock)
                }
            }
        }
    }

}
