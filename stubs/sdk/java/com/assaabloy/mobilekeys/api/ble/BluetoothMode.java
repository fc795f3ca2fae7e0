// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): Bluetooth modes used for scanning.
package com.assaabloy.mobilekeys.api.ble;

public enum BluetoothMode {
    DUAL
}
