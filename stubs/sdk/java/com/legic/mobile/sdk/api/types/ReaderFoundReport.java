// Stand-in for the LEGIC mobile SDK (not served by any registry): a reader found in range, to connect to.
package com.legic.mobile.sdk.api.types;

import java.util.UUID;

public final class ReaderFoundReport {
    private final UUID uuid;

    public ReaderFoundReport(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        return "ReaderFoundReport{" + uuid + "}";
    }
}
