/*
 * Shows the languages from AsrConfig, lets the user pick one and, on save, sends the choice to the
 * server through PreferenceViewModel. A tap in the list only records a position, and the save
 * button reads that position from the same list the adapter shows. When the server answers with
 * data, the choice is written into the cached dashboard result, shared preferences and the stored
 * dashboard row. The app locale is then switched, and copy text and offers are refreshed before
 * the screen closes. The stored row arrives through a LiveData observer started in onViewCreated,
 * so a successful save depends on that observer having delivered first.
 */
package com.norrotor.asr.views.fragments.preference

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.LanguageListAdapter
import com.norrotor.asr.business.account.Language
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.app.viewmodel.AppLunchConfigViewModel
import com.norrotor.asr.configs.app.viewmodel.LanguageListViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.FragmentLanguageListBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageListFragment : ASRBaseFragment() {
    /**
     * Filled once in onViewCreated and handed to the adapter, so an index from the list callback
     * points at the same Language the save button reads.
     */
    private var itemsList: ArrayList<Language> = arrayListOf()
    private lateinit var languageListAdapter: LanguageListAdapter
    lateinit var binding: FragmentLanguageListBinding
    /**
     * Starts at 0 and only the list callback changes it, so saving without a tap uses the first
     * language.
     */
    private var selectedPosition = 0

    private lateinit var appLunchConfigViewModel: AppLunchConfigViewModel
    private lateinit var preferenceViewModel: PreferenceViewModel


    private lateinit var dashboardDBViewModel: DashboardDBViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // own onCreate.
        screenName = "LanguageListFragment"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceViewModel =
            ViewModelProvider(this)[PreferenceViewModel::class.java]
        appLunchConfigViewModel = ViewModelProvider(this)[AppLunchConfigViewModel::class.java]

        // Unlike the other two view models, this one is built with the Application factory; all
        // three are scoped to this fragment.
        dashboardDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[DashboardDBViewModel::class.java]
        onTabHandle()

        // Keeps the latest non-null row in dashboardDB, and null emissions leave the previous
        // value. setLocale later writes into this object, so it must have arrived before a save
        // succeeds.
        dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner) {
            it?.let {
                dashboardDB = it
                ASRLoger.writeLine(
                    Log.INFO,
                    "retrieve-dashboard-db-language",
                    Gson().toJson(dashboardDB)
                )
            }
        }


        val preferredLanguage = Utility.getUserPreferenceLanguage()

        itemsList = ArrayList(AsrConfig.languageJson())
        languageListAdapter =
            LanguageListAdapter(
                itemsList,
                languageCallBack,
                Utility.getLanuageFromCode(preferredLanguage)
            )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        languageListAdapter.setLanguageCallBack(languageCallBack)
        binding.recyclerView.adapter = languageListAdapter



        binding.savebtn.setOnClickListener {
            // Saves whichever position the list callback stored last.
            setLocale(itemsList[selectedPosition])
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Created with the fragment, before onViewCreated, so it is ready to pass to the adapter
     * there; binding is only read when a row is tapped.
     */
    private val languageCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            binding.savebtn.isEnabled = true
            selectedPosition = position
        }
    }

    private fun updateAppLocale(languageCode: String) {
        (requireActivity() as MainActivity).setAppLocale(languageCode)
    }

    /**
     * Shows a progress indicator, sends the request and reacts through the returned LiveData;
     * every emission dismisses the indicator before anything else.
     */
    private fun setLocale(language: Language) {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val data = preferenceViewModel.saveLanguagePreference(
            UserInfoSingleTon.info,
            Utility.getLanguageCode(language.code.lowercase(Locale.ROOT))
        )
        data.observe(viewLifecycleOwner) { response ->
            AsrProgressIndicator.dialogDismiss()
            // Any result without data, including an Error or Loading that carries none, goes to
            // the error dialog instead of the branches below.
            if (response?.data != null) {
                when (response) {
                    is NetworkResult.Success -> {
                        response.data?.let {
                            ASRLoger.writeLine(Log.INFO, "Save language ---", Gson().toJson(it))
                            val dashboardResult = DashBoardResultSingleton.getInstance().result
                            // Only the first preference entry is changed, so the cached result
                            // must hold at least one.
                            dashboardResult.memberDashboard.preference[0].language =
                                language.code.lowercase(
                                    Locale.ROOT
                                )
                            DashBoardResultSingleton.getInstance().saveResult(dashboardResult)
                            SharedPreferencesHelper.getInstance(requireActivity())
                                .saveString("Language", language.code.lowercase(Locale.ROOT))

                            ASRLoger.writeLine(
                                Log.INFO,
                                "SUCCESS-DashBoard-Result--",
                                Gson().toJson(dashboardResult)
                            )
                            // Serialized after saveResult, so the stored row matches the updated
                            // singleton.
                            val dashboardJson = Gson().toJson(DashBoardResultSingleton.getInstance().result)
                            dashboardDB.dashboardInfo = dashboardJson
                            dashboardDBViewModel.updateDashboardInfo(dashboardDB)
                            GuestAnalyticsHelper.trackPreferences(
                                "Personal Preferences",
                                "Language : " + language.name
                            )
                            updateAppLocale(language.code.lowercase(Locale.ROOT))

                            // Every non-null user row this LiveData emits starts a new refresh,
                            // and each refresh ends by going back.
                            ViewModelProvider(this)[LoginDBViewModel::class.java].userInfoDB.observe(
                                viewLifecycleOwner
                            ) { userInfoDB ->
                                userInfoDB?.let {
                                    fetchAllDataAndNotifyObservers(it)
                                }
                            }

                            ASRLoger.writeLine(
                                Log.INFO,
                                "Dashboard DB object convert-Result--",
                                Gson().toJson(dashboardDB)
                            )
                        }
                    }

                    is NetworkResult.Error -> {
                        ASRLoger.writeError("${response.message}")
                    }

                    is NetworkResult.Loading -> {
                        ASRLoger.writeLine(Log.INFO, "Loading", "")
                    }

                    else -> {
                        // Do nothing
                    }
                }
            } else {
                DialogGenericMessage(requireActivity())
                    .setTitle(getString(R.string.Unexpected_error_popup_title))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback {
                        onBackPress()
                    }.show()
            }
        }
    }


    private fun onTabHandle() {
        binding.flTopbar.titleText.text =
            getString(R.string.Preferences_language_title)
        binding.flTopbar.imageView1.setOnClickListener {
            onBackPress()
        }
    }

    lateinit var dashboardDB: DashboardDB
    /**
     * Asks the activity for a newer app config, then fetches copy text and offers on the IO
     * dispatcher. It waits for both, then dismisses the indicator and leaves the screen on the
     * main thread.
     */
    fun fetchAllDataAndNotifyObservers(userInfoDB: UserInfo) {
        (activity as MainActivity).getLatestAppConfigAsync()
        activity?.let {
            AsrProgressIndicator.showProgressIndicator(it, false)
        }
        val languageListViewModel = ViewModelProvider(this)[LanguageListViewModel::class.java]
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Both requests are obtained before either is awaited, so their work can overlap;
                // an exception from either one lands in the catch.
                val deferredCopyWrite =
                    languageListViewModel.copyWriteDataApiLanguage("", true)
                val deferredOffers = languageListViewModel.getOffersData(userInfoDB)

                deferredCopyWrite.await()
                deferredOffers.await()
                withContext(Dispatchers.Main) {
                    AsrProgressIndicator.dialogDismiss()
                    onBackPress()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure may come from onBackPress above once the fragment is detached, so
                // going back again is skipped then.
                withContext(Dispatchers.Main) {
                    AsrProgressIndicator.dialogDismiss()
                    if (isAdded) onBackPress()
                }
            }
        }
    }

    /**
     * Goes through the activity's back dispatcher, so any registered back callbacks see this like
     * a system back press.
     */
    fun onBackPress() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }
}
