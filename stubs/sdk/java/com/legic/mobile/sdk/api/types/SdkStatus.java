// Stand-in for the LEGIC mobile SDK (not served by any registry): result of an asynchronous SDK action; a status without a reason is a success.
package com.legic.mobile.sdk.api.types;

public final class SdkStatus {
    private final SdkErrorReason reason;

    public SdkStatus(SdkErrorReason reason) {
        this.reason = reason;
    }

    public boolean isSuccess() {
        return reason == null;
    }

    public SdkErrorReason.Type getError() {
        return reason == null ? null : reason.getReasonType();
    }

    public SdkErrorReason getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return reason == null ? "OK" : reason.toString();
    }
}
