/*
 * Mutable request with five string fields, including a reason, each defaulting empty.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class DeleteCommentRequest(
    var postDeactive: String = "",
    var reasonContent: String = "",
    var reasonId: String = "",
    var langCode: String ="",
    var type : String = ""
)
