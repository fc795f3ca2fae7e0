/*
 * Builds and posts a status notification about mobile keys for one reservation and, for the three
 * handled key types, stores a matching record in the notification repository.
 * scheduleSafflokNotification drives the work. It asks getSafflokPayloadForNotification for a JSON
 * payload and turns the reservation's pmsResId into an int with convertNotificationId. It then
 * prefixes the type code with concatNotificationTypeOnNotificationId and fills a
 * NotificationCompat builder and an AsrNotification with the same per-type title and text. The
 * result is posted through the shared NotificationManager on channel "10001", and the payload, id
 * and built Notification are also put on an intent addressed to AsrLocalNotificationReceiver,
 * under the keys that receiver declares.
 */
package com.norrotor.asr.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.account.notification.AndroidNotification
import com.norrotor.asr.business.account.notification.AndroidNotificationPayload
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.business.account.notification.NotificationPayload
import com.norrotor.asr.business.mobilekeys.saflok.AsrSaflokKeyStatus
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.propertyInfoDataBase.NotificationDataRepository
import com.norrotor.asr.configs.utils.ASRLoger
import com.norrotor.asr.localStorage.LocalStorageUtility

/**
 * The NotificationManager and the channel description are obtained once, when an instance is
 * constructed, and are reused by every call.
 */
class AsrAndroidNotificationHelper(private val context : Context) {

    /**
     * Holds the same Context as the constructor parameter; it is set in init, and the methods use
     * it for strings, builders and intents.
     */
    private val mContext : Context

    /**
     * Only passed to the NotificationCompat.Builder constructor, where setChannelId later replaces
     * it; it is also the visible name of notificationChannel.
     */
    private val defaultNotificationChannelId = "channel_id"
    /**
     * Must equal AsrLocalNotificationReceiver.NOTIFICATION_CHANNEL_ID so that both classes post to
     * the same channel.
     */
    private val notificationChannelId = "10001"
    private val TAG = "AsrAndroidNotificationHelper"

    init {
        this.mContext = context
    }


    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Only a description until createNotificationChannel registers it; registering it again with
     * the same id does not create a second channel.
     */
    private val notificationChannel =
        NotificationChannel(notificationChannelId, defaultNotificationChannelId, NotificationManager.IMPORTANCE_DEFAULT)

    private val localStorage = LocalStorageUtility

    /**
     * Turns a pmsResId into the int used as the PendingIntent request code and as the base of the
     * notification id. The text is parsed as a Long, so up to 19 digits are accepted, and toInt
     * then keeps only the low 32 bits: "4294967297" becomes 1. Non-numeric text is logged and
     * yields 0.
     */
    private fun convertNotificationId(pmsResId: String): Int {
        try {
            //Convetring NotificationId String to Int
            return try {
                pmsResId.toLong().toInt() // Convert the string to a Long and then to Int
            } catch (e: NumberFormatException) {
                e.localizedMessage?.let { ASRLoger.writeLine(Log.INFO, "PMSRESID CONVERSION FAILS ", it) }
                0
            }
        } catch (e: Exception) {
            e.localizedMessage?.let { ASRLoger.writeLine(Log.INFO, "PMSRESID CONVERSION FAILS ", it) }
            return 0
        }
    }

    /**
     * Writes the type code's digits in front of the id's digits and parses the joined text as an
     * Int: type 12 with id 4567 gives 124567, and type 12 with id 0 gives 120. If the text exceeds
     * Int range, parsing fails and 0 is returned; for example, type 11 with id 123456789 gives
     * 11123456789. A negative id fails the same way, because its minus sign lands in the middle of
     * the text.
     */
    private fun concatNotificationTypeOnNotificationId(notifyId : Long, typeCode : Int) : Int {
        var finalId = 0
        try {
            finalId = ("${typeCode}${notifyId}").toInt()
        }catch (e: Exception) {
            e.localizedMessage?.let { ASRLoger.writeLine(Log.INFO, "PMSRESID CONVERSION FAILS ", it) }
            finalId =  0
        }

        return finalId
    }

    /**
     * Posts a key status notification for one reservation and records it; opstatus supplies the
     * SDK message and the reservation lists for the payload. Only the three key types set a title.
     * For any other type, the builder keeps opstatus's message with no title, no record is stored,
     * and the id stays unprefixed.
     */
    fun scheduleSafflokNotification(currentReservation: Reservations, notificationType: Configurations.NotificationType, opstatus : AsrSaflokKeyStatus.AsrSaflokNotificationOutputStatus? = null) {

        // Addressed to AsrLocalNotificationReceiver; this object is wrapped in the content
        // PendingIntent and later receives the payload, id and Notification extras.
        var alarmIntent = Intent(mContext, AsrLocalNotificationReceiver::class.java)
        val notificationPayLoad = getSafflokPayloadForNotification(currentReservation, notificationType, opstatus)

        var notificationId = 0
        //Convetring NotificationId String to Int
        notificationId = convertNotificationId(currentReservation.pmsResId)

        val mBuilder = NotificationCompat.Builder(mContext, defaultNotificationChannelId)
        mBuilder.setSmallIcon(R.drawable.icon_notifications)
        mBuilder.setAutoCancel(true)
        mBuilder.setChannelId(notificationChannelId)
        // Default text, kept only for types the when below does not handle; each handled branch
        // replaces it.
        mBuilder.setContentText(opstatus?.notificationSaflokMessage)
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and
        // target and replaces its extras. FLAG_MUTABLE is given because Android 12 and later
        // require every PendingIntent to state its mutability.
        mBuilder.setContentIntent(
            PendingIntent.getBroadcast(mContext, notificationId,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        )

        // Record for the in-app notification list; it carries the reservation id as text, both as
        // notification id and as PMS id, and the time as epoch milliseconds.
        val notificationData = AsrNotification()
        notificationData.setAsrNotificationType("0123")
        notificationData.setNotificationId(currentReservation.pmsResId)
        notificationData.setPmsId(currentReservation.pmsResId)
        notificationData.setNotificationTime(System.currentTimeMillis().toString())

        // Each branch sets the same title and text on the builder and on the record, then prefixes
        // the id with that type's code, so records of different types for one reservation get
        // different ids.
        when (notificationType) {
            //sub 11 , 12 , 13
            Configurations.NotificationType.SafflokRegistrationFailure ->{
                mBuilder.setContentTitle(mContext.getString(R.string.Saflock_Key_Status_Update))
                mBuilder.setContentText(mContext.getString(R.string.Saflock_Retry_or_Contact_Front_Desk))
                notificationData.setTitle(mContext.getString(R.string.Saflock_Key_Status_Update))
                notificationData.setDescription(mContext.getString(R.string.Saflock_Retry_or_Contact_Front_Desk))
                notificationId = concatNotificationTypeOnNotificationId(notificationId.toLong(), Configurations.NotificationType.SafflokRegistrationFailure.value)
            }

            Configurations.NotificationType.SafflokIssueKeyFailure ->{
                mBuilder.setContentTitle(mContext.getString(R.string.Saflock_Mobile_Key))
                mBuilder.setContentText(String.format( mContext.getString(R.string.Saflock_Keys_Not_available_for_multi_rooms), currentReservation.roomNumber))
                notificationData.setTitle(mContext.getString(R.string.Saflock_Mobile_Key))
                notificationData.setDescription(String.format( mContext.getString(R.string.Saflock_Keys_Not_available_for_multi_rooms), currentReservation.roomNumber))
                notificationId = concatNotificationTypeOnNotificationId(notificationId.toLong(), Configurations.NotificationType.SafflokIssueKeyFailure.value)
            }

            Configurations.NotificationType.SafflokKeyExistSdkSuccess ->{
                mBuilder.setContentTitle(mContext.getString(R.string.Saflock_Key_Status_Update))
                mBuilder.setContentText(String.format( mContext.getString(R.string.Saflock_Keys_Available_for_multi_rooms), currentReservation.roomNumber))
                notificationData.setTitle(mContext.getString(R.string.Saflock_Key_Status_Update))
                notificationData.setDescription(String.format( mContext.getString(R.string.Saflock_Keys_Available_for_multi_rooms), currentReservation.roomNumber))
                notificationId = concatNotificationTypeOnNotificationId(notificationId.toLong(), Configurations.NotificationType.SafflokKeyExistSdkSuccess.value)

            }

            else -> {}
        }

        // Only the three handled branches set a title, so only they store a record; its id is the
        // type-prefixed value, or 0 when prefixing overflowed.
        if(!notificationData.title.isNullOrEmpty()) {
            notificationData.setId(notificationId)
            NotificationDataRepository.insertNotificationData(mContext, notificationData)
        }


        // Built here so the Notification can be placed in alarmIntent as a Parcelable extra.
        val notification = mBuilder.build()

        //add notificationPayLoad and notificationId to alarmIntent
        alarmIntent.putExtra(AsrLocalNotificationReceiver.NOTIFICATION_PAY_LOAD, notificationPayLoad)
        // The type-prefixed id; the receiver uses it both as its PendingIntent request code and as
        // its notify id.
        alarmIntent.putExtra(AsrLocalNotificationReceiver.NOTIFICATION_ID, notificationId)
        alarmIntent.putExtra(AsrLocalNotificationReceiver.NOTIFICATION, notification)

        // The channel must be registered before notify, because on Android 8 and later a
        // notification on an unregistered channel is not shown.
        notificationManager.createNotificationChannel(notificationChannel)

        // Posts a fresh build from the same builder under the fixed id 12345. Each call therefore
        // replaces any key notification from an earlier call that is still showing, whatever its
        // reservation or type.
        notificationManager.notify(12345, mBuilder.build())
    }

    /**
     * Returns the JSON payload for the intent: a NotificationPayload whose type text, title,
     * description and subject depend on the key type. It is wrapped in an
     * AndroidNotificationPayload whose notification title and body copy that title and
     * description. Unset fields start blank, and the generic description is kept only by unhandled
     * types.
     */
    private fun getSafflokPayloadForNotification(
        currentReservation: Reservations,
        notificationType: Configurations.NotificationType,
        opstatus: AsrSaflokKeyStatus.AsrSaflokNotificationOutputStatus?
    ): String {
        var notificationPayLoad = NotificationPayload()
        notificationPayLoad.setDesc("You have received a notification")
        notificationPayLoad.setResId(currentReservation.pmsResId)
        notificationPayLoad.setSubject("")
        notificationPayLoad.setDate("")
        notificationPayLoad.setFrom("")
        notificationPayLoad.setUrl("")

        when (notificationType) {

            Configurations.NotificationType.SafflokRegistrationFailure ->{
                notificationPayLoad.setType("11")
                notificationPayLoad.setTitle(mContext.getString(R.string.Saflock_Key_Status_Update))
                notificationPayLoad.setDesc(mContext.getString(R.string.Saflock_Retry_or_Contact_Front_Desk))
            }

            Configurations.NotificationType.SafflokIssueKeyFailure ->{
                notificationPayLoad.setType("12")
                notificationPayLoad.setTitle(mContext.getString(R.string.Saflock_Mobile_Key))
                // The text comes from the SDK status, so it is null when opstatus is null.
                notificationPayLoad.setDesc(opstatus?.notificationSaflokMessage)
                // The subject holds the reservation list as JSON, and Gson writes a null list as
                // the text null. The receiver parses this subject back as a list of strings.
                notificationPayLoad.setSubject(Gson().toJson(opstatus?.reservationsIssueKeyFailureList))
            }

            Configurations.NotificationType.SafflokKeyExistSdkSuccess ->{
                notificationPayLoad.setType("13")
                notificationPayLoad.setTitle(mContext.getString(R.string.Saflock_Key_Status_Update))
                // The body is the room text the notification shows.
                notificationPayLoad.setDesc(String.format(mContext.getString(R.string.Saflock_Keys_Available_for_multi_rooms), currentReservation.roomNumber))
                // The same JSON subject as in the failure branch, built here from the success
                // list.
                notificationPayLoad.setSubject(Gson().toJson(opstatus?.reservationsKeysSuccessList))
            }

            else -> {}
        }

        try {
            // AsrLocalNotificationReceiver reads it through AsrNotificationManager: the "notify" and "asr" form.
            return Gson().toJson(AndroidNotificationPayload().also {
                it.notification = AndroidNotification().apply { title = notificationPayLoad.title; body = notificationPayLoad.desc }
                it.notificationPayload = notificationPayLoad
            })
        } catch (e : Exception){
            return ""
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): AsrAndroidNotificationHelper {
            return AsrAndroidNotificationHelper(context)
        }
    }
}
