/*
 * Two-case result type: Success carries data, and Error carries an Exception that fits any
 * MyResult<T> through Nothing.
 */
package com.norrotor.asr.configs.utils

sealed class MyResult<out T> {

    data class Success<out T>(val data: T) : MyResult<T>()

    data class Error(val exception: Exception) : MyResult<Nothing>()
}
