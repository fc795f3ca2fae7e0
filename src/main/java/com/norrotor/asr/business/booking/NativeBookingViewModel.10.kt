package com.norrotor.asr.business.booking

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.booking.cart.CartItemsRequest
import com.norrotor.asr.business.booking.cart.CartItemsResponse
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartRequest
import com.norrotor.asr.business.booking.cart.NativeBookingBookingCartResponse
import com.norrotor.asr.business.booking.cart.NativeBookingCartInterface
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.helpers.GuestAnalyticsHelper
import com.norrotor.asr.services.odx.OdxRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class NativeBookingViewModel : BaseViewModel() {
    //region Properties
    var checkInDate : LocalDate? = null
    var checkoutDate : LocalDate? = null
    var selectedNoOfChildren : Int = 0
    var selectedNoOfRooms : Int = 1
    var selectedNoOfAdults : Int = 2
    var selectedPromotionCode : String? = ""
    var selectedCorporateCode : String? = ""
    var selectedVoucherCode : String? = ""
    var apartmentInfoModel =  NativeBookingApartmentInfoViewModel(this)
    var selectedPropertyCode : String? = ""
    private var gson : Gson = Gson()
    //endregion

    //region Booking Cart Api
    fun nativeBookingCart (action : Configurations.NativeBookingCartAction, selectedRoom: Apartments?, selectedRatePlan: RatePlan?, deleteAll : Boolean, nativeBookingCartInterface: NativeBookingCartInterface) {
        try {
            // Created empty on the first call so the delete path has a cart object to read
            // `cartId` and line items from.
            if(apartmentInfoModel.bookingCartResponse == null) apartmentInfoModel.bookingCartResponse = NativeBookingBookingCartResponse()
            var nativeBookingCartRequest = NativeBookingBookingCartRequest()
            nativeBookingCartRequest.memberId = UserInfoSingleTon.info.profile.memberId.toString()
            nativeBookingCartRequest.language = Utility.getUserPreferenceLanguage()
            nativeBookingCartRequest.currencyCode = Utility.getUserPreferenceCurrency()
            // The action is sent by its lowercased name, e.g. Delete becomes "delete".
            nativeBookingCartRequest.action = action.toString().lowercase()
            nativeBookingCartRequest.propertyCode = selectedPropertyCode
            // The adult count is sent as at least 1 and the children count as at least 0, whatever
            // the fields hold.
            nativeBookingCartRequest.noOfAdults = if (selectedNoOfAdults > 1) selectedNoOfAdults else 1
            nativeBookingCartRequest.noOfChildren = if (selectedNoOfChildren > 0) selectedNoOfChildren else 0
            nativeBookingCartRequest.voucherCode = selectedVoucherCode ?: ""
            nativeBookingCartRequest.cartItems = ArrayList()
            // Each request carries a fresh random message id.
            nativeBookingCartRequest.messageId = Utility.createRandomString()
            // Missing dates fall back to today, for both check-in and checkout.
            nativeBookingCartRequest.checkoutDate = checkoutDate?.toString() ?: LocalDate.now().toString()
            nativeBookingCartRequest.checkinDate = checkInDate?.toString() ?: LocalDate.now().toString()

            if(action == Configurations.NativeBookingCartAction.Delete) {
                nativeBookingCartRequest.cartId = apartmentInfoModel.bookingCartResponse?.cartId
                if(deleteAll) {
                    nativeBookingCartRequest.shoppingCartLineItemId = mutableListOf()
                    if (selectedRoom != null && selectedRatePlan != null) {
                        // With a room and rate plan given, only line items matching its room type,
                        // apartment name and rate plan code are deleted. Without them, every line
                        // item in the current cart is deleted.
                        val filteredCartItems: List<CartItemsResponse>? = apartmentInfoModel.bookingCartResponse?.cartItems?.filter {
                            it.roomTypeCode == selectedRoom.apartmentType &&
                                    it.apartmentName == selectedRoom.apartmentName &&
                                    it.ratePlanCode == selectedRatePlan.ratePlanCode
                        }

                        val mappedCartItems = filteredCartItems?.map {
                            it.shoppingCartLineItemId
                        } ?: emptyList()
                        nativeBookingCartRequest.shoppingCartLineItemId!!.addAll(mappedCartItems as Collection<String>)
                    }
                    else {
                        var mappedCartItems = apartmentInfoModel.bookingCartResponse?.cartItems?.map { it.shoppingCartLineItemId } ?: emptyList()
                        nativeBookingCartRequest.shoppingCartLineItemId!!.addAll(mappedCartItems as Collection<String>)
                    }
                }
                else {
                    // A single delete takes the line item id from the rate plan, or an empty
                    // string when there is none.
                    nativeBookingCartRequest.shoppingCartLineItemId = mutableListOf(selectedRatePlan?.shoppingCartLineItemId ?: "")
                }
            }

            if (action == Configurations.NativeBookingCartAction.Add) {
                var currentlySelectedRooms: ArrayList<Pair<Apartments, RatePlan>> = arrayListOf()

                if (apartmentInfoModel.viewSelectedRooms != null && apartmentInfoModel.viewSelectedRooms!!.isNotEmpty()) {
                    currentlySelectedRooms.addAll(apartmentInfoModel.viewSelectedRooms as Collection<Pair<Apartments, RatePlan>>)
                    if (selectedRoom != null && selectedRatePlan != null) {
                        val apartmentsToRemove = currentlySelectedRooms.filter { it.first.apartmentName == selectedRoom.apartmentName && it.second.ratePlanCode == selectedRatePlan.ratePlanCode
                        }
                        if (apartmentsToRemove.isNotEmpty()) currentlySelectedRooms.remove(Pair(selectedRoom, selectedRatePlan))
                    }
                }
                if (selectedRoom != null && selectedRatePlan != null) currentlySelectedRooms.add(Pair(selectedRoom, selectedRatePlan))

                nativeBookingCartRequest.searchCriteriaNumberOfApartment = selectedNoOfRooms
                // Example: two selections with `selectedRoomsCount` 2 and 1 give
                // `numberOfApartment` 3 and three `cartItems`.
                var sum = 0
                for(item in currentlySelectedRooms){
                    sum += item.second.selectedRoomsCount?.toInt() ?: 0
                }

                nativeBookingCartRequest.numberOfApartment = sum
                nativeBookingCartRequest.promotionCode = selectedPromotionCode
                nativeBookingCartRequest.corporateCode = selectedCorporateCode
                nativeBookingCartRequest.cartItems = ArrayList()
                for (item in currentlySelectedRooms){
                    val selectedRooms = item.second.selectedRoomsCount?.toInt()
                    if (selectedRooms != null) {
                        // A count above 1 adds that many identical line items. A count of 1, 0 or
                        // less adds one item, and a null count adds none. So `numberOfApartment`
                        // (the sum) can differ from the number of `cartItems`.
                        if (selectedRooms > 1) {
                            for (i in 0 until selectedRooms) {
                                nativeBookingCartRequest.cartItems?.add(CartItemsRequest(item.second.ratePlanChannel, item.first.apartmentType , item.second.ratePlanCode , item.first.apartmentName, item.second.ratePlanName))
                            }
                        }
                        else {
                            nativeBookingCartRequest.cartItems?.add(CartItemsRequest(item.second.ratePlanChannel, item.first.apartmentType , item.second.ratePlanCode , item.first.apartmentName, item.second.ratePlanName))
                        }
                    }
                }
            }

            // The ODX token is built from this JSON form of the request, so every field must be
            // set before this point.
            var jsonRequest = GsonInstrumentation.toJson(gson, nativeBookingCartRequest)
            val encodedMessage = String(jsonRequest.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
            val odxToken =
                JwtToken().getOdxToken(
                    encodedMessage,
                    UserInfoSingleTon.info.token
                )

            OdxRepository.nativeBookingCart(odxToken ,nativeBookingCartRequest, object : NativeBookingCartInterface {
                    override fun onCartResponseReceived(nativeBookingCartResponse: NativeBookingBookingCartResponse?) {
                        if(nativeBookingCartResponse != null) {
                            apartmentInfoModel.bookingCartResponse = nativeBookingCartResponse
                            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                            // A delete response replaces the stored cart but leaves the search
                            // criteria as they were.
                            if(action != Configurations.NativeBookingCartAction.Delete) {
                                // Dates come back as yyyy-MM-dd. A null or empty date clears the
                                // local value.
                                checkInDate = if(apartmentInfoModel.bookingCartResponse?.checkinDate.isNullOrEmpty()) null else LocalDate.parse(apartmentInfoModel.bookingCartResponse?.checkinDate, dateFormatter)
                                checkoutDate = if(apartmentInfoModel.bookingCartResponse?.checkoutDate.isNullOrEmpty()) null else LocalDate.parse(apartmentInfoModel.bookingCartResponse?.checkoutDate, dateFormatter)
                                selectedPropertyCode = apartmentInfoModel.bookingCartResponse?.propertyCode.toString()
                                selectedNoOfRooms = apartmentInfoModel.bookingCartResponse?.searchCriteriaNumberOfApartment ?: 1
                                selectedNoOfAdults = apartmentInfoModel.bookingCartResponse?.noOfAdults?.toInt() ?: 1
                                selectedNoOfChildren = apartmentInfoModel.bookingCartResponse?.noOfChildren?.toInt() ?: 0
                                selectedPromotionCode = if (apartmentInfoModel.bookingCartResponse?.promotionCode != null) apartmentInfoModel.bookingCartResponse?.promotionCode else null
                                selectedCorporateCode = if(apartmentInfoModel.bookingCartResponse?.corporateCode != null) apartmentInfoModel.bookingCartResponse?.corporateCode.toString() else null
                                selectedVoucherCode = if(apartmentInfoModel.bookingCartResponse?.voucherCode != null) apartmentInfoModel.bookingCartResponse?.voucherCode.toString() else null
                                // This supersedes the line above, so an empty voucher code is
                                // stored as null.
                                selectedVoucherCode = if(apartmentInfoModel.bookingCartResponse?.voucherCode.isNullOrEmpty()) null else apartmentInfoModel.bookingCartResponse?.voucherCode
                            }

                            nativeBookingCartInterface.isNativeBookingAPISucceeded(true)
                        }
                        else nativeBookingCartInterface.isNativeBookingAPISucceeded(false)
                    }
                })
        }
        catch (e: Exception){
            // Any exception while building or sending the request is reported as failure and
            // traced.
            nativeBookingCartInterface.isNativeBookingAPISucceeded(false)
            GuestAnalyticsHelper.traceCrashes(e, hashMapOf("Method Name" to "nativeBookingCart"))
        }
    }
    //endregion

}
