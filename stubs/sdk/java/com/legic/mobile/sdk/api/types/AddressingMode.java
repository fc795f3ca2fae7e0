// Stand-in for the LEGIC mobile SDK (not served by any registry): how a reader addresses the phone's files.
package com.legic.mobile.sdk.api.types;

public enum AddressingMode {
    LC_PROJECT,
    FILE
}
