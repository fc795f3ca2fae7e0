// Stand-in for the LEGIC mobile SDK (not served by any registry): radio interfaces.
package com.legic.mobile.sdk.api.types;

public enum RfInterface {
    BLE_CENTRAL,
    BLE_PERIPHERAL,
    NFC_HCE
}
