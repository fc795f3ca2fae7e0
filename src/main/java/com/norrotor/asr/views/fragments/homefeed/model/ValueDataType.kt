/*
 * Declares three constants, Created, Deletd and Reload, and their ordinals follow this order.
 */
package com.norrotor.asr.views.fragments.homefeed.model

enum class ValueDataType {
    Created,
    Deletd,
    Reload
}
