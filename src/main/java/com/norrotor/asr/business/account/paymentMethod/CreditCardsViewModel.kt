/*
 * Builds the request objects for listing, adding, setting the default for and removing a member's
 * saved cards. Each request is turned into Gson JSON and signed with the session token from
 * UserInfoSingleTon by JwtToken, and is then handed with that token to OdxRepository, which
 * returns LiveData. currentOrderId carries state between calls: something outside this class sets
 * it, and getTransactionStatus sends it and then clears it. processCreditCards reformats cards for
 * display and stores them default-first in creditCard, and confirmDeletePaymentMethod ends in
 * removeCreditCard.
 */
package com.norrotor.asr.business.account.paymentMethod

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.customviews.DialogPositiveNegative
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class CreditCardsViewModel : BaseViewModel() {
    var _creditCard: MutableList<CreditCard>? = null
    /**
     * The setter ignores null, so assigning null keeps the previous list, and reads return the
     * backing field.
     */
    var creditCard: MutableList<CreditCard>?
    get() = _creditCard
    set(cCard: MutableList<CreditCard>?) {
        if (cCard != null) {
            _creditCard = cCard
        }
    }
    var currentOrderId:String? = null

    fun getCreditCards(forceRefresh: Boolean = false): MutableLiveData<CreditCardOutput> {
        val ccInput = CreditCardInput(
            Utility.createRandomString(),
            "",
            UserInfoSingleTon.info.profile.memberId.toString()
        )
        // The token is computed over the same JSON that Gson produces for ccInput, which is the
        // object then passed to the repository.
        val odxToken =
            JwtToken().getOdxToken(Gson().toJson(ccInput).toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8), UserInfoSingleTon.info.token)
         return OdxRepository.getMemberCreditCards(
            odxToken,
            ccInput
        )

    }

    fun getAddCreditCardUrl(addCreditCardUrlInput: AddCreditCardUrlInput): MutableLiveData<AddCreditCardUrlOutput> {
        val odxToken =
            JwtToken().getOdxToken(Gson().toJson(addCreditCardUrlInput).toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8),
                UserInfoSingleTon.info.token
            )
        return OdxRepository.getAddCreditCardUrl(
            odxToken,
            addCreditCardUrlInput
        )
    }

    /**
     * Builds a tokenization request for a card just added through the redirect flow. An empty
     * redirect URL sends an empty transaction id.
     */
    fun getTransactionStatus(redirectUrl: String): MutableLiveData<CreditCardOutput> {
        val addMemberCardInput = AddMemberCardInput()
        addMemberCardInput.messageId = Utility.createRandomString()
        addMemberCardInput.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        addMemberCardInput.process = "tokenization"
        if(redirectUrl.isEmpty()) {
            addMemberCardInput.transactionId = ""
        } else{
            addMemberCardInput.transactionId = getTransactionID(redirectUrl)
        }
        addMemberCardInput.payerEmail = UserInfoSingleTon.info.profile.email.toString()
        // Whatever order id was set before this call is sent as is, including null if it was never
        // set.
        addMemberCardInput.orderId = currentOrderId
        val odxToken =
            JwtToken().getOdxToken(Gson().toJson(addMemberCardInput).toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8),
                UserInfoSingleTon.info.token
            )
        val data = OdxRepository.addMemberCreditCard(
            odxToken,
            addMemberCardInput
        )
        // This is cleared only after the request has been started, so a second call made without
        // setting it again sends "".
        currentOrderId = ""
        return data
    }
    /**
     * Always sends isDefault = true for the chosen card. A null card leaves ccId null.
     */
    fun updateCreditCard(selectedCard: CreditCard?): MutableLiveData<CreditCardOutput> {
        val updateCreditCardInput = UpdateCreditCardInput()
        updateCreditCardInput.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        updateCreditCardInput.messageId = Utility.createRandomString()
        updateCreditCardInput.ccId = selectedCard?.ccID
        updateCreditCardInput.isDefault = true
        val odxToken =
            JwtToken().getOdxToken(Gson().toJson(updateCreditCardInput).toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8),
                UserInfoSingleTon.info.token
            )
        return OdxRepository.updateMemberCreditCard(odxToken, updateCreditCardInput)
    }
    fun removeCreditCard(selectedCard: CreditCard?): MutableLiveData<CreditCardOutput> {
        val removeCreditCardInput = RemoveCardInput()
        removeCreditCardInput.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        removeCreditCardInput.messageId = Utility.createRandomString()

        removeCreditCardInput.ccId = selectedCard?.ccID
        // Each removal gets a fresh id from the current time (see generateOrderId).
        removeCreditCardInput.orderId = generateOrderId()
        removeCreditCardInput.payerEmail = UserInfoSingleTon.info.profile.email.toString()
        // The card's opgToken goes out as payer_id.
        removeCreditCardInput.payerId = selectedCard?.opgToken
        removeCreditCardInput.transactionType = ""


        val odxToken =
            JwtToken().getOdxToken(Gson().toJson(removeCreditCardInput).toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8),
                UserInfoSingleTon.info.token
            )
        return OdxRepository.removeMemberCreditCard(odxToken, removeCreditCardInput)
    }


    /**
     * Produces "3" followed by the local time to the millisecond as 17 digits, so 18 characters in
     * all. Two calls in the same millisecond give the same id.
     */
    fun generateOrderId(): String {
        return "3" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"))
    }


    private fun getTransactionID(redirectUrl: String): String {
        // Returns the text after the first '=' and up to the next '&'. For example,
        // "x?tid=ABC&s=1" gives "ABC", and a URL with no '=' gives "".
        return redirectUrl.substringAfter('=', "").substringBefore('&')
    }

    /**
     * An empty list leaves creditCard unchanged. The cards passed in are changed in place, not
     * copied.
     */
    fun processCreditCards(creditCards: List<CreditCard>) {
        if (creditCards.isNotEmpty()) {
            creditCard = creditCards.sortedBy { !it.isDefault }.toMutableList()
            val creditCardList: MutableList<CreditCard> =
                mutableListOf()
            for (creditCard1 in creditCards) {
                // Display only the last four digits of the card number
                creditCard1.creditCardDisplayName = creditCard1.ccNumber.substring(
                    creditCard1.ccNumber.length - 4,
                    creditCard1.ccNumber.length
                )
                // Only expiry values that contain '-' are reformatted, and any parts after the
                // second are dropped. For example, "MM-YYYY" becomes "MM/YY", and "MM-YY" becomes
                // "MM/YY" unchanged apart from the slash.
                if (creditCard1.ccExpiryDate.split('-').size > 1) {
                    val month = creditCard1.ccExpiryDate.split('-')[0]
                    var year = creditCard1.ccExpiryDate.split('-')[1]
                    // Shorten a four-digit year to its last two digits
                    if(year.length > 3)
                    {
                        year = year.substring(year.length - 2)
                    }
                    creditCard1.ccExpiryDate = "$month/$year"
                }
                creditCardList.add(creditCard1)
            }
            // sortedBy on !isDefault puts false first, so default cards lead. The sort is stable,
            // so cards keep their relative order otherwise.
            creditCard = creditCardList.sortedBy { !it.isDefault }.toMutableList()
        }
    }

    /**
     * isDefault only picks the title and message text. Confirming calls removeCreditCard for the
     * card, and declining does nothing.
     */
    fun confirmDeletePaymentMethod(isDefault: Boolean, creditCard: CreditCard) {
        val title =
            if (isDefault)
                ASRApplication.applicationContext()
                    .getString(R.string.Modal_remove_default_payment_method_title)
            else
                ASRApplication.applicationContext()
                    .getString(R.string.Modal_remove_payment_method_title)

        val description =
            if (isDefault)
                ASRApplication.applicationContext()
                    .getString(R.string.Modal_remove_default_payment_method_description)
            else
                ASRApplication.applicationContext()
                    .getString(R.string.Modal_remove_payment_method_description)

        // The dialog is built from the application context, not from an activity.
        DialogPositiveNegative(ASRApplication.applicationContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButtonText(
                ASRApplication.applicationContext().getString(R.string.Modal_remove_default_payment_method_yes)
            )
            .setNegativeButtonText(ASRApplication.applicationContext().getString(R.string.Modal_remove_default_payment_method_no_thanks))
            .addPositiveCallback {
                removeCreditCard(creditCard)
            }
            .addNegativeCallback {
            }.show()
    }



}
