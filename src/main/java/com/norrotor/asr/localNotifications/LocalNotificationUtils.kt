/*
 * Turns one reservation into local notifications by building a payload and queuing a delayed
 * WorkManager job that runs NotifyWork. scheduleNotificationForReservation works out each trigger
 * time in the reservation's offset. An Upcoming reservation gets an alert 24 hours before
 * pre-check-in. A Current reservation gets alerts 2 hours before checkout and at checkout. Only
 * times after now are passed on. One payload object is reused and changed between alerts, but
 * scheduleNotification turns it into JSON at the time of each call, so work already queued keeps
 * its own copy.
 */
package com.norrotor.asr.localNotifications

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.Configurations
import com.norrotor.asr.business.account.notification.NotificationPayload
import com.norrotor.asr.business.reservation.ReservationNotificationData
import com.norrotor.asr.configs.utils.Utility
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/*
    This class is responsible to schedule workManager tasks
    for local notifications of a reservation
 */

class LocalNotificationUtils {

     /**
      * Shared list of the unique-work names added by scheduleNotification. A name is appended on
      * every call, so scheduling the same id again adds a duplicate entry, and nothing shown
      * removes entries.
      */
     companion object {
         /**
          * Without this rename, the property getter would compile to getWorkManagerTasksList().
          * That would clash with the function below, which has the same JVM signature.
          */
         @get:JvmName("workManagerTasksList")
         var workManagerTasksList: ArrayList<String> = ArrayList()
         fun getWorkManagerTasksList() = workManagerTasksList
     }


    /**
     * payload.date must hold an epoch-millisecond string and payload.currentMilliseconds the "now"
     * used to measure the delay. The id names the unique work and is also the notification id read
     * by NotifyWork.
     */
    private fun scheduleNotification(notificationPayload: NotificationPayload, notifyId: Int) {


        val data =
            Data.Builder()
                .putInt(NotifyWork.NOTIFICATION_ID, notifyId)
                .putString("data",Gson().toJson(notificationPayload).toString())
                .build()

        // A null date becomes 0, and a date that is not numeric makes toLong throw
        // NumberFormatException.
        val notificationTime = (notificationPayload.date?.toLong()?:0)
        // Example: date 1,700,000,000,000 and currentMilliseconds 1,699,999,000,000 give a delay
        // of 1,000,000 ms, about 16.7 minutes.
        val timeDelay = notificationTime - notificationPayload.currentMilliseconds

        val request = OneTimeWorkRequest.Builder(NotifyWork::class.java)
            .setInitialDelay(timeDelay, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .build()

      // Uses the application context rather than the Context given to the public method.
      val workManager = WorkManager.getInstance(ASRApplication.applicationContext())
        workManagerTasksList.add(notifyId.toString())
        // The unique work is named after the id, and REPLACE cancels any pending work with that
        // name, so scheduling the same alert again leaves only the newest request.
        workManager
            .beginUniqueWork(
                notifyId.toString(),
                ExistingWorkPolicy.REPLACE, // use replace policy
                request
            )
            .enqueue()
   }

    fun scheduleNotificationForReservation(notificationData : ReservationNotificationData,context: Context){

        // An epoch-millisecond instant does not depend on the offset, so this is simply the
        // current time. The timezone string must still be a form ZoneOffset.of accepts, or a
        // DateTimeException is thrown.
        val currentTimeInZone = ZonedDateTime.now(ZoneOffset.of(notificationData.timezone)).toInstant().toEpochMilli()
        // ISO_LOCAL_DATE_TIME text carries no offset. withZone below supplies the reservation's
        // offset so the parse gives a real instant.
        val f: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        // currentMilliseconds is fixed once here, so every delay below is measured from the same
        // moment.
        val notiticationPayload = NotificationPayload().apply {
            desc = "You have received a notification"
            resId = notificationData.pmsReservationId.toString()
            currentMilliseconds = currentTimeInZone
        }

        if (notificationData.reservationType == Configurations.ReservationType.Upcoming ) {
            notiticationPayload.type =
                Configurations.NotificationType.CheckInAlert.value.toString()
            val checkingDate =
                notificationData.preCheckInDate24
            // This return ends the whole method, not just this branch.
            if (checkingDate.isNullOrEmpty()) return
            //Notification is scheduled 24 hrs before the pre checkin datetime
            val notificationTime =
               ZonedDateTime.parse(
                    checkingDate,
                    f.withZone(ZoneOffset.of(notificationData.timezone))
               ).minusHours(24).toEpochSecond() * 1000
            notiticationPayload.date =
                notificationTime.toString()
            notiticationPayload.title = notificationData.preCheckInDate24Title
            notiticationPayload.desc = notificationData.preCheckInDate24Desc
            // For check-in alerts, resId is replaced by the confirmation number. NotifyWork then
            // passes it on as the "pmsID" extra.
            notiticationPayload.resId = notificationData.confirmationNumber

            // If pre-check-in is less than 24 hours away, the alert time has already passed and
            // nothing is scheduled.
            if (notificationTime > currentTimeInZone) {

                // Each alert passes its own type value (7, 8 or 9) to
                // concatNotificationTypeOnNotificationId. The result becomes both the work name
                // and the notification id.
                val notificationID = Utility.convertNotificationId(notificationData.confirmationNumber)
                scheduleNotification(
                    notiticationPayload,
                    Utility.concatNotificationTypeOnNotificationId(notificationID.toLong(),7))

            }
        }
        // For Current reservations, resId keeps the pmsReservationId set above. NotifyWork sends
        // it as "selectedReservationID".
        if (notificationData.reservationType == Configurations.ReservationType.Current) {
            notiticationPayload.type =
                Configurations.NotificationType.CheckOutAlert.value.toString()
            val checkingDate = notificationData.checkOutDate
            // Returning here also skips the at-checkout block below, which needs the same date.
            if (checkingDate.isNullOrEmpty()) return
            //Checkout 2 notification is scheduled 2 hrs before the checkout date
            val notificationTime =
                ZonedDateTime.parse(
                    checkingDate,
                    f.withZone(ZoneOffset.of(notificationData.timezone))
                ).minusHours(2)
                    .toEpochSecond() * 1000
            notiticationPayload.date =
                notificationTime.toString()
            notiticationPayload.title = notificationData.checkOut2Title
            notiticationPayload.desc = notificationData.checkout2TitleDesc

            // Example: with checkout 90 minutes away, this 2-hours-before alert is skipped, but
            // the at-checkout alert below is still scheduled.
            if (notificationTime > currentTimeInZone) {

                val notificationID = Utility.convertNotificationId(notificationData.pmsReservationId.toString())
                scheduleNotification(
                    notiticationPayload,
                    Utility.concatNotificationTypeOnNotificationId(notificationID.toLong(),
                        8))

            }
        }
        // Same condition as the block above. It reuses the payload, overwriting title, description
        // and date; the earlier request already holds its own JSON copy.
        if (notificationData.reservationType == Configurations.ReservationType.Current ) {
            notiticationPayload.type =
                Configurations.NotificationType.CheckOutAlert.value.toString()
            val checkingDate = notificationData.checkOutDate
            if (checkingDate.isNullOrEmpty()) return
            // No offset is subtracted here, so this alert fires at the checkout time itself.
            val notificationTime = ZonedDateTime.parse(
                checkingDate,
                f.withZone(ZoneOffset.of(notificationData.timezone))
            ).toEpochSecond() * 1000
            notiticationPayload.date =
                notificationTime.toString()
            notiticationPayload.title = notificationData.checkoutTitle
            notiticationPayload.desc = notificationData.checkoutDesc

            if (notificationTime > currentTimeInZone) {

                val notificationID = Utility.convertNotificationId(notificationData.pmsReservationId.toString())
                scheduleNotification(
                     notiticationPayload,
                    Utility.concatNotificationTypeOnNotificationId(notificationID.toLong(),
                        9))
            }
        }

    }

}
