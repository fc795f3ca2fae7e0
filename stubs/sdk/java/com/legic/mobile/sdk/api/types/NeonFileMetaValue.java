// Stand-in for the LEGIC mobile SDK (not served by any registry): one metadata value of a file.
package com.legic.mobile.sdk.api.types;

public final class NeonFileMetaValue {
    private final String stringValue;

    public NeonFileMetaValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
