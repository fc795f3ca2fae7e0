package com.norrotor.asr.business.booking

import android.content.Context
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.configs.app.AsrConfigurationUrls
import java.net.URLEncoder
import java.util.Locale

/**
 * Holds the booking search state and turns the raw property response into display-ready text,
 * images and sorted rate plans.
 */
class NativeBookingViewModel : BaseViewModel() {

    private var IsProcessPropertyListForSelectedProperty = false

    private var NBJourneyType: Configurations.NativeBookingJourneyType? = null

    lateinit var asrOffer: AsrOffer

    private var isNoRoomAvailableForSelectedProperty = false

    private var selectedDestionationInput: String? = null
    var selectedNoOfChildren = 0
    var selectedNoOfRooms = 1
    var selectedNoOfAdults = 2

    private var apartmentInfoModel = NativeBookingApartmentInfoViewModel(this)

    private var propertyInfoModel = NativeBookingPropertyInfoViewModel()

    private var paymentInfoViewModel = NativeBookingPaymentViewModel()

    private var propertyCurrencyCode: String? = ""

    var DisplayDestinationName: String? = ""

    private var _pointRate: Double? = 0.0

    private var _currencyConversionRate: Double? = 0.0

    private var voucherInfoModel: NativeBookingVoucherViewModel? = NativeBookingVoucherViewModel()

    var prefCurrencyConversionRate: String = ""


    /**
     * Process the property list response
     * Process the descriptions if exists
     * Set the Default rooms sort option
     * Sort the rooms list as per selected sort option
     * @return a message to show when the rates can not be shown, or an empty string
     */

    fun processPropertyList(context: Context, isNoRateAvailable: Boolean, isFromBookingCart: Boolean): String {
        if (this.apartmentInfoModel.bookingSearchResultResponse?.propertyList != null) {
            var isPromoCodeSupported = false
            var isValidAASRCode = false
            var isNoInventoryForApplicablePromoCode = false
            var isPASRCodeApplied = false
            var isCASRCodeApplied = false

            //Process the property response
            this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.map { property ->
                property.displayChildrenAndExtraBed = if (property.childrenAndExtraBed.isNullOrEmpty()) property.childrenAndExtraBed else
                    "<html>\r\n"+
                    "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > "
                        +   "<style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n" +
                        "<body>" +
                        property.childrenAndExtraBed +
                        "</body "+"</html>"
                property.displayHTMLDescription = if (property.description.isNullOrEmpty()) property.description else
                    "<html>\r\n"+
                            "<head><meta name = 'viewport' content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no' > "
                    +   "<style>@font-face { font-family: 'CustomFont'; src: url('file:///android_res/font/opensans.ttf'); } body { font-family: 'CustomFont'; }</style></head>\r\n" +
                    "<body>" +
                    property.description +
                    "</body "+"</html>"
                // description must be non-null here, even though the HTML wrapper above tolerates
                // null.
                property.displayDescription = CommonUtility.removeHtmlTags(property.description!!)
                property.cancellationPolicy = if (property.cancellationPolicy.isNullOrEmpty()) "" else CommonUtility.removeHtmlTags(
                    property.cancellationPolicy!!
                )
                prefCurrencyConversionRate = property.prefCurrencyConversionRate.toString()
                propertyCurrencyCode = property.currency
                isValidAASRCode = property.asrParticipating
                isPromoCodeSupported = property.isCodeValid
                // This is an exact string match. A total of "0" or "0.0" does not count as no
                // inventory.
                isNoInventoryForApplicablePromoCode = property.totalStayRate == "0.00"
                isPASRCodeApplied = property.isPASR
                isCASRCodeApplied = property.isCASR
                property
            }?.toMutableList()

            // The package-voucher check runs before the promo-code checks. In the
            // manage-reservation journey it takes precedence over their messages.
            if (voucherInfoModel?.selectedVoucher != null && NBJourneyType == Configurations.NativeBookingJourneyType.BookingFromManageReservation && isNoInventoryForApplicablePromoCode) {
                var voucherCategory = ""
                // A voucher with no category is checked with an empty category.
                voucherInfoModel?.selectedVoucher?.category?.let {
                    voucherCategory = it
                }

                if (voucherInfoModel?.isPackageOrSimilarVoucher(voucherCategory) == true) {
                    return paymentInfoViewModel.RATE_UNAVAILABLE
                }
            }

            // An applied code that the property does not support is reported before the
            // no-inventory case below.
            if (this.isPromoCodeApplied() || voucherInfoModel?.IsVoucherCodeApplied == true || this.isAnyCodeApplied()) {
                if (!isPromoCodeSupported) {
                    return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_Note_configured_for_Property)
                }
            }
            if (isPromoCodeSupported && (this.isPromoCodeApplied() || voucherInfoModel?.IsVoucherCodeApplied == true) && isNoInventoryForApplicablePromoCode) {
                return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_but_no_inventry)
            }

            // Only the first property is processed. Its rates and flags drive the whole apartment
            // list.
            if ((this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.apartments?.size ?: 0) > 0) {
                _pointRate =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.dollarPerPoint?.toDouble()

                _currencyConversionRate =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.redeemCurrencyConversionRate?.toDouble()

                // The running total and the selected-rate count start at zero for each new list.
                this.apartmentInfoModel.totalAmount = "0"
                this.apartmentInfoModel.noOfRoomSelected =
                    String.format(context.getString(R.string.NB_Appartment_List_selected_rates_count),0)

                // Each count below 1 is raised to 1, so 0 becomes 1 and 3 stays 3.
                this.apartmentInfoModel.selectedNoOfAdults =
                    if (selectedNoOfAdults <= 1) 1 else selectedNoOfAdults

                this.apartmentInfoModel.selectedNoOfChildren =
                    if (selectedNoOfChildren <= 1) 1 else selectedNoOfChildren

                this.apartmentInfoModel.selectedNoOfRooms =
                    if (selectedNoOfRooms <= 1) 1 else selectedNoOfRooms

                this.apartmentInfoModel.selectedStaySortOptionForRooms =
                    Configurations.PropertyListSortingOptions.TotalStay

                // This is cleared so a previous empty-property result does not linger when rooms
                // are found.
                this.isNoRoomAvailableForSelectedProperty = false

                this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.apartments?.map { apartment ->
                    if (apartment.galleryImages == null) {
                        apartment.galleryImages = ArrayList()
                    } else {
                        //Encoding the image url
                        apartment.galleryImages?.map { image ->
                            image.path = image.path?.let { URLEncoder.encode(it, "UTF-8") }
                            image
                        }
                    }

                    // With more than four images, the floor plan becomes the fifth image. Images
                    // with an empty path are dropped before the split. Example: six images plus a
                    // floor plan give i1, i2, i3, i4, plan, i5, i6.
                    if ((apartment.galleryImages?.size ?: 0) > 4) {
                        // Insert the floor plan image on the index number 5 position
                        val imagesList =
                            java.util.ArrayList<com.norrotor.asr.business.booking.propertylisting.GalleryDetails>()

                        imagesList.addAll(apartment.galleryImages!!.filter { !it.path.isNullOrEmpty() }
                            .take(4))
                        if (!apartment.floorPlanPath.isNullOrEmpty()) {
                            val galleryDetails =
                                com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                            galleryDetails.path = apartment.floorPlanPath
                            imagesList.add(galleryDetails)
                        }
                        imagesList.addAll(apartment.galleryImages!!.filter { !it.path.isNullOrEmpty() }
                            .drop(4))
                        apartment.galleryImages = imagesList
                    } else {
                        // An empty gallery gets a single entry, the thumbnail or the
                        // "/unavailable" path, so the gallery never shows zero images.
                        if (apartment.galleryImages!!.size == 0) {

                            if (apartment.thumbnailImage.isNullOrEmpty()) {
                                val galleryDetails =
                                    com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                                galleryDetails.path = "/unavailable"
                                apartment.galleryImages!!.add(galleryDetails)
                            } else {
                                val galleryDetails =
                                    com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                                galleryDetails.path = apartment.thumbnailImage

                                apartment.galleryImages!!.add(galleryDetails)
                                // Only displayPath is encoded here, and only when it is set. The
                                // thumbnail path added above is not encoded.
                                apartment.galleryImages!!.map { image ->
                                    if (image.displayPath != null) {
                                        image.displayPath =
                                            URLEncoder.encode(image.displayPath, "UTF-8")
                                    }
                                    image
                                }
                            }
                        }
                        // With four or fewer images the floor plan is appended last instead of
                        // being inserted at index 4.
                        if (!apartment.floorPlanPath.isNullOrEmpty()) {
                            val galleryDetails =
                                com.norrotor.asr.business.booking.propertylisting.GalleryDetails()
                            galleryDetails.path = apartment.floorPlanPath
                            apartment.galleryImages!!.add(galleryDetails)
                        }
                    }

                    if (apartment.featuredAmenities == null) {
                        apartment.featuredAmenities = ArrayList()
                    }
                    // Featured amenities from all groups are appended to any list the apartment
                    // already has, not replacing it.
                    apartment.amenityGroups?.forEach { amenityGroup ->
                        amenityGroup.amenities?.let { amenities ->
                            val amenitiesResult = amenities.filter { !it.featuredAmenities.isNullOrEmpty() }.toList()
                            apartment.featuredAmenities?.addAll(amenitiesResult) }
                    }

                    // The list is ordered by the featuredAmenities text, so the order is
                    // alphabetical rather than the order of the groups.
                    apartment.featuredAmenities =
                        apartment.featuredAmenities?.sortedBy {
                            it.featuredAmenities
                        }?.toMutableList()

                    // Display the No Of units remaining
                    val numberofUnits = apartment.noOfUnitRemaining?.toIntOrNull() ?: 0
                    // The remaining count is shown only for 1 to 5 units. Example: "3" gives the
                    // plural message, "1" the single-room message, and "0", "8" or non-numeric
                    // text shows nothing.
                    apartment.isDisplayNoOfUnitRemaining = numberofUnits in 1..5
                    if (apartment.isDisplayNoOfUnitRemaining) {
                        val numberofUnits = apartment.noOfUnitRemaining?.toIntOrNull() ?: 0
                        val message = if (numberofUnits > 1) {
                            String.format(
                                context.getString(R.string.NB_Appartment_List_Last_rooms_count),
                                numberofUnits
                            )
                        } else {
                            context.getString(R.string.NB_Appartment_List_Last_room_Available)
                        }
                        apartment.displayNoOfUnitRemaining = message
                    }

                    // Display the message for a property that does not participate in ASR
                    val isASRSupported = this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.asrParticipating!!
                    if (!isASRSupported) {
                        apartment.displayNonASRParticipatingMsg =
                            context.getString(R.string.NB_Appartment_List_ASR_Non_Participating_Msg_text)
                    }

                    // Display the room information
                    if (apartment.roomInformation.toString().isNotEmpty()) {
                        apartment.displayRoomInformation =
                            CommonUtility.removeHtmlTags(apartment.roomInformation.toString())
                    }

                    //Property brandLogo
                    val brandLogo =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.brandlogo
                    if (!brandLogo.isNullOrEmpty()) {
                        apartment.displayBrandlogo =
                            AsrConfigurationUrls.nativeBookingImageUrls + brandLogo
                    }

                    //Process the rate plans and sort options
                    if ((apartment.ratePlan?.size ?: 0) > 0) {
                        apartment.ratePlan = apartment.ratePlan?.map { ratePlan ->
                            ratePlan.apply {
                                displayPerNightRate =
                                    perNightRate?.let { getAmountString(it) }
                                displayTotalStayRate =
                                    totalStayRate?.let { getAmountString(it) }
                                displayPerNightRatePrefCurr =
                                    perNightRatePrefCurr?.let { getAmountString(it) }
                                displayTotalStayRatePrefCurr =
                                    totalStayRatePrefCurr?.let { getAmountString(it) }
                                displayStrikethroughRate =
                                    strikethroughRate?.let { getAmountString(it) } ?: ""
                                displayStrikethroughRatePrefCurr =
                                    strikethroughRatePrefCurr?.let { getAmountString(it) }
                                        ?: ""
                                // A missing savePercentage is formatted as an empty string, so the
                                // label still renders.
                                displaySavePercentage = String.format(
                                    context.getString(R.string.NB_Appartment_List_Save_Percentage),
                                    savePercentage ?: ""
                                )
                                notInclusiveTaxesAndFeesMsg =
                                    context.getString(R.string.NB_Appartment_List_Not_inclusive_of_taxes_and_fees)
                                ratePlanDescription?.let {
                                    ratePlanDescription =
                                        CommonUtility.removeHtmlTags(it)
                                }
                                displayRateTags = ArrayList()
                                if (this.nonRefundable == true) {
                                    displayRateTags?.add(context.getString(R.string.NB_Appartment_List_rate_tag_nonRefundable))
                                }
                                // An empty preferred-currency tax is stored as "0" so later
                                // numeric use of the field has a value.
                                if (this.totalTaxPrefCurrency.isNullOrEmpty()) this.totalTaxPrefCurrency =
                                    "0"

                                //Earn Upto Points
                                if (isValidAASRCode) {
                                    this.displayEarnUptoPoints =
                                        this@NativeBookingViewModel.apartmentInfoModel.earnPointMessageInRoomList(
                                            this,isPASRCodeApplied, isCASRCodeApplied,
                                            this@NativeBookingViewModel.isCorporateCodeApplied(), context
                                        )

                                    val noPointVoucherTag =
                                        this@NativeBookingViewModel.apartmentInfoModel.noPointVoucherTagInRoomList(
                                            this,isPASRCodeApplied, isCASRCodeApplied,
                                            this@NativeBookingViewModel.isCorporateCodeApplied(), context
                                        )
                                    if (noPointVoucherTag.isNotEmpty()) displayRateTags?.add(
                                        noPointVoucherTag
                                    )
                                }
                                // Mobile-channel plans get an app-exclusive tag when the template
                                // is ASR, and a mobile-exclusive tag otherwise.
                                if (ratePlanChannel == "MOBILE") {
                                    if (ratePlanTemplate == "ASR") {
                                        displayRateTags?.add(context.getString(R.string.NB_Appartment_List_rate_tag_App_exclusive))
                                    } else {
                                        displayRateTags?.add(context.getString(R.string.NB_Appartment_List_rate_tag_Mobile_exclusive))
                                    }
                                }
                                roomTypeCode = apartment.apartmentType
                                // A tax above zero shows the not-inclusive message. A missing tax
                                // counts as zero, and non-numeric tax text throws.
                                displayTaxIncludeExcludeMsg =
                                    if (totalTax?.toDouble() ?: 0.0 > 0.0) context.getString(R.string.NB_Appartment_List_Not_inclusive_of_taxes_and_fees) else context.getString(
                                        R.string.NB_Appartment_List_inclusive_of_taxes_and_fees
                                    )
                                if (this@NativeBookingViewModel.isCorporateCodeApplied() && ratePlanPaymentType.equals(
                                        Configurations.NativeBookingRoomPaymentType.CCOptional.toString(),
                                        true
                                    )
                                ) {
                                    // These messages live on the shared model, so the last
                                    // CC-optional plan processed sets the value seen for all
                                    // rooms.
                                    apartmentInfoModel.displayCcOptionalReservationMessage =
                                        ccOptionalReservationMessage?.let {
                                            CommonUtility.removeHtmlTags(
                                                it
                                            )
                                        } ?: ""
                                    apartmentInfoModel.displayCcOptionalSummaryMessage =
                                        ccOptionalSummaryMessage?.let {
                                            CommonUtility.removeHtmlTags(
                                                it
                                            )
                                        } ?: ""
                                }

                                //Copy the tax amount to the calculated tax amount
                                taxes?.map { tax ->
                                    tax.calculatedTaxAmount = tax.taxAmount
                                    tax
                                }?.toList()

                                if (voucherInfoModel?.IsVoucherCodeApplied == true) {
                                    if (voucherInfoModel?.selectedVoucher?.category.equals(
                                            "rate",
                                            true
                                        ) || voucherInfoModel?.selectedVoucher?.category.equals(
                                            "discount_rate",
                                            true
                                        )
                                    ) {
                                        // A zero total under a rate or discount-rate voucher flags
                                        // the plan with an error message instead of removing it.
                                        if (this.totalStayRate == "0.00") {
                                            roomAmountNotAvailableErrMsg =
                                                ASRApplication.applicationContext().getString(R.string.NB_Room_Rate_not_available_message)
                                        }
                                    }
                                }
                            }
                        }
                        // sortedBy and sortedByDescending are stable, so in each chain the last
                        // sort is the main key and earlier sorts only break ties. Here plans with
                        // isCorporateCode false come first, then isPromotional false, then
                        // isPrivateASR true.
                        if (this::asrOffer.isInitialized && asrOffer.promotionCode.isEmpty()) {
                            apartment.ratePlan = apartment.ratePlan
                                ?.sortedByDescending { it.isPrivateASR }
                                ?.sortedBy { it.isPromotional }
                                ?.sortedBy { it.isCorporateCode }
                        } else if (this.isCorporateCodeApplied()) {
                            apartment.ratePlan = apartment.ratePlan
                                ?.sortedByDescending { it.isCorporateCode }
                                ?.sortedBy { it.isPromotional }
                                ?.sortedBy { it.isPrivateASR }
                        } else {
                            // Guests are ordered by the property-currency total, other logins by
                            // the preferred-currency total. A missing total counts as 0.0 and
                            // sorts first. A non-numeric total throws.
                            apartment.ratePlan =
                                apartment.ratePlan?.sortedBy { if (loginType == Configurations.LoginType.GuestLogin) it.totalStayRate?.toDouble() ?: 0.0
                                else it.totalStayRatePrefCurr?.toDouble()?:0.0}
                                ?.sortedBy { it.privateAsrCode}
                        }
                        // This stable sort runs after every branch above, so business rates and
                        // then plans priced exactly "0.00" always go to the end. The branch order
                        // survives only within each of these groups.
                        apartment.ratePlan = apartment.ratePlan?.sortedWith(
                            compareBy<RatePlan> { it.isBusinessRate == true }.thenBy { it.totalStayRate == "0.00" }
                        )?.toList()

                        // This is the first plan after sorting, not a separate minimum. In the
                        // code and corporate branches it need not be the cheapest plan.
                        apartment.displayLowestAvailableRate =
                            apartment.ratePlan?.firstOrNull()?.displayTotalStayRatePrefCurr ?: ""

                    }
                    //Process Amenities List
                    apartment.amenityGroups?.map { amenityGroup ->
                        var title = amenityGroup.refAmenityGroup ?: ""
                        if (title.isNotEmpty()) {
                            val firstChar = title[0]
                            // Only the first character changes, e.g. "kitchen" becomes "Kitchen";
                            // the rest of the title is unchanged.
                            title = (if (Character.isLowerCase(firstChar)) {
                                firstChar.titlecase(Locale.getDefault())
                            } else {
                                firstChar.toString()
                            }) + title.substring(1)
                        }
                        amenityGroup.displayAmenityTitle = title
                        amenityGroup
                    }
                    apartment
                }
                this.apartmentInfoModel.filteredApartmentsList =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.apartments

                if (isFromBookingCart) {
                    // Cart data is applied only after filteredApartmentsList has been set from the
                    // processed apartments.
                    apartmentInfoModel.processBookingCartData(context)
                }
            } else {
                // With no apartments, the search switches to the property's city and clears
                // filters. This is skipped when no rate is expected or when the journey comes from
                // manage reservation.
                if (!isNoRateAvailable && NBJourneyType != Configurations.NativeBookingJourneyType.BookingFromManageReservation) {
                    //No rooms available for the selected property
                    //Reset the search filters and switch the search to the property's city
                    this.apartmentInfoModel.selectedFilters.clear()

                    this.propertyInfoModel.selectedDestinationType =
                        Configurations.NativeBookingSearchDestination.CityDestination
                    this.propertyInfoModel.destinationType =
                        Configurations.NativeBookingSearchDestination.CityDestination
                    this.isNoRoomAvailableForSelectedProperty = true
                    // These flags tell later steps that the current results come from the fallback
                    // city search.
                    this.IsProcessPropertyListForSelectedProperty = true
                    this.DisplayDestinationName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.city
                    this.propertyInfoModel.displayDestinationName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.city.toString()
                    this.propertyInfoModel.cityName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.cityName.toString()
                    this.propertyInfoModel.propertyCode =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.propertyCode.toString()
                    this.propertyInfoModel.selectedPropertyName =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.propertyName.toString()
                    this.selectedDestionationInput =
                        this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.city
                            ?: ""
                }
            }
            // The voucher takes its card-BIN and minimum-payment rules from the first property,
            // whether or not rooms were found.
            if (voucherInfoModel?.selectedVoucher != null) {
                voucherInfoModel?.selectedVoucher?.multiCCBinSupportedCard =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.multiCCBinSupportedCard
                voucherInfoModel?.selectedVoucher?.minimumPaymentAmount =
                    this.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)?.minimumPaymentAmount
            }
        } else {
            // With no property list, a placeholder property named after the current destination is
            // added so the screen still has one entry.
            this.apartmentInfoModel.bookingSearchResultResponse?.propertyList = ArrayList()
            val propertyList = BookingPropertyList()
            propertyList.propertyName = this.DisplayDestinationName
            (this.apartmentInfoModel.bookingSearchResultResponse?.propertyList as MutableList<BookingPropertyList>).add(propertyList)
            if (this.apartmentInfoModel.bookingSearchResultResponse?.errorCode != null) {
                // Codes 360 and 369 share the unsupported-code message. Code 370 means the voucher
                // does not apply. Other codes fall through to an empty result.
                when (this.apartmentInfoModel.bookingSearchResultResponse?.errorCode) {
                    "360", "369" -> return context.getString(R.string.NB_Property_List_Valid_Promo_or_corporate_code_Note_configured_for_Property)
                    "370" -> return context.getString(R.string.NB_Search_Result_and_voucher_validation_voucher_not_applicable)
                }
            }
        }
        // An empty string means the rates can be shown and no message is needed.
        return ""
    }
}
