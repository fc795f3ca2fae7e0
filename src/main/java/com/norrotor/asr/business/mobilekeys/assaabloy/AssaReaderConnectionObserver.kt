package com.norrotor.asr.business.mobilekeys.assaabloy

import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener

/// # Reader in-out stream
/// ## This class is in charge with FEEDBACK of mobile keys -open endpoint/lock
class AssaReaderConnectionObserver : ReaderConnectionListener {

    /**
     * A null handler means that event is dropped.
     */
    var onClosed : ((Reader, OpeningResult) -> Unit)? = null
    var onFailed : ((Reader, OpeningType, OpeningStatus) -> Unit)? = null
    var onOpened : ((Reader, OpeningType) -> Unit)?  = null

    /**
     * Each listener call forwards its arguments unchanged to the matching handler.
     */
    override fun onReaderConnectionClosed(p0: Reader, p1: OpeningResult) {
        onClosed?.invoke(p0, p1)
    }

    override fun onReaderConnectionFailed(
        p0: Reader,
        p1: OpeningType,
        p2: OpeningStatus
    ) {
        onFailed?.invoke(p0, p1, p2)
    }

    override fun onReaderConnectionOpened(
        p0: Reader,
        p1: OpeningType
    ) {
        onOpened?.invoke(p0, p1)
    }
}
