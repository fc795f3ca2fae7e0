/*
 * Shows the summary of the chosen points offer and lets the member pick a saved card or another
 * payment channel. It then asks for a payment URL, opens that URL in RWDActivity and checks the
 * transaction status when the activity returns. All selection state lives in the activity-scoped
 * BuyPointsViewModel: the selected offer, both card lists with their isSelectedCard and isDefault
 * flags, otherPaymentOption and purchaseCode. Setup runs from onCreateView to initCreditCardsList.
 * The card-list response then calls initializeData and initializePaymentData, and click handlers
 * change the flags and rebuild or notify the card adapters.
 */
package com.norrotor.asr.views.fragments.buypoints

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.OtherCardsPaymentAdapter
import com.norrotor.asr.business.buypoints.BuyPointsViewModel
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.PurchasePointsResponse
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.FragmentBuyPointsSummaryBinding
import com.norrotor.asr.helpers.RecyclerItemClickListener
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import java.util.Locale

/**
 * Keys for the arguments bundle that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Must match the check in onActivityResult so that only the payment page's result is processed.
 */
private const val PAYMENT_REQUEST_CODE = 3000
/**
 * Error code in the transaction status that selects the promo-code failure message instead of the
 * generic one.
 */
private const val PAYMENT_FAIL_PROMO_CODE_ERROR_CODE = "903"

class BuyPointsSummaryFragment : ASRBaseFragment(), IBuyPointsPaymentAdapter {

    /**
     * Assigned only in the promo branch of initializePaymentData; onItemClick checks isInitialized
     * before it notifies this adapter.
     */
    private lateinit var otherCardsAdapter: OtherCardsPaymentAdapter
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentBuyPointsSummaryBinding
    private lateinit var buyPointViewModel: BuyPointsViewModel
    /**
     * Caches the inflated root so that, for the same fragment instance, the binding, observers and
     * listeners are set up only on the first onCreateView.
     */
    private var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = this::class.simpleName
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (mView == null) {
            binding = FragmentBuyPointsSummaryBinding.inflate(inflater, container, false)
            mView = binding.root
            initCreditCardsList()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initCreditCardsList() {
        // Scoped to the activity, so the selected offer and card flags are shared with the other
        // buy-points screens that get the same view model.
        buyPointViewModel = ViewModelProvider(requireActivity()).get(BuyPointsViewModel::class.java)
        // A single indicator is shown, but both observers below dismiss it, so the first response
        // to arrive hides it.
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        buyPointViewModel.getGlobalPropertyConfigurations().observe(viewLifecycleOwner) { list ->
            AsrProgressIndicator.dialogDismiss()
            // A null or empty config list is skipped, but the indicator has already been
            // dismissed.
            if (list.isNullOrEmpty()) return@observe
            buyPointViewModel.processGlobalProperties(list)
        }
        // This response drives the rest of screen setup. initializeData runs only from here, so
        // the summary is filled only after the card list answers, even when that answer is empty.
        buyPointViewModel.getCreditCardList().observe(viewLifecycleOwner) { creditCardList ->
            AsrProgressIndicator.dialogDismiss()
            val cards = creditCardList?.creditCards
            if (!cards.isNullOrEmpty()) {
                // Booleans sort false before true, so descending order puts default cards first
                // and keeps the rest in their order. For example, [A false, B true, C false]
                // becomes [B, A, C].
                val list = buyPointViewModel.processCreditCards(cards).sortedByDescending {
                    it.isDefault
                }
                buyPointViewModel.creditCardList = list
            } else {
                buyPointViewModel.creditCardList = arrayListOf()
            }
            // Every card load starts in saved-card mode. Later steps may switch to other payment
            // through performClick.
            buyPointViewModel.otherPaymentOption = false
            // With a purchase code, card types are filtered for the card-BIN promo before the
            // payment lists are built.
            if (!buyPointViewModel.purchaseCode.isNullOrEmpty()) {
                buyPointViewModel.processCardTypesAccordingToCCBinPromo()
            }
            initializeData()
        }
        initializeListener()
    }

    private fun initializeListener() {
        binding.topbar.imageView1.isClickable = true
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).popBackStack(BuyPointsBaseFragment::class.qualifiedName.toString())
        }
        binding.paymentbutton.setOnClickListener {
            onMakePaymentButtonClick()
        }
        binding.morepaymentlayout.setOnClickListener {
            onMorePaymentOptionClick()
        }
    }

    private fun onMakePaymentButtonClick() {
        // Hides the failure message from any earlier attempt before a new payment request.
        binding.bubblepointsText.visibility = View.GONE
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        buyPointViewModel.getPurchasePointsPaymentUrl().observe(viewLifecycleOwner) { purchasePointsResponse ->
            AsrProgressIndicator.dialogDismiss()
            // A null response and an empty URL both lead to the generic error dialog; only a
            // non-empty URL opens the payment page.
            if (purchasePointsResponse?.paymentUrl.isNullOrEmpty()) {
                DialogGenericMessage(
                    requireActivity()
                )
                    .setTitle(getString(R.string.Buy_points_title))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .addPositiveCallback { }.show()
            } else {
                moveToRwdPage(purchasePointsResponse)
                ASRLoger.writeLine(Log.INFO, "payment url ", "" + purchasePointsResponse?.paymentUrl)
            }
        }
    }

    /**
     * Builds a new adapter instead of notifying the old one, so the rows read the current
     * otherPaymentOption and card flags.
     */
    private fun refreshPaymentAdapter() {
        val buyPointsPayment = BuyPointsPaymentAdapter(
            buyPointViewModel.creditCardList,
            buyPointViewModel.otherPaymentOption,
            requireContext(),
            this
        )
        binding.cardsRecyclerView.adapter = buyPointsPayment
    }

    /**
     * If selectedPoints is null, each ?.x.toString() below yields the text "null", and that is
     * what the formatters receive.
     */
    private fun initializeData() {
        binding.topbar.titleText.text = getString(R.string.Buy_points_summary_payment)
        binding.purchasedByValue.text = buyPointViewModel.fullName()
        binding.emailvalue.text = buyPointViewModel.memberEmail
        binding.recipientvalue.text = buyPointViewModel.recipientFullName()
        binding.recipientemailvalue.text = buyPointViewModel.recipientEmail
        binding.noofpointsvalue.text = buyPointViewModel.displayPointsWithPts(
            buyPointViewModel.selectedPoints?.points.toString(),
            getString(R.string.Buy_points_selected_points)
        )
        binding.bonuspointsvalue.text = buyPointViewModel.displayPointsWithPts(
            buyPointViewModel.selectedPoints?.bonus.toString(),
            getString(R.string.Buy_points_selected_points)
        )
        // Both the charges row and the amount-paid row show the same localAmount.
        binding.chargespointsvalue.text = buyPointViewModel.displayAmountWithLocalCurrency(
            buyPointViewModel.selectedPoints?.localAmount.toString()
        )
        binding.amtpaidvalue.text = buyPointViewModel.displayAmountWithLocalCurrency(
            buyPointViewModel.selectedPoints?.localAmount.toString()
        )
        // Requires at least one preference entry. Locale.ROOT keeps the uppercase mapping
        // independent of the device language, so "sgd" also matches. For SGD the alternative
        // currency row is hidden and blanked; otherwise it shows the amount in the preferred
        // currency.
        if (DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0].currency.uppercase(
                Locale.ROOT
            ) == "SGD"
        ) {
            binding.alternativetext.visibility = View.GONE
            binding.preffreedcurrencylabel.text = ""
            binding.preffreedcurrencyvalue.text = ""
        } else {
            binding.alternativetext.visibility = View.VISIBLE
            binding.preffreedcurrencyvalue.text = buyPointViewModel.displayAmountWithCurrency(
                buyPointViewModel.selectedPoints?.amount.toString()
            )
            binding.preffreedcurrencylabel.text = getString(R.string.Buy_points_preferred_currency)
        }
        // These views are only hidden here and never shown again, so their visible state comes
        // from the layout.
        if (!buyPointViewModel.isGiftToSomeone) {
            binding.recipientlabel.visibility = View.GONE
            binding.recipientvalue.visibility = View.GONE
            binding.recipientemaillabel.visibility = View.GONE
            binding.recipientemailvalue.visibility = View.GONE
        }
        initializePaymentData()
    }

    private fun initializePaymentData() {
        binding.cardsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.cardsRecyclerView.isNestedScrollingEnabled = false
        binding.otherCardsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.otherCardsRecyclerView.isNestedScrollingEnabled = false

        // The position is used directly as an index into lstSupportedCreditCards, which matches
        // the adapter built from that same list in the promo branch.
        binding.otherCardsRecyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(context, binding.otherCardsRecyclerView,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        otherCardAdapterItemClick(position)
                    }

                    override fun onLongItemClick(view: View?, position: Int) {
                    }
                })
        )

        //Update the adapter
        if (buyPointViewModel.creditCardList.isNotEmpty()) {
            // Selection flags are set before the adapter is built, because the adapter reads them
            // when it draws the rows.
            buyPointViewModel.setSavedCardSelection()
            val buyPointsPayment = BuyPointsPaymentAdapter(
                buyPointViewModel.creditCardList,
                buyPointViewModel.otherPaymentOption,
                requireContext(),
                this
            )
            binding.svedcardtext.visibility = View.VISIBLE
            binding.cardsRecyclerView.adapter = buyPointsPayment

            //If all saved cards are disabled then directly land into other cards selection
            if (!buyPointViewModel.creditCardList.any { it.enabled }) {
                // otherPaymentOption was reset to false at load, so this click switches into
                // other-payment mode and shows the tick. Making the layout unclickable afterwards
                // keeps the member from switching back to cards that can't be used.
                binding.morepaymentlayout.performClick()
                binding.morepaymentlayout.isClickable = false
            }
        } else {
            binding.cardsRecyclerView.visibility = View.GONE
            binding.othercardtext.visibility = View.GONE
            binding.svedcardtext.visibility = View.GONE
        }

        // Promo path: it applies only when a purchase code exists, supported cards exist and the
        // promo processing returns channels. It shows the other-cards list in place of the
        // more-payment toggle and clears earlier selections. The return skips the default setup
        // below.
        if (buyPointViewModel.purchaseCode.isNotEmpty() == true) {
            if (buyPointViewModel.lstSupportedCreditCards.isNotEmpty() == true) {
                val paymentChannels = buyPointViewModel.processCardListForCCbinPromoAndVoucher()
                if (!paymentChannels.isNullOrEmpty()) {
                    buyPointViewModel.lstSupportedCreditCards.forEach {
                        it.isSelectedCard = false
                    }
                    binding.morepaymentlayout.visibility = View.GONE
                    binding.otherCardsRecyclerView.visibility = View.VISIBLE
                    otherCardsAdapter =
                        OtherCardsPaymentAdapter(requireContext(), buyPointViewModel.lstSupportedCreditCards)
                    binding.otherCardsRecyclerView.adapter = otherCardsAdapter
                    // Payment is enabled at once only when saved cards exist; otherwise a tap on
                    // an other card enables it.
                    binding.paymentbutton.isEnabled = buyPointViewModel.creditCardList.isNotEmpty()
                    return
                }
            }
        }
        // Default path when no promo list is shown: the more-payment toggle is visible and the
        // other-cards list is hidden.
        binding.morepaymentlayout.visibility = View.VISIBLE
        binding.otherCardsRecyclerView.visibility = View.GONE
        //If no cards are specified then directly land into other cards selection
        if (buyPointViewModel.creditCardList.isEmpty()) {
            // With no saved cards, more payment is selected automatically and locked, the same way
            // as when every saved card is disabled.
            binding.morepaymentlayout.performClick()
            binding.morepaymentlayout.isClickable = false
        }
    }

    /**
     * Toggles other-payment mode. Both branches rebuild the saved-card adapter, because that
     * adapter takes otherPaymentOption when it is built.
     */
    private fun onMorePaymentOptionClick() {
        if (buyPointViewModel.otherPaymentOption) {
            buyPointViewModel.otherPaymentOption = false
            binding.morepaymenttick.visibility = View.GONE
            binding.morepaymentlayout.background =
                AppCompatResources.getDrawable(requireActivity(), R.drawable.account_edittext_background)
            refreshPaymentAdapter()
        } else {
            binding.morepaymenttick.visibility = View.VISIBLE
            buyPointViewModel.otherPaymentOption = true
            binding.morepaymentlayout.background =
                AppCompatResources.getDrawable(requireActivity(), R.drawable.more_payment_selection_background)
            refreshPaymentAdapter()
        }
    }

    private fun otherCardAdapterItemClick(position: Int) {
        // Taps on disabled cards change nothing. An enabled tap moves to other-payment mode,
        // clears every saved card's selected and default flags, and leaves exactly one other card
        // selected.
        val selectedCard = buyPointViewModel.lstSupportedCreditCards[position]
        if (!selectedCard.enabled) {
            return
        }
        buyPointViewModel.otherPaymentOption = true
        //Deselect the saved cards
        if (buyPointViewModel.creditCardList.isNotEmpty()) {
            buyPointViewModel.creditCardList.forEach { creditCard ->
                creditCard.isSelectedCard = false
                creditCard.isDefault = false
            }
            refreshPaymentAdapter()
        }
        buyPointViewModel.lstSupportedCreditCards.onEach {
            it.isSelectedCard = false
        }
        buyPointViewModel.lstSupportedCreditCards[position].isSelectedCard = true
        binding.paymentbutton.isEnabled = true
        refreshOtherCardsAdapter()
    }

    private fun refreshOtherCardsAdapter() {
        otherCardsAdapter.notifyDataSetChanged()
    }

    /**
     * Handles taps from the saved-card adapter. Disabled cards are logged and ignored.
     */
    override fun onItemClick(creditCard: CreditCard) {
        if (!creditCard.enabled) {
            ASRLoger.writeLine(Log.INFO, "Buy Points Summary", "Invalid card")
            return
        }
        buyPointViewModel.creditCardList.forEach { c ->
            c.isSelectedCard = false
        }
        // isDefault is true only for the card with the same opgToken, but isSelectedCard is true
        // for every card with the same ccType. For example, with two cards of one type, tapping
        // one selects both and makes only the tapped one default.
        buyPointViewModel.creditCardList.forEach {
            it.isDefault = it.opgToken == creditCard.opgToken
            if (it.ccType == creditCard.ccType) {
                it.isSelectedCard = true
            }
        }
        // Leaving other-payment mode: without a purchase code the more-payment toggle is reset,
        // and with one the other-card selection is cleared instead.
        if (buyPointViewModel.otherPaymentOption) {
            buyPointViewModel.otherPaymentOption = false
            if (buyPointViewModel.purchaseCode.isEmpty()) {
                binding.morepaymenttick.visibility = View.GONE
                binding.morepaymentlayout.background =
                    AppCompatResources.getDrawable(requireActivity(), R.drawable.account_edittext_background)
            } else {
                buyPointViewModel.lstSupportedCreditCards.forEach {
                    it.isSelectedCard = false
                }
                if (::otherCardsAdapter.isInitialized) otherCardsAdapter.notifyDataSetChanged()
            }
        }
        refreshPaymentAdapter()
    }

    //======================================================================
    //                           RWD API
    //======================================================================
    private fun moveToRwdPage(purchasePointsResponse: PurchasePointsResponse?) {
        // The payment URL goes in the "LoadUrl" extra and the bar label in "actionBarLabel".
        val intent = Intent(requireActivity(), RWDActivity::class.java)
        intent.putExtra("LoadUrl", purchasePointsResponse?.paymentUrl)
        intent.putExtra("actionBarLabel", "Payment")
        // The result comes back to onActivityResult under PAYMENT_REQUEST_CODE.
        @Suppress("DEPRECATION") startActivityForResult(intent, PAYMENT_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is dropped whatever the request code. Only RESULT_OK with data for
        // PAYMENT_REQUEST_CODE reaches the status check, and a missing TransactionId is still passed on
        // as null.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        if (requestCode == PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val purchaseID = data.getStringExtra("TransactionId")
                    processRedirectUrl(purchaseID)
                }
            }
        }
    }

    /**
     * A responseCode of exactly "0" moves to the confirmation screen. Any other value, or a null
     * status, scrolls to the top and shows the failure message, which is the promo-code text only
     * for error code 903.
     */
    private fun processRedirectUrl(transactionIdValue: String?) {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        buyPointViewModel.getTransactionStatus(transactionIdValue).observe(viewLifecycleOwner) { transactionDetail ->
            AsrProgressIndicator.dialogDismiss()
            ASRLoger.writeLine(Log.INFO, "test ", "====" + transactionDetail)
            if (transactionDetail?.responseCode == "0") {
                moveToConfirmationScreen()
            } else {
                //Scroll to top when alert should display at the top
                binding.nestedscroll.scrollTo(0, 0)
                binding.bubblepointsText.visibility = View.VISIBLE
                if (!transactionDetail?.errorCode.isNullOrEmpty() && transactionDetail?.errorCode == PAYMENT_FAIL_PROMO_CODE_ERROR_CODE) {
                    binding.bubblepointsText.text =
                        getString(R.string.Buy_points_vouchers_promo_code_payment_failed_msg)
                } else {
                    binding.bubblepointsText.text = getString(R.string.Buy_points_payment_unsuccessful_msg)
                }
            }
        }
    }

    /**
     * Passes param1 on to the confirmation screen, with an empty second argument.
     */
    private fun moveToConfirmationScreen() {
        (requireActivity() as MainActivity).replaceFragment(
            BuyPointsConfirmationFragment.newInstance(
                param1,
                ""
            )
        )
    }

    /**
     * Runs on every resume, including the return from the payment activity, so the bottom
     * navigation stays hidden.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    /**
     * Stores both values in the arguments bundle so that they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String?, param2: String) =
            BuyPointsSummaryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
