/*
 * Sends dozens of remote requests through one shared Retrofit service and turns each reply into
 * something the UI layer can observe. Most methods create a fresh MutableLiveData, enqueue one
 * asynchronous call, return the still-empty LiveData at once and set its value later from the
 * Retrofit callback, so callers must observe the returned object rather than read it straight
 * away. makeApiCall instead fills a LiveData the caller supplies, while nativeBookingCart and
 * getSubmitRequestService report through listener interfaces the caller passes in. The methods
 * signal trouble in different ways: a NetworkResult or MyResult error, an AsrResult with code 500,
 * a default or flagged fallback object, null, or no value at all. No mutable state is kept between
 * calls.
 */
package com.norrotor.asr.services.odx

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.norrotor.asr.business.account.AccountDetailsInput
import com.norrotor.asr.business.account.MaintainTierRequest
import com.norrotor.asr.business.account.MaintainTierResponse
import com.norrotor.asr.business.account.MemberDeactivateRequest
import com.norrotor.asr.business.account.PurchasePointDetailRequest
import com.norrotor.asr.business.account.PurchasePointDetailResponse
import com.norrotor.asr.business.account.UploadProfileImageInput
import com.norrotor.asr.business.account.paymentMethod.AddCreditCardUrlInput
import com.norrotor.asr.business.account.paymentMethod.AddCreditCardUrlOutput
import com.norrotor.asr.business.account.paymentMethod.AddMemberCardInput
import com.norrotor.asr.business.account.paymentMethod.RemoveCardInput
import com.norrotor.asr.business.account.paymentMethod.UpdateCreditCardInput
import com.norrotor.asr.business.accountactivity.AccountActivityRequest
import com.norrotor.asr.business.accountactivity.AccountActivityResponse
import com.norrotor.asr.business.booking.ModifiedBookingDetailsInput
import com.norrotor.asr.business.booking.ModifiedBookingDetailsOutput
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsRequest
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartRequest
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.cart.NativeBookingResponse
import com.norrotor.asr.business.booking.filter.BookingFilterCityRequest
import com.norrotor.asr.business.booking.filter.BookingFilterCountryRequest
import com.norrotor.asr.business.booking.filter.BookingFilterPropertyRequest
import com.norrotor.asr.business.booking.filter.BookingFilterResponse
import com.norrotor.asr.business.booking.filter.BookingPropertyListRequest
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyListResponse
import com.norrotor.asr.business.booking.propertylisting.BookingSearchResultRequest
import com.norrotor.asr.business.booking.reservation.ManageReservationOutput
import com.norrotor.asr.business.booking.reservation.ModifyReservationInput
import com.norrotor.asr.business.booking.reservation.NativeBookingAirportTransferInput
import com.norrotor.asr.business.booking.reservation.NativeBookingAirportTransferOutput
import com.norrotor.asr.business.booking.search.BookingSearchListRequest
import com.norrotor.asr.business.booking.search.BookingSearchListResponse
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixRequest
import com.norrotor.asr.business.booking.search.NativeBookingCheckCodePrefixResponse
import com.norrotor.asr.business.booking.summaryPayment.InitiateReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.ModifyReservationInputRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingConfirmReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingInitiateReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingModifyReservationResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPersonalDataProtectionResponse
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionRequest
import com.norrotor.asr.business.booking.summaryPayment.NativeBookingPriceDistributionResponse
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardInput
import com.norrotor.asr.business.booking.summaryPayment.PropertySupportedCardOutput
import com.norrotor.asr.business.buyVoucher.BVDownloadReceiptRequest
import com.norrotor.asr.business.buyVoucher.BuyVoucherPurchaseRequest
import com.norrotor.asr.business.buyVoucher.SearchVoucherInput
import com.norrotor.asr.business.buyVoucher.SearchVoucherResponse
import com.norrotor.asr.business.buyVoucher.VoucherMetaDataInput
import com.norrotor.asr.business.buyVoucher.VoucherMetaDataResponse
import com.norrotor.asr.business.buyVoucher.voucherDetails.VoucherDetailRequest
import com.norrotor.asr.business.buyVoucher.voucherDetails.VoucherDetailResponse
import com.norrotor.asr.business.buypoints.CreditCardInput
import com.norrotor.asr.business.buypoints.CreditCardOutput
import com.norrotor.asr.business.buypoints.DownloadPdfResponse
import com.norrotor.asr.business.buypoints.GetPointPurchaseRequest
import com.norrotor.asr.business.buypoints.GetPointPurchaseResponse
import com.norrotor.asr.business.buypoints.PointPurchaseReceiptRequest
import com.norrotor.asr.business.buypoints.PurchasePointsRequest
import com.norrotor.asr.business.buypoints.PurchasePointsResponse
import com.norrotor.asr.business.buypoints.TransactionStatusRequest
import com.norrotor.asr.business.buypoints.TransactionStatusResponse
import com.norrotor.asr.business.buypoints.VerifyPointPurchaseRequest
import com.norrotor.asr.business.login.MarketingConsentRequest
import com.norrotor.asr.business.login.MemeberDashboardInput
import com.norrotor.asr.business.mobilekeys.GetEndPointInput
import com.norrotor.asr.business.mobilekeys.IssueMobileKeyInput
import com.norrotor.asr.business.mobilekeys.KeyStatusInput
import com.norrotor.asr.business.mobilekeys.RevokeKeyInput
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.offer.OfferInput
import com.norrotor.asr.business.payment.NativeBookingPromotionCodeCCBinRequest
import com.norrotor.asr.business.payment.NativeBookingPromotionCodeCCBinResponse
import com.norrotor.asr.business.reportdefect.DefectServicesInput
import com.norrotor.asr.business.reportdefect.ReportDefectOutput
import com.norrotor.asr.business.reportdefect.RequestStatusInput
import com.norrotor.asr.business.reportdefect.RequestStatusOutput
import com.norrotor.asr.business.reportdefect.SubmitRequestInput
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationInput
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationOutput
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.ReservationDetailsInput
import com.norrotor.asr.business.reservation.ReservationRequestByName
import com.norrotor.asr.business.reservation.events.EventsInput
import com.norrotor.asr.business.reservation.events.EventsOutput
import com.norrotor.asr.business.reservation.healthDeclaration.GetHealthDeclationQuestionsInput
import com.norrotor.asr.business.reservation.healthDeclaration.HealthDeclarationResponse
import com.norrotor.asr.business.reservation.healthDeclaration.HealthFormInput
import com.norrotor.asr.business.reservation.healthDeclaration.Questions
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusRequest
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusResponse
import com.norrotor.asr.business.reservation.registration.ReservationRegistrationSubmitResponse
import com.norrotor.asr.business.reservation.registration.SubmitRegistrationFromInput
import com.norrotor.asr.business.reservation.requestService.ServicesInput
import com.norrotor.asr.business.reservation.requestService.ServicesOutput
import com.norrotor.asr.business.reservation.retrieveReservation.Property
import com.norrotor.asr.business.vouchers.LinkVoucherRequest
import com.norrotor.asr.business.vouchers.LinkVoucherResponse
import com.norrotor.asr.business.vouchers.MemberVoucherResponse
import com.norrotor.asr.business.vouchers.MemberVoucherrequest
import com.norrotor.asr.business.vouchers.RedeemVoucher
import com.norrotor.asr.business.vouchers.VoucherInfoRequest
import com.norrotor.asr.business.vouchers.VoucherInfoResponse
import com.norrotor.asr.business.vouchers.VoucherInput
import com.norrotor.asr.configs.app.data.AppConfigClass
import com.norrotor.asr.configs.app.data.request.AppLunchConfigRequest
import com.norrotor.asr.configs.utils.AsrError
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.MyResult
import com.norrotor.asr.configs.utils.NetworkResult
import com.norrotor.asr.views.fragments.preference.UpdateAccountPreferenceInput
import com.norrotor.asr.views.fragments.preference.data.UpdatePreferenceResponse
import com.norrotor.asr.views.fragments.reservation.requestService.IRequestServiceInterface
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OdxRepository {
    /**
     * Media type text given as the second argument to the interface methods by every method except
     * GetOffers, which takes that argument from its caller.
     */
    private const val CONTENT_TYPE = "application/json"
    /**
     * Created once, when the object is first touched, and shared by every method below, so all
     * requests run with whatever configuration RetrofitClient.getODXClient() produced; no method
     * creates its own client.
     */
    private val odxInterface: OdxInterface =
        RetrofitClient.getODXClient()
    const val RESULT = "result == "
    const val RESPONSE = "Response === "
    const val SEPERATOR = "======="
    const val ERRORCODE = "errorcode "
    const val ERRORVALUE = "  Error value ======="
    const val GETPOINTSPURCHASE = "getPointsPurchase failure  "


    /**
     * Returns nothing and writes into the LiveData the caller passes in, so repeated dashboard
     * loads can reuse one LiveData and keep one observer attached. Each call sets it once: Success
     * with the parsed body on a 2xx, Error with the error body on any other status, Error with the
     * throwable on a transport or conversion failure.
     */
    fun makeApiCall(
        jwt: String,
        requestBody: MemeberDashboardInput,
        responseAsrResult: MutableLiveData<NetworkResult<JsonObject>>
    ) {
        odxInterface.getMemberDashBoardInfo(jwt, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                // isSuccessful is true only for status codes 200 through 299. The !! below assumes
                // a 2xx always carries JSON; a 2xx with an empty body, such as 204, throws
                // NullPointerException in this callback and sets no value.
                if (response.isSuccessful) {
                    // Assigning value instead of calling postValue needs the main thread; Retrofit
                    // on Android runs enqueue callbacks on the main thread by default, and every
                    // callback in this object relies on that.
                    responseAsrResult.value = NetworkResult.Success(
                        response.body()!!
                    )
                } else {
                    // The error body is passed on unread. An OkHttp ResponseBody can be consumed
                    // only once, so the first code that reads its text through this NetworkResult
                    // is the only one that gets it.
                    responseAsrResult.value = NetworkResult.Error(
                        response.errorBody(),
                        Throwable("Error Calling API")
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Reached for network errors such as timeouts and for bodies the converter could
                // not turn into a JsonObject; the throwable is forwarded unchanged, unlike
                // updateProfile, which replaces it.
                responseAsrResult.value = NetworkResult.Error(t)
            }
        })
    }

    /**
     * Same success and error mapping as makeApiCall, but it creates and returns its own LiveData,
     * so every call produces a separate object that starts empty and later receives one value; an
     * observer of an earlier call does not see later ones.
     */
    fun getMarketingConsent(
        jwt: String,
        requestBody: MarketingConsentRequest
    ): MutableLiveData<NetworkResult<JsonObject>> {
        val responseAsrResult = MutableLiveData<NetworkResult<JsonObject>>()
        odxInterface.getMarketingConsent(jwt, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    responseAsrResult.value = NetworkResult.Success(
                        response.body()!!
                    )
                } else {
                    responseAsrResult.value = NetworkResult.Error(
                        response.errorBody(),
                        Throwable("Error Calling API")
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                responseAsrResult.value = NetworkResult.Error(t)
            }
        })
        // Returned before the request completes. An observer attached now is called when the
        // callback sets the value; one attached afterwards still gets that latest value when it
        // becomes active, because LiveData keeps it.
        return responseAsrResult
    }

    /**
     * onResponse assigns unconditionally here, unlike most methods in this object, so observers
     * always get exactly one value per call. That value is null for a 2xx with an empty body as
     * well as for a non-2xx reply.
     */
    fun addVoucher(token: String, requestBody: LinkVoucherRequest): MutableLiveData<LinkVoucherResponse> {
        val response = MutableLiveData<LinkVoucherResponse>()
        odxInterface.addVoucher(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<LinkVoucherResponse> {
            override fun onResponse(
                call: Call<LinkVoucherResponse>,
                responseItemsList: Response<LinkVoucherResponse>
            ) {
                // A 2xx posts its body. A non-2xx reply posts null, which the callers show as a
                // refused code.
                response.value = responseItemsList.body()
            }

            override fun onFailure(call: Call<LinkVoucherResponse>, t: Throwable) {
                // The placeholder sets isSuccess to false and copies t.message, which may be null.
                // This lets observers branch on the flag.
                val errorResponse = LinkVoucherResponse()
                errorResponse.isSuccess = false
                errorResponse.message = t.message
                response.value = errorResponse
            }
        })
        return response
    }

    /**
     * Converts the reply into an AsrResult. Every error path uses code 500 with an empty AsrError,
     * whatever the real HTTP status or exception, so observers can only tell errors apart by the
     * message text.
     */
    fun redeemVoucher(token: String, requestBody: VoucherInput): MutableLiveData<AsrResult> {
        val responseAsrResult = MutableLiveData<AsrResult>()
        odxInterface.redeemVoucher(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                val voucherResourceText: String
                // A fresh AsrResult is created per reply and used only as the receiver of
                // getAsrResult; the value posted on success is whatever that call returns.
                val asrResult = AsrResult()
                if (response.isSuccessful) {
                    // JsonObject.get returns null for a missing key, and Kotlin's toString on null
                    // gives the four letters null. A present string is rendered in JSON form, so a
                    // stored value abc reaches getAsrResult as the five characters "abc" with the
                    // quote marks included.
                    voucherResourceText = response.body()!!["VoucherResourceText"].toString()
                    responseAsrResult.value = voucherResourceText.let { asrResult.getAsrResult(it) }
                } else {
                    // A non-2xx reply, for example a 404 or a 401, is reported as code 500 with
                    // this fixed text; the error body is never read, so any message the server
                    // sent is lost.
                    responseAsrResult.value = AsrResult(
                        500,
                        "Server Error.Please try again",
                        AsrError()
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // Timeouts, unresolved hosts and NoNetworkException share the generic message.
                // Only a JsonSyntaxException carries its own text, and the final branch posts the
                // same value as the first, so any other throwable also shows the generic message.
                if (t is SocketTimeoutException || t is UnknownHostException || t is NoNetworkException) {
                    responseAsrResult.value = AsrResult(
                        500,
                        "Server Error.Please try again",
                        AsrError()
                    )
                } else if (t is JsonSyntaxException) {
                    responseAsrResult.value = AsrResult(
                        500,
                        t.message.toString(),
                        AsrError()
                    )
                } else {
                    responseAsrResult.value = AsrResult(
                        500,
                        "Server Error.Please try again",
                        AsrError()
                    )
                }
            }
        })
        return responseAsrResult
    }

    /**
     * Posts the offer list on a 2xx and null in every other case, so null is the one signal for a
     * non-2xx status, a transport or conversion failure and a 2xx with no body; observers have to
     * null-check before using the list.
     */
    fun GetOffers(
        jwt: String,
        contentType: String,
        requestBody: OfferInput
    ): MutableLiveData<List<AsrOffer>> {
        val responseAsrResult = MutableLiveData<List<AsrOffer>>()
        // contentType is passed in the position where every other call passes CONTENT_TYPE, so the
        // caller decides that header value.
        odxInterface.GetOffers(jwt, contentType, requestBody).enqueue(object :
            Callback<List<AsrOffer>> {
            override fun onResponse(
                call: Call<List<AsrOffer>>,
                response: Response<List<AsrOffer>>
            ) {
                if (response.isSuccessful) {
                    responseAsrResult.value = response.body()
                } else {
                    responseAsrResult.value = null
                }
            }

            // Declared with Throwable? while the other callbacks use Throwable; Kotlin accepts
            // either form when overriding the Java Callback method, and the parameter is not read
            // here anyway.
            override fun onFailure(call: Call<List<AsrOffer>>, t: Throwable?) {
                responseAsrResult.value = null
            }
        })
        return responseAsrResult
    }

    /**
     * A non-2xx reply or a 2xx with an empty body leaves this LiveData without a value, so
     * observers hear nothing in those cases; only a transport or conversion failure produces the
     * flagged error object.
     */
    fun getVoucherInfoDetails(
        token: String,
        requestBody: VoucherInfoRequest
    ): MutableLiveData<VoucherInfoResponse> {
        // Declared with var, but the reference is never reassigned; the callbacks set the value of
        // this same object that the method returns.
        var response: MutableLiveData<VoucherInfoResponse> = MutableLiveData()
        odxInterface.getVoucherInfoDetails(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<VoucherInfoResponse> {
            override fun onResponse(
                call: Call<VoucherInfoResponse>,
                responseItemsList: Response<VoucherInfoResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<VoucherInfoResponse>, t: Throwable) {
                val errorResponse = VoucherInfoResponse()
                // Failure is marked with isSuccess false and the throwable's message, or "" when
                // it has none.
                errorResponse.isSuccess = false
                errorResponse.message = t.message ?: ""
                response.value = errorResponse
            }
        })

        return response
    }

    /**
     * Same three outcomes as getVoucherInfoDetails, except that the failure object copies
     * t.message with no fallback text, so observers can receive a null message together with
     * isSuccess false.
     */
    fun getVoucherDetails(
        token: String,
        requestBody: VoucherDetailRequest
    ): MutableLiveData<VoucherDetailResponse> {
        val response: MutableLiveData<VoucherDetailResponse> = MutableLiveData()
        odxInterface.getVoucherDetails(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<VoucherDetailResponse> {
            override fun onResponse(
                call: Call<VoucherDetailResponse>,
                responseItemsList: Response<VoucherDetailResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<VoucherDetailResponse>, t: Throwable) {
                val errorResponse = VoucherDetailResponse()
                errorResponse.isSuccess = false
                errorResponse.message = t.message
                response.value = errorResponse
            }
        })

        return response
    }

    /**
     * A search answered with a non-2xx status posts nothing, so a loading state that waits for the
     * first emission stays in place for that case; a transport failure posts the flagged object
     * with isSuccess false and the throwable's message.
     */
    fun searchVoucher(
        token: String,
        requestBody: SearchVoucherInput
    ): MutableLiveData<SearchVoucherResponse> {
        val response: MutableLiveData<SearchVoucherResponse> = MutableLiveData()
        odxInterface.searchVouchers(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<SearchVoucherResponse> {
            override fun onResponse(
                call: Call<SearchVoucherResponse>,
                responseItemsList: Response<SearchVoucherResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }
            override fun onFailure(call: Call<SearchVoucherResponse>, t: Throwable) {
                val errorResponse = SearchVoucherResponse()
                errorResponse.isSuccess = false
                errorResponse.message = t.message
                response.value = errorResponse
            }
        })

        return response
    }

    /**
     * Sends a MaintainTierRequest through the interface's getTierMaintainData method. The body is
     * posted on a 2xx, nothing is posted on a non-2xx or empty body, and a failure posts a
     * MaintainTierResponse with isSuccess false and the throwable's message, which may be null.
     */
    fun getTierUpgrade(
        token: String,
        requestBody: MaintainTierRequest
    ): MutableLiveData<MaintainTierResponse> {
        val response: MutableLiveData<MaintainTierResponse> = MutableLiveData()
        odxInterface.getTierMaintainData(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<MaintainTierResponse> {
            override fun onResponse(
                call: Call<MaintainTierResponse>,
                responseItemsList: Response<MaintainTierResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<MaintainTierResponse>, t: Throwable) {
                val errorResponse = MaintainTierResponse()
                errorResponse.isSuccess = false
                errorResponse.message = t.message
                response.value = errorResponse
            }
        })

        return response
    }

    /**
     * Takes a plain String-to-String map and passes it through unchanged, so which keys reach the
     * interface depends entirely on the caller. A failure posts an empty ArrayList, which looks
     * the same to observers as a 2xx reply listing no property.
     */
    fun getRetrieveReservationPropertyDetails(
        token: String,
        requestBody: Map<String, String>
    ): MutableLiveData<ArrayList<Property>> {
        val response: MutableLiveData<ArrayList<Property>> = MutableLiveData()
        odxInterface.getRetrieveReservationPropertyDetails(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<ArrayList<Property>> {
            override fun onResponse(
                call: Call<ArrayList<Property>>,
                responseItemsList: Response<ArrayList<Property>>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }
            override fun onFailure(call: Call<ArrayList<Property>>, t: Throwable) {
                response.value = ArrayList()
            }
        })

        return response
    }

    /**
     * Failure posts a default-constructed Questions with no flag set in this method, so the
     * observer cannot tell it from a real reply except by the defaults that class gives its
     * fields; a non-2xx reply posts nothing.
     */
    fun getQuestions(
        token: String,
        requestBody: GetHealthDeclationQuestionsInput
    ): MutableLiveData<Questions> {
        val response: MutableLiveData<Questions> = MutableLiveData()
        odxInterface.getQuestions(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<Questions> {
            override fun onResponse(call: Call<Questions>, responseItemsList: Response<Questions>) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<Questions>, t: Throwable) {
                response.value = Questions()
            }
        })

        return response
    }

    /**
     * Failure posts a new HealthDeclarationResponse built with its defaults, while a non-2xx
     * status posts nothing, so a submission rejected by the server and a request still in flight
     * look alike to the observer.
     */
    fun submitHealthForm(
        token: String,
        requestBody: HealthFormInput
    ): MutableLiveData<HealthDeclarationResponse> {
        val response: MutableLiveData<HealthDeclarationResponse> = MutableLiveData()
        odxInterface.submitHealthForm(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<HealthDeclarationResponse> {
            override fun onResponse(
                call: Call<HealthDeclarationResponse>,
                responseItemsList: Response<HealthDeclarationResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<HealthDeclarationResponse>, t: Throwable) {
                response.value = HealthDeclarationResponse()
            }
        })

        return response
    }

    /**
     * Maps a reply to NetworkResult like makeApiCall, with a different error text on non-2xx, but
     * its failure branch builds its own JSON instead of forwarding the throwable.
     */
    fun updateProfile(
        token: String,
        requestBody: AccountDetailsInput
    ): MutableLiveData<NetworkResult<JsonObject>> {
        val response: MutableLiveData<NetworkResult<JsonObject>> = MutableLiveData()
        odxInterface.updateMemberProfile(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                responseItemsList: Response<JsonObject>
            ) {
                if (responseItemsList.isSuccessful) {
                    response.value = NetworkResult.Success(
                        responseItemsList.body()!!
                    )
                } else {
                    // This branch and the failure branch both go through NetworkResult.Error, one
                    // with the raw error body and one with a JsonObject, so consumers have to
                    // handle both shapes of error payload.
                    response.value = NetworkResult.Error(
                        responseItemsList.errorBody(),
                        Throwable("No data found")
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // The key IsSucess holds the string false, not a JSON boolean, and ErrorMessage
                // holds fixed text; code that inspects this object must compare strings and use
                // these exact key spellings.
                val jsonObject = JsonObject()
                jsonObject.addProperty("IsSucess", "false")
                jsonObject.addProperty("ErrorMessage", "SERVER Error")
                // The real throwable is dropped here, so a timeout, an unreachable host and a
                // malformed body all arrive as the same fixed texts.
                response.value = NetworkResult.Error(jsonObject, Throwable("No results found"))
            }
        })
        return response
    }

    /**
     * Posts the body on a 2xx and a default PurchasePointDetailResponse on a transport or
     * conversion failure; a non-2xx reply or an empty body posts nothing, and the default carries
     * no error flag set by this method.
     */
    fun GetPurchasePointDetailAsync(
        token: String,
        request: PurchasePointDetailRequest
    ): MutableLiveData<PurchasePointDetailResponse> {
        val result: MutableLiveData<PurchasePointDetailResponse> = MutableLiveData()
        odxInterface.getPurchasePointDetailAsync(token, CONTENT_TYPE, request).enqueue(object : Callback<PurchasePointDetailResponse> {
            override fun onResponse(
                call: Call<PurchasePointDetailResponse>,
                responseItemsList: Response<PurchasePointDetailResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        result.value = it
                    }
                }
            }

            override fun onFailure(call: Call<PurchasePointDetailResponse>, t: Throwable) {
                result.value = PurchasePointDetailResponse()
            }
        })

        return result
    }

    /**
     * Failure posts an EventsOutput with isSuccess false and the throwable's message so observers
     * can branch on the flag; a non-2xx reply posts nothing at all.
     */
    fun getPropertyEvents(
        token: String,
        requestBody: EventsInput
    ): MutableLiveData<EventsOutput> {
        val response: MutableLiveData<EventsOutput> = MutableLiveData()
        odxInterface.getPropertyEvents(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<EventsOutput> {
            override fun onResponse(
                call: Call<EventsOutput>,
                responseItemsList: Response<EventsOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<EventsOutput>, t: Throwable) {
                val eventsOutput = EventsOutput()
                eventsOutput.isSuccess = false
                eventsOutput.message = t.message
                response.value = eventsOutput
            }
        })

        return response
    }

    /**
     * Same mapping as getPropertyEvents, with a GetPointPurchaseResponse fallback on failure
     * carrying isSuccess false and the throwable's message, which may be null.
     */
    fun getPointsPurchase(
        token: String,
        requestBody: GetPointPurchaseRequest
    ): MutableLiveData<GetPointPurchaseResponse> {
        val response: MutableLiveData<GetPointPurchaseResponse> = MutableLiveData()
        odxInterface.getPointsPurchase(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<GetPointPurchaseResponse> {
            override fun onResponse(
                call: Call<GetPointPurchaseResponse>,
                responseItemsList: Response<GetPointPurchaseResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<GetPointPurchaseResponse>, t: Throwable) {
                val errorResponse = GetPointPurchaseResponse()
                errorResponse.isSuccess = false
                errorResponse.message = t.message
                response.value = errorResponse
            }
        })

        return response
    }

    /**
     * One of five methods in this object that return MutableLiveData of CreditCardOutput; all five
     * post the body on a 2xx, nothing on a non-2xx or empty body, and a default CreditCardOutput
     * on failure, so one observer shape serves them all.
     */
    fun getCreditCards(
        token: String,
        requestBody: CreditCardInput
    ): MutableLiveData<CreditCardOutput> {
        val response: MutableLiveData<CreditCardOutput> = MutableLiveData()
        odxInterface.getCreditCards(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<CreditCardOutput> {
            override fun onResponse(
                call: Call<CreditCardOutput>,
                responseItemsList: Response<CreditCardOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<CreditCardOutput>, t: Throwable) {
                response.value = CreditCardOutput()
            }
        })

        return response
    }

    /**
     * Failure posts an empty read-only list from listOf(), which observers cannot tell apart from
     * a 2xx reply holding an empty JSON array; a non-2xx reply posts nothing.
     */
    fun getGlobalPropertyConfigurations(
        token: String,
        requestBody: PropertyInfoInput
    ): MutableLiveData<List<PropertyInfoResponse>> {
        val response: MutableLiveData<List<PropertyInfoResponse>> = MutableLiveData()
        odxInterface.getGlobalPropertyConfigurations(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<List<PropertyInfoResponse>> {
            override fun onResponse(
                call: Call<List<PropertyInfoResponse>>,
                responseItemsList: Response<List<PropertyInfoResponse>>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<List<PropertyInfoResponse>>, t: Throwable) {
                response.value = listOf()
            }
        })

        return response
    }

    /**
     * The failure object sets a field named success, not isSuccess as most flagged fallbacks here
     * do, so observers of PurchasePointsResponse must check that field; the message is the
     * throwable's, possibly null.
     */
    fun getPurchasePointsPaymentUrl(
        token: String,
        requestBody: PurchasePointsRequest
    ): MutableLiveData<PurchasePointsResponse> {
        val response: MutableLiveData<PurchasePointsResponse> = MutableLiveData()
        odxInterface.getPurchasePointsPaymentUrl(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<PurchasePointsResponse> {
            override fun onResponse(
                call: Call<PurchasePointsResponse>,
                responseItemsList: Response<PurchasePointsResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<PurchasePointsResponse>, t: Throwable) {
                val purchasePointsResponse = PurchasePointsResponse()
                purchasePointsResponse.success = false
                purchasePointsResponse.message = t.message
                response.value = purchasePointsResponse
            }
        })

        return response
    }

    /**
     * Reuses PurchasePointsResponse as the reply type but wraps it in MyResult instead of posting
     * it directly, so observers branch on Success or Error rather than on a flag in the body.
     */
    fun getBuyVoucherPaymentUrl(
        token: String,
        requestBody: BuyVoucherPurchaseRequest
    ): MutableLiveData<MyResult<PurchasePointsResponse>> {
        val responseAsrResult = MutableLiveData<MyResult<PurchasePointsResponse>>()
        odxInterface.getBuyVouchersPaymentUrl(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<PurchasePointsResponse> {
            override fun onResponse(
                call: Call<PurchasePointsResponse>,
                response: Response<PurchasePointsResponse>
            ) {
                // A 2xx with an empty body makes the !! throw inside this callback, and no value
                // is set for that call.
                if(response.isSuccessful){
                    responseAsrResult.value = com.norrotor.asr.configs.utils.MyResult.Success(
                        response.body()!!
                    )
                }else{
                    // Every non-2xx status becomes the same Exception with the text Failed; the
                    // status code and error body are not kept.
                    responseAsrResult.value = com.norrotor.asr.configs.utils.MyResult.Error(Exception("Failed"))
                }
            }

            override fun onFailure(call: Call<PurchasePointsResponse>, t: Throwable) {
                // Every onFailure cause, including a body the converter could not read, is
                // reported as No Network, so that text does not by itself prove the device was
                // offline.
                responseAsrResult.value = com.norrotor.asr.configs.utils.MyResult.Error(Exception("No Network"))
            }
        })
        return responseAsrResult
    }

    /**
     * Failure posts a TransactionStatusResponse with isSuccess false and the throwable's message;
     * a non-2xx status posts nothing, so the observer only reacts to a real body or a transport or
     * conversion failure.
     */
    fun getTransactionStatus(
        token: String,
        requestBody: TransactionStatusRequest
    ): MutableLiveData<TransactionStatusResponse> {
        val response: MutableLiveData<TransactionStatusResponse> = MutableLiveData()
        odxInterface.getTransactionStatus(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<TransactionStatusResponse> {
            override fun onResponse(
                call: Call<TransactionStatusResponse>,
                responseItemsList: Response<TransactionStatusResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<TransactionStatusResponse>, t: Throwable) {
                val transactionStatusResponse = TransactionStatusResponse()
                transactionStatusResponse.isSuccess = false
                transactionStatusResponse.message = t.message
                response.value = transactionStatusResponse
            }
        })

        return response
    }

    /**
     * Failure posts a default DownloadPdfResponse; downloadBuyVoucherReceiptPdf uses the same
     * reply type and the same mapping with a different request class, so one observer can handle
     * both receipts.
     */
    fun downloadReceiptPdf(
        token: String,
        requestBody: PointPurchaseReceiptRequest
    ): MutableLiveData<DownloadPdfResponse> {
        val response: MutableLiveData<DownloadPdfResponse> = MutableLiveData()
        odxInterface.downloadReceiptPdf(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<DownloadPdfResponse> {
            override fun onResponse(
                call: Call<DownloadPdfResponse>,
                responseItemsList: Response<DownloadPdfResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<DownloadPdfResponse>, t: Throwable) {
                response.value = DownloadPdfResponse()
            }
        })

        return response
    }

    /**
     * Same NetworkResult mapping as makeApiCall and getMarketingConsent: Success with the body on
     * 2xx, Error with the error body otherwise, Error with the throwable on failure.
     */
    fun uploadProfilePhoto(
        token: String,
        requestBody: UploadProfileImageInput
    ): MutableLiveData<NetworkResult<JsonObject>> {
        val responseAsrResult = MutableLiveData<NetworkResult<JsonObject>>()
        odxInterface.uploadMemberPhoto(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                if (response.isSuccessful) {
                    responseAsrResult.value = NetworkResult.Success(
                        response.body()!!
                    )
                } else {
                    responseAsrResult.value = NetworkResult.Error(
                        response.errorBody(),
                        Throwable("Error Calling API")
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                responseAsrResult.value = NetworkResult.Error(t)
            }
        })
        return responseAsrResult
    }

    /**
     * Same NetworkResult mapping as uploadProfilePhoto; a 2xx with an empty body throws at the !!
     * instead of posting.
     */
    fun deactivateMember(token: String, requestBody: MemberDeactivateRequest): MutableLiveData<NetworkResult<JsonObject>>  {
        val responseAsrResult = MutableLiveData<NetworkResult<JsonObject>>()
        odxInterface.deactivateMember(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if(response.isSuccessful){
                    responseAsrResult.value = NetworkResult.Success(
                        response.body()!!
                    )
                }else{
                    responseAsrResult.value = NetworkResult.Error(
                        response.errorBody(),
                        Throwable("Error Calling API")
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                responseAsrResult.value = NetworkResult.Error(t)
            }

        })
        return responseAsrResult
    }

    /**
     * Failure posts a VoucherMetaDataResponse with isSuccess false and the throwable's message; a
     * non-2xx reply leaves the LiveData empty.
     */
    fun getVoucherMetaData(
        token: String,
        requestBody: VoucherMetaDataInput
    ): MutableLiveData<VoucherMetaDataResponse> {
        val response: MutableLiveData<VoucherMetaDataResponse> = MutableLiveData()
        odxInterface.getVoucherMetaData(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<VoucherMetaDataResponse> {
            override fun onResponse(
                call: Call<VoucherMetaDataResponse>,
                responseItems: Response<VoucherMetaDataResponse>
            ) {
                if(responseItems.isSuccessful) {
                    responseItems.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<VoucherMetaDataResponse>, t: Throwable) {
                val errorResponse = VoucherMetaDataResponse()
                errorResponse.isSuccess = false
                errorResponse.message = t.message
                response.value = errorResponse
            }
        })

        return response
    }

    /**
     * Failure posts a MemberVoucherResponse flagged as unsuccessful; a non-2xx reply or empty body
     * posts nothing.
     */
    fun getMemberVouchers(
        token: String,
        requestBody: MemberVoucherrequest
    ): MutableLiveData<MemberVoucherResponse> {
        val response: MutableLiveData<MemberVoucherResponse> = MutableLiveData()
        odxInterface.getMemberVouchers(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<MemberVoucherResponse> {
            override fun onResponse(
                call: Call<MemberVoucherResponse>,
                responseItemsList: Response<MemberVoucherResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<MemberVoucherResponse>, t: Throwable) {
                val buyVoucherResponse = MemberVoucherResponse()
                buyVoucherResponse.isSuccess = false
                buyVoucherResponse.message = t.message
                // An empty list instead of leaving myVouchers as it was lets observers iterate the
                // vouchers straight away on failure; the result reads the same as a member who has
                // none.
                buyVoucherResponse.myVouchers = listOf()
                response.value = buyVoucherResponse
            }
        })
        return response
    }

    /**
     * Posts the reply through VerifyPointsPurchaseCallback: the body's JSON text on success, the
     * server's error code and message otherwise.
     */
    fun getVerifyPointsPurchase(
        token: String,
        requestBody: VerifyPointPurchaseRequest
    ): MutableLiveData<AsrResult> {
        // A new AsrResult is passed to the callback together with the LiveData it fills, and the
        // LiveData is returned before any reply arrives.
        val responseAsrResult = MutableLiveData<AsrResult>()
        odxInterface.getVerifyPointsPurchase(token, CONTENT_TYPE, requestBody)
            .enqueue(VerifyPointsPurchaseCallback(AsrResult(), responseAsrResult))

        return responseAsrResult
    }

    /**
     * Wraps a typed UpdatePreferenceResponse in NetworkResult: Success with the body on a 2xx,
     * Error with the error body otherwise, and Error with the throwable on failure.
     */
    fun updatePreference(
        token: String,
        requestBody: UpdateAccountPreferenceInput
    ): MutableLiveData<NetworkResult<UpdatePreferenceResponse>> {
        val response: MutableLiveData<NetworkResult<UpdatePreferenceResponse>> = MutableLiveData()
        odxInterface.updateMemberPreference(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<UpdatePreferenceResponse> {
            override fun onResponse(
                call: Call<UpdatePreferenceResponse>,
                responseItemsList: Response<UpdatePreferenceResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    response.value = NetworkResult.Success(
                        responseItemsList.body()!!
                    )
                } else {
                    // run executes only when errorBody() is non-null, so a non-2xx reply without
                    // an error body posts nothing. Inside, errorBody() is called again and returns
                    // the same ResponseBody, which can still be read only once downstream.
                    responseItemsList.errorBody()?.run {
                        response.value = NetworkResult.Error(responseItemsList.errorBody(), Throwable("No data found"))
                    }
                }
            }
            override fun onFailure(call: Call<UpdatePreferenceResponse>, t: Throwable) {
                response.value = NetworkResult.Error(t)
            }
        })
        return response
    }

    /**
     * Sends the same OfferInput type that GetOffers takes, but to getListOfInterests, and returns
     * the raw JsonObject wrapped in NetworkResult with the makeApiCall mapping.
     */
    fun getListOfInterests(
        token: String,
        requestBody: OfferInput
    ): MutableLiveData<NetworkResult<JsonObject>> {
        val interests: MutableLiveData<NetworkResult<JsonObject>> = MutableLiveData<NetworkResult<JsonObject>>()
        odxInterface.getListOfInterests(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    interests.value = NetworkResult.Success(
                        response.body()!!
                    )
                } else {
                    interests.value = NetworkResult.Error(
                        response.errorBody(),
                        Throwable("Error Calling API")
                    )
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                interests.value = NetworkResult.Error(t)
            }
        })
        return interests
    }


    /**
     * Failure posts a default AppConfigClass, so code waiting for launch configuration gets a
     * value with default fields when the network fails, but gets nothing when the server answers
     * with a non-2xx status.
     */
    fun getAppLunchConfig(
        token: String,
        requestBody: AppLunchConfigRequest
    ): MutableLiveData<AppConfigClass> {
        val response: MutableLiveData<AppConfigClass> = MutableLiveData()
        odxInterface.getAppLunchConfig(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<AppConfigClass> {
            override fun onResponse(
                call: Call<AppConfigClass>,
                responseItemsList: Response<AppConfigClass>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<AppConfigClass>, t: Throwable) {
                response.value = AppConfigClass()
            }
        })

        return response
    }

    /**
     * Failure posts an AccountActivityResponse flagged with isSuccess false and the throwable's
     * message; a non-2xx reply or empty body posts nothing.
     */
    fun getAccountActivityResult(
        token: String,
        requestBody: AccountActivityRequest
    ): MutableLiveData<AccountActivityResponse> {
        val response: MutableLiveData<AccountActivityResponse> = MutableLiveData()
        odxInterface.getAccountActivityResult(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<AccountActivityResponse> {
            override fun onResponse(
                call: Call<AccountActivityResponse>,
                responseItemsList: Response<AccountActivityResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<AccountActivityResponse>, t: Throwable) {
        val accountActivityResponse = AccountActivityResponse()
                accountActivityResponse.isSuccess = false
                accountActivityResponse.message = t.message
                // Set to an empty list so observers can read accountActivity without a null check
                // after a failure; it then reads the same as an account with no activity.
                accountActivityResponse.accountActivity = listOf()
                response.value = accountActivityResponse
            }
        })
        return response
    }

    /**
     * Posts ReservationDetails, the same type as getReservationsDetailsByName, so one observer can
     * serve a lookup by reservation id or by name. Failure posts a default ReservationDetails; a
     * non-2xx reply posts nothing.
     */
    fun getReservationsDetailsByResId(
        token: String,
        requestBody: ReservationDetailsInput
    ): MutableLiveData<ReservationDetails> {
        val response: MutableLiveData<ReservationDetails> = MutableLiveData()
        odxInterface.getReservationsDetailsByResId(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<ReservationDetails> {
            override fun onResponse(
                call: Call<ReservationDetails>,
                responseItemsList: Response<ReservationDetails>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<ReservationDetails>, t: Throwable) {
               response.value = ReservationDetails()
            }
        })

        return response
    }

    /**
     * Same mapping and reply type as getReservationsDetailsByResId; only the request class and the
     * interface method differ.
     */
    fun getReservationsDetailsByName(
        token: String,
        requestBody: ReservationRequestByName
    ): MutableLiveData<ReservationDetails> {
        val response: MutableLiveData<ReservationDetails> = MutableLiveData()
        odxInterface.getReservationsDetailsByName(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<ReservationDetails> {
            override fun onResponse(
                call: Call<ReservationDetails>,
                responseItemsList: Response<ReservationDetails>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<ReservationDetails>, t: Throwable) {
                response.value = ReservationDetails()
            }
        })

        return response
    }

    /**
     * Failure posts a default BookingSearchListResponse with no flag set here; a non-2xx reply or
     * empty body posts nothing.
     */
    fun getBookingSearchList(
        token: String,
        requestBody: BookingSearchListRequest
    ): MutableLiveData<BookingSearchListResponse> {
        val response: MutableLiveData<BookingSearchListResponse> = MutableLiveData()
        odxInterface.getBookingSearchList(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<BookingSearchListResponse> {
            override fun onResponse(
                call: Call<BookingSearchListResponse>,
                responseItemsList: Response<BookingSearchListResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<BookingSearchListResponse>, t: Throwable) {
                response.value = BookingSearchListResponse()
            }
        })

        return response
    }

    /**
     * One of three filter lookups, with getCountryFilterResponse and getPropertyFilterResponse,
     * that share BookingFilterResponse and the same mapping: body on 2xx, nothing on non-2xx or
     * empty body, default object on failure.
     */
    fun getCityFilterResponse(
        token: String,
        requestBody: BookingFilterCityRequest
    ): MutableLiveData<BookingFilterResponse> {
        val response: MutableLiveData<BookingFilterResponse> = MutableLiveData()
        odxInterface.getCityFilterListResponse(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<BookingFilterResponse> {
            override fun onResponse(
                call: Call<BookingFilterResponse>,
                responseItemsList: Response<BookingFilterResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<BookingFilterResponse>, t: Throwable) {
                response.value = BookingFilterResponse()
            }
        })

        return response
    }

    /**
     * Same mapping as getCityFilterResponse; only the request class and the interface method
     * differ.
     */
    fun getCountryFilterResponse(
        token: String,
        requestBody: BookingFilterCountryRequest
    ): MutableLiveData<BookingFilterResponse> {
        val response: MutableLiveData<BookingFilterResponse> = MutableLiveData()
        odxInterface.getCountryFilterListResponse(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<BookingFilterResponse> {
            override fun onResponse(
                call: Call<BookingFilterResponse>,
                responseItemsList: Response<BookingFilterResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<BookingFilterResponse>, t: Throwable) {
                response.value = BookingFilterResponse()
            }
        })

        return response
    }

    /**
     * Same mapping as getCityFilterResponse, sent through getPropertyFilterListResponse.
     */
    fun getPropertyFilterResponse(
        token: String,
        requestBody: BookingFilterPropertyRequest
    ): MutableLiveData<BookingFilterResponse> {
        val response: MutableLiveData<BookingFilterResponse> = MutableLiveData()
        odxInterface.getPropertyFilterListResponse(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<BookingFilterResponse> {
            override fun onResponse(
                call: Call<BookingFilterResponse>,
                responseItemsList: Response<BookingFilterResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<BookingFilterResponse>, t: Throwable) {
                response.value = BookingFilterResponse()
            }
        })

        return response
    }

    /**
     * Same reply type and mapping as downloadReceiptPdf, but with a BVDownloadReceiptRequest sent
     * to downloadBuyVoucherReceiptPdf.
     */
    fun downloadBuyVoucherReceiptPdf(
        token: String,
        requestBody: BVDownloadReceiptRequest
    ): MutableLiveData<DownloadPdfResponse> {
        val response: MutableLiveData<DownloadPdfResponse> = MutableLiveData()
        odxInterface.downloadBuyVoucherReceiptPdf(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<DownloadPdfResponse> {
            override fun onResponse(
                call: Call<DownloadPdfResponse>,
                responseItemsList: Response<DownloadPdfResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<DownloadPdfResponse>, t: Throwable) {
                response.value = DownloadPdfResponse()
            }
        })

        return response
    }

    /**
     * Shares BookingPropertyListResponse with getBookingSearchResult, so a screen can show either
     * reply with one observer; failure posts a default object and a non-2xx reply posts nothing.
     */
    fun getBookingPropertyList(
        token: String,
        requestBody: BookingPropertyListRequest
    ): MutableLiveData<BookingPropertyListResponse> {
        val response: MutableLiveData<BookingPropertyListResponse> = MutableLiveData()
        odxInterface.getBookingPropertyList(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<BookingPropertyListResponse> {
            override fun onResponse(
                call: Call<BookingPropertyListResponse>,
                responseItemsList: Response<BookingPropertyListResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<BookingPropertyListResponse>, t: Throwable) {
                response.value = BookingPropertyListResponse()
            }
        })

        return response
    }

    /**
     * Same reply type and mapping as getBookingPropertyList, with a BookingSearchResultRequest
     * sent to getBookingSearchResult.
     */
    fun getBookingSearchResult(
        token: String,
        requestBody: BookingSearchResultRequest
    ): MutableLiveData<BookingPropertyListResponse> {
        val response: MutableLiveData<BookingPropertyListResponse> = MutableLiveData()
        odxInterface.getBookingSearchResult(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<BookingPropertyListResponse> {
            override fun onResponse(
                call: Call<BookingPropertyListResponse>,
                responseItemsList: Response<BookingPropertyListResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<BookingPropertyListResponse>, t: Throwable) {
                response.value = BookingPropertyListResponse()
            }
        })

        return response
    }

    /**
     * Failure posts a default NativeBookingAddOnsResponse; a non-2xx status or empty body posts
     * nothing.
     */
    fun getNativeBookingAddOns(
        token: String,
        requestBody: NativeBookingAddOnsRequest
    ): MutableLiveData<NativeBookingAddOnsResponse> {
        val response: MutableLiveData<NativeBookingAddOnsResponse> = MutableLiveData()
        odxInterface.getNativeBookingAddOns(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<NativeBookingAddOnsResponse> {
            override fun onResponse(
                call: Call<NativeBookingAddOnsResponse>,
                responseItemsList: Response<NativeBookingAddOnsResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<NativeBookingAddOnsResponse>, t: Throwable) {
                response.value = NativeBookingAddOnsResponse()
            }
        })

        return response
    }

    /**
     * Failure posts a default ReservationRegistrationSubmitResponse, and a non-2xx status posts
     * nothing, so only the default fields of that object mark a failed submission.
     */
    fun submitRegistrationForm(
        token: String,
        requestBody: SubmitRegistrationFromInput
    ): MutableLiveData<ReservationRegistrationSubmitResponse> {
        val response: MutableLiveData<ReservationRegistrationSubmitResponse> = MutableLiveData()
        odxInterface.submitRegistrationForm(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<ReservationRegistrationSubmitResponse> {
            override fun onResponse(
                call: Call<ReservationRegistrationSubmitResponse>,
                responseItemsList: Response<ReservationRegistrationSubmitResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<ReservationRegistrationSubmitResponse>,
                t: Throwable
            ) {
                response.value = ReservationRegistrationSubmitResponse()
            }
        })

        return response
    }

    /**
     * Failure posts a NativeBookingCheckCodePrefixResponse with isSuccess false and the
     * throwable's message; a non-2xx reply or empty body posts nothing.
     */
    fun checkCodePrefix(
        token: String,
        requestBody: NativeBookingCheckCodePrefixRequest
    ): MutableLiveData<NativeBookingCheckCodePrefixResponse> {
        val response: MutableLiveData<NativeBookingCheckCodePrefixResponse> = MutableLiveData()
        odxInterface.checkCodePrefix(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<NativeBookingCheckCodePrefixResponse> {
            override fun onResponse(
                call: Call<NativeBookingCheckCodePrefixResponse>,
                responseItemsList: Response<NativeBookingCheckCodePrefixResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingCheckCodePrefixResponse>,
                t: Throwable
            ) {
                val nativeBookingCheckCodePrefixResponse = NativeBookingCheckCodePrefixResponse()
                nativeBookingCheckCodePrefixResponse.isSuccess = false
                nativeBookingCheckCodePrefixResponse.message = t.message
                response.value = nativeBookingCheckCodePrefixResponse
            }
        })

        return response
    }

    /**
     * Sends the same LinkVoucherRequest type as addVoucher but posts a RedeemVoucher. Its failure
     * object sets success, not isSuccess, to false and copies the throwable's message; a non-2xx
     * reply posts nothing.
     */
    fun validateVoucher(
        token: String,
        requestBody: LinkVoucherRequest,
        nativeBookingViewModel: NativeBookingViewModel?
    ): MutableLiveData<RedeemVoucher> {
        val response: MutableLiveData<RedeemVoucher> = MutableLiveData()
        odxInterface.validateVoucher(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<RedeemVoucher> {
            override fun onResponse(
                call: Call<RedeemVoucher>,
                responseItemsList: Response<RedeemVoucher>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<RedeemVoucher>,
                t: Throwable
            ) {
                val redeemVoucher = RedeemVoucher()
                redeemVoucher.success = false
                redeemVoucher.message = t.message
                response.value = redeemVoucher
            }
        })

        return response
    }

    /**
     * Failure posts a default ReportDefectOutput; a non-2xx reply or empty body posts nothing.
     */
    fun getReportDefectServices(
        token: String,
        requestBody: DefectServicesInput
    ): MutableLiveData<ReportDefectOutput> {
        val response: MutableLiveData<ReportDefectOutput> = MutableLiveData()
        odxInterface.reportDefectServices(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<ReportDefectOutput> {
            override fun onResponse(
                call: Call<ReportDefectOutput>,
                responseItemsList: Response<ReportDefectOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<ReportDefectOutput>, t: Throwable) {
                response.value = ReportDefectOutput()
            }
        })

        return response
    }

    /**
     * Sends SubmitRequestInput through submitReportRequest. getSubmitRequestService sends the same
     * type through submitRequestRequest but reports to a listener instead of a LiveData.
     */
    fun getSubmitReportDefect(
        token: String,
        requestBody: SubmitRequestInput
    ): MutableLiveData<SubmitRequestOutput> {
        val submitRequestOutput: MutableLiveData<SubmitRequestOutput> = MutableLiveData<SubmitRequestOutput>()
        odxInterface.submitReportRequest(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<SubmitRequestOutput> {
            override fun onResponse(call: Call<SubmitRequestOutput>, response: Response<SubmitRequestOutput>) {
                if (response.isSuccessful) {
                    // The let guards against a null body, but the value set is read again from
                    // response.body(), the same non-null object.
                    response.body()?.let {
                        submitRequestOutput.value = response.body()
                    }
                }
                else{
                    // Retrofit's body() is null whenever the status is not 2xx, so this branch
                    // posts null; observers must treat null as a rejected request, while a
                    // transport failure posts a default SubmitRequestOutput instead.
                    submitRequestOutput.value = response.body()
                }
            }
            override fun onFailure(call: Call<SubmitRequestOutput>, t: Throwable) {
                submitRequestOutput.value = SubmitRequestOutput()
            }
        })
        return submitRequestOutput
    }


    /**
     * Uses RequestStatusInput and RequestStatusOutput like getRequestServiceStatusByRoomCall, but
     * sends them through getRequestStatusByRoom; failure posts a default RequestStatusOutput.
     */
    fun getRequestStatusByRoomCall(
        token: String,
        requestBody: RequestStatusInput
    ): MutableLiveData<RequestStatusOutput> {
        val response: MutableLiveData<RequestStatusOutput> = MutableLiveData()
        odxInterface.getRequestStatusByRoom(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<RequestStatusOutput> {
            override fun onResponse(
                call: Call<RequestStatusOutput>,
                responseItemsList: Response<RequestStatusOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<RequestStatusOutput>, t: Throwable) {
                response.value = RequestStatusOutput()
            }
        })

        return response
    }

    /**
     * Failure posts a default NativeBookingPersonalDataProtectionResponse; a non-2xx reply or
     * empty body posts nothing.
     */
    fun getPersonalDataProtection(
        token: String,
        requestBody: NativeBookingPersonalDataProtectionRequest
    ): MutableLiveData<NativeBookingPersonalDataProtectionResponse> {
        val response: MutableLiveData<NativeBookingPersonalDataProtectionResponse> = MutableLiveData()
        odxInterface.getPersonalDataProtection(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<NativeBookingPersonalDataProtectionResponse> {
            override fun onResponse(
                call: Call<NativeBookingPersonalDataProtectionResponse>,
                responseItemsList: Response<NativeBookingPersonalDataProtectionResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingPersonalDataProtectionResponse>,
                t: Throwable
            ) {
                response.value = NativeBookingPersonalDataProtectionResponse()
            }
        })

        return response
    }

    /**
     * Failure posts a default PropertySupportedCardOutput; a non-2xx reply or empty body posts
     * nothing.
     */
    fun getccBinCards(
        token: String,
        requestBody: PropertySupportedCardInput
    ): MutableLiveData<PropertySupportedCardOutput> {
        val response: MutableLiveData<PropertySupportedCardOutput> = MutableLiveData()
        odxInterface.getccBinCards(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<PropertySupportedCardOutput> {
            override fun onResponse(
                call: Call<PropertySupportedCardOutput>,
                responseItemsList: Response<PropertySupportedCardOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<PropertySupportedCardOutput>, t: Throwable) {
                response.value = PropertySupportedCardOutput()
            }
        })

        return response
    }

    /**
     * Returns nothing and reports through the listener passed in, so the result goes straight to
     * that listener instead of through a LiveData. Exactly one listener method runs per call
     * except for a 2xx with an empty body, which calls none.
     */
    fun nativeBookingCart(token: String, requestBody: NativeBookingBookingCartRequest, nativeBookingCartInterface: NativeBookingCartInterface) {
        odxInterface.nativeBookingCart(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<NativeBookingResponse> {
            override fun onResponse(
                call: Call<NativeBookingResponse>,
                reponse: Response<NativeBookingResponse>
            ) {
                if(reponse.isSuccessful){
                    // The lambda parameter named response is the parsed body, not the Retrofit
                    // Response, which is named reponse in this callback.
                    reponse.body()?.let {response -> nativeBookingCartInterface.onSuccessNativeBookingCartResponse(response) }
                } else {
                    // A non-2xx reply is reported with an empty string; the status code and error
                    // body are not passed on, so the listener cannot tell one server error from
                    // another.
                    nativeBookingCartInterface.onErrorNativeBookingCartResponse("")
                }
            }

            override fun onFailure(
                call: Call<NativeBookingResponse>,
                t: Throwable
            ) {
                // Transport and conversion failures go to a separate listener method with the
                // throwable, so the listener can tell them from a server-side rejection.
                nativeBookingCartInterface.onFailureNativeBookingCartResponse(t)
            }
        })
    }

    /**
     * Failure posts a default NativeBookingCancelReservationOutput; a non-2xx reply or empty body
     * posts nothing, so observers get no value when the server refuses the cancellation.
     */
    fun getDoCancelReservation(
        token: String,
        requestBody: NativeBookingCancelReservationInput
    ): MutableLiveData<NativeBookingCancelReservationOutput> {
        val response: MutableLiveData<NativeBookingCancelReservationOutput> = MutableLiveData()
        odxInterface.doCancelReservation(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<NativeBookingCancelReservationOutput> {
            override fun onResponse(
                call: Call<NativeBookingCancelReservationOutput>,
                responseItemsList: Response<NativeBookingCancelReservationOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingCancelReservationOutput>,
                t: Throwable
            ) {
                response.value = NativeBookingCancelReservationOutput()
            }
        })

        return response
    }

    /**
     * Failure posts a default ManageReservationOutput; a non-2xx reply or empty body posts
     * nothing.
     */
    fun getManageReservation(
        token: String,
        requestBody: ModifyReservationInput
    ): MutableLiveData<ManageReservationOutput> {
        val response: MutableLiveData<ManageReservationOutput> = MutableLiveData()
        odxInterface.manageReservation(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<ManageReservationOutput> {
            override fun onResponse(
                call: Call<ManageReservationOutput>,
                responseItemsList: Response<ManageReservationOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<ManageReservationOutput>,
                t: Throwable
            ) {
                response.value = ManageReservationOutput()
            }
        })

        return response
    }

    /**
     * Failure posts a default NativeBookingPriceDistributionResponse; a non-2xx reply or empty
     * body posts nothing.
     */
    fun priceDistribution(
        token: String,
        requestBody: NativeBookingPriceDistributionRequest
    ): MutableLiveData<NativeBookingPriceDistributionResponse> {
        val response: MutableLiveData<NativeBookingPriceDistributionResponse> = MutableLiveData()
        odxInterface.priceDistribution(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<NativeBookingPriceDistributionResponse> {
            override fun onResponse(
                call: Call<NativeBookingPriceDistributionResponse>,
                responseItemsList: Response<NativeBookingPriceDistributionResponse>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingPriceDistributionResponse>,
                t: Throwable
            ) {
                response.value = NativeBookingPriceDistributionResponse()
            }
        })

        return response
    }

    /**
     * Failure posts a default NativeBookingInitiateReservationResponse; a non-2xx reply or empty
     * body posts nothing.
     */
    fun initiateReservation(
        token: String,
        requestBody: InitiateReservationRequest
    ): MutableLiveData<NativeBookingInitiateReservationResponse> {
        val response: MutableLiveData<NativeBookingInitiateReservationResponse> = MutableLiveData()
        odxInterface.initiateReservation(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<NativeBookingInitiateReservationResponse> {
            override fun onResponse(call: Call<NativeBookingInitiateReservationResponse>, responseItemsList: Response<NativeBookingInitiateReservationResponse>) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingInitiateReservationResponse>,
                t: Throwable
            ) {
                response.value = NativeBookingInitiateReservationResponse()
            }
        })

        return response
    }

    /**
     * Uses the modify request and reply types with the manageInitiateReservation interface method;
     * the mapping matches initiateReservation.
     */
    fun manageInitiateReservation(
        token: String,
        requestBody: ModifyReservationInputRequest
    ): MutableLiveData<NativeBookingModifyReservationResponse> {
        val response: MutableLiveData<NativeBookingModifyReservationResponse> = MutableLiveData()
        odxInterface.manageInitiateReservation(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<NativeBookingModifyReservationResponse> {
            override fun onResponse(call: Call<NativeBookingModifyReservationResponse>, responseItemsList: Response<NativeBookingModifyReservationResponse>) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingModifyReservationResponse>,
                t: Throwable
            ) {
                response.value = NativeBookingModifyReservationResponse()
            }
        })

        return response
    }

    /**
     * Sends the airport transfer request through the interface's trasfersAddons method; failure
     * posts a default NativeBookingAirportTransferOutput.
     */
    fun getTransferAddons(
        token: String,
        requestBody: NativeBookingAirportTransferInput
    ): MutableLiveData<NativeBookingAirportTransferOutput> {
        val response: MutableLiveData<NativeBookingAirportTransferOutput> = MutableLiveData()
        odxInterface.trasfersAddons(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<NativeBookingAirportTransferOutput> {
            override fun onResponse(
                call: Call<NativeBookingAirportTransferOutput>,
                responseItemsList: Response<NativeBookingAirportTransferOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingAirportTransferOutput>,
                t: Throwable
            ) {
                response.value = NativeBookingAirportTransferOutput()
            }
        })

        return response
    }

    /**
     * Failure posts a default NativeBookingConfirmReservationResponse; a non-2xx reply or empty
     * body posts nothing, so observers see no value when the server refuses the confirmation.
     */
    fun confirmReservation(
        token: String,
        requestBody: NativeBookingConfirmReservationRequest
    ): MutableLiveData<NativeBookingConfirmReservationResponse> {
        val response: MutableLiveData<NativeBookingConfirmReservationResponse> = MutableLiveData()
        odxInterface.confirmReservation(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<NativeBookingConfirmReservationResponse> {
            override fun onResponse(call: Call<NativeBookingConfirmReservationResponse>, responseItemsList: Response<NativeBookingConfirmReservationResponse>) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingConfirmReservationResponse>,
                t: Throwable
            ) {
                response.value = NativeBookingConfirmReservationResponse()
            }
        })

        return response
    }

    /**
     * Failure posts a default NativeBookingPromotionCodeCCBinResponse; a non-2xx reply or empty
     * body posts nothing.
     */
    fun validatePromotionCodeForCCbin(
        token: String,
        requestBody: NativeBookingPromotionCodeCCBinRequest
    ): MutableLiveData<NativeBookingPromotionCodeCCBinResponse> {
        val response: MutableLiveData<NativeBookingPromotionCodeCCBinResponse> = MutableLiveData()
        odxInterface.validatePromotionCodeForCCbin(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<NativeBookingPromotionCodeCCBinResponse> {
            override fun onResponse(call: Call<NativeBookingPromotionCodeCCBinResponse>, responseItemsList: Response<NativeBookingPromotionCodeCCBinResponse>) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(
                call: Call<NativeBookingPromotionCodeCCBinResponse>,
                t: Throwable
            ) {
                response.value = NativeBookingPromotionCodeCCBinResponse()
            }
        })

        return response
    }

    /**
     * Reports through IRequestServiceInterface instead of a LiveData: onSuccess with the body on a
     * 2xx, onError with an empty string on any other status, onFailure with the throwable. A 2xx
     * with an empty body calls none of them.
     */
    fun getSubmitRequestService(
        token: String, requestBody: SubmitRequestInput, iRequestServiceInterface: IRequestServiceInterface
    ) {
        odxInterface.submitRequestRequest(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<SubmitRequestOutput> {
            override fun onResponse(
                call: Call<SubmitRequestOutput>,
                response: Response<SubmitRequestOutput>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { iRequestServiceInterface.onSuccess(it) }
                } else {
                    iRequestServiceInterface.onError("")
                }
            }

            override fun onFailure(call: Call<SubmitRequestOutput>, t: Throwable) {
                iRequestServiceInterface.onFailure(t)
            }
        })
    }

    /**
     * Same request and reply types as getRequestStatusByRoomCall, sent through
     * getRequestServiceStatusByRoom instead; failure posts a default RequestStatusOutput.
     */
    fun getRequestServiceStatusByRoomCall(
        token: String,
        requestBody: RequestStatusInput
    ): MutableLiveData<RequestStatusOutput> {
        val response: MutableLiveData<RequestStatusOutput> = MutableLiveData()
        odxInterface.getRequestServiceStatusByRoom(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<RequestStatusOutput> {
            override fun onResponse(
                call: Call<RequestStatusOutput>,
                responseItemsList: Response<RequestStatusOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<RequestStatusOutput>, t: Throwable) {
                response.value = RequestStatusOutput()
            }
        })

        return response
    }

    /**
     * Failure posts a default ServicesOutput; a non-2xx reply or empty body posts nothing.
     */
    fun getRoomServices(
        token: String,
        requestBody: ServicesInput
    ): MutableLiveData<ServicesOutput> {
        val response: MutableLiveData<ServicesOutput> = MutableLiveData()
        odxInterface.getRoomServices(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<ServicesOutput> {
            override fun onResponse(
                call: Call<ServicesOutput>,
                responseItemsList: Response<ServicesOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<ServicesOutput>, t: Throwable) {
                response.value = ServicesOutput()
            }
        })

        return response
    }

    /**
     * Returns the raw JsonObject with no wrapper: the body on a 2xx, nothing on a non-2xx or empty
     * body, and a hand-built JsonObject on failure.
     */
    fun createSaflokEndPoint(
        token: String,
        requestBody: GetEndPointInput
    ): MutableLiveData<JsonObject> {
        val response: MutableLiveData<JsonObject> = MutableLiveData()
        odxInterface.createSaflokEndPoint(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, responseItemsList: Response<JsonObject>) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                val jsonObject = JsonObject()
                // Like updateProfile's fallback, IsSucess is the string false, not a JSON boolean.
                jsonObject.addProperty("IsSucess", "false")
                // Gson's addProperty stores a null message as JSON null, so observers reading
                // Message must allow for that.
                jsonObject.addProperty("Message", t.message)
                // Value is added as an empty string so observers that read it always find the key
                // on failure.
                jsonObject.addProperty("Value", "")
                response.value = jsonObject
            }
        })
        return response
    }

    /**
     * Posts an AsrResult. A non-2xx reply becomes code 500 with an AsrError that getError builds
     * from the error body, a transport failure becomes code 500 with AsrError code 0 and the
     * throwable's message, and a 2xx is handed to CallIssueMobileKeyCallback.
     */
    fun callIssueMobileKey(
        token: String,
        requestBody: IssueMobileKeyInput
    ): MutableLiveData<AsrResult> {
        val asrResult: MutableLiveData<AsrResult> = MutableLiveData()
        // A single AsrResult per call, used here for getError and handed to
        // CallIssueMobileKeyCallback, so both paths work through the same instance.
        val result = AsrResult()
        odxInterface.issueMobileKey(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Every non-2xx status is posted as 500, so a 401 and a 503 reach observers with
                // the same code. A 2xx is passed to CallIssueMobileKeyCallback by calling its
                // onResponse directly, not by enqueuing again, so that class only sees successful
                // responses here.
                if (!response.isSuccessful) {
                    val asrError = result.getError(response.errorBody())
                    asrResult.value = AsrResult(500, "Server Error", asrError)
                } else CallIssueMobileKeyCallback(result, asrResult).onResponse(call, response)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                // The error code is 0 here to separate transport failures from server errors built
                // by getError; the message may be null.
                asrResult.value = AsrResult(500, "Server Error", AsrError(0, t.message))
            }
        })

        return asrResult
    }

    /**
     * Follows the same posting (success through its callback class) and 500-code convention as callIssueMobileKey.
     */
    fun getKeyStatus(
        token: String,
        requestBody: KeyStatusInput
    ): MutableLiveData<AsrResult> {
        val assaAblotResult: MutableLiveData<AsrResult> = MutableLiveData()
        val result = AsrResult()
        odxInterface.getKeyStatus(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // In the success branch the casts only make the type argument nullable; with
                // erasure they perform no check at runtime and always succeed. KeyStatusCallback
                // then fills assaAblotResult.
                if (!response.isSuccessful) {
                    val asrError = result.getError(response.errorBody())
                    assaAblotResult.value = AsrResult(500, "Server Error", asrError)
                } else KeyStatusCallback(result, assaAblotResult).onResponse(call as Call<JsonObject?>, response as Response<JsonObject?>)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                assaAblotResult.value = AsrResult(500, "Server Error", AsrError(0, t.message))
            }
        })

        return assaAblotResult
    }

    /**
     * A 2xx with a body posts that body, a non-2xx status and a transport failure both post a
     * default ModifiedBookingDetailsOutput, and a 2xx with an empty body posts nothing.
     */
    fun modifyReservation(
        token: String,
        requestBody: ModifiedBookingDetailsInput
    ): MutableLiveData<ModifiedBookingDetailsOutput> {
        val modifiedBookingDetailsOutput: MutableLiveData<ModifiedBookingDetailsOutput> = MutableLiveData()
        odxInterface.modifyBookingDetails(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<ModifiedBookingDetailsOutput> {
            override fun onResponse(call: Call<ModifiedBookingDetailsOutput>, response: Response<ModifiedBookingDetailsOutput>)
            {
                if (response.isSuccessful) {
                    response.body()?.let{
                        modifiedBookingDetailsOutput.value = response.body()
                    }
                }else{
                    // A non-2xx reply gives the same default object as a transport failure, so
                    // observers cannot tell the two apart.
                    modifiedBookingDetailsOutput.value = ModifiedBookingDetailsOutput()
                }
            }

            override fun onFailure(call: Call<ModifiedBookingDetailsOutput>, t: Throwable) {

                modifiedBookingDetailsOutput.value = ModifiedBookingDetailsOutput()
            }

        })
        return modifiedBookingDetailsOutput
    }

    /**
     * Same mapping as getCreditCards: body on 2xx, nothing on non-2xx or empty body, default
     * CreditCardOutput on failure.
     */
    fun removeMemberCreditCard(
        token: String,
        requestBody: RemoveCardInput
    ): MutableLiveData<CreditCardOutput> {
        val response: MutableLiveData<CreditCardOutput> = MutableLiveData()
        odxInterface.getRemoveMemberCreditCard(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<CreditCardOutput> {
            override fun onResponse(
                call: Call<CreditCardOutput>,
                responseItemsList: Response<CreditCardOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<CreditCardOutput>, t: Throwable) {
                response.value = CreditCardOutput()
            }
        })

        return response
    }

    /**
     * Same CreditCardOutput mapping as removeMemberCreditCard, sent through
     * getUpdateMemberCreditCard.
     */
    fun updateMemberCreditCard(
        token: String,
        requestBody: UpdateCreditCardInput
    ): MutableLiveData<CreditCardOutput> {
        val response: MutableLiveData<CreditCardOutput> = MutableLiveData()
        odxInterface.getUpdateMemberCreditCard(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<CreditCardOutput> {
            override fun onResponse(
                call: Call<CreditCardOutput>,
                responseItemsList: Response<CreditCardOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<CreditCardOutput>, t: Throwable) {
                response.value = CreditCardOutput()
            }
        })

        return response
    }

    /**
     * Same CreditCardOutput mapping as removeMemberCreditCard, sent through
     * getAddMemberCreditCard.
     */
    fun addMemberCreditCard(
        token: String,
        requestBody: AddMemberCardInput
    ): MutableLiveData<CreditCardOutput> {
        val response: MutableLiveData<CreditCardOutput> = MutableLiveData()
        odxInterface.getAddMemberCreditCard(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<CreditCardOutput> {
            override fun onResponse(
                call: Call<CreditCardOutput>,
                responseItemsList: Response<CreditCardOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<CreditCardOutput>, t: Throwable) {
                response.value = CreditCardOutput()
            }
        })

        return response
    }

    /**
     * Failure posts a default SaveCheckedInStatusResponse; a non-2xx reply or empty body posts
     * nothing.
     */
    fun saveCheckedInStatus(
        token: String,
        requestBody: SaveCheckedInStatusRequest
    ): MutableLiveData<SaveCheckedInStatusResponse> {
        val response: MutableLiveData<SaveCheckedInStatusResponse> = MutableLiveData()
        odxInterface.saveCheckedInStatus(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<SaveCheckedInStatusResponse> {
            override fun onResponse(call: Call<SaveCheckedInStatusResponse>, responseItemsList: Response<SaveCheckedInStatusResponse>) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<SaveCheckedInStatusResponse>, t: Throwable) {
                response.value = SaveCheckedInStatusResponse()
            }
        })

        return response
    }

    /**
     * Failure posts a default AddCreditCardUrlOutput; a non-2xx reply or empty body posts nothing,
     * so observers of this LiveData get no value when the server refuses the request.
     */
    fun getAddCreditCardUrl(
        token: String,
        requestBody: AddCreditCardUrlInput
    ): MutableLiveData<AddCreditCardUrlOutput> {
        val response: MutableLiveData<AddCreditCardUrlOutput> = MutableLiveData()
        odxInterface.getAddCreditCardUrl(token, CONTENT_TYPE, requestBody).enqueue(object :
            Callback<AddCreditCardUrlOutput> {
            override fun onResponse(
                call: Call<AddCreditCardUrlOutput>,
                responseItemsList: Response<AddCreditCardUrlOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<AddCreditCardUrlOutput>, t: Throwable) {
                response.value = AddCreditCardUrlOutput()
            }
        })
        return response
    }

    /**
     * Takes the same CreditCardInput as getCreditCards but calls getMemberCreditCards; the
     * CreditCardOutput mapping is the same.
     */
    fun getMemberCreditCards(
        token: String,
        requestBody: CreditCardInput
    ): MutableLiveData<CreditCardOutput> {
        val response: MutableLiveData<CreditCardOutput> = MutableLiveData()
        odxInterface.getMemberCreditCards(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<CreditCardOutput> {
            override fun onResponse(
                call: Call<CreditCardOutput>,
                responseItemsList: Response<CreditCardOutput>
            ) {
                if (responseItemsList.isSuccessful) {
                    responseItemsList.body()?.let {
                        response.value = it
                    }
                }
            }

            override fun onFailure(call: Call<CreditCardOutput>, t: Throwable) {
                response.value = CreditCardOutput()
            }
        })

        return response
    }

    /**
     * Follows the same posting (success through its callback class) and 500-code convention as callIssueMobileKey.
     */
    fun getRevokeKeyInput(
        token: String,
        requestBody: RevokeKeyInput
    ): MutableLiveData<AsrResult> {
        // The result is filled either here, with code 500 for a non-2xx status or a transport
        // failure, or by RevokeKeyInputCallback for a 2xx, which receives this LiveData together
        // with the same AsrResult instance.
        val assaAblotResult: MutableLiveData<AsrResult> = MutableLiveData()
        val result = AsrResult()
        odxInterface.removeAssaAbloyKey(token, CONTENT_TYPE, requestBody).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (!response.isSuccessful) {
                    val asrError = result.getError(response.errorBody())
                    assaAblotResult.value = AsrResult(500, "Server Error", asrError)
                } else RevokeKeyInputCallback(result, assaAblotResult).onResponse(call as Call<JsonObject?>, response as Response<JsonObject?>)
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                assaAblotResult.value = AsrResult(500, "Server Error", AsrError(0, t.message))
            }
        })

        return assaAblotResult
    }
}
