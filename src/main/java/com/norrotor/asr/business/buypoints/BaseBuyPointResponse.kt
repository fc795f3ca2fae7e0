/*
 * Makes each subclass declare mutable errorCode, errorMessage and messageId properties.
 */
package com.norrotor.asr.business.buypoints

abstract class BaseBuyPointResponse {
    abstract var errorMessage: String
    abstract var messageId: String
    abstract var errorCode: String
}
