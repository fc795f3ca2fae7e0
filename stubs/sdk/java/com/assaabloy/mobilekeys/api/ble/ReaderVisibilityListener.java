// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): listener for readers coming into and out of range.
package com.assaabloy.mobilekeys.api.ble;

public interface ReaderVisibilityListener {
    void onReaderAppeared(Reader reader);

    void onReaderDisappeared(Reader reader);

    void onReaderUpdated(Reader reader);
}
