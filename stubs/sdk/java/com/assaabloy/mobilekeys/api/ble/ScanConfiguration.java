// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): which readers to scan for (lock service code) and how.
package com.assaabloy.mobilekeys.api.ble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scan mode, Bluetooth mode, the background flag and RSSI sensitivity are only kept for toString
 * in this stub; nothing scans by them.
 */
public final class ScanConfiguration {
    private final List<OpeningTrigger> openingTriggers;
    private final String lockServiceCode;
    private final ScanMode scanMode;
    private final BluetoothMode bluetoothMode;
    private final boolean allowBackgroundScanning;
    private RssiSensitivity rssiSensitivity;

    private ScanConfiguration(Builder builder) {
        openingTriggers = builder.openingTriggers;
        lockServiceCode = builder.lockServiceCode;
        scanMode = builder.scanMode;
        bluetoothMode = builder.bluetoothMode;
        allowBackgroundScanning = builder.allowBackgroundScanning;
    }

    public void setRssiSensitivity(RssiSensitivity rssiSensitivity) {
        this.rssiSensitivity = rssiSensitivity;
    }

    /**
     * Only the first trigger counts here, or TAP when there are none; the SDK lets each listed
     * trigger start an opening.
     */
    OpeningType openingType() {
        return openingTriggers.isEmpty() ? OpeningType.TAP : openingTriggers.get(0).openingType();
    }

    @Override
    public String toString() {
        return "ScanConfiguration{lockServiceCode=" + lockServiceCode + ", " + scanMode + ", " + bluetoothMode
                + ", background=" + allowBackgroundScanning + ", " + rssiSensitivity + "}";
    }

    public static final class Builder {
        private final List<OpeningTrigger> openingTriggers;
        private final String lockServiceCode;
        private ScanMode scanMode;
        private BluetoothMode bluetoothMode;
        private boolean allowBackgroundScanning;

        public Builder(OpeningTrigger[] openingTriggers, int lockServiceCode) {
            this(Arrays.asList(openingTriggers), String.valueOf(lockServiceCode));
        }

        public Builder(List<? extends OpeningTrigger> openingTriggers, String lockServiceCode) {
            this.openingTriggers = new ArrayList<>(openingTriggers);
            this.lockServiceCode = lockServiceCode;
        }

        public Builder setScanMode(ScanMode scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setBluetoothModeIfSupported(BluetoothMode bluetoothMode) {
            this.bluetoothMode = bluetoothMode;
            return this;
        }

        public Builder setAllowBackgroundScanning(boolean allowBackgroundScanning) {
            this.allowBackgroundScanning = allowBackgroundScanning;
            return this;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration(this);
        }
    }
}
