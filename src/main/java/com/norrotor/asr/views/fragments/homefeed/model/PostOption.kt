/*
 * Lists the four actions that a PostItemMoreOption can be tagged with.
 */
package com.norrotor.asr.views.fragments.homefeed.model

enum class  PostOption {
   MutePostNotification,
    PinPost,
    Delete,
    Report,
}
