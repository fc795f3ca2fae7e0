/*
 * Parcelable report record of five strings. It holds the reason text and reason id, the report
 * date, a record Id and the member id. Values are matched only by their position in the parcel.
 */
package com.norrotor.asr.views.fragments.homefeed.model

import android.os.Parcel
import android.os.Parcelable

data class UserReportsItem(
    val reasonContent: String = "",
    val reasonId: String = "",
    val reportedDate: String = "",
    val Id: String = "",
    val memberId: String = "") : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserReportsItem> = object : Parcelable.Creator<UserReportsItem> {
            override fun createFromParcel(parcel: Parcel): UserReportsItem =
                UserReportsItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<UserReportsItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // There is no flag field, so the parcel layout is just these five strings in this fixed
        // order.
        parcel.writeString(reasonContent)
        parcel.writeString(reasonId)
        parcel.writeString(reportedDate)
        parcel.writeString(Id)
        parcel.writeString(memberId)
    }
}
