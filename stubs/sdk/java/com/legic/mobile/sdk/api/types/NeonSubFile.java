// Stand-in for the LEGIC mobile SDK (not served by any registry): part of a file.
package com.legic.mobile.sdk.api.types;

public final class NeonSubFile {
    private NeonSubFile() {
    }
}
