/*
 * Builds Firebase Analytics e-commerce events for the booking flow. Every builder and sender first
 * checks the stored "GoogleConsent" preference, which counts as given when it is absent. One
 * shared instance keeps the FirebaseAnalytics handle in a companion field, and
 * initializeFirebaseAnalytics must run before logging; until then the handle is null and each
 * logEvent safe call does nothing. The get*Data methods turn property, apartment, rate plan and
 * add-on models into one Bundle per item. Callers pass those Bundles to the event methods, which
 * wrap them under "items" with currency and value. getPurchaseData also sends a New Relic
 * itinerary event and builds the bundle that purchase logs.
 */
package com.norrotor.asr.services.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.booking.NativeBookingViewModel
import com.norrotor.asr.business.booking.propertylisting.AddOnList
import com.norrotor.asr.business.booking.propertylisting.Apartments
import com.norrotor.asr.business.booking.propertylisting.BookingPropertyList
import com.norrotor.asr.business.booking.propertylisting.RatePlan
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.helpers.SharedPreferencesHelper
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class GoogleAnalytics {

    companion object {
        /**
         * Kept in the companion, so all callers share one handle. It stays null before
         * initializeFirebaseAnalytics runs, and also when consent was off at that moment.
         */
        private var firebaseAnalytics: FirebaseAnalytics? = null
        /**
         * Volatile makes a fully assigned instance visible to other threads, so the unsynchronized
         * first read in getInstance can return it without taking the lock.
         */
        @Volatile
        private var instance: GoogleAnalytics? = null

        /**
         * Double-checked lazy creation. The second null check inside synchronized stops two
         * threads that both saw null from each building their own instance.
         */
        fun getInstance(): GoogleAnalytics {
            return instance ?: synchronized(this) {
                instance ?: GoogleAnalytics().also { instance = it }
            }
        }
    }

    fun initializeFirebaseAnalytics(context: Context) {
        // Consent is read once, at initialization. A missing preference defaults to true, so a
        // fresh install gets a live handle. Turning consent off later does not clear the handle,
        // which is why every event method reads the preference again.
        firebaseAnalytics = if (SharedPreferencesHelper.getInstance(context)
                .getBoolean("GoogleConsent", true)
        ) {
            FirebaseAnalytics.getInstance(context)
        } else {
            null
        }
    }

    /**
     * This only checks whether the handle was set at initialization. It does not read the current
     * consent preference.
     */
    fun setUserId(memberID: String) {
        firebaseAnalytics?.setUserId(memberID)
    }

    /**
     * Sends add_to_cart with value set to the roomRate the caller passes; nothing is totalled
     * here. The items normally come from getItemData or getAddOnCartData called with key "add".
     */
    fun addToCart(bundleList: List<Bundle>, currency: String, roomRate: Double) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle() // Create a new Bundle

            bundle.putString("currency", currency)
            bundle.putDouble("value", roomRate)
            // Bundle is Parcelable, so the item bundles can go into a parcelable array. An empty
            // list gives an empty "items" array rather than leaving the key out.
            bundle.putParcelableArray("items", bundleList.toTypedArray())
            firebaseAnalytics?.logEvent("add_to_cart", bundle)
            // The debug log runs whenever consent is true, even if the handle is null and nothing
            // was actually sent.
            Log.d("GA_AddToCart", bundle.toString())
        }
    }

    /**
     * Has the same shape as addToCart but sends remove_from_cart. Items built with a key other
     * than "add" carry no quantity.
     */
    fun removeFromCart(bundleList: List<Bundle>, currency: String, roomRate: Double) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle()
            bundle.putString("currency", currency)
            bundle.putDouble("value", roomRate)
            bundle.putParcelableArray("items", bundleList.toTypedArray())
            firebaseAnalytics?.logEvent("remove_from_cart", bundle)
            Log.d("GA_RemoveFromCart", bundle.toString())
        }
    }

    /**
     * Unlike the cart events, this puts ITEM_ID and ITEM_NAME at the top level of the event and
     * sends no currency or value.
     */
    fun viewItemList(bundleList: List<Bundle>, roomCode: String, roomName: String) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, roomCode)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, roomName)
            bundle.putParcelableArray("items", bundleList.toTypedArray())
            firebaseAnalytics?.logEvent("view_item_list", bundle)
            Log.d("GA_ViewItemList", bundle.toString())
        }
    }

    /**
     * Has the same shape as addToCart but sends view_cart. Its items are expected from
     * getViewCartItemData, whose quantity is the room count.
     */
    fun viewCart(bundleList: List<Bundle>, currency: String, roomRate: Double) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle()
            bundle.putString("currency", currency)
            bundle.putDouble("value", roomRate)
            bundle.putParcelableArray("items", bundleList.toTypedArray())
            firebaseAnalytics?.logEvent("view_cart", bundle)
            Log.d("GA_ViewCart", bundle.toString())
        }
    }

    /**
     * Has the same shape as the other cart events but sends begin_checkout with the caller's
     * currency and amount.
     */
    fun beginCheckout(bundleList: List<Bundle>, currency: String, roomRate: Double) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle()
            bundle.putString("currency", currency)
            bundle.putDouble("value", roomRate)
            bundle.putParcelableArray("items", bundleList.toTypedArray())
            firebaseAnalytics?.logEvent("begin_checkout", bundle)
            Log.d("GA_BeginCheckout", bundle.toString())
        }
    }

    /**
     * Has the same shape as the other cart events but sends add_shipping_info.
     */
    fun addShippingInfo(bundleList: List<Bundle>, currency: String, roomRate: Double) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle()
            bundle.putString("currency", currency)
            bundle.putDouble("value", roomRate)
            bundle.putParcelableArray("items", bundleList.toTypedArray())
            firebaseAnalytics?.logEvent("add_shipping_info", bundle)
            Log.d("GA_AddShippingInfo", bundle.toString())
        }
    }

    /**
     * Has the same shape as the other cart events but sends add_payment_info.
     */
    fun addPaymentInfo(bundleList: List<Bundle>, currency: String, roomRate: Double) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle()
            bundle.putString("currency", currency)
            bundle.putDouble("value", roomRate)
            bundle.putParcelableArray("items", bundleList.toTypedArray())
            firebaseAnalytics?.logEvent("add_payment_info", bundle)
            Log.d("GA_AddPaymentInfo", bundle.toString())
        }
    }


    /**
     * Logs the given bundle unchanged. If getPurchaseData hit an exception or found consent off,
     * that bundle may be partly or fully empty, and it is still sent whenever consent is now true.
     */
    fun purchase(bundle: Bundle) {
        val prefsHelper = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            firebaseAnalytics?.logEvent("purchase", bundle)
            Log.d("GA_Purchase", bundle.toString())
        }
    }


    /**
     * Builds one item Bundle per rate plan, all sharing the same property and apartment. The
     * result is empty when consent is off or selectedRatePlan is empty.
     */
    fun getItemData(
        selectedProperty: BookingPropertyList,
        selectedApartment: Apartments,
        selectedRatePlan: List<RatePlan>,
        key: String
    ): List<Bundle> {
        val bundleList = mutableListOf<Bundle>()
        val prefsHelper =
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            for (i in selectedRatePlan.indices) {
                val bundle = Bundle()
                // The composite ID joins property, apartment category and rate plan codes with
                // underscores, for example "P1_A2_R3".
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    "${selectedProperty.propertyCode}_${selectedApartment.apartmentCategoryCode}_${selectedRatePlan[i].ratePlanCode}"
                )
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_NAME,
                    selectedProperty.propertyName
                )
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                    selectedApartment.apartmentName
                )
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    selectedRatePlan[i].ratePlanName
                )
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, selectedProperty.brandName)
                // The price is the per-night rate, falling back to 0.0 when the rate is null.
                bundle.putDouble(
                    FirebaseAnalytics.Param.PRICE,
                    selectedRatePlan[i].perNightRate?.toDouble() ?: 0.0
                )
                // QUANTITY is added only when key is exactly "add". Then selectedRoomsCount is
                // used, or 1 if it is null; any other key leaves quantity out.
                if (key.isNotEmpty() && key == "add") {
                    bundle.putInt(
                        FirebaseAnalytics.Param.QUANTITY,
                        selectedRatePlan[i].selectedRoomsCount?.toInt() ?: 1
                    )
                }
                bundleList.add(bundle)
            }
        }
        return bundleList
    }

    /**
     * Builds item Bundles for selected room/rate pairs, taking property details from the first
     * entry of the search result's property list. A null response or list makes those fields null,
     * and the ID then contains the text "null". An empty list makes get(0) throw.
     */
    fun getCartItemData(
        nativeBookingViewModel: NativeBookingViewModel,
        selectedRoomList: List<Pair<Apartments, RatePlan>>?
    ): List<Bundle> {
        val bundleList = mutableListOf<Bundle>()
        val selectedHotelData =
            nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                0
            )
        val prefsHelper =
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            selectedRoomList?.let { roomList ->
                for (i in roomList.indices) {
                    // Total number of nights between check-in and check-out
                    val daysDiff = ChronoUnit.DAYS.between(
                        nativeBookingViewModel.checkInDate,
                        nativeBookingViewModel.checkoutDate
                    ).toInt()
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_ID,
                        "${selectedHotelData?.propertyCode}_${roomList[i].first.apartmentCategoryCode}_${roomList[i].second.ratePlanCode}"
                    )
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, selectedHotelData?.propertyName)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, roomList[i].first.apartmentName)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, roomList[i].second.ratePlanName)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, selectedHotelData?.brandName)
                    bundle.putDouble(FirebaseAnalytics.Param.PRICE, roomList[i].second.perNightRate?.toDouble() ?: 0.0)
                    bundle.putInt(FirebaseAnalytics.Param.QUANTITY, daysDiff)
                    bundleList.add(bundle)
                }
            }
        }
        return bundleList
    }

    /**
     * Matches getCartItemData except for QUANTITY, which is the selected room count (1 when null).
     * A null selectedRoomList returns an empty list without iterating.
     */
    fun getViewCartItemData(
        nativeBookingViewModel: NativeBookingViewModel,
        selectedRoomList: List<Pair<Apartments, RatePlan>>?
    ): List<Bundle> {
        val bundleList = mutableListOf<Bundle>()
        val selectedHotelData =
            nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                0
            )
        val prefsHelper =
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (selectedRoomList != null &&
            prefsHelper.getBoolean("GoogleConsent", true)
        ) {
            for (i in selectedRoomList.indices) {
                val bundle = Bundle()  // Create a new Bundle for each item

                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    "${selectedHotelData?.propertyCode}_${selectedRoomList[i].first?.apartmentCategoryCode}_${selectedRoomList[i].second?.ratePlanCode}"
                )
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, selectedHotelData?.propertyName)
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, selectedRoomList[i].first?.apartmentName)
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, selectedRoomList[i].second?.ratePlanName)
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, selectedHotelData?.brandName)
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, selectedRoomList[i].second?.perNightRate?.toDouble() ?: 0.0)
                bundle.putInt(FirebaseAnalytics.Param.QUANTITY, selectedRoomList[i].second?.selectedRoomsCount?.toInt() ?: 1)

                bundleList.add(bundle)
            }
        }

        return bundleList
    }

    /**
     * Returns at most one Bundle, describing a single add-on. A null addonList still produces a
     * bundle, with an ID ending in "_null", a null category and a price of 0.0.
     */
    fun getAddOnCartData(nativeBookingViewModel: NativeBookingViewModel, addonList: AddOnList?, key: String): List<Bundle> {
        val bundleList = mutableListOf<Bundle>()
        val selectedHotelData = nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(0)
        val prefsHelper =
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())

        if (prefsHelper.getBoolean("GoogleConsent", true)) {
            val bundle = Bundle()

            bundle.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                "${selectedHotelData?.propertyCode}_${addonList?.serviceInventoryCode}"
            )
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_NAME,
                selectedHotelData?.propertyName
            )
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_CATEGORY,
                addonList?.category
            )
            // The variant is the fixed text "Addon", which separates add-on items from room rate
            // plans that share the same property ID prefix.
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_VARIANT,
                "Addon"
            ) // Static
            bundle.putString(
                FirebaseAnalytics.Param.ITEM_BRAND,
                selectedHotelData?.brandName
            )
            bundle.putDouble(
                FirebaseAnalytics.Param.PRICE,
                addonList?.addOnLineItemAmount?.toDouble() ?: 0.0
            )

            // As in getItemData, a quantity of 1 is added only for key "add".
            if (key.isNotEmpty() && key == "add") {
                bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1) // Static quantity
            }

            bundleList.add(bundle)
        }

        return bundleList
    }

    /**
     * Builds the purchase event bundle. Every step sits inside one try, so an exception is logged
     * and the bundle is returned holding whatever was put before the failure. The New Relic event
     * is sent before the consent check, so it goes out whatever the consent setting.
     */
    fun getPurchaseData(nativeBookingViewModel: NativeBookingViewModel): Bundle {
        val bundle = Bundle()

        try {
            val noOfDays = ChronoUnit.DAYS.between(
                nativeBookingViewModel.checkInDate,
                nativeBookingViewModel.checkoutDate
            )
            // Lead time is the number of days from today to check-in. For example, today the 10th
            // and check-in the 15th gives 5. It becomes negative once check-in has passed.
            val leadTime = ChronoUnit.DAYS.between(
                LocalDate.now(),
                nativeBookingViewModel.checkInDate
            )

            var confertionCode = ""
            var itineraryCode = ""

            // Joins every room's confirmation number with "|" and no trailing separator, for
            // example "C1|C2". A null number is added as the text "null".
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.let {
                for (i in 0 until nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!.size) {
                    confertionCode += nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(i)?.second?.confirmationNumber
                    if (i < nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!.size - 1) confertionCode += "|"
                }
            }

            // Builds itineraryCode the same way, from itinerary numbers.
            nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.let {
                for (j in 0 until nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!.size) {
                    itineraryCode += nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(j)?.second?.itineraryNumber
                    if (j < nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList!!.size - 1) itineraryCode += "|"
                }
            }

            // A null member ID becomes "", so the map holds only non-null strings before
            // eventDataCheck runs.
            val eventMap: HashMap<String, String> = HashMap()
            eventMap["memberId"] =
                UserInfoSingleTon.getInfo().profile.memberId ?: ""
            eventMap["transactionID"] = itineraryCode
            eventMap["confirmationNumber"] = confertionCode
            val checkedEventData: HashMap<String, String> =
                CommonUtility.eventDataCheck(eventMap)
            AsrNewRelicEvent.traceNewRelicEvent(
                "TrackItineraryNumber",
                "Track Itinerary number",
                checkedEventData
            )

            val prefsHelper =
                SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
            if (prefsHelper.getBoolean("GoogleConsent", true)) {
                // TRANSACTION_ID uses only the first room's itinerary number, while the New Relic
                // event carries them all. With an empty room list, get(0) throws here, before
                // anything is put, so an empty bundle is returned.
                bundle.putString(
                    FirebaseAnalytics.Param.TRANSACTION_ID,
                    nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList?.get(0)?.second?.itineraryNumber
                )
                bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Discover ASR App")
                bundle.putString(
                    FirebaseAnalytics.Param.CURRENCY,
                    nativeBookingViewModel.propertyCurrencyCode
                )
                bundle.putDouble(
                    FirebaseAnalytics.Param.VALUE,
                    nativeBookingViewModel.paymentInfoViewModel.totalPropertyCurrencyAmount.toDouble()
                )
                bundle.putDouble(
                    FirebaseAnalytics.Param.TAX,
                    nativeBookingViewModel.addOnsInfoModel.getTotalTax(
                        nativeBookingViewModel
                    )
                )
                // Items come from getCartItemData, so each item's quantity is the number of
                // nights. That method reads consent again, which is already true at this point.
                bundle.putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    getCartItemData(
                        nativeBookingViewModel,
                        nativeBookingViewModel.apartmentInfoModel.displaySelectedRoomsList
                    ).toTypedArray()
                )
                bundle.putString(
                    "checkin_date",
                    nativeBookingViewModel.paymentInfoViewModel.displayCheckInDate
                )
                bundle.putString(
                    "checkout_date",
                    nativeBookingViewModel.paymentInfoViewModel.displayCheckOutDate
                )
                bundle.putString(
                    "booking_source_code",
                    "APASR"
                )
                bundle.putString(
                    "property_country",
                    nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                        0
                    )?.countryName
                )
                bundle.putString(
                    "property_city",
                    nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                        0
                    )?.cityName
                )
                bundle.putString(
                    "property_name",
                    nativeBookingViewModel.apartmentInfoModel.bookingSearchResultResponse?.propertyList?.get(
                        0
                    )?.propertyName
                )
                // The Long day counts are narrowed to Int for the bundle, which is lossless for
                // any realistic stay length.
                bundle.putInt("nights", noOfDays.toInt())
                bundle.putInt("adults", nativeBookingViewModel.selectedNoOfAdults)
                bundle.putInt("children", nativeBookingViewModel.selectedNoOfChildren)
                bundle.putInt("lead_time", leadTime.toInt())
                bundle.putString("confirmation_number", confertionCode)
            }
        } catch (e: Exception) {
            // The error is logged and not rethrown, so callers always receive a bundle.
            ASRLoger.writeError(e.toString())
        }

        return bundle
    }

}
