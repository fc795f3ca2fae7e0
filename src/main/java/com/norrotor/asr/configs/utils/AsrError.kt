/*
 * Error holder whose isNoNetwork is true exactly when errorCode is 0, which is also the default,
 * so an AsrError built without a code counts as no-network.
 */
package com.norrotor.asr.configs.utils

data class AsrError(val errorCode: Int = 0, val errorMessage: String? = null) {
    val isNoNetwork: Boolean get() = errorCode == 0
}
