/*
 * Wraps the mobile keys SDK behind IAssaMobiKeyApi. initializeMobileKeysApi builds scan and API
 * configurations from the vendor config, initializes the SDK singleton if needed, enables HCE and
 * hands this object to the key manager. It must run first: initConnectionObserver needs the stored
 * Application, and the property getters force-unwrap the factory, so they throw if called earlier.
 * Reader connection broadcasts go through one ReaderConnectionCallback, re-registered for each new
 * observer.
 */
package com.norrotor.asr.business.mobilekeys.assaabloy

import android.app.Application
import android.content.Context
import com.assaabloy.mobilekeys.api.ApiConfiguration
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ReaderConnectionController
import com.assaabloy.mobilekeys.api.ble.BluetoothMode
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.assaabloy.mobilekeys.api.ble.ScanMode
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration

class AssaMobiKeyApi(private val vendorInfo: EnMobileKeyVendorConfig) : IAssaMobiKeyApi {
    /**
     * Null until the first initializeMobileKeysApi call, which makes the setup block run only once
     * per instance.
     */
    private var mobileKeysFactory: MobileKeysApi? = null
    private var readerConnectionCallback: ReaderConnectionCallback? =
        null
    private var droidApplication: Application? = null

    override fun initializeMobileKeysApi(application: Application, keyManager: IAssaMobiKey): Boolean {
        this.droidApplication = application
        // A repeat call skips all setup, including setupApi, and just returns the current
        // initialized state.
        if (mobileKeysFactory == null) {
            val context: Context = application
            val configuration = ScanConfiguration
                .Builder(
                    arrayOf<OpeningTrigger>(TapOpeningTrigger(context)),
                    vendorInfo.lockServiceCodeAAMK,
                )
                .setScanMode(ScanMode.OPTIMIZE_PERFORMANCE)
                .setBluetoothModeIfSupported(BluetoothMode.DUAL)
                .setAllowBackgroundScanning(true)
                .build()
            configuration.setRssiSensitivity(RssiSensitivity.HIGH)

            val apiConfiguration = ApiConfiguration
                .Builder()
                .setApplicationId(vendorInfo.applicationId)
                .setApplicationDescription(vendorInfo.description)
                .setNfcParameters(
                    NfcConfiguration.Builder()
                        .unsafe_setAttemptNfcWithScreenOff(false)
                        .build()
                )
                .build()


            mobileKeysFactory = MobileKeysApi.getInstance()
            // The SDK singleton may already be initialized elsewhere, so initialize is called only
            // when it is not, and the configurations built above are then unused.
            if (!mobileKeysFactory!!.isInitialized()) {
                mobileKeysFactory!!.initialize(context, apiConfiguration, configuration)
            }
            // HCE is enabled on every pass through setup, even when the SDK had been initialized
            // earlier.
            MobileKeysApi.getInstance().readerConnectionController.enableHce()
            keyManager.setupApi(this)
        }
        return mobileKeysFactory?.isInitialized() ?: false
    }

    override fun initConnectionObserver(readerObserver: AssaReaderConnectionObserver) {
        // Throws IllegalStateException if initializeMobileKeysApi has not stored the Application
        // yet.
        checkNotNull(droidApplication)

        // Unregistering first means only the newest observer receives reader events; the same
        // callback object is reused across calls.
        readerConnectionCallback?.unregisterReceiver()
        if (readerConnectionCallback == null) {
            readerConnectionCallback = ReaderConnectionCallback(droidApplication!!)
        }
        readerConnectionCallback!!.registerReceiver(readerObserver)
    }

    override fun destroyConnectionObserver() {

            // The callback object is kept, so a later initConnectionObserver can register it
            // again.
            readerConnectionCallback?.unregisterReceiver()
    }

    override val mobileKeys: MobileKeys get() {
        return mobileKeysFactory!!.mobileKeys
    }

    override val readerConnectionController: ReaderConnectionController get() {
        return mobileKeysFactory!!.readerConnectionController
    }

    override val scanConfiguration: ScanConfiguration get() {
        // Throws NullPointerException when called before initialization.
        return mobileKeysFactory?.readerConnectionController?.scanConfiguration!!
    }
}
