/*
 * Exposes the ASSA ABLOY SDK's MobileKeys, ReaderConnectionController and BLE ScanConfiguration
 * instances as read-only properties; MobileKeysApiFacade builds on it.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

interface MobileKeysApiFactory {
    val mobileKeys: MobileKeys
    val readerConnectionController: ReaderConnectionController
    val scanConfiguration: ScanConfiguration
}
