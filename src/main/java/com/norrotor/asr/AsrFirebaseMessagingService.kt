/*
 * Receives push messages for a signed-in user, turns each into one JSON string, traces an
 * analytics event and posts a local notification that opens MainActivity with navigation extras.
 * onMessageReceived handles two payload shapes: one with a notification part, traced as fcmV1, and
 * a data-only one, traced as gcm. Both hand the JSON to sendLocalNotification, which parses it and
 * saves it through AsrNotificationManager, whose result chooses the extras. On a new token,
 * sendRegistrationToServer stores it and registers it with a NotificationHub on a worker thread,
 * then posts the success work back to the UI thread.
 */
package com.norrotor.asr

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.microsoft.appcenter.utils.HandlerUtils
import com.microsoft.windowsazure.messaging.NotificationHub
import com.norrotor.asr.business.helper.Constants
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.configs.app.AsrConfig
import com.norrotor.asr.configs.utils.AsrNotificationManager
import com.norrotor.asr.helpers.SharedPreferencesHelper
import com.norrotor.asr.services.analytics.AsrNewRelicEvent
import org.json.JSONObject
import kotlin.random.Random

class AsrFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Serves as the channel name in NotificationChannel and as the id given to the Builder
     * constructor, though setChannelId later replaces that id with notificationChannelId.
     */
    private val defaultNotificationChannelId = "channel_id"
    /**
     * The id the channel is created with and the id each notification is posted on.
     */
    private val notificationChannelId = "10001"

    /**
     * Called when message is received.
     * @param message Firebase cloud message
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("Notifications", "${message.notification} // ${message.data}")
        val sharedPref = SharedPreferencesHelper.getInstance(this)
        // Nothing is shown or traced unless the stored UserSession flag is true; with no stored
        // value the default false drops the message.
        if (sharedPref.getBoolean("UserSession", false)) {
            val messageBody: String
            if (message.notification != null) {
                // An insertion-ordered map keeps title before body in the JSON, and a missing
                // title or body becomes an empty string rather than a missing key.
                val notificationMap: MutableMap<String, String> = linkedMapOf()
                notificationMap["title"] = message.notification?.title ?: ""
                notificationMap["body"] = message.notification?.body ?: ""

                var dataStringMap: MutableMap<String,String> = linkedMapOf()
                val data: Map<String, String> = message.data
                for ((key, value) in data) {
                    dataStringMap[key] = value
                }
                val map: MutableMap<String, Any> = linkedMapOf()
                map["notification"] = notificationMap
                map["data"] = dataStringMap

                // JSONObject turns the nested maps into nested objects, e.g.
                // {"notification":{"title":"Hi","body":"Ok"},"data":{"k":"v"}}, the shape
                // sendLocalNotification detects with has("notification").
                val jsonObject = JSONObject(map)
                messageBody = jsonObject.toString()

                val eventData = hashMapOf<String,String>()
                // memberId is added only when non-empty, so the event lacks that key when the
                // profile has no member id.
                if (UserInfoSingleTon.info.profile.memberId.isNullOrEmpty().not()) {
                    eventData["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                }
                eventData["messageBody"] = messageBody
                eventData["notificationType"] = "fcmV1"
                AsrNewRelicEvent.traceNewRelicEvent("NotificationReceiverType","Notifications Successfully received for fcmV1",eventData)
                Log.d("NotificationsType", "fcmV1 called")
            } else {
                // The notify and asr values are inserted unquoted, so each must already be JSON
                // text for the later parse. For example, notify={"asrt":"T","asrb":"B"} yields a
                // notify object with those keys. A missing key leaves nothing after its colon, the
                // parse throws, and the default title and text are shown.
                messageBody = "{\"notify\": ${message.data["notify"] ?: ""},\"asr\": ${message.data["asr"] ?: ""}}"

                val eventData = hashMapOf<String,String>()
                if (UserInfoSingleTon.info.profile.memberId.isNullOrEmpty().not()) {
                    eventData["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                }
                eventData["messageBody"] = messageBody
                eventData["notificationType"] = "gcm"
                AsrNewRelicEvent.traceNewRelicEvent("NotificationReceiverType","Notifications Successfully received for GCM",eventData)
                Log.d("NotificationsType", "gcm called")
            }
            // Both branches reach here with messageBody set, so parsing, saving and posting are
            // shared.
            sendLocalNotification(messageBody)
        }
    }

    /**
     * Called when a new FCM registration token is generated.
     */
    override fun onNewToken(token: String) {
        FirebaseMessaging.getInstance().getToken()
            .addOnSuccessListener { result: String ->
            }
        // The token given to the callback is the one stored and registered.
        sendRegistrationToServer(token)
    }

    /**
     * Stores the token and registers it with the notification hub.
     */
    private fun sendRegistrationToServer(token: String) {

        // The token is stored only when ChinaBuildSetting is false; hub registration below runs in
        // both cases.
        if (!BuildConfig.ChinaBuildSetting) {
            val sharedPref = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
            sharedPref.saveString("DeviceToken", token)
        }

        val hubName = "YOUR_NOTIFICATION_HUB_NAME"
        val hubListenConnectionString =
            "Endpoint=sb://notificationhub-namespace.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY"
        val templateName = "defaultTemplate"
        // The hub calls below do network work, so they run on a worker thread, and the try runs
        // inside it so that a failed registration is caught and traced.
        val thread =
            Thread {
                try {
                    // Register the token with the notification hub.
                    val hub =
                        NotificationHub(hubName, hubListenConnectionString, ASRApplication.applicationContext())
                    // register reads the first two subscription tags, so subscriptionTags needs at
                    // least two entries. With fewer, the exception is thrown inside the try and
                    // traced as a failed registration.
                    val registration = hub.register(token, AsrConfig.subscriptionTags[0], AsrConfig.subscriptionTags[1])

                    // Registration of a FCM V1 template.
                    val fcmTemplateBody =
                        "{\"message\": { \"notification\": { \"body\" : \"message body\"} } }"
                    // The template is registered against the pnsHandle returned by the native
                    // registration, under the same two tags.
                    hub.registerTemplate(
                        registration.pnsHandle,
                        templateName,
                        fcmTemplateBody,
                        AsrConfig.subscriptionTags[0],
                        AsrConfig.subscriptionTags[1]
                    )
                    // Storing the identifier and tracing success are posted to the UI thread. They
                    // run only when both hub calls return without throwing.
                    HandlerUtils.runOnUiThread {
                        if (!BuildConfig.ChinaBuildSetting) {
                            val sharedPref = SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                            sharedPref.saveString(Constants.NOTIFICATION_IDENTIFIER, "fcmV1")
                        }
                        Log.d("registrationId", registration.registrationId.toString())
                        var data = hashMapOf<String,String>()
                        if (UserInfoSingleTon.info.profile.memberId.isNullOrEmpty().not()) {
                            data["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                        }
                        data["deviceToken"] = token
                        data["registrationId"] = registration.registrationId.toString()
                        AsrNewRelicEvent.traceNewRelicEvent("RegisterUserToFirebase","User successfully registered to Firebase for fcmV1",data)
                    }
                } catch (e: Exception) {
                    // Any exception from either hub call lands here on the worker thread and is
                    // traced with the token and the message text.
                    Log.d(
                        TAG,
                        "Error registering device:(" + e.localizedMessage + ")"
                    )
                    var data = hashMapOf<String,String>()
                    if (UserInfoSingleTon.info.profile.memberId.isNullOrEmpty().not()) {
                        data["memberId"] = UserInfoSingleTon.info.profile.memberId ?: ""
                    }
                    data["deviceToken"] = token
                    data["error"] = "Error registering device:(" + e.localizedMessage + ")"
                    AsrNewRelicEvent.traceNewRelicEvent("RegisterUserToFirebase","User registration failed to Firebase for fcmV1",data)
                }
            }
        thread.start()
    }

    /**
     * Parses the message body, stores the notification and shows it as a local notification.
     */
    private fun sendLocalNotification(messageBody: String) {

        // These defaults stay when parsing fails, so a body that cannot be read still posts a
        // notification titled Title.
        var Title = "Title"
        var Desc = "Desc"
        try {

            val objNotification = JSONObject(messageBody)
            // A body holding notification is read as the fcmV1 shape, and anything else as the gcm
            // shape with asrt and asrb under notify. getString throws on a missing key, so a body
            // with a title but no text keeps the parsed title and the default Desc.
            if (objNotification.has("notification")) {
                Title = objNotification.getJSONObject("notification").getString("title")
                Desc = objNotification.getJSONObject("notification").getString("body")
            } else {
                Title = objNotification.getJSONObject("notify")
                    .getString("asrt")
                Desc = objNotification.getJSONObject("notify").getString("asrb")
            }
        } catch (e: Exception) {
            // The exception is only printed, and the notification is still saved and posted.
            println("Internal Notification Parsing Exception" + e.localizedMessage)
        }

        // The raw body is saved even when parsing failed. The returned object may be null, in
        // which case every check below fails and the NotificationScreen default is used.
        val asrNofication = AsrNotificationManager
            .saveNotification(messageBody, "", applicationContext)


        val resultIntent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity at the top of its task,
        // delivering these extras to it instead of stacking a new instance.
        resultIntent.setFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        )

        // The checks run in order and the first match wins, so the two SocialWallDelete types take
        // their branches only when navigationScreen matches none of the screens checked before
        // them.
        if (asrNofication?.navigationScreen == Configurations.NotificationScreen.CurrentReservation) {
            resultIntent.putExtra("LocalNotificationNavigation", "CurrentReservation")
        } else if (asrNofication?.navigationScreen == Configurations.NotificationScreen.ReportDefect) {
            resultIntent.putExtra("LocalNotificationNavigation", "ReportDefect")
            resultIntent.putExtra(
                "LocalNotificationRequestId",
                asrNofication?.notification?.requestID
            )
        } else if (asrNofication?.navigationScreen == Configurations.NotificationScreen.RequestService) {
            resultIntent.putExtra("LocalNotificationNavigation", "RequestService")
            resultIntent.putExtra(
                "LocalNotificationRequestId",
                asrNofication?.notification?.requestID
            )
        } else if (asrNofication?.navigationScreen == Configurations.NotificationScreen.UpcomingDetails) {
            resultIntent.putExtra("LocalNotificationNavigation", "UpcomingDetails")
        } else if (asrNofication?.navigationScreen == Configurations.NotificationScreen.GuestSatisfactionSurvey) {
            resultIntent.putExtra("LocalNotificationNavigation", "GuestSatisfaction")
            resultIntent.putExtra("LocalNotificationRWDUrl", asrNofication?.rwdUrl)
        } else if (asrNofication?.navigationScreen == Configurations.NotificationScreen.PreArrivalProcess) {
            resultIntent.putExtra("LocalNotificationNavigation", "PreArrivalProcess")
            resultIntent.putExtra("LocalNotificationRWDUrl", asrNofication?.rwdUrl)
        } else if (asrNofication?.navigationScreen == Configurations.NotificationScreen.PersonalChat) {
            resultIntent.putExtra("LocalNotificationNavigation", "PersonalChat")
            resultIntent.putExtra(
                "LocalNotificationRequestId",
                asrNofication?.notification?.requestID
            )
        } else if (asrNofication?.notification?.asrNotificationType == "SocialWallDeletePost"){
            resultIntent.putExtra("LocalNotificationNavigation", "SocialWall")
            resultIntent.putExtra(
                "LocalNotificationRequestId",
                asrNofication?.notification?.requestID
            )
            resultIntent.putExtra("LocalNotificationCommentId", asrNofication?.notification?.commentId)

            val gson = Gson()
            resultIntent.putExtra("LocalNotificationDelete", gson.toJson(asrNofication))
        }else if (asrNofication?.notification?.asrNotificationType == "SocialWallDeleteComment"){

            resultIntent.putExtra("LocalNotificationNavigation", "SocialWall")
            resultIntent.putExtra(
                "LocalNotificationRequestId",
                asrNofication?.notification?.requestID
            )
            resultIntent.putExtra("LocalNotificationCommentId", asrNofication?.notification?.commentId)

            val gson = Gson()
            resultIntent.putExtra("LocalNotificationDelete", gson.toJson(asrNofication))
        }else if (asrNofication?.navigationScreen == Configurations.NotificationScreen.SocialWall){
            resultIntent.putExtra("LocalNotificationNavigation", "SocialWall")
            resultIntent.putExtra(
                "LocalNotificationRequestId",
                asrNofication?.notification?.requestID
            )
            resultIntent.putExtra("LocalNotificationCommentId", asrNofication?.notification?.commentId)
            resultIntent.putExtra("LocalNotificationDelete", false)
        }
        else {
            // Also taken when saveNotification returned null or matched no listed screen.
            resultIntent.putExtra("LocalNotificationNavigation", "NotificationScreen")
        }

        // This is added for every branch: the pms id the message carries, null when nothing was
        // saved.
        resultIntent.putExtra(
            "LocalNotificationPmsResId",
            asrNofication?.notification?.pmsId
        )

        // Lets the receiving activity tell a tap on this notification apart from other launches.
        resultIntent.putExtra("LocalNotificationItemClickFlag", true)

        // The id is drawn from 1 to 99. A new notification that draws an id still on screen
        // replaces that one. It is also the request code, so each notification keeps its own
        // PendingIntent and extras.
        val notificationId = Random.nextInt(1, 100)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code and intent, so a reused id carries the newest message's extras.
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val mBuilder =
            NotificationCompat.Builder(applicationContext, defaultNotificationChannelId)
                .setContentTitle(Title).setSmallIcon(R.drawable.icon_notifications)
                .setContentText(Desc)
                .setAutoCancel(true)

        // This overrides the id passed to the Builder, so the notification is posted on
        // notificationChannelId, the channel created below.
        mBuilder.setChannelId(
            notificationChannelId
        )
        mBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        mBuilder.setContentIntent(resultPendingIntent)

        val nm = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not create a second one, so the channel
        // is created on each message before notify.
        val notificationChannel =
            NotificationChannel(
                notificationChannelId,
                defaultNotificationChannelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )

        nm.createNotificationChannel(notificationChannel)
        // Posted under the random id; an id already on screen is replaced rather than added.
        nm.notify(notificationId, mBuilder.build())
    }

    companion object {
        /**
         * Tag for the registration-failure log in sendRegistrationToServer.
         */
        private const val TAG = "AsrFirebaseMessagingService"
    }
}
