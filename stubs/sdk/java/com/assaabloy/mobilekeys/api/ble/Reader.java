// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): a lock reader seen by a scan.
package com.assaabloy.mobilekeys.api.ble;

public final class Reader {
    private final String name;

    public Reader(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Reader{" + name + "}";
    }
}
