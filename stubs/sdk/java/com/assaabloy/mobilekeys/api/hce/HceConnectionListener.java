// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): listener for NFC (HCE) reader sessions.
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public interface HceConnectionListener {
    void onHceSessionOpened();

    void onHceSessionClosed(int status);

    void onHceSessionInfo(ReaderConnectionInfoType info);
}
