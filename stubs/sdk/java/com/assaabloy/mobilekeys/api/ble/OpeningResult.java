// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): what a reader answered when the connection closed; statusPayload is the lock's status bytes.
package com.assaabloy.mobilekeys.api.ble;

public final class OpeningResult {
    private final OpeningType openingType;
    private final OpeningStatus openingStatus;
    private final byte[] statusPayload;

    OpeningResult(OpeningType openingType, OpeningStatus openingStatus, byte[] statusPayload) {
        this.openingType = openingType;
        this.openingStatus = openingStatus;
        this.statusPayload = statusPayload;
    }

    public byte[] getStatusPayload() {
        return statusPayload == null ? null : statusPayload.clone();
    }

    @Override
    public String toString() {
        return "OpeningResult{" + openingType + ", " + openingStatus + "}";
    }
}
