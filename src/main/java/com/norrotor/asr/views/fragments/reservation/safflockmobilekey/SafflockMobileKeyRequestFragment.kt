/*
 * Runs one phone-to-door unlock attempt for a reservation. When the view is first created it shows
 * a 15-second countdown, finds the Neon file whose metadata matches the reservation, and turns it
 * on for BLE. If no deployed matching file exists yet, it first syncs with the backend and does
 * the activation in the sync callback. The lock's answer arrives in readerLcMessageEvent, which
 * stops the countdown and switches to the success screen (leaving after 3 s) or the failure
 * screen. The timer fields, stopRunnableIsDoorOpened and the pending activation callback are
 * shared by these steps.
 */
package com.norrotor.asr.views.fragments.reservation.safflockmobilekey

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.types.LcMessageMode
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileDefaultMode
import com.legic.mobile.sdk.api.types.NeonFileState
import com.legic.mobile.sdk.api.types.RfInterface
import com.legic.mobile.sdk.api.types.SdkStatus
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.SafflokUnlockingScreenBinding
import com.norrotor.asr.views.fragments.reservation.SafflockKeyBaseFragment
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * Key management and the SDK event callbacks come from SafflockKeyBaseFragment through mManager.
 * This class overrides two of those events, backend sync done and reader messages, and drives the
 * screen from them.
 */
class SafflockMobileKeyRequestFragment : SafflockKeyBaseFragment() {
    lateinit var binding: SafflokUnlockingScreenBinding
    /**
     * Holds the SystemClock.elapsedRealtime value of the last accepted settings tap, so that
     * settingsTextViewClick can drop taps that come less than a second apart.
     */
    private var mLastClickTime: Long = 0
    private var currentDisplayedReservation: Reservations? = null
    private var deviceMobileKey: DeviceMobileKeyInfo? = null
    /**
     * Non-null once the layout has been inflated. onCreateView then reuses the same binding, so
     * the unlock attempt starts only once per fragment instance and not each time the view is
     * requested again.
     */
    private var mView: View? = null
    /**
     * Set to true in onTick, not when start() is called. stopTimer only cancels the countdown when
     * this is true.
     */
    private var isTimerRunning: Boolean = false
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the fragment. It is
     * used only to post the delayed back navigation after a successful unlock.
     */
    private val handler = Handler()
    /**
     * Seconds left on the countdown as shown on screen. It is reset to 15 at every new attempt.
     */
    private var elapsedTimeVal = 15
    private var _timer: CountDownTimer? = null
    /**
     * Pending activation step, set when startUnLock must wait for a backend sync. It is called
     * with the sync result, but the lambda stored here ignores that value.
     */
    private var callActivateFilesCompletionHandler: ((Boolean) -> Unit)? = null
    /**
     * True once the lock has granted access. It makes updateUiForFailure show the success screen
     * instead of a failure screen, and startTimer clears it for each new attempt.
     */
    private var stopRunnableIsDoorOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = SafflockMobileKeyRequestFragment::class.simpleName
        super.onCreate(savedInstanceState)
        // The suppression covers the deprecated getSerializable(String). The fields are null only
        // when the system rebuilt the fragment through its no-argument constructor, and "as?"
        // gives null for a missing value or one of the wrong type.
        @Suppress("DEPRECATION")
        if (currentDisplayedReservation == null) {
            currentDisplayedReservation = arguments?.getSerializable(RESERVATION) as? Reservations
            deviceMobileKey = arguments?.getSerializable(DEVICE_MOBILE_KEY) as? DeviceMobileKeyInfo
        }
    }

    companion object {
        const val COLORCODE = "#4D4D4D"
        private const val RESERVATION = "reservation"
        private const val DEVICE_MOBILE_KEY = "device_mobile_key"
        @JvmStatic
        fun newInstance(
            reservation: Reservations,
            inputDeviceMobileKey: DeviceMobileKeyInfo
        ): SafflockMobileKeyRequestFragment {
            // The reservation and key info are kept in fields, and in the arguments (both
            // Serializable) for a fragment rebuilt by the system, which onCreate reads back.
            val fragment = SafflockMobileKeyRequestFragment()
            fragment.currentDisplayedReservation = reservation
            fragment.deviceMobileKey = inputDeviceMobileKey
            fragment.arguments = Bundle().apply {
                putSerializable(RESERVATION, reservation)
                putSerializable(DEVICE_MOBILE_KEY, inputDeviceMobileKey)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating, wiring the views and starting the unlock happen only on the first call; later
        // calls return the root view inflated earlier.
        if (mView == null) {
            binding = SafflokUnlockingScreenBinding.inflate(inflater, container, false)
            mView = binding.root
            initializeViews()
            startUnLock()
        }
        return binding.root
    }

    /**
     * Sets the starting texts and the click handlers. The timer text also acts as the retry
     * button, and the tick image starts a request or an unlock depending on registration.
     */
    private fun initializeViews() {
        binding.updatedText.visibility = View.GONE
        binding.updatedText.movementMethod = ScrollingMovementMethod()
        binding.timerVal.text = ""
        binding.tinfoTitleVal.text = ""

        binding.topbar.clearAllText.isClickable = true
        binding.topbar.clearAllText.setOnClickListener { settingsTextViewClick() }
        binding.topbar.imageView1.setOnClickListener { onBackClicked() }
        binding.tickImage.isClickable = true
        binding.tickImage.setOnClickListener { tickImageClick() }
        binding.timerVal.isClickable = true
        binding.timerVal.setOnClickListener { timerValClickable() }
        // to set room number
        binding.topbar.titleText.text =
            String.format(getString(R.string.Mobile_key_Room_number_title), currentDisplayedReservation?.roomNumber)
        // to set settings title
        binding.topbar.clearAllText.text = getString(R.string.Mobile_key_request_error_settings)
    }

    private fun initializeAndStartTimer() {
        elapsedTimeVal = 15
        // Counts down 15000 ms in 1000 ms steps. A tick with millisUntilFinished = 14350 gives
        // 14350 / 1000 = 14, which is the number shown.
        _timer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                isTimerRunning = true
                elapsedTimeVal = (millisUntilFinished / 1000).toInt()
                updateTimerTextUi()
            }

            // isTimerRunning is cleared first, so stopTimer skips cancel() but still clears _timer
            // and sets the retry text. Then updateUiForFailure shows the timed-out screen, or the
            // success screen if the door has already opened.
            override fun onFinish() {
                isTimerRunning = false
                stopTimer()
                updateUiForFailure("Retry")
            }
        }.start()
    }

    private fun tickImageClick() {
        // An unregistered device only gets the "requesting" loading screen here; a registered one
        // starts a new unlock attempt.
        if (!this.mManager.isRegisteredToBackend()) {
            updateUiForPerformMobileKey()
        } else {
            startUnLock()
        }
    }

    /**
     * Tapping the timer text after a timeout or failure starts a new attempt.
     */
    private fun timerValClickable() {
        startUnLock()
    }

    private fun logMessage(message: String) {
        Log.i("*********", "Message $message")
    }

    private fun settingsTextViewClick() {
        // Debounce: taps at 5000 ms and 5600 ms give a difference of 600 < 1000, so the second tap
        // is ignored.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        stopScan()
        goToSettingsScreen()
        // A countdown still running when settings is opened is cancelled, and the screen changes
        // to the timed-out state.
        if (_timer != null && isTimerRunning) {
            stopTimer()
            updateUiForFailure("Retry")
        }
    }

    /**
     * Puts the screen back to its unlocking state with "15" shown, then starts the countdown
     * through startTimer.
     */
    private fun updateUiWhileStartingUnlock() {

        binding.tinfoTitleVal.setTextColor(Color.parseColor(COLORCODE))
        elapsedTimeVal = 15
        binding.circleImage.setImageResource(R.drawable.mobile_key_circle_drawable)
        binding.webviewprogressbar.visibility = View.GONE
        binding.tickImage.visibility = View.GONE
        binding.timerVal.visibility = View.VISIBLE
        binding.timerVal.text = elapsedTimeVal.toString()
        binding.topTitleVal.text = getString(R.string.Mobile_key_timer_unlocking)
        binding.tinfoTitleVal.text = getString(R.string.Mobile_key_timer_hold_phone_near_the_door)
        startTimer()
    }

    /**
     * Auto-size text requires API 26, which explains the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun startTimer() {
        binding.timerVal.setAutoSizeTextTypeUniformWithConfiguration(
            50, 56, 2, TypedValue.COMPLEX_UNIT_DIP
        )
        binding.timerVal.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text55)
        );
        // Cleared so that a timeout in this attempt shows a failure, not the success state left by
        // an earlier unlock.
        stopRunnableIsDoorOpened = false
        // A new countdown is created only when _timer has been cleared by stopTimer. A retry while
        // one is still counting keeps the existing countdown.
        if (_timer == null && !isTimerRunning) {
            initializeAndStartTimer()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun stopTimer() {
        try{
        // Cancels only a countdown that has ticked, but always clears _timer so that the next
        // startTimer can create one. Any exception is logged and not rethrown.
        if (isTimerRunning) {
            _timer?.cancel()
            isTimerRunning = false
        }
        _timer = null
        binding.timerVal.setAutoSizeTextTypeUniformWithConfiguration(
            18, 32, 2, TypedValue.COMPLEX_UNIT_DIP
        )
        binding.timerVal.setTextSize( TypedValue.COMPLEX_UNIT_SP, resources.getDimension(R.dimen.text32));
        binding.timerVal.text = getString(R.string.Mobile_key_retry_timed_out_retry)
    } catch (e:Exception){
        ASRLoger.writeError("Exception"+e.message)
    }
    }

    private fun updateTimerTextUi() {
        // Skips zero: a final tick with under 1000 ms left gives 0, so the previous number stays
        // until onFinish replaces it.
        if (elapsedTimeVal > 0) {
            binding.timerVal.text = elapsedTimeVal.toString()
        }
    }

    /**
     * Loading state shown while a key is requested: the spinner is visible and the timer and tick
     * are hidden.
     */
    private fun updateUiForPerformMobileKey() {
        binding.tinfoTitleVal.setTextColor(Color.parseColor(COLORCODE))
        binding.webviewprogressbar.visibility = View.VISIBLE
        binding.tickImage.visibility = View.GONE
        binding.timerVal.visibility = View.GONE
        binding.topTitleVal.text = getString(R.string.Mobile_key_request_loading_requesting)
        binding.tinfoTitleVal.text = getString(R.string.Mobile_key_request_loading_will_take_a_moment)
    }
    @RequiresApi(Build.VERSION_CODES.O)
    private fun startUnLock() {
        // Everything runs on the UI thread, and nothing runs if the fragment has no activity. The
        // screen reset and countdown start come before the key lookup, so the countdown also
        // covers the time spent on a backend sync.
        activity?.runOnUiThread {
            binding.topTitleVal.text = getString(R.string.Mobile_key_timer_unlocking)
            binding.tinfoTitleVal.text = getString(R.string.Mobile_key_timer_hold_phone_near_the_door)
            updateUiWhileStartingUnlock()
            if (isKeyExistInSdk()) {
                // Already on the UI thread here, so runOnUiThread runs activateFileForASR right
                // away.
                activity?.runOnUiThread {

                    activateFileForASR()
                }
            } else {
                // Without a matching deployed file, activation waits until this callback is
                // invoked by backendSynchronizeDoneEvent after the backend sync.
                // deactivateFileForASR sets it back to null, so it no longer holds the activation
                // step.
                callActivateFilesCompletionHandler = { _: Boolean ->
                    activity?.runOnUiThread {

                        activateFileForASR()
                    }
                }
                // The callback is stored before the sync starts, so the done event always finds
                // it.
                mManager.synchronizeWithBackend()
            }
        }
    }

    /**
     * A null status counts as false. The callback is not cleared here, so every later sync
     * completion activates again until deactivateFileForASR clears it.
     */
    override fun backendSynchronizeDoneEvent(status: SdkStatus?) {
        super.backendSynchronizeDoneEvent(status)
        callActivateFilesCompletionHandler?.invoke(status?.isSuccess == true)
    }

    override fun readerLcMessageEvent(data: ByteArray, lcMessageMode: LcMessageMode, rfInterface: RfInterface) {
        super.readerLcMessageEvent(data, lcMessageMode, rfInterface)
        var message = ""
        // BLEDataHandler parses the lock's raw reply. Both branches set the opened flag and stop
        // the countdown before changing the screen, so onFinish cannot later replace the result.
        val bleDataHandler = BLEDataHandler(data)
        if (bleDataHandler.isAccessGranted()) {
            message += "Door unlocked!!!\n"
            stopRunnableIsDoorOpened = true
            stopTimer()
            updateUiAfterLockOpened()
        } else {
            message += "Door unlock failed!!!\n"
            stopRunnableIsDoorOpened = false
            stopTimer()
            doorOpenFailure()
        }
        // Only the log text is built inside the try. requireContext throws when the fragment is
        // detached, and that exception only prints a stack trace because the screen update is
        // already queued.
        try {
            message += "Raw Message from Lock:\n" + bleDataHandler.messageString + "\n"
            message += "Interpreted Message from Lock:\n" + bleDataHandler.getInterpretedMessageString(requireContext()) + "\n"
            message += "Error code === " + bleDataHandler.errorCode

            log(message)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success screen: the tick in a circle and a 300 ms vibration. deactivateFileForASR clears the
     * pending activation callback first.
     */
    private fun updateUiAfterLockOpened() {
        activity?.runOnUiThread {
            deactivateFileForASR()
            binding.tinfoTitleVal.setTextColor(Color.parseColor(COLORCODE))
            binding.circleImage.setImageResource(R.drawable.mobile_keytickmark_circle_drawable)
            binding.webviewprogressbar.visibility = View.GONE
            binding.tickImage.visibility = View.VISIBLE
            binding.tickImage.setImageDrawable(
                AppCompatResources.getDrawable(requireActivity(), R.drawable.mobile_key_white_tickmark)
            )
            binding.timerVal.visibility = View.GONE
            binding.tickImage.isClickable = false
            binding.topTitleVal.text = getString(R.string.Mobile_key_unlock_successful_door_unlocked)
            binding.tinfoTitleVal.text = getString(R.string.Mobile_key_unlock_successful_have_a_pleasant_stay)
            val anyVibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            // if the device have vibrator, vibrate the device
            anyVibrator?.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        // After 3000 ms the fragment goes back through the activity's back dispatcher. This is
        // posted even if no activity is attached, in which case the posted code does nothing.
        handler.postDelayed({
            try {
                activity?.runOnUiThread {
                    onBackClicked()
                }
            } catch (e: java.lang.Exception) {
                ASRLoger.writeError("UpdateUiAfterLockOpened going back" + e.message)
            }

        }, 3000)
    }

    /**
     * Lock refused access: red hint text, retry text on the timer and a 500 ms vibration, longer
     * than the 300 ms for success.
     */
    private fun doorOpenFailure() {
        activity?.runOnUiThread {
            deactivateFileForASR()
            binding.tinfoTitleVal.setTextColor(Color.parseColor("#C10327"))
            binding.timerVal.setAutoSizeTextTypeUniformWithConfiguration(
                18, 32, 2, TypedValue.COMPLEX_UNIT_DIP
            )
            binding.timerVal.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text32)
            );
            binding.topTitleVal.text = getString(R.string.Mobile_key_retry_error_try_again)
            binding.tinfoTitleVal.text = getString(R.string.Mobile_key_retry_error_unable_to_unlock_door)
            binding.timerVal.text = getString(R.string.Mobile_key_retry_timed_out_retry)
            binding.webviewprogressbar.visibility = View.GONE
            binding.tickImage.visibility = View.GONE
            binding.timerVal.visibility = View.VISIBLE
            binding.circleImage.setImageResource(R.drawable.mobile_key_failure_circle_drawable)
            val anyVibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            // if the device have vibrator, vibrate the device
            anyVibrator?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * The branch is picked by substring, in order: "Door", "Retry", "IssueKeyFailed", then a
     * generic key-assignment error. A string containing both "Door" and "Retry" takes the first
     * branch. message is used only by the IssueKeyFailed branch.
     */
    private fun updateUiForFailure(failurestr: String, message: String? = "") {
        try {
            // Once the lock has granted access, any failure path (a late timeout, for example)
            // shows success instead and schedules the back navigation again.
            if (stopRunnableIsDoorOpened) {
                updateUiAfterLockOpened()
            } else {
                binding.tinfoTitleVal.setTextColor(Color.parseColor("#C10327"))
                if (failurestr.contains("Door")) {
                    binding.timerVal.setAutoSizeTextTypeUniformWithConfiguration(
                        18, 32, 2, TypedValue.COMPLEX_UNIT_DIP
                    )
                    binding.timerVal.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text32)
                    );
                    binding.topTitleVal.text = getString(R.string.Mobile_key_retry_error_try_again)
                    binding.tinfoTitleVal.text = getString(R.string.Mobile_key_retry_error_unable_to_unlock_door)
                    binding.timerVal.text = getString(R.string.Mobile_key_retry_error_retry)
                    binding.webviewprogressbar.visibility = View.GONE
                    binding.tickImage.visibility = View.GONE
                    binding.timerVal.visibility = View.VISIBLE
                    binding.circleImage.setImageResource(R.drawable.mobile_key_failure_circle_drawable)
                } else if (failurestr.contains("Retry")) {
                    binding.topTitleVal.text = getString(R.string.Mobile_key_retry_timed_out_try_again)
                    binding.tinfoTitleVal.text = getString(R.string.Mobile_key_retry_timed_out_timed_out)
                    binding.timerVal.text = getString(R.string.Mobile_key_retry_error_retry)
                    binding.webviewprogressbar.visibility = View.GONE
                    binding.tickImage.visibility = View.GONE
                    binding.timerVal.visibility = View.VISIBLE
                    binding.circleImage.setImageResource(R.drawable.mobile_key_failure_circle_drawable)
                } else if (failurestr.contains("IssueKeyFailed")) {
                    binding.topTitleVal.text = getString(R.string.Mobile_key_request_assistance)
                    binding.tinfoTitleVal.text = message
                    binding.timerVal.text = getString(R.string.Mobile_key_request_error_request)
                    binding.webviewprogressbar.visibility = View.GONE
                    binding.tickImage.visibility = View.GONE
                    binding.timerVal.visibility = View.VISIBLE
                    // This state turns off the retry tap on the timer text.
                    binding.timerVal.isClickable = false
                    binding.circleImage.setImageResource(R.drawable.mobile_key_request_disable_drawable)
                } else {
                    binding.topTitleVal.text = getString(R.string.Mobile_key_request_error_try_again)
                    binding.tinfoTitleVal.text = getString(R.string.Mobile_key_request_error_unable_to_assign_key)
                    binding.timerVal.text = getString(R.string.Mobile_key_request_error_request)
                    binding.webviewprogressbar.visibility = View.GONE
                    binding.tickImage.visibility = View.GONE
                    binding.timerVal.visibility = View.VISIBLE
                }
            }
        } catch (e: java.lang.Exception) {
            ASRLoger.writeLine(Log.INFO, "UpdateUiForFailure ", e.message.toString())
        }
    }

    /**
     * Checks every file. A file is chosen when its ReservationNumber equals pmsResId and its
     * RoomNumber equals mobileKeyRoomNumber; if more than one matches, the last one is used.
     * Unlike isKeyExistInSdk, file state is not checked here. Each file's metadata is also logged.
     */
    fun activateFileForASR() {
        val neonFiles = mManager.allNeonFiles
        if (neonFiles.isNotEmpty()) {
            var successNeonFile: NeonFile? = null
            for ((index, file) in neonFiles.withIndex()) {
                var msg = "Index: " + (index + 1)
                msg += "\nState: " + file.fileState
                msg += "\nFile Id: "
                for (key in file.metaData.keys) {
                    println("Key === $key")
                    msg += "\n" + key + ": " + file.metaData[key]?.stringValue

                    if (key == "ReservationNumber") {
                        if (file.metaData[key]?.stringValue == currentDisplayedReservation?.pmsResId) {
                            if (file.metaData["RoomNumber"]?.stringValue.equals(
                                    currentDisplayedReservation?.mobileKeyRoomNumber
                                )
                            ) {
                                successNeonFile = file
                            }
                        }
                    }
                }
                log("\n sdk keys time ${Calendar.getInstance().time}")
                log("\n $msg")
            }
            if (successNeonFile != null) {
                try {
                    // The calls run in this order: addressing mode, BLE peripheral interface,
                    // default file, then the file itself. An SdkException from any of them is
                    // logged only, so the screen changes when the countdown runs out.
                    mManager.setLcProjectAddressingModeActive(true)
                        this.mManager.setRfInterfaceActive(RfInterface.BLE_PERIPHERAL, true)
                        mManager.setNeonFileDefaultActive(
                            successNeonFile,
                            NeonFileDefaultMode.LC_PROJECT_DEFAULT,
                            true
                        )
                        mManager.setNeonFileActive(successNeonFile, true)

                } catch (e: SdkException) {
                    log("opening door exception   " + e.message)
                    activateFilesFailureError()
                }
            } else {
                activateFilesFailureError()
            }
        } else {
            activateFilesFailureError()
        }
    }

    /**
     * Returns true when any DEPLOYED file has a ReservationNumber equal to pmsResId; the room
     * number is not checked. break leaves only the metadata loop, but the flag stays true.
     */
    private fun isKeyExistInSdk(): Boolean {
        var isKeyExist = false
        val neonFiles: List<NeonFile> = mManager.allNeonFiles
        if (neonFiles.isNotEmpty()) {
            for (file in neonFiles) {
                println("File state == " + file.fileState)
                if (file.fileState == NeonFileState.DEPLOYED) {
                    for (key in file.metaData.keys) {
                        if (key == "ReservationNumber") {
                            if (file.metaData[key]?.stringValue == currentDisplayedReservation?.pmsResId) {
                                isKeyExist = true
                                break
                            }
                        }
                    }
                }
            }
        }
        return isKeyExist
    }

    private fun activateFilesFailureError() {
        log("\n File referenced by index does not exist")
    }

    private fun deactivateFileForASR() {
        val neonFiles = mManager.allNeonFiles
        // Once this is cleared, later backend sync completions no longer start activation.
        callActivateFilesCompletionHandler = null
        if (neonFiles.isNotEmpty()) {

            for (file in neonFiles) {

                for (key in file.metaData.keys) {
                    if (key == "ReservationNumber") {
                        if (file.metaData[key]?.stringValue == currentDisplayedReservation?.pmsResId) {
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        stopScan()
        logMessage("Scanning stopped")
        super.onStop()
    }

    /**
     * requireActivity throws when the fragment is detached, and the cast requires MainActivity to
     * be the host.
     */
    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onResume() {
        // The transparent status bar is set again on every resume.
        super.onResume()
        (requireActivity() as MainActivity).setStatusBarTransparent()
    }

    private fun goToSettingsScreen() {
    }

    private fun stopScan() {
    }
}
