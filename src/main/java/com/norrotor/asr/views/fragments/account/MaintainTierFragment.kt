/*
 * Shows a screen where the user picks a tier, reads its benefits, accepts an agreement and moves
 * on to the payment summary. onCreateView inflates once and calls initData, which gets the view
 * models, fills the consent text, loads the tier list into a MaintainTierSelectionAdapter and
 * wires the listeners. The adapter reports taps through onClick, which marks a single tier as
 * selected, shows its benefits and rebuilds the adapter. The payment button is enabled only when
 * the agreement box is checked and a tier is selected. On payment, an opted-in user first goes
 * through updatePreferences, which saves offers to the server, the dashboard singleton and the
 * database before navigating.
 */
package com.norrotor.asr.views.fragments.account

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.MaintainTierSelectionAdapter
import com.norrotor.asr.business.account.MaintainTierResponse
import com.norrotor.asr.business.account.MaintainTierViewModel
import com.norrotor.asr.business.account.TierInfo
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.app.viewmodel.AppLunchConfigViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.databinding.AccountMaintainerFragmentBinding
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel

/**
 * Passed as the listener to MaintainTierSelectionAdapter, which calls onClick(position, model)
 * with the tapped tier.
 */
class MaintainTierFragment : ASRBaseFragment(), OnClickListener {

    private lateinit var mbinding: AccountMaintainerFragmentBinding
    private lateinit var maintainTierViewModel: MaintainTierViewModel
    /**
     * Starts as an empty response, so checkForSelectedTier returns false until loadData delivers
     * data.
     */
    private var tierInfo = MaintainTierResponse()
    /**
     * Holds the inflated root so a later onCreateView reuses the existing binding and does not run
     * initData again.
     */
    private var mView: View? = null
    private lateinit var appLunchConfigViewModel: AppLunchConfigViewModel
    private lateinit var preferenceViewModel: PreferenceViewModel
    /**
     * Set only when the database observer delivers a non-null row; updatePreferences writes
     * through it on success, so that row must have arrived first.
     */
    lateinit var dashboardDB: DashboardDB
    lateinit var dashboardDBViewModel: DashboardDBViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (mView == null) {
            mbinding = AccountMaintainerFragmentBinding.inflate(inflater, container, false)
            mView = mbinding.root
            initData()
        }
        return mbinding.root
    }


    private fun initData() {
        // Activity scope shares selectedTier and likeToJoinMailTnC with other fragments of the
        // same activity; the other view models here are scoped to this fragment.
        maintainTierViewModel = ViewModelProvider(requireActivity()).get(MaintainTierViewModel::class.java)
        appLunchConfigViewModel = ViewModelProvider(this).get(AppLunchConfigViewModel::class.java)
        preferenceViewModel = ViewModelProvider(this).get(PreferenceViewModel::class.java)

        // Built with the application factory so the view model can be given the Application.
        dashboardDBViewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            )[DashboardDBViewModel::class.java]
        dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                dashboardDB = it
                ASRLoger.writeLine(
                    Log.INFO,
                    "retrieve-dashboard-db",
                    Gson().toJson(dashboardDB)
                )
            }
        })

        // Consent text comes from the app config when it has not been stored yet
        val marketConsent = SharedPreferencesHelper.getInstance(requireActivity()).getString("Market_consent")
        // An empty stored value means the consent text was never cached, so it is read from the
        // app config instead.
        if (marketConsent.isEmpty()) {
            val appConfig = appLunchConfigViewModel.getAppConfig()
            // The view is the lifecycle owner, so this observer is removed when this view is
            // destroyed.
            appConfig.observe(viewLifecycleOwner) { AppConfig ->
                if (AppConfig != null) {
                    // The config is saved in the singleton before the consent text is cached, so
                    // later reads of the singleton see it.
                    val appConfigSingleTon = AppConfigSingleton.getInstance()
                    appConfigSingleTon.saveConfig(AppConfig)
                    val consentText = AppConfig.marketingConsent?.marketingConsentForLoginOrJoinAndBookCase
                    if (consentText != null) {
                        // Caching the text under the same key means the next visit takes the else
                        // branch and skips the config request.
                        SharedPreferencesHelper.getInstance(requireActivity()).saveString(
                            "Market_consent",
                            consentText.toString()
                        )
                        mbinding.agreementconsenttv.text = consentText.toString()
                    }
                    val appConfig = AppConfigSingleton.getInstance().config
                    ASRLoger.writeLine(
                        Log.INFO,
                        "app-config-value",
                        "--" + Gson().toJson(appConfig)
                    )

                }
            }
        } else {
            // Uses the cached consent text directly.
            mbinding.agreementconsenttv.text =
                SharedPreferencesHelper.getInstance(requireActivity()).getString("Market_consent")
        }

        val layoutManager = LinearLayoutManager(requireActivity())
        mbinding.tierCardsRecyclerView.layoutManager = layoutManager

        loadData(requireActivity())


        // The link is built as the live base domain, then "/", the preferred language, and the
        // fixed path ending in "#buypoints".
        mbinding.viewTnC.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        AsrConfigurationUrls.getBaseLiveDomain()+ "/" + Utility.getUserPreferenceLanguage() +
                                "/member/benefits/terms#buypoints"
                    )
                )
            )
        }

        mbinding.viewDetailsOfASRP.isClickable = true
        mbinding.viewDetailsOfASRP.setOnClickListener {
            onClickBenefits()
        }

        // The consent section is shown only while the member-offers preference is false.
        if (!Utility.getMemberOffersPreferences()) {
            mbinding.TnCconsentLayout.visibility = View.VISIBLE
        } else {
            mbinding.TnCconsentLayout.visibility = View.GONE
        }

        mbinding.topbarlayout.titleText.text =
            getString(R.string.Mantain_Upgrade_Tier_Page_Title)

        mbinding.topbarlayout.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        (requireActivity() as MainActivity).hideBottomNavigation()

        // The opt-in is kept in the activity-scoped view model and read only when the payment
        // button is tapped.
        mbinding.tncCheckbox.setOnCheckedChangeListener { _, isChecked ->
            maintainTierViewModel.likeToJoinMailTnC = isChecked
        }

        // Re-checks both conditions on each click; onClick applies the same check, so the button
        // reflects whichever of the two changed last.
        mbinding.agreementCheckbox.setOnClickListener {
            if (mbinding.agreementCheckbox.isChecked && checkForSelectedTier()) {
                mbinding.makePaymentButton.isClickable = true
                mbinding.makePaymentButton.isEnabled = true
            } else {
                mbinding.makePaymentButton.isClickable = false
                mbinding.makePaymentButton.isEnabled = false
            }
        }

        // With the opt-in set, preferences are saved first and updatePreferences then navigates;
        // otherwise the summary opens at once.
        mbinding.makePaymentButton.setOnClickListener {
            if (maintainTierViewModel.likeToJoinMailTnC) {
                updatePreferences()
            } else {
                (requireActivity() as MainActivity).replaceFragment(
                    MaintainTierSummaryPaymentFragment()
                )
            }

        }

    }

    private fun loadData(context: Activity) {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false) // Progress Loading

        // The progress dialog is dismissed before the null check, so a null result still hides it
        // and leaves the list unchanged.
        maintainTierViewModel.getMaintainTierUpdradeInfo().observe(viewLifecycleOwner) { resultTierInfo ->
            AsrProgressIndicator.dialogDismiss() // Hiding Progress Dialog

            if (resultTierInfo == null)
                return@observe

            tierInfo = resultTierInfo

            // processTierData runs only on a non-empty list; an empty list goes to the adapter as
            // is and shows no cards.
            if (tierInfo.tierInfo.isNotEmpty()) {
                tierInfo = maintainTierViewModel.processTierData(tierInfo, context)
            }


            mbinding.tierCardsRecyclerView.adapter =
                MaintainTierSelectionAdapter(
                    tierInfo.tierInfo,
                    requireActivity(),
                    this
                )
        }

    }

    /**
     * Returns true if any tier is flagged as selected; an empty list returns false.
     */
    private fun checkForSelectedTier(): Boolean {
        var isChecked = false
        tierInfo.tierInfo.forEach { if (it.tierSelected) isChecked = true }
        return isChecked
    }

    /**
     * Hidden again on resume because onStop shows the bottom navigation whenever the screen stops.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }


    private fun onClickBenefits() {
        // The benefits page URL is chosen by the user's preferred language.
        val url: String = LocalStorageHelper.getBenfitUrl(Utility.getUserPreferenceLanguage())
        val webTitle: String = getString(R.string.web_view_title_ascott_star_rewards)
        openRwdActivity(url, webTitle)

    }

    private fun openRwdActivity(url: String, title: String) {
        val intent = Intent(activity, RWDActivity::class.java)
        // RWDActivity reads these extras by key; the action bar label is sent as an empty string.
        intent.putExtra("LoadUrl", url)
        intent.putExtra("title", title)
        intent.putExtra("actionBarLabel", "")
        activity?.startActivity(intent)
    }

    override fun onClick(position: Int, model: TierInfo) {
        // Stored in the activity-scoped view model so the selection outlives this fragment.
        maintainTierViewModel.selectedTier = model

        mbinding.benefitsTitle.visibility = View.VISIBLE
        mbinding.benefitsContent.visibility = View.VISIBLE
        mbinding.viewDetailsOfASRP.visibility = View.VISIBLE

        // With an empty benefits list the previous benefits text stays on screen.
        if (model.displayBenefits.isNotEmpty()) {
            val benefitsList = model.displayBenefits
            val builder = SpannableStringBuilder()
            for (bullet in benefitsList) {
                // For benefits ["A","B"] the builder ends up as "A \nB \n", with each span
                // covering only the benefit text and not the trailing space and newline.
                val bulletString = SpannableString("$bullet \n")
                // BulletSpan takes a gap width of 20, the bullet color and a bullet radius of 5.
                bulletString.setSpan(
                    BulletSpan(
                        20,
                        Color.parseColor("#4D4D4D"),
                        5
                    ), 0, bullet.length, 0
                )
                builder.append(bulletString)
            }
            mbinding.benefitsContent.setText(
                builder,
                TextView.BufferType.SPANNABLE
            )
        }

        // Clearing every flag before setting one keeps exactly one tier selected; position must be
        // a valid index into the same list the adapter was given.
        tierInfo.tierInfo.forEach {
            it.tierSelected = false
        }

        tierInfo.tierInfo[position].tierSelected = true
        // A new adapter over the same list is installed so every card redraws with the updated
        // flags.
        refreshMaintainTierSelectionAdapter()

        // Same rule as the agreement checkbox listener: the button is enabled only with the
        // agreement checked and a tier selected.
        if (mbinding.agreementCheckbox.isChecked && checkForSelectedTier()) {
            mbinding.makePaymentButton.isClickable = true
            mbinding.makePaymentButton.isEnabled = true
        } else {
            mbinding.makePaymentButton.isClickable = false
            mbinding.makePaymentButton.isEnabled = false
        }

    }

    private fun refreshMaintainTierSelectionAdapter() {
        mbinding.tierCardsRecyclerView.adapter =
            MaintainTierSelectionAdapter(
                tierInfo.tierInfo,
                requireActivity(),
                this
            )

    }

    private fun updatePreferences() {
        // Both offer codes are always sent together; this list is also what gets written into the
        // dashboard on success.
        val offersList = ArrayList<String>()
        offersList.add("M")
        offersList.add("C")

        val offerlist = Gson().toJson(offersList)
        ASRLoger.writeLine(Log.INFO, "offerslist---", offerlist)
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // updateEmail receives the current user info and the offer list and returns an observable
        // result.
        val memberInfo =
            preferenceViewModel.updateEmail(UserInfoSingleTon.info, offersList)

        memberInfo.observe(viewLifecycleOwner) { result ->
            if (result?.data != null) {
                when (result) {
                    is NetworkResult.Success -> {
                        AsrProgressIndicator.dialogDismiss()
                        ASRLoger.writeLine(Log.INFO, "Save Email ---", Gson().toJson(result.data))
                        // The singleton's current dashboard is edited in place, with its offers
                        // set on the first preference entry, and then saved back.
                        val dashBoardResultSingleTon: DashBoardResult =
                            DashBoardResultSingleton.getInstance().result
                        dashBoardResultSingleTon.memberDashboard.preference[0].offers = offersList
                        val dashboardSingleTon = DashBoardResultSingleton.getInstance()
                        dashboardSingleTon.saveResult(dashBoardResultSingleTon)
                        ASRLoger.writeLine(
                            Log.INFO, "SUCCESS-DashBoard-Result--",
                            Gson().toJson(dashBoardResultSingleTon)
                        )

                        // The updated dashboard is serialised into the stored row so the database
                        // copy matches the singleton.
                        dashboardDB.dashboardInfo =
                            Gson().toJson(DashBoardResultSingleton.getInstance().result)

                        dashboardDBViewModel.updateDashboardInfo(dashboardDB)
                        ASRLoger.writeLine(
                            Log.INFO, "Email_DB_convert_Obj_Result--",
                            Gson().toJson(dashboardDB)
                        )

                        (requireActivity() as MainActivity).replaceFragment(
                            MaintainTierSummaryPaymentFragment()
                        )
                    }
                    is NetworkResult.Loading -> {
                        // A Loading result with data also dismisses the dialog and does not
                        // navigate.
                        ASRLoger.writeLine(Log.INFO, "Loading", "")
                        AsrProgressIndicator.dialogDismiss()
                    }
                    is NetworkResult.Error -> {
                        // An error is logged and the user stays on this screen.
                        ASRLoger.writeError(result.message.toString())
                        AsrProgressIndicator.dialogDismiss()
                    }
                }
            } else {
                AsrProgressIndicator.dialogDismiss()

            }
        }
    }
}
