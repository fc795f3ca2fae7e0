/*
 * Two result states for a key lookup in the SDK: the success state requires data, and the failure
 * state requires a message.
 */
package com.norrotor.asr.views.fragments.reservation.assaabloymobilekey

sealed class AssabloyStates<T>(
    val data: T? = null,
    val message: String? = null
) {
    class KeyExistInSdk<T>(data: T, message: String = "") : AssabloyStates<T>(
        data,
        message
    )

    class KeyExistFailureInSdk<T>(message: String, data: T? = null) : AssabloyStates<T>(
        data,
        message
    )
}
