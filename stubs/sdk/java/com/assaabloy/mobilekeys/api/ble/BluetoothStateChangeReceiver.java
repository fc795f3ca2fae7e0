// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): holder of the Bluetooth on/off listener type.
package com.assaabloy.mobilekeys.api.ble;

public final class BluetoothStateChangeReceiver {
    private BluetoothStateChangeReceiver() {
    }

    public interface BluetoothStateChangedListener {
        void onBluetoothDisabled();

        void onBluetoothEnabled();
    }
}
