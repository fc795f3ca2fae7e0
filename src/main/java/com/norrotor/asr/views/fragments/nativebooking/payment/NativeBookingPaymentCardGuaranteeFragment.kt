/*
 * Shows a credit-card form (type, holder name, number, expiry, CVV), reformats the number and
 * expiry as the user types, and validates every field when Confirm is pressed. The fragment
 * implements TextWatcher itself; afterTextChanged picks the field to act on by checking which view
 * has focus. On a valid confirm, the details either go straight to storage or first pass a
 * promotion-code check through NativeBookingViewModel, whose LiveData result decides whether to
 * continue. Storing builds a CardInformation on the activity-scoped view model, calls
 * summaryPaymentListener.updatePaymentMethod and pops back. binding and nativeBookingViewModel are
 * assigned in onCreateView and must exist before onViewCreated runs initializeView and
 * initializeData.
 */
package com.norrotor.asr.views.fragments.nativebooking.payment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.norrotor.asr.MainActivity
import com.norrotor.asr.R
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.summaryPayment.CardInformation
import com.norrotor.asr.business.payment.NativeBookingPromotionCodeCCBinResponse
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.configs.utils.CreditCardLuhnAlgo
import com.norrotor.asr.databinding.NativeBookingPaymentCardGuaranteeFragBinding
import com.norrotor.asr.services.analytics.GoogleAnalytics
import com.norrotor.asr.views.customviews.AsrProgressIndicator
import com.norrotor.asr.views.fragments.ASRBaseFragment
import com.norrotor.asr.views.fragments.nativebooking.INativeBookingPaymentCardGuaranteeFragment
import com.norrotor.asr.views.fragments.nativebooking.NativeBookingSelectCardBottomSheet
import com.norrotor.asr.views.fragments.nativebooking.summaryPayment.INativeBookingSummaryPaymentFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * [NativeBookingPaymentCardGuaranteeFragment]
 *Credit Card guarantee fragment for collecting information from user from selecting card type till confirming it.
 */

class NativeBookingPaymentCardGuaranteeFragment : ASRBaseFragment(), TextWatcher {

    /**
     * Inflated once and kept together with mView, so the same views and their typed text are
     * reused when the view is created again.
     */
    lateinit var binding: NativeBookingPaymentCardGuaranteeFragBinding
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance other booking
     * screens use; the saved card details live here.
     */
    private lateinit var nativeBookingViewModel : NativeBookingViewModel
    /**
     * Non-null after the first onCreateView; it stops the layout from being inflated again and the
     * view model from being fetched again.
     */
    private var mView: View? = null
    /**
     * Notified by handleConfirmButtonClick after card details are stored; a null listener is
     * skipped.
     */
    var summaryPaymentListener: INativeBookingSummaryPaymentFragment? = null
    var cardsSupported: ArrayList<CardSupported> = arrayListOf()
    /**
     * Becomes true in confirmButtonClick once a card type is present; it gates the final
     * submission step.
     */
    private var isCardSelected:Boolean=false
    /**The space of "4 X 4" to be entered by user in card number field.*/
    private var space: Char=' '
    /**
     * These three flags are written by the validation blocks in confirmButtonClick and read
     * together at its end; all must be true to submit.
     */
    private var isValidCard:Boolean=false
    private var isValidExpiryDate:Boolean=false
    private var isValidCVV:Boolean=false
    companion object {
        /**
         * Assigns the listener and list directly on the new instance rather than through fragment
         * arguments.
         */
        @JvmStatic
        fun newInstance(cardsSupported: ArrayList<CardSupported>, listener: INativeBookingSummaryPaymentFragment) =
            NativeBookingPaymentCardGuaranteeFragment().apply {
                summaryPaymentListener = listener
                this.cardsSupported = cardsSupported
            }
        /**The color Code to be used.*/
        public const val colorCoder:String = "#C10327"
    }

    /**
     * Handed to the card-selection bottom sheet, which calls back with the chosen type name.
     */
    private val iNativeBookingPaymentCardGuaranteeFragment: INativeBookingPaymentCardGuaranteeFragment =
        object :INativeBookingPaymentCardGuaranteeFragment{
            override fun callAfterSelectingCard(cardtype: String) {
                val creditCardText=binding.cardtypeTextValue.text
                // Entered details are wiped only when a non-empty type is replaced by a different
                // one, compared case-insensitively; picking the same type again keeps them.
                if (!creditCardText.isNullOrEmpty()&&!cardtype.equals(binding.cardtypeTextValue.text.toString(),true))
                {
                    clearCardDetails()
                }
                binding.cardtypeTextValue.text = cardtype
                binding.SelectCardErrorMsg.isVisible = false
                // The length limits count the separator spaces too: 18 characters hold groups of
                // 4, 4, 4 and 3, which is 15 digits; 19 characters hold 16 digits in four groups
                // of four.
                if (cardtype.isNotEmpty() && cardtype.equals(
                        "AmericanExpress",
                        ignoreCase = true
                    )
                ) {
                    binding.cardNumberET.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(18))
                } else {
                    binding.cardNumberET.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(19))
                }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the screen name before calling the base onCreate.
        setScreenName(NativeBookingPaymentCardGuaranteeFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A second call returns the cached root, so user input survives while the view model
        // reference from the first call is kept.
        if (mView == null) {
            binding = NativeBookingPaymentCardGuaranteeFragBinding.inflate(inflater, container, false)
            mView = binding.root
            nativeBookingViewModel = ViewModelProvider(requireActivity())[NativeBookingViewModel::class.java]

        }
        return binding.root
    }

    /**
     * Both setup steps run on every view creation, so click handlers and text watchers are
     * attached again each time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeData()
    }
    /**
     * Wires click handlers, sets the guarantee message and registers this fragment as the text
     * watcher for all five inputs.
     */
    private fun initializeView(){

        binding.confirmBtn.setOnClickListener{
            confirmButtonClick()
        }
        binding.cardtypeTextValue.setOnClickListener{
            creditCardTextViewClick()
        }

        nativeBookingViewModel.paymentInfoViewModel.processCardTypesAccordingToVoucherCCBinPromo(nativeBookingViewModel)
        // The optional-payment flag picks between a fixed English sentence and the localized
        // string resource.
        if(nativeBookingViewModel.apartmentInfoModel.isCCOptionalPayment)
            binding.needCCMsgTV.text = "Booking is guaranteed to company. No deposit is required at the time of booking. We accept credit card or cash payment upon check-in."
        else
        binding.needCCMsgTV.text= requireContext().getString(R.string.NB_Payment_Method_CC_guarantee_we_need_your_credit_card_details_message)

        //Adding TextChangedListeners
        binding.cardNumberET.addTextChangedListener(this)
        binding.ExpirationDateET.addTextChangedListener(this)
        binding.cardtypeTextValue.addTextChangedListener(this)
        binding.CVVET.addTextChangedListener(this)
        binding.nameOnCardET.addTextChangedListener(this)

    }
    //Function to Populate the data.
    private fun initializeData(){
        // Sets texts and hints, marks labels, then refills the fields from any saved
        // CardInformation.
        binding.confirmBtn.text=getString(R.string.NB_Payment_Method_confirm)
        binding.topbar.titleText.text=getString(R.string.NB_Payment_Method_CC_title)
        binding.topbar.imageView1.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
        }
        binding.cardtypeTextValue.hint=getString(R.string.NB_Payment_Method_select_a_card_type)
        binding.cardtypeTextValue.setHintTextColor(Color.parseColor("#000000"))
        binding.nameOnCardET.hint=getString(R.string.NB_Payment_Method_name_on_card_hint_text)
        binding.cardNumberET.hint=getString(R.string.NB_Payment_Method_card_number_hint_text)
        binding.ExpirationDateET.hint=getString(R.string.NB_Payment_Method_MM_YY)
        binding.CVVET.hint=getString(R.string.NB_Payment_Method_CCV_hint_text)
        val transformed=SpannableStringBuilder()

        val cardType_Field= getString(R.string.NB_Payment_Method_card_type)
        val nameOnCard_Field= getString(R.string.NB_Payment_Method_name_on_card)
        val cardNumber_Field= getString(R.string.NB_Payment_Method_card_number)
        val expiry_Field= getString(R.string.NB_Payment_Method_expiration_date)
        val ccv_Field= getString(R.string.NB_Payment_Method_CCV)
        // Each label gets colorCoder only on its last character, so every label string must be at
        // least one character long or the span start becomes -1.
        val str_cardType= SpannableString(cardType_Field)
        str_cardType.setSpan(ForegroundColorSpan(Color.parseColor(colorCoder)), cardType_Field.length-1, cardType_Field.length, 0)
        binding.cardTypeTV.text=str_cardType
        val str_NameOnCard= SpannableString(nameOnCard_Field)
        str_NameOnCard.setSpan(ForegroundColorSpan(Color.parseColor(colorCoder)), nameOnCard_Field.length-1, nameOnCard_Field.length, 0)
        binding.nameOnCardTV.text=str_NameOnCard

        val str_cardNumber= SpannableString(cardNumber_Field)
        str_cardNumber.setSpan(ForegroundColorSpan(Color.parseColor(colorCoder)), cardNumber_Field.length-1, cardNumber_Field.length, 0)
        binding.cardNumberTV.text=str_cardNumber

        val str_Expiry= SpannableString(expiry_Field)
        str_Expiry.setSpan(ForegroundColorSpan(Color.parseColor(colorCoder)), expiry_Field.length-1, expiry_Field.length, 0)
        binding.ExpirationDateTV.text=str_Expiry

        val str_CCV= SpannableString(ccv_Field)
        str_CCV.setSpan(ForegroundColorSpan(Color.parseColor(colorCoder)), ccv_Field.length-1, ccv_Field.length, 0)
        binding.CVVTV.text=str_CCV

        // Restores values stored by an earlier confirm. No field has focus during these setText
        // calls, so afterTextChanged does no formatting; the saved number is spaced by hand for
        // that reason.
        if(nativeBookingViewModel.paymentInfoViewModel.cardInformation!=null)
        {
            val cardNumber = nativeBookingViewModel.paymentInfoViewModel.cardInformation?.cardNumber ?: ""
            binding.cardNumberET.setText(formatCreditCardNumber(cardNumber))
            binding.ExpirationDateET.setText(nativeBookingViewModel.paymentInfoViewModel.cardInformation?.expireDate)
            binding.CVVET.setText(nativeBookingViewModel.paymentInfoViewModel.cardInformation?.seriesCode)
            binding.nameOnCardET.setText(nativeBookingViewModel.paymentInfoViewModel.cardInformation?.cardHolderName)
            binding.cardtypeTextValue.text=nativeBookingViewModel.paymentInfoViewModel.cardInformation?.cardCode
        }
        // Confirm stays enabled at all times; validity is checked only when it is clicked.
        binding.confirmBtn.isEnabled=true
    }
    /**
     * Adds a space after every fourth character except at the very end, e.g. "4111111111111111"
     * becomes "4111 1111 1111 1111" and a 15-character number ends in a group of 3. Empty or null
     * input returns null.
     */
    private fun formatCreditCardNumber(creditCardNumber: String?): String? {
        if (creditCardNumber.isNullOrEmpty()) return null
        var cardNumber = creditCardNumber
        val split = 4
        var formattedNumber = ""
        var count = 0
        for (char in cardNumber!!) {
            formattedNumber += char
            count++
            if (count % split == 0 && count != cardNumber.length) {
                formattedNumber += ' '
            }
        }
        cardNumber = formattedNumber
        return cardNumber
    }

    /**
     * Each block below shows or hides its own error label independently, so all problems appear
     * together; submission happens only if every check passed.
     */
    private fun confirmButtonClick(){
        //Card Type Validation
        val creditCardText=binding.cardtypeTextValue.text
        // isCardSelected is only ever set to true here, never set back to false.
        if(!creditCardText.isNullOrEmpty()){
            isCardSelected=true
            binding.SelectCardErrorMsg.isVisible=false
        }
        else{
            binding.SelectCardErrorMsg.isVisible=true
            binding.SelectCardErrorMsg.text=getString(R.string.NB_Payment_Method_Required_field)
        }
        //Name On Credit Card Validation
        val creditCardHolderNameText=binding.nameOnCardET.text
        if(creditCardHolderNameText.isNullOrEmpty()){
            binding.NameErrorMsg.isVisible=true
            binding.NameErrorMsg.text=getString(R.string.NB_Payment_Method_Required_field)
        }
        else{
            binding.NameErrorMsg.isVisible=false
        }
        //Credit Card Number Validation
        val creditCardNumberText=binding.cardNumberET.text
        if(creditCardNumberText.isNullOrEmpty()){
            isValidCard=false
            binding.CardNumberErrorMsg.isVisible=true
            binding.CardNumberErrorMsg.text=getString(R.string.NB_Payment_Method_Required_field)
        }
        else{
            val ccType=binding.cardtypeTextValue.text.toString()
            // Card types missing from validateCreditCardType's list count as valid without a
            // number check.
            isValidCard=validateCreditCardType(ccType)
            if(isValidCard){
                binding.CardNumberErrorMsg.isVisible=false
            }else{
                binding.CardNumberErrorMsg.isVisible=true
                binding.CardNumberErrorMsg.text=getString(R.string.NB_Payment_Method_enter_a_valid_card_number)
            }
        }
        //Expiry Date Validation
        val expiryDateText=binding.ExpirationDateET.text
        if(expiryDateText.isNullOrEmpty()){
            binding.ExpiryDateErrorTV.isVisible=true
            binding.ExpiryDateErrorTV.text=getString(R.string.NB_Payment_Method_Required_field)
            isValidExpiryDate=false
        }
        else{
            // An empty field is reported as "required" above; only non-empty text reaches the date
            // check.
            if(!isValidExpirationDate()){
                isValidExpiryDate=false
                binding.ExpiryDateErrorTV.isVisible=true
                binding.ExpiryDateErrorTV.text=getString(R.string.NB_Payment_Method_invalid_expiration_date)
            }else{
                isValidExpiryDate=true
                binding.ExpiryDateErrorTV.isVisible=false
            }
        }
        //CCV Number Validation
        val cvvNumberText=binding.CVVET.text
        if(cvvNumberText.isNullOrEmpty()){
            isValidCVV=false
            binding.CCVErrorMsg.isVisible=true
            binding.CCVErrorMsg.text=getString(R.string.NB_Payment_Method_Required_field)
        }
        else if(isCVVNumberValid())
        {
            binding.CCVErrorMsg.isVisible=false
            isValidCVV=true
        }
        else{
            isValidCVV=false
            binding.CCVErrorMsg.isVisible=true
            binding.CCVErrorMsg.text=getString(R.string.NB_Payment_Method_CCV_is_invalid)
        }
        //If all the Fields are fullfilled successfully in "Credit Card Guarentee Tab".
        if(isCardSelected)
        {
            // Name validity is read from the field again here rather than from a flag.
            val nameOnCardText=binding.nameOnCardET.text
            if(!nameOnCardText.isNullOrEmpty())
            {
                if(isValidCard&&isValidExpiryDate&&isValidCVV){
                    // When this returns a non-empty value, the card must first be checked by the
                    // server; otherwise details are stored immediately.
                    val promoCodeAppliedAndCCbinSupported=nativeBookingViewModel.promoCodeAppliedAndCCbinSupported()
                    if(!promoCodeAppliedAndCCbinSupported.isNullOrEmpty())
                    {
                        callPromoValidationApiOnConfirmClick(creditCardNumberText.toString(),creditCardText.toString())
                    }
                    else{
                        //**Create ProgressDialog Show
                        AsrProgressIndicator.showProgressIndicator(requireActivity(), false)
                        // Runs synchronously, so the indicator is shown and dismissed around a
                        // call that completes in between.
                        handleConfirmButtonClick()
                        //**Set ProgressDialog.dismiss
                        AsrProgressIndicator.dialogDismiss()
                    }
                }
            }
        }
    }
    /**
     * Compares the two-digit month and the text after the last '/' with the current two-digit year
     * and month. For example, if the current year is yy and the month is 6, "06/yy" and any later
     * year pass, while "05/yy" fails.
     */
    private fun isValidExpirationDate(): Boolean {
        var result = false
        // Formatting with "yy" gives the year as two digits, matching the MM/YY input.
        val currentYear = SimpleDateFormat("yy", Locale.getDefault()).format(
            (Calendar.getInstance().time)
        ).toInt()
        val currentMonth = Calendar.getInstance()[Calendar.MONTH] + 1
        // Text shorter than two characters, or text without '/', leaves the result false.
        if (!binding.ExpirationDateET.text.isNullOrEmpty() && binding.ExpirationDateET.text.length >= 2) {
            try {
                val enteredMonth = binding.ExpirationDateET.text.toString().subSequence(0, 2)
                var enteredMonthInt = enteredMonth.toString().toInt()
                val isValidMonth = enteredMonthInt in 1..12
                val enteredDate = binding.ExpirationDateET.text.toString()
                if (enteredDate.contains("/")) {
                    // Everything after the last '/' is taken as the year, so a missing year
                    // ("12/") gives an empty string, which throws and is caught as invalid.
                    val textYear = enteredDate.substring(enteredDate.lastIndexOf('/') + 1)
                    enteredMonthInt = enteredMonth.toString().toInt()
                    val enteredYearInt = Integer.valueOf(textYear)
                    // A later year accepts any valid month; the next check covers the same year,
                    // where the month must not be earlier than the current one.
                    if (isValidMonth && enteredYearInt > currentYear) {
                        result = true
                    }
                    if (isValidMonth && enteredYearInt == currentYear && enteredMonthInt >= currentMonth) {
                        result = true
                    }
                }
            } catch (e: NumberFormatException) {
                result = false
            }
        }
        return result
    }

    /**
     * The indicator stays up until the LiveData delivers its first value, which is then passed to
     * handlePromotionCallResponse.
     */
    private fun callPromoValidationApiOnConfirmClick(creditCardNum:String,creditCardTypeString:String) {
        //**Create ProgressDialog Show
        AsrProgressIndicator.showProgressIndicator(requireContext(), false)
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        nativeBookingViewModel.isPromotionCodeValidForCCBin(creditCardNum,creditCardTypeString).observe(viewLifecycleOwner){
            //**Set ProgressDialog.dismiss
            AsrProgressIndicator.dialogDismiss()
            handlePromotionCallResponse(it)
        }
    }
    /**
     * A null response or a non-empty errorCode both leave the user on this screen with the
     * card-number error shown.
     */
    private fun handlePromotionCallResponse(response: NativeBookingPromotionCodeCCBinResponse?) {
        if (response != null) {
            // An empty or null errorCode counts as success and continues to saving.
            if (response.errorCode.isNullOrEmpty()) {
                handleConfirmButtonClick()
            } else {
                binding.CardNumberErrorMsg.isVisible=true
                binding.CardNumberErrorMsg.text=response.errorDescription
            }
        } else {
            binding.CardNumberErrorMsg.isVisible=true
            binding.CardNumberErrorMsg.text="Error"
        }
    }
    //Function to handle Confirm Button Functionality
    private fun handleConfirmButtonClick(){
        // Builds a new CardInformation from the current field text instead of editing the stored
        // one.
        val cardInfo=CardInformation()
        // The stored number has its spaces removed, while the display name below is taken from the
        // spaced text.
        cardInfo.cardNumber=binding.cardNumberET.text.toString().replace(" ", "")
        cardInfo.expireDate=binding.ExpirationDateET.text.toString()
        cardInfo.seriesCode=binding.CVVET.text.toString()
        cardInfo.cardHolderName=binding.nameOnCardET.text.toString()
        cardInfo.cardCode=binding.cardtypeTextValue.text.toString()
        // The last four characters of the formatted field; with four-digit grouping these are the
        // final digits, or a space and digits when the last group is shorter.
        cardInfo.creditCardDisplayName = binding.cardNumberET.text?.subSequence(binding.cardNumberET.text!!.length - 4, binding.cardNumberET.text!!.length).toString()
        // Stored before notifying the listener, so the summary screen reads the new card when
        // updatePaymentMethod runs.
        nativeBookingViewModel.paymentInfoViewModel.cardInformation=cardInfo
        GoogleAnalytics.getInstance().addPaymentInfo(
            GoogleAnalytics.getInstance().getCartItemData(nativeBookingViewModel, nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList),
            nativeBookingViewModel.propertyCurrencyCode ?:"",
            nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble())
        // After notifying, the fragment pops itself through the activity's back dispatcher.
        summaryPaymentListener?.updatePaymentMethod()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }


    /**
     * This function will return boolean to indicate if the credit card type is valid or not.
     *
     * @param ccType - credit card type.
     * @return boolean
     */
    private fun validateCreditCardType(ccType:String):Boolean{
        // Matching is exact and case-sensitive. Both spellings of American Express map to one
        // label, and the spaced field text is passed unchanged to CreditCardLuhnAlgo.isValid.
        return when (ccType) {
            "Diners Club" -> {
                CreditCardLuhnAlgo.isValid(binding.cardNumberET.text.toString(), "Diners Club")
            }
            "American Express","AmericanExpress" -> {
                CreditCardLuhnAlgo.isValid(
                    binding.cardNumberET.text.toString(),
                    "American Express"
                )
            }
            "MasterCard" -> {
                CreditCardLuhnAlgo.isValid(binding.cardNumberET.text.toString(), "MasterCard")
            }
            "JCB" -> {
                CreditCardLuhnAlgo.isValid(binding.cardNumberET.text.toString(), "JCB")
            }
            "Visa" -> {
                CreditCardLuhnAlgo.isValid(binding.cardNumberET.text.toString(), "Visa")
            }
            "Union Pay" -> {
                CreditCardLuhnAlgo.isValid(binding.cardNumberET.text.toString(), "Union Pay")
            }
            else -> true
        }
    }

    /**
     * This function will be triggered by the onClick on credit card selcter. We are just gonna display the bottomsheet from here.
     *
     */

    private fun creditCardTextViewClick() {
        // The current type text lets the sheet show the existing choice; the selection comes back
        // through iNativeBookingPaymentCardGuaranteeFragment.
        NativeBookingSelectCardBottomSheet(requireActivity(), nativeBookingViewModel.lstSupportedCreditCards,binding.cardtypeTextValue.text.toString(),iNativeBookingPaymentCardGuaranteeFragment).showBottomSheetDialog()
    }

    /*
    * Below functions are triggered by the text change listener attached to the card input fields.
    * The card number and expiry date fields get automatic add of space or '/' after respective 4 / 2 digits.
    *
    */

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Required by TextWatcher; all reformatting is done in afterTextChanged.
        Log.i("", "")
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        Log.i("", "")
    }
    /*Function attached to all the card input fields; hides the error of the focused field.*/
    override fun afterTextChanged(s: Editable?) {
        // The focused view decides the branch, because one watcher instance serves all five inputs
        // and the Editable does not say which field it belongs to.
        if(binding.cardNumberET.hasFocus())
        {
            binding.CardNumberErrorMsg.isVisible=false
            // Positions 5, 10 and 15 are where a digit follows a group of four; a trailing space
            // at such a length, e.g. after a backspace, is removed.
            if (s!!.isNotEmpty() && s.length % 5 == 0) {
                val c = s[s.length - 1]
                if (space == c) {
                    s.delete(s.length - 1, s.length)
                }
            }
            // When a digit lands at a multiple-of-5 length, a space is inserted before it: "12345"
            // becomes "1234 5". The edit triggers this method again, but the new length of 6 stops
            // further changes.
            if (s.isNotEmpty() && s.length % 5 == 0 && Character.isDigit(s[s.length - 1])) {
                // Up to three existing groups may receive a new separator, which caps the number
                // at four groups.
                if (TextUtils.split(s.toString(), space.toString()).size <= 3) {
                    s.insert(s.length - 1, space.toString())
                }
            }
        }
        else if(binding.ExpirationDateET.hasFocus())
        {
            binding.ExpiryDateErrorTV.isVisible=false
            if (s != null) {
                // Only the expiry field is rewritten, and only when its text breaks the MM/YY
                // pattern.
                handleCreditCardInputDateValidation(s)
            }
        }
        else if(binding.nameOnCardET.hasFocus())
        {
            binding.NameErrorMsg.isVisible=false
        }
        else if(binding.CVVET.hasFocus())
        {
            binding.CCVErrorMsg.isVisible=false
        }
    }

    //region MonthYear Validation Code
    private val cardDateTotalSymbols = 5
    /**
     * MM/YY has 5 symbols, 4 of them digits. The modulo 3 marks index 2 in isInputCorrect; the
     * position 2 is used by concatString, which counts digits without the divider.
     */
    private val cardDateTotalDigits = 4
    private val cardDateDividerModulo = 3
    private val cardDateDividerPosition = cardDateDividerModulo - 1
    private val cardDateDivider = '/'

    /**
     * Function to determine if the input character sequence is correct or not.
     *
     * @param s [Editable]
     * @param size [Int]
     * @param dividerPosition [Int]
     * @param divider [Char]
     * @return [Boolean]
     */
    private fun isInputCorrect(s: Editable, size: Int, dividerPosition: Int, divider: Char): Boolean {
        // Text is correct when it has at most size characters, every index i with (i+1) divisible
        // by dividerPosition holds the divider, and every other character is a digit. With size 5
        // and 3, "12/3" passes and "123" fails because index 2 is not '/'.
        var isCorrect = s.length <= size
        for (i in 0 until s.length) {
            // The i > 0 check keeps index 0 a digit even when dividerPosition is 1.
            isCorrect = if (i > 0 && (i + 1) % dividerPosition == 0) {
                isCorrect and (divider == s[i])
            } else {
                isCorrect and Character.isDigit(s[i])
            }
        }
        return isCorrect
    }


    /**
     * Function to convert the input char sequence into char array and validate it if the char is a digit or not.
     *
     * @param s [Editable]
     * @param size [Int]
     * @return [CharArray]
     */
    private fun getDigitArray(s: Editable, size: Int): CharArray {
        val digits = CharArray(size)
        var index = 0
        for (i in 0 until s.length) {
            // Non-digits are skipped, and digits beyond size are dropped: "12/345" gives
            // '1','2','3','4'.
            if (index >= size) break
            val current = s[i]
            if (Character.isDigit(current)) {
                digits[index] = current
                index++
            }
        }
        return digits
    }

    /**
     * Function to concat the char array to char sequence.
     *
     * @param digits [CharArray]
     * @param dividerPosition [Int]
     * @param divider [Char]
     * @return [String]
     */
    private fun concatString(digits: CharArray, dividerPosition: Int, divider: Char): String {
        val formatted = StringBuilder()
        for (i in digits.indices) {
            // Null-character slots (fewer digits than size) are skipped, so "123" yields "12/3"
            // and not a padded string.
            if (digits[i].compareTo('\u0000') != 0) {
                formatted.append(digits[i])
                // A divider is added after every dividerPosition digits, but not after the last
                // slot: with position 2 and 4 slots only index 1 qualifies.
                if (i > 0 && i < digits.size - 1 && (i + 1) % dividerPosition == 0) {
                    formatted.append(divider)
                }
            }
        }
        return formatted.toString()
    }

    /**
     * "12" is accepted as typed; the '/' appears only once a third digit breaks the pattern and
     * the text is rebuilt.
     */
    private fun handleCreditCardInputDateValidation(s: Editable) {
        if (!isInputCorrect(
                s,
                cardDateTotalSymbols,
                cardDateDividerModulo,
                cardDateDivider
            )
        ) {
            // Replacing the text triggers afterTextChanged again; the rebuilt text passes
            // isInputCorrect, so this happens at most once per edit.
            s.replace(
                0,
                s.length,
                concatString(
                    getDigitArray(
                        s,
                        cardDateTotalDigits
                    ), cardDateDividerPosition, cardDateDivider
                )
            )
        }
    }

    /**
     * Function to clear all the card details if User change the credit card type after having pre entered new credit card info.
     */
    private fun clearCardDetails(){
        // The card type is left as it is, since the caller sets the new type right after this
        // clears the rest.
        binding.cardNumberET.setText("")
        binding.ExpirationDateET.setText("")
        binding.CVVET.setText("")
        binding.nameOnCardET.setText("")
    }


    /**
     * Function to validate the CVV number.
     *
     */
    private fun isCVVNumberValid():Boolean{
    // Only the length is checked: 3 or 4 characters are accepted for any card type.
    return !binding.CVVET.text.isNullOrEmpty() && (binding.CVVET.text.length==3||binding.CVVET.text.length==4)


    }
}
