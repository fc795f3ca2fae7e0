// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): scan strategy.
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE
}
