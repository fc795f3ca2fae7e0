// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): opening by twisting the phone near the reader.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

public final class TwistAndGoOpeningTrigger extends OpeningTrigger {
    public TwistAndGoOpeningTrigger(Context context) {
    }

    @Override
    OpeningType openingType() {
        return OpeningType.TWIST_AND_GO;
    }
}
