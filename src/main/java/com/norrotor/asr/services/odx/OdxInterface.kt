/*
 * Declares, as a Retrofit service interface, the HTTP contract the app uses for booking search and
 * reservations, member account and preferences, vouchers, points purchase, stored payment cards,
 * mobile keys, app launch configuration, and a chat, enquiry and post-feed service. Retrofit
 * generates the implementation at runtime and resolves every relative path against the base URL of
 * the Retrofit instance that creates it. Bodies are turned to and from JSON by the converter
 * registered on that instance. Most paths carry a token in the header named by JWT_TOKEN, while
 * the lyf and lyfchat paths other than lyf/lyf-login carry the header named by AUTHORIZATION.
 * Three result styles appear: a Call the caller must execute or enqueue, a suspend function that
 * returns the body or throws, and a suspend function returning a Response wrapper that the caller
 * inspects.
 */
package com.norrotor.asr.services.odx

import com.google.gson.JsonArray
import com.google.gson.JsonObject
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
import com.norrotor.asr.business.account.plannedMessage.PlannedMessageRequest
import com.norrotor.asr.business.account.plannedMessage.PlannedMessageResponse
import com.norrotor.asr.business.accountactivity.AccountActivityRequest
import com.norrotor.asr.business.accountactivity.AccountActivityResponse
import com.norrotor.asr.business.booking.GetTripPropertyRequest
import com.norrotor.asr.business.booking.GetTripPropertyResponse
import com.norrotor.asr.business.booking.ModifiedBookingDetailsInput
import com.norrotor.asr.business.booking.ModifiedBookingDetailsOutput
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsRequest
import com.norrotor.asr.business.booking.addons.NativeBookingAddOnsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartRequest
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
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
import com.norrotor.asr.business.flashsales.FlashSaleInput
import com.norrotor.asr.business.flashsales.FlashSaleResponse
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
import com.norrotor.asr.business.populardestination.PopularDestinationInput
import com.norrotor.asr.business.populardestination.PopularDestinationResponse
import com.norrotor.asr.business.reportdefect.DefectServicesInput
import com.norrotor.asr.business.reportdefect.ReportDefectOutput
import com.norrotor.asr.business.reportdefect.RequestStatusInput
import com.norrotor.asr.business.reportdefect.RequestStatusOutput
import com.norrotor.asr.business.reportdefect.SubmitRequestInput
import com.norrotor.asr.business.reportdefect.SubmitRequestOutput
import com.norrotor.asr.business.reservation.ApplyVoucherResponse
import com.norrotor.asr.business.reservation.EmailInvoiceInput
import com.norrotor.asr.business.reservation.EmailInvoiceOutput
import com.norrotor.asr.business.reservation.GetApplyVoucherListRequest
import com.norrotor.asr.business.reservation.GetApplyVoucherListResponse
import com.norrotor.asr.business.reservation.GetMemberCardRequest
import com.norrotor.asr.business.reservation.GetMemberCardResponse
import com.norrotor.asr.business.reservation.GetReservationChargesRequest
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.GetReservationDetailsByName
import com.norrotor.asr.business.reservation.GetReservationDetailsRequest
import com.norrotor.asr.business.reservation.GetReservationDetailsResponse
import com.norrotor.asr.business.reservation.GetReservationsRequest
import com.norrotor.asr.business.reservation.GetUnreadMessagesRequest
import com.norrotor.asr.business.reservation.GetUnreadMessagesResponse
import com.norrotor.asr.business.reservation.GuestUpdateRequest
import com.norrotor.asr.business.reservation.GuestUpdateResponse
import com.norrotor.asr.business.reservation.LyfLoginRequest
import com.norrotor.asr.business.reservation.LyfLoginResponse
import com.norrotor.asr.business.reservation.MakePaymentUrlRequest
import com.norrotor.asr.business.reservation.MakePaymentUrlResponse
import com.norrotor.asr.business.reservation.MemberReservationInput
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationInput
import com.norrotor.asr.business.reservation.NativeBookingCancelReservationOutput
import com.norrotor.asr.business.reservation.PropertyInfoInput
import com.norrotor.asr.business.reservation.PropertyInfoResponse
import com.norrotor.asr.business.reservation.RegistrationTokenSaveResponse
import com.norrotor.asr.business.reservation.ReservationCheckoutRequest
import com.norrotor.asr.business.reservation.ReservationCheckoutResponse
import com.norrotor.asr.business.reservation.ReservationDetails
import com.norrotor.asr.business.reservation.ReservationDetailsInput
import com.norrotor.asr.business.reservation.ReservationRequestByName
import com.norrotor.asr.business.reservation.SaveGoGreenInput
import com.norrotor.asr.business.reservation.SaveGoGreenResponse
import com.norrotor.asr.business.reservation.ValidateVoucherRequest
import com.norrotor.asr.business.reservation.ValidateVoucherResponse
import com.norrotor.asr.business.reservation.events.EventsInput
import com.norrotor.asr.business.reservation.events.EventsOutput
import com.norrotor.asr.business.reservation.healthDeclaration.GetHealthDeclationQuestionsInput
import com.norrotor.asr.business.reservation.healthDeclaration.HealthDeclarationResponse
import com.norrotor.asr.business.reservation.healthDeclaration.HealthFormInput
import com.norrotor.asr.business.reservation.healthDeclaration.Questions
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusRequest
import com.norrotor.asr.business.reservation.prearrival.SaveCheckedInStatusResponse
import com.norrotor.asr.business.reservation.registration.RegistrationFormInput
import com.norrotor.asr.business.reservation.registration.RegistrationFormResponse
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
import com.norrotor.asr.configs.utils.AsrResult
import com.norrotor.asr.configs.utils.RegisterPushNotificationRequest
import com.norrotor.asr.models.copyWrite.CopyWriteRequest
import com.norrotor.asr.views.fragments.appfeedback.model.AppFeedBackRequestAndResponse
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnMessageResponse
import com.norrotor.asr.views.fragments.chatwithus.chatconversation.model.EnSendNotificationRequest
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.GuestTicketListResponse
import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.UnReadMessageResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.CategoryResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.CreateNewEnquiryRequest
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.IsMaxCountResponse
import com.norrotor.asr.views.fragments.chatwithus.newenquiry.model.NewEquiryCreatedResponse
import com.norrotor.asr.views.fragments.homefeed.model.Assets
import com.norrotor.asr.views.fragments.homefeed.model.CreatePostRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteCommentRequest
import com.norrotor.asr.views.fragments.homefeed.model.DeleteRequest
import com.norrotor.asr.views.fragments.homefeed.model.EnMessageJoiningUserResponse
import com.norrotor.asr.views.fragments.homefeed.model.ExistUsernameResponse
import com.norrotor.asr.views.fragments.homefeed.model.GetReasonResponse
import com.norrotor.asr.views.fragments.homefeed.model.HomeFeedPostRequest
import com.norrotor.asr.views.fragments.homefeed.model.MuteContentItem
import com.norrotor.asr.views.fragments.homefeed.model.MuteNotificationResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostCommentResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostFeedResponse
import com.norrotor.asr.views.fragments.homefeed.model.PostItem
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MileProgrammeResponse
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MilesProgrameTncRequest
import com.norrotor.asr.views.fragments.krisflyer.krisflyerprogramme.model.MilesProgrammeTnc
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.MilesProgrammListResponse
import com.norrotor.asr.views.fragments.krisflyer.mileprogrammelist.model.ProgramSelectionRequest
import com.norrotor.asr.views.fragments.preference.UpdateAccountPreferenceInput
import com.norrotor.asr.views.fragments.preference.data.UpdatePreferenceResponse
import com.norrotor.asr.views.fragments.reservation.GetGoGreenInput
import com.norrotor.asr.views.fragments.reservation.GetGoGreenOutput

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create builds a proxy for this interface and, by default, reads each method's
 * annotations the first time that method is invoked. No path here has a leading slash, so each is
 * appended to the base URL's own path, and Retrofit requires that base URL to end in a slash.
 * Several paths are bound to more than one method with different body or result types. The method
 * a caller picks therefore decides how the request is serialized and how the reply is parsed,
 * while the endpoint hit stays the same.
 */
interface OdxInterface {


    @POST("bookingsearch")
    fun getBookingSearchList(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: BookingSearchListRequest?
    ): Call<BookingSearchListResponse>

    /**
     * Posts a BookingSearchResultRequest but decodes into BookingPropertyListResponse, the same
     * type getBookingPropertyList returns, so both search paths yield one result shape.
     */
    @POST("bookingsearchresultv2")
    fun getBookingSearchResult(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: BookingSearchResultRequest?
    ): Call<BookingPropertyListResponse>

    /**
     * Sends a BookingPropertyListRequest to bookingpropertylist; it shares its response type with
     * the search-result call above, so a change to that type affects both.
     */
    @POST("bookingpropertylist")
    fun getBookingPropertyList(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: BookingPropertyListRequest?
    ): Call<BookingPropertyListResponse>

    /**
     * The three filter calls starting here post different request types to the country, city and
     * property cache paths, yet all decode into BookingFilterResponse. A field added to that type
     * is therefore read from all three replies.
     */
    @POST("filtercountrycache")
    fun getCountryFilterListResponse(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: BookingFilterCountryRequest?
    ): Call<BookingFilterResponse>

    /**
     * City-level filter list, with the same result type as the country and property filters.
     */
    @POST("filtercitycache")
    fun getCityFilterListResponse(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: BookingFilterCityRequest?
    ): Call<BookingFilterResponse>

    /**
     * Property-level filter list, the third call sharing BookingFilterResponse.
     */
    @POST("filterpropertycache")
    fun getPropertyFilterListResponse(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: BookingFilterPropertyRequest?
    ): Call<BookingFilterResponse>

    /**
     * Being suspend with a plain return type, a non-2xx reply is thrown as retrofit2.HttpException
     * and a network failure as an IOException. The caller must catch these rather than check a
     * status, and the coroutine suspends instead of blocking a thread.
     */
    @POST("getgogreenestimation")
    suspend fun getGoGreenEstimation(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: GetGoGreenInput?
    ): GetGoGreenOutput

    /**
     * Returns Response, so any HTTP status comes back without an exception. isSuccessful tells the
     * outcome; body() is null when it is false, and the server's text is left in errorBody(). The
     * body parameter here is non-null, unlike most of the JWT_TOKEN calls. Its nested
     * LyfLoginResponse.Content.ProfileDto type is also the request body of updateUsernameAsync.
     */
    @POST("lyf/lyf-login")
    suspend fun lyfLogin(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: LyfLoginRequest
    ): Response<LyfLoginResponse>

    /**
     * Reads the reply as a raw Gson JsonObject instead of a model, so the caller looks up fields
     * by name. JsonObject.get returns null for a missing key rather than failing the parse.
     * OfferInput is also the request type of both getofferdetails bindings.
     */
    @POST("getlistofinterests")
    fun getListOfInterests(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: OfferInput?
    ): Call<JsonObject>

    /**
     * A Call is single-use: executing or enqueuing it a second time throws IllegalStateException,
     * so a retry needs clone() or a fresh call to this method.
     */
    @POST("getaccountactivity")
    fun getAccountActivityResult(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: AccountActivityRequest?
    ): Call<AccountActivityResponse>

    /**
     * Uses the Call style. When the Retrofit instance keeps the default callback executor on
     * Android, enqueue delivers its callback on the main thread.
     */
    @POST("personaldataprotection")
    fun getPersonalDataProtection(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: NativeBookingPersonalDataProtectionRequest?
    ): Call<NativeBookingPersonalDataProtectionResponse>

    @POST("pricedistribution")
    fun priceDistribution(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: NativeBookingPriceDistributionRequest?
    ): Call<NativeBookingPriceDistributionResponse>

    @POST("bookingaddonlist")
    fun getNativeBookingAddOns(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: NativeBookingAddOnsRequest?
    ): Call<NativeBookingAddOnsResponse>

    @POST("bookingcart")
    fun nativeBookingCart(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: NativeBookingBookingCartRequest?
    ): Call<NativeBookingBookingCartResponse>

    @POST("checkcodeprefix")
    fun checkCodePrefix(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: NativeBookingCheckCodePrefixRequest?
    ): Call<NativeBookingCheckCodePrefixResponse>

    @POST("validatepromobin")
    fun validatePromotionCodeForCCbin(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: NativeBookingPromotionCodeCCBinRequest?
    ): Call<NativeBookingPromotionCodeCCBinResponse>

    /**
     * The method name and the path disagree: this posts to gethoteldetails and decodes the reply
     * as PropertySupportedCardOutput, so trace the backend call by its path rather than by the
     * method name.
     */
    @POST("gethoteldetails")
    fun getccBinCards(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: PropertySupportedCardInput?
    ): Call<PropertySupportedCardOutput>

    @POST("reservationv3")
    fun initiateReservation(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: InitiateReservationRequest?
    ): Call<NativeBookingInitiateReservationResponse>

    @POST("confirmreservation")
    fun confirmReservation(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: NativeBookingConfirmReservationRequest?
    ): Call<NativeBookingConfirmReservationResponse>

    @POST("cancelreservation")
    fun doCancelReservation(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: NativeBookingCancelReservationInput?
    ): Call<NativeBookingCancelReservationOutput>

    /**
     * Posts ModifyReservationInputRequest to modifyreservationv2, whereas manageReservation below
     * posts ModifyReservationInput to managereservation. These are two separate endpoints despite
     * the similar names.
     */
    @POST("modifyreservationv2")
    fun manageInitiateReservation(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: ModifyReservationInputRequest?
    ): Call<NativeBookingModifyReservationResponse>

    @POST("managereservation")
    fun manageReservation(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: ModifyReservationInput?
    ): Call<ManageReservationOutput>

    @POST("transfers")
    fun trasfersAddons(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: NativeBookingAirportTransferInput?
    ): Call<NativeBookingAirportTransferOutput>

    /**
     * Redeems through redeemmembervoucher and hands back a raw JsonObject. This path is distinct
     * from linkvoucher and validatevoucher, which are used elsewhere in this interface.
     */
    @POST("redeemmembervoucher")
    fun redeemVoucher(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body voucherInput: VoucherInput?
    ): Call<JsonObject>

    /**
     * A JSON converter writes the Map as a flat object of string pairs, so mapOf("k" to "v") goes
     * out as {"k":"v"}. The reply must be a top-level JSON array, which is decoded into a mutable
     * ArrayList of Property.
     */
    @POST("getasrcache")
    fun getRetrieveReservationPropertyDetails(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: Map<String, String>?
    ): Call<ArrayList<Property>>

    /**
     * The past, cancelled and member reservation calls all decode into MemberReservationResponse.
     * This call and getCancelledReservations take a non-null GetReservationsRequest, so leaving
     * out the request fails at compile time instead of at run time.
     */
    @POST("getpastreservations")
    suspend fun getPastReservations(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body getReservationsRequest: GetReservationsRequest

    ): MemberReservationResponse

    /**
     * Same request and response types as getPastReservations; only the path differs.
     */
    @POST("getcancelledreservations")
    suspend fun getCancelledReservations(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body getReservationsRequest: GetReservationsRequest
    ): MemberReservationResponse


    /**
     * Same path as the suspend getReservationDetails further down, but with
     * ReservationDetailsInput in and ReservationDetails out. Both model pairs describe the one
     * backend reply and have to stay in step with it.
     */
    @POST("getreservationsdetailsbyresid")
    fun getReservationsDetailsByResId(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: ReservationDetailsInput?
    ): Call<ReservationDetails>

    @POST("getservicerequestinfo")
    fun getRoomServices(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: ServicesInput?
    ): Call<ServicesOutput>

    /**
     * registerrequest is bound twice, here and in submitReportRequest, with identical parameter
     * and result types. The two methods send the same kind of request to the same endpoint and
     * differ only in the contents of the SubmitRequestInput.
     */
    @POST("registerrequest")
    fun submitRequestRequest(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: SubmitRequestInput?
    ): Call<SubmitRequestOutput>

    /**
     * Also declared as getRequestStatusByRoom with identical types, so either method produces the
     * same request.
     */
    @POST("getrequeststatusbyroom")
    fun getRequestServiceStatusByRoom(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: RequestStatusInput?
    ): Call<RequestStatusOutput>

    /**
     * Posts DefectServicesInput to getdefectsinfo; this is the only call that decodes
     * ReportDefectOutput.
     */
    @POST("getdefectsinfo")
    fun reportDefectServices(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: DefectServicesInput?
    ): Call<ReportDefectOutput>

    /**
     * Same path and types as submitRequestRequest above.
     */
    @POST("registerrequest")
    fun submitReportRequest(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: SubmitRequestInput?
    ): Call<SubmitRequestOutput>

    /**
     * Identical to getRequestServiceStatusByRoom.
     */
    @POST("getrequeststatusbyroom")
    fun getRequestStatusByRoom(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: RequestStatusInput?
    ): Call<RequestStatusOutput>

    @POST("modifiedbookingdetails")
    fun modifyBookingDetails(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: ModifiedBookingDetailsInput?
    ): Call<ModifiedBookingDetailsOutput>


    @POST("emailinvoices")
    suspend fun sendEmailInvoice(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: EmailInvoiceInput?
    ): EmailInvoiceOutput

    /**
     * getmarketingconsent has two bindings: this Call version and the suspend
     * fetchMarketingConsent below, and both read a raw JsonObject.
     */
    @POST("getmarketingconsent")
    fun getMarketingConsent(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body marketingConsentRequest: MarketingConsentRequest?
    ): Call<JsonObject>

    /**
     * Suspend twin of getMarketingConsent. The nullable JsonObject return type does not turn a
     * non-2xx status into null; that status is still thrown as HttpException.
     */
    @POST("getmarketingconsent")
    suspend  fun fetchMarketingConsent(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body marketingConsentRequest: MarketingConsentRequest?
    ): JsonObject?

    @POST("updatememberprofile")
    fun updateMemberProfile(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: AccountDetailsInput?
    ): Call<JsonObject>

    /**
     * Takes the typed UpdateAccountPreferenceInput. addMilesProgramme posts to the same
     * updatememberpreferences path with an untyped HashMap and a different response type.
     */
    @POST("updatememberpreferences")
    fun updateMemberPreference(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: UpdateAccountPreferenceInput?
    ): Call<UpdatePreferenceResponse>

    /**
     * Returns a raw JsonObject, leaving the caller to read the outcome fields by name.
     */
    @POST("deactivatememberaccount")
    fun deactivateMember(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: MemberDeactivateRequest?
    ): Call<JsonObject>

    /**
     * The photo travels inside the JSON UploadProfileImageInput, not as a multipart part as in
     * uploadImage near the end of the interface.
     */
    @POST("uploadmemberphoto")
    fun uploadMemberPhoto(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: UploadProfileImageInput?
    ): Call<JsonObject>

    @POST("getvouchermetadata")
    fun getVoucherMetaData(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: VoucherMetaDataInput?
    ): Call<VoucherMetaDataResponse>

    @POST("searchvoucher")
    fun searchVouchers(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: SearchVoucherInput?
    ): Call<SearchVoucherResponse>

    /**
     * Posts to reservepurchasevoucher but decodes into PurchasePointsResponse, the same type
     * getPurchasePointsPaymentUrl uses for purchasepoints, so one piece of payment-URL handling
     * can serve both.
     */
    @POST("reservepurchasevoucher")
    fun getBuyVouchersPaymentUrl(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: BuyVoucherPurchaseRequest?
    ): Call<PurchasePointsResponse>

    /**
     * Voucher receipts here and point-purchase receipts in downloadReceiptPdf come from different
     * paths but both decode into DownloadPdfResponse.
     */
    @POST("purchasedvoucherpdf")
    fun downloadBuyVoucherReceiptPdf(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pointPurchaseReceiptRequest: BVDownloadReceiptRequest?
    ): Call<DownloadPdfResponse>

    /**
     * Named Async but returns a Call, so nothing runs until the caller executes or enqueues it.
     */
    @POST("getpurchasepointdetails")
    fun getPurchasePointDetailAsync(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body request: PurchasePointDetailRequest?
    ): Call<PurchasePointDetailResponse>

    @POST("maintainupgradetierinfo")
    fun getTierMaintainData(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body maintainTierRequest: MaintainTierRequest?
    ): Call<MaintainTierResponse>

    @POST("getpointspurchase")
    fun getPointsPurchase(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pointPurchaseRequest: GetPointPurchaseRequest?
    ): Call<GetPointPurchaseResponse>

    /**
     * Returns PurchasePointsResponse, the type shared with getBuyVouchersPaymentUrl.
     */
    @POST("purchasepoints")
    fun getPurchasePointsPaymentUrl(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: PurchasePointsRequest?
    ): Call<PurchasePointsResponse>

    /**
     * Adding, listing, removing and updating member cards all decode into CreditCardOutput, so the
     * four card operations share one reply shape.
     */
    @POST("addmembercard")
    fun getAddMemberCreditCard(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: AddMemberCardInput?
    ): Call<CreditCardOutput>

    /**
     * getmembercard is bound three times: here, in getCreditCards with the same signature, and in
     * the suspend getMemberCard with different types.
     */
    @POST("getmembercard")
    fun getMemberCreditCards(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: CreditCardInput?
    ): Call<CreditCardOutput>

    @POST("removemembercard")
    fun getRemoveMemberCreditCard(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: RemoveCardInput?
    ): Call<CreditCardOutput>

    @POST("updatemembercard")
    fun getUpdateMemberCreditCard(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: UpdateCreditCardInput?
    ): Call<CreditCardOutput>

    /**
     * Posts AddCreditCardUrlInput to generatetokenizationurl and decodes AddCreditCardUrlOutput.
     * No other call uses either type.
     */
    @POST("generatetokenizationurl")
    fun getAddCreditCardUrl(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: AddCreditCardUrlInput?
    ): Call<AddCreditCardUrlOutput>

    /**
     * Posts a LinkVoucherRequest to validatevoucher and reads RedeemVoucher. validateVoucherInput
     * uses the same path with ValidateVoucherRequest and ValidateVoucherResponse.
     */
    @POST("validatevoucher")
    fun validateVoucher(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: LinkVoucherRequest?
    ): Call<RedeemVoucher>

    /**
     * Sends the same LinkVoucherRequest body as validateVoucher but to linkvoucher.
     * redeemVouchersModel also posts to linkvoucher, with other types.
     */
    @POST("linkvoucher")
    fun addVoucher(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: LinkVoucherRequest?
    ): Call<LinkVoucherResponse>

    /**
     * getvoucherdetail has three bindings. This Call takes VoucherDetailRequest,
     * getVoucherInfoDetails takes VoucherInfoRequest, and the suspend getVoucherInfoDetailsTnC
     * reuses this method's types.
     */
    @POST("getvoucherdetail")
    fun getVoucherDetails(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: VoucherDetailRequest?
    ): Call<VoucherDetailResponse>


    /**
     * Same path as getVoucherDetails but different request and reply types, so the JSON written
     * and read differs while the endpoint stays the same.
     */
    @POST("getvoucherdetail")
     fun getVoucherInfoDetails(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: VoucherInfoRequest?
    ): Call<VoucherInfoResponse>

    /**
     * Suspend form of getVoucherDetails, so errors arrive as thrown exceptions instead of through
     * a Callback.
     */
    @POST("getvoucherdetail")
    suspend  fun getVoucherInfoDetailsTnC(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: VoucherDetailRequest?
    ): VoucherDetailResponse

    @POST("getmembervouchers")
    fun getMemberVouchers(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: MemberVoucherrequest?
    ): Call<MemberVoucherResponse>

    /**
     * Identical path and types to getMemberCreditCards. Retrofit parses each method separately,
     * and the two produce the same request.
     */
    @POST("getmembercard")
    fun getCreditCards(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: CreditCardInput?
    ): Call<CreditCardOutput>

    /**
     * Reads the same getmembercard path into GetMemberCardResponse, in suspend style.
     */
    @POST("getmembercard")
    suspend  fun getMemberCard(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body creditCardInput: GetMemberCardRequest?
    ): GetMemberCardResponse

    /**
     * Fetches the registration form as a suspend call, while the submission goes through the
     * Call-based submitRegistrationForm, so the two steps use different error-handling styles.
     */
    @POST("getregistrationformv2")
    suspend  fun getRegistrationForm(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body registrationFormInput: RegistrationFormInput?
    ): RegistrationFormResponse

    @POST("submitregistrationformv2")
    fun submitRegistrationForm(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: SubmitRegistrationFromInput?
    ): Call<ReservationRegistrationSubmitResponse>

    /**
     * Reads the questions as a Call; submitHealthForm posts a HealthFormInput to a separate path.
     */
    @POST("gethealthdeclarationquestions")
    fun getQuestions(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: GetHealthDeclationQuestionsInput?
    ): Call<Questions>

    @POST("submithealthdeclaration")
    fun submitHealthForm(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: HealthFormInput?
    ): Call<HealthDeclarationResponse>

    @POST("getpropertyevents")
    fun getPropertyEvents(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body request: EventsInput?
    ): Call<EventsOutput>


    /**
     * getreservationsdetailsbyname has this Call binding reading ReservationDetails and a suspend
     * binding below reading GetReservationDetailsResponse. The same split exists for
     * getreservationsdetailsbyresid.
     */
    @POST("getreservationsdetailsbyname")
    fun getReservationsDetailsByName(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: ReservationRequestByName?
    ): Call<ReservationDetails>

    /**
     * Decodes into GetReservationDetailsResponse, the type getReservationDetails also uses, so
     * lookups by name and by reservation id yield one shape in the suspend style.
     */
    @POST("getreservationsdetailsbyname")
    suspend  fun getReservationDetailsByName(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: GetReservationDetailsByName?
    ): GetReservationDetailsResponse

    @POST("getreservationsdetailsbyresid")
    suspend  fun getReservationDetails(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: GetReservationDetailsRequest?
    ): GetReservationDetailsResponse

    /**
     * Reads MemberReservationResponse like the past and cancelled lists, but takes a nullable
     * MemberReservationInput instead of GetReservationsRequest.
     */
    @POST("getmemberreservations")
    suspend  fun getMemberReservations(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: MemberReservationInput?
    ): MemberReservationResponse

    @POST("getreservationcharges")
    suspend  fun getReservationCharges(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: GetReservationChargesRequest?
    ): GetReservationChargesResponse

    /**
     * Suspend call returning MakePaymentUrlResponse; a non-2xx reply throws HttpException, so no
     * response object is returned in that case.
     */
    @POST("generatepaymenturl")
    suspend  fun generatePaymentUrl(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: MakePaymentUrlRequest?
    ): MakePaymentUrlResponse

    /**
     * Saves the flag at savegogreenflag; getGoGreenEstimation near the top of the interface reads
     * the estimate from a different path.
     */
    @POST("savegogreenflag")
    suspend  fun saveGoGreen(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: SaveGoGreenInput?
    ): SaveGoGreenResponse

    @POST("reservationcheckout")
    suspend  fun reservationCheckout(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: ReservationCheckoutRequest?
    ): ReservationCheckoutResponse

    /**
     * Lists redeemable vouchers. redeemVouchersModel and validateVoucherInput below take the same
     * ValidateVoucherRequest type.
     */
    @POST("listofredeemablevoucher")
    suspend  fun getRedeemableVoucherList(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: GetApplyVoucherListRequest?
    ): GetApplyVoucherListResponse

    /**
     * Suspend binding of linkvoucher, with ValidateVoucherRequest in and ApplyVoucherResponse out.
     */
    @POST("linkvoucher")
    suspend  fun redeemVouchersModel(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: ValidateVoucherRequest?
    ): ApplyVoucherResponse

    /**
     * Suspend binding of validatevoucher, using the same request type as redeemVouchersModel.
     */
    @POST("validatevoucher")
    suspend  fun validateVoucherInput(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: ValidateVoucherRequest?
    ): ValidateVoucherResponse

    /**
     * getmemberdashboard is bound twice, as this suspend function and as getMemberDashBoardInfo
     * returning a Call, and both read a raw JsonObject.
     */
    @POST("getmemberdashboard")
    suspend  fun fetchMemberDashBoardInfo(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: MemeberDashboardInput?
    ): JsonObject

    @POST("getmemberdashboard")
    fun getMemberDashBoardInfo(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: MemeberDashboardInput?
    ): Call<JsonObject>

    /**
     * Sends no Content-Type header, so the body's media type comes from the converter. It returns
     * Response, so a failed status does not throw.
     */
    @POST("copywrites")
    suspend fun getCopyWriteData(
            @Header(JWT_TOKEN) jwt:String,
            @Body request:CopyWriteRequest):Response<JsonObject>

    @POST("savecheckedinstatus")
    fun saveCheckedInStatus(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pointPurchasePrecheckinRequest: SaveCheckedInStatusRequest?
    ): Call<SaveCheckedInStatusResponse>

    /**
     * getpropertyinfo replies with a top-level JSON array, decoded as List<PropertyInfoResponse>;
     * getPropertyInformation is its suspend twin.
     */
    @POST("getpropertyinfo")
    fun getGlobalPropertyConfigurations(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String, @Body pojoObject: PropertyInfoInput?
    ): Call<List<PropertyInfoResponse>>



    /**
     * Suspend call with a non-null GetTripPropertyRequest; failures are thrown rather than
     * returned.
     */
    @POST("tripproductlistv2")
    suspend fun getTripProductList(
            @Header(JWT_TOKEN) jwt:String,
            @Header(CONTENT_TYPE) contentType:String,
            @Body request:GetTripPropertyRequest
    ):GetTripPropertyResponse

    /**
     * Suspend twin of getGlobalPropertyConfigurations with the same types.
     */
    @POST("getpropertyinfo")
    suspend fun getPropertyInformation(
            @Header(JWT_TOKEN) jwt:String,
            @Header(CONTENT_TYPE) contentType:String,
            @Body body: PropertyInfoInput?
    ):List<PropertyInfoResponse>

    /**
     * Takes a non-null GuestUpdateRequest; a non-2xx status throws HttpException.
     */
    @POST("updatereservationguest")
     suspend fun updateGuest(
            @Header(JWT_TOKEN) jwt:String,
            @Header(CONTENT_TYPE) content:String,
            @Body request:GuestUpdateRequest
    ):GuestUpdateResponse

   @POST("getplannedmessages")
    suspend fun getPlannedMessages(
        @Header(JWT_TOKEN) key: String,
        @Header(CONTENT_TYPE) contentType: String,
        @Body PlannedMessageRequest: PlannedMessageRequest?
    ): PlannedMessageResponse


//------------app feedback

    @POST("generateEmail")
     suspend fun appFeedBack(
            @Header(JWT_TOKEN) jwt: String,
            @Header(CONTENT_TYPE) contentType: String,
            @Body emailInput: AppFeedBackRequestAndResponse?
    ): Response<AppFeedBackRequestAndResponse?>

    /**
     * processtransaction is bound twice, as this Call and as the suspend
     * getTransactionStatusPayment, with the same request and response types.
     */
    @POST("processtransaction")
    fun getTransactionStatus(
            @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
            @Body pojoObject: TransactionStatusRequest?
    ): Call<TransactionStatusResponse>

    @POST("processtransaction")
    suspend fun getTransactionStatusPayment(
            @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
            @Body pojoObject: TransactionStatusRequest?
    ): TransactionStatusResponse

    @POST("verifypointspurchase")
    fun getVerifyPointsPurchase(
            @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
            @Body pojoObject: VerifyPointPurchaseRequest?
    ): Call<JsonObject>

    /**
     * Shares DownloadPdfResponse with downloadBuyVoucherReceiptPdf.
     */
    @POST("purchasedpointspdf")
    fun downloadReceiptPdf(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pointPurchaseReceiptRequest: PointPurchaseReceiptRequest?
    ): Call<DownloadPdfResponse>

    /**
     * Posts the RegisterPushNotificationRequest to registerdevice and decodes
     * RegistrationTokenSaveResponse; as a suspend call it throws on a non-2xx reply.
     */
    @POST("registerdevice")
    suspend fun registerFCMToken(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pointPurchaseReceiptRequest: RegisterPushNotificationRequest?
    ): RegistrationTokenSaveResponse

//============= Safelok SSI =================
    @POST("createendpoint")
    fun createSaflokEndPoint(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: GetEndPointInput?
    ): Call<JsonObject>

    /**
     * The key-status, issue and revoke calls, like createSaflokEndPoint above, read raw JsonObject
     * replies, so the caller looks up status fields by name.
     */
    @POST("getkeystatus")
    fun getKeyStatus(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: KeyStatusInput?
    ): Call<JsonObject>

    @POST("issuekey")
    fun issueMobileKey(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: IssueMobileKeyInput?
    ): Call<JsonObject>

    @POST("revokekey")
    fun removeAssaAbloyKey(
        @Header(JWT_TOKEN) key: String, @Header(CONTENT_TYPE) contentType: String,
        @Body pojoObject: RevokeKeyInput?
    ): Call<JsonObject>


    /**
     * Has a non-null request type yet still returns a Call; AppConfigClass decodes the whole
     * reply.
     */
    @POST("getapplaunchconfig")
    fun getAppLunchConfig(
            @Header(JWT_TOKEN) jwt:String,
            @Header(CONTENT_TYPE) contentType:String,
            @Body request:AppLunchConfigRequest
    ):Call<AppConfigClass>

    /**
     * Sends only the JWT_TOKEN header with no Content-Type, and returns Response so HTTP errors
     * come back as values.
     */
    @POST("milesprogramme")
    suspend fun getMilesSelectionProgramme(
            @Header(JWT_TOKEN) jwt: String,
            @Body request: ProgramSelectionRequest
    ):Response<MilesProgrammListResponse>

    @POST("milestnc")
    suspend fun getMilesTnc(
            @Header(JWT_TOKEN)jwt: String,
            @Header(CONTENT_TYPE) contentType:String,
            @Body request:MilesProgrameTncRequest
    ):Response<MilesProgrammeTnc>

    /**
     * Odx populer destination api call
     * */
    @POST("popularcities")
    suspend fun getPopularDestination(
            @Header(JWT_TOKEN) jwt: String,
            @Header(CONTENT_TYPE) contentType: String,
            @Body body:PopularDestinationInput
    ):Response<PopularDestinationResponse>

    /**
     * Reads the popularproperties path into FlashSaleResponse. Response lets the caller handle an
     * error status without a try/catch, though network failures still throw.
     */
    @POST("popularproperties")
    suspend fun getFlashSaleAndStayCations(
            @Header(JWT_TOKEN) jwt: String,
            @Header(CONTENT_TYPE) contentType: String,
            @Body body:FlashSaleInput
    ):Response<FlashSaleResponse>

    /**
     * getofferdetails is bound twice, as this suspend list and as GetOffers returning a Call, and
     * the reply must be a top-level JSON array.
     */
    @POST("getofferdetails")
    suspend fun getOffersConcurrent(
            @Header(JWT_TOKEN) jwt: String, @Header(CONTENT_TYPE) contentType: String,
            @Body body:OfferInput?
    ):List<AsrOffer>


    @POST("getofferdetails")
    fun GetOffers(
            @Header(JWT_TOKEN)jwt: String,
            @Header(CONTENT_TYPE)contentType: String,
            @Body body: OfferInput?
    ): Call<List<AsrOffer>>

    /**
     * Posts an untyped HashMap to updatememberpreferences, the same path as
     * updateMemberPreference, and reads MileProgrammeResponse. The map's keys go to the server as
     * given, so their spelling is not checked at compile time.
     */
    @POST("updatememberpreferences")
    suspend fun addMilesProgramme(
            @Header(JWT_TOKEN)jwt: String,
            @Body body: HashMap<String,Any>
    ):Response<MileProgrammeResponse>

    /**
     * Reads member preferences with a HashMap body and the same MileProgrammeResponse type as
     * addMilesProgramme.
     */
    @POST("getmemberpreferences")
    suspend fun getMilesProgramme(
            @Header(JWT_TOKEN)jwt: String,
            @Body body: HashMap<String,Any>
    ):Response<MileProgrammeResponse>

    @POST("lyfchat/posts/{postId}/report")
     suspend fun reportPost(
            @Header(AUTHORIZATION)authorization:String,
            @Path("postId")postId:String,
            @Body body: HashMap<String,Any>
    ):Response<MuteNotificationResponse>


    @POST("lyf/mobile/mb/rationale/all")
     suspend fun getReportReasonsAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Query("postId") postId: String,
            @Query("langCode") langCode: String
    ):Response<GetReasonResponse>

    /**
     * The AUTHORIZATION header value goes out exactly as given, so any scheme prefix must already
     * be in the string.
     */
    @POST("lyfchat/posts/list")
     suspend fun getAllFeedPost(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HomeFeedPostRequest
    ):Response<PostFeedResponse>

    @POST("lyfchat/posts/detail")
    suspend fun getPostDetailAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<PostItem>

    /**
     * Eleven query parameters are appended in declaration order as strings; for instance, postId 7
     * and limit 20 start the query as ?postId=7&limit=20. None is nullable, so every parameter is
     * always sent, and an empty string still adds its name with an empty value.
     */
    @GET("lyfchat/comments")
    suspend fun getCommentsByPostIdAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Query("postId") postId: String,
            @Query("limit") limit: String,
            @Query("y") y: String,
            @Query("totalLoadedComment") totalLoadedComment: String,
            @Query("commentIdToScrollTo") commentIdToScrollTo: String,
            @Query("totalOldComment") totalOldComment: String,
            @Query("isGuard") isGuard: String,
            @Query("langCode") langCode: String,
            @Query("isUp") isUp: String,
            @Query("isComeFromNoti") isComeFromNoti: String,
            @Query("postDeactive") postDeactive: String
    ):Response<PostCommentResponse>

    /**
     * Posts an untyped map to lyf/comment and returns the raw JsonObject.
     */
    @POST("lyf/comment")
     suspend fun commentActionJava(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<JsonObject>

    /**
     * Posts to lyfchat/comments, the same path the GET in getCommentsByPostIdAsync reads from.
     */
    @POST("lyfchat/comments")
     suspend fun createCommentAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<MuteNotificationResponse>

    @HTTP(method = "DELETE", path = "lyfchat/comments/{postId}", hasBody = true)
     suspend fun deleteCommentAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Path("postId") postId: String,
            @Body body: DeleteCommentRequest
    ):Response<MuteNotificationResponse>

    /**
     * Fills the {postId} segment of lyfchat/comments/{postId}/report with the given value,
     * percent-encoded.
     */
    @POST("lyfchat/comments/{postId}/report")
      suspend fun reportComment(
            @Header(AUTHORIZATION)authorization:String,
            @Path("postId") postId: String,
            @Body body: HashMap<String,Any>
    ):Response<MuteNotificationResponse>

    @POST("lyf/mobile/mb/mute-notification")
     suspend fun muteNotification(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<JsonObject>

    @POST("lyfchat/posts/{postId}/mute")
     suspend fun muteOrUnMutePostAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Path("postId")postId:String,
            @Body body: HashMap<String,Any>
    ):Response<MuteNotificationResponse>

    @POST("lyfchat/posts/action")
     suspend fun joinOrUnJoinPostAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<MuteNotificationResponse>

    /**
     * Posts a PostItem to lyf/post/create with langCode in the query and reads MuteContentItem.
     * createCompletePostAsync below posts a CreatePostRequest to lyfchat/posts and reads a
     * PostItem back.
     */
    @POST("lyf/post/create")
     suspend fun createPostAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Query("langCode") langCode: String,
            @Body body: PostItem
    ):Response<MuteContentItem>

    @POST("lyfchat/posts")
     suspend fun createCompletePostAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: CreatePostRequest
    ):Response<PostItem>

    /**
     * Uses the same DELETE-with-body arrangement as deleteCommentAsync to carry DeleteRequest.
     */
    @HTTP(method = "DELETE", path = "lyfchat/posts/{postId}/delete", hasBody = true)
    suspend fun deletePostAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Path("postId")postId:String,
            @Body body: DeleteRequest
    ):Response<MuteNotificationResponse>

    /**
     * The Boolean query value is written with toString, so the URL carries postDeactive=true or
     * postDeactive=false.
     */
    @GET("lyfchat/posts/{postId}/userjoin")
    suspend fun getUserPostJoined(
            @Header(AUTHORIZATION)authorization:String,
            @Path("postId")postId:String,
            @Query("langCode") langCode: String,
            @Query("postDeactive") postDeactive: Boolean
    ):Response<EnMessageJoiningUserResponse>


    /**
     * The untyped map body is serialized as given, and the reply type ExistUsernameResponse is
     * shared with updateUsernameAsync.
     */
    @POST("lyf/authen/check-userName-exist")
     suspend fun usernameExistsAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<ExistUsernameResponse>

    /**
     * Posts the profile type nested in the lyf-login response, so a profile read at login can be
     * edited and sent back as it is.
     */
    @POST("lyf/update-profile")
     suspend fun updateUsernameAsync(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: LyfLoginResponse.Content.ProfileDto
    ):Response<ExistUsernameResponse>

    @Multipart
    @POST("lyfchat/assets/{postOrCommentId}/upload")
     suspend fun uploadImage(
            @Header(AUTHORIZATION)authorization:String,
            @Path("postOrCommentId")postOrCommentId:String,
            @Query("index")index:Int,
            @Part file: MultipartBody.Part,
    ):Response<Assets>

    /**
     * Posts a map to lyfchat/comments/confirm and leaves the raw JsonObject reply to the caller.
     */
    @POST("lyfchat/comments/confirm")
     suspend fun confirmUploadImageForComment(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<JsonObject>

    /**
     * The parameter named pageIndex is sent under the skip query name, so limit 20 and pageIndex
     * 40 give ?limit=20&skip=40.
     */
    @GET("lyfchat/messages/{ticketId}")
    suspend fun getChatConversation(
            @Header(AUTHORIZATION)authorization:String,
            @Path("ticketId")ticketId:String,
            @Query("limit") limit: String,
            @Query("skip") pageIndex: String
    ):Response<EnMessageResponse>

    @POST("lyf/guest-submit-new-ticket")
     suspend fun createNewEnquiryTicket(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: CreateNewEnquiryRequest
    ):Response<NewEquiryCreatedResponse>

    /**
     * A GET that sends room and property as query parameters and reads IsMaxCountResponse.
     */
    @GET("lyf/is-max-tickets")
    suspend fun isMaxTicketCount(
            @Header(AUTHORIZATION)authorization:String,
            @Query("roomNumber")roomNumber:String,
            @Query("propertyId")propertyId:String
    ):Response<IsMaxCountResponse>



    @GET("lyf/get-list-category")
    suspend fun newEnquirycategoryList(
            @Header(AUTHORIZATION)authorization:String,
            @Query("langCode") langCode: String,
            @Query("propertyId")propertyId:String
    ):Response<CategoryResponse>



    /**
     * Unlike the other AUTHORIZATION calls, this one also sends Content-Type and returns the bare
     * body, so a non-2xx status throws HttpException instead of coming back in a Response.
     */
    @POST("lyfchat/check-message-unread")
    suspend fun getUnreadMessages(
            @Header(AUTHORIZATION)authorization:String,
            @Header(CONTENT_TYPE) contentType:String,
            @Body body: GetUnreadMessagesRequest
    ): GetUnreadMessagesResponse

    /**
     * Reads the reply as a raw Gson JsonArray, so the caller walks the elements itself.
     */
    @GET("lyfchat/messages/useroffline/{ticketId}")
    suspend fun getOfflineUser(
            @Header(AUTHORIZATION)authorization:String,
            @Path("ticketId")ticketId:String
    ):Response<JsonArray>

    /**
     * Three string queries are sent in declaration order, so values s, 1 and r1 give
     * ?ticketStatus=s&pageIndex=1&reservationId=r1.
     */
    @GET("lyf/get-tickets-by-guestId")
    suspend fun getTicketListByGuest(
            @Header(AUTHORIZATION)authorization:String,
            @Query("ticketStatus")ticketStatus:String,
            @Query("pageIndex")pageIndex:String,
            @Query("reservationId")reservationId:String,
    ):Response<GuestTicketListResponse>

    @POST("lyfchat/messages/checkall")
    suspend fun getUnreadTicketCount(
            @Header(AUTHORIZATION)authorization:String,
            @Body body: HashMap<String,Any>
    ):Response<UnReadMessageResponse>

    /**
     * Posts an EnSendNotificationRequest and reads a raw JsonObject wrapped in Response.
     */
    @POST("lyf/message-send-notification")
    suspend fun postSendNotification(
            @Header(AUTHORIZATION) authorization: String,
            @Body body: EnSendNotificationRequest
    ): Response<JsonObject>
    companion object {
        // Custom header used by every call outside the lyf and lyfchat paths and by lyf/lyf-login.
        // HTTP matches header names case-insensitively, but the value is sent exactly as passed.
        const val JWT_TOKEN = "jwt"
        // Retrofit reads a header with this name specially and uses its value as the request
        // body's media type.
        const val CONTENT_TYPE = "Content-Type"
        // Standard header used by the lyf and lyfchat calls other than lyf/lyf-login.
        const val AUTHORIZATION = "Authorization"
    }
}
