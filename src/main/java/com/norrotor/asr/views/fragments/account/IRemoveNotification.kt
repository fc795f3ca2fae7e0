/*
 * Callbacks through which a notification list reports removal of an item or a click on it.
 */
package com.norrotor.asr.views.fragments.account

import com.norrotor.asr.business.account.notification.AsrNotification

interface IRemoveNotification {
    fun removeNotificationFromList(notification: AsrNotification?)
    fun notificationItemClickFromList(notification: AsrNotification?)
}
