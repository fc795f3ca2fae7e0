// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): how close a reader must be to count as in range.
package com.assaabloy.mobilekeys.api.ble;

public enum RssiSensitivity {
    HIGH
}
