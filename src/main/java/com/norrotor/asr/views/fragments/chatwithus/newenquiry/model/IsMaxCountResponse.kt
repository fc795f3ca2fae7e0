/*
 * Response whose nullable fields default to 0, an empty message and false.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.model

data class IsMaxCountResponse (
    var errorCode: Int? = 0,
    var message: String? = "",
    var content: Boolean? = false
        )
