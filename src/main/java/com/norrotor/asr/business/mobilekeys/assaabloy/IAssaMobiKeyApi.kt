/*
 * Declares access to the ASSA ABLOY SDK's MobileKeys, ReaderConnectionController and
 * ScanConfiguration objects, plus calls to initialize the API for an Application and to attach and
 * detach a reader connection observer.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import android.app.Application
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

interface IAssaMobiKeyApi {

    val mobileKeys: MobileKeys
    val readerConnectionController: ReaderConnectionController
    val scanConfiguration: ScanConfiguration

    fun initConnectionObserver(
        readerObserver: AssaReaderConnectionObserver,
    )

    /**
     * Receives an IAssaMobiKey, the type whose setupApi takes an AssaMobiKeyApi.
     */
    fun initializeMobileKeysApi(
        application: Application,
        keyManager: IAssaMobiKey
    ): Boolean

    fun destroyConnectionObserver()
}
