// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): how a reader connection ended.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS,
    NO_MOBILE_KEY
}
