/*
 * Immutable guest profile made Parcelable by the @Parcelize-generated implementation; every
 * property has a default, so Guest() yields blank strings and false flags.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Guest(
    val hasAvatar: Boolean = false,
    val public: Boolean = false,
    val registrationType: String = "",
    val fullName: String = "",
    val countryName: String = "",
    val userName: String = "",
    val memberId: String = ""
) : Parcelable
