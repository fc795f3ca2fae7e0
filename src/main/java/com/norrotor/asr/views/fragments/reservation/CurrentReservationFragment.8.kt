package com.norrotor.asr.views.fragments.reservation

import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.legic.mobile.sdk.api.types.NeonFileState
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PropertyInfoIndicatorAdapter
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.mobilekeys.saflok.SaflokKeyViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SaveGoGreenInput
import com.norrotor.asr.business.reservation.getBooleanValue
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogSelectRoom
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import unnamed.PermissionUtils

class CurrentReservationFragment : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
    MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
    PermissionUtils.PermissionCallback {

    /**
     * Sticky flag: set once any selected reservation is a Saflok property with mobile keys
     * enabled, and never cleared here, so later reservations of other vendors still pass through
     * the Saflok permission and initialization path.
     */
    private var atleastOnSaflokEnabledProperty: Boolean = false

    private lateinit var selectedReservation: Reservations
    private val reservationsList = ArrayList<Reservations>()
    private var roomNumber: String = ""
    private lateinit var binding: FragmentCurrentReservationBinding
    private lateinit var reservationViewModel: CurrentReservationViewModel
    private lateinit var saflokKeyViewModel: SaflokKeyViewModel

    companion object {
        /**
         * Lives in the companion, so every instance of this fragment shares it; when it is empty
         * or lacks the selected property, the mobile-key check has no entry to read.
         */
        private var listDatabase: ArrayList<PropertyDetails> = ArrayList()
    }

    private lateinit var propertyInfoIndicatorAdapter: PropertyInfoIndicatorAdapter

    private var list = ArrayList<PropertyServices>()
    private var goGreenOutput: GetGoGreenOutput? = null
    private val dontShowMobileKeyInList = false


    private fun saveGoGreen(b: Boolean, reservations: Reservations) {
        val requestData = SaveGoGreenInput(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.memberId.toString(),
            reservations.propertyCode,
            b,
            reservations.pmsResId
        )
        // Opting out hides the whole go-green block; opting in hides only the inner buttons and
        // shows the progress background until the result arrives.
        if (!b) {
            binding.gogreenlayout.visibility = View.GONE
        }
        binding.innergogreenlayout.visibility = View.GONE
        binding.progreassbarbackground.visibility = View.VISIBLE
        reservationViewModel.saveGoGreen(requestData)
    }

    private fun showGoGreenOutput() {
        if (goGreenOutput == null) {
            binding.gogreenlayout.visibility = View.GONE
        } else {
            binding.gogreenlayout.visibility = View.VISIBLE
            binding.surethankslayout.visibility = View.GONE
            binding.gogreenlayout.visibility = View.VISIBLE
            binding.suretext.text =
                resources.getString(R.string.Current_reservation_with_mobile_key_sure)
            binding.nothankstext.text =
                resources.getString(R.string.Current_reservation_with_mobile_key_no_thanks)
            // A null isReadOnly takes the read-only branch, so the sure/no-thanks buttons appear
            // only when isReadOnly is explicitly false.
            if (goGreenOutput?.isReadOnly == false) {
                binding.surethankslayout.visibility = View.VISIBLE
                binding.gogreenmessage.text = String.format(
                    getString(R.string.Current_reservation_with_mobile_key_skip_housekeeping),
                    goGreenOutput?.totalNightsSkipped,
                    goGreenOutput?.goGreenPoints
                )
            } else {
                binding.gogreenmessage.text = String.format(
                    getString(R.string.Go_green_skipping_housekeeping),
                    goGreenOutput?.totalNightsSkipped
                )
            }
        }
    }

    private fun setPropertyParameters(it: List<PropertyDetails>, selectedReservations: Reservations) {
        reservationViewModel.lyfLogin(selectedReservation.propertyCode)
        val listProperty = it.firstOrNull { it.synxisCode == selectedReservations.propertyCode }
        // Every reservation's propertyCode must appear in the property list, because first throws
        // NoSuchElementException when nothing matches.
        reservationsList.forEach { reservations ->
            reservations.propertyName = it.first { it.synxisCode == reservations.propertyCode }
                .getPropertyNameWithLanguage(reservations.propertyName).toString()
        }

        binding.dropdownImage.setOnClickListener {
            val select = DialogSelectRoom(requireContext(), reservationsList, roomNumber)
            select.roomSelectionCallback {
                if (selectedReservations.propertyCode != selectedReservation.propertyCode) {
                    if (gotInternetConnectivity()) {
                        selectedReservation = selectedReservations
                        callPropertiesAPI(selectedReservations.propertyCode, selectedReservations)
                    }
                    else {
                        // Set callback and show dialog
                        onInternetConnectivityChanged(selectedReservation.propertyCode)
                    }
                }
                select.dismiss()
            }.show()
        }
        listProperty?.let {
            list.clear()
            list.addAll(listProperty.getServices(selectedReservation, false))
            propertyInfoIndicatorAdapter = if (dontShowMobileKeyInList) {
                PropertyInfoIndicatorAdapter(
                    list.filterNot { it.serviceName == "IsMobileKeyEnabled" },
                    reservationViewModel
                )
            } else {
                PropertyInfoIndicatorAdapter(list, reservationViewModel)
            }
            binding.horizontalrecyclerview.adapter = propertyInfoIndicatorAdapter
            // initViews runs only while the fragment is attached to an activity.
            if (activity != null) {
                initViews(selectedReservations, listProperty)
            }
            // Request the go green status for the selected reservation
            if (this::selectedReservation.isInitialized) {
                reservationViewModel.getGoGreen(selectedReservations)
            }

        }
        // The progress dialog is dismissed before the SDK setup, so a permission request is not
        // shown underneath it.
        AsrProgressIndicator.dialogDismiss()
        println("##### called from setproperty pramaetres")
        callSaflokSdkInitialization()
        callAssaAbloySdkInitialization()
        updateUiWithLockConfiguration()
    }

    private  fun callSaflokSdkInitialization() {
        // once user get saflok sdk as mobile key property. initialize the sdk. as we can select 1 more reservation latr.
        if (selectedReservation.mobileKeyVendor == Configurations.MobileKeyVenderType.Saflok.toString() && isMobileKeyPropertyServicesEnabled()) {
            atleastOnSaflokEnabledProperty = true
        }

        if (atleastOnSaflokEnabledProperty) {
            println("##### inside saflok sdk ")

            // check permissions
            if (!PermissionUtils.areAllPermissionsGranted(this)) {
                println("##### inside saflok sdk intiailization sdk permission not granted")
                loadingMobileKeyUiWithoutPermission()
                checkPermissions()
                return
            }

            // Skips a second initialization while a registration is already in progress.
            if (!isSafflokRegistrationRunning) {
                println("##### inside initializeSafflokSDK")
                initializeSafflokSDK()
            }

        }
    }

   private fun isMobileKeyPropertyServicesEnabled(): Boolean {
        val propertyServicesList = listDatabase.firstOrNull { it.synxisCode == selectedReservation.propertyCode }

        return propertyServicesList?.isMobileKeyEnabled.getBooleanValue()
    }


    private var saflokRetryCount = 0
    private var isSafflokRegistrationRunning: Boolean = false
    private var isSafflokSyncRunning: Boolean = false

    private var saflokSdkCheckoutDate: String? = null


    /** Starts a Saflok backend sync when the reservation is modified or its mobile key is missing
     * from the SDK, counting each attempt in saflokRetryCount. */
    private  fun showSafflokKeyEnabled(isCurrentIssueMobikeKey: Boolean, modifyReservation: Boolean) {

        if (modifyReservation) {

            // A sync starts only if none is running, and saflokRetryCount counts only the syncs
            // actually started.
            if (!isSafflokSyncRunning) {
                saflokRetryCount += 1
                mManager.synchronizeWithBackend()

            }
        } else {
            if (isCurrentIssueMobikeKey) {
                // A sync is needed only when the SDK holds no deployed key for this reservation
                // with a matching checkout date.
                if (!isKeyExistSafflokInSdk()) {
                    if (!isSafflokSyncRunning) {
                        saflokRetryCount+=1
                        mManager.synchronizeWithBackend()
                    }

                }
            }

        }
    }

  private  fun isKeyExistSafflokInSdk() : Boolean{

        val neonFile = mManager.allNeonFiles
        if (neonFile.isNotEmpty()) {
            neonFile.forEach { files ->
                println("File state == " + files.fileState.toString())
                // Only DEPLOYED files count as an existing key; files in any other state are
                // ignored.
                if (files.fileState == NeonFileState.DEPLOYED) {
                    files.metaData.keys.forEach { keys ->
                        if (keys == "ReservationNumber") {
                            // Returns on the first deployed file whose ReservationNumber equals
                            // pmsResId; a file with no value there never matches a non-null
                            // pmsResId.
                            if (files.metaData[keys]?.stringValue.equals(selectedReservation.pmsResId)) {
                                // A file without CheckoutDate metadata stores the text "null",
                                // because toString on a null String? yields "null".
                                saflokSdkCheckoutDate = files.metaData["CheckoutDate"]?.stringValue.toString()
                                return  saflokKeyViewModel.isRoomNumberAndDateMatchingWithReservation(
                                    saflokSdkCheckoutDate,
                                    selectedReservation.checkoutDate
                                )
                            }
                        }
                    }
                }
            }
        }

      return false
    }

}
