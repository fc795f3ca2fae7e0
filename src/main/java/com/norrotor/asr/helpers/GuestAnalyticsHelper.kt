/*
 * Builds string maps of analytics context data for guest actions and hands each map with an action
 * key to AdobeAnalyticsHelper.trackCustomEvent. The actions covered are CTA taps, in-app service
 * use, form steps, form errors and preference changes. Most missing reservation, property, offer
 * or voucher values are sent as empty strings rather than left out. trackCTAForm instead adds
 * several keys only when their inputs are present. The object keeps state across calls: the
 * reservation, service and form methods refresh currency from the user's currency preference, and
 * actionKey carries over between the form methods.
 */
package com.norrotor.asr.helpers

import com.norrotor.asr.business.offer.AsrOffer
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.vouchers.VoucherModal
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import java.util.HashMap

object GuestAnalyticsHelper {

    /**
     * Holds the last form action key sent. trackCTAForm writes it for its four known actions, and
     * trackCTAFormError writes it too; trackCTAForm reuses the stored value when it gets any other
     * action.
     */
    private var actionKey = ""
    /**
     * Public, and overwritten with the user's preferred currency at the start of each reservation,
     * service and form tracking call, so it reflects the most recent such call.
     */
    var currency = ""
    // Track CTA click
    fun trackGenericCTAScreen(ctaName: String, ctaLocation: Int) {
        val moduleHashMap: HashMap<String, String> = HashMap()
        moduleHashMap["app.events.genericCTAClickthrough.ctaName"] = ctaName
        // Only the CTA name goes into the map; ctaLocation is passed on as the event's location
        // argument.
        AdobeAnalyticsHelper.trackCustomEvent("app.events.genericCTAClickthrough", moduleHashMap, ctaLocation)
    }

    fun trackCTAOfferVoucher(ctaName: String,
                      ctaLocation: Int, selectedOffer : AsrOffer? = null, voucher:VoucherModal? = null, index : String = "", count:String = "") {
        val moduleHashMap: HashMap<String, String> = HashMap()

        moduleHashMap["app.events.genericCTAClickthrough.ctaName"] = ctaName
        // Offer data takes precedence, so voucher fields are used only when selectedOffer is null.
        // A null voucher then still sends type Voucher with an empty id, name and description.
        if (selectedOffer != null) {
            moduleHashMap["app.promo.type"] = "Promo"
            moduleHashMap["app.promo.id"] = selectedOffer.promotionCode
            moduleHashMap["app.promo.name"] = selectedOffer.title
            moduleHashMap["app.promo.desc"] = selectedOffer.subTitle
        }else{
            moduleHashMap["app.promo.type"] = "Voucher"
            moduleHashMap["app.promo.id"] = voucher?.promoCode ?: ""
            moduleHashMap["app.promo.name"] = voucher?.voucherTitle ?: ""
            moduleHashMap["app.promo.desc"] = voucher?.description ?: ""
        }
        // Position is sent only when both parts are given; for example, index "2" and count "5"
        // give "2/5".
        if (index.isNotEmpty() && count.isNotEmpty()) {
            moduleHashMap["app.promo.position"] = index + "/" + count
        }


        AdobeAnalyticsHelper.trackCustomEvent("app.events.genericCTAClickthrough", moduleHashMap, ctaLocation)
    }

    fun trackCTAReservations(ctaName: String,
                             ctaLocation: Int, reservation: Reservations?, propertyDetails: PropertyDetails?) {
        val moduleHashMap: HashMap<String, String> = HashMap()
        currency = Utility.getUserPreferenceCurrency()
        moduleHashMap["app.events.genericCTAClickthrough.ctaName"] = ctaName
        moduleHashMap["app.property.id"] = reservation?.propertyCode ?: ""
        moduleHashMap["app.property.name"] = reservation?.propertyName ?: ""
        moduleHashMap["app.property.brand"] = propertyDetails?.brandName ?: ""
        moduleHashMap["app.property.city"] = propertyDetails?.city ?: ""
        moduleHashMap["app.property.roomType"] = reservation?.apartmentName ?: ""
        moduleHashMap["app.property.country"] = propertyDetails?.country ?: ""
        moduleHashMap["app.property.state"] = ""
        moduleHashMap["app.property.currency"] = currency

        AdobeAnalyticsHelper.trackCustomEvent("app.events.genericCTAClickthrough", moduleHashMap, ctaLocation)
    }

    fun trackInAppServices(ctaName: String, screenId: Int, reservation: Reservations?, propertyDetails: PropertyDetails?, category: String? = null, detail: String? = null, detail2: String? = null) {
        val moduleHashMap: HashMap<String, String> = HashMap()
        currency = Utility.getUserPreferenceCurrency()
        moduleHashMap["app.service.type"] = ctaName
        moduleHashMap["app.service.category"] = category ?: ""
        moduleHashMap["app.service.details1"] = detail ?: ""
        moduleHashMap["app.service.details2"] = detail2 ?: ""

        moduleHashMap["app.events.genericCTAClickthrough.ctaName"] = ctaName
        moduleHashMap["app.property.id"] = reservation?.propertyCode ?: ""
        // Here the property name comes from propertyDetails, whereas trackCTAReservations takes it
        // from the reservation.
        moduleHashMap["app.property.name"] = propertyDetails?.propertyName ?: ""
        moduleHashMap["app.property.brand"] = propertyDetails?.brandName ?: ""
        moduleHashMap["app.property.city"] = propertyDetails?.city ?: ""
        moduleHashMap["app.property.roomType"] = reservation?.apartmentName ?: ""
        moduleHashMap["app.property.country"] = propertyDetails?.country ?: ""
        moduleHashMap["app.property.state"] = ""
        moduleHashMap["app.property.currency"] = currency

        // Reported under app.events.serviceUsed with no location argument.
        AdobeAnalyticsHelper.trackCustomEvent("app.events.serviceUsed", moduleHashMap)
    }

    fun trackCTAForm(action: String, formType: String, formName: String, screenId: Int, reservation: Reservations?, propertyDetails: PropertyDetails?, consent:Int,
                      buypoints:String,events:String,errorField:String?) {
        val moduleHashMap: HashMap<String, String> = HashMap()
        currency = Utility.getUserPreferenceCurrency()
        moduleHashMap["app.form.formType"] = formType
        moduleHashMap["app.form.formName"] = formName
        // A value of -1 means there is no consent answer, so the marketingConsent key is left out.
        // Any other value, such as 0 or 1, is sent as its decimal text.
        if (consent != -1) {
            moduleHashMap["app.form.marketingConsent"] = consent.toString()
        }
        // Purchased points and error fields are likewise sent only when given: an empty string and
        // null mark their absence.
        if (buypoints.isNotEmpty()) {
            moduleHashMap["app.purchasedPoints"] = buypoints
        }
        if (errorField != null) {
            moduleHashMap["app.form.formErrorFields"] = errorField
        }
        // Property keys appear only when a reservation is given. Without propertyDetails, brand,
        // city and country are sent empty.
        reservation?.let {
            moduleHashMap["app.property.id"] = it.propertyCode
            moduleHashMap["app.property.name"] = it.propertyName
            moduleHashMap["app.property.brand"] = propertyDetails?.brandName ?: ""
            moduleHashMap["app.property.city"] = propertyDetails?.city ?: ""
            moduleHashMap["app.property.roomType"] = it.apartmentName
            moduleHashMap["app.property.country"] = propertyDetails?.country ?: ""
            moduleHashMap["app.property.state"] = ""
            moduleHashMap["app.property.currency"] = currency
        }
        // Maps the action name to its Adobe action key. The &&events entry set in this block is
        // replaced by the assignment that follows.
        when (action) {
            "started" -> {
                actionKey = "app.events.formStart"
                moduleHashMap["&&events"] = "event6:$events"
            }
            "loaded" -> {
                actionKey = "app.events.formLoad"
                moduleHashMap["&&events"] = "event4:$events"
            }
            "error" -> {
                actionKey = "app.events.formError"
                moduleHashMap["&&events"] = "event8:$events"
            }
            "submitted" -> {
                actionKey = "app.events.formSubmit"
                moduleHashMap["&&events"] = "event10:$events"
            }
        }
     // This mapping decides the final &&events value. For example, action "loaded" with events "x"
     // gives "event4:x". An unrecognized action sends an empty string and reuses whatever
     // actionKey a previous call left.
     moduleHashMap["&&events"] = when (action) {
            "started" -> "event6:$events"
            "loaded" -> "event4:$events"
            "error" -> "event8:$events"
            "submitted" -> "event10:$events"
            else -> ""
        }

        AdobeAnalyticsHelper.trackCustomEvent(actionKey, moduleHashMap, screenId)
    }
    /**
     * Sends under the same formError key as trackCTAForm's "error" action, with -1 as the location
     * and eventId appended after event8.
     */
    fun trackCTAFormError(formName: String, formError: String, eventId: String, errorField: String) {
        val moduleHashMap: HashMap<String, String> = HashMap()
        moduleHashMap["app.form.formName"] = formName
        moduleHashMap["app.form.formError"] = formError
        moduleHashMap["app.form.formErrorFields"] = errorField
        moduleHashMap["&&events"] = "event8:$eventId"
        actionKey = "app.events.formError"
        AdobeAnalyticsHelper.trackCustomEvent(actionKey, moduleHashMap, -1)
    }
    fun trackPreferences(preferenceType: String, details: String) {
        val moduleHashMap: HashMap<String, String> = HashMap()
        moduleHashMap["app.preferences.type"] = preferenceType
        moduleHashMap["app.preferences.details"] = details
        // Sent with location -1, as form errors are.
        AdobeAnalyticsHelper.trackCustomEvent("app.events.preferencesChanged", moduleHashMap, -1)
    }

    //newrelic error stack
    fun traceCrashes(ex: Exception, dict: Map<String, String>): Boolean {
        // Returns whatever AsrNewRelicEvent.traceExceptions reports, passing the exception and the
        // extra attributes through unchanged.
        return AsrNewRelicEvent.traceExceptions(ex, dict)
    }
}
