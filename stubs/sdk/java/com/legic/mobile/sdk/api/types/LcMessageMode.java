// Stand-in for the LEGIC mobile SDK (not served by any registry): protection of a message sent to a reader.
package com.legic.mobile.sdk.api.types;

public enum LcMessageMode {
    ENCRYPTED_MACED_FILE_KEYS
}
