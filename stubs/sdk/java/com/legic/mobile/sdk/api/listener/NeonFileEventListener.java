// Stand-in for the LEGIC mobile SDK (not served by any registry): listener for a reader reading or writing the phone's files.
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonSubFile;
import com.legic.mobile.sdk.api.types.RfInterface;

public interface NeonFileEventListener {
    void readerReadNeonFileEvent(NeonFile neonFile, RfInterface rfInterface);

    void readerWriteNeonFileEvent(NeonFile neonFile, RfInterface rfInterface);

    void readerReadNeonSubFileEvent(NeonSubFile subFile, NeonFile neonFile, RfInterface rfInterface);

    void readerWriteNeonSubFileEvent(NeonSubFile subFile, NeonFile neonFile, RfInterface rfInterface);
}
