// Stand-in for the LEGIC mobile SDK (not served by any registry): listener for reader discovery and connections.
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.ReaderFoundReport;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.SdkStatus;

import java.util.UUID;

public interface ReaderEventListener {
    void readerReceivedReaderFoundReportEvent(ReaderFoundReport readerFoundReport);

    void readerConnectEvent(long identifier, AddressingMode addressingMode, int type, UUID uuid, RfInterface rfInterface);

    void readerConnectFailedEvent(SdkStatus status, UUID uuid, RfInterface rfInterface);

    void readerDisconnectEvent(UUID uuid, RfInterface rfInterface);

    void readerPasswordRequestEvent(byte[] data, RfInterface rfInterface);
}
