// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): opening by holding the phone to the reader.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public final class TapOpeningTrigger extends OpeningTrigger {
    public TapOpeningTrigger(Context context) {
    }

    @Override
    OpeningType openingType() {
        return OpeningType.TAP;
    }
}
