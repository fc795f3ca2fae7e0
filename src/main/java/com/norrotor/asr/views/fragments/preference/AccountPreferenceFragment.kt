/*
 * Runs the account preferences screen. It waits for the stored dashboard record from
 * DashboardDBViewModel, decodes its JSON, and takes the first Preference entry to fill the
 * notification switch, room, currency, language and offer controls. Click handlers and switch
 * listeners are attached only after that record arrives, so they never run before preferenceData
 * and dashboardDB are set. Rows open other fragments through MainActivity.replaceFragment. A
 * switch toggle logs an analytics event and sends the change through PreferenceViewModel; on
 * success the value is written into DashBoardResultSingleton's result, and that whole result is
 * serialized back into the stored dashboard record.
 */
package com.norrotor.asr.views.fragments.preference

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.dashboard.Preference
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.databinding.FragmentAccountPreferenceBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.PrivacyConstentFragment
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel

class AccountPreferenceFragment : ASRBaseFragment() {

    private lateinit var binding: FragmentAccountPreferenceBinding
    private lateinit var preferenceViewModel: PreferenceViewModel
    /**
     * Reassigned from the first preference entry each time the dashboard observer fires; reading
     * it before the first emission throws because it is lateinit.
     */
    private lateinit var preferenceData: Preference
    /**
     * Holds the offer codes "M" (member) and "C" (corporate). preSelectValue replaces it with the
     * stored offers list, and the switch handlers add or remove a code and then send the whole
     * list.
     */
    private var offersList = arrayListOf<String>()

    /**
     * The row last delivered by the observer; the update callbacks change its dashboardInfo and
     * save it back.
     */
    lateinit var dashboardDB: DashboardDB
    lateinit var dashboardDBViewModel: DashboardDBViewModel

    /**
     * Scratch values that each switch listener overwrites just before its analytics call.
     */
    private var details: String = ""
    private var preferenceType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        screenName = "AccountPreferenceFragment"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountPreferenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the PreferenceViewModel lives as long as this fragment does.
        preferenceViewModel = ViewModelProvider(this)[PreferenceViewModel::class.java]
        dashboardDBViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)).get(
            DashboardDBViewModel::class.java)
        // Every non-null emission decodes the JSON again and reruns initializeViews, which
        // re-attaches listeners and re-selects values. The !! and [0] throw if the decoded
        // dashboard has no member dashboard or an empty preference list.
        dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                dashboardDB = result
                preferenceData = Gson().fromJson(
                    dashboardDB.dashboardInfo,
                    DashBoardResult::class.java
                ).memberDashboard!!.preference!![0]
                ASRLoger.writeLine(
                    Log.INFO,
                    "retrieve-dashboard-db",
                    Gson().toJson(result)
                )
                initializeViews()
            }
        }
    }

    /**
     * The bottom navigation is hidden while this screen is resumed; onStop shows it again.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }

    private fun initializeViews() {
        binding.apply {

            languageLayout.setOnClickListener {
                onClickLanguage()
            }

            currencylabel.setOnClickListener {
                onClickCurrency()
            }

            currencyValue.setOnClickListener {
                onClickCurrency()
            }

            interestpreftext.setOnClickListener {
                onClickInterestFragment()
            }

            roomPrefTextview.setOnClickListener {
                onClickRoomPreferenceFragment()
            }

            privacyconttext.setOnClickListener {
                onClickPrivacyConstentFragment()
            }
        }
        // Values are pre-selected before the switch listeners are attached. Checks made in code
        // are also filtered by the isPressed test in each listener, so they send no request.
        preSelectValue()
        onTabHandle()
        corporateSwitch()
        memberSwitch()
        notificationSwitch()
    }

    @SuppressLint("SetTextI18n")
    private fun onTabHandle() {
        binding.flTopbar.titleText.text = getString(R.string.Preferences_title)
        binding.flTopbar.imageView1.setOnClickListener {
            onBackPress()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onBackPress() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun onClickLanguage() {
        (requireActivity() as MainActivity).replaceFragment(LanguageListFragment())
    }

    private fun onClickCurrency() {
        (requireActivity() as MainActivity).replaceFragment(CurrencyListFragment())
    }

    private fun onClickPrivacyConstentFragment() {
        (requireActivity() as MainActivity).replaceFragment(PrivacyConstentFragment())
    }

    private fun onClickInterestFragment() {
        (requireActivity() as MainActivity).replaceFragment(InterestPreferenceFragment())
    }

    private fun onClickRoomPreferenceFragment() {
        (requireActivity() as MainActivity).replaceFragment(RoomPreferenceFragment())
    }

    private fun memberSwitch() {
        // isPressed is true only for a user touch, so setting isChecked from preSelectValue does
        // not trigger a server update.
        binding.memberswitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // For example, turning the member switch on gives details "Receive Member Offers :
                // Enabled" under type "Email Subscription".
                val enable: String = if (isChecked) "Enabled"  else "Disabled"
                preferenceType = "Email Subscription"
                details = "Receive Member Offers : $enable"
                GuestAnalyticsHelper.trackPreferences(preferenceType, details)

                // The switch state mirrors membership of "M" in the list. Turning it on appends
                // the code and turning it off removes its first occurrence, and the full list is
                // sent either way.
                if (isChecked) {
                    offersList.add("M")
                    updateEmail(offersList)
                } else if (!isChecked) {
                    offersList.remove("M")
                    updateEmail(offersList)
                }
            }
        }
    }

    private fun corporateSwitch() {
        binding.corpswitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Same flow as memberSwitch, but for the corporate code "C".
                val enable: String = if (isChecked) "Enabled"  else "Disabled"
                preferenceType = "Email Subscription"
                details = "Receive Corporate Offers : $enable"
                GuestAnalyticsHelper.trackPreferences(preferenceType, details)

                if (isChecked) {
                    offersList.add("C")
                    updateEmail(offersList)
                } else if (!isChecked) {
                    offersList.remove("C")
                    updateEmail(offersList)
                }
            }
        }
    }

    private fun notificationSwitch() {
        binding.enableNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                val enable: String = if (isChecked) "Enabled"  else "Disabled"
                preferenceType = "Notification Preferences"
                details = "Enable Push Notifications : $enable"
                GuestAnalyticsHelper.trackPreferences(preferenceType, details)

                // Only the new boolean is sent; the stored preference is updated only after the
                // server reports success.
                updateNotification(isChecked)
            }
        }
    }

    private fun updateNotification(enableNotification: Boolean) {
        // The indicator is dismissed on every branch of the observer below, whatever the result.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        preferenceViewModel.updateNotification(
            UserInfoSingleTon.getInfo(),
            enableNotification
        ).observe(viewLifecycleOwner) { result ->
            if (result?.data != null) {
                if (result is NetworkResult.Success) {
                    AsrProgressIndicator.dialogDismiss()
                    ASRLoger.writeLine(Log.INFO, "Save Notification ---",Gson().toJson(result.data))
                    // The singleton's result object is changed in place and then saved back
                    // through saveResult.
                    val mResult = DashBoardResultSingleton.getInstance().result
                    mResult.memberDashboard!!.preference!![0].appNotification = enableNotification
                    DashBoardResultSingleton.getInstance().saveResult(resultDashboard = mResult)
                    ASRLoger.writeLine(Log.INFO, "SUCCESS-DashBoard-Result--",Gson().toJson(mResult))
                    // The updated singleton result is serialized into the same row object, so the
                    // next read of the dashboard record decodes the new setting.
                    dashboardDB.dashboardInfo = Gson().toJson(DashBoardResultSingleton.getInstance().result)
                    dashboardDBViewModel.updateDashboardInfo(dashboardDB)
                    ASRLoger.writeLine(Log.INFO, "notification_DB_convert_Obj_Result--",Gson().toJson(dashboardDB))
                } else if (result is NetworkResult.Loading) {
                    ASRLoger.writeLine(Log.INFO, "Loading", "")
                    AsrProgressIndicator.dialogDismiss()
                } else if (result is NetworkResult.Error) {
                    ASRLoger.writeError(result.message.toString())
                    AsrProgressIndicator.dialogDismiss()
                }
            } else {
                AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    /**
     * The parameter is the same ArrayList instance as the offersList field, passed in by the
     * switch handlers.
     */
    private fun updateEmail(offersList: ArrayList<String>) {
        ASRLoger.writeLine(Log.INFO, "offerslist---",Gson().toJson(offersList))
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        preferenceViewModel.updateEmail(
            UserInfoSingleTon.getInfo(),
            offersList
        ).observe(viewLifecycleOwner) { result ->
            if (result?.data != null) {
                if (result is NetworkResult.Success) {
                    AsrProgressIndicator.dialogDismiss()
                    ASRLoger.writeLine(Log.INFO, "Save Email ---", Gson().toJson(result.data))
                    val mResult = DashBoardResultSingleton.getInstance().result
                    // The list object itself is assigned, so after this the stored preference's
                    // offers and offersList are one instance.
                    mResult.memberDashboard!!.preference!![0].offers = offersList
                    DashBoardResultSingleton.getInstance().saveResult(resultDashboard = mResult)
                    ASRLoger.writeLine(Log.INFO, "SUCCESS-DashBoard-Result--", Gson().toJson(mResult))
                    dashboardDB.dashboardInfo = Gson().toJson(DashBoardResultSingleton.getInstance().result)
                    dashboardDBViewModel.updateDashboardInfo(dashboardDB)
                    ASRLoger.writeLine(Log.INFO, "Email_DB_convert_Obj_Result--",Gson().toJson(dashboardDB))
                } else if (result is NetworkResult.Loading) {
                    ASRLoger.writeLine(Log.INFO, "Loading", "")
                    AsrProgressIndicator.dialogDismiss()
                } else if (result is NetworkResult.Error) {
                    ASRLoger.writeError(result.message.toString())
                    AsrProgressIndicator.dialogDismiss()
                }
            } else {
                AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    /**
     * Fills every control from preferenceData. It runs inside initializeViews, so it runs again on
     * each dashboard emission.
     */
    private fun preSelectValue() {
        binding.enableNotification.isChecked = preferenceData.appNotification!!
        var smoke = ""
        var floor = ""
        // Later codes override earlier ones, and any unknown code resets both labels to "no
        // preference". For example, ["NSMPRE", "XYZ"] shows no preference for both, while ["XYZ",
        // "HIFPRE"] shows a high floor with no smoking preference.
        for (value in preferenceData.roomPreferences!!) {
            when (value) {
                "NSMPRE" -> smoke = resources.getString(R.string.Preferences_room_smoking_preference_no_smok)
                "SSMPRE" -> smoke = resources.getString(R.string.Preferences_room_smoking_preference_smok)
                "LOFPRE" -> floor = resources.getString(R.string.Preferences_room_floor_low)
                "HIFPRE" -> floor = resources.getString(R.string.Preferences_room_floor_high)
                else -> {
                    floor = resources.getString(R.string.Preferences_room_floor_no)
                    smoke = resources.getString(R.string.Preferences_room_smoking_preference_no)
                }
            }
        }

        // An empty roomPreferences list leaves both strings empty, so these defaults supply the
        // "no preference" labels.
        if (smoke.isEmpty()) {
            smoke = resources.getString(R.string.Preferences_room_smoking_preference_no)
        }

        if (floor.isEmpty()) {
            floor = resources.getString(R.string.Preferences_room_floor_no)
        }


        binding.rommLocationpref.text = floor
        binding.smokingpref.text = smoke

        // A null or empty currency is shown as "USD".
        binding.currencyValue.text = if (preferenceData.currency.isNullOrEmpty()) {
            "USD"
        } else {
            preferenceData.currency
        }

        // The language is read from the singleton rather than from preferenceData. firstOrNull
        // leaves the label untouched for an empty list, but the !! calls still throw if
        // memberDashboard or preference is null.
        DashBoardResultSingleton.getInstance().result.memberDashboard!!.preference!!.firstOrNull()?.let {
            // A null or empty language code shows "English"; otherwise the code is passed to
            // Utility.getLanuageFromCode.
            binding.languageValue.text = if (it.language == null || it.language?.isEmpty()!!) {
                "English"
            } else {
                Utility.getLanuageFromCode(it.language)
            }
        }

        preferenceData.offers.let {
            // The cast throws ClassCastException if the decoded offers are some other List type.
            // On success offersList aliases preferenceData.offers.
            offersList = it as ArrayList<String>
        }
        // Switches are only turned on here, never off: "M" checks the member switch, "C" checks
        // the corporate switch, and any other code is ignored.
        for (i in preferenceData.offers) {
            if (i == "M") {
                binding.memberswitch.isChecked = true
            } else if (i == "C") {
                binding.corpswitch.isChecked = true
            }
        }
    }
}
