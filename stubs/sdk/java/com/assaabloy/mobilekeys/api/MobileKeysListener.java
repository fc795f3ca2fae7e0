// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): listener for changes of the key set.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysListener {
    void onMobileKeysChanged(int change);
}
