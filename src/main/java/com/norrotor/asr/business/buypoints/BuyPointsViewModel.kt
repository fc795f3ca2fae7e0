/*
 * Holds the state of one points-purchase flow (chosen package, purchaser and gift-recipient
 * details, saved and supported cards, current order id) and sends the flow's network requests.
 * Each request method fills a request object with the member id from UserInfoSingleTon and usually
 * a random messageId, serializes it with Gson, derives a token from that JSON and the user's token
 * through JwtToken, and hands both to OdxRepository, returning its LiveData. creditCardList must
 * be assigned before any method that reads it, and getPurchasePointsPaymentUrl must run before
 * getTransactionStatus or getPdfReceipt because it creates currentOrderId. processGlobalProperties
 * supplies lstSupportedCreditCards, which processCreditCards uses to enable cards and the payment
 * methods use for the payment channel.
 */
package com.norrotor.asr.business.buypoints

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class BuyPointsViewModel : BaseViewModel() {

    /**
     * Read for programmeCode and paymentChannels; while null, programmeCode is sent as "" and no
     * card filtering by payment channel happens.
     */
    var getPointPurchaseResponse: GetPointPurchaseResponse? = null
    /**
     * While null, isFormValid returns false, the payment amount falls back to 0.0 and the receipt
     * points and amount fields to "".
     */
    var selectedPoints: PointsDetail? = null
    var isGiftToSomeone: Boolean = false
    /**
     * When true, payment uses the selected supported card's type with an empty payerId instead of
     * the default saved card's token and type.
     */
    var otherPaymentOption: Boolean = false
    var sendReceiptToAnotherMail: Boolean = false
    var readAndAgreeTnC: Boolean = false
    var likeToJoinMailTnC: Boolean = false
    /**
     * Sent with the points lookup and the payment request; when empty, payment-channel card
     * filtering and automatic saved-card selection are both skipped.
     */
    var purchaseCode: String = ""

    //gift to someone data
    var receiptMailId: String = ""
    /**
     * The payment request always carries these recipient names, while the receipt and validation
     * use them only when isGiftToSomeone is true.
     */
    var recipientFirstname: String = ""
    var recipientLaststname: String = ""
    var personalisedMessage: String = ""
    var recipientEmail: String = ""

    /**
     * Must be assigned before any method that reads it, or Kotlin throws
     * UninitializedPropertyAccessException; the card with isDefault set is the one charged.
     */
    lateinit var creditCardList: List<CreditCard>
    /**
     * Set only by getPurchasePointsPaymentUrl, so getTransactionStatus and getPdfReceipt throw if
     * called before it.
     */
    lateinit var currentOrderId: String

    private var globalProperties: List<PropertyInfoResponse>? = null
    /**
     * Card types the property accepts; isSelectedCard marks the choice used when
     * otherPaymentOption is true.
     */
    var lstSupportedCreditCards: ArrayList<CardSupported> = arrayListOf()

    var loginType: Configurations.LoginType = Configurations.LoginType.RegisteredUser

    //Purchaser details
    var memberEmail: String = ""
    var firstname: String = ""
    var lastname: String = ""
    var countryCode: String = ""
    var contactNumber: String = ""

    private val gson = Gson()
    /**
     * memberId and messageId are set on the request before serialization so that the signed JSON
     * and the object sent to the repository carry the same fields.
     */
    fun getPurchasePoints(): MutableLiveData<GetPointPurchaseResponse>? {

        val memberId = UserInfoSingleTon.info.profile.memberId.toString()
        val lang = Utility.getUserPreferenceLanguage()
        val currency = Utility.getUserPreferenceCurrency()
        val code = purchaseCode
        val getpointsPurchase = GetPointPurchaseRequest(currency, lang, code)
        getpointsPurchase.memberId = memberId
        getpointsPurchase.messageId = Utility.createRandomString()
        // Convert the object to a JSON string
        val jsonString: String = gson.toJson(getpointsPurchase)
        // Re-encode the JSON as UTF-8 before signing it
        val jsonBytes = jsonString.toByteArray(Charsets.UTF_8)
        val utf8Json = String(jsonBytes, Charsets.UTF_8)

        // The token is computed from this exact JSON, so every request field has to be set before
        // the toJson call.
        val token =
            JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.info.token)
        return OdxRepository.getPointsPurchase(token, getpointsPurchase)
    }


    fun getCreditCardList(): MutableLiveData<CreditCardOutput> {
        val randomString = Utility.createRandomString()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()
        val request = CreditCardInput(randomString, "", memberId)
        // Convert the object to a JSON string
        val jsonString: String = gson.toJson(request)
        // Re-encode the JSON as UTF-8 before signing it
        val jsonBytes = jsonString.toByteArray(Charsets.UTF_8)
        val utf8Json = String(jsonBytes, Charsets.UTF_8)
        val token =
            JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.info.token)
        return OdxRepository.getCreditCards(token, request)
    }

    fun getGlobalPropertyConfigurations(): MutableLiveData<List<PropertyInfoResponse>> {
        val randomString = Utility.createRandomString()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()
        // Only the "global" key is requested, which is why processGlobalProperties takes supported
        // cards from the first entry of the result.
        val lstPropertyKeys = listOf("global")
        val lang = Utility.getUserPreferenceLanguage()
        val request = PropertyInfoInput(randomString, memberId, lstPropertyKeys, lang)
        // Convert the object to a JSON string
        val jsonString: String = gson.toJson(request)
        // Re-encode the JSON as UTF-8 before signing it
        val jsonBytes = jsonString.toByteArray(Charsets.UTF_8)
        val utf8Json = String(jsonBytes, Charsets.UTF_8)
        val token =
            JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.info.token)
        return OdxRepository.getGlobalPropertyConfigurations(token, request)
    }


    fun getPurchasePointsPaymentUrl(): MutableLiveData<PurchasePointsResponse> {
        val request = PurchasePointsRequest()

        // The first card flagged as default; when none is flagged, payerId and paymentChannel fall
        // back to "".
        val purchasedCC: CreditCard? = creditCardList.firstOrNull { it.isDefault }

        val otherCC: CardSupported? = lstSupportedCreditCards.firstOrNull { it.isSelectedCard }

        request.purchaserEmail = memberEmail
        request.receiverEmail = if (isGiftToSomeone) recipientEmail else memberEmail
        // A non-numeric or missing localAmount becomes 0.0; "49.90" becomes 49.9.
        request.amount = selectedPoints?.localAmount?.toDoubleOrNull() ?: 0.0
        request.purchaseType = "points"
        request.programmeCode = getPointPurchaseResponse?.programmeCode ?: ""
        // Each call creates a new order id and overwrites the previous one, so the later status
        // and receipt requests refer to the latest attempt.
        currentOrderId = generateOrderId()
        request.orderId = currentOrderId
        // With otherPaymentOption false and a default card whose opgToken is "t", payerId is "t";
        // with it true, payerId is "".
        request.payerId = if (otherPaymentOption) "" else purchasedCC?.opgToken ?: ""
        request.paymentChannel =
            if (otherPaymentOption) otherCC?.cardType ?: "" else purchasedCC?.ccType ?: ""

        request.receiverFirstName = recipientFirstname
        request.receiverLastName = recipientLaststname
        request.message = personalisedMessage
        // The alternative email is sent whether or not sendReceiptToAnotherMail is set.
        request.purchaserAlternativeEmail = receiptMailId

        request.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        request.language = Utility.getUserPreferenceLanguage()
        request.messageId = Utility.createRandomString()
        request.purchaseCode = purchaseCode

        // Convert the object to a JSON string
        val jsonString: String = gson.toJson(request)
        // Re-encode the JSON as UTF-8 before signing it
        val jsonBytes = jsonString.toByteArray(Charsets.UTF_8)
        val utf8Json = String(jsonBytes, Charsets.UTF_8)
        val token =
            JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.info.token)
        return OdxRepository.getPurchasePointsPaymentUrl(token, request)
    }

    fun getTransactionStatus(redirectUrl: String?): MutableLiveData<TransactionStatusResponse> {
        val request = TransactionStatusRequest()
        request.messageId = Utility.createRandomString()

        val purchasedCC: CreditCard? = creditCardList.firstOrNull { it.isDefault }

        val otherCC: CardSupported? = lstSupportedCreditCards.firstOrNull { it.isSelectedCard }


        request.process = "payment"
        request.paymentChannel =
            if (otherPaymentOption) otherCC?.cardType ?: "" else purchasedCC?.ccType ?: ""
        // A null or empty redirect URL leaves the transaction id empty; otherwise the id is cut
        // out of the URL's query.
        request.transactionId =
            if (!redirectUrl.isNullOrEmpty()) getTransactionIdFromUrl(redirectUrl) else ""
        request.orderId = currentOrderId
        request.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        request.transactionType = "purchasepoints"

        // Convert the object to a JSON string
        val jsonString: String = gson.toJson(request)
        // Re-encode the JSON as UTF-8 before signing it
        val jsonBytes = jsonString.toByteArray(Charsets.UTF_8)
        val utf8Json = String(jsonBytes, Charsets.UTF_8)
        val token =
            JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.info.token)
        return OdxRepository.getTransactionStatus(token, request)
    }

    fun getPdfReceipt(): MutableLiveData<DownloadPdfResponse> {
        val request = PointPurchaseReceiptRequest()

        request.orderId = currentOrderId
        request.purchaserName = "$firstname $lastname"
        // The receipt goes to the alternative address only when sendReceiptToAnotherMail is set,
        // unlike the payment request, which always sends it.
        request.purchaserEmail = if (sendReceiptToAnotherMail) receiptMailId else memberEmail

        // Without a gift the receiver is the purchaser, reusing the name just built.
        request.receiverName =
            if (isGiftToSomeone) "$recipientFirstname $recipientLaststname" else request.purchaserName
        request.receiverEmail = if (isGiftToSomeone) recipientEmail else memberEmail

        request.purchasedPoints = selectedPoints?.points ?: ""
        request.bonusPoints = selectedPoints?.bonus ?: ""
        request.amount = selectedPoints?.localAmount ?: ""
        request.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        request.messageId = Utility.createRandomString()

        // Convert the object to a JSON string
        val jsonString: String = gson.toJson(request)
        // Re-encode the JSON as UTF-8 before signing it
        val jsonBytes = jsonString.toByteArray(Charsets.UTF_8)
        val utf8Json = String(jsonBytes, Charsets.UTF_8)

        val token =
            JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.info.token)
        return OdxRepository.downloadReceiptPdf(token, request)

    }

    private fun getTransactionIdFromUrl(redirectUrl: String): String {
        // Takes the text after the first '=' up to the next '&', whatever the parameter name:
        // "return?id=ABC&s=1" gives "ABC" and a URL with no '=' gives "".
        return redirectUrl.substringAfter("=", "").substringBefore("&")
    }

    private fun generateOrderId(): String {
        // Seventeen digits of local time down to milliseconds on a 24-hour clock; two calls within
        // the same millisecond yield the same id.
        return "" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS",))
    }

    fun fullName(): String {
        // Joins with one space, so an empty first or last name leaves a leading or trailing space.
        return String.format("$firstname $lastname")
    }

    fun recipientFullName(): String {
        return String.format("$recipientFirstname $recipientLaststname")
    }

    /**
     * "%,-10.0f" adds grouping separators of the default locale, rounds to whole numbers and pads
     * to width 10, and trim removes the padding: "12500" with "%s pts" gives "12,500 pts".
     * Non-numeric input is returned unchanged.
     */
    fun displayPointsWithPts(points: String, pointsTxt: String): String {
        try {
            if (points.isEmpty()) return ""
            return String.format(
                pointsTxt,
                String.format("%,-10.0f", points.toDouble()).trim()
            )
        } catch (ignored: Exception) {
            return points
        }
    }

    fun displayBonusPoints(points: String, bonusPoints: String, pointsTxt: String): String {
        try {
            // pointsTxt takes two arguments, points then bonus. An empty or zero bonus gives "",
            // and a bonus such as "1.5" fails toInt and is returned raw by the catch.
            return if (bonusPoints.isEmpty() || (bonusPoints.toInt() == 0)) "" else String.format(
                pointsTxt,
                String.format("%,-10.0f", points.toDouble()).trim(),
                String.format("%,-10.0f", bonusPoints.toDouble()).trim()
            )
        } catch (ignored: Exception) {
            return bonusPoints
        }
    }

    fun displayAmountWithCurrency(amount: String): String {
        var amountWithCurrency = ""
        try {
            if (amount.isEmpty()) return ""
            // The currency is prefixed with no space and two decimals are kept: "1234.5" becomes
            // the currency followed by "1,234.50"; unparsable input yields "".
            amountWithCurrency = Utility.getUserPreferenceCurrency() + String.format(
                "%,-10.2f",
                amount.toDouble()
            ).trim()
        } catch (ignored: Exception) {
            // Ignore exception
        }
        return amountWithCurrency
    }

    fun displayAmountWithLocalCurrency(amount: String): String {
        var amountWithCurrency = ""
        try {
            if (amount.isEmpty()) return ""
            // Same formatting as displayAmountWithCurrency without the currency prefix.
            amountWithCurrency =
               "" + String.format("%,-10.2f", amount.toDouble()).trim()
        } catch (ignored: Exception) {
            // Ignore exception
        }
        return amountWithCurrency
    }

    fun isFormValid(): Boolean {
        return selectedPoints != null && isUserDetailsValid()
    }

    fun getBuyPointTAndC(): String {
        // Built from the live domain plus the user's language as a path segment.
        return "${AsrConfigurationUrls.getBaseLiveDomain()}/${Utility.getUserPreferenceLanguage()}" + ""
    }

    fun processCreditCards(lstCreditCards: List<CreditCard>): List<CreditCard> {
        // An empty input returns an empty list. The cards in the copy are the same objects the
        // loop changes, so its edits show up in the result.
        var sortedCreditCards: List<CreditCard> = ArrayList()
        if (lstCreditCards.isNotEmpty()) {
            sortedCreditCards = lstCreditCards.toList().sortedBy { y -> y.isDefault }.toList()
            for (cc in lstCreditCards) {
                // Show only the last four digits of the card number
                cc.creditCardDisplayName =
                    cc.ccNumber.substring(cc.ccNumber.length - 4)

                // "MM-YYYY" becomes "MM/YY": a year of four or more characters keeps only its last
                // two, shorter parts are kept as they are, and text without '-' is left unchanged.
                val expiryArr = cc.ccExpiryDate.split("-")
                if (expiryArr.count() > 1) {
                    val expiryMonth = expiryArr[0]
                    var expiryYear = expiryArr[1]
                    if (expiryYear.length > 3) {
                        expiryYear = expiryYear.substring(expiryYear.length - 2)
                    }

                    cc.ccExpiryDate = "$expiryMonth/$expiryYear"
                }
                val searchedItem = lstSupportedCreditCards.firstOrNull {
                    // The type match ignores case. When lstSupportedCreditCards is still empty,
                    // every card is disabled.
                    it.cardType?.lowercase().equals(cc.ccType.lowercase())
                }
                cc.enabled = searchedItem != null
                if (!cc.enabled) {
                    // A disabled card loses its default flag so the payment methods never charge
                    // it.
                    cc.isDefault = false
                }
            }
        }
        // Sorting again after the loop accounts for default flags it cleared; false sorts before
        // true, so default cards end up last, with original order kept among equals.
        return sortedCreditCards.sortedBy { y -> y.isDefault }
    }


    /**
     * The input is copied into a new list. An empty input leaves the previous supported cards in
     * place.
     */
    fun processGlobalProperties(propertyListMain: List<PropertyInfoResponse>) {
        val propertyList = ArrayList<PropertyInfoResponse>()
        for (item in propertyListMain.iterator()){
            propertyList.add(item)
        }
        // Keep a copy of the global properties
        globalProperties = propertyList

        if(propertyList.isNotEmpty()) {
            // Populate the supported payment cards from the first property
            lstSupportedCreditCards = propertyList[0].propertyDetails.cardSupported
        }
    }

    private fun isUserDetailsValid(): Boolean {
        // Whitespace-only values count as empty. The alternative receipt address is required only
        // when sendReceiptToAnotherMail is set.
        var isValid: Boolean = firstname.trim().isNotEmpty()
                && lastname.trim().isNotEmpty()
                && memberEmail.trim().isNotEmpty()
                && !(sendReceiptToAnotherMail && receiptMailId.trim().isEmpty())

        if (isValid && isGiftToSomeone) {
            // A gift also needs all three recipient fields plus a non-blank personalised message.
            isValid = !(recipientFirstname.trim().isEmpty()
                    || recipientLaststname.trim().isEmpty()
                    || recipientEmail.trim().isEmpty()
                    || personalisedMessage.trim().isEmpty())

        }
        return isValid
    }

    fun getConfirmationEmailId(emailSent: String): String {
        // Appends the address the receipt goes to after the given label, separated by one space.
        return "$emailSent ${if (sendReceiptToAnotherMail) receiptMailId else memberEmail}"
    }

    // Update member API
    fun updateProfile(memberData: AccountDetailsInput): MutableLiveData<NetworkResult<JsonObject>> {
        // This local Gson shadows the field but serializes the same way.
        val gson = Gson()
        // Convert the object to a JSON string
        val jsonString: String = gson.toJson(memberData)
        // Re-encode the JSON as UTF-8 before signing it
        val jsonBytes = jsonString.toByteArray(Charsets.UTF_8)
        val utf8Json = String(jsonBytes, Charsets.UTF_8)
        val token =
            JwtToken().getOdxToken(utf8Json, UserInfoSingleTon.info.token)
        return OdxRepository.updateProfile(token, memberData)
    }

    // Keep only the saved and supported cards that match the purchase code's payment channels
    fun processCardTypesAccordingToCCBinPromo() {
        // Returns early when there is no purchase code or no payment channel with a card type,
        // leaving both card lists untouched.
        val lstPaymentChannels = processCardListForCCbinPromoAndVoucher() ?: return
        if (lstPaymentChannels.any { x -> x.cardType.isNotEmpty() }) {
            // Saved cards survive only if their ccType equals some channel's cardTypeName after
            // removing spaces and ignoring case, so "Visa Card" matches "VISACARD".
            creditCardList = creditCardList.filter { x ->
                lstPaymentChannels.any { y ->
                    x.ccType.replace(" ", "")
                        .equals(y.cardTypeName.replace(" ", ""), ignoreCase = true)
                }
            }
        }
        if (lstPaymentChannels.any { x -> x.cardType.isNotEmpty() }) {
            // Applies the same space- and case-insensitive match to the supported card types, and
            // wraps the result in an ArrayList because the field requires that type.
            lstSupportedCreditCards = ArrayList(lstSupportedCreditCards.filter { y ->
                lstPaymentChannels.any { x ->
                    y.cardType?.replace(
                        " ",
                        ""
                    ).equals(x.cardTypeName.replace(" ", ""), ignoreCase = true)
                }
            })
        }
    }

    fun processCardListForCCbinPromoAndVoucher(): List<SupportedCards>? {
        var lstPaymentChannels: List<SupportedCards>? = null
        // Channels with an empty cardType are dropped, so the result is null without a purchase
        // code or channels, and can be an empty list when every channel lacks a card type.
        if (purchaseCode.isNotEmpty() == true) {
            if (getPointPurchaseResponse?.paymentChannels != null
                && getPointPurchaseResponse?.paymentChannels?.size!! > 0
            ) {
                lstPaymentChannels = getPointPurchaseResponse?.paymentChannels?.filter {
                    it.cardType.isNotEmpty()
                }?.toList()
            }

        }
        return lstPaymentChannels
    }

    // Select the first saved card when none is set as default
    fun setSavedCardSelection() {
        // Does nothing without a purchase code or with an empty card list; otherwise, if no card
        // is default, the first one becomes the card charged.
        if (purchaseCode.isNotEmpty() == true && creditCardList.isNotEmpty() == true) {
            val shouldSelectACard = !creditCardList.any { it.isDefault }
            if (shouldSelectACard) {
                creditCardList[0].isDefault = true
            }
        }
    }
}
