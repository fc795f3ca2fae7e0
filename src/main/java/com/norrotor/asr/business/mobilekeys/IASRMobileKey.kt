/*
 * Declares no-result mobile key steps, from SDK setup through unlocking, plus two error hooks.
 */
package com.norrotor.asr.business.mobilekeys

interface IASRMobileKey {
    fun initializeSDK()
    fun getEndPoint()
    fun registerEndPointWithSdk(token: String, endpointId: String)
    fun issueMobileKey()
    fun unlockDoor()
    fun sdkInitializationError()
    fun openingError()
}
