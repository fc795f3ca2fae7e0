/*
 * Shows the order summary for maintaining or upgrading a tier and runs its payment. Setup is a
 * chain of calls: the global properties load first, then the saved credit cards, and only then are
 * the summary and payment options bound. Paying fetches a payment URL, opens it in RWDActivity and
 * waits for the result. A transaction status check then opens the confirmation screen or shows a
 * failure message. Selection state lives in an activity-scoped MaintainTierViewModel, and the card
 * adapter is rebuilt from it after every change.
 */
package com.norrotor.asr.views.fragments.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.account.MaintainTierViewModel
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.PurchasePointsResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.databinding.MaintainTierSummaryPaymentFragmentBinding
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.buypoints.BuyPointsPaymentAdapter
import com.norrotor.asr.views.fragments.buypoints.IBuyPointsPaymentAdapter

class MaintainTierSummaryPaymentFragment : ASRBaseFragment(), IBuyPointsPaymentAdapter {

    private lateinit var mbinding: MaintainTierSummaryPaymentFragmentBinding
    private lateinit var maintainTierViewModel: MaintainTierViewModel
    private var mView: View? = null
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    /**
     * The result launcher is registered while the fragment is being constructed, because the
     * androidx activity-result API requires registration before the fragment is created.
     */
    init {
        paymentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // If the "TransactionId" extra is missing, toString on the null gives the text
                    // "null", which still starts a status check, sent with an empty transaction id.
                    val paymentId: String =
                        result.data?.getStringExtra("TransactionId").toString()
                    processRedirectUrl(paymentId)

                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated and its data loaded only once per fragment instance
        if (mView == null) {
            mbinding = MaintainTierSummaryPaymentFragmentBinding.inflate(inflater, container, false)
            mView = mbinding.root
            initData()
        }

        return mbinding.root
    }

    private fun initializeData() {
        // Runs only after the card list has loaded (from initCreditCardsList), because
        // initializePaymentData reads creditCardList.
        val selectedTierData = maintainTierViewModel.selectedTier
        mbinding.topbar.titleText.text = getString(R.string.Maintain_Upgrade_Tier_Title_Summary_Payment)
        mbinding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        //recipient details
        val profile = UserInfoSingleTon.info.profile
        // The first and last names are joined with one space.
        val firstAndLastName = profile.firstName + " " + profile.lastName
        mbinding.recipientvalue.text = firstAndLastName
        mbinding.recipientemailvalue.text = profile.email

        mbinding.noofpointsvalue.text = selectedTierData.displayPointstoPurchase
        mbinding.chargespointsvalue.text = selectedTierData.displayDefaultCurrencyAmount
        mbinding.totalValue.text = selectedTierData.displayDefaultCurrencyAmount
        // There is no else branch, so when the flag is false the preferred-currency views keep
        // whatever visibility the layout gives them.
        if (selectedTierData.isPreferredCurrencyVisible) {
            mbinding.preferredCurrencyValue.text = selectedTierData.displayAmount
            mbinding.preferredCurrencyLayout.visibility = View.VISIBLE
            mbinding.alternativeCurrencyText.visibility = View.VISIBLE
        }

        mbinding.makePaymentbutton.setOnClickListener {
            onMakePaymentButtonClick()
        }
        // The layout is made clickable here, before initializePaymentData, which may lock it
        // again.
        mbinding.morepaymentlayout.isClickable = true
        mbinding.morepaymentlayout.setOnClickListener {
            onMorePaymentLayoutClick()
        }
        initializePaymentData()
    }

    private fun onMakePaymentButtonClick() {
        // A failure message left from an earlier attempt is hidden before the new attempt starts.
        mbinding.bubblepointsText.visibility = View.GONE
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        maintainTierViewModel.getPurchasePointsPaymentUrl()
            .observe(viewLifecycleOwner) { response ->
                AsrProgressIndicator.dialogDismiss()
                // A null response and a missing or empty URL both end in the same error dialog,
                // and no payment screen opens.
                if (response?.paymentUrl.isNullOrEmpty()) {
                    DialogGenericMessage(requireActivity())
                        .setTitle(getString(R.string.Maintain_Upgrade_Tier_Title_Summary_Payment))
                        .setMessage(getString(R.string.Unexpected_error_popup_message))
                        .setButtonMessage(getString(R.string.Go_green_ok))
                        .addPositiveCallback {}.show()
                } else {
                    moveToRwdPage(response)
                    ASRLoger.writeLine(
                        Log.INFO,
                        "payment url ", "" + response?.paymentUrl
                    )
                }

            }

    }


    private fun moveToRwdPage(purchasePointsResponse: PurchasePointsResponse?) {
        val intent = Intent(requireActivity(), RWDActivity::class.java)
        // RWDActivity receives the URL under "LoadUrl" and its title under "actionBarLabel". Its
        // result comes back to the launcher set up in init.
        intent.putExtra("LoadUrl", purchasePointsResponse?.paymentUrl)
        intent.putExtra("actionBarLabel", "Payment")
        paymentLauncher.launch(intent)
    }

    private fun processRedirectUrl(transactionIdValue: String) {
        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        maintainTierViewModel.getTransactionStatus(transactionIdValue).observe(viewLifecycleOwner) { data ->
            AsrProgressIndicator.dialogDismiss()
            ASRLoger.writeLine(Log.INFO, "test ", "====" + data)
            // Only the string code "0" counts as success. Any other code, or null data, shows the
            // unsuccessful-payment text instead.
            if (data?.responseCode == "0") {
                val maintainTierConfirmation = MaintainTierConfirmationFragment()
                (requireActivity() as MainActivity).replaceFragment(maintainTierConfirmation)
            } else {
                mbinding.bubblepointsText.visibility = View.VISIBLE
                mbinding.bubblepointsText.text =
                    getString(R.string.Buy_points_payment_unsuccessful_msg)
            }
        }
    }

    private fun onMorePaymentLayoutClick() {
        // Toggles the "other payment" option stored in the view model. The tick and background
        // change to match the new state. The adapter is then rebuilt so the card rows show the new
        // flag.
        if (maintainTierViewModel.otherPaymentOption) {
            maintainTierViewModel.otherPaymentOption = false
            mbinding.morepaymenttick.visibility = View.GONE
            mbinding.morepaymentlayout.background =
                AppCompatResources.getDrawable(
                    requireActivity(),
                    R.drawable.account_edittext_background
                )
            refreshPaymentAdapter()
        } else {
            mbinding.morepaymenttick.visibility = View.VISIBLE
            maintainTierViewModel.otherPaymentOption = true
            mbinding.morepaymentlayout.background =
                AppCompatResources.getDrawable(
                    requireActivity(),
                    R.drawable.more_payment_selection_background
                )
            refreshPaymentAdapter()
        }
    }

    override fun onResume() {
        // The bottom navigation is hidden on every resume, including a return from the payment
        // activity.
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    private fun initCreditCardsList() {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)

        maintainTierViewModel.getCreditCardList()
            .observe(viewLifecycleOwner) { getCreditCardOutput ->
                AsrProgressIndicator.dialogDismiss()
                // The non-null assertion below holds because this check fails for null and for
                // empty lists.
                if (getCreditCardOutput?.creditCards.isNullOrEmpty().not()) {
                    //add savedCardsList to viewModel
                    maintainTierViewModel.creditCardList = (
                        maintainTierViewModel.processCreditCards(
                            getCreditCardOutput?.creditCards!!
                        ).sortedByDescending { it.isDefault })
                } else {
                    maintainTierViewModel.creditCardList = (arrayListOf())

                    maintainTierViewModel.creditCardList = (arrayListOf())
                }
                initializeData()
            }
    }

    private fun initData() {
        // The ViewModel is scoped to the activity, so selectedTier and the payment state are
        // shared with other fragments of the same activity.
        maintainTierViewModel =
            ViewModelProvider(requireActivity()).get(MaintainTierViewModel::class.java)

        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
        maintainTierViewModel.getGlobalPropertyConfigurations().observe(viewLifecycleOwner) {
            AsrProgressIndicator.dialogDismiss()
            // Properties are processed only when some were returned. The card list is requested
            // either way, so setup continues after an empty result.
            if (it.isNullOrEmpty().not()) {
                maintainTierViewModel.processGlobalProperties(it)
            }
            initCreditCardsList()
        }
    }


    private fun refreshPaymentAdapter() {
        // A new adapter is built instead of notifying the old one, so it takes the current list
        // and flag values.
        mbinding.cardsRecyclerView.adapter = BuyPointsPaymentAdapter(
            maintainTierViewModel.creditCardList,
            maintainTierViewModel.otherPaymentOption,
            requireContext(), this
        )
    }

    private fun initializePaymentData() {
        mbinding.cardsRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // With saved cards, the list and its header are shown. The lock-in below applies only when
        // every card is disabled.
        if (maintainTierViewModel.creditCardList.isEmpty() == false) {
            val paymentAdapter = BuyPointsPaymentAdapter(
                maintainTierViewModel.creditCardList,
                maintainTierViewModel.otherPaymentOption,
                requireContext(), this
            )
            mbinding.savedcardtext.visibility = View.VISIBLE
            mbinding.cardsRecyclerView.adapter = paymentAdapter
            // With no usable saved card, other payment is selected and locked
            if (maintainTierViewModel.creditCardList.any { it.enabled } == false) {
                // performClick runs onMorePaymentLayoutClick before the layout is made
                // unclickable, so the option is toggled once and users can't toggle it back. For
                // example, if the flag is false, the click sets it to true and shows the tick.
                mbinding.morepaymentlayout.performClick()
                mbinding.morepaymentlayout.isClickable = false
            }
        } else {
            // With no saved cards, both section headers are hidden, and the other-payment option
            // is selected and locked the same way.
            mbinding.othercardtext.visibility = View.GONE
            mbinding.savedcardtext.visibility = View.GONE
            mbinding.morepaymentlayout.performClick()
            mbinding.morepaymentlayout.isClickable = false
        }
    }

    override fun onItemClick(creditCard: CreditCard) {
        // Tapping an enabled card clears the other-payment option and marks as default only the
        // cards whose opgToken matches. For example, with cards A and B where A is the default,
        // tapping B leaves A false and B true. Tapping a disabled card only writes a log line.
        if (creditCard.enabled) {
            if (maintainTierViewModel.otherPaymentOption) {
                maintainTierViewModel.otherPaymentOption = false
                mbinding.morepaymenttick.visibility = View.GONE
            }
            maintainTierViewModel.creditCardList.forEach { creditCardDetail ->
                creditCardDetail.isDefault = creditCardDetail.opgToken == creditCard.opgToken
            }
            refreshPaymentAdapter()
        } else ASRLoger.writeLine(Log.INFO, "maintain tier upgrade Summary", "Invalid card")
    }
}
