// Stand-in for the LEGIC mobile SDK (not served by any registry): gives the one SDK manager of the process.
package com.legic.mobile.sdk.api;

import android.content.Context;

public final class LegicMobileSdkManagerFactory {
    private static final LegicMobileSdkManager INSTANCE = new LegicMobileSdkManager();

    private LegicMobileSdkManagerFactory() {
    }

    public static LegicMobileSdkManager getInstance(Context context) {
        return INSTANCE;
    }
}
