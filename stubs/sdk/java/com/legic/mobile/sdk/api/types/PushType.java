// Stand-in for the LEGIC mobile SDK (not served by any registry): push channel the backend uses.
package com.legic.mobile.sdk.api.types;

public enum PushType {
    GCM
}
