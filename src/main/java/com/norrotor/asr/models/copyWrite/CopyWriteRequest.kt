/*
 * Mutable request value holding category and language lists plus message, member and platform
 * strings, each defaulting to empty.
 */
package com.norrotor.asr.models.copyWrite

data class CopyWriteRequest(
    var category: List<String> = ArrayList(),
    var language: List<String> = ArrayList(),
    var messageId: String = "",
    var memberId: String = "",
    var platform: String = "",
)
