/*
 * Fetches a property's events page by page and turns the raw server records into display-ready
 * text. getEventsAsync builds and signs a request, moves the page counter forward or resets it,
 * and returns the repository's LiveData. eventsParseResponse takes an EventsOutput, appends its
 * records to the shared lstPropertyEvent and sets eventMaxCountReached once the server total is
 * held. processEvents then sorts that list and fills each event's price, location,
 * time-zone-shifted dates and formatted strings. propertyDetails should be set before
 * processEvents, because its address and timezone feed every event.
 */
package com.norrotor.asr.business.reservation.events

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.CurrentReservation
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.DateConversionUtil
import com.norrotor.asr.configs.utils.JwtToken
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.services.odx.OdxRepository
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class EventsViewModel : BaseViewModel() {

    /**
     * Holds events gathered across pages. It is null until the first non-empty response, cleared
     * on a pull refresh, and replaced by a sorted copy in processEvents.
     */
    var lstPropertyEvent: MutableList<PropertyEvent>? = null

    var reservations: Reservations? = null
    var propertyDetails: PropertyDetails? = null
    var currentReservation: CurrentReservation? = null

    /**
     * Becomes true once the held count equals the server's totalRecord. It keeps its last value
     * when a response is null or has no events.
     */
    var eventMaxCountReached: Boolean? = false
    private var _pageSize: Int? = 5
    /**
     * Last page requested. It starts at 0, so the first call without a pull asks for page 1.
     */
    private var _pageNumber: Int = 0

    private var gson: Gson = Gson()

    /**
     * Builds an EventsInput from the user's currency and language, the signed-in member and the
     * property code, and signs it. It then sets paging: a pull resets to page 1 and empties the
     * list, and any other call moves forward one page. Example: a pull asks for page 1, and the
     * next two plain calls ask for pages 2 and 3, each with pageSize "5".
     */
    fun getEventsAsync(
        didPull: Boolean? = false,
        reservations: Reservations,
    ): MutableLiveData<EventsOutput> {
        val eventsInput: EventsInput = EventsInput()
        eventsInput.currencyCode = Utility.getUserPreferenceCurrency()
        eventsInput.language = Utility.getUserPreferenceLanguage()
        // A fresh random messageId is made for every request.
        eventsInput.messageId = Utility.createRandomString()

        eventsInput.memberId = UserInfoSingleTon.getInfo().profile.memberId.toString()

        eventsInput.propertyCode = reservations.propertyCode


        // The token is signed over the request before the paging fields are set
        val requestData = String(this.gson.toJson(eventsInput).toByteArray(Charsets.UTF_8), Charsets.UTF_8)
        val token = JwtToken().getOdxToken(requestData, UserInfoSingleTon.getInfo().token)

        if (didPull == true) {
            _pageNumber = 1
            eventsInput.pageNo = _pageNumber.toString()
            eventsInput.pageSize = _pageSize.toString()
            // Clearing here lets the refreshed first page replace earlier pages instead of being
            // appended to them.
            lstPropertyEvent?.clear()
        } else {
            _pageNumber++
            eventsInput.pageNo = _pageNumber.toString()
            eventsInput.pageSize = _pageSize.toString()
        }

        // Log output
        val gson = Gson()
        val json: String = gson.toJson(eventsInput)
        println("fascz${json}")

        // The list is not touched here. Events only reach lstPropertyEvent when the response is
        // handed to eventsParseResponse.
        return OdxRepository.getPropertyEvents(token, eventsInput)
    }


    /**
     * A null response, or one with a missing or empty event list, leaves both the list and the
     * flag as they were. Example: with 5 events held, a page of 5 and totalRecord 10 brings the
     * list to 10 and sets the flag to true.
     */
    fun eventsParseResponse(eventsResponse: EventsOutput?) {
        if (eventsResponse != null) {
            if ((eventsResponse.properyEvents?.size ?: 0) > 0) {
                if (lstPropertyEvent == null) {
                    lstPropertyEvent = ArrayList()
                }
                eventsResponse.properyEvents?.let { lstPropertyEvent?.addAll(it) }
                // The check is exact equality as Long, so the flag is false whenever the held
                // count differs from totalRecord in either direction.
                eventMaxCountReached = (lstPropertyEvent?.size?.toLong() == eventsResponse.totalRecord)
            }
        }
    }

    /**
     * The three parts are joined with no separator, and a null part appears as the text "null".
     */
    private fun getDisplayTimeWithPrice(date: String?, time: String?, price: String?): String {
        return "$date$time$price"
    }

    /**
     * Shifts a server-format date by an offset written as hours:minutes and formats it again in
     * the same pattern. An empty date or offset, or any exception while parsing, returns the input
     * unchanged. Example: offset "05:30" adds 5 hours and then 30 minutes, and "-03:00" subtracts
     * 3 hours.
     */
    private fun convertToPropertyTimeZone(aDate: String, aTimezone: String): String {
        try {
            if (!aDate.isNullOrEmpty() && !aTimezone.isNullOrEmpty()) {

                var date = aDate

                if (Locale.getDefault().language == "") {
                    var dtSplit = date.split(" ")
                    date = if (dtSplit[2] == "") {
                        dtSplit[0] + " " + dtSplit[1]
                    } else {
                        dtSplit[0] + " " + dtSplit[1]
                    }

                    val dtArabic: String = date
                    val customFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm a", Locale.ENGLISH)
                    date = LocalDateTime.parse(dtArabic, customFormat).toString()
                }

                val sdf = SimpleDateFormat(AsrConfig.EVENTS_SERVER_DATE_FORMAT, Locale.ENGLISH)
                // A date that does not match the server pattern throws here, and the catch returns
                // aDate as given.
                val d = sdf.parse(date)
                val calendar = Calendar.getInstance()
                calendar.time = d
                calendar.add(
                    Calendar.HOUR,
                    aTimezone.split(':')[0].toDouble().toInt()
                )
                calendar.add(
                    Calendar.MINUTE,
                    aTimezone.split(':')[1].toDouble().toInt()
                )
                // Parsing used English, but this formatting uses the device locale, so names and
                // digits in the result follow the device.
                val sdf2 = SimpleDateFormat(AsrConfig.EVENTS_SERVER_DATE_FORMAT, Locale.getDefault())
                return sdf2.format(calendar.time)
            }
        } catch (ex: Exception) {
            return aDate
        }
        return aDate
    }


    /**
     * Does nothing while the list is null or empty. Otherwise it sorts by featuredScore, highest
     * first; events with no score sort after scored ones, and ties go to the earlier start date.
     * It then fills each event's display fields in place.
     */
    fun processEvents() {
        if (lstPropertyEvent != null) {
            if (lstPropertyEvent!!.isNotEmpty()) {
                lstPropertyEvent =
                    lstPropertyEvent?.sortedWith(
                        compareByDescending<PropertyEvent> {
                            it
                                .featuredScore
                        }.thenBy {
                            it.eventShortDate
                        }
                    )
                        ?.toMutableList()

                for (propertyEvent in lstPropertyEvent!!) {
                    propertyEvent.eventPrice = getEventPrice(propertyEvent)

                    // Falls back to an empty string when propertyDetails or its address is
                    // missing.
                    propertyEvent.eventLocation = propertyDetails?.address ?: ""

                    var startDate =
                        if (!propertyEvent.startDateMail.isNullOrEmpty()) propertyEvent.startDateMail.toString() else ""
                    var timezone =
                        if (!propertyDetails?.timezone.isNullOrEmpty()) propertyDetails?.timezone.toString() else ""
                    // The shifted value replaces the original, so each further processEvents call
                    // on the same list shifts these dates again.
                    propertyEvent.startDateMail = convertToPropertyTimeZone(startDate, timezone)

                    startDate =
                        if (!propertyEvent.endDateMail.isNullOrEmpty()) propertyEvent.endDateMail.toString() else ""
                    timezone =
                        if (!propertyDetails?.timezone.isNullOrEmpty()) propertyDetails?.timezone.toString() else ""

                    propertyEvent.endDateMail = convertToPropertyTimeZone(startDate, timezone)

                    // A null startDateMail became "" above and comes back unchanged, so this !!
                    // does not throw. The target pattern passed here is empty.
                    propertyEvent.eventDisplayDate =
                        DateConversionUtil.convertDate(
                            propertyEvent.startDateMail!!,
                            AsrConfig.EVENTS_SERVER_DATE_FORMAT,
                            ""
                        )
                    propertyEvent.eventDisplayDateYear =
                        DateConversionUtil.convertDate(
                            propertyEvent.startDateMail!!,
                            AsrConfig.EVENTS_SERVER_DATE_FORMAT,
                            "EEE, dd MMM yyyy"
                        )
                    propertyEvent.eventStartTime =
                        DateConversionUtil.convertDateWithLocalDateTime(
                            propertyEvent.startDateMail!!,
                            AsrConfig.EVENTS_SERVER_DATE_FORMAT,
                            AsrConfig.EVENTS_DISPLAY_TIME_FORMAT
                        ).trim().toString()

                    propertyEvent.eventEndTime =
                        DateConversionUtil.convertDateWithLocalDateTime(
                            propertyEvent.endDateMail!!,
                            AsrConfig.EVENTS_SERVER_DATE_FORMAT,
                            AsrConfig.EVENTS_DISPLAY_TIME_FORMAT
                        ).trim().toString()

                    // After conversion endDateMail is never null but may be empty. In that case
                    // only the start time is shown.
                    propertyEvent.eventStartEndTime = if (propertyEvent.endDateMail.isNullOrEmpty()) {
                        propertyEvent.eventStartTime
                    } else {
                        propertyEvent.eventStartTime + " - " + propertyEvent.eventEndTime
                    }

                    // With no end date, the start date is shown in its long weekday-and-year form.
                    // Otherwise the short start date is paired with the long end date.
                    propertyEvent.eventStartEndDate = if (propertyEvent.endDateMail.isNullOrEmpty()) {
                        propertyEvent.eventDisplayDateYear
                    } else {
                        propertyEvent.eventDisplayDate +
                                " - " + DateConversionUtil.convertDate(
                            propertyEvent.endDateMail!!,
                            AsrConfig.EVENTS_SERVER_DATE_FORMAT,
                            "EEE, dd MMM yyyy"
                        )
                    }


                    propertyEvent.eventDisplayTimeWithPrice =
                        getDisplayTimeWithPrice(
                            propertyEvent.eventDisplayDate,
                            propertyEvent.eventStartTime,
                            propertyEvent.eventPrice
                        )
                }
            }
        }
    }

    /**
     * Returns "Free" when the price is missing, not numeric, zero or negative. Otherwise it
     * returns the local currency code and the Double text of the price. Example: "25" with "EUR"
     * gives "EUR 25.0", and a null currency code gives "null 25.0".
     */
    private fun getEventPrice(propertyEvent: PropertyEvent?): String {
        var eventPrice = "Free";
        val price = propertyEvent?.price?.toDoubleOrNull() ?: 0.0

        if (price > 0) {
            eventPrice = propertyEvent?.localCurrencyCode.toString() + " " + price.toString()
        }
        return eventPrice
    }

}
