package com.norrotor.asr.business.account.notification

import com.norrotor.asr.Configurations
import com.norrotor.asr.business.reservation.Reservations

/**
 * Carries the target screen and data for handling a tapped notification. Reading navigationScreen
 * before it is set throws.
 */
class AsrNavigation {
    /**
     * Gets the notification's screen where the user should be navigated when clicked on the Payload.
     *
     * @return The screen name.
     */
    lateinit var navigationScreen: Configurations.NotificationScreen
    /**
     * These optional fields stay null until a caller sets them. Nothing here parses or validates
     * them.
     */
    @JvmField var description: String? = null
    @JvmField var displayDate: String? = null
    @JvmField var lyfServiceRequestId: String? = null
    @JvmField var postId: String? = null
    @JvmField var commentId: String? = null
    /**
     * Null unless setReservation was called, so readers must handle its absence.
     */
    @JvmField var reservation: Reservations? = null
    /**
     * Defaults to false. Only setAppInForeground changes it; it is never derived from app state
     * here.
     */
    private var isAppInForeground = false

    /**
     * Starts as an empty AsrNotification, so it is never null even when no payload was applied.
     */
    var notification: AsrNotification = AsrNotification()

    fun isAppInForeground(): Boolean {
        return isAppInForeground
    }

    fun setAppInForeground(appInForeground: Boolean) {
        isAppInForeground = appInForeground
    }

    /**
     * Gets the Registration Web Data's Url.
     *
     * @return The Url.
     */
    /**
     * Sets the Registration Web Data's Url.
     *
     * @param value The Url.
     */
    var rwdUrl: String? = null

    /**
     * Gets the notification's title.
     *
     * @return The notification's title.
     */
    /**
     * Sets the notification's title.
     *
     * @param value The notification's title.
     */
    var title: String? = null

    /**
     * Gets the notification's description.
     *
     * @return The notification's description.
     */
    /**
     * Sets the notification's description.
     *
     * @param value The notification's description.
     */
    fun getDescription(): String? {
        return description
    }

    fun setDescription(value: String?) {
        description = value
    }

    /**
     * Gets the notification's display date.
     *
     * @return The notification's display date.
     */
    /**
     * Sets the notification's display date.
     *
     * @param value The notification's display date.
     */
    fun getDisplayDate(): String? {
        return displayDate
    }

    fun setDisplayDate(value: String?) {
        displayDate = value
    }

    /**
     * Gets the notification's lyf service request id.
     *
     * @return The lyf service request id.
     */
    /**
     * Sets the notification's lyf service request id.
     *
     * @param value The lyf service request id.
     */
    fun getLyfServiceRequestId(): String? {
        return lyfServiceRequestId
    }

    fun setLyfServiceRequestId(value: String?) {
        lyfServiceRequestId = value
    }

    /**
     * Gets the notification's post id.
     *
     * @return The post id.
     */
    /**
     * Sets the notification's post id.
     *
     * @param value The post id.
     */
    fun getPostId(): String? {
        return postId
    }

    fun setPostId(value: String?) {
        postId = value
    }

    /**
     * Gets the notification's comment id.
     *
     * @return The comment id.
     */
    /**
     * Sets the notification's comment id.
     *
     * @param value The comment id.
     */
    fun getCommentId(): String? {
        return commentId
    }

    fun setCommentId(value: String?) {
        commentId = value
    }

    fun getReservation(): Reservations? {
        return reservation
    }

    fun setReservation(reservation: Reservations?) {
        this.reservation = reservation
    }
}
