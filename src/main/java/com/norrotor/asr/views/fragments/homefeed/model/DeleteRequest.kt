/*
 * Three mutable string fields, each defaulting to an empty string.
 */
package com.norrotor.asr.views.fragments.homefeed.model

data class DeleteRequest(
    var postDeactive: String = "",
    var type : String = "",
    var langCode : String = ""
)
