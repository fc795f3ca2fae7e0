/*
 * Mute record that Android can pass between components as a Parcelable. writeToParcel and CREATOR
 * must handle the same fields in the same order.
 */
package com.norrotor.asr.views.fragments.homefeed.model

import android.os.Parcel
import android.os.Parcelable

data class UserMuteItem(
    val isMute: Boolean = false,
    val id: String = "",
    val memberId: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMuteItem> = object : Parcelable.Creator<UserMuteItem> {
            // Reads the flag int first, then id, then memberId, matching writeToParcel's order.
            // Any nonzero int becomes true.
            override fun createFromParcel(parcel: Parcel): UserMuteItem = UserMuteItem(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<UserMuteItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as an int, 1 or 0.
        parcel.writeInt((if (isMute) 1 else 0))
        parcel.writeString(id)
        parcel.writeString(memberId)
    }
}
