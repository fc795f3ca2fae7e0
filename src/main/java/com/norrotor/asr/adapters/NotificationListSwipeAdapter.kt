/*
 * Shows notifications in a RecyclerView whose rows can be swiped to reveal a clear action, and
 * forwards clear and open taps to an IRemoveNotification listener. Each bind fills the title and
 * message text, turns the stored notification time into a short age through getText, picks an icon
 * from the notification type, and wires the swipe menu, arrow and expand handlers. The list is
 * only read by position here; the listener handles removal and any refresh that follows.
 */
package com.norrotor.asr.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.norrotor.asr.Configurations
import com.norrotor.asr.R
import com.norrotor.asr.business.account.notification.AsrNotification
import com.norrotor.asr.databinding.NotificationListItemBinding
import com.norrotor.asr.views.fragments.account.IRemoveNotification

import java.util.concurrent.TimeUnit

class NotificationListSwipeAdapter(

    var context: Activity,
    private val notifications: List<AsrNotification>,
    var listener: IRemoveNotification,

    ) :
    RecyclerView.Adapter<NotificationListSwipeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            NotificationListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: NotificationListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return notifications.size
    }

    /**
     * Turns an elapsed time into one coarse unit, choosing the largest non-zero one: days, else
     * the hours within the day, else the minutes within the hour. For example, 90,000,000 ms is 25
     * hours, so days is 1 and the result is "1 day". 5,400,000 ms gives 0 days and 1 hour, so "1
     * hour". 150,000 ms gives "2 min". Anything under a minute, and any negative input (whose
     * parts are all below 1), yields "1 min".
     */
    fun getText(milliseconds: Long): String? {
        val days = TimeUnit.MILLISECONDS.toDays(milliseconds)
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
        var text: String? = ""
        text = if (days >= 1) {
            "$days day"
        } else if (hours >= 1) {
            "$hours hour"
        } else if (minutes >= 1) {
            "$minutes min"
        } else {
            "1 min"
        }
        return text
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val asrNotifications = notifications[position]

        vh.binding.smContentView.notificationTitle.text = asrNotifications.title
        vh.binding.smContentView.notificationMessage.text = asrNotifications.description
        vh.binding.smContentView.fullNotificationMessage.text = asrNotifications.description
        // Every bind starts collapsed, with the short message shown and the full one hidden,
        // because a recycled holder may still be expanded from an earlier item.
        vh.binding.smContentView.fullNotificationMessage.visibility = View.GONE
        vh.binding.smContentView.notificationMessage.visibility = View.VISIBLE

        if (!notifications[position].notificationTime.isNullOrEmpty()) {
            try {
                // notificationTime is read as epoch milliseconds and subtracted from the current
                // time. Text that is not a number throws, and the catch then shows the raw string
                // instead.
                val timeAgo = getText(
                    System.currentTimeMillis() - asrNotifications.notificationTime?.toLong()!!
                )
                vh.binding.smContentView.notificationMiutes.text = timeAgo
            } catch (e: Exception) {
                vh.binding.smContentView.notificationMiutes.text =
                    asrNotifications.notificationTime
                e.printStackTrace()
            }
        }
        vh.binding.sml.setSwipeEnable(true)
        vh.binding.smMenuViewRight.viewBackground.isClickable = true
        // The swipe menu background and the arrow each hand this item to the listener, one for
        // removal and one for opening. The lambdas capture the notification bound here, and a
        // later bind replaces them.
        vh.binding.smMenuViewRight.viewBackground.setOnClickListener {
            listener.removeNotificationFromList(asrNotifications)
        }
        vh.binding.smContentView.bubblechildArrow.isClickable = true
        vh.binding.smContentView.bubblechildArrow.setOnClickListener {
            listener.notificationItemClickFromList(asrNotifications)

        }
        vh.binding.smMenuViewRight.clearIconText.text =context.resources.getString(R.string.Notification_clear_title)
        // The type string is compared with each enum value's string form to choose the icon. The
        // alert and pre-arrival types share one icon, and the social wall types share another.
        if (asrNotifications.asrNotificationType == Configurations.NotificationType.CheckOutAlert.value.toString() || asrNotifications.asrNotificationType == Configurations.NotificationType.CheckInAlert.value.toString() || asrNotifications.asrNotificationType == Configurations.NotificationType.PreArrivalProcess.value.toString()) {
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.icon_notifications
                )
            )

        } else if (asrNotifications.asrNotificationType == Configurations.NotificationType.Broadcast.value.toString()) {
            // Broadcast items show their subject as the title, overwriting the title set at the
            // top of the bind.
            vh.binding.smContentView.notificationTitle.text = asrNotifications.subject
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.notification_promotion_icon
                )
            )

        } else if (asrNotifications.asrNotificationType == Configurations.NotificationType.RequestService.value.toString() || asrNotifications.asrNotificationType == Configurations.NotificationType.ReportDefect.value.toString() || asrNotifications.asrNotificationType == Configurations.NotificationType.PersonalChat.value.toString()) {
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.notification_info_icon
                )
            )

        } else if (asrNotifications.asrNotificationType == Configurations.NotificationType.SocialWall.value.toString()) {
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.notification_message_icon
                )
            )

        }
        else if (asrNotifications.asrNotificationType == Configurations.NotificationType.GuestSatisfactionSurvey.value.toString()) {
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.notification_guest_icon
                )
            )

        }
        else if (asrNotifications.asrNotificationType == Configurations.NotificationType.SocialWallDeleteComment.value.toString()) {
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.notification_message_icon
                )
            )
        }
        else if (asrNotifications.asrNotificationType == Configurations.NotificationType.SocialWallDeletePost.value.toString()) {
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.notification_message_icon
                )
            )
        }

        else {
            // Any type matched by none of the branches above falls back to the promotion icon.
            vh.binding.smContentView.notificationImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.notification_promotion_icon
                )
            )
        }
        vh.binding.smContentView.expandCell.isClickable = true
        // Tapping the cell swaps which of the two message views is visible, alternating between
        // the short and the full text. This state lives only in the views and is reset on the next
        // bind.
        vh.binding.smContentView.expandCell.setOnClickListener {
            if (vh.binding.smContentView.fullNotificationMessage.visibility == View.VISIBLE) {
                vh.binding.smContentView.fullNotificationMessage.visibility = View.GONE
                vh.binding.smContentView.notificationMessage.visibility = View.VISIBLE
            } else {
                vh.binding.smContentView.fullNotificationMessage.visibility = View.VISIBLE
                vh.binding.smContentView.notificationMessage.visibility = View.GONE
            }

        }

    }
}
