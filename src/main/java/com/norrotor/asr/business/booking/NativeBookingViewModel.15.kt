package com.norrotor.asr.business.booking

import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.search.BookingSearchDestination
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.booking.summaryPayment.InitiateReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingInitiateReservationResponse
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.Utility
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.time.LocalDate
import java.time.LocalDateTime
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class NativeBookingViewModel : BaseViewModel() {

    private var selectedDestination: BookingSearchDestination? = null
    private var selectedPropertyCode = ""

    private var propertyCurrencyCode = ""
    private var _currencyConversionRate: Double? = 0.0
    private var _pointRate: Double? = 0.0
    private var iLikeToJoinMailTnC = false
    var paymentChannel: String = ""

    var checkoutDate: LocalDate? = null
    private var checkInDate: LocalDate? = null
    private var selectedNoOfRooms = 1
    private var selectedNoOfAdults = 2
    private var selectedNoOfChildren = 0
    private var selectedPromotionCode: String? = ""
    private var selectedCorporateCode: String? = ""
    private var selectedVoucherCode: String? = ""
    private var selectedVoucherProgrammeCode: String? = ""
    private var reservationAmountredeemed = "0"
    private var reservationPointsReedemed = "0"
    private var sliderAmountredeemed = "0"
    private var sliderPointsReedemed = "0"
    private var pointBeforeVoucherRedeem = "0"
    private var amountBeforeVoucherRedeem = "0"

    private var bookingSearchListResponse: BookingSearchListResponse? = null
    private var isNoRoomAvailableForSelectedProperty = false
    private var IsProcessPropertyListForSelectedProperty = false

    var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)
    var propertyInfoModel = NativeBookingPropertyInfoViewModel()
    var paymentInfoViewModel = NativeBookingPaymentViewModel()
    var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()
    lateinit var asrOffer: AsrOffer

    /**
     * Puts the search back to defaults: 1 room, 2 adults, 0 children, no codes, no voucher and no
     * guest or card data.
     */
    fun resetDataOnDestinationChange() {
        IsProcessPropertyListForSelectedProperty = false
        isNoRoomAvailableForSelectedProperty = false
        apartmentInfoModel.getSelectedFilters().clear()
        propertyInfoModel.getSelectedFilters().clear()
        selectedNoOfRooms = 1
        selectedNoOfAdults = 2
        selectedNoOfChildren = 0
        apartmentInfoModel.setSelectedNoOfRooms(1)
        apartmentInfoModel.setSelectedNoOfAdults(2)
        apartmentInfoModel.setSelectedNoOfChildren(0)
        apartmentInfoModel.setCanShowAnnouncement(false)

        bookingSearchListResponse?.bookingConfiguration?.getOrNull(0)?.let { bookingConfiguration ->
            val checkInDays = bookingConfiguration.checkInDatePeriod?.toIntOrNull() ?: 0
            // A missing or unparsable checkout period means one night, e.g. check-in period "2"
            // gives today+2 and today+3. Without a booking configuration the old dates are kept.
            val checkoutDays = bookingConfiguration.checkOutDatePeriod?.toIntOrNull() ?: (checkInDays + 1)

            checkInDate = LocalDateTime.now().plusDays(checkInDays.toLong()).toLocalDate()
            checkoutDate = LocalDateTime.now().plusDays(checkoutDays.toLong()).toLocalDate()
        }

        selectedDestination = null
        selectedPropertyCode = ""
        paymentInfoViewModel.setGuestInformation(null)
        paymentInfoViewModel.setCardInformation(null)
        paymentInfoViewModel.setSpecialRequestComments("")
        selectedCorporateCode = ""
        selectedPromotionCode = ""
        selectedVoucherCode = ""
        voucherInfoModel?.setSelectedVoucher(null)
        selectedVoucherCode = null
        selectedVoucherProgrammeCode = null
    }

    fun handleReedemButton() {
        // Commits the current slider values as the redeemed reservation values.
        reservationAmountredeemed = sliderAmountredeemed
        reservationPointsReedemed = sliderPointsReedemed
        paymentInfoViewModel.setAmountRedeemedDisplay(getAmountStringWithPropertyCurrency(sliderAmountredeemed))
    }

    fun redeemCalculations() {
        val amountDue = calculateAmountDue()
        paymentInfoViewModel.setAmountDueDisplay(getAmountStringWithPropertyCurrency(amountDue.toString()))
        // Saves the redeemed points and amount as they were before any voucher is applied.
        pointBeforeVoucherRedeem = reservationPointsReedemed
        amountBeforeVoucherRedeem = reservationAmountredeemed
    }

    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Builds the reservation request and also changes state here: it fills the reservation data,
     * rewrites the guest's offers, sets paymentChannel and the display dates. The declared crypto
     * exceptions can come from card encryption.
     */
    fun initiateReservationRequestFormation(nativeBookingViewModel: NativeBookingViewModel) : InitiateReservationRequest {
        // The response object must exist before prepareInitiateReservationData fills it.
        if( paymentInfoViewModel.getInitiateReservationResponse() == null) {
            paymentInfoViewModel.setInitiateReservationResponse( NativeBookingInitiateReservationResponse())
        }

        val initiateReservationRequest = InitiateReservationRequest()

        paymentInfoViewModel.prepareInitiateReservationData(nativeBookingViewModel)

        initiateReservationRequest.messageId = Utility.createRandomString()
        val orderId = generateOrderId(Utility.createRandomString())
        initiateReservationRequest.setMemberId(UserInfoSingleTon.getInfo().profile.memberId ?: "")

        initiateReservationRequest.language = Utility.getUserPreferenceLanguage()

        initiateReservationRequest.setPropertyCode(selectedPropertyCode)

        if (checkInDate != null) {
            // A missing date falls back to today. If both are missing, check-in and checkout are
            // the same day.
            initiateReservationRequest.checkinDate = DateConversionUtil.convertDate( checkInDate.toString(),  "yyyy-MM-dd")
        } else {
            initiateReservationRequest.checkinDate = DateConversionUtil.convertDate( LocalDate.now().toString(), "yyyy-MM-dd")
        }

        if (checkoutDate != null) {
            initiateReservationRequest.checkoutDate = DateConversionUtil.convertDate(checkoutDate.toString(), "yyyy-MM-dd")
        } else {
            initiateReservationRequest.checkoutDate = DateConversionUtil.convertDate( LocalDate.now().toString(), "yyyy-MM-dd")
        }

        initiateReservationRequest.promotionCode = selectedPromotionCode ?: ""
        initiateReservationRequest.corporateCode = selectedCorporateCode ?: ""

        val selectedRatePlanList = apartmentInfoModel.getDisplaySelectedRoomsList()
        if (selectedRatePlanList != null && selectedRatePlanList.isNotEmpty()) {
            // One room per selected rate plan, or "1" when none are selected.
            initiateReservationRequest.noOfRooms = selectedRatePlanList.size.toString()
        } else {
            initiateReservationRequest.noOfRooms = "1"
        }

        // The offer's promotion code applies only when no promotion or corporate code was entered
        if (this::asrOffer.isInitialized) {
            if (selectedPromotionCode.isNullOrEmpty() && selectedCorporateCode.isNullOrEmpty()) {
                // With a voucher selected, the offer code applies only to cash or discount voucher
                // categories.
                if( voucherInfoModel?.getSelectedVoucher() != null) {
                    if(voucherInfoModel?.isCashOrDiscountVoucher(voucherInfoModel?.getSelectedVoucher()?.category ?: "") == true) {
                        initiateReservationRequest.promotionCode = asrOffer.promotionCode
                    }
                } else {
                    initiateReservationRequest.promotionCode = asrOffer.promotionCode
                }
            }
        }

        if (initiateReservationRequest.guestInformation == null) {
            initiateReservationRequest.guestInformation = ArrayList()
        }

        if (paymentInfoViewModel.getGuestInformation() != null) {
            initiateReservationRequest.guestInformation?.add(paymentInfoViewModel.getGuestInformation()!!)
        }

        val likeToASRJoin = paymentInfoViewModel.getGuestInformation()?.isJoinASR ?: false
        if (likeToASRJoin) {
            initiateReservationRequest.joinAndBook = true

            // The offers list is replaced, not appended to, before the registration data is built.
            if (iLikeToJoinMailTnC) {
                paymentInfoViewModel.getGuestInformation()?.offers = ArrayList()
                paymentInfoViewModel.getGuestInformation()?.offers?.add("M")
                paymentInfoViewModel.getGuestInformation()?.offers?.add("C")
            }

            createRegistrationDataForInitiateReservation(initiateReservationRequest)

            // Passwords are cleared from the guest entries before the request is sent
            initiateReservationRequest.guestInformation?.map { guestInformation ->
                guestInformation.password = ""
                guestInformation.reEnterPassword = ""
                guestInformation
            }?.toList()
        }
        // The amount is compared as text, so only the exact string "0" counts as nothing payable.
        // Prepaid plans with something to pay, and fully redeemed stays, send no card; otherwise
        // the card goes only in encrypted form.
        if( (apartmentInfoModel.isRatePlanPaymentTypePrepaid()  &&  paymentInfoViewModel.getTotalPayableAmountPropertyCurrency() != "0") || paymentInfoViewModel.isResrvationFullyRedeemed()) {
            initiateReservationRequest.cardInformation = null
        } else {
            if( paymentInfoViewModel.getCardInformation()  != null) {
                val cardNumber = paymentInfoViewModel.getCardInformation()?.cardNumber?.replace(" ", "")
                val cardExp = paymentInfoViewModel.getCardInformation()?.expireDate
                val cardSC = paymentInfoViewModel.getCardInformation()?.seriesCode
                val cardCardHolderName = paymentInfoViewModel.getCardInformation()?.cardHolderName
                val cardCode = paymentInfoViewModel.getCardInformation()?.cardCode

                // Fields are joined with "|" in a fixed order, with spaces stripped from the
                // number. A null field is written as the text "null".
                var cardDetails = cardNumber + "|" + cardExp + "|" +cardSC + "|" + cardCardHolderName + "|" + cardCode
                initiateReservationRequest.cardDetails = CommonUtility.getEncryptedCard(cardDetails)
            }
        }

        // Empty when no card is entered. Also used for the request's paymentChannel below.
        paymentChannel = paymentInfoViewModel.getCardInformation()?.cardCode ?: ""

        initiateReservationRequest.reservations = paymentInfoViewModel.getInitiateReservations()
        initiateReservationRequest.currency = propertyCurrencyCode
        initiateReservationRequest.cartId = apartmentInfoModel.getBookingCartResponse()?.cartId ?: ""
        initiateReservationRequest.paymentChannel = paymentChannel
        initiateReservationRequest.orderId = orderId
        initiateReservationRequest.payerId = paymentInfoViewModel.getCardInformation()?.OPGToken
        initiateReservationRequest.payerEmail = paymentInfoViewModel.getGuestInformation()?.email
        // Totals come from the slider values, not from the reservation values set in
        // handleReedemButton.
        initiateReservationRequest.totalPointsRedeemed = sliderPointsReedemed

        // Long currencies send the redeemed amount without decimals
        val totalAmountRedeemed: Number = if (isLongCurrency(propertyCurrencyCode)) {
            // Truncates toward zero, e.g. "1500.75" becomes 1500. Otherwise the Double text is
            // sent, e.g. "1500.0". A non-numeric slider value throws NumberFormatException.
            sliderAmountredeemed.toDouble().toInt()
        } else {
            sliderAmountredeemed.toDouble()
        }

        initiateReservationRequest.totalAmountRedeemed = totalAmountRedeemed.toString()

        // Voucher fields default to empty or 0 and stay that way unless a voucher without an error
        // is selected.
        initiateReservationRequest.voucherAmount = ""
        initiateReservationRequest.voucherCode = ""
        initiateReservationRequest.voucherTitle = ""
        initiateReservationRequest.voucherProgrammeCode = ""
        initiateReservationRequest.voucherMinSpend = 0
        // Rates that are null are sent as 0.0.
        initiateReservationRequest.redeemCurrencyConversionRate = _currencyConversionRate ?: 0.0
        initiateReservationRequest.dollarPerPoint = _pointRate ?: 0.0

        initiateReservationRequest.comments = paymentInfoViewModel.getSpecialRequestComments()

        voucherInfoModel?.getSelectedVoucher()?.let { voucher ->

        if (!voucher.isVocherError) {

            // A voucher flagged isVocherError adds nothing to the request.
            initiateReservationRequest.vocherType = voucher.category

            initiateReservationRequest.voucherCode = selectedVoucherCode ?: ""
            initiateReservationRequest.voucherProgrammeCode = voucher.voucherProgrammeCode
            // Falls back to the English title when the localized one is null.
            initiateReservationRequest.voucherTitle = voucher.voucherTitle ?: voucher.voucherEnTitle

            if ((voucher.category != "free-stay") && (voucher.category != "package")) {
                val aVouchers = voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel)
                initiateReservationRequest.voucherAmount = aVouchers.toString()
                // Minimum spend is truncated to a whole number.
                initiateReservationRequest.voucherMinSpend = voucher.minSpent.toInt()
            } else {
                // Free-stay and package vouchers send the total voucher amount
                initiateReservationRequest.voucherAmount = paymentInfoViewModel.getTotalVoucherPropertyCurrencyAmount()
            }
        }
        }
        // Always 1, whatever the number of rooms chosen.
        initiateReservationRequest.searchCriteriaNumberOfApartment = 1
        // Adults are at least 1 and children at least 0, e.g. 0 adults is sent as 1.
        initiateReservationRequest.searchCriteriaNumberOfAdults = if (selectedNoOfAdults > 1) selectedNoOfAdults else 1
        initiateReservationRequest.searchCriteriaNumberOfChildren = if (selectedNoOfChildren > 0) selectedNoOfChildren else 0
        val selectedDateFormat =  Utility.getUserPreferenceLanguage()
        // The display format is chosen by the user's language, with a general format when that
        // language has no entry.
        val displayDateFormat = AsrConfig.reservationAdapterDates[selectedDateFormat] as String?
            ?: AsrConfig.accountActivityDateConversionFormat

        paymentInfoViewModel.setDisplayCheckInDate( CommonUtility.GetFormattedDate(checkInDate.toString(), displayDateFormat).toString())
        paymentInfoViewModel.setDisplayCheckOutDate( CommonUtility.GetFormattedDate(checkoutDate.toString(), displayDateFormat).toString())

        return initiateReservationRequest
    }
}
