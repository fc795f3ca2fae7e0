/*
 * Holds state for the notification screen: a cached list loaded through AsrNotificationManager,
 * plus LiveData of stored notifications and property details from the repositories. Delete and
 * pull-to-refresh both end by reloading the cached list, so read getLstNotifications() after
 * calling them. The list stays null until the first load or the first setter call.
 */
package com.norrotor.asr.business.account.notification

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norrotor.asr.business.BaseViewModel
import com.norrotor.asr.business.reservation.PropertyDetails
import com.norrotor.asr.business.reservation.Reservations
import com.norrotor.asr.business.reservation.propertyInfoDataBase.NotificationDataRepository
import com.norrotor.asr.business.reservation.propertyInfoDataBase.PropertyInfoRepository
import com.norrotor.asr.configs.utils.AsrNotificationManager

class NotificationViewModel : BaseViewModel() {
    /**
     * After loadNotifications this is never null, because a null result from the manager becomes
     * an empty ArrayList; only the setter can put null back.
     */
    private var lstNotifications: List<AsrNotification>? = null
    private val _reservationsLiveData = MutableLiveData<List<Reservations>>()
    val reservationsLiveDataFromLocalDB: LiveData<List<Reservations>>
        get() = _reservationsLiveData
    var propertyDetailsLiveData: LiveData<List<PropertyDetails>>? = null

    /**
     * Returns a List of Notifications.
     *
     * @return The Notifications.
     */
    fun getLstNotifications(): List<AsrNotification>? {
        return lstNotifications
    }

    /**
     * Sets the Notifications.
     *
     * @param value The Notifications.
     */
    fun setLstNotifications(value: List<AsrNotification>?) {
        lstNotifications = value
    }

    fun getPropertyDetailsDb(context: Context):LiveData<List<PropertyDetails>>?{
        // Each call replaces propertyDetailsLiveData, so earlier observers stay on the previous LiveData.
        propertyDetailsLiveData =PropertyInfoRepository.getPropertyDetails(context)
        return propertyDetailsLiveData
    }

    /**
     * A null notification sends a null id to the manager. The list is reloaded afterwards so it
     * matches the manager's state once the delete has run.
     */
    fun handleDeleteNotification(notification: AsrNotification?, context: Context){
        AsrNotificationManager.deleteNotification(notification?.notificationId, context)
        loadNotifications(context)
    }

    /**
     * Returns the repository's LiveData directly and, unlike getPropertyDetailsDb, stores no
     * reference to it.
     */
    fun getNotificationsList(context: Context):LiveData<List<AsrNotification>>{
        return NotificationDataRepository.getAllNotification(context)
    }

    fun handlePullToRefresh(context: Context){
        loadNotifications(context)
    }

    fun loadNotifications(context: Context) {
        lstNotifications =
            AsrNotificationManager.getNotifications(context) ?: ArrayList()
    }
}
