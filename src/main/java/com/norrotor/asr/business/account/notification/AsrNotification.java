/*
 * Room entity stored in the AsrNotification table, filled and read through plain getters and
 * setters on top of a no-argument constructor. notificationDate, notificationId and pmsId start as
 * empty strings, and their setters turn null into an empty string, so nothing in this class leaves
 * them null. Every other reference field may be null.
 */
package com.norrotor.asr.business.account.notification;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "AsrNotification")
public class AsrNotification {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and assigns the next row id, so
     * a new notification should keep the default 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Room takes column names from field names, so renaming any of these fields changes the table
     * schema.
     */
    private String asrNotificationType;
    private boolean isExpired;
    private boolean isTapable;
    private String from;
    private String requestID;
    private String title;
    private String notificationDate = "";
    private String notificationId = "";
    private String description;
    private String pmsId = "";
    private String notificationTime;
    private String subject;
    private String url;
    private String notificationDateObject;
    private String commentId;
    private String csPmsResIds;

    public AsrNotification() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAsrNotificationType() {
        return asrNotificationType;
    }

    public void setAsrNotificationType(String asrNotificationType) {
        this.asrNotificationType = asrNotificationType;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public boolean isTapable() {
        return isTapable;
    }

    public void setTapable(boolean isTapable) {
        this.isTapable = isTapable;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(String notificationDate) {
        // A null date is stored as an empty string, so callers can compare the value without a
        // null check.
        this.notificationDate = notificationDate == null ? "" : notificationDate;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId == null ? "" : notificationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPmsId() {
        return pmsId;
    }

    public void setPmsId(String pmsId) {
        // Follows the same null-to-empty rule as the date and notification id.
        this.pmsId = pmsId == null ? "" : pmsId;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNotificationDateObject() {
        return notificationDateObject;
    }

    public void setNotificationDateObject(String notificationDateObject) {
        this.notificationDateObject = notificationDateObject;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCsPmsResIds() {
        return csPmsResIds;
    }

    public void setCsPmsResIds(String csPmsResIds) {
        this.csPmsResIds = csPmsResIds;
    }
}
