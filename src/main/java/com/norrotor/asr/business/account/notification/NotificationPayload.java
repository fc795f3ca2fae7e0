/*
 * Java Gson model with the same keys as FCMNotificationPayload, except that the sender comes from
 * the key from rather than frm, and it adds a long currentMilliseconds. Every field is private
 * with a plain getter and setter. getSubject and setSubject are second names for the sub field, so
 * both pairs share one value.
 */
package com.norrotor.asr.business.account.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationPayload {

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("date")
    private String date;

    /**
     * Unlike FCMNotificationPayload, resId here has no empty-string default and stays null when
     * the key is absent.
     */
    @SerializedName("resId")
    private String resId;

    @SerializedName("sub")
    private String sub;

    @SerializedName("from")
    private String from;

    @SerializedName("url")
    private String url;

    @SerializedName("requestID")
    private String requestID;

    @SerializedName("commentId")
    private String commentId;

    @SerializedName("csPmsResId")
    private String csPmsResId;

    /**
     * This is a primitive long, so it reads as 0 rather than null when the JSON has no
     * currentMilliseconds key.
     */
    @SerializedName("currentMilliseconds")
    private long currentMilliseconds;

    public NotificationPayload() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCsPmsResId() {
        return csPmsResId;
    }

    public void setCsPmsResId(String csPmsResId) {
        this.csPmsResId = csPmsResId;
    }

    public long getCurrentMilliseconds() {
        return currentMilliseconds;
    }

    public void setCurrentMilliseconds(long currentMilliseconds) {
        this.currentMilliseconds = currentMilliseconds;
    }

    /**
     * Alias for getSub: after setSubject("x"), getSub() returns "x", because both use the one sub
     * field.
     */
    public String getSubject() {
        return sub;
    }

    public void setSubject(String subject) {
        this.sub = subject;
    }
}
