/*
 * Turns incoming push payload JSON into stored AsrNotification records, picks the in-app screen
 * each one opens, and manages a per-member notification list kept as JSON in shared preferences.
 * saveNotification parses the text, fills an AsrNotification through populateAsrNotification,
 * writes it to NotificationDataRepository, and then passes it to getNotificationNavigation for
 * routing. getNotifications, saveNotifications and deleteNotification all read or write one
 * preferences key built from the member id in UserInfoSingleTon, so that user info must be loaded
 * before they run. Dates in the stored list are read as yyyy-MM-dd strings by isExpired, getDays
 * and getTimeOfNotification.
 */
package com.norrotor.asr.configs.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.account.notification.AndroidFcmV1NotificationPayload
import com.norrotor.asr.business.account.notification.AndroidNotificationPayload
import com.norrotor.asr.business.account.notification.AsrNavigation
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.business.account.notification.FCMNotificationPayload
import com.norrotor.asr.business.account.notification.NotificationPayload
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.business.reservation.propertyInfoDataBase.NotificationDataRepository
import com.norrotor.asr.helpers.LocalStorageHelper
import com.norrotor.asr.helpers.SharedPreferencesHelper
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class AsrNotificationManager {
    /**
     * Every member lives in the companion, so callers use these as static-style functions and no
     * instance state is kept between calls.
     */
    companion object {

        /**
         * Returns null and stores nothing when the built title or description is empty. Otherwise
         * the record is inserted and its navigation is returned, and that navigation may itself be
         * null for survey or pre-arrival types that lack a url.
         */
        fun saveNotification(payLoadText:String,platformType: String = "Common",context:Context):AsrNavigation?{
            val notification = AsrNotification()

            // This is a plain substring test on the raw text, so "notification" appearing
            // anywhere, in a key or a value, selects the FCM v1 model, and every other text is
            // parsed with the other model.
            if(payLoadText.contains("notification")){
                val androidNotificationPayload = Gson().fromJson(payLoadText, AndroidFcmV1NotificationPayload::class.java)
                val notificationPayload = androidNotificationPayload.notificationPayload
                val notificationType = notificationPayload.type
                // The title always comes from the visible notification block and overwrites any
                // title carried in the data payload.
                notificationPayload.title = androidNotificationPayload.notification.title

                // Broadcast keeps the description from the data payload, while every other type,
                // including a null type, takes the visible notification body instead.
                if(notificationType != null && Configurations.NotificationType.Broadcast.value == notificationType.toInt()){
                    notificationPayload.desc = androidNotificationPayload.notificationPayload.desc
                }else
                    notificationPayload.desc = androidNotificationPayload.notification.body

                populateAsrNotification(notification,notificationPayload,context)

            }else{
                // This mirrors the branch above for the other model, with the same rules for title
                // and description.
                val androidNotificationPayload = Gson().fromJson(payLoadText, AndroidNotificationPayload::class.java)
                val notificationPayload = androidNotificationPayload.notificationPayload
                val notificationType = notificationPayload.type

                notificationPayload.title = androidNotificationPayload.notification.title

                if(notificationType != null && Configurations.NotificationType.Broadcast.value == notificationType.toInt()){
                    notificationPayload.desc = androidNotificationPayload.notificationPayload.desc
                }else
                    notificationPayload.desc = androidNotificationPayload.notification.body

                populateAsrNotification(notification,notificationPayload,context)
            }

            // Both checks catch missing fields, because populateAsrNotification turns a null title
            // or description into an empty string.
            if(notification.title.isNullOrEmpty() || notification.description.isNullOrEmpty()) return null

            // Insertion happens before routing, so the record stays stored even when
            // getNotificationNavigation returns null.
            NotificationDataRepository.insertNotificationData(context, notification)
            return getNotificationNavigation(notification)

        }

        /**
         * The payload is typed as Any, and the two supported model classes are mapped identically
         * except that the sender is read from from in one and frm in the other. Any other class
         * throws IllegalArgumentException.
         */
        private fun populateAsrNotification(asrNotification: AsrNotification,
                                            payload: Any,context:Context) {
            when (payload) {
                is NotificationPayload -> {
                    asrNotification.notificationId = generateNotificationId()
                    asrNotification.asrNotificationType = payload.type
                    // Date and time are both set to the current epoch milliseconds as text, taken
                    // from two separate clock reads.
                    asrNotification.notificationDate = System.currentTimeMillis().toString()
                    asrNotification.notificationTime = System.currentTimeMillis().toString()
                    asrNotification.pmsId = payload.resId
                    asrNotification.subject = payload.sub ?: ""
                    asrNotification.title = payload.title ?: ""
                    // The sender always passes through getFromBroadcastMessage, so the stored
                    // value always contains the staff label.
                    asrNotification.from = getFromBroadcastMessage(payload.from,context)
                    asrNotification.requestID = payload.requestID ?: ""
                    asrNotification.url = payload.url
                    asrNotification.isExpired = false
                    // Every new record starts out unexpired and tappable.
                    asrNotification.isTapable = true
                    asrNotification.description = payload.desc ?: ""
                    asrNotification.commentId = payload.commentId
                    asrNotification.csPmsResIds = payload.csPmsResId
                }

                is FCMNotificationPayload -> {
                    // This is the same mapping as the NotificationPayload branch, apart from the
                    // sender source.
                    asrNotification.notificationId = generateNotificationId()
                    asrNotification.asrNotificationType = payload.type
                    asrNotification.notificationDate = System.currentTimeMillis().toString()
                    asrNotification.notificationTime = System.currentTimeMillis().toString()
                    asrNotification.pmsId = payload.resId
                    asrNotification.subject = payload.sub ?: ""
                    asrNotification.title = payload.title ?: ""
                    asrNotification.from = getFromBroadcastMessage(payload.frm,context)
                    asrNotification.requestID = payload.requestID ?: ""
                    asrNotification.url = payload.url
                    asrNotification.isExpired = false
                    asrNotification.isTapable = true
                    asrNotification.description = payload.desc ?: ""
                    asrNotification.commentId = payload.commentId
                    asrNotification.csPmsResIds = payload.csPmsResId
                }

                else -> throw IllegalArgumentException("Unsupported payload type")
            }
        }


        /// Create Notification and Navigation Object
        /// Set **NotificationScreen** on the basis of **asrNotificationType**
        /// - Returns: AsrNavigation
        fun getNotificationNavigation(asrNotification: AsrNotification): AsrNavigation? {
            // Title and description are always copied. Which other fields get filled depends on
            // the type branch below.
            val navigation = AsrNavigation()
            navigation.title = asrNotification.title
            navigation.description = asrNotification.description
            // The type is converted to an int for matching. A null type gives null, which matches
            // no branch and so falls to the else route, CurrentReservation.
            when (asrNotification.asrNotificationType?.toInt()) {
                // Check-in and check-out set only the screen and attach no notification object.
                Configurations.NotificationType.CheckInAlert.value -> {
                    navigation.navigationScreen = Configurations.NotificationScreen.UpcomingDetails
                }

                Configurations.NotificationType.CheckOutAlert.value -> {
                    navigation.navigationScreen =
                        Configurations.NotificationScreen.CurrentReservation
                }

                Configurations.NotificationType.RequestService.value -> {
                    navigation.navigationScreen = Configurations.NotificationScreen.RequestService
                    navigation.notification = asrNotification
                }

                Configurations.NotificationType.ReportDefect.value -> {
                    navigation.navigationScreen = Configurations.NotificationScreen.ReportDefect
                    navigation.notification = asrNotification
                }

                // These three key-related types all share the CurrentReservation route and carry
                // the notification along.
                Configurations.NotificationType.SafflokIssueKeyFailure.value,
                Configurations.NotificationType.SafflokKeyExistSdkSuccess.value,
                Configurations.NotificationType.SafflokRegistrationFailure.value -> {
                    navigation.navigationScreen =
                        Configurations.NotificationScreen.CurrentReservation
                    navigation.notification = asrNotification
                }

                Configurations.NotificationType.GuestSatisfactionSurvey.value -> {
                    navigation.navigationScreen =
                        Configurations.NotificationScreen.GuestSatisfactionSurvey
                    // Returning null here discards the whole navigation. A saveNotification caller
                    // then receives null even though the record was already inserted.
                    if (asrNotification.url.isNullOrEmpty()) return null
                    navigation.rwdUrl = asrNotification.url
                }

                Configurations.NotificationType.PreArrivalProcess.value -> {
                    navigation.navigationScreen =
                        Configurations.NotificationScreen.PreArrivalProcess
                    if (asrNotification.url.isNullOrEmpty()) return null
                    navigation.rwdUrl = asrNotification.url
                }

                Configurations.NotificationType.Broadcast.value -> {
                    navigation.navigationScreen = Configurations.NotificationScreen.Broadcast
                    navigation.notification = asrNotification
                    // The display date is derived from the stored notificationDate through
                    // DateConversionUtil in dd/MM/yyyy form.
                    navigation.displayDate = DateConversionUtil.convertDate(navigation.notification.notificationDate, "dd/MM/yyyy")
                }

                Configurations.NotificationType.SocialWall.value,
                Configurations.NotificationType.SocialWallDeletePost.value,
                Configurations.NotificationType.SocialWallDeleteComment.value -> {
                    navigation.navigationScreen = Configurations.NotificationScreen.SocialWall
                    navigation.notification = asrNotification
                }

                Configurations.NotificationType.PersonalChat.value -> {
                    navigation.navigationScreen = Configurations.NotificationScreen.PersonalChat
                    navigation.notification = asrNotification
                }

                else -> {
                    // Any type number not listed above falls back to the current reservation
                    // screen with the notification attached.
                    navigation.navigationScreen =
                        Configurations.NotificationScreen.CurrentReservation
                    navigation.notification = asrNotification
                }

            }
            return navigation
        }

        /// This Method only Generate Unique Id For Notification
        /// It prefixes the timestamp with 3
        /// - Returns: String
        private fun generateNotificationId(): String {
            // The result is "3" followed by 17 digits (4 for the year, then 2 each for month, day,
            // hour, minute and second, then 3 for milliseconds), 18 characters in all, taken from
            // the local clock.
            var notificationId = "3"
            val timestamp = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS")
            notificationId += timestamp.format(formatter)
            return notificationId
        }

        /// Save list in the shared preferences
        /// - Parameters:
        ///   - asrNotifications: List of the asrNotifications
        ///   - context: Context used to reach the shared preferences
        fun saveNotifications(
            asrNotifications: MutableList<AsrNotification>, context: Context
        ) {
            // The whole stored list is replaced by this serialization; nothing is merged with
            // earlier content.
            val json = Gson().toJson(asrNotifications)
            // The key comes from the current member id, and getNotifications and
            // deleteNotification use the same key, so each member has a separate list.
            SharedPreferencesHelper.getInstance(context).saveString(
                LocalStorageHelper.getNotificationKey(
                    UserInfoSingleTon.info.profile.memberId.toString()
                ), json
            )
        }

        /// Get List of the ASRNotification sorted By notificationDateObject
        /// - Returns: the list of asrNotifications
        fun getNotifications(context: Context): List<AsrNotification> {
            // Reads the list written by saveNotifications for the current member.
            val cachedData = SharedPreferencesHelper.getInstance(context).getString(
                LocalStorageHelper.getNotificationKey(
                    UserInfoSingleTon.info.profile.memberId.toString()
                )
            )
            // Empty stored text returns a new empty list without parsing anything.
            if (cachedData.isEmpty()) return mutableListOf()
            val arrayListType = object : TypeToken<ArrayList<AsrNotification>>() {}.type
            val asrNotifications = Gson().fromJson<ArrayList<AsrNotification>>(cachedData, arrayListType)
            // This flag records whether any item expired, so storage is rewritten only when
            // something is actually removed.
            var isExpired = false
            asrNotifications.forEach { asrNotification ->
                val expired = isExpired(asrNotification.notificationDate)
                if (expired) {
                    asrNotification.isExpired = true
                    isExpired = true
                } else {
                    asrNotification.isExpired = false
                    // Each surviving item gets its relative age recomputed on every read,
                    // replacing whatever notificationTime was stored.
                    asrNotification.notificationTime =
                        getTimeOfNotification(asrNotification.notificationDate)
                }
            }
            // Expired items are removed after the loop instead of inside it, so the iteration
            // never changes the list it walks.
            asrNotifications.removeAll { it.isExpired }
            if (isExpired) saveNotifications(asrNotifications, context)
            // Returns a sorted copy, newest first by notificationDateObject. The stored order is
            // left as it was.
            return asrNotifications.sortedByDescending {
                it.notificationDateObject
            }
        }


        /// Calculate Time Difference btw current and previous notification date
        /// - Returns: the string of minute, hours, days on the basis of current and previous date difference
        fun getTimeOfNotification(notificationDate: String): String {
            // An empty date returns an empty label without parsing.
            if (notificationDate.isEmpty()) return ""
            val localDateTime = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Only the date part is used, so age is measured from local midnight of that day. Text
            // that does not fit yyyy-MM-dd throws a DateTimeParseException out of this function.
            val notificationDate = LocalDate.parse(notificationDate, formatter).atStartOfDay()
            val result = notificationDate.until(localDateTime, ChronoUnit.MINUTES)

            // Integer division truncates, so 3180 minutes gives "2d", 150 gives "2h", and 45 gives
            // "45m". Zero or a negative count, as with a date later than now, gives "1m".
            return when {
                result >= 1440 -> "${result / 1440}d" // 1440 minutes in a day
                result >= 60 -> "${result / 60}h" // 60 minutes in an hour
                result >= 1 -> "${result}m" // If there are any remaining
                // minutes, append 'm'
                else -> "1m"
            }
        }

        /// DeleteNotification From Notification list
        /// Save Delete Notification List
        /// - Returns: the updated list of the delete notification
        fun deleteNotification(notificationId: String?, context: Context): MutableList<AsrNotification> {
            val cachedData = SharedPreferencesHelper.getInstance(context)
                .getString(LocalStorageHelper.getNotificationKey(
                    UserInfoSingleTon.info.profile.memberId.toString()
                ))
            // With nothing stored, an empty list is returned and nothing is written.
            if(cachedData.isEmpty()) return mutableListOf()
            val type = object : TypeToken<ArrayList<AsrNotification>>() {}.type
            val asrNotificationList: ArrayList<AsrNotification> = Gson().fromJson(cachedData, type)
            // Every entry with a matching id is removed, not just the first one.
            asrNotificationList.removeAll { it.notificationId == notificationId }
            // The list is written back even when no entry matched, leaving the stored content
            // unchanged in that case.
            saveNotifications(asrNotificationList, context)
            return asrNotificationList
        }


        /// Check if the notification date is expired or not
        /// - Parameter notificationDate: the date string in yyyy-MM-dd format.
        /// - Returns: Bool that described that time is expired or not
        fun isExpired(
            notificationDate: String,
        ): Boolean {
            try {
                // An empty date counts as not expired, so that item is kept.
                if (notificationDate.isEmpty()) return false
                val numberOfDays: Long = getDays(notificationDate)
                // For a date N days after the epoch, this gives today minus N days, which lies
                // after today only when N is negative, meaning only dates before the epoch day are
                // reported as expired.
                val dateToCompare = LocalDate.now().minusDays(numberOfDays)
                return dateToCompare.isAfter(LocalDate.now())
            } catch (ex: Exception) {
                ex.printStackTrace()
                ASRLoger.writeError(
                    Unit.toString()
                )
                return false
            }
        }

        /// Get the epoch day of a yyyy-MM-dd date string
        /// - Returns: Long that contain the no: of days
        fun getDays(notificationDate: String): Long {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Counts days from the epoch day: the epoch day itself gives 0 and the day after gives
            // 1. Text that does not match the pattern throws.
            return LocalDate.parse(notificationDate, formatter).toEpochDay()
        }

        /// Build the sender text of a notification
        /// If the fromData is not empty, it appends fromData with a hyphen and the broadcast message.
        /// - Parameter fromData: The string to be concatenated with a hyphen and broadcast message.
        /// - Returns: The modified string with a hyphen and broadcast message appended if necessary.
        private fun getFromBroadcastMessage(fromData:String,context:Context): String {
            // The label comes from string resources, so its text follows the device locale. For a
            // non-empty sender such as "Front Desk", the result is "Front Desk - " followed by the
            // label; an empty sender gives the label alone.
            val message = context.resources.getString(R.string.Notification_Details_Screen_Staff)
            return if (fromData.isNotEmpty()) {
                "$fromData - $message"
            } else {
                message
            }
        }
    }
}
