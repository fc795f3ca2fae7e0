// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): listener for network reader sessions.
package com.assaabloy.mobilekeys.api.network;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public interface NetworkConnectionListener {
    void onNetworkSessionOpened(String readerId);

    void onNetworkSessionClosed(String readerId);

    void onNetworkSessionInfo(String readerId, ReaderConnectionInfoType info);
}
