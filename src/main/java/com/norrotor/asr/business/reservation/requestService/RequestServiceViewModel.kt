/*
 * Drives the in-stay service request screens for one reservation. It fetches the property's
 * service catalogue and the member's request statuses through OdxRepository, shapes them for
 * display, tracks the request being edited and submits it. Catalogue data flows through
 * getRoomServicesParseResponse into roomServices, whose setter sorts and formats subcategory
 * prices. Cached member requests come from InStayServiceManager into memberServiceRequests, whose
 * setter filters them to the current reservation and reorders them. The reservations field,
 * propertyCurrency and currencyConversionRatio are shared state read by every formatting step, so
 * they must be set before amounts are formatted. While a request is edited,
 * handleServiceCategoryClick, handleQuantityChange and calculateCharges each store their result in
 * platformRequestInput; submitMemberServiceRequests sends it, and a successful result is saved
 * locally and merged into the list.
 */
package com.norrotor.asr.business.reservation.requestService

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reportdefect.InStayServiceManager
import com.norrotor.asr.business.reportdefect.RequestDate
import com.norrotor.asr.business.reportdefect.RequestStatus
import com.norrotor.asr.business.reportdefect.RequestStatusInput
import com.norrotor.asr.business.reportdefect.RequestStatusOutput
import com.norrotor.asr.business.reportdefect.RequestSubCategory
import com.norrotor.asr.business.reportdefect.SubmitRequestInput
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import com.norrotor.asr.services.odx.OdxRepository
import com.norrotor.asr.views.fragments.reservation.requestService.IRequestServiceInterface
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Keeps state between calls: after each processing pass, memberServiceRequests holds only requests
 * with the confirmation number of the reservations field, so that field must be set before
 * requests are loaded.
 */
class RequestServiceViewModel : BaseViewModel() {
    var viewType: Configurations.RequestServiceView? = null
    /**
     * Read by the member-request setter, by memberServiceRequestsParseResponse (which requires it
     * to be non-null) and by saveToLocalStorage; it decides which cached requests stay in the
     * list.
     */
    var reservations: Reservations? = null
    private var _roomServices: MutableList<ServiceRequest>? = null
    /**
     * Assigning a non-null list replaces the catalogue and at once sorts each service's
     * subcategories and fills their display amounts in the current propertyCurrency; a null
     * assignment is ignored and the previous catalogue stays.
     */
    var roomServices: MutableList<ServiceRequest>?
        get() = _roomServices
        set(value) {
            if (value != null) {
                _roomServices = value
                processRoomService()
            }
        }

    private var _memberServiceRequests: MutableList<MemberServiceRequest>? = null
    /**
     * Assigning a non-null list runs processMemberServices, which drops requests from other
     * reservations and reorders the list in place; a null assignment is ignored.
     */
    var memberServiceRequests: MutableList<MemberServiceRequest>?
        get() = _memberServiceRequests
        set(value) {
            if (value != null) {
                _memberServiceRequests = value
                processMemberServices(reservations)
            }
        }

    private var _platformRequestInput: PlatformRequestInput? = null
    /**
     * Only non-null values are stored, so an editing method that passes back a null input leaves
     * the last input in place.
     */
    var platformRequestInput: PlatformRequestInput?
        get() = _platformRequestInput
        set(value) {
            if (value != null)
                _platformRequestInput = value
        }

    /**
     * Set from the catalogue response and put in front of every formatted amount.
     */
    private var propertyCurrency: String? = null
    /**
     * Multiplier from the property currency to the user's preferred currency. It stays 0.0 until a
     * response supplies a rate, and the catalogue response resets it to 0.0 when its rate is
     * missing, so converted amounts format as zero in those cases.
     */
    private var currencyConversionRatio = 0.0

    /**
     * Builds the catalogue request for the reservation's property from the member id and the
     * language and currency preferences. It gets a token computed from the request's JSON and
     * returns the repository's LiveData; the matching parser in this class is
     * getRoomServicesParseResponse.
     */
    fun getRoomServices(reservations: Reservations): MutableLiveData<ServicesOutput> {
        val servicesInput = ServicesInput()
        // A fresh random message id for each call.
        servicesInput.messageId = Utility.createRandomString()
        servicesInput.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        servicesInput.language = Utility.getUserPreferenceLanguage()
        servicesInput.propertyCode = reservations.propertyCode
        servicesInput.currency = Utility.getUserCurrencyForBuyVoucherModule()
        // Encoding to UTF-8 bytes and decoding them again gives the same text; the token is
        // computed from this JSON body together with the user's session token.
        val jsonSend = Gson().toJson(servicesInput)
        val jsonBody = String(jsonSend.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(jsonBody, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getRoomServices(jwtToken, servicesInput)
    }

    /**
     * A null response changes nothing. Currency and rate are stored first because the roomServices
     * setter and processMemberServices format amounts with them.
     */
    fun getRoomServicesParseResponse(servicesRoomResponse: ServicesOutput?) {
        if (servicesRoomResponse != null) {
            propertyCurrency = servicesRoomResponse.propertyCurrency
            currencyConversionRatio = servicesRoomResponse.currencyConversionRate?.toDouble() ?: 0.0

            // The "OTHERS" category is taken out before sorting and appended last
            val othersCategoryRequest =
                servicesRoomResponse.serviceRequests?.find { it.categoryId == "OTHERS" }
            servicesRoomResponse.serviceRequests?.removeAll { it.categoryId == "OTHERS" }
            // Sorting compares categoryName as text, and this assignment triggers
            // processRoomService through the setter; a null serviceRequests list leaves
            // roomServices unchanged, since the setter ignores null.
            roomServices =
                servicesRoomResponse.serviceRequests?.sortedBy { it.categoryName }?.toMutableList()
            if (othersCategoryRequest != null)
                roomServices?.add(othersCategoryRequest)

            // Runs member request formatting again, so requests loaded earlier pick up the new
            // currency and rate.
            processMemberServices(reservations)
        }
    }

    /**
     * Loads the member's cached requests for this room from InStayServiceManager. The parameter
     * only supplies the room number: the setter filters by the reservations field.
     */
    fun getRequestList(reservations: Reservations?) {
        memberServiceRequests =
            InStayServiceManager.getInstance().getMemberServiceRequests(
                UserInfoSingleTon.getInfo().profile.memberId.toString(),
                reservations?.roomNumber.toString()
            )
    }

    /**
     * Asks for the status of every id returned by getRequestIds for this member, room and stay;
     * memberServiceRequestsParseResponse handles the answer.
     */
    fun getMemberServiceRequests(reservations: Reservations): MutableLiveData<RequestStatusOutput> {
        val requestStatusInput = RequestStatusInput(
            Utility.createRandomString(),
            UserInfoSingleTon.getInfo().profile.memberId.toString(),
            "mobile",
            reservations.roomNumber.toString(),
            reservations.confirmationNumber,
            reservations.pmsResId,
            "GetAllRequestStatus",
            reservations.propertyCode,
            getRequestIds(),
            Utility.getUserPreferenceCurrency()
        )
        val jsonSend = Gson().toJson(requestStatusInput)
        val jsonBody = String(jsonSend.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val jwtToken = JwtToken().getOdxToken(jsonBody, UserInfoSingleTon.getInfo().token)
        return OdxRepository.getRequestServiceStatusByRoomCall(jwtToken, requestStatusInput)
    }

    /**
     * Does nothing when the response has no statuses. Otherwise the reservations field and the
     * cached list must be non-null, because both are dereferenced with !!. The conversion rate is
     * updated only after the statuses have been merged.
     */
    fun memberServiceRequestsParseResponse(requestStatusOutput: RequestStatusOutput) {
        if (!requestStatusOutput.requestStatus.isNullOrEmpty()) {
            updateLocalMemberRequests(
                requestStatusOutput.requestStatus,
                reservations = reservations!!
            )

            currencyConversionRatio =
                requestStatusOutput.currencyConversionRate.toDouble()
        }
    }

    /**
     * Sends the request being edited. prepareSubcategories drops lines with an empty or "0"
     * quantity, and the !! at the use site requires platformRequestInput to carry a subcategory
     * list. The result arrives later through the anonymous callback, which reports to
     * iRequestServiceInterface with the caller's type.
     */
    fun submitMemberServiceRequests(
        reservations: Reservations?,
        propertyDetails: PropertyDetails?,
        platformRequestInput: PlatformRequestInput?,
        type: Int,
        iRequestServiceInterface: IRequestServiceInterface
    ) {
        val messageId = Utility.createRandomString()
        val propertyCode = reservations?.propertyCode.toString()
        val memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()
        val pmsId = reservations?.pmsResId.toString()
        val confirmationNumber = reservations?.confirmationNumber.toString()
        val roomNumber = reservations?.roomNumber.toString()
        // getRequestDate converts the dates from dd/MM/yyyy to yyyy-MM-dd.
        val requestDate = getRequestDate(platformRequestInput)
        val requestServiceFirstName = UserInfoSingleTon.getInfo().profile.firstName.toString()
        val requestServiceLastName = UserInfoSingleTon.getInfo().profile.lastName.toString()
        // The total as text, as last written by calculateCharges.
        val requestAmount = platformRequestInput?.totalAmountDue.toString()
        val requestSubCategories = prepareSubcategories(platformRequestInput)
        // Additional cleaning sends a fixed English description, because calculateCharges has
        // already put the chosen option's name into requestName.
        val requestDescription = if (platformRequestInput?.categoryId == "ADDCLEAN")
            "Additional cleaning service"
        else
            platformRequestInput?.requestName.toString()
        val requestNotes = platformRequestInput?.notes.toString()
        // The notes placeholder text is not sent as notes
        val modifiedRequestNotes = if (platformRequestInput?.notes != "Anything we need to know?"
            && platformRequestInput?.notes != "我们需要知道什么吗?"
        )
            platformRequestInput?.notes.toString()
        else
            ""
        val servicesRequestInput = SubmitRequestInput(
            memberId,
            requestServiceFirstName,
            requestServiceLastName,
            "mobile",
            roomNumber,
            confirmationNumber,
            pmsId,
            propertyCode,
            "",
            requestDescription,
            modifiedRequestNotes,
            requestAmount,
            "",
            "ServiceRequest",
            requestDate,
            ArrayList(requestSubCategories!!),
            messageId,
            memberId
        )
                    val jsonSend = Gson().toJson(servicesRequestInput)
                    val eventMap: HashMap<String, String> = hashMapOf(
                        "messageId" to messageId,
                        "memberId" to (UserInfoSingleTon.getInfo().profile.memberId ?: "")
                    )
                    // Logs an analytics event before the call with the message id and the member
                    // id, using an empty string when the member id is null.
                    AsrNewRelicEvent.traceNewRelicEvent("Request Service", "Request Service Submit requesting", CommonUtility.eventDataCheck(eventMap))
                    val jsonBody = String(jsonSend.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
                    val jwtToken = JwtToken().getOdxToken(jsonBody, UserInfoSingleTon.getInfo().token)
                    // The repository replies through this object. Its tpe argument is not read;
                    // the type given to submitMemberServiceRequests is passed on instead.
                    OdxRepository.getSubmitRequestService(
                        jwtToken, servicesRequestInput,
                        object : IRequestServiceInterface {
                            override fun onRequestServiceResponseReceived(
                                submitResponse: SubmitRequestOutput?,
                                tpe: Int
                            ) {
                                // On success, submitServiceRequestParseResponse rewrites the
                                // response first. The locally saved record therefore gets the
                                // rewritten status and the generated id, and only after that is
                                // the caller told.
                                if (submitResponse != null && submitResponse.status == "SUCCESS") {
                                    submitServiceRequestParseResponse(submitResponse, propertyDetails, type, iRequestServiceInterface)
                                    saveToLocalStorage(servicesRequestInput, platformRequestInput, submitResponse)
                                    iRequestServiceInterface.onRequestServiceResponseReceived(submitResponse, type)
                                } else {
                                    if (submitResponse != null) {
                                        // Error code 308 gets its own one-button message; any
                                        // other failure, including a null response, shows the
                                        // generic error popup.
                                        if (submitResponse.errorCode == "308")
                                            iRequestServiceInterface.showMessageWithOneHandler(type)
                                        else
                                            iRequestServiceInterface.showUnexpectedErrorPopup(type)
                                    }
                                    else
                                        iRequestServiceInterface.showUnexpectedErrorPopup(type)
                                }
                            }
                             }
                    )
            }

    /**
     * Modifies the response in place and returns the same object. When the property's housekeeping
     * system differs from the one named in the check, or propertyDetails is null, status and ETA
     * become "Submitted", the request is flagged as non-matching and it gets an id from
     * generateOrderId. getRequestIds later leaves such requests out of status queries. The type
     * and interface parameters are not read.
     */
    fun submitServiceRequestParseResponse(
        submitResponse: SubmitRequestOutput,
        propertyDetails: PropertyDetails?,
        type: Int,
        iRequestServiceInterface : IRequestServiceInterface
    ): SubmitRequestOutput {
        if (propertyDetails?.housekeepingSystem != "Knowcross") {
            submitResponse.status = "Submitted"
            submitResponse.eta = "Submitted"
            submitResponse.isNonKnowCrossRequest = true
            submitResponse.registeredRequestId = generateOrderId()

        }
        return submitResponse
    }

    /**
     * Copies the returned status onto each cached request whose requestId equals a callId. Only if
     * at least one changed is the list reordered and saved through InStayServiceManager, so an
     * unchanged response causes no write. Example: cached ids A and B with a returned callId B
     * update only B and then save. memberServiceRequests must be non-null.
     */
    private fun updateLocalMemberRequests(
        requestStatuses: List<RequestStatus>?,
        reservations: Reservations
    ) {
        var requestStatus: RequestStatus?

        var isUpdated = false
        memberServiceRequests!!.forEach { request ->
            requestStatus = requestStatuses?.find { item -> item.callId == request.requestId }
            if (requestStatus != null) {
                request.requestStatus = requestStatus?.status
                isUpdated = true
            }
        }

        if (isUpdated) {
            processMemberServices(reservations)

            InStayServiceManager.getInstance().saveRequestStatuses(
                memberServiceRequests,
                UserInfoSingleTon.getInfo().profile.memberId.toString(),
                reservations.roomNumber.toString()
            )
        }
    }

    /**
     * Starts editing a tapped service and also stores the result as platformRequestInput. A
     * service without subcategories turns the charges summary off. Otherwise the summary shows
     * when any subcategory has a non-empty amount, and each subcategory becomes a
     * RequestSubCategory with quantity "0" and its limit, id, price and name copied. A null
     * selection or a null subcategory list reaches the !! and throws.
     */
    fun handleServiceCategoryClick(selectedService: ServiceRequest?): PlatformRequestInput {
        val requestInput = PlatformRequestInput(
            categoryId = selectedService?.categoryId,
            requestName = selectedService?.categoryName
        )

        if (selectedService != null && !selectedService.haveSubCategories) {
            requestInput.canShowChargesSummary = false
        } else {
            val hasAValidSubCategory =
                selectedService?.subCategories?.find { subCat -> subCat.amount != "" } != null
            requestInput.canShowChargesSummary = hasAValidSubCategory

            for (subCat in selectedService?.subCategories!!) {
                val optionalSubCat = RequestSubCategory()
                optionalSubCat.quantity = "0"
                optionalSubCat.maxQuantity = subCat.quantityLimit
                optionalSubCat.subCategoryId = subCat.subCategoryId
                optionalSubCat.amountPerUnit = subCat.amount
                // Example: amount "12.5" with property currency USD displays as "USD 12.50"; an
                // empty amount goes through getAmountString and shows "USD 0".
                optionalSubCat.amountPerUnitDisplay =
                    if (optionalSubCat.amountPerUnit == null || optionalSubCat.amountPerUnit == "null") "0"
                    else getAmountString(optionalSubCat.amountPerUnit!!, propertyCurrency)
                optionalSubCat.subCategoryDescription = subCat.subCategoryName

                requestInput.subCategories.add(optionalSubCat)
            }
        }

        platformRequestInput = requestInput
        return requestInput
    }

    /**
     * Sorts each service's subcategories by name and fills amountDisplay. Empty, "0", "0.0" and
     * "null" prices become "0"; other prices are formatted by getAmountString in the property
     * currency. It writes into the service objects, and calling it again gives the same result.
     */
    private fun processRoomService() {
        if (roomServices != null) {
            //Sort sub cat
            for (serv in roomServices!!) {
                serv.subCategories = serv.subCategories?.sortedBy { it.subCategoryName }
                serv.subCategories?.forEach { subCat ->
                    if (subCat.amount == "" || subCat.amount == "0" || subCat.amount == "0.0" || subCat.amount == "null")
                        subCat.amountDisplay = "0"
                    else
                        subCat.amountDisplay = getAmountString(subCat.amount, propertyCurrency)
                }
            }
        }
    }


    /**
     * Keeps only requests whose confirmation number equals the given reservation's and rebuilds
     * the list in place. Open requests come first and completed ones after, each group sorted by
     * requestId descending as text. Ids from generateOrderId all have the same length, so among
     * them the text order is also newest first. With a null reservation, only requests with a null
     * confirmation number remain.
     */
    private fun processMemberServices(reservations: Reservations?) {
        memberServiceRequests?.removeAll { it.confirmationNumber != reservations?.confirmationNumber }

        val processedCompleteRequestList = memberServiceRequests?.filter { it.requestStatus == "Completed" }?.toMutableList()
        val processedInCompleteRequestList = memberServiceRequests?.filter { it.requestStatus != "Completed" }?.toMutableList()
        memberServiceRequests?.clear()

        // Open requests come first, completed ones after them
        if (processedInCompleteRequestList != null && processedInCompleteRequestList.isNotEmpty()) {
            if (processedInCompleteRequestList.count() > 1)
                processedInCompleteRequestList.sortByDescending { it.requestId }
            memberServiceRequests?.addAll(processedInCompleteRequestList)
        }
        if (processedCompleteRequestList != null && processedCompleteRequestList.isNotEmpty()) {
            if (processedCompleteRequestList.count() > 1)
                processedCompleteRequestList.sortByDescending { it.requestId }
            memberServiceRequests?.addAll(processedCompleteRequestList)
        }

        // Example: amountDue "15" with rate 0.8 gives amountDueDisplay in the property currency
        // and a preferredCurrency of 12.00 in the user's currency. Zero amounts get
        // preferredCurrency "0" and amountDue normalised to "0.00"; the display text was already
        // built before that.
        memberServiceRequests?.forEach { memberServiceRequest ->
            if (!(memberServiceRequest.amountDue == null || memberServiceRequest.amountDue == "null")) {
                memberServiceRequest.amountDueDisplay = getAmountString(memberServiceRequest.amountDue, propertyCurrency)

                if (memberServiceRequest.amountDue.isNullOrEmpty() || memberServiceRequest.amountDue == "0" || memberServiceRequest.amountDue == "0.0" || memberServiceRequest.amountDue == "0.00") {
                    memberServiceRequest.preferredCurrency = "0"
                    memberServiceRequest.amountDue = "0.00"
                } else
                    memberServiceRequest.preferredCurrency = getAmountString(memberServiceRequest.amountDue!!.toDoubleOrNull()?.times(currencyConversionRatio) ?: 0.0, Utility.getUserPreferenceCurrency())
            }

            // When the property and the user have the same currency, preferredCurrency is set to
            // "0" for every request, replacing any converted amount above.
            if (propertyCurrency == Utility.getUserPreferenceCurrency())
                memberServiceRequest.preferredCurrency = "0"

            // Notes are rebuilt on every pass; for free-text categories the existing notes are
            // kept.
            memberServiceRequest.requestNotes = generateNotes(memberServiceRequest)
        }
    }

    /**
     * Rebuilds the notes of each request; item names come from string resources, so the result
     * follows the current locale.
     */
    fun updateRequestNotes() {
        if (memberServiceRequests != null && !memberServiceRequests.isNullOrEmpty()) {
            memberServiceRequests?.forEach { memberServiceRequest ->
                memberServiceRequest.requestNotes = generateNotes(memberServiceRequest)
            }
        }
    }

    fun handleQuantityChange(requestInput: PlatformRequestInput?): PlatformRequestInput? {
        if (requestInput != null && requestInput.subCategories != null && requestInput.subCategories?.isEmpty() == true) {
            requestInput.canShowChargesSummary = false
        } else {
            val hasAValidSubCategory =
                requestInput?.subCategories?.find {
                    it.amountPerUnit != "" && it.quantity?.toDouble()!! > 0
                } != null
            requestInput?.canShowChargesSummary = hasAValidSubCategory
        }

        platformRequestInput = requestInput
        return requestInput
    }

    /**
     * Sums price times quantity over the subcategories that have a usable price, writes each
     * line's display total and the overall total, and stores the input. Example: prices 10 and 2.5
     * with quantities 1 and 2 give line totals 10.00 and 5.00 and totalAmountDue "15.0"; with rate
     * 0.5, preferredCurrency is 7.50 in the user's currency. The subcategory list must be
     * non-null.
     */
    fun calculateCharges(requestInput: PlatformRequestInput?): PlatformRequestInput? {
        var totalAmount = 0.0
        requestInput?.subCategories!!.forEach {
            if (it.amountPerUnit.isNullOrEmpty() || it.amountPerUnit == "null")
                // Lines without a price are skipped and keep their previous display total.
                return@forEach

            val perUnit = it.amountPerUnit!!.toDouble()
            val quantity = it.quantity?.toDouble()
            // Final line text: a formatted total when price and quantity are both positive, empty
            // when a quantity exists but the product is not counted, and "0" when the quantity is
            // null.
            it.totalAmountUnitDisplay = "0"

            if (quantity != null && perUnit > 0 && quantity > 0) {
                // For additional cleaning, the chosen option's name becomes the request name; if
                // several options are picked, the last one wins.
                if (requestInput?.categoryId == "ADDCLEAN")
                    requestInput.requestName = it.subCategoryDescription

                val total = perUnit * quantity
                it.totalAmountUnitDisplay = getAmountString(total, propertyCurrency)
                totalAmount += total
            } else
                if (quantity != null)
                    it.totalAmountUnitDisplay = ""
        }

        requestInput?.totalAmountDue = totalAmount.toString()
        requestInput?.totalAmountDueDisplay = getAmountString(requestInput?.totalAmountDue, propertyCurrency)
        // "0" means no converted amount applies; it is set when the property and user currencies
        // match.
        if (requestInput?.totalAmountDue.isNullOrEmpty() || requestInput?.totalAmountDue == "0" || propertyCurrency == Utility.getUserPreferenceCurrency())
            requestInput?.preferredCurrency = "0"
        else
            requestInput?.preferredCurrency = getAmountString((requestInput?.totalAmountDue?.toDouble() ?: 0.0) * currencyConversionRatio, Utility.getUserPreferenceCurrency())

        platformRequestInput = requestInput
        return requestInput
    }

    /**
     * Builds the date block: start date, end date and requested ETA as a one-element list, each
     * converted from dd/MM/yyyy to yyyy-MM-dd. A missing value becomes an empty string or an empty
     * list.
     */
    private fun getRequestDate(platformRequestInput: PlatformRequestInput?): RequestDate {
        return RequestDate(
            if (platformRequestInput?.startDate.isNullOrEmpty()) "" else {
                DateConversionUtil.convertDate(
                    platformRequestInput?.startDate!!,
                    "dd/MM/yyyy",
                    "yyyy-MM-dd"
                )
            },
            if (platformRequestInput?.endDate.isNullOrEmpty()) "" else {
                DateConversionUtil.convertDate(
                    platformRequestInput?.endDate!!,
                    "dd/MM/yyyy",
                    "yyyy-MM-dd"
                )
            },
            if (platformRequestInput?.requestedEtaDate.isNullOrEmpty()) emptyList() else listOf(
                DateConversionUtil.convertDate(
                    platformRequestInput?.requestedEtaDate!!,
                    "dd/MM/yyyy",
                    "yyyy-MM-dd"
                )
            )
        )
    }

    /**
     * Keeps only lines the member ordered, that is, lines with a non-empty quantity other than
     * "0"; a null input gives null.
     */
    private fun prepareSubcategories(platformRequestInput: PlatformRequestInput?): List<RequestSubCategory>? {
        return platformRequestInput?.subCategories?.filter { !it.quantity.isNullOrEmpty() && it.quantity  != "0" }
    }

    /**
     * Turns a successful submission into a MemberServiceRequest and saves it through
     * InStayServiceManager for this member and room. It then adds the request to the in-memory
     * list and reorders the list. The status shown is the response ETA, which is "Submitted" for
     * rewritten responses.
     */
    private fun saveToLocalStorage(
        submitRequestInput: SubmitRequestInput?,
        platformRequestInput: PlatformRequestInput?,
        response: SubmitRequestOutput?
    ) {
        // Extra bed takes the start date; other categories take the first requested ETA date, or
        // an empty string when none was given. Additional cleaning is named after its first
        // submitted option.
        val memberRequest = MemberServiceRequest(
            amountDue = submitRequestInput?.serviceRequestAmount,
            requestNotes = generateNotes(platformRequestInput),
            memberId = UserInfoSingleTon.getInfo().profile.memberId.toString(),
            propertyCode = submitRequestInput?.propertyCode,
            requestedDate = LocalDateTime
                .now()
                .format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a")),
            requestedEtaDate = if (platformRequestInput?.categoryId == "EXBED")
                submitRequestInput?.date?.startDate
            else
                if (submitRequestInput?.date?.multiDates.isNullOrEmpty())
                    ""
                else
                    submitRequestInput?.date?.multiDates?.get(0),
            requestId = response?.registeredRequestId,
            requestName = if (platformRequestInput?.categoryId == "ADDCLEAN")
                submitRequestInput?.requestSubCategories?.get(0)?.subCategoryDescription
            else
                submitRequestInput?.serviceRequestDescription,
            requestStatus = if (response?.eta.isNullOrEmpty()) "" else response?.eta,
            roomNumber = submitRequestInput?.roomNumber,
            confirmationNumber = reservations?.confirmationNumber,
            categoryId = platformRequestInput?.categoryId,
            subCategories = platformRequestInput?.subCategories,
            isNonKnowCrossRequest = response?.isNonKnowCrossRequest
        )

        InStayServiceManager.getInstance().saveOrUpdateRequestStatus(
            memberRequest,
            UserInfoSingleTon.getInfo().profile.memberId.toString(),
            reservations?.roomNumber.toString()
        )

        // Processing after the add puts the new open request in its sorted place and drops it if
        // it belongs to another reservation.
        memberServiceRequests?.add(memberRequest)
        processMemberServices(reservations)
    }

    /**
     * Quantity-based categories get a generated list of items, OTHERS and LPKUP use the typed
     * notes, and any other category gets an empty string.
     */
    private fun generateNotes(platformRequestInput: PlatformRequestInput?): String? {

        return when (platformRequestInput?.categoryId) {
            "BEDITEMS", "TOWELS", "BEVITEMS", "BAMENITIES", "ADDCLEAN", "ELEC", "BITEMS" -> {
                generateNotesFromQuantity(platformRequestInput)
            }

            "OTHERS", "LPKUP" -> {
                platformRequestInput?.notes
            }

            else -> ""
        }
    }

    /**
     * Same mapping for stored requests; for OTHERS and LPKUP it returns the notes already on the
     * request, so repeated processing leaves them unchanged.
     */
    private fun generateNotes(memberServiceRequest: MemberServiceRequest?): String? {

        return when (memberServiceRequest?.categoryId) {
            "BEDITEMS", "TOWELS", "BEVITEMS", "BAMENITIES", "ADDCLEAN", "ELEC", "BITEMS" -> {
                generateNotesFromQuantity(memberServiceRequest)
            }

            "OTHERS", "LPKUP" -> {
                memberServiceRequest?.requestNotes
            }

            else -> ""
        }
    }

    private fun getAmountString(aAmount: String?, aCurrency: String?): String {
        var amount: String?
        if (aAmount.isNullOrEmpty())
            amount = aCurrency + " 0"
        else {
            amount = String.format("%,-10.2f", aAmount.toDouble())
            amount = amount.trim()
            if (amount == "0.00")
                amount = "0"
            amount = "$aCurrency $amount"
        }
        return amount
    }

    /**
     * Same formatting for a numeric amount; for example, 7.5 with EUR gives "EUR 7.50".
     */
    private fun getAmountString(aAmount: Double?, aCurrency: String?): String {
        if (aAmount.toString().isEmpty())
            return aCurrency + " 0"
        var amount = String.format("%,-10.2f", aAmount)
        amount = amount.trim()
        if (amount == "0.00")
            amount = "0"
        amount = "$aCurrency $amount"

        return amount
    }

    /**
     * Joins every line whose quantity is not "0" as "<localized name> x <quantity>", separated by
     * commas. Example: Soap x 2, Comb x 0 and Shampoo x 1 give the localized Soap and Shampoo
     * names with x 2 and x 1. A name that has no resource key gives an empty label. The
     * subcategory list must be non-null.
     */
    private fun generateNotesFromQuantity(platformRequestInput: PlatformRequestInput?): String {
        var notes = ""

        platformRequestInput?.subCategories!!.forEach { subCategory ->
            if (subCategory.quantity != "0") {
                if (notes.isEmpty())
                    notes =
                        "${subCategory.subCategoryDescription?.let { getLanguageValueFrom(it) }} x ${subCategory.quantity}"
                else
                    notes =
                        "$notes, ${subCategory.subCategoryDescription?.let { getLanguageValueFrom(it) }} x ${subCategory.quantity}"
            }
        }

        return notes
    }

    /**
     * Same output for a stored request's subcategories; this list must also be non-null.
     */
    private fun generateNotesFromQuantity(memberServiceRequest: MemberServiceRequest?): String {
        var notes = ""

        memberServiceRequest?.subCategories!!.forEach { subCategory ->
            if (subCategory.quantity != "0") {
                if (notes.isEmpty())
                    notes =
                        "${subCategory.subCategoryDescription?.let { getLanguageValueFrom(it) }} x ${subCategory.quantity}"
                else
                    notes =
                        "$notes, ${subCategory.subCategoryDescription?.let { getLanguageValueFrom(it) }} x ${subCategory.quantity}"
            }
        }

        return notes
    }

    /**
     * Maps fixed English keys, category codes and subcategory names to localized strings from the
     * application context. Several spellings share one resource, and any unknown key, null
     * included, returns an empty string.
     */
    fun getLanguageValueFrom(key: String?): String {

        return when (key) {
            "OTHERS" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_others)
            }

            "AmountDueTitle" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_payment_summary_amount_due)
            }

            "Services" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_services)
            }

            "Confirmation" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_payment_summary_confirmation)
            }

            "Submit" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_submit)
            }

            "Next" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_baby_items_next)
            }

            "LaundryChargesTitle" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_charges_calculate_laundry)
            }

            "LPKUP" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_laundry_pickup)
            }

            "OK" -> {
                ASRApplication.applicationContext().getString(R.string.Go_green_ok)
            }

            "Completed" -> {
                ASRApplication.applicationContext().getString(R.string.Report_defect_status_completed)
            }

            "Baby Chair" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_baby_items_baby_chair)
            }

            "Bedroom Slippers" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_bedroom_slippers)
            }

            "Green Tea" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_beverage_items_green_tea)
            }

            "Conditioner" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_conditioner)
            }

            "Baby Cutlery" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_baby_items_baby_cutlery)
            }

            "Shower cap" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_shower_cap)
            }

            "BAMENITIES" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_bathroom_amenities)
            }

            "Iron & Iron Board" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances_iron_and_ironing_board)
            }

            "Chinese Tea" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_beverage_items_chinese_tea)
            }

            "EXBED" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_extra_bed)
            }

            "In Progress" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_status_filled_in_progress)
            }

            "Resolved" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_status_filled_resolved)
            }

            "TOWELS" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_towels)
            }

            "Anything we need to know?" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_empty_anything_we_need_to_know)
            }

            "Handphone Charging Cable" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances_handphone_charging_cable)
            }

            "Soap" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_soap)
            }

            "Select Dates" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_extra_bed_select_dates)
            }

            "Light Cleaning" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_additional_cleaning_3_light_cleaning)
            }

            "Razor Kit" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_razor_kit)
            }

            "RequiredFieldMessage" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_filled_required_fields)
            }

            "Notes" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_empty_notes)
            }

            "Status" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_status)
            }

            "Subjected to room space and bed availability." -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_extra_bed_subjected_to_availability)
            }

            "Select Date" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_additional_cleaning_3_select_date)
            }

            "Extra Blankets" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bedroom_items_extra_blankets)
            }

            "Sanitary Bag" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_sanitary_bag)
            }

            "Full Cleaning" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_additional_cleaning_2_full_cleaning)
            }

            "Dental Kit" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_dental_kit)
            }

            "BITEMS" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_baby_items)
            }

            "ELEC" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances)
            }

            "BEVITEMS" -> {
                ASRApplication.applicationContext().getString(R.string.Request_service_beverage_items)
            }

            "ADDCLEAN" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_additinal_service)
            }

            "Request received" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_request_received)
            }

            "Bottle Steriliser" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_baby_items_bottle_steriliser)
            }

            "BEDITEMS" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bedroom_item)
            }

            "Power Bar Extension cords" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances_power_bar_extension_cords)
            }

            "Sugar" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_beverage_items_sugar)
            }

            "Cotton bud" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_cotton_bud)
            }

            "Cotton Bud" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_cotton_bud)
            }

            "Shampoo" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_shampoo)
            }

            "Bath Towel" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_towels_bath_towel)
            }

            "Comb" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_comb)
            }

            "Coffee" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_beverage_items_coffee)
            }

            "OthersAvilabilityMessage" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_others_confirmed_subjected_to_availability)
            }

            "Clothes rack" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bedroom_items_clothes_rack)
            }

            "Bath Robe" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_towels_bath_robe)
            }

            "Creamer" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_beverage_items_creamer)
            }

            "Service Date" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_service_date)
            }

            "Rice Cooker" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances_rice_cooker)
            }

            "Baby Cot" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_baby_items_baby_cot)
            }

            "Extra Pillows" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bedroom_items_extra_pillow)
            }

            "Shower Cap" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_shower_cap)
            }

            "Preferred currency:" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_preferred_currency)
            }

            "OthersPlaceHolder" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_others_what_else_you_need)
            }

            "summary of charges" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_summary_of_charges)
            }

            "Bath Mat" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_towels_bath_mat)
            }

            "Submitted" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Report_defect_status_submitted)
            }

            "Kitchen Towel" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_towels_kitchen_towel)
            }

            "RequestDuplicateError" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Current_reservation_duplucate_service_request)
            }

            "Shower Gel" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_shower_gel)
            }

            "RequestSuccessMessage" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_can_view_in_status_tab)
            }

            "Sewing Kit" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_sewing_kit)
            }

            "Request Service" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_title)
            }

            "Iron & Ironing Board" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances_iron_and_ironing_board)
            }

            "Power Bar Extension Cords" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances_power_bar_extension_cords)
            }

            "Travel Adaptor" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_electrical_appliances_travel_adaptor)
            }

            "Tea" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_beverage_items_tea)
            }

            "Clothes Rack" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bedroom_items_clothes_rack)
            }

            "NoDataMessage" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_status_empty_no_request_available)
            }

            "Extra Pillow" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bedroom_items_extra_pillow)
            }

            "Payment will be collected upon checkout." -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_laundry_pickup_payment_summary_payment_collected)
            }

            "CleaningMessage" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_additional_cleaning_2_will_take_2_hours)
            }

            "Face Towel" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_towels_face_towel)
            }

            "Hand Towel" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_towels_hand_towel)
            }

            "Body Lotion" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_bathroom_amenities_body_lotion)
            }

            "LightCleaningMessage" -> {
                ASRApplication.applicationContext()
                    .getString(R.string.Request_service_additional_cleaning_3_will_take_upto_30_min)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Collects the ids of cached requests not flagged as non-matching; only these are sent in
     * status queries, and requests without an id are skipped. Each cached request must have its
     * flag set, or the !! throws. Returns an empty list when nothing is cached.
     */
    private fun getRequestIds(): MutableList<String> {
        val requestIds = mutableListOf<String>()

        val knowCrossRequestIds =
            if (memberServiceRequests.isNullOrEmpty())
                emptyList()
            else
                memberServiceRequests?.filter { !it.isNonKnowCrossRequest!! }
                    ?.mapNotNull { it.requestId }

        if (knowCrossRequestIds != null)
            requestIds.addAll(knowCrossRequestIds)

        return requestIds
    }

    /**
     * Builds a local request id: "3" followed by the current time as yyyyMMddHHmmssSSS, 18
     * characters in all, so these ids sort in time order when compared as text.
     */
    fun generateOrderId(): String {
        val now = LocalDateTime.now()
        return "3${now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"))}"
    }
}
