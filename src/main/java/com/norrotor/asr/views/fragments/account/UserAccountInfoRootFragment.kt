/*
 * Shows the signed-in member's account details screen. It fills labels from the profile held in
 * UserInfoSingleTon and from the cached dashboard result, and sends taps to the edit, password,
 * points purchase and logout flows. Edit screens get this fragment as their UpdateProfileData
 * callback, and onUserDataUpdated stores the new user info and redraws the labels through
 * initializeData. The marketing consent checkbox sends an edited copy of the offers list to the
 * server. After success, that list is written into the dashboard result and into the dashboard
 * database row delivered by the observer set up in onViewCreated.
 */
package com.norrotor.asr.views.fragments.account

import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.MainActivity
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.helper.Constants
import com.norrotor.asr.business.login.DashBoardViewModel
import com.norrotor.asr.business.login.UserInfo
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.login.UserProfile
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.AccountDetailPereferenceLayoutBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.account.purchaseAsrPoints.PurchaseAsrPointsListFragment
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class UserAccountInfoRootFragment : ASRBaseFragment(), UpdateProfileData{
    private lateinit var dashboardModel: DashBoardViewModel
    /**
     * Read once when the fragment is constructed, then replaced only by onUserDataUpdated; every
     * label and the name checks in the click handlers read this copy rather than the singleton.
     */
    private var userProfile : UserProfile = UserInfoSingleTon.getInfo().profile
    private lateinit var binding : AccountDetailPereferenceLayoutBinding
    private lateinit var preferenceViewModel: PreferenceViewModel
    private lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var dashboardDBViewModel: DashboardDBViewModel
    /**
     * Assigned only by the dashboardInfoDB observer, so it must have received a non-null row
     * before updateSwitchData reaches its success branch, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dashboardDB: DashboardDB
    /**
     * Holds the first inflated root, so inflation happens once per fragment instance and later
     * onCreateView calls return the same binding root.
     */
    private var mView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(UserAccountInfoRootFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (mView == null) {
            binding = AccountDetailPereferenceLayoutBinding.inflate(
                inflater,
                container,
                false
            )
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These three view models are scoped to this fragment, so they live as long as it does and
        // are shared by all its methods.
        loginDBViewModel = ViewModelProvider(this).get(LoginDBViewModel::class.java)
        dashboardModel = ViewModelProvider(this).get(DashBoardViewModel::class.java)
        preferenceViewModel = ViewModelProvider(this).get(PreferenceViewModel::class.java)
        // The database view model is built with the application-aware factory, which lets it
        // receive the Application instance.
        dashboardDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(DashboardDBViewModel::class.java)
        // Null rows are ignored; each non-null row replaces dashboardDB and is logged as JSON.
        dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner) {
            it?.let {
                dashboardDB = it
                val dashDB = Gson().toJson(dashboardDB)
                ASRLoger.writeLine(Log.INFO,"retrieve-dashboard-db",dashDB.toString())
            }
        }
        binding.flTopbar.titleText.text = getString(R.string.Account_details_settings_account_details)
        // Labels are filled first, then click handlers attached, then the company block is hidden
        // for company representatives, so that hiding wins over anything initializeData sets.
        initializeData()
        initializeLayoutClick()
        companyRepAccountDetails()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity()as MainActivity).hideBottomNavigation()
    }
     override fun onStop() {
        super.onStop()
         (requireActivity()as MainActivity).showBottomNavigation()
    }

    private fun companyRepAccountDetails(){
        if(Utility.isCompanyRepresentative()){
            binding.companydetailsLinearLayout.visibility=View.GONE
        }
    }

    private fun initializeLayoutClick(){
        // Personal information can always be edited; the fragment passes itself so the edit screen
        // can report changes back through onUserDataUpdated.
        binding.lblPersonalInfo.setOnClickListener {
            (requireActivity() as MainActivity).replaceFragment(PersonalInformationEditFragment.newInstance(this))
        }
        binding.comapnydetailText.setOnClickListener {
            // Company details open only when both first and last name are non-empty; otherwise the
            // dialog asks the member to complete personal information first.
            if(!userProfile.firstName.isNullOrEmpty() && !userProfile.lastName.isNullOrEmpty()){
                (requireActivity() as MainActivity).replaceFragment(
                    EditCompanyDetailFragment.newInstance(
                        this
                    )
                )
            }else{
                showDialog()
            }

        }
        binding.lablcontactDetails.setOnClickListener {
            // Same rule as company details: both names must be present, else the personal
            // information dialog is shown.
            if(!userProfile.firstName.isNullOrEmpty() && !userProfile.lastName.isNullOrEmpty()){
                (requireActivity() as MainActivity).replaceFragment(
                    EditContactDetailsFragment.newInstance(
                        this
                    )
                )
            }else{
                showDialog()
            }
        }
        binding.lblChangePassword.setOnClickListener {
            (requireActivity() as MainActivity).replaceFragment(
                PasswordChangeFragment()
            )
        }
        binding.purchaseasrpointsText.setOnClickListener {
            (requireActivity() as MainActivity).replaceFragment(
                PurchaseAsrPointsListFragment()
            )

        }
        binding.logoutText.setOnClickListener {
            logoutOnClick()
        }
        binding.flTopbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Runs the logout sequence: analytics, a blocking progress indicator, sending the stored
     * device token with a false flag, then the server logout.
     */
    private fun logoutOnClick(){
        GuestAnalyticsHelper.trackGenericCTAScreen("Log Out",19)
        activity?.let { AsrProgressIndicator.showProgressIndicator(it,false) }
        // The identifier defaults to an empty string when nothing has been stored under the
        // notification identifier key.
        val identifierToken = SharedPreferencesHelper.getInstance(requireContext()).getString(Constants.NOTIFICATION_IDENTIFIER,"")
        activity?.let {
            val token = SharedPreferencesHelper.getInstance(it).getString("DeviceToken", "")
            if (token != null) {
                dashboardModel.sendPushNotificationTokenToServer(token,false,identifierToken)
            }
        }
        // Each emission of the logout LiveData dismisses the progress indicator, starts a
        // marketing consent fetch and launches the local logout, so the local logout does not wait
        // for the consent result.
        dashboardModel.performLogout().observe(viewLifecycleOwner){
            AsrProgressIndicator.dialogDismiss()
            dashboardModel.fetchMarketConscent(UserInfoSingleTon.getInfo()).observe(viewLifecycleOwner){ res->
                when(res){
                    is NetworkResult.Success->{
                        // Only a successful consent fetch clears the token-expired flag and
                        // cancels every notification this app has posted; Loading and Error only
                        // log.
                        SharedPreferencesHelper.getInstance(requireContext()).saveString("IS_LIFE_LOGIN_TOKEN_EXPIRED", "")
                        ASRLoger.writeLine(Log.INFO,"Success",res.data.toString())
                        val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancelAll()
                    }
                    is NetworkResult.Loading->{
                        ASRLoger.writeLine(Log.INFO,"Loading","")
                    }
                    is NetworkResult.Error->{
                        ASRLoger.writeError(res.message.toString())
                    }
                }
            }
            // Runs in the fragment's lifecycleScope, so the launch is cancelled if the fragment is
            // destroyed before it runs.
            lifecycleScope.launch {
                Utility.performLogout(requireActivity())
            }
        }
    }

    private fun initializeData(){

        // Shows the value of the first stored salutation whose key equals the profile's salutation
        // ignoring case; with no match, "miss" in any case shows "Ms", and any other value,
        // including null, is shown as it is.
        LocalStorageHelper.userSalutations().firstOrNull() {
            it.key.equals(userProfile.salutation, ignoreCase = true)
        }?.let {
            binding.lblSalutationVal.text = it.value
        } ?: run {
            if (userProfile.salutation?.lowercase(Locale.getDefault()) == "miss") {
                binding.lblSalutationVal.text = "Ms"
            } else {
                binding.lblSalutationVal.text = userProfile.salutation
            }
        }

        // The bubble appears only when both names are empty. With firstName "A" and lastName null
        // it stays hidden, yet the company and contact edits still show the dialog because they
        // need both names.
        if (userProfile.firstName.isNullOrEmpty() && userProfile.lastName.isNullOrEmpty()) {
            binding.psnlinfobubble.visibility = View.VISIBLE
        }else{
            binding.psnlinfobubble.visibility = View.GONE
        }

        binding.psnlinfobubble.setOnClickListener {
            showDialog()
        }

        binding.lblFnameVal.text = userProfile.firstName
        binding.lblLnameVal.text = userProfile.lastName
        try {
            // The date format is picked by the user's preference language, falling back to the
            // account activity format when that language has no entry.
            var dateConversionFormat : String? = AsrConfig.reservationAdapterDates[Utility.getUserPreferenceLanguage()]
            if (dateConversionFormat == null) {
                dateConversionFormat = AsrConfig.accountActivityDateConversionFormat
            }
            // A null dob sets the label to null; if conversion throws, the assignment never
            // happens and the label keeps its earlier text.
            binding.lblDobVal.text =
                userProfile.dob?.let {
                    DateConversionUtil.convertDate(
                        it,
                        dateConversionFormat
                    )
                }
        } catch (e: Exception) {
            e.printStackTrace()
            ASRLoger.writeError("UserAccountInfoRootFragment Dob" + Unit)
        }
        binding.lblContactVal.text = userProfile.mobileNumber
        binding.lblEmailVal.text=userProfile.email
        binding.lblContryVal.text = userProfile.countryOfResidence
        binding.lblCompanyNameVal.text = userProfile.companyName
        if(!userProfile.companyEmailAddress.isNullOrEmpty()){
            binding.lblCompanyEmailVal.text = userProfile.companyEmailAddress
        }else{
            // Falls back to the company email saved in shared preferences, and to null when the
            // fragment is not attached to an activity.
            binding.lblCompanyEmailVal.text = activity?.let { SharedPreferencesHelper.getInstance(it).getString("company_email") }
        }

        // The format uses the default locale's grouping, no decimals and left alignment padded to
        // ten characters, so a balance of 12345.6 shows as "12,346" followed by four spaces.
        binding.lblPurchasePointsVal.text  = String.format("%,-10.0f",DashBoardResultSingleton.getInstance().result.memberDashboard.purchasePointsDetails.pointsPurchasedBalance.toDouble())
        if(DashBoardResultSingleton.getInstance().result.memberDashboard.purchasePointsDetails.displayStatus){
            binding.purchaselayout.visibility = View.VISIBLE
        }else {
            binding.purchaselayout.visibility = View.GONE
        }
        //Marketing Consent implementation
        if (DashBoardResultSingleton.getInstance().result.memberDashboard.preference.isNotEmpty()) {
            // Only the first preference entry's offers drive the consent row and the checkbox.
            val offerslist = DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0].offers
            if (offerslist.isNotEmpty()) {
                val marketConsent = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString("Market_consent")
                // The consent row shows only when offers lack "M" and the stored consent text is
                // non-empty and not the literal "null"; if offers contain "M" it is hidden, and
                // otherwise its visibility is left as it was.
                if (!offerslist.contains("M") && marketConsent.isNotEmpty() && marketConsent != "null") {
                        binding.MarketingConsentLL.visibility = View.VISIBLE

                        // The stored HTML is parsed and turned back into a plain string, so markup
                        // such as links or bold is dropped and only the text remains.
                        binding.marketingconsentTV.text = Html.fromHtml(SharedPreferencesHelper.getInstance(ASRApplication.applicationContext()).getString("Market_consent"),  Html.FROM_HTML_MODE_COMPACT).toString()
                        binding.marketingconsentTV.setTextColor(Color.parseColor("#000000"))
                    }
                else if (offerslist.contains("M")) {
                    binding.MarketingConsentLL.visibility = View.GONE
                    }
                // The checkbox edits a copy of the dashboard's offers list, so the shared list is
                // replaced only after the server update succeeds. The listener is attached
                // only when preferences and offers are non-empty.
                binding.agreecheckbox.setOnCheckedChangeListener { _, _ ->
                    mailingAgreeCheckedChange(ArrayList(offerslist))
                }

                }
            }

        // The country code shown above is replaced by the country name only when the lookup finds
        // one.
        val selectedUserCountry = userProfile.countryOfResidence?.let {
            Utility.getCountryDataFromCode(it, activity as Context)
        }
        selectedUserCountry?.let {
            binding.lblContryVal.text = it.name
        }
        // The visible build version is a fixed suffix appended to the localized label, not read
        // from the package.
        binding.versionNumber.text = getString(R.string.buildversion) +"7.3"

      binding.coomitid.text=""

    }
    /**
     * Called by the edit screens; the stored user info is deleted, then the new copy is inserted,
     * and the labels are redrawn from the new profile.
     */
    override fun onUserDataUpdated(userInfo: UserInfo) {
        ASRLoger.writeLine(Log.INFO,"profile","userdataupdated")
        loginDBViewModel.deleteUserInfo()
        // The Gson round trip builds a separate copy, so the object handed to the database shares
        // no references with the caller's userInfo.
        val info = Gson().fromJson( Gson().toJson(userInfo), UserInfo::class.java)
        loginDBViewModel.insertUserInfo(info)
        userProfile = userInfo.profile
        initializeData()
    }
    //Marketing Consent implementation
    private fun mailingAgreeCheckedChange(offerslist: ArrayList<String>) {
        if (binding.agreecheckbox.isChecked){
            offerslist.add("M")
            offerslist.add("C")
        }else{
            offerslist.remove("M")
            offerslist.remove( "C")
        }
        updateSwitchData(offerslist)
    }
    // Sends the offers to the server, then stores them in the dashboard result and the dashboard db
    private fun updateSwitchData(offerslist: ArrayList<String>) {

            ASRLoger.writeLine(Log.INFO, "offerslist---", Gson().toJson(offerslist))
            AsrProgressIndicator.showProgressIndicator(requireContext(), false)
              preferenceViewModel.updateEmail(UserInfoSingleTon.getInfo(), offerslist).observe(viewLifecycleOwner)
            {
                // A null result, or one with null data, only dismisses the progress indicator, so
                // nothing is stored.
                if (it?.data != null) {
                    if (it is NetworkResult.Success) {
                        AsrProgressIndicator.dialogDismiss()
                        ASRLoger.writeLine(Log.INFO, "save offerList ---", Gson().toJson(it.data))
                        var resultDB = DashBoardResultSingleton.getInstance().result
                        // Only a successful update replaces the first preference's offers, saves
                        // the result singleton, and writes its JSON into the dashboard row, which
                        // the database view model then updates.
                        resultDB.memberDashboard.preference[0].offers = offerslist
                        DashBoardResultSingleton.getInstance().saveResult(resultDB)
                        ASRLoger.writeLine(Log.INFO,"SUCCESS-DashBoard-Result--", Gson().toJson(resultDB))
                        val strResult = Gson().toJson(DashBoardResultSingleton.getInstance().result)
                        dashboardDB.dashboardInfo = strResult
                        dashboardDBViewModel.updateDashboardInfo(dashboardDB)
                        ASRLoger.writeLine(Log.INFO,"Email_DB_convert_Obj_Result--", Gson().toJson(dashboardDB))
                    } else if (it is NetworkResult.Loading) {
                        ASRLoger.writeLine(Log.INFO, "Loading", "")
                        // Loading also dismisses the progress indicator, so the indicator can
                        // close before the final result arrives.
                        AsrProgressIndicator.dialogDismiss()
                    } else if (it is NetworkResult.Error) {
                        ASRLoger.writeError(it.message.toString())
                        AsrProgressIndicator.dialogDismiss()
                    }
                } else {
                    AsrProgressIndicator.dialogDismiss()
                }
            }
    }

    /**
     * Tells the member to fill in personal information; the OK callback does nothing else, and the
     * transparent window background lets the dialog's own layout define its shape.
     */
    private fun showDialog() {
        val dialog = DialogGenericMessage(requireContext()).setTitle(
            resources.getString(R.string.Account_details_settings_personal_information)).
        setMessage(resources.getString(R.string.update_your_personal_information)).
                setButtonMessage(getString(R.string.Go_green_ok)).addPositiveCallback {}
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
