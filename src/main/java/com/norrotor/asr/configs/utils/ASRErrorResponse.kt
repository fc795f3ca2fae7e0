/*
 * Bundles a message, an integer error code and an error message into one immutable value.
 */
package com.norrotor.asr.configs.utils

data class ASRErrorResponse(val message: String, val errorCode: Int, val errorMessage: String)
