// Stand-in for the LEGIC mobile SDK (not served by any registry): listener for messages exchanged with a reader.
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.RfInterface;

public interface LcMessageEventListener {
    void readerLcMessageEvent(byte[] data, LcMessageMode lcMessageMode, RfInterface rfInterface);

    void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface);

    void readerAddedLcMessageEvent(int messageId, RfInterface rfInterface);
}
