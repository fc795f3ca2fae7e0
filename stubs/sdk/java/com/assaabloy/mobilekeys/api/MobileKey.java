// Stand-in for the ASSA ABLOY Mobile Keys SDK (not served by any registry): a key issued to the endpoint; its label names the door.
package com.assaabloy.mobilekeys.api;

public final class MobileKey {
    private final String label;

    public MobileKey(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "MobileKey{label=" + label + "}";
    }
}
