/*
 * Three service request states; declaration order fixes their ordinals, with NEW as 0.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.model

enum class ServiceRequestStatus {
    NEW,
    INPROGRESS,
    CLOSED
}
