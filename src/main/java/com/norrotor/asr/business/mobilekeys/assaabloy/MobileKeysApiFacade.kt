/*
 * Extends MobileKeysApiFactory's three SDK accessors with endpoint setup and startup notification
 * hooks.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

interface MobileKeysApiFacade : MobileKeysApiFactory {
    fun isEndpointSetUpComplete(): Boolean
    fun onStartUpComplete()
    fun onEndpointSetUpComplete()
    fun endpointNotPersonalized()
}
