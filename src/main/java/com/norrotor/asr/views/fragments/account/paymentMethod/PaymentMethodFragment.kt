/*
 * Shows the member's saved credit cards and lets them add a card through a web page, make a card
 * the default, or delete one. Every action follows the same pattern: show a progress indicator,
 * ask CreditCardsViewModel for a LiveData, and observe it with the view lifecycle. When a result
 * arrives, the indicator is dismissed, the returned cards go to processCreditCards, and refreshUi
 * rebuilds the list from the view model's creditCard field. To add a card, the fragment fetches a
 * payment URL, opens it in RWDActivity through paymentLauncher, and sends the returned
 * "TransactionId" extra to processRedirectUrl to fetch the transaction status. The binding must
 * exist from onCreateView and the view model from onViewCreated before any handler runs.
 */
package com.norrotor.asr.views.fragments.account.paymentMethod

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.adapters.PaymentMethodAdapter
import com.norrotor.asr.business.account.paymentMethod.AddCreditCardUrlInput
import com.norrotor.asr.business.account.paymentMethod.CreditCardsViewModel
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.databinding.PaymentMethodFragmentBinding
import com.norrotor.asr.views.activities.RWDActivity
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.customviews.DialogGenericMessage
import com.norrotor.asr.views.fragments.ASRBaseFragment

/**
 * Payment method fragment
 */
class PaymentMethodFragment : ASRBaseFragment(), IPaymentMethodFragment {
    private lateinit var binding: PaymentMethodFragmentBinding
    private lateinit var creditCardsViewModel: CreditCardsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("Payment Method")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = PaymentMethodFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives configuration changes. It is
        // created before initializeView and callCreditCardData because every click and result
        // handler reads it.
        creditCardsViewModel = ViewModelProvider(this)[CreditCardsViewModel::class.java]
        initializeView()
        /*call credit card data*/
        callCreditCardData()
    }

    /**
     * This method is used to initialize the view
     */
    private fun initializeView() {
        binding.topbar.titleText.text = getString(R.string.Checkout_outstanding_payment_payment_method)
        binding.topbar.imageView1.setOnClickListener {
            onBackClicked()
        }
        binding.paymentbutton.setOnClickListener {
            addCardsButtonClick()
        }
    }

    /**
     * This method is used to call the credit card data
     */
    private fun callCreditCardData() {
        // The indicator is dismissed on the first emission, whatever its value. If the output is
        // null, nothing else happens and the list stays as it was.
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val creditCards = creditCardsViewModel.getCreditCards()
        creditCards.observe(viewLifecycleOwner) { creditCardOutput: CreditCardOutput? ->
            AsrProgressIndicator.dialogDismiss()
            if (creditCardOutput != null) {
                // An empty card list skips processCreditCards but still calls refreshUi, which
                // shows the empty state if the view model's creditCard is null or empty.
                if (creditCardOutput.creditCards.isNotEmpty()) {
                    creditCardsViewModel.processCreditCards(creditCardOutput.creditCards)
                }
                refreshUi()
            }
        }
    }

    /**
     * This method is used to move to RWD Screen
     */
    private fun moveToRwdPage(paymentUrl: String) {
        val intent = Intent(requireActivity(), RWDActivity::class.java)
        intent.putExtra("LoadUrl", paymentUrl)
        intent.putExtra("actionBarLabel", "Payment")
        paymentLauncher.launch(intent)
    }

    private fun addCardsButtonClick() {
        // Builds the request for the add-card page from the user's preferred language, the
        // profile's member id and email, a random message id and a new order id.
        val input = AddCreditCardUrlInput()
        input.language = Utility.getUserPreferenceLanguage()
        input.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        input.messageId =  Utility.createRandomString()
        input.payerEmail = UserInfoSingleTon.getInfo().profile.email.toString()
        input.transactionType = "C"
        // The order id is copied to currentOrderId only after a non-null response arrives.
        input.orderId = creditCardsViewModel.generateOrderId()

        /*request the add card payment url*/
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        val addCreditCardUrl = creditCardsViewModel.getAddCreditCardUrl(input)
        addCreditCardUrl.observe(viewLifecycleOwner) { output ->
            AsrProgressIndicator.dialogDismiss()
            if (output != null) {
                creditCardsViewModel.currentOrderId = input.orderId
                val paymentUrl = output.paymentUrl
                // A response whose paymentUrl is null or empty is treated as a failure to add a
                // card.
                if (!paymentUrl.isNullOrEmpty()) {
                    moveToRwdPage(paymentUrl)
                } else {
                    showFailureMessage()
                }

            } else {
                // A null response means the request itself failed, so the generic unexpected-error
                // dialog is shown instead of the add-card failure message.
                DialogGenericMessage(requireActivity()).
                    setTitle(getString(R.string.Unexpected_error_popup_title))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .show()
            }
        }
    }

    /**
     * This method is used to process the redirect url
     */
    private fun processRedirectUrl(redirectedUrl: String) {

        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // The value passed here is the "TransactionId" extra returned by RWDActivity, even though
        // the parameter is named redirectedUrl.
        val transactionStatus = creditCardsViewModel.getTransactionStatus(redirectedUrl)
        transactionStatus.observe(viewLifecycleOwner) { creditCardOutput  ->

            AsrProgressIndicator.dialogDismiss()
            if(creditCardOutput != null){
                // Unlike the other handlers, refreshUi runs only when cards come back, so a
                // successful status with an empty list leaves the screen unchanged. A null result
                // shows the add-card failure dialog.
                if (creditCardOutput.creditCards.isNotEmpty()) {
                    creditCardsViewModel.processCreditCards(creditCardOutput.creditCards)
                    refreshUi()
                }

            }else{
                showFailureMessage()
            }
        }
    }

    /**
     * Registered in a property initializer, which runs during construction, so
     * registerForActivityResult is called before the fragment is created, as AndroidX requires.
     */
    private val paymentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result other than RESULT_OK, or one without an Intent, is ignored.
                if (result.data != null) {
                    val redirectedUrl = result.data?.getStringExtra("TransactionId").toString()
                    if (redirectedUrl.isNotEmpty()) {
                        processRedirectUrl(redirectedUrl)
                    }
                }
            }
        }

    override fun onSelectionDeleteCard(card: CreditCard) {
        // Deleting goes through a confirmation dialog labelled "Delete".
        showPaymentMethodDialog("Delete", card)
    }

    override fun onSelectionDefaultCard(card: CreditCard) {
        // Making a card the default skips the dialog and calls the confirm handler directly.
        onSelectionDefaultCardYesClick(card)
    }

    /**
     * This method is used to show payment alert dialog
     * @param actionText  action text
     * @param card  credit card
     */
    private fun showPaymentMethodDialog(actionText: String, card: CreditCard) {
        /*show payment alert dialog*/
        PaymentMethodDialog(requireActivity(), this, actionText, card).showDialog()
    }

    /**
     * This method is used to refresh the ui
     */
    private fun refreshUi() {
        // The list is shown only when creditCard is non-null and has at least one entry; otherwise
        // the empty-state message is built.
        if (creditCardsViewModel.creditCard != null && !creditCardsViewModel.creditCard!!.isEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.nodataLayout.visibility = View.GONE

            // Each refresh creates a new layout manager and adapter over the view model's current
            // list, so the screen is rebuilt rather than updated item by item.
            val linearLayoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = linearLayoutManager
            /*show the credit card list in the adapter*/
            val paymentMethodAdapter = PaymentMethodAdapter(
                requireContext(), creditCardsViewModel.creditCard, this
            )
            binding.recyclerView.adapter = paymentMethodAdapter
            paymentMethodAdapter.notifyDataSetChanged()
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.nodataLayout.visibility = View.VISIBLE
            setNoDataTextView()
        }
    }

    /**
     * Sends the chosen card to updateCreditCard and redraws from the card list in the response. A
     * null response shows the unexpected-error dialog.
     */
    override fun onSelectionDefaultCardYesClick(card: CreditCard) {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val updateCreditCard = creditCardsViewModel.updateCreditCard(card)
        updateCreditCard.observe(viewLifecycleOwner) { creditCardOutput: CreditCardOutput? ->
            AsrProgressIndicator.dialogDismiss()
            if (creditCardOutput != null) {
                if (creditCardOutput.creditCards.isNotEmpty()) {
                    creditCardsViewModel.processCreditCards(creditCardOutput.creditCards)
                }
                refreshUi()
            }else{
                DialogGenericMessage(requireActivity())
                    .setTitle(getString(R.string.Unexpected_error_popup_title))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .show()
            }
        }
    }

    /**
     * Sends the card to removeCreditCard and always passes the returned list to
     * processCreditCards, even when it is empty.
     */
    override fun onSelectionDeleteCardYesClick(card: CreditCard) {
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        val removeCreditCard = creditCardsViewModel.removeCreditCard(card)
        removeCreditCard.observe(viewLifecycleOwner) { creditCardOutput: CreditCardOutput? ->
            AsrProgressIndicator.dialogDismiss()
            if (creditCardOutput != null) {
                creditCardsViewModel.processCreditCards(creditCardOutput.creditCards)
                // When no cards remain, creditCard is reset to an empty list, so refreshUi takes
                // its empty-state branch whatever processCreditCards kept.
                if(creditCardOutput.creditCards.isEmpty()){
                    creditCardsViewModel.creditCard = ArrayList()
                }
                refreshUi()
            }else{
                DialogGenericMessage(requireActivity())
                    .setTitle(getString(R.string.Unexpected_error_popup_title))
                    .setMessage(getString(R.string.Unexpected_error_popup_message))
                    .setButtonMessage(getString(R.string.Go_green_ok))
                    .show()
            }
        }
    }

    /**
     * This method is used to set the message in our saved list,if there are no data
     */
    private fun setNoDataTextView() {
        // Create a SpannableStringBuilder to hold the formatted text
        val spannableStringBuilder = SpannableStringBuilder()

        // Add the title (bold)
        val titleSpannable =
            SpannableString(getString(R.string.Payment_method_not_avaiable_title))
        // The bold span covers the whole title. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge from becoming bold.
        titleSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            titleSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Produces the title, a line break, the message and a trailing line break, in that order,
        // in one styled string.
        spannableStringBuilder.append(titleSpannable)

        // Add a line break
        spannableStringBuilder.append("\n")

        // Add the message (plain text)
        val messageSpannable =
            SpannableString(getString(R.string.Payment_method_not_avaiable_message))
        // The message carries an explicit NORMAL style span so it appears in regular weight after
        // the bold title.
        messageSpannable.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            messageSpannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(messageSpannable)
        // Add a line break
        spannableStringBuilder.append("\n")

        // Set the formatted text to your textView
        binding.noDataMessage.text = spannableStringBuilder
    }

    /**
     * Shown when the add-card URL is missing or the transaction status comes back null. The dialog
     * uses the payment method title, and its OK callback does nothing beyond closing.
     */
    private fun showFailureMessage() {
        DialogGenericMessage(requireActivity())
            .setTitle(getString(R.string.Checkout_outstanding_payment_payment_method))
            .setMessage(getString(R.string.Payment_method_failed_to_add_card))
            .setButtonMessage(getString(R.string.Go_green_ok))
            .addPositiveCallback {

            }
            .show()
    }

    /**
     * The host activity must be a MainActivity; any other host makes this cast throw a
     * ClassCastException.
     */
    private fun onBackClicked() {
        (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).hideBottomNavigation()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as MainActivity).showBottomNavigation()
    }
}
