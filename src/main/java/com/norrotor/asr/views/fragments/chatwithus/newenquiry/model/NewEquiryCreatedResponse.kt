/*
 * Response with a nullable errorCode and message and a non-null ContentItem; none of its fields
 * has a default.
 */
package com.norrotor.asr.views.fragments.chatwithus.newenquiry.model

import com.norrotor.asr.views.fragments.chatwithus.msglyfguardlist.model.ContentItem

data class NewEquiryCreatedResponse(
    val errorCode : Int?,
    val message : String?,
    val content : ContentItem)
