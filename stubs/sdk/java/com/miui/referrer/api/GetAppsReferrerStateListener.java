// Stand-in for Xiaomi's GetApps install-referrer listener (not served by any registry): the AppsFlyer library implements
// it, so the JVM needs the type to load AppsFlyer's referrer code; with no Xiaomi client present it is never called.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
