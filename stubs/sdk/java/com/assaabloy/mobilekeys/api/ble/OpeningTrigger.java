// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): a gesture that starts an opening.
package com.assaabloy.mobilekeys.api.ble;

public abstract class OpeningTrigger {
    OpeningTrigger() {
    }

    abstract OpeningType openingType();
}
