/*
 * Checkout screen for the voucher cart stored in Room. It lists and totals the vouchers, collects
 * billing names, country, an optional receipt email and, for CN billing, a mobile number, and lets
 * the user pick a saved card or another supported card type. On open it reads the stored cart: if
 * the store is empty it only observes the cart and loads cards, and otherwise it first refreshes
 * voucher data from the API. The Pay button may update the profile or join the mailing list first,
 * then asks for a refresh with payment needed. onMakePaymentButtonClick gets a payment URL, opens
 * RWDActivity and checks the returned transaction. refreshPaymentButton is the only code that
 * enables or disables the Pay button.
 */
package com.norrotor.asr.views.fragments.voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.BuyVoucherCartAdapter
import com.norrotor.asr.adapters.BuyVoucherSummaryAdapter
import com.norrotor.asr.adapters.OtherCardsPaymentAdapter
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.account.AccountViewModel
import com.norrotor.asr.business.buyVoucher.BuyVoucherPurchaseRequest
import com.norrotor.asr.business.buyVoucher.PurchaseVoucher
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.business.buyVoucher.vouchersummary.BuyVoucherSummaryViewModel
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.dashboard.DashboardDB
import com.norrotor.asr.business.helper.Constants
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.signup.CreateAccountViewModel
import com.norrotor.asr.configs.utils.MyResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.configs.utils.ValidationManager
import com.norrotor.asr.database.viewmodel.DashboardDBViewModel
import com.norrotor.asr.database.viewmodel.LoginDBViewModel
import com.norrotor.asr.databinding.BuyVouchersSummaryFragmentBinding
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.activities.account.CountrySearchActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.buypoints.BuyPointsPaymentAdapter
import com.norrotor.asr.views.fragments.buypoints.IBuyPointsPaymentAdapter
import com.norrotor.asr.views.fragments.preference.viewmodel.PreferenceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Cart, billing details and payment of the vouchers stored in Room; a successful payment opens
 * BuyVoucherConfirmationFragent.
 */
class BuyVoucherSummaryFragment : ASRBaseFragment(), TextWatcher, IBuyPointsPaymentAdapter {

    lateinit var binding: BuyVouchersSummaryFragmentBinding
    lateinit var buyVoucherSummaryViewModel: BuyVoucherSummaryViewModel
    lateinit var loginDBViewModel: LoginDBViewModel
    lateinit var dashboardDBViewModel: DashboardDBViewModel
    /**
     * Placeholder until the dashboard row arrives from Room; every non-null emission replaces it.
     */
    var dashboardDB: DashboardDB = DashboardDB("")
    /**
     * The cart as last read. Totals, validation and the purchase request all read it, and the cart
     * observer replaces it with a new copy.
     */
    var mVoucher: ArrayList<Voucher> = arrayListOf()
    lateinit var voucherCartAdapter: BuyVoucherCartAdapter
    private lateinit var preferenceViewModel: PreferenceViewModel
    private lateinit var accountViewModel: AccountViewModel
    private var otherCardsAdapter: OtherCardsPaymentAdapter? = null
    /**
     * Cached root, so a return from the back stack reuses the same view and the text already
     * entered.
     */
    private var mView: View? = null
    /**
     * Set by the first initData, so payment cards load only once per fragment; until then,
     * isPaymentMethodChosen treats saved cards as not chosen.
     */
    private var cardsRequested = false
    /**
     * Code of the billing country, taken from the profile or the country picker; the value CN
     * turns on the mobile fields and their checks.
     */
    private var selectedCountryCode: String? = null
    /**
     * Result of the last mobile number lookup; while true, it blocks payment for CN billing.
     */
    private var mobileNumberExists = false

    companion object {
        /**
         * Transaction error code that gets the promo-code failure message instead of the generic
         * failure message.
         */
        private const val PAYMENT_FAIL_PROMO_CODE_ERROR_CODE = "903"
        /**
         * Voucher error codes for which tapping the cart item offers removal instead of opening
         * the voucher for editing.
         */
        private val DELETE_ERROR_CODES = listOf("331", "332", "329_Case7")

        @JvmStatic
        fun newInstance() = BuyVoucherSummaryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(BuyVoucherSummaryFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (mView == null) {
            binding = BuyVouchersSummaryFragmentBinding.inflate(inflater, container, false)
            mView = binding.root
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope: the confirmation screen reads the order id and receipt data from it.
        buyVoucherSummaryViewModel = ViewModelProvider(requireActivity())[BuyVoucherSummaryViewModel::class.java]
        preferenceViewModel = ViewModelProvider(this)[PreferenceViewModel::class.java]
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        dashboardDBViewModel = ViewModelProvider(this, factory)[DashboardDBViewModel::class.java]
        loginDBViewModel = ViewModelProvider(this, factory)[LoginDBViewModel::class.java]
        // Used only to keep dashboardDB current.
        dashboardDBViewModel.dashboardInfoDB.observe(viewLifecycleOwner) { it?.let { db -> dashboardDB = db } }

        // The adapter starts with the empty list. getVoucherFromDBAndSetAdapter pushes data
        // through updateData, and item taps go to onCartItemClicked.
        voucherCartAdapter = BuyVoucherCartAdapter(
            mVoucher, requireActivity(), Constants.cartPage, Utility.fullName(),
            UserInfoSingleTon.info.profile.email.orEmpty(), "summary"
        ) { onCartItemClicked(it) }
        binding.vouchersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.vouchersRecyclerView.adapter = voucherCartAdapter
        binding.propertychargesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.cardsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Nested scrolling is off so the card lists scroll together with the outer scroll view
        // instead of on their own.
        binding.cardsRecyclerView.isNestedScrollingEnabled = false
        binding.otherCardsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.otherCardsRecyclerView.isNestedScrollingEnabled = false
        initializeListeners()
        initializeUserData()

        lifecycleScope.launch {
            // The database read runs on the IO dispatcher, and the branch below continues on the
            // main thread.
            val stored = withContext(Dispatchers.IO) { VouchersFromDbOperation(this@BuyVoucherSummaryFragment)() }
            // With an empty store there is nothing to refresh, so the cart observer shows the
            // no-data layout and cards load; otherwise voucher data is refreshed first, with no
            // payment.
            if (stored.isEmpty()) {
                getVoucherFromDBAndSetAdapter()
                initData()
            } else {
                getUpdatedVoucherDataFromAPIAndUpdateInRoomDb(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun initializeListeners() {
        binding.titleText.text = getString(R.string.Buy_points_summary_payment)
        binding.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.paymentbutton.setOnClickListener { onPaymentButtonClick() }
        binding.morepaymentlayout.setOnClickListener { onMorePaymentOptionClick() }
        // Unchecking the receipt option also hides its error, because an unchecked receipt email
        // always validates.
        binding.termscheckboxbilling.setOnCheckedChangeListener { _, isChecked ->
            binding.emailIdSendReceipt.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.emailadresstextreceiptemailtxt.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (!isChecked) binding.sendreciptwrongemailtxt.visibility = View.GONE
            refreshPaymentButton()
        }
        binding.agreecheckbox.setOnCheckedChangeListener { _, _ -> refreshPaymentButton() }
        binding.memberProfileCheckBox.setOnCheckedChangeListener { _, _ -> refreshPaymentButton() }
        binding.viewTermsCondition.setOnClickListener {
            // Opens the live base domain followed by the user's language as a path segment,
            // through ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "${com.norrotor.asr.configs.app.AsrConfigurationUrls.getBaseLiveDomain()}/${Utility.getUserPreferenceLanguage()}")))
        }
        binding.corValueTV.setOnClickListener { openCountryListActivity("Country") }
        binding.usermobilecode.setOnClickListener { openCountryListActivity("CountryCode") }
        // This fragment is the TextWatcher for all four fields, so any edit runs afterTextChanged.
        listOf(binding.firstnameetBilling, binding.lastnameetBilling, binding.emailIdSendReceipt, binding.contactnoET)
            .forEach { it.addTextChangedListener(this) }
        // The mobile number is checked when the field loses focus, not on every keystroke.
        binding.contactnoET.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) callMobileExistsOrNot() }
        Utility.formatTextWithRedAsterisk(getString(R.string.Buy_points_first_name), binding.firstNametvBilling)
        Utility.formatTextWithRedAsterisk(getString(R.string.Buy_points_last_name), binding.lastNametvBilling)
        Utility.formatTextWithRedAsterisk(getString(R.string.Buy_points_member_email), binding.lblMemberEmail)
        Utility.formatTextWithRedAsterisk(getString(R.string.Buy_points_email_address), binding.emailadresstextreceiptemailtxt)
        // The country and contact labels get a literal asterisk appended before formatting; the
        // other labels pass their text unchanged.
        Utility.formatTextWithRedAsterisk(getString(R.string.Reg_form_country) + "*", binding.CORtv)
        Utility.formatTextWithRedAsterisk(
            getString(R.string.Account_details_contact_details_contact_number) + "*", binding.contactNoTV)
        binding.ascotttermstext.text = getString(R.string.Buy_points_agree_TnC)
    }

    private fun initializeUserData() {
        val profile = UserInfoSingleTon.info.profile
        binding.memeberEmailId.setText(profile.email)
        // The member email is always read-only, while the billing names are locked only when the
        // profile already has them.
        binding.memeberEmailId.isEnabled = false
        if (!profile.firstName.isNullOrEmpty()) {
            binding.firstnameetBilling.setText(profile.firstName)
            binding.firstnameetBilling.isEnabled = false
        }
        if (!profile.lastName.isNullOrEmpty()) {
            binding.lastnameetBilling.setText(profile.lastName)
            binding.lastnameetBilling.isEnabled = false
        }
        // The profile option is offered only while a billing name is missing from the profile.
        binding.UpdteMemberProfileRL.visibility =
            if (profile.firstName.isNullOrEmpty() || profile.lastName.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The billing code starts from the profile's country of residence, while the label prefers
        // the nationality text; apiCallUpdateProfile later saves this label text as nationality.
        selectedCountryCode = profile.countryOfResidence
        binding.corValueTV.text = profile.nationality ?: profile.countryOfResidence.orEmpty()
        showMobileForChina()
    }

    private fun showMobileForChina() {
        // Only CN shows the mobile fields; any other code, or null, hides them.
        val isChina = selectedCountryCode == "CN"
        binding.CORcontactNoLL.visibility = if (isChina) View.VISIBLE else View.GONE
        binding.UserContactNoLL.visibility = if (isChina) View.VISIBLE else View.GONE
    }

    //======================================================================
    //                           Cart
    //======================================================================

    fun getVoucherFromDBAndSetAdapter() {
        // If the view model returns the same LiveData on each call, this drops the observers that
        // earlier calls added for this view, so they do not pile up.
        val cart = buyVoucherSummaryViewModel.getVoucherFromCartDB(requireActivity())
        cart.removeObservers(viewLifecycleOwner)
        cart.observe(viewLifecycleOwner) { list ->
            mVoucher = ArrayList(list ?: emptyList())
            voucherCartAdapter.updateData(mVoucher)
            // The charges list gets a new adapter on every emission, whereas the cart list is
            // updated in place.
            binding.propertychargesRecyclerView.adapter = BuyVoucherSummaryAdapter(mVoucher, requireActivity())
            binding.nodataLayout.visibility = if (mVoucher.isEmpty()) View.VISIBLE else View.GONE
            binding.nestedscroll.visibility = if (mVoucher.isEmpty()) View.GONE else View.VISIBLE
            // The totals and the Pay button follow every change to the cart.
            calculateTotalAmount()
            refreshPaymentButton()
        }
    }

    /**
     * Reads the cart, fetches the same vouchers from the API and keeps the cart details on them;
     * UpdatedVoucherObserverSetup then pays (isPaymentNeeded) or refreshes the screen.
     */
    fun getUpdatedVoucherDataFromAPIAndUpdateInRoomDb(isPaymentNeeded: Boolean) {
        lifecycleScope.launch {
            val stored = withContext(Dispatchers.IO) { VouchersFromDbOperation(this@BuyVoucherSummaryFragment)() }
            // Distinct programme codes of the stored vouchers, with nulls dropped; for example, A,
            // A, B and null give A and B.
            val programCodes = stored.mapNotNull { it.voucherProgrammeCode }.distinct()
            UpdatedVoucherObserverSetup(this@BuyVoucherSummaryFragment, programCodes, stored, isPaymentNeeded).invoke()
        }
    }

    /**
     * Totals are recalculated on every call, but cards load only on the first one.
     */
    fun initData() {
        calculateTotalAmount()
        if (!cardsRequested) {
            cardsRequested = true
            loadPaymentCards()
        }
    }

    private fun onCartItemClicked(voucher: Voucher) {
        // Error codes in DELETE_ERROR_CODES make a tap offer removal; any other voucher, with or
        // without an error, opens for editing.
        if (DELETE_ERROR_CODES.contains(voucher.errorCode)) {
            DialogPositiveNegative(requireActivity())
                .setTitle(getString(R.string.Buy_vouchers_remove))
                .setMessage(getString(R.string.Buy_vouchers_you_want_to_remove_this_voucher))
                .setPositiveButtonText(getString(R.string.Buy_vouchers_yes))
                .setNegativeButtonText(getString(R.string.Buy_vouchers_cancel))
                .addPositiveCallback {
                    // The removal runs as a coroutine in the fragment's lifecycle scope, after the
                    // user confirms.
                    lifecycleScope.launch { RemoveVoucherFromCartAction(this@BuyVoucherSummaryFragment, voucher).remove() }
                }
                .addNegativeCallback(RemoveVoucherNoOp)
                .show()
        } else {
            (requireActivity() as MainActivity).replaceFragment(
                SelectedVoucherDetailFragment.newInstance(voucher.copy(), true)
            )
        }
    }

    /**
     * The promo price is used when it is below the base price or when the base price truncates to
     * zero. For example, base 100 with promo 80 gives 80, base 0.5 with promo 50 gives 50, and
     * base 100 with promo 120 gives 100.
     */
    private fun unitPrice(voucher: Voucher) =
        if (voucher.promoPrice < voucher.basePrice || voucher.basePrice.toInt() == 0) voucher.promoPrice else voucher.basePrice

    /**
     * Same rule as unitPrice, applied to the preferred-currency prices.
     */
    private fun unitPreferredPrice(voucher: Voucher) =
        if (voucher.preferredCurrencyPromoPrice < voucher.preferredCurrencyBasePrice || voucher.preferredCurrencyBasePrice.toInt() == 0)
            voucher.preferredCurrencyPromoPrice else voucher.preferredCurrencyBasePrice

    /**
     * Gift vouchers count giftCount and others count mySelfCount; the comparison ignores case, so
     * asgift also counts as a gift.
     */
    private fun quantity(voucher: Voucher) =
        if (voucher.purchaseAs.lowercase() == "AsGift".lowercase()) voucher.giftCount else voucher.mySelfCount

    /**
     * Sum of unit price times quantity over the cart; for example, 2 × 80 plus 1 × 100 gives 260.
     */
    private fun totalAmount() = mVoucher.sumOf { unitPrice(it) * quantity(it) }

    private fun calculateTotalAmount() {
        val preferred = mVoucher.sumOf { unitPreferredPrice(it) * quantity(it) }
        binding.amtpaidvalue.text = Utility.displayAmountWithLocalCurrency(totalAmount().toString())
        // The preferred-currency rows are hidden when showPreferredCurrency is true and filled
        // with the preferred total when it is false.
        if (buyVoucherSummaryViewModel.showPreferredCurrency) {
            binding.alternativetext.visibility = View.GONE
            binding.preffreedcurrencylabel.visibility = View.GONE
            binding.preffreedcurrencyvalue.visibility = View.GONE
        } else {
            binding.preffreedcurrencylabel.text = getString(R.string.Buy_points_preferred_currency)
            binding.preffreedcurrencyvalue.text = Utility.displayAmountWithCurrency(preferred.toString())
        }
    }

    //======================================================================
    //                           Cards
    //======================================================================

    private fun loadPaymentCards() {
        // The indicator stays up through both requests and is dismissed only when the card list
        // answers.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        // Cards are requested only after the global configuration arrives. A null or empty
        // configuration is skipped, but the card request still follows.
        buyVoucherSummaryViewModel.getGlobalPropertyConfigurations().observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) buyVoucherSummaryViewModel.processGlobalProperties(list)
            buyVoucherSummaryViewModel.getCreditCardList().observe(viewLifecycleOwner) { output ->
                AsrProgressIndicator.dialogDismiss()
                val cards = output?.creditCards
                buyVoucherSummaryViewModel.creditCardList =
                    if (cards.isNullOrEmpty()) arrayListOf()
                    else buyVoucherSummaryViewModel.processCreditCards(cards).sortedWith(CreditCardDefaultFirstComparator())
                // Payment starts on saved cards, and the BIN promo rules and the saved-card
                // selection are then applied against the current cart.
                buyVoucherSummaryViewModel.otherPaymentOption = false
                buyVoucherSummaryViewModel.processCardTypesAccordingToCCBinPromo(mVoucher)
                buyVoucherSummaryViewModel.setSavedCardSelection(mVoucher)
                initializePaymentData()
            }
        }
    }

    private fun initializePaymentData() {
        val viewModel = buyVoucherSummaryViewModel
        if (viewModel.creditCardList.isNotEmpty()) {
            binding.svedcardtext.visibility = View.VISIBLE
            refreshPaymentAdapter()
        } else {
            binding.cardsRecyclerView.visibility = View.GONE
            binding.svedcardtext.visibility = View.GONE
            binding.othercardtext.visibility = View.GONE
        }
        // The other-cards list is built even when there are saved cards, and stays hidden until
        // the more-payment option is turned on.
        otherCardsAdapter = OtherCardsPaymentAdapter(requireContext(), viewModel.lstSupportedCreditCards)
        binding.otherCardsRecyclerView.adapter = otherCardsAdapter
        binding.otherCardsRecyclerView.addOnItemTouchListener(
            com.norrotor.asr.helpers.RecyclerItemClickListener(context, binding.otherCardsRecyclerView,
                object : com.norrotor.asr.helpers.RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        otherCardItemClick(position)
                    }

                    override fun onLongItemClick(view: View?, position: Int) {
                    }
                })
        )
        binding.otherCardsRecyclerView.visibility = View.GONE
        // Without usable saved cards the other payment methods are the only choice.
        if (viewModel.creditCardList.none { it.enabled }) {
            // performClick runs onMorePaymentOptionClick, which turns the option on, and the
            // layout is then locked so the option cannot be turned off. An empty saved list also
            // takes this path.
            binding.morepaymentlayout.performClick()
            binding.morepaymentlayout.isClickable = false
        }
        refreshPaymentButton()
    }

    private fun refreshPaymentAdapter() {
        binding.cardsRecyclerView.adapter = BuyPointsPaymentAdapter(
            buyVoucherSummaryViewModel.creditCardList,
            buyVoucherSummaryViewModel.otherPaymentOption,
            requireContext(),
            this
        )
    }

    private fun onMorePaymentOptionClick() {
        val viewModel = buyVoucherSummaryViewModel
        // Toggles between saved cards and the other payment methods.
        viewModel.otherPaymentOption = !viewModel.otherPaymentOption
        binding.morepaymenttick.visibility = if (viewModel.otherPaymentOption) View.VISIBLE else View.GONE
        binding.otherCardsRecyclerView.visibility = if (viewModel.otherPaymentOption) View.VISIBLE else View.GONE
        binding.morepaymentlayout.background = AppCompatResources.getDrawable(
            requireActivity(),
            if (viewModel.otherPaymentOption) R.drawable.more_payment_selection_background
            else R.drawable.account_edittext_background
        )
        // Turning the option off clears any picked card type, so isPaymentMethodChosen and the
        // request cannot see a stale choice.
        if (!viewModel.otherPaymentOption) viewModel.lstSupportedCreditCards.forEach { it.isSelectedCard = false }
        otherCardsAdapter?.notifyDataSetChanged()
        refreshPaymentAdapter()
        refreshPaymentButton()
    }

    private fun otherCardItemClick(position: Int) {
        val cards = buyVoucherSummaryViewModel.lstSupportedCreditCards
        // Positions out of range and disabled card types are ignored.
        if (position !in cards.indices || !cards[position].enabled) return
        // Picking a card type clears every saved-card choice, so exactly one kind of method stays
        // selected.
        buyVoucherSummaryViewModel.creditCardList.forEach { it.isDefault = false; it.isSelectedCard = false }
        cards.forEach { it.isSelectedCard = false }
        cards[position].isSelectedCard = true
        otherCardsAdapter?.notifyDataSetChanged()
        refreshPaymentAdapter()
        refreshPaymentButton()
    }

    /**
     * Marks as default and selected only the saved cards whose opgToken matches the tapped card.
     * If other methods were on, toggling them off also refreshes the saved list.
     */
    override fun onItemClick(creditCard: CreditCard) {
        if (!creditCard.enabled) return
        buyVoucherSummaryViewModel.creditCardList.forEach {
            it.isDefault = it.opgToken == creditCard.opgToken
            it.isSelectedCard = it.isDefault
        }
        if (buyVoucherSummaryViewModel.otherPaymentOption) onMorePaymentOptionClick() else refreshPaymentAdapter()
        refreshPaymentButton()
    }

    //======================================================================
    //                           Billing details
    //======================================================================

    private fun isReceiptEmailValid(): Boolean =
        !binding.termscheckboxbilling.isChecked ||
                ValidationManager.isValidEmail(binding.emailIdSendReceipt.text?.toString())

    /**
     * With other methods on, any picked card type is enough. Otherwise a default, enabled saved
     * card is needed, and only after cards were requested; an exception while reading the list
     * counts as false.
     */
    private fun isPaymentMethodChosen(): Boolean = if (buyVoucherSummaryViewModel.otherPaymentOption)
        buyVoucherSummaryViewModel.lstSupportedCreditCards.any { it.isSelectedCard }
    else cardsRequested &&
            runCatching { buyVoucherSummaryViewModel.creditCardList.any { it.isDefault && it.enabled } }.getOrDefault(false)

    /**
     * Pay needs a non-empty cart, accepted terms, valid names, a valid receipt email when one is
     * asked for, a chosen payment method and, for CN, a usable mobile number.
     */
    private fun refreshPaymentButton() {
        val namesValid = ValidationManager.isValidName(binding.firstnameetBilling.text?.toString()) &&
                ValidationManager.isValidName(binding.lastnameetBilling.text?.toString())
        // Non-CN billing skips the mobile check. For CN, the number needs at least 5 characters
        // and must not have been found by the lookup; 1234 keeps Pay disabled, while 12345 passes
        // when not found.
        val mobileValid = selectedCountryCode != "CN" ||
                ((binding.contactnoET.text?.length ?: 0) >= 5 && !mobileNumberExists)
        binding.paymentbutton.isEnabled = mVoucher.isNotEmpty() && binding.agreecheckbox.isChecked &&
                namesValid && mobileValid && isReceiptEmailValid() && isPaymentMethodChosen()
    }

    /**
     * For CN, the dial code and the number are joined with a pipe (dial code, then |, then
     * number); other countries keep the profile's mobile number.
     */
    private fun mobileNumber(): String =
        if (selectedCountryCode == "CN") "${binding.usermobilecode.text}|${binding.contactnoET.text}"
        else UserInfoSingleTon.info.profile.mobileNumber.orEmpty()

    private fun callMobileExistsOrNot() {
        // The lookup runs only for CN billing with a dial code already chosen.
        if (selectedCountryCode != "CN" || binding.usermobilecode.text.isNullOrEmpty()) return
        val mobile = mobileNumber()
        // The handler writes its result into this box, which is copied into mobileNumberExists
        // right after the call.
        val exists = Ref.BooleanRef()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        ViewModelProvider(requireActivity())[CreateAccountViewModel::class.java]
            .checkUserMobileNumberExist(mobile).observe(viewLifecycleOwner) {
                MobileNumberExistHandler(mobile, this, exists).invoke(it)
                mobileNumberExists = exists.element
                refreshPaymentButton()
            }
    }

    private fun openCountryListActivity(typeOfInput: String) {
        val intent = Intent(activity, CountrySearchActivity::class.java)
        intent.putExtra("TypeOfInput", typeOfInput)
        intent.putExtra("SelectedText", "")
        // The country picker and the dial-code picker share one launcher; the TypeOfInput extra on
        // the result tells which one answered.
        countryLauncher.launch(intent)
    }

    private val countryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val data = result.data ?: return@registerForActivityResult
            // Any TypeOfInput other than CountryCode is handled as a country pick.
            if (data.getStringExtra("TypeOfInput") == "CountryCode") {
                binding.usermobilecode.text = data.getStringExtra("SELECTEDCOUNTRYDIALCODE")
                callMobileExistsOrNot()
            } else {
                // A new country can switch the mobile fields on or off before the Pay button is
                // checked again.
                selectedCountryCode = data.getStringExtra("SELECTEDCOUNTRYCODE")
                binding.corValueTV.text = data.getStringExtra("SELECTEDCOUNTRYNAME")
                showMobileForChina()
            }
            refreshPaymentButton()
        }

    // True when the billing details differ from the stored profile and should be saved to it.
    private fun isProfileChanged(): Boolean {
        // The comparison ignores case, so Ann in the profile and ann typed count as unchanged; for
        // CN, the composed mobile number is compared as well.
        val profile = UserInfoSingleTon.info.profile
        return !profile.firstName.equals(binding.firstnameetBilling.text.toString(), true) ||
                !profile.lastName.equals(binding.lastnameetBilling.text.toString(), true) ||
                !profile.countryOfResidence.equals(selectedCountryCode, true) ||
                (selectedCountryCode == "CN" && !profile.mobileNumber.equals(mobileNumber(), true))
    }

    private fun apiCallUpdateProfile() {
        val profile = UserInfoSingleTon.info.profile
        // The arguments are positional, so their order has to match the AccountDetailsInput
        // constructor. The country label is sent with all spaces removed, so New Zealand becomes
        // NewZealand.
        val input = AccountDetailsInput(
            Utility.createRandomString(), profile.memberId.toString(), profile.displayName.toString(), null,
            binding.firstnameetBilling.text.toString(), binding.lastnameetBilling.text.toString(),
            profile.dob, mobileNumber(), profile.companyName.toString(), selectedCountryCode,
            binding.corValueTV.text.toString().replace(" ", ""), profile.companyEmailAddress.toString(),
            profile.euResident.toString()
        )
        // The shared profile is changed before the request is sent, and
        // ApiCallUpdateProfileHandler receives that same object.
        val userInfo = UserInfoSingleTon.info
        userInfo.profile.firstName = input.firstName
        userInfo.profile.lastName = input.lastName
        userInfo.profile.mobileNumber = input.mobileNumber
        userInfo.profile.contactNumber = input.mobileNumber
        userInfo.profile.countryOfResidence = input.countryOfResidence
        userInfo.profile.nationality = binding.corValueTV.text.toString()
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        val handler = ApiCallUpdateProfileHandler(userInfo, this)
        accountViewModel.updateProfile(input).observe(viewLifecycleOwner) { handler(it) }
    }

    /** Joins the mailing list first when asked, then refreshes the cart and goes on to payment. */
    fun voucherDataFromAPIAndUpdate() {
        if (binding.termscheckbox.isChecked) {
            // The same offer list goes to both the request and its result handler.
            val offers = arrayListOf("M", "C")
            AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
            val handler = UpdatePreferencesResultHandler(offers, this)
            preferenceViewModel.updateEmail(UserInfoSingleTon.info, offers).observe(viewLifecycleOwner) { handler(it) }
        } else {
            // Without the mailing list sign-up, the flow goes straight to a refresh with payment
            // needed.
            getUpdatedVoucherDataFromAPIAndUpdateInRoomDb(true)
        }
    }

    private fun onPaymentButtonClick() {
        // The profile is updated only when the member asked for it and the billing details differ
        // from it.
        if (binding.memberProfileCheckBox.isChecked && isProfileChanged()) apiCallUpdateProfile()
        else voucherDataFromAPIAndUpdate()
    }

    //======================================================================
    //                           Payment
    //======================================================================

    private fun showBubbleError(message: String) {
        // Scrolls the page to its top before showing the message.
        binding.nestedscroll.scrollTo(0, 0)
        binding.bubblepointsText.visibility = View.VISIBLE
        binding.bubblepointsText.text = message
    }

    fun onMakePaymentButtonClick() {
        binding.bubblepointsText.visibility = View.GONE
        // With an empty cart, nothing happens and no message is shown.
        if (mVoucher.isEmpty()) return
        // Vouchers the API reported as invalid must be edited or removed before paying.
        mVoucher.firstOrNull { it.errorCode.isNotEmpty() }?.let {
            showBubbleError(it.errorMessage)
            return
        }
        // Every attempt gets a new order id, which the request reads as currentOrderId.
        buyVoucherSummaryViewModel.generateOrderId()
        val request = buildPurchaseRequest()
        buyVoucherSummaryViewModel.initializeVoucherPurchaseObject(request)
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        buyVoucherSummaryViewModel.getBuyVoucherPurchasePaymentUrl(request).observe(viewLifecycleOwner) { result ->
            AsrProgressIndicator.dialogDismiss()
            // A non-Success result, a null body or an empty URL all show the generic error.
            val url = (result as? MyResult.Success)?.data?.paymentUrl
            if (url.isNullOrEmpty()) {
                DialogGenericMessage(requireActivity())
                    .setTitle(getString(R.string.Buy_vouchers_title))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback(PurchasePaymentUrlNoOp).show()
            } else {
                val intent = Intent(requireActivity(), RWDActivity::class.java)
                intent.putExtra("LoadUrl", url)
                intent.putExtra("actionBarLabel", "Payment")
                paymentLauncher.launch(intent)
            }
        }
    }

    /**
     * Returns the receipt address only when the receipt option is checked, and empty text
     * otherwise; the confirmation screen receives the same value.
     */
    private fun receiptEmail(): String =
        if (binding.termscheckboxbilling.isChecked) binding.emailIdSendReceipt.text.toString().trim() else ""

    private fun buildPurchaseRequest(): BuyVoucherPurchaseRequest {
        val viewModel = buyVoucherSummaryViewModel
        val profile = UserInfoSingleTon.info.profile
        val firstName = binding.firstnameetBilling.text.toString()
        val lastName = binding.lastnameetBilling.text.toString()
        // Only one of these is used, chosen by otherPaymentOption.
        val savedCard = viewModel.creditCardList.firstOrNull { it.isDefault }
        val otherCard = viewModel.lstSupportedCreditCards.firstOrNull { it.isSelectedCard }
        val purchaseVouchers = mVoucher.map { voucher ->
            val isGift = voucher.purchaseAs.lowercase() == "AsGift".lowercase()
            PurchaseVoucher(
                voucherTitle = voucher.voucherTitle,
                voucherProgrammeCode = voucher.voucherProgrammeCode,
                quantity = quantity(voucher),
                purchaserFirstName = firstName,
                purchaserLastName = lastName,
                purchaserEmail = profile.email,
                purchaserAlternativeEmail = receiptEmail(),
                receiverEmail = if (isGift) voucher.recipentEmail else profile.email,
                receiverFirstName = if (isGift) voucher.recipientFirstname else firstName,
                receiverLastName = if (isGift) voucher.recipientLastname else lastName,
                receiverMemberId = if (isGift) null else profile.memberId,
                message = voucher.personalisedMessage,
                purchasePrice = unitPrice(voucher),
                purchaseCode = voucher.purchaseCode,
                voucherCap = voucher.voucherCap ?: 0
            )
        }
        viewModel.listOfVouchers = ArrayList(purchaseVouchers)
        return BuyVoucherPurchaseRequest().apply {
            // The amount is the same total that amtpaidvalue shows.
            amount = totalAmount()
            memberId = profile.memberId.toString()
            messageId = Utility.createRandomString()
            orderId = viewModel.currentOrderId
            // Saved-card payments send the card's opgToken as both payerId and Token; other
            // methods send empty strings.
            payerId = if (viewModel.otherPaymentOption) "" else savedCard?.opgToken ?: ""
            Token = payerId
            // The first voucher that has a purchase code supplies it; for example, vouchers with
            // none, with X and with Y give X.
            purchaseCode = mVoucher.firstOrNull { !it.purchaseCode.isNullOrEmpty() }?.purchaseCode ?: ""
            // The channel is the picked card type for other methods, otherwise the saved card's
            // ccType, and empty when neither is set.
            paymentChannel = if (viewModel.otherPaymentOption) otherCard?.cardType ?: "" else savedCard?.ccType ?: ""
            vouchers = purchaseVouchers
        }
    }

    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                processRedirectUrl(result.data?.getStringExtra("TransactionId"))
            }
        }

    private fun processRedirectUrl(transactionId: String?) {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        buyVoucherSummaryViewModel.getTransactionStatus(transactionId).observe(viewLifecycleOwner) { detail ->
            AsrProgressIndicator.dialogDismiss()
            // A responseCode of 0 opens the confirmation with a copy of the cart and the receipt
            // email. The promo failure code gets its own message, and anything else, including a
            // null detail, gets the generic one.
            if (detail?.responseCode == "0") {
                (requireActivity() as MainActivity).replaceFragment(
                    BuyVoucherConfirmationFragent.newInstance(ArrayList(mVoucher), receiptEmail())
                )
            } else if (detail?.errorCode == PAYMENT_FAIL_PROMO_CODE_ERROR_CODE) {
                showBubbleError(getString(R.string.Buy_points_vouchers_promo_code_payment_failed_msg))
            } else {
                showBubbleError(getString(R.string.Buy_points_payment_unsuccessful_msg))
            }
        }
    }

    /**
     * Only afterTextChanged does any work for this TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Shows the name hint when either name fails validation, and the email error when a
        // checked receipt email is invalid, then rechecks the Pay button.
        val namesValid = ValidationManager.isValidName(binding.firstnameetBilling.text?.toString()) &&
                ValidationManager.isValidName(binding.lastnameetBilling.text?.toString())
        binding.billingenglishcharInfo.visibility = if (namesValid) View.GONE else View.VISIBLE
        binding.sendreciptwrongemailtxt.visibility = if (isReceiptEmailValid()) View.GONE else View.VISIBLE
        refreshPaymentButton()
    }
}
