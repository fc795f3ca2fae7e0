/*
 * Holds one event read from the events service. Gson fills the annotated fields from their JSON
 * keys. The view model fills the unannotated fields after download with formatted dates, times,
 * price and location. eventShortDate is worked out from startDateMail each time it is read and
 * serves as the second sort key after featuredScore.
 */
package com.norrotor.asr.business.reservation.events

import com.google.gson.annotations.SerializedName
import com.norrotor.asr.business.helper.CommonUtility
import java.io.Serializable
import java.time.LocalDate

class PropertyEvent : Serializable {

    @SerializedName("propertyName")
    var propertyName: String? = null

    @SerializedName("eventDescription")
    var eventDescription: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var eventUrl: String? = null

    @SerializedName("startDateMail")
    var startDateMail: String? = null

    @SerializedName("endDateMail")
    var endDateMail: String? = null

    @SerializedName("currencyCode")
    var currencyCode: String? = null

    @SerializedName("localCurrencyCode")
    var localCurrencyCode: String? = null

    /**
     * This JSON key is capitalised, unlike the others. Its text is parsed as a number when the
     * display price is built.
     */
    @SerializedName("Price")
    var price: String? = null

    @SerializedName("localPrice")
    var localPrice: String? = null

    @SerializedName("image")
    var baseImageUrl: String? = null

    var eventStartTime: String? = null
    var eventEndTime: String? = null
    var eventStartEndTime: String? = null
    var eventStartEndDate: String? = null

    var eventDisplayDate: String? = null
    var eventDisplayDateYear: String? = null
    var eventDisplayTimeWithPrice: String? = null

    var eventPrice: String? = null

    var eventLocation: String? = null

    @SerializedName("imageCaption")
    var imageCaption: String? = null

    @SerializedName("featuredScore")
    var featuredScore: Double? = null

    /**
     * A null image value becomes the text "null" rather than an empty string.
     */
    val imageUrl: String get() = baseImageUrl.toString()

    /**
     * Parsed again on every access, and a null start date is passed on as an empty string.
     */
    val eventShortDate: LocalDate
        get() = CommonUtility.getDateFromStringForEvents(this.startDateMail ?: "")


}
