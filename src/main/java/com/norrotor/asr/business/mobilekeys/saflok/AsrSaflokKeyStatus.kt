/*
 * Tracks, per reservation, whether a mobile key was issued and whether the guest has been notified
 * about it, and turns that state into notification text built from room numbers. Each kind of
 * state is stored as a Gson JSON string under a fixed key through SharedPreferencesHelper. Nothing
 * is cached in memory, so every call re-reads storage and every write replaces the whole list.
 * updateAllSaflokLists is the write path after an issue-key attempt. getKeysNotificationMessage
 * and getIssueMobileKeyFailureList pick the reservations not yet notified and build the text, and
 * callers then mark them with updateNotificationSentStatus.
 */
package com.norrotor.asr.business.mobilekeys.saflok

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.R
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.helpers.SharedPreferencesHelper

/**
 * Holds only a Context. It is used to reach SharedPreferencesHelper and to resolve string
 * resources, so any Context that can do both will work.
 */
class AsrSaflokKeyStatus(inputactivity: Context) {
    var activity: Context

    /**
     * One entry of the JSON array stored under safflokReservationNotificationSentList.
     * updateNotificationReservationsList keeps at most one entry per pmsResId by updating a match
     * instead of adding another.
     */
    class AsrSaflokKeyNotificationStatus(reservation: Reservations, issueKeySuccess: Boolean, notificationSent : Boolean) {
        /**
         * Nullable because entries are rebuilt by Gson from stored JSON. Every lookup therefore
         * compares through ?.pmsResId, and an entry without a reservation simply never matches.
         */
        var currentReservation: Reservations?
        var isIssueKeySuccess: Boolean
        /**
         * Set back to false when a failed reservation later succeeds, so that a success notice can
         * follow an earlier failure notice.
         */
        var isNotificationSent: Boolean

        init {
            currentReservation = reservation
            isIssueKeySuccess = issueKeySuccess
            isNotificationSent = notificationSent
        }
    }

    /**
     * Result of the two message builders: the text plus the pmsResIds that went into it, so the
     * caller can mark exactly those as notified. getKeysNotificationMessage fills the success and
     * failure lists, and getIssueMobileKeyFailureList fills reservationsIssueKeyFailureList.
     */
    class AsrSaflokNotificationOutputStatus() {
        var notificationSaflokMessage: String? = null
        var reservationsKeysSuccessList: MutableList<String>
        var reservationsKeysFailureList: MutableList<String>
        var reservationsIssueKeyFailureList: MutableList<String>

        init {
            reservationsKeysSuccessList = ArrayList<String>()
            reservationsKeysFailureList = ArrayList<String>()
            reservationsIssueKeyFailureList = ArrayList<String>()
        }
    }

    /**
     * Preference key for a JSON array of Reservations whose key issue succeeded.
     * addToSuccessIssuedKeyList writes it and getKeysNotificationMessage reads it.
     */
    private val safflokKeyExistInSdkReservations = "SafflokKeyExistInSdkReservations"
    /**
     * Preference key for a JSON array of Reservations whose key issue failed. It is read by
     * isConfirmationNumberPresentInFailureList.
     */
    private val safflokIssueMobileKeyFailure = "SafflokIssueMobileKeyFailure"
    /**
     * Preference key for the JSON array of AsrSaflokKeyNotificationStatus entries that every
     * notification-state method shares.
     */
    private val safflokReservationNotificationSentList =
        "SafflokReservationNotificationSentList"

    /**
     * Preference key for a single boolean. It is only ever set to true here.
     */
    private val safflokRegistrationFailureMessageSent =
        "SafflokRegistrationFailureMessageSent"

    init {
        this.activity = inputactivity
    }

    /**
     * Call once per issue-key attempt. For example, a true flag adds the reservation to the
     * success list and creates or upgrades its status entry with isIssueKeySuccess true. A false
     * flag adds it to the failure list and only creates an entry if none exists yet.
     */
    fun updateAllSaflokLists(currentReservation: Reservations, issueMobileKeyFlag: Boolean) {
        if(issueMobileKeyFlag) {
            addToSuccessIssuedKeyList(currentReservation)
        }else {
            addToFailureIssuedKeyList(currentReservation)
        }
        updateNotificationReservationsList(currentReservation, issueMobileKeyFlag)
    }

    /**
     * Upserts the status entry for currentReservation, matched by pmsResId. When no array is
     * stored, it starts a new one containing just this entry. The array is saved as the last step,
     * so an exception anywhere leaves the stored data unchanged.
     */
    private fun updateNotificationReservationsList(currentReservation: Reservations, issueMobileKeyFlag: Boolean) {
        try {
            var saflokReservationsList: MutableList<AsrSaflokKeyNotificationStatus> = mutableListOf()
            var notificationStatus: AsrSaflokKeyNotificationStatus;
            var sharePreferenceHelper = SharedPreferencesHelper.getInstance(activity)
            var savedListString = sharePreferenceHelper.getString(safflokReservationNotificationSentList)
            var gson = Gson()
            if (!savedListString.isNullOrEmpty()) {
                val type = object : TypeToken<List<AsrSaflokKeyNotificationStatus>>() {}.type
                var receivedList: List<AsrSaflokKeyNotificationStatus> = gson.fromJson(savedListString, type)
                saflokReservationsList = receivedList.toMutableList()
                // find returns the first match only. The upsert below keeps the array to one entry
                // per pmsResId.
                val currentKeyStatus = saflokReservationsList.find { it.currentReservation?.pmsResId == currentReservation.pmsResId }
                if (currentKeyStatus != null) {
                    // Only a move from failure to success changes an existing entry. A later
                    // failure never downgrades a success, and a repeated success keeps the current
                    // isNotificationSent value, so no second notice is sent.
                    if (!currentKeyStatus.isIssueKeySuccess && issueMobileKeyFlag) {
                        currentKeyStatus.isIssueKeySuccess = true
                        currentKeyStatus.isNotificationSent = false // Need to send notification for sucessful room key is present.
                    }
                } else {
                    // A new entry always starts as not notified, whatever the outcome.
                    notificationStatus = AsrSaflokKeyNotificationStatus(currentReservation, issueMobileKeyFlag, false)
                    saflokReservationsList.add(notificationStatus)
                }
            } else {
                saflokReservationsList = mutableListOf()
                notificationStatus = AsrSaflokKeyNotificationStatus(currentReservation, issueMobileKeyFlag, false)
                saflokReservationsList.add(notificationStatus)
            }
            var saflokSaveReservationsList: MutableList<AsrSaflokKeyNotificationStatus?> = mutableListOf()
            saflokSaveReservationsList = saflokReservationsList.toMutableList()
            var sharePreferenceHelperNew = SharedPreferencesHelper.getInstance(activity)
            sharePreferenceHelperNew.saveString(
                safflokReservationNotificationSentList,gson.toJson(saflokSaveReservationsList))
        } catch (e:Exception){
            // The error is only logged. Callers get no signal that the status was not saved.
            ASRLoger.writeError("${e}")
        }
    }

    /**
     * Checks each stored success reservation against the ids the caller passes in. If the pmsResId
     * is present and the reservation has not been notified, its room goes into the success text.
     * If the pmsResId is absent and it has not been notified, its room goes into the failure text.
     * Returns a status with a null message when nothing is stored, and returns null when no room
     * qualifies or an exception occurs.
     */
    fun getKeysNotificationMessage(safflokSdkKeysList: List<String>): AsrSaflokNotificationOutputStatus? {
        try {
            val listOutputStatus = AsrSaflokNotificationOutputStatus()
            val sharePreferenceHelper = SharedPreferencesHelper.getInstance(activity)
            val existingKeysReservationsString = sharePreferenceHelper.getString(safflokKeyExistInSdkReservations)
            if (!existingKeysReservationsString.isNullOrEmpty()) {
                var confirmationRoomFailureNumbers: String = ""
                var confirmationRoomSuccessNumbers: String = ""
                val gson = Gson()
                val type = object : TypeToken<List<Reservations>>() {}.type

                val retrievedList = gson.fromJson<List<Reservations>>(existingKeysReservationsString, type)

                for (currentReservation in retrievedList) {
                    // Presence means exact string equality between a list item and pmsResId.
                    val key = safflokSdkKeysList.find { item -> item == currentReservation.pmsResId }
                    if (key == null) {
                        // Reservations already notified are skipped in both branches, so each room
                        // appears in at most one notice until its sent flag is cleared.
                        if (!getNotificationStatusForCurrentSelectedReservation(currentReservation)) {
                            // Room numbers are joined with ", ". For example, rooms 101 and then
                            // 204 give "101, 204".
                            if(confirmationRoomFailureNumbers.isNullOrEmpty()) {
                                confirmationRoomFailureNumbers = currentReservation.roomNumber.toString()
                            }else {
                                confirmationRoomFailureNumbers = confirmationRoomFailureNumbers + ", " + currentReservation.roomNumber.toString()
                            }
                            listOutputStatus.reservationsKeysFailureList.add(currentReservation.pmsResId)
                        }
                    } else if (!getNotificationStatusForCurrentSelectedReservation(currentReservation)) {
                        if(confirmationRoomSuccessNumbers.isNullOrEmpty()) {
                            confirmationRoomSuccessNumbers = currentReservation.roomNumber.toString()
                        }else {
                            confirmationRoomSuccessNumbers = confirmationRoomSuccessNumbers + ", " + currentReservation.roomNumber.toString()
                        }
                        listOutputStatus.reservationsKeysSuccessList.add(currentReservation.pmsResId)
                    }
                }
                // The single- or multi-room wording depends on how many reservations are stored,
                // not on how many rooms made it into the text. For example, two stored
                // reservations with one already notified still use the multi-room wording for a
                // single room.
                if(retrievedList.size == 1) {
                    var saflokKeysAvailableSingleString = activity.getString(R.string.Saflock_Keys_Available_for_single_room)
                    // Both the available and not-available strings are formatted with the joined
                    // room numbers, even when one of them ends up unused.
                    saflokKeysAvailableSingleString = String.format(saflokKeysAvailableSingleString, confirmationRoomSuccessNumbers)
                    var saflokKeysNotAvailableSingleString = activity.getString(R.string.Saflock_Keys_Not_available_for_single_room)
                    saflokKeysNotAvailableSingleString = String.format(saflokKeysNotAvailableSingleString, confirmationRoomFailureNumbers)

                    var finalMessage = ""
                    if(!confirmationRoomSuccessNumbers.isNullOrEmpty()) {
                        finalMessage = saflokKeysAvailableSingleString
                    }
                    if(!confirmationRoomFailureNumbers.isNullOrEmpty()) {
                        // The failure sentence is appended directly after any success text,
                        // followed by a space and the retry or contact-front-desk sentence.
                        finalMessage = finalMessage + saflokKeysNotAvailableSingleString + " " + activity.getString(R.string.Saflock_Retry_or_Contact_Front_Desk)
                    }

                    // No room qualified. Returning null here looks the same to the caller as an
                    // exception.
                    if(finalMessage.isNullOrEmpty()) {
                        return null
                    }
                    listOutputStatus.notificationSaflokMessage = finalMessage
                }else {
                    var saflokKeysAvailableMultiString = activity.getString(R.string.Saflock_Keys_Available_for_multi_rooms)
                    saflokKeysAvailableMultiString = String.format(saflokKeysAvailableMultiString, confirmationRoomSuccessNumbers)
                    var saflokKeysNotAvailableMultiString = activity.getString(R.string.Saflock_Keys_Not_available_for_multi_rooms)
                    saflokKeysNotAvailableMultiString = String.format(saflokKeysNotAvailableMultiString, confirmationRoomFailureNumbers)
                    var finalMessage = ""
                    if(!confirmationRoomSuccessNumbers.isNullOrEmpty()) {
                        finalMessage = saflokKeysAvailableMultiString
                        // Only the multi-room success text adds the switch-to-preferred-room
                        // sentence.
                        finalMessage = finalMessage +  " " + activity.getString(R.string.Saflock_Switch_to_Preferred_Room)
                    }
                    if(!confirmationRoomFailureNumbers.isNullOrEmpty()) {
                        finalMessage = finalMessage + saflokKeysNotAvailableMultiString + " " + activity.getString(R.string.Saflock_Retry_or_Contact_Front_Desk)
                    }

                    if(finalMessage.isNullOrEmpty()) {
                        return null
                    }
                    listOutputStatus.notificationSaflokMessage = finalMessage
                }
            }
            // Reaching this line with a null message means nothing is stored under
            // safflokKeyExistInSdkReservations.
            return listOutputStatus
        }catch (e:Exception){
            ASRLoger.writeError("getKeysNotificationMessage not an exception${e.message}")
            return null
        }
    }

    /**
     * Adds the reservation to the stored success array unless an entry with the same pmsResId is
     * already there, then writes the whole array back.
     */
    private fun addToSuccessIssuedKeyList(reservation: Reservations) {
        try {
            val sharePreferenceHelper =
                SharedPreferencesHelper.getInstance(activity)
            val existingKeysReservationsString =
                sharePreferenceHelper.getString(safflokKeyExistInSdkReservations)
            if (!existingKeysReservationsString.isNullOrEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<List<Reservations>>() {}.type
                val retriedListReservations: List<Reservations> =
                    gson.fromJson<List<Reservations>>(existingKeysReservationsString, type)
                val list = retriedListReservations.toMutableList()
                if (!list.isNullOrEmpty()) {
                    // Duplicates are detected by pmsResId only, so a second call for the same
                    // reservation leaves the stored array unchanged.
                    val existingConfirmation = list.find { it.pmsResId == reservation.pmsResId }
                    if (existingConfirmation == null) {
                        list.add(reservation)
                    }
                }else {
                    val updatedList = mutableListOf<Reservations?>()
                    updatedList.add(reservation)
                }
                val sharePreferenceHelperNew =
                    SharedPreferencesHelper.getInstance(activity)
                sharePreferenceHelperNew.saveString(safflokKeyExistInSdkReservations,gson.toJson(list))
            }
        }catch (e:Exception){
            ASRLoger.writeError("addToSuccessIssuedKeyList not an exception${e.message}")
        }
    }

    /**
     * Does the same as addToSuccessIssuedKeyList, but for the failure array under
     * safflokIssueMobileKeyFailure.
     */
    private fun addToFailureIssuedKeyList(reservation: Reservations) {
        try {
            val sharePreferenceHelper =
                SharedPreferencesHelper.getInstance(activity)
            val existingKeysReservationsString =
                sharePreferenceHelper.getString(safflokIssueMobileKeyFailure)
            if (!existingKeysReservationsString.isNullOrEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<List<Reservations>>() {}.type
                val retriedListReservations: List<Reservations>? =
                    gson.fromJson<List<Reservations>>(existingKeysReservationsString, type)
                val listReservations =
                    retriedListReservations?.toMutableList()
                if (listReservations != null) {
                    val existingConfirmation =
                        listReservations.find { it.pmsResId == reservation.pmsResId }
                    if (existingConfirmation == null) {
                        listReservations.add(reservation)
                    }
                }else {
                    val updatedListReservations = mutableListOf<Reservations?>()
                    updatedListReservations.add(reservation)
                }
                val sharePreferenceHelperNew =
                    SharedPreferencesHelper.getInstance(activity)
                sharePreferenceHelperNew.saveString(
                    safflokIssueMobileKeyFailure,
                    gson.toJson(listReservations)
                )
            }
        }catch (e:Exception){
            ASRLoger.writeError("addToFailureIssuedKeyList inside catch block")
        }
    }

    /**
     * True only when the stored failure array contains an entry with the same pmsResId. A missing,
     * empty or unreadable value yields false.
     */
    fun isConfirmationNumberPresentInFailureList(reservation: Reservations): Boolean {
        try {
            val sharePreferenceHelper =
                SharedPreferencesHelper.getInstance(activity)
            val existingKeysReservationsString =
                sharePreferenceHelper.getString(safflokIssueMobileKeyFailure)
            if (!existingKeysReservationsString.isNullOrEmpty()) {
                val gson = Gson()
                val type = object : TypeToken<List<Reservations>>() {}.type
                val retriedListReservations: List<Reservations> =
                    gson.fromJson(existingKeysReservationsString, type)
                val listReservations =
                    retriedListReservations.toMutableList()
                val existingConfirmation =
                    listReservations.find { it.pmsResId == reservation.pmsResId }
                return existingConfirmation != null
            }
        }catch (e:Exception){
            ASRLoger.writeError("isConfirmationNumberPresentInFailureList exception")
        }
        return false
    }

    /**
     * Looks up isNotificationSent for the reservation by pmsResId. Gson returns null for a null or
     * empty string, so with no stored array, no matching entry or an exception, the result is
     * false.
     */
    private fun getNotificationStatusForCurrentSelectedReservation(currentReservation: Reservations): Boolean {
        try {
            var savedListString = SharedPreferencesHelper.getInstance(activity).getString(safflokReservationNotificationSentList)
            var gson = Gson()
            val type = object : TypeToken<List<AsrSaflokKeyNotificationStatus>>() {}.type
            var retriedListReservations = gson.fromJson<List<AsrSaflokKeyNotificationStatus>?>(savedListString, type)
            val notificationStatus  = retriedListReservations?.find { it.currentReservation?.pmsResId == currentReservation.pmsResId }
            return notificationStatus?.isNotificationSent ?: false
        }catch (e:Exception){
            ASRLoger.writeError("getNotificationStatusForCurrentSelectedReservation exception")
        }
        return false
    }


    /**
     * Builds the issue-failure notice from the status entries, not from the failure array. It
     * selects entries whose issue failed and which have not been notified, and records their
     * pmsResIds so the caller can mark them as sent.
     */
    fun getIssueMobileKeyFailureList() : AsrSaflokNotificationOutputStatus? {
        try {
            val sharePreferenceHelper =
                SharedPreferencesHelper.getInstance(activity)
            val existingKeysReservationsString =
                sharePreferenceHelper.getString(safflokReservationNotificationSentList)
            var listOutputStatus = AsrSaflokNotificationOutputStatus()
            if (!existingKeysReservationsString.isNullOrEmpty()) {
                var confirmationRoomNumbers: String = ""
                val gson = Gson()
                val type = object : TypeToken<List<AsrSaflokKeyNotificationStatus>>() {}.type
                val retriedListReservations  = gson.fromJson<List<AsrSaflokKeyNotificationStatus>>(existingKeysReservationsString, type)
                for (notificationStatus in retriedListReservations) {
                    if(!notificationStatus.isIssueKeySuccess && !notificationStatus.isNotificationSent) {
                        // An entry without a reservation adds an empty id to the list.
                        listOutputStatus.reservationsIssueKeyFailureList.add(notificationStatus.currentReservation?.pmsResId ?: "")
                        if(confirmationRoomNumbers.isNullOrEmpty()) {
                            confirmationRoomNumbers = notificationStatus.currentReservation?.roomNumber ?: ""
                        }else {
                            confirmationRoomNumbers = confirmationRoomNumbers + ", " + notificationStatus.currentReservation?.roomNumber
                        }
                    }
                }
                var finalMessage = ""
                if(!confirmationRoomNumbers.isNullOrEmpty()) {
                    // Whether several rooms are listed is decided by a comma in the joined text.
                    // For example, "101, 204" takes the multi-room branch, while "101" is
                    // formatted into the single-room string.
                    if(confirmationRoomNumbers.contains(",")) {
                        // The multi-room text is the resource string with the joined room numbers
                        // appended directly. It does not add the retry sentence.
                        finalMessage = activity.getString(R.string.Saflock_Issue_Key_Failure_multi_rooms) + confirmationRoomNumbers
                    }else {
                        var failureRoomNumbers = activity.getString(R.string.Saflock_Issue_Key_Failure_single_room)
                        failureRoomNumbers = String.format(failureRoomNumbers, confirmationRoomNumbers)
                        finalMessage = failureRoomNumbers + activity.getString(R.string.Saflock_Retry_or_Contact_Front_Desk)
                    }
                }
                // Returns null when nothing is pending. Exceptions also end in null, and those are
                // not logged.
                if(finalMessage.isNullOrEmpty()) {
                    return null
                }
                listOutputStatus.notificationSaflokMessage = finalMessage
                return listOutputStatus
            }
        }catch (e:Exception) {
            // Failures are ignored; no message is returned.
        }
    return null;
    }

    /**
     * Sets the sent flag on the entry matching the id and rewrites the whole array. If no entry
     * matches, nothing is written, so this never creates an entry.
     */
    fun updateNotificationSentStatus(reservationPmsResId: String, flag:Boolean) {
        try {
            var savedListString = SharedPreferencesHelper.getInstance(activity).getString(safflokReservationNotificationSentList)
            var gson = Gson()
            val type = object : TypeToken<List<AsrSaflokKeyNotificationStatus>>() {}.type
            var retriedListReservations =
                gson.fromJson<List<AsrSaflokKeyNotificationStatus>?>(savedListString, type)
            val notificationStatus  = retriedListReservations?.find { it.currentReservation?.pmsResId== reservationPmsResId }
            if(notificationStatus != null) {
                // Passing false makes the reservation eligible again for the message builders.
                notificationStatus.isNotificationSent = flag
                var sharePreferenceHelperNew =
                    SharedPreferencesHelper.getInstance(activity)
                sharePreferenceHelperNew.saveString(
                    safflokReservationNotificationSentList,
                    gson.toJson(retriedListReservations)
                )
            }
        }catch (e:Exception) {
            ASRLoger.writeError("updateNotificationSentStatus exception")
        }
    }

    /**
     * Public lookup by id, with the same result as
     * getNotificationStatusForCurrentSelectedReservation. It returns false when nothing is stored,
     * no entry matches, or reading fails.
     */
    fun getNotificationSentStatus(reservationPmsResId: String) : Boolean {
        try {
            var savedListString = SharedPreferencesHelper.getInstance(activity).getString(safflokReservationNotificationSentList)
            var gson = Gson()
            val type = object : TypeToken<List<AsrSaflokKeyNotificationStatus>>() {}.type
            var retriedListReservations =
                gson.fromJson<List<AsrSaflokKeyNotificationStatus>?>(savedListString, type)
            if(retriedListReservations != null) {
                for (currentKeyStatus in retriedListReservations) {
                    if(currentKeyStatus.currentReservation?.pmsResId == reservationPmsResId) {
                        return currentKeyStatus.isNotificationSent
                    }
                }
                return false
            }else {
                return false
            }
        }catch (e:Exception){
            ASRLoger.writeError("updateNotificationSentStatus exception")
        }
        return false
    }

    /**
     * A one-way flag: this class has no method that sets it back to false.
     */
    fun updateRegistrationFailureNotificationStatus() {
        try {
            var sharePreferenceHelperNew =
                SharedPreferencesHelper.getInstance(activity)
            sharePreferenceHelperNew.saveBoolean(safflokRegistrationFailureMessageSent, true)
        }catch (e:Exception){
            ASRLoger.writeError("getRegistrationFailureNotificationStatus exception")
        }
    }

    /**
     * Reports the flag written by updateRegistrationFailureNotificationStatus, and returns false
     * if reading throws.
     */
    fun getRegistrationFailureNotificationStatus() : Boolean {
        try {
            var sharePreferenceHelperNew =
                SharedPreferencesHelper.getInstance(activity)
           return sharePreferenceHelperNew.getBoolean(safflokRegistrationFailureMessageSent)
        }catch (e:Exception){
            ASRLoger.writeError("getRegistrationFailureNotificationStatus exception")
        }
        return false
    }
}
