/*
 * Shows the room preference screen with three radio groups for floor, smoking and bed type, filled
 * in from the cached dashboard result. On save it turns the chosen floor and smoking labels into
 * codes and sends them through PreferenceViewModel. On success it writes the codes and bed type
 * back into DashBoardResultSingleton and stores that result as JSON in the dashboard database row.
 * It then tracks the change and goes back. roomValue, smokeValue and bedValue hold the visible
 * radio button labels, not codes, and are shared by the prefill, the listeners and the save path.
 */
package com.norrotor.asr.views.fragments.preference

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.databinding.FragmentRoomPreferenceBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel

class RoomPreferenceFragment : ASRBaseFragment() {
  override fun onCreate(savedInstanceState: Bundle?) {
    screenName = "RoomPreferenceFragment"
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    // binding is lateinit and every listener and prefill step reads it, so none of them may run
    // before this inflation.
    binding = FragmentRoomPreferenceBinding.inflate(inflater, container, false)
    return binding.root
  }

  private lateinit var preferenceViewModel: PreferenceViewModel
  /**
   * Scratch list of chosen labels, cleared and rebuilt on each save.
   */
  private val roomsList = ArrayList<String>()
  /**
   * These three hold radio button label text; the empty string means nothing has been chosen for
   * that group.
   */
  var roomValue = ""
  var bedValue = ""
  var smokeValue = ""

  lateinit var dashboardDBViewModel: DashboardDBViewModel
  /**
   * Assigned only when the dashboard LiveData emits a non-null row, and read by the save success
   * branch.
   */
  lateinit var dashboardDB: DashboardDB

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    preferenceViewModel = ViewModelProvider(this)[PreferenceViewModel::class.java]

    dashboardDBViewModel = ViewModelProvider(this,
      ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))[
      DashboardDBViewModel::class.java]

    // Keeps the latest emitted database row so a successful save updates that same row.
    dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner) {
      it?.let {
        dashboardDB = it
        val json: String = Gson().toJson(dashboardDB)
        ASRLoger.writeLine(Log.INFO, "retrieve-dashboard-db-room-preference", json)
      }
    }

    // Runs before the listeners are attached below, so checking buttons during prefill does not
    // overwrite the values or enable the save button.
    preferenceRetrieveDataFromDB()

    binding.savebtn.setOnClickListener { saveRoomPreferenceApi() }

    onTabHandle()
    rgBedClick()
    rgSmokeClick()
    rgRoomClick()
  }

  override fun onResume() {
    super.onResume()
    (requireActivity() as MainActivity).hideBottomNavigation()
  }

  private fun rgBedClick() {
    // Unlike the room and smoking groups, changing the bed type does not enable savebtn.
    binding.rgBedType.setOnCheckedChangeListener { _, checkId ->
      if (checkId == R.id.rd_two_bed) {
        // The isChecked guard makes the value change only for the button that is now checked.
        if (binding.rdTwoBed.isChecked) {
          bedValue = binding.rdTwoBed.text.toString()
        }
      } else if (checkId == R.id.rd_one_bed) {
        if (binding.rdOneBed.isChecked) {
          bedValue = binding.rdOneBed.text.toString()
        }

      } else if (checkId == R.id.rd_no_bed_preference) {
        if (binding.rdNoBedPreference.isChecked) {
          bedValue = binding.rdNoBedPreference.text.toString()
        }
      }
    }
  }

  private fun rgRoomClick() {
    // Any change of floor enables saving, even if the same saved value is picked again.
    binding.rgRoomLocation.setOnCheckedChangeListener { _, checkId ->
      binding.savebtn.isEnabled = true
      if (checkId == R.id.rd_high_floor) {
        if (binding.rdHighFloor.isChecked) {
          roomValue = binding.rdHighFloor.text.toString()
        }
      } else if (checkId == R.id.rd_low_floor) {
        if (binding.rdLowFloor.isChecked) {
          roomValue = binding.rdLowFloor.text.toString()
        }
      } else if (checkId == R.id.rd_no_room_preference) {
        if (binding.rdNoRoomPreference.isChecked) {
          roomValue = binding.rdNoRoomPreference.text.toString()
        }
      }
    }
  }

  private fun rgSmokeClick() {
    binding.rgSmokePreference.setOnCheckedChangeListener { _, checkId ->
      binding.savebtn.isEnabled = true
      if (checkId == R.id.rd_smoking) {
        if (binding.rdSmoking.isChecked) {
          smokeValue = binding.rdSmoking.text.toString()
        }
      } else if (checkId == R.id.rd_no_smoking) {
        if (binding.rdNoSmoking.isChecked) {
          smokeValue = binding.rdNoSmoking.text.toString()
        }
      } else if (checkId == R.id.rd_no_smoke_preference) {
        if (binding.rdNoSmokePreference.isChecked) {
          smokeValue = binding.rdNoSmokePreference.text.toString()
        }
      }
    }
  }

  /**
   * The two-bed button matches the double label and the one-bed button matches the king label; an
   * empty or unmatched bedValue leaves every bed button unchecked.
   */
  private fun preBedSelected() {
    if (bedValue == resources.getString(R.string.Preferences_room_bed_type_double)) {
      binding.rdTwoBed.isChecked = true
    } else if (bedValue == resources.getString(R.string.Preferences_room_bed_type_king)) {
      binding.rdOneBed.isChecked = true
    } else if (bedValue == resources.getString(R.string.Preferences_room_bed_type_no)) {
      binding.rdNoBedPreference.isChecked = true
    }
  }

  private fun preRoomSelected() {
    // Compares label text, so the prefill only works when roomValue holds the same localized
    // string the save path produces.
    if (roomValue.equals(resources.getString(R.string.Preferences_room_floor_high))) {
      binding.rdHighFloor.isChecked = true
    } else if (roomValue.equals(resources.getString(R.string.Preferences_room_floor_low))) {
      binding.rdLowFloor.isChecked = true
    } else if (roomValue.equals(resources.getString(R.string.Preferences_room_floor_no))) {
      binding.rdNoRoomPreference.isChecked = true
    }
  }

  private fun preSmokeSelected() {
    if (smokeValue.equals(resources.getString(R.string.Preferences_room_smoking_preference_smok))) {
      binding.rdSmoking.isChecked = true
    } else if (smokeValue.equals(
        resources.getString(R.string.Preferences_room_smoking_preference_no_smok))) {
      binding.rdNoSmoking.isChecked = true
    } else if (smokeValue.equals(resources.getString(R.string.Preferences_room_smoking_preference_no))) {
      binding.rdNoSmokePreference.isChecked = true
    }

  }

  private fun onTabHandle() {
    binding.flTopbar.titleText.text = getString(R.string.Preferences_room_title)
    // The top bar back icon takes the same route as the system back action.
    binding.flTopbar.imageView1.setOnClickListener { onBackPress() }
  }

  private fun onBackPress() {
    (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
  }

  lateinit var binding: FragmentRoomPreferenceBinding

  /**
   * Method to call the Save Room Preference API
   */
  private fun saveRoomPreferenceApi() {
    // Cleared so repeated taps on save do not pile up labels from earlier attempts.
    roomsList.clear()

    if (roomValue != "") {
      roomsList.add(roomValue)
    }

    if (smokeValue != "") {
      roomsList.add(smokeValue)
    }

    // Only definite choices get a code; the no-preference labels match no branch and are left out.
    // For example, high floor plus no smoking preference gives items ["HIFPRE"]. Bed type is not
    // coded here and is saved separately as bedType.
    val items = ArrayList<String>()
    for (roomPreference in roomsList) {
      if (roomPreference == requireActivity().getString(R.string.Preferences_room_floor_high)) {
        items.add("HIFPRE")
      } else if (roomPreference == requireActivity().getString(
          R.string.Preferences_room_floor_low)) {
        items.add("LOFPRE")
      } else if (roomPreference == requireActivity().getString(
          R.string.Preferences_room_smoking_preference_smok)) {
        items.add("SSMPRE")
      } else if (roomPreference == requireActivity().getString(
          R.string.Preferences_room_smoking_preference_no_smok)) {
        items.add("NSMPRE")
      }
    }

    // Show Progress Indicator..
    AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
    // A new observer is registered on every save tap, each tied to the view lifecycle.
    preferenceViewModel.saveRoomPreference(
      UserInfoSingleTon.info, items).observe(viewLifecycleOwner) {
      // A result with null data only dismisses the indicator; Loading also dismisses it, so the
      // indicator only shows until the first emission.
      if (it?.data != null) {
        when (it) {
          is NetworkResult.Success -> {
            // Dismiss Progress Indicator..
            AsrProgressIndicator.dialogDismiss()
            ASRLoger.writeLine(Log.INFO, "Save interest ---", Gson().toJson(it.data))
            val dashboardResult = DashBoardResultSingleton.getInstance().result
            // Writes into the first preference entry, so the cached result must hold at least one.
            dashboardResult.memberDashboard.preference[0].roomPreferences = items
            dashboardResult.memberDashboard.preference[0].bedType = bedValue
            DashBoardResultSingleton.getInstance().saveResult(dashboardResult)
            ASRLoger.writeLine(Log.INFO, "SUCCESS-DashBoard-Result--",
              Gson().toJson(dashboardResult))

            // The whole cached result, now holding the new codes, is serialized into the row's
            // dashboardInfo field before the update.
            dashboardDB.dashboardInfo = Gson().toJson(DashBoardResultSingleton.getInstance().result)
            dashboardDBViewModel.updateDashboardInfo(dashboardDB)

            // Dismiss Progress Indicator..
            AsrProgressIndicator.dialogDismiss()
            ASRLoger.writeLine(Log.INFO, "Dashboard DB object convert-Result--",
              Gson().toJson(dashboardDB))
            // Track the saved room preferences
            val eventName = "Room Preference"
            // The description joins both labels with a pipe, such as "Room Location : <floor
            // label>|Smoking Preference : <smoking label>"; bed type is not tracked.
            val roomName = "Room Location : $roomValue"
            val smokeName = "Smoking Preference : $smokeValue"
            val description ="$roomName|$smokeName"

            GuestAnalyticsHelper.trackPreferences(eventName, description)

            // Leaves the screen only after a successful save; on error the user stays here.
            onBackPress()
          }

          is NetworkResult.Loading -> {
            ASRLoger.writeLine(Log.INFO, "Loading", "")
            // Dismiss Progress Indicator..
            AsrProgressIndicator.dialogDismiss()
          }

          is NetworkResult.Error -> {
            ASRLoger.writeError(it.message.toString())
            // Dismiss Progress Indicator..
            AsrProgressIndicator.dialogDismiss()
          }
        }
      } else {
        // Dismiss Progress Indicator..
        AsrProgressIndicator.dialogDismiss()
      }
    }
  }

  /**
   * Rebuilds the label state from the codes saved in the first preference entry, then checks the
   * matching radio buttons.
   */
  private fun preferenceRetrieveDataFromDB() {
    val result = DashBoardResultSingleton.getInstance().result
    val preferences = result.memberDashboard.preference

    if (preferences[0].roomPreferences.isNotEmpty()) {
      // Codes are read in order, so a later floor or smoking code replaces an earlier one of the
      // same kind; unknown codes are ignored.
      for (dataItem in preferences[0].roomPreferences) {
        if (dataItem == "HIFPRE") {
          roomValue = resources.getString(R.string.Preferences_room_floor_high)
        } else if (dataItem == "LOFPRE") {
          roomValue = resources.getString(R.string.Preferences_room_floor_low)
        } else if (dataItem == "SSMPRE") {
          smokeValue = resources.getString(R.string.Preferences_room_smoking_preference_smok)
        } else if (dataItem == "NSMPRE") {
          smokeValue = resources.getString(R.string.Preferences_room_smoking_preference_no_smok)
        }
      }
    }

    // With no saved code the group defaults to its no-preference label, so after this roomValue
    // and smokeValue are never empty.
    if (roomValue.isEmpty()) {
      roomValue = resources.getString(R.string.Preferences_room_floor_no)

    }
    if (smokeValue.isEmpty()) {
      smokeValue = resources.getString(R.string.Preferences_room_smoking_preference_no)
    }

    // A null bedType gives an empty bedValue, and then no bed button is checked.
    bedValue = preferences[0].bedType ?: ""

    // These set isChecked on the matching buttons while no change listener is attached yet.
    preSmokeSelected()
    preRoomSelected()
    preBedSelected()
  }
}
