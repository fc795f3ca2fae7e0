/*
 * Single-method callback that passes an image position to its implementer.
 */
package com.norrotor.asr.adapters.nativebooking

interface ImageClick {
    fun imagePosition(position: Int)
}
