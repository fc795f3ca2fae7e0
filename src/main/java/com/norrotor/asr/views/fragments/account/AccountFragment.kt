/*
 * Drives the member account screen: a collapsing tier card with name, points, spend progress and
 * photo above a list of account actions, redrawn from the locally stored dashboard row.
 * onViewCreated sets up the toolbar and view models, then initializeViews calls loadDashBoardData.
 * Its observers chain a login row into a dashboard fetch, the saved dashboard row into
 * accountPageViewModel, and that model into the card, bubble, tier and section setters in a fixed
 * order. onOffsetChanged and onResume share isShow and isFirstTime to decide when the compact
 * tier-coloured toolbar shows. Photos come back through two result launchers and are uploaded as
 * Base64 strings.
 */
package com.norrotor.asr.views.fragments.account

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.share.ShareInviteHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.AccountPageDataViewModel
import com.norrotor.asr.business.account.AccountViewModel
import com.norrotor.asr.business.dashboard.Chances
import com.norrotor.asr.business.dashboard.DashBoardResult
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.DashBoardViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.offer.OfferViewModel
import com.norrotor.asr.configs.app.AppConfigSingleton
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.AsrConnectivityHelper
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.AccountRootCollpasibleFragmentBinding
import com.norrotor.asr.helpers.LinkGeneratorResponseListener
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.views.activities.CameraActivity
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrCustomTextView
import com.norrotor.asr.views.customviews.AsrProfilePictureDialog
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.InAppRatingReviewDialog
import com.norrotor.asr.views.customviews.ProfilePictureDilaogInterface
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.account.adapter.ChancesAdapter
import com.norrotor.asr.views.fragments.account.paymentMethod.PaymentMethodFragment
import com.norrotor.asr.views.fragments.accountactivity.AccountActivityFragment
import com.norrotor.asr.views.fragments.appfeedback.AppFeedbackRatingFragment
import com.norrotor.asr.views.fragments.buypoints.BuyPointsBaseFragment
import com.norrotor.asr.views.fragments.chatwithus.baseapiresponse.ApiState
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.view.KrisFlyerProgrammeFragment
import com.norrotor.asr.views.fragments.model.CopyWriteVersionResponse
import com.norrotor.asr.views.fragments.offer.LearnMoreFragment
import com.norrotor.asr.views.fragments.offer.offerdatabase.AsrOfferDBViewModel
import com.norrotor.asr.views.fragments.preference.AccountPreferenceFragment
import com.norrotor.asr.views.fragments.voucher.BrowseVoucherFragment
import com.norrotor.asr.views.fragments.voucher.VoucherFragment

import java.lang.reflect.Type
import java.util.Locale

/**
 * Acts as the callback target for the profile picture dialog (camera, library, remove), the app
 * bar's offset changes, the collapsed toolbar's menu and taps on chances items, so those
 * components call back into the methods below.
 */
class AccountFragment : ASRBaseFragment(), ProfilePictureDilaogInterface,
    AppBarLayout.OnOffsetChangedListener, Toolbar.OnMenuItemClickListener ,ChancesAdapter.OnChancesClickListener{
    /**
     * Assigned in onCreateView. Every view access goes through it, so any method touching the UI
     * may run only after onCreateView, or the lateinit read throws.
     */
    private lateinit var mbinding : AccountRootCollpasibleFragmentBinding;
    /**
     * Created in initializeViews and filled by initializeInitialData when a dashboard row arrives.
     * The render setters, onResume and changeStatusBarColor all read memberDashboardop from it.
     */
    private lateinit var accountPageViewModel: AccountPageDataViewModel
    /**
     * Assigned in onViewCreated and again in initializeViews. Both calls ask
     * ViewModelProvider(this) for the same class, so they return the same fragment-scoped instance
     * and the observers stay on one object.
     */
    internal lateinit var dashboardDBViewModel: DashboardDBViewModel
    private lateinit var loginDBViewModel: LoginDBViewModel
    private lateinit var offerViewModel: OfferViewModel
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Holds the last non-null dashboard row delivered to the observer in loadDashBoardData, before
     * its JSON is parsed.
     */
    internal var dashboardDB: DashboardDB? = null
    private var editButton : AsrCustomTextView? = null
    /**
     * False until the first dashboard row after opening or after a pull-to-refresh has been
     * rendered. The observer flips it on that first row without drawing the arc. On any later row
     * it stops the refresh spinner and draws the arc. The refresh listener resets it, so the next
     * pass starts again.
     */
    private var apiUpdateProcessed : Boolean = false
    /**
     * Kept so the camera, library and remove callbacks can hide the dialog that called them.
     * showProfilePopup replaces it on every open.
     */
    private var profilePictureDialog: AsrProfilePictureDialog? = null
    /**
     * Same fragment-scoped instance as dashboardViewModel below, since both come from
     * ViewModelProvider(this) with the same class. This one carries the observers in
     * loadDashBoardData.
     */
    private lateinit var dashBoardViewModel: DashBoardViewModel
    /**
     * Starts as a default instance so the first ChancesAdapter is built with a non-null model. The
     * copy-write observer replaces it and may set it to null when the response has no lottery
     * block.
     */
    private var model : CopyWriteVersionResponse.BlueArmyLottery? = CopyWriteVersionResponse.BlueArmyLottery()
    /**
     * Offers decoded from the local offer row. onItemSelection looks items up here by title, so
     * lookups find nothing until that row arrives.
     */
    private var offerResult = ArrayList<AsrOffer>()
    /**
     * Rebuilt on each loadDashBoardData pass, so the copy-write and languagePriority observers
     * update whichever adapter is currently attached to rvLottery.
     */
    private var chancesAdapter:ChancesAdapter? = null
    private lateinit var dashboardViewModel: DashBoardViewModel
    /**
     * screenName is assigned before super.onCreate, so the value is already in place when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = AccountFragment::class.java.simpleName;
        (requireActivity().application as ASRApplication).setNewRelicBreadCrumbs("Account")
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates with attachToRoot false; the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
         mbinding = AccountRootCollpasibleFragmentBinding.inflate(inflater,container,false)
         return mbinding.root
    }

    /**
     * Order matters here. setScrollingEffect inflates the menu and hides the card item before
     * initializeViews starts loading data. The offset listener it registers can fire before
     * accountPageViewModel exists, which is why onOffsetChanged checks isInitialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as ASRApplication).setNewRelicBreadCrumbs("Account")
        // The offer view model is scoped to the activity and so shared with other fragments. The
        // account, dashboard database and dashboard view models belong to this fragment.
        offerViewModel = ViewModelProvider(requireActivity()).get(OfferViewModel::class.java)
        accountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        dashboardDBViewModel = ViewModelProvider(this).get(DashboardDBViewModel::class.java)
        dashboardViewModel = ViewModelProvider(this).get(DashBoardViewModel::class.java)
        setScrollingEffect()
        initializeViews()
        // Starts loading the copy-write texts; the result arrives through getCopyWriteDataFromDB,
        // observed further down. LiveData hands its latest value to an observer that registers
        // later, so starting the load first does not lose the result.
        offerViewModel.getCopyWriteDataFromDb()
        // setDeepLinkingUserInvite also stores domailEmail as a side effect, which shareUserInvite
        // later adds to a generated link. The invite row is hidden when the email domain is not
        // referable.
        if (!setDeepLinkingUserInvite())
            mbinding.rlShareinvite.visibility = View.GONE
        // Online, the spinner is shown, apiUpdateProcessed is reset and loadDashBoardData runs
        // again. Its fresh observer on userInfoDB receives the current login row, if any, and
        // starts a new dashboard fetch. Offline, the spinner is stopped at once and a dialog
        // explains that nothing can be refreshed.
        mbinding.swipeRefreshLayout.setOnRefreshListener {
                val isAvailable = AsrConnectivityHelper.isNetworkAvailable(requireContext())
                if (isAvailable) {
                    mbinding.swipeRefreshLayout.isRefreshing = true
                    apiUpdateProcessed  = false
                    loadDashBoardData()
                } else {
                    mbinding.swipeRefreshLayout.isRefreshing  =  false
                    DialogGenericMessage(requireContext()).setTitle(getString(R.string.error_data_no_refresh))
                        .setMessage(getString(R.string.data_no_refresh_pls_try_again)).setButtonMessage(getString(
                            R.string.Go_green_ok)).addPositiveCallback { }.show()
                }
            }
        mbinding.rlShareinvite.setOnClickListener { shareUserInvite() }
        krisFlyerTabView()
        // Only ApiState.Success is acted on; other states leave the texts and the lottery model as
        // they are.
        offerViewModel.getCopyWriteDataFromDB.observe(viewLifecycleOwner) {
            when (it) {
                is ApiState.Success -> {
                    model = it.data?.blueArmyLottery
                    // The lottery model is pushed to the adapter only when an adapter exists, the
                    // chances feature flag is exactly true and the response carried a model. A
                    // null or false flag skips the update.
                    if (chancesAdapter != null && AppConfigSingleton.getInstance().config.chances == true && model != null) {
                        model?.let { lottery ->
                            chancesAdapter?.setModelClass(lottery)
                        }
                    }
                    // Fragment resources need an attached host, so the texts are only set while an
                    // activity is present. Each text falls back to its string resource when the
                    // server value is null or empty.
                    if (activity != null) {
                        mbinding.accountDetails.convertPointsText.text =
                            if (it.data?.linkToPointConversion?.pointsConversionConvert.isNullOrEmpty()) {
                                resources.getString(R.string.Points_conversion_convert)
                            } else {
                                it.data?.linkToPointConversion?.pointsConversionConvert
                            }
                        mbinding.accountDetails.appFeedback.text =
                            if (it.data?.appFeedbackRating?.appRatingShareFeedback.isNullOrEmpty()) {
                                resources.getString(R.string.App_rating_share_feedback)
                            } else {
                                it.data?.appFeedbackRating?.appRatingShareFeedback
                            }
                    }
                }
                else -> {

                }
            }
        }
        // The offer database view model is created with the application factory on this fragment
        // but observed with the activity as lifecycle owner. This observer therefore stays
        // registered until the activity is destroyed, not just the view.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(AsrOfferDBViewModel::class.java).asrOfferDB.observe(requireActivity(), Observer {
            // The row stores the offer list as a JSON string. An anonymous TypeToken subclass
            // keeps the generic ArrayList<AsrOffer> type at runtime, which Gson needs to build
            // AsrOffer elements.
            it?.let {asrOfferDB->
                val itemType: Type = object : TypeToken<ArrayList<AsrOffer>>() {}.type
                offerResult =  GsonInstrumentation.fromJson(Gson(),asrOfferDB.asrOfferDB, itemType) as ArrayList<AsrOffer>
            }
        })
    }

    /**
     * The row shows only when earnMilesAvailable is exactly true; null and false both hide it.
     */
    private fun krisFlyerTabView() {
        if (AppConfigSingleton.getInstance().config.earnMilesAvailable==true) {
            mbinding.accountDetails.krisFlyerText.visibility = View.VISIBLE
        }
        else{
            mbinding.accountDetails.krisFlyerText.visibility = View.GONE
        }
    }
    /**
     * Restores the collapsed-state toolbar when the view comes back from the back stack.
     * isFirstTime is false only after onDestroyView has run on this instance, and isShow false
     * means the app bar was last seen collapsed or never expanded. In that case the toolbar is
     * tinted with the tier colour, brought above the content and given its card menu item. On the
     * very first resume isFirstTime is still true, so this block is skipped.
     */
    override fun onResume() {
        (requireActivity() as MainActivity).showBottomNavigation()
        super.onResume()
        if (!isShow && !isFirstTime) {
            isShow = false
            mbinding.toolbar.setBackgroundColor(
                LocalStorageHelper.getTierColorCode(
                    accountPageViewModel.memberDashboardop.memberDashboard,
                    requireActivity()
                )
            )
            mbinding.toolbar.visibility = View.VISIBLE
            mbinding.toolbar.bringToFront()
            showOption()
            changeStatusBarColor()
        }
    }
    /**
     * The fragment instance, and with it isShow and scrollRange, outlives its view while on the
     * back stack. Clearing isFirstTime here lets onResume redraw the toolbar when a new view is
     * created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isFirstTime = false
    }
    /**
     * Runs last in the render, so its hiding of the spend message, tier expiry text and next-tier
     * texts overrides visibility set earlier by setNextTierString and setTierExpiiryText.
     * INVISIBLE keeps the next-tier views' space in the layout; GONE removes it.
     */
    private fun setCompanyRepresentative() {
        if (Utility.isCompanyRepresentative()) {
            mbinding?.textView3?.visibility = View.GONE
            mbinding?.accountDetails?.tierExpiryText?.visibility = View.GONE
            mbinding?.textView8?.visibility = View.INVISIBLE
            mbinding?.nextTierPoints?.visibility = View.INVISIBLE

        }
    }
    /**
     * An empty string draws the placeholder drawable, which is how uploadPhoto("") after a removal
     * clears the photo. Otherwise the Base64 text is decoded with default flags into bytes and
     * then into a bitmap. Malformed Base64 makes Base64.decode throw IllegalArgumentException,
     * which is caught and logged and leaves the current image in place.
     */
    internal fun setProfilePicture(imageString: String) {
        try {
            if (imageString.length > 0) {
                val imageBytes = Base64.decode(imageString, Base64.DEFAULT)
                val decodedImage = BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.size)
                mbinding.accountCardLayout.profileImage.setImageBitmap(decodedImage)
            } else {
                mbinding.accountCardLayout.profileImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.temp_profile_pic
                    )
                )
            }
        } catch (ex: Exception) {
            ASRLoger.writeError("Profile picture error")
        }
    }

    /**
     * True while the app bar is expanded beyond its collapse point and the compact toolbar is
     * hidden. Set false once the bar fully collapses and the toolbar is shown.
     */
    private var  isShow  = false;
    /**
     * Stays -1 until the first offset callback reads totalScrollRange. The value is then kept for
     * the lifetime of the fragment instance, across recreated views.
     */
    private var scrollRange  = -1;
    /**
     * True until this instance's first view is destroyed; onResume reads it.
     */
    private var isFirstTime = true
    /**
     * Tints the status bar with the tier colour, so accountPageViewModel must be initialised and
     * holding a dashboard. onPause undoes the tint through setStatusBarNonTransparent.
     */
    fun changeStatusBarColor(){
        (requireActivity() as MainActivity).changeStatusBarColor(LocalStorageHelper.getTierColorCode(accountPageViewModel.memberDashboardop.memberDashboard, requireActivity()))
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as MainActivity).setStatusBarNonTransparent()
    }
    /**
     * Registers this fragment for app bar offsets, inflates the account menu into the toolbar,
     * retitles the card item and hides it until the bar collapses. Each new view has a new
     * toolbar, so inflating once per view does not stack menus.
     */
    private fun setScrollingEffect(){
        mbinding.appbar.addOnOffsetChangedListener(this)
        mbinding.toolbar.inflateMenu(R.menu.account_menu)
        val menus = mbinding.toolbar.menu
        val menuItem = menus.findItem(R.id.card_menu)
        menuItem.title = (getString(R.string.Dashboard_member_after_scrolling_card))
        mbinding.toolbar.setOnMenuItemClickListener(this)
        hideOption()
    }

    private  fun hideOption(){
        val menus = mbinding.toolbar.menu
        val menuItem = menus.findItem(R.id.card_menu)
        menuItem.isVisible = false
    }
    /**
     * Unlike hideOption, this also makes the toolbar visible, so calling it alone brings back the
     * collapsed toolbar with its menu item.
     */
    private  fun showOption(){
        mbinding.toolbar.visibility = View.VISIBLE
        val menus = mbinding.toolbar.menu
        val menuItem = menus.findItem(R.id.card_menu)
        menuItem.isVisible = true
    }
    /**
     * Sets two layers on the card image: the view background and, on top, a drawable, both chosen
     * by comparing the tier code with the tier-code string resources. Company representatives
     * always get the classic background. A code matching none of the five resources, or a detached
     * fragment where activity?.getString yields null, matches no branch and leaves the previous
     * drawables in place.
     */
    private fun setTierCardBackground() {
        try {
            if (Utility.isCompanyRepresentative()) {
                mbinding.accountCardLayout.cardimageview.background = activity?.getDrawable(R.drawable.classic_tier_background)
                mbinding.accountCardLayout.cardimageview.setImageDrawable(activity?.getDrawable(R.drawable.classic_tier_background))
            } else {
                val tierCode=LocalStorageHelper.getTierCode(accountPageViewModel.memberDashboardop.memberDashboard)
                when {
                    tierCode == activity?.getString(R.string.classic_tier_code) -> {
                        mbinding.accountCardLayout.cardimageview.background = AppCompatResources.getDrawable(requireActivity(), R.drawable.classic_tier_background)
                        mbinding.accountCardLayout.cardimageview.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.classic_tier_pattern))
                    }
                    tierCode == activity?.getString(R.string.silver_tier_code) -> {
                        mbinding.accountCardLayout.cardimageview.background = AppCompatResources.getDrawable(requireActivity(), R.drawable.silver_tier_background)
                        mbinding.accountCardLayout.cardimageview.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.silver_pattern_background))
                    }
                    tierCode == activity?.getString(R.string.gold_tier_code) -> {
                        mbinding.accountCardLayout.cardimageview.background = AppCompatResources.getDrawable(requireActivity(), R.drawable.gold_tier_background)
                        mbinding.accountCardLayout.cardimageview.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.gold_tier_pattern))
                    }
                    tierCode == activity?.getString(R.string.platinum_tier_code) -> {
                        mbinding.accountCardLayout.cardimageview.background = AppCompatResources.getDrawable(requireActivity(), R.drawable.platinum_tier_background)
                        mbinding.accountCardLayout.cardimageview.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.platinum_tier_pattern))
                    }
                    tierCode == activity?.getString(R.string.diamond_tier_code) -> {
                        mbinding.accountCardLayout.cardimageview.background = AppCompatResources.getDrawable(requireActivity(), R.drawable.dimond_shadow_background)
                        mbinding.accountCardLayout.cardimageview.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.diamond_tier_pattern))
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ASRLoger.writeLine(Log.INFO, "Account fragment ", Unit.toString())
        }
    }

    /**
     * Reads the tier expiry date from the dashboard and lets LocalStorageHelper.checkTierExpiry
     * decide whether the bubble should show for it.
     */
    private fun shouldDisplayTierExpiryBubble() : Boolean{
        val tierExpriryDate  = LocalStorageHelper.getTierExpiryDate(accountPageViewModel.memberDashboardop.memberDashboard)
        return LocalStorageHelper.checkTierExpiry(tierExpriryDate)
    }
    /**
     * The text is hidden for an empty expiry date, a Classic tier (compared case-insensitively) or
     * a date the expiry check rejects. Otherwise a positive maintainTierAmount or a Platinum tier
     * gets the expiring message with tier name and date; Platinum with nothing left to maintain
     * swaps that for the membership tier message and disables the text. Any other case gets the
     * higher-tier message. Visibility is not set in these branches; it comes from
     * setBuyPointsVoucherSection, which runs just before, so with buy points blocked the text
     * stays GONE even after a message is written.
     */
    private fun setTierExpiiryText(){
        if(LocalStorageHelper.getTierExpiryDate(accountPageViewModel.memberDashboardop.memberDashboard).equals("")|| LocalStorageHelper.getTierCode(accountPageViewModel.memberDashboardop.memberDashboard).lowercase(Locale.ROOT) == "Classic".lowercase(Locale.ROOT) || shouldDisplayTierExpiryBubble() == false) {
            mbinding.accountDetails.tierExpiryText.visibility = View.GONE
        } else {
            if(accountPageViewModel.maintainTierAmount > 0.0 || accountPageViewModel.tierName.lowercase(Locale.ROOT) == "Platinum".lowercase(Locale.ROOT)) {
                mbinding.accountDetails.tierExpiryText.text = java.lang.String.format(getString(R.string.Maintain_Upgrade_Tier_Expiring_Bubble), accountPageViewModel.tierName, accountPageViewModel.expiryDate)
                if(accountPageViewModel.maintainTierAmount <= 0.0 && accountPageViewModel.tierName.lowercase(Locale.ROOT) == "Platinum".lowercase(Locale.ROOT)){
                    mbinding.accountDetails.tierExpiryText.text = java.lang.String.format(getString(R.string.Maintain_Upgrade_Membership_Tier_Reviewed_Bubble), accountPageViewModel.expiryDate)
                    mbinding.accountDetails.tierExpiryText.isClickable = false
                    mbinding.accountDetails.tierExpiryText.isEnabled = false
                }
            } else {
                mbinding.accountDetails.tierExpiryText.text = java.lang.String.format(getString(R.string.Maintain_Upgrade_Higher_Tier_Bubble), accountPageViewModel.tierName, accountPageViewModel.expiryDate)
            }
        }
        // setOnClickListener makes the view clickable again. For the disabled Platinum text it is
        // therefore isEnabled=false, not isClickable=false, that keeps a tap from opening
        // MaintainTierFragment.
        mbinding.accountDetails.tierExpiryText.setOnClickListener {
            (requireActivity() as MainActivity).replaceFragment(MaintainTierFragment())
        }
    }
    /**
     * Creates the fragment-scoped view models before loadDashBoardData, whose observers need
     * loginDBViewModel, dashBoardViewModel and dashboardDBViewModel to exist.
     */
    private fun initializeViews() {
        mbinding.accountDetails.krisFlyerText.text=(getString(R.string.kris_flyer_programme_title))
        dashboardDBViewModel = ViewModelProvider(this).get(DashboardDBViewModel::class.java)
        accountPageViewModel = ViewModelProvider(this).get(AccountPageDataViewModel::class.java)
        loginDBViewModel = ViewModelProvider(this).get(LoginDBViewModel::class.java)
        dashBoardViewModel = ViewModelProvider(this).get(DashBoardViewModel::class.java)
        editButton = mbinding.accountCardLayout.button2
        loadDashBoardData()
        editButton?.setOnClickListener {
            showProfilePopup()
        }
    }
    private fun loadDashBoardData() {
        // Posting to cardbackground defers the adapter setup to the main-thread queue, after
        // onViewCreated returns. The adapter is built with whatever lottery model is current then.
        // The chances list comes from the first memberPointsandTier entry of the dashboard
        // singleton. It is shown when non-empty and the chances flag is exactly true, hidden
        // otherwise, and left untouched when that entry or its list is null. Any exception here is
        // only logged.
        mbinding.accountCardLayout.cardbackground.post {
            try {
                chancesAdapter = ChancesAdapter(this, model)
                mbinding.rvLottery.adapter = chancesAdapter
                DashBoardResultSingleton.getInstance().result.memberDashboard.memberPointsandTier.firstOrNull()
                    ?.chances?.let { chances ->
                        if (chances.isNotEmpty() && AppConfigSingleton.getInstance().config.chances == true) {
                            chancesAdapter?.setData(ArrayList(chances))
                            mbinding.rvLottery.visibility = View.VISIBLE
                        } else {
                            mbinding.rvLottery.visibility = View.GONE
                        }
                    }
            }
            catch (ex : Exception){
                ASRLoger.writeLine(Log.INFO,"","Exception")
            }
        }
        // Each non-null login row starts a dashboard fetch that saves into the local database
        // through dashboardDBViewModel. That save is what then fires the dashboardInfoDB observer
        // below.
        loginDBViewModel.userInfoDB?.observe(viewLifecycleOwner, Observer {
            if (it != null)
                dashBoardViewModel.fetchMemberDashboardInfoAndSaveToLocalDB(it,dashboardDBViewModel)
        })
        // When languagePriority emits, the chances list is rebound from the dashboard singleton.
        // The same adapter, flag and empty checks as above decide visibility.
        dashBoardViewModel.languagePriority.observe(viewLifecycleOwner) {
            DashBoardResultSingleton.getInstance().result.memberDashboard.memberPointsandTier.firstOrNull()?.chances?.let { chances ->
                if (chancesAdapter != null && AppConfigSingleton.getInstance().config.chances == true && chances.isNotEmpty()) {
                    mbinding.rvLottery.visibility = View.VISIBLE
                    chancesAdapter?.setData(
                        chances as ArrayList<Chances>
                    )
                } else {
                    mbinding.rvLottery.visibility = View.GONE
                }
            }
        }
        // Observed against the view lifecycle, replacing any earlier observer from this view. The
        // isVisible check skips updates while the
        // fragment is not on screen. A null row shows the pull-to-refresh placeholder. An empty
        // dashboardInfo string shows the content views but fills nothing.
        dashboardDBViewModel.dashboardInfoDB?.removeObservers(viewLifecycleOwner)
        dashboardDBViewModel.dashboardInfoDB?.observe(viewLifecycleOwner, Observer { it ->
            if (isVisible) {
                if (it != null) {
                    mbinding.linearLayPullRefresh.visibility = View.GONE
                    mbinding.appbar.visibility = View.VISIBLE
                    mbinding.nestedscroll.visibility = View.VISIBLE
                    it?.let {
                        dashboardDB = it
                        if (it.dashboardInfo.length > 0) {
                            val result = GsonInstrumentation.fromJson(Gson(), it.dashboardInfo, DashBoardResult::class.java)
                            // Every step after this reads accountPageViewModel, so the parsed
                            // dashboard must be loaded into it first.
                            accountPageViewModel.initializeInitialData(result)
                            setNextTierString()
                            initializeClickEvents()
                            // The setters share one try block, so an exception in any of them
                            // skips every setter after it for this row, including the status bar
                            // tint and the profile picture.
                            try {
                                setBubblePoints()
                                initializeCardData()
                                setCardTextColor()
                                setCardBackground()
                                setBuyPointsVoucherSection()
                                // Worked case: when the screen opens online, the first row to
                                // arrive sets the flag and leaves the arc alone. The next row,
                                // saved after the fetch, stops the spinner and draws the arc. A
                                // pull-to-refresh resets the flag, so the same two-step pattern
                                // repeats.
                                if (apiUpdateProcessed == false) {
                                    apiUpdateProcessed = true
                                } else {
                                    mbinding.swipeRefreshLayout.isRefreshing = false
                                    setArcColorProgress()
                                }
                                // Offline, no later row is expected, so the arc is drawn from this
                                // row straight away.
                                if (!AsrConnectivityHelper.isNetworkAvailable(requireContext())) {
                                    setArcColorProgress()
                                }
                                // Must follow setBuyPointsVoucherSection, since it relies on the
                                // visibility and enabled state that method sets on the same text.
                                setTierExpiiryText()
                                setTierCardBackground()
                                changeStatusBarColor()
                                setProfilePicture(accountPageViewModel.memberDashboardop.memberDashboard.profilePhoto)
                                // Kept last so the representative hiding wins over the visibility
                                // set by the steps above.
                                setCompanyRepresentative()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                } else {
                    mbinding.linearLayPullRefresh.visibility = View.VISIBLE
                    mbinding.appbar.visibility = View.GONE
                    mbinding.nestedscroll.visibility = View.GONE
                }
            }
        })
        // On a failed fetch the spinner stops. A non-empty username on the card means an earlier
        // row was rendered, so that content stays visible; otherwise the pull-to-refresh
        // placeholder is shown.
        dashBoardViewModel.getErrorLiveData.observe(viewLifecycleOwner) {
            mbinding.swipeRefreshLayout.isRefreshing = false
            val name = mbinding.accountCardLayout.usernametxt.text
            if (name?.isNotEmpty() == true) {
                mbinding.linearLayPullRefresh.visibility = View.GONE
                mbinding.appbar.visibility = View.VISIBLE
                mbinding.nestedscroll.visibility = View.VISIBLE
            } else {
                mbinding.linearLayPullRefresh.visibility = View.VISIBLE
                mbinding.appbar.visibility = View.GONE
                mbinding.nestedscroll.visibility = View.GONE
            }
        }
    }
    /**
     * dashBoredProgress is read as a fraction and scaled to a percentage: 0.45 becomes 45 on the
     * arc, and values whose integer part exceeds 100 are drawn as 100. Company representatives
     * always get a full arc, and only non-representatives get the tier colour on the finished
     * stroke.
     */
    private  fun setArcColorProgress(){
        try{
        if (Utility.isCompanyRepresentative())
         mbinding.arcProgress.progress  =100F
        else {
            if (accountPageViewModel.dashBoredProgress.toInt() > 100) mbinding.arcProgress.progress = 100F
            else mbinding.arcProgress.progress = (accountPageViewModel.dashBoredProgress*100).toFloat()
            mbinding.arcProgress.finishedStrokeColor =  LocalStorageHelper.getTierColorCode(accountPageViewModel.memberDashboardop.memberDashboard,requireActivity())

        }
        }catch (e: Exception) {
            e.printStackTrace()
            ASRLoger.writeLine(Log.INFO,"AccountFragment",Unit.toString())
        }

    }
    /**
     * Fills the area behind the card with the tier colour, the same colour used for the toolbar
     * and the status bar.
     */
    private  fun setCardBackground(){
        mbinding.cardviewbackground.setBackgroundColor(
            LocalStorageHelper.getTierColorCode(
                accountPageViewModel.memberDashboardop.memberDashboard,
                requireActivity()
            )
        )

    }
    /**
     * Fills the card texts from accountPageViewModel and the profile singleton. The join date is
     * parsed as yyyy-MM-dd and written in the format configured for the user's language, falling
     * back to accountMemberJoiningFormat when that language has none. Company representatives get
     * a fixed account label in place of the tier name.
     */
    private fun initializeCardData() {
        val profile = UserInfoSingleTon.getInfo().profile
        mbinding.accountCardLayout.usernametxt?.text =  accountPageViewModel.name
        val dateFormat = AsrConfig.accountDateFormats[Utility.getUserPreferenceLanguage()] ?:AsrConfig.accountMemberJoiningFormat
        mbinding.accountCardLayout.membershiptxt?.text = getString(R.string.Dashboard_member_account_classic_member_since) +" "+ profile.joinDate?.let { Utility.getFormattedDate(it, "yyyy-MM-dd", dateFormat) }
        mbinding.accountCardLayout.membershipnotxt?.text = getString(R.string.Dashboard_member_account_classic_membership_number) +" " + profile.memberId
        mbinding.accountCardLayout.membertype?.text = Utility.getCardTypeForLanguageSwitch(accountPageViewModel._tierCode,requireContext())
        mbinding.accountCardLayout.memberpoints?.text = accountPageViewModel.asrPoints
        mbinding.currentspend?.text = accountPageViewModel.spentPoints
        mbinding.nextTierPoints?.text = accountPageViewModel.nextTierPoints
        mbinding.textView2?.text = getString(R.string.Dashboard_member_account_classic_total_spent) +" (" +Utility.getUserPreferenceCurrency()+")"
        if (Utility.isCompanyRepresentative()) {
            mbinding.accountCardLayout.membertype?.text = getString(R.string.Comp_rep_account)
        }
        // The observer calls setCardTextColor again right after this. Both calls read the same
        // tier, so the result is the same.
        setCardTextColor()
    }
    /**
     * All three flags count only when exactly true: a null buyPointsBlocked leaves buy points
     * visible, a null buyVouchersEnabled gives the greyed voucher row, and a null
     * pointConversion.required hides the convert row. This runs after initializeClickEvents, so
     * isClickable=false on the greyed voucher row is not undone by the setOnClickListener call
     * made there.
     */
    private fun setBuyPointsVoucherSection() {
        if(AppConfigSingleton.getInstance().config.buyPointsBlocked==true) {
                mbinding.accountDetails.apply {
                    buyPointsText.visibility = View.GONE
                    tierExpiryText.visibility = View.GONE
                }
            } else {
                mbinding.accountDetails.apply {
                    buyPointsText.visibility = View.VISIBLE
                    tierExpiryText.visibility = View.VISIBLE
                }
            }
            if(AppConfigSingleton.getInstance().config.buyVouchersEnabled ==true) {
                mbinding.accountDetails.buyVouchersText.isClickable = true
                mbinding.accountDetails.tierExpiryText.isEnabled = true
                mbinding.accountDetails.buyVouchersText.text = getString(R.string.Buy_vouchers)
                mbinding.accountDetails.buyVouchersText.setTextColor(android.graphics.Color.parseColor("#4D4D4D"))
                mbinding.accountDetails.buyVouchersText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_buy_vouchers_brown),
                    null,
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.icon_arrow_right_small),
                    null
                )
            } else {
                mbinding.accountDetails.buyVouchersText.isClickable = false
                mbinding.accountDetails.tierExpiryText.isEnabled = false
                mbinding.accountDetails.buyVouchersText.text = getString(R.string.Dashboard_member_buy_vouchers)
                mbinding.accountDetails.buyVouchersText.setTextColor(android.graphics.Color.parseColor("#B2B2B2"))
                mbinding.accountDetails.buyVouchersText.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.shopping_cart_grey_icon),
                    null,
                    null,
                    null
                )
        }
          if (AppConfigSingleton.getInstance().config.pointConversion.required==true) {
              mbinding.accountDetails.convertPointsText.visibility = View.VISIBLE
          } else {
              mbinding.accountDetails.convertPointsText.visibility = View.GONE
          }
    }
    /**
     * Builds the expiring-points bubble only when Utility.getExpiringBubblePoints returns a value
     * for the dashboard; otherwise the bubble is hidden. The date comes from the earliest expiring
     * point and is converted from a timestamp with milliseconds and offset into the format for the
     * user's country.
     */
    private fun setBubblePoints() {
        val language = Utility.getLanguage()
        val expiringBubblePoints = Utility.getExpiringBubblePoints(DashBoardResultSingleton.getInstance().result.memberDashboard)
        if (expiringBubblePoints != null) {
            val expiryDate: String = DateConversionUtil.convertDate(
                    accountPageViewModel.earliestExpiringPoint?.expiringDate.toString(),
                    "yyyy-MM-dd HH:mm:ss.SSSXXX",
                    AsrConfig.getFormatBasedOnCountry(Utility.getUserPreferenceLanguage())
                )
            // %,-10.0f groups thousands, drops decimals and left-justifies to ten characters, and
            // trim removes the padding. For example, 12345.6 becomes 12,346 in a locale that uses
            // commas; the default locale picks the separator.
            val points = accountPageViewModel.earliestExpiringPoint?.points?.let { String.format("%,-10.0f", it).trim() }
            // Chinese is detected from Utility.getLanguage(), accepting either chinese or zh. The
            // pieces are appended without spaces in the order lead text, points, unit, connector,
            // date, trailing text. Only points and unit are bold.
            if (language.lowercase(Locale.ROOT) == "chinese".lowercase(Locale.ROOT) || language.lowercase(Locale.ROOT) == "zh".lowercase(Locale.ROOT)) {
                val spannableBubbles = SpannableStringBuilder()
                val spannablePreText = SpannableString(getString(R.string.Dashboard_expiring_points_you_have))
                spannableBubbles.append(spannablePreText)

                val spannablePoints = SpannableString("" + points)
                spannablePoints.setSpan(StyleSpan(Typeface.BOLD), 0,spannablePoints.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBubbles.append(spannablePoints)

                val spannableAsrPoints: SpannableString = SpannableString("" + getString(R.string.Dashboard_member_expiring_points_asr_points))
                spannableAsrPoints.setSpan(StyleSpan(Typeface.BOLD), 0,spannableAsrPoints.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBubbles.append(spannableAsrPoints)

                val spannableConnector: SpannableString = SpannableString("" + getString(R.string.AccountView_points_expirying_bubble_expiring_that_will_text))
                spannableBubbles.append(spannableConnector)

                val spannableDate: SpannableString = SpannableString(""+expiryDate)
                spannableBubbles.append(spannableDate)

                val spannableExpire: SpannableString = SpannableString("" + getString(R.string.Dashboard_expiring_on))
                spannableBubbles.append(spannableExpire)
                mbinding.accountDetails.bubblepointsText.setText(spannableBubbles, TextView.BufferType.SPANNABLE)
            } else if ((DashBoardResultSingleton.getInstance().result.memberDashboard.preference.get(0).language.lowercase(Locale.ROOT)).equals("ja".lowercase(Locale.ROOT))) {
                var fullString: String? = ""
                var pointsString = points + getString(R.string.Account_Expiring_asr_points_text)
                fullString = getString(R.string.Account_points_expiring_bubble_full_message).replace("##POINTS##", pointsString).replace("##DATE##", expiryDate)
                val pointsIndex = fullString.indexOf(pointsString)
                val dateIndex = fullString.indexOf(expiryDate)

                val spannableFullString = SpannableStringBuilder()
                spannableFullString.append(SpannableString(fullString))

                var spnablePoints: SpannableString? = SpannableString("" + pointsString)
                spnablePoints?.setSpan(StyleSpan(Typeface.BOLD), 0, spnablePoints.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                var spnableDate: SpannableString? = SpannableString("" + expiryDate)
                spnableDate?.setSpan(StyleSpan(Typeface.BOLD), 0, spnableDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Swap the substituted points and date for their bold versions
                spannableFullString.replace(pointsIndex, pointsIndex + pointsString.length, spnablePoints!!)
                // Replacing a range with the same characters keeps every length unchanged, so
                // dateIndex, measured before the points replacement, still points at the date.
                spannableFullString.replace(dateIndex, dateIndex + expiryDate.length, spnableDate!!)

                mbinding.accountDetails.bubblepointsText.setText(spannableFullString, TextView.BufferType.SPANNABLE)
            } else {
                // Other languages put a space before each piece and read lead text, points, unit,
                // trailing text, date, with points, unit and date in bold.
                val spannableBubbles = SpannableStringBuilder()
                val spannablePreText = SpannableString(getString(R.string.Dashboard_expiring_points_you_have))
                spannableBubbles.append(spannablePreText)

                val spannablePoints = SpannableString(" " + points)
                spannablePoints.setSpan(StyleSpan(Typeface.BOLD), 0,spannablePoints.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBubbles.append(spannablePoints)

                val spannableAsrPoints: SpannableString = SpannableString(" " + getString(R.string.Dashboard_member_expiring_points_asr_points))
                spannableAsrPoints.setSpan(StyleSpan(Typeface.BOLD), 0,spannableAsrPoints.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBubbles.append(spannableAsrPoints)

                val spannableExpire: SpannableString = SpannableString(" " + getString(R.string.Dashboard_expiring_on))
                spannableBubbles.append(spannableExpire)

                val spannableDate: SpannableString = SpannableString(" "+expiryDate)
                spannableDate.setSpan(StyleSpan(Typeface.BOLD), 0,spannableDate.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBubbles.append(spannableDate)

                mbinding.accountDetails.bubblepointsText.setText(spannableBubbles, TextView.BufferType.SPANNABLE)
            }
            // In every language branch, tapping the bubble opens ExpiringPointsFragment.
            mbinding.accountDetails.bubblepointsText.isClickable = true
            mbinding.accountDetails.bubblepointsText.setOnClickListener { (requireActivity() as MainActivity).replaceFragment(ExpiringPointsFragment()) }
        } else {
            mbinding.accountDetails.bubblepointsText.visibility = View.GONE
        }
    }
    /**
     * Writes two tier messages into the view model from checkCardType, whose values are compared
     * case-sensitively. spendPointsToUnlockTier congratulates Diamond, asks Platinum to maintain
     * its tier, and asks any other tier to spend the needed amount by the expiry date to reach the
     * tier that Utility.GetUpdatedTier returns. spendPointsToUnlockTierNew has one text per named
     * tier; an unrecognised name leaves it as it was. Diamond and Platinum also clear
     * nextTierPoints.
     */
    private fun cardValueType() {
        if (accountPageViewModel.checkCardType == "Diamond") {
            accountPageViewModel.nextTierPoints = ("")
            accountPageViewModel.spendPointsToUnlockTier = (getString(R.string.Account_view_congrats_on_diamond_tier))
        } else if (accountPageViewModel.checkCardType == "Platinum") {
            accountPageViewModel.nextTierPoints = ("")
            accountPageViewModel.spendPointsToUnlockTier = (String.format(getString(R.string.Account_view_spend_currency_to_maintain_platinum_tier), accountPageViewModel.calculatedNeedToSpentPoints, accountPageViewModel.expiryDate))
        } else {
            val nextTier = Utility.getCardTypeForLanguageSwitch(Utility.GetUpdatedTier(accountPageViewModel.checkCardType), requireContext())
            accountPageViewModel.spendPointsToUnlockTier = (String.format(getString(R.string.Account_view_spend_currency_to_unlock_tier), accountPageViewModel.calculatedNeedToSpentPoints, accountPageViewModel.expiryDate, nextTier))
        }
        when (accountPageViewModel.checkCardType) {
            "Classic" -> accountPageViewModel.spendPointsToUnlockTierNew = (getString(R.string.Account_spend_points_to_unlock_silver_tier))
            "Silver" -> accountPageViewModel.spendPointsToUnlockTierNew = (String.format(getString(R.string.Account_spend_points_to_unlock_gold_tier), accountPageViewModel.calculatedNeedToSpentPoints, accountPageViewModel.expiryDate))
            "Gold" -> accountPageViewModel.spendPointsToUnlockTierNew = (String.format(getString(R.string.Account_spend_points_to_unlock_platinum_tier), accountPageViewModel.calculatedNeedToSpentPoints, accountPageViewModel.expiryDate))
            "Platinum" -> accountPageViewModel.spendPointsToUnlockTierNew = (String.format(getString(R.string.Account_view_spend_currency_to_maintain_platinum_tier), accountPageViewModel.calculatedNeedToSpentPoints, accountPageViewModel.expiryDate))
            "Diamond" -> accountPageViewModel.spendPointsToUnlockTierNew = (getString(R.string.Account_view_congrats_on_diamond_tier))
        }
    }
    /**
     * Japanese uses the per-tier message and other languages the general one. The chosen text is
     * split on the needed amount so that amount can be drawn in bold. For a message asking to
     * spend 500 more by a date, the split gives the text before and after 500, rebuilt as before,
     * bold 500, after. When the amount is not in the text, the general message is shown plain,
     * also for Japanese.
     */
    private fun setNextTierString() {
        try {
            cardValueType()
            val spendMessage = if (Utility.getUserPreferenceLanguage() == "ja") accountPageViewModel.spendPointsToUnlockTierNew else accountPageViewModel.spendPointsToUnlockTier
            val spannableSpends = spendMessage.split(accountPageViewModel.calculatedNeedToSpentPoints)
            val spann = SpannableStringBuilder();
            if(spannableSpends.size > 1) {
                spann.append(SpannableString(spannableSpends[0]))
                val spennPoints: SpannableString = SpannableString(accountPageViewModel.calculatedNeedToSpentPoints)
                spennPoints.setSpan( StyleSpan(Typeface.BOLD), 0, spennPoints.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spann.append(spennPoints)
                spann.append(SpannableString(spannableSpends[1]))
                mbinding.textView3.setText(spann)
            } else {
                mbinding.textView3.text = accountPageViewModel.spendPointsToUnlockTier
            }
            // textView8 is hidden for Platinum and shown when the tier code matches cardType. In
            // any other case its visibility is left as it was.
            if (LocalStorageHelper.getTierCode(accountPageViewModel.memberDashboardop.memberDashboard).lowercase(Locale.ROOT) == getString(R.string.platinum_tier_code).lowercase(Locale.ROOT)) {
                mbinding.textView8.visibility = View.GONE
            }
            else if (LocalStorageHelper.getTierCode(accountPageViewModel.memberDashboardop.memberDashboard) == (accountPageViewModel.cardType)) {
                mbinding.textView8.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ASRLoger.writeLine(Log.INFO,"AccountFragment",Unit.toString())
        }
    }
    /**
     * Diamond cards get the dark text colour and the Diamond logo; every other tier gets white
     * text and the standard logo. Setting the image to 0 first drops the previous drawable before
     * the logo is applied.
     */
    private fun setCardTextColor() {
        val color = if (accountPageViewModel.checkCardType == "Diamond") ContextCompat.getColor(requireActivity(), R.color.memberdashboardspenttextcolor) else ContextCompat.getColor(requireActivity(), R.color.asr_white_color)
        mbinding.accountCardLayout.usernametxt?.setTextColor(color)
        mbinding.accountCardLayout.membershiptxt?.setTextColor(color)
        mbinding.accountCardLayout.membershiptxt?.setTextColor(color)
        mbinding.accountCardLayout.membershipnotxt?.setTextColor(color)
        mbinding.accountCardLayout.membertype?.setTextColor(color)
        mbinding.accountCardLayout.memberpoints?.setTextColor(color)
        mbinding.accountCardLayout.memberpoints?.setTextColor(color)
        mbinding.accountCardLayout.cardasrpointslabel?.setTextColor(color)
        mbinding.accountCardLayout.imageViewCardAsrLogo?.setImageResource(0)
        val img = if (accountPageViewModel.checkCardType == "Diamond") R.drawable.asr_card_logo_diamond_tier else R.drawable.asr_dashboard_logo
        mbinding.accountCardLayout.imageViewCardAsrLogo?.setImageResource(img)
    }
    /**
     * Called on every rendered dashboard row and again from openRwdActivity. Setting a listener
     * replaces the previous one, so repeat calls do not stack handlers. The feedback row's
     * visibility is decided here from the accountFeedback setting, parsed as an Int and treated as
     * 0 when absent.
     */
    private fun initializeClickEvents() {
        mbinding.accountDetails.accountActivityText.setOnClickListener{
            onClickAccountActivity()
        }
        mbinding.accountDetails.notificationText.setOnClickListener{
            onClickNotificationActivity()
        }
        mbinding.accountDetails.vouchersText.setOnClickListener{ onClickVouchers() }
        mbinding.accountDetails.accountDetails.setOnClickListener { (requireActivity() as MainActivity).replaceFragment(UserAccountInfoRootFragment()) }
        mbinding.accountDetails.accountPrefText.setOnClickListener { (requireActivity() as MainActivity).replaceFragment(AccountPreferenceFragment()) }
        mbinding.accountCardLayout.memberpoints.setOnClickListener {  onClickMemberPoints() }
        mbinding.accountDetails.paymentMethodText.setOnClickListener{ onClickPaymentMethods() }
        mbinding.accountDetails.krisFlyerText.setOnClickListener{ onClickKrisFlyer() }
        mbinding.accountDetails.buyPointsText.setOnClickListener{ onClickBuyPoints() }
        mbinding.accountDetails.buyVouchersText.setOnClickListener{ onClickBuyVouchers() }
        mbinding.accountDetails.faqText.setOnClickListener{ onClickFAQ()}
        mbinding.accountDetails.privacypolicyText.setOnClickListener{ onClickPrivacyPolicy()}
        mbinding.benefitstv.setOnClickListener {onClickBenefits()}
        mbinding.accountDetails.generaltv.setOnClickListener{onClickGeneral()}
        mbinding.accountDetails.contactustextview.setOnClickListener{onClickContact()}
        mbinding.accountDetails.convertPointsText.setOnClickListener{onClickConvertPoints()}
        editButton?.setOnClickListener { showProfilePopup() }
        mbinding.accountDetails.appFeedback.visibility = (if (InAppRatingReviewDialog.isDisplayFeedbackDialog((AppConfigSingleton.getInstance().config.appReview?.accountFeedback?:"0").toInt(),requireActivity())) View.VISIBLE else View.GONE)
        mbinding.accountDetails.appFeedback.setOnClickListener {(requireActivity() as MainActivity).addFragment(AppFeedbackRatingFragment.newInstance(true, ""), true) }

    }
    /**
     * Shows a blocking progress indicator, then waits for the purchase check and dismisses the
     * indicator on each result. A success whose verified response allows the form opens the buy
     * points screen with account as its source. Any other outcome shows an error dialog: error
     * code 326 uses the buy points title and the maximum-points message, and every other case uses
     * the generic unexpected-error texts.
     */
    private fun onClickBuyPoints() {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false);
            offerViewModel.getVerifiedPurchasePoints().observe(viewLifecycleOwner) { result ->
                AsrProgressIndicator.dialogDismiss();
                if (result?.isSuccess == true) {
                    val verifiedDto =
                        offerViewModel.getVerifyPointPurchaseResponse(result.responseMessage)
                    if (verifiedDto.canGoToForm()) {
                        (requireActivity() as MainActivity).replaceFragment(
                            BuyPointsBaseFragment.newInstance(
                                "account"
                            )
                        )
                    } else {
                        Utility.showBuyPointsErrorDialog(
                            getString(R.string.Unexpected_error_popup_title),
                            getString(R.string.Unexpected_error_popup_message), requireActivity()
                        )
                    }
                } else {
                    if(result?.errorCode==326) {
                        Utility.showBuyPointsErrorDialog(
                            getString(R.string.Buy_points_title),
                            getString(R.string.Buy_points_reached_max_points), requireActivity()
                        )
                    }
                    else {
                        Utility.showBuyPointsErrorDialog(
                            getString(R.string.Unexpected_error_popup_title),
                            getString(R.string.Unexpected_error_popup_message), requireActivity()
                        )
                    }
            }
        }
    }
    /**
     * Opens voucher browsing with an empty first argument and true as the second.
     */
    private fun onClickBuyVouchers() {
        (requireActivity() as MainActivity).replaceFragment(BrowseVoucherFragment.newInstance("", true))
    }
    private fun onClickVouchers() {
        (requireActivity() as MainActivity).replaceFragment(VoucherFragment())
    }
    /**
     * Starts RWDActivity through the host activity, passing the URL, title and action bar label as
     * the LoadUrl, title and actionBarLabel extras. When the fragment is detached, getActivity()
     * is null and nothing starts. Click handlers are then set again, and any exception is only
     * logged.
     */
    private fun openRwdActivity(label : String,url: String, title : String){
        var intent: android.content.Intent? = null;
        intent = android.content.Intent(getActivity(), RWDActivity::class.java)
        intent.putExtra("LoadUrl",url)
        intent.putExtra("title", title)
        intent.putExtra("actionBarLabel", label)
        getActivity()?.startActivity(intent)
        try {
            initializeClickEvents()
        } catch (ex:Exception) {
            ex.printStackTrace()
            ASRLoger.writeLine(Log.INFO,"webview load",Unit.toString())
        }
    }
    private fun onClickMemberPoints() {
        (requireActivity() as MainActivity).replaceFragment(ExpiringPointsFragment())
    }
    /**
     * Only the screen name is updated here; unlike the web-link handlers below, no analytics call
     * follows.
     */
    private fun onClickPaymentMethods() {
        screenName = "Payment Method"
        (requireActivity() as MainActivity).replaceFragment(PaymentMethodFragment())
    }
    /**
     * Records the screen for analytics, then opens the language's contact URL outside the app with
     * an ACTION_VIEW intent.
     */
    private fun onClickContact(){
        screenName = "ContactUs";
        super.sendDataToAnalyticsScreen()
        openAppBrowser(LocalStorageHelper.getContactUsUrl(Utility.getUserPreferenceLanguage()))
    }
    /**
     * Opens the conversion URL from the app config in RWDActivity with an empty action bar label.
     */
    private fun onClickConvertPoints() {
        screenName = "PointsConversion";
        super.sendDataToAnalyticsScreen()
        openRwdActivity("", AppConfigSingleton.getInstance().config.pointConversion.url,getString(
            R.string.web_view_title_ascott_star_rewards))
    }
    private fun onClickGeneral(){
        screenName = "General Feedback";
        super.sendDataToAnalyticsScreen()
        openAppBrowser(LocalStorageHelper.getGenralFeedback(Utility.getUserPreferenceLanguage()))
    }
    private fun onClickBenefits(){
        screenName = "Benefits";
        super.sendDataToAnalyticsScreen()
        openRwdActivity("BenefitsLoginExchange",LocalStorageHelper.getBenfitUrl(Utility.getUserPreferenceLanguage()),getString(
            R.string.web_view_title_ascott_star_rewards))
    }
    private fun onClickFAQ(){
        screenName = "FAQ"
        super.sendDataToAnalyticsScreen()
        openRwdActivity("FAQ",LocalStorageHelper.getFaqUrl(Utility.getUserPreferenceLanguage()),getString(
            R.string.Dashboard_member_account_classic_faqs))
    }
    private fun onClickPrivacyPolicy() {
        (requireActivity() as MainActivity).replaceFragment(AccountPrivacyPolicyFragment())
    }
    private fun onClickAccountActivity() {
        (requireActivity() as MainActivity).replaceFragment(AccountActivityFragment())
    }
    private fun onClickNotificationActivity() {
        (requireActivity() as MainActivity).replaceFragment(NotificationSwipeListFragment())
    }
    private fun onClickKrisFlyer(){
        screenName = "Miles Programme";
        (requireActivity() as MainActivity).replaceFragment(KrisFlyerProgrammeFragment())
    }
    /**
     * Hides the picker and records the screen, then starts CameraActivity in Camera mode. The
     * captured image comes back through cameraLauncher.
     */
    override fun CameraClickhandle() {
        profilePictureDialog?.HideDialog()
        screenName = "Camera";
        super.sendDataToAnalyticsScreen()
        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("CaptureType", "Camera")
        cameraLauncher.launch(intent)
    }
    /**
     * Hands the URL, through the host activity, to whichever app handles ACTION_VIEW for it.
     */
    private fun openAppBrowser(url:String){
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(url)
        getActivity()?.startActivity(openURL)
    }
    /**
     * Same as the camera path, except CameraActivity starts in Library mode and its result goes to
     * galleryLauncher.
     */
    override fun libraryClickHandle() {
        profilePictureDialog?.HideDialog()
        screenName = "Gallery";
        super.sendDataToAnalyticsScreen()
        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("CaptureType", "Library")
        galleryLauncher.launch(intent)
    }
    /**
     * registerForActivityResult has to be called before the fragment is created, which is why the
     * launchers are property initialisers. The picked image is read from
     * CameraActivity.base64strImage rather than from the result intent, but a non-null intent
     * is still required.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                result.data?.let {
                    uploadPhoto(CameraActivity.base64strImage)
                }
            }
        }
    }
    /**
     * Handles library picks the same way as cameraLauncher; both read the shared
     * CameraActivity.base64strImage.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                result.data?.let {
                    uploadPhoto(CameraActivity.base64strImage)
                }
            }
        }
    }
    /**
     * Uploads the Base64 image. On each emission of the result it dismisses the progress indicator
     * and draws croppedImage locally; the emitted value itself is not inspected. An empty string
     * is how a removal is sent, and it makes setProfilePicture show the placeholder.
     */
    private fun uploadPhoto(croppedImage : String) {
        AsrProgressIndicator.showProgressIndicator(
            requireActivity(),
            false
        )
        accountViewModel.uploadPhoto(croppedImage).observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            setProfilePicture(croppedImage)
        }
    }
    /**
     * Closes the picker and asks for confirmation before the photo is removed.
     */
    override fun removePhotoHandle() {
        profilePictureDialog?.HideDialog()
        showRemoveHandleDialog()
    }
    /**
     * Passes the dialog a flag telling whether the dashboard's profile photo is empty. The new
     * dialog replaces the one held in profilePictureDialog.
     */
    private  fun showProfilePopup(){
        val isEmpty = DashBoardResultSingleton.getInstance().result.memberDashboard.profilePhoto.length==0
        profilePictureDialog =  AsrProfilePictureDialog(requireActivity(), getString(R.string.Create_account_title) , getString(R.string.Create_account_successfully),this,isEmpty)
        profilePictureDialog?.ShowDialog();
    }
    /**
     * Confirming sends an empty image through uploadPhoto, which passes it to
     * accountViewModel.uploadPhoto and resets the view to the placeholder.
     */
    private fun showRemoveHandleDialog(){
        DialogGenericMessage(requireContext()).setTitle(getString(R.string.Dashboard_member_active_sheet_upload_profile_picture_remote_current_photo))
        .setMessage(getString(R.string.Dashboard_member_active_sheet_upload_profile_picture_remote_current_photo_message)).setButtonMessage( getString(
                    R.string.Planned_message_ok)).addPositiveCallback { uploadPhoto("") }.show()
    }
    /**
     * Last vertical offset seen, so repeated callbacks with an unchanged offset are ignored.
     */
    private var lastOffset: Int = -1

    /**
     * Worked case with a scroll range of 400: offsets run from 0 when expanded to -400 when
     * collapsed. An offset of -150 is above -400, so the compact toolbar and its menu item are
     * hidden and isShow is set true. Reaching -400 with isShow true sets isShow false and shows
     * the toolbar in the tier colour with the card item. Further -400 callbacks are dropped by the
     * lastOffset check, and the isShow check keeps the show branch from running twice.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if(lastOffset == verticalOffset)
           return;
        lastOffset = verticalOffset;
        if(scrollRange == -1)
            scrollRange = appBarLayout?.totalScrollRange?:-1
       if(verticalOffset > (-scrollRange)) {
           mbinding.toolbar.visibility = View.GONE
           isShow = true;
           hideOption()
       }
       else if(verticalOffset<=(-scrollRange) && isShow){
           isShow = false
           // The offset listener is registered in setScrollingEffect before initializeViews
           // creates accountPageViewModel, so the tint is skipped when a callback arrives that
           // early.
           if(::accountPageViewModel.isInitialized){
               mbinding.toolbar.setBackgroundColor(
                   LocalStorageHelper.getTierColorCode(
                       accountPageViewModel.memberDashboardop.memberDashboard,
                       requireActivity()
                   )
               )
           }
           mbinding.toolbar.visibility = View.VISIBLE
           mbinding.toolbar.bringToFront()
           showOption()
       }
    }
    /**
     * The card item expands the app bar and scrolls the content to the top. The expansion moves
     * the offset back above the collapse point, so onOffsetChanged then hides the toolbar. Every
     * item is reported as handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
       if(menuItem.itemId == R.id.card_menu){
           mbinding.appbar.setExpanded(true)
           mbinding.nestedscroll.scrollTo(0,0)
       }
         return  true
    }
    /**
     * A link saved by an earlier share is reused as is. Otherwise an invite link is built with the
     * signup deep link value, forced deep linking, channel, campaign and pid. domailEmail is added
     * only when setDeepLinkingUserInvite stored one, so that method must have run first, as it
     * does in onViewCreated. The generated link goes to a LinkGeneratorResponseListener that is
     * given this fragment.
     */
    private fun shareUserInvite(){
         val sharedPreferencesHelper = SharedPreferencesHelper.getInstance(requireContext())
         val link = sharedPreferencesHelper.getString("appsFlyerUserInvite")
         if(!link.isNullOrEmpty()){
             shareLink(link)
         }else{
            val linkGen = ShareInviteHelper.generateInviteUrl(requireActivity())
             linkGen.addParameter("deep_link_value", "signup")
             if (domailEmail.length>0) {
                 linkGen.addParameter("deep_link_sub1", domailEmail)
             }
             linkGen.addParameter("af_force_deeplink", "true")
             linkGen.setChannel("mobile_share")
             linkGen.setCampaign("referral_Signup")
             linkGen.addParameter("pid", "user_Invite")
             val listenerInstance=LinkGeneratorResponseListener(this)
             linkGen.generateLink(requireActivity(), listenerInstance)
         }

     }
    /**
     * Caches the link under appsFlyerUserInvite so later taps skip generation. It then offers a
     * plain-text share chooser whose text is the invite message followed directly by the link.
     */
    fun shareLink(link: String) {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.Share_user_invite_message_text)+link)
            type = "text/plain"
        }
        val sharedPreferencesHelper = SharedPreferencesHelper.getInstance(requireContext())
        sharedPreferencesHelper.saveString("appsFlyerUserInvite",link)
        startActivity(Intent.createChooser(shareIntent, "Share Invitation Link"))
    }
    /**
     * Empty until setDeepLinkingUserInvite finds a referable domain; while it is empty,
     * shareUserInvite leaves out the deep_link_sub1 parameter.
     */
    private var domailEmail : String = ""
    /**
     * Asks CommonUtility whether the email or the company email has a referable domain. The
     * returned flag decides whether the invite row shows, and the domain value is stored only when
     * the flag is true.
     */
    fun setDeepLinkingUserInvite():Boolean {
        val profile = UserInfoSingleTon.getInfo().profile
        val referableDomain: Pair<Boolean, String?> = CommonUtility.isContainReferableDomain(profile.email.toString(), profile.companyEmailAddress.toString())
        if (referableDomain.first)
           domailEmail = referableDomain.second.toString()
       return referableDomain.first
    }

    /**
     * An item with no chances left opens RWDActivity at its redirect_url, with the user token
     * appended directly and no separator. Otherwise the offer with the same title is looked up,
     * and the first match opens LearnMoreFragment with that offer and its index. No match,
     * including an offer list not yet loaded, does nothing.
     */
    override fun onItemSelection(position: Int, item: Chances) {
        if(item.totalChances == 0)
        {
            val intent = Intent(activity, RWDActivity::class.java)
            intent.putExtra("LoadUrl",item.redirect_url+ UserInfoSingleTon.getInfo().token)
            intent.putExtra("actionBarLabel",getString(R.string.web_view_title_ascott_star_rewards))
            (this@AccountFragment.startActivity(intent))
        }
        else {
            offerResult.find { it.title == item.title }?.also {
                (requireActivity() as MainActivity).addFragment(LearnMoreFragment.newInstance(it,offerResult.indexOf(it)))
            }
        }
    }
}
