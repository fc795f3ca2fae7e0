package com.norrotor.asr.views.fragments.reservation

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.mobilekeys.assaabloy.AsrMobileKeysCallBackInterface
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.PropertyServices
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentCurrentReservationBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedSelectedReservation
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.IUpdateMsgBlueDotUi
import com.norrotor.asr.views.fragments.homefeed.fragment.HomeFeedRootFragment
import unnamed.PermissionUtils

class CurrentReservationFragment() : SafflockKeyBaseFragment(), IUpdateMsgBlueDotUi,
  MobileKeysCallback, ReaderConnectionListener, AsrMobileKeysCallBackInterface,
  PermissionUtils.PermissionCallback {
  lateinit var binding: FragmentCurrentReservationBinding

  private var isBluetoothCustomPopUpShowing = false

  lateinit var reservationViewModel: CurrentReservationViewModel

  lateinit var selectedReservation: Reservations

  private var list = ArrayList<PropertyServices>()

  private val REQUEST_ENABLE_BT = 0

  /**
   * The key card is always reset to its loading state, even when it is hidden. The logo shows only
   * when the vendor string equals the AssaAbloy enum name.
   */
  fun visibilityNewUiImplementation() {
    println("##### visibilityNewUiImplementation called")
    if (isMobileKeyPropertyServicesEnabled()) {
      binding.mobileKeyLayout.root.visibility = View.VISIBLE
    } else {
      binding.mobileKeyLayout.root.visibility = View.GONE
    }
    binding.mobileKeyLayout.mobileKeyactionDesc.setTextColor(Color.parseColor("#C10327"))
    binding.mobileKeyLayout.mobileKeyactionText.text = getString(R.string.Mobile_key_request_loading_requesting)
    binding.mobileKeyLayout.mobileKeyactionDesc.text = getString(R.string.Mobile_key_request_loading_will_take_a_moment)
    binding.mobileKeyLayout.tickImage.visibility = View.GONE
    binding.mobileKeyLayout.timerVal.visibility = View.GONE
    binding.mobileKeyLayout.webviewprogressbar.visibility = View.VISIBLE
    val mobileKeyVendorType = selectedReservation.mobileKeyVendor

    when (mobileKeyVendorType) {
      Configurations.MobileKeyVenderType.AssaAbloy.toString() -> binding.mobileKeyLayout.logodrb.visibility = View.VISIBLE
      else -> binding.mobileKeyLayout.logodrb.visibility = View.GONE
    }
  }

  private fun loadPropertyWithoutMobileKEyConfigured() {
    binding.mobileKeyLayout.root.visibility = View.GONE
  }

  private fun onSuccessOfNickName(){
    // This runs on every resume. Registering again under the same key replaces the earlier
    // listener, and tying it to viewLifecycleOwner drops it when the view is destroyed.
    parentFragmentManager.setFragmentResultListener("SOCIAL_WALL_NICK_NAME_SUCCESS", viewLifecycleOwner)
    { _, bundle: Bundle ->
      var data = bundle.getBoolean("isNickNameSuccess", false)
      var nickName =
        bundle.getString("NickName", "")

      if (data) {


        // The cached login profile takes the new nickname before this screen is popped and the
        // home feed is added.
        reservationViewModel.lyfLoginTokenResponse?.content?.profileDto?.userName=nickName
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        (requireActivity() as MainActivity).addFragment(HomeFeedRootFragment.newInstance())

      }}
  }

  override fun onResume() {
    super.onResume()
    onSuccessOfNickName()
    // A resume can come before a reservation is assigned, so the check avoids touching an unset
    // lateinit.
    if(::selectedReservation.isInitialized){
      SharedSelectedReservation.setSelectedReservation(selectedReservation)
    }
  }

  private fun showBluetoothPermissionPopup() {
    // Only one Bluetooth dialog may be open at a time. Every exit path (close, positive and
    // negative) clears this flag, so a later request can show the dialog again.
    if (isBluetoothCustomPopUpShowing) {
      return
    }
    isBluetoothCustomPopUpShowing = true
    DialogPositiveNegative(requireActivity())
      .setTitle(getString(R.string.Mobile_key_bluetooth_permission_title))
      .setMessage(getString(R.string.Mobile_key_bluetooth_turned_off_validation_message))
      .setPositiveButtonText(getString(R.string.Custom_Popup_OK))
      .setNegativeButtonText(getString(R.string.Custom_Popup_Dont_Allow))
      .addCloseButtonCallback {
        isBluetoothCustomPopUpShowing = false
      }.addPositiveCallback {
        isBluetoothCustomPopUpShowing = false
        try {
          val enableBT = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
          startActivityForResult(enableBT, REQUEST_ENABLE_BT)
        }catch (ex:Exception){
        ASRLoger.writeError(ex.message?:"")
        }
      }.addNegativeCallback {
        isBluetoothCustomPopUpShowing = false
        // Declining to enable Bluetooth is reported to the UI as a failed lock opening.
        updateUiForFailure(Configurations.MobileKeyScenarioType.LockOpenFailed)
      }.show()

  }

  private fun callAdobeTrackingServices(type: String){
    try {
      var currentPropertyDetails: PropertyDetails? = null
      // The first property whose synxisCode equals the reservation's propertyCode wins. If none
      // matches, null is passed on. If listDatabase was never assigned, the access throws and the
      // catch below only logs it.
      for (it1 in listDatabase) {
        if (it1.synxisCode == selectedReservation.propertyCode) {
          currentPropertyDetails = it1
          break
        }
      }

      GuestAnalyticsHelper.trackInAppServices(
        "Mobile Key",
        -1,
        selectedReservation,
        currentPropertyDetails,
        type
      )
    }catch (ex:Exception){
      ASRLoger.writeError("Error during adobe logging after opening lock")
    }
  }

  private fun updateSdkInterfaces() {}

  companion object {
    @JvmStatic
    fun newInstance() = CurrentReservationFragment()


    //Mobile key assa abloy

    var controller: ReaderConnectionController? = null

    /**
     * Lives in the companion, so all instances share it.
     */
    lateinit var listDatabase: ArrayList<PropertyDetails>

  }

  override fun onPermissionsGranted() {
  }

  override fun onPermissionsDenied(deniedPermissions: List<String>) {
  }

}
