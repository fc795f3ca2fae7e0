/*
 * Shows a screen where the user picks interests from a list fetched from the server, with the
 * current choices taken from the cached dashboard, and saves the new choices. onViewCreated reads
 * the current choices from the dashboard singleton, observes the locally stored dashboard row, and
 * then requests the interest list. When the list arrives, it builds a flexbox RecyclerView
 * adapter. The adapter reports selection changes through languageCallBack, which enables or
 * disables the save button. A successful save writes the adapter's list into the singleton's first
 * preference, stores the whole dashboard as JSON in the local row, records analytics and navigates
 * back.
 */
package com.norrotor.asr.views.fragments.preference

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.InterestPreferenceAdapter
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.databinding.InterestPreferenceFragmentBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.callback.LanguageCallBack
import com.norrotor.asr.views.fragments.preference.data.InterestPreferenceList
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel

class InterestPreferenceFragment : ASRBaseFragment() {
    lateinit var binding: InterestPreferenceFragmentBinding
    private lateinit var preferenceViewModel: PreferenceViewModel
    private lateinit var interestPreferenceAdapter: InterestPreferenceAdapter
    /**
     * Holds the choices already saved, read from the dashboard. The adapter receives it to show
     * the starting selection, and buttonEnable is called with its size.
     */
    private var eventsList: List<String> = emptyList()
    /**
     * Assigned only when the database observer delivers a non-null row. The save success path
     * reads it, so that row must arrive before a save completes.
     */
    private lateinit var dashboardDB: DashboardDB
    private lateinit var dashboardDBViewModel: DashboardDBViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("InterestPreferenceFragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InterestPreferenceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the instance lasts as long as the fragment, not the
        // activity.
        preferenceViewModel = ViewModelProvider(this)[PreferenceViewModel::class.java]

        // Built through the AndroidViewModelFactory with the Application, so the database view
        // model receives an Application rather than only a no-argument constructor.
        dashboardDBViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().application
            )
        )[DashboardDBViewModel::class.java]

        // Requires the cached dashboard to hold at least one preference entry, or indexing [0]
        // throws. This does not copy, so eventsList is the same list object as
        // eventsAndActivities.
        eventsList =
            (DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0]).eventsAndActivities

        Log.e("PPP", Gson().toJson(eventsList))

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null row
        // leaves dashboardDB unassigned.
        dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner)
        { dashboardDBData: DashboardDB? ->
            if (dashboardDBData != null) {
                dashboardDB = dashboardDBData
                ASRLoger.writeLine(
                    Log.INFO, "retrieve-dashboard-db-interest", Gson().toJson(
                        dashboardDB
                    )
                )

            }
        }
        getInterestPreferenceListApi()

        // Joins the two resource strings with a space and parses them as HTML, so markup inside
        // the resources is rendered in the header.
        binding.interestheaderlabel.text = Html.fromHtml(
            "${resources.getString(R.string.Preferences_interest_description_regular_text)} " +
                    resources.getString(R.string.Preferences_interest_description_bold_text),
            Html.FROM_HTML_MODE_LEGACY
        )

        binding.savebtn.setOnClickListener {
            saveInterestApi()
        }
        onTabHandle()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun onTabHandle() {
        binding.flTopbar.titleText.text =
            getString(R.string.Preferences_interest_title)
        // The top bar's image acts as the back button and sends the same back event as the system
        // back action.
        binding.flTopbar.imageView1.setOnClickListener {
            onBackPress()
        }
    }

    private fun onBackPress() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    private fun getInterestPreferenceListApi() {
        // The indicator is dismissed on Success or when the result carries no data. A Loading or
        // Error result that carries data leaves it showing.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        val response = preferenceViewModel.getInterestPreferenceList(UserInfoSingleTon.info)
        response.observe(viewLifecycleOwner) {
            // Loading and Error results are handled only when they carry data. Any result without
            // data just dismisses the indicator.
            if (it?.data != null) {
                when (it) {
                    is NetworkResult.Success -> {
                        AsrProgressIndicator.dialogDismiss()
                        // Parses the payload's toString() output as JSON, so that output must be a
                        // JSON form of InterestPreferenceList.
                        val interestPreferenceList = Gson().fromJson(
                            it.data.toString(), InterestPreferenceList::class.java
                        )
                        ASRLoger.writeLine(
                            Log.INFO,
                            "InterestPreference ---",
                            Gson().toJson(interestPreferenceList)
                        )
                        // A non-empty list always gives a size of 1 or more, never -1, so the
                        // button is enabled. For example, 3 saved choices means buttonEnable(3)
                        // enables it. With no saved choices, the button keeps its layout state
                        // until the callback fires.
                        if (eventsList.isNotEmpty()) {
                            buttonEnable(eventsList.size)
                        }

                        val flexboxLayoutManager =
                            FlexboxLayoutManager(requireContext())
                        flexboxLayoutManager.flexDirection = FlexDirection.ROW
                        binding.recyclerView.layoutManager = flexboxLayoutManager

                        // The adapter is assigned only here, so tapping save before the list loads
                        // finds interestPreferenceAdapter uninitialised.
                        interestPreferenceAdapter = InterestPreferenceAdapter(
                            requireContext(),
                            interestPreferenceList.interestLists,
                            eventsList,
                            languageCallBack
                        )
                        interestPreferenceAdapter.setLanguageCallBack(languageCallBack)
                        binding.recyclerView.adapter = interestPreferenceAdapter
                    }

                    is NetworkResult.Loading -> ASRLoger.writeLine(Log.INFO, "Loading", "")

                    is NetworkResult.Error -> ASRLoger.writeError(it.message.toString())
                }
            } else {
                AsrProgressIndicator.dialogDismiss()
            }
        }
    }

    private fun saveInterestApi() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)

        // Sends the adapter's current selection. getListValue() is called again below to update
        // the cache and build the analytics text.
        val response = preferenceViewModel.saveInterestPreference(
            UserInfoSingleTon.info, interestPreferenceAdapter.getListValue()
        )
        response.observe(viewLifecycleOwner) {
            if (it?.data != null) {
                when (it) {
                    is NetworkResult.Success -> {
                        AsrProgressIndicator.dialogDismiss()
                        ASRLoger.writeLine(
                            Log.INFO, "Save interest ---", Gson().toJson(
                                it.data
                            )
                        )
                        //update New data to local memory
                        val dashboardResult = DashBoardResultSingleton.getInstance().result
                        // preference[0].eventsAndActivities is the same list object as eventsList,
                        // so clearing it also empties the list the adapter received at
                        // construction. It is then replaced by the adapter's list.
                        dashboardResult.memberDashboard.preference[0].eventsAndActivities.clear()
                        //update list
                        dashboardResult.memberDashboard.preference[0].eventsAndActivities =
                            interestPreferenceAdapter.getListValue()
                        //update new data to static object
                        DashBoardResultSingleton.getInstance().saveResult(dashboardResult)
                        ASRLoger.writeLine(
                            Log.INFO,
                            "SUCCESS-DashBoard-Result--",
                            Gson().toJson(dashboardResult)
                        )

                        // Serialises the singleton after saveResult, so the stored row matches the
                        // in-memory dashboard that now holds the new choices.
                        dashboardDB.dashboardInfo =
                            Gson().toJson(
                                DashBoardResultSingleton.getInstance().result
                            )

                        dashboardDBViewModel.updateDashboardInfo(dashboardDB)
                        AsrProgressIndicator.dialogDismiss()
                        ASRLoger.writeLine(
                            Log.INFO,
                            "Interest_DB_convert_Obj_Result--",
                            Gson().toJson(
                                dashboardDB
                            )
                        )


                        // For the choices Music and Art, value becomes "Music , Art , ". With no
                        // choices, interest and value both stay empty.
                        var interest = ""
                        var value = ""
                        for (s in interestPreferenceAdapter.getListValue()) {
                            interest = "Interest Preferences"
                            value += "$s , "
                        }
                        GuestAnalyticsHelper.trackPreferences(interest, value)
                        // Leaves the screen only after a successful save. Errors keep the user
                        // here with the indicator dismissed.
                        onBackPress()
                    }

                    is NetworkResult.Loading -> {
                        ASRLoger.writeLine(Log.INFO, "Loading", "")
                        // Unlike the fetch path, a Loading result here dismisses the indicator.
                        AsrProgressIndicator.dialogDismiss()
                    }

                    is NetworkResult.Error -> {
                        ASRLoger.writeError(it.message.toString())
                        AsrProgressIndicator.dialogDismiss()
                    }
                }
            } else {
                AsrProgressIndicator.dialogDismiss()
            }
        }
    }


    /**
     * Created with the fragment, before any view exists. It touches binding only when the adapter
     * invokes it, which happens after onViewCreated.
     */
    private var languageCallBack: LanguageCallBack = object : LanguageCallBack {
        override fun onclick(position: Int) {
            // The adapter sends -1 to mean nothing valid is selected, and any other value enables
            // saving. buttonEnable performs the same -1 test again.
            if (position != -1) {
                buttonEnable(position)
            } else {
                binding.savebtn.isEnabled = false
            }
        }
    }

    /**
     * Only -1 disables the button. Any other number, including 0 or a list size, enables it.
     */
    private fun buttonEnable(position: Int) {
        if (position == -1) {
            binding.savebtn.isEnabled = false
        } else {
            binding.savebtn.isEnabled = true
        }
    }
}
