// Stand-in for the LEGIC mobile SDK (not served by any registry): state of a file on the phone.
package com.legic.mobile.sdk.api.types;

public enum NeonFileState {
    DEPLOYED
}
