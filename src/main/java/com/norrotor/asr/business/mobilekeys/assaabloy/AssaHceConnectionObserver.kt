/*
 * Adapts the SDK's HceConnectionListener to optional lambdas. Each HCE session event (opened,
 * closed with a status code, or info) is forwarded to the matching property when it is set. The
 * event is silently dropped when that property is null.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener

class AssaHceConnectionObserver: HceConnectionListener  {

    var onOpened:(() -> Unit)? = null
    var onClosed:((status: Int) -> Unit)? = null
    var onInfo:((info: ReaderConnectionInfoType) -> Unit)? = null

    override fun onHceSessionOpened() {
        onOpened?.invoke()
    }

    override fun onHceSessionClosed(status: Int) {
        onClosed?.invoke(status)
    }

    override fun onHceSessionInfo(info: ReaderConnectionInfoType) {
        onInfo?.invoke(info)
    }

}
