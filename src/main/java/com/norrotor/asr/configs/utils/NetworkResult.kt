/*
 * Three-state network outcome. Success holds data, Error holds a message, throwable and optional
 * error body, and Loading holds nothing. The fields live on the base class, and the ones a state
 * does not set stay null.
 */
package com.norrotor.asr.configs.utils

sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null,
    val throwable: Throwable? = null,
    val errorBody: Any? = null
) {

    class Success<T>(data: T) : NetworkResult<T>(data)

    class Error<T> private constructor(message: String?, throwable: Throwable?, errorBody: Any?) :
        NetworkResult<T>(null, message, throwable, errorBody) {
        constructor(message: String) : this(message, null, null)
        /**
         * The message is taken from throwable.message and may be null.
         */
        constructor(throwable: Throwable) : this(throwable.message, throwable, null)
        constructor(errorBody: Any?, throwable: Throwable) : this(throwable.message, throwable, errorBody)
    }

    class Loading<T> : NetworkResult<T>()
}
