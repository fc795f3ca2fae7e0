/*
 * Shows the currency list and saves the user's chosen currency as a preference. onViewCreated
 * loads the currency list, reads the current currency from the shared dashboard result and builds
 * the adapter. A tap on a row, reported through the callback, sets currencyCode and enables the
 * save button. Saving sends the code through the preference view model. On success it updates the
 * in-memory dashboard result, writes that result back into the stored dashboard record if one has
 * arrived, logs an analytics event and navigates back.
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
import com.norrotor.asr.adapters.CurrencyListAdapter
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.databinding.FragmentLanguageListBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import com.norrotor.asr.views.fragments.preference.data.CurrencyData
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel

class CurrencyListFragment : ASRBaseFragment() {
    var currencyCode = ""
    /**
     * Walks opCurrencyList while counting positions to find the tapped entry. For example,
     * position 2 picks the third entry's code. A position past the end leaves currencyCode
     * unchanged. The save button stays disabled until the first tap.
     */
    private val currencyCallBack: LanguageCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            selectedPosition = position
            binding.savebtn.isEnabled = true
            var pos = 0
            for (currency in opCurrencyList) {
                if (pos == position)
                    currencyCode = currency.code.toString()
                pos++
            }

        }
    }
    private var selectedPosition = 0

    /**
     * Assigned in onViewCreated before the adapter exists, so the callback can read it once rows
     * are tappable.
     */
    lateinit var opCurrencyList: List<CurrencyData>
    private lateinit var currencyListAdapter: CurrencyListAdapter
    private lateinit var preferenceViewModel: PreferenceViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel
    private lateinit var dashboardDB: DashboardDB
    lateinit var binding: FragmentLanguageListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("CurrencyListFragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLanguageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferenceViewModel =
            ViewModelProvider(this).get(PreferenceViewModel::class.java)
        dashboardDBViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    requireActivity().application
                )
            )[DashboardDBViewModel::class.java]
        // The list comes from the activity context. Its order defines the positions that the
        // callback maps back to codes.
        opCurrencyList = Utility.getCurrencyList(requireActivity())
        val result = DashBoardResultSingleton.getInstance().result
        // Needs at least one preference entry. The first entry's currency becomes the starting
        // selection passed to the adapter.
        val preference = result.memberDashboard.preference[0]
        currencyCode = preference.currency
        // Keeps the latest non-null dashboard record for the save path. A null emission keeps the
        // previously stored record.
        dashboardDBViewModel.dashboardInfoDB.observe(
            viewLifecycleOwner
        ) { dashboardDB ->
            if (dashboardDB != null) {
                this.dashboardDB = dashboardDB
                ASRLoger.writeLine(Log.INFO, "retrieve-dashboard-db-currency", Gson().toJson(dashboardDB))
            }
        }
        // Must run after opCurrencyList and currencyCode are set, because the adapter is built
        // from both.
        preferenceRetrieveDataFromDB()
        binding.savebtn.setOnClickListener {
            saveUpdateCurrency()
        }
        onTabHandle()
    }

    override fun onResume() {
        super.onResume()
        // Hide the bottom navigation while this screen is shown
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun saveUpdateCurrency() {
        val list: ArrayList<String> =arrayListOf()
        list.add(NOPREFERENCE)
        list.add(NOPREFERENCE)
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            // The returned LiveData is observed with the view's lifecycle owner, so updates stop
            // arriving once the view is destroyed.
            val data = preferenceViewModel.saveCurrencyPreference(UserInfoSingleTon.info, currencyCode)
            data.observe(viewLifecycleOwner) { response ->
                if (response?.data != null) {
                    when (response) {
                        is NetworkResult.Success -> {
                            AsrProgressIndicator.dialogDismiss()
                            ASRLoger.writeLine(Log.INFO, "Save currency ---", Gson().toJson(response.data))
                            // Updates the shared result so other screens reading the singleton see
                            // the new currency without fetching it again.
                            val result = DashBoardResultSingleton.getInstance().result
                            result.memberDashboard.preference[0].currency = currencyCode
                            DashBoardResultSingleton.getInstance().saveResult(result)
                            ASRLoger.writeLine(
                                Log.INFO,
                                "SUCCESS-DashBoard-Result--",
                                Gson().toJson(result)
                            )

                            // The database observer may not have delivered a record yet. In that
                            // case only the in-memory result is updated and the stored record is
                            // left as it was.
                            if (::dashboardDB.isInitialized) {
                                // Serialises the whole dashboard result after the currency change,
                                // so the stored JSON matches the singleton.
                                dashboardDB.dashboardInfo = Gson().toJson(
                                    DashBoardResultSingleton
                                        .getInstance().result
                                )
                                dashboardDBViewModel.updateDashboardInfo(dashboardDB)
                                ASRLoger.writeLine(Log.INFO, "Currency-DB_convert_obj--", Gson().toJson(dashboardDB))
                            }
                            AsrProgressIndicator.dialogDismiss()
                            // The analytics label joins a fixed prefix and the code, for example
                            // "Currency : EUR".
                            val label="Currency : "+currencyCode
                            GuestAnalyticsHelper.trackPreferences(
                                "Personal Preferences",label
                            )
                            // Navigation back happens only on success. Loading and error results
                            // leave the user on this screen.
                            onBackPress()
                        }

                        is NetworkResult.Loading -> {
                            ASRLoger.writeLine(Log.INFO, "Loading", "")
                            AsrProgressIndicator.dialogDismiss()
                        }

                        is NetworkResult.Error -> {
                            ASRLoger.writeError("${response.message}")
                            AsrProgressIndicator.dialogDismiss()
                        }
                    }
                } else {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
    }

    /**
     * Sets the top bar title and makes its first image act as the back button.
     */
    private fun onTabHandle() {
        binding.flTopbar.titleText.text =
            getString(R.string.Preferences_currency_title)
        binding.flTopbar.imageView1.setOnClickListener {
            onBackPress()
        }
    }

    private fun onBackPress() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun preferenceRetrieveDataFromDB() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter receives a mutable copy of the list, the callback and the code to show as
        // initially selected.
        currencyListAdapter = CurrencyListAdapter(opCurrencyList.toMutableList(), currencyCallBack, currencyCode)
        currencyListAdapter.setCurrencyCallBack(currencyCallBack)
        binding.recyclerView.adapter = currencyListAdapter
    }

    companion object {
        /**
         * Text constant kept on the companion object and shared by all instances.
         */
        const val NOPREFERENCE = "No Preference"
    }
}
