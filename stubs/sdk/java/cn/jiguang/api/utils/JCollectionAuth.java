// Stand-in for the JPush (JIGUANG) push SDK (not served by any registry): the user's consent to data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static boolean authorised;

    private JCollectionAuth() {
    }

    public static synchronized void setAuth(Context context, boolean auth) {
        authorised = auth;
    }
}
