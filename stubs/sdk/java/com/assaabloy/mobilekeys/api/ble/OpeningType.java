// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): the gesture that opened a reader connection.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    TAP,
    TWIST_AND_GO
}
