/*
 * Forwards the SDK's opened, failed and closed reader connection events to optional lambdas, so a
 * caller such as the service can attach or swap handling for each operation at runtime.
 */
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
     * Each handler may be null, and then the matching event is dropped without effect.
     */
    var onClosed : ((Reader, OpeningResult) -> Unit)? = null
    var onFailed : ((Reader, OpeningType, OpeningStatus) -> Unit)? = null
    var onOpened : ((Reader, OpeningType) -> Unit)?  = null

    override fun onReaderConnectionClosed(reader: Reader, openingResult: OpeningResult) {
        onClosed?.invoke(reader, openingResult)
    }

    override fun onReaderConnectionFailed(
        reader: Reader,
        openingType: OpeningType,
        openingStatus: OpeningStatus
    ) {
        onFailed?.invoke(reader, openingType, openingStatus)
    }

    override fun onReaderConnectionOpened(
        reader: Reader,
        openingType: OpeningType
    ) {
        onOpened?.invoke(reader, openingType)
    }
}
