/*
 * Backs a voucher purchase summary screen. Each network call serializes a request with Gson and
 * derives an ODX token from that JSON plus the session token, then hands both to OdxRepository,
 * which returns LiveData. Cart vouchers are read from and written to the Room database. The saved
 * card list, the supported card types and the order id are held in fields, so calls must come in
 * order: generateOrderId before getTransactionStatus, initializeVoucherPurchaseObject before
 * getPdfReceipt, and creditCardList assigned before any card filtering or selection.
 */
package com.norrotor.asr.business.buyVoucher.vouchersummary

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.buyVoucher.BVDownloadReceiptRequest
import com.norrotor.asr.business.buyVoucher.BuyVoucherPurchaseRequest
import com.norrotor.asr.business.buyVoucher.PurchaseVoucher
import com.norrotor.asr.business.buyVoucher.SearchVoucherInput
import com.norrotor.asr.business.buyVoucher.SearchVoucherResponse
import com.norrotor.asr.business.buyVoucher.Voucher
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.buypoints.DownloadPdfResponse
import com.norrotor.asr.business.buypoints.PurchasePointsResponse
import com.norrotor.asr.business.buypoints.SupportedCards
import com.norrotor.asr.business.buypoints.TransactionStatusRequest
import com.norrotor.asr.business.buypoints.TransactionStatusResponse
import com.norrotor.asr.business.dashboard.DashBoardResultSingleton
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.MyResult
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import com.norrotor.asr.services.odx.OdxRepository
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BuyVoucherSummaryViewModel : BaseViewModel() {
    /**
     * Set by generateOrderId; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentOrderId: String
    private val gson: Gson = Gson()
    private lateinit var globalProperties: List<PropertyInfoResponse>
    private lateinit var buyVoucherPurchaseRequest: BuyVoucherPurchaseRequest
    /**
     * Assigned by callers; getTransactionStatus, processCardTypesAccordingToCCBinPromo and
     * setSavedCardSelection all read it, so it must be set first.
     */
    lateinit var creditCardList: List<CreditCard>
    /**
     * Card types the property accepts, filled by processGlobalProperties and possibly narrowed by
     * the promo filter; processCreditCards enables a saved card only if its type appears here.
     */
    var lstSupportedCreditCards = ArrayList<CardSupported>()
    /**
     * When true, getTransactionStatus takes the payment channel from the selected supported card
     * instead of the default saved card.
     */
    var otherPaymentOption = false
    var showPreferredCurrency = false
    var listOfVouchers: ArrayList<PurchaseVoucher>

    init {
        // Needs the dashboard singleton to hold at least one preference, since index 0 is read
        // directly.
        showPreferredCurrency =
            DashBoardResultSingleton.getInstance().result.memberDashboard.preference[0].currency.uppercase(
                Locale.ROOT) == ""
        listOfVouchers = arrayListOf()
    }

    fun getBuyVoucherPurchasePaymentUrl(
        buyVoucherPurchaseRequest: BuyVoucherPurchaseRequest,
    ): MutableLiveData<MyResult<PurchasePointsResponse>> {
        // The token is computed from the exact JSON text, and the same request object goes to the
        // repository.
        val requestBody: String = gson.toJson(buyVoucherPurchaseRequest)
        val utf8Body = String(requestBody.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(utf8Body, UserInfoSingleTon.info.token)
        return OdxRepository.getBuyVoucherPaymentUrl(odxToken, buyVoucherPurchaseRequest)
    }

    fun getCreditCardList(): MutableLiveData<CreditCardOutput> {
        val messageId: String = Utility.createRandomString()
        val memberId: String = UserInfoSingleTon.info.profile.memberId.toString()
        val creditCardInput = CreditCardInput(messageId = messageId, ccId = "", memberId = memberId)
        val requestBody: String = gson.toJson(creditCardInput)
        val utf8Body = String(requestBody.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(utf8Body, UserInfoSingleTon.info.token)
        return OdxRepository.getCreditCards(odxToken, creditCardInput)
    }

    fun getGlobalPropertyConfigurations(): MutableLiveData<List<PropertyInfoResponse>> {
        val messageId: String = Utility.createRandomString()
        val memberId: String = UserInfoSingleTon.info.profile.memberId.toString()
        // Only the "global" property configuration is requested; processGlobalProperties reads its
        // card support list.
        val propertyCodes = listOf("global")
        val language: String = Utility.getUserPreferenceLanguage()
        val propertyInfoInput = PropertyInfoInput(messageId, memberId, propertyCode = propertyCodes, language = language)
        val requestBody: String = gson.toJson(propertyInfoInput)
        val utf8Body = String(requestBody.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(utf8Body, UserInfoSingleTon.info.token)
        return OdxRepository.getGlobalPropertyConfigurations(odxToken, propertyInfoInput)
    }

    fun processCreditCards(lstCreditCards: List<CreditCard>): List<CreditCard> {
        var returnList: List<CreditCard> = arrayListOf()
        if (lstCreditCards.isNotEmpty()) {
            // The copy holds the same card objects, so the changes made in the loop below show up
            // in the returned list.
            returnList = lstCreditCards.toList().sortedBy { it.isDefault }.toList()
            for (cc in lstCreditCards) {
                // Keeps the last four characters, so "4111111111111111" becomes "1111"; a number
                // shorter than four characters makes substring throw.
                cc.creditCardDisplayName = cc.ccNumber.substring(cc.ccNumber.length - 4)
                // Splits on any run of non-digits, so "12/2025" gives ["12", "2025"], the year is
                // cut to "25" and the result is "12/25". "0325" has no separator, so it stays
                // unchanged.
                val expiryParts = cc.ccExpiryDate.split(Regex("[^0-9]+"))
                if (expiryParts.size > 1) {
                    val month = expiryParts[0]
                    var year = expiryParts[1]
                    year = if (year.length > 3) year.substring(year.length - 2) else year
                    cc.ccExpiryDate = "$month/$year"
                }
                // Matches the card type without regard to case; when the supported list is empty,
                // every card ends up disabled.
                cc.enabled = lstSupportedCreditCards.find { elm: CardSupported ->
                    elm.cardType?.lowercase(Locale.ROOT) == cc.ccType.lowercase(Locale.ROOT)
                } != null
                // A disabled card cannot stay the default, which is why the list is sorted again
                // after the loop.
                if (!cc.enabled) {
                    cc.isDefault = false
                }
            }
        }
        // Sorting by a Boolean puts false before true, so default cards end up last; empty input
        // returns an empty list.
        return returnList.sortedBy { it.isDefault }
    }

    fun processGlobalProperties(propertyListMain: List<PropertyInfoResponse>) {
        val globalPropertyList = arrayListOf<PropertyInfoResponse>()
        // Copies the list so that globalProperties does not share the caller's list.
        propertyListMain.forEach { globalPropertyList.add(it) }
        globalProperties = globalPropertyList
        // Only the first property's supported cards are used; with an empty response the previous
        // card list is kept.
        if (globalProperties.isNotEmpty()) {
            lstSupportedCreditCards = globalProperties[0].propertyDetails.cardSupported
        }
    }

    fun getTransactionStatus(redirectUrl: String?): MutableLiveData<TransactionStatusResponse> {
        val transStatusRequest = TransactionStatusRequest()
        transStatusRequest.messageId = Utility.createRandomString()
        val selectedCard = creditCardList.find { it.isDefault }
        val selectedOtherCard = lstSupportedCreditCards.find { it.isSelectedCard }
        transStatusRequest.process = "payment"
        transStatusRequest.paymentChannel =
            if (otherPaymentOption) selectedOtherCard?.cardType ?: "" else selectedCard?.ccType ?: ""
        transStatusRequest.transactionId = if (redirectUrl.isNullOrEmpty()) "" else getTransactionIdFromUrl(redirectUrl)
        transStatusRequest.orderId = currentOrderId
        transStatusRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        transStatusRequest.transactionType = "purchasevouchers"
        val requestBody: String = gson.toJson(transStatusRequest)
        val utf8Body = String(requestBody.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(utf8Body, UserInfoSingleTon.info.token)
        return OdxRepository.getTransactionStatus(odxToken, transStatusRequest)
    }

    private fun getTransactionIdFromUrl(redirectUrl: String): String {
        // Takes the text between the first '=' anywhere in the URL and the next '&'; for example
        // "?tid=ABC&st=ok" gives "ABC", and a URL with no '=' gives an empty string.
        return redirectUrl.substringAfter('=', "").substringBefore('&')
    }

    fun getVoucherFromCartDB(context: Context): LiveData<List<Voucher>> {
        val database = AsrDatabase.getDatabase(context)
        // Returns Room's observable query result, which emits again whenever the cart table
        // changes.
        return database.buyVoucherDao().getAllVouchers()
    }

    fun getVouchersFromDBasList(context: Context): List<Voucher> {
        val database = AsrDatabase.getDatabase(context)
        // Runs on the calling thread, unlike the delete and update methods below, which switch to
        // Dispatchers.IO.
        return database.buyVoucherDao().getAllVouchesAsList()
    }

    suspend fun deleteVoucherFromDB(context: Context, voucher: Voucher) {
        withContext(Dispatchers.IO) {
            val database = AsrDatabase.getDatabase(context)
            database.buyVoucherDao().delete(voucher)
        }
    }

    suspend fun updateVoucherDetailsInDB(context: Context, vouchers: List<Voucher>) {
        withContext(Dispatchers.IO) {
            val db = AsrDatabase.getDatabase(context)
            val buyVoucherDao = db.buyVoucherDao()
            // Each voucher is updated one at a time, not as one batch.
            vouchers.forEach { buyVoucherDao.update(it) }
        }
    }

    fun generateOrderId() {
        val dateFormat = "yyyyMMddHHmmssSSS"
        // Gives a 17-digit local timestamp, from the year down to the millisecond; two calls in
        // the same millisecond produce the same id.
        val currentDate: String = LocalDateTime.now().format(DateTimeFormatter.ofPattern(dateFormat))
        currentOrderId = "" + currentDate
    }

    fun getPdfReceipt(): MutableLiveData<DownloadPdfResponse> {
        val downloadReq = BVDownloadReceiptRequest()
        downloadReq.messageId = Utility.createRandomString()
        // Amount, order id and member id come from the request saved by
        // initializeVoucherPurchaseObject, while the currency is read fresh from the user
        // preference.
        downloadReq.amount = buyVoucherPurchaseRequest.amount
        downloadReq.orderId = buyVoucherPurchaseRequest.orderId
        downloadReq.memberId = buyVoucherPurchaseRequest.memberId
        downloadReq.currency = Utility.getUserCurrencyForBuyVoucherModule()
        // Sends whatever vouchers callers have placed in listOfVouchers; this class only starts it
        // empty.
        downloadReq.vouchers = listOfVouchers
        val requestBody: String = gson.toJson(downloadReq)
        val utf8Body = String(requestBody.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(utf8Body, UserInfoSingleTon.info.token)
        return OdxRepository.downloadBuyVoucherReceiptPdf(odxToken, downloadReq)
    }

    fun initializeVoucherPurchaseObject(buyVoucherPurchaseRequest: BuyVoucherPurchaseRequest) {
        this.buyVoucherPurchaseRequest = buyVoucherPurchaseRequest
    }

    fun getVoucherWithProgramCodes(listOfProgramCode: List<String>): MutableLiveData<SearchVoucherResponse> {
        val messageId: String = Utility.createRandomString()
        val memberId: String = UserInfoSingleTon.info.profile.memberId.toString()
        val language: String = Utility.getUserPreferenceLanguage()
        val preferredCurrency = Utility.getUserCurrencyForBuyVoucherModule()
        // Filters only by programme code, with empty text and list filters, featured sort and a
        // fixed window of results 1 to 10.
        val searchVoucherInput = SearchVoucherInput(
            messageId, memberId, language = language, voucherName = "", countryCode = "",
            city = "", voucherCategory = emptyList(),
            propertyCode = emptyList(),
            voucherProgrammeCode = listOfProgramCode,
            sortBy = "featured",
            private = false,
            startNumber = 1,
            endNumber = 10,
            currency = preferredCurrency)
        val requestBody: String = gson.toJson(searchVoucherInput)
        val utf8Body = String(requestBody.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val odxToken = JwtToken().getOdxToken(utf8Body, UserInfoSingleTon.info.token)
        return OdxRepository.searchVoucher(odxToken, searchVoucherInput)
    }

    /**
     * Narrows both the saved cards and the supported card types to those allowed by the promo
     * voucher's payment channels. When there is no promo voucher or no channels, both lists stay
     * as they were.
     */
    fun processCardTypesAccordingToCCBinPromo(mVoucher: ArrayList<Voucher>) {
        val promoCardSupportedList = processCardListForCCbinPromoAndVoucher(mVoucher)
        if (promoCardSupportedList != null && promoCardSupportedList.any { it.cardType.isNotEmpty() }) {
            val promoCreditCards = arrayListOf<CreditCard>()
            for (cc in creditCardList) {
                // Comparison ignores spaces and case, so "Master Card" matches "mastercard"; if no
                // card matches, creditCardList becomes empty.
                val matchedElement = promoCardSupportedList.find { element -> cc.ccType.replace(" ", "").equals(element.cardTypeName.replace(" ", ""), ignoreCase = true) }
                if (matchedElement != null) {
                    promoCreditCards.add(cc)
                }
            }
            this.creditCardList = promoCreditCards.toCollection(ArrayList())
        }
        // The same test as above, applied to the supported card type list, with the nullable
        // cardType compared in the same way.
        if (promoCardSupportedList != null && promoCardSupportedList.any { it.cardType.isNotEmpty() }) {
            val promoSupportedCards = arrayListOf<CardSupported>()
            for (cc in lstSupportedCreditCards) {
                val matchedElement = promoCardSupportedList.find { element -> cc.cardType?.replace(" ", "").equals(element.cardTypeName.replace(" ", ""), ignoreCase = true) }
                if (matchedElement != null) {
                    promoSupportedCards.add(cc)
                }
            }
            this.lstSupportedCreditCards = promoSupportedCards.toCollection(ArrayList())
        }
    }

    private fun processCardListForCCbinPromoAndVoucher(mVoucher: ArrayList<Voucher>): List<SupportedCards>? {
        var supportedCardsAccordingToPromo: List<SupportedCards>
        // Only the first voucher with a purchase code counts as the promo voucher.
        val promoVoucher = mVoucher.find { !it.purchaseCode.isNullOrEmpty() }
        if (promoVoucher?.paymentChannels.isNullOrEmpty()) {
            return null
        } else {
            val subList: MutableList<SupportedCards> = arrayListOf()
            promoVoucher?.paymentChannels?.forEach {
                // Channels with a blank cardType are dropped, so the result can be an empty list
                // rather than null.
                if (it.cardType.isNotEmpty()) {
                    subList.add(it)
                }
            }
            supportedCardsAccordingToPromo = subList.toList()
        }
        return supportedCardsAccordingToPromo
    }

    /**
     * After promo filtering, marks the first saved card as default so that getTransactionStatus
     * has a channel to send.
     */
    fun setSavedCardSelection(mVoucher: ArrayList<Voucher>) {
        val promoVoucher = mVoucher.find { it.purchaseCode?.isNotEmpty() == true }
        // Exits when there is no promo voucher, no saved card, or a default is already set, so an
        // existing choice is never replaced.
        if (promoVoucher?.purchaseCode.isNullOrEmpty() || creditCardList.isEmpty() || creditCardList.any { it.isDefault }) return
        creditCardList[0].isDefault = true
    }
}
