package com.norrotor.asr.views.fragments.reservation

import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileDefaultMode
import com.legic.mobile.sdk.api.types.RfInterface
import com.norrotor.asr.Configurations.MobileKeyScenarioType
import com.norrotor.asr.Configurations.MobileKeyVenderType
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.assaabloy.AssaAbloyKeyViewModel
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.reservation.assaabloymobilekey.AssaAbloyKeySettingsFragment
import com.norrotor.asr.views.fragments.reservation.safflockmobilekey.SaffLockKeySettingsFragment
import java.util.Calendar
import unnamed.PermissionUtils

// Lock-opening flow: UI updates after a lock is configured or opened, starting the Saflok or
// AssaAbloy lock, and activating the matching SDK file.
class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment.
         */
        var controller: ReaderConnectionController? = null
        var listDatabase: ArrayList<PropertyDetails> = ArrayList()

        @JvmStatic
        fun newInstance(): CurrentReservationFragment {
            return CurrentReservationFragment()
        }
    }

    lateinit var assabloyKeyViewModel: AssaAbloyKeyViewModel
    lateinit var selectedReservation: Reservations
    val reservationsList: ArrayList<Reservations> = ArrayList()

    lateinit var saflokKeyViewModel: SaflokKeyViewModel
    lateinit var binding: FragmentCurrentReservationBinding
    private var list: ArrayList<PropertyServices> = ArrayList()

    private fun updateUiWithLockConfiguration() {
        this.binding.mobileKeyLayout.mobileKeysettings.isClickable = true
        if (this.selectedReservation.mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString() && isMobileKeyPropertyServicesEnabled()) {
            System.out.println("updateUiWithLockConfiguration layout visibility 1")
            this.binding.mobileKeyLayout.logodrb.setVisibility(0)
            this.binding.mobileKeyLayout.mobileKeysettings.setOnClickListener {
                // Only reservations whose property has mobile keys enabled are offered in the settings
                val subList: ArrayList<Reservations> = ArrayList()
                for (reservationItem in this.reservationsList) {
                    // The first property whose synxisCode matches is used; without a match,
                    // getBooleanValue receives null.
                    val propertyDetails = listDatabase.firstOrNull {
                        it.synxisCode == reservationItem.propertyCode
                    }

                    val isMobileKeyEnabled: String?
                    if (propertyDetails != null) {
                        isMobileKeyEnabled = propertyDetails.isMobileKeyEnabled
                    } else {
                        isMobileKeyEnabled = null
                    }
                    if (getBooleanValue(isMobileKeyEnabled)) {
                        subList.add(reservationItem)
                    }
                }
                val mainActivity = requireActivity() as MainActivity
                mainActivity.addFragment(
                    AssaAbloyKeySettingsFragment.newInstance(
                        subList, this.assabloyKeyViewModel,
                        this as AsrMobileKeysCallBackInterface
                    )
                )
            }
            // The reservation is passed to the view model before the key check, so
            // checkKeyIsPresent refers to this reservation.
            this.assabloyKeyViewModel.updateTheSelectedReservations(this.selectedReservation)
            // The endpoint update and the timer start only when a key is present.
            if (this.assabloyKeyViewModel.checkKeyIsPresent()) {
                this.assabloyKeyViewModel.callUpdateEndPointOnSdk()
                initializeAndStartTimer()
            }
        } else if (this.selectedReservation.mobileKeyVendor == MobileKeyVenderType.Saflok.toString() && isMobileKeyPropertyServicesEnabled()) {
            System.out.println("##### updateUiWithLockConfiguration layout visibility 2")
            visibilityNewUiImplementation()
            this.binding.mobileKeyLayout.mobileKeysettings.setOnClickListener {
                val mainActivity = requireActivity() as MainActivity
                mainActivity.addFragment(
                    SaffLockKeySettingsFragment.newInstance(
                        this.saflokKeyViewModel.initializeSettingsViewModel(),
                        this.saflokKeyViewModel
                    )
                )
            }
            // A key already in the SDK triggers a backend sync and shows the LockOpenFailed state
            // instead of the normal key UI.
            if (this.saflokKeyViewModel.getTheMobileKeyStatusForSelectedReservation(
                    isKeyExistSafflokInSdk()
                ) == MobileKeyScenarioType.KeyExistInSDK
            ) {
                mManager.synchronizeWithBackend()
                updateUiForFailure(MobileKeyScenarioType.LockOpenFailed)
            } else if (PermissionUtils.areAllPermissionsGranted(this)) {
                updateSaflokMobileKeyUi(
                    "updateUiWithLockConfiguration", this.saflokKeyViewModel
                        .getTheMobileKeyStatusForSelectedReservation(isKeyExistSafflokInSdk())
                )
            }
        } else {
            loadPropertyWithoutMobileKEyConfigured()
        }
    }

    private fun updateUiAfterLockOpened() {
        getActivity()?.runOnUiThread {
            stopTimer()
            System.out.println("updateUiWithLockConfiguration layout visibility 3")
            // 0 is View.VISIBLE and 8 is View.GONE.
            binding.mobileKeyLayout.root.setVisibility(if (isMobileKeyPropertyServicesEnabled()) 0 else 8)
            binding.mobileKeyLayout.circleImage.setImageResource(R.drawable.mobile_keytickmark_circle_drawable)
            binding.mobileKeyLayout.tickImage.setVisibility(0)
            binding.mobileKeyLayout.tickImage.setImageDrawable(getActivity()?.getDrawable(R.drawable.mobile_key_white_tickmark))
            binding.mobileKeyLayout.timerVal.setVisibility(8)
            binding.mobileKeyLayout.tickImage.setClickable(false)
            binding.mobileKeyLayout.mobileKeyactionText.setText(getString(R.string.Mobile_key_unlock_successful_door_unlocked))
            binding.mobileKeyLayout.mobileKeyactionDesc.setText(getString(R.string.Mobile_key_unlock_successful_have_a_pleasant_stay))
            (getContext()?.getSystemService("vibrator") as Vibrator?)?.vibrate(
                VibrationEffect.createOneShot(
                    300,
                    -1
                )
            )
            callAdobeTrackingServices("Unlock")
        }
        // This is posted on the main looper even when there is no activity. After 3000 ms it
        // replaces the success display with the AfterUnlockingSuccess state; exceptions are
        // logged, not thrown.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                updateUiForFailure(MobileKeyScenarioType.AfterUnlockingSuccess)
                setMobileKeyImageClickEvents(true)
            } catch (e: Exception) {
                ASRLoger.writeError("Update Ui After Lock Opened ${e.message}")
            }
        }, 3000L)
    }

    private fun startOpeningTheLockAccordingToType() {
        val mobileKeyVendor = this.selectedReservation.mobileKeyVendor
        if (mobileKeyVendor == MobileKeyVenderType.Saflok.toString()) {
            // Vendors other than Saflok and AssaAbloy start nothing.
            startOpeningTheSaflokLock()
        } else if (mobileKeyVendor == MobileKeyVenderType.AssaAbloy.toString()) {
            startOpeningTheAssaAbloyLock()
        }
    }

    private fun startOpeningTheSaflokLock() {
        // With Bluetooth off no file is activated; the failure state is shown and the user is
        // asked to enable it.
        if (isBluetoothOn()) {
            getActivity()?.runOnUiThread {
                updateSaflokMobileKeyUi("", MobileKeyScenarioType.UnlockingStarted)
                activateFileForASR()
            }
        } else {
            updateUiForFailure(MobileKeyScenarioType.LockOpenFailed)
            showBluetoothPermissionPopup()
        }
    }

    // Finds the SDK file matching the selected reservation and room, then activates it for BLE unlocking
    private fun activateFileForASR() {
        val files = mManager.allNeonFiles
        if (files.isNotEmpty()) {
            var fileToActivate: NeonFile? = null
            var index = 1
            // The loop never breaks, so when several files match, the last match is activated;
            // every file's metadata is still logged.
            for (file in files) {
                val indexText = "Index: " + index
                val stateText = indexText + "\nState: " + file.fileState
                var fileInfo = stateText + "\nFile Id: "
                for (key in file.metaData.keys) {
                    val keyText = "Key === " + key
                    println(keyText)
                    val value = file.metaData.get(key)
                    fileInfo = fileInfo + "\n" + key + ": " + value?.stringValue
                    // A file is chosen only when it has a ReservationNumber equal to the
                    // reservation's pmsResId and a RoomNumber equal to mobileKeyRoomNumber.
                    if (key == "ReservationNumber") {
                        val reservationNumber = file.metaData.get(key)?.stringValue
                        if (reservationNumber == this.selectedReservation.pmsResId) {
                            val roomNumber = file.metaData.get("RoomNumber")?.stringValue
                            // Kotlin's nullable equals makes a missing RoomNumber match only when
                            // mobileKeyRoomNumber is also null.
                            if (roomNumber.equals(this.selectedReservation.mobileKeyRoomNumber)) {
                                fileToActivate = file
                            }
                        }
                    }
                }
                log("\n sdk keys time " + Calendar.getInstance().getTime())
                log("\n " + fileInfo)
                index++
            }
            if (fileToActivate != null) {
                // Addressing mode and both BLE interfaces are enabled before the file is made the
                // project default and then active; an SdkException at any step reports a failed
                // open.
                try {
                    mManager.setLcProjectAddressingModeActive(true)
                    mManager.setRfInterfaceActive(
                        RfInterface.BLE_PERIPHERAL, true
                    )
                    mManager.setRfInterfaceActive(RfInterface.BLE_CENTRAL, true)
                    mManager.setNeonFileDefaultActive(
                        fileToActivate as NeonFile,
                        NeonFileDefaultMode.LC_PROJECT_DEFAULT, true
                    )
                    mManager.setNeonFileActive(fileToActivate as NeonFile, true)
                } catch (e: SdkException) {
                    log("opening door exception   ${e.message}")
                    activateFilesFailureError()
                }
            } else {
                activateFilesFailureError()
            }
        } else {
            activateFilesFailureError()
        }
    }

    private fun activateFilesFailureError() {
        updateSaflokMobileKeyUi("", MobileKeyScenarioType.LockOpenFailed)
        log("\n File referenced by index does not exist")
    }
}
