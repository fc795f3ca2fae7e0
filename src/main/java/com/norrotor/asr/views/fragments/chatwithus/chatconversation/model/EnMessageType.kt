/*
 * Lists six message kinds, and reordering them changes each value's ordinal.
 */
package com.norrotor.asr.views.fragments.chatwithus.chatconversation.model

enum class EnMessageType {
    Text,
    Icon,
    Image,
    Audio,
    Video,
    Event
}
