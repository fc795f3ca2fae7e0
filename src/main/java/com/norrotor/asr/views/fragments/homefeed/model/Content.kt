/*
 * Parcelable feed page of post items plus counters and flags; items has no default, so every
 * constructor call must pass it.
 */
package com.norrotor.asr.views.fragments.homefeed.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content(
    val totalBluedot: Int?=0,
    val count: Int? = 0,
    val totalPostIsPin: Int? =0,
    val items: List<PostItem>?,
    val hasPreviousComment: Boolean? = null,
    val isUserNameExist: Boolean? = null,
    val currentDateUTC: String = ""
):Parcelable
