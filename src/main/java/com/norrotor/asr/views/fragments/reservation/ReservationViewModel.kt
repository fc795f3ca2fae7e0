package com.norrotor.asr.views.fragments.reservation

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.account.plannedMessage.PlannedMessageRequest
import com.norrotor.asr.business.account.plannedMessage.ReservationDetail
import com.norrotor.asr.business.helper.CommonUtility
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.GetMemberCardResponse
import com.norrotor.asr.business.reservation.GetReservationChargesResponse
import com.norrotor.asr.business.reservation.MemberReservationInput
import com.norrotor.asr.business.reservation.MemberReservationResponse
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.ReservationID
import com.norrotor.asr.business.reservation.ReservationRepository
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.SavedDatabaseGoGreenResponse
import com.norrotor.asr.business.reservation.propertyInfoDataBase.GoGreenResponsesRepository
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.configs.utils.Utility
import com.norrotor.asr.database.AsrDatabase
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

open class ReservationViewModel : BaseViewModel() {

    companion object {
        const val DATEANDTIME = "yyyy-MM-dd'T'HH:mm:ss"
    }

    val responseMemberReservation = MutableLiveData<Any?>()
    private val plannedMessageResponse = MutableLiveData<Any?>()
    private val reservationLocalDBRepository: ReservationRepository = ReservationRepository(
        AsrDatabase.getDatabase(
            ASRApplication.applicationContext()
        ).reservationDao
    )

     private val _reservationsLiveData: MutableLiveData<List<Reservations>> = MutableLiveData()
     val reservationsLiveDataFromLocalDB: LiveData<List<Reservations>>
        get() = _reservationsLiveData

    private var isLoading = MutableLiveData<Boolean>()
    private var propertyDetailsLiveData: LiveData<List<PropertyDetails>>? = null
    fun getPropertyDetailsDb(context: Context): LiveData<List<PropertyDetails>>? {
        // Each call replaces the stored LiveData with a fresh one from the repository.
        propertyDetailsLiveData = PropertyInfoRepository.getPropertyDetails(context)
        return propertyDetailsLiveData
    }

    fun getMemberReservationVMResponse(): MutableLiveData<Any?>? {
        return responseMemberReservation
    }
    val memberReservationVMResponse: MutableLiveData<Any?>
        @JvmName("memberReservationVMResponse") get() = responseMemberReservation

    fun getPlannedMessagesResponse(): MutableLiveData<Any?> {
        return plannedMessageResponse
    }


    fun concatWithCurrency(amountPaid: String?, currency: String?): CharSequence {
        // Example: ("1234.5", "USD") gives "USD 1,234.50" in an English locale. A null amount
        // makes format throw, and a non-numeric one throws NumberFormatException.
        return currency + " " + DecimalFormat("#,##0.00").format(amountPaid?.toDouble())
    }

    /**
     * Get the current timezone offset for the device, positive or negative value
     *
     * @return String value containing the timezone offset
     */
    private fun getCurrentTimeZone(): String? {
        val defaultTimeZone = TimeZone.getDefault()
        val timeDifferenceInMillis: Int = defaultTimeZone.getOffset(System.currentTimeMillis())
        // getOffset includes any daylight saving in effect now. For example,
        // 19800000 ms gives hours 5 and minutes 19800000 / 60000 % 60 = 30, so "+05:30".
        val hours = timeDifferenceInMillis / 3600000
        val minutes = timeDifferenceInMillis / 60000 % 60
        val sign =
            if (timeDifferenceInMillis >= 0) "+" else "-" // Determine the sign based on the offset
        // For negative offsets both parts are negative: -12600000 gives -3 and -30. abs() with the
        // separate sign yields "-03:30".
        return String.format("%s%02d:%02d", sign, abs(hours), abs(minutes))
    }

    /**
     * This function is used to get the planned messages of the given reservations
     *
     * @param reservations
     */
    fun getPlannedMessages(reservations: List<Reservations>) {
        val reservationDetails: MutableList<ReservationDetail> = ArrayList()
        for (reservation in reservations) {
            reservationDetails.add(
                ReservationDetail(
                    reservation.propertyCode,
                    reservation.pmsResId,
                    reservation.reservationStatus
                )
            )
        }
        val plannedMessageRequest = PlannedMessageRequest(
            UserInfoSingleTon.info.profile.memberId.toString(),
            Utility.createRandomString(),
            Utility.getUserPreferenceLanguage(),
            reservationDetails,
            getCurrentTimeZone().toString()
        )
        // The result is set on viewModelScope's main dispatcher. Errors go to parseErrorResponse,
        // and the planned-message value is left unchanged.
        viewModelScope.launch {
            try {
                plannedMessageResponse.value = odxInterface.getPlannedMessages(
                    getTokenResponseByByteHex(plannedMessageRequest),
                    CONTENT_TYPE,
                    plannedMessageRequest
                )
            } catch (e: Exception) {
                parseErrorResponse(e)
            }
        }
    }

    fun getCardDrawable(card: GetMemberCardResponse.CreditCard): Int {
        // The match is case-sensitive. Any other ccType, such as "VISA", falls through to the
        // generic card icon.
        return if (card.ccType.equals("Visa", ignoreCase = false)) {
            R.drawable.icon_visa_card
        } else if (card.ccType.equals("MasterCard", ignoreCase = false)) {
            R.drawable.icon_master_card
        } else if (card.ccType.equals("American Express", ignoreCase = false)) {
            R.drawable.icon_amex_card
        } else if (card.ccType.equals("Union Pay", ignoreCase = false)) {
            R.drawable.icon_unionpay_card
        } else if (card.ccType.equals("Diners Club", ignoreCase = false)) {
            R.drawable.icon_dinnersclub_card
        } else if (card.ccType.equals("JCB", ignoreCase = false)) {
            R.drawable.icon_jcb_card
        } else {
            R.drawable.icon_credit_card
        }
    }

    /**
     * Used to get the apartment title
     *
     * @param itemPosition
     * @param reservation
     */
    fun getApartmentTitle(
        itemPosition: Int,
        reservation: GetReservationChargesResponse.Reservation
    ): String {
        // itemPosition is zero-based, so the first room shows as 1.
        return ASRApplication.applicationContext().getString(R.string.Upcoming_and_past_reservation_empty_past_reservation_detailed_view_room_number) + (itemPosition + 1) + " : " + reservation.apartmentNameWithLanguage
    }

    /**
     * Thie function is used to get the night text
     *
     * @param model
     */
    fun getNightText(model: GetReservationChargesResponse.Reservation): String {
        val context = ASRApplication.applicationContext()
        return String.format(
            context.getString(R.string.account_activity_invoice_charges) + " (" + model.noOfNights + " "
                    + (if (model.noOfNights.toString().toInt() > 1) context.getString(R.string.Summary_payment_nights_text) else context.getString(
                R.string.Reservation_details_night
            )) + ")"
        )
    }


    /**
     * This is the function used to make MamberReservation call to ODX server.
     *
     * @returns list of reservations of a user
     */
    fun loadMemberReservation() {
        // An empty ReservationID list is sent here, unlike loadMemberReservationAndInsertInDB,
        // which passes the stored IDs.
        val memberReservationInput = MemberReservationInput(
            Utility.createRandomString(), UserInfoSingleTon.info.profile.email.toString(),
            Utility.getUserPreferenceLanguage(), "USD",
            UserInfoSingleTon.info.profile.memberId.toString(), emptyList()
        )

        viewModelScope.launch {
            try {
                val response: MemberReservationResponse = odxInterface.getMemberReservations(
                    getTokenResponseByByteHex(memberReservationInput),
                    CONTENT_TYPE, memberReservationInput
                )
                // The delete is launched in its own coroutine, and this call does not wait for it
                // before the response is published.
                deleteReservationsNotPastOrCancelled()
                responseMemberReservation.value = response
            } catch (e: Exception) {
                parseErrorResponse(e)
            }
        }
    }

    /**
     * This is the function to convert given long date to desired date format
     *
     * @param date
     * @param isTimeRequired
     * @return formatted date to be shown on UI cells
     */
    fun getFormattedDate(date: String, isTimeRequired: Boolean): String? {
        var dateFormat: String? =
            AsrConfig.reservationAdapterDates[Utility.getUserPreferenceLanguage()]
        // Falls back to the shared account-activity format for languages without an
        // adapter-specific date format.
        if (dateFormat == null) {
            dateFormat = AsrConfig.accountActivityDateConversionFormat
        }
        var timeFormat: String? =
            AsrConfig.reservationAdapterTimes[Utility.getUserPreferenceLanguage()]
        if (timeFormat == null) {
            timeFormat = "(hh:mma)"
        }
        val formattedDateString: String? = if (isTimeRequired) {
            Utility.getFormattedDate(
                date,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                timeFormat
            )
        } else {
            Utility.getFormattedDate(
                date,
                AsrConfig.DEFAULT_DATE_INPUT_FORMAT,
                dateFormat
            )
        }
        // An empty string is returned when formatting yields null.
        return formattedDateString ?: ""
    }

    /**
     * Determine if check-in is allowed based on the checkout date, timezone, checkout enabled time,
     * and global pre-arrival check-in time.
     *
     * @param checkoutDate            The checkout date in string format
     * @param timezone                The timezone in HH:mm format
     * @param checkoutEnabledTime     The time in h:mm a format
     * @param globalPreArrivalCheckinTime The global pre-arrival check-in time in HH:mm format
     * @return True if check-in is allowed, false otherwise
     */
    fun canCheckInByDate(
        checkoutDate: String?,
        timezone: String,
        checkoutEnabledTime: String,
        globalPreArrivalCheckinTime: String?
    ): Boolean {
        try {
            val checkDateFormat = SimpleDateFormat(DATEANDTIME, Locale.ENGLISH)
            val dateFormat = checkoutDate?.let { checkDateFormat.parse(it) }?.let {
                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                    it
                )
            } ?: ""
            // This gives the "dd MMM yyyy h:mm a" shape parsed below. A null or unparsable
            // checkoutDate leaves a bare time here, the parse throws, and the result is false.
            val dateTime =
                "$dateFormat $checkoutEnabledTime" // Combine the checkout date with the enabled time

            // Get the current date and time in UTC and adjust for time zone
            val currentDateTime =
                OffsetDateTime.now(ZoneOffset.UTC).plusHours(timezone.split(":")[0].toLong())
                    .plusMinutes(timezone.split(":")[1].toLong())
                    .format(DateTimeFormatter.ofPattern(DATEANDTIME, Locale.ENGLISH))

            // Parse date and time strings into LocalDateTime objects
            val checkInDateTime =
                LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern("dd MMM yyyy h:mm a", Locale.ENGLISH))
            // The device clock is shifted to the property's wall time, and both values are then
            // read as UTC. The difference is therefore plain wall-clock time between the two,
            // unaffected by the device zone.
            val currentDateTimeParsed = LocalDateTime.parse(
                currentDateTime,
                DateTimeFormatter.ofPattern(DATEANDTIME, Locale.ENGLISH)
            )

            // Calculate the time difference in seconds between the current time and the enabled time
            val timeDifferenceInSeconds =
                checkInDateTime.toEpochSecond(ZoneOffset.UTC) - currentDateTimeParsed.toEpochSecond(
                    ZoneOffset.UTC
                )

            // Convert the time difference to hours and minutes
            val hoursDifference = timeDifferenceInSeconds / 3600
            // Whole minutes, not the remainder after hours: 90 minutes ahead gives hoursDifference
            // 1 and minutesDifference 90. Both are truncated toward zero, and a past check-out
            // time gives a negative difference, which passes both tests below.
            val minutesDifference = timeDifferenceInSeconds / 60

            // If globalPreArrivalCheckinTime is null or empty, set it to 0
            val globalPreArrivalMinutes: Long = if (globalPreArrivalCheckinTime.isNullOrEmpty()) {
                0
            } else {
                // "HH:mm" becomes total minutes, so "02:30" gives 2 * 60 + 30 = 150. A value
                // without a colon throws, and check-in is refused.
                globalPreArrivalCheckinTime.split(":")[0].toLong() * 60 + globalPreArrivalCheckinTime.split(
                    ":"
                )[1].toLong()
            }

            // Determine if check-in is allowed based on different scenarios
            return if (globalPreArrivalCheckinTime.isNullOrEmpty()) {
                // Truncating division means anything up to 24h 59m 59s ahead still yields 24 and
                // is allowed, since 89999 / 3600 = 24.
                hoursDifference <= 24 // If globalPreArrivalCheckinTime is null or empty, allow check-in within 24 hours
            } else {
                minutesDifference <= globalPreArrivalMinutes // If globalPreArrivalCheckinTime is present, allow check-in within specified minutes
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ASRLoger.writeError(Unit.toString())
        }
        // Reached only when parsing fails, including a timezone without ":" or an enabled time not
        // in "h:mm a".
        return false // Default to false if any exception occurs
    }

    /**
     * Gets the message to be shown on bubble based on all data present in the model
     *
     * @param model  Reservations
     * @return Message that needs to be shown
     */
    fun getBubbleMessage(model: Reservations): Pair<String?, Boolean> {
        val context: android.content.Context = ASRApplication.applicationContext()
        var appLanguage = Utility.getUserPreferenceLanguage()
        // For changing language at runtime
        if (appLanguage == "id") {
            // The preference code "id" is mapped to "in", the language code Locale uses for
            // Indonesian.
            appLanguage = "in"
        }
        // This changes the locale on the shared application resources, so every later getString in
        // the app uses this language, not just the bubble.
        val config: Configuration = context.applicationContext.resources.configuration
        config.setLocale(Locale(appLanguage))
        context.applicationContext.resources.updateConfiguration(
            config,
            context.applicationContext.resources.displayMetrics
        )

        val applicationContext: android.content.Context = context.applicationContext
        var message = ""
        when (model.bubbleType) {
            Configurations.BubbleType.PaymentBubble, Configurations.BubbleType.RegisterFormBubble -> return Pair(
                applicationContext.getString(R.string.Upcoming_reservation_ready_check_in_ready_to_check_in),
                true
            )

            // An empty check-in date means no time can be shown. This and the time-based branch
            // are the only ones that return false as the flag.
            Configurations.BubbleType.CheckInBubble -> return if (model.checkinDate.isEmpty()) Pair(
                applicationContext.getString(R.string.Current_reservation_not_assigned_collect_key),
                false
            ) else {
                var appliedTimeFormat: String? = AsrConfig.reservationAdapterTimesWithoutBraces[Utility.getUserPreferenceLanguage()]
                if (appliedTimeFormat == null) {
                    // Falls back to the English time format. If English is missing too, the !!
                    // below throws.
                    appliedTimeFormat = AsrConfig.reservationAdapterTimesWithoutBraces[Locale.ENGLISH.language]
                }
                val formattedDate = Utility.getFormattedDate(
                    model.checkinDate, AsrConfig.DEFAULT_DATE_INPUT_FORMAT, appliedTimeFormat!!
                )
                Pair(
                    formattedDate?.let {
                        applicationContext.getString(
                            R.string.Upcoming_reservation_list_collect_your_keys
                        ).replace("##time##", it)
                    }.toString(), false
                )
            }

            Configurations.BubbleType.QRCodeBubble -> message =
                applicationContext.getString(R.string.QR_Code_title_message)

            else -> {}
        }
        // QR bubbles and any unlisted bubble type end here with the flag true. Unlisted types get
        // an empty message.
        return Pair(message, true)
    }

    /**
     * This is the function used to get the sorted reservation list
     *
     * @param reservations
     * @return sorted list of reservation
     */
    fun getSortedList(reservations: ArrayList<Reservations>): Collection<List<Reservations>> {
        // Check if any date is blank and delete those objects
        val filteredReservations = reservations.filter { it.checkinDate.isNotEmpty() && it.checkoutDate.isNotEmpty() }

         //Sort the reservations
        val sortedReservations = filteredReservations.sortedWith(compareBy(
            { LocalDateTime.parse(it.checkinDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)) },
            { LocalDateTime.parse(it.checkoutDate, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)) }
        ))

         //Group the reservations based on checkin date, property code, and voucherRedeemable
        val groupedReservations = sortedReservations.groupBy {
            // groupBy keeps first-seen key order and element order, so groups come out already
            // sorted. The key is the raw check-in string, so the same day with different times
            // makes separate groups.
            Triple(it.checkinDate, it.propertyCode, it.voucherRedeemable)
        }

        return groupedReservations.values
    }

    /**
     * This is the function used to get the sorted reservation list without club
     *
     * @param reservations
     * @return sorted list of reservation without clubbing
     */
    fun getSortedListWithoutClubbing(reservations: ArrayList<Reservations>): Collection<List<Reservations>> {
        // Check if any date is blank and delete those objects
        val filteredReservations = reservations.filter { it.checkinDate.isNotEmpty() && it.checkoutDate.isNotEmpty() }

        // Sort the reservations
        val sortedReservations = filteredReservations.sortedWith(compareBy(
            { LocalDateTime.parse(it.checkinDate, DateTimeFormatter.ofPattern(DATEANDTIME, Locale.ENGLISH)) },
            { LocalDateTime.parse(it.checkoutDate, DateTimeFormatter.ofPattern(DATEANDTIME, Locale.ENGLISH)) }
        ))

        // Group the reservations based on confirmation number
        val groupedReservations = sortedReservations.groupBy { it.confirmationNumber }

        return groupedReservations.values
    }

    /**
     * This is the function used to build the QR code content from the reservation object
     *
     * @param reservation
     * @return JSON string with the reservation and primary guest details
     */
    fun getQRCodeStrings(reservation: Reservations): String {
        // With no primary guest, firstName and lastName are sent as empty strings.
        val primaryGuest = reservation.guests.find { it.isPrimary == true }
        val keyValues = mutableMapOf<String, String?>()

        keyValues["propertyCode"] = reservation.propertyCode
        keyValues["confirmationNumber"] = reservation.confirmationNumber
        keyValues["firstName"] = primaryGuest?.firstName ?: ""
        keyValues["lastName"] = primaryGuest?.lastName?: ""

       // Format the date with the time and convert it to lowercase
        keyValues["checkinDate"] = CommonUtility.GetFormattedDateWithTime(reservation.checkinDate,"yyyy-MM-dd")?.lowercase()?: ""
        keyValues["checkoutDate"] = CommonUtility.GetFormattedDateWithTime(reservation.checkoutDate, "yyyy-MM-dd")?.lowercase()?: ""

        // mutableMapOf keeps insertion order, so the JSON keys follow the order set above.
        return Gson().toJson(keyValues)
    }

    fun insertGoGreenResponses(dashboardDB: SavedDatabaseGoGreenResponse, context: Context) {
        GoGreenResponsesRepository.insertSavedResponse(context, dashboardDB)
    }

    /**
     * Fecth green savings response from database
     */
    fun getGoGreenStatuses(context: Context): LiveData<List<SavedDatabaseGoGreenResponse>> {
        return GoGreenResponsesRepository.getSavedResponses(context)
    }

     fun loadMemberReservationAndInsertInDB(databaseList: ArrayList<ReservationID>) {
        viewModelScope.launch {
             try {
                isLoading.postValue(true)
                 try {
                     val memberReservationInput = MemberReservationInput(
                         Utility.createRandomString(),
                         UserInfoSingleTon.info.profile.email.toString(),
                         Utility.getUserPreferenceLanguage(),
                         "USD",
                         UserInfoSingleTon.info.profile.memberId.toString(),
                         databaseList
                     )
                     responseMemberReservation.value = odxInterface.getMemberReservations(
                         getTokenResponseByByteHex(memberReservationInput),
                         CONTENT_TYPE, memberReservationInput
                     )
                     // A body that is not a MemberReservationResponse throws ClassCastException
                     // here. The inner catch routes that through parseErrorResponse like a network
                     // error.
                     val response: MemberReservationResponse =
                         responseMemberReservation.value as MemberReservationResponse
                     reservationLocalDBRepository.deleteReservationsNotPastOrCancelled()
                     reservationLocalDBRepository.insertReservation(response.reservations)
                 } catch (e: Exception) {
                     parseErrorResponse(e)
                 }

            }
            finally {
                // Runs on success, error and cancellation, so the loading flag is always cleared.
                isLoading.postValue(false)
            }

        }
    }

     fun insertReservationIntoLocalDB(list: MutableList<Reservations>) {
         viewModelScope.launch {
             reservationLocalDBRepository.insertReservation(list)
         }
    }
    fun deleteReservationsNotPastOrCancelled() {
        viewModelScope.launch {
            reservationLocalDBRepository.deleteReservationsNotPastOrCancelled()
        }
    }
    private val reservationObserver = Observer<List<Reservations>> {
        _reservationsLiveData.value = it
    }

    fun getReservationFromLocalDB() {
        var reservationLiveData: LiveData<List<Reservations>>
        viewModelScope.launch {
            reservationLiveData = reservationLocalDBRepository.getAllReservation()
            // Every later emission from the repository replaces the exposed list, not just the
            // first one.
            observeUntilCleared(reservationLiveData, reservationObserver)
        }
    }

    fun getExploreTitle(reservation: Reservations): String {
        // Matches on synxisCode against propertyCode in the list held by PastReservationFragment.
        // The lookup depends on that list being filled first.
        val propertyDetails = PastReservationFragment.dataBasePropertyInfo.find { request -> request.synxisCode == reservation.propertyCode }
        return String.format(
            ASRApplication.applicationContext().resources.getString(R.string.explore_title),
            propertyDetails?.city)
    }

    fun getExploreItemVisibility(reservation: Reservations): Int {

        // Statuses are compared exactly and are case-sensitive. These four always hide the item,
        // whatever the property's tripStatus.
        if (reservation.reservationStatus == "Arrived" ||
            reservation.reservationStatus == "Cancelled" ||
            reservation.reservationStatus == "Past_reservation" ||
            reservation.reservationStatus == "NoShow"
        )return View.GONE

        val propertyDetails = PastReservationFragment.dataBasePropertyInfo.find { request -> request.synxisCode == reservation.propertyCode }
        // An unmatched property or a null tripStatus hides the item.
        return if ((propertyDetails?.tripStatus) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getVisibilityOfTime(reservation: Reservations): Int {
       // INVISIBLE keeps the time's layout space, so rows stay aligned.
       return if(reservation.reservationStatus == "Past_reservation"||
           reservation.reservationStatus == "Cancelled") View.INVISIBLE
       else View.VISIBLE
    }


    fun getVisibilityOfArrow(reservation: Reservations): Int {

        val propertyDetails = PastReservationFragment.dataBasePropertyInfo.find { request -> request.synxisCode == reservation.propertyCode}

        // Past or cancelled reservations hide the arrow unless the property's pmsName is "RMS". If
        // no property matches, pmsName is null, so the arrow is hidden for them.
        return if((reservation.reservationStatus == "Past_reservation"||
                    reservation.reservationStatus == "Cancelled")&& propertyDetails?.pmsName != "RMS") View.GONE
        else View.VISIBLE
    }
}
