// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): scanning for lock readers; setReaderInRange places a reader (with the status payload it answers) near the phone, and a scan that finds it reports the opening to the registered ReaderConnectionCallback listeners.
package com.assaabloy.mobilekeys.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.hce.NfcConfiguration;

public final class ReaderConnectionController {
    private final MobileKeys mobileKeys;
    private NfcConfiguration nfcParameters = new NfcConfiguration.Builder().build();
    private ScanConfiguration scanConfiguration;
    private boolean hceEnabled;
    private boolean scanning;
    private Reader reader;
    private byte[] readerStatusPayload;

    ReaderConnectionController(MobileKeys mobileKeys) {
        this.mobileKeys = mobileKeys;
    }

    synchronized void configure(NfcConfiguration nfcParameters, ScanConfiguration scanConfiguration) {
        this.nfcParameters = nfcParameters;
        this.scanConfiguration = scanConfiguration;
    }

    /**
     * This stub only sets a flag that toString reads; the SDK would turn on NFC card emulation.
     */
    public synchronized void enableHce() {
        hceEnabled = true;
    }

    public synchronized void disableHce() {
        hceEnabled = false;
    }

    /**
     * The notification is ignored and no foreground service or Bluetooth scan starts; a reader
     * already placed in range is tried at once.
     */
    public synchronized void startForegroundScanning(Notification notification) {
        scanning = true;
        attemptOpening();
    }

    public synchronized void stopScanning() {
        scanning = false;
    }

    public synchronized boolean isScanning() {
        return scanning;
    }

    public synchronized ScanConfiguration getScanConfiguration() {
        return scanConfiguration;
    }

    public synchronized NfcConfiguration getNfcParameters() {
        return nfcParameters;
    }

    public synchronized void setReaderInRange(Reader reader, byte[] statusPayload) {
        this.reader = reader;
        this.readerStatusPayload = statusPayload;
        attemptOpening();
    }

    private void attemptOpening() {
        if (scanning && reader != null) {
            ReaderConnectionCallback.attemptOpening(scanConfiguration, reader, mobileKeys.hasKeys(), readerStatusPayload);
        }
    }

    @Override
    public synchronized String toString() {
        return "ReaderConnectionController{scanning=" + scanning + ", hce=" + hceEnabled + "}";
    }
}
