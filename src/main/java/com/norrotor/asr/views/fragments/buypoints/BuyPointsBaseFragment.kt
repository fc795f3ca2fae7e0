/*
 * Runs the buy-points form: it fetches packages through the activity-scoped BuyPointsViewModel,
 * handles promo codes, package selection, billing and gift fields, and enables createButton only
 * when agreecheckbox is ticked and the caller's checks pass. Input from most fields goes through
 * this fragment's own TextWatcher, which picks the BuyPointsViewModel property to write from
 * whichever field has focus. On confirm, the form is compared with the profile in
 * UserInfoSingleTon and either a profile update is sent or navigateToSummaryFragment runs, which
 * may first save mail preferences. Results return through ApiCallUpdateProfileCallback,
 * CheckUserMobileNumberExistCallback and UpdatePreferencesCallback, which call back into this
 * fragment.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.account.Country
import com.norrotor.asr.business.buypoints.BuyPointsViewModel
import com.norrotor.asr.business.buypoints.GetPointPurchaseResponse
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.signup.CreateAccountViewModel
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.FragmentBuyPointsBaseBinding
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrCustomEditText
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

private const val ARG_PARAM1 = "param1"

/**
 * The fragment is its own TextWatcher, so one onTextChanged serves every field registered in
 * initializeListeners and initializeData. It also passes itself to
 * BuyPointsSelectionScreenFragment and to the callback classes, which call its internal members.
 */
class BuyPointsBaseFragment : ASRBaseFragment(), TextWatcher, IBuyPointsBaseFragment {

                /**
                 * Read from the arguments in onCreate and handed on unchanged to
                 * BuyPointsSummaryFragment.newInstance, both here and in
                 * UpdatePreferencesCallback. It is internal so that callback can reach it.
                 */
                internal var param1: String? = null
                /**
                 * Non-null once the layout has been inflated by this instance. onCreateView uses
                 * it to decide whether to inflate again and run initData.
                 */
                private var mView: View? = null

                /**
                 * Country code of residence. It starts from the profile in initializeUserData and
                 * is overwritten by every RESULT_OK from the country picker, in either mode. The
                 * value "CN" turns on the extra mobile checks in fieldValid, callMobileExitsOrNot,
                 * confirmButtonOnClick and isMemberCompletedProfile.
                 */
                private var selectedCountryCode :String ?=null

    /**
     * Assigned in onViewCreated. ApiCallUpdateProfileCallback writes the updated user through it,
     * so the profile update must not start before the view exists.
     */
    lateinit var loginDBViewModel: LoginDBViewModel
    lateinit var dashboardDBViewModel: DashboardDBViewModel
    /**
     * Holds the latest non-null dashboard row observed in onViewCreated. UpdatePreferencesCallback
     * rewrites its dashboardInfo JSON and saves it, and its ?. assignment is skipped while this is
     * still null.
     */
    var dashboardDB: DashboardDB? = null

    private lateinit var preferenceViewModel: PreferenceViewModel

    /**
     * Reused for each label in initializeListeners; every assignment replaces the previous span
     * string.
     */
    private lateinit var redSpannable: SpannableString
    var builder = SpannableStringBuilder()

    /**
     * Holds "code|number" once built in callMobileExitsOrNot, otherwise the profile number as text.
     */
    var mobileNumber:String = ""

    /**
     * Written only by onTextChanged, and only while the matching billing name field has focus.
     */
    var firstName:String = ""
    var lastName:String = ""
    /**
     * Set only from the country picker result. apiCallUpdateProfile uses it for nationality
     * whenever it is not empty.
     */
    var countryName:String = ""

    private var mobileCode:String = ""

    /**
     * Generated once per onCreate and sent with every trackCTAForm call. The loaded, started,
     * error and submitted events of one visit therefore share an id.
     */
    private var eventId: String = ""
    /**
     * Label of the field that last failed a check. It is sent as the last trackCTAForm argument of
     * the error events.
     */
    private var errorField: String = ""

    companion object {
        /**
         * Colour passed to Color.parseColor for the marker character in the required-field labels.
         */
        const val COLORCODER = "#C10327"
        const val COLORCODE = "#696969"

        @JvmStatic
        fun newInstance(param1: String): BuyPointsBaseFragment {
            val fragment = BuyPointsBaseFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(BuyPointsBaseFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // A new id per fragment creation, so a re-created fragment reports under a different id
        // than before.
        eventId =Utility.generateSerialNumber()
        val emp = ""
        // Reports the form as loaded with the fresh eventId. The text arguments are empty strings,
        // and the numeric ones are -1 and 0.
        GuestAnalyticsHelper.trackCTAForm("loaded",
            "purchase",
            "buy points",-1,null,null,0,emp,eventId,emp)
        arguments?.let {
            param1 = it.getString("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // While this instance still holds mView, the same binding is returned. Typed values and
        // listeners are kept, and initData, with its package request, does not run again.
        if (mView == null) {
            binding = FragmentBuyPointsBaseBinding.inflate(inflater, container, false)
            mView = binding.root

            initData()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These view models are scoped to this fragment, unlike buyPointViewModel, which is scoped
        // to the activity and shared with the other buy-points screens.
        preferenceViewModel = ViewModelProvider(this)[PreferenceViewModel::class.java]

        dashboardDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[DashboardDBViewModel::class.java]

        loginDBViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        )[LoginDBViewModel::class.java]

        // Keeps dashboardDB current for UpdatePreferencesCallback. Null emissions return early, so
        // an earlier row is not cleared.
        dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner) {
            it ?: return@observe

            dashboardDB = it
            ASRLoger.writeLine(
                Log.INFO,
                "retrieve-dashboard-db",
                Gson().toJson(it)
            )
        }
        // On the first creation initializeData has already run from initData, so it runs twice. On
        // later view creations of the same instance this is the only call, and it re-applies the
        // profile data and the selected package.
        initializeData()
    }

    private fun initData() {

        // Activity-scoped, so the selection, summary and confirmation screens read the same
        // purchase state. The promo code and selected package are reset first, so a previous
        // purchase held by this activity does not carry over.
        buyPointViewModel = ViewModelProvider(requireActivity()).get(BuyPointsViewModel::class.java)
        buyPointViewModel.purchaseCode = ""
        buyPointViewModel.selectedPoints = null

        // Fetches packages with the now empty promo code. isOnClickAdd stays false, so the
        // promo-code views are not touched.
        callPurchasePointsApi()

        // Listeners are attached before initializeData fills the fields. The setText calls in
        // initializeUserData therefore already pass through this TextWatcher, and afterTextChanged
        // copies the billing names into buyPointViewModel.
        initializeListeners()
        initializeData()

    }

    override fun onResume() {
        // Paired with onStop, so the bottom navigation is hidden only while this screen is shown.
        // The host must be MainActivity, because the cast throws for any other activity.
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()

    }

    private fun initializeListeners() {

        binding.pointset.setOnClickListener {
            pointsSelectionClick()
        }

        // The flag is written before isFormValid is called, so the re-check runs against the new
        // gift state. The recipient block is shown only while gifting.
        binding.giftcheckbox.setOnCheckedChangeListener { _, isChecked ->
            buyPointViewModel.isGiftToSomeone = isChecked
            enableMakePaymentButton(buyPointViewModel.isFormValid())
            if (isChecked) {
                binding.receipientcontainerlayout.visibility = View.VISIBLE
            } else {
                binding.receipientcontainerlayout.visibility = View.GONE
            }
        }

        // Same order as the gift box: the flag is stored, then the button is re-evaluated, then
        // the receipt email field is shown or hidden.
        binding.termscheckboxbilling.setOnCheckedChangeListener { _, isChecked ->

            buyPointViewModel.sendReceiptToAnotherMail = isChecked
            enableMakePaymentButton(buyPointViewModel.isFormValid())

            if (isChecked) {
                binding.emailIdSendReceipt.visibility = View.VISIBLE
                binding.emailadresstextreceiptemailtxt.visibility = View.VISIBLE
            } else {
                // Unchecking also hides the invalid-address label that onTextChanged may have
                // shown for the receipt email.
                binding.sendreciptwrongemailtxt.visibility = View.GONE
                binding.emailIdSendReceipt.visibility = View.GONE
                binding.emailadresstextreceiptemailtxt.visibility = View.GONE
            }
        }

        binding.termscheckbox.setOnCheckedChangeListener { _, isChecked ->
            buyPointViewModel.likeToJoinMailTnC = isChecked
            enableMakePaymentButton(buyPointViewModel.isFormValid())
        }

        // enableMakePaymentButton reads agreecheckbox itself, and here it is re-run only when
        // fieldValid passes. callMobileExitsOrNot then repeats the CN mobile check and can change
        // the button state again.
        binding.agreecheckbox.setOnCheckedChangeListener { _, isChecked ->
            buyPointViewModel.readAndAgreeTnC = isChecked
            if (fieldValid()) enableMakePaymentButton(buyPointViewModel.isFormValid())

            callMobileExitsOrNot()

        }

        binding.viewfaqs.setClickable(true)
        binding.viewfaqs.setOnClickListener {
            viewFaqsOnClick()
        }

        binding.viewTermsCondition.setClickable(true)
        binding.viewTermsCondition.setOnClickListener {
            viewTermsConditionsOnClick()
        }

        // All of these fields share onTextChanged, which branches on focus rather than on the text
        // that changed. A change to an unfocused field falls through to the last branch there.
        binding.emailIdSendReceipt.addTextChangedListener(this)
        binding.firstnameet.addTextChangedListener(this)
        binding.lastnameet.addTextChangedListener(this)
        binding.receipientMessage.addTextChangedListener(this)
        binding.receipientEmailId.addTextChangedListener(this)
        binding.firstnameetBilling.addTextChangedListener(this)
        binding.lastnameetBilling.addTextChangedListener(this)
        binding.countryet.addTextChangedListener(this)
        binding.mobilecode.addTextChangedListener(this)
        binding.contactNumberText.addTextChangedListener(this)
        binding.createButton.setOnClickListener {
            confirmButtonOnClick()
        }

        // Labels with the last character (the asterisk) coloured red

        redSpannable = SpannableString(getString(R.string.Buy_points_would_like_to_purchase))
        // Colours only the last character of the label, the span running from length - 1 to
        // length. Each label resource must therefore be non-empty.
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_would_like_to_purchase).length - 1,
            getString(R.string.Buy_points_would_like_to_purchase).length, 0
        )
        binding.lblpurchaseInfotv.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_first_name))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_first_name).length - 1,
            getString(R.string.Buy_points_first_name).length, 0
        )
        builder.append(redSpannable)
        binding.firstNametvBilling.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_last_name))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_last_name).length - 1,
            getString(R.string.Buy_points_last_name).length, 0
        )
        builder.append(redSpannable)
        binding.lastNametvBilling.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_member_email))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_member_email).length - 1,
            getString(R.string.Buy_points_member_email).length, 0
        )
        builder.append(redSpannable)
        binding.lblMemberEmail.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_recipient_first_name))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_recipient_first_name).length - 1,
            getString(R.string.Buy_points_recipient_first_name).length, 0
        )
        builder.append(redSpannable)
        binding.firstNametv.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_recipient_last_name))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_recipient_last_name).length - 1,
            getString(R.string.Buy_points_recipient_last_name).length, 0
        )
        builder.append(redSpannable)
        binding.lastNametv.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_recipient_email))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_recipient_email).length - 1,
            getString(R.string.Buy_points_recipient_email).length, 0
        )
        builder.append(redSpannable)
        binding.lblReceipientEmailAddress.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_recipient_personal_msg))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_recipient_personal_msg).length - 1,
            getString(R.string.Buy_points_recipient_personal_msg).length, 0
        )
        builder.append(redSpannable)
        binding.lblPersonalisedMessage.setText(redSpannable)

        redSpannable = SpannableString(getString(R.string.Buy_points_email_address))
        redSpannable.setSpan(
            ForegroundColorSpan(Color.parseColor(COLORCODER)),
            getString(R.string.Buy_points_email_address).length - 1,
            getString(R.string.Buy_points_email_address).length, 0
        )
        builder.append(redSpannable)
        binding.emailadresstextreceiptemailtxt.setText(redSpannable)

        // Agree T&C

        redSpannable = SpannableString(getString(R.string.Buy_points_agree_TnC))
        // For the agreement text the span is 0 to 1, so the first character is coloured instead of
        // the last.
        redSpannable.setSpan(ForegroundColorSpan(Color.parseColor(COLORCODER)), 0, 1, 0)
        builder.append(redSpannable)
        binding.ascotttermstext.setText(redSpannable)

        // The hint is the same resource as the label above the field.
        binding.receipientMessage.hint = getString(R.string.Buy_points_recipient_personal_msg)
        binding.memberProfileCheckBox.setOnCheckedChangeListener { _, isChecked ->

        }
    }

    /**
     * Opens the URL from getBuyPointTAndC with ACTION_VIEW, so the system chooses an app outside
     * this one.
     */
    private fun viewTermsConditionsOnClick() {
        val buyPointsTnC = buyPointViewModel.getBuyPointTAndC()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(buyPointsTnC)
        startActivity(intent)
    }

    /**
     * Unlike the terms link, the FAQ page opens inside RWDActivity. That activity receives the URL
     * under "LoadUrl" and the title under "actionBarLabel", and the URL follows the user's
     * preferred language.
     */
    private fun viewFaqsOnClick() {
        val faqURl =  LocalStorageHelper.getBuyPointUrl(Utility.getUserPreferenceLanguage())

        val intent = Intent(activity, RWDActivity::class.java)
        intent.putExtra("LoadUrl", faqURl)
        intent.putExtra("actionBarLabel",  getString(R.string.Buy_points_FAQ))
        activity?.startActivity(intent)

    }

    /**
     * With the member-profile box unchecked this goes straight to the summary. With it checked,
     * it also goes to the summary unless isMemberCompletedProfile reports a difference from the
     * stored profile.
     */
    private fun confirmButtonOnClick() {
        // The stored profile is read once, and every comparison below runs against this snapshot.
        val userProfile = UserInfoSingleTon.info.profile
        if (binding.memberProfileCheckBox.isChecked) {
            // mobileNumber holds the profile's number, or the "code|number" string built from the
            // form if callMobileExitsOrNot has run.
            if (isMemberCompletedProfile(mobileNumber)){
                // contactNumber is recomputed only when the form number differs from the stored
                // one, compared case-sensitively.
                if (userProfile.mobileNumber.equals(mobileNumber, false).not()) {
                    // For CN the separate contact-number field is used as typed. For other
                    // countries the value comes from the stored profile, not the form.
                    if (selectedCountryCode =="CN"){
                        buyPointViewModel.contactNumber = binding.contactNumberText.text.toString()
                    }else {
                        if (userProfile.mobileNumber.isNullOrEmpty()) {
                            // An empty or missing stored number gives an empty contact number.
                            buyPointViewModel.contactNumber = ""
                        }else{
                            val phoneNumber = if ( userProfile.mobileNumber.toString().contains("|") ) {
                                userProfile.mobileNumber.toString().split("|")
                            } else {
                                userProfile.mobileNumber.toString().split(" ")
                            }
                            // Takes the part after the first separator. "+65|91234567" gives
                            // "91234567", and "+65 91234567" (no pipe) gives the same. Without
                            // either separator the whole stored number is used.
                            buyPointViewModel.contactNumber = phoneNumber.getOrElse(1) { phoneNumber[0] }
                        }

                    }
                }

                // Trace of the branches: with both stored names empty or both present, the profile
                // update is sent. With exactly one present, the flow goes straight to the summary.
                // The isChecked test repeats the outer condition and holds whenever this line is
                // reached.
                if (userProfile.firstName.isNullOrEmpty() && userProfile.lastName.isNullOrEmpty() && binding.memberProfileCheckBox.isChecked ) {
                    apiCallUpdateProfile()
                }else if (userProfile.firstName.isNullOrEmpty()) {
                    navigateToSummaryFragment()
                }else if (userProfile.lastName.isNullOrEmpty()) {
                    navigateToSummaryFragment()
                }else {
                    apiCallUpdateProfile()
                }
            } else {
                navigateToSummaryFragment()
            }
        }else {
            navigateToSummaryFragment()
        }
    }

    private fun initializeData() {
        // Title and back handling are set on every call, so running this twice only reassigns the
        // same values.
        binding.titletopbarlayout.titleText.text = getString(R.string.Buy_points_title)
        binding.titletopbarlayout.imageView1.setClickable(true)
        // Clearing the activity's ViewModelStore discards buyPointViewModel and every other
        // activity-scoped view model before going back, so the next purchase starts from fresh
        // state.
        binding.titletopbarlayout.imageView1.setOnClickListener {
            requireActivity().viewModelStore.clear()
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }

        binding.crossimageview.setOnClickListener {
            onClickCrossBtnPromoCode()
        }

        binding.enterPromoCodeET.setClickable(true)
        binding.enterPromoCodeET.addTextChangedListener(this)
        // Promo codes may not contain whitespace
        binding.enterPromoCodeET.filters = arrayOf(
            InputFilter { src, start, end, dst, dstart, dend ->
                for (i in start until end) if (Character.isWhitespace(
                        src?.get(
                            i
                        ) ?: ' '
                    )
                ) return@InputFilter ""
                // null keeps the typed input as it is. The "" above rejects the whole inserted
                // chunk, so pasting "AB 12" inserts nothing rather than "AB12".
                null
            }
        )

        // purchaseCode is written before any request is made. An empty field only clears
        // purchaseCode and sends no request.
        binding.addButton.setOnClickListener {
            binding.enterPromoCodeET.clearFocus()
            buyPointViewModel.purchaseCode =
                binding.enterPromoCodeET.text.toString()  // Set to ViewModel

            if (binding.enterPromoCodeET.text.toString()
                    .isNotEmpty()
            ) {
                // true makes the response observer run handleAppliedPromoCode once the new package
                // list arrives.
                callPurchasePointsApi(true)
            }

        }

        // Fills the billing section from UserInfoSingleTon first. updateSelectedPoints then shows
        // any package already held in buyPointViewModel; on the first load there is none, since
        // initData cleared it.
        initializeUserData()
        updateSelectedPoints()

        binding.firstnameetBilling.setClickable(true)

        Utility.formatTextWithRedAsterisk(getString(R.string.Reg_form_country) + "*", binding.countrytv)

        binding.mobileet.addTextChangedListener(this)



        // Opens the picker in "Country" mode, and the choice comes back through resultLauncher.
        // Focus is taken off the mobile field so onTextChanged no longer treats it as active.
        binding.countryet.setOnClickListener {
            openCountryListActivity("Country", "")
            if (binding.mobileet.hasFocus()){
                binding.mobileet.clearFocus()
            }
        }




        Utility.formatTextWithRedAsterisk(
            getString(R.string.Account_details_contact_details_contact_number) + "*",
            binding.contactNumberText
        )
        // "CountryCode" mode returns a dial code that resultLauncher writes into mobilecode and
        // buyPointViewModel.countryCode.
        binding.mobilecode.setOnClickListener {
            openCountryListActivity("CountryCode", "")

        }



        // Pressing done on the mobile field starts the CN mobile check. Returning true marks the
        // action as handled, and any other action returns false so default handling continues.
        binding.mobileet.setOnEditorActionListener( TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callMobileExitsOrNot()
                return@OnEditorActionListener true
            }
            false
        })
    }

    /**
     * Undoes an applied promo code. It clears the field and purchaseCode, drops the chosen
     * package, disables payment, reloads packages without a code and re-enables the field and add
     * button that handleAppliedPromoCode may have locked. It does nothing when the field is
     * already empty.
     */
    private fun onClickCrossBtnPromoCode() {
        if (!binding.enterPromoCodeET.text.isNullOrEmpty()) {
            binding.enterPromoCodeET.text?.clear()
            hideKeyboard(binding.enterPromoCodeET)
            binding.enterPromoCodeET.isEnabled = true
            // The field was just cleared, so purchaseCode becomes an empty string here.
            buyPointViewModel.purchaseCode =
                binding.enterPromoCodeET.text.toString()  // Set to ViewModel
            binding.pointset.setText("")
            enableMakePaymentButton(false)
            buyPointViewModel.selectedPoints = null
            // Called without an argument, so the reloaded list does not run
            // handleAppliedPromoCode.
            callPurchasePointsApi()
            binding.invalidPromoCode.visibility = View.GONE
            if (binding.addButton.visibility == View.INVISIBLE) {
                binding.addButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Acts only when selectedCountryCode is "CN" and a dial code is present; otherwise
     * mobileNumber and the button are left untouched. With mobilecode "+86" and mobileet
     * "1234567", mobileNumber becomes "+86|1234567", the same pipe format initializeUserData
     * splits.
     */
    private fun callMobileExitsOrNot() {
        if (selectedCountryCode =="CN" && binding.mobilecode.text != null && binding.mobilecode.text.toString()!= ""){
            mobileNumber =
                "${binding.mobilecode.text}|${binding.mobileet.text}"

            // Shows progress and starts the existence request. CheckUserMobileNumberExistCallback
            // dismisses the dialog and updates mobileexistchk when the answer arrives.
            val isMobileNumberExists = checkUserMobileNumberExist(mobileNumber)
            if (isMobileNumberExists ){
                // A positive answer shows the label and logs a "sign up" error for "Mobile Phone"
                // under the shared eventId.
                binding.mobileexistchk.visibility = View.VISIBLE
                errorField = "Mobile Phone"
                GuestAnalyticsHelper.trackCTAForm("error",
                    "sign up", "create account", -1, null, null, 0, "", eventId, errorField
                    )
            } else {
                binding.mobileexistchk.visibility = View.GONE

            }
            // The button follows the value the check returned at the time of this call, together
            // with the form validity.
            enableMakePaymentButton(!isMobileNumberExists && fieldValid() && buyPointViewModel.isFormValid())
        }
    }

    /**
     * Prefills the billing section from the profile in UserInfoSingleTon and seeds
     * buyPointViewModel with its names and email. A stored first name locks the first-name field
     * greyed out and hides UpdteMemberProfileRL; without one, that block is shown.
     * memberProfileCheckBox is ticked in both cases.
     */
    private fun initializeUserData() {
        val userInfo = UserInfoSingleTon.info
        val profile = userInfo.profile
        if (profile.firstName.isNullOrEmpty().not()) {
            binding.firstnameetBilling.setText(profile.firstName)
            binding.firstnameetBilling.setBackgroundResource(R.drawable.disable_edit_text_background)
            binding.firstnameetBilling.setTextColor(Color.parseColor("#696969"))
            binding.memberProfileCheckBox.setChecked(true)
            binding.UpdteMemberProfileRL.visibility = View.GONE

            binding.firstnameetBilling.isEnabled =
                false // to disable the FirstName Edit text Feild and make it non editable
        } else {
            binding.memberProfileCheckBox.setChecked(true)
            binding.UpdteMemberProfileRL.visibility = View.VISIBLE
        }
        // A stored last name is shown greyed and disabled the same way the first name is.
        if (profile.lastName.isNullOrEmpty().not()) {
            binding.lastnameetBilling.setText(profile.lastName)
            binding.lastnameetBilling.setBackgroundResource(R.drawable.disable_edit_text_background)
            binding.lastnameetBilling.setTextColor(Color.parseColor("#696969"))
            binding.lastnameetBilling.isEnabled =
                false // to disable the LastName Edit text Feild and make it non editable
            binding.firstnameetBilling.isClickable = false
        } else {
            binding.lastnameetBilling.isClickable = true
        }

        // The country is looked up only when the profile has countryOfResidence. If no Country
        // results, selectedCountryCode stays null and countryet keeps its text.
        val userSelectedCountry: Country? = profile.countryOfResidence?.let {
            Utility.getCountryDataFromCode( it,activity  as Context)
        }

        binding.memeberEmailId.setText(profile.email)
        if (userSelectedCountry != null) {
            selectedCountryCode=userSelectedCountry.code
            binding.countryet.setText(userSelectedCountry.name)
        }
        // Here the contact-number row is shown by the country name "China", while resultLauncher
        // decides by the code "CN".
        if (userSelectedCountry?.name == "China"){
            binding.contactnumberLayout.visibility = View.VISIBLE
            binding.contactNumberText.visibility = View.VISIBLE
        }

        // A stored "+65|91234567" fills mobilecode with "+65" and mobileet with "91234567". A
        // value without a pipe goes wholly into mobileet, and parts after a second pipe are
        // ignored.
        if (profile.mobileNumber != null && !profile.mobileNumber .equals("")) {
            val phoneNumber =profile.mobileNumber .toString().split("|")

            if (phoneNumber.size > 1 ) {
                binding.mobilecode.setText(phoneNumber[0])
                binding.mobileet.setText(phoneNumber[1])
            }else if (phoneNumber.isNotEmpty() && phoneNumber.size < 2) {
                binding.mobileet.setText(phoneNumber[0])
            }
        }

        binding.memeberEmailId.setBackgroundResource(R.drawable.disable_edit_text_background)
        binding.memeberEmailId.setTextColor(Color.parseColor("#696969"))

        // Missing profile values become empty strings, so isFormValid and the summary screens
        // never see null names or email from here.
        buyPointViewModel.firstname = profile.firstName?: ""
        buyPointViewModel.lastname = profile.lastName?: ""
        buyPointViewModel.memberEmail = profile.email?: ""
        // mobileNumber becomes "" when the profile has none.
        mobileNumber = profile.mobileNumber?.toString() ?: ""

        // The mailing-list consent row is shown only when getMemberOffersPreferences returns
        // false.
        if (!Utility.getMemberOffersPreferences()) {
            binding.consentLayout.visibility = View.VISIBLE
        } else {
            binding.consentLayout.visibility = View.GONE
        }
        // Sets the button once all prefilled values are in buyPointViewModel. It still needs
        // agreecheckbox ticked.
        enableMakePaymentButton(buyPointViewModel.isFormValid())

    }

    /**
     * Progress is shown before the request. The result goes to
     * UpdatePreferencesCallback together with the same list that was sent.
     */
    private fun updatePreferences(){

        // The list sent is fixed. UpdatePreferencesCallback writes these same values into the
        // cached dashboard preferences on success.
        val offersListFeature = arrayListOf<String>()
        offersListFeature.add("M")
        offersListFeature.add("C")
        ASRLoger.writeLine(Log.INFO, "offerslist---", Gson().toJson(offersListFeature))
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)

        val updatePreferencesLD =
            preferenceViewModel.updateEmail(
                UserInfoSingleTon.info,
                offersListFeature
            )

        // Observed with viewLifecycleOwner, so emissions after the view is destroyed are not
        // delivered. A fresh UpdatePreferencesCallback handles each emission.
        updatePreferencesLD.observe(viewLifecycleOwner) { UpdatePreferencesCallback(offersListFeature, this)(it) }

    }

    /**
     * Shows buyPointViewModel.selectedPoints in pointset: the plain format when bonus is the
     * string "0", the bonus format otherwise, and empty text when nothing is selected. Any
     * exception is logged and swallowed, which also skips the button update at the end.
     */
    override fun updateSelectedPoints() {
        try {
            if (buyPointViewModel.selectedPoints != null) {
                if (buyPointViewModel.selectedPoints?.bonus == "0") {
                    binding.pointset.setText(
                        buyPointViewModel.displayPointsWithPts(
                            buyPointViewModel.selectedPoints?.points.toString(),
                            getString(R.string.Buy_points_selected_points)
                        )
                    )
                } else {
                    binding.pointset.setText(
                        buyPointViewModel.displayBonusPoints(
                            buyPointViewModel.selectedPoints?.points.toString(),
                            buyPointViewModel.selectedPoints?.bonus.toString(),
                            getString(
                                R.string.Buy_points_selected_points_with_bonus
                            )
                        )
                    )

                }
            } else {
                binding.pointset.setText("")
            }

            enableMakePaymentButton(buyPointViewModel.isFormValid())
        } catch (e: Exception) {
            ASRLoger.writeError(e.message.toString())
        }
    }

    /**
     * Every caller's verdict is combined with agreecheckbox, so the button can only be enabled
     * while the agreement is ticked. Passing false always disables it.
     */
    private fun enableMakePaymentButton(isEnable: Boolean) {
        binding.createButton.isEnabled = binding.agreecheckbox.isChecked && isEnable
    }

    /**
     * Opens the selection screen only after a response with a non-empty pointspurchase list has
     * arrived. Taps while loading, or after a response without packages, do nothing.
     */
    private fun pointsSelectionClick() {
        if (buyPointViewModel.getPointPurchaseResponse?.pointspurchase != null && !buyPointViewModel.getPointPurchaseResponse?.pointspurchase!!.isEmpty()) {
            moveToPointSelectionScreen(buyPointViewModel.getPointPurchaseResponse!!)
        }
    }

    /**
     * Each call observes the LiveData that getPurchasePoints returns at that moment. The response
     * is kept in buyPointViewModel for pointsSelectionClick and handleAppliedPromoCode.
     */
    private fun callPurchasePointsApi(isOnClickAdd: Boolean = false) {

        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        buyPointViewModel.getPurchasePoints()?.observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            buyPointViewModel.getPointPurchaseResponse = it
            if (isOnClickAdd) {
                handleAppliedPromoCode()
            }
        }
    }

    /**
     * Clears the chosen package and disables payment, then reads the new response. A non-empty
     * package list is treated as the code being accepted, so the add button is hidden and the
     * field is locked until onClickCrossBtnPromoCode. When both errorCode and errorMessage are
     * set, the invalid-code label is shown and the field stays editable. With neither, only the
     * clearing happens.
     */
    private fun handleAppliedPromoCode() {
        binding.pointset.setText("")
        enableMakePaymentButton(false)
        buyPointViewModel.selectedPoints = null

        if (buyPointViewModel.getPointPurchaseResponse?.pointspurchase != null && !buyPointViewModel.getPointPurchaseResponse?.pointspurchase!!.isEmpty()) {
            binding.addButton.visibility =
                View.INVISIBLE
            binding.enterPromoCodeET.isEnabled = false

        } else if (buyPointViewModel.getPointPurchaseResponse?.errorCode != null && buyPointViewModel.getPointPurchaseResponse?.errorMessage != null) {
            binding.addButton.visibility =
                View.VISIBLE
            binding.invalidPromoCode.visibility = View.VISIBLE
            binding.enterPromoCodeET.isEnabled = true
        }
    }

    /**
     * The response and this fragment go to the BuyPointsSelectionScreenFragment constructor rather
     * than through a Bundle.
     */
    private fun moveToPointSelectionScreen(pointPurchaseResponse: GetPointPurchaseResponse) {
        (requireActivity() as MainActivity).addFragment(
            BuyPointsSelectionScreenFragment(pointPurchaseResponse, this)
        )
    }

    /**
     * Ignores s and checks which watched field has focus. It copies that field into
     * buyPointViewModel and updates its error label and, in some branches, the button; only the
     * first matching branch runs. When none of the listed fields has focus, as during a
     * programmatic setText, only the last branch can act, and only while countryet reads "China".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (binding.emailIdSendReceipt.hasFocus()) {
            buyPointViewModel.receiptMailId = binding.emailIdSendReceipt.text.toString()

            // Validation trims the address, while receiptMailId above keeps the untrimmed text.
            if (!ValidationManager.isValidEmail(binding.emailIdSendReceipt.text.toString().trim())) {
                binding.sendreciptwrongemailtxt.visibility = View.VISIBLE
                errorField = "Receipt Email"
                GuestAnalyticsHelper.trackCTAForm("error",
                    "sign up","create account", -1, null, null, 0, "", eventId, errorField )
                // An invalid receipt address disables payment outright, without consulting
                // isFormValid.
                enableMakePaymentButton(false)
            } else {
                enableMakePaymentButton(buyPointViewModel.isFormValid())
                binding.sendreciptwrongemailtxt.visibility = View.GONE
            }
        } else if (binding.firstnameet.hasFocus()) {
            buyPointViewModel.recipientFirstname = binding.firstnameet.text.toString()
            // Trace of englishcharInfo: this name filled and the other empty shows it, both filled
            // hides it, and this name empty shows it and logs an error. This branch never changes
            // the button.
            if ((binding.firstnameet.text?.length ?: 0) > 0 && (binding.lastnameet.text?.length
                    ?: 0) <= 0
            ) {
                binding.englishcharInfo.visibility = View.VISIBLE
            } else if ((binding.firstnameet.text?.length ?: 0) > 0) {
                binding.englishcharInfo.visibility = View.GONE
            } else {
                binding.englishcharInfo.visibility = View.VISIBLE
                errorField = "Receipient First Name"
                GuestAnalyticsHelper.trackCTAForm("error",
                    "sign up","create account", -1, null, null, 0, "", eventId, errorField )
            }
        } else if (binding.lastnameet.hasFocus()) {
            buyPointViewModel.recipientLaststname = binding.lastnameet.text.toString()
            if ((binding.lastnameet.text?.length ?: 0) > 0 && (binding.firstnameet.text?.length
                    ?: 0) <= 0
            ) {
                binding.englishcharInfo.visibility = View.VISIBLE
            } else if ((binding.lastnameet.text?.length ?: 0) > 0) {
                binding.englishcharInfo.visibility = View.GONE
            } else {
                binding.englishcharInfo.visibility = View.VISIBLE
                errorField = "Receipient Last Name"
                GuestAnalyticsHelper.trackCTAForm("error",
                    "sign up","create account", -1, null, null, 0, "", eventId, errorField )
            }
        } else if (binding.receipientMessage.hasFocus()) {

            // The personal message is stored without any check and does not affect the button.
            buyPointViewModel.personalisedMessage = binding.receipientMessage.text?.toString()?:""
        } else if (binding.receipientEmailId.hasFocus()) {
            buyPointViewModel.recipientEmail = binding.receipientEmailId.text.toString()
            val email = binding.receipientEmailId.text?.toString()?:""
            // An invalid recipient address only shows wrongfrmtxt; the button is left as it was.
            if (ValidationManager.isValidEmail(email)) {
                binding.wrongfrmtxt.visibility = View.GONE
            } else {
                binding.wrongfrmtxt.visibility = View.VISIBLE
            }
        }else if (binding.firstnameetBilling.hasFocus()) {
            buyPointViewModel.firstname = binding.firstnameetBilling.text.toString()
            firstName = binding.firstnameetBilling.text.toString()
            // Both billing names must be non-empty and pass isValidName before isFormValid is
            // consulted. On failure the label is shown and an error is logged, but the button
            // keeps its previous state.
            if (binding.firstnameetBilling.text?.length ?: 0 > 0 && binding.lastnameetBilling.text?.length ?: 0 > 0  && ValidationManager.isValidName(binding.firstnameetBilling.text.toString()) && ValidationManager.isValidName(binding.lastnameetBilling.text.toString())){
                binding.billingenglishcharInfo.visibility = View.GONE
                enableMakePaymentButton(buyPointViewModel.isFormValid())
            }else{
                binding.billingenglishcharInfo.visibility = View.VISIBLE
                errorField = "First Name"
                GuestAnalyticsHelper.trackCTAForm("error",
                    "sign up","create account", -1, null, null, 0, "", eventId, errorField)
            }
        }
        else if (binding.lastnameetBilling.hasFocus()) {
            buyPointViewModel.lastname = binding.lastnameetBilling.text.toString()
            lastName = binding.lastnameetBilling.text.toString()

            // Mirror of the first-name branch, with the last name as the edited field.
            if (binding.lastnameetBilling.text?.length ?: 0 > 0 && binding.firstnameetBilling.text?.length ?: 0 > 0  && ValidationManager.isValidName(binding.lastnameetBilling.text.toString()) && ValidationManager.isValidName(binding.firstnameetBilling.text.toString())
            ){
                enableMakePaymentButton(buyPointViewModel.isFormValid())
                binding.billingenglishcharInfo.visibility = View.GONE
            }else{
                binding.billingenglishcharInfo.visibility = View.VISIBLE
                errorField = "Last Name"
                GuestAnalyticsHelper.trackCTAForm("error",
                    "sign up","create account", -1, null, null, 0, "", eventId, errorField)
            }
        }else if (binding.countryet.hasFocus()) {
            // A non-empty country only re-evaluates the button; clearing it changes nothing here.
            if ( binding.countryet.text?.length ?: 0 > 0 ){
                enableMakePaymentButton(buyPointViewModel.isFormValid())
            }
        } else if (binding.enterPromoCodeET.hasFocus()) {
            // Typing enables add, shows the clear icon and hides a stale invalid-code label.
            // Emptying the field disables add and hides the icon.
            if (binding.enterPromoCodeET.text?.length ?: 0 > 0) {
                binding.addButton.isEnabled = true
                binding.crossimageview.visibility = View.VISIBLE
                binding.invalidPromoCode.visibility = View.GONE
            } else {
                binding.addButton.isEnabled = false
                binding.crossimageview.visibility = View.GONE
            }
        } else if (binding.countryet.text.toString() == "China") {

            if (binding.mobilecode.text?.length ?: 0 > 0  && binding.mobileet.text?.length ?: 0> 0  ){
                enableMakePaymentButton(buyPointViewModel.isFormValid())

            }else{
                enableMakePaymentButton(false)

            }
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs for every watched field regardless of focus, so programmatic setText calls also refresh
     * both billing names in buyPointViewModel. Each change also sends a "started" form event.
     */
    override fun afterTextChanged(s: Editable?) {
        buyPointViewModel.lastname = binding.lastnameetBilling.text.toString()
        buyPointViewModel.firstname = binding.firstnameetBilling.text.toString()
        var emp =""
        if (UserInfoSingleTon.info.profile.email.isNullOrEmpty().not()){
            GuestAnalyticsHelper.trackCTAForm("started",
                "purchase","buy points", -1, null, null, 0, "", eventId, emp)
        }else{
            emp =""
            GuestAnalyticsHelper.trackCTAForm("started",
                "purchase","buy points", -1, null, null, 0, "", eventId, emp)
        }
    }

    /**
     * The parameter shadows the field of the same name and is sent as "SelectedText". Both callers
     * pass an empty string.
     */
    private fun openCountryListActivity(typeOfInput: String, selectedCountryCode: String) {
        val switchActivityIntent = Intent(activity, CountrySearchActivity::class.java)
        switchActivityIntent.putExtra("TypeOfInput", typeOfInput)
        switchActivityIntent.putExtra("SelectedText", selectedCountryCode)
        resultLauncher.launch(switchActivityIntent)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires. Cancelled results
     * change nothing.
     */
    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val typeOfInput: String? = result.data?.getStringExtra("TypeOfInput")
                val selectedCountry: String? = result.data?.getStringExtra("SELECTEDCOUNTRYNAME")

                 // Set in both picker modes. apiCallUpdateProfile later sends this value as
                 // countryOfResidence.
                 selectedCountryCode = result.data?.getStringExtra("SELECTEDCOUNTRYCODE")

                val mobileCodeNumber: String? =
                    result.data?.getStringExtra("SELECTEDCOUNTRYDIALCODE")

                if (typeOfInput?.equals("CountryCode", ignoreCase = false) == true) {
                    binding.mobilecode.setText(mobileCodeNumber)
                    mobileCode = mobileCodeNumber.toString()
                    buyPointViewModel.countryCode = mobileCodeNumber.toString()
                    // Both conditions lead to the same call, so the button follows isFormValid
                    // whenever a mobile number is present and is disabled otherwise.
                    if (selectedCountryCode == "CN" && binding.mobileet.text.toString().isNotEmpty()){
                        enableMakePaymentButton(buyPointViewModel.isFormValid())
                    }else if(selectedCountryCode != "CN" && binding.mobileet.text.toString().isNotEmpty()){
                        enableMakePaymentButton(buyPointViewModel.isFormValid())
                    }else{
                        enableMakePaymentButton(false)
                    }

                } else if (typeOfInput?.equals("Country", ignoreCase = false) == true) {
                        binding.countryet.setText(selectedCountry)
                    countryName = selectedCountry.toString()

                    // CN shows the contact-number row and also needs a dial code and number before
                    // payment can be enabled. Other countries hide the row and leave the decision
                    // to isFormValid.
                    if (selectedCountryCode == "CN"){
                        binding.contactnumberLayout.visibility = View.VISIBLE
                        binding.contactNumberText.visibility = View.VISIBLE

                        if( binding.mobilecode.text?.length ?: 0 > 0  && binding.mobileet.text?.length ?: 0> 0  ){
                            enableMakePaymentButton(buyPointViewModel.isFormValid())

                        }else{
                            enableMakePaymentButton(false)
                        }

                    }else {
                        binding.contactnumberLayout.visibility = View.GONE
                        binding.contactNumberText.visibility = View.GONE
                        enableMakePaymentButton(buyPointViewModel.isFormValid())
                    }
                }
            }
        }

    /**
     * Starts the existence check through the activity-scoped CreateAccountViewModel and returns
     * the flag's value at return time. CheckUserMobileNumberExistCallback sets the flag and
     * updates mobileexistchk when the answer is delivered.
     */
    private fun checkUserMobileNumberExist(mobileno: String): Boolean {

        // Set by the observer; only reflects the result if it is delivered before returning
        val mobileNumberExist = Ref.BooleanRef()

        val createAccountViewModel =
            ViewModelProvider(requireActivity())[CreateAccountViewModel::class.java]
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        createAccountViewModel.checkUserMobileNumberExist(mobileno)
            .observe(viewLifecycleOwner, CheckUserMobileNumberExistCallback(mobileno, this, mobileNumberExist))
        return mobileNumberExist.element
    }

    /**
     * Returns true for a RegisteredUser whose form differs from the stored profile in first name,
     * last name, country code or, for CN only, the mobile string. Names and codes are compared
     * ignoring case, so stored "Tan" and typed "tan" count as unchanged. Any other login type gets
     * false.
     */
    private fun isMemberCompletedProfile(mobile:String): Boolean {
        val userInfo = UserInfoSingleTon.info
        var isUserCompleteProfile = false
        if (buyPointViewModel.loginType == Configurations.LoginType.RegisteredUser ) {
            if (userInfo.profile.firstName.equals(buyPointViewModel.firstname,true).not()){
                isUserCompleteProfile=true
            }else if (userInfo.profile.lastName.equals(buyPointViewModel.lastname,true).not()){
                isUserCompleteProfile=true

            }else if (userInfo.profile.countryOfResidence.equals(selectedCountryCode,true).not()){
                isUserCompleteProfile=true

            }else if (selectedCountryCode.equals("CN",true) && userInfo.profile.mobileNumber.equals(mobile,true).not()){
                isUserCompleteProfile=true
            }

        }

        return isUserCompleteProfile

    }

    /**
     * Builds the update from the billing fields and this session's picks. countryName stays ""
     * unless a country was chosen through the picker. Nationality has its spaces removed,
     * so "United Kingdom" becomes "UnitedKingdom".
     */
    private fun apiCallUpdateProfile(){
        // Fields the form does not edit, such as memberId, displayName, dob and the company
        // values, are copied from the stored profile so the update carries them unchanged.
        val profile = UserInfoSingleTon.info.profile

                val effectiveDate =Utility.createRandomString()
                val memberId =profile.memberId.toString()
                val displayName =profile.displayName.toString()
                val firstName =binding.firstnameetBilling.text.toString()
                val lastName =binding.lastnameetBilling.text.toString()
                val birthdate =profile.dob
                val mobileNumber =this.mobileNumber
                var companyName =profile.companyName.toString()
                // May be null if the profile had no resolvable country and none was picked.
                var countryOfResidence =selectedCountryCode
                var nationality =countryName.ifEmpty { profile.nationality ?: "" }.replace(" ","")
                var companyAddress =profile.companyEmailAddress.toString()
                var euResident =profile.euResident.toString()

                // Arguments are positional, so their order must match the AccountDetailsInput
                // constructor; the fourth is passed as null.
                val profileInput = AccountDetailsInput(
            effectiveDate,memberId,displayName,null,
                    firstName, lastName,
                    birthdate,mobileNumber,companyName ,
                    countryOfResidence,nationality ,
                    companyAddress,euResident)

            // The profile obtained from UserInfoSingleTon.info is changed here, before the request
            // is sent, and handed to ApiCallUpdateProfileCallback, which saves it on success.
            val userInfo =   UserInfoSingleTon.info
            userInfo.profile.firstName = profileInput.firstName
            userInfo.profile.lastName = profileInput.lastName
            // Unlike the request, the stored nationality keeps its spaces and changes only when a
            // country was picked.
            if (countryName.isNotEmpty()) userInfo.profile.nationality = countryName
            userInfo.profile.contactNumber =profileInput.mobileNumber
            userInfo.profile.mobileNumber =profileInput.mobileNumber
            userInfo.profile.countryOfResidence =profileInput.countryOfResidence
            userInfo.profile.companyName =profileInput.companyName
            userInfo.profile.companyEmailAddress =profileInput.companyEmailAddress
            userInfo.profile.euResident =profileInput.euResident
            userInfo.profile.dob =profileInput.dateOfBirth

        // Dismissed by ApiCallUpdateProfileCallback, which then continues to the summary.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)

        buyPointViewModel.updateProfile(profileInput)
            .observe(viewLifecycleOwner, ApiCallUpdateProfileCallback(userInfo, this))
    }

    /**
     * With the mailing opt-in set, it saves preferences first, and UpdatePreferencesCallback opens
     * the summary with replaceFragment on success. Otherwise it logs the submitted event with the
     * shown points text and adds the summary directly. It is internal so the callbacks in this
     * package can call it.
     */
    internal fun navigateToSummaryFragment() {
        if (buyPointViewModel.likeToJoinMailTnC) {
            updatePreferences()
        } else {
            val buyPoints: String = binding.pointset.text.toString()
            val consent: Int = if (binding.termscheckbox.isSelected) 1 else 0

            GuestAnalyticsHelper.trackCTAForm("submitted", "purchase", "buy points", -1, null, null, consent, buyPoints, eventId, "")

            // param1 is passed on so the later screens receive the same value this one was opened
            // with.
            val summaryFragment = BuyPointsSummaryFragment.newInstance(param1, "")
            (requireActivity() as MainActivity).addFragment(summaryFragment)
        }
    }

    /**
     * Checks only the billing section: both names and the country must be non-empty, and for CN a
     * dial code plus a mobile number of at least 5 characters is also required. "1234" fails and
     * "12345" passes.
     */
    private fun  fieldValid():Boolean{
       if (binding.firstnameetBilling.text.isNullOrEmpty() ){
           return false
       } else if (binding.lastnameetBilling.text.isNullOrEmpty() ){
           return false
       } else if(binding.countryet.text.isNullOrEmpty()){
           return false
       }else if (selectedCountryCode =="CN" && binding.mobilecode.text.isNullOrEmpty()){
          return false
       }else if (selectedCountryCode =="CN" && binding.mobileet.text.toString().length < 5){
           return false
       }

        return true

    }

    /**
     * Uses the given field's context and window token, so it only closes the keyboard opened for
     * that window.
     */
    private fun hideKeyboard(editText: AsrCustomEditText){
        val imm: InputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }


    /**
     * Public so the callback classes can update views. Reading it before onCreateView has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBuyPointsBaseBinding
    /**
     * Assigned in initData, which runs only on the first inflation; later view creations keep the
     * same instance.
     */
    private lateinit var buyPointViewModel: BuyPointsViewModel

}
