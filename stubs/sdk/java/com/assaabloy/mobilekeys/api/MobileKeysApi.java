// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): the SDK's entry point, one per process.
package com.assaabloy.mobilekeys.api;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public final class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();

    private final MobileKeys mobileKeys = new MobileKeys(this);
    private final ReaderConnectionController readerConnectionController = new ReaderConnectionController(mobileKeys);
    private volatile boolean initialized;

    private MobileKeysApi() {
    }

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored here; only the NFC and scan settings are kept and the initialized
     * flag is set.
     */
    public synchronized void initialize(Context context, ApiConfiguration apiConfiguration, ScanConfiguration scanConfiguration) {
        readerConnectionController.configure(apiConfiguration.getNfcParameters(), scanConfiguration);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
