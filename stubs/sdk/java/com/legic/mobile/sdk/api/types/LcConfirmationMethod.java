// Stand-in for the LEGIC mobile SDK (not served by any registry): how a registration is confirmed.
package com.legic.mobile.sdk.api.types;

public enum LcConfirmationMethod {
    NONE
}
