// Stand-in for the LEGIC mobile SDK (not served by any registry): why an SDK action failed.
package com.legic.mobile.sdk.api.types;

public final class SdkErrorReason {
    private final Type reasonType;
    private final int sdkErrorCode;
    private final int errorCode;
    private final String description;

    public SdkErrorReason(Type reasonType, int sdkErrorCode, int errorCode, String description) {
        this.reasonType = reasonType;
        this.sdkErrorCode = sdkErrorCode;
        this.errorCode = errorCode;
        this.description = description;
    }

    public Type getReasonType() {
        return reasonType;
    }

    public int getSdkErrorCode() {
        return sdkErrorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return reasonType + " (" + sdkErrorCode + "/" + errorCode + "): " + description;
    }

    public enum Type {
        SDK_ERROR,
        BACKEND_ERROR,
        HTTP_ERROR
    }
}
