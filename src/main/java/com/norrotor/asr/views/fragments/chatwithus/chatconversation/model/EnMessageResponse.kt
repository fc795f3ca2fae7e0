/*
 * Pairs a count, 0 by default, with a nullable list of EnMessage items.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.model

data class EnMessageResponse(
    val count:Int=0,
    val items:List<EnMessage>?
)
