// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): holder of the screen on/off listener type.
package com.assaabloy.mobilekeys.api.ble.util;

public final class ScreenOnOffReceiver {
    private ScreenOnOffReceiver() {
    }

    public interface ScreenOnOffListener {
        void onScreenOff();

        void onScreenOn();
    }
}
