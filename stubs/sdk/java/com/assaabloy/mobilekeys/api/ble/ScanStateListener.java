// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): listener for scanning starting and stopping.
package com.assaabloy.mobilekeys.api.ble;

public interface ScanStateListener {
    void onScanningStarted();

    void onScanningStopped();
}
