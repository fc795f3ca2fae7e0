/*
 * Drives a tier maintain/upgrade purchase: it loads saved cards, global settings and tier offers,
 * prepares them for display, then starts a payment and polls its status and receipt. Every network
 * call follows one pattern: build a request from the logged-in profile in UserInfoSingleTon,
 * serialize it with Gson, derive a header from that JSON and the session token via
 * JwtToken().getOdxToken, and return OdxRepository's LiveData. State links the steps:
 * processGlobalProperties supplies the card types that processCreditCards checks, and
 * processTierData stores the response whose programmeCode the purchase sends. creditCardList must
 * be assigned before the purchase or status calls, and currentOrderId before the status or receipt
 * calls.
 */
package com.norrotor.asr.business.account

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.buypoints.DownloadPdfResponse
import com.norrotor.asr.business.buypoints.PointPurchaseReceiptRequest
import com.norrotor.asr.business.buypoints.PurchasePointsRequest
import com.norrotor.asr.business.buypoints.PurchasePointsResponse
import com.norrotor.asr.business.buypoints.TransactionStatusRequest
import com.norrotor.asr.business.buypoints.TransactionStatusResponse
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class MaintainTierViewModel : BaseViewModel() {

    /**
     * Replaced by processTierData; until then the purchase request sends this default instance's
     * programmeCode.
     */
    private var maintainTierResponse = MaintainTierResponse()
    private val gson = Gson()
    /**
     * Must be assigned by the caller before getPurchasePointsPaymentUrl or getTransactionStatus,
     * which look up its default card; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var creditCardList:List<CreditCard>
    /**
     * Empty until processGlobalProperties finds a property; while empty, processCreditCards marks
     * every card disabled.
     */
    var lstSupportedCreditCards = ArrayList<CardSupported>()
    private lateinit var globalProperties: List<PropertyInfoResponse>
    var selectedTier: TierInfo = TierInfo()
    /**
     * getTransactionStatus and getPdfReceipt read this, so it must hold the current order id first
     * or they throw.
     */
    lateinit var currentOrderId: String
    /**
     * When true, purchase and status requests send an empty payer token and channel even if a
     * default card exists.
     */
    var otherPaymentOption: Boolean = false
    var likeToJoinMailTnC: Boolean = false

    fun getCreditCardList() :MutableLiveData<CreditCardOutput>{
        val messageId = Utility.createRandomString()
        val ccId = ""
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()
        val req = CreditCardInput(messageId, ccId, memberId);
        val jsonString = gson.toJson(req)
        // Encoding to UTF-8 and decoding again yields the same text; the header is computed over
        // this JSON, so the request must not change after this point.
        val body = jsonString.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)

        val header = JwtToken().getOdxToken(body, UserInfoSingleTon.info.token)
        return OdxRepository.getCreditCards(header, req)
    }

    fun getPdfReceipt(): MutableLiveData<DownloadPdfResponse> {

        val profile = UserInfoSingleTon.info.profile

        // Purchaser and receiver are both the logged-in member; points, bonus and amount come from
        // selectedTier.
        val request = PointPurchaseReceiptRequest().apply {
            orderId = currentOrderId
            purchaserName = profile.firstName + " " + profile.lastName
            purchaserEmail = profile.email.toString()
            receiverName = profile.firstName + " " + profile.lastName
            receiverEmail = profile.email.toString()
            purchasedPoints = selectedTier.pointsToPurchase.toString()
            bonusPoints = selectedTier.bonus.toString()
            amount = selectedTier.amount.toString()
            memberId = UserInfoSingleTon.info.profile.memberId.toString()
            messageId = Utility.createRandomString()
        }

        val jsonString = gson.toJson(request)
        val body = jsonString.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)

        val header = JwtToken().getOdxToken(body, UserInfoSingleTon.info.token)
        return OdxRepository.downloadReceiptPdf(header, request)
    }


    fun getGlobalPropertyConfigurations(): MutableLiveData<List<PropertyInfoResponse>> {
        val messageId = Utility.createRandomString()
        val memberId = UserInfoSingleTon.info.profile.memberId.toString()
        // Only the "global" configuration is requested; processGlobalProperties reads its card
        // list.
        val propertiesCode = listOf("global")
        val language = Utility.userPreferenceLanguage
        val req = PropertyInfoInput(messageId, memberId, propertiesCode, language)
        val jsonString = gson.toJson(req)
        val body = jsonString.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)

        val header = JwtToken().getOdxToken(body, UserInfoSingleTon.info.token)
        return OdxRepository.getGlobalPropertyConfigurations(header, req)
    }

    /**
     * The input is copied into a new list; only the first entry's supported cards are used, and an
     * empty input leaves lstSupportedCreditCards as it was.
     */
    fun processGlobalProperties(propertyListMain: List<PropertyInfoResponse>) {

        val globalPropertyList = ArrayList<PropertyInfoResponse>()

        for (property in propertyListMain) {
            globalPropertyList.add(property)
        }

        globalProperties = globalPropertyList

        if (globalProperties.isNotEmpty()) {
            lstSupportedCreditCards = globalProperties[0].propertyDetails.cardSupported
        }
    }


    /**
     * Mutates the card objects themselves (display name, expiry, enabled, default) and returns
     * them reordered; empty input returns an empty list. Sorting by a Boolean puts false first, so
     * the default card ends up last.
     */
    fun processCreditCards(lstCreditCards: List<CreditCard>): List<CreditCard> {
        var processedList: List<CreditCard> = ArrayList()
        if (lstCreditCards.isNotEmpty()) {
            processedList = lstCreditCards.sortedBy { it.isDefault }
            for (ccard: CreditCard in processedList) {
                //Set credit card value
                val last4Digits =
                    ccard.ccNumber.substring((ccard.ccNumber.length) - 4, ccard.ccNumber.length)
                ccard.creditCardDisplayName = last4Digits
                // Splits on runs of non-digits, e.g. "07/2027" gives ["07","2027"]; the four-digit
                // year is cut to "27", giving "07/27". Without a separator there is one part and
                // the value is left unchanged.
                val expriyDate = ccard.ccExpiryDate.split(Regex("[^0-9]+"))
                if (expriyDate.size > 1) {
                    val ccDisplayMonth = expriyDate[0]
                    var ccDisplayYear = expriyDate[1]
                    val len = ccDisplayYear.length
                    if (len > 3)
                        ccDisplayYear = ccDisplayYear.substring(len - 2)
                    ccard.ccExpiryDate = "$ccDisplayMonth/$ccDisplayYear"
                }

                // Case-insensitive match on card type; a supported entry with a null type never
                // matches.
                val supportedCreditCard =
                    lstSupportedCreditCards.firstOrNull { it.cardType?.lowercase() == ccard.ccType.lowercase() }
                ccard.enabled = supportedCreditCard != null
                if (!ccard.enabled)
                    ccard.isDefault = false
            }
            // Sorted again because disabled cards have just lost their default flag.
            processedList = processedList.sortedBy { it.isDefault }
        }
        return processedList
    }

    fun getMaintainTierUpdradeInfo(): MutableLiveData<MaintainTierResponse> {
        val request: MaintainTierRequest = MaintainTierRequest().apply {
            // The preferred currency and the session token go into the signed body.
            currency = Utility.getUserCurrencyForBuyVoucherModule()
            messageId = Utility.createRandomString()
            memberId = UserInfoSingleTon.info.profile.memberId.toString()
            token = UserInfoSingleTon.info.token
        }
        val gson = Gson()
        val jsonString = gson.toJson(request)
        val body = jsonString.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
        val header = JwtToken().getOdxToken(body, UserInfoSingleTon.info.token)
        return OdxRepository.getTierUpgrade(header, request)
    }


    private fun formatPrice(amount: Double): String {
        // No fraction digits, so the value is rounded, e.g. 12345.6 gives "12,346"; grouping
        // follows the default locale.
        val decimalFormat = DecimalFormat("#,###,###")
        return decimalFormat.format(amount)
    }

    fun getPurchasePointsPaymentUrl(): MutableLiveData<PurchasePointsResponse> {
        val profile = UserInfoSingleTon.info.profile
        var selectedCard:CreditCard? = null
        // The first default card decides payer token and channel; with none, both are sent empty.
        selectedCard = creditCardList.firstOrNull { it.isDefault }

        val request = PurchasePointsRequest().apply {
            purchaserEmail = profile.email.toString()
            receiverEmail = ""
            amount = selectedTier.amount
            purchaseType = "tier"
            programmeCode = maintainTierResponse.programmeCode
            // A fresh timestamp id is assigned here and then copied into orderId, so both carry
            // the same value.
            currentOrderId = generateOrderId()
            orderId = currentOrderId
            payerId =
                if (otherPaymentOption || selectedCard == null) "" else selectedCard.opgToken ?: ""
            paymentChannel =
                if (otherPaymentOption || selectedCard == null) "" else selectedCard.ccType
                    ?: ""
            receiverFirstName = ""
            receiverLastName = ""
            message = ""
            purchaserAlternativeEmail = ""
            memberId = profile.memberId.toString()
            token = UserInfoSingleTon.info.token
            language = Utility.userPreferenceLanguage
            messageId = Utility.createRandomString()
        }

        val jsonString = gson.toJson(request)
        val body = jsonString.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)

        val header = JwtToken().getOdxToken(body, UserInfoSingleTon.info.token)

        return OdxRepository.getPurchasePointsPaymentUrl(header, request)
    }

    private fun generateOrderId(): String {
        // Produces 17 digits from local time down to milliseconds; two calls in the same
        // millisecond yield the same id.
        return "" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"))
    }

    fun getTransactionStatus(redirectUrl: String?): MutableLiveData<TransactionStatusResponse> {
        val req = TransactionStatusRequest()
        req.messageId = Utility.createRandomString()
        var selectedCard:CreditCard? = null
        // Uses the same default-card and otherPaymentOption rule as the purchase so the channel
        // matches.
        selectedCard = creditCardList.firstOrNull { it.isDefault }

        req.apply {
            process = "payment"
            paymentChannel =
                if (otherPaymentOption || selectedCard == null) "" else selectedCard.ccType ?: ""
            transactionId =
                if (redirectUrl.isNullOrEmpty()) "" else getTransactionIdFromUrl(redirectUrl)
            orderId = currentOrderId
            memberId = UserInfoSingleTon.info.profile.memberId.toString()
            transactionType = "purchasepoints"
        }
        val jsonString = gson.toJson(req)
        val body = jsonString.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
        val header = JwtToken().getOdxToken(body, UserInfoSingleTon.info.token)
        return OdxRepository.getTransactionStatus(header, req)
    }

    private fun getTransactionIdFromUrl(redirectUrl: String): String {
        // Takes the text between the first '=' and the next '&', e.g. "a?id=123&b=2" gives "123";
        // with no '=' the result is empty.
        return redirectUrl.substringAfter('=', "").substringBefore('&')
    }




    /**
     * Fills the display fields of every tier in place, then keeps the response for later purchase
     * requests.
     */
    fun processTierData(
        tierData: MaintainTierResponse,
        context: Activity
    ): MaintainTierResponse {

        for (item: TierInfo in tierData.tierInfo) {


            // Groups thousands with two decimals, left-justified to width 10, then trimmed, e.g.
            // 1234.5 gives "1,234.50" in an English locale.
            val formattedDefaultCurrencyAmt = String.format(
                "%,-10.2f",
                item.amountPrefCurrency
            ).trim()

            // amount
            val formattedDefaultAmt = formatPrice(item.amount)
            item.amount = item.amount
            item.displayPointstoPurchase = formatPrice(item.pointsToPurchase)

            // Type "Upgrade" selects the upgrade title; any other type gets the current-tier
            // title, both filled with the capitalized tier code.
            item.displayTitle =  if (item.type == "Upgrade") String.format(context.resources.getString(R.string.Maintain_Upgrade_Tier_List_item_title),
                    upperCaseFirstCharacter(item.tierCode)
                ) else String.format(context.resources.getString(R.string.Maintain_Upgrade_Tier_List_item_Current_tier_title),
                    upperCaseFirstCharacter(item.tierCode)
                )


            item.displayAmount = "${Utility.getUserCurrencyForBuyVoucherModule()} $formattedDefaultCurrencyAmt"
            item.displayDefaultCurrencyAmount = "$formattedDefaultAmt"

            item.displayPoints = String.format(context.getString(R.string.Maintain_Upgrade_Tier_List_item_points), item.displayPointstoPurchase)

            // preffered currency amount display option

            item.isPreferredCurrencyVisible = Utility.getUserCurrencyForBuyVoucherModule() != ""
            // Shows at most the first three benefits, fewer if the list is shorter.
            item.displayBenefits = item.tierBenefit.take(3)
        }

        // Stored so getPurchasePointsPaymentUrl can send its programmeCode.
        maintainTierResponse = tierData
        return maintainTierResponse
    }

    /**
     * Capitalizes only the first character, e.g. "gold" gives "Gold"; an empty string throws on
     * value[0].
     */
    private fun upperCaseFirstCharacter(value: String): String {
        return value[0].toString().uppercase() + value.substring(1, value.length)
    }

}
