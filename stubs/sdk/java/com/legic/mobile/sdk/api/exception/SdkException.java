// Stand-in for the LEGIC mobile SDK (not served by any registry): error thrown by SDK calls.
package com.legic.mobile.sdk.api.exception;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
