/*
 * Declares two no-argument callbacks that an implementer must supply.
 */
package com.norrotor.asr.business.mobilekeys

interface IMobileKeyCallbacks {
    fun callSaflokIssueMobileKey()
    fun saflokGetEndpoint()
}
