/*
 * PostItem is a feed post model that Android can pass between components by writing its fields to
 * a Parcel and reading them back in the same order. The Parcel constructor and writeToParcel are a
 * matched pair: every field, and each list's presence flag and size, must sit at the same position
 * in both. The query methods compare the post's ownerId, userReports and userMute against the
 * current member id from UserInfoSingleTon, and userName() reads a stored name from shared
 * preferences when that member owns the post.
 */
package com.norrotor.asr.views.fragments.homefeed.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norrotor.asr.ASRApplication
import com.norrotor.asr.business.login.UserInfoSingleTon
import com.norrotor.asr.helpers.SharedPreferencesHelper

/**
 * Every property has a default, so an instance can be built with no arguments, and the data class
 * equals and hashCode cover all of them, including the mutable lists.
 */
data class PostItem(
    var isMute: Boolean = false,
    var memberIdEncryptedMB: String = "",
    var isRead: Boolean = false,
    var ownerId: String = "",
    var content: String = "",
    var isJoined: Boolean = false,
    var duration: String = "",
    var createdAt: String = "",
    var archived: Boolean = false,
    var isGuard: Boolean = false,
    var lastActivityDate: String = "",
    var v: Int = 0,
    var propertyId: String = "",
    var comments: Int = 0,
    var isDelete: Boolean = false,
    var userRelationship: MutableList<UserRelationshipItem>? = null,
    var userReports: MutableList<UserReportsItem>? = null,
    var userMute: MutableList<UserMuteItem>? = null,
    var userJoinPost: List<String>? = null,
    var assets: MutableList<Assets>? = null,
    var postId: String = "",
    var userName: String = "",
    var createdDate: String = "",
    var modifiedDate: String = "",
    var totalOfJoin: Int = 0,
    var isBlueDot: Boolean = false,
    var isReviewed: Boolean = false,
    var Id: String = "",
    var __v: Int = 0,
    var _id: String = "",
    var messageId: String = "",
    var hasAssets: Boolean = false,
    var allowUserJoin: Boolean = false,
    var justHaveBeenReported: Boolean = false,
    @SerializedName("isGuestPost")
    @JvmField
    var isGuestPost: Boolean = false,
    @SerializedName("guestPost")
    @JvmField
    var guestPost: Boolean = false
) : Parcelable {

    //Parcelable
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        // Each list is written as a presence flag, then its size, then its items
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            // MutableList runs this lambda once per index, after the size has been read, so with
            // flag 1 and size 2 two items are read in a row before the next list's flag.
            UserRelationshipItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            UserReportsItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            UserMuteItem.CREATOR.createFromParcel(parcel)
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            // Assets are read through the parcelize creator, while writeToParcel calls each Assets
            // item's own writeToParcel, so the two must stay compatible.
            kotlinx.parcelize.parcelableCreator<Assets>().createFromParcel(parcel)
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * For the owner, the preference stored under "UPDATE_USER_NAME" wins and the userName field is
     * only its fallback; any other viewer always gets the field.
     */
    fun userName(): String {
        return if (currentUserIsPostOwner()) {
            SharedPreferencesHelper.getInstance(ASRApplication.applicationContext())
                .getString("UPDATE_USER_NAME", userName)
        } else userName
    }

    /**
     * The comment id is _id, not postId or Id.
     */
    fun getCommentId(): String = _id

    fun isReportedByCurrentUser(): Boolean {
        // The local flag alone returns true, even when userReports is null or empty.
        if (justHaveBeenReported) return true
        val reports = userReports
        if (reports.isNullOrEmpty())
            return false


        // Both sides are compared as strings, so the match depends on memberId's toString form
        // equalling the stored memberId text.
        val userId = UserInfoSingleTon.info.profile.memberId.toString()
        val reportIndex = reports.indexOfFirst { it.memberId == userId }
        if (reportIndex != -1)
            return true
        return false
    }

    /**
     * Unlike isReportedByCurrentUser, this method has no local flag and does not consult the
     * isMute field; only userMute entries count.
     */
    fun isMutedByCurrentUser(): Boolean {
        val mutes = userMute
        if (mutes.isNullOrEmpty())
            return false

        val userId = UserInfoSingleTon.info.profile.memberId.toString()
        val muteIndex = mutes.indexOfFirst { it.memberId == userId }
        if (muteIndex != -1)
            return true
        return false
    }

    fun currentUserIsPostOwner(): Boolean {
        // A plain string comparison; an empty ownerId matches only if the member id also converts
        // to an empty string.
        return ownerId == UserInfoSingleTon.info.profile.memberId.toString()
    }

    /**
     * Booleans go out as 1 or 0 ints, and the Parcel constructor turns any nonzero int back into
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isMute) 1 else 0)
        parcel.writeString(memberIdEncryptedMB)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(ownerId)
        parcel.writeString(content)
        parcel.writeInt(if (isJoined) 1 else 0)
        parcel.writeString(duration)
        parcel.writeString(createdAt)
        parcel.writeInt(if (archived) 1 else 0)
        parcel.writeInt(if (isGuard) 1 else 0)
        parcel.writeString(lastActivityDate)
        parcel.writeInt(v)
        parcel.writeString(propertyId)
        parcel.writeInt(comments)
        parcel.writeInt(if (isDelete) 1 else 0)
        // A null list writes just 0; an empty list writes 1 then size 0 and reads back as an empty
        // list, not null.
        if (userRelationship == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userRelationship!!.size)
            userRelationship!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (userReports == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userReports!!.size)
            userReports!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (userMute == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userMute!!.size)
            userMute!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeStringList carries its own null marker, which createStringArrayList reads back, so
        // no separate presence flag is written here.
        parcel.writeStringList(userJoinPost)
        if (assets == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(assets!!.size)
            assets!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The reader applies !! to each readString, which holds here because every String property
        // is non-null and writeString never gets null.
        parcel.writeString(postId)
        parcel.writeString(userName)
        parcel.writeString(createdDate)
        parcel.writeString(modifiedDate)
        parcel.writeInt(totalOfJoin)
        parcel.writeInt(if (isBlueDot) 1 else 0)
        parcel.writeInt(if (isReviewed) 1 else 0)
        parcel.writeString(Id)
        parcel.writeInt(__v)
        parcel.writeString(_id)
        parcel.writeString(messageId)
        parcel.writeInt(if (hasAssets) 1 else 0)
        parcel.writeInt(if (allowUserJoin) 1 else 0)
        parcel.writeInt(if (justHaveBeenReported) 1 else 0)
        parcel.writeInt(if (isGuestPost) 1 else 0)
        parcel.writeInt(if (guestPost) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<PostItem> {
        override fun createFromParcel(parcel: Parcel): PostItem {
            return PostItem(parcel)
        }

        /**
         * The array starts filled with nulls and is filled by the caller.
         */
        override fun newArray(size: Int): Array<PostItem?> {
            return arrayOfNulls(size)
        }
    }
}
