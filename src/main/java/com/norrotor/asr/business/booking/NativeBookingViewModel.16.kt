package com.norrotor.asr.business.booking

import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.summaryPayment.GuestInformation
import com.norrotor.asr.business.booking.summaryPayment.GuestInformationForRegisterInput
import com.norrotor.asr.business.booking.summaryPayment.InitiateReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.ModifyReservationInputRequest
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
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class NativeBookingViewModel : BaseViewModel() {

    var NBJourneyType: Configurations.NativeBookingJourneyType? = null

    var apartmentInfoModel: NativeBookingApartmentInfoViewModel = NativeBookingApartmentInfoViewModel(this)

    var paymentInfoViewModel: NativeBookingPaymentViewModel = NativeBookingPaymentViewModel()

    lateinit var asrOffer: AsrOffer

    private var checkInDate: LocalDate? = null

    var checkoutDate: LocalDate? = null

    private var modifyReservation: ManageReservationOutput? = null

    private var selectedPromotionCode: String? = ""
    private var selectedCorporateCode: String? = ""
    private var selectedVoucherCode: String? = ""

    private var propertyCurrencyCode: String = ""
    private var _pointRate: Double? = 0.0
    private var _currencyConversionRate: Double? = 0.0

    var sliderAmountredeemed: String = "0"
    var sliderPointsReedemed: String = "0"

    private var selectedPropertyCode: String = ""

    private var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    var paymentChannel: String? = ""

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
     * Builds the modify-reservation request from this model's state. It also sets paymentChannel
     * and the display check-in and check-out dates on paymentInfoViewModel. Encryption of card
     * details can throw the declared exceptions.
     */
    fun modifyReservationRequestFormation(nativeBookingViewModel: NativeBookingViewModel): ModifyReservationInputRequest {
        val requestData = ModifyReservationInputRequest()
        // Created here so it is non-null before prepareModifyReservationData runs.
        if (paymentInfoViewModel.initiateReservationResponse == null) {
            paymentInfoViewModel.initiateReservationResponse =
                NativeBookingInitiateReservationResponse()
        }
        paymentInfoViewModel.prepareModifyReservationData(nativeBookingViewModel)

        requestData.messageId = Utility.createRandomString()
        // The order id comes from a second createRandomString call, not from
        // requestData.messageId.
        val orderId = generateOrderId(Utility.createRandomString())

        requestData.memberId =
            UserInfoSingleTon.getInfo().profile.memberId ?: ""

        requestData.language = Utility.userPreferenceLanguage
        requestData.propertyCode = selectedPropertyCode

        // A missing check-in or check-out date falls back to today, so both default to the same
        // day.
        requestData.checkinDate = if (checkInDate != null)
            DateConversionUtil.convertDate(checkInDate.toString(), "yyyy-MM-dd")
        else
            DateConversionUtil.convertDate(LocalDate.now().toString(), "yyyy-MM-dd")

        requestData.checkoutDate = if (checkoutDate != null)
            DateConversionUtil.convertDate(checkoutDate.toString(), "yyyy-MM-dd")
        else
            DateConversionUtil.convertDate(LocalDate.now().toString(), "yyyy-MM-dd")

        requestData.promotionCode = selectedPromotionCode ?: ""
        requestData.corporateCode = selectedCorporateCode ?: ""

        // With no selected rooms, or a null list, one room is sent.
        requestData.noOfRooms =
        if (!apartmentInfoModel.displaySelectedRoomsList.isNullOrEmpty()) {
            apartmentInfoModel.displaySelectedRoomsList!!.size.toString()
        } else {
            "1"
        }

        requestData.comments = paymentInfoViewModel.specialRequestComments

        // The offer's promotion code applies only when no promotion or corporate code was entered
        // and the selected voucher, if any, is a cash or discount voucher.
        if (this::asrOffer.isInitialized) {
            if (selectedPromotionCode.isNullOrEmpty() &&
                selectedCorporateCode.isNullOrEmpty()
            ) {
                if (voucherInfoModel?.selectedVoucher != null) {
                    if (voucherInfoModel?.isCashOrDiscountVoucher(
                            voucherInfoModel?.selectedVoucher?.category ?: ""
                        ) == true
                    ) {
                        requestData.promotionCode = asrOffer.promotionCode
                    }
                } else {
                    requestData.promotionCode = asrOffer.promotionCode
                }
            }
        }

        if (requestData.guestInformation == null) {
            requestData.guestInformation = arrayListOf()
        }

        // A guest entry is added only when modifying an existing reservation. Names prefer the
        // reservation's values and fall back to the guest form. toString() on a null form value
        // gives the text "null". Email has no fallback.
        if (this.modifyReservation != null) {
            requestData.guestInformation?.let { information ->
                information.add(
                    GuestInformation().apply {
                        resGuestId = this@NativeBookingViewModel.modifyReservation?.resGuestId ?: ""
                        salutation =
                            if (this@NativeBookingViewModel.modifyReservation?.salutation.isNullOrEmpty())
                                paymentInfoViewModel.guestInformation?.salutation.toString() else this@NativeBookingViewModel.modifyReservation?.salutation ?: ""
                        givenName =
                            if (this@NativeBookingViewModel.modifyReservation?.firstName.isNullOrEmpty())
                                paymentInfoViewModel.guestInformation?.givenName.toString() else this@NativeBookingViewModel.modifyReservation?.firstName ?: ""
                        surname =
                            if (this@NativeBookingViewModel.modifyReservation?.lastName.isNullOrEmpty())
                                paymentInfoViewModel.guestInformation?.surname.toString()
                            else this@NativeBookingViewModel.modifyReservation?.lastName ?: ""
                        email = this@NativeBookingViewModel.modifyReservation?.email ?: ""
                    }
                )
            }
        }

        // && binds tighter than ||, so card data is dropped when the rate plan is prepaid with a
        // payable amount other than "0", or whenever the reservation is fully redeemed.
        if (apartmentInfoModel.isRatePlanPaymentTypePrepaid() &&
            paymentInfoViewModel.totalPayableAmountPropertyCurrency != "0" ||
            paymentInfoViewModel.isResrvationFullyRedeemed()
        ) {
            requestData.cardInformation = null
        } else if (paymentInfoViewModel.cardInformation != null) {

            // Card fields are joined with '|' and sent encrypted.
            val data =
                "${paymentInfoViewModel.cardInformation?.cardNumber?.replace(" ", "")}|${paymentInfoViewModel.cardInformation?.expireDate}|${paymentInfoViewModel.cardInformation?.seriesCode}|${paymentInfoViewModel.cardInformation?.cardHolderName}|${paymentInfoViewModel.cardInformation?.cardCode}"
            requestData.cardDetails = CommonUtility.getEncryptedCard(data)
        }
        // This is set even when no card branch ran, so it is "" when there is no card information.
        paymentChannel = paymentInfoViewModel.cardInformation?.cardCode ?: ""
        requestData.reservation = paymentInfoViewModel.nativeBookingModifyReservations
        requestData.currency = propertyCurrencyCode
        requestData.cartId = apartmentInfoModel.bookingCartResponse?.cartId ?: ""
        requestData.paymentChannel = paymentChannel
        requestData.orderId = orderId
        requestData.payerId = paymentInfoViewModel.cardInformation?.oPGToken
        requestData.payerEmail = paymentInfoViewModel.guestInformation?.email
        requestData.totalPointsRedeemed = sliderPointsReedemed
        val convertdredeemAmt =
            if (isLongCurrency(propertyCurrencyCode)) {
                sliderAmountredeemed.toDouble().toInt()
            } else {
                sliderAmountredeemed.toDouble()
            }
        requestData.totalAmountRedeemed = convertdredeemAmt.toString()
        // Voucher fields start as empty defaults and are filled only for a selected voucher
        // without an error.
        requestData.voucherAmount = ""
        requestData.voucherCode = ""
        requestData.voucherTitle = ""
        requestData.voucherProgrammeCode = ""
        requestData.voucherMinSpend = 0.0
        requestData.redeemCurrencyConversionRate = _currencyConversionRate ?: 0.0
        requestData.dollarPerPoint = _pointRate ?: 0.0
        // A null isVocherError counts as no error.
        if (voucherInfoModel?.selectedVoucher != null && voucherInfoModel?.selectedVoucher?.isVocherError != true) {
            requestData.vocherType = voucherInfoModel?.selectedVoucher?.category
            requestData.voucherCode = selectedVoucherCode ?: ""
            requestData.voucherProgrammeCode =
                voucherInfoModel?.selectedVoucher?.voucherProgrammeCode
            requestData.voucherTitle = voucherInfoModel?.selectedVoucher?.voucherTitle ?: voucherInfoModel?.selectedVoucher?.voucherEnTitle
            // Free-stay and package vouchers send the property-currency voucher total. Other
            // categories send the computed redeem amount and a minimum spend. In the
            // manage-reservation journey that minimum spend comes from the reservation and may be
            // null.
            if (voucherInfoModel?.selectedVoucher?.category != "free-stay" && voucherInfoModel?.selectedVoucher?.category != "package") {
                requestData.voucherAmount =
                    voucherInfoModel?.voucherRedeemAmount(paymentInfoViewModel).toString()
                requestData.voucherMinSpend =
                    if (NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation)
                        voucherInfoModel?.selectedVoucher?.minSpent ?: 0.0
                    else modifyReservation?.minSpendAmount

            } else if (voucherInfoModel?.selectedVoucher?.category == "free-stay") {
                requestData.voucherAmount =
                    paymentInfoViewModel.totalVoucherPropertyCurrencyAmount
            } else if (voucherInfoModel?.selectedVoucher?.category == "package") {
                requestData.voucherAmount = paymentInfoViewModel.totalVoucherPropertyCurrencyAmount
            }
        }
        // Display dates use the stored dates directly, without the today fallback used in the
        // request.
        paymentInfoViewModel.displayCheckInDate = CommonUtility.GetFormattedDate(
            checkInDate.toString(),
            AsrConfig.accountActivityDateConversionFormat
        ).toString()
        paymentInfoViewModel.displayCheckOutDate = CommonUtility.GetFormattedDate(
            checkoutDate.toString(),
            AsrConfig.accountActivityDateConversionFormat
        ).toString()
        return requestData
    }

    /**
     * Serialises the guest form to JSON with Gson and stores it encrypted on the request, always
     * with action "register" and type "JOINANDBOOK".
     */
    private fun createRegistrationDataForInitiateReservation(request: InitiateReservationRequest) {
        val userRegistration = GuestInformationForRegisterInput()
        userRegistration.salutation = paymentInfoViewModel.guestInformation?.salutation
        userRegistration.firstName = paymentInfoViewModel.guestInformation?.givenName
        userRegistration.lastName = paymentInfoViewModel.guestInformation?.surname
        userRegistration.email = paymentInfoViewModel.guestInformation?.email
        userRegistration.phoneNumber = paymentInfoViewModel.guestInformation?.phoneNumber
        userRegistration.mobileNumber = paymentInfoViewModel.guestInformation?.mobileNumber
        userRegistration.countryOfResidence = paymentInfoViewModel.guestInformation?.countryCode
        userRegistration.address = paymentInfoViewModel.guestInformation?.addrss
        userRegistration.offers = paymentInfoViewModel.guestInformation?.offers
        userRegistration.action = "register"
        userRegistration.registrationType = "JOINANDBOOK"
        userRegistration.password = paymentInfoViewModel.guestInformation?.password
        val jsonAsString: String = Gson().toJson(userRegistration)
        val encryptedData = Utility.getEncryptedString(jsonAsString)
        request.registrationData = encryptedData
    }

    // Order ids are the message id with a fixed "AP3" prefix.
    private fun generateOrderId(messageId: String): String {
        return "AP3$messageId"
    }

}
