// Stand-in for Huawei's install-referrer listener (not served by any registry): the Branch library implements it, so
// the JVM needs the type to load Branch's store-referrer code; with no Huawei client present Branch never calls it.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
