/*
 * Wraps a request's outcome as loading, success or error, each subclass passing its data and
 * message up to the base.
 */
package com.norrotor.asr.views.fragments.chatwithus.baseapiresponse

sealed class ApiState<T>(
    val data: T? = null,
    val message: String? = null
) {

    class Loading<T> : ApiState<T>()

    class Success<T>(data: T?, message: String = "") : ApiState<T>(data, message)

    class Error<T>(message: String, data: T? = null) : ApiState<T>(data, message)
}
