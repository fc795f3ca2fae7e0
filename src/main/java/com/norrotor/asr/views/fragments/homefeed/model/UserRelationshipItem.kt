/*
 * Parcelable relationship record holding a read flag, its id, the relationship text, a last-read
 * date and the member id. Fields are written and read by position, so the two orders must match.
 */
package com.norrotor.asr.views.fragments.homefeed.model

import android.os.Parcel
import android.os.Parcelable

data class UserRelationshipItem(
    val isRead: Boolean = false,
    val id: String = "",
    val relationship: String = "",
    val lastReadDate: String = "",
    val memberId: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRelationshipItem> = object : Parcelable.Creator<UserRelationshipItem> {
            // Reads the flag int, then id, relationship, lastReadDate and memberId, in
            // writeToParcel's order. Swapping two string reads would not throw; it would put
            // values in the wrong fields.
            override fun createFromParcel(parcel: Parcel): UserRelationshipItem = UserRelationshipItem(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<UserRelationshipItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read flag is stored as 1 or 0 and restored as any nonzero int equals true.
        parcel.writeInt((if (isRead) 1 else 0))
        parcel.writeString(id)
        parcel.writeString(relationship)
        parcel.writeString(lastReadDate)
        parcel.writeString(memberId)
    }
}
