package com.norrotor.asr.business.booking

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.summaryPayment.CardInformation
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionResponse
import com.norrotor.asr.business.booking.summaryPayment.PersonalDataProtectionContent
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardInput
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardOutput
import com.norrotor.asr.business.buypoints.CreditCard
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CardSupported
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository

class NativeBookingViewModel : BaseViewModel() {
    var apartmentInfoModel: NativeBookingApartmentInfoViewModel =
        NativeBookingApartmentInfoViewModel(this)
    private var paymentInfoViewModel = NativeBookingPaymentViewModel()

    private var dataProtectionContent: PersonalDataProtectionContent? = null
    private var selectedPropertyCode = ""
    private var globalProperties: MutableList<PropertyInfoResponse> = mutableListOf()

    private var lstSupportedCreditCards: ArrayList<CardSupported> = ArrayList()
    private var lstCreditCards: ArrayList<CreditCard> = ArrayList()
    private var gson = Gson()

    fun getPersonalDataProtection(): MutableLiveData<NativeBookingPersonalDataProtectionResponse> {
        val input = NativeBookingPersonalDataProtectionRequest()
        input.messageId = Utility.createRandomString()
        input.messageId = UserInfoSingleTon.info.profile.memberId.toString()
        input.language = Utility.getUserPreferenceLanguage()
        input.chinaProperty =
            apartmentInfoModel.bookingSearchResultResponse?.propertyList?.firstOrNull()?.countryCode == ""

        val dataTokenValue = JwtToken().getOdxToken(
            gson.toJson(input).toByteArray().toString(Charsets.UTF_8),
            UserInfoSingleTon.info.token
        )
        return OdxRepository.getPersonalDataProtection(
            dataTokenValue,
            input
        )
    }

    fun getPdpaContent(): String {
        if (apartmentInfoModel.isJoinAndBook || paymentInfoViewModel.guestInformation?.isJoinASR == true) {
            return getPDPAJoinBookContent()
        }
        return getPDPAMemberContent()
    }
    private fun getPDPAJoinBookContent(): String {
        return if (!dataProtectionContent?.joinAndBookTc.isNullOrEmpty()) {
            dataProtectionContent?.joinAndBookTc.toString()
        } else {
            "<div><span style=\"color: red;\">*&nbsp;</span>I consent to Northgate Holdings (<strong>Northgate</strong>) and its subsidiaries, their authorised agents and service providers (<strong>Northgate Group</strong>) processing my Personal Data for purpose of providing apartment(s) / room(s) and services in accordance with the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span style=\"\">Northgate Data Protection Policy.</span></a></u> I confirm that such consent (i) does not supersede any other marketing consents which I may have previously provided to the Northgate Group and are in addition to any rights which the Northgate Group may have at law on personal data; and (ii) continues until such consents are withdrawn.</div><div><br></div><div>I confirm I have read, understood, agreed and consented to the <u><a href=\"https://www.stays.example/en/member/benefits/terms\" title=\"Terms and Conditions of the Program\" target=\"_blank\"><span style=\"\">Terms and Conditions of the Programme</span></a></u> and Northgate website’s <u><a href=\"https://www.stays.example/en/terms-of-use\" title=\"Terms of Use and Legal Disclaimer\" target=\"_blank\"><span style=\"\">Terms of Use and Legal Disclaimer</span></a></u>.</div><div><br></div><div>If:&nbsp;</div><div>(i) <strong>you are an EU resident, or are making a reservation for a property located in the EU,</strong> and you have read and acknowledged the statement above.&nbsp;</div><div>(ii) <strong>you are not an EU resident, and you are making a reservation for a property located outside the EU</strong>, and you consent to the collection and processing of your personal data by the Northgate Group in accordance with the Northgate Data Protection Policy. For travel agents or parties making reservations or bookings on behalf of other individuals (<strong>Intermediaries</strong>), by checking this box, you agree with and consent to the <u><a href=\"https://www.stays.example/en/intermediaries-personal-data-policy\" title=\"conditions applicable to Intermediaries\" target=\"_blank\"><span style=\"\">conditions applicable to Intermediaries</span></a></u> and the Northgate Data Protection Policy.&nbsp;</div><div><br></div><div>If you are an EU resident, or if you are making a reservation for a property located within the EU, the personal data collected in this form are processed by the residence that you make your reservation at, which is a member of the Northgate Group, for purposes of processing your reservation in order to provide you with the services you had requested, as well as other purposes stated in the Northgate Data Protection Policy, on a contractual legal basis. Your personal data will be shared with members of the Northgate Group and disclosed to authorised third parties, agents, service providers and business partners of the Northgate Group as described in the Northgate Data Protection Policy. When your personal data is transferred to a non-EU country, the processing will be subject to the signature of the European Commission Model Contractual Clauses. For further information, please refer to the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span style=\"\">Northgate Data Protection Policy</span></a></u> or contact the <u><a href=\"https://www.stays.example/en/privacy-policy#anchorLink\" title=\"relevant Data Protection officer\" target=\"_blank\"><span style=\"\">relevant Data Protection officer</span></a></u>.&nbsp;</div><div><br></div>"
        }
    }

    private fun getPDPAMemberContent(): String {
        return if (!dataProtectionContent?.membersOthersTc.isNullOrEmpty()) {
            dataProtectionContent?.membersOthersTc.toString()
        } else {
            "<div><span style=\"color: red;\">*&nbsp;</span>I consent to Northgate Holdings (<b>Northgate</b>) and its subsidiaries, their authorised agents and service providers (<b>Northgate Group</b>) processing my Personal Data for purpose of providing apartment (s) / room(s) and services to me in accordance with the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span style=\"\">Northgate Data Protection Policy</span></a></u>. I confirm that such consent (i) does not supersede any other marketing consents which I may have previously provided to the Northgate Group and are in addition to any rights which the Northgate Group may have at law on personal data; and (ii) continues until such consents are withdrawn.</div><div><br></div><div>If:</div><div>(i) <b>you are an EU resident, or are making a reservation for a property located in the EU</b>, and you have read and acknowledged the statement above.&nbsp;</div><div>(ii) <b>you are not an EU resident, and you are making a reservation for a property located outside the EU</b>, and you consent to the collection and processing of your personal data by the Northgate Group in accordance with the Northgate Data Protection Policy. For travel agents or parties making reservations or bookings on behalf of other individuals (Intermediaries), by checking this box, you agree with and consent to the <u><a href=\"https://www.stays.example/en/intermediaries-personal-data-policy\" title=\"conditions applicable to Intermediaries\" target=\"_blank\"><span>conditions applicable to Intermediaries</span></a></u> and the Northgate Data Protection Policy.&nbsp;</div><div><br></div><div>If you are an EU resident, or if you are making a reservation for a property located within the EU, the personal data collected in this form are processed by the residence that you make your reservation at, which is a member of the Northgate Group, for purposes of processing your reservation in order to provide you with the services you had requested, as well as other purposes stated in the Northgate Data Protection Policy, on a contractual legal basis. Your personal data will be shared with members of the Northgate Group and disclosed to authorised third parties, agents, service providers and business partners of the Northgate Group as described in the Northgate Data Protection Policy. When your personal data is transferred to a non-EU country, the processing will be subject to the signature of the European Commission Model Contractual Clauses. For further information, please refer to the <u><a href=\"https://www.stays.example/en/privacy-policy\" title=\"Northgate Data Protection Policy\" target=\"_blank\"><span>Northgate Data Protection Policy</span></a></u> or contact the <u><a href=\"https://www.stays.example/en/privacy-policy#anchorLink\" title=\"relevant Data Protection officer\" target=\"_blank\"><span>relevant Data Protection officer</span></a></u>.&nbsp;</div><div><br></div><div><br></div>"
        }
    }

    fun getGlobalPropertyConfigurations(): MutableLiveData<List<PropertyInfoResponse>> {

        val input = PropertyInfoInput(
            Utility.createRandomString(),
            UserInfoSingleTon.info.profile.memberId.toString(),
            listOf(selectedPropertyCode),
            ""
        )

        val jsonData = gson.toJson(input)
        val byteArray: ByteArray = jsonData.toByteArray()
        val strText = byteArray.toString(charset = Charsets.UTF_8)

        val dataTokenValue = JwtToken().getOdxToken(
            strText,
            UserInfoSingleTon.info.token
        )

        return OdxRepository.getGlobalPropertyConfigurations(
            dataTokenValue,
            input
        )
    }


    fun getCCBinCards(): MutableLiveData<PropertySupportedCardOutput> {
        val input = PropertySupportedCardInput()
        input.messageId = Utility.createRandomString()
        input.memberId = UserInfoSingleTon.info.profile.memberId.toString()
        input.propertyCode = selectedPropertyCode


        val jsonData = gson.toJson(input)
        val byteArray: ByteArray = jsonData.toByteArray()
        val strText = byteArray.toString(charset = Charsets.UTF_8)

        val dataTokenValue = JwtToken().getOdxToken(
            strText,
            UserInfoSingleTon.info.token
        )

        return OdxRepository.getccBinCards(dataTokenValue, input)

    }


    fun processGlobalProperties(propertyListMain: List<PropertyInfoResponse>) {
        val propertyList: MutableList<PropertyInfoResponse> = mutableListOf()

        for (item in propertyListMain) {
            propertyList.add(item)
        }

        globalProperties = propertyList

        if (globalProperties.isNotEmpty()) {
            lstSupportedCreditCards = globalProperties[0].propertyDetails.cardSupported
        }

    }


    fun getCreditCardList_2(): MutableLiveData<CreditCardOutput> {

        val input = CreditCardInput(
            Utility.createRandomString(),
            "",
            UserInfoSingleTon.info.profile.memberId.toString()
        )

        val jsonData = gson.toJson(input)
        val byteArray: ByteArray = jsonData.toByteArray()
        val strText = byteArray.toString(charset = Charsets.UTF_8)

        val dataTokenValue = JwtToken().getOdxToken(
            strText,
            UserInfoSingleTon.info.token
        )

        return OdxRepository.getCreditCards(dataTokenValue, input)

    }

    fun processCreditCards(lstCreditCards: List<CreditCard>): List<CreditCard> {

        var lstCreditCardsOutput: List<CreditCard> = mutableListOf()

        if (lstCreditCards.isNotEmpty()) {
            lstCreditCardsOutput = lstCreditCards.toList().sortedBy { it.creditCardDisplayName }.toList()

            for (item in lstCreditCards) {
                item.creditCardDisplayName = item.ccNumber.substring(item.ccNumber.length - 4)

                val values = item.ccExpiryDate.split(*charArrayOf())
                if (values.size > 1) {
                    var month = values[0]
                    var year = values[1]

                    if (year.length > 3) {
                        year = year.substring(year.length - 2)
                    }

                    item.ccExpiryDate = "$month/$year"
                }

                val ccType =
                    lstSupportedCreditCards.firstOrNull { it.cardType?.lowercase() == item.ccType.lowercase() }

                if (ccType != null) {
                    if (item.isDefault) {
                        if (paymentInfoViewModel.cardInformation == null) {
                            paymentInfoViewModel.cardInformation = CardInformation()
                        }

                        paymentInfoViewModel.cardInformation!!.cardHolderName = item.ccHolderName
                        paymentInfoViewModel.cardInformation!!.expireDate = item.ccExpiryDate
                        paymentInfoViewModel.cardInformation!!.cardNumber = item.ccNumber
                        paymentInfoViewModel.cardInformation!!.cardCode = item.ccType
                        paymentInfoViewModel.cardInformation!!.seriesCode = item.ccNumber
                        paymentInfoViewModel.cardInformation!!.isDefault = item.isDefault
                        paymentInfoViewModel.cardInformation!!.creditCardDisplayName =
                            item.creditCardDisplayName
                        paymentInfoViewModel.cardInformation!!.OPGToken = item.opgToken
                        paymentInfoViewModel.cardInformation!!.merchantID = item.merchantId
                    }


                    item.enabled = true
                } else {
                    item.enabled = false
                }

                item.enabled = ccType != null
                if (!item.enabled) {
                    item.isDefault = false
                }
            }
        }

        // Enabled cards first
        lstCreditCardsOutput = lstCreditCardsOutput.sortedBy { !it.enabled }

        return lstCreditCardsOutput
    }

    fun processPropertySupportedCards(propertySupportedCardOutput: PropertySupportedCardOutput) {

        if (propertySupportedCardOutput.cardDetails.isNotEmpty()) {

            if (lstSupportedCreditCards.isNotEmpty()) {
                lstSupportedCreditCards.clear()
            } else {
                lstSupportedCreditCards = ArrayList()
            }

            for (item in propertySupportedCardOutput.cardDetails) {
                val cardSupported = CardSupported()
                cardSupported.cardType = item.cardType
                cardSupported.selectedCard = false

                lstSupportedCreditCards.add(cardSupported)
            }
        }
    }

}
