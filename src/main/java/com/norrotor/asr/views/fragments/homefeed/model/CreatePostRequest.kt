/*
 * Request body for creating a post, serialised with Gson, with every field mutable and defaulting
 * to empty or false. The two guest flags are exposed as public Java fields and pinned to explicit
 * JSON names.
 */
package com.norrotor.asr.views.fragments.homefeed.model

import com.google.gson.annotations.SerializedName

data class CreatePostRequest(var duration: String = "", @JvmField @SerializedName("isGuestPost") var isGuestPost: Boolean = false,
                             @JvmField @SerializedName("guestPost") var guestPost: Boolean = false,
                             var postId: String = "", var ownerId: String = "", var userName: String = "",
                             var propertyId: String = "", var content: String = "", var allowUserJoin: Boolean = false)
